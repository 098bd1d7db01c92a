/*
 * Binds the same record rows as the published-task list, but for one person's own tasks. Here the
 * department line is filled and then hidden, and the completion time is formatted through
 * DateUtils.getImDate instead of a dash-to-dot swap. Status codes "0" to "3" set the label text
 * and color, and other codes leave it untouched. Any exception in the bind is caught and logged,
 * which leaves every field after it unset.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.DateUtils;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskRecordListDataBean;

import java.util.List;

public class ChaoBiaoGeRenListAdapter extends BaseQuickAdapter<MeterReadingTaskRecordListDataBean.DataBean, BaseViewHolder> {


    public ChaoBiaoGeRenListAdapter(int layoutResId, @Nullable List<MeterReadingTaskRecordListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskRecordListDataBean.DataBean item) {
        try {
        helper.setText(R.id.tv_task_titlename, "任务名称:" + item.getTaskTemplateName());
        helper.setText(R.id.tv_task_dep, "部门:" + item.getDepName() + "   " + item.getUserName());
        // The department text is still set above, so only this line keeps it off screen in this
        // list.
        helper.getView(R.id.tv_task_dep).setVisibility(View.GONE);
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
                // Each time keeps only its date part, the text before the first whitespace, with
                // dashes turned into dots. If either time is null, the fallback prints the raw
                // values under the label "任务时段" rather than "任务时间".
                String[] tempStartTime = item.getStartTime().split("\\s+");
                String[] tempEndTime = item.getEndTime().split("\\s+");
                helper.setText(R.id.tv_task_time,
                        "任务时间:" + tempStartTime[0].replace("-", ".") + "-" + tempEndTime[0].replace("-", "."));
            } catch (Exception e) {
                helper.setText(R.id.tv_task_time, "任务时段:" + item.getStartTime() + "-" + item.getEndTime());
            }
            // TextUtils.isEmpty covers both null and "", so getImDate is only called with a
            // non-empty string. Otherwise the label is shown on its own.
            if (!TextUtils.isEmpty(item.getCompletionTime())) {

                helper.setText(R.id.tv_task_endtime, "完成时间:" + DateUtils.getImDate(item.getCompletionTime()));

            } else {
                helper.setText(R.id.tv_task_endtime, "完成时间:");

            }
        }catch (Exception e){
            Log.e(TAG, "convert: "+e );
        }
    }


}
