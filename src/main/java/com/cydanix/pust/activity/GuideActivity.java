/*
 * Shows a four-page swipeable guide built from local mipmap images. When the enter view is tapped,
 * it opens HomePageActivity and finishes itself. onCreate colours the status bar through
 * ImmersionBar and then prepares the banner. onDestroy releases the ImmersionBar instance created
 * in onCreate.
 */
package com.cydanix.pust.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.gyf.barlibrary.ImmersionBar;
import com.cydanix.pust.R;
import com.cydanix.pust.activity2.HomePageActivity;

public class GuideActivity extends AppCompatActivity {


    private ImmersionBar mImmersionBar;
    private BGABanner mBgaBanner;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        mImmersionBar = ImmersionBar.with(this);//初始化状态栏
        mImmersionBar.statusBarColor(R.color.base_color);
        mImmersionBar.init();

        // initView must run before setData and setListener, because both of them use mBgaBanner,
        // which stays null until it is looked up here.
        initView();

        setData();

        setListener();

    }

    private void initView() {
        mBgaBanner = (BGABanner) findViewById(R.id.banner_guide_foreground);

    }

    private void setData() {
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);
        // 设置数据源
        mBgaBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3, R.mipmap.guide_4);
    }

    private void setListener() {
        // Only tv_enter is given as a trigger view, and the skip slot gets id 0.
        mBgaBanner.setEnterSkipViewIdAndDelegate(R.id.tv_enter, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                startActivity(new Intent(GuideActivity.this, HomePageActivity.class));
                // finish() takes the guide off the back stack, so pressing Back on the home page
                // does not return to it.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

}
