/*
 * Shows one of three web pages in an AgentWeb view placed inside the layout's viewLl container.
 * The page is chosen by the integer "action" extra of the starting intent: 1 and 2 load the two
 * agreement constants, 3 loads a fixed page, and each sets its own title. Any other value,
 * including a missing extra that defaults to 0, sets no title and loads nothing.
 */
package com.cydanix.pust.view.activity.module.setting;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebIndicator;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;

public class WebViewActivity extends BaseActivity {
    public static final String HTTPS_ERROR_LANZHONGYUN_CN_AGREEMENT = "https://error.propertyapp.example/agreement";
    public static final String HTTPS_ERROR_LANZHONGYUN_CN_UNREGISTER = "https://error.propertyapp-service.example/cancellation";
    public static final String HTTPS_ERROR_LANZHONGYUN_CN_AGREEMENT_USER = "https://error.propertyapp.example/agreement/user";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void initView() {
        setWebUrl(findViewById(R.id.viewLl));
    }

    private void setWebUrl(LinearLayout viewLl) {
        WebIndicator webIndicator = new WebIndicator(this);
        // The progress indicator uses the app's base color.
        webIndicator.setColor(color(R.color.base_color));
        // -1 is MATCH_PARENT for both width and height, so the web view fills viewLl.
        AgentWeb.PreAgentWeb agentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(viewLl, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .setCustomIndicator(webIndicator)
                .createAgentWeb()
                .ready();
        // For example, action 2 sets the privacy title and loads
        // HTTPS_ERROR_LANZHONGYUN_CN_AGREEMENT.
        int action = getIntent().getIntExtra("action", 0);
        switch (action) {
            case 1:
                setTitle("用户协议");
                agentWeb.go(HTTPS_ERROR_LANZHONGYUN_CN_AGREEMENT_USER);
                break;
            case 2:
                setTitle("隐私政策");
                agentWeb.go(HTTPS_ERROR_LANZHONGYUN_CN_AGREEMENT);
                break;
            case 3:
                setTitle("考勤规则");
                agentWeb.go("https://error.propertyapp-service.example/punch");
                break;
        }
    }
}
