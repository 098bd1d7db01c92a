/*
 * Serves a grid of fixed 80 dp square image cells. Cells that fall within the list show the photo
 * at that path through Glide. The cell just past the list shows the add-picture icon. getCount
 * caps the total at MainConstant.MAX_SELECT_PIC_NUM.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cydanix.pust.R;
import com.cydanix.pust.activity2.ChoicePhoto.MainConstant;

import java.util.List;

/**
 * The chosen photos of a form, followed by an "add photo" tile while fewer than
 * MainConstant.MAX_SELECT_PIC_NUM are chosen.
 */
public class GridViewAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mList;

    public GridViewAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives a single cell, the add tile.
        int count = mList == null ? 1 : mList.size() + 1;
        // With N = MAX_SELECT_PIC_NUM, N − 1 photos give N cells with the add tile last. N photos
        // also give N cells, all of them photos, so the add tile drops out.
        return Math.min(count, MainConstant.MAX_SELECT_PIC_NUM);
    }

    @Override
    public Object getItem(int position) {
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is an ImageView.
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        // 80 dp in pixels, for example 160 px at a density of 2.
        int size = (int) (80 * mContext.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new AbsListView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Any position past the list's end is the add tile.
        if (mList != null && position < mList.size()) {
            Glide.with(mContext).load(mList.get(position)).into(image);
        } else {
            image.setImageResource(R.mipmap.icon_addpic);
        }
        return image;
    }
}
