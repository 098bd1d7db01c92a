/*
 * Shows inspection statistics for one department over a date range: a header with a count handed
 * in by the caller, a nested list of sub-department rows inside that header, and an outer list of
 * per-user rows. onCreate copies the intent extras into fields, sets up both adapters and their
 * click handlers, then calls loadData. loadData posts the company, type, date range and department
 * ids to desCount and fills both adapters from the one response. Choosing a new range in
 * DateSelectActivity updates start and end and reloads. The action extra (1, 2 or 3) picks the
 * header label and which count is passed on when a sub-department row is opened.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.authorityRoleList
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.mode.adapter.oldAdapter.InsStatisticsFinishNewAdapter
import com.cydanix.pust.mode.adapter.oldAdapter.InsStatisticsFinishUserNewAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.InsFinishLvDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity

import retrofit2.Call

class NumsTongjiActivity : BaseActivity() {

    /**
     * Outer list adapter: it holds the user rows and carries the header view.
     */
    private var statisticsFinishUserNewAdapter: InsStatisticsFinishUserNewAdapter? = null
    /**
     * Adapter for the sub-department rows in the header's nested RecyclerView.
     */
    private var insStatisticsFinishNewAdapter: InsStatisticsFinishNewAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
        setTitle("统计")
        val action = intent.getIntExtra("action", 0)
        val nums = intent.getStringExtra("nums")
        // These fields must be filled before loadData runs, because it reads them to build the
        // request.
        desType = intent.getStringExtra("desType")
        depId = intent.getStringExtra("depId")
        companyId = intent.getStringExtra("companyId")
        start = intent.getStringExtra("start")
        end = intent.getStringExtra("end")
        val depName = intent.getStringExtra("depName")
        val listRecyclerView = findViewById<RecyclerView>(R.id.listRecyclerView)
        listRecyclerView.layoutManager = LinearLayoutManager(this)
        // Both adapters start empty; rows arrive only through setNewData in loadData.
        insStatisticsFinishNewAdapter = InsStatisticsFinishNewAdapter(ArrayList(), action)
        statisticsFinishUserNewAdapter = InsStatisticsFinishUserNewAdapter(ArrayList(), action)
        listRecyclerView.adapter = statisticsFinishUserNewAdapter
        val headView = inflate(R.layout.nums_tongji_head)
        dateTv = headView.findViewById<TextView>(R.id.dateTv)
        val xunjianTextTv = headView.findViewById<TextView>(R.id.xunjianTextTv)
        val xunjianNumsTv = headView.findViewById<TextView>(R.id.xunjianNumsTv)
        val companyTitleTv = headView.findViewById<TextView>(R.id.companyTitleTv)
        val textTv = headView.findViewById<TextView>(R.id.text)
        val recyclerView = headView.findViewById<RecyclerView>(R.id.recyclerView)
        // The range is shown as received here; it is passed through resetStartDate and
        // resetEndDate only after a date pick.
        dateTv?.text = "$start—$end"
        xunjianTextTv.setTextColor(color(R.color.base_color))
        xunjianNumsTv.setTextColor(color(R.color.base_color))
        xunjianNumsTv.text = nums
        companyTitleTv.text = depName
        // Any action other than 1, 2 or 3 keeps the layout's own label text and the base color.
        when (action) {
            1 -> {
                xunjianTextTv.text = "巡检数量"
                textTv.text = "巡检数量"
            }
            2 -> {
                xunjianTextTv.text = "完成数量"
                textTv.text = "完成数量"
            }
            3 -> {
                xunjianTextTv.text = "逾期数量"
                textTv.text = "逾期数量"
                xunjianTextTv.setTextColor(color(R.color.login_erorr))
                xunjianNumsTv.setTextColor(color(R.color.login_erorr))
            }
        }
        dateTv?.setOnClickListener {
            // Request code 123 is the one onActivityResult checks for.
            startActivityForResult(DateSelectActivity::class.java, 123)
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = insStatisticsFinishNewAdapter
        // Because the header is attached to the user adapter, the sub-department list scrolls
        // above the user rows as part of the same list.
        statisticsFinishUserNewAdapter?.addHeaderView(headView)
        // Opens one user's details, passing the current department and date range.
        statisticsFinishUserNewAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = statisticsFinishUserNewAdapter!!.data[position] as InsFinishLvDataBean.DataBean.UserTaskDesCountVOListBean
            val intent = Intent(this, InsTongjiUserDetailPageActivity::class.java)
            intent.putExtra("depId", depId)
            intent.putExtra("userId", bean.id)
            intent.putExtra("depname", companyTitleTv?.text.toString())
            intent.putExtra("type", desType)
            intent.putExtra("startime", start)
            intent.putExtra("endtime", end)
            startActivity(intent)
        }
        insStatisticsFinishNewAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = insStatisticsFinishNewAdapter!!.data[position] as InsFinishLvDataBean.DataBean.InTaskDesCountVOListBean
            var n = bean.name
            // Long names are cut to build a breadcrumb, so a 10-character name becomes its first 8
            // characters plus "...", placed after the current department name and ">".
            if (n.length > 8) {
                n = n.substring(0, 8) + "..."
            }
            val intent = Intent(this, InsTongjiDepDetailPageActivity::class.java)
            intent.putExtra("depId", bean.id)
            intent.putExtra("depName", "${companyTitleTv?.text.toString()}" + ">" + n)
            intent.putExtra("type", desType)
            intent.putExtra("startime", start)
            intent.putExtra("endtime", end)
            intent.putExtra("action", action.toString())
            // The count passed on matches the action: total for 1, finished for 2 and unfinished
            // for 3.
            when (action) {
                1 -> {
                    intent.putExtra("nums", bean.numTotal)
                }
                2 -> {
                    intent.putExtra("nums", bean.numFinish)
                }
                3 -> {
                    intent.putExtra("nums", bean.numNoFinish)
                }
            }
            startActivity(intent)
        }

        loadData()
    }

    private fun loadData() {
        val map = CommonTool.getParam("companyId", companyId)
        map.put("desType", desType)
        map.put("timeTipEnd", CommonTool.end(end))
        map.put("timeTipStart", CommonTool.start(start))
        // A depId of "0" asks for every department in authorityRoleList; any other value asks for
        // that single department.
        if (depId == "0") {
            map.put("companyDepIdList", authorityRoleList)
        } else {
            map.put("companyDepIdList", listOf(depId))
        }
        RetrofitClient.client().desCount(RetrofitClient.createBody(map)).enqueue(object:BaseRetrofitCallback<InsFinishLvDataBean>(){
            override fun onSuccess(call: Call<InsFinishLvDataBean>, response: InsFinishLvDataBean?) {
                // Only httpCode "0" counts as success; any other response leaves both lists as
                // they were.
                if(response != null && response.httpCode == "0"){
                    val dataBean = response.data
                    insStatisticsFinishNewAdapter!!.setNewData(dataBean.inTaskDesCountVOList)
                    statisticsFinishUserNewAdapter!!.setNewData(dataBean.userTaskDesCountVOList)
                }
            }
        })
    }

    /**
     * Until onCreate copies the intent extras into them, these hold empty strings.
     */
    private var dateTv: TextView? = null
    private var start = ""
    private var depId = ""
    private var companyId = ""
    private var end = ""
    private var desType = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 123) {
                // Both extras are required; the !! throws if either is missing.
                start = data?.getStringExtra("start_time")!!
                end = data?.getStringExtra("end_time")!!
                start = resetStartDate(start)
                end = resetEndDate(end)
                dateTv!!.text = "$start—$end"
                // The reload replaces both lists, while the header count keeps the value passed in
                // through the intent.
                loadData()
            }
        }
    }
}
