/*
 * Fills each meter-reading task record row with its template name, department and user, a
 * colour-coded state label, the date range and the completion time; BaseQuickAdapter calls convert
 * once per row it binds, and any exception is logged and ends that row's binding.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.MeterReadingTaskRecordListDataBean;

import java.util.List;

public class ChaoBiaoFaBuListAdapter extends BaseQuickAdapter<MeterReadingTaskRecordListDataBean.DataBean, BaseViewHolder> {
    public ChaoBiaoFaBuListAdapter(int layoutResId, @Nullable List<MeterReadingTaskRecordListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskRecordListDataBean.DataBean item) {

        try {

            helper.
                    setText(R.id.tv_task_titlename, "任务名称:" + item.getTaskTemplateName());
            helper.setText(R.id.tv_task_dep, "部门:" + item.getDepName() + "   " + item.getUserName());
            // Hidden on every bind, so recycled rows never show it.
            helper.getView(R.id.tv_task_name).setVisibility(View.GONE);
//         1:已完成 0:未完成
            switch (item.getTaskState()) {
                // Known states 0 to 3 each set the text, colour and visibility of tv_ins_type; any
                // other value leaves it unchanged, and a null state throws into the outer catch
                // before the times are set.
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
            }

            String s = item.getStartTime();
            try {
                // Only the date before the first whitespace is kept, with hyphens turned into
                // dots, so yyyy-MM-dd HH:mm becomes yyyy.MM.dd.
                String[] strings = s.split("\\s+");
                String s1 = item.getEndTime();
                String[] strings3 = s1.split("\\s+");
                helper.setText(R.id.tv_task_time, "任务时间:" + strings[0].replace("-", ".") + "-" + strings3[0].replace("-", "."));
            } catch (
                    Exception e) {
                // A null start or end makes the split throw; the raw values are then shown, and a
                // null appears as the text null.
                helper.setText(R.id.tv_task_time, "任务时间:" + item.getStartTime() + "-" + item.getEndTime());
            }
            // Only hyphens are replaced here, so any time part stays; a null completion time shows
            // just the label.
            helper.setText(R.id.tv_task_endtime, "完成时间:" +
                    (null != item.getCompletionTime() ? item.getCompletionTime().replace("-", ".") : ""));

        } catch (Exception e) {
            Log.e(TAG, "convert: " + e);
        }
    }
}
