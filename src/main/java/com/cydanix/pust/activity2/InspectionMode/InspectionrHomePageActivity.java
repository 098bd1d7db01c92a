/*
 * A bottom-tab home screen for inspection, built from a menu list passed in the "work_rout" intent
 * extra. Each recognised request code adds one tab item and one fragment together, in menu order,
 * so a tab's index always matches its page index in the ViewPager. The pager does not swipe, so
 * pages change only through onTabSelected, which also sets the toolbar title. If the menu cannot
 * be read, the screen falls back to the single inspection list page and hides the bar.
 */
package com.cydanix.pust.activity2.InspectionMode;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.cydanix.pust.R;
import com.cydanix.pust.view.activity.module.xunjian.Fragment.InsNewTongjiFragment;
import com.cydanix.pust.view.activity.module.xunjian.Fragment.InspectionFragment;
import com.cydanix.pust.view.activity.module.xunjian.Fragment.InspectionSettingFragment;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.UserInfo1DateBean;
import com.cydanix.pust.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class InspectionrHomePageActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    @BindView(R.id.viewpager_order)
    NoScrollViewPager viewpagerOrder;
    @BindView(R.id.bottom_navigation_bar_order)
    BottomNavigationBar bottomNavigationBarOrder;
    /**
     * Fragments kept in the same order as the bar's items; the pager adapter reads this very list.
     */
    private ArrayList<Fragment> listfragment;
    /**
     * The tab selected first; nothing in the shown code changes it from 0.
     */
    int lastSelectedPosition = 0;
    private long firstTime = 0;
    private List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean.ChildrenListBeanXX.ChildrenListBeanX> childrenListBeanXList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_home_page);
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        // This is null when the extra is absent. size() then throws, and the catch block in
        // initBottomNavigationBar builds the fallback page.
        childrenListBeanXList = getIntent().getParcelableArrayListExtra("work_rout");
        initData();
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("巡检");
    }


    private void initData() {
        // The listener is set before the items are added and the bar is initialised, so every tab
        // reports to onTabSelected.
        bottomNavigationBarOrder.setTabSelectedListener(this)
                .setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setActiveColor("#5D9EFC")
                .setInActiveColor("#666666")
                .setBarBackgroundColor("#FFFFFF");

        initBottomNavigationBar();
    }

    private void initBottomNavigationBar() {
        try {
            listfragment = new ArrayList<>();
            // With an empty menu list nothing is built and the pager is never given an adapter.
            if (childrenListBeanXList.size() != 0) {
                for (int i = 0; i < childrenListBeanXList.size(); i++) {
                    // Unknown request codes add neither a tab nor a page. For example,
                    // [work_rout_statistics, other, work_rout_set] gives statistics at index 0 and
                    // settings at index 1.
                    switch (childrenListBeanXList.get(i).getRequest()) {
                        case "work_rout_list":
                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.xunjian, childrenListBeanXList.get(i).getMenuName()).setInactiveIconResource(R.mipmap.xunjianweixuanzhong));
                            listfragment.add(new InspectionFragment());
                            break;
                        case "work_rout_statistics":
                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.tongji, childrenListBeanXList.get(i).getMenuName()).setInactiveIconResource(R.mipmap.tongjiweixuanzhong));
                            listfragment.add(new InsNewTongjiFragment());
                            break;
                        case "work_rout_set":
                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.shezhi, childrenListBeanXList.get(i).getMenuName()).setInactiveIconResource(R.mipmap.shezhiweixaunzhong));
                            listfragment.add(new InspectionSettingFragment());
                            break;
                    }
                }
                initBottomNavigationBar2();
            }

        } catch (Exception e) {
            // Keeps the tabs and pages built before the failure. If nothing was built, the list
            // page is the only page and the bar gets hidden.
            if (listfragment.isEmpty()) {
                listfragment.add(new InspectionFragment());
            }
            initBottomNavigationBar2();
        }
    }

    private void initBottomNavigationBar2() {
        //初始化
        bottomNavigationBarOrder.setFirstSelectedPosition(lastSelectedPosition).initialise();

        FragmentManager fm = getSupportFragmentManager();
        // The adapter holds the same list, so every page added above is shown.
        myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm, listfragment);
        viewpagerOrder.setAdapter(mfpa);
        viewpagerOrder.setCurrentItem(0);
        viewpagerOrder.requestDisallowInterceptTouchEvent(true);
        // With swiping disabled, the page can change only through the bottom bar.
        viewpagerOrder.setNoScroll(true);
        // Keeps up to five pages on each side alive; with at most three tabs, no page is destroyed
        // when the tab changes.
        viewpagerOrder.setOffscreenPageLimit(5);

        // A single page needs no tab bar. This covers the fallback page and a menu with one
        // recognised entry.
        if (listfragment.size() == 1) {
            bottomNavigationBarOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Titles follow the page shown at this position, whatever order the menu lists.
        viewpagerOrder.setCurrentItem(position);
        Fragment page = listfragment.get(position);
        if (page instanceof InsNewTongjiFragment) {
            mBarCenterTxt.setText("统计");
        } else if (page instanceof InspectionSettingFragment) {
            mBarCenterTxt.setText("设置");
        } else {
            mBarCenterTxt.setText("巡检");
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }


    /**
     * Serves pages straight from the shared list by position. FragmentPagerAdapter keeps each
     * fragment in the FragmentManager once it has been added.
     */
    class myFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> listfragment;
        private FragmentManager fragmetnmanager;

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

    }
}
