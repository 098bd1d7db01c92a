/*
 * Shows work-plan statistics for one item over a start-to-end range that the launching Intent
 * supplies. onCreate reads the extras, builds a WorkPlanStatisticsHelper and calls loadData.
 * loadData queries planCount with the range and item id, and passes a successful response to the
 * helper to draw. When a screen started with request code 101 returns a new range,
 * onActivityResult normalizes it, writes it into the helper's date fields and reloads.
 */
package com.cydanix.pust.view.activity.module.workplan

import android.content.Intent
import android.os.Bundle

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.planCount
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.PlanStatisticsBean

class WorkPlanStatisticsActivity : BaseActivity() {
    var type: String = ""
    var text: String = ""
    var id: String = ""
    var itemId: String = ""
    var start: String = ""
    var end: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
        setTitle("统计")
        // Each of these extras is required, because !! throws a NullPointerException if the Intent
        // lacks it.
        type = intent.getStringExtra("item_type")!!
        text = intent.getStringExtra("text")!!
        id = intent.getStringExtra("item_id")!!
        start = intent.getStringExtra("start")!!
        end = intent.getStringExtra("end")!!
        // The helper must exist before loadData runs, because the callback's setData uses this
        // lateinit field.
        workPlanStatisticsHelper = WorkPlanStatisticsHelper()
        loadData()
    }

    private lateinit var workPlanStatisticsHelper: WorkPlanStatisticsHelper

    private fun loadData() {
        showLoading()
        // The loading indicator is hidden on both result and failure, and a failure shows nothing
        // more.
        planCount(start, end, object : InterfaceCall<PlanStatisticsBean> {
            override fun result(response: PlanStatisticsBean) {
                hideLoading()
                setData(response)
            }

            override fun failure() {
                hideLoading()
            }
        }, id)
    }

    private fun setData(response: PlanStatisticsBean) {
        // Only httpCode "0" is drawn; any other code leaves the current view unchanged.
        if (response.httpCode == "0") {
            val data = response.data
            workPlanStatisticsHelper.initView(data,this,start,end,text)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                start = data!!.getStringExtra("start_time")!!
                end = data.getStringExtra("end_time")!!
                // The picked strings go through resetStartDate and resetEndDate before they are
                // shown and sent to planCount.
                start = resetStartDate(start)!!
                end = resetEndDate(end)!!
                workPlanStatisticsHelper.endDate.setText(end)
                workPlanStatisticsHelper.startDate.setText(start)
                loadData()
            }
        }
    }
}
