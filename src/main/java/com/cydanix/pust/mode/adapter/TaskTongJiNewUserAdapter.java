/*
 * Shows one row per child user with the full, never-shortened name and a single count. Which count
 * is shown is chosen by the state string given at construction.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.MeterReadingTaskStatisticsDataBean;

import java.util.List;

public class TaskTongJiNewUserAdapter extends BaseQuickAdapter<MeterReadingTaskStatisticsDataBean.DataBean.ChildUserVOList, BaseViewHolder> {
    private String taskState;

    public TaskTongJiNewUserAdapter(int layoutResId, List<MeterReadingTaskStatisticsDataBean.DataBean.ChildUserVOList> data,String string) {
        super(layoutResId, data);
        taskState = string;
    }
    @Override
    protected void convert(BaseViewHolder holder, MeterReadingTaskStatisticsDataBean.DataBean.ChildUserVOList item) {
        holder.setText(R.id.tv_task1, item.getName());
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
