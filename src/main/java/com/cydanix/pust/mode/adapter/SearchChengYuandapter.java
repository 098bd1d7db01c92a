/*
 * Binds contact search results as rows with a name, an avatar, a phone number and an onboarding
 * button that is reported to the adapter as a child click.
 */
package com.cydanix.pust.mode.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.App;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.bean.NewDateBean.UserPhoneDateBean;

import java.util.List;

public class SearchChengYuandapter extends BaseQuickAdapter<UserPhoneDateBean.DataBean, BaseViewHolder> {
    public SearchChengYuandapter(List<UserPhoneDateBean.DataBean> data) {
        super(R.layout.contacts_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPhoneDateBean.DataBean item) {
        helper.addOnClickListener(R.id.addTv);
        helper.setText(R.id.addTv, "入职");
        helper.setBackgroundRes(R.id.addTv,R.drawable.btn_blue_shape5);
        // The name and its tv1 label are shown together, and only when the name is non-empty.
        if (!TextUtils.isEmpty(item.getUserName())) {
            helper.setGone(R.id.tv1, true);
            helper.setGone(R.id.names, true);
            helper.setText(R.id.names, item.getUserName());
        } else {
            helper.setGone(R.id.names, false);
            helper.setGone(R.id.tv1, false);
        }
        ImageView avatarIv = helper.getView(R.id.ivHeader);
        // With an avatar URL, ivAvatar is hidden and the image is loaded as a circle into ivHeader
        // using the application context. Otherwise ivAvatar shows and ivHeader gets the default
        // header image.
        if (!TextUtils.isEmpty(item.getUserAvatar())) {
            helper.setGone(R.id.ivAvatar, false);
            ImageLoaderUtil.loadCircleImg(App.instance, item.getUserAvatar(), avatarIv);
        } else {
            helper.setGone(R.id.ivAvatar, true);
            avatarIv.setImageResource(R.mipmap.ic_normal_header);
        }
        // The phone is prefixed with a "手机号：" label, and a null phone shows as "null".
        helper.setText(R.id.phoneTv, "手机号：" + item.getUserPhone());
    }
}
