/*
 * Drives the property home tabs through the shared pager helper, retitling the bar for each
 * selected tab. Tab 0 hides the right view, tab 1 switches to statistics, and tab 2 gives the
 * right view an add action when UserKt.isItem() is true.
 */
package com.cydanix.pust.view.activity.menuhome;

import android.content.Intent;
import android.os.Bundle;

import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.fangchanManager.AddBuildingEditorPageActivity;

/**
 * 房产
 */
public class HouseHomePageActivity extends BaseActivity {
    @Override
    protected void initView() {
        PageHelperKt.navigationPagerInit(HouseHomePageActivity.this, i -> showTitle(i));
    }

    private void showTitle(int i) {
        switch (i) {
            case 0:
                setTitle("房产列表");
                setBarRightViewInVis();
                break;
            case 1:
                setTitle("统计");
                toAnalyzePage();
                break;
            case 2:
                setTitle("房产设置");
                // When UserKt.isItem() is false, the right view is hidden instead of getting the
                // add action.
                if (UserKt.isItem()) {
                    setTitleBarRightView().setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, AddBuildingEditorPageActivity.class);
                        // The editor receives the current item id and page_tag "add".
                        intent.putExtra("item_id", UserKt.getItemId());
                        intent.putExtra("page_tag", "add");
                        // The result is delivered under request code 120.
                        startActivityForResult(intent, 120);
                    });
                } else {
                    setBarRightViewInVis();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_home_page);
    }
}
