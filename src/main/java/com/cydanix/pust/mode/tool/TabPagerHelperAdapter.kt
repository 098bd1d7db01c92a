/*
 * Supplies a view pager with the fragments held by a list of BaseFragmentMode, one page per
 * element in list order, with the page count equal to the list size.
 */
package com.cydanix.pust.mode.tool

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.cydanix.pust.mode.BaseFragmentMode

class TabPagerHelperAdapter(fm : FragmentManager, val list: List<BaseFragmentMode>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
      return list.get(position).fragment
    }

    override fun getCount(): Int {
        return list.size
    }
}
