package com.cydanix.pust.view.widget;

import android.view.View;

/**
 * Click listener that drops a click coming within one second of the last accepted one, so a quick
 * double tap on a submit button sends only once.
 */
public abstract class NoDoubleListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
