/*
 * Opens the PictureSelector gallery for images only, either for multiple selection or for a single
 * cropped picture. Both helpers allow taking a photo from the gallery, compress the result and
 * exclude GIFs. Both also return through the activity's result callback under
 * PictureConfig.CHOOSE_REQUEST, so a caller using both must tell the results apart by its own
 * state.
 */
package com.cydanix.pust.activity2.ChoicePhoto;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectorConfig {

    /**
     * 选择多张图片
     *
     * @param activity 上下文
     * @param maxTotal 最多选择的图片数量
     */
    public static void initMultiConfig(Activity activity, int maxTotal) {
        // Allows anywhere from zero up to maxTotal images in a three-column grid with 160 by 160
        // thumbnails, with no cropping.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxTotal)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .isGif(false)
                .circleDimmedLayer(false)
                .openClickSound(false)
                .previewEggs(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }
    /**
     * 单选 带裁剪
     *
     * @param activity 上下文
     */
    public static void initSingleConfig(Activity activity) {
        // Limits the choice to one image and then opens a fixed-ratio crop with a circular dimmed
        // overlay, no frame, no grid and the bottom controls hidden, while still allowing rotation
        // and scaling.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .glideOverride(130, 130)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }
}
