/*
 * Sets up the parking home screen and passes tab changes to navigationPagerInit, which reports
 * them through an OnTabSelectedListener. On each change the screen title is updated: tab position
 * 0 gets the parking-space list title, and every other position gets the statistics title.
 */
package com.cydanix.pust.view.activity.module.chewei

import android.os.Bundle
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.tool.OnTabSelectedListener
import com.cydanix.pust.mode.tool.navigationPagerInit

class WorkParkHomeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_home_page)
        navigationPagerInit(this, object : OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                if (position == 0) {
                    setTitle("车位列表")
                } else {
                    setTitle("统计")
                }
            }
        })
    }
}
