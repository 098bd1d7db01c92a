/*
 * Shows a paged history of meter-reading task records, filtered by date range, meter type and task
 * state. initView wires the filter dialog, the date picker (request 123), pull-to-refresh and
 * load-more, then loads page 1. Every path ends in getList, which builds the request from the
 * shared fields mP1, mP2, start, end and page. Responses replace the list for page 1 and append it
 * for later pages, and tapping a row opens FaBuJiLvPageActivity for that record.
 */
package com.cydanix.pust.view.activity.module.chaobiao

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.itemId
import com.cydanix.pust.isAllAdmin
import com.cydanix.pust.mode.adapter.oldAdapter.NewCbAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskRecordListDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.userId
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.dialog.EquipmentSendXuanDialog
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import retrofit2.Call

class CbHistoryActivity : BaseActivity() {

    /**
     * Meter-type index into 水表/电表/气表/暖表, 0 to 3; it is both the dialog's preselection and the
     * taskEquipmentType sent to the server.
     */
    var mP1: Int = 0
    /**
     * Task-state index into 全部/已完成/逾期抄表, 0 to 2; the value 0 sends no taskState at all.
     */
    var mP2: Int = 0
    lateinit var newCbAdapter: NewCbAdapter
    var pageCount = 0
    /**
     * Empty until a range is chosen; getList still passes both values through CommonTool.start and
     * CommonTool.end.
     */
    var start: String = ""
    var end: String = ""
    /**
     * One-based page number: getRefresh resets it to 1, and getMore increments it before
     * requesting.
     */
    var page: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_new_cb)
    }

    override fun initView() {
        super.initView()
        setTitle("历史")

        findViewById<TextView>(R.id.dateTv).setOnClickListener {
            startActivityForResult(DateSelectActivity::class.java, 123)
        }
        findViewById<TextView>(R.id.shaixuanText).setOnClickListener {

            val callback = object : EquipmentSendXuanDialog.TagClickCallback {
                override fun onSelect(pType: Int, tag: Int) {
                    // The default filter (water meters, all states) shows only the type; otherwise
                    // both labels appear, so pType 1 and tag 2 give "筛选(电表,逾期抄表)". An index
                    // outside either list would throw here.
                    if (pType == 0 && tag == 0) {
                        findViewById<TextView>(R.id.shaixuanText).text = "筛选(水表)"
                    } else {
                        val type = listOf("水表", "电表", "气表", "暖表")[pType]
                        val tags = listOf("全部", "已完成", "逾期抄表")[tag]
                        findViewById<TextView>(R.id.shaixuanText).text = "筛选($type,$tags)"

                    }
                    mP1 = pType
                    mP2 = tag
                    // Any filter change restarts from page 1, so pages fetched under the old
                    // filter are replaced rather than appended to.
                    getRefresh()
                }

            }
            showCustomDialog(this, findViewById<TextView>(R.id.shaixuanText), EquipmentSendXuanDialog(this, mP1, mP2, false, true, false, callback))
        }

        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).setOnRefreshListener {
            getRefresh()
        }
        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).setOnLoadMoreListener {
            getMore()
        }
        findViewById<RecyclerView>(R.id.listRecyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.listRecyclerView).layoutManager = LinearLayoutManager(this)
        this.newCbAdapter = NewCbAdapter(R.layout.item_new_cb, null)
        findViewById<RecyclerView>(R.id.listRecyclerView).adapter = newCbAdapter
        this.newCbAdapter.emptyView = inflate(R.layout.outlet_empty)
        this.newCbAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, FaBuJiLvPageActivity::class.java)
            intent.putExtra("taskRecordId", newCbAdapter.data[position].taskRecordId)
            intent.putExtra("taskName", newCbAdapter.data[position].taskTemplateName)
            // Sends the current meter-type filter, not a field of the tapped record.
            intent.putExtra("equipmentType", this.mP1.toString())
            intent.putExtra("tag", "geren")
            intent.putExtra("isTongji", true)
            startActivity(intent)
        }
        getRefresh()
    }

    //上拉加载更多
    private fun getMore() {
        page++
        getList()
    }

    //下拉刷新
    fun getRefresh() {
        page = 1
        getList()
    }

    fun getList() {
        val param = CommonTool.getParam()
        // A copy is taken because page can change through a refresh or another load-more before
        // the callback runs.
        val requestPage = page
        param.put("pageNum", requestPage)
        param.put("startTime", CommonTool.start(start))//时间选择
        param.put("endTime", CommonTool.end(end))
        param.put("pageSize", "20")
        param.put("itemId", itemId)
        param.put("userId", userId)
        // A "换人" permission makes the user a manager limited to the departments returned by
        // isCbProjectRoleList; otherwise isAllAdmin chooses admin or employee. Both checks are
        // force-unwrapped, so a null from either throws.
        if (CommonTool.isCbProject("换人")!!) {
            param.put("role", "manager")//角色
            param.put("roleDepList", CommonTool.isCbProjectRoleList("换人"))//角色数据权限
        } else {
            if (isAllAdmin()!!) {
                param.put("role", "admin")//角色
            } else {
                param.put("role", "employee")//角色
            }
        }
        // Every branch sends mP1 itself, so the values 0 to 3 reach the server unchanged; any
        // other value sends no taskEquipmentType.
        when (mP1) {
            0 -> {
                param.put("taskEquipmentType", this.mP1)//水表类型
            }
            1 -> {
                param.put("taskEquipmentType", this.mP1)//电表类型
            }
            2 -> {
                param.put("taskEquipmentType", this.mP1)//气表类型
            }
            3 -> {
                param.put("taskEquipmentType", this.mP1)//暖表类型
            }
        }
        when (mP2) {
            //任务状态筛选 1已完成 3逾期抄表
            1 -> param.put("taskState", "1")
            // The dialog index is not the server code: index 2 (逾期抄表) maps to taskState "3", and
            // index 0 adds no state filter.
            2 -> param.put("taskState", "3")
        }
        param.put("querySource", "1")
        RetrofitClient.client().meterReadingTaskRecordList(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<MeterReadingTaskRecordListDataBean>() {
            override fun onSuccess(call: Call<MeterReadingTaskRecordListDataBean>?, response: MeterReadingTaskRecordListDataBean?) {
                hideLoading()
                findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).finishLoadMore()
                if (response!!.httpCode == "0") {
                    val data = response.data
                    // A later page is dropped once a refresh has reset page since it was requested.
                    if (requestPage == 1) newCbAdapter.setNewData(data) else if (requestPage == page) newCbAdapter.addData(data)
                } else if (page > 1) {
                    page--
                }
            }

            override fun onFailure(call: Call<MeterReadingTaskRecordListDataBean>, t: Throwable) {
                super.onFailure(call, t)
                hideLoading()
                findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).finishLoadMore()
                // Page 1 is never decremented, so page stays at least 1.
                if (page > 1) {
                    page--
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            // Both extras are force-unwrapped, so the picker must return start_time and end_time
            // together.
            start = data!!.getStringExtra("start_time")!!
            end = data.getStringExtra("end_time")!!
            Logger.e(start + "__________" + end)
            // The raw strings are logged first; the values rewritten here are the ones the label
            // shows and getList sends.
            start = resetStartDate(start)
            end = resetEndDate(end)
            findViewById<TextView>(R.id.dateTv).text = start + "—" + end
            getRefresh()
        }
    }

}
