/*
 * Shows per-person meter-reading task statistics in the same five columns as the department
 * adapter: name, task count, completed, overdue and rate. Both adapters can therefore bind the
 * same row layout.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.MeterReadingTaskStatisticsDataBean;

import java.util.List;

public class ChaoBiaoTaskUserTongJiNewAdapter extends BaseQuickAdapter<MeterReadingTaskStatisticsDataBean.DataBean.ChildUserVOList, BaseViewHolder> {
    public ChaoBiaoTaskUserTongJiNewAdapter(int layoutResId, List<MeterReadingTaskStatisticsDataBean.DataBean.ChildUserVOList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskStatisticsDataBean.DataBean.ChildUserVOList item) {
        // The column order matches the department adapter, so the headers line up for both lists.
        helper.setText(R.id.tv_task1, item.getName());
        helper.setText(R.id.tv_task2, item.getTaskNum());
        helper.setText(R.id.tv_task3, item.getCompleteNum());
        helper.setText(R.id.tv_task4, item.getOverdueNum());
        // No calculation happens here; the rate value comes with the item and only "%" is
        // appended.
        helper.setText(R.id.tv_task5, item.getCompletionRate() + "%");
    }

}
