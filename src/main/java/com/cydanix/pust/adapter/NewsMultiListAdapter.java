/*
 * Binds news entries to one of four row layouts, chosen by the row's view type: 0 text only, 1
 * text with a cover, 2 image display, and 3 with three images. Every branch of convert fills the
 * same parts in the same order: pin label, view and like counts, title, images where the layout
 * has them, then the original or reprint tag with its label and, for reprints, the source name.
 * Types 1 and 2 run identical code and differ only in their layout files. The view fields hold
 * only the views of the row bound last and are reassigned on each call.
 */
package com.cydanix.pust.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.bean.PublicListBean;
import com.cydanix.pust.view.MixtureTextView;

import java.util.List;

public class NewsMultiListAdapter extends BaseMultiItemQuickAdapter<PublicListBean.DataBean, BaseViewHolder> {
    private ImageView im_news_image;
    private ImageView im_news_image1;
    private ImageView im_news_image2;

    private ImageView image_tag;
    private TextView tv_tag;
    private MixtureTextView mixtureTextView;
    private TextView tv_news_titles1;

    /**
     * Each row is shown with the layout of the view type it reports, and only types 0 to 3 are
     * mapped here.
     */
    public NewsMultiListAdapter(@Nullable List<PublicListBean.DataBean> data) {
        super(data);
        addItemType(0, R.layout.item_news_layout0);
        addItemType(1, R.layout.item_news_layout1);
        addItemType(2, R.layout.item_news_layout2);
        addItemType(3, R.layout.item_news_layout3);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicListBean.DataBean item) {
        // Each case looks up only the ids its own layout contains, so a case number has to stay
        // paired with the layout registered for it in the constructor.
        switch (helper.getItemViewType()) {
            case 0:
                //纯文字显示
                tv_tag = helper.getView(R.id.tv_tag);
                image_tag = helper.getView(R.id.image_tag);
                tv_news_titles1 = helper.getView(R.id.tv_news_titles1);
                helper.getView(R.id.tv_news_type);

                // Here "1" shows the pin label tv_news_type and "0" hides it. Any other value
                // leaves the reused row's visibility unchanged, and a null value throws a
                // NullPointerException from the string switch.
                switch (item.getIsTop()) {
                    case "1":
                        helper.getView(R.id.tv_news_type).setVisibility(View.VISIBLE);
                        break;
                    case "0":
                        helper.getView(R.id.tv_news_type).setVisibility(View.GONE);
                        break;

                }
                //浏览量，点赞量
                helper.setText(R.id.tv_news_see, item.getNumReds());
                helper.setText(R.id.tv_news_zan, item.getNumZan());

                // Types 0 and 3 put the title in a plain TextView, while types 1 and 2 use a
                // MixtureTextView.
                tv_news_titles1.setText(item.getTitle());

                // Resource "0" marks an original: the original icon, the label 原创 and a hidden
                // source line. Resource "1" marks a reprint: the reprint icon, the label 转载 and
                // the visible source line tv_news_zz. Any other code changes none of these three
                // views.
                switch (item.getResource()) {
                    case "0":
                        image_tag.setImageResource(R.mipmap.original);
                        helper.getView(R.id.tv_news_zz).setVisibility(View.GONE);
                        tv_tag.setText("原创");
                        break;
                    case "1":
                        image_tag.setImageResource(R.mipmap.reprint);
                        //显示转载来源字段
                        helper.getView(R.id.tv_news_zz).setVisibility(View.VISIBLE);
                        // Concatenating with an empty string turns the source name into text, so a
                        // null name shows as the word null.
                        helper.setText(R.id.tv_news_zz, "" + item.getResourceName());
                        tv_tag.setText("转载");
                        break;
                }
                break;
            case 1:
                //图文类型
                tv_tag = helper.getView(R.id.tv_tag);
                im_news_image = helper.getView(R.id.im_news_image);
                image_tag = helper.getView(R.id.image_tag);
                // Unlike type 0, the title is taken here as a MixtureTextView, so tv_news_titles1
                // in this layout has to be one.
                mixtureTextView = helper.getView(R.id.tv_news_titles1);
                helper.getView(R.id.tv_news_type);

                switch (item.getIsTop()) {
                    case "1":
                        helper.getView(R.id.tv_news_type).setVisibility(View.VISIBLE);
                        break;
                    case "0":
                        helper.getView(R.id.tv_news_type).setVisibility(View.GONE);
                        break;

                }
                //浏览量，点赞量
                helper.setText(R.id.tv_news_see, item.getNumReds());
                helper.setText(R.id.tv_news_zan, item.getNumZan());

                mixtureTextView.setText(item.getTitle());

                //文章配图
                GlideUtil.setImageUrl_yuanjiao(mContext, item.getPicCover(), im_news_image);
                // This tag block repeats the type 0 block word for word, so a change to its rules
                // has to be made in all four cases.
                switch (item.getResource()) {
                    case "0":
                        image_tag.setImageResource(R.mipmap.original);
                        helper.getView(R.id.tv_news_zz).setVisibility(View.GONE);
                        tv_tag.setText("原创");
                        break;
                    case "1":
                        image_tag.setImageResource(R.mipmap.reprint);
                        //显示转载来源字段
                        helper.getView(R.id.tv_news_zz).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_news_zz, "" + item.getResourceName());
                        tv_tag.setText("转载");
                        break;
                }
                break;
            case 2:
                //纯图片显示
                tv_tag = helper.getView(R.id.tv_tag);
                im_news_image = helper.getView(R.id.im_news_image);
                image_tag = helper.getView(R.id.image_tag);
                mixtureTextView = helper.getView(R.id.tv_news_titles1);
                helper.getView(R.id.tv_news_type);

                switch (item.getIsTop()) {
                    case "1":
                        helper.getView(R.id.tv_news_type).setVisibility(View.VISIBLE);
                        break;
                    case "0":
                        helper.getView(R.id.tv_news_type).setVisibility(View.GONE);
                        break;

                }
                //浏览量，点赞量
                helper.setText(R.id.tv_news_see, item.getNumReds());
                helper.setText(R.id.tv_news_zan, item.getNumZan());

                mixtureTextView.setText(item.getTitle());

                //文章配图
                GlideUtil.setImageUrl_yuanjiao(mContext, item.getPicCover(), im_news_image);

                switch (item.getResource()) {
                    case "0":
                        image_tag.setImageResource(R.mipmap.original);
                        helper.getView(R.id.tv_news_zz).setVisibility(View.GONE);
                        tv_tag.setText("原创");
                        break;
                    case "1":
                        image_tag.setImageResource(R.mipmap.reprint);
                        //显示转载来源字段
                        helper.getView(R.id.tv_news_zz).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_news_zz, "" + item.getResourceName());
                        tv_tag.setText("转载");
                        break;
                }
                break;
            case 3:
                //多图片显示
                tv_tag = helper.getView(R.id.tv_tag);
                im_news_image = helper.getView(R.id.im_news_image);
                im_news_image1 = helper.getView(R.id.im_news_image1);
                im_news_image2 = helper.getView(R.id.im_news_image2);

