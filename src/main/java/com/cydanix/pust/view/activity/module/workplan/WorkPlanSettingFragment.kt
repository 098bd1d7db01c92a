/*
 * Shows the settings tab of the work-plan module as two SettingBar entries: set1 opens
 * WorkPlanContentActivity and set2 opens WorkPlanActivity. The click listeners are attached in
 * onActivityCreated, after onCreateView has inflated the layout that holds both bars.
 */
package com.cydanix.pust.view.activity.module.workplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.view.widget.SettingBar
import org.jetbrains.anko.support.v4.startActivity

class WorkPlanSettingFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_work_plan_setting,container,false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // view is the layout returned by onCreateView, so it is non-null by this point.
        view!!.findViewById<SettingBar>(R.id.set1).setOnClickListener {
            startActivity<WorkPlanContentActivity>()
        }
        view!!.findViewById<SettingBar>(R.id.set2).setOnClickListener {
            startActivity<WorkPlanActivity>()
        }
    }
}
