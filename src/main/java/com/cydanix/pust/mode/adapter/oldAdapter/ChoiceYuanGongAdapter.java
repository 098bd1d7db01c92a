/*
 * Shows staff entries by name with one of three selection looks. Items flagged isSelect get grey
 * text and a grey check image. Other items get black text, and a tag of "1" gives the selected
 * check image while any other tag gives the unchecked icon. The disclosure arrow is hidden on
 * every row.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean;

import java.util.List;

public class ChoiceYuanGongAdapter extends BaseQuickAdapter<CompanyDepZiJiDateBean, BaseViewHolder> {


    public ChoiceYuanGongAdapter(int layoutResId, @Nullable List<CompanyDepZiJiDateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDepZiJiDateBean item) {
        helper.setText(R.id.text, item.getName());
        helper.getView(R.id.disclosureImg).setVisibility(View.GONE);
        View check = helper.getView(R.id.check);
        View icon = helper.getView(R.id.icon);
        TextView text1 = helper.getView(R.id.text);

        // Each branch resets the text color and the visibility of both views, because recycled
        // rows carry the previous item's state.
        if (item.isSelect()) {
            text1.setTextColor(mContext.getResources().getColor(R.color.gray_three));
            check.setVisibility(View.VISIBLE);

            // setBackground replaces the drawable on the same check view, so that one view serves
            // both the grey look and the selected look.
            check.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_del_hui));
            icon.setVisibility(View.GONE);
        } else {
            text1.setTextColor(mContext.getResources().getColor(R.color.black));

            // "1".equals(...) is false for a null tag, so an item without a tag renders as
            // unchecked.
            if ("1".equals(item.getTag())) {
                helper.getView(R.id.icon).setVisibility(View.GONE);
                helper.getView(R.id.check).setVisibility(View.VISIBLE);

                check.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_del_yes));


            } else {
                helper.getView(R.id.icon).setVisibility(View.VISIBLE);
                helper.getView(R.id.check).setVisibility(View.GONE);
                icon.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_del_no));


            }

        }

    }
}
