/*
 * Binds external contacts to rows that show name, phone and remark. The edit and call icons are
 * registered as child click targets, so the host decides what each tap does.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.CompanyOutsiderListDateBean;

import java.util.List;

public class WaiBuLianXiRendapter extends BaseQuickAdapter<CompanyOutsiderListDateBean.DataBean, BaseViewHolder> {


    public WaiBuLianXiRendapter(int layoutResId, @Nullable List<CompanyOutsiderListDateBean.DataBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, CompanyOutsiderListDateBean.DataBean item) {
        helper.addOnClickListener(R.id.iv_edit).addOnClickListener(R.id.iv_call);
        helper.setText(R.id.tv_name_cyitem, item.getUserName());

        helper.setText(R.id.tv_phone_cyitem, item.getUserPhone());
        // The remark goes to the tag view as it is, and none of the three fields gets a label
        // prefix.
        helper.setText(R.id.tv_tag_cyitem, item.getRemark());

    }
}
