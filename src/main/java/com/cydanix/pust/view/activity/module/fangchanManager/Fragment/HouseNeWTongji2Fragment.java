/*
 * Builds a two-tab statistics screen. onCreateView inflates the layout and creates the two child
 * statistics fragments. It pairs each with a tab title and hands them to
 * PageHelperKt.tabPagerInit, which links the TabLayout and ViewPager. onResume then asks both
 * children to reload through setData, so it relies on the fields that onCreateView assigns.
 */
package com.cydanix.pust.view.activity.module.fangchanManager.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class HouseNeWTongji2Fragment extends BaseFragment {
    /**
     * Kept as fields only so onResume can reach the same instances that were placed in the pager;
     * both are null until onCreateView runs.
     */
    private HouseholdStatistics2Fragment mFragment1;
    private HouseholdTypeStatistics2Fragment mFragment2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_house_new_tongji2, container, false);
        TabLayout tl = mView.findViewById(R.id.tl);
        ViewPager vp = mView.findViewById(R.id.vp);

        ArrayList<TabFragment> fragmentBeanList = new ArrayList<>();
        mFragment1 = new HouseholdStatistics2Fragment();
        mFragment2 = new HouseholdTypeStatistics2Fragment();

        fragmentBeanList.add(new TabFragment(mFragment1, "户数统计"));
        fragmentBeanList.add(new TabFragment(mFragment2, "户型统计"));
        // The child fragment manager is used because the pages live inside this fragment, so their
        // lifecycle follows this fragment rather than the host activity.
        PageHelperKt.tabPagerInit(fragmentBeanList, tl, vp, getChildFragmentManager());
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each child is checked separately, so a refresh is skipped for any page not yet created
        // instead of failing.
        if (mFragment1!=null){
            mFragment1.setData();
        }if (mFragment2!=null){
            mFragment2.setData();
        }
    }
}
