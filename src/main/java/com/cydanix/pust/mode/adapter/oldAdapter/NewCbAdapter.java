/*
 * Binds meter-reading task records: each row shows the template name, a colored status label, an
 * optional reassign button, the task date range and the completion time. The reassign button
 * appears only when CommonTool.isCb grants "换人" and the task is in state "0" or "2". Its taps go
 * to the item-child click listener.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.DateUtils;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskRecordListDataBean;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.List;

public class NewCbAdapter extends BaseQuickAdapter<MeterReadingTaskRecordListDataBean.DataBean, BaseViewHolder> {

    public NewCbAdapter(int layoutResId, List<MeterReadingTaskRecordListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskRecordListDataBean.DataBean item) {

        // Names longer than 10 characters are cut to their first 10 plus "...".
        helper.setText(R.id.tv_task_titlename, item.getTaskTemplateName().length() > 10 ? (item.getTaskTemplateName().substring(0, 10) + "...") : item.getTaskTemplateName());


        String taskState = item.getTaskState();//0:未完成 1:已完成 2:逾期 3:逾期抄表

        // States other than "0" to "3" match no case, so the label keeps whatever text and color
        // the holder last had.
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


        helper.addOnClickListener(R.id.huanrenTv);

        //有换人权限，并且任务是未完成或逾期时才显示换人
        helper.setGone(R.id.huanrenTv, CommonTool.isCb("换人") && (item.getTaskState().equals("0") || item.getTaskState().equals("2")));


        try {

            String[] starttime = item.getStartTime().split("\\s+");

            String[] endtime = item.getEndTime().split("\\s+");

            // Only the date part before the first whitespace is kept, with "-" turned into ".".
            // Start and end times of the form "yyyy-MM-dd HH:mm:ss" give
            // "任务时间:yyyy.MM.dd-yyyy.MM.dd".
            helper.setText(R.id.tv_task_time, "任务时间:" + starttime[0].replace("-", ".") + "-" + endtime[0].replace("-", "."));

        } catch (Exception e) {

            // Any exception from splitting, such as one from a null time, falls back to the two
            // raw strings.
            helper.setText(R.id.tv_task_time, "任务时间:" + item.getStartTime() + "-" + item.getEndTime());

        }


        if (!TextUtils.isEmpty(item.getCompletionTime())) {

            helper.setText(R.id.tv_task_endtime, "完成时间:" + DateUtils.getImDate(item.getCompletionTime()));

        } else {
            // An empty or null completion time leaves only the label.
            helper.setText(R.id.tv_task_endtime, "完成时间:");
        }
    }
}
