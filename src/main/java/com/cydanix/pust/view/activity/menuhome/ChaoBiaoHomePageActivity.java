/*
 * Builds the meter-reading home screen with the shared pager helper and retitles the title bar
 * whenever a tab is selected. The helper's page list can vary in length, so showTitle looks up the
 * fragment at the selected position and maps its type to a fixed case before switching.
 */
package com.cydanix.pust.view.activity.menuhome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.chaobiao.CbHistoryActivity;
import com.cydanix.pust.view.activity.module.chaobiao.Fragment.ChaobiaoNewSheZhiFragment;
import com.cydanix.pust.view.activity.module.chaobiao.Fragment.ChaobiaoTongji2Fragment;

/**
 * 抄表
 */
public class ChaoBiaoHomePageActivity extends BaseActivity {
    @Override
    protected void initView() {
        PageHelperKt.navigationPagerInit(this, i -> showTitle(i));
    }

    private void showTitle(int i) {
        // The tab's page, not its position, picks the title: 0 reading, 1 statistics, 2 settings.
        Fragment page = PageHelperKt.getPageModes(this).get(i).getFragment();
        // Example: if position 1 holds ChaobiaoNewSheZhiFragment because no statistics page is
        // present, i becomes 2 and the settings title is shown.
        i = page instanceof ChaobiaoTongji2Fragment ? 1 : page instanceof ChaobiaoNewSheZhiFragment ? 2 : 0;
        switch (i) {
            case 0:
                // With more than one page, case 0 is the reading page with a 历史 button. With a
                // single page, that page is titled and handled as statistics, even though it is
                // not ChaobiaoTongji2Fragment.
                if (PageHelperKt.getPageModes(this).size() > 1) {
                    setTitle("抄表");
                    getTitleBar().getRightView().setVisibility(View.VISIBLE);
                    getTitleBar().setRightTitle("历史");
                    // Clearing the icon leaves only the 历史 text on the right view.
                    getTitleBar().setRightIcon(null);
                    getTitleBar().getRightView().setOnClickListener(v -> startActivity(CbHistoryActivity.class));
                } else {
                    setTitle("统计");
                    toAnalyzePage();
                }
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_home_page);
    }
}
