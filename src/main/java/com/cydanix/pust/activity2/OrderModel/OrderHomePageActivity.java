/*
 * Builds the order home screen from a menu list passed in the intent under "work_order": each
 * recognized entry adds a bottom tab and a matching fragment page, and the pager shows the page of
 * the selected tab. Tabs and pages are added in pairs, so a tab position is also an index into
 * listfragment, which onTabSelected and the header button rely on. The header title and right-hand
 * button follow the page shown, and the button opens an add screen chosen by that page. Swiping
 * between pages is turned off, so only the tabs change pages.
 */
package com.cydanix.pust.activity2.OrderModel;

import android.content.Intent;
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
import com.cydanix.pust.view.activity.module.order.Fragment.OrderAllFragment;
import com.cydanix.pust.activity2.OrderModel.Fragment.OrderNewSheZhiFragment;
import com.cydanix.pust.view.activity.module.order.Fragment.OrderNewStatisticsFragment;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.UserInfo1DateBean;
import com.cydanix.pust.view.widget.NoScrollViewPager;
import com.cydanix.pust.view.activity.module.order.AddOrderTypeNewPageActivity;

import java.util.ArrayList;
import java.util.List;

/*
 * 工单首页
 */
public class OrderHomePageActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {

    @BindView(R.id.bottom_navigation_bar_order)
    BottomNavigationBar bottomNavigationBarOrder;

    @BindView(R.id.viewpager_order)
    NoScrollViewPager viewpagerOrder;

    /**
     * Tab selected when the bar is initialised; it stays 0 as shown, matching setCurrentItem(0) on
     * the pager.
     */
    int lastSelectedPosition = 0;
    /**
     * Pages in tab order; filled by initBottomNavigationBar and read later by the click listener
     * and onTabSelected.
     */
    private ArrayList<Fragment> listfragment;
    private long firstTime = 0;
    /**
     * Starts empty, but initView replaces it with the list from the intent extra.
     */
    private List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean.ChildrenListBeanXX.ChildrenListBeanX> childrenListBeanXList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_home_page);
        // Binding after setContentView lets ButterKnife find the bar and pager in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void initView() {
        // Reads the menu list before initData, since initBottomNavigationBar builds tabs from it.
        childrenListBeanXList= this.getIntent().getParcelableArrayListExtra("work_order");
        initData();
    }



    private void initData() {

        bottomNavigationBarOrder.setTabSelectedListener(this)
                .setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC) //BACKGROUND_STYLE_STATIC点击无波纹，BACKGROUND_STYLE_RIPPLE点击有波纹
                .setActiveColor("#5D9EFC")
                .setInActiveColor("#666666")
                .setBarBackgroundColor("#FFFFFF");

        // 设置点击事件
        initClick();

        //初始化
        initBottomNavigationBar();
    }


    //初始化底部导航栏,和Viewpager
    private void initBottomNavigationBar() {
        try {
            listfragment = new ArrayList<>();
            // With an empty list no tab, page or adapter is set up.
            if (childrenListBeanXList.size()!=0) {
                for (int i = 0; i < childrenListBeanXList.size(); i++) {
                    // An unknown request string matches no case and adds neither tab nor page, so
                    // the two lists stay in step; for entries statistics, unknown, set, tab 0 is
                    // statistics and tab 1 settings.
                    switch (childrenListBeanXList.get(i).getRequest()) {
                        case "work_order_list":
                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.order_yes, childrenListBeanXList.get(i).getMenuName()).setInactiveIconResource(R.mipmap.order_no));
                            listfragment.add(new OrderAllFragment());
                            break;
                        case "work_order_statistics":
                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.tongji, childrenListBeanXList.get(i).getMenuName()).setInactiveIconResource(R.mipmap.tongjiweixuanzhong));
                            listfragment.add(new OrderNewStatisticsFragment());
                            break;
                        case "work_order_set":
                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.shezhi, childrenListBeanXList.get(i).getMenuName()).setInactiveIconResource(R.mipmap.shezhiweixaunzhong));
                            listfragment.add(new OrderNewSheZhiFragment());
                            break;
                    }
                }
                // initialise must follow the last addItem, since it lays out the items added so
                // far.
                bottomNavigationBarOrder.setFirstSelectedPosition(lastSelectedPosition).initialise();
                FragmentManager fm = this.getSupportFragmentManager();
                myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm, listfragment);
                viewpagerOrder.setAdapter(mfpa);
                // Starts on page 0 to match the first selected tab.
                viewpagerOrder.setCurrentItem(0);
                viewpagerOrder.requestDisallowInterceptTouchEvent(true);
                viewpagerOrder.setNoScroll(true);//滑动禁止
                // Keeps up to five pages on each side of the current one alive, so switching tabs
                // reuses fragments instead of recreating them.
                viewpagerOrder.setOffscreenPageLimit(5);
                // With a single page the bar would offer no choice, so it is hidden.
                if (listfragment.size() == 1) {
                    bottomNavigationBarOrder.setVisibility(View.GONE);
                }
            }

        }catch (Exception e){

        }
    }








    /**
     * 初始表头右侧点击事件：新增
     */
    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action follows the page shown, like the header in onTabSelected: the order
                // list (or no page, as iniToolBar's header offers) opens a new order, the settings
                // page a new type, and any other page does nothing.
                int item = viewpagerOrder.getCurrentItem();
                // Guards against an index past the list, e.g. when no page was added and the pager
                // reports item 0.
                Fragment page = item < listfragment.size() ? listfragment.get(item) : null;
                if (page == null || page instanceof OrderAllFragment) {
                    startActivity(new Intent(OrderHomePageActivity.this, AddOrderNewActivity.class));
                } else if (page instanceof OrderNewSheZhiFragment) {
                    startActivity(new Intent(OrderHomePageActivity.this, AddOrderTypeNewPageActivity.class));
                }
            }
        });
    }


    /**
     * 初始表头标题
     */
    @Override
    protected void iniToolBar() {
        // Matches the order-list state in onTabSelected, since the first tab is shown at start.
        mBarCenterTxt.setText("工单");
        mBarRightTxt.setText("新增工单");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabSelected(int position) {
        // Titles and the right button follow the page shown at this position, so any subset or
        // order of the menu entries gets the matching header.
        Fragment page = listfragment.get(position);
        // Each branch also moves the pager, which is the only way pages change while swiping is
        // off.
        if (page instanceof OrderAllFragment) {
                mBarCenterTxt.setText("工单");
                mBarRightTxt.setText("新增工单");
                viewpagerOrder.setCurrentItem(position);
                mBarRightTxt.setVisibility(View.VISIBLE);
        } else if (page instanceof OrderNewStatisticsFragment) {
                mBarCenterTxt.setText("统计");
                viewpagerOrder.setCurrentItem(position);
                // The statistics page has no add action, so its button is hidden.
                mBarRightTxt.setVisibility(View.GONE);
        } else if (page instanceof OrderNewSheZhiFragment) {
                mBarCenterTxt.setText("设置");
                viewpagerOrder.setCurrentItem(position);
                mBarRightTxt.setVisibility(View.VISIBLE);
                mBarRightTxt.setText("新增类型");
        }
    }


    /**
     * Leaving or re-tapping a tab changes nothing; all header work happens in onTabSelected.
     */
    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    /**
     * Pager adapter serving the prebuilt fragments by position; FragmentPagerAdapter asks getItem
     * only for a page not yet held by the manager.
     */
    class myFragmentPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmetnmanager;
        private List<Fragment> listfragment;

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
            // The page count equals the tab count, since both come from the same loop.
            return listfragment.size();
        }
    }



}
