/*
 * Binds meter-reading task records assigned to staff. Each row shows the template name,
 * department, employee, a colored status label, the task date range and the completion time. A
 * delete icon appears only for unfinished tasks in state "0", and its taps go to the item-child
 * click listener.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.DateUtils;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskRecordListDataBean;

import java.util.List;

public class NewSendAdapter extends BaseQuickAdapter<MeterReadingTaskRecordListDataBean.DataBean, BaseViewHolder> {

    public NewSendAdapter(int layoutResId, List<MeterReadingTaskRecordListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskRecordListDataBean.DataBean item) {


        // Names longer than 10 characters show their first 10 plus "...".
        helper.setText(R.id.tv_task_titlename, item.getTaskTemplateName().length() > 10 ? (item.getTaskTemplateName().substring(0, 10) + "...") : item.getTaskTemplateName());


        helper.setText(R.id.tv_task_dep, "部    门:" + item.getDepName());
        helper.setText(R.id.tv_task_name, "员    工:" + item.getUserName());


        //0未完成，则显示删除图标
        helper.setGone(R.id.iv_delete, item.getTaskState().equals("0"));
        // The icon is registered on every row, but a GONE view receives no taps.
        helper.addOnClickListener(R.id.iv_delete);


        String taskState = item.getTaskState();//0:未完成 1:已完成 2:逾期 3:逾期抄表

        // Only "0" to "3" are mapped. Any other state leaves the label with the holder's previous
        // text and color.
        switch (taskState) {
            case "0":
                helper.setText(R.id.tv_ins_type, "未完成");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.base_color));
                break;

            case "1":
                helper.setText(R.id.tv_ins_type, "已完成");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.green));
                break;

            case "2":
                helper.setText(R.id.tv_ins_type, "逾期");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.weirenzheng_color));
                break;

            case "3":
                helper.setText(R.id.tv_ins_type, "逾期抄表");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.chengse));
                break;
        }


        try {

            String[] starttime = item.getStartTime().split("\\s+");

            String[] endtime = item.getEndTime().split("\\s+");

            // Each time keeps its date part before the first whitespace, with dashes turned into
            // dots, so "yyyy-MM-dd HH:mm" becomes "yyyy.MM.dd".
            helper.setText(R.id.tv_task_time, "任务时间:" + starttime[0].replace("-", ".") + "-" + endtime[0].replace("-", "."));

        } catch (Exception e) {

            // Splitting a null time throws, and the catch then shows both raw values.
            helper.setText(R.id.tv_task_time, "任务时间:" + item.getStartTime() + "-" + item.getEndTime());

        }


        if (!TextUtils.isEmpty(item.getCompletionTime())) {

            // DateUtils.getImDate formats a non-empty completion time; otherwise only the label is
            // shown.
            helper.setText(R.id.tv_task_endtime, "完成时间:" + DateUtils.getImDate(item.getCompletionTime()));

        } else {
            helper.setText(R.id.tv_task_endtime, "完成时间:");
        }
    }
}
