/*
 * toUpdateApk builds a title and notes from the version bean and shows a confirm popup that a
 * touch outside does not close; confirming calls download. download passes the file to
 * DownloadTool and stores "isUpdateApp" through SpTool: false when a download starts or fails,
 * true when it finishes. Toasts and install are posted to the main looper, and install opens the
 * system installer through a FileProvider content URI.
 */
package com.cydanix.pust.mode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.bean.VersionUpdateBean;
import com.cydanix.pust.mode.tool.DownloadTool;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.io.File;

/**
 * App update: shows the new version's notes in a confirm popup and, on confirm, downloads the
 * package to <filesDir>/newApk0/lanzhongyun.apk (the place SplashActivity looks for it), marks it
 * with "isUpdateApp" and opens the system installer.
 */
public class UpdateTask {

    private static final String TAG = "UpdateTask";
    private static final String AUTHORITY = "com.cydanix.pust.fileprovider";

    /**
     * @param fromSetting true when the user started the check (About page): the start and a
     *                    failure of the download are then told by toasts
     * @param callback    receives the popup's life events (SplashActivity goes on when it closes)
     */
    public static void toUpdateApk(Context context, boolean fromSetting, VersionUpdateBean bean, XPopupCallback callback) {
        // Example: version name "2.1" adds " V2.1" to the base title; an empty version name leaves
        // the base title alone.
        String title = "发现新版本" + (TextUtils.isEmpty(bean.getVersionName()) ? "" : " V" + bean.getVersionName());
        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getModifyContent())) {
            content.append(bean.getModifyContent());
        }
        if (!TextUtils.isEmpty(bean.getApkSize())) {
            // The newline is added only when notes come first, so with no notes the content is the
            // size line alone.
            if (content.length() > 0) {
                content.append("\n");
            }
            content.append("安装包大小：").append(bean.getApkSize());
        }
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .setPopupCallback(callback)
                .asConfirm(title, content.toString(), () -> download(context, fromSetting, bean))
                .show();
    }

    private static void download(Context context, boolean fromSetting, VersionUpdateBean bean) {
        // downloadToActivity needs an Activity; with none, or with no download URL, this only
        // logs. The popup has already closed, so the user sees nothing.
        if (!(context instanceof Activity) || TextUtils.isEmpty(bean.getDownloadUrl())) {
            Log.e(TAG, "download: no activity or no download url");
            return;
        }
        // The application context is used for install, which runs after the download and may
        // outlive the activity that opened the popup.
        Context appContext = context.getApplicationContext();
        String apkPath = context.getFilesDir().getAbsolutePath() + "/newApk0/lanzhongyun.apk";
        // Listener calls are posted to this main-looper handler, so toasts and the installer start
        // on the main thread whichever thread reports them.
        Handler main = new Handler(Looper.getMainLooper());
        DownloadTool.downloadToActivity((Activity) context, bean.getDownloadUrl(), apkPath, new DownloadTool.DownloadListener() {
            @Override
            public void onStart() {
                // Cleared at the start so a true left by an earlier finished download does not
                // stand while this one runs.
                SpTool.put("isUpdateApp", false);
                if (fromSetting) {
                    main.post(() -> ToastUtils.show("正在下载新版本"));
                }
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFinish(String absolutePath) {
                SpTool.put("isUpdateApp", true);
                // Installs from the path reported by the callback.
                main.post(() -> install(appContext, new File(absolutePath)));
            }

            @Override
            public void onFail() {
                SpTool.put("isUpdateApp", false);
                if (fromSetting) {
                    main.post(() -> ToastUtils.show("下载失败"));
                }
            }
        });
    }

    private static void install(Context context, File apk) {
        try {
            // getUriForFile throws when the file lies outside the paths set up for this authority;
            // the catch below logs it, and no installer opens.
            Uri uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Lets the installer read the content URI, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Needed because install starts the activity from an application context, not from an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "install: " + apk, e);
        }
    }
}
