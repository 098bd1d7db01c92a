package com.cydanix.pust.mode.cameralibrary.listener;

/**
 * Camera problems reported by the camera view.
 */
public interface ErrorListener {
    /** The camera could not be used. */
    void onError();

    /** Recording was refused the microphone. */
    void AudioPermissionError();
}
