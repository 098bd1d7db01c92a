/*
 * Shows meter usage for each child entry: its name, the used amount, and a block-up marker whose
 * visibility follows the entry's equipment state.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.MeterReadingTaskUsageAmountStatisticsDataBean;

import java.util.List;

public class ChaoBiaoYongLiangTongJiCompanyNewAdapter extends BaseQuickAdapter<MeterReadingTaskUsageAmountStatisticsDataBean.DataBean.ChildListBean, BaseViewHolder> {
    public ChaoBiaoYongLiangTongJiCompanyNewAdapter(int layoutResId, List<MeterReadingTaskUsageAmountStatisticsDataBean.DataBean.ChildListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskUsageAmountStatisticsDataBean.DataBean.ChildListBean item) {
        helper.setText(R.id.tv_yongliang1, item.getName());
        helper.setText(R.id.tv_yongliang4, item.getUsedNum());
        // The marker is visible when getEquipmentState() is true and GONE when it is false. The
        // value is passed straight through, so the data source decides what true means.
        helper.setGone(R.id.llBlockUp,item.getEquipmentState());
    }

}
