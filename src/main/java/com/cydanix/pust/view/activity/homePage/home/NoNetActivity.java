package com.cydanix.pust.view.activity.homePage.home;

import android.os.Bundle;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;

/**
 * Opened from the home page's "网络请求失败" prompt: explains how to get the device back online.
 */
public class NoNetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_net);
    }

    @Override
    protected void initView() {
        setTitle("网络连接不可用");
    }
}
