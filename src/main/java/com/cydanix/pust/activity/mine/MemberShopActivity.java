/*
 * Shows the member shop page with an image. Long-pressing the image saves a bundled image resource
 * through PickUtil when write-storage permission is already granted. Otherwise it requests read
 * and write storage permission and shows a toast asking the user to enable it.
 */
package com.cydanix.pust.activity.mine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.cydanix.pust.R;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.mode.base.BaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MemberShopActivity extends BaseActivity {
    private ImageView iv_erweima ;
    /**
     * Both storage permissions are requested together with request code 1 whenever the write check
     * fails.
     */
    String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membershop);
    }

    @Override
    protected void initView() {
        iv_erweima = (ImageView) findViewById(R.id.iv_erweima);
        iv_erweima.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only write permission is checked. After granting, the user must long-press
                // again, because the save runs only when this check passes at press time.
                int permission = ContextCompat.checkSelfPermission(MemberShopActivity.this ,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MemberShopActivity.this , PERMISSIONS , 1);
                    Toast.makeText(MemberShopActivity.this,"请打开相关权限",Toast.LENGTH_SHORT).show();
                } else {
                    // The timestamp pattern yields 14 digits, so the saved file is named like that
                    // stamp plus ".JPEG". Saves within the same second share one name.
                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    Bitmap mBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.code_er,null);
                    PickUtil.saveBitmap(mBitmap,dateFormat.format(new Date())+".JPEG",MemberShopActivity.this);
                }
                // Returning false leaves the long press unconsumed, so the framework may continue
                // its default long-press handling.
                return false;
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("会员商城");
    }
}
