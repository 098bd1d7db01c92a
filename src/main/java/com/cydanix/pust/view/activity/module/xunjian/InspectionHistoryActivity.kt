/*
 * Shows a paged, pull-to-refresh list of inspection tasks, filtered by task type, task status,
 * department and date range. The filter state lives in fields (mP1, mP2, depList, start, end),
 * which loadData reads to build its request map. index and pages carry the paging state between
 * loadData and the load-more listener. The filter dialog, the department and date pickers, the
 * overdue-reason screen and pull-to-refresh all reset index to 1 and call loadData, so page 1
 * replaces the list while later pages are appended.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.R
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.itemId
import com.cydanix.pust.pollingItemId
import com.cydanix.pust.roleList2
import com.cydanix.pust.isAllAdmin
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.adapter.TaskAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.AllTaskDesListDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity
import com.cydanix.pust.view.dialog.StatusShaiXuanDialog
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_inspection_history.*
import retrofit2.Call

class InspectionHistoryActivity : BaseActivity() {


    /**
     * Both ends of the date range start as today and are replaced by the date picker's result;
     * loadData passes them through CommonTool.start/end.
     */
    var start = ""
    var end = ""
    /**
     * Current 1-based page number; loadData sends it as pageNum.
     */
    var index = 1

    /**
     * Total page count from the last successful response; load-more only advances while this
     * exceeds index.
     */
    var pages = 1

    lateinit var taskAdapter : TaskAdapter

    /**
     * Type (mP1) and status (mP2) indexes chosen in the filter dialog, where 0 means all; both are
     * passed back into the dialog each time it opens.
     */
    var mP1 = 0
    var mP2 = 0

    /**
     * Department ids sent as companyDepIdList; after a department pick it holds the single ids
     * string the picker returned.
     */
    val depList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inspection_history)
        setTitle("历史")

        shaixuanText.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                showCustomDialog(mContext,shaixuanText, StatusShaiXuanDialog(mContext,mP1,mP2,object : StatusShaiXuanDialog.TagClickCallback{
                    override fun onSelect(selectedFirst: Int, selectedSecond: Int) {
                        if (selectedFirst == 0 && selectedSecond == 0){
                            shaixuanText.text = "筛选(全部)"
                        }else{
                            // The list order matches the index mapping in loadData: first=2,
                            // second=3 shows "筛选(月任务,已逾期)" and sends desType "1" with
                            // desStatusList [5].
                            val arrayList1 = listOf("全部", "日常任务", "月任务", "快速巡检")
                            val arrayList2 = listOf("全部","已巡检", "已巡检异常","已逾期")
                            shaixuanText.text = "筛选(${arrayList1[selectedFirst]},${arrayList2[selectedSecond]})"
                        }
                        mP1 = selectedFirst
                        mP2 = selectedSecond
                        // Resetting to page 1 makes the response replace the list instead of being
                        // appended.
                        index = 1
                        loadData()
                    }
                },2))
            }
        })
        depTv.setOnClickListener {
            startActivityForResult(SelectDepartmentActivity::class.java,121,"admin",true)
        }

        dateTv.setOnClickListener {
            startActivityForResult(DateSelectActivity::class.java, 122)
        }

        // With no itemId the initial department filter is "0"; otherwise it is pollingItemId.
        if (TextUtils.isEmpty(itemId)){
            depList.add("0")
        }else{
            depList.add(pollingItemId)
        }

        listRecyclerView.layoutManager = LinearLayoutManager(this)
        taskAdapter = TaskAdapter(null)
        listRecyclerView.adapter = taskAdapter

        val dateToday = PickUtil.YYYYMMDD()
        dateTv.text = "${dateToday}—$dateToday"
        start = dateToday
        end = dateToday

        taskAdapter.setEmptyView(inflate(R.layout.outlet_empty))
        taskAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {

                // With pages=3: at index 2 page 3 is requested and appended, and at index 3
                // loading ends.
                if (pages>index){
                    index += 1
                    loadData()
                }else{
                    taskAdapter.loadMoreEnd()
                }
            }

        },listRecyclerView)

        taskAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val dataBean = taskAdapter!!.data[position] as AllTaskDesListDataBean.DataBean

                when(view.id) {

                    // Both child views open the overdue-reason screen with the task id and its
                    // current reason; its OK result (123) reloads page 1.
                    R.id.addYuanyinTv,
                    R.id.yuqiTv -> {

                        val intent = Intent(mContext, YuQiNewPageActivity::class.java)
                        intent.putExtra("taskId", dataBean.id)
                        intent.putExtra("neirong", dataBean.outTimeReason)
                        startActivityForResult(intent, 123)

                    }
                }
            }
        })

        taskAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val dataBean = taskAdapter!!.data[position] as AllTaskDesListDataBean.DataBean
                startActivity(TaskDetailListPageActivity::class.java,"id",dataBean.id)
            }
        })

        listSmartRefreshLayout.setEnableRefresh(true)
        listSmartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // A refresh always restarts from page 1, so the list is replaced.
                index = 1
                loadData()
            }
        })
        loadData()
    }

    /**
     * Builds the query from the current filter fields and fetches page index, then replaces or
     * appends the adapter data.
     */
    fun loadData(){
        val userID = CommonTool.getCompanyBaseParams()

       // Status index to status codes: 1 → [2], 2 → [3,4], 3 → [5], and 0 → [2,3,4,5]. Any other
       // nonzero value adds no status key.
       if (mP2 != 0){
           when(mP2){
               1 -> {
                   userID["desStatusList"] = listOf(2)
               }
               2 -> {
                   userID["desStatusList"] = listOf(3,4)
               }
               3 -> {
                   userID["desStatusList"] = listOf(5)
               }
           }
        }else{
           userID["desStatusList"] = listOf(2,3,4,5)
       }

        userID.put("roleDeps", roleList2)
        userID.put("companyDepIdList", depList)

        // Type index n in 1..3 sends desType "n-1". Index 0 sends no desType, so no type filter is
        // applied.
        if (mP1 != 0){
           when(mP1){
               1 -> {
                   userID["desType"] = "0"
               }
               2 -> {
                   userID["desType"] = "1"
               }
               3 -> {
                   userID["desType"] = "2"
               }
           }
        }

        userID["pageNum"] = index.toString()
        // Fixed page size of 20, so pages from the server reflects this size.
        userID["pageSize"] = "20"
        userID["timeTipEnd"] = CommonTool.end(end)
        userID["timeTipStart"] = CommonTool.start(start)

        // Unless the user is all-admin or has the 查询 permission, no request is sent. The
        // load-more and refresh states are released.
        if (!isAllAdmin() && !CommonTool.isChange("查询")){
            taskAdapter.loadMoreComplete()
            listSmartRefreshLayout?.finishRefresh()
            return
        }

        showLoading()

        RetrofitClient.client().userList(RetrofitClient.createBody(userID)).enqueue(object : BaseRetrofitCallback<AllTaskDesListDataBean>() {

            override fun onSuccess(call: Call<AllTaskDesListDataBean>?, response: AllTaskDesListDataBean?) {
                hideLoading()

                if (listSmartRefreshLayout != null) {
                    listSmartRefreshLayout.finishRefresh()
                }

                taskAdapter.loadMoreComplete()

                // A failed or non-"0" response for a later page moves index back one step. For
                // example, a failed page 3 returns index to 2, so the next load-more asks for page
                // 3 again. Page 1 never drops below 1.
                if (response!!.httpCode == "0") {

                    val rows = response.data
                    // pages is refreshed on every successful response, so a shrinking result set
                    // stops load-more early.
                    pages = response.pages.toInt()

                    if (index == 1) {
                        taskAdapter.setNewData(rows)
                    } else {
                        taskAdapter.addData(rows)
                    }
                } else if (index > 1) {
                    index -= 1
                }
            }

            override fun onFailure(call: Call<AllTaskDesListDataBean>, e: Throwable) {
                super.onFailure(call, e)
                hideLoading()
                if (index > 1) {
                    index -= 1
                }

                taskAdapter.loadMoreComplete()

                if (listSmartRefreshLayout != null) {
                    listSmartRefreshLayout.finishRefresh()
                }
            }
        })
    }

    /**
     * Request codes: 121 is the department pick, 122 the date range and 123 the overdue-reason
     * screen. Non-OK results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                121 -> {
                    //部门筛选回调
                    val depNames = data?.getStringExtra("select_dep_names").toString()
                    val depIds = data?.getStringExtra("select_dep_ids").toString()
                    depList.clear()
                    // The whole department filter is replaced by the returned ids string as one
                    // list entry, dropping the initial default.
                    depList.add(depIds)
                    depTv.text = depNames
                    index = 1
                    loadData()
                }

                122 -> {
                    start = data!!.getStringExtra("start_time")
                    end = data.getStringExtra("end_time")
                    Logger.e("${start + "__________" + end}")
                    // The reset values are the ones both shown and sent, so the label and the
                    // query stay in step.
                    start = resetStartDate(start)
                    end = resetEndDate(end)
                    dateTv.text = "$start—$end"
                    index = 1
                    loadData()
                }

                123 ->{
                    // Reloads from page 1 so the edited task's reason shows in the list.
                    index = 1
                    loadData()
                }
            }
        }
    }

}
