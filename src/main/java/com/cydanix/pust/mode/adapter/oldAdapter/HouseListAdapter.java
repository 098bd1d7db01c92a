/*
 * Shows the item name of each entry in a layout chosen by the caller.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.ItemListByCompanyIdDataBean;

import java.util.List;

public class HouseListAdapter extends BaseQuickAdapter<ItemListByCompanyIdDataBean.DataBean, BaseViewHolder> {
    private List<ItemListByCompanyIdDataBean.DataBean> stringList;

    public HouseListAdapter(int layoutResId, @Nullable List<ItemListByCompanyIdDataBean.DataBean> data) {
        super(layoutResId, data);
        this.stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemListByCompanyIdDataBean.DataBean item) {
        // The "" concatenation makes the CharSequence overload of setText apply, and a null name
        // shows as "null".
        helper.setText(R.id.tv_fc_name_item, item.getItemName() + "");
    }
}
