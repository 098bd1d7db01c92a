package com.cydanix.pust.mode.Util;

import android.text.TextUtils;

import java.io.File;

/**
 * File name and existence helpers.
 */
public class FileUtil {

    /** True when path names an existing file or folder. */
    public static boolean isExist(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }

    /**
     * Last path segment of a path or URL, e.g. "https://x/y/a.xlsx" gives "a.xlsx".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int index = path.lastIndexOf('/');
        return index < 0 ? path : path.substring(index + 1);
    }

    /**
     * File name part of a URL, without query or fragment, e.g.
     * "https://x/theme/skin.apk?v=2" gives "skin.apk".
     */
    public static String exactFileNameFromUrl(String url) {
        if (url == null) {
            return "";
        }
        String clean = url;
        int cut = clean.indexOf('?');
        if (cut >= 0) {
            clean = clean.substring(0, cut);
        }
        cut = clean.indexOf('#');
        if (cut >= 0) {
            clean = clean.substring(0, cut);
        }
        return getFileName(clean);
    }
}
