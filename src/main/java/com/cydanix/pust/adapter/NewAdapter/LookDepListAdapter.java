/*
 * Lists the department entries of the company tree data. Each is labelled with its name followed
 * by its department user count in parentheses, such as Sales(5).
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
public class LookDepListAdapter  extends BaseQuickAdapter<CompanyDepTreeDateBean.DataBean, BaseViewHolder> {
    /**
     * Keeps the list reference passed to the constructor.
     */
    private List<CompanyDepTreeDateBean.DataBean> stringList;
    public LookDepListAdapter(int layoutResId, @Nullable List<CompanyDepTreeDateBean.DataBean> data) {
        super(layoutResId, data);
        stringList=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDepTreeDateBean.DataBean item) {
        try {
        helper.getView(R.id.item_lookdep_heng);
            // A failure while binding is swallowed, leaving a reused row's previous label in
            // place.
            helper.setText(R.id.tv_depname_lookdeplist,item.getName()+"("+item.getDepUserNum()+")");
        }catch (Exception e){
        }
    }
}
