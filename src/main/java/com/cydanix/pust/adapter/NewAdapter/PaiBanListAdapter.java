/*
 * Binds scheduled task records to rows with name, department and staff lines, plus a date line and
 * a time-slot line. The date line shows a range as given, or builds weekday labels from digit
 * codes. The time slots are shown as their list form without the brackets.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.TaskArrayTotalListDataBean;

import java.util.List;

public class PaiBanListAdapter extends BaseQuickAdapter<TaskArrayTotalListDataBean.DataBean, BaseViewHolder> {
    public PaiBanListAdapter(int layoutResId, @Nullable List<TaskArrayTotalListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskArrayTotalListDataBean.DataBean item) {
        // Cleared first so that a row which throws later does not keep the recycled row's date and
        // time.
        helper.setText(R.id.tv_pb_date, "");
        helper.setText(R.id.tv_pb_time, "");
        try {
            helper.setText(R.id.tv_pb_name, "任务名称: " + item.getDesName());
            helper.setText(R.id.tv_pb_dep, "部门: " + item.getDepName());
            helper.setText(R.id.tv_pb_people, "员工:" + item.getUserNames());


            TextView tv_pb_date = helper.getView(R.id.tv_pb_date);
            // A value containing "-" is taken as a literal date or range and shown unchanged.
            if (item.getTimeTip().indexOf("-") > -1) {
                tv_pb_date.setText(item.getTimeTip() + "");
            } else {
                String s = "";
                // Each digit 1 to 7 that appears adds one weekday label, always in
                // Monday-to-Sunday order, each followed by a list separator. So "31" gives the
                // Monday label then the Wednesday label, and the trailing separator stays.
                if (item.getTimeTip().indexOf("1") != -1) {
                    s += "星期一、";
                }
                if (item.getTimeTip().indexOf("2") != -1) {
                    s += "星期二、";
                }
                if (item.getTimeTip().indexOf("3") != -1) {
                    s += "星期三、";
                }
                if (item.getTimeTip().indexOf("4") != -1) {
                    s += "星期四、";
                }
                if (item.getTimeTip().indexOf("5") != -1) {
                    s += "星期五、";
                }
                if (item.getTimeTip().indexOf("6") != -1) {
                    s += "星期六、";
                }
                if (item.getTimeTip().indexOf("7") != -1) {
                    s += "星期日、";
                }
                tv_pb_date.setText(s + "");
            }
            // Drops the first and last character of the toString form, so "[a, b]" becomes "a, b".
            // An empty form throws, and tv_pb_time is left empty.
            String substring = item.getTimeZones().toString();
            String substring1 = substring.substring(0, substring.length() - 1);
            String substring2 = substring1.substring(1, substring1.length());


            helper.setText(R.id.tv_pb_time, "时间段: " + substring2);

        } catch (Exception e) {
            // The failure is logged with its stack trace, and the row keeps what was set before
            // the exception.
            Log.w("PaiBanListAdapter", "convert failed", e);
        }
    }

}
