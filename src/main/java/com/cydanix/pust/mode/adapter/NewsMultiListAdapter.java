/*
 * Binds news rows in four layouts chosen by item type: 0 has no image, 1 and 2 have one cover
 * image, and 3 has three images. Each layout shows the publish date, the pinned tag, view and like
 * counts, the title and an original-or-reprint source badge. The reprint source name is cut short
 * when the pinned tag is visible. The view fields are shared by all rows and are reassigned on
 * each bind, so they only point at the row currently being bound. Most of the binding sits inside
 * one try block, so a failing row is logged and left partly filled.
 */
package com.cydanix.pust.mode.adapter;

import android.graphics.drawable.Drawable;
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
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.bean.PublicListBean;
import com.cydanix.pust.view.widget.MixtureTextView;

import java.util.List;

/**
 * Each DataBean supplies its own item type, and the base adapter uses it to pick one of the
 * layouts registered in the constructor.
 */
public class NewsMultiListAdapter extends BaseMultiItemQuickAdapter<PublicListBean.DataBean, BaseViewHolder> {
    /**
     * These hold the views of the row being bound in convert; their values from a previous row are
     * not meaningful.
     */
    private TextView tv_tag,tv_news_titles1;
    private ImageView im_news_image,im_news_image1,im_news_image2,image_tag;
    private  MixtureTextView mixtureTextView;


    public NewsMultiListAdapter(List<PublicListBean.DataBean> data) {
        super(data);
        // Types 1 and 2 use different layouts but are bound by the same code in convert.
        addItemType(0, R.layout.item_news_layout0);//普通
        addItemType(1, R.layout.item_news_layout1);//一张
        addItemType(2, R.layout.item_news_layout2);//一张带图
        addItemType(3, R.layout.item_news_layout3);//多张
    }


