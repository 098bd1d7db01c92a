/*
 * Binds one message-category row per NoTopVOListBean into item_fragment_message: the type icon,
 * type name, title, a top tag, a short publish time and an unread badge. convert runs each time a
 * recycled holder is bound, so every view is set on every path, including an empty time string
 * when publicTime is missing.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.bean.NewDateBean.MsgListBean;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.Calendar;
import java.util.List;

public class MessageListPageAdapter extends BaseQuickAdapter<MsgListBean.DataBean.NoTopVOListBean, BaseViewHolder> {

    public MessageListPageAdapter(List<MsgListBean.DataBean.NoTopVOListBean> data) {
        super(R.layout.item_fragment_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean.DataBean.NoTopVOListBean item) {
        // CommonTool.getMipmap turns the message type id into a drawable resource.
        helper.setImageResource(R.id.iv_logo_message, CommonTool.getMipmap(item.getMessageTypeId()));//图片

        helper.setText(R.id.tv_content1_message, item.getTypeName());

        helper.setText(R.id.tv_content2_message, item.getAndroidTitle());

        // setGone shows the tag only when isTop is exactly "1" and hides it otherwise.
        helper.setGone(R.id.tagIv, item.getIsTop().equals("1"));
        String publicTime = item.getPublicTime();
        if (!TextUtils.isEmpty(publicTime)) {

            // publicTime is split on whitespace into a date part and a time part: s1[0] is the
            // date and s1[1] is the time.
            String[] s1 = publicTime.split("\\s+");

            String s = PickUtil.YYYYMMDD();

            if (s.equals(s1[0])) {//是同一天
                //返回日期 时：分

                String[] ss_yymm = s1[1].split(":");
                // On the same day only hours and minutes are kept, so "HH:mm:ss" becomes "HH:mm".
                helper.setText(R.id.tv_content3_message, ss_yymm[0] + ":" + ss_yymm[1]);
            } else {

                String dm = s1[0];//20-11-08

                String[] dm_s = dm.split("-");
                //是不是同年
                if (PickUtil.YYYY().equals(dm_s[0])) {
                    String yy = dm_s[0];
                    String mm = dm_s[1];
                    String dd = dm_s[2];

                    String mm_bb = mm;

                    // Calendar.MONTH counts from zero, hence the +1. The value is then padded to
                    // two digits, so month 3 becomes "03" and can equal a two-digit month string.
                    int i_mm = Calendar.getInstance().get(Calendar.MONTH) + 1;

                    String s_im;

                    if (i_mm < 10) {
                        s_im = "0" + i_mm;
                    } else {
                        s_im = String.valueOf(i_mm);
                    }

                    // The same month shows "MM-dd". Another month of the same year shows all three
                    // parts.
                    if (mm_bb.equals(s_im)) {
                        //返回月-日
                        helper.setText(R.id.tv_content3_message, mm_bb + "-" + dd);
                    } else {
                        //返回年-月-日
                        helper.setText(R.id.tv_content3_message, yy + "-" + mm + "-" + dd);
                    }
                } else {
                    // Other years show the date part unchanged.
                    helper.setText(R.id.tv_content3_message, s1[0]);
                }
            }
        } else {
            helper.setText(R.id.tv_content3_message, "");
        }


        // The badge is hidden only when the count is exactly "0".
        helper.setGone(R.id.tv_content4_message, !item.getUnreadNumber().equals("0"));

        // Any count longer than two characters shows "99+": "100" becomes "99+" while "99" stays
        // as it is.
        helper.setText(R.id.tv_content4_message, item.getUnreadNumber().length() > 2 ? "99+" : item.getUnreadNumber());
    }


}
