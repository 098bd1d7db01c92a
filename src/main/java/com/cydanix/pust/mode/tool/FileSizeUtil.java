package com.cydanix.pust.mode.tool;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Human-readable size of a file or folder.
 */
public class FileSizeUtil {

    /**
     * Size of the file (or of everything inside the folder) at filePath, with the unit chosen
     * from its magnitude, e.g. "512B", "1.50KB", "2.25MB". A missing path gives "0B".
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        long size = 0;
        if (filePath != null) {
            File file = new File(filePath);
            size = file.isDirectory() ? getFolderSize(file) : file.length();
        }
        return formatFileSize(size);
    }

    private static long getFolderSize(File folder) {
        long size = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    private static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        }
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        }
        if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        }
        return df.format((double) size / 1073741824) + "GB";
    }
}
