/*
 * Shows one department member per row with name, post and phone. A type badge appears only when
 * the member's type is "0".
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.CompanyDepUserListDateBean;

import java.util.List;

public class LookDeparMentPeopleListAdapter extends BaseQuickAdapter<CompanyDepUserListDateBean.DataBean, BaseViewHolder> {

    private List<CompanyDepUserListDateBean.DataBean> stringList;

    public LookDeparMentPeopleListAdapter(int layoutResId, @Nullable List<CompanyDepUserListDateBean.DataBean> data) {
        super(layoutResId, data);
        this.stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDepUserListDateBean.DataBean item) {
        // These ids become child click targets, so taps on the call and edit icons reach the
        // hosting screen's child-click listener.
        helper.addOnClickListener(R.id.iv_call_lookpeople);
        helper.addOnClickListener(R.id.iv_edit_lookpeople);

        helper.setText(R.id.tv_name_lookpeople,item.getName());

        // Comparing from the literal means a null type hides the badge instead of throwing.
        if ("0".equals(item.getType())){
            helper.getView(R.id.tv_type_lookpeople).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_type_lookpeople).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_tag_lookpeople, item.getPost());
        helper.setText(R.id.tv_phone_lookpeople,item.getPhone());



    }


}
