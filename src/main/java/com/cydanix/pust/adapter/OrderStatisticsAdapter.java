/*
 * Binds one staff member's work-order statistics to a row: name, total orders, completed orders
 * and completion rate, each written as the bean returns it, with no formatting or calculation
 * here.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.AppStaffWorkOrderCompleteRateStatistic;

import java.util.List;

/**
 * @Description: 工单统计的Adapter
 */

public class OrderStatisticsAdapter extends BaseQuickAdapter<AppStaffWorkOrderCompleteRateStatistic.DataBean.StaffCompleteRateOnUserBean, BaseViewHolder> {
    /**
     * The list may be null, as the annotation allows, and is passed straight to the base adapter.
     */
    public OrderStatisticsAdapter(int layoutResId, @Nullable List<AppStaffWorkOrderCompleteRateStatistic.DataBean.StaffCompleteRateOnUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppStaffWorkOrderCompleteRateStatistic.DataBean.StaffCompleteRateOnUserBean item) {
        helper.setText(R.id.tv_yuangong_name, item.getUserName());//员工姓名
        helper.setText(R.id.tv_order_number, item.getTotalNum());//总工单数
        helper.setText(R.id.tv_finish_num, item.getFulfillNum());//完成的工单数
        helper.setText(R.id.tv_finishlv, item.getFulfillRate());//完成率
    }
}
