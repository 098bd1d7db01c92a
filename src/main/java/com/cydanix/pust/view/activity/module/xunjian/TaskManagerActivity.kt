/*
 * Shows managers a paged list of inspection tasks that can be filtered by task type, task status,
 * department and date range. The filter dialog, the department and date pickers and
 * pull-to-refresh each update the shared fields mP1, mP2, mDepId, start and end, set index back to
 * 1 and call loadData. loadData builds the request from those fields, replaces the list on page 1
 * and appends on later pages. Load-more raises index while the server's pages count is larger, and
 * a failed request steps index back. initView has to create taskManagerAdapter before any loadData
 * or onActivityResult call touches it.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.baseRequest
import com.cydanix.pust.getRoleList2
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.mode.adapter.TaskAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.NewDateBean.AllTaskDesListDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity
import com.cydanix.pust.view.dialog.StatusShaiXuanDialog
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_task_manager.*
import retrofit2.Call

/**
 * 任务管理
 */

class TaskManagerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_manager)
    }

    /**
     * mP1 is the type filter index (0 all, 1 daily, 2 monthly) and mP2 is the status index 0..5
     * into the label list below; both are passed into the dialog each time it opens.
     */
    var mP1 = 0
    var mP2 = 0

    override fun initView() {
        setTitle("巡检任务管理")
        shaixuanText.setOnClickListener {
            showCustomDialog(mContext,
                shaixuanText, StatusShaiXuanDialog(
                    mContext,
                    mP1,
                    mP2,
                    object : StatusShaiXuanDialog.TagClickCallback {

                        override fun onSelect(selectedFirst: Int, selectedSecond: Int) {
                            // Labels index the two lists directly, e.g. selectedFirst=2 and
                            // selectedSecond=4 give "筛选(月任务,已巡检异常)".
                            if (selectedFirst == 0 && selectedSecond == 0) {
                                shaixuanText.text = "筛选(全部)"
                            } else {
                                shaixuanText.text =
                                    "筛选(" + listOf(
                                        "全部",
                                        "日常任务",
                                        "月任务"
                                    )[selectedFirst] + "," + listOf(
                                        "全部",
                                        "未领取",
                                        "待巡检",
                                        "已巡检",
                                        "已巡检异常",
                                        "已逾期"
                                    )[selectedSecond] + ")"
                            }
                            mP1 = selectedFirst
                            mP2 = selectedSecond
                            // Resetting to page 1 makes the response replace the list instead of
                            // being appended to stale filtered rows.
                            index = 1
                            loadData()
                        }
                    },
                    3
                )
            )
        }

        depTv.setOnClickListener {
            // Request codes 121 and 122 must match the branches in onActivityResult.
            startActivityForResult(
                SelectDepartmentActivity::class.java,
                121
            )
        }

        dateTv.setOnClickListener {
            startActivityForResult(
                DateSelectActivity::class.java,
                122
            )
        }

        listRecyclerView.layoutManager = LinearLayoutManager(this)
        // Starts with no data, so the empty layout shows until the first response arrives.
        taskManagerAdapter = TaskAdapter(null, isManager = true)
        listRecyclerView.adapter = taskManagerAdapter
        taskManagerAdapter.setEmptyView(inflate(R.layout.outlet_empty))

        // Only the delete icon is handled; clicks on other child views do nothing.
        taskManagerAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = taskManagerAdapter.data[position] as AllTaskDesListDataBean.DataBean
            when (view.id) {
                R.id.deleteIv -> {
                    showMessageDialog(mContext, "是否要删除该任务", OnConfirmListener {
                        baseRequest(RetrofitClient.client().desDelete(
                            RetrofitClient.createBody(CommonTool.getIdParam(bean.id))
                        ), object : InterfaceCall<BaseInfo> {
                            override fun result(response: BaseInfo) {
                                if (response.httpCode == "0") {
                                    toast("删除成功")
                                    // On success the row is removed locally at the clicked
                                    // position without reloading the list.
                                    taskManagerAdapter.remove(position)
                                } else {
                                    toast(response.msg)
                                }
                            }

                            override fun failure() {}
                        })
                    })
                }
            }
        }

        taskManagerAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = taskManagerAdapter.data[position] as AllTaskDesListDataBean.DataBean
            // Opens the detail page with the task id under the "id" extra.
            startActivity(TaskDetailListPageActivity::class.java, "id", bean.id)
        }

        taskManagerAdapter.setOnLoadMoreListener({
            // pages comes from the last response, e.g. pages=3 and index=2 loads page 3, and at
            // index=3 loadMoreEnd stops further requests.
            if (pages > index) {
                index++
                loadData()
            } else {
                taskManagerAdapter.loadMoreEnd()
            }
        }, listRecyclerView)

        listSmartRefreshLayout.setEnableRefresh(true)

        // Pull-to-refresh keeps the current filters and reloads from page 1.
        listSmartRefreshLayout.setOnRefreshListener {
            index = 1
            loadData()
        }
        loadData()
    }

    /**
     * Starts as the department from CommonTool and is replaced by the id string returned from the
     * department picker.
     */
    var mDepId: String = CommonTool.getDepId()

    /**
     * Empty until a date range is chosen; loadData always passes these through CommonTool.start
     * and CommonTool.end.
     */
    var start = ""
    var end = ""

    /**
     * index is the 1-based page sent as pageNum with 20 rows per page, and pages is the total page
     * count from the server.
     */
    var index = 1
    var pages = 1

    fun loadData() {
        val baseBody = CommonTool.getCompanyBaseParams()
        baseBody["timeTipEnd"] = CommonTool.end(end)
        baseBody["timeTipStart"] = CommonTool.start(start)
        baseBody["pageSize"] = "20"
        baseBody["pageNum"] = index
        // mP1 of 0 adds no desType key, so every type is returned; the same holds for mP2 of 0 and
        // desStatusList.
        when (mP1) {
            1 -> {
                baseBody["desType"] = "0"
            }
            2 -> {
                baseBody["desType"] = "1"
            }
        }
        baseBody["companyDepIdList"] = mDepId
        baseBody["roleDeps"] = getRoleList2()
        when (mP2) {
            1 -> {
                baseBody["desStatusList"] = listOf(0)
            }
            2 -> {
                baseBody["desStatusList"] = listOf(1)
            }
            3 -> {
                baseBody["desStatusList"] = listOf(2)
            }
            4 -> {
                // The "已巡检异常" filter asks for two status codes, 3 and 4.
                baseBody["desStatusList"] = listOf(3, 4)
            }
            5 -> {
                baseBody["desStatusList"] = listOf(5)
            }
        }
        RetrofitClient.client().desList(
            RetrofitClient.createBody(baseBody)
        ).enqueue(object : BaseRetrofitCallback<AllTaskDesListDataBean>() {

                override fun onSuccess(
                    call: Call<AllTaskDesListDataBean>?,
                    response: AllTaskDesListDataBean?
                ) {
                    hideLoading()
                    // Spinners are stopped before httpCode is checked, so they end even when the
                    // server reports an error.
                    listSmartRefreshLayout?.finishRefresh()
                    taskManagerAdapter.loadMoreComplete()
                    if (response!!.httpCode == "0") {
                        response.data.let {
                            // pages is updated on every success so that load-more uses the latest
                            // total.
                            pages = response.pages.toInt()
                            // Page 1 replaces the adapter data and later pages append to it.
                            if (index == 1) {
                                taskManagerAdapter.setNewData(it)
                            } else {
                                taskManagerAdapter.addData(it)
                            }

                        }
                    }
                }

                override fun onFailure(call: Call<AllTaskDesListDataBean>, e: Throwable) {
                    super.onFailure(call, e)
                    // Steps the page back so that the next load-more asks for the same page again.
                    if (index > 1) {
                        index--
                    }
                    hideLoading()
                    taskManagerAdapter.loadMoreComplete()
                    listSmartRefreshLayout?.finishRefresh()
                }
            })
    }

    private lateinit var taskManagerAdapter: TaskAdapter

     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as backing out of the picker, leaves the filters
        // and the list unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                121 -> {
                    val depName = data?.getStringExtra("select_dep_names")
                        .toString()
                    mDepId =
                        data?.getStringExtra("select_dep_ids").toString()
                    depTv.text = depName
                    // A new department restarts paging so the list only holds rows for that
                    // department.
                    index = 1
                    loadData()
                }

                122 -> {
                    start = data!!.getStringExtra("start_time")
                    end = data.getStringExtra("end_time")
                    Logger.e("${start}__________$end")
                    // The raw picker values are logged first, then normalized before they are
                    // shown and sent by loadData.
                    start = resetStartDate(start)
                    end = resetEndDate(end)
                    dateTv.text = "$start—$end"
                    index = 1
                    loadData()
                }
            }
        }
    }
}
