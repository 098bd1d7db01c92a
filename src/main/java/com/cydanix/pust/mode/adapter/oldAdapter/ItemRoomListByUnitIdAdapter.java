/*
 * Lists the rooms of a unit with the room code, the floor area with a square-metre suffix, and a
 * layout label decoded from the room layout code. Every row shows item_icon and hides iv_edit, so
 * unlike ItemRoomListByUnitIdSheZhiAdapter this list has no edit control.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.ItemRoomListByUnitIdDataBean;

import java.util.List;

/**
 * 房屋
 */
public class ItemRoomListByUnitIdAdapter extends BaseQuickAdapter<ItemRoomListByUnitIdDataBean.DataBean, BaseViewHolder> {

    public ItemRoomListByUnitIdAdapter(int layoutResId, List<ItemRoomListByUnitIdDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemRoomListByUnitIdDataBean.DataBean item) {

        helper.setText(R.id.tv_roomhao, item.getRoomCode());
        // Concatenation turns the area into text, so 89.5 shows as "89.5㎡", and a null value would
        // read "null㎡".
        helper.setText(R.id.tv_roommianji, item.getAreaJianzhu() + "㎡");
        // setGone with true makes item_icon visible and with false makes iv_edit GONE. Both are
        // set on every bind, so recycled rows stay consistent.
        helper.setGone(R.id.item_icon, true);
        helper.setGone(R.id.iv_edit, false);

        // A null layout is mapped to "" before the switch, because switching on a null String
        // throws; "" then falls to the default.
        String roomLayout = item.getRoomLayout();

        // Uses the same codes as the room type statistics. "1" to "6" set a layout label, and any
        // other code, or none, clears tv_roomtype.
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
                // Clearing, rather than skipping, keeps a recycled row from showing the previous
                // room's layout.
                helper.setText(R.id.tv_roomtype,"");
                break;
        }



    }

}