    @Override
    protected void convert(BaseViewHolder helper, final PublicListBean.DataBean item) {

        //发布时间
        try {
            // Keeps the part before the first whitespace and turns dashes into dots; for example
            // "Y-M-D hh:mm" becomes "Y.M.D". An empty time skips setText entirely.
            if (item.getPublicTime().length()!=0)
                helper.setText(R.id.tv_news_time, item.getPublicTime().split("\\s+")[0].replace("-", "."));
        } catch (Exception e) {
            // If reading or splitting the time throws, for example on a null time, the raw value
            // is shown instead.
            helper.setText(R.id.tv_news_time, item.getPublicTime());//文本切割出问题时显示原文
        }
        // Any exception stops binding this row at that point and is logged. The source badges are
        // cleared first, so they are not left over from another row.
        try {
            helper.setText(R.id.tv_tag, "");
            helper.getView(R.id.tv_news_zz).setVisibility(View.GONE);
            ((ImageView) helper.getView(R.id.image_tag)).setImageDrawable(null);
            // The view type here is the item type registered in the constructor, so each branch
            // only looks up ids that exist in that type's layout.
            switch (helper.getItemViewType()) {
                case 0: //没有图片
                    tv_tag = helper.getView(R.id.tv_tag);
                    image_tag = helper.getView(R.id.image_tag);
                    tv_news_titles1 = helper.getView(R.id.tv_news_titles1);
                    helper.getView(R.id.tv_news_type);//文章类型 0-普通文章 1-普通文章（置顶）


                        // The pinned tag is shown for "1" and hidden for "0". Any other value
                        // leaves it as it was, which matters for recycled rows.
                        switch (item.getIsTop()) {
                            case "1":
                                helper.getView(R.id.tv_news_type).setVisibility(View.VISIBLE);
                                break;
                            case "0":
                                helper.getView(R.id.tv_news_type).setVisibility(View.GONE);
                                break;
                        }

                    helper.setText(R.id.tv_news_see, item.getNumReds());//浏览数量
                    helper.setText(R.id.tv_news_zan, item.getNumZan());//点赞数量

                    tv_news_titles1.setText(item.getTitle());

                    // This must run after the pinned switch, because the reprint branch reads the
                    // pinned tag's visibility to decide on truncation. Values other than "0" and
                    // "1" leave the badges cleared.
                    switch (item.getResource()) {
                        case "0"://0-原创 1-转载
                            image_tag.setImageResource(R.mipmap.original);
                            helper.getView(R.id.tv_news_zz).setVisibility(View.GONE);
                            tv_tag.setText("原创");
                            break;
                        case "1"://0-原创 1-转载
                            image_tag.setImageResource(R.mipmap.reprint);
                            helper.getView(R.id.tv_news_zz).setVisibility(View.VISIBLE);//转载数据
                            if (helper.getView(R.id.tv_news_type).getVisibility() == View.VISIBLE) {//置顶的话网站长度要缩短
                                // When the row is pinned, names longer than 4 characters keep the
                                // first 4 plus "...", so "ABCDEF" becomes "ABCD...". Unpinned rows
                                // show the full name.
                                if (item.getResourceName().length() > 4) {
                                    helper.setText(R.id.tv_news_zz, item.getResourceName().substring(0, 4) + "...");

                                } else {
                                    helper.setText(R.id.tv_news_zz, "" + item.getResourceName());
                                }
                            } else {//反之不用
                                helper.setText(R.id.tv_news_zz, "" + item.getResourceName());
                            }

                            tv_tag.setText("转载");
                            break;
                    }

                    break;
                case 1: //1张图片
                case 2: //1张图片
                    // The title in these layouts is a MixtureTextView rather than a plain
                    // TextView, so it is looked up into its own field.
                    tv_tag = helper.getView(R.id.tv_tag);
                    im_news_image = helper.getView(R.id.im_news_image);
                    image_tag = helper.getView(R.id.image_tag);
                    mixtureTextView = helper.getView(R.id.tv_news_titles1);
                    helper.getView(R.id.tv_news_type);//文章类型 0-普通文章 1-普通文章（置顶）


                    switch (item.getIsTop()) {
                        case "1":
                            helper.getView(R.id.tv_news_type).setVisibility(View.VISIBLE);
                            break;
                        case "0":
                            helper.getView(R.id.tv_news_type).setVisibility(View.GONE);
                            break;
                    }

                    helper.setText(R.id.tv_news_see, item.getNumReds());//浏览数量
                    helper.setText(R.id.tv_news_zan, item.getNumZan());//点赞数量

                    mixtureTextView.setText(item.getTitle());

                    // Only the single picCover value is loaded into the cover, with 10-unit
                    // rounded corners applied by the shared image loader.
                    ImageLoaderUtil.getInstance().round_10(mContext,item.getPicCover(),im_news_image);
                    switch (item.getResource()) {
                        case "0"://0-原创 1-转载
                            image_tag.setImageResource(R.mipmap.original);
                            helper.getView(R.id.tv_news_zz).setVisibility(View.GONE);
                            tv_tag.setText("原创");
                            break;
                        case "1"://0-原创 1-转载
                            image_tag.setImageResource(R.mipmap.reprint);
                            helper.getView(R.id.tv_news_zz).setVisibility(View.VISIBLE);//转载数据
                            if (helper.getView(R.id.tv_news_type).getVisibility() == View.VISIBLE) {//置顶的话网站长度要缩短
                                if (item.getResourceName().length() > 4) {
                                    helper.setText(R.id.tv_news_zz, item.getResourceName().substring(0, 4) + "...");

                                } else {
                                    helper.setText(R.id.tv_news_zz, "" + item.getResourceName());
                                }
                            } else {//反之不用
                                helper.setText(R.id.tv_news_zz, "" + item.getResourceName());
                            }

                            tv_tag.setText("转载");
                            break;
                    }

                    break;
                case 3: //多张图片

                    tv_tag = helper.getView(R.id.tv_tag);
                    im_news_image = helper.getView(R.id.im_news_image);
                    im_news_image1 = helper.getView(R.id.im_news_image1);
                    im_news_image2 = helper.getView(R.id.im_news_image2);
                    image_tag = helper.getView(R.id.image_tag);
                    tv_news_titles1 = helper.getView(R.id.tv_news_titles1);
                    helper.getView(R.id.tv_news_type);//文章类型 0-普通文章 1-普通文章（置顶）

                    switch (item.getIsTop()) {
                        case "1":
                            helper.getView(R.id.tv_news_type).setVisibility(View.VISIBLE);
                            break;
                        case "0":
                            helper.getView(R.id.tv_news_type).setVisibility(View.GONE);
                            break;
                    }

                    helper.setText(R.id.tv_news_see, item.getNumReds());//浏览数量
                    helper.setText(R.id.tv_news_zan, item.getNumZan());//点赞数量

                    tv_news_titles1.setText(item.getTitle());

                    // The three images are cleared before loading, so when picCover has too few
                    // parts a recycled row shows empty slots instead of the previous article's
                    // pictures.
                    Glide.with(mContext).clear(im_news_image);
                    Glide.with(mContext).clear(im_news_image1);
                    Glide.with(mContext).clear(im_news_image2);
                    try {
                        // picCover holds ';'-separated addresses, e.g. "a;b;c". With fewer than
                        // three parts, the images before the missing one are loaded, the rest stay
                        // empty, and the error is only logged.
                        String[] split = item.getPicCover().split("\\;");
                        ImageLoaderUtil.getInstance().round_10(mContext,split[0],im_news_image);
                        ImageLoaderUtil.getInstance().round_10(mContext,split[1],im_news_image1);
                        ImageLoaderUtil.getInstance().round_10(mContext,split[2],im_news_image2);
                    } catch (Exception e) {
                        Log.e(TAG, "convert: 切割字符串错误");
                    }

                    switch (item.getResource()) {
                        case "0"://0-原创 1-转载
                            image_tag.setImageResource(R.mipmap.original);
                            helper.getView(R.id.tv_news_zz).setVisibility(View.GONE);
                            tv_tag.setText("原创");
                            break;
                        case "1"://0-原创 1-转载
                            image_tag.setImageResource(R.mipmap.reprint);
                            helper.getView(R.id.tv_news_zz).setVisibility(View.VISIBLE);//转载数据
                            if (helper.getView(R.id.tv_news_type).getVisibility() == View.VISIBLE) {//置顶的话网站长度要缩短
                                if (item.getResourceName().length() > 4) {
                                    helper.setText(R.id.tv_news_zz, item.getResourceName().substring(0, 4) + "...");

                                } else {
                                    helper.setText(R.id.tv_news_zz, "" + item.getResourceName());
                                }
                            } else {//反之不用
                                helper.setText(R.id.tv_news_zz, "" + item.getResourceName());
                            }

                            tv_tag.setText("转载");
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any failure after the badges are reset, such as a null isTop or resource in a
            // switch, is logged, and the rest of the row stays unbound.
            Log.e(TAG, "convert: ", e);
        }
    }
    /**
     * 文字开始前面添加图片
     *
     * @param title     标题
     * @param drawable  图片
     * @param textView  添加图片的textview
     */
    private void setTextStyle(String title, Drawable drawable, TextView textView) {
        // The three leading spaces reserve room: the image span covers only the first character,
        // and the other two spaces leave a gap before the title.
        SpannableString spannableString = new SpannableString("   " + title);
        /**
         * first : 要显示的图片
         * second : 开始位置
         * third : 结束位置
         * four : Spannable 标志
         */
        if (drawable != null) {
            spannableString.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan("", 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }


}
