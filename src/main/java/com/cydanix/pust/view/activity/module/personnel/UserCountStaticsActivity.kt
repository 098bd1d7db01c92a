/*
 * Shows staff statistics for one department over a date range: new hires, current headcount,
 * leavers, turnover rate and a per-child list. initView reads the range and department from the
 * intent, shows them and calls getRefresh. Tapping the date opens DateSelectActivity with request
 * code 123. onActivityResult takes the new dates, normalizes them, updates the label and calls
 * getRefresh again. Each getRefresh posts the department and range and fills the views only when
 * httpCode is "0".
 */
package com.cydanix.pust.view.activity.module.personnel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.mode.adapter.PersonnelStaticsAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.RequestBean.PersonnelStaticsBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.orhanobut.logger.Logger

import retrofit2.Call

/**
 * 统计界面
 */
class UserCountStaticsActivity : BaseActivity() {

    lateinit var personnelStaticsAdapter: PersonnelStaticsAdapter
    var start: String = ""
    var end: String = ""
    var depId: String = ""
    var depName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_personnel_user)
    }

    override fun initView() {
        super.initView()
        setTitle("统计")
        // The range arrives as two strings and is shown as "start—end" in dateTv.
        start = intent.getStringExtra("start")
        end = intent.getStringExtra("end")
        depId = intent.getStringExtra("depId")
        depName = intent.getStringExtra("depName")
        findViewById<TextView>(R.id.dateTv).text = "${start}—${end}"

        // This view is looked up with a safe call, so a layout without tv_dep_tasktj simply skips
        // the department name.
        findViewById<TextView>(R.id.tv_dep_tasktj)?.text = depName


        findViewById<TextView>(R.id.dateTv).setOnClickListener {
            // The request code 123 is the one onActivityResult checks for.
            startActivityForResult(DateSelectActivity::class.java, 123)
        }
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        personnelStaticsAdapter = PersonnelStaticsAdapter(null)
        findViewById<RecyclerView>(R.id.recycler).adapter = personnelStaticsAdapter
        getRefresh()
    }

    /**
     * 获取数据
     */
    fun getRefresh() {
        val baseParams = CommonTool.getBaseParams()
        baseParams.put("depId", depId)
        // The stored strings pass through CommonTool.start and CommonTool.end before they are
        // sent, so they are not posted as typed.
        baseParams.put("startTime", CommonTool.start(start))
        baseParams.put("endTime", CommonTool.end(end))
        val client = RetrofitClient.client()
        client.peopleCountingStatics(RetrofitClient.createBody(baseParams)).enqueue(object : BaseRetrofitCallback<PersonnelStaticsBean>() {
            override fun onSuccess(call: Call<PersonnelStaticsBean>?, response: PersonnelStaticsBean?) {
                if ("0" == response?.httpCode) {
                    // The child list replaces the adapter contents on each refresh rather than
                    // appending to it.
                    personnelStaticsAdapter.setNewData(response.data?.childList)
                    findViewById<TextView>(R.id.tv_join_count).text = response.data?.shijianduanruzhi
                    findViewById<TextView>(R.id.tv_all_zzzrs).text = response.data?.zaizhi
                    findViewById<TextView>(R.id.tv_out_count).text = response.data?.shijianduanlizhi
                    // The percent sign is added here, so turnoverRate is used as a bare number.
                    findViewById<TextView>(R.id.tv_out_rate).text = "${response.data?.turnoverRate}%"
                }

            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: a cancelled picker or any other request code leaves the range
        // and data unchanged. data!! relies on the picker returning an intent with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            start = data!!.getStringExtra("start_time")
            end = data.getStringExtra("end_time")
            // Logs the raw picker values before they are normalized.
            Logger.e(start + "__________" + end)
            // The normalized values are the ones shown and sent by getRefresh.
            start = resetStartDate(start)
            end = resetEndDate(end)
            findViewById<TextView>(R.id.dateTv).text = "${start}—${end}"
            getRefresh()
        }
    }
}
