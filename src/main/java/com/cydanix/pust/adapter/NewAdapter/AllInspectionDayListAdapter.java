/*
 * Binds rows of inspection tasks: title, department with the assignee appended when present, the
 * task's time slot, a status block and the finish time. The status block is driven by desStatus
 * values "0" to "5"; each matching branch sets the visibility of the same group of status views,
 * so a reused row gets a full reset, while any other value changes none of them. Four child views
 * are registered for clicks, which the base adapter reports through its child-click listener.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.AllTaskDesListDataBean;

import java.util.List;

public class AllInspectionDayListAdapter extends BaseQuickAdapter<AllTaskDesListDataBean.DataBean, BaseViewHolder> {


    public AllInspectionDayListAdapter(int layoutResId, @Nullable List<AllTaskDesListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTaskDesListDataBean.DataBean item) {
        // An exception anywhere in this block silently
        // stops binding the rest of the row. The click listeners come first, so they are still
        // registered.
        try {
            helper.addOnClickListener(R.id.item_ins_task);
            helper.addOnClickListener(R.id.btn_ins_type_weilingqu);
            helper.addOnClickListener(R.id.btn_ins_yuqi_yuanying);
            helper.addOnClickListener(R.id.tv_ins_yuqi_yuanying);

            // The title is prefixed with "任务名称:" and set before any other text, so it is bound
            // even if a later step throws.
            helper.setText(R.id.tv_task_titlename, "任务名称:"+item.getDesName());
            //判断是否有人名，有人名就拼在部门后面显示
            if (item.getUserName() != null && item.getUserName().length() != 0) {
                // A non-null, non-empty user name is appended after four spaces in the department
                // line; a null department name appears as the text "null".
                helper.setText(R.id.tv_task_dep, "部门:"+ item.getCompanyDepName()+"    "+ item.getUserName());

                //设置隐藏姓名
                helper.getView(R.id.tv_task_name).setVisibility(View.GONE);

            } else {
                //设置隐藏姓名
                helper.getView(R.id.tv_task_name).setVisibility(View.GONE);
                // Both branches hide tv_task_name, so the assignee is only ever shown inside the
                // department text.
                helper.setText(R.id.tv_task_dep, "部门:"+ item.getCompanyDepName());
            }
            //任务时间时间段处理
            try {
                // Start and end are split on whitespace and only the second part of each is kept;
                // a start of "<date> 08:00" and an end of "<date> 17:30" give "任务时段:08:00-17:30".
                String[] start = item.getTimeStart().split("\\s+");
                String[] end = item.getTimeEnd().split("\\s+");
                helper.setText(R.id.tv_task_time, "任务时段:"+start[1] + "-" + end[1]);
            } catch (Exception e) {
                // Reached when either time is null or has no whitespace, since index 1 is then
                // missing; the full strings are shown joined by "~" instead.
                helper.setText(R.id.tv_task_time, "任务时段:"+item.getTimeStart() + "~" + item.getTimeEnd());
            }

            // Status "0" is the only case that shows the two weilingqu views; every other handled
            // status hides them.
            if ("0".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.GONE);


            }
            // The status checks are separate ifs rather than else-ifs, but since each compares
            // against a different literal at most one of them runs.
            if ("1".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "待巡检");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.base_color));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.GONE);
            }
            // Statuses "2", "3" and "4" share the "已巡检" label; "2" uses green and hides both
            // yichang views.
            if ("2".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "已巡检");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.green));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.GONE);
            }
            // Status "3" uses the chengse colour and shows tv_ins_type_yichang; "4" below uses the
            // same colour but shows tv_ins_type_yichang_order instead.
            if ("3".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "已巡检");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.chengse));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.GONE);
            }
            if ("4".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "已巡检");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.chengse));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.GONE);
            }
            // Status "5" shows "逾期" in red, and which overdue-reason view appears depends on
            // getOutTimeReason() below.
            if ("5".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "逾期");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.red));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                //如果无逾期原因显示添加逾期原因，如果有显示那么则显示具体原因
                try {
                    if (item.getOutTimeReason().length() != 0) {
                        helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.GONE);
                        helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Reached when getOutTimeReason() returns null; a null reason is handled like
                    // an empty one, showing the add-reason button.
                    helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                    helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.VISIBLE);


                }

            }
            //完成时间
            if (item.getTimeFinish() != null && !item.getTimeFinish().isEmpty()) {
                // Every hyphen in the finish time becomes a dot, so "a-b-c" is shown as "a.b.c";
                // other characters are kept.
                String replace = item.getTimeFinish().replace("-", ".");
                helper.setText(R.id.tv_task_endtime, "完成时间:" + replace);
            } else {
                // The label is set even without a value so a reused row does not keep the previous
                // task's finish time.
                helper.setText(R.id.tv_task_endtime, "完成时间:");
            }
        } catch (Exception e) {

        }
    }
}
