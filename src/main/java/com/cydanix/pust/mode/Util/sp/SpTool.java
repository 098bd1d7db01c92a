package com.cydanix.pust.mode.Util.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydanix.pust.App;

/**
 * The app's key/value store: one private preferences file reached through App.instance.
 * Booleans are kept as booleans; every other value is kept as its text, so getString reads back
 * numbers too. A missing key reads as "" or false.
 */
public class SpTool {

    private static final String FILE_NAME = "sp_config";

    /** Key of the login password (plain text; it is encrypted only when a login request is built). */
    private static final String KEY_PASSWORD = "password";
    /** Key of the SMS code used for the code login. */
    private static final String KEY_PASSWORD_CODE = "password_code";

    private static SharedPreferences sp() {
        return App.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A Boolean is stored as a boolean, null removes the key, anything else is stored as
     * String.valueOf(value).
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * Returns "" when the key is missing. A stored boolean comes back as "true"/"false".
     */
    public static String getString(String key) {
        Object value = sp().getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Returns false when the key is missing.
     */
    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        Object value = sp().getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return defValue;
    }

    public static void putPwd(String pwd) {
        put(KEY_PASSWORD, pwd);
    }

    public static void putPwdNew(String code) {
        put(KEY_PASSWORD_CODE, code);
    }

    /**
     * Removes every stored key (the stored user JSON of SpUser included).
     */
    public static void clear() {
        sp().edit().clear().apply();
    }
}
