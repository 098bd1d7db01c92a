/*
 * Shows one of two bundled HTML agreement pages in a WebView, chosen by the "tag_page" intent
 * extra, and sets the toolbar title to match.
 */
package com.cydanix.pust.activity2.SheZhiModel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;

/**
 * 类的作用：用户协议  隐私政策
 */

public class UserXieYiActivity extends BaseActivity {

    private String tag_page = "";

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_xie_yi);
        ButterKnife.bind(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        tag_page = getIntent().getStringExtra("tag_page");
        // 0 is View.SCROLLBARS_INSIDE_OVERLAY; passing the bare literal is why WrongConstant is
        // suppressed.
        webView.setScrollBarStyle(0);
        // Any value other than "user" falls through to the soft_protocol page, including a missing
        // extra (null). Calling equals on the literal avoids a null dereference.
        if ("user".equals(tag_page)) {
            webView.loadUrl("file:///android_asset/usersecret_protocol.html");
        } else {
            webView.loadUrl("file:///android_asset/soft_protocol.html");
        }
    }

    @Override
    protected void iniToolBar() {
        mBarLeftTxt.setVisibility(View.GONE);
        if ("user".equals(tag_page)) {
            mBarCenterTxt.setText("用户协议");
        } else {
            mBarCenterTxt.setText("隐私政策");
        }
    }
}
