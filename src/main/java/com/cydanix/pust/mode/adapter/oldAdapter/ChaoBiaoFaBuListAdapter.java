/*
 * Fills each meter-reading task record row with its template name, department and user, a colored
 * status label, the task date range and the completion time. Task state codes "0" to "3" choose
 * the label's text and color. Any other code leaves the status view as the recycled row last had
 * it. The whole bind runs inside one try block, so an exception part way, such as a null task
 * state reaching the switch, stops the remaining fields from being set and is only logged.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskRecordListDataBean;

import java.util.List;

public class ChaoBiaoFaBuListAdapter extends BaseQuickAdapter<MeterReadingTaskRecordListDataBean.DataBean, BaseViewHolder> {


    public ChaoBiaoFaBuListAdapter(int layoutResId, @Nullable List<MeterReadingTaskRecordListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskRecordListDataBean.DataBean item) {
        try {
            helper.setText(R.id.tv_task_titlename, "任务名称:" + item.getTaskTemplateName());
            helper.setText(R.id.tv_task_dep, "部门:" + item.getDepName() + "   " + item.getUserName());
            helper.getView(R.id.tv_task_name).setVisibility(View.GONE);
            switch (item.getTaskState()) {
                case "0":
                    helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_ins_type, "未完成");
                    helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.base_color));
                    break;
                case "1":
                    helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_ins_type, "已完成");
                    helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.green));
                    break;
                case "2":
                    helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_ins_type, "逾期");
                    helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.weirenzheng_color));
                    break;
                case "3":
                    helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_ins_type, "逾期抄表");
                    helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.chengse));
                    break;
                default:
                    break;
            }


            try {
                // Only the part before the first whitespace is kept, and its dashes become dots,
                // so "yyyy-MM-dd HH:mm" shows as "yyyy.MM.dd". A null start or end time throws
                // here and falls back to the raw strings, where concatenation prints a null as
                // "null".
                String[] tempStartTime = item.getStartTime().split("\\s+");
                String[] tempEndTime = item.getEndTime().split("\\s+");
                helper.setText(R.id.tv_task_time,
                        "任务时间:" + tempStartTime[0].replace("-", ".") + "-" + tempEndTime[0].replace("-", "."));
            } catch (Exception e) {
                helper.setText(R.id.tv_task_time, "任务时间:" + item.getStartTime() + "-" + item.getEndTime());
            }
            // A null completion time gives an empty value after the label. Otherwise every dash
            // becomes a dot, and any time-of-day part is kept.
            helper.setText(R.id.tv_task_endtime, "完成时间:" + ((item.getCompletionTime()==null)?"":item.getCompletionTime().replace("-", ".")));

        } catch (Exception e) {
            Log.e(TAG, "convert: " + e);
        }
    }


}
