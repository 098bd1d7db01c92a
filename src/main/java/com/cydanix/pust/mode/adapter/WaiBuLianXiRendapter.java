/*
 * Shows outside contacts in the fixed item_wode_wblxr_recyclerview layout. Each row gets the
 * contact's name, phone and remark, and its edit and call icons send taps to the adapter's
 * item-child click listener.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyOutsiderListDateBean;

import java.util.List;

public class WaiBuLianXiRendapter extends BaseQuickAdapter<CompanyOutsiderListDateBean.DataBean, BaseViewHolder> {
    public WaiBuLianXiRendapter(List<CompanyOutsiderListDateBean.DataBean> data) {
        super(R.layout.item_wode_wblxr_recyclerview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyOutsiderListDateBean.DataBean item) {

        // The listener is handed the view id, which is how edit and call are told apart.
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.iv_call);
        helper.setText(R.id.tv_name_cyitem, item.getUserName());
        helper.setText(R.id.tv_phone_cyitem, item.getUserPhone());
        helper.setText(R.id.tv_tag_cyitem, item.getRemark());
    }
}
