/*
 * Hosts the vehicle management tabs through the shared pager helper, which calls showTitle with
 * the selected position. Tab 0 puts a 登记 action on the title bar, tab 1 switches to the statistics
 * page, and tab 2 hides the right bar view.
 */
package com.cydanix.pust.view.activity.menuhome;

import android.os.Bundle;
import android.view.View;

import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.carManager.AddCarRegisterPageActivity;

/**
 * 车辆管理
 */
public class CarsManagerActivity extends BaseActivity {
    @Override
    protected void initView() {
        PageHelperKt.navigationPagerInit(CarsManagerActivity.this, i -> showTitle(i));
    }

    private void showTitle(int i) {
        switch (i) {
            case 0:
                setTitle("登记记录");
                titleRightListener("登记", v -> onClick(v));
                break;
            case 1:
                setTitle("统计");
                toAnalyzePage();
                break;
            case 2:
                setTitle("设置");
                setBarRightViewInVis();
                break;
        }
    }

    /**
     * Opens the car registration page with tag "add" only when UserKt.isItem() is true; otherwise
     * it shows a toast and opens nothing.
     */
    private void onClick(View v) {
        if (UserKt.isItem()) {
            startActivity(AddCarRegisterPageActivity.class, "tag", "add");
        } else {
            toast("请切换到项目使用");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_home_page);
    }
}
