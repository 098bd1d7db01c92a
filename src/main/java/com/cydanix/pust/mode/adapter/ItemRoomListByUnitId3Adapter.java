/*
 * Binds room rows for a list: each row shows the room code, a readable layout label chosen from a
 * numeric code, and the built and usable areas. All work happens in convert, which the base
 * adapter calls once per shown row.
 */
package com.cydanix.pust.mode.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.ItemRoomListByUnitIdDataBean;

import java.util.List;

//继承BaseQuickAdapter,传递泛型ItemRoomListByUnitIdDataBean.DataBean
public class ItemRoomListByUnitId3Adapter extends BaseQuickAdapter<ItemRoomListByUnitIdDataBean.DataBean, BaseViewHolder> {
    /**
     * The row layout resource comes from the caller rather than being fixed here, and the list is
     * handed to the base adapter as the row data.
     */
    public ItemRoomListByUnitId3Adapter(int item_house_room, List<ItemRoomListByUnitIdDataBean.DataBean> dataBeanitemRoomList) {
        //调用父类的有参构造
        super(item_house_room, dataBeanitemRoomList);
    }

    //重写抽象方法，完成item中控件的赋值
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ItemRoomListByUnitIdDataBean.DataBean item) {
        // Any exception while binding is only logged, so the fields after the failing step keep
        // whatever text the recycled row view had before.
        try {
            // Appending "" turns the code into a string; a null code shows as "null".
            baseViewHolder.setText(R.id.tv_roomhao, item.getRoomCode() + "");
            String roomLayout = item.getRoomLayout();
            // A null layout code, or one outside 1 to 6, leaves the layout text empty.
            switch (roomLayout == null ? "" : roomLayout) {
                // Codes rise with room count, for example "4" gives three bedrooms and one living
                // room.
                case "1":
                    baseViewHolder.setText(R.id.tv_roomhuxing, "一室一厅");
                    break;
                case "2":
                    baseViewHolder.setText(R.id.tv_roomhuxing, "两室一厅");
                    break;
                case "3":
                    baseViewHolder.setText(R.id.tv_roomhuxing, "两室两厅");
                    break;
                case "4":
                    baseViewHolder.setText(R.id.tv_roomhuxing, "三室一厅");
                    break;
                case "5":
                    baseViewHolder.setText(R.id.tv_roomhuxing, "三室两厅");
                    break;
                case "6":
                    baseViewHolder.setText(R.id.tv_roomhuxing, "四室两厅");
                    break;
                default:
                    baseViewHolder.setText(R.id.tv_roomhuxing, "");
                    break;
            }
            baseViewHolder.setText(R.id.tv_roommianji, item.getAreaJianzhu() + "");
            baseViewHolder.setText(R.id.tv_roomshiyongmianj, item.getAreaShiyong() + "");
        } catch (Exception e) {
            Log.e("房间适配器", "convert: "+e );
        }


    }
}
