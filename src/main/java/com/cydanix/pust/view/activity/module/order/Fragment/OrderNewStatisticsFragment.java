/*
 * Builds a two-tab statistics screen in which each tab holds an OrderNewStatisticsSubFragment that
 * differs only by the ACTION value, 1 or 2. When this fragment has arguments, its time, name and
 * company ids are copied into each tab's arguments; otherwise the tabs get only the action. The
 * tab list, tab bar and pager are then passed to PageHelperKt.tabPagerInit together with the child
 * fragment manager, because the pages are nested inside this fragment.
 */
package com.cydanix.pust.view.activity.module.order.Fragment;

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

//工单统计
public class OrderNewStatisticsFragment extends BaseFragment {
    /**
     * Bundle keys used both for reading this fragment's own arguments and for writing each tab's
     * arguments, so one set of names serves both sides.
     */
    public static final String ACTION="action";
    public static final String TIME="time";
    public static final String NAME="name";
    public static final String COMPANY_ID="companyId";
    public static final String COMPANY_DEP_ID="companyDepId";


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_order_new_statistics, container, false);
        TabLayout tab = (TabLayout) view.findViewById(R.id.tab);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp);

        final ArrayList<TabFragment> fragments=new ArrayList<>();

        // Each getString call here falls back to "", so a key that is missing or null reaches the
        // tabs as an empty string rather than null.
        if (getArguments()!=null){
            String time=getArguments().getString(TIME,"");
            String name=getArguments().getString(NAME,"");
            String companyDepId=getArguments().getString(COMPANY_DEP_ID,"");
            String companyId=getArguments().getString(COMPANY_ID,"");
            fragments.add(new TabFragment(getFragment(1,time,name,companyDepId,companyId),"报事报修"));
            fragments.add(new TabFragment(getFragment(2,time,name,companyDepId,companyId),"快速工单"));
        }else {
            fragments.add(new TabFragment(getFragment(1),"报事报修"));
            fragments.add(new TabFragment(getFragment(2),"快速工单"));
        }

        // The child fragment manager is used because the two tab fragments live inside this
        // fragment rather than directly in the activity.
        PageHelperKt.tabPagerInit(fragments, tab, viewPager, getChildFragmentManager());

        return view;
    }

    /**
     * The arguments carry only ACTION, so the tab is built with no time, name or company filter.
     */
    private OrderNewStatisticsSubFragment getFragment(final int action) {
        OrderNewStatisticsSubFragment subFragment = new OrderNewStatisticsSubFragment();
        Bundle args = new Bundle();
        args.putInt(ACTION, action);
        subFragment.setArguments(args);
        return subFragment;
    }

    /**
     * All five keys are written, even when their values are the empty strings from the defaults
     * above.
     */
    private OrderNewStatisticsSubFragment getFragment(final int action,final String time,final String name,final String companyDepId,final String companyId) {
        OrderNewStatisticsSubFragment subFragment = new OrderNewStatisticsSubFragment();
        Bundle args = new Bundle();
        args.putInt(ACTION, action);
        args.putString(TIME,time);
        args.putString(NAME,name);
        args.putString(COMPANY_DEP_ID,companyDepId);
        args.putString(COMPANY_ID,companyId);
        subFragment.setArguments(args);
        return subFragment;
    }
}
