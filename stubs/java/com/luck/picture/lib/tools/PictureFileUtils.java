// Stand-in for PictureSelector's PictureFileUtils: deletes the files the picker stand-in keeps in
// its cache folders ("picture_cache" for copied/captured images, "luban_disk_cache" for
// compressed ones).
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    public static final String PICTURE_CACHE_DIR = "picture_cache";
    public static final String COMPRESS_CACHE_DIR = "luban_disk_cache";

    /** Empties the picker's folders under the app's internal cache dir. */
    public static void deleteCacheDirFile(Context context) {
        deleteIn(context.getCacheDir());
    }

    /** Empties the picker's folders under the app's external cache dir. */
    public static void deleteExternalCacheDirFile(Context context) {
        deleteIn(context.getExternalCacheDir());
    }

    private static void deleteIn(File root) {
        if (root == null) {
            return;
        }
        deleteTree(new File(root, PICTURE_CACHE_DIR));
        deleteTree(new File(root, COMPRESS_CACHE_DIR));
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    private PictureFileUtils() {
    }
}
