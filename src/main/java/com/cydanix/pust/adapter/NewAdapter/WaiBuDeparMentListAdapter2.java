/*
 * Binds room entries into the tree-style selection row. The label shows the room name, the label
 * and row container both register child clicks, and the selection icon follows num. Exceptions are
 * swallowed without logging, so a failing row stays partly bound.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.ItemRoomListByUnitIdDataBean;

import java.util.List;

public class WaiBuDeparMentListAdapter2 extends BaseQuickAdapter<ItemRoomListByUnitIdDataBean.DataBean, BaseViewHolder> {
    private List<ItemRoomListByUnitIdDataBean.DataBean> stringList;

    public WaiBuDeparMentListAdapter2(int layoutResId, @Nullable List<ItemRoomListByUnitIdDataBean.DataBean> data) {
        super(layoutResId, data);

        stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemRoomListByUnitIdDataBean.DataBean item) {
        try {
            // Registering both the label and the container sends a tap anywhere on the row to the
            // listener, which can tell them apart by view id.
            helper.addOnClickListener(R.id.id_treenode_label);
            helper.addOnClickListener(R.id.rl_select_tree);
            ImageView imageView = helper.getView(R.id.iv_select_tree);
            helper.setText(R.id.id_treenode_label, item.getRoomName());
            // A num of "0" shows icon_del_no, and any other value shows icon_del_yes. A null num
            // is treated as "0".
            if (item.getNum() == null || item.getNum().equals("0")) {
                imageView.setBackgroundResource(R.mipmap.icon_del_no);

            } else {
                imageView.setBackgroundResource(R.mipmap.icon_del_yes);

            }

        } catch (Exception e) {
        }
    }


}
