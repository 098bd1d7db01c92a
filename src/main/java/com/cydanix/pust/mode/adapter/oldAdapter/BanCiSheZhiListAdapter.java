/*
 * Binds each shift record to a row with its name and one text line of weekdays plus one or two
 * working periods. The weekday list is built first, then tv_bc_sj is set from the first period and
 * overwritten when both periods are complete. convert has no try, so a null week or time value
 * throws out of the bind.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceRosterListDataBean;

import java.util.List;

public class BanCiSheZhiListAdapter extends BaseQuickAdapter<AttendanceRosterListDataBean.DataBean, BaseViewHolder> {


    public BanCiSheZhiListAdapter(int layoutResId, List<AttendanceRosterListDataBean.DataBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, AttendanceRosterListDataBean.DataBean item) {

        helper.setText(R.id.tv_bc_name, "班次名称:"+item.getAttendanceRosterName());

        // "1" 表示周日，"2"~"7" 表示周一到周六
        String week = "";
        // Tested with contains, so the order of digits in the source string is ignored and the
        // output always runs from "一" to "日", e.g. "1,2,3" builds "一、二、日、".
        if(item.getAttendanceRosterWeek().contains("2")){
            week = week + "一、";
        }
        if(item.getAttendanceRosterWeek().contains("3")){
            week = week + "二、";
        }
        if(item.getAttendanceRosterWeek().contains("4")){
            week = week + "三、";
        }
        if(item.getAttendanceRosterWeek().contains("5")){
            week = week + "四、";
        }
        if(item.getAttendanceRosterWeek().contains("6")){
            week = week + "五、";
        }
        if(item.getAttendanceRosterWeek().contains("7")){
            week = week + "六、";
        }
        if(item.getAttendanceRosterWeek().contains("1")){
            week = week + "日、";
        }


        // The single-period text is set only when both first-period times are non-empty. Otherwise
        // tv_bc_sj is cleared here.
        if(item.getFirstWorkTime().length()==0||item.getFirstTimeOffWork().length()==0){
            helper.setText(R.id.tv_bc_sj, "");
        }else {
            // Each time needs at least one ":"; e.g. "08:30:00" splits into 08, 30 and 00 and only
            // the first two are shown, while a value without ":" makes index 1 throw.
            String[] sbanbegin= item.getFirstWorkTime().split(":");
            String[] sbanoff= item.getFirstTimeOffWork().split(":");



            // The substring drops the trailing "、"; an empty week string is shown as is. Only
            // hour and minute are kept, e.g. "08:30:00" shows as
            // "08:30".
            helper.setText(R.id.tv_bc_sj,  "周"+(week.length()==0 ? "" : week.substring(0, week.length() - 1))+"\n"+sbanbegin[0] + ":" + sbanbegin[1]
                        + "-" + sbanoff[0] + ":" + sbanoff[1]
            );
        }
        // The empty branch keeps the single-period text set above; when all four times are
        // non-empty the text is rebuilt with both periods, e.g. week "2,3" with 08:30:00-12:00:00
        // and 13:30:00-17:30:00 gives "周一、二" then a line break and "08:30-12:00 13:30-17:30".
        if(item.getFirstWorkTime().length()==0||item.getFirstTimeOffWork().length()==0||item.getSecondWorkingTime().length()==0||item.getSecondTimeOffWork().length()==0){

        }else {
            String[] sbanbegin= item.getFirstWorkTime().split(":");
            String[] sbanoff= item.getFirstTimeOffWork().split(":");
            String[] wwbanbegin= item.getSecondWorkingTime().split(":");
            String[] wwbanoff= item.getSecondTimeOffWork().split(":");

            helper.setText(R.id.tv_bc_sj,  "周"+(week.length()==0 ? "" : week.substring(0, week.length() - 1))+"\n"+sbanbegin[0] + ":" + sbanbegin[1]
                    + "-" + sbanoff[0] + ":" + sbanoff[1] + " " + wwbanbegin[0] + ":" + wwbanbegin[1]
                    + "-" + wwbanoff[0] + ":" + wwbanoff[1]);
        }


    }
}
