/*
 * Binds each car type entry to a list row that shows its type name, swaps in an edit-style image
 * on the right-hand icon and hides the separate edit icon.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.CarTypeBean;

import java.util.List;

public class CarTypeListAdapter extends BaseQuickAdapter<CarTypeBean.DataBean, BaseViewHolder> {
    public CarTypeListAdapter(int layoutResId, @Nullable List<CarTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeBean.DataBean item) {
        // Both ids are registered so that one OnItemChildClickListener can tell an icon tap from a
        // tap on the row container by the view id.
        helper.addOnClickListener(R.id.iv_dep_you_item).addOnClickListener(R.id.rl_add_car_out_int);
        helper.getView(R.id.iv_dep_edit_item).setVisibility(View.INVISIBLE);
        ImageView ivShow = helper.getView(R.id.iv_dep_you_item);
        ivShow.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_edit_lxr));
        helper.setText(R.id.tv_dep_name_item, item.getTypeName() + "");
    }


}
