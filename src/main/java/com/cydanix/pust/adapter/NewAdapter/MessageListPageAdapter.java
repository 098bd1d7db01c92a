package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.bean.NewDateBean.MessageAppServerMsgListDataBean;

import java.util.List;

/**
 * Binds one row of the message overview: type icon, a "type:company" line, title, time label and
 * unread badge.
 */
public class MessageListPageAdapter extends BaseQuickAdapter<MessageAppServerMsgListDataBean.DataBean, BaseViewHolder> {
    private List<MessageAppServerMsgListDataBean.DataBean> mainIconList;

    /**
     * Ids equal positions, so they are not stable when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public MessageListPageAdapter(int layoutResId, @Nullable List<MessageAppServerMsgListDataBean.DataBean> data) {
        super(layoutResId, data);
        this.mainIconList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageAppServerMsgListDataBean.DataBean item) {




        ImageView view = helper.getView(R.id.iv_logo_message);
        GlideUtil.setImageUrl_yuanjiao2(mContext,item.getTypeIcon(),view);

        helper.setText(R.id.tv_content1_message,item.getTypeName()+":"+item.getCompanyName());
        helper.setText(R.id.tv_content2_message,item.getAndroidTitle() );
        try {
            // Same time formatting as the message detail list: "HH:mm" today, "MM-dd" this year,
            // the full date otherwise. A failure leaves the previous text.
            String[] date = item.getPublicTime().split("\\s+");
            if (PickUtil.YYYYMMDD().equals(date[0])) {
                //今天

                String[] time = date[1].toString().split("\\:");

                helper.setText(R.id.tv_content3_message, time[0]+":"+time[1]);


            }else {
                String[] datse = date[0].toString().split("\\-");
                if (PickUtil.YYYY().equals(datse[0])){


                    String  mon =datse[1];
                    String  day =datse[2];
                    helper.setText(R.id.tv_content3_message, mon + "-" + day);
                }else {

                    helper.setText(R.id.tv_content3_message, date[0]);

                }



            }
        } catch (Exception e) {

        }

     // A count of exactly "0" hides the badge. Any other string is shown as it is.
     if (item.getUnreadNumber().equals("0")){
         helper.getView(R.id.tv_content4_message).setVisibility(View.GONE);
     }else {
         helper.setText(R.id.tv_content4_message,item.getUnreadNumber());
         helper.getView(R.id.tv_content4_message).setVisibility(View.VISIBLE);

     }

    }

}
