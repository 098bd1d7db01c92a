/*
 * Binds each AllTaskDesListDataBean.DataBean to one list row: a title, a department line with the
 * user name appended when present, a time range, a status badge chosen by desStatus, and a finish
 * time. The host receives clicks on the four child views registered at the top of convert through
 * the library's item-child click listener. The status blocks are separate if-statements that each
 * set the whole visibility set for their status, so at most one applies per item; after them both
 * buttons are forced hidden. All binding runs inside one try whose catch discards the exception,
 * so a failure leaves the row as far as it got.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.AllTaskDesListDataBean;

import java.util.List;

public class AllInspectionDayTongjiListAdapter extends BaseQuickAdapter<AllTaskDesListDataBean.DataBean, BaseViewHolder> {
    /**
     * The layout must hold every view id used in convert, since getView results are used without a
     * null check and a missing view would throw into the outer catch.
     */
    public AllInspectionDayTongjiListAdapter(int layoutResId, List<AllTaskDesListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTaskDesListDataBean.DataBean item) {
        try {
            // Child clicks are registered before any field is set, so they stay registered even
            // when a later step throws.
            helper.addOnClickListener(R.id.item_ins_task);
            helper.addOnClickListener(R.id.btn_ins_type_weilingqu);
            helper.addOnClickListener(R.id.btn_ins_yuqi_yuanying);
            helper.addOnClickListener(R.id.tv_ins_yuqi_yuanying);
            helper.setText(R.id.tv_task_titlename, "任务名称:"+item.getDesName());
            // Both branches hide tv_task_name; they differ only in whether getUsersName is
            // appended after three spaces to the department text, so a null or empty name leaves
            // the department alone.
            if(item.getUsersName() == null || item.getUsersName().length()==0){
                helper.getView(R.id.tv_task_name).setVisibility(View.GONE);
                helper.setText(R.id.tv_task_dep, "部门:" + item.getCompanyDepName());
            }else {
                helper.getView(R.id.tv_task_name).setVisibility(View.GONE);
                helper.setText(R.id.tv_task_dep, "部门:" + item.getCompanyDepName() + "   " + item.getUsersName());
            }

            try {
                // Splits on runs of whitespace and shows the second token of each, e.g. "<day>
                // 08:00" and "<day> 10:00" give "08:00-10:00". A value with no whitespace gives a
                // one-element array, index 1 throws, and the catch shows both raw values joined by
                // "~"; a null value also lands there and prints as "null".
                String[] timestart = item.getTimeStart().split("\\s+");
                String[] timeend = item.getTimeEnd().split("\\s+");
                helper.setText(R.id.tv_task_time, "任务时段:" + timestart[1] + "-" + timeend[1]);
            } catch (Exception e) {
                helper.setText(R.id.tv_task_time, "任务时段:" + item.getTimeStart() + "~" + item.getTimeEnd());
            }
            // The constant is compared first, so a null status matches no block. A status outside
            // "0" to "5" changes none of the badge views, so a recycled row keeps what its
            // previous item left.
            if ("0".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
            }
            if ("1".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "待巡检");
                // mContext comes from the library base class; the badge color depends on status:
                // base_color for "1", green for "2", chengse for "3" and "4", red for "5".
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.base_color));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);

                helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.GONE);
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
                helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.GONE);
            }
            if ("3".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "已巡检");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.chengse));
                // Statuses "3" and "4" share badge text and color and differ only in which of
                // tv_ins_type_yichang and tv_ins_type_yichang_order is shown.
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
            if ("5".equals(item.getDesStatus())) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "逾期");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.red));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_weilingqu).setVisibility(View.GONE);
                // tv_ins_yuqi_yuanying is shown only for a non-empty getOutTimeReason; a null
                // reason throws in length() and the catch hides it.
                try {
                    if (item.getOutTimeReason().length() != 0) {
                        helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                    helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.GONE);

                }

            }
            // These run after every status block, so both buttons end up hidden for every status,
            // including "0", whose block made btn_ins_type_weilingqu visible.
            helper.getView(R.id.btn_ins_yuqi_yuanying).setVisibility(View.GONE);
            helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
            //完成时间
            if (item.getTimeFinish() != null && !item.getTimeFinish().isEmpty()) {
                // Each "-" in the finish time becomes ".", so hyphen-separated parts show
                // dot-separated; a null or empty value leaves only the label.
                helper.setText(R.id.tv_task_endtime, "完成时间:" + item.getTimeFinish().replace("-", "."));
            } else {
                helper.setText(R.id.tv_task_endtime, "完成时间:");
            }

        } catch (Exception e) {

        }


    }


}
