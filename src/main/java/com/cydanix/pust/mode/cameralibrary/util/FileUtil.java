package com.cydanix.pust.mode.cameralibrary.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.cydanix.pust.App;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where the camera pictures and the downloaded theme package are written: under the app's
 * external files folder, or its internal files folder when there is no external storage.
 */
public class FileUtil {

    /**
     * Writes bitmap as JPEG to <base>/<dir>/picture_<millis>.jpg and returns the path, or "" when
     * writing failed.
     */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        File folder = new File(baseDir(), dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return "";
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Folder for downloaded theme packages (created when missing); returns its path.
     */
    public static String initAppThemeDownloadFolder() {
        File folder = new File(baseDir(), "theme");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    private static File baseDir() {
        Context context = App.instance;
        File external = context.getExternalFilesDir(null);
        return external != null ? external : context.getFilesDir();
    }
}
