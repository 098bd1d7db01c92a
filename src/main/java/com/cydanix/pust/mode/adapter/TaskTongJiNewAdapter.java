/*
 * Shows one row per child department with its name and a single count. The count column is fixed
 * for the whole list by the state string given at construction.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.MeterReadingTaskStatisticsDataBean;

import java.util.List;

/**
 * 抄表任务部门任务统计适配器
 */
public class TaskTongJiNewAdapter extends BaseQuickAdapter<MeterReadingTaskStatisticsDataBean.DataBean.ChildDepVOList, BaseViewHolder> {
    private String taskState;
    public TaskTongJiNewAdapter(int layoutResId, List<MeterReadingTaskStatisticsDataBean.DataBean.ChildDepVOList> data,String string) {
        super(layoutResId, data);
        taskState = string;
    }

    @Override
    protected void convert(BaseViewHolder holder, MeterReadingTaskStatisticsDataBean.DataBean.ChildDepVOList item) {
        // Names longer than 10 characters are cut to their first 10 plus "...", so a 12-character
        // name shows as 13 characters. A name of exactly 10 characters is shown whole.
        if (item.getName().length()>10){
            holder.setText(R.id.tv_task1,item.getName().substring(0,10)+"...");
        }else {
            holder.setText(R.id.tv_task1, item.getName());
        }
        //taskState 0 分配 1完成 2逾期
        switch (taskState){
            case "0":
                holder.setText(R.id.tv_task2,item.getTaskNum());
                break;
            case "1":
                holder.setText(R.id.tv_task2,item.getCompleteNum());
                break;
            case "2":
                holder.setText(R.id.tv_task2,item.getOverdueNum());
                break;
        }
    }

}
