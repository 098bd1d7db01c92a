/*
 * Shows the property fee screen with two tabs built by the shared pager helper. Tab 0 is
 * collection, with the right bar view hidden, and tab 1 switches to statistics through
 * toAnalyzePage.
 */
package com.cydanix.pust.view.activity.menuhome;

import android.os.Bundle;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.tool.PageHelperKt;

/**
 * 物业
 */
public class WuYeHomePageActivity extends BaseActivity {
    @Override
    protected void initView() {
        PageHelperKt.navigationPagerInit(WuYeHomePageActivity.this, i -> showTitle(i));
    }

    /**
     * Called with the selected position; any position other than 0 or 1 changes nothing.
     */
    private void showTitle(int i) {
        switch (i) {
            case 0:
                setTitle("收款");
                setBarRightViewInVis();
                break;
            case 1:
                setTitle("统计");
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
