/*
 * Shows one row per vehicle gate or type, with the type name and an edit icon. The icon and the
 * row container are registered as child clicks, and the host screen tells them apart by view id.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.VehicleGateListDataBean;

import java.util.List;

public class CarTypeListAdapter extends BaseQuickAdapter<VehicleGateListDataBean.DataBean, BaseViewHolder> {

    private List<VehicleGateListDataBean.DataBean> stringList;

    public CarTypeListAdapter(int layoutResId, @Nullable List<VehicleGateListDataBean.DataBean> data) {
        super(layoutResId, data);
        this.stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleGateListDataBean.DataBean item) {
        try {
            // addOnClickListener returns the holder, so both child-click registrations can be
            // chained.
            helper.addOnClickListener(R.id.iv_dep_you_item).addOnClickListener(R.id.rl_add_car_out_int);
            // INVISIBLE hides the edit icon but keeps its space in the layout, so the name and
            // right icon stay in the same place.
            helper.getView(R.id.iv_dep_edit_item).setVisibility(View.INVISIBLE);
            ImageView imageView = helper.getView(R.id.iv_dep_you_item);
            // The right-hand icon is reused as the edit button by giving it the edit drawable as
            // its background.
            imageView.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_edit_lxr));
            // Concatenating with "" turns a null type name into the text "null" rather than
            // throwing.
            helper.setText(R.id.tv_dep_name_item, "" + item.getTypeName());
        } catch (Exception e) {

        }
    }
}
