/*
 * Binds one usage-statistics child row by writing its name and used amount into two text views and
 * showing or removing a block-up layout according to the item's equipment state.
 */
package com.cydanix.pust.mode.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.MeterReadingTaskUsageAmountStatisticsDataBean;

import java.util.List;

public class ChaoBiaoYongLiangTongJiItemNewAdapter extends BaseQuickAdapter<MeterReadingTaskUsageAmountStatisticsDataBean.DataBean.ChildListBean,BaseViewHolder> {
    public ChaoBiaoYongLiangTongJiItemNewAdapter(int layoutResId, @Nullable List<MeterReadingTaskUsageAmountStatisticsDataBean.DataBean.ChildListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskUsageAmountStatisticsDataBean.DataBean.ChildListBean item) {
        helper.setText(R.id.tv_yongliang1,item.getName());
        helper.setText(R.id.tv_yongliang4,item.getUsedNum());
        // BaseQuickAdapter's setGone makes the view VISIBLE when the flag is true and GONE
        // otherwise, so the block-up layout appears only for rows whose equipment state is true.
        helper.setGone(R.id.llBlockUp,item.getEquipmentState());
    }
}
