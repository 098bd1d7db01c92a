/*
 * Binds each CompanyDepZiJiDateBean to a row showing its name, with the disclosure arrow hidden
 * and a radio icon that is selected only when the tag is "1".
 */
package com.cydanix.pust.activity2.DepartmentModel.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean;

import java.util.List;

/**
 *   ----------------人员选择adapter---------------
 */

public class SelectionPeoploListAdapter extends BaseQuickAdapter<CompanyDepZiJiDateBean, BaseViewHolder> {

    private List<CompanyDepZiJiDateBean> stringList;
    private int mCurrentItem = 0;
    private boolean isClick = false;


    public SelectionPeoploListAdapter(int layoutResId, @Nullable List<CompanyDepZiJiDateBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDepZiJiDateBean item) {
        // addOnClickListener makes rl_treeview a child-click target, so taps reach the host's
        // child-click listener rather than being handled here.
        helper.addOnClickListener(R.id.rl_treeview);
        helper.setText(R.id.contentText, ""+item.getName());
        helper.getView(R.id.disclosureImg).setVisibility(View.GONE);
        // The tag must be non-null: calling equals on it throws a NullPointerException when the
        // tag is null.
        if(item.getTag().equals("1")) {
            helper.getView(R.id.iv_yuan_no).setVisibility(View.GONE);
            helper.getView(R.id.iv_yuan_yes).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_yuan_no).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_yuan_yes).setVisibility(View.GONE);
        }
    }
    public void setCurrentItem(int currentItem) {
        this.mCurrentItem = currentItem;
    }
    public void  setClick(boolean click){
        this.isClick=click;
    }
}
