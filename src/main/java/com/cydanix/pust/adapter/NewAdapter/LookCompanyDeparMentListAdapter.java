/*
 * Lists the child departments from the company department tree. Each is labelled with its name and
 * its total user count in parentheses.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.CompanyDepTreeDateBean;

import java.util.List;

/**
 *  dep 列表
 * **/
public class LookCompanyDeparMentListAdapter  extends BaseQuickAdapter<CompanyDepTreeDateBean.DataBean.ChildrenBean, BaseViewHolder> {
    /**
     * Keeps the list reference given to the constructor.
     */
    private List<CompanyDepTreeDateBean.DataBean.ChildrenBean> stringList;
    public LookCompanyDeparMentListAdapter(int layoutResId, @Nullable List<CompanyDepTreeDateBean.DataBean.ChildrenBean> data) {
        super(layoutResId, data);
        stringList=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDepTreeDateBean.DataBean.ChildrenBean item) {
        try {
            helper.getView(R.id.item_lookdep_heng);
            // For example, a child named Sales with an all-user count of 12 shows as Sales(12).
            // This adapter reads getAllUserNum, while LookDepListAdapter reads getDepUserNum.
            helper.setText(R.id.tv_depname_lookdeplist,item.getName()+"("+item.getAllUserNum()+")");
        }catch (Exception e){
        }
    }
}
