/*
 * Binds each CompanyTypeListBean.DataBean to an item_listview_treeview row in a BaseQuickAdapter
 * list. Each row shows the item name and always hides the disclosure arrow. It also shows one of
 * two selection indicators, chosen by the item's check flag.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyTypeListBean;

import java.util.List;

public class XMTypeListAdapter extends BaseQuickAdapter<CompanyTypeListBean.DataBean, BaseViewHolder> {

    public XMTypeListAdapter( List<CompanyTypeListBean.DataBean> list) {
        super(R.layout.item_listview_treeview, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyTypeListBean.DataBean item) {
        helper.setText(R.id.text ,item.getItemName());
        helper.getView(R.id.disclosureImg).setVisibility(View.GONE);

        // A checked item shows blank_select and hides gray_select, and an unchecked item does the
        // reverse, so each row shows exactly one indicator.
        if (item.isIscheck()){
            helper.getView(R.id.gray_select).setVisibility(View.GONE);
            helper.getView(R.id.blank_select).setVisibility(View.VISIBLE);
        }else {

            helper.getView(R.id.gray_select).setVisibility(View.VISIBLE);
            helper.getView(R.id.blank_select).setVisibility(View.GONE);
        }

    }
}
