/*
 * Shows a full-screen, three-page image banner and leaves for the login screen as soon as any page
 * is tapped. onCreate sets up the window, then finds the banner, fills it with local images and
 * installs the tap delegate, in that order, because the later steps use the banner field.
 */
package com.cydanix.pust.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.cydanix.pust.R;
import com.cydanix.pust.activity2.loginModel.LoginPageActivity;

public class Guide_NewActivity extends AppCompatActivity {

    private BGABanner mBgaBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these two calls stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//将该Activity全屏
        setContentView(R.layout.activity_guide_new);


        initView();
        setData();
        setListener();

    }

    private void initView(){
        mBgaBanner = (BGABanner)findViewById(R.id.banner_guide_foreground);
    }


    private void setData() {
        // 本地图片的尺寸
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);
        // 设置数据源
        mBgaBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3);
    }

    private void setListener() {
        mBgaBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                try {
                    Intent intent = new Intent(Guide_NewActivity.this, LoginPageActivity.class);
                    intent.putExtra("tag","first");
                    Guide_NewActivity.this.startActivity(intent);
                    // Finishing removes the guide from the back stack, so pressing back on the
                    // login screen does not return here.
                    finish();
                } catch (Exception e) {
                    Intent intent = new Intent(Guide_NewActivity.this, LoginPageActivity.class);
                    intent.putExtra("tag","first");
                    Guide_NewActivity.this.startActivity(intent);
                    finish();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
