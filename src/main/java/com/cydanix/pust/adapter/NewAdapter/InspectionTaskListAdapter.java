/*
 * Shows each inspection task's description in a list row, and forwards taps on the row's edit icon
 * to the adapter's item-child click listener.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.TaskListDataBean;

import java.util.List;

/**
 * 巡检 任务  列表
 */
public class InspectionTaskListAdapter extends BaseQuickAdapter<TaskListDataBean.DataBean, BaseViewHolder> {

    public InspectionTaskListAdapter(int layoutResId, @Nullable List<TaskListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListDataBean.DataBean item) {
        // Any exception here is dropped without logging. A failing row then keeps whatever its
        // reused views already showed.
        try {
            helper.setText(R.id.tv_ins_task_name, item.getTaskDes() + "");
            helper.addOnClickListener(R.id.iv_ins_task_edit);
        } catch (Exception e) {
        }
    }
}
