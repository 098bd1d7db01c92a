/*
 * Binds each AllTaskDesListDataBean.DataBean to a list row with title, time range, status badge,
 * the person the task belongs to, and finish time. The type string given to the constructor picks
 * the time format for every row. Each desStatus block sets the badge views and also decides
 * whether the person appears in tv_task_name or appended to the department line. Clicks on
 * registered child views reach the host through the library's item-child listener, and
 * tv_ins_yuqi_yuanying is registered only for status "5" with a reason. Everything runs in one try
 * whose catch discards the exception.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.AllTaskDesListDataBean;

import java.util.List;

public class AllTaskInspectionDayListAdapter extends BaseQuickAdapter<AllTaskDesListDataBean.DataBean, BaseViewHolder> {
    /**
     * Set once in the constructor and read on every bind: "0" selects the second
     * whitespace-separated token of each time, any other value the first. It must be non-null, or
     * equals throws into the outer catch and the time, status and finish fields stay unbound.
     */
    private String desType;

    public AllTaskInspectionDayListAdapter(int layoutResId, List<AllTaskDesListDataBean.DataBean> data, String type) {
        super(layoutResId, data);
        desType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTaskDesListDataBean.DataBean item) {
        try {

            helper.addOnClickListener(R.id.btn_ins_type_weilingqu);
            helper.addOnClickListener(R.id.item_ins_task);
            helper.setText(R.id.tv_task_titlename, "任务名称:"+item.getDesName());

            // Hidden first; only status "0", and status "5" without a getUserName, show it again.
            helper.getView(R.id.tv_task_name).setVisibility(View.GONE);


            if (desType.equals("0")) {
                try {
                    // For type "0", e.g. "<day> 08:00" to "<day> 10:00" shows "08:00-10:00"; a
                    // missing second token or a null value throws and the catch shows the raw
                    // values joined by "~".
                    String[] timestart = item.getTimeStart().split("\\s+");
                    String[] timeend = item.getTimeEnd().split("\\s+");
                    helper.setText(R.id.tv_task_time, "任务时段:" + timestart[1].replace("-", ".") + "-" + timeend[1].replace("-", "."));
                } catch (Exception e) {
                    helper.setText(R.id.tv_task_time, "任务时段:" + item.getTimeStart() + "~" + item.getTimeEnd());
                }
            } else {
                try {
                    // Index 0 exists for any non-null string, so this branch falls back only on a
                    // null time; each "-" becomes ".", so a hyphenated day part shows
                    // dot-separated.
                    String[] timestart = item.getTimeStart().split("\\s+");
                    String[] timeend = item.getTimeEnd().split("\\s+");
                     helper.setText(R.id.tv_task_time, "任务时段:" + timestart[0].replace("-", ".") + "-" + timeend[0].replace("-", "."));
                } catch (Exception e) {
                    helper.setText(R.id.tv_task_time, "任务时段:" + item.getTimeStart() + "~" + item.getTimeEnd());
                }
            }

            // Status "0" is the only case that shows btn_ins_type_weilingqu, and it lists the
            // person separately from getUsersName while the department line holds the department
            // alone.
            if ("0".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);

                helper.getView(R.id.tv_task_name).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_task_dep, "部门:" + item.getCompanyDepName());
                helper.setText(R.id.tv_task_name, "员工:" + item.getUsersName());
            }
            // Statuses "1" to "4" append getUserName, a different getter from getUsersName, after
            // four spaces to the department and hide tv_task_name; a null getUserName prints as
            // "null".
            if ("1".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "待巡检");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.base_color));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.getView(R.id.tv_task_name).setVisibility(View.GONE);

                helper.setText(R.id.tv_task_dep, "部门:" + item.getCompanyDepName() + "    " + item.getUserName());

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

                helper.getView(R.id.tv_task_name).setVisibility(View.GONE);

                helper.setText(R.id.tv_task_dep, "部门:" + item.getCompanyDepName() + "    " + item.getUserName());
            }
            // Statuses "3" and "4" share badge text and color; "3" shows tv_ins_type_yichang and
            // "4" shows tv_ins_type_yichang_order.
            if ("3".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "已巡检");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.chengse));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.getView(R.id.tv_task_name).setVisibility(View.GONE);

                helper.setText(R.id.tv_task_dep, "部门:" + item.getCompanyDepName() + "    " + item.getUserName());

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
                helper.getView(R.id.tv_task_name).setVisibility(View.GONE);

                helper.setText(R.id.tv_task_dep, "部门:" + item.getCompanyDepName() + "    " + item.getUserName());
            }
            if ("5".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "逾期");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.red));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                // A null or empty getUserName falls back to the status "0" layout: department
                // alone, with getUsersName in tv_task_name.
                if(item.getUserName() != null && item.getUserName().length()!=0){
                    helper.getView(R.id.tv_task_name).setVisibility(View.GONE);
                    helper.setText(R.id.tv_task_dep, "部门:" + item.getCompanyDepName() + "    " + item.getUserName());
                }else {
                    helper.setText(R.id.tv_task_dep, "部门:" + item.getCompanyDepName());
                    helper.getView(R.id.tv_task_name).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_task_name, "员工:" + item.getUsersName());

                }
                // The click listener for tv_ins_yuqi_yuanying is added only when a non-empty
                // reason makes it visible; a null reason throws in length() and the catch hides
                // the view.
                try {
                    if (item.getOutTimeReason().length() != 0) {
                        helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.VISIBLE);
                        helper.addOnClickListener(R.id.tv_ins_yuqi_yuanying);
                    } else {
                        helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);

                }
            }
            // Unlike the time range, the finish time is shown unchanged; a null or empty value
            // leaves only the label.
            if (item.getTimeFinish() != null && !item.getTimeFinish().isEmpty()) {
                helper.setText(R.id.tv_task_endtime, "完成时间:" + item.getTimeFinish());
            } else {
                helper.setText(R.id.tv_task_endtime, "完成时间:");
            }

        } catch (Exception e) {

        }


    }


}
