/*
 * Shows work orders on three pages, with a segmented tab bar above a ViewPager that are kept in
 * step in both directions. initView fills the tabs from mtitles and then builds the pager. Tapping
 * a tab moves the pager, and swiping a page moves the selected tab. The adapter reads the shared
 * mFragments list and the mtitles array by the same index, so positions 0 to 2 map to all orders,
 * accepted orders and finished orders.
 */
package com.cydanix.pust.activity.ordersupervision;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.fragment.ordersupervisefragment.AcceptedsuperviseFragment;
import com.cydanix.pust.fragment.ordersupervisefragment.EndsuperviseFragment;
import com.cydanix.pust.fragment.ordersupervisefragment.WorksuperviseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderSupervisionFragmentActivity extends BaseActivity {
  SegmentTabLayout tab_l;
    private ViewPager viewPager;
    /**
     * Tab labels in page order; getPageTitle indexes this array by pager position, so it needs an
     * entry for every fragment in mFragments.
     */
    private String[] mtitles = {"全部", "已接单", "已完成"};
    private Fragment workAllFragment;//工单全部
    private Fragment acceptedFragment;//已接单
    private Fragment endFragment;//已完成
    /**
     * Filled once in initViewPager; its order defines the page order and the adapter's count of 3.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_order);
    }

    @Override
    protected void initView() {
        tab_l = (SegmentTabLayout) findViewById(R.id.tab_l);
       tab_l.setTabData(mtitles);
        initViewPager();
    }

    @Override
    protected void iniToolBar() {
        setBarTitle("工单列表");

    }

    private void initViewPager() {
        // Each fragment is created once here and added in the same order as mtitles, so tab index
        // and page index match.
        workAllFragment = new WorksuperviseFragment();
        acceptedFragment = new AcceptedsuperviseFragment();
        endFragment = new EndsuperviseFragment();

        mFragments.add(workAllFragment);
        mFragments.add(acceptedFragment);
        mFragments.add(endFragment);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        tab_l.setTabData(mtitles);


        // Tab selection drives the pager; reselecting the current tab does nothing.
        tab_l.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the highlighted segment so the tab bar always matches the visible
                // page.
                tab_l.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
        // A limit of 3 is more than the two neighbours any page can have among three pages, so
        // once built every fragment stays alive and switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);

    }


    /**
     * Serves fragments straight from mFragments; FragmentPagerAdapter calls getItem only when a
     * page's fragment is not already held by the FragmentManager.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mtitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
