/*
 * Lists workflow entries for handover in the jiaojie_item_sub layout. The action given to the
 * constructor fixes which of the entry's fields fill the title and the time line of every row.
 * Every row's yijiaoLl view sends taps to the item-child click listener.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.WorkListBean;

public class WorkDimissionAdapter extends BaseQuickAdapter<WorkListBean.DataEntity.WorkFlowListEntity, BaseViewHolder> {
    /**
     * Fixed at construction. Only values 0 to 4 have a branch in convert.
     */
    private int action;

    public WorkDimissionAdapter(int action) {
        // This constructor takes only the layout, so the adapter starts without a data list of its
        // own.
        super(R.layout.jiaojie_item_sub);
        this.action = action;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkListBean.DataEntity.WorkFlowListEntity item) {
        // The listener is registered before the switch, so the view is clickable for every action,
        // including unmatched ones.
        helper.addOnClickListener(R.id.yijiaoLl);
        switch (action) {
            case 0:
                helper.setText(R.id.taskNameTv, item.getWorkContent());
                helper.setText(R.id.taskTimeTv, "报修时间:" + item.getReporterTime());

                break;
            case 1:
                helper.setText(R.id.taskNameTv, item.getDesName());

                // getType() must be non-null here. A type of "1" passes the date time through
                // InterfaceHelperKt.replaceWeek, and any other type shows it unchanged after the
                // same label.
                if (item.getType().equals("1")) {
                    helper.setText(R.id.taskTimeTv, "任务时段:" + InterfaceHelperKt.replaceWeek(item.getDateTime()));
                } else {
                    helper.setText(R.id.taskTimeTv, "任务时段:" + item.getDateTime());
                }

                break;
            case 2:
                helper.setText(R.id.taskNameTv, item.getTaskName());
                helper.setText(R.id.taskTimeTv, "任务时段:" + item.getTaskTimeInterval());
                break;
            case 3:
                helper.setText(R.id.taskNameTv, item.getContentTitle());
                // The start and end days are joined with a hyphen, so "A" and "B" give the label
                // followed by "A-B".
                helper.setText(R.id.taskTimeTv, "计划工作时间:" + item.getStartDay() + "-" + item.getEndDay());

                break;
            case 4:
                helper.setText(R.id.taskNameTv, item.getWorkFlowName());
                helper.setText(R.id.taskTimeTv, "提交时间:" + item.getCreateTime());
                break;
            // Any other action sets neither text view, so a row keeps the text from its layout or
            // from a recycled holder.
            default:
                break;
        }
    }
}
