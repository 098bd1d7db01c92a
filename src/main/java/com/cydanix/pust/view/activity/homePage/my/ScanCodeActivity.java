/*
 * Hosts a barcode scanning screen by handing all camera and decode work to a
 * zxing-android-embedded CaptureManager bound to the layout's DecoratedBarcodeView. onCreate
 * builds the manager, feeds it the launching intent and any saved state, and starts decoding. Each
 * lifecycle callback then forwards to the manager, so the camera is paused, resumed, released and
 * saved in step with the activity. Key presses reach the scanner view before the activity.
 */
package com.cydanix.pust.view.activity.homePage.my;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;

/**
 * @ClassName: ScanCodeActivity
 * @Description: 扫描二维码
 */
public class ScanCodeActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener {

    private DecoratedBarcodeView decoratedBarcodeView;
    private CaptureManager captureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        decoratedBarcodeView = (DecoratedBarcodeView) findViewById(R.id.decoratedBarcodeView);
        // The manager needs the inflated scanner view, so it can only be built after
        // setContentView and the lookup; every lifecycle override below dereferences this field.
        captureManager = new CaptureManager(this, decoratedBarcodeView);
        // Scan options are read from the launching intent and saved state here, before decode()
        // begins scanning with them.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
        decoratedBarcodeView.setTorchListener(this);
    }

    @Override
    protected void initView() {
        setTitle("扫一扫");
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // The persistable variant writes scanner state only into outState, the same bundle the
        // one-argument overload uses.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the scanner view consumes the key, the activity's default key handling is skipped.
        return decoratedBarcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * Torch state changes are received but trigger no action on this screen.
     */
    @Override
    public void onTorchOn() {

    }

    @Override
    public void onTorchOff() {

    }
}
