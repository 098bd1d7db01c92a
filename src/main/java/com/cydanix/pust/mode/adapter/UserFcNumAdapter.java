/*
 * Shows one room-type entry per row in the fixed item_owner_user layout, with the entry's room
 * count in tv_number and its name in tv_type_name.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.RoomNumStatisticsDataBean;

import java.util.List;

public class UserFcNumAdapter  extends BaseQuickAdapter<RoomNumStatisticsDataBean.DataEntity.ChildTypeListListEntity, BaseViewHolder> {

    public UserFcNumAdapter(List<RoomNumStatisticsDataBean.DataEntity.ChildTypeListListEntity> data) {
        // UserNumAdapter uses this same layout, so both adapters fill the same two view ids.
        super(R.layout.item_owner_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomNumStatisticsDataBean.DataEntity.ChildTypeListListEntity item) {
        helper.setText(R.id.tv_number, item.getRoomNum());
        helper.setText(R.id.tv_type_name, item.getName());
    }
}
