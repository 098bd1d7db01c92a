/*
 * Shows the schedule-setting screen, using the same tab-and-pager pairing as the list screen but
 * with PaiBanDayFragment and PaiBanMonthFragment as its pages. The two tabs and the two fragments
 * are added in matching order so that position i refers to the same page in both widgets.
 * Listeners on each widget keep the other in step. The right toolbar text is hidden and its click
 * listener is empty, so this screen has no toolbar action.
 */
package com.cydanix.pust.activity2.InspectionMode;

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
import com.cydanix.pust.activity2.InspectionMode.Fragment.PaiBanDayFragment;
import com.cydanix.pust.activity2.InspectionMode.Fragment.PaiBanMonthFragment;
import com.cydanix.pust.mode.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PaiBanSetingPageActivity extends BaseActivity {


    @BindView(R.id.tablayout_order)
    TabLayout tablayoutOrder;
    @BindView(R.id.vp_fragment_order)
    ViewPager vpFragmentOrder;

    /**
     * This list is shared with the adapter by reference, and its order must match the tab order.
     */
    private List<Fragment> mPhotoDetailFragmentList = new ArrayList<Fragment>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_order_new);
    }

    @Override
    protected void initView() {
        // These tab texts are the only labels shown, because getPageTitle returns "".
        TabLayout.Tab tab_day = tablayoutOrder.newTab();
        TabLayout.Tab tab_month = tablayoutOrder.newTab();
        tab_day.setText("日常排班");
        tab_month.setText("月排班");
        tablayoutOrder.addTab(tab_day);
        tablayoutOrder.addTab(tab_month);

        // Position 0 is the day page and position 1 is the month page, matching the tabs above.
        mPhotoDetailFragmentList.add(new PaiBanDayFragment());
        mPhotoDetailFragmentList.add(new PaiBanMonthFragment());

        initViewPager();
        initClick();
    }

    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("排班设置");
        mBarRightTxt.setText("排班列表");
        mBarRightTxt.setVisibility(View.GONE);
    }
    private void initViewPager() {

        FragmentManager fm = getSupportFragmentManager();
        myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm,mPhotoDetailFragmentList);
        vpFragmentOrder.setAdapter(mfpa);
        vpFragmentOrder.setOffscreenPageLimit(3);
        tablayoutOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab to page. The onPageSelected call that follows reselects an already selected
                // tab, which only triggers the empty onTabReselected, so the two listeners do not
                // loop.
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
                // Page to tab. A position with no tab would give null here, so the tab count must
                // stay at least the page count.
                tablayoutOrder.getTabAt(position).select();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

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

            // On notifyDataSetChanged, POSITION_NONE makes the pager drop every page and rebuild
            // it from getItem.
            return POSITION_NONE;

        }

    }
}
