/*
 * Lists users by name and phone, one row each.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.LiuLangJilvDataBean;

import java.util.List;

public class LiuLangJilvListAdapter extends BaseQuickAdapter<LiuLangJilvDataBean.DataBean, BaseViewHolder> {
    /**
     * Keeps the list reference passed to the constructor.
     */
    private List<LiuLangJilvDataBean.DataBean> stringList;


    public LiuLangJilvListAdapter(int layoutResId, @Nullable List<LiuLangJilvDataBean.DataBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiuLangJilvDataBean.DataBean item) {
        // Both values are concatenated with an empty string, so null shows as the text null. Any
        // other exception is dropped silently.
        try {
            helper.setText(R.id.tv_name_ll,  item.getUserName() + "");
            helper.setText(R.id.tv_phone_ll,  item.getUserPhone() + "");
        } catch (Exception e) {

        }
    }
}
