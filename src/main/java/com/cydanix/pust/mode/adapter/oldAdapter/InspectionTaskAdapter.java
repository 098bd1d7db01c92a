/*
 * Lists inspection tasks with the task name, department and number of inspection points, each line
 * built by CommonTool from a label and a value. Edit and delete icons in each row are reported to
 * the child-click listener, where the host tells them apart by view id.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.TaskListDataBean;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.List;

/**
 * 巡检-任务
 */
public class InspectionTaskAdapter extends BaseQuickAdapter<TaskListDataBean.DataBean, BaseViewHolder> {
    public InspectionTaskAdapter(List<TaskListDataBean.DataBean> data) {
        super(R.layout.item_ins_task_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListDataBean.DataBean item) {
        // Both icons share one child-click listener; the host distinguishes editIv from deleteIv
        // by the clicked view's id.
        helper.addOnClickListener(R.id.editIv);
        helper.addOnClickListener(R.id.deleteIv);
        CommonTool.setTextColor(helper, R.id.taskNameTv, "任务名称: " + item.getTaskDes(), 5, mContext);
        CommonTool.setTextColor(helper, R.id.departmentTv, "所属部门: " + item.getCompanyDepName(), 5, mContext);
        // Expects a non-null position list, whose size is the count shown. The integer passed is 5
        // for the two labels above and 6 here, matching each label's character count through the
        // colon.
        CommonTool.setTextColor(helper, R.id.pointCountTv, "巡检点数量: " + item.getTaskSetDesPositionList().size(), 6, mContext);

    }
}
