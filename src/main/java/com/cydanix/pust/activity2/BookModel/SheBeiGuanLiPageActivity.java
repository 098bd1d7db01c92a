/*
 * Shows the device's brand, device name, model, build fingerprint and IMEI in one text view, all
 * read through SystemUtil. Reading the IMEI needs READ_PHONE_STATE, so initView asks for that
 * permission when it is missing, and onRequestPermissionsResult redraws the text after a grant.
 */
package com.cydanix.pust.activity2.BookModel;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.SystemUtil;
import com.cydanix.pust.mode.base.BaseActivity;

/**
 * 设备管理     显示设备信息
 */
public class SheBeiGuanLiPageActivity extends BaseActivity {

    @BindView(R.id.tv)
    TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_she_bei_guan_li_page);
        ButterKnife.bind(this);

    }

    @Override
    protected void iniToolBar() {


    }

    @Override
    protected void initView() {

        // requestPermissions returns at once. The text below is built in the same pass, with an
        // empty IMEI until the permission is granted, and built again once the user grants it;
        // request code 1.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            String[] perms = {Manifest.permission.READ_PHONE_STATE};
            ActivityCompat.requestPermissions(this, perms, 1);
        }
        showInfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The text is redrawn only for request code 1 when the first result is granted. A denial,
        // or an empty result from a cancelled dialog, leaves the text as first drawn.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showInfo();
        }
    }

    /**
     * Each label runs straight on from the previous value, with no line breaks between fields.
     */
    private void showInfo() {
        tv.setText("手机厂商"+ SystemUtil.getDeviceBrand()+"设备名 （DEVICE）"+SystemUtil.getSystemDevice()+"获取手机型号 "+SystemUtil.getSystemModel()+"设备唯一识别码 "
                +SystemUtil.gettSystemFINGERPRINT()+"手机IMEI "+ SystemUtil.getIMEI(this));
    }


}
