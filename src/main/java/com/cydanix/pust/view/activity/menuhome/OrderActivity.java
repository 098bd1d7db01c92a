/*
 * Hosts the work-order tabs. initView fetches the permitted pages from MenuPermissionTool and
 * hands them to the pager helper, whose callback retitles the bar by position. Tab 0 links to
 * order history, tab 1 switches to statistics, and tab 2 offers a button to add an order type.
 */
package com.cydanix.pust.view.activity.menuhome;

import android.os.Bundle;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.PageFragmentMode;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.tool.MenuPermissionTool;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.order.AddOrderTypeNewPageActivity;
import com.cydanix.pust.view.activity.module.order.OrderHistoryActivity;

import java.util.List;

/**
 * 工单处理
 */
public class OrderActivity extends BaseActivity {


    @Override
    protected void initView() {
        List<PageFragmentMode> pageFragmentModes = MenuPermissionTool.Companion.checkPermission(this);
        PageHelperKt.navigationPagerInit(pageFragmentModes,OrderActivity.this, i -> showTitle(i));
        // With exactly one permitted page, showTitle(1) runs after navigationPagerInit. That
        // single page therefore ends with the statistics title and page, even though it sits at
        // position 0.
        if (pageFragmentModes.size() == 1) {
            showTitle(1);
        }

    }

    /**
     * Positions outside 0 to 2 leave the bar unchanged.
     */
    private void showTitle(int i) {
        switch (i) {
            case 0:
                setTitle("工单处理");
                titleRightListener("历史", v -> startActivity(OrderHistoryActivity.class));
                break;
            case 1:
                setTitle("统计");
                toAnalyzePage();
                break;
            case 2:
                setTitle("设置");
                titleRightListener("新增类型", v -> startActivity(AddOrderTypeNewPageActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_home_page);
    }
}
