package com.cydanix.pust.mode.cameralibrary.listener;

/**
 * A button of the camera view was tapped.
 */
public interface ClickListener {
    void onClick();
}
