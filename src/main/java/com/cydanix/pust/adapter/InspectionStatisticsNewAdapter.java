/*
 * Binds one row per staff member of a patrol statistics result, copying the name, total count,
 * fulfilled count and fulfilment rate into four text views as given.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.AppPatrolTaskRecordNumStatisticsBean;

import java.util.List;

public class InspectionStatisticsNewAdapter extends BaseQuickAdapter<AppPatrolTaskRecordNumStatisticsBean.DataBean.StaffCompleteRateOnItemBean, BaseViewHolder> {

    public InspectionStatisticsNewAdapter(int layoutResId, @Nullable List<AppPatrolTaskRecordNumStatisticsBean.DataBean.StaffCompleteRateOnItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppPatrolTaskRecordNumStatisticsBean.DataBean.StaffCompleteRateOnItemBean item) {
        helper.setText(R.id.tv_yuangong_name, item.getName());
        // The rate is shown exactly as the bean holds it; no percent sign or rounding is added
        // here.
        helper.setText(R.id.tv_order_number, item.getTotalNum());
        helper.setText(R.id.tv_finish_num, item.getFulfillNum());
        helper.setText(R.id.tv_finishlv, item.getFulfillRate());
    }
}
