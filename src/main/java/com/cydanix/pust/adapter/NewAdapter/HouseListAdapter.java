/*
 * Lists the property items returned for a company, showing one name per row and hiding the divider
 * under the last row.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.ItemListByCompanyIdDataBean;

import java.util.List;

/*
楼下房产cell  adapter
*/
public class HouseListAdapter extends BaseQuickAdapter<ItemListByCompanyIdDataBean.DataBean, BaseViewHolder> {
    /**
     * Same reference as the adapter's data, read only for its size when finding the last row.
     */
    private List<ItemListByCompanyIdDataBean.DataBean> stringList;

    public HouseListAdapter(int layoutResId, @Nullable List<ItemListByCompanyIdDataBean.DataBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemListByCompanyIdDataBean.DataBean item) {
        helper.setText(R.id.tv_fc_name_item, "" + item.getItemName());

        // Both branches set the divider's visibility because a recycled holder may have been the
        // last row before. With 3 items, only position 2 loses the divider.
        if (helper.getLayoutPosition()==stringList.size()-1){
            helper.getView(R.id.item_treeview_heng).setVisibility(View.GONE);

        } else {
            helper.getView(R.id.item_treeview_heng).setVisibility(View.VISIBLE);
        }
    }
}
