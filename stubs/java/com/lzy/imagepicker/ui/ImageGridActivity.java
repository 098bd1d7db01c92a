// Stand-in for ImagePicker's ImageGridActivity. Picking is a device/UI feature: this activity
// asks the system picker (ACTION_GET_CONTENT), or the camera when the "TAKE" extra is true, and
// returns the picks as ArrayList<ImageItem> under ImagePicker.EXTRA_RESULT_ITEMS with result
// code ImagePicker.RESULT_CODE_ITEMS. Content Uris are copied into the cache dir to give paths.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {

    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    private static final String TAG = "ImageGridActivity";
    private static final int REQUEST_PICK = 1001;
    private static final int REQUEST_CAMERA = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        ImagePicker picker = ImagePicker.getInstance();
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            // The camera starts without MediaStore.EXTRA_OUTPUT, so Android returns only a small
            // thumbnail Bitmap in "data"; the library passes an output file and gets the full-size
            // photo.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (picker.isMultiMode() && picker.getSelectLimit() > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ImageItem> items = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    add(items, toPath(clip.getItemAt(i).getUri()));
                }
            }
            if (items.isEmpty() && data.getData() != null) {
                add(items, toPath(data.getData()));
            }
            if (items.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                add(items, saveBitmap((Bitmap) data.getExtras().get("data")));
            }
        }
        // The limit is applied by dropping surplus picks afterwards, because the request carries
        // no limit; the library's grid refuses picks beyond it.
        int limit = ImagePicker.getInstance().isMultiMode() ? ImagePicker.getInstance().getSelectLimit() : 1;
        while (limit > 0 && items.size() > limit) {
            items.remove(items.size() - 1);
        }
        // Crop is ignored: picks return at once, whereas the library opens its crop screen after a
        // single pick when crop is on.
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
            setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        }
        finish();
    }

    private static void add(ArrayList<ImageItem> items, String path) {
        if (path != null) {
            ImageItem item = new ImageItem();
            item.path = path;
            items.add(item);
        }
    }

    private File cacheDir() {
        File dir = new File(getCacheDir(), "imagepicker");
        dir.mkdirs();
        return dir;
    }

    private String toPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment();
        if (name == null || name.contains("/") || name.contains(":")) {
            name = "picked";
        }
        File out = new File(cacheDir(), System.currentTimeMillis() + "_" + name
                + (name.contains(".") ? "" : ".jpg"));
        try (InputStream in = getContentResolver().openInputStream(uri);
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

    private String saveBitmap(Bitmap bitmap) {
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
