/*
 * Binds user search results to rows. Each row shows an avatar and one of two layouts, chosen by
 * whether the user has a name.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.bean.NewDateBean.UserPhoneDateBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchChengYuandapter extends BaseQuickAdapter<UserPhoneDateBean.DataBean, BaseViewHolder> {


    public SearchChengYuandapter(int layoutResId, @Nullable List<UserPhoneDateBean.DataBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, UserPhoneDateBean.DataBean item) {
        // Clicks on the add button are reported to the adapter's item-child click listener rather
        // than handled here.
        helper.addOnClickListener(R.id.bt_addcy_cyitem);
        CircleImageView imageView = helper.getView(R.id.iv_head_cyitem);
        GlideUtil.setImageUrl_head(mContext, item.getUserAvatar(), imageView);

        // Any exception while filling the texts is caught and ignored, and the row stays as far as
        // it got.
        try {
            // A null or empty name selects the no-name layout, which shows only the phone number.
            // Both layouts get an explicit visibility on each call, so a reused row never shows
            // both.
            if (item.getUserName() == null || item.getUserName().length() == 0) {
                helper.getView(R.id.rl_cyitem_noname).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_cyitem).setVisibility(View.GONE);
                helper.setText(R.id.tv_phone_cyitem1, "手机号：" + item.getUserPhone());
            } else {
                helper.getView(R.id.rl_cyitem).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_cyitem_noname).setVisibility(View.GONE);
                helper.setText(R.id.tv_name_cyitem, "" + item.getUserName());

                helper.setText(R.id.tv_phone_cyitem, "手机号：" + item.getUserPhone());
            }
        } catch (Exception e) {

        }
    }
}
