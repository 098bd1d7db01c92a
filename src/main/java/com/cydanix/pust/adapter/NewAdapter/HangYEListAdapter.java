/*
 * Renders a flat list of industry types as tree-style rows. Each row shows the type name, a
 * checked or unchecked circle taken from the item's flag, and a horizontal divider on every row
 * except the last. Clicks on rl_treeview are registered as child clicks, so the host handles
 * selection through BaseQuickAdapter's item-child click listener. After changing a flag, the host
 * must refresh the list for the new circle to show.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.CompanyTypeListBean;

import java.util.List;

/*
行业树形目录adapter
*/
public class HangYEListAdapter extends BaseQuickAdapter<CompanyTypeListBean.DataBean, BaseViewHolder> {
    /**
     * Holds the same list reference that was passed to the constructor. It is read only for its
     * size, to decide which row is last.
     */
    private List<CompanyTypeListBean.DataBean> stringList;
    public HangYEListAdapter(int layoutResId, @Nullable List<CompanyTypeListBean.DataBean> data) {
        super(layoutResId, data);
        stringList = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, CompanyTypeListBean.DataBean item) {
        helper.addOnClickListener(R.id.rl_treeview);
        // Prefixing with "" means a null name is shown as the text "null" instead of passing null
        // to setText.
        helper.setText(R.id.contentText, "" + item.getTypeName());
        helper.getView(R.id.disclosureImg).setVisibility(View.GONE);
        // Only the string "1" counts as checked. Null or any other value shows the unchecked
        // marker.
        if ("1".equals(item.getIscheck())) {
            helper.getView(R.id.iv_yuan_no).setVisibility(View.GONE);
            helper.getView(R.id.iv_yuan_yes).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_yuan_no).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_yuan_yes).setVisibility(View.GONE);
        }

        // Example: with 5 items, only layout position 4 hides item_treeview_heng. The else branch
        // restores the divider because a recycled holder may arrive with it hidden.
        if (helper.getLayoutPosition()==stringList.size()-1){
            helper.getView(R.id.item_treeview_heng).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_treeview_heng).setVisibility(View.VISIBLE);
        }
    }
}
