/*
 * Fills each row of a BaseQuickAdapter list with one meter-reading usage record: the library calls
 * convert for every bound row, and the record's name and usage amount go into two text views. A
 * block view is toggled from the record's equipment state. The row layout comes from the resource
 * id passed by the caller.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.MeterReadingTaskEquipmentUsageAmountStatisticsDataBean;

import java.util.List;

public class TjNewAdapter extends BaseQuickAdapter<MeterReadingTaskEquipmentUsageAmountStatisticsDataBean.DataBean.ChildListBean.RecordsBean, BaseViewHolder> {

    public TjNewAdapter(int layoutResId, List<MeterReadingTaskEquipmentUsageAmountStatisticsDataBean.DataBean.ChildListBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskEquipmentUsageAmountStatisticsDataBean.DataBean.ChildListBean.RecordsBean item) {
        helper.setText(R.id.tv_yongliang1, item.getName());
        helper.setText(R.id.tv_yongliang4, item.getUsageAmount());
        // setGone makes llBlockUp VISIBLE when getEquipmentState() is true and GONE when it is
        // false.
        helper.setGone(R.id.llBlockUp, item.getEquipmentState());
    }
}
