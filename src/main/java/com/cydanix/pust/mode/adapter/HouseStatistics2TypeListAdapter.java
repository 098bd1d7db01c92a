/*
 * Binds each room-type entry into a row of the given layout, showing its name, cut to five
 * characters when longer, and its room total.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.RoomTypeStatisticsDataBean;

import java.util.List;

/**
 * 宿舍统计下，宿舍类型
 */
public class HouseStatistics2TypeListAdapter extends BaseQuickAdapter<RoomTypeStatisticsDataBean.DataBean.ChildListBean, BaseViewHolder> {

    public HouseStatistics2TypeListAdapter(int layout, List<RoomTypeStatisticsDataBean.DataBean.ChildListBean> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomTypeStatisticsDataBean.DataBean.ChildListBean item) {
        // A name longer than five characters keeps its first five and gains "..."; names of five
        // or fewer show whole.
        if (item.getName().length() > 5){
            helper.setText(R.id.tv_tongji_name, item.getName().substring(0, 5) + "...");
        }else {
            helper.setText(R.id.tv_tongji_name, item.getName());
        }
        helper.setText(R.id.tv_tongji_num, item.getSumRoomNum());
    }
}
