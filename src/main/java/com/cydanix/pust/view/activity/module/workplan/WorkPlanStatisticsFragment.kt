/*
 * Shows work-plan statistics for the current company, or for the company and item, inside a
 * fragment that uses the same list layout as the activity. The range starts at the value
 * PickUtil.YYYYMMDD() returns when the fragment is built, and the helper is created in
 * onActivityCreated. loadData runs on every onResume, so the figures reload each time the fragment
 * returns to the front. A successful planCount response goes to the helper together with the
 * inflated view and a label. A range returned under request code 101 is normalized, shown and
 * reloaded.
 */
package com.cydanix.pust.view.activity.module.workplan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.planCount
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.R
import com.cydanix.pust.companyName
import com.cydanix.pust.itemName
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.PlanStatisticsBean

class WorkPlanStatisticsFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root view is kept in inflate because setData later passes it to the helper.
        inflate = inflater.inflate(R.layout.layout_list, container, false)
        return inflate
    }

    lateinit var inflate: View

    var start: String = PickUtil.YYYYMMDD()
    var end: String = PickUtil.YYYYMMDD()


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        workPlanStatisticsHelper = WorkPlanStatisticsHelper()
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, including the first, after onActivityCreated has created the
        // helper.
        loadData()
    }
    private lateinit var workPlanStatisticsHelper: WorkPlanStatisticsHelper
    private fun loadData() {
        // Unlike the activity, no item id is passed and showLoading is not called here; only
        // onActivityResult shows the indicator before a reload.
        planCount(start, end, object : InterfaceCall<PlanStatisticsBean> {
            override fun result(response: PlanStatisticsBean) {
                hideLoading()
                setData(response)
            }

            override fun failure() {
                hideLoading()
            }
        })
    }

    private fun setData(response: PlanStatisticsBean?) {
        if (response == null)
            return
        if (response.httpCode == "0") {
            // Returns early if the fragment has no Context, because the helper needs one.
            val context = context ?: return
            val data = response.data
            // Label example: companyName "A" with itemName "B" gives "A>B", and an empty itemName
            // gives just "A".
            workPlanStatisticsHelper.initView(
                inflate,
                data,
                mBaseFragment,
                context,
                start,
                end,
                if (!TextUtils.isEmpty(itemName))
                    "$companyName>$itemName"
                else
                    companyName
            )
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                start = data!!.getStringExtra("start_time")!!
                end = data.getStringExtra("end_time")!!
                start = resetStartDate(start)!!
                end = resetEndDate(end)!!

                workPlanStatisticsHelper.endDate.setText(end)
                workPlanStatisticsHelper.startDate.setText(start)
                // The indicator is shown before the reload, and both callback branches hide it
                // again.
                showLoading()
                loadData()
            }
        }
    }

}
