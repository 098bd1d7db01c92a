/*
 * Wraps the PictureSelector builder to open the gallery or camera for images only, and reads the
 * chosen file back in onActivityResult. Most launchers use request code 188. The two openCamera
 * overloads without a crop flag use 909, and openPictureCamera(Activity, int) uses the caller's
 * code. getResult and getListResult accept only 188 and getCameraResult only 909, so each launcher
 * must be paired with the reader for its code. Every launcher turns compression on, and the
 * single-path readers return the compressed path of the first item.
 */
package com.cydanix.pust.mode.Util;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import java.util.List;

public class PictureSelectorTool {
    /**
     *  相册 相机 的多选
     * @param activity
     */
    public static void initMultiConfig(final Activity activity,int num) {
        // num caps the multi-select gallery, which also shows a camera button. Results come back
        // under 188, so getListResult reads all picks while getResult reads only the first.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(num)
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true) // 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片
                .circleDimmedLayer(false)// 是否圆形裁剪
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     *  打开照相
     */
    public static void openCamera(final Activity activity, Boolean enableCrop) {
        // enableCrop turns on cropping and the circular crop overlay together. Results arrive under
        // 188, not 909.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(enableCrop)// 是否裁剪
                .withAspectRatio(1, 1)
                .compress(true)
                .circleDimmedLayer(enableCrop)// 是否圆形裁剪
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * 打开相机，结果码为 909
     * @param activity
     */
    public static void openCamera(final Activity activity) {
        // Request code 909 pairs this launcher with getCameraResult; getResult and getListResult
        // ignore it. Cropping is not switched on here.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .withAspectRatio(1, 1)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(909);
    }

    public static void openCamera(final Fragment fragment) {
        // Same options and code 909 as the Activity overload, but the picker is started through
        // the Fragment.
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())
                .withAspectRatio(1, 1)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(909);
    }


    /**
     * 相册的单选
     */
    public static void openPicture(Activity activity, Boolean enableCrop) {
        //相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)// 是否显示拍照按钮
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .enableCrop(enableCrop)// 是否裁剪
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1
                .compress(true)// 是否压缩
                .isGif(false)// 是否显示gif图片
                .circleDimmedLayer(enableCrop)// 是否圆形裁剪
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }

    /**
     * 相册的多选
     */
    public static void openPicture(Activity activity, int num, List<LocalMedia> mSelectList) {
        //相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)// 是否显示拍照按钮
                .maxSelectNum(num)// 最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .isGif(false)// 是否显示gif图片
                .selectionMedia(mSelectList)// 是否传入已选图片
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }
    //相册单选，显示拍照按钮
    public static void openPictureCamera(Activity activity) {
        //相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)// 是否显示拍照按钮
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .isGif(false)// 是否显示gif图片

                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }

    /**
     * The caller's code replaces 188. getResult and getListResult match only 188, and
     * getCameraResult only 909, so any other code needs its own reading of the returned Intent.
     */
    public static void openPictureCamera(Activity activity,int code) {
        //相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)// 是否显示拍照按钮
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .isGif(false)// 是否显示gif图片

                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(code);
    }

    /**
     * 拿到选择图片的地址
     *
     * @return
     */
    @Nullable
    public static String getResult(int resultCode, int requestCode, Intent data) {
        // Any other result or request code gives an empty string, not null. list.get(0) expects at
        // least one selected item. Only the compressed path is returned, though both the
        // compressed and original paths are logged.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = list.get(0);
            String fileUrl = localMedia.getCompressPath();
            Logger.e(localMedia.getCompressPath()+"_________");
            Logger.e(localMedia.getPath()+"_________");
            return fileUrl;
        }

        return "";
    }
    @Nullable
    public static String getCameraResult(int resultCode, int requestCode, Intent data) {
        // Counterpart of getResult for the 909 camera launchers: it returns the first item's
        // compressed path, or an empty string otherwise.
        if (resultCode == Activity.RESULT_OK && requestCode == 909) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = list.get(0);
            String fileUrl = localMedia.getCompressPath();
            return fileUrl;
        }

        return "";
    }

    /**
     * 拿到图片的列表
     *
     * @param resultCode
     * @param requestCode
     * @param data
     * @return
     */
    @Nullable
    public static List<LocalMedia> getListResult(int resultCode, int requestCode, Intent data) {
        // Returns null, not an empty list, when the result is not RESULT_OK or the code is not
        // 188, so callers must check before iterating.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            return PictureSelector.obtainMultipleResult(data);
        }
        return null;
    }


}
