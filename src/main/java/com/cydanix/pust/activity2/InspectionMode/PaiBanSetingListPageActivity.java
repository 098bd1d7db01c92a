/*
 * Shows a two-page schedule list in which a TabLayout with two hand-made tabs drives a ViewPager
 * whose pages are PaiBanHistoryDayListFragment and PaiBanHistoryMonthListFragment. Selecting a tab
 * moves the pager, and swiping the pager selects the matching tab. initView dereferences the bound
 * views, so they must be set before it runs; it fills the fragment list that the adapter reads and
 * then wires the listeners. The right toolbar text opens PaiBanSetingPageActivity.
 */
package com.cydanix.pust.activity2.InspectionMode;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.cydanix.pust.R;
import com.cydanix.pust.activity2.InspectionMode.Fragment.PaiBanHistoryDayListFragment;
import com.cydanix.pust.activity2.InspectionMode.Fragment.PaiBanHistoryMonthListFragment;
import com.cydanix.pust.mode.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PaiBanSetingListPageActivity extends BaseActivity {


    @BindView(R.id.tablayout_order)
    TabLayout tablayoutOrder;
    @BindView(R.id.vp_fragment_order)
    ViewPager vpFragmentOrder;

    /**
     * The adapter reads this list by reference, so index i must hold the fragment for tab i; both
     * listeners map positions one to one.
     */
    private List<Fragment> mPhotoDetailFragmentList = new ArrayList<Fragment>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_order_new);
    }

    @Override
    protected void initView() {
        // Tabs are built by hand rather than taken from the adapter, whose page titles are empty
        // strings, so these texts are the only labels the strip shows.
        TabLayout.Tab tab_day = tablayoutOrder.newTab();
        TabLayout.Tab tab_month = tablayoutOrder.newTab();
        tab_day.setText("日常排班");
        tab_month.setText("月排班");
        tablayoutOrder.addTab(tab_day);
        tablayoutOrder.addTab(tab_month);

        // Added in the same order as the tabs: position 0 is the day list and position 1 is the
        // month list.
        mPhotoDetailFragmentList.add(new PaiBanHistoryDayListFragment());
        mPhotoDetailFragmentList.add(new PaiBanHistoryMonthListFragment());


        initViewPager();
        initClick();
    }

    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PaiBanSetingListPageActivity.this, PaiBanSetingPageActivity.class)
                );
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("排班列表");
        mBarRightTxt.setText("新增排班");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }

    private void initViewPager(){

        FragmentManager fm = getSupportFragmentManager();
        myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm,mPhotoDetailFragmentList);
        vpFragmentOrder.setAdapter(mfpa);
        vpFragmentOrder.setOffscreenPageLimit(3);
        tablayoutOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab to page. The resulting onPageSelected selects the same tab again, but that
                // tab is already selected, so only the empty onTabReselected fires and the cycle
                // stops.
                vpFragmentOrder.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpFragmentOrder.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page to tab, for swipes. getTabAt returns null for a position without a tab, so
                // there must be at least as many tabs as pages (two and two here).
                tablayoutOrder.getTabAt(position).select();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves fragments straight from the shared list, and getCount follows that list's size.
     */
    class myFragmentPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmetnmanager;
        private List<Fragment> listfragment;

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        public myFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragmetnmanager = fm;
            listfragment = list;
        }
        @Override
        public Fragment getItem(int position) {
            return listfragment.get(position);
        }

        @Override
        public int getCount() {

            return listfragment.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {

            // POSITION_NONE makes the ViewPager treat every page as removed on each
            // notifyDataSetChanged call, so it destroys and re-creates all pages instead of
            // keeping them in place.
            return POSITION_NONE;

        }

    }
}
