/*
 * Builds the meter-reading home screen from the permitted sub-menus passed in the launching intent
 * under "work_record". That list decides which tabs the bottom navigation bar shows and which
 * fragments fill the pager. initView reads the list, initData styles the bar, and
 * initBottomNavigationBar adds one tab and one fragment for each recognised request key, in list
 * order. Because of that pairing, a tab index and a pager index always point at the same page.
 * Selecting a tab moves the pager and sets the toolbar title, which titleFor derives from the
 * fragment type at that index. A soft-keyboard listener hides the bar while the keyboard is open.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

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
import com.cydanix.pust.activity2.ChaoBiaoModel.Fragment.chaobiaoFragment;
import com.cydanix.pust.activity2.ChaoBiaoModel.Fragment.chaobiaoNewSheZhiFragment;
import com.cydanix.pust.activity2.ChaoBiaoModel.Fragment.chaobiaoTongjiFragment;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.UserInfo1DateBean;
import com.cydanix.pust.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/***
 * 抄表首页
 */
public class ChaoBiaoHomePageActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {

    @BindView(R.id.viewpager_order)
    NoScrollViewPager viewpagerOrder;
    @BindView(R.id.bottom_navigation_bar_order)
    BottomNavigationBar bottomNavigationBarOrder;
    /**
     * Passed to setFirstSelectedPosition; nothing shown changes it, so the first tab starts
     * selected.
     */
    int lastSelectedPosition = 0;
    private ArrayList<Fragment> listfragment;
    private long firstTime = 0;
    /**
     * Replaced in initView by the intent extra, which is null if the extra is absent; size() then
     * throws and the catch in initBottomNavigationBar builds the fallback page.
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
        //获取传过来的用户权限以及模块
        childrenListBeanXList = getIntent().getParcelableArrayListExtra("work_record");
        initData();
        // The bar is gone while the soft keyboard is shown and comes back when it hides.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                bottomNavigationBarOrder.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                bottomNavigationBarOrder.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initData() {
        // Mode and colours are set before initBottomNavigationBar calls initialise(), which builds
        // the tabs with these settings.
        bottomNavigationBarOrder.setTabSelectedListener(this)
                .setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setActiveColor("#5D9EFC")
                .setInActiveColor("#666666")
                .setBarBackgroundColor("#FFFFFF");
        //  设置监听
        initClick();

        initBottomNavigationBar();
    }

    private void initBottomNavigationBar() {
        try {
            listfragment = new ArrayList<>();

            // An empty permission list shows a toast and finishes the activity, so no pager is set
            // up.
            if (childrenListBeanXList.size() != 0) {
                for (int i = 0; i < childrenListBeanXList.size(); i++) {
                    //根据request来判断是什么模块
                    switch (childrenListBeanXList.get(i).getRequest()) {
                        case "work_meter_list":
                            //抄表模块
                            bottomNavigationBarOrder
                                    .addItem(new BottomNavigationItem(R.mipmap.icon_caryes, childrenListBeanXList.get(i).getMenuName())
                                            .setInactiveIconResource(R.mipmap.icon_carno));
                            listfragment.add(new chaobiaoFragment());
                            break;
                        case "work_meter_statistics":
                            //统计模块
                            bottomNavigationBarOrder
                                    .addItem(new BottomNavigationItem(R.mipmap.tongji, childrenListBeanXList.get(i).getMenuName())
                                            .setInactiveIconResource(R.mipmap.tongjiweixuanzhong));
                            listfragment.add(new chaobiaoTongjiFragment());
                            break;
                        case "work_meter_set":
                            //设置模块
                            bottomNavigationBarOrder
                                    .addItem(new BottomNavigationItem(R.mipmap.shezhi, childrenListBeanXList.get(i).getMenuName())
                                            .setInactiveIconResource(R.mipmap.shezhiweixaunzhong));
                            listfragment.add(new chaobiaoNewSheZhiFragment());
                            break;
                    }
                }


                // initialise() runs only after every addItem call, so the bar is built with the
                // full tab list.
                bottomNavigationBarOrder
                        .setFirstSelectedPosition(lastSelectedPosition)
                        .initialise();

                FragmentManager fm = getSupportFragmentManager();

                myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm, listfragment);
                viewpagerOrder.setAdapter(mfpa);
                viewpagerOrder.setCurrentItem(0);

                viewpagerOrder.requestDisallowInterceptTouchEvent(true);

                viewpagerOrder.setNoScroll(true);

                // A limit of 5 is above the three possible pages, so the pager keeps every
                // fragment alive instead of destroying off-screen ones.
                viewpagerOrder.setOffscreenPageLimit(5);
                // With a single page there is nothing to switch to, so the bar is hidden.
                if (listfragment.size() == 1)
                    bottomNavigationBarOrder.setVisibility(View.GONE);
            } else {
                //抄表权限没有被授权，自动关闭该模块
                Toast.makeText(this, "该模块权限您没有被授权，自动关闭该模块", Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (Exception e) {
            //默认还是只展示抄表模块
            listfragment = new ArrayList<>();
            listfragment.add(new chaobiaoFragment());
            if (listfragment.size() == 1)
                bottomNavigationBarOrder.setVisibility(View.GONE);
            FragmentManager fm = getSupportFragmentManager();

            myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm, listfragment);
            viewpagerOrder.setAdapter(mfpa);
            viewpagerOrder.setCurrentItem(0);
            viewpagerOrder.requestDisallowInterceptTouchEvent(true);

            viewpagerOrder.setNoScroll(true);
            viewpagerOrder.setOffscreenPageLimit(5);
        }
    }

    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (viewpagerOrder.getCurrentItem()) {
                    case 0:
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("抄表");
    }

    @Override
    public void onTabSelected(int position) {
        switch (position) {
            case 0:
                mBarCenterTxt.setText(titleFor(position));
                viewpagerOrder.setCurrentItem(0);
                mBarRightTxt.setVisibility(View.GONE);
                break;
            case 1:
                mBarCenterTxt.setText(titleFor(position));
                viewpagerOrder.setCurrentItem(1);
                mBarRightTxt.setVisibility(View.GONE);
                break;
            case 2:
                mBarCenterTxt.setText(titleFor(position));
                viewpagerOrder.setCurrentItem(2);
                mBarRightTxt.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The title comes from the fragment type rather than the position, so with tabs [statistics,
     * settings] position 0 gives "统计"; any other type gives "抄表".
     */
    private String titleFor(int position) {
        Fragment page = listfragment.get(position);
        if (page instanceof chaobiaoTongjiFragment) return "统计";
        if (page instanceof chaobiaoNewSheZhiFragment) return "设置";
        return "抄表";
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    /**
     * Pages come from the fragment instances already built, not created on demand; the adapter
     * keeps the list reference it was given, and getCount follows that list's size.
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
        public Fragment getItem(int position) {
            return listfragment.get(position);
        }

        @Override
        public int getCount() {
            return listfragment.size();
        }
    }

}
