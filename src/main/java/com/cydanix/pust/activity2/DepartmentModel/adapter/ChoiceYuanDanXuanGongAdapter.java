/*
 * Binds each CompanyDepZiJiDateBean to one row that shows its name, hides the disclosure arrow and
 * shows a selected or unselected radio icon depending on the item's tag; taps on the row container
 * go to the adapter's child-click listener, so the hosting screen decides what selection means.
 */
package com.cydanix.pust.activity2.DepartmentModel.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.CompanyDepZiJiDateBean;

import java.util.List;

public class ChoiceYuanDanXuanGongAdapter extends BaseQuickAdapter<CompanyDepZiJiDateBean, BaseViewHolder> {

    private List<CompanyDepZiJiDateBean> stringList;
    private int mCurrentItem = 0;
    private boolean isClick = false;


    public ChoiceYuanDanXuanGongAdapter(int layoutResId, @Nullable List<CompanyDepZiJiDateBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDepZiJiDateBean item) {
        // Registering rl_treeview here is what lets BaseQuickAdapter route taps on the row to its
        // child-click listener.
        helper.addOnClickListener(R.id.rl_treeview);
        helper.setText(R.id.contentText, ""+item.getName());
        helper.getView(R.id.disclosureImg).setVisibility(View.GONE);
        // Comparing from the literal means a null tag does not throw; it shows the unselected
        // icon.
        if("1".equals(item.getTag())) {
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
