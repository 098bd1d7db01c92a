/*
 * Shows a tabbed management home screen. initView clears the shared badge and makes it fully
 * transparent, then sets up the pager navigation. Each tab selection passes its position to
 * showTitle, which renames the screen.
 */
package com.cydanix.pust.view.activity.menuhome

import android.os.Bundle
import com.ashokvarma.bottomnavigation.TextBadgeItem
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.tool.OnTabSelectedListener
import com.cydanix.pust.mode.tool.navigationPagerInit

//人事管理首页
class PersonnelActivity : BaseActivity() {
    companion object {
        /**
         * This lives in the companion object, so every instance of this activity shares one badge
         * item.
         */
        var mBadgeItem: TextBadgeItem = TextBadgeItem()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_home_page)
    }

    override fun initView() {
        mBadgeItem.setHideOnSelect(false)
        mBadgeItem.setText("")
        mBadgeItem.setBackgroundColor("#00000000")
        mBadgeItem.setTextColor("#00000000")

        navigationPagerInit(this, object : OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                showTitle(position)
            }
        })
    }

    //头部标题设置
    fun showTitle(position: Int) {
        // Only positions 0, 1 and 2 set a title; any other position leaves the current title
        // unchanged.
        when (position) {
            0 -> {
                setTitle("人事管理")
            }
            1 -> {
                setTitle("统计")
            }
            2 -> {
                setTitle("设置")
            }
        }
    }
}
