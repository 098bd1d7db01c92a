/*
 * Fills each image_item cell from a string: "0" shows the img_empty picture, and any other string
 * is loaded as an image.
 */
package com.cydanix.pust.mode.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ImageAdapter( List<String> data) {
        super(R.layout.image_item, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView imageView = holder.itemView.findViewById(R.id.fiv);
        // "0" marks an empty slot
        if (item.equals("0")){
            imageView.setImageResource(R.mipmap.img_empty);
        }else {
            // Loads the string into the cell's image through ImageLoaderUtil, using the adapter's
            // context.
            ImageLoaderUtil.getInstance().round_10(mContext,item, imageView);
        }
    }

}
