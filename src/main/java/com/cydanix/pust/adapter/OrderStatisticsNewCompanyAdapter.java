/*
 * Binds work-order statistics from the company bean, whose rows are StaffCompleteRateOnItemBean
 * entries, to the same four view ids the other statistics adapters use.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.AppStaffWorkOrderCompleteRateStatisticCompanyNewBean;

import java.util.List;

/**
 * @Description: 工单统计的Adapter
 */

public class OrderStatisticsNewCompanyAdapter extends BaseQuickAdapter<AppStaffWorkOrderCompleteRateStatisticCompanyNewBean.DataBean.StaffCompleteRateOnItemBean, BaseViewHolder> {
    public OrderStatisticsNewCompanyAdapter(int layoutResId, @Nullable List<AppStaffWorkOrderCompleteRateStatisticCompanyNewBean.DataBean.StaffCompleteRateOnItemBean> data) {
        super(layoutResId, data);
    }

    /**
     * The first column, tv_yuangong_name, gets this entry's getName. The counts and the rate are
     * written unchanged as the bean returns them, with no calculation here.
     */
    @Override
    protected void convert(BaseViewHolder helper, AppStaffWorkOrderCompleteRateStatisticCompanyNewBean.DataBean.StaffCompleteRateOnItemBean item) {
        helper.setText(R.id.tv_yuangong_name, item.getName());//名称
        helper.setText(R.id.tv_order_number, item.getTotalNum());//总工单数
        helper.setText(R.id.tv_finish_num, item.getFulfillNum());//完成的工单数
        helper.setText(R.id.tv_finishlv, item.getFulfillRate());//完成率
    }
}
