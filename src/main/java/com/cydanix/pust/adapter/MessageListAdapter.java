/*
 * Binds push messages: content, date and time as text, a date header shown only for entries whose
 * num1 is "0", a red dot only for state "0", and a title and icon chosen by urlSign.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.PushListBean;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<PushListBean.Data.Msgs, BaseViewHolder> {
    public MessageListAdapter(int layoutResId, @Nullable List<PushListBean.Data.Msgs> data) {
        super(layoutResId, data);
    }

    private ImageView icon;

    @Override
    protected void convert(BaseViewHolder helper, PushListBean.Data.Msgs item) {
        helper.setText(R.id.tv_message_content_item, item.getContent());
        helper.setText(R.id.tv_message_data, item.getMegDate());
        helper.setText(R.id.tv_message_time, item.getMegTime());
        //显示日期
        if ("0".equals(item.getNum1())) {
            // The literal "0" is on the left of equals, so a null num1 does not throw; null, like
            // any value other than "0", hides the header. The state is checked the same way for
            // the red dot.
            helper.getView(R.id.ll_message_data).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_message_data).setVisibility(View.GONE);
        }
        //显示红色圆点
        if ("0".equals(item.getState())) {
            helper.getView(R.id.view_message_red).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.view_message_red).setVisibility(View.GONE);
        }
        //显示图标
         icon = helper.getView(R.id.image_message_icon);
        //工单消息urlSign=3:工单消息
        if ("3".equals(item.getUrlSign())) {
            // The three urlSign checks do not depend on each other, and only one can match a given
            // value. A sign other than 1, 2 or 3 sets neither title nor icon, so the row keeps
            // what it last showed.
            helper.setText(R.id.tv_order_title,"工单消息");
            icon.setImageResource(R.mipmap.order_message);
        }
        //巡检消息 urlSign=1:巡检消息
        if ("1".equals(item.getUrlSign())) {
            helper.setText(R.id.tv_order_title,"巡检消息");
            icon.setImageResource(R.mipmap.order_inspection);
        }
        //通知消息 urlSign=2
        if ("2".equals(item.getUrlSign())) {
            helper.setText(R.id.tv_order_title,"通知消息");
            icon.setImageResource(R.mipmap.order_notice);
        }
    }
}
