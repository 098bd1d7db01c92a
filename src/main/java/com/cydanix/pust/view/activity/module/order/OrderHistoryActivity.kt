/*
 * Shows order history in two tabs. Each tab holds a HistoryFragment whose "action" argument is 1
 * or 2 and has a title; tabPagerInit binds these to the tab layout and the view pager.
 */
package com.cydanix.pust.view.activity.module.order

import android.os.Bundle
import com.cydanix.pust.R
import com.cydanix.pust.mode.TabFragment
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.tool.tabPagerInit

class OrderHistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_order_new)
        setTitle("历史")
        val lists = listOf(TabFragment(getFragment(1), "报事报修"), TabFragment(getFragment(2), "快速工单"))
        tabPagerInit(lists, findViewById(R.id.tablayout_order),
                findViewById(R.id.vp_fragment_order), supportFragmentManager)
    }

    /**
     * Builds a new fragment on each call and passes the action value through its arguments Bundle.
     */
    private fun getFragment(action : Int): HistoryFragment {
        val newFragment = HistoryFragment()
        val agment = Bundle()
        agment.putInt("action",action)
        newFragment.arguments = agment
        return newFragment
    }

}
