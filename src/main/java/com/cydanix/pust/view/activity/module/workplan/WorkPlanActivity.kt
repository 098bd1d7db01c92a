/*
 * Hosts the work plan list. The title bar's right action opens WorkPlanEditActivity. A
 * WorkPlanFragment from getInstance(true) replaces whatever occupies root_frame_ll, so recreation
 * never stacks copies.
 */
package com.cydanix.pust.view.activity.module.workplan

import android.os.Bundle

import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity

import org.jetbrains.anko.startActivity

class WorkPlanActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_plan)
        setTitle("工作计划")
        titleRightListener("添加") { startActivity<WorkPlanEditActivity>() }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.root_frame_ll, WorkPlanFragment.getInstance(true))
        transaction.commit()
    }
}
