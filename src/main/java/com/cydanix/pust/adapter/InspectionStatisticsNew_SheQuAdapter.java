/*
 * Binds one row per staff member of the per-user patrol completion statistics, writing to the same
 * four view ids as InspectionStatisticsNewAdapter.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.AppStaffPatrolTaskRecordRateStatisticBean;

import java.util.List;

public class InspectionStatisticsNew_SheQuAdapter extends BaseQuickAdapter<AppStaffPatrolTaskRecordRateStatisticBean.DataBean.StaffCompleteRateOnUserBean, BaseViewHolder> {

    public InspectionStatisticsNew_SheQuAdapter(int layoutResId, @Nullable List<AppStaffPatrolTaskRecordRateStatisticBean.DataBean.StaffCompleteRateOnUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppStaffPatrolTaskRecordRateStatisticBean.DataBean.StaffCompleteRateOnUserBean item) {
        // Only the bean type differs from the item-level statistics adapter; all four fields are
        // bound the same way.
        helper.setText(R.id.tv_yuangong_name, item.getName());
        helper.setText(R.id.tv_order_number, item.getTotalNum());
        helper.setText(R.id.tv_finish_num, item.getFulfillNum());
        helper.setText(R.id.tv_finishlv, item.getFulfillRate());
    }
}
