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

    /** Maker's brand. */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** The phone's IMEI, as far as the app may read it ("" without the permission). */
    public static String getIMEI(android.content.Context context) {
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        try {
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }
}
