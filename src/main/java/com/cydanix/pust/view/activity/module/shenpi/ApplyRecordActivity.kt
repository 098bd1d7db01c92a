/*
 * Shows a paged list of workflow application records for one of several list kinds chosen by the
 * "apply_action" extra, and lets the user filter it by status, type and date range. The filter
 * dialog, the date picker result, pull-to-refresh and returns from the detail screen all write the
 * shared filter fields (status, type, noticeStatus, start, end) and then call refresh. refresh
 * resets the page index to 1, and loadData builds the request from those fields. loadData either
 * replaces or appends the adapter data depending on index, and steps index back when a later page
 * fails. pages, taken from the last successful response, decides whether load-more asks for
 * another page.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.TiJiaoListAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.WorkflowRecordResponse
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.dialog.ApplyRecordDialog
import kotlinx.android.synthetic.main.activity_apply_record.*
import retrofit2.Call

class ApplyRecordActivity : BaseActivity() {

    /**
     * Number of the page last requested, starting at 1; load-more increments it before loading and
     * refresh puts it back to 1.
     */
    private var index: Int = 1
    private var start: String = ""
    private var end: String = ""
    /**
     * Total page count from the last successful response; load-more requests a page only while
     * this exceeds index.
     */
    private var pages = 0

    private var tiJiaoListAdapter: TiJiaoListAdapter? = null
    /**
     * Row of the last clicked item, used when the detail screen returns under code 600 to update
     * just that row.
     */
    private var mPosition: Int = 0

    /**
     * Last status and type indexes picked in the filter dialog, passed back into the dialog each
     * time it is opened.
     */
    internal var mP1 = 0
    internal var mP2 = 0

    //申请列表类型（1-我提交的,2-待审批的,3-抄送我的,其他-已审批的）
    private var action = ""

    internal var type = "" //审批类型

    /**
     * Status filter sent as "status", possibly a comma-separated pair such as "3,5"; left empty,
     * it is not sent.
     */
    internal var status = ""
    internal var noticeStatus = "" // 是否已通知的标识

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_record)

        // Every branch below, the filter translation and the request's queryType are derived from
        // the integer value of this extra.
        action = intent.getStringExtra("apply_action")

        // Any value other than 1, 2 or 3 gets the else title, while the filter callback checks for
        // 4 explicitly.
        when (action.toInt()) {
            1 -> {
                title = "我提交的"
            }
            2 -> {
                title = "待审批的"
            }
            3 -> {
                title = "抄送我的"
            }
            else -> {
                title = "已审批的"
            }
        }

        shaixuanTv.setOnClickListener {
            showCustomDialog(
                this, shaixuanTv, ApplyRecordDialog(
                    this,
                    mP1,
                    mP2,
                    action.toInt(),
                    ApplyRecordDialog.TagCallback { statusIndex
                                                    , typeIndex ->

                        mP1 = statusIndex
                        mP2 = typeIndex

                        // The dialog's statusIndex is translated per list kind: for kind 4, index
                        // 1 becomes "3", 2 becomes "2" and 3 becomes "4"; kind 3 sets noticeStatus
                        // instead of status; index 0 or an unlisted index clears the filter.
                        when (action.toInt()) {
                            //已审批的
                            4 -> {
                                status = when (statusIndex) {
                                    1 -> "3"
                                    2 -> "2"
                                    3 -> "4"
                                    else -> ""
                                }
                            }
                            //抄送我的
                            3 -> {
                                noticeStatus = when (statusIndex) {
                                    1 -> "1"
                                    2 -> "0"
                                    else -> ""
                                }
                            }
                            //我提交的
                            1 -> {
                                status = if (statusIndex == 0) "" else statusIndex.toString()
                            }
                            else -> {
                                // For kind 2 and any kind not handled above, index 3 sends the
                                // pair "3,5", and any other nonzero index is sent as its own
                                // number.
                                status = if (statusIndex == 0) {
                                    ""
                                } else {
                                    if (statusIndex == 3) {
                                        "3,5"
                                    } else {
                                        statusIndex.toString()
                                    }
                                }
                            }
                        }

                        //审批类型
                        type = if (typeIndex == 0) "" else (typeIndex - 1).toString()

                        // The type index was shifted down by one just above (typeIndex 3 sends
                        // "2", 0 sends none); reloading from page 1 makes the filtered results
                        // replace the list.
                        refresh()
                    })
            )
        }

        dateLl.setOnClickListener {
            // The chosen range comes back in onActivityResult under request code 101.
            startActivityForResult(DateSelectActivity::class.java, 101)
        }

        listRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter's third argument is true only for the kind-3 list.
        tiJiaoListAdapter = TiJiaoListAdapter(R.layout.item_shengpi_list, null, action.toInt() == 3)
        tiJiaoListAdapter?.emptyView = inflate(R.layout.outlet_empty)

        // Load-more fires when 15 items remain before the end, so with pages of 20 the next page
        // is requested before the bottom is reached.
        tiJiaoListAdapter?.setPreLoadNumber(15)

        tiJiaoListAdapter?.setOnLoadMoreListener({
            // For example, with pages = 3 and index = 3, no request is made and the adapter shows
            // the end of the list.
            if (pages > index) {
                index++
                loadData()
            } else
                tiJiaoListAdapter?.loadMoreEnd()
        }, listRecyclerView)

        listRecyclerView.adapter = tiJiaoListAdapter
        listSmartRefreshLayout.setEnableRefresh(true)
        listSmartRefreshLayout.setOnRefreshListener {
            refresh()
        }

        // Kind-3 details return under code 600 and only update the clicked row; other kinds return
        // under 500 and reload the whole list.
        tiJiaoListAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = tiJiaoListAdapter?.data?.get(position)
            mPosition = position

            val intent = Intent(mContext, ApplyDetailActivity::class.java)
            intent.putExtra("id", data?.recordId)
            intent.putExtra("apply_action", action)
            if (action.toInt() == 3) {
                startActivityForResult(intent, 600)
            } else {
                startActivityForResult(intent, 500)
            }
        }

        refresh()
    }

    /**
     * Called from onCreate, the filter dialog, pull-to-refresh, the date picker and the detail
     * return, so each of them restarts from page 1.
     */
    internal fun refresh() {
        index = 1
        showLoading()
        loadData()
    }

    private fun loadData() {
        val map = CommonTool.getBaseParams()
        //查询类型为列表类型减一
        map["queryType"] = (action.toInt() - 1).toString()
        map["pageNum"] = index.toString()
        map["pageSize"] = "20"
        // Empty filters are left out of the map rather than sent as empty values.
        if (!TextUtils.isEmpty(end)) {
            map["timeTipEnd"] = CommonTool.end(end)
        }
        if (!TextUtils.isEmpty(start)) {
            map["timeTipStart"] = CommonTool.start(start)
        }
        if (!TextUtils.isEmpty(status)) {
            map["status"] = status
        }
        if (!TextUtils.isEmpty(type)) {
            map["type"] = type
        }
        if (!TextUtils.isEmpty(noticeStatus)) {
            map["noticeStatus"] = noticeStatus
        }
        RetrofitClient.client().workflowRecordList(RetrofitClient.createBody(map)).enqueue(
            object : BaseRetrofitCallback<WorkflowRecordResponse>() {
                override fun onSuccess(
                    call: Call<WorkflowRecordResponse>?,
                    response: WorkflowRecordResponse?
                ) {
                    hideLoading()
                    tiJiaoListAdapter?.loadMoreComplete()
                    // Both the load-more and refresh indicators are stopped on every response,
                    // whichever path started the load.
                    listSmartRefreshLayout?.finishRefresh()
                    if (response?.httpCode == "0") {
                        pages = response!!.pages.toInt()

                        // Page 1 replaces the list, so a refresh discards old rows, and later
                        // pages are appended.
                        if (index == 1)
                            tiJiaoListAdapter?.setNewData(response.data)
                        else
                            tiJiaoListAdapter?.addData(response.data)


                    } else if (index > 1) {
                        // A non-zero httpCode on a later page steps index back, so the next
                        // load-more asks for the same page again.
                        index--
                    }
                }


                override fun onFailure(call: Call<WorkflowRecordResponse>, e: Throwable) {
                    super.onFailure(call, e)
                    // The same rollback applies on network failure, and the loading indicators are
                    // cleared here as well.
                    if (index > 1) index--
                    hideLoading()
                    tiJiaoListAdapter?.loadMoreComplete()
                    listSmartRefreshLayout?.finishRefresh()
                }
            }
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results act; a cancelled return leaves the list and the filters
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> {
                    start = data!!.getStringExtra("start_time")
                    end = data.getStringExtra("end_time")
                    // Both dates pass through resetStartDate/resetEndDate before they are shown
                    // and stored; loadData later passes them through CommonTool.start/end.
                    start = resetStartDate(start)
                    end = resetEndDate(end)
                    startDateTv.text = "$start — "
                    endDateTv.text = end
                    refresh()
                }

                //详情返回刷新
                500 -> {
                    refresh()
                }

                //详情返回 更新抄送的状态
                600 -> {
                    // Marks the clicked row's noticeStatus as "1" locally and redraws only that
                    // row, with no new request.
                    val data1 = tiJiaoListAdapter?.data
                    data1?.get(mPosition)?.noticeStatus = "1"
                    tiJiaoListAdapter?.notifyItemChanged(mPosition)

                }
            }
        }
    }

}
