/*
 * Runs a camera screen that takes one photo, stamps it with a watermark panel showing a name,
 * time, date and location, compresses the result and hands the file path back to the caller. The
 * static start method requests camera and storage permissions and opens the screen for a result
 * with the "name" extra. A photo can be delivered two ways: the camera view's capture callback, or
 * the confirm button that the center click reveals. Both paths render the watermark view to a
 * bitmap, stretch it over the photo with getBitmap, save and compress the file, then return it as
 * "path" with RESULT_OK.
 */
package com.cydanix.pust.view.activity.module.xunjian;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.Util.XXPermissionsUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.cameralibrary.JCameraView;
import com.cydanix.pust.mode.cameralibrary.listener.ErrorListener;
import com.cydanix.pust.mode.cameralibrary.listener.JCameraListener;
import com.cydanix.pust.mode.cameralibrary.util.FileUtil;
import com.cydanix.pust.mode.tool.ClockInTool;
import com.luck.picture.lib.compress.Luban;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class CameraActivity extends BaseActivity {
    private JCameraView mJCameraView;


    /**
     * The launch happens inside the callback given to XXPermissionsUtil, with request code 124.
     * The caller's onActivityResult must match 124 and read the "path" extra.
     */
    public static void start(final BaseActivity activity, String name) {
        XXPermissionsUtil.requestPermissions(activity, () -> {
            Intent intent = new Intent(activity, CameraActivity.class);
            intent.putExtra("name", name);
            activity.startActivityForResult(intent, 124);
        }, false, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        String name = getIntent().getStringExtra("name");
        TextView tvName = findViewById(R.id.tvDepName);
        TextView tvTime = findViewById(R.id.tv_1);
        TextView tvDate = findViewById(R.id.tv_2);
        TextView tvLoc = findViewById(R.id.tv_3);
        ImageView ivBack = findViewById(R.id.ivBack);
        TextView tvSure = findViewById(R.id.tvSure);
        RelativeLayout sureLayout = findViewById(R.id.sureLayout);
        View watermarkLl = findViewById(R.id.watermarkLl);

        // The watermark text is filled once here, so a photo taken minutes later still carries the
        // time from when the screen opened.
        tvName.setText(name);
        tvTime.setText(PickUtil.HHMM());
        tvDate.setText(PickUtil.YYYYMMDD());
        tvLoc.setText(ClockInTool.getInstance(this).getAoiName());
        //TODO 禁止使用手机虚拟按键方法
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // These immersive flags hide the status and navigation bars. IMMERSIVE_STICKY lets a swipe
        // show them briefly without leaving full screen.
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(flags);



        mJCameraView = (JCameraView) findViewById(R.id.JCameraView);
        mJCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");
        // Capture-only mode, so recordSuccess below is not expected to carry work.
        mJCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_CAPTURE);
        mJCameraView.setTip("");
        mJCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {

            }

            @Override
            public void AudioPermissionError() {

            }
        });


        //JCameraView监听
        mJCameraView.setJCameraLisenter(new JCameraListener() {


            @Override
            public void captureSuccess(Bitmap bitmap) {
                if (bitmap != null) {

                    // The watermark view is rendered from its drawing cache and composited over
                    // the photo before saving under the "capture" name.
                    String imagePath = FileUtil.saveBitmap("capture", getBitmap(bitmap, createBitmap(watermarkLl)));

                    try {
                        // Luban's get() compresses synchronously on this thread, and the first
                        // file in the list is taken as the output. On IOException no result is set
                        // and the screen stays open.
                        List<File> list = Luban.with(mActivity).load(new File(imagePath)).get();
                        hideLoading();
                        Intent intent = new Intent();
                        intent.putExtra("path", list.get(0).getAbsolutePath());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }


            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {

            }

        });


        // The confirm layout appears 1000 ms after the center button is tapped.
        mJCameraView.setCenterClickListener(() -> {
            new Handler().postDelayed(() -> {
                sureLayout.setVisibility(View.VISIBLE);

            }, 1000);
        });
        tvSure.setOnClickListener(v -> {
            // Uses the bitmap the camera view holds. If it is null, the tap does nothing.
            if (mJCameraView.getBitmap() != null) {
                Bitmap watermarkBitmap = createBitmap(watermarkLl);
                String imagePath = FileUtil.saveBitmap("capture", getBitmap(mJCameraView.getBitmap(), watermarkBitmap));

                try {
                    List<File> list = Luban.with(mActivity).load(new File(imagePath)).get();
                    hideLoading();
                    Intent intent = new Intent();
                    intent.putExtra("path", list.get(0).getAbsolutePath());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
        ivBack.setOnClickListener(view -> finish());

        mJCameraView.setLeftClickListener(this::finish);

        //返回按钮监听
        mJCameraView.setRightClickListener(this::finish);
    }

    /**
     * view生成bitmap
     */
    private Bitmap createBitmap(View view) {
        // Returns the view's own drawing-cache bitmap rather than a separate copy, so the view
        // must already be laid out when this is called.
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    @Override
    protected void initView() {
        super.initView();
        isShowToolbar = false;


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding the lifecycle lets the camera view open and release the camera along with the
        // activity.
        mJCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mJCameraView.onPause();
    }


    /**
     * Makes a new bitmap with bc's size and config, draws bc at the origin, then draws bf scaled
     * into bc's full rectangle. For example, a 1080x1920 photo with a 540x300 watermark gets the
     * watermark stretched to 1080x1920. Only the areas of bf without opaque pixels leave the photo
     * visible.
     */
    private static Bitmap getBitmap(Bitmap bc, Bitmap bf) {
        Bitmap newBitmap = Bitmap.createBitmap(bc.getWidth(), bc.getHeight(), bc.getConfig());
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawBitmap(bc, new Matrix(), paint);
        Rect src = new Rect();
        src.left = 0;
        src.top = 0;
        src.right = bc.getWidth();
        src.bottom = bc.getHeight();
        //设置你要添加的图片位置，左，上，右，下
        canvas.drawBitmap(bf, null, src, paint);
        return newBitmap;
    }

}
