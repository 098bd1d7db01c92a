/*
 * Shows a grid of picture paths, followed by an add cell while add mode is on and fewer than
 * selectMax pictures exist. setList replaces or appends paths and reports the new count to the
 * size listener. Tapping the add cell calls onAddPicClickListener, and tapping a picture passes
 * its path to the item click listener. In add mode each picture also shows a delete button that
 * calls remove, which updates the grid and then tells the size and remove listeners.
 */
package com.cydanix.pust.mode.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * Both view types use the same layout; TYPE_CAMERA marks the add cell and TYPE_PICTURE a
     * picture.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;
    /**
     * Once this many pictures are shown, the add cell is no longer counted.
     */
    private int selectMax = 6;
    private LayoutInflater mInflater;
    /**
     * Read by getItemCount and onBindViewHolder and changed by setList and remove.
     */
    private List<String> mListData = new ArrayList<>();
    /**
     * Turns on both the add cell and the delete buttons.
     */
    private boolean mIsShowAdd = true;
    private OnItemClickListener mItemClickListener;
    private onAddPicClickListener mOnAddPicClickListener;
    private Boolean isShowDel = false;

    public void setShowDel(Boolean isShowDel) {
        this.isShowDel = isShowDel;
    }

    public onRemoveListener getRemoveListener() {
        return mRemoveListener;
    }

    public GridImageAdapter setRemoveListener(onRemoveListener mRemoveListener) {
        this.mRemoveListener = mRemoveListener;
        return this;
    }

    private onRemoveListener mRemoveListener;

    public onSizeListener getSizeListener() {
        return mSizeListener;
    }

    public GridImageAdapter setSizeListener(onSizeListener mSizeListener) {
        this.mSizeListener = mSizeListener;
        return this;
    }

    private onSizeListener mSizeListener;

    /**
     * Returns the list the adapter is using, not a copy.
     */
    public List<String> getListData() {
        return mListData;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Keeps the given list itself, redraws every cell, then reports the count.
     */
    public void setList(List<String> mListData, boolean mIsShowAdd) {
        this.mIsShowAdd = mIsShowAdd;
        this.mListData = mListData;
        notifyDataSetChanged();
        if (mSizeListener != null) {
            mSizeListener.result(mListData.size());
        }
    }

    /**
     * Appends to the current list; this method does not check selectMax.
     */
    public void setList(String path, boolean mIsShowAdd) {
        this.mIsShowAdd = mIsShowAdd;
        this.mListData.add(path);
        notifyDataSetChanged();
        if (mSizeListener != null) {
            mSizeListener.result(mListData.size());
        }
    }

    @Override
    public int getItemCount() {
        // With 3 pictures, a maximum of 6 and add mode on, the count is 4: positions 0 to 2 are
        // pictures and 3 is the add cell; with 6 pictures the count is 6.
        if (mListData.size() < selectMax && mIsShowAdd) {
            return mListData.size() + 1;
        } else {
            return mListData.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    // The "add picture" cell sits right after the last picture
    private boolean isShowAddItem(int position) {
        int size = mListData.size();
        return position == size;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }

    public void remove(int position) {
        mListData.remove(position);
        notifyItemRemoved(position);
        // A full grid shows no add cell; once a picture goes, the add cell comes back at the end.
        if (mIsShowAdd && mListData.size() == selectMax - 1) {
            // With a maximum of 6, dropping from 6 to 5 pictures inserts the add cell at position
            // 5.
            notifyItemInserted(mListData.size());
        }
        // Rebinds the cells from the removed position on, so their delete handlers, which hold the
        // position from bind time, point at the right paths again; e.g. removing position 1 of 4
        // rebinds positions 1 and 2.
        notifyItemRangeChanged(position, mListData.size() - position);
        if (mSizeListener != null) {
            mSizeListener.result(mListData.size());
        }
        if (mRemoveListener != null) {
            mRemoveListener.remove(position);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        // The add cell is drawn only in add mode; otherwise the position is treated as a picture.
        if (viewType == TYPE_CAMERA && mIsShowAdd) {
            holder.mImg.setImageResource(R.mipmap.ic_new_take_photo);
            holder.mImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.mImg.setOnClickListener(v -> {
                mOnAddPicClickListener.onAddPicClick();
            });
            holder.ll_del.setVisibility(View.GONE);
        } else {
            // With an empty list there is no picture to draw.
            if (mListData == null || mListData.size() <= 0) {
                return;
            }
            final String path = mListData.get(position);
            holder.mImg.setScaleType(ImageView.ScaleType.CENTER);
            // Loads the path into the cell's image through ImageLoaderUtil.
            ImageLoaderUtil.getInstance().round_10(holder.itemView.getContext(), path, holder.mImg);
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // Reads the position when the tap happens, so it stays current after removals.
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v, path);
                });
            }
            if (mIsShowAdd) {
                holder.ll_del.setVisibility(View.VISIBLE);
                holder.ll_del.setOnClickListener(v -> {
                    // Uses the position from bind time, which the range rebind in remove keeps up
                    // to date.
                    remove(position);
                });
            } else {
                holder.ll_del.setVisibility(View.GONE);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View v, String path);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Receives the picture count after setList or remove.
     */
    public interface onSizeListener {
        void result(int size);
    }


    /**
     * Receives the removed position after the list and grid are updated.
     */
    public interface onRemoveListener {
        void remove(int position);
    }
}
