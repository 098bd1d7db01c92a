/*
 * Builds the settings screen as tabs chosen from the user's menu permissions. getList looks under
 * the "work_checkon" menu for the child whose request equals "work_checkon_set" and returns that
 * child's own children. Only how many children there are decides the tabs. The tab list goes to
 * PageHelperKt.tabPagerInit with the child fragment manager. The title bar's left and right
 * buttons close the host activity or open WebViewActivity.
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

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.TabFragment;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.MenuPermissionBean;
import com.cydanix.pust.mode.tool.MenuPermissionTool;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.setting.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 考勤打卡->设置页面框架
 */
public class DaKaSettingFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_work_she_zhi_page, container, false);
        TabLayout mTabLayout = view.findViewById(R.id.tab_layout);
        ViewPager mViewPager = view.findViewById(R.id.view_pager);
        ArrayList<TabFragment> fragmentList = new ArrayList<>();
        List<MenuPermissionBean> work_checkon_set = getList("work_checkon_set");
        // A null result (no matching child) leaves the list empty, so the pager is set up with no
        // tabs. A size of exactly 1 gives only 我的设置. Any other size, 0 included, gives both tabs
        // with 考勤组设置 first.
        if (work_checkon_set !=null){
          if (work_checkon_set.size()==1){//只显示我的设置
              fragmentList.add(new TabFragment(new KaoqingSettingFragment(), "我的设置"));
          }else { //两者都显示
              fragmentList.add(new TabFragment(new KaoQingZuSettingFragment(), "考勤组设置"));
              fragmentList.add(new TabFragment(new KaoqingSettingFragment(), "我的设置"));
          }
        }
        PageHelperKt.tabPagerInit(fragmentList, mTabLayout, mViewPager, getChildFragmentManager());
        TitleBar mTitleBar = (TitleBar) view.findViewById(R.id.titleBar);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // requireNonNull throws if the fragment is no longer attached to an activity.
                Objects.requireNonNull(getActivity()).finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                startActivity(WebViewActivity.class, "action", 3);
            }
        });
        return view;
    }

    /**
     * Linear scan that returns the first match's children, or null when no child of the
     * "work_checkon" menu has request s.
     */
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

}
