/*
 * Sets up the notice home tabs with the shared pager helper and rewires the title bar's right view
 * for each selected tab. Tabs 0 and 1 show a search icon that opens notice search, and tab 1 also
 * passes isTongji true. Tab 2 shows a 发布 text button in the base colour that opens the send-notice
 * page.
 */
package com.cydanix.pust.view.activity.menuhome;

import android.os.Bundle;
import android.view.View;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.notice.SearchNoticeActivity;
import com.cydanix.pust.view.activity.module.notice.SendNoticeActivity;

/**
 * 公告
 */
public class NoticeHomePageActivity extends BaseActivity {
    @Override
    protected void initView() {
        PageHelperKt.navigationPagerInit(NoticeHomePageActivity.this, i -> showTitle(i));
    }

    private void showTitle(int i) {
        switch (i) {
            case 0:
                setTitle("公告");
                // The text is cleared before the icon is set, so a 发布 label left by tab 2 does not
                // remain beside the icon.
                getTitleBar().setRightTitle("");
                getTitleBar().setRightIcon(R.mipmap.search_icon);
                getBarRightTxt().setOnClickListener(v -> startActivity(SearchNoticeActivity.class));
                break;
            case 1:
                setTitle("统计");
                getTitleBar().setRightTitle("");
                getTitleBar().setRightIcon(R.mipmap.search_icon);
                // Only this tab passes isTongji true, so the search page can tell it was opened
                // from statistics.
                getBarRightTxt().setOnClickListener(v -> startActivity(SearchNoticeActivity.class, "isTongji", true));
                break;
            case 2:
                setTitle("设置");
                // Only tab 2 sets the right view visible itself; tabs 0 and 1 keep whatever
                // visibility it already had.
                getBarRightTxt().setVisibility(View.VISIBLE);
                getTitleBar().setRightTitle("发布");
                // The search icon from the other tabs is cleared, so only the 发布 text shows.
                getTitleBar().setRightIcon(null);
                getTitleBar().setRightColor(color(R.color.base_color));
                getBarRightTxt().setOnClickListener(v -> startActivity(SendNoticeActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_home_page);
    }
}
