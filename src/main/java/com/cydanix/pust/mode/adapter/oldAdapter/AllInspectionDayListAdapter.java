/*
 * Binds inspection task rows: task name, department with optional user name, time range and a
 * status block. The type passed to the constructor decides whether the time range shows the time
 * or the date part of the start and end values. desStatus codes "0" to "5" each set every status
 * view's visibility explicitly, and codes "2", "3" and "4" also fill in the finish time. Four
 * views, including the row itself, are registered as child-click targets for the host.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.AllTaskDesListDataBean;

import java.util.List;

public class AllInspectionDayListAdapter extends BaseQuickAdapter<AllTaskDesListDataBean.DataBean, BaseViewHolder> {
    /**
     * 1 selects the time part of the start and end values; any other value selects the date part.
     */
    private int mDayMonth;

    public AllInspectionDayListAdapter(int type, List<AllTaskDesListDataBean.DataBean> data) {
        super(R.layout.item_ins_task, data);
        this.mDayMonth = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTaskDesListDataBean.DataBean item) {
        helper.addOnClickListener(R.id.item_ins_task);
        helper.addOnClickListener(R.id.btn_ins_type_weilingqu);
        helper.addOnClickListener(R.id.btn_ins_yuqi_yuanying);
        helper.addOnClickListener(R.id.tv_ins_yuqi_yuanying);
        helper.setText(R.id.tv_task_titlename, "任务名称:" + item.getDesName());
        // A non-empty user name is appended to the department line after four spaces; tv_task_name
        // is hidden in both branches.
        if (item.getUserName().length() != 0) {
            helper.setText(R.id.tv_task_dep, "部门:" + item.getCompanyDepName() + "    " + item.getUserName());
            helper.getView(R.id.tv_task_name).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_task_name).setVisibility(View.GONE);
            helper.setText(R.id.tv_task_dep, "部门:" + item.getCompanyDepName());
        }
        // Day tasks show the time part, other tasks the date part
        String split[] = item.getTimeStart().split("\\s+");
        // Splitting on whitespace turns "A B" into ["A", "B"]. When mDayMonth is 1, index 1 is
        // read, so both values must contain a second part.
        String split1[] = item.getTimeEnd().split("\\s+");
        if (mDayMonth == 1) {
            helper.setText(R.id.tv_task_time, "任务时段:" + split[1] + "-" + split1[1]);
        } else {
            helper.setText(R.id.tv_task_time, "任务时段:" + split[0] + "-" + split1[0]);
        }
        // Reset on every bind so a recycled row does not keep another task's finish time; only
        // statuses "2", "3" and "4" append one.
        helper.setText(R.id.tv_task_endtime, "完成时间:");
        // Every case sets all status views, because rows are recycled; a code outside "0" to "5"
        // leaves the views as the previous row left them.
        switch (item.getDesStatus()) {

            // Unclaimed: only the claim button and its text show, and no status label.
            case "0":
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                break;
            // Pending inspection: the status label shows in the base color, and every extra marker
            // and button is hidden.
            case "1":
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "待巡检");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.base_color));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.GONE);
                break;
            // Inspected: a green label plus the finish time, where each "-" becomes ".", e.g.
            // "a-b-c" becomes "a.b.c".
            case "2":
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "已巡检");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.green));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.setText(R.id.tv_task_endtime, "完成时间:" + item.getTimeFinish().replace("-", "."));
                break;
            // Inspected with the tv_ins_type_yichang marker shown and the label in the chengse
            // color, plus the finish time.
            case "3":
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "已巡检");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.chengse));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.setText(R.id.tv_task_endtime, "完成时间:" + item.getTimeFinish().replace("-", "."));
                break;
            // Like "3", but the tv_ins_type_yichang_order marker is shown instead of
            // tv_ins_type_yichang.
            case "4":
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "已巡检");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.chengse));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.setText(R.id.tv_task_endtime, "完成时间:" + item.getTimeFinish().replace("-", "."));

                break;
            // Overdue: a red label. The button form is shown when no outTimeReason is recorded,
            // and the text form when one exists. Both are child-click targets.
            case "5":
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "逾期");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.red));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                if (item.getOutTimeReason().length() == 0) {
                    helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.GONE);
                    helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.VISIBLE);
                }
                break;

        }

    }
}
