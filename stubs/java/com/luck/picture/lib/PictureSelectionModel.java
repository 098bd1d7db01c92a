// Stand-in for PictureSelector's PictureSelectionModel (the request options of one pick).
// Only the options the system picker/camera can honour change the request; the others are kept.
package com.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int imageSpanCount = 4;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean previewImage;
    private boolean previewVideo;
    private boolean enablePreviewAudio;
    private boolean isCamera = true;
    private boolean enableCrop;
    private boolean compress;
    private int glideOverrideWidth;
    private int glideOverrideHeight;
    private boolean isGif;
    private boolean circleDimmedLayer;
    private boolean openClickSound;
    private boolean previewEggs;
    private boolean hideBottomControls;
    private boolean freeStyleCropEnabled;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private boolean rotateEnabled = true;
    private boolean scaleEnabled = true;
    private int aspectRatioX;
    private int aspectRatioY;
    private int minimumCompressSize = 100;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int n) {
        maxSelectNum = n;
        return this;
    }

    public PictureSelectionModel minSelectNum(int n) {
        minSelectNum = n;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int n) {
        imageSpanCount = n;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean b) {
        previewImage = b;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean b) {
        previewVideo = b;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean b) {
        enablePreviewAudio = b;
        return this;
    }

    public PictureSelectionModel isCamera(boolean b) {
        isCamera = b;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean b) {
        enableCrop = b;
        return this;
    }

    public PictureSelectionModel compress(boolean b) {
        compress = b;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        glideOverrideWidth = width;
        glideOverrideHeight = height;
        return this;
    }

    public PictureSelectionModel isGif(boolean b) {
        isGif = b;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean b) {
        circleDimmedLayer = b;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean b) {
        openClickSound = b;
        return this;
    }

    public PictureSelectionModel previewEggs(boolean b) {
        previewEggs = b;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean b) {
        hideBottomControls = b;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean b) {
        freeStyleCropEnabled = b;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean b) {
        showCropFrame = b;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean b) {
        showCropGrid = b;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean b) {
        rotateEnabled = b;
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean b) {
        scaleEnabled = b;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        minimumCompressSize = kb;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        selectionMedia = media != null ? media : new ArrayList<LocalMedia>();
        return this;
    }

    /** Starts the system camera or picker; the result arrives under requestCode. */
    public void forResult(int requestCode) {
        PictureSelector.lastCompress = compress;
        PictureSelector.lastMinimumCompressSizeKb = minimumCompressSize;
        Intent intent;
        if (camera) {
            // No EXTRA_OUTPUT is given, so the camera returns only a small thumbnail in the "data"
            // extra, unlike PictureSelector, which saves the full-size photo to a file.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Always asks for images, whatever mimeType was passed, while PictureSelector also
            // lists video or audio for those types.
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The system picker cannot cap the count, so maxSelectNum only decides whether several
            // items may be picked, unlike PictureSelector, whose own gallery stops at the maximum.
            if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        selector.startForResult(intent, requestCode);
    }
}
