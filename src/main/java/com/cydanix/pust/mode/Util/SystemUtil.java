package com.cydanix.pust.mode.Util;

import android.os.Build;

/**
 * Device facts sent with the login requests.
 */
public class SystemUtil {

    /** Device (industrial design) name. */
    public static String getSystemDevice() {
        return Build.DEVICE;
    }

    /** Phone model. */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** Build fingerprint, which identifies this device's system build. */
    public static String gettSystemFINGERPRINT() {
        return Build.FINGERPRINT;
    }
}
