/*
 * Lists the tenants of a unit by reusing the room row layout. The room number goes in the
 * room-name view, the user name in the area view and the phone in the type view.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.ItemTenantsListByUnitIdDataBean;

import java.util.List;

public class ItemTenantsListByUnitIdAdapter extends BaseQuickAdapter<ItemTenantsListByUnitIdDataBean.DataBean, BaseViewHolder> {
    public ItemTenantsListByUnitIdAdapter(int layoutResId, @Nullable List<ItemTenantsListByUnitIdDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemTenantsListByUnitIdDataBean.DataBean item) {
        try {
            // Each value is concatenated with an empty string, so a null field shows as the text
            // null. Other exceptions are logged.
            helper.setText(R.id.tv_roomhao, item.getRoomNumber() + "");
            helper.setText(R.id.tv_roommianji, item.getUserName() + "");
            helper.setText(R.id.tv_roomtype, item.getPhone() + "");

        } catch (Exception e) {
            Log.e("房间适配器", "convert: " + e);
        }

    }
}
