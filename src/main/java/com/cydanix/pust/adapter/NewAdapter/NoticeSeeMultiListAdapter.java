package com.cydanix.pust.adapter.NewAdapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.mode.bean.NewDateBean.NoticeSeeDataBean;

import java.util.List;

/**
 * Notice list by read state. It uses the same four layouts as the notice list, but the label shows
 * read or unread from readState.
 */
public class NoticeSeeMultiListAdapter extends BaseMultiItemQuickAdapter<NoticeSeeDataBean.DataBean, BaseViewHolder> {
    private ImageView im_notices_image2;
    private ImageView im_notices_image1;
    private ImageView im_notices_image;

    public NoticeSeeMultiListAdapter(@Nullable List<NoticeSeeDataBean.DataBean> data) {
        super(data);
        // Each bean's item type must be one of these four values. Types 0 to 2 bind a single cover
        // image, and type 3 binds up to three.
        addItemType(0, R.layout.item_notices_layout0);//布局id不同
        addItemType(1, R.layout.item_notices_layout1_left);
        addItemType(2, R.layout.item_notices_layout2_right);
        addItemType(3, R.layout.item_notices_layout3);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeSeeDataBean.DataBean item) {

        // The "" + turns a null title or time into the text "null".
        helper.setText(R.id.tv_notices_titles1, "" + item.getNoticeTitle());
        helper.setText(R.id.tv_notices_time, "" + item.getCreateTime());

        int type;
        String readState = item.getReadState();
        // A null readState throws here. Only "0" and "1" map to a label.
        switch (readState) {
            case "0":
                type = 0;
                break;

            case "1":
                type = 1;
                break;

            default:
                type = -1;
                break;
        }

        switch (type) {
            case 0:
                //未读
                helper.setText(R.id.tv_notices_type, "未读");

                TextView weidu = helper.getView(R.id.tv_notices_type);
                int color_caogao = mContext.getResources().getColor(R.color.weirenzheng_color);
                weidu.setTextColor(color_caogao);

                break;
            case 1:
                //已读
                helper.setText(R.id.tv_notices_type, "已读");

                TextView yidu = helper.getView(R.id.tv_notices_type);
                int color_weifabu = mContext.getResources().getColor(R.color.yirenzheng_color);
                yidu.setTextColor(color_weifabu);

                break;
            // Any other value leaves the label text and colour as the recycled view had them.
            default:
                //其他
                break;
        }
        switch (helper.getItemViewType()) {
            case 0:
            case 1:
            case 2:
                im_notices_image = helper.getView(R.id.im_notices_image);
                GlideUtil.setImageUrl_yuanjiao(mContext, item.getNoticePicCover(), im_notices_image);
                break;

            case 3:
                try {
                    // Cover URLs are comma-separated here, unlike the ';' used by
                    // NoticeMultiListAdapter. Fewer than three parts throws on the missing index
                    // and is only logged, after the earlier images were already requested.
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
