// Stand-in for PictureSelector's bundled Luban compressor: get() synchronously re-encodes each
// image larger than the threshold (100 KB unless ignoreBy says otherwise) as a JPEG in the
// app's cache dir ("luban_disk_cache"), and returns smaller files unchanged.
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private static final int MAX_SIDE = 1280;
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreSizeKb = 100;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreSizeKb = sizeKb;
            return this;
        }

        public List<File> get() throws IOException {
            List<File> result = new ArrayList<>();
            for (File file : files) {
                result.add(compress(file));
            }
            return result;
        }

        private File compress(File file) throws IOException {
            if (!file.exists()) {
                throw new IOException("file not found: " + file);
            }
            if (file.length() <= ignoreSizeKb * 1024L) {
                return file;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("not a decodable image: " + file);
            }
            File dir = new File(context.getCacheDir(), PictureFileUtils.COMPRESS_CACHE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            FileOutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            } finally {
                stream.close();
                bitmap.recycle();
            }
            return out;
        }
    }
}
