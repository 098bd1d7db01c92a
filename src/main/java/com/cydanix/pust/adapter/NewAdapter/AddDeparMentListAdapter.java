/*
 * Binds one department row per item: the name, an edit icon shown unless the item's type is "1",
 * and a children indicator shown only when the item has child departments.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepTreeBookListDateBean;

import java.util.List;

public class AddDeparMentListAdapter extends BaseQuickAdapter<CompanyDepTreeBookListDateBean.DataBean, BaseViewHolder> {

    /**
     * Holds the same list reference handed to the base adapter; the constructor stores it without
     * copying.
     */
    private List<CompanyDepTreeBookListDateBean.DataBean> stringList;

    public AddDeparMentListAdapter(int layoutResId, @Nullable List<CompanyDepTreeBookListDateBean.DataBean> data) {
        super(layoutResId, data);
        this.stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDepTreeBookListDateBean.DataBean item) {

        // Taps on the edit icon and on rl_add_dep are reported through the base adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.iv_dep_edit_item).addOnClickListener(R.id.rl_add_dep);
        helper.setText(R.id.tv_dep_name_item, "" + item.getName());
        try {
            if ("1".equals(item.getType())) {
                helper.getView(R.id.iv_dep_edit_item).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_dep_edit_item).setVisibility(View.VISIBLE);
            }
            // A null or empty children list hides the indicator with INVISIBLE, which keeps its
            // space in the row layout.
            if (item.getChildren() != null && item.getChildren().size() != 0) {
                helper.getView(R.id.iv_dep_you_item).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_dep_you_item).setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {

        }


    }


}
