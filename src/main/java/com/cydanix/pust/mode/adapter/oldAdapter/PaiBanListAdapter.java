/*
 * Renders scheduled tasks as rows showing the task name, department, staff names, run days and
 * time slots. The day line comes from timeTip. A value containing "-" is shown as given; otherwise
 * each digit 1–7 found in it adds a weekday label joined by 、.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.TaskArrayTotalListDataBean;

import java.util.List;

public class PaiBanListAdapter extends BaseQuickAdapter<TaskArrayTotalListDataBean.DataBean, BaseViewHolder> {


    public PaiBanListAdapter(int layoutId, List<TaskArrayTotalListDataBean.DataBean> datas) {
        super(layoutId, datas);

    }


    @Override
    protected void convert(BaseViewHolder helper, TaskArrayTotalListDataBean.DataBean item) {
        helper.setText(R.id.tv_pb_name, "任务名称: " + item.getDesName());
        helper.setText(R.id.tv_pb_dep, "部门: " + item.getDepName());
        helper.setText(R.id.tv_pb_people, "员工:" + item.getUserNames());
        TextView tv_date = helper.getView(R.id.tv_pb_date);
        // A hyphen marks a range, which is shown verbatim without weekday conversion.
        if (item.getTimeTip().contains("-")) {
            tv_date.setText("" + item.getTimeTip());
        } else {
            String zhou = "";
            // Digits map Sunday-first, so 1 is Sunday, 2 is Monday and 7 is Saturday. Output
            // follows the order of these checks, not the string: "73" gives Tuesday、Saturday.
            if (item.getTimeTip().contains("1")) {
                zhou = "" + zhou + "星期日、";
            }
            if (item.getTimeTip().contains("2")) {
                zhou = zhou + "星期一、";
            }
            if (item.getTimeTip().contains("3")) {
                zhou = zhou + "星期二、";
            }
            if (item.getTimeTip().contains("4")) {
                zhou = zhou + "星期三、";
            }
            if (item.getTimeTip().contains("5")) {
                zhou = zhou + "星期四、";
            }
            if (item.getTimeTip().contains("6")) {
                zhou = zhou + "星期五、";
            }
            if (item.getTimeTip().contains("7")) {
                zhou = zhou + "星期六、";
            }
            // Removes the trailing 、. If no digit matched, zhou is empty, substring(0, -1) throws,
            // and the catch shows the empty string instead.
            try {
                tv_date.setText("" + zhou.substring(0, zhou.length() - 1));

            } catch (Exception e) {
                tv_date.setText("" + zhou);

            }
        }


        // Drops the first and last characters of the time zones' string form; for example,
        // "[08:00-10:00, 14:00-16:00]" becomes "08:00-10:00, 14:00-16:00".
        String replace = item.getTimeZones().toString();
        helper.setText(R.id.tv_pb_time, "时间段: " + replace.substring(0, replace.length() - 1).substring(1));


    }
}
