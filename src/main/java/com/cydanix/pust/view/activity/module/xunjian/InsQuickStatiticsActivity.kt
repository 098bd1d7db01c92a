/*
 * Shows inspection statistics for one department over a date range, and lets the user drill down
 * into sub-departments, people, or the normal/abnormal split. initView reads the department,
 * dates, type and item id from the launching intent, sets up two lists and their click handlers,
 * then calls loadData. Each drill-down starts this activity again, or InsQuickUserActivity, with
 * the same extras plus a narrower department, so screens chain into each other. loadData builds
 * the request from the current fields and fills the lists and counters when httpCode is "0".
 * Picking a new range through DateSelectActivity (request 123) rewrites starTime and endTime and
 * reloads.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.getCompanyId
import com.cydanix.pust.getRoleList2
import com.cydanix.pust.isAllAdmin
import com.cydanix.pust.mode.NotEmptyHashMap
import com.cydanix.pust.mode.adapter.InsQuickStatisticsAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.QuickStatiticsBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import kotlinx.android.synthetic.main.fragment_quick_statistics.*
import retrofit2.Call

class InsQuickStatiticsActivity : BaseActivity() {
    lateinit var quickStatisticsUserAdapter: InsQuickStatisticsAdapter
    lateinit var quickStatisticsAdapter: InsQuickStatisticsAdapter
    /**
     * Stays "" unless the intent carries a non-empty depId; it is sent as depId and forwarded by
     * the filter buttons.
     */
    private var mDepId: String = ""
    /**
     * Only forwarded to child screens; loadData takes the company id from getCompanyId() instead.
     */
    private var companyId: String? = null
    private var starTime: String? = ""
    private var endTime: String? = ""
    /**
     * "0" is the overall view, "1" normal, "2" abnormal; it picks the layout, the endpoint,
     * desStatus and which counters get filled.
     */
    private var type = ""
    /**
     * Forwarded unchanged by the filter buttons and, when non-empty, by both row clicks, so one
     * item id can follow the whole drill-down chain.
     */
    private var itemId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_quick_statistics)
    }

    override fun initView() {
        super.initView()
        setTitle("统计")
        if (!TextUtils.isEmpty(intent!!.getStringExtra("depId"))) {
            mDepId = intent!!.getStringExtra("depId")
        }
        companyId = intent!!.getStringExtra("companyId")
        starTime = getIntent().getStringExtra("startime")
        endTime = getIntent().getStringExtra("endtime")
        type = getIntent().getStringExtra("type")
        itemId = getIntent().getStringExtra("ItemId")
        // Types "1" and "2" hide llLayout and show a single count in tv_ins_num, red for abnormal;
        // type "0" keeps the layout as inflated.
        when (type) {
            "1" ->//正常
            {
                llLayout.visibility = View.GONE
                tv_text.text = "正常巡检"
                tv_text2.text = "正常巡检"
            }
            "2" ->//异常
            {
                llLayout.visibility = View.GONE
                tv_text.text = "异常巡检"
                tv_text2.text = "异常巡检"
                tv_text2.setTextColor(resources.getColor(R.color.color_FF6565))
                tv_ins_num.setTextColor(resources.getColor(R.color.color_FF6565))
            }
        }
        // depName grows as a ">"-joined path at each department drill-down, so the header shows
        // the whole trail.
        tv_dep_tasktj.text = intent.getStringExtra("depName")
        dateTv.text = "$starTime—$endTime"
        quickStatisticsAdapter =
            InsQuickStatisticsAdapter(emptyList())
        quickStatisticsUserAdapter =
            InsQuickStatisticsAdapter(emptyList())

        // Request code 123 must match the check in onActivityResult, or the picked range is
        // ignored.
        dateTv!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivityForResult(DateSelectActivity::class.java, 123)
            }
        })

        recycler.setLayoutManager(LinearLayoutManager(this))
        recycler_people.setLayoutManager(LinearLayoutManager(this))
        recycler_people.setAdapter(quickStatisticsUserAdapter)
        recycler.setAdapter(quickStatisticsAdapter)
        // Department rows open a nested copy of this screen scoped to the tapped child, keeping
        // the type and date range.
        quickStatisticsAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                var itemList: QuickStatiticsBean.DataEntity.ChildTypeListListEntity =
                    quickStatisticsAdapter.data[position] as QuickStatiticsBean.DataEntity.ChildTypeListListEntity
                var name = itemList.name
                // Long names are cut for the path, e.g. "ABCDEFGHIJ" (10 chars) becomes
                // "ABCDEFGH...", so the header reads "Plant>ABCDEFGH...".
                if (name.length > 8) {
                    name = name.substring(0, 8) + "..."
                }
                val intent = Intent(this@InsQuickStatiticsActivity, InsQuickStatiticsActivity::class.java)
                intent.putExtra("depId", itemList.id)
                intent.putExtra("companyId", companyId)
                // The overall view forwards itemId as is, even when empty; a filtered view
                // forwards itemId if set, else the tapped row's id, e.g. itemId "" and row id "7"
                // send ItemId "7".
                if (type.equals("0")) {
                    intent.putExtra("ItemId", itemId)
                } else {
                    if (!TextUtils.isEmpty(itemId)) {
                        intent.putExtra("ItemId", itemId)
                    } else {
                        intent.putExtra("ItemId", itemList.id)
                    }
                }
                intent.putExtra("depName", tv_dep_tasktj?.text.toString() + ">" + name)
                intent.putExtra("startime", starTime)
                intent.putExtra("endtime", endTime)
                intent.putExtra("type", type)
                startActivity(intent)
            }
        })

        // Person rows open InsQuickUserActivity; the row id goes out as both depId and userId.
        quickStatisticsUserAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                var itemList: QuickStatiticsBean.DataEntity.ChildTypeListListEntity =
                    quickStatisticsUserAdapter.data[position] as QuickStatiticsBean.DataEntity.ChildTypeListListEntity
                var name = itemList.name
                if (name.length > 8) {
                    name = name.substring(0, 8) + "..."
                }
                val intent = Intent(this@InsQuickStatiticsActivity, InsQuickUserActivity::class.java)
                intent.putExtra("depId", itemList.id)
                intent.putExtra("companyId", companyId)
                intent.putExtra("depName", tv_dep_tasktj?.text.toString() + ">" + name)
                // Unlike the department click, an empty itemId is not sent at all.
                if (!TextUtils.isEmpty(itemId)) {
                    intent.putExtra("ItemId", itemId)
                }
                intent.putExtra("startime", starTime)
                intent.putExtra("endtime", endTime)
                intent.putExtra("userId", (quickStatisticsUserAdapter.data[position] as QuickStatiticsBean.DataEntity.ChildTypeListListEntity).id)
                intent.putExtra("type", type)
                startActivity(intent)
            }
        })

        // Opens this same department filtered to normal inspections; depName is passed unchanged,
        // since the department stays the same.
        llSuccess.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@InsQuickStatiticsActivity, InsQuickStatiticsActivity::class.java)
                intent.putExtra("depId", mDepId)
                intent.putExtra("companyId", companyId)
                intent.putExtra("depName", tv_dep_tasktj?.text.toString())
                intent.putExtra("startime", starTime)
                intent.putExtra("endtime", endTime)
                intent.putExtra("ItemId", itemId)
                intent.putExtra("type", "1")
                startActivity(intent)
            }
        })

        // Same as llSuccess but with type "2", the abnormal filter.
        llOverdue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@InsQuickStatiticsActivity, InsQuickStatiticsActivity::class.java)
                intent.putExtra("depId", mDepId)
                intent.putExtra("companyId", companyId)
                intent.putExtra("depName", tv_dep_tasktj?.text.toString())
                intent.putExtra("startime", starTime)
                intent.putExtra("endtime", endTime)
                intent.putExtra("ItemId", itemId)
                intent.putExtra("type", "2")
                startActivity(intent)
            }
        })
        // Runs after the adapters exist, because the response callback writes into both of them.
        loadData()

    }

    /**
     * Uses the current field values each time, so it is also the reload path after a date change.
     */
    fun loadData() {
        var map: NotEmptyHashMap<String, Any> = com.cydanix.pust.mode.tool.CommonTool.getParam()
        map.put("companyId", getCompanyId())
        // When the item and department ids match, only itemId is sent; e.g. itemId "5" with mDepId
        // "" sends itemId "5" and depId "".
        if (itemId == mDepId) {
            map.put("itemId", itemId)
        } else {
            map.put("itemId", itemId)
            map.put("depId", mDepId)
        }
        // The overall view sends no desStatus; normal maps to "2", abnormal to "3", and any other
        // type would send "".
        if (type != "0") {
            var desStatus = ""
            when (type) {
                "1" ->// 正常
                {
                    desStatus = "2"
                }
                "2" -> //异常
                {
                    desStatus = "3"
                }
            }
            map.put("desStatus", desStatus)
        }
        // Non-admins are sent as "employee" along with getRoleList2(), so the server gets that
        // role list with each such request.
        if (isAllAdmin()) {
            map.put("role", "admin")
        } else {
            map.put("role", "employee")
            val roleList = getRoleList2()
            map.put("roleDepList", roleList)
        }

        // The stored display strings are passed through CommonTool.end and CommonTool.start before
        // they are sent.
        map.put("endTime", com.cydanix.pust.mode.tool.CommonTool.end(this.endTime))
        map.put("startTime", com.cydanix.pust.mode.tool.CommonTool.start(this.starTime))
        // Filtered views use the status endpoint; every other type uses the general statistics
        // endpoint, and both return QuickStatiticsBean.
        val request = if (type == "1" || type == "2") {
            RetrofitClient.client().getFastTaskStatisticsStatus(RetrofitClient.createBody(map))
        } else {
            RetrofitClient.client().getFastTaskStatistics(RetrofitClient.createBody(map))
        }

        request.enqueue(object : BaseRetrofitCallback<QuickStatiticsBean>() {
            override fun onSuccess(call: Call<QuickStatiticsBean>, response: QuickStatiticsBean?) {
                // A null response or any other code leaves the lists and counters as they were.
                if (response?.httpCode.equals("0")) {

                    // childList fills the people list and childTypeListList the department list;
                    // both click handlers cast rows to ChildTypeListListEntity.
                    quickStatisticsUserAdapter.setNewData(response?.data?.childList)
                    quickStatisticsAdapter.setNewData(response?.data?.childTypeListList)
                    // Matches the layout chosen in initView: filtered views fill one counter,
                    // while the overall view fills normal, abnormal and total.
                    when (type) {
                        "1"//正常
                        -> {
                            tv_ins_num.text = response?.data?.normalInspectionNum
                        }
                        "2"//异常
                        -> {
                            tv_ins_num.text = response?.data?.abnormalInspectionNum
                        }
                        "0" -> {
                            tv_finish_insnum.text = response?.data?.normalInspectionNum
                            tv_error_insnum.text = response?.data?.abnormalInspectionNum
                            tv_ins_num.text = response?.data?.sumNum
                        }
                    }
                }
            }
        })

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or any other request code leaves the range and data unchanged.
        if (resultCode == RESULT_OK && requestCode == 123) {
            var startTime = data?.getStringExtra("start_time")
            var endTime = data?.getStringExtra("end_time")
            // The reset functions rewrite the picked values before they are stored, and the stored
            // values are what later drill-downs forward.
            startTime = resetStartDate(startTime!!)
            endTime = resetEndDate(endTime!!)
            this.starTime = startTime
            this.endTime = endTime
            dateTv.text = "$startTime—$endTime"
            // Reloads with the new range, keeping the same department, type and item.
            loadData()

        }
    }

}
