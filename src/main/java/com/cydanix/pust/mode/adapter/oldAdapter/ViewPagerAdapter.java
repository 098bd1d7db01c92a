/*
 * Pages through zoomable images, taken either from URL strings or from bitmaps depending on which
 * constructor built the adapter. Each page is inflated on demand, loaded through ImageLoaderUtil,
 * added to the pager's container and returned as its own key, and destroyItem removes that same
 * view. Tapping an image finishes the hosting activity.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.lxj.xpopup.photoview.PhotoView;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private Activity mActivity;
    private List<String> imgList;
    private List<Bitmap> bitmapList;
    /**
     * Chooses which list getCount and instantiateItem read. The string constructor leaves it false
     * and leaves bitmapList null.
     */
    private boolean isBitmap = false;

    public ViewPagerAdapter(Activity mActivity, List<String> imgList) {
        this.mActivity = mActivity;
        this.imgList = imgList;
    }

    public ViewPagerAdapter(Activity mActivity, List<Bitmap> bitmapList, boolean isBitmap) {
        this.mActivity = mActivity;
        this.bitmapList = bitmapList;
        this.isBitmap = isBitmap;
    }

    @Override
    public int getCount() {
        return (isBitmap ? bitmapList : imgList).size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getItemView(R.layout.view_pager_img);
        PhotoView iv_show_service = (PhotoView) view.findViewById(R.id.img_iv);
        // Closing the activity on tap lets any page act as a dismiss control.
        iv_show_service.setOnClickListener(v -> mActivity.finish());
        if (isBitmap)
            ImageLoaderUtil.loadImgBitmap(mActivity, bitmapList.get(position), iv_show_service);
        else
            ImageLoaderUtil.loadImg(mActivity, imgList.get(position), iv_show_service);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so the cast always matches.
        container.removeView((View) object);
    }

    private View getItemView(int layoutId) {
        // The view is inflated without a parent, and instantiateItem attaches it to the container
        // itself.
        return LayoutInflater.from(mActivity).inflate(layoutId, null, false);
    }

}
