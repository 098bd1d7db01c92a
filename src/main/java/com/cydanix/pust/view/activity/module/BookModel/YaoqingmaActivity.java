/*
 * Opens an invitation page in an embedded AgentWeb view, using the stored "userPhone" without its
 * first character as the code, and offers a title-bar link to YaoqingListActivity. A Java object
 * is exposed to the page's scripts as "messageHandlers". The activity's pause, resume and destroy
 * are forwarded to the web view.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebIndicator;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.base.BaseActivity;

/**
 * 邀请码
 */
public class YaoqingmaActivity extends BaseActivity {

    private AgentWeb mAgentWeb;

    private String mShareUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoqingma);
        setTitle("邀请码");


        String userPhone = SpTool.getString("userPhone");
        // Drops the first character only; for example a stored value "X123" gives the code "123".
        String referid = userPhone.subSequence(1, userPhone.length()).toString();//去掉手机号第一位

        mShareUrl = "https://app.example/invitation?code=" + referid;

        titleRightListener("邀请列表", v -> {
            startActivity(YaoqingListActivity.class);
        });


        LinearLayout viewLl = (LinearLayout) findViewById(R.id.viewLl);

        //创建WebView的指示器
        WebIndicator webIndicator = new WebIndicator(this);
        //设置指示器的颜色
        webIndicator.setColor(color(R.color.base_color));


        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(viewLl, new LinearLayout.LayoutParams(-1, -1))
                .setCustomIndicator(webIndicator)
                .createAgentWeb()
                .ready()
                .go(mShareUrl);


        //在这里注册js(js调android)
        AndroidInterface interface1 = new AndroidInterface(mActivity, mShareUrl);
        // Page scripts reach the AndroidInterface object, built with this activity and the share
        // URL, under the name "messageHandlers".
        mAgentWeb.getJsInterfaceHolder()
                .addJavaObject("messageHandlers", interface1);

    }


    @Override
    protected void onPause() {
        //生命周期
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        //生命周期
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        //生命周期
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
