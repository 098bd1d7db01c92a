/*
 * Binds each person entry to a selectable list row: the name fills the label, the disclosure arrow
 * is always hidden, and the tag decides which of two selection markers is visible. Taps on the
 * left select icon go to the adapter's item-child click listener, not to the row click.
 */
package com.cydanix.pust.mode.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean;

import java.util.List;

/**
 * 选取人员
 */
public class SelectionPeopleListAdapter extends BaseQuickAdapter<CompanyDepZiJiDateBean, BaseViewHolder> {
    public SelectionPeopleListAdapter(int layoutResId, List<CompanyDepZiJiDateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyDepZiJiDateBean item) {
        holder.addOnClickListener(R.id.iv_address_book_list_item_left_select);
        holder.setText(R.id.cheice1_dot_name1, item.getName() + "");
        holder.getView(R.id.disclosureImg).setVisibility(View.GONE);
        // Only the exact string "1" shows the selected marker; any other tag shows the unselected
        // one.
        if (item.getTag().equals("1")) {
            holder.getView(R.id.iv_yuan_no).setVisibility(View.GONE);
            holder.getView(R.id.iv_yuan_yes).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_yuan_no).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_yuan_yes).setVisibility(View.GONE);
        }
    }

}
