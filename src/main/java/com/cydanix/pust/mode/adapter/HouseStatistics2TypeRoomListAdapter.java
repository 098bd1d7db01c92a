/*
 * Binds each building-area entry into a row of the given layout, putting the key in
 * tv_jianzhumianji and the value in tv_jianzhumianjinum.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.RoomTypeStatisticsDataBean;

import java.util.List;

/**
 * 宿舍统计下，宿舍建筑面积
 */
public class HouseStatistics2TypeRoomListAdapter extends BaseQuickAdapter<RoomTypeStatisticsDataBean.DataBean.JianzhumianjiListBean, BaseViewHolder> {

    public HouseStatistics2TypeRoomListAdapter(int layout, List<RoomTypeStatisticsDataBean.DataBean.JianzhumianjiListBean> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomTypeStatisticsDataBean.DataBean.JianzhumianjiListBean item) {
        // The value goes to the number view and the key to the label view.
        helper.setText(R.id.tv_jianzhumianjinum, item.getValue());
        helper.setText(R.id.tv_jianzhumianji, item.getKey());
    }
}
