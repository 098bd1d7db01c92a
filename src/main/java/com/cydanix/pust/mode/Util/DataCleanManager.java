/*
 * Measures and empties the internal cache folder and, when getExternalCacheDir() returns one, the
 * external cache folder, walking each folder tree recursively. getTotalCacheSize adds up file
 * lengths and formats the total in steps of 1024; clearAllCache removes files depth-first, so a
 * folder is emptied before it is deleted.
 */
package com.cydanix.pust.mode.Util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal cache and, when present, external
 * cache).
 */
public class DataCleanManager {

    /**
     * Total size of both cache folders as text, e.g. "0K", "512.00KB", "1.25MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += getFolderSize(external);
        }
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside both cache folders; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteDirContent(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            deleteDirContent(external);
        }
    }

    private static void deleteDirContent(File dir) {
        // A null or a plain file is ignored here, so only folder contents are deleted, never a
        // lone file passed in.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles gives null when the folder cannot be read; it is then skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Empties the subfolder first because File.delete does not remove a folder that
                // still holds files.
                deleteDirContent(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Example: 1,310,720 bytes is 1280 KB, which is 1.25 MB, so the result is "1.25MB"; 500 bytes
     * is under 1 KB and gives "0K".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Rounded half up to two places, so exactly 512 KB prints as "512.00KB".
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
