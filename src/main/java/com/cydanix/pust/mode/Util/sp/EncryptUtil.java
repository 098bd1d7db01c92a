package com.cydanix.pust.mode.Util.sp;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing helper; the login requests send SHA(device fingerprint) as the device id.
 */
public class EncryptUtil {

    private static EncryptUtil instance;

    private EncryptUtil() {
    }

    /**
     * The context is not needed for hashing; one shared instance serves every caller.
     */
    public static synchronized EncryptUtil getInstance(Context context) {
        if (instance == null) {
            instance = new EncryptUtil();
        }
        return instance;
    }

    /**
     * SHA-1 of the UTF-8 bytes as lowercase hex (40 characters). Null input gives "".
     */
    public String SHA(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    builder.append('0');
                }
                builder.append(hex);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
