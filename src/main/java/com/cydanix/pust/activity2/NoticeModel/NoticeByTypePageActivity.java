/*
 * Shows notices of one state in two tabs, each backed by a fragment, with a count in each tab
 * label. onCreate binds the views and then calls ininDate. ininDate sets the title from the
 * "noticeStates" extra, creates both tabs with a count of 0, builds two list fragments for that
 * state and wires up the pager. Only after that does onCreate register with EventBus. The sticky
 * subscriber rewrites one tab label from a count event and then removes the event, while two
 * listeners keep tab selection and page swipes in step.
 */
package com.cydanix.pust.activity2.NoticeModel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.activity2.NoticeModel.Fragment.NoticeNeiDeatliListFragment;
import com.cydanix.pust.activity2.NoticeModel.Fragment.NoticeWaiDeatliListFragment;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeByTypePageActivity extends BaseActivity {

    @BindView(R.id.tablayout_order)
    TabLayout tablayoutOrder;
    @BindView(R.id.vp_fragment_order)
    ViewPager vpFragmentOrder;

    /**
     * The first tab added is position 0 and the second is position 1; onMoonEvent addresses them
     * by these indexes.
     */
    private TabLayout.Tab tab1;
    private TabLayout.Tab tab2;
    //定义存放fragment的集合
    private List<Fragment> mPhotoDetailFragmentList = new ArrayList<>();

    //公告状态
    private String noticeStates = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_by_type_and_state_page);
        ButterKnife.bind(this);
        // The tabs must exist before registering, as a sticky count is delivered during register.
        ininDate();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered
     * at register time. POSTING runs this on the thread that posted the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        // For example, an event named "nb" with id 5 sets the first tab to 内部公告(5), and "wb"
        // changes the second tab. Any other name changes nothing, but the event is still removed.
        if (messageEvent.getName().equals("nb")) {
            tablayoutOrder.getTabAt(0).setText("内部公告(" + messageEvent.getId() + ")");
        }
        if (messageEvent.getName().equals("wb")) {
            tablayoutOrder.getTabAt(1).setText("外部公告(" + messageEvent.getId() + ")");
        }
        // Removing the sticky event stops it from being delivered again to a later registration,
        // such as a new instance of this page.
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void iniToolBar() {

    }

    private void ininDate() {

        // The extra must be present, because a switch on a null string throws
        // NullPointerException. Values other than "0", "1" and "2" leave the title unchanged.
        noticeStates = getIntent().getStringExtra("noticeStates");
        switch (noticeStates) {
            case "0":
                mBarCenterTxt.setText("全部");
                break;
            case "1":
                mBarCenterTxt.setText("未发布");
                break;
            case "2":
                mBarCenterTxt.setText("已发布");
                break;
        }

        tab1 = tablayoutOrder.newTab();
        tab2 = tablayoutOrder.newTab();

        tab1.setText("内部公告(0)");
        tab2.setText("外部公告(0)");

        tablayoutOrder.addTab(tab1);
        tablayoutOrder.addTab(tab2);

        // Both fragments are created with the same state string taken from the intent.
        mPhotoDetailFragmentList.add(NoticeNeiDeatliListFragment.newInstance(noticeStates));
        mPhotoDetailFragmentList.add(NoticeWaiDeatliListFragment.newInstance(noticeStates));

        initViewPager();
    }

    private void initViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm, mPhotoDetailFragmentList);
        vpFragmentOrder.setAdapter(mfpa);
        // A limit of 3 is more than the two pages, so neither fragment's page is torn down when it
        // is off screen.
        vpFragmentOrder.setOffscreenPageLimit(3);
        tablayoutOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager. The page listener below does the reverse, which
                // is how a swipe updates the highlighted tab.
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
                tablayoutOrder.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //定义FragmentAdapter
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

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed after
            // notifyDataSetChanged, so pages are rebuilt rather than reused.
            return POSITION_NONE;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are empty because the tab text comes from the tabs created in ininDate; the
            // TabLayout is not linked to the pager for titles.
            return "";
        }
    }
}
