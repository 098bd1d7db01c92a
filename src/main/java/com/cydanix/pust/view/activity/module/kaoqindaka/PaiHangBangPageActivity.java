/*
 * Shows the attendance leaderboard as two swipeable tabs, early arrivals and late arrivals, each
 * backed by its own fragment. initView wraps each fragment with its tab title, and
 * PageHelperKt.tabPagerInit links the TabLayout and ViewPager through the activity's fragment
 * manager.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.TabFragment;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.CiDaoPageFragment;
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.ZaoDaoPageFragment;

import java.util.ArrayList;

public class PaiHangBangPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_hang_bang_page);
    }

    @Override
    protected void initView() {
        setTitle("排行榜");
        TabLayout tabs = findViewById(R.id.tabs);
        ViewPager view_pager = findViewById(R.id.view_pager);
        ArrayList<TabFragment> tabFragments = new ArrayList<>();
        TabFragment fragment;
        // viewpager 配置
        fragment = new TabFragment(new ZaoDaoPageFragment(), "早到统计");
        tabFragments.add(fragment);
        fragment = new TabFragment(new CiDaoPageFragment(), "迟到统计");
        tabFragments.add(fragment);
        PageHelperKt.tabPagerInit(tabFragments, tabs, view_pager, getSupportFragmentManager());
    }
}
