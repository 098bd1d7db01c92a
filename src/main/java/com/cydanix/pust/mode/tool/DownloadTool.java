/*
 * Downloads a URL to a file once storage permission is granted. The Retrofit download call is
 * queued, and its body is streamed to disk on a new thread. Progress goes to a DownloadListener
 * through onStart, onProgress, and then either onFinish or onFail. Network and empty-response
 * failures are reported from the Retrofit callback, while write results come from the writer
 * thread. The two public entry points run the same flow and differ only in the activity type they
 * accept.
 */
package com.cydanix.pust.mode.tool;

import android.app.Activity;
import android.os.Looper;

import com.hjq.permissions.Permission;
import com.cydanix.pust.mode.Util.XXPermissionsUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.net.RetrofitClient;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadTool {

    public interface DownloadListener {
        /**
         * 下载成功之后的文件
         *
         * @param absolutePath
         */
        void onFinish(String absolutePath);

        /**
         * 下载的进度
         *
         * @param progress
         */
        void onProgress(int progress);

        void onStart();

        void onFail();
    }

    /**
     * Same flow as downloadToActivity, for callers holding a BaseActivity.
     */
    public static void download(BaseActivity activity, String url, String destFileDir, DownloadListener downloadListener){
        XXPermissionsUtil.requestPermissions(activity, () -> {
            Call<ResponseBody> call = RetrofitClient.client().download(url);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Called for any HTTP status; for a non-success response Retrofit leaves
                    // body() null, which leads to onFail below.
                    writeResponseToDisk(destFileDir, response, downloadListener);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Reports transport errors such as no connection or a cancelled call.
                    downloadListener.onFail();
                }
            });
        },  false, Permission.Group.STORAGE);

    }


    public static void downloadToActivity(Activity activity, String url, String destFileDir, DownloadListener downloadListener) {
        XXPermissionsUtil.requestPermissions(activity, () -> {
            Call<ResponseBody> call = RetrofitClient.client().download(url);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    writeResponseToDisk(destFileDir, response, downloadListener);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    downloadListener.onFail();
                }
            });

        },  false, Permission.Group.STORAGE);
    }

    private static void writeResponseToDisk(String path, final Response<ResponseBody> response, DownloadListener downloadListener) {
        if (response != null && response.body() != null) {
            // Reading the body blocks, so the file is written on its own thread rather than on the
            // callback thread.
            new Thread() {
                @Override
                public void run() {
                    // Gives the thread a Looper so the listener can create Handlers. The looper is
                    // quit safely after writing, so loop() handles pending messages and then returns.
                    Looper.prepare();
                    // contentLength is -1 when the server sends no length.
                    writeFileFromIS(new File(path), response.body().byteStream(), response.body().contentLength(), downloadListener);
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }
            }.start();
        } else {
            downloadListener.onFail();
        }
    }

    //保存文件
    private static void writeFileFromIS(File file, InputStream is, long totalLength, DownloadListener downloadListener) {
        // Fires before any file checks, so onFail can follow it straight away.
        downloadListener.onStart();
        if (!file.exists()) {
            // mkdir creates only one directory level; if a deeper parent is missing, createNewFile
            // throws and the download ends with onFail.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdir();
            }
            try {
                // An existing file is not recreated, and the FileOutputStream below truncates it
                // before writing.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                downloadListener.onFail();
                try {
                    is.close();
                } catch (IOException ignored) {
                }
                return;
            }
        }

        OutputStream os = null;
        long currentLength = 0;

        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte data[] = new byte[sBufferSize];
            int len;
            while ((len = is.read(data, 0, sBufferSize)) != -1) {
                os.write(data, 0, len);
                currentLength += len;
                // Percentage of contentLength. For example, 4096 of 8192 bytes gives 50.
                // contentLength is -1 when the size is unknown, so no progress is reported then.
                if (totalLength > 0) {
                    downloadListener.onProgress((int) (100 * currentLength / totalLength));
                }
            }
            // Pushes the buffered bytes out before reporting the finished path.
            os.flush();
            downloadListener.onFinish(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            downloadListener.onFail();
        } finally {
            // Both streams are closed on success and on failure; errors while closing are only
            // logged.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets both the read buffer size and the largest chunk per read, 8192 bytes.
     */
    private static int sBufferSize = 8192;
}
