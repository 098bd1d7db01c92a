/*
 * Hosts the work-plan module's tabbed pages. navigationPagerInit sets up the pager for this
 * activity and reports each tab change, which showTitle turns into the screen title.
 */
package com.cydanix.pust.view.activity.module.workplan

import android.os.Bundle
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.tool.OnTabSelectedListener
import com.cydanix.pust.mode.tool.navigationPagerInit

class WorkPlanHomeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_plan_home)
    }

    override fun initView() {
        navigationPagerInit(this@WorkPlanHomeActivity,object :OnTabSelectedListener{
            override fun onTabSelected(position: Int) {
                showTitle(position)
            }
        })
    }

    /**
     * Positions 0, 1 and 2 set the plan, statistics and settings titles; any other position leaves
     * the current title unchanged.
     */
    fun showTitle(position: Int) {
        when(position){
            0 -> title = "工作计划"
            1 -> title = "统计"
            2 -> title = "设置"
        }
    }
}
