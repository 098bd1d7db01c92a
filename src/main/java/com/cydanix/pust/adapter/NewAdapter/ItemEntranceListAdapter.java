/*
 * Lists vehicle entrances by name in a department-style row layout. Each row hides its edit icon
 * and gives its other icon the contact-edit drawable as a background.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.VehicleGateListDataBean;

import java.util.List;

public class ItemEntranceListAdapter  extends BaseQuickAdapter<VehicleGateListDataBean.DataBean, BaseViewHolder> {
    /**
     * Holds the list reference passed to the constructor. It is null when null was passed.
     */
    private List<VehicleGateListDataBean.DataBean> stringList;
    public ItemEntranceListAdapter(int layoutResId, @Nullable List<VehicleGateListDataBean.DataBean> data) {
        super(layoutResId, data);
        stringList=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleGateListDataBean.DataBean item) {
        try {
            // INVISIBLE rather than GONE keeps the hidden icon's space, so the row layout does not
            // shift.
            helper.getView(R.id.iv_dep_edit_item).setVisibility(View.INVISIBLE);
            ImageView iv_dep_you_item=helper.getView(R.id.iv_dep_you_item);
            iv_dep_you_item.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_edit_lxr));
            // A null entrance name shows as the text null because of the concatenation.
            helper.setText(R.id.tv_dep_name_item,item.getEntranceName()+"");
        }catch (Exception e){
        }
    }
}
