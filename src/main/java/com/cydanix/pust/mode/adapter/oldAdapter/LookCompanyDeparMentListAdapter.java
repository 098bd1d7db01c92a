/*
 * Shows a company's sub-departments as a list, one row each, always using the item_lookdep_list
 * layout.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean;

import java.util.List;

/**
 * 查看该公司下面的部门列表的适配器
 */

public class LookCompanyDeparMentListAdapter extends BaseQuickAdapter<AllDepUserBean.DataBean.ChildrenBean, BaseViewHolder> {

    public LookCompanyDeparMentListAdapter(List<AllDepUserBean.DataBean.ChildrenBean> data) {
        super(R.layout.item_lookdep_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllDepUserBean.DataBean.ChildrenBean item) {
        // The label is the name followed by the total user count in parentheses, so a department
        // "Sales" with 12 users shows "Sales(12)".
        helper.setText(R.id.tv_depname_lookdeplist,item.getName()+"("+item.getAllUserNum()+")");
    }
}
