/*
 * Builds a statistics screen with two tabs, task statistics and usage statistics, each backed by
 * its own fragment. The list is handed to PageHelperKt.tabPagerInit together with the layout's
 * TabLayout and ViewPager.
 */
package com.cydanix.pust.view.activity.module.chaobiao.Fragment;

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

public class ChaobiaoTongji2Fragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chaobiao_tongji2, container, false);
        TabLayout tab = view.findViewById(R.id.tab);
        ViewPager viewPager = view.findViewById(R.id.view_pager);

        ArrayList<TabFragment> list = new ArrayList<>();
        // The order in the list sets the tab order, with task statistics first.
        list.add(new TabFragment(new TaskTongji2Fragment(), "任务统计"));
        list.add(new TabFragment(new YongLiangTongji2Fragment(), "用量统计"));

        // The child fragment manager is used because the tab pages are nested inside this
        // fragment.
        PageHelperKt.tabPagerInit(list, tab, viewPager, getChildFragmentManager());

        return view;
    }
}
