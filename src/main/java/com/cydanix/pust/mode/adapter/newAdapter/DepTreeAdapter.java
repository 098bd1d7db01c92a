/*
 * Shows department nodes as flat rows of tree_dep_item, with the name and a check image chosen by
 * isSelect. The expand icon appears only for nodes with children. Icon and check taps go to the
 * host as child clicks. remove takes out a run of rows.
 */
package com.cydanix.pust.mode.adapter.newAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.DepTreeBean;

import java.util.Collection;
import java.util.List;

public class DepTreeAdapter extends BaseQuickAdapter<DepTreeBean.DataBean, BaseViewHolder> {
    public DepTreeAdapter(List<DepTreeBean.DataBean> data) {
        super(R.layout.tree_dep_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepTreeBean.DataBean item) {
        helper.setText(com.zp.z_file.R.id.text, item.getName());

        // Both branches set the image, so a recycled row never keeps the previous node's check
        // state.
        if (item.isSelect()) {
            helper.setImageResource(R.id.check, R.drawable.icon_del_yes);
        } else {
            helper.setImageResource(R.id.check, R.drawable.icon_del_no);
        }

        // The icon is visible only for a non-null, non-empty child list and is GONE otherwise.
        helper.setGone(R.id.icon,item.getChildren()!=null&&item.getChildren().size()>0);
        helper.addOnClickListener(R.id.icon);
        helper.addOnClickListener(R.id.check);
    }

    /**
     * The range notification assumes the entries of cs sit in consecutive rows beginning at
     * position.
     */
    public void remove(int position, Collection<?> cs) {
        getData().removeAll(cs);
        notifyItemRangeRemoved(position, cs.size());
    }
}
