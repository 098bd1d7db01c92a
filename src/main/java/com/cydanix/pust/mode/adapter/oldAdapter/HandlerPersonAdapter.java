/*
 * Shows a single-choice list of named entries in a tree-style row with the disclosure arrow
 * hidden. Rows flagged as disabled get the grey icon and register no click. Enabled rows show a
 * selected or unselected icon and forward taps on rl_treeview_danxuan to the child-click listener.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean;

import java.util.List;

public class HandlerPersonAdapter extends BaseQuickAdapter<CompanyDepZiJiDateBean, BaseViewHolder> {

    public HandlerPersonAdapter(@Nullable List<CompanyDepZiJiDateBean> data) {
        super(R.layout.treeview_item_danxuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDepZiJiDateBean item) {
        helper.setText(R.id.title, item.getName());
        // setGone with false makes the disclosure arrow GONE on every row.
        helper.setGone(R.id.disclosureImg, false);
        if (item.isNotSel() == false) {  //不禁用
            helper.addOnClickListener(R.id.rl_treeview_danxuan);
            if (item.isSelect()) {
                helper.setBackgroundRes(R.id.iv_select, R.mipmap.icon_del_yes);
            } else {
                helper.setBackgroundRes(R.id.iv_select, R.mipmap.icon_del_no);
            }
        } else {
            helper.setBackgroundRes(R.id.iv_select, R.mipmap.icon_del_hui);
        }


    }
}
