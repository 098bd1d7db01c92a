/*
 * Builds a two-tab statistics screen from a layout holding a TabLayout and a ViewPager, with one
 * daily-inspection and one quick-inspection child fragment handed to PageHelperKt.tabPagerInit.
 * When arguments are present, both children receive the same four values (time, department name,
 * department id, company id), so they show the same scope. Otherwise each child is built with its
 * no-argument factory.
 */
package com.cydanix.pust.view.activity.module.xunjian.Fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.TabFragment;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.tool.PageHelperKt;

import java.util.ArrayList;

public class InsTongjiFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ins_tongji, container, false);
        TabLayout tabs = view.findViewById(R.id.tabs);
        ViewPager page = view.findViewById(R.id.viewpager);
        ArrayList<TabFragment> tabFragments = new ArrayList<>();

        InsNewTongjiFragment insNewTongjiFragment;
        InsQuickStatisticsFragment insQuickStatisticsFragment;

        // A missing key falls back to an empty string rather than null, so whenever a bundle
        // exists both children get non-null filter values.
        if (getArguments() != null) {

            String time = getArguments().getString("time", "");
            String houseName = getArguments().getString("depName", "");
            String houseId = getArguments().getString("depId", "");
            String companyId = getArguments().getString("companyId", "");

            insNewTongjiFragment = InsNewTongjiFragment.getInstance2(time, houseName, houseId, companyId);
            insQuickStatisticsFragment = InsQuickStatisticsFragment.getInstance2(time, houseName, houseId, companyId);
        } else {
            insNewTongjiFragment = InsNewTongjiFragment.getInstance();
            insQuickStatisticsFragment = InsQuickStatisticsFragment.getInstance();
        }

        tabFragments.add(new TabFragment(insNewTongjiFragment, "日常巡检"));
        tabFragments.add(new TabFragment(insQuickStatisticsFragment, "快速巡检"));

        // The child fragment manager is used because the tab pages live inside this fragment; tabs
        // appear in list order, daily inspection first.
        PageHelperKt.tabPagerInit(tabFragments, tabs, page, getChildFragmentManager());
        return view;
    }
}
