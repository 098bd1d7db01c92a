/*
 * Runs the inspection home tabs through the shared pager helper, retitling the bar when a tab is
 * selected. Tab 0 offers a 历史 button that opens inspection history, tab 1 switches to statistics,
 * and tab 2 offers a GPS定位 button that opens the GPS page.
 */
package com.cydanix.pust.view.activity.menuhome;

import android.os.Bundle;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.xunjian.GPSActivity;
import com.cydanix.pust.view.activity.module.xunjian.InspectionHistoryActivity;

/**
 * 巡检
 */
public class InspectionHomePageActivity extends BaseActivity {
    @Override
    protected void initView() {
        PageHelperKt.navigationPagerInit(InspectionHomePageActivity.this, i -> showTitle(i));
    }

    /**
     * Receives the selected position from the helper; any other position leaves the bar unchanged.
     */
    private void showTitle(int i) {
        switch (i) {
            case 0:
                setTitle("巡检");
                titleRightListener("历史", v -> startActivity(InspectionHistoryActivity.class));
                break;
            case 1:
                setTitle("统计");
                toAnalyzePage();
                break;
            case 2:
                setTitle("设置");
                titleRightListener("GPS定位", v -> startActivity(GPSActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_home_page);
    }
}
