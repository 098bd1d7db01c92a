/*
 * Shows picked pictures in a grid that ends with an add tile while fewer than selectMax pictures
 * are held. The list field is the single source of data. setList, addData and remove change it,
 * notify the RecyclerView and report the new count to the size listener. The add tile calls the
 * add-picture listener, and picture tiles load the media's compress path with rounded corners.
 * Picture tiles can also forward taps and show a delete button when isShowDel is set. Both tile
 * kinds use one layout, and onBindViewHolder decides which icon and buttons appear.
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
import com.cydanix.pust.mode.tool.CommonTool;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class CompanyGridImageAdapter extends RecyclerView.Adapter<CompanyGridImageAdapter.ViewHolder> {
    /**
     * View type for the trailing add tile; TYPE_PICTURE is used for every stored picture.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on pictures before the add tile disappears. With the default of 6, four pictures give
     * five cells, and the fifth (index 4) is the add tile. Six pictures give six cells and no add
     * tile.
     */
    private int selectMax = 6;
    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;


    /**
     * Defaults to true, so the three-argument constructor keeps delete buttons visible on picture
     * tiles.
     */
    private boolean isShowDel = true;

    public boolean isShowDel() {
        return isShowDel;
    }

    public void setShowDel(boolean showDel) {
        isShowDel = showDel;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private onRemoveListener mRemoveListener;
    private onSizeListener mSizeListener;

    private OnItemClickListener mItemClickListener;

    private boolean isAdd = false;

    public onRemoveListener getRemoveListener() {
        return mRemoveListener;
    }

    public CompanyGridImageAdapter setRemoveListener(onRemoveListener removeListener) {
        mRemoveListener = removeListener;
        return this;
    }

    public onSizeListener getSizeListener() {
        return mSizeListener;
    }

    public CompanyGridImageAdapter setSizeListener(onSizeListener sizeListener) {
        mSizeListener = sizeListener;
        return this;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Stores the given list reference itself, so later addData and remove calls change the
     * caller's list too.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
        if (mSizeListener != null){
            mSizeListener.result(list.size());
        }
    }

    /**
     * The URL is stored as the compress path, which is the field picture tiles read through
     * CommonTool.getCompressPath.
     */
    public void addData(String imgUrl){
        LocalMedia localMedia = new LocalMedia();
        localMedia.setCompressPath(imgUrl);
        list.add(localMedia);
        notifyDataSetChanged();
        if (mSizeListener != null){
            mSizeListener.result(list.size());
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return mItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    public CompanyGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, boolean add) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.isAdd = add;
    }

    public CompanyGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, boolean add,boolean isShowDel) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.isAdd = add;
        this.isShowDel = isShowDel;
    }

    /**
     * Adds one cell for the add tile only while the picture count is below selectMax.
     */
    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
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

    /**
     * Both view types inflate the same layout; onBindViewHolder swaps the image and hides or shows
     * the delete button.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
            final ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;

    }

    /**
     * The add tile always sits right after the last picture, at the index equal to the picture
     * count.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    /**
     * Removes a picture and animates the change. The order matters: data first, then the removal
     * notice, then the re-added add tile, then a rebind of the shifted rows. Afterwards the size
     * and remove listeners are told the new count and the removed index.
     */
    public void remove(int position){
                  list.remove(position);
                  notifyItemRemoved(position);
                  // A full grid shows no add tile; once a picture goes, the tile comes back at the end.
                  if (list.size() == selectMax - 1) {
                      notifyItemInserted(list.size());
                  }
                  // Rebinds rows from the removed index on, so their click handlers capture their
                  // new positions.
                  notifyItemRangeChanged(position, list.size());
                  if (mSizeListener != null){
                      mSizeListener.result(list.size());
                  }
                  if (mRemoveListener != null){
                      mRemoveListener.remove(position);
                  }
    }

    @Override

    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The add tile shows the camera icon centred and opens the picker through the add-picture
        // listener. That listener must be non-null whenever the add tile can be tapped.
        if (getItemViewType(position) == TYPE_CAMERA) {

            holder.mImg.setImageResource(R.mipmap.ic_new_take_photo);
            holder.mImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.mImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // The holder may be recycled from a picture tile, so its delete button is hidden
            // explicitly.
            holder.ll_del.setVisibility(View.GONE);

        } else {

            // Here position is below list.size(), because only the index equal to the size is the
            // add tile.
            final LocalMedia media = list.get(position);

            holder.mImg.setScaleType(ImageView.ScaleType.CENTER);

            Logger.e(CommonTool.getCompressPath(media)+"_____________________________");

            ImageLoaderUtil.getInstance().round_10(holder.itemView.getContext(), CommonTool.getCompressPath(media), holder.mImg);
            // Without an item click listener, no tap handler is attached to picture tiles.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's current position at tap time rather than the position
                        // captured at bind time.
                        int adapterPosition = holder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v, CommonTool.getCompressPath(media));
                    }
                });
            }

            // The delete button's visibility is set on every bind, because recycled holders keep
            // their old state.
            if (isShowDel){
                holder.ll_del.setVisibility(View.VISIBLE);
                holder.ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        remove(position);
                        if (mSizeListener != null){
                            mSizeListener.result(list.size());
                        }
                    }
                });
            }else {
                holder.ll_del.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the image view and the delete container of the shared grid cell layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v, String img);
    }

    public interface onRemoveListener {
        void remove(int position);
    }

    public interface onSizeListener {
        void result(int size);
    }

}
