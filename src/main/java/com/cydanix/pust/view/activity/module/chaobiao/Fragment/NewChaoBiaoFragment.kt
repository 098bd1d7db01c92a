/*
 * Shows a paged, filterable list of meter-reading task records and opens their detail or
 * change-person screens. initView wires the date picker, the filter dialog, pull-to-refresh,
 * load-more and the adapter. Resuming, a new filter or a new date range calls getRefresh, which
 * resets page and calls getList; load-more raises page first. getList builds the request from the
 * shared fields page, start, end, mP1 and mP2, then either replaces or appends adapter data.
 * initView needs the inflated view, so it runs from onActivityCreated, after onCreateView.
 */
package com.cydanix.pust.view.activity.module.chaobiao.Fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.getItemId
import com.cydanix.pust.getUserId
import com.cydanix.pust.isAllAdmin
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.mode.adapter.oldAdapter.NewCbAdapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskRecordListDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.chaobiao.CbDetailUpdatePeopleActivity
import com.cydanix.pust.view.activity.module.chaobiao.FaBuJiLvPageSecondActivity
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.dialog.EquipmentSendXuanDialog
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.io.Serializable

import retrofit2.Call

class NewChaoBiaoFragment : BaseFragment() {


    var pageCount = 0
    /**
     * Start and end stay empty until the date picker returns; getList passes them through
     * CommonTool.start and CommonTool.end.
     */
    var start: String = ""
    var end: String = ""
    /**
     * 1-based number of the latest requested page: getRefresh resets it to 1, getMore raises it,
     * and onFailure can step it back.
     */
    var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_new_cb, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView calls requireView, which throws before onCreateView has returned a view, so it
        // cannot run any earlier.
        initView()
    }

    fun initView() {

        // Request code 123 is the one onActivityResult checks before reading the chosen range.
        requireView().findViewById<TextView>(R.id.dateTv).setOnClickListener {
            startActivityForResult(
                DateSelectActivity::class.java,
                123
            )
        }

        requireView().findViewById<TextView>(R.id.shaixuanText).setOnClickListener { v ->
            showCustomDialog(
                context,
                requireView().findViewById(R.id.shaixuanText),
                EquipmentSendXuanDialog(
                    context, mP1, mP2, false, false, false,

                    object : EquipmentSendXuanDialog.TagClickCallback {
                        override fun onSelect(index1: Int, index2: Int) {
                            // The label is built from both indices, e.g. index1=1, index2=2 gives
                            // "筛选(电表,未完成)"; the default pair (0,0) shows only the meter type.
                            if (index1 == 0 && index2 == 0) {
                                requireView().findViewById<TextView>(R.id.shaixuanText).text =
                                    "筛选(水表)"
                            } else {
                                requireView().findViewById<TextView>(R.id.shaixuanText).text =
                                    "筛选(" + listOf(
                                        "水表",
                                        "电表",
                                        "气表",
                                        "暖表"
                                    )[index1] + "," + listOf(
                                        "全部",
                                        "逾期未完成", "未完成"
                                    )[index2] + ")"

                            }
                            // The selection is stored before getRefresh because getList reads mP1
                            // and mP2 when it builds the request.
                            mP1 = index1
                            mP2 = index2

                            getRefresh()
                        }

                    },

                    ),

            )

        }

        // Pull-down reloads from page 1 and pull-up requests the next page.
        requireView().findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)!!.setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)!!.setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)!!.setOnRefreshListener(object :
            OnRefreshListener {

            override fun onRefresh(it: RefreshLayout) {
                getRefresh()
            }

        })

        requireView().findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)!!.setOnLoadMoreListener(object :


            OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                getMore()

            }

        })




        requireView().findViewById<RecyclerView>(R.id.listRecyclerView)!!.setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.listRecyclerView)!!.setLayoutManager(LinearLayoutManager(context))
        // Starts with no data; rows arrive through setNewData or addData in getList's callback.
        newCbAdapter = NewCbAdapter(R.layout.item_new_cb, null)

        requireView().findViewById<RecyclerView>(R.id.listRecyclerView)!!.adapter = newCbAdapter
        // The empty-state layout is shown while the adapter holds no rows.
        newCbAdapter.setEmptyView(inflate(R.layout.outlet_empty))




        // isTongji is true when the tapped record's userId differs from the current user's id;
        // equipmentType carries the active meter filter as a string.
        newCbAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(context, FaBuJiLvPageSecondActivity::class.java).apply {
                putExtra("taskRecordId", newCbAdapter.data[position].taskRecordId)
                putExtra("taskName", newCbAdapter.data[position].taskTemplateName)
                putExtra("equipmentType", mP1.toString())
                putExtra("tag", "geren")
                putExtra(
                    "isTongji",
                    !newCbAdapter.data[position].userId.equals(getUserId())
                )
            })
        }

        // Only the huanrenTv child is handled; it hands the whole record to the change-person
        // screen as a Serializable extra.
        newCbAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.huanrenTv -> {
                    startActivity(
                        Intent(
                            context,
                            CbDetailUpdatePeopleActivity::class.java
                        ).apply {
                            putExtra("bean", newCbAdapter.data[position] as Serializable)
                        })
                }

            }
        }


    }

    /**
     * Lateinit; initView assigns it, and the click listeners and request callbacks read it
     * afterwards.
     */
    lateinit var newCbAdapter: NewCbAdapter
    /**
     * mP1 indexes the four meter labels in the filter callback, so it stays within 0..3.
     */
    var mP1 = 0 //分类1 //0水表，1电表 ，2气表，3暖表
    var mP2 = 0 //分类2//0全部，1逾期未完成，2未完成
    /**
     * Reloading on every resume means returning from a detail or change-person screen shows page 1
     * again.
     */
    override fun onResume() {
        super.onResume()
        getRefresh()
    }

    private fun getMore() {
        // page is raised before the request is sent; a failed load rolls it back so the same page
        // can be retried.
        page = page + 1
        getList()


    }

    fun getRefresh() {
        page = 1
        getList()
    }

    fun getList() {
        val notEmptyHashMap = CommonTool.getParam()
        // A snapshot of page, so the callback can tell whether a refresh or another load has
        // changed page since this request was sent.
        val requestPage = page
        notEmptyHashMap["pageNum"] = requestPage
        notEmptyHashMap["startTime"] = CommonTool.start(start)
        notEmptyHashMap["endTime"] = CommonTool.end(end)
        notEmptyHashMap["pageSize"] = "20"
        notEmptyHashMap["itemId"] = getItemId()
        notEmptyHashMap["userId"] = getUserId()
        // The role is picked in priority order: manager with a department list when
        // CommonTool.isCbProject("换人") holds, otherwise admin when isAllAdmin() holds, otherwise
        // employee.
        if (CommonTool.isCbProject("换人")) {
            notEmptyHashMap["role"] = "manager"
            //有那些部门权限
            notEmptyHashMap["roleDepList"] = CommonTool.isCbProjectRoleList("换人")
        } else if (isAllAdmin()) {
            notEmptyHashMap["role"] = "admin"
        } else {
            notEmptyHashMap["role"] = "employee"
        }

        //0水表，1电表 ，2气表，3暖表
        when (mP1) {
            0 -> {
                notEmptyHashMap["taskEquipmentType"] = mP1
            }

            1 -> {
                notEmptyHashMap["taskEquipmentType"] = mP1
            }

            2 -> {
                notEmptyHashMap["taskEquipmentType"] = mP1
            }

            3 -> {
                notEmptyHashMap["taskEquipmentType"] = mP1

            }

        }

        // mP2 is translated to the server's state codes: 1 (overdue, unfinished) sends "2" and 2
        // (unfinished) sends "0"; 0 (all) adds no taskState key.
        when (mP2) {
//        1逾期未完成，2未完成
            1 -> {
                notEmptyHashMap["taskState"] = "2"

            }

            2 -> {
                notEmptyHashMap["taskState"] = "0"
            }


        }
        notEmptyHashMap["querySource"] = "0"

        RetrofitClient.client().meterReadingTaskRecordList(
            RetrofitClient.createBody(
                notEmptyHashMap
            )

        ).enqueue(object : BaseRetrofitCallback<MeterReadingTaskRecordListDataBean>() {

            override fun onFailure(
                call: Call<MeterReadingTaskRecordListDataBean>,
                e: Throwable
            ) {
                super.onFailure(call, e)
                hideLoading()
                // Rollback example: page 3 fails while page is still 3, so page becomes 2 and the
                // next load-more asks for 3 again. A failed page 1 leaves page at 1, and page
                // stays unchanged if a refresh reset it meanwhile.
                if (requestPage > 1 && page == requestPage) {
                    page = requestPage - 1
                }
                // The safe call on view matters because the reply can arrive after the fragment's
                // view has been destroyed; both spinners are stopped since either kind of load may
                // be pending.
                view?.findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)?.run {
                    finishRefresh()
                    finishLoadMore()

                }


            }

            override fun onSuccess(
                call: Call<MeterReadingTaskRecordListDataBean>?,
                response: MeterReadingTaskRecordListDataBean?
            ) {
                hideLoading()
                // The spinners are stopped before httpCode is checked, so a non-zero code ends the
                // loading state without changing the list.
                view?.findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)?.run {
                    finishRefresh()
                    finishLoadMore()
                }
                if (response!!.httpCode == "0") {
                    val data = response.data
                    // Page 1 replaces the list and any later page is appended. The page sent with
                    // this request decides the branch, and a later page is dropped once a refresh
                    // has reset page since it was requested.
                    if (requestPage == 1) {
                        newCbAdapter.setNewData(data)

                    } else if (requestPage == page) {

                        newCbAdapter.addData(data)
                    }
                }

            }

        })


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 123) {
            // The raw range is logged first, then passed through resetStartDate and resetEndDate;
            // the label and later requests use the reset values.
            start = data!!.getStringExtra("start_time")
            end = data.getStringExtra("end_time")
            Logger.e(start + "__________" + end)
            start = resetStartDate(start)
            end = resetEndDate(end)
            requireView().findViewById<TextView>(R.id.dateTv).text = "$start—$end"

            // Loads page 1 again so the list matches the new date range.
            getRefresh()
        }
    }


}
