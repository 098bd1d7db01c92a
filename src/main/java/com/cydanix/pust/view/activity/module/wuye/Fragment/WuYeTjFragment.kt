/*
 * Builds a two-tab statistics screen. onCreateView inflates the layout, and onActivityCreated then
 * creates the two child fragments with their titles and passes them to tabPagerInit along with the
 * layout's TabLayout and ViewPager. The child fragment manager is used, so the tab pages belong to
 * this fragment and not to the host activity.
 */
package com.cydanix.pust.view.activity.module.wuye.Fragment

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

class WuYeTjFragment: BaseFragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_wuye_tj, container, false)
  }


  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    val tabs = ArrayList<TabFragment>()
    tabs.add(TabFragment(WuYeOneFragment(), "收款统计"))
    tabs.add(TabFragment(WuYeTwoFragment(), "收费率统计"))
    // view!! relies on onCreateView having returned the inflated layout, which happens before
    // onActivityCreated.
    val tabLayout = view!!.findViewById<TabLayout>(R.id.tabLayout)
    val viewPager = view!!.findViewById<ViewPager>(R.id.viewPager)

    tabPagerInit(tabs, tabLayout, viewPager, this@WuYeTjFragment.childFragmentManager)
  }

}
