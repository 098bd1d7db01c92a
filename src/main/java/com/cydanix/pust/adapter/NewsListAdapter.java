/*
 * Binds each news entry of a RecyclerView list to one row: the pin label's visibility, view and
 * like counts, the title, a rounded cover image loaded through GlideUtil, and an original or
 * reprint tag icon. The base adapter calls convert once per bound row, and the three view fields
 * hold only the views of the row bound last, so nothing carries over between rows.
 */
package com.cydanix.pust.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.mode.bean.PublicListBean;
import com.cydanix.pust.view.widget.MixtureTextView;

import java.util.List;

public class NewsListAdapter extends BaseQuickAdapter<PublicListBean.DataBean, BaseViewHolder> {
    private ImageView im_news_image;
    private ImageView image_tag;
    private MixtureTextView mixtureTextView;

    public NewsListAdapter(int layoutResId, @Nullable List<PublicListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicListBean.DataBean item) {
        im_news_image = helper.getView(R.id.im_news_image);
        image_tag = helper.getView(R.id.image_tag);
        mixtureTextView = helper.getView(R.id.tv_news_titles1);
        helper.getView(R.id.tv_news_type);

        // Only "0" and "1" are handled here. Any other value leaves tv_news_type as the reused row
        // last had it, and a null value throws a NullPointerException because a string switch
        // dereferences its argument.
        switch (item.getIsTop()) {
            case "0":
                helper.getView(R.id.tv_news_type).setVisibility(View.VISIBLE);
                break;
            case "1":
                helper.getView(R.id.tv_news_type).setVisibility(View.GONE);
                break;

        }
        //浏览量，点赞量
        helper.setText(R.id.tv_news_see, item.getNumReds());
        helper.setText(R.id.tv_news_zan, item.getNumZan());

        //文章标题
        mixtureTextView.setTextColor(R.color.black1);
        // The size is in scaled pixels, so 13 follows the user's font-size setting.
        mixtureTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mixtureTextView.setText(item.getTitle());

        //文章配图
        GlideUtil.setImageUrl_yuanjiao(mContext, item.getPicCover(), im_news_image);

        //文章标签
        switch (item.getResource()) {
            // As with the pin flag, a resource code other than "0" or "1" keeps the tag image the
            // reused row already had.
            case "0":
                image_tag.setImageResource(R.mipmap.original);
                break;
            case "1":
                image_tag.setImageResource(R.mipmap.reprint);
                break;
        }
    }

    //设置开头图标
    private void setTextStyle(String content, Drawable drawable, TextView tv) {
        // Prefixes the content with three spaces and, when a drawable is given, lays an ImageSpan
        // over the first one, so the icon sits before the text without covering any of it.
        SpannableString spanText = new SpannableString("   " + content);

        if (drawable != null) {
            spanText.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spanText.setSpan("", 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spanText);
    }
}
