/*
 * Hosts the attendance screens. initView gets the permitted pages from MenuPermissionTool, decides
 * whether the toolbar shows, and passes the list to the pager helper with a callback that
 * refreshes the clock-in or clock-in statistics fragment when its tab is selected. onCreate looks
 * up the pager and bottom bar. singStartEvent later uses them to jump to tab 1 when a
 * StartEventBusBean arrives on the main thread.
 */
package com.cydanix.pust.view.activity.menuhome;

import android.os.Bundle;
import android.util.Log;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.PageFragmentMode;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.StartEventBusBean;
import com.cydanix.pust.mode.tool.MenuPermissionTool;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.DaKaFragment;
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.DaKaTongjiFragment;
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.MyTongjiPageFragment;
import com.cydanix.pust.view.widget.NoScrollViewPager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考勤
 */
public class CheckWorkHomePageActivity extends BaseActivity {
    /**
     * Assigned in onCreate after setContentView; singStartEvent uses both.
     */
    private NoScrollViewPager viewPager;
    private BottomNavigationBar bottomNavigationBar;
    @Override
    protected void initView() {
        List<PageFragmentMode> pageFragmentModes = MenuPermissionTool.Companion.checkPermission(this);
        // The toolbar stays only when exactly one page is permitted and it is
        // MyTongjiPageFragment. For example, a single DaKaFragment page, or any two pages, hides
        // it.
        if (pageFragmentModes.size() == 1) {
            if (pageFragmentModes.get(0).getFragment() instanceof MyTongjiPageFragment) {
                setTitle("我的统计");
            } else {
                isShowToolbar = false;
            }
        } else {
            isShowToolbar = false;
        }

        // The callback checks each fragment's type before casting, so a tab holding a different
        // fragment is not refreshed.
        PageHelperKt.navigationPagerInit(pageFragmentModes, CheckWorkHomePageActivity.this, i -> {
            if (i == 1) {
                if (pageFragmentModes.get(1).getFragment() instanceof DaKaTongjiFragment) {
                    ((DaKaTongjiFragment) pageFragmentModes.get(1).getFragment()).refresh();
                }
            } else if (i == 0){
                if (pageFragmentModes.get(0).getFragment() instanceof DaKaFragment) {
                    ((DaKaFragment) pageFragmentModes.get(0).getFragment()).refresh();
                }
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_home_page);
        // Both views come from the layout set just above, so they can only be found after
        // setContentView.
        viewPager = findViewById(R.id.viewPager);
        bottomNavigationBar = findViewById(R.id.navigationBar);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("CHECKSTOP", "onStop: CheckWorkHomePageActivity");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void singStartEvent(StartEventBusBean startEventBusBean) {
        // The pager and the bar are both moved, so the shown page and the selected tab stay in
        // step.
        viewPager.setCurrentItem(1,true);
        bottomNavigationBar.selectTab(1);
    }
}
