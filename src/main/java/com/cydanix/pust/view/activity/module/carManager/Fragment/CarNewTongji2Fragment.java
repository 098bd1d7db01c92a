/*
 * Shows two statistics tabs, one for counts and one for types, using the same tab-and-pager layout
 * as the statistics activity. Each tab holds a new fragment created when the view is created.
 */
package com.cydanix.pust.view.activity.module.carManager.Fragment;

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

/**
 * 车辆统计
 */
public class CarNewTongji2Fragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the activity's layout, so that layout must keep the tabLayout and viewpager ids.
        View view = inflater.inflate(R.layout.activity_car_statistics, container, false);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        ViewPager viewPager = view.findViewById(R.id.viewpager);

        ArrayList<TabFragment> fragmentArrayList = new ArrayList<>();
        //数量统计
        CarNewTongji_NumFragment carTongji_numFragment = new CarNewTongji_NumFragment();
        fragmentArrayList.add(new TabFragment(carTongji_numFragment, "数量统计"));
        //类型统计
        CarNewTongji_TypeFragment carNewTongji_typeFragment = new CarNewTongji_TypeFragment();
        fragmentArrayList.add(new TabFragment(carNewTongji_typeFragment, "类型统计"));
        // Uses the child fragment manager because the pages are nested inside this fragment rather
        // than the activity.
        PageHelperKt.tabPagerInit(fragmentArrayList, tabLayout, viewPager,getChildFragmentManager());
        return view;
    }
}
