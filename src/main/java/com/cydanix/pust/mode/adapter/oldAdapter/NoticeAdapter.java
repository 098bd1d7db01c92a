/*
 * Binds notices of four item types, where each NoticeMode's type picks a layout: 0 has no image, 1
 * and 2 have one cover image, and 3 has three. Every row shows a title and a time, then a
 * read-status area chosen by mIsMore and the notice state. Cover images are loaded rounded through
 * ImageLoaderUtil. Each image is then sized to a square three tenths of the screen width.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.App;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.DateUtils;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.bean.NoticeMode;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

public class NoticeAdapter extends BaseMultiItemQuickAdapter<NoticeMode, BaseViewHolder> {

    private boolean mIsShowReadNum;//是否显示已读等数量

    /**
     * When true, each row shows its own read or unread state. When false, a row shows read and
     * unread counts or an unpublished label. The two-argument constructor leaves it false.
     */
    private boolean mIsMore;

    public NoticeAdapter(List<NoticeMode> data, boolean isShowReadNum, boolean isMore) {
        super(data);
        addItemType(0, R.layout.item_notices_layout0);
        addItemType(1, R.layout.item_notices_layout1_left);
        addItemType(2, R.layout.item_notices_layout2_right);
        addItemType(3, R.layout.item_notices_layout3);

        mIsShowReadNum = isShowReadNum;
        mIsMore = isMore;
    }

    public NoticeAdapter(List<NoticeMode> data, boolean isShowReadNum) {
        // Registers the same four layouts as the three-argument constructor.
        super(data);
        addItemType(0, R.layout.item_notices_layout0);
        addItemType(1, R.layout.item_notices_layout1_left);
        addItemType(2, R.layout.item_notices_layout2_right);
        addItemType(3, R.layout.item_notices_layout3);

        mIsShowReadNum = isShowReadNum;
    }


    @Override
    protected void convert(BaseViewHolder helper, NoticeMode item) {

        helper.setText(R.id.titleTv, item.getNoticeTitle());
        // The time comes from updateTime when it is set, otherwise from publicTime.
        helper.setText(R.id.timeTv, DateUtils.getImDate(TextUtils.isEmpty(item.getUpdateTime()) ? item.getPublicTime() : item.getUpdateTime()));

        if (mIsMore) {
            helper.setGone(R.id.readNumTv, true);
            helper.setGone(R.id.unReadNumTv, false);
            // readState "1" shows "已读" in green. Any other value shows "未读" in red.
            if (item.getReadState().equals("1")) {
                helper.setText(R.id.readNumTv, "已读");
                helper.setTextColor(R.id.readNumTv, App.instance.getResources().getColor(R.color.colro_1CAE30));
            } else {
                helper.setText(R.id.readNumTv, "未读");
                helper.setTextColor(R.id.readNumTv, App.instance.getResources().getColor(R.color.colro_FF585B));
            }
        } else {


            // noticeState "2" shows both counts. Any other state shows "定时未发布" and hides the
            // unread count.
            if (item.getNoticeState().equals("2")) {

                helper.setGone(R.id.readNumTv, true);
                helper.setGone(R.id.unReadNumTv, true);

                helper.setText(R.id.readNumTv, "已读(" + item.getHaveRead() + ")");
                helper.setTextColor(R.id.readNumTv, App.instance.getResources().getColor(R.color.color_333));
                helper.setText(R.id.unReadNumTv, "未读(" + item.getUnread() + ")");
            } else {

                helper.setGone(R.id.readNumTv, true);
                helper.setGone(R.id.unReadNumTv, false);

                helper.setText(R.id.readNumTv, "定时未发布");
                helper.setTextColor(R.id.readNumTv, App.instance.getResources().getColor(R.color.colro_FF585B));
            }


        }
        switch (helper.getItemViewType()) {
            case 0:
                break;
            case 1:
            case 2:
                ImageView image1 = (ImageView) helper.getView(R.id.image1);
                // Types 1 and 2 use the whole cover string as one image URL.
                ImageLoaderUtil.getInstance().round_10(mContext, item.getNoticePicCover(), image1);
                setWidth(image1);
                break;
            case 3:
                ImageView imageView1 = (ImageView) helper.getView(R.id.image1);
                ImageView imageView2 = (ImageView) helper.getView(R.id.image2);
                ImageView imageView3 = (ImageView) helper.getView(R.id.image3);
                // Type 3 expects noticePicCover to hold at least three comma-separated image URLs;
                // only the first three are loaded.
                String[] imgs = item.getNoticePicCover().split("\\,");
                ImageLoaderUtil.getInstance().round_10(mContext, imgs[0], imageView1);
                ImageLoaderUtil.getInstance().round_10(mContext, imgs[1], imageView2);
                ImageLoaderUtil.getInstance().round_10(mContext, imgs[2], imageView3);
                setWidth(imageView1);
                setWidth(imageView2);
                setWidth(imageView3);
                break;
        }

    }

    //设置图片的宽高
    private void setWidth(ImageView imageview) {
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // The cast requires each image's parent to be a LinearLayout.
        LinearLayout.LayoutParams image_params = (LinearLayout.LayoutParams) imageview.getLayoutParams();
        // Integer division rounds down before the multiply: a 1080-pixel screen gives 108 * 3 =
        // 324, and a 1085-pixel one also gives 324.
        image_params.height = (screenWidth / 10 * 3);
        image_params.width = (screenWidth / 10 * 3);
        imageview.setLayoutParams(image_params);
    }
}
