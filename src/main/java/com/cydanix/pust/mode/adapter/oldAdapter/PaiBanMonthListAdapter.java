/*
 * Renders monthly schedule entries. Task name and department come from the nested description
 * object, followed by the rotating staff names and a start~end date line. The time-slot view is
 * hidden.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.PaiBanMonthListDAtaBean;

import java.util.List;

public class PaiBanMonthListAdapter extends BaseQuickAdapter<PaiBanMonthListDAtaBean.DataBean, BaseViewHolder> {

    public PaiBanMonthListAdapter(int layoutId, List<PaiBanMonthListDAtaBean.DataBean> datas) {
        super(layoutId, datas);

    }


    @Override
    protected void convert(BaseViewHolder helper, PaiBanMonthListDAtaBean.DataBean item) {

        helper.setText(R.id.tv_pb_name, "任务名称: " + item.getDes().getTaskDes());
        helper.setText(R.id.tv_pb_dep, "部门: " + item.getDes().getCompanyDepName());
        helper.setText(R.id.tv_pb_people, "员工:" + item.getLoopUserNames());
        // Splitting on whitespace runs and keeping the first piece leaves only the text before the
        // first space, so a date-time value shows as its date part. A value with no whitespace is
        // kept whole.
        String time1 = item.getTimeStart().split("\\s+")[0];
        String time2 = item.getTimeEnd().split("\\s+")[0];

        helper.setText(R.id.tv_pb_date, time1 + "~" + time2);

        // Hidden on every bind because these rows carry no time-slot line.
        helper.getView(R.id.tv_pb_time).setVisibility(View.GONE);
    }
}
