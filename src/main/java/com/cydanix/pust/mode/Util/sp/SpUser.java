package com.cydanix.pust.mode.Util.sp;

/**
 * Keeps the logged-in user's info JSON (as sent by the user-info request) in the SpTool store, so
 * SpTool.clear() on logout drops it too.
 */
public class SpUser {

    private static final String KEY_USER = "user_info_json";

    public static void putUser(String userJson) {
        SpTool.put(KEY_USER, userJson);
    }

    /**
     * Returns "" when no user has been stored.
     */
    public static String getUser() {
        return SpTool.getString(KEY_USER);
    }
}
