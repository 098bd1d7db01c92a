/*
 * Builds the statistics screen as permission-driven tabs and lets other code switch tabs through
 * EventBus. getList reads the children of the "work_checkon_statistics" entry under
 * "work_checkon". One child gives only 我的统计; any other count gives 团队统计 then 我的统计, plus a visible
 * export button that opens ExportTableActivity. The fragment registers when its view is created
 * and unregisters in onDestroy, so a StartEventBusBean posted in between moves the pager. refresh
 * forwards a reload to the 我的统计 page.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.TitleBar;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.TabFragment;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.MenuPermissionBean;
import com.cydanix.pust.mode.bean.StartEventBusBean;
import com.cydanix.pust.mode.tool.MenuPermissionTool;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.kaoqindaka.ExportTableActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考勤打卡->统计页面框架
 */
public class DaKaTongjiFragment extends BaseFragment {
    /**
     * Created only in the two-tab case and null otherwise.
     */
    private TeamStatisticsFragment mStatisticsFragment;
    /**
     * Null when the permission lookup returns null, which is why refresh checks it first.
     */
    private MyTongjiPageFragment mTongjiFragment;
    /**
     * Reassigned on every onCreateView and read by the event handler.
     */
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daka_tongji, container, false);
        // The isRegistered check stops a recreated view from registering the same instance twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        TabLayout mTabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        final ArrayList<TabFragment> fragmentList = new ArrayList<>();
        List<MenuPermissionBean> work_checkon_statistics = getList("work_checkon_statistics");

        TitleBar titleBar = view.findViewById(R.id.titleBar);
        // Hidden by default. Only the two-tab branch below shows it and gives it a click handler.
        titleBar.getRightView().setVisibility(View.GONE);  //导出
        if (work_checkon_statistics!=null){
            if (work_checkon_statistics.size()==1){
                mTongjiFragment = new MyTongjiPageFragment();
                fragmentList.add(new TabFragment(mTongjiFragment, "我的统计"));
            }else {
                mStatisticsFragment = new TeamStatisticsFragment();
                mTongjiFragment = new MyTongjiPageFragment();
                fragmentList.add(new TabFragment(mStatisticsFragment, "团队统计"));
                fragmentList.add(new TabFragment(mTongjiFragment, "我的统计"));
                titleBar.getRightView().setVisibility(View.VISIBLE);  //导出
                titleBar.getRightView().setOnClickListener(v -> {
                   startActivity(ExportTableActivity.class);
                });
            }
        }
        //初始化适配器
        PageHelperKt.tabPagerInit(fragmentList, mTabLayout, viewPager, getChildFragmentManager());
        titleBar.getLeftView().setOnClickListener(v -> {
            Objects.requireNonNull(getActivity()).finish();
        });
        return view;
    }

    private List<MenuPermissionBean> getList(String s) {
        MenuPermissionBean work_checkon = MenuPermissionTool.Companion.getMenu("work_checkon");
        for (MenuPermissionBean menuPermissionBean : work_checkon.getChildrenList()) {
            if (menuPermissionBean.getRequest().equals(s)) {
                List<MenuPermissionBean> childrenList = menuPermissionBean.getChildrenList();
                return childrenList;
            }
        }
        return null;
    }

    /**
     * Delivered on the main thread because it changes the pager. Index 1 is the 我的统计 tab only when
     * both tabs exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void singStartEvent(StartEventBusBean bean) {
        viewPager.setCurrentItem(1, true);
    }

    /**
     * Lets the host reload 我的统计 when the tab is selected again: its page may already be shown.
     */
    public void refresh() {
        if (mTongjiFragment != null) {
            mTongjiFragment.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps the subscription alive across view
        // re-creation. The guard mirrors the check made before registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
