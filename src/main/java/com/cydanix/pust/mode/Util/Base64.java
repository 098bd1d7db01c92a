package com.cydanix.pust.mode.Util;

/**
 * Standard Base64 (RFC 4648 alphabet, '=' padding, no line breaks) used by DESUtils.
 */
public class Base64 {

    public static byte[] encode(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
