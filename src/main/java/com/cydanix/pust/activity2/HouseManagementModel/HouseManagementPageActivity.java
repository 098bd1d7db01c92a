/*
 * Hosts the house management screen as bottom tabs over a ViewPager that cannot be swiped.
 * initView reads the menu entries passed under "work_household". For each entry whose request is
 * the resident list or the statistics key, initBottomNavigationBar adds a tab and its fragment in
 * the same order, so a tab's position is also its page index. Selecting a tab switches the page
 * and sets the toolbar title from the fragment type.
 */
package com.cydanix.pust.activity2.HouseManagementModel;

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
import com.cydanix.pust.activity2.HouseManagementModel.Fragment.HouseholdFragment;
import com.cydanix.pust.activity2.HouseManagementModel.Fragment.HousezhuhuTongjiFragment;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.UserInfo1DateBean;
import com.cydanix.pust.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋管理 --功能集合
 */
public class HouseManagementPageActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    @BindView(R.id.viewpager_house_management)
    NoScrollViewPager viewpagerHouseManagement;

    @BindView(R.id.bottom_navigation_bar_house_management)
    BottomNavigationBar bottomNavigationBarHouseManagement;
    /**
     * Fragments in tab order; onTabSelected and the pager adapter both index into it by tab
     * position.
     */
    private ArrayList<Fragment> listfragment;
    /**
     * Never changed, so the first tab is always the one selected at start.
     */
    int lastSelectedPosition = 0;

    private List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean.ChildrenListBeanXX.ChildrenListBeanX> childrenListBeanXList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_management_page);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // Replaces the empty default list; a missing extra leaves null, and the size() call then
        // throws inside the try, which is caught silently, leaving no tabs or pages.
        childrenListBeanXList = getIntent().getParcelableArrayListExtra("work_household");
        initData();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // The mode, style and colours are set before any addItem, so every tab created below uses
        // them.
        bottomNavigationBarHouseManagement.setTabSelectedListener(this)
                .setMode(BottomNavigationBar.MODE_DEFAULT)//配置Mode模式，MODE_DEFAULT 是自动但数量大于三 变成shifting格式，而数量1到3反而自动挤满，永远不会有shifting formate出现;
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setActiveColor("#5D9EFC")//设置导航栏选中时Tab菜单的大图标和文字的颜色
                .setInActiveColor("#666666")//设置未选中时Tab菜单的图标和文字的颜色
                .setBarBackgroundColor("#FFFFFF");//配置导航栏的背景色;

        initBottomNavigationBar();
    }

    private void initBottomNavigationBar() {
        try {
            listfragment = new ArrayList<>();
            // With no menu entries, neither the bar nor the pager is initialised.
            if (childrenListBeanXList.size() != 0) {

                for (int a = 0; a < childrenListBeanXList.size(); a++) {

                    // A request matching neither key adds neither tab nor fragment, which keeps
                    // the two sequences the same length.
                    switch (childrenListBeanXList.get(a).getRequest()) {
                        case "work_household_list"://   个人空间---房间管理---"住户"
                            bottomNavigationBarHouseManagement
                                    .addItem(new BottomNavigationItem(R.mipmap.zhuhu1, childrenListBeanXList.get(a).getMenuName())
                                            .setInactiveIconResource(R.mipmap.zhuhuweixaunzhong))
                            ;
                            listfragment.add(new HouseholdFragment());
                            break;
                        case "work_household_statistics"://   个人空间---房间管理---"统计"
                            bottomNavigationBarHouseManagement
                                    .addItem(new BottomNavigationItem(R.mipmap.tongji, childrenListBeanXList.get(a).getMenuName())
                                            .setInactiveIconResource(R.mipmap.tongjiweixuanzhong))
                            ;
                            listfragment.add(new HousezhuhuTongjiFragment());
                            break;


                    }
                }

                // initialise must come after all addItem calls, since it builds the bar from the
                // items added so far.
                bottomNavigationBarHouseManagement
                        .setFirstSelectedPosition(lastSelectedPosition)//添加默认页面的索引
                        .initialise();//初始化
                FragmentManager fm = getSupportFragmentManager();
                myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm, listfragment);
                viewpagerHouseManagement.setAdapter(mfpa);
                viewpagerHouseManagement.setCurrentItem(0);
                viewpagerHouseManagement.requestDisallowInterceptTouchEvent(true);//禁止viewpager出现跳屏现象
                viewpagerHouseManagement.setNoScroll(true);//解决viewpager与recylerview的滑动的冲突问题
                // A limit of 2 keeps both possible pages alive when the other one is shown.
                viewpagerHouseManagement.setOffscreenPageLimit(2);//设置viewpager缓存页面数量
                //只有一个页面时隐藏底部导航栏
                if (listfragment.size() == 1) {
                    bottomNavigationBarHouseManagement.setVisibility(View.GONE);
                }
            }


        } catch (Exception e) {
        }

    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("住户信息");
    }

    @Override
    public void onTabSelected(int position) {
        // The tab position is used directly as the page index, and the title follows the kind of
        // page at that position.
        switch (position) {

            case 0:

                mBarCenterTxt.setText(listfragment.get(position) instanceof HousezhuhuTongjiFragment ? "住户统计" : "住户信息");
                viewpagerHouseManagement.setCurrentItem(0);
                // Neither page uses the toolbar's right text or second image, so both are hidden
                // on every tab switch.
                mBarRightTxt.setVisibility(View.GONE);
                mBarRightImg2.setVisibility(View.GONE);

                break;
            case 1:
                mBarCenterTxt.setText(listfragment.get(position) instanceof HousezhuhuTongjiFragment ? "住户统计" : "住户信息");
                viewpagerHouseManagement.setCurrentItem(1);
                mBarRightTxt.setVisibility(View.GONE);
                mBarRightImg2.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    class myFragmentPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmetnmanager;
        private List<Fragment> listfragment;

        public myFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragmetnmanager = fm;
            this.listfragment = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance; FragmentPagerAdapter calls getItem only when the page
            // has not been created yet.
            return listfragment.get(position);
        }

        @Override
        public int getCount() {
            return listfragment.size();
        }


    }


}
