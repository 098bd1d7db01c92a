/*
 * Hosts up to three car-management pages in a ViewPager below a bottom navigation bar. Both are
 * built from the "work_car" menu list in the intent, in list order. Selecting a tab switches the
 * page and sets the toolbar title and right-hand action. pageKind identifies each page by its
 * fragment class rather than by position. An empty menu list, or any exception during setup, shows
 * a toast and closes the screen.
 */
package com.cydanix.pust.activity2.CarManagementModel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.SoftKeyBoardListener;
import com.cydanix.pust.view.activity.module.carManager.Fragment.CarNewRegisterFragment;
import com.cydanix.pust.activity2.CarManagementModel.Fragment.CarNewSheZhiFragment;
import com.cydanix.pust.activity2.CarManagementModel.Fragment.CarNewTongjiFragment;
import com.cydanix.pust.view.activity.module.order.AddOrderTypeNewPageActivity;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.UserInfo1DateBean;
import com.cydanix.pust.view.widget.NoScrollViewPager;
import com.cydanix.pust.view.activity.module.carManager.AddCarRegisterPageActivity;

import java.util.ArrayList;
import java.util.List;

public class CarHomePageActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    @BindView(R.id.viewpager_order)
    NoScrollViewPager viewpagerOrder;
    @BindView(R.id.bottom_navigation_bar_order)
    BottomNavigationBar bottomNavigationBarOrder;
    /**
     * Parallel to the bar items: each recognised request adds one tab and one fragment in the same
     * branch, so tab index equals page index. An unrecognised request adds neither.
     */
    private ArrayList<Fragment> listfragment;
    /**
     * Only ever 0 here; it is used as the initially selected tab.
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Replaces the default empty list. If the extra is absent the field becomes null, and the
        // size() call in initBottomNavigationBar throws into its catch, which closes the screen.
        childrenListBeanXList = getIntent().getParcelableArrayListExtra("work_car");
        initData();
        SoftKeyBoardListener.setListener(CarHomePageActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The bottom bar hides while the soft keyboard is up and returns when it closes.
                bottomNavigationBarOrder.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                bottomNavigationBarOrder.setVisibility(View.VISIBLE);

            }
        });
    }

    private void initData() {
        // Styling is applied before any items are added; initialise later builds the tabs from
        // these settings.
        bottomNavigationBarOrder
                .setTabSelectedListener(this)
                .setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setActiveColor("#5D9EFC")
                .setInActiveColor("#666666")
                .setBarBackgroundColor("#FFFFFF");

        initClick();
        initBottomNavigationBar();
    }


    private void initBottomNavigationBar() {
        try {
            listfragment = new ArrayList<Fragment>();

            // Example: a menu of "work_car_list" then "work_car_set" gives two tabs, with page 0
            // as register and page 1 as settings. pageKind(1) then returns 2, so tab 1 shows the
            // settings title.
            if (childrenListBeanXList.size() != 0) {
                for (int i = 0; i < childrenListBeanXList.size(); i++) {
                    switch (childrenListBeanXList.get(i).getRequest()) {
                        case "work_car_list":
                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.icon_caryes, childrenListBeanXList.get(i).getMenuName())
                                    .setInactiveIconResource(R.mipmap.icon_carno))
                            ;
                            listfragment.add(new CarNewRegisterFragment());
                            break;
                        case "work_car_statistics":
                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.tongji, childrenListBeanXList.get(i).getMenuName())
                                    .setInactiveIconResource(R.mipmap.tongjiweixuanzhong));
                            listfragment.add(new CarNewTongjiFragment());
                            break;
                        case "work_car_set":
                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.shezhi, childrenListBeanXList.get(i).getMenuName())
                                    .setInactiveIconResource(R.mipmap.shezhiweixaunzhong));
                            listfragment.add(new CarNewSheZhiFragment());
                            break;
                    }
                }
                // initialise must run after every addItem, since it builds the tabs from the items
                // added so far.
                bottomNavigationBarOrder.setFirstSelectedPosition(lastSelectedPosition).initialise();
                FragmentManager fm = getSupportFragmentManager();
                myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm, listfragment);
                viewpagerOrder.setAdapter(mfpa);
                viewpagerOrder.setCurrentItem(0);
                // Called directly so the toolbar matches the first page. If no request was
                // recognised, listfragment is empty, pageKind throws, and the catch closes the
                // screen.
                onTabSelected(lastSelectedPosition);
                viewpagerOrder.requestDisallowInterceptTouchEvent(true);
                viewpagerOrder.setNoScroll(true);
                // A limit of 5 is more than the at most three pages, so every fragment stays alive
                // once created.
                viewpagerOrder.setOffscreenPageLimit(5);

                // With a single page there is nothing to switch to, so the bar is hidden.
                if (listfragment.size() == 1) {
                    bottomNavigationBarOrder.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(CarHomePageActivity.this, "该模块权限您没有被授权，自动关闭该模块", Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (Exception e) {
            Toast.makeText(CarHomePageActivity.this, "该模块权限您没有被授权，自动关闭该模块", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen opened depends on the fragment shown on the current page. The register
                // page opens the register form in "add" mode; the settings page opens the order
                // type form.
                switch (pageKind(viewpagerOrder.getCurrentItem())) {
                    case 0:
                        Intent intent = new Intent(CarHomePageActivity.this, AddCarRegisterPageActivity.class);
                        intent.putExtra("tag", "add");
                        startActivity(intent);
                        break;
                    case 2:
                        startActivity(new Intent(CarHomePageActivity.this, AddOrderTypeNewPageActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * Position-to-kind mapping: 0 is register, 1 is statistics, 2 is settings, -1 is anything
     * else. Position alone cannot be used because the tab order follows the menu list.
     */
    private int pageKind(int position) {
        Fragment page = listfragment.get(position);
        if (page instanceof CarNewRegisterFragment) return 0;
        if (page instanceof CarNewTongjiFragment) return 1;
        if (page instanceof CarNewSheZhiFragment) return 2;
        return -1;
    }

    @Override
    protected void iniToolBar() {
        // These defaults match the register page, which is the usual first tab; onTabSelected
        // overrides them per page.
        mBarCenterTxt.setText("登记记录");
        mBarRightTxt.setVisibility(View.VISIBLE);
        mBarRightTxt.setText("登记");
    }

    /**
     * 选中
     *
     * @param position 位置
     */
    @Override
    public void onTabSelected(int position) {
        // Title and right-hand action are set by the page's fragment. Only the register page shows
        // the "登记" action.
        switch (pageKind(position)) {
            case 0:
                mBarCenterTxt.setText("登记记录");
                viewpagerOrder.setCurrentItem(position);
                mBarRightTxt.setVisibility(View.VISIBLE);
                mBarRightTxt.setText("登记");
                break;
            case 1:
                mBarCenterTxt.setText("统计");
                viewpagerOrder.setCurrentItem(position);
                mBarRightTxt.setVisibility(View.GONE);
                break;
            case 2:
                mBarCenterTxt.setText("设置");
                viewpagerOrder.setCurrentItem(position);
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
     * Serves fragments from the list it is given, which is the same list the activity fills, so
     * getCount equals the number of tabs.
     */
    class myFragmentPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmetnmanager;
        private List<Fragment> listfragment;

        public myFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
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
}
