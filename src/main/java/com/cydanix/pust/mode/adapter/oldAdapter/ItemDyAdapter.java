/*
 * Lists the units of a building. Each unit name is indented, an edit icon appears only when the
 * constructor flag is true, and edit taps go to the child-click listener.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.ItemUnitListByBuildingIdDataBean;

import java.util.List;

public class ItemDyAdapter extends BaseQuickAdapter<ItemUnitListByBuildingIdDataBean.DataBean, BaseViewHolder> {

    /**
     * Fixed at construction; to change whether edit icons show, build a new adapter.
     */
    private boolean mIsShowEdit;

    public ItemDyAdapter(List<ItemUnitListByBuildingIdDataBean.DataBean> data,boolean isShowEdit) {
        super(R.layout.house_item_dy, data);
        mIsShowEdit=isShowEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemUnitListByBuildingIdDataBean.DataBean item) {

        // The six leading spaces indent unit names deeper than the three used for building names
        // in HouseNewAdapter.
        helper.setText(R.id.item_text, "      " + item.getUnitName());
        helper.addOnClickListener(R.id.icon_edit);
        // setGone shows the icon for true and makes it GONE for false, so no edit click can arrive
        // when the flag is off.
        helper.setGone(R.id.icon_edit,mIsShowEdit);
    }
}
