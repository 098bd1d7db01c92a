/*
 * Shows a pager with two tabs for personnel statistics. The first tab is a
 * UserCountStatisticsFragment and the second is a PersonnelOtherStatisticsFragment, each with a
 * fixed title. The layout is inflated in onCreateView, and the tabs are wired in
 * onActivityCreated, once the view exists.
 */
package com.cydanix.pust.view.activity.module.personnel.fragment

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.pust.R
import com.cydanix.pust.mode.TabFragment
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.tool.tabPagerInit

class PersonnelStatisticsFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tab_viewpager, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    fun initView() {

        // Both lookups use view!!, so initView must only run after onCreateView has returned a
        // view.
        val tableLayout = view!!.findViewById<TabLayout>(R.id.tabLayout)
        val vp = view!!.findViewById<ViewPager>(R.id.viewPager)
        var mList = java.util.ArrayList<TabFragment>()
        mList.add(TabFragment(UserCountStatisticsFragment(), "人数统计"))
        mList.add(TabFragment(PersonnelOtherStatisticsFragment(), "综合统计"))
        // The child fragment manager is used because the tab pages are nested inside this
        // fragment.
        tabPagerInit(mList, tableLayout, vp, childFragmentManager)
    }
}
