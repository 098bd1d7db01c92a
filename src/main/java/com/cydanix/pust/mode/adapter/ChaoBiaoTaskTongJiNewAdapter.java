/*
 * Shows per-department meter-reading task statistics in five columns: name, task count, completed,
 * overdue and completion rate. The caller chooses the layout, and it must define tv_task1 through
 * tv_task5.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.MeterReadingTaskStatisticsDataBean;

import java.util.List;

public class ChaoBiaoTaskTongJiNewAdapter extends BaseQuickAdapter<MeterReadingTaskStatisticsDataBean.DataBean.ChildDepVOList, BaseViewHolder> {
    public ChaoBiaoTaskTongJiNewAdapter(int layoutResId, List<MeterReadingTaskStatisticsDataBean.DataBean.ChildDepVOList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskStatisticsDataBean.DataBean.ChildDepVOList item) {
        helper.setText(R.id.tv_task1, item.getName());
        helper.setText(R.id.tv_task2, item.getTaskNum());
        helper.setText(R.id.tv_task3, item.getCompleteNum());
        helper.setText(R.id.tv_task4, item.getOverdueNum());
        // The rate arrives already computed and only gets a percent sign appended, so 85 shows as
        // "85%".
        helper.setText(R.id.tv_task5, item.getCompletionRate() + "%");
    }
}
