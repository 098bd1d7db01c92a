/*
 * Sets up the approval home screen. initView builds a badge with empty text and fully transparent
 * colours, then hands this activity to the shared pager helper with a callback that retitles the
 * bar for the selected tab. Tab 0 hides the right bar view. Tab 1 shows it and makes it open the
 * leave-type page, passing tag "add".
 */
package com.cydanix.pust.view.activity.menuhome;

import android.os.Bundle;
import android.view.View;

import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.shenpi.AddQingJiaTypePageActivity;

/**
 * 审批
 */
public class ApprpvalHomePageActivity extends BaseActivity {
    /**
     * Public and static, so code outside this activity can reach it; each initView call replaces
     * it with a new badge.
     */
    public static TextBadgeItem mBadgeItem;

    @Override
    protected void initView() {
        mBadgeItem = new TextBadgeItem();
        mBadgeItem.setHideOnSelect(false);
        mBadgeItem.setText("");
        // #00000000 has zero alpha, so the badge exists but shows nothing.
        mBadgeItem.setBackgroundColor("#00000000");
        mBadgeItem.setTextColor("#00000000");
        PageHelperKt.navigationPagerInit(ApprpvalHomePageActivity.this, i -> showTitle(i));
    }

    private void showTitle(int i) {
        switch (i) {
            case 0:
                setTitle("行政审批");
                setTitleBarRightView().setVisibility(View.INVISIBLE);
                break;
            case 1:
                setTitle("设置");
                setTitleBarRightView().setVisibility(View.VISIBLE);
                // The listener is set again each time tab 1 is selected, replacing the one set
                // before.
                setTitleBarRightView().setOnClickListener(v -> startActivity(AddQingJiaTypePageActivity.class, "tag", "add"));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_home_page);
    }
}
