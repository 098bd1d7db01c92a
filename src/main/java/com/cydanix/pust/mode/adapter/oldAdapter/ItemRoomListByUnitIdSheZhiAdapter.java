/*
 * Lists the rooms of a unit with the same code, area and layout-label fields as
 * ItemRoomListByUnitIdAdapter, but every row shows the iv_edit icon and reports taps on it to the
 * adapter's child-click listener.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.ItemRoomListByUnitIdDataBean;

import java.util.List;

/**
 * 房屋
 */
public class ItemRoomListByUnitIdSheZhiAdapter extends BaseQuickAdapter<ItemRoomListByUnitIdDataBean.DataBean, BaseViewHolder> {

    public ItemRoomListByUnitIdSheZhiAdapter(int layoutResId, List<ItemRoomListByUnitIdDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemRoomListByUnitIdDataBean.DataBean item) {

        // Forced to VISIBLE on every bind, so a recycled row never keeps a hidden icon, and then
        // registered for child clicks.
        helper.getView(R.id.iv_edit).setVisibility(View.VISIBLE);
          helper.addOnClickListener(R.id.iv_edit);
        helper.setText(R.id.tv_roomhao, item.getRoomCode());
        // Concatenation gives text such as "89.5㎡" for an area of 89.5; a null value would read
        // "null㎡".
        helper.setText(R.id.tv_roommianji, item.getAreaJianzhu() + "㎡");

        // The switch below maps a null layout to "", because switching on a null String throws; ""
        // then reaches the default.
        String roomLayout = item.getRoomLayout();

        // Codes "1" to "6" set the layout label, from one bedroom and one living room up to four
        // bedrooms and two living rooms. Other codes clear tv_roomtype.
        switch (roomLayout == null ? "" : roomLayout){
            case "1":
                helper.setText(R.id.tv_roomtype,"一室一厅");
                break;
            case "2":
                helper.setText(R.id.tv_roomtype,"两室一厅");
                break;
            case "3":
                helper.setText(R.id.tv_roomtype,"两室两厅");
                break;
            case "4":
                helper.setText(R.id.tv_roomtype,"三室一厅");
                break;
            case "5":
                helper.setText(R.id.tv_roomtype,"三室两厅");
                break;
            case "6":
                helper.setText(R.id.tv_roomtype,"四室两厅");
                break;
            default:
                // Clearing stops a recycled row from showing the previous room's layout label.
                helper.setText(R.id.tv_roomtype,"");
                break;
        }


    }

}
