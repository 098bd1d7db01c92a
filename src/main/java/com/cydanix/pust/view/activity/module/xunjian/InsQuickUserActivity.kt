/*
 * Shows one user's task-description records for a date range, fetched from a statistics endpoint,
 * with an optional status filter. initView reads the filters from the launching intent, wires the
 * filter dialog, the date label and the list, then loads once. The dialog callback and the
 * date-picker result update the shared fields (type, mP1/mP2, starTime, endTime) and call loadData
 * again. loadData builds request parameters from those fields and swaps the list contents on
 * success.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.mode.NotEmptyHashMap
import com.cydanix.pust.mode.adapter.InsQuickUserAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.AllTaskDesListDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.dialog.InspectionShaiXuanDialog

import retrofit2.Call

class InsQuickUserActivity : BaseActivity() {
    private var companyId: String?=null


    /**
     * Assigned in initView before the first loadData; the network callback writes into it, so
     * loadData must not run earlier.
     */
    lateinit var insQuickUserAdapter: InsQuickUserAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_user)
    }

    override fun initView() {
        super.initView()
        setTitle("统计")
        // depId and ItemId replace their defaults only when non-empty, so mDepId stays "0" and
        // itemID stays "" otherwise.
        if (!TextUtils.isEmpty(intent.getStringExtra("depId"))) {
            mDepId = intent.getStringExtra("depId")
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("ItemId"))) {
            itemID = intent.getStringExtra("ItemId")
        }
        companyId = intent.getStringExtra("companyId")
        starTime = intent.getStringExtra("startime")
        endTime = intent.getStringExtra("endtime")
        type = intent.getStringExtra("type")
        userId = intent.getStringExtra("userId")

        // The filter label is shown only when the screen was opened with type "0".
        if(type!="0"){
            findViewById<TextView>(R.id.shaixuanText).visibility=View.GONE
        }
        findViewById<TextView>(R.id.shaixuanText).setOnClickListener {
            showCustomDialog(this@InsQuickUserActivity,findViewById<TextView>(R.id.shaixuanText),
                InspectionShaiXuanDialog(
                    this@InsQuickUserActivity,
                    mP1,
                    mP2,
                    true,
                    object : InspectionShaiXuanDialog.TagCallback {
                        override fun onSelect(p1: Int, p2: Int) {
                            // p1 of 0 shows the "all" label; otherwise p2 indexes the three labels
                            // and must be 0..2, e.g. p2 = 2 gives "筛选(异常巡检)".
                            if (p1 == 0) {
                                findViewById<TextView>(R.id.shaixuanText).text = "筛选(全部)"
                            } else {
                                val taskStatus = listOf("全部","正常巡检", "异常巡检")[p2]
                                findViewById<TextView>(R.id.shaixuanText).text =
                                    "筛选(${taskStatus})"
                            }
                            mP1 = p1
                            mP2 = p2
                            // type takes p1, not p2, so the next request's desStatus follows the
                            // dialog's first choice.
                            type = mP1.toString()
                            loadData()
                        }
                    }))
        }

        findViewById<TextView>(R.id.companyTitleTv).text = intent.getStringExtra("depName")

        findViewById<TextView>(R.id.dateTv).text = "$starTime—$endTime"
        findViewById<TextView>(R.id.dateTv).setOnClickListener {
            // Request code 123 is the one onActivityResult checks before reading the picked dates.
            startActivityForResult(DateSelectActivity::class.java, 123)
        }
        findViewById<RecyclerView>(R.id.listRecyclerView).layoutManager =
            LinearLayoutManager(this)
        insQuickUserAdapter = InsQuickUserAdapter(listOf())
        findViewById<RecyclerView>(R.id.listRecyclerView).adapter = insQuickUserAdapter
        insQuickUserAdapter.setOnItemClickListener { adapter, view, position ->
            var bean = insQuickUserAdapter.data[position] as AllTaskDesListDataBean.DataBean
            startActivity(TaskDetailListPageActivity::class.java, "id", bean.desId)

        }
        loadData()
    }

    /**
     * Last dialog selection, passed back into the dialog so it reopens on the same choice.
     */
    private var mP1 = 0;
    private var mP2 = 0

    private var mDepId = "0"
    private var itemID = ""
    private var starTime: String? = ""
    private var endTime: String? = ""
    private var type = "" //1正常2异常,,0
    private var userId = ""
    fun loadData() {
        // A companyId from the intent narrows the query to that company; without it the default
        // company parameters are used.
        var param: NotEmptyHashMap<String, Any> = if (!companyId.isNullOrEmpty()) {
            CommonTool.getParam("companyId", companyId!!)
        } else {
            CommonTool.getCompanyBaseParams()
        }
        // type "1" sends desStatus "2", "2" sends "3", and any other value except "0" sends an
        // empty status; type "0" sends no desStatus key at all.
        if(type!="0"){
            param["desStatus"]=when(type){
                "1"->"2"
                "2"->"3"
                else->""

            }
        }
        param["itemId"] = itemID
        // Both bounds go through CommonTool so the raw picker strings are reformatted for the
        // request.
        param["endTime"] = CommonTool.end(endTime)
        param["startTime"] = CommonTool.start(starTime)
        param["userId"] = userId
        RetrofitClient.client().getFastTaskStatisticsUserTotalDetail(RetrofitClient.createBody(param))
            .enqueue(object : BaseRetrofitCallback<AllTaskDesListDataBean>() {
                override fun onSuccess(call: Call<AllTaskDesListDataBean>, result: AllTaskDesListDataBean?) {
                    // Only httpCode "0" replaces the list; any other code leaves the previous rows
                    // visible.
                    if (result?.httpCode.equals("0")) {
                        insQuickUserAdapter.setNewData(result?.data)
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both date extras are asserted non-null, so the picker must return start_time and
        // end_time with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            var start_time = data?.getStringExtra("start_time")
            var end_time = data?.getStringExtra("end_time")
            // Dates are normalized, shown in the label, and the list is reloaded with the new
            // range.
            starTime = resetStartDate(start_time!!)
            endTime = resetEndDate(end_time!!)
            findViewById<TextView>(R.id.dateTv).text = "$starTime—$endTime"
            loadData()
        }
    }
}
