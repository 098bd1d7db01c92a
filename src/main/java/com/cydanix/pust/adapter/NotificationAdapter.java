/*
 * Binds notification messages to list rows: title, publish time, a cover image loaded through
 * GlideUtil, and a read-state badge. Only "0" (unread, green background) and "1" (read) change the
 * badge. Calling equals on the literal keeps a null state from throwing, and any other value
 * leaves the badge text and background the reused row already had.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.bean.MessageListBean;

import java.util.List;

public class NotificationAdapter extends BaseQuickAdapter<MessageListBean.DataBean, BaseViewHolder> {

    private ImageView image_not;
    private RelativeLayout rl_blue_shape;

    public NotificationAdapter(int layoutResId, @Nullable List<MessageListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean item) {
        helper.setText(R.id.tv_not_title, item.getTitle());
        // The publish time is shown exactly as the string it arrives in, with no formatting.
        helper.setText(R.id.tv_not_date, item.getPublicTime());

        image_not = helper.getView(R.id.image_not);
        GlideUtil.setImageUrl(mContext, item.getPicCover(), image_not);

        if ("0".equals(item.getReadState())) {
            helper.setText(R.id.tv_not_read, "未读");
            helper.getView(R.id.rl_not_read).setBackgroundResource(R.drawable.btn_green_shape6);
        } else if ("1".equals(item.getReadState())) {
            helper.setText(R.id.tv_not_read, "已读");
            helper.getView(R.id.rl_not_read).setBackgroundResource(R.drawable.btn_pressed_yichang);
        }
    }
}
