/*
 * Loads remote images into ImageViews through Glide, with one static method per look. Each method
 * builds a RequestOptions with its own cache policy, scaling or rounding transform, and
 * placeholder and error drawables, then starts an asynchronous load tied to the given Context. The
 * methods share no state and can be called in any order. An exception thrown while building or
 * starting the request is only logged under the tag GlideUtil. A failure later in the download or
 * decode is not caught here; it shows the error drawable where one is set.
 */
package com.cydanix.pust.Util;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cydanix.pust.mode.Util.GlideRoundTransform;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydanix.pust.R;

//Glide加载图片工具类
public class GlideUtil {

    /**
     * General-purpose loader. ALL caches both the original download and the center-cropped result
     * on disk, so a later request for the same url and view size can skip the network. The same
     * drawable serves as both placeholder and error image.
     */
    public static void setImageUrl(Context context, String url, ImageView ImageView) {
        try {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//设置所有的缓存
                    .centerCrop()//居中裁剪
                    .placeholder(R.mipmap.stationbitmap_img) //指定占位图片或出错时加载的图片
                    .error(R.mipmap.stationbitmap_img);
            // Glide.with ties the request to the Context's lifecycle. into() cancels any earlier
            // request on this ImageView before starting, so a reused view, as in a list, ends up
            // showing only the last url.
            Glide.with(context).load(url)
                    .apply(options)
                    .into(ImageView);
        } catch (Exception e) {
            // "" + e logs only the exception's toString text, meaning its class and message, with
            // no stack trace.
            Log.e("GlideUtil", "" + e);
        }
    }

    /**
     * Only this loader uses a placeholder that differs from its error image, so a failed load
     * swaps the first image for the station bitmap. No diskCacheStrategy is set, so Glide's
     * default policy applies.
     */
    public static void setImageUrl_renzheng(Context context, String url, ImageView ImageView) {
        try {
            RequestOptions options = new RequestOptions()
                    .centerCrop()//居中裁剪
                    .placeholder(R.mipmap.icon_yirenzheng) //指定占位图片或出错时加载的图片
                    .error(R.mipmap.stationbitmap_img);
            Glide.with(context).load(url)
                    .apply(options)
                    .into(ImageView);
        } catch (Exception e) {
            Log.e("GlideUtil", "" + e);
        }
    }

    public static void setImageUrl_bg(Context context, String url, ImageView ImageView) {
        try {
            // skipMemoryCache keeps this image out of Glide's memory cache, so each call decodes
            // again from disk or network. The disk policy is left at Glide's default.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .centerCrop()//居中裁剪
                    .placeholder(R.drawable.star_splash) //指定占位图片或出错时加载的图片
                    .error(R.drawable.star_splash);
            Glide.with(context).load(url)
                    .apply(options)
                    .into(ImageView);
        } catch (Exception e) {
            Log.e("GlideUtil", "" + e);
        }

    }

    public static void setImageUrl_head(Context context, String url, ImageView ImageView) {
        try {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//设置所有的缓存
                    .centerCrop()//居中裁剪
                    .placeholder(R.mipmap.head2) //指定占位图片或出错时加载的图片
                    .error(R.mipmap.head2);
            Glide.with(context).load(url)
                    .apply(options)
                    .into(ImageView);
        } catch (Exception e) {
            Log.e("GlideUtil", "" + e);
        }

    }

    /**
     * Options here are the same as in setImageUrl_zzjg: a center-cropped image, with icon_zzjg
     * shown while loading and on failure.
     */
    public static void setImageUrl_loge(Context context, String url, ImageView ImageView) {
        try {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//设置所有的缓存
                    .centerCrop()//居中裁剪
                    .placeholder(R.mipmap.icon_zzjg) //指定占位图片或出错时加载的图片
                    .error(R.mipmap.icon_zzjg);
            Glide.with(context).load(url)
                    .apply(options)
                    .into(ImageView);
        } catch (Exception e) {
            Log.e("GlideUtil", "" + e);
        }

    }

    public static void setImageUrl_zzjg(Context context, String url, ImageView ImageView) {
        try {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//设置所有的缓存
                    .centerCrop()//居中裁剪
                    .placeholder(R.mipmap.icon_zzjg) //指定占位图片或出错时加载的图片
                    .error(R.mipmap.icon_zzjg);
            Glide.with(context).load(url)
                    .apply(options)
                    .into(ImageView);
        } catch (Exception e) {
            Log.e("GlideUtil", "" + e);
        }

    }

    /**
     * transform() is the only scaling step here, so unlike setImageUrl the image is not
     * center-cropped before rounding. setImageUrl_yuanjiao2 passes 30 with the same drawables, and
     * setImageUrl_yuan passes 50 with icon_zzjg.
     */
    public static void setImageUrl_yuanjiao(Context context, String url, ImageView ImageView) {
        try {
            // 圆角图片的设置
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//设置所有的缓存
                    .transform(new GlideRoundTransform(context, 10))
                    .placeholder(R.mipmap.stationbitmap_img) //指定占位图片或出错时加载的图片
                    .error(R.mipmap.stationbitmap_img);
            // 通过RequestOptions扩展功能
            Glide.with(context).load(url)
                    .apply(options)
                    .into(ImageView);
        } catch (Exception e) {
            Log.e("GlideUtil", "" + e);
        }

    }

    public static void setImageUrl_yuanjiao2(Context context, String url, ImageView ImageView) {
        try {
            // 圆角图片的设置
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//设置所有的缓存
                    .transform(new GlideRoundTransform(context, 30))
                    .placeholder(R.mipmap.stationbitmap_img) //指定占位图片或出错时加载的图片
                    .error(R.mipmap.stationbitmap_img);
            // 通过RequestOptions扩展功能
            Glide.with(context).load(url)
                    .apply(options)
                    .into(ImageView);
        } catch (Exception e) {
            Log.e("GlideUtil", "" + e);
        }

    }

    public static void setImageUrl_yuan(Context context, String url, ImageView ImageView) {
        try {
            // 大圆角图片的设置
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//设置所有的缓存
                    .transform(new GlideRoundTransform(context, 50))
                    .placeholder(R.mipmap.icon_zzjg) //指定占位图片或出错时加载的图片
                    .error(R.mipmap.icon_zzjg);
            // 通过RequestOptions扩展功能
            Glide.with(context).load(url)
                    .apply(options)
                    .into(ImageView);
        } catch (Exception e) {
            Log.e("GlideUtil", "" + e);
        }

    }

    /**
     * No crop or transform is requested, so Glide picks the scaling from the ImageView's own
     * scaleType.
     */
    public static void setImageUrl1(Context context, String url, ImageView ImageView) {
        try {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//设置所有的缓存
                    .placeholder(R.mipmap.stationbitmap_img) //指定占位图片或出错时加载的图片
                    .error(R.mipmap.stationbitmap_img);
            Glide.with(context).load(url)
                    .apply(options)
                    .into(ImageView);
        } catch (Exception e) {
            Log.e("GlideUtil", "" + e);
        }

    }

    /**
     * No placeholder or error drawable is set, so the view shows nothing while the image loads or
     * after the load fails.
     */
    public static void setImageUrl_gg(Context context, String url, ImageView ImageView) {
        try {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//设置所有的缓存
                    .centerCrop();
            Glide.with(context).load(url)
                    .apply(options)
                    .into(ImageView);
        } catch (Exception e) {
            Log.e("GlideUtil", "" + e);
        }

    }

}
