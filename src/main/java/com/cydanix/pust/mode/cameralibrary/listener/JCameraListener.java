package com.cydanix.pust.mode.cameralibrary.listener;

import android.graphics.Bitmap;

/**
 * Results of the camera view.
 */
public interface JCameraListener {
    /** A photo was taken and accepted. */
    void captureSuccess(Bitmap bitmap);

    /** A video was recorded to url; firstFrame is its first picture. */
    void recordSuccess(String url, Bitmap firstFrame);
}
