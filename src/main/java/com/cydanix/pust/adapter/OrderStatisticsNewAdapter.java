/*
 * Binds per-person work-order statistics from AppStaffWorkOrderCompleteRateStatisticNewBean to
 * rows with the same view ids as OrderStatisticsAdapter, differing only in reading the name
 * through getName.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.AppStaffWorkOrderCompleteRateStatisticNewBean;

import java.util.List;

/**
 * @Description: 工单统计的Adapter
 */

public class OrderStatisticsNewAdapter extends BaseQuickAdapter<AppStaffWorkOrderCompleteRateStatisticNewBean.DataBean.StaffCompleteRateOnUserBean, BaseViewHolder> {
    public OrderStatisticsNewAdapter(int layoutResId, @Nullable List<AppStaffWorkOrderCompleteRateStatisticNewBean.DataBean.StaffCompleteRateOnUserBean> data) {
        super(layoutResId, data);
    }

    /**
     * Each value is shown as the bean returns it, and the completion rate is not derived from the
     * two counts here.
     */
    @Override
    protected void convert(BaseViewHolder helper, AppStaffWorkOrderCompleteRateStatisticNewBean.DataBean.StaffCompleteRateOnUserBean item) {
        helper.setText(R.id.tv_yuangong_name, item.getName());//子工号姓名
        helper.setText(R.id.tv_order_number, item.getTotalNum());//总工单数
        helper.setText(R.id.tv_finish_num, item.getFulfillNum());//完成的工单数
        helper.setText(R.id.tv_finishlv, item.getFulfillRate());//完成率
    }
}
