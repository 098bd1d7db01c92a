/*
 * Builds the property-charges home screen: a bottom tab bar paired with a pager of fragments,
 * chosen from a menu list passed in the intent under "work_charge". initView reads that list and
 * calls initData, which styles the bar and then runs initBottomNavigationBar. That method adds one
 * tab and one fragment per recognised menu entry, in list order, and hands the fragments to
 * myFragmentPagerAdapter. onTabSelected switches the pager page and the toolbar title by tab
 * index, so tab order and page order must match. If building the tabs throws, a fixed
 * charge-and-statistics pair is used instead.
 */
package com.cydanix.pust.activity2.PropertyChargesModel;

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
import com.cydanix.pust.activity2.PropertyChargesModel.Fragment.WuYeShouFeiPageFragment;
import com.cydanix.pust.activity2.PropertyChargesModel.Fragment.WuYeTongJiFragment;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.UserInfo1DateBean;
import com.cydanix.pust.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业管理 主页面
 */

public class WuYeHomePageActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    /**
     * Index of the tab selected when the bar is initialised; nothing here changes it from 0.
     */
    int lastSelectedPosition = 0;
    private long firstTime = 0;
    @BindView(R.id.viewpager_order)
    NoScrollViewPager viewpagerOrder;
    @BindView(R.id.bottom_navigation_bar_order)
    BottomNavigationBar bottomNavigationBarOrder;
    /**
     * 创建ArrayList对象，用来存储Fragment界面
     */
    private ArrayList<Fragment> listfragment;
    /**
     * Replaced in initView by the intent extra, so this empty list matters only before that call.
     */
    private List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean.ChildrenListBeanXX.ChildrenListBeanX> childrenListBeanXList=new ArrayList<>();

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
        // getParcelableArrayListExtra returns null when the extra is absent; the size() call in
        // initBottomNavigationBar then throws NullPointerException, which leads to its fallback.
        childrenListBeanXList=getIntent().getParcelableArrayListExtra("work_charge");


        initData();

    }

    @Override
    protected void iniToolBar() {

    }


    private void initData() {

        // Styling is applied here, before any item is added and before initialise() is called in
        // initBottomNavigationBar.
        bottomNavigationBarOrder.setTabSelectedListener(this)
                .setMode(BottomNavigationBar.MODE_FIXED )
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setActiveColor("#5D9EFC")
                .setInActiveColor("#666666")
                .setBarBackgroundColor("#FFFFFF");


        initClick();
        initBottomNavigationBar();
    }


    /**
     * 设置底部导航
     */
    private void initBottomNavigationBar( ) {
        // Any exception in this block, such as a null menu list or a null request string in the
        // switch, goes to the catch, which builds the default two tabs.
        try {
            listfragment = new ArrayList<>();
            if (childrenListBeanXList.size()!=0){
                for (int i=0;i<childrenListBeanXList.size();i++){
                    // Entries whose request matches neither case are skipped, so tab and fragment
                    // counts stay equal. For example, requests "work_charge_statistics" and "x"
                    // give one statistics tab and one fragment.
                    switch (childrenListBeanXList.get(i).getRequest()){
                        case "work_charge_list": //工作台收费列表
                            /** 标题 */
                            mBarCenterTxt.setText("收款");
                            bottomNavigationBarOrder
                                    .addItem(new BottomNavigationItem(R.mipmap.wuyeshouf_yes, childrenListBeanXList.get(i).getMenuName())
                                            .setInactiveIconResource(R.mipmap.wuyeshouf_no))

                            ;
                            listfragment.add(new WuYeShouFeiPageFragment());
                        break;
                        case "work_charge_statistics": //工作台收费统计
                            /** 标题 */
                            mBarCenterTxt.setText("统计");
                            bottomNavigationBarOrder
                                    .addItem(new BottomNavigationItem(R.mipmap.tongji, childrenListBeanXList.get(i).getMenuName())
                                            .setInactiveIconResource(R.mipmap.tongjiweixuanzhong))

                            ;
                            listfragment.add(new WuYeTongJiFragment());
                        break;
                    }
                }
                // initialise() renders the items added above, starting with the tab at
                // lastSelectedPosition.
                bottomNavigationBarOrder.setFirstSelectedPosition(lastSelectedPosition).initialise();

                FragmentManager fm = getSupportFragmentManager();
                myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm,
                        listfragment);
                viewpagerOrder.setAdapter(mfpa);
                // Page changes come from onTabSelected through setCurrentItem.
                viewpagerOrder.setCurrentItem(0);
                viewpagerOrder.requestDisallowInterceptTouchEvent(true);
                viewpagerOrder.setNoScroll(true);
                // Keeps up to five pages on either side of the current one, so switching does not
                // recreate fragments when there are six or fewer.
                viewpagerOrder.setOffscreenPageLimit(5);
                /**
                 * 如果多于1个，标题显示收款
                 */
                if (listfragment.size()>1){
                    /** 标题 */
                    mBarCenterTxt.setText("收款");
                }
                /**
                 * 如果等于1个，需要隐藏底部的bar
                 */
                if (listfragment.size()==1){
                    // A single tab needs no bar, and the title stays as that tab's own, set in the
                    // loop.
                    bottomNavigationBarOrder.setVisibility(View.GONE);
                }
                /**
                 * 如果0个，也隐藏底部的bar
                 */
                if (listfragment.size()==0){
                    // Reached when the menu list is non-empty but no entry matched, so the pager
                    // has no pages.
                    bottomNavigationBarOrder.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            // Fallback tabs are added in charge-then-statistics order to match positions 0 and 1
            // in onTabSelected.
            bottomNavigationBarOrder
                    .addItem(new BottomNavigationItem(R.mipmap.wuyeshouf_yes, "收款")
                            .setInactiveIconResource(R.mipmap.wuyeshouf_no))

            ;
            listfragment.add(new WuYeShouFeiPageFragment());
            bottomNavigationBarOrder
                    .addItem(new BottomNavigationItem(R.mipmap.tongji, "统计")
                            .setInactiveIconResource(R.mipmap.tongjiweixuanzhong))

            ;
            listfragment.add(new WuYeTongJiFragment());

            bottomNavigationBarOrder.setFirstSelectedPosition(lastSelectedPosition).initialise();
            FragmentManager fm = getSupportFragmentManager();
            myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm,
                    listfragment);
            viewpagerOrder.setAdapter(mfpa);
            viewpagerOrder.setCurrentItem(0);

            viewpagerOrder.requestDisallowInterceptTouchEvent(true);
            viewpagerOrder.setNoScroll(true);
            viewpagerOrder.setOffscreenPageLimit(5);

        }

    }



    private void initClick() {
        // The right toolbar text gets an empty listener, so tapping it does nothing.
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    @Override
    public void onTabSelected(int position) {
        // Positions follow the order the tabs were added, so this expects the charge tab first and
        // statistics second; position 2 does nothing.
        switch (position) {
            case 0:
                /** 标题 */
                mBarCenterTxt.setText("收款");
                viewpagerOrder.setCurrentItem(0);
                break;
            case 1:
                /** 标题 */
               mBarCenterTxt.setText("统计");
                viewpagerOrder.setCurrentItem(1);
                break;
            case 2:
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
     * Serves the prebuilt fragments by position from the list it is given; FragmentPagerAdapter
     * calls getItem only for pages not already added to the fragment manager.
     */
    class myFragmentPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmetnmanager;
        private List<Fragment> listfragment;

        public myFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragmetnmanager = fm;
            // Stores the list reference it was handed, so the adapter and the activity read the
            // same list.
            this.listfragment = list;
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
