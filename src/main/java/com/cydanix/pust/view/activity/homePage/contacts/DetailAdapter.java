/*
 * Multi-type list adapter for a detail screen, binding each DetailsMode row as one of three
 * layouts chosen by item type: a text row or circular image, a single rounded image, or a
 * three-column grid of images. The isDetail flag set in the constructor decides whether rows show
 * edit affordances. Image taps are forwarded to an optional ClickListener for previewing.
 */
package com.cydanix.pust.view.activity.homePage.contacts;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.adapter.ImageAdapter;
import com.cydanix.pust.mode.bean.DetailsMode;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.widget.SettingBar;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends BaseMultiItemQuickAdapter<DetailsMode, BaseViewHolder> {

    private ClickListener mListener;
    /**
     * True for read-only display, which hides the LOGO change layout and the right arrow icon.
     */
    private boolean isDetail = false;

    public DetailAdapter(List<DetailsMode> data, boolean isDetail) {
        super(data);
        this.isDetail = isDetail;
        addItemType(1, R.layout.details_item);
        addItemType(2, R.layout.details_item_img);
        addItemType(3, R.layout.details_itemlist);
    }

    public void setmListener(ClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsMode item) {
        switch (item.getItemType()) {
            case 1:
                // setGone here takes a visible flag. With no URL the SettingBar text row shows;
                // with a URL the image layout shows instead.
                helper.setGone(R.id.settingBar, TextUtils.isEmpty(item.getUrl()));
                helper.setGone(R.id.imgLayout, !TextUtils.isEmpty(item.getUrl()));
                helper.setGone(R.id.changeHeadLy, item.getLeft().contains("LOGO") && !isDetail);
                helper.addOnClickListener(R.id.tightIv);
                helper.addOnClickListener(R.id.settingBar);
                SettingBar settingBar = helper.getView(R.id.settingBar);
                ImageView tightIv = helper.getView(R.id.tightIv);
                settingBar.setLeftText(item.getLeft());
                settingBar.setRightText(item.getRight());
                // Only the 物业电话 and LOGO rows get the arrow icon, and only when not in detail
                // mode; every other row has none.
                if (item.getLeft().contains("物业电话") || item.getLeft().contains("LOGO") ) {
                    if (isDetail) {
                        settingBar.setRightIcon(null);
                    } else {
                        settingBar.setRightIcon(R.mipmap.you);
                    }
                } else {
                    settingBar.setRightIcon(null);
                }

                helper.setText(R.id.leftTv, item.getLeft());
                ImageLoaderUtil.loadCircleImg(mContext, item.getUrl(), tightIv);
                break;
            case 2:
                ImageView img = helper.getView(R.id.img);
                helper.setText(R.id.leftTv, item.getLeft());
                // The image view shows only when the row has a URL, and taps on it are ignored
                // when no listener was set.
                helper.setGone(R.id.img, !TextUtils.isEmpty(item.getUrl()));
                ImageLoaderUtil.getInstance().round_10(mContext, item.getUrl(), img);
                img.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.preView(item.getUrl());
                    }
                });
                break;
            case 3:
                RecyclerView imgList = helper.getView(R.id.imgList);
                helper.setText(R.id.leftTv, item.getLeft());
                imgList.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
                // Type 3 rows keep several image URLs in one url string, which
                // CommonTool.strToList turns into the grid's list. A new ImageAdapter is built on
                // each bind.
                ImageAdapter imageAdapter = new ImageAdapter(CommonTool.strToList(item.getUrl()));
                imageAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (mListener != null) {
                        // The listener receives a copy of the grid's list together with the tapped
                        // index.
                        mListener.preView(new ArrayList<>(imageAdapter.getData()), position);
                    }
                });
                imgList.setAdapter(imageAdapter);
                break;
        }
    }

    public interface ClickListener {
        void preView(String url);

        void preView(List<String> data, int pos);

    }
}
