/*
 * Hosts the housing module as bottom tabs over a pager that cannot be swiped, built from menu
 * entries passed in the intent. Each entry whose request code is recognized adds a tab and its
 * fragment in the same order, so a tab's position is also its page's position. Selecting a tab
 * moves the pager there and sets the toolbar title by the kind of fragment at that position. The
 * bar is hidden when only one page exists, and while the layout's bottom edge moves up.
 */
package com.cydanix.pust.activity2.HouseModule;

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
import com.cydanix.pust.activity2.HouseModule.Fragment.HouseNewFragment;
import com.cydanix.pust.activity2.HouseModule.Fragment.HouseNewTongjiFragment;
import com.cydanix.pust.activity2.HouseModule.Fragment.HouserNewSheZhiFragment;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.UserInfo1DateBean;
import com.cydanix.pust.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class HouseHomePageActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {

    @BindView(R.id.bottom_navigation_bar_order)
    BottomNavigationBar bottomNavigationBarOrder;
    @BindView(R.id.viewpager_order)
    NoScrollViewPager viewpagerOrder;
    /**
     * Only read as the first selected tab when the bar is initialised.
     */
    int lastSelectedPosition = 0;//导航栏当前选择顺序
    private ArrayList<Fragment> listfragment;
    private long firstTime = 0;
    /**
     * Replaced in initView by the intent's list, so this empty default is not what the tabs are
     * built from.
     */
    private List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean.ChildrenListBeanXX.ChildrenListBeanX> childrenListBeanXList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_home_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void iniToolBar() {
        // Starts with the list title; tab selections change it later.
        mBarCenterTxt.setText("房产列表");
        mBarRightTxt.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // Menu entries from the launching screen. If the extra is absent this is null, and the
        // exception in initBottomNavigationBar is caught and logged, leaving no tabs.
        childrenListBeanXList = getIntent().getParcelableArrayListExtra("work_house");
        initData();
    }

    private void initData() {
        // Listener, mode and colors are set before the items are added and the bar is initialised.
        bottomNavigationBarOrder.setTabSelectedListener(this).setMode(BottomNavigationBar.MODE_DEFAULT).setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setActiveColor("#5D9EFC").setInActiveColor("#666666").setBarBackgroundColor("#FFFFFF");
        initBottomNavigationBar();
        initClick();
    }

    //初始化底部导航栏
    private void initBottomNavigationBar() {
        try {
            listfragment = new ArrayList<>();
            // With an empty list no tab, adapter or page is set up at all.
            if (childrenListBeanXList.size() != 0) {
                for (int a = 0; a < childrenListBeanXList.size(); a++) {
                    // Request codes other than the three below add neither a tab nor a fragment,
                    // which keeps the tab and page lists the same length.
                    switch (childrenListBeanXList.get(a).getRequest()) {
                        //房产列表
                        case "work_house_list":
                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.fangchan, childrenListBeanXList.get(a).getMenuName())
                                    .setInactiveIconResource(R.mipmap.fangchanweixuanzhong))
                            ;
                            listfragment.add(new HouseNewFragment());
                            break;
                        case "work_house_statistics":
                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.tongji, childrenListBeanXList.get(a).getMenuName())
                                    .setInactiveIconResource(R.mipmap.tongjiweixuanzhong))
                            ;
                            listfragment.add(new HouseNewTongjiFragment());
                            break;
                        //房产设置
                        case "work_house_set":
                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.shezhi, childrenListBeanXList.get(a).getMenuName())
                                    .setInactiveIconResource(R.mipmap.shezhiweixaunzhong))
                            ;
                            listfragment.add(new HouserNewSheZhiFragment());
                            break;
                    }
                }
                // initialise runs once, after every item has been added, with the first tab
                // selected.
                bottomNavigationBarOrder.setFirstSelectedPosition(lastSelectedPosition).initialise();
                FragmentManager fm = getSupportFragmentManager();
                myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm, listfragment);
                viewpagerOrder.setAdapter(mfpa);
                viewpagerOrder.setCurrentItem(0);
                viewpagerOrder.requestDisallowInterceptTouchEvent(true);
                viewpagerOrder.setNoScroll(true); //禁止ViewPager滑动
                // Pages within three positions of the current one are kept alive, so with up to
                // four pages none has its view torn down on tab switches.
                viewpagerOrder.setOffscreenPageLimit(3);
                // A single page needs no navigation, so the bar is hidden.
                if (listfragment.size() == 1) {
                    bottomNavigationBarOrder.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initClick() {
        // Shifts of a single pixel either way are ignored; only a larger rise of the bottom edge
        // hides the bar and only a larger drop shows it again.
        bottomNavigationBarOrder.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //布局底部上移时隐藏底部导航栏，恢复时再显示
                if (bottom - oldBottom < -1) {
                    bottomNavigationBarOrder.setVisibility(View.INVISIBLE);

                } else if (bottom - oldBottom > 1) {
                    bottomNavigationBarOrder.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Serves the fragments created in initBottomNavigationBar by position and never creates new
     * ones, so the list must match the tabs.
     */
    class myFragmentPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fragmetnmanager;
        private List<Fragment> listfragment;

        public myFragmentPagerAdapter(FragmentManager fm, List<Fragment> list
        ) {
            super(fm);
            this.fragmetnmanager = fm;
            this.listfragment = list;
        }


        @Override
        public Fragment getItem(int arg0) {
            return listfragment.get(arg0);
        }

        @Override
        public int getCount() {
            return listfragment.size();
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Titles are set by the kind of page at the position: 0 list, 1 statistics, 2 settings.
        switch (pageKind(position)) {
            case 0:
                mBarCenterTxt.setText("房产列表");
                viewpagerOrder.setCurrentItem(position);
                mBarRightTxt.setVisibility(View.GONE);
                mBarRightImg2.setVisibility(View.GONE);
                break;
            case 1:
                mBarCenterTxt.setText("房产统计");
                viewpagerOrder.setCurrentItem(position);
                mBarRightTxt.setVisibility(View.GONE);
                mBarRightImg2.setVisibility(View.GONE);
                break;
            case 2:
                mBarCenterTxt.setText("房产设置");
                viewpagerOrder.setCurrentItem(position);
                // The settings page also hides the left toolbar text; the right text is set but
                // stays hidden.
                mBarLeftTxt.setVisibility(View.GONE);
                mBarRightTxt.setText("添加");
                mBarRightTxt.setVisibility(View.GONE);
                mBarRightImg2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Any fragment that is neither statistics nor settings counts as the list page, so the title
     * falls back to the list title.
     */
    private int pageKind(int position) {
        Fragment page = listfragment.get(position);
        if (page instanceof HouseNewTongjiFragment) return 1;
        if (page instanceof HouserNewSheZhiFragment) return 2;
        return 0;
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }
}
