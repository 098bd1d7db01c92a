/*
 * Binds monthly schedule records to rows showing task name, department, staff and a start-to-end
 * date range. The time-slot view is hidden because these records have no slots to show.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.PaiBanMonthListDAtaBean;

import java.util.List;

public class PaiBanMonthListAdapter extends BaseQuickAdapter<PaiBanMonthListDAtaBean.DataBean, BaseViewHolder> {
    public PaiBanMonthListAdapter(int layoutResId, @Nullable List<PaiBanMonthListDAtaBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaiBanMonthListDAtaBean.DataBean item) {
        try {
            // A null getDes throws here, and the catch leaves the whole row with its recycled
            // content.
            helper.setText(R.id.tv_pb_name, "任务名称: " + item.getDes().getTaskDes());
            helper.setText(R.id.tv_pb_dep, "部门: " + item.getDes().getCompanyDepName());
            helper.setText(R.id.tv_pb_people, "员工:" + item.getLoopUserNames());


            // Splitting on whitespace and keeping index 0 drops any time part. For example,
            // "YYYY-MM-DD hh:mm" becomes "YYYY-MM-DD".
            String[] strings = item.getTimeStart().split("\\s+");
            String[] ss = item.getTimeEnd().split("\\s+");
            String s1 = strings[0];
            String s2 = ss[0];

            // Start and end dates are joined with "~" into one range label.
            helper.setText(R.id.tv_pb_date, s1 + "~" + s2);


            helper.getView(R.id.tv_pb_time).setVisibility(View.GONE);

        } catch (Exception e) {

        }
    }

}
