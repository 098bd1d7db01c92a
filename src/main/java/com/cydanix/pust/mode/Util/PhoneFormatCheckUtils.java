package com.cydanix.pust.mode.Util;

import java.util.regex.Pattern;

/**
 * Mainland mobile number check.
 */
public class PhoneFormatCheckUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for an 11-digit mainland mobile number starting with 13-19, e.g. "13812345678".
     */
    public static boolean isPhoneLegal(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
