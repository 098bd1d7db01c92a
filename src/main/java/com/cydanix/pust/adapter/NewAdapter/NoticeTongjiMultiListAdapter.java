package com.cydanix.pust.adapter.NewAdapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.mode.bean.NewDateBean.NoticeListDataBean;

import java.util.List;

/**
 * 公告统计
 */

public class NoticeTongjiMultiListAdapter extends BaseMultiItemQuickAdapter<NoticeListDataBean.DataBean, BaseViewHolder> {

    private ImageView im_notices_image;
    private ImageView im_notices_image1;
    private ImageView im_notices_image2;

    /**
     * Same four layouts as the other notice lists. Instead of a status, each row shows its read
     * and unread counts.
     */
    public NoticeTongjiMultiListAdapter(@Nullable List<NoticeListDataBean.DataBean> data) {
        super(data);
        addItemType(0, R.layout.item_notices_layout0);//布局id不同
        addItemType(1, R.layout.item_notices_layout1_left);
        addItemType(2, R.layout.item_notices_layout2_right);
        addItemType(3, R.layout.item_notices_layout3);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListDataBean.DataBean item) {

        helper.setText(R.id.tv_notices_titles1, "" + item.getNoticeTitle());
        try{
            // The publish time is expected as a date and a time separated by whitespace. The
            // date's dashes become dots, so "yyyy-MM-dd HH:mm" shows as "yyyy.MM.dd-HH:mm".
            String[] split = item.getPublicTime().split("\\s+");
            String s = split[0].replace("-", ".") + "-" + split[1];
            helper.setText(R.id.tv_notices_time,  s);
        } catch (Exception e ){
            // With no time part, or a null publish time, the raw value is shown instead. A null
            // shows as "null".
            helper.setText(R.id.tv_notices_time, "" + item.getPublicTime());
        }

        // Only the label text is coloured. The count is appended after the font tag and keeps the
        // view's own colour.
        String s = "<font color='#ff6666'>未读：</font>" + item.getUnread();
        String c = "<font color='#40782f'>已读：</font>" + item.getHaveRead();

        // The read count goes in tv_notices_type and the unread count in tv_notices_type2.
        TextView viewById = helper.getView(R.id.tv_notices_type);
        viewById.setVisibility(View.VISIBLE);
        viewById.setText(Html.fromHtml(c));

        TextView viewById1 = helper.getView(R.id.tv_notices_type2);
        viewById1.setVisibility(View.VISIBLE);
        viewById1.setText(Html.fromHtml(s));

        switch (helper.getItemViewType()) {
            case 0:
            case 1:
            case 2:
                im_notices_image = helper.getView(R.id.im_notices_image);
                GlideUtil.setImageUrl_yuanjiao(mContext, item.getNoticePicCover(), im_notices_image);
                break;

            case 3:
                try {
                    // Cover URLs are comma-separated. Fewer than three parts throws on the missing
                    // index and is only logged.
                    im_notices_image = helper.getView(R.id.im_notices_image);
                    im_notices_image1 = helper.getView(R.id.im_notices_image1);
                    im_notices_image2 = helper.getView(R.id.im_notices_image2);
                    String[] strings = item.getNoticePicCover().split("\\,");
                    GlideUtil.setImageUrl_yuanjiao(mContext, strings[0], im_notices_image);
                    GlideUtil.setImageUrl_yuanjiao(mContext, strings[1], im_notices_image1);
                    GlideUtil.setImageUrl_yuanjiao(mContext, strings[2], im_notices_image2);
                } catch (Exception e) {
                    Log.e(TAG, "convert: 切割字符串错误");
                }

                break;

            default:
                break;
        }

    }

    /**
     * @param heart 要处理的文本
     * @param drawable 图片
     * @param tv  TextView
     */
    private void setTextStyle(String heart, Drawable drawable, TextView tv) {
        SpannableString spanText = new SpannableString("   " + heart);
        if (drawable != null) {
            ImageSpan imgSpan = new ImageSpan(drawable);
            spanText.setSpan(imgSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spanText.setSpan("", 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        tv.setText(spanText);
    }
}
