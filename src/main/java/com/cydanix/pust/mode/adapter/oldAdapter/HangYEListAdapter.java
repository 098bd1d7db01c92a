/*
 * Shows a checkable list of type names. Each row shows one of two check icons according to
 * isIscheck, hides its disclosure arrow, and draws a divider except under the last row.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyTypeListBean;

import java.util.List;

public class HangYEListAdapter extends BaseQuickAdapter<CompanyTypeListBean.DataBean, BaseViewHolder> {

    public HangYEListAdapter(@Nullable List<CompanyTypeListBean.DataBean> data) {
        super(R.layout.item_listview_treeview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyTypeListBean.DataBean item) {
        helper.setText(R.id.title, item.getTypeName());
        helper.getView(R.id.disclosureImg).setVisibility(View.GONE);
        // Both icons are set on each bind, so exactly one is visible even when a row view is
        // reused.
        if (item.isIscheck()) {
            helper.getView(R.id.iv_select_notf).setVisibility(View.GONE);
            helper.getView(R.id.iv_select_isf).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_select_notf).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_select_isf).setVisibility(View.GONE);
        }
        // The divider is hidden only when the layout position equals the last data index. For
        // example, with 5 entries only the row at position 4 loses it.
        if (helper.getLayoutPosition() == getData().size() - 1) {//最后一条
            helper.getView(R.id.item_treeview_heng).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_treeview_heng).setVisibility(View.VISIBLE);
        }
    }
}
