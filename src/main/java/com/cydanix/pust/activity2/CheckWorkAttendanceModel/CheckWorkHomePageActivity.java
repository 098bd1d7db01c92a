/*
 * Shows an attendance screen whose bottom tab bar drives a pager that cannot be swiped, with the
 * tabs built from a menu list passed in the launching intent under "work_order". initView reads
 * that list and calls initData, which styles the bar, sets up the right toolbar button and then
 * builds the tabs. Each recognised menu entry adds one bar item and one fragment at the same
 * index, so tab positions and pager pages stay aligned. If building from the list throws, three
 * fixed tabs are used instead. Selecting a tab moves the pager and retitles the toolbar according
 * to the fragment type at that position.
 */
package com.cydanix.pust.activity2.CheckWorkAttendanceModel;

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
import com.cydanix.pust.activity2.CheckWorkAttendanceModel.Fragment.CheckWorkTongjiPageFragment;
import com.cydanix.pust.activity2.CheckWorkAttendanceModel.Fragment.DaKaPageFragment;
import com.cydanix.pust.activity2.OrderModel.Fragment.OrderNewFragment;
import com.cydanix.pust.activity2.OrderModel.Fragment.OrderNewSheZhiFragment;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.UserInfo1DateBean;
import com.cydanix.pust.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡考勤
 */
