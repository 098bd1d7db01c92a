/*
 * Stores and reads back a text value in a named file under the app's cache directory
 * (getCacheDir), not on external storage, and also reports whether an active network exists.
 * saveToSDCard writes the whole string, replacing any earlier content. readSDFile sniffs the first
 * bytes for a byte-order mark to pick a charset and returns only the first line. Errors in either
 * method are printed, not thrown.
 */
package com.cydanix.pust.mode.Util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class SaveToSDCardUtil {
    /**
     * 判断当前是否存在网络连接
     *
     * @param context
     * @return true 网络畅通，false 该设备当前无连接
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context, or no active network, gives false; otherwise the result is
        // NetworkInfo.isAvailable().
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    public static void saveToSDCard(Context context, String fileName, String str){
        try {

            // FileOutputStream truncates an existing file. getBytes uses the platform default
            // charset, and a null str throws inside the try, leaving an empty file behind.
            File targetFile = new File(context.getCacheDir().getAbsolutePath(), fileName);
            OutputStream outStream = new FileOutputStream(targetFile);
            try {
                outStream.write(str.getBytes());
            } finally {
                outStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String readSDFile(Context context, String fileName) {
        File targetFile =
                new File(context.getCacheDir().getAbsolutePath(), fileName);
        String result = "";
        try {
            FileInputStream fin = new FileInputStream(targetFile);
            try {
            BufferedInputStream in = new BufferedInputStream(fin);
            // mark(4) lets reset() rewind after the three-byte peek, so the reader starts from the
            // file's first byte again.
            in.mark(4);
            byte[] first3bytes = new byte[3];
            // For a file shorter than three bytes the unread slots stay 0, which matches no mark
            // and falls to the UTF-8 default.
            in.read(first3bytes);//找到文档的前三个字节并自动判断文档类型
            in.reset();
            BufferedReader reader;
            if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB
                    && first3bytes[2] == (byte) 0xBF) {// utf-8
                reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            } else if (first3bytes[0] == (byte) 0xFF
                    && first3bytes[1] == (byte) 0xFE) {
                reader = new BufferedReader(
                        new InputStreamReader(in, "unicode"));
            } else if (first3bytes[0] == (byte) 0xFE
                    && first3bytes[1] == (byte) 0xFF) {
                reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_16BE));
            } else if (first3bytes[0] == (byte) 0xFF
                    && first3bytes[1] == (byte) 0xFF) {
                reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_16LE));
            } else {
                reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            // Only the first line is returned, and readLine gives null for an empty file. A
            // missing file throws FileNotFoundException, which is caught, so the result stays "".
            result = reader.readLine();
            reader.close();
            } finally {
                fin.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }


}
