// Stand-in for PictureSelector (support-library flavour). Picking is a device/UI feature: the
// selection model starts the system picker (ACTION_GET_CONTENT) or the camera
// (ACTION_IMAGE_CAPTURE) for a result, and obtainMultipleResult turns the returned Intent into
// LocalMedia items with real file paths (content is copied into the cache dir when needed and
// compressed when the request asked for it).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    /** Context and compression settings of the last request, used when its result is read. */
    static Context appContext;
    static boolean lastCompress;
    static int lastMinimumCompressSizeKb = 100;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        Context ctx = activity != null ? activity : fragment.getContext();
        if (ctx != null) {
            appContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The picked media of a result: the PictureConfig.EXTRA_RESULT_SELECTION list when present,
     * otherwise the result's clip data / data Uri, or a camera thumbnail in the "data" extra.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ArrayList<LocalMedia> carried = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (carried != null) {
            result.addAll(carried);
            return result;
        }
        List<String> paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addPath(paths, clip.getItemAt(i).getUri());
            }
        }
        if (paths.isEmpty() && data.getData() != null) {
            addPath(paths, data.getData());
        }
        if (paths.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            String saved = saveBitmap((Bitmap) data.getExtras().get("data"));
            if (saved != null) {
                paths.add(saved);
            }
        }
        for (String path : paths) {
            LocalMedia media = new LocalMedia(path);
            // Compression runs here, when the result is read, with the settings of the most recent
            // forResult call, whichever request this result belongs to; PictureSelector compresses
            // in its own picker before it returns the result.
            if (lastCompress && appContext != null) {
                try {
                    File out = Luban.with(appContext).ignoreBy(lastMinimumCompressSizeKb)
                            .load(new File(path)).get().get(0);
                    media.setCompressPath(out.getAbsolutePath());
                    media.setCompressed(true);
                } catch (IOException e) {
                    Log.w(TAG, "compress failed for " + path, e);
                }
            }
            result.add(media);
        }
        return result;
    }

    private static void addPath(List<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            if (uri.getPath() != null) {
                paths.add(uri.getPath());
            }
            return;
        }
        String copied = copyToCache(uri);
        if (copied != null) {
            paths.add(copied);
        }
    }

    private static File cacheDir() {
        File dir = new File(appContext.getCacheDir(), PictureFileUtils.PICTURE_CACHE_DIR);
        dir.mkdirs();
        return dir;
    }

    private static String copyToCache(Uri uri) {
        if (appContext == null) {
            return null;
        }
        String name = uri.getLastPathSegment();
        if (name == null || name.contains("/") || name.contains(":")) {
            name = "picked";
        }
        File out = new File(cacheDir(), System.currentTimeMillis() + "_" + name
                + (name.contains(".") ? "" : ".jpg"));
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot read " + uri, e);
            return null;
        }
    }

    private static String saveBitmap(Bitmap bitmap) {
        if (appContext == null) {
            return null;
        }
        File out = new File(cacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            Log.w(TAG, "cannot save camera image", e);
            return null;
        }
    }
}
