/*
 * Binds department members into a checklist in which each row's mark comes from the item's own tag
 * rather than from a position held by the adapter, and taps on rl_treeview are reported as child
 * clicks.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.CompanyDepZiJiDateBean;

import java.util.List;

public class ChoiceYuanGongAdapter extends BaseQuickAdapter<CompanyDepZiJiDateBean, BaseViewHolder> {
    private List<CompanyDepZiJiDateBean> stringList;
    private int mCurrentItem = 0;

    public ChoiceYuanGongAdapter(int layoutResId, @Nullable List<CompanyDepZiJiDateBean> data) {
        super(layoutResId, data);
        stringList = data;
    }
//1 代表选中

    @Override
    protected void convert(BaseViewHolder helper, CompanyDepZiJiDateBean item) {

        // Registers rl_treeview so that BaseQuickAdapter's child-click listener receives taps on
        // it.
        helper.
                addOnClickListener(R.id.rl_treeview);
        helper.setText(R.id.contentText, "" + item.getName());
        // The disclosure arrow is hidden for every row.
        helper.getView(R.id.disclosureImg).setVisibility(View.GONE);

        // Only the exact string 1 counts as selected; null or any other tag shows the empty
        // circle.
        if ("1".equals(item.getTag())) {
            helper.getView(R.id.iv_yuan_no).setVisibility(View.GONE);
            helper.getView(R.id.iv_yuan_yes).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_yuan_no).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_yuan_yes).setVisibility(View.GONE);
        }

    }

    public void setCurrentItem(int currentItem) {
        this.mCurrentItem = currentItem;
    }

    private boolean isClick = false;

    public void setClick(boolean click) {
        isClick = click;
    }
}
