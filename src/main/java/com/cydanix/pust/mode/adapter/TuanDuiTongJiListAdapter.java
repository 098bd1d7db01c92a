/*
 * Shows one team clock-in statistics entry per row: convert writes the entry's name, its count of
 * clocking users and its count of successful clocking users into three text views of the layout id
 * supplied by the caller.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.DakaTeamStatisticsDataBean;

import java.util.List;

public class TuanDuiTongJiListAdapter extends BaseQuickAdapter<DakaTeamStatisticsDataBean.DataBean.ChildListBean,BaseViewHolder> {
    public TuanDuiTongJiListAdapter(int layoutResId, List<DakaTeamStatisticsDataBean.DataBean.ChildListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DakaTeamStatisticsDataBean.DataBean.ChildListBean item) {
        helper.setText(R.id.tv_tuandui_dep, item.getName());
        // The count of clocking users goes into the view with id tv_car_rukou, so any layout
        // passed in must contain that id as well as tv_tuandui_dep and tv_tuandui_people.
        helper.setText(R.id.tv_car_rukou, item.getCountClockUserNum());
        helper.setText(R.id.tv_tuandui_people, item.getCountClockSuccessUserNum());
    }
}
