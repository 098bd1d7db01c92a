/*
 * Binds one inspection task to each row of a daily task list: the task name, department and staff,
 * time window, a status label, and the finish time. The desStatus string, "0" to "5", decides
 * which status views show and what colour the label takes. The unclaimed button, the whole row
 * and, for an overdue task with a reason, the reason view are registered as child clicks, which
 * the screen hosting the list receives through BaseQuickAdapter's child-click listener. All
 * binding runs inside one try, so an exception stops the row part way and any later views keep
 * what they showed before.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.AllTaskDesListDataBean;

import java.util.List;

public class AllTaskInspectionDayListAdapter extends BaseQuickAdapter<AllTaskDesListDataBean.DataBean, BaseViewHolder> {

    public AllTaskInspectionDayListAdapter(int layoutResId, @Nullable List<AllTaskDesListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTaskDesListDataBean.DataBean item) {
        try {
            // Both ids are registered on every bind. The row and the button are told apart in the
            // host's listener by view id.
            helper.addOnClickListener(R.id.btn_ins_type_weilingqu);
            helper.addOnClickListener(R.id.item_ins_task);
            helper.setText(R.id.tv_task_titlename, "任务名称:" + item.getDesName());
            // A comma in the user name is read as several staff. In that case they get their own
            // line, so "A,B" shows "部门:D" plus "员工:A,B". A single name "A" is appended to the
            // department line as "部门:D    A", and the staff line is hidden. A null user name
            // throws here, and the outer catch leaves the rest of the row unbound.
            if (item.getUsersName().contains(",")) {
                helper.getView(R.id.tv_task_name).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_task_dep, "部门:" + item.getCompanyDepName());
                helper.setText(R.id.tv_task_name, "员工:" + item.getUsersName());
            } else {
                helper.getView(R.id.tv_task_name).setVisibility(View.GONE);
                helper.setText(R.id.tv_task_dep, "部门:" + item.getCompanyDepName() + "    " + item.getUsersName());
            }
            // This shows as "任务时段:start~end". A null start or end prints as the text "null"
            // through string concatenation.
            helper.setText(R.id.tv_task_time, "任务时段:" + item.getTimeStart() + "~" + item.getTimeEnd());

            // The status checks are independent ifs on distinct string values, so at most one
            // branch runs. A status outside "0" to "5" changes none of these views.
            if ("0".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                // For an unclaimed task, both the claim button and the unclaimed text are shown,
                // and the general status label is hidden.
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
            }
            if ("1".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "待巡检");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.base_color));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
            }
            if ("2".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "已巡检");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.green));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
            }
            // Statuses "3" and "4" both read "异常" in the same colour. They differ only in the
            // extra view: "3" shows tv_ins_type_yichang, while "4" shows
            // tv_ins_type_yichang_order.
            if ("3".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "异常");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.chengse));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
            }
            if ("4".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "异常");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.chengse));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
            }
            // Only the overdue status can show the reason view. Whether it does depends on
            // getOutTimeReason, handled below.
            if ("5".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "逾期");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.red));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                // An inner try so that a failure reading the reason only hides the reason view and
                // does not abort the rest of the row. An empty reason hides that view.
                try {
                    if (item.getOutTimeReason().length() != 0) {
                        helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.VISIBLE);
                        // The click listener is added only when there is a reason to open. An
                        // empty reason leaves the view hidden and unregistered.
                        helper.addOnClickListener(R.id.tv_ins_yuqi_yuanying);
                    } else {
                        helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                }
            }
            // A null or empty finish time still writes the bare label, so a recycled row never
            // keeps the previous task's time.
            if (item.getTimeFinish() != null && !item.getTimeFinish().isEmpty()) {
                helper.setText(R.id.tv_task_endtime, "完成时间:" + item.getTimeFinish());
            } else {
                helper.setText(R.id.tv_task_endtime, "完成时间:");
            }
        } catch (Exception e) {

        }
    }
}
