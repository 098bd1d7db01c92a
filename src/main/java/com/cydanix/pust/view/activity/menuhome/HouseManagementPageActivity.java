/*
 * Shows resident management with two tabs set up by the shared pager helper. Tab 0 shows resident
 * info with the right bar view hidden, and tab 1 shows resident statistics through toAnalyzePage.
 */
package com.cydanix.pust.view.activity.menuhome;

import android.os.Bundle;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.tool.PageHelperKt;

/**
 * 住户管理
 */
public class HouseManagementPageActivity extends BaseActivity {
    @Override
    protected void initView() {
        PageHelperKt.navigationPagerInit(HouseManagementPageActivity.this, i -> showTitle(i));
    }

    /**
     * Positions other than 0 and 1 leave the title bar as it was.
     */
    private void showTitle(int i) {
        switch (i) {
            case 0:
                setTitle("住户信息");
                setBarRightViewInVis();
                break;
            case 1:
                setTitle("住户统计");
                toAnalyzePage();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_home_page);
    }
}