public class CheckWorkHomePageActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    @BindView(R.id.viewpager_order)
    NoScrollViewPager viewpagerOrder;
    @BindView(R.id.bottom_navigation_bar_order)
    BottomNavigationBar bottomNavigationBarOrder;

    /**
     * Passed to setFirstSelectedPosition when the bar is initialised; the shown code only reads it
     * there.
     */
    int lastSelectedPosition = 0;
    /**
     * Pager pages, kept in the same order as the bar items, so a tab position indexes straight
     * into this list.
     */
    private ArrayList<Fragment> listfragment;
    private long firstTime = 0;
    /**
     * Replaced in initView by the intent extra, which is null when the extra is missing; size() on
     * null then throws inside the try and triggers the fixed fallback tabs.
     */
    private List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean.ChildrenListBeanXX.ChildrenListBeanX> childrenListBeanXList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_home_page);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Must run before initData, because the tabs are built from this list.
        childrenListBeanXList = getIntent().getParcelableArrayListExtra("work_order");
        initData();
    }

    private void initData() {
        //底部菜单栏
        bottomNavigationBarOrder.setTabSelectedListener(this)
                .setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setActiveColor("#5D9EFC") //选中颜色
                .setInActiveColor("#666666") //未选中颜色
                .setBarBackgroundColor("#FFFFFF"); //底部菜单背景色

        initClick();
        initBottomNavigationBar();
    }

    /**
     * 动态构建底部菜单栏
     */
    private void initBottomNavigationBar() {
        try {
            listfragment = new ArrayList<Fragment>();
            // An empty list adds no tabs and skips initBottomNavigationBar2, so the pager gets no
            // adapter and the bar is never initialised.
            if (childrenListBeanXList.size() == 0){
            }else {
                for (int i = 0; i < childrenListBeanXList.size(); i++) {
                    // A null request throws here and falls into the catch; an unknown request adds
                    // neither an item nor a fragment, which keeps both lists aligned.
                    switch (childrenListBeanXList.get(i).getRequest()) {
                        case "work_order_list":
                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.daka_yes, childrenListBeanXList.get(i).getMenuName())
                                    .setInactiveIconResource(R.mipmap.daka_no));
                            listfragment.add(new DaKaPageFragment());
                            break;
                        case "work_order_statistics":
                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.tongji, childrenListBeanXList.get(i).getMenuName())
                                    .setInactiveIconResource(R.mipmap.tongjiweixuanzhong));
                            listfragment.add(new CheckWorkTongjiPageFragment());
                            break;
                        case "work_order_set":
                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.shezhi, childrenListBeanXList.get(i).getMenuName())
                                    .setInactiveIconResource(R.mipmap.shezhiweixaunzhong));
                            listfragment.add(new OrderNewSheZhiFragment());
                            break;
                    }
                }
                // Appends the final fixed tab and attaches the pager only after every menu tab
                // exists.
                initBottomNavigationBar2();
            }
        }catch (Exception e){
            // Items added before the failure are still on the bar, so they are cleared and the
            // fragment list is rebuilt to match the three fixed tabs.
            bottomNavigationBarOrder.clearAll();
            listfragment = new ArrayList<Fragment>();
            bottomNavigationBarOrder
                    .addItem(new BottomNavigationItem(R.mipmap.daka_yes, "打卡")
                            .setInactiveIconResource(R.mipmap.daka_no))
                    .addItem(new BottomNavigationItem(R.mipmap.tongji, "统计")
                            .setInactiveIconResource(R.mipmap.tongjiweixuanzhong))
                    .addItem(new BottomNavigationItem(R.mipmap.shezhi, "设置")
                            .setInactiveIconResource(R.mipmap.shezhiweixaunzhong));
            listfragment.add(new DaKaPageFragment());
            listfragment.add(new CheckWorkTongjiPageFragment());
            listfragment.add(new OrderNewSheZhiFragment());
            initBottomNavigationBar2();
        }
    }

    /**
     * Always appends the "打开" tab with OrderNewFragment last, then initialises the bar and
     * attaches the adapter. For example, a list with work_order_list and work_order_set gives the
     * tabs [list name, set name, 打开] and the fragments [DaKa, SheZhi, OrderNew].
     */
    private void initBottomNavigationBar2() {
        bottomNavigationBarOrder
                .addItem(new BottomNavigationItem(R.mipmap.order_yes, "打开")
                        .setInactiveIconResource(R.mipmap.order_no));
        listfragment.add(new OrderNewFragment());
        bottomNavigationBarOrder.setFirstSelectedPosition(lastSelectedPosition).initialise(); //底部主要菜单栏初始化

        FragmentManager fm = getSupportFragmentManager();
        myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm, listfragment);

        viewpagerOrder.setAdapter(mfpa);
        viewpagerOrder.setCurrentItem(0);
        viewpagerOrder.requestDisallowInterceptTouchEvent(true);
        viewpagerOrder.setNoScroll(true); //viewpage滑动开关
        //不重新加载
        viewpagerOrder.setOffscreenPageLimit(5);
        // One page means no menu entry was recognised and only the appended tab exists, so the bar
        // is hidden.
        if (listfragment.size() == 1) {
            bottomNavigationBarOrder.setVisibility(View.GONE);
        }
    }

    /**
     * 监听事件
     */
    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (viewpagerOrder.getCurrentItem()) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sets the texts that the DaKaPageFragment case in onTabSelected also uses.
     */
    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("打卡");
        mBarRightTxt.setText("排行榜");
        mBarRightTxt.setVisibility(View.VISIBLE);

    }

    /**
     * 底部导航栏监听
     */
    @Override
    public void onTabSelected(int position) {
        // The toolbar case is chosen from the fragment's class, not from the position, because the
        // tab order depends on the menu list. For example, a list holding only
        // work_order_statistics puts CheckWorkTongjiPageFragment at position 0, giving kind 1 and
        // the title "统计" with the right button hidden, while position 1 holds OrderNewFragment,
        // giving kind 3.
        viewpagerOrder.setCurrentItem(position);
        Fragment page = listfragment.get(position);
        int kind = page instanceof DaKaPageFragment ? 0
                : page instanceof CheckWorkTongjiPageFragment ? 1
                : page instanceof OrderNewSheZhiFragment ? 2 : 3;
        switch (kind) {
            case 0:
                mBarCenterTxt.setText("打卡");
                mBarRightTxt.setVisibility(View.VISIBLE);
                mBarRightTxt.setText("排行榜");
                break;
            case 1:
                mBarCenterTxt.setText("统计");
                mBarRightTxt.setVisibility(View.GONE);
                break;
            case 2:
                mBarCenterTxt.setText("设置");
                mBarRightTxt.setVisibility(View.VISIBLE);
                mBarRightTxt.setText("考勤规则");
                break;
            case 3:
                mBarCenterTxt.setText("打开");
                mBarRightTxt.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * Serves the fragment instances created in advance; it holds the same list object as the
     * activity field, so the two must not diverge after the adapter is set.
     */
    class myFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> listfragment;
        private FragmentManager fragmetnmanager;

        public myFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragmetnmanager = fm;
            this.listfragment = list;
        }

        @Override
        public Fragment getItem(int arg0) {
            // Returns the existing instance at that position rather than creating a new one.
            return listfragment.get(arg0);
        }

        @Override
        public int getCount() {
            return listfragment.size();
        }
    }
}
