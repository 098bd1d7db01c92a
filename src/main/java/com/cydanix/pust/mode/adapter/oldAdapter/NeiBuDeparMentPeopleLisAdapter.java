/*
 * Binds people in a department selection tree: each row shows the person's name, hides the
 * disclosure arrow and shows a selection icon. The row and the name always send taps to the
 * item-child click listener. When mSelect is false, the select area does too, and the icon follows
 * the item's tag.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean;

import java.util.List;

public class NeiBuDeparMentPeopleLisAdapter extends BaseQuickAdapter<CompanyDepZiJiDateBean, BaseViewHolder> {

    /**
     * When true, every row shows the selected icon whatever its tag, and rl_select_tree is not
     * registered.
     */
    private boolean mSelect;

    public NeiBuDeparMentPeopleLisAdapter(int layoutResId, List<CompanyDepZiJiDateBean> data, boolean select) {
        super(layoutResId, data);
        mSelect = select;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDepZiJiDateBean item) {

        helper
                .addOnClickListener(R.id.rl_treeview_danxuan)
                .addOnClickListener(R.id.tvContent1_treeview_danxuan);


        helper.getView(R.id.disclosureImg).setVisibility(View.GONE);
        helper.setText(R.id.tvContent1_treeview_danxuan, item.getName());

        ImageView iv = helper.getView(R.id.shanchu);


        if (mSelect) {
            iv.setBackgroundResource(R.mipmap.icon_del_yes);
        } else {
            helper.addOnClickListener(R.id.rl_select_tree);
            // Only a tag of exactly "0" shows the unselected icon. Any other tag shows the
            // selected one.
            if (item.getTag().equals("0")) {
                iv.setBackgroundResource(R.mipmap.icon_del_no);
            } else {
                iv.setBackgroundResource(R.mipmap.icon_del_yes);
            }
        }

    }
}
