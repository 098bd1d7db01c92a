/*
 * Shows two tabs in one view pager: CarNewRegisterFragment under the first title and
 * CarRecordFragment under the second.
 */
package com.cydanix.pust.view.activity.module.carManager.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.pust.R
import com.cydanix.pust.mode.TabFragment
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.tool.tabPagerInit

import kotlinx.android.synthetic.main.tab_viewpager.*

class CarRegisterFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tab_viewpager, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val tabFragments = mutableListOf<TabFragment>()
        tabFragments.add(TabFragment(CarNewRegisterFragment(), "在场车辆"))
        tabFragments.add(TabFragment(CarRecordFragment(), "车辆记录"))

        // The child fragment manager is passed so that this fragment owns the tab fragments, and
        // new tab instances are built each time onActivityCreated runs.
        tabPagerInit(tabFragments, tabLayout, viewPager, childFragmentManager)
    }
}
