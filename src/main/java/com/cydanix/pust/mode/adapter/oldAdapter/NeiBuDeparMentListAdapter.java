/*
 * Binds departments in a selection tree: each row shows the department name and a selection icon
 * whose state depends on two constructor flags. The name view always sends taps to the item-child
 * click listener. The select area sends them only when mSelect is false.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean;

import java.util.List;

public class NeiBuDeparMentListAdapter extends BaseQuickAdapter<AllDepUserBean.DataBean.ChildrenBean, BaseViewHolder> {

    /**
     * When true, every row shows the selected icon and rl_select_tree is not registered for
     * clicks.
     */
    private boolean mSelect;

    /**
     * When true, rl_select_tree is hidden on every row.
     */
    private boolean mItemNoSelect;

    public NeiBuDeparMentListAdapter(int layoutResId, List<AllDepUserBean.DataBean.ChildrenBean> data, boolean select, boolean itemNoSelect) {
        super(layoutResId, data);
        mSelect = select;
        mItemNoSelect = itemNoSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllDepUserBean.DataBean.ChildrenBean item) {

        helper
                .addOnClickListener(R.id.tvContent1_treeview_danxuan);

        helper.setText(R.id.tvContent1_treeview_danxuan, item.getName());

        ImageView iv = helper.getView(R.id.shanchu);

        helper.setGone(R.id.rl_select_tree, (!mItemNoSelect));

        if (mSelect) {
            iv.setBackgroundResource(R.mipmap.icon_del_yes);
        } else {
            helper.addOnClickListener(R.id.rl_select_tree);
            // item.isNum() decides the icon: true shows the selected icon, false the unselected
            // one.
            if (item.isNum()) {
                iv.setBackgroundResource(R.mipmap.icon_del_yes);
            } else {
                iv.setBackgroundResource(R.mipmap.icon_del_no);
            }
        }

    }
}
