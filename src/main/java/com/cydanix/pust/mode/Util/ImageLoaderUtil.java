package com.cydanix.pust.mode.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide. The source may be a URL, a local path, a Uri, a File or a Bitmap.
 */
public class ImageLoaderUtil {

    private static ImageLoaderUtil instance;

    private ImageLoaderUtil() {
    }

    public static synchronized ImageLoaderUtil getInstance() {
        if (instance == null) {
            instance = new ImageLoaderUtil();
        }
        return instance;
    }

    /** Plain load. */
    public static void loadImg(Context context, Object source, ImageView imageView) {
        Glide.with(context).load(source).into(imageView);
    }

    /** Loads an in-memory picture. */
    public static void loadImgBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.with(context).load(bitmap).into(imageView);
    }

    /** Loads the picture cropped to a circle (avatars). */
    public static void loadCircleImg(Context context, Object source, ImageView imageView) {
        Glide.with(context).load(source).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** Plain load. */
    public void display(Context context, Object source, ImageView imageView) {
        loadImg(context, source, imageView);
    }

    /** Plain load. */
    public void setImageUrl(Context context, Object source, ImageView imageView) {
        loadImg(context, source, imageView);
    }

    /** Centre-cropped with 10 dp rounded corners. */
    public void round_10(Context context, Object source, ImageView imageView) {
        int radius = (int) (context.getResources().getDisplayMetrics().density * 10 + 0.5f);
        Glide.with(context)
                .load(source)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }
}
