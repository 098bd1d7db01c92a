/*
 * Hosts the register, statistics and settings pages behind a bottom navigation bar built from the
 * "work_visitor" menu list in the intent. initBottomNavigationBar adds one tab and one fragment
 * for each known request key, in the same order, so a tab index equals a pager index. tabType maps
 * an index back to a page type by the fragment's class. onTabSelected and the toolbar's right
 * button both switch on that type. A sticky EventBus event tagged "goinshezhi_xzxm" sets itemid,
 * which the settings page's add button needs. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.cydanix.pust.activity2.GoInModel;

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
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.Util.SoftKeyBoardListener;
import com.cydanix.pust.view.activity.module.AccessManager.AccessRegisterFragment;
import com.cydanix.pust.activity2.GoInModel.Fragment.GoInSheZhiFragment;
import com.cydanix.pust.activity2.GoInModel.Fragment.GoInTongjiFragment;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.UserInfo1DateBean;
import com.cydanix.pust.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoInHomePageActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener{

    @BindView(R.id.viewpager_order)
    NoScrollViewPager viewpagerOrder;
    @BindView(R.id.bottom_navigation_bar_order)
    BottomNavigationBar bottomNavigationBarOrder;
    private ArrayList<Fragment> listfragment;
    /**
     * Nothing in this class changes it, so the bar starts on tab 0.
     */
    int lastSelectedPosition = 0;
    private long firstTime = 0;
    private List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean.ChildrenListBeanXX.ChildrenListBeanX> childrenListBeanXList=new ArrayList<>();
    /**
     * Stays empty until the sticky event arrives; the right button on the settings tab checks its
     * length before opening the add page.
     */
    private  String itemid="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_home_page);
        ButterKnife.bind(this);
        // The check keeps a second register call from throwing, which EventBus does for a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // unregister the EventBus on destroy
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Because the event is sticky, this also receives the last posted event of its type at
     * registration, so an item chosen before this activity opened is still picked up. Removing the
     * event after reading it stops later subscribers from getting it again.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent){
        if (messageEvent.getTag().equals("goinshezhi_xzxm"))
        {
            try {
                    // Turns the id into a string, for example 42 becomes "42".
                    itemid= messageEvent.getId()+"";
                    EventBus.getDefault().removeStickyEvent(messageEvent);
            }catch (Exception e){}
        }

    }
    @Override
    protected void initView() {
        // With no extra this is null; the size() call in initBottomNavigationBar then throws into
        // its catch, which builds the default three tabs.
        childrenListBeanXList=getIntent().getParcelableArrayListExtra("work_visitor");
        initData();
        //软键盘和底部导航栏的显示与隐藏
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

        // The listener and colours are set before any item is added and before initialise() builds
        // the bar.
        bottomNavigationBarOrder.setTabSelectedListener(this)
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
            // An empty menu list means no page is granted, so a toast is shown and the activity
            // closes.
            if (childrenListBeanXList.size()!=0) {

                for (int i = 0; i < childrenListBeanXList.size(); i++) {
                    // An unmatched request key adds neither a tab nor a fragment, which keeps the
                    // two lists aligned. For example, keys [work_visitor_set, other,
                    // work_visitor_list] give tab 0 settings and tab 1 register.
                    switch (childrenListBeanXList.get(i).getRequest()) {
                        case "work_visitor_list": {

                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.icon_goinyes, childrenListBeanXList.get(i).getMenuName()).setInactiveIconResource(R.mipmap.icon_goinno));
                            listfragment.add(new AccessRegisterFragment());
                            break;
                        }
                        case "work_visitor_statistics": {
                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.tongji, childrenListBeanXList.get(i).getMenuName()).setInactiveIconResource(R.mipmap.tongjiweixuanzhong));
                            listfragment.add(new GoInTongjiFragment());
                            break;
                        }
                        case "work_visitor_set": {
                            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.shezhi, childrenListBeanXList.get(i).getMenuName()).setInactiveIconResource(R.mipmap.shezhiweixaunzhong));
                            listfragment.add(new GoInSheZhiFragment());
                            break;
                        }
                    }
                }
                bottomNavigationBarOrder.setFirstSelectedPosition(lastSelectedPosition).initialise();

                FragmentManager fm = getSupportFragmentManager();
                myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm, listfragment);
                viewpagerOrder.setAdapter(mfpa);
                viewpagerOrder.setCurrentItem(0);
                // Sets the toolbar title and right button to match the starting tab.
                onTabSelected(lastSelectedPosition);
                viewpagerOrder.requestDisallowInterceptTouchEvent(true);
                // Paging happens only through the bottom bar, not by swiping.
                viewpagerOrder.setNoScroll(true);
                // With the usual three pages, a limit of 5 keeps every page alive when switching
                // tabs.
                viewpagerOrder.setOffscreenPageLimit(5);
                // A single page needs no switching, so the bar is hidden.
                if (listfragment.size() == 1) {
                    bottomNavigationBarOrder.setVisibility(View.GONE);
                }
            }
            else
            {
                Toast.makeText(this, "该模块权限您没有被授权，自动关闭该模块", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        catch (Exception e)
        {
            // On any exception, all three pages are built with fixed labels in the order register,
            // statistics, settings. onTabSelected is not called here, so the toolbar keeps what
            // iniToolBar set, which matches the register tab at index 0.
            listfragment = new ArrayList<Fragment>();
            listfragment.add(new AccessRegisterFragment());
            listfragment.add(new GoInTongjiFragment());
            listfragment.add(new GoInSheZhiFragment());
            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.icon_goinyes, "登记")
                    .setInactiveIconResource(R.mipmap.icon_goinno));
            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.tongji, "统计")
                    .setInactiveIconResource(R.mipmap.tongjiweixuanzhong));
            bottomNavigationBarOrder.addItem(new BottomNavigationItem(R.mipmap.shezhi, "设置")
                    .setInactiveIconResource(R.mipmap.shezhiweixaunzhong));
            bottomNavigationBarOrder.setFirstSelectedPosition(lastSelectedPosition).initialise();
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
                // Cases key on the tab type of the current page. The register page opens the record
                // list and the settings page adds an entry; any other page does nothing.
                switch (tabType(viewpagerOrder.getCurrentItem()))
                {
                    case 0:
                    {
                        // The register page's right button opens the record list.
                        Intent intent=new Intent(GoInHomePageActivity.this,DengJiJlvPageActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 2:
                    {
                        // The settings page needs an item id from the sticky event; without one, a
                        // toast asks the user to choose an item.
                        if (itemid.length()!=0) {
                            Intent intent = new Intent(GoInHomePageActivity.this, AddGoInKouPageActivity.class);
                            intent.putExtra("itemid", itemid);
                            intent.putExtra("page_Tag", "add");
                            startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(GoInHomePageActivity.this, "请选择项目", Toast.LENGTH_SHORT).show();

                        }
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("登记");
        mBarRightTxt.setVisibility(View.GONE);
        // The button ends up visible with the record-list label, matching the register page.
        mBarRightTxt.setVisibility(View.VISIBLE);
        mBarRightTxt.setText("通行记录");
    }

    /**
     * Returns -1 for a null list, an out-of-range index or an unknown fragment class, and each
     * switch on the result does nothing for -1. Example: in the fallback list, position 2 holds
     * GoInSheZhiFragment, so this returns 2.
     */
    private int tabType(int position) {
        if (listfragment == null || position < 0 || position >= listfragment.size()) return -1;
        Fragment f = listfragment.get(position);
        if (f instanceof AccessRegisterFragment) return 0;
        if (f instanceof GoInTongjiFragment) return 1;
        if (f instanceof GoInSheZhiFragment) return 2;
        return -1;
    }

    /**
     * The tab's page type sets the title and the right button. The pager is moved to the same
     * index as the tab.
     */
    @Override
    public void onTabSelected(int position) {
        switch (tabType(position)) {
            case 0:
                mBarCenterTxt.setText("登记");
                viewpagerOrder.setCurrentItem(position);
                mBarRightTxt.setVisibility(View.VISIBLE);
                mBarRightTxt.setText("通行记录");
                break;
            case 1:
                mBarCenterTxt.setText("统计");
                viewpagerOrder.setCurrentItem(position);
                // The statistics page has no right-button action, so the button is hidden.
                mBarRightTxt.setVisibility(View.GONE);
                break;
            case 2:
                mBarCenterTxt.setText("设置");
                viewpagerOrder.setCurrentItem(position);
                mBarRightTxt.setVisibility(View.VISIBLE);
                mBarRightTxt.setText("添加入口");
                break;
            default:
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
     * Runs for any activity result. It always starts AddDengjiPageActivity with the stored item,
     * company and user ids and tag "add". It then shows a toast: invalid QR code when the parsed
     * result or its contents are null, otherwise the scanned contents.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult res = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        Intent intent = new Intent(this, AddDengjiPageActivity.class);
        intent.putExtra("itemId", SPUtil.getUserCommunityId(this));
        intent.putExtra("companyId", SPUtil.getUserCompanyId(this));
        intent.putExtra("userId", SPUtil.getuserId(this));
        intent.putExtra("tag", "add");
        startActivity(intent);
        if (res != null) {
            if (res.getContents() == null) {
                Toast.makeText(this, "无效二维码", Toast.LENGTH_LONG).show();
            } else {
                String result = res.getContents();
                Toast.makeText(this, "二维码" + result, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "无效二维码", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Serves pages from the list built in initBottomNavigationBar. It keeps the caller's list
     * object, so getItem and getCount read that same list.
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
            // FragmentPagerAdapter asks for a position's fragment only when that page is first
            // needed, then reuses the one held by the FragmentManager.
            return listfragment.get(position);
        }

        @Override
        public int getCount() {
            return listfragment.size();
        }
    }
}
