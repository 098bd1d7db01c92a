/*
 * Shows company nodes as flat rows of tree_dep_item, each with its name and a check image chosen
 * by isCheck. The expand icon appears only for nodes that have children. Taps on the icon and on
 * the check image go to the host as child clicks. remove takes a group of rows out of the data.
 */
package com.cydanix.pust.mode.adapter.newAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.CompanylistAndItemDateBean;

import java.util.Collection;
import java.util.List;

public class CompanyTreeAdapter extends BaseQuickAdapter<CompanylistAndItemDateBean.DataBean, BaseViewHolder> {


    public CompanyTreeAdapter(List<CompanylistAndItemDateBean.DataBean> data) {
        super(R.layout.tree_dep_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanylistAndItemDateBean.DataBean item) {
        // The text view id comes from the com.zp.z_file library's R class, which tree_dep_item
        // uses.
        helper.setText(com.zp.z_file.R.id.text, item.getCompanyName());

        // setGone shows the icon only when the node has at least one child; a null or empty child
        // list removes it from layout.
        helper.setGone(R.id.icon, item.getChildren() != null && item.getChildren().size() > 0);
        helper.addOnClickListener(R.id.icon);
        helper.addOnClickListener(R.id.check);
        if (item.isCheck()) {
            helper.setImageResource(R.id.check, R.drawable.icon_del_yes);
        } else {
            helper.setImageResource(R.id.check, R.drawable.icon_del_no);
        }
    }

    /**
     * removeAll drops every element equal to one in cs. The notification assumes the removed rows
     * are consecutive and start at position, e.g. position 3 with two entries removes rows 3 and
     * 4.
     */
    public void remove(int position, Collection<?> cs) {
        getData().removeAll(cs);
        notifyItemRangeRemoved(position, cs.size());
    }

}
