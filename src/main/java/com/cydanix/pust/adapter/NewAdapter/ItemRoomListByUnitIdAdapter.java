/*
 * Lists the rooms of a unit. Each row shows the room name, its building area and a room-type label
 * taken from the layout code. Errors while binding a row are logged under a fixed tag, and the row
 * keeps whatever its reused views already held.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.ItemRoomListByUnitIdDataBean;

import java.util.List;

public class ItemRoomListByUnitIdAdapter extends BaseQuickAdapter<ItemRoomListByUnitIdDataBean.DataBean, BaseViewHolder> {
    public ItemRoomListByUnitIdAdapter(int layoutResId, @Nullable List<ItemRoomListByUnitIdDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemRoomListByUnitIdDataBean.DataBean item) {
        try {
            helper.setText(R.id.tv_roomhao, item.getRoomName() + "");
            // A null area shows as the text null, because the value is concatenated with an empty
            // string.
            helper.setText(R.id.tv_roommianji, item.getAreaJianzhu() + "");
            // Layout codes "1" to "6" map to room-type labels. Any other code leaves the label
            // empty. A null code makes the switch throw NullPointerException,
            // which the catch logs.
            helper.setText(R.id.tv_roomtype, "");
            // A String switch compares with equals, so codes such as 01 or 1 with spaces around it
            // match no case and leave the label blank.
            switch (item.getRoomLayout()) {
                case "1":
                    helper.setText(R.id.tv_roomtype, "一室一厅");
                    break;
                case "2":
                    helper.setText(R.id.tv_roomtype, "两室一厅");
                    break;
                case "3":
                    helper.setText(R.id.tv_roomtype, "两室两厅");
                    break;
                case "4":
                    helper.setText(R.id.tv_roomtype, "三室一厅");
                    break;
                case "5":
                    helper.setText(R.id.tv_roomtype, "三室两厅");
                    break;
                case "6":
                    helper.setText(R.id.tv_roomtype, "四室两厅");
                    break;
            }

        } catch (Exception e) {
            Log.e("房间适配器", "convert: " + e);
        }

    }
}