                image_tag = helper.getView(R.id.image_tag);
                // Type 3 takes its title in a plain TextView and has three image slots,
                // im_news_image through im_news_image2.
                tv_news_titles1 = helper.getView(R.id.tv_news_titles1);
                helper.getView(R.id.tv_news_type);

                switch (item.getIsTop()) {
                    case "1":
                        helper.getView(R.id.tv_news_type).setVisibility(View.VISIBLE);
                        break;
                    case "0":
                        helper.getView(R.id.tv_news_type).setVisibility(View.GONE);
                        break;

                }
                //浏览量，点赞量
                helper.setText(R.id.tv_news_see, item.getNumReds());
                helper.setText(R.id.tv_news_zan, item.getNumZan());

                tv_news_titles1.setText(item.getTitle());

                //配图地址以分号分隔
                Glide.with(mContext).clear(im_news_image);
                // All three slots are cleared before any load, so a reused row never keeps an
                // earlier item's picture in a slot this item has no URL for.
                Glide.with(mContext).clear(im_news_image1);
                Glide.with(mContext).clear(im_news_image2);
                try {
                    // The regex \\; matches a literal semicolon. For "a.jpg;b.jpg" the array has
                    // two entries: slots 0 and 1 load, strings[2] throws
                    // ArrayIndexOutOfBoundsException, and the third slot stays cleared. A null
                    // cover throws before any load, which leaves all three slots empty, and
                    // entries after the third are ignored.
                    String[] strings = item.getPicCover().split("\\;");
                    GlideUtil.setImageUrl_yuanjiao(mContext, strings[0], im_news_image);
                    GlideUtil.setImageUrl_yuanjiao(mContext, strings[1], im_news_image1);
                    GlideUtil.setImageUrl_yuanjiao(mContext, strings[2], im_news_image2);
                } catch (Exception e) {
                    // The failure is only logged, and convert goes on to the tag block, so the
                    // rest of the row still binds.
                    Log.e(TAG, "convert: 切割字符串错误"
                    );
                }

                switch (item.getResource()) {
                    case "0":
                        image_tag.setImageResource(R.mipmap.original);
                        helper.getView(R.id.tv_news_zz).setVisibility(View.GONE);
                        tv_tag.setText("原创");
                        break;
                    case "1":
                        image_tag.setImageResource(R.mipmap.reprint);
                        //显示转载来源字段
                        helper.getView(R.id.tv_news_zz).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_news_zz, "" + item.getResourceName());
                        tv_tag.setText("转载");
                        break;
                }
                break;
        }
    }

    //设置开头图标
    private void setTextStyle(String content, Drawable drawable, TextView tv) {
        // Prefixes the content with three spaces and, when a drawable is given, lays an ImageSpan
        // over the first one, so the icon appears before the text.
        SpannableString spanText = new SpannableString("   " + content);

        if (drawable != null) {
            spanText.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spanText.setSpan("", 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spanText);
    }
}
