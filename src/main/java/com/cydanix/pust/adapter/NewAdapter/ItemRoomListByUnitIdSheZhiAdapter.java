/*
 * Shows the same room rows as ItemRoomListByUnitIdAdapter, for the settings screen. The edit icon
 * is made visible and its taps go to the adapter's item-child click listener. Then the name, the
 * area and the label for the layout code are bound.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.ItemRoomListByUnitIdDataBean;

import java.util.List;

public class ItemRoomListByUnitIdSheZhiAdapter extends BaseQuickAdapter<ItemRoomListByUnitIdDataBean.DataBean, BaseViewHolder> {

    public ItemRoomListByUnitIdSheZhiAdapter(int layoutResId, @Nullable List<ItemRoomListByUnitIdDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemRoomListByUnitIdDataBean.DataBean item) {
        try {
            // Visibility is set on every bind, so the icon shows whatever the layout's default is
            // or whatever a reused holder last had.
            helper.getView(R.id.iv_edit).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.iv_edit);
            // Name and area are concatenated with an empty string, so null values show as the text
            // null.
            helper.setText(R.id.tv_roomhao, item.getRoomName() + "");
            helper.setText(R.id.tv_roommianji, item.getAreaJianzhu() + "");
            // These are the same layout codes as in ItemRoomListByUnitIdAdapter. Codes other than
            // "1" to "6" leave the label empty, and a null code throws inside the switch and
            // is logged below.
            helper.setText(R.id.tv_roomtype, "");
            // For example, code 3 gives 两室两厅. Matching uses String equals, so 3.0 or 03 falls
            // through to the empty label.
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
