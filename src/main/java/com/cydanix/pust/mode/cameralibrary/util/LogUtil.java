package com.cydanix.pust.mode.cameralibrary.util;

import android.util.Log;

/**
 * Debug log with one fixed tag.
 */
public class LogUtil {

    private static final String TAG = "pust";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
