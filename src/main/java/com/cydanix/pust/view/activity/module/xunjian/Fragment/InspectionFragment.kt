/*
 * Shows a paged list of inspection tasks, with pull-to-refresh and load-more, filtered by a date
 * range and by two filter indices chosen in a dialog. It has two modes. With arguments from
 * getInstance, it lists one department's and user's tasks through userTotalDetail. Without
 * arguments, it lists the current user's tasks through userList, gated by permission checks. The
 * shared fields index, pages, mP1, mP2, start, end and desId drive loadData: every filter, date,
 * refresh or item action resets index to 1 and reloads, so page 1 replaces the list and later
 * pages append to it. Item actions can reassign a task through SelectPersonActivity and
 * onActivityResult, claim a task, or download a task's detail and position photos into PollingDao.
 */
package com.cydanix.pust.view.activity.module.xunjian.Fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hjq.permissions.Permission
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.baseRequest
import com.cydanix.pust.deps
import com.cydanix.pust.depsQy
import com.cydanix.pust.getAuthorityRoleList
import com.cydanix.pust.getCompanyId
import com.cydanix.pust.getRoleList2
import com.cydanix.pust.isAllAdmin
import com.cydanix.pust.isItem
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.mode.Util.FileUtil
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.adapter.TaskAdapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.DepTreeBean
import com.cydanix.pust.mode.bean.NewDateBean.AllTaskDesListDataBean
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesDetailDataBean
import com.cydanix.pust.mode.bean.RequestBean.TreeBody2
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.DownloadTool
import com.cydanix.pust.db.PollingDao
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.workplan.SelectPersonActivity
import com.cydanix.pust.view.activity.module.xunjian.QuickCameraActivity
import com.cydanix.pust.view.activity.module.xunjian.TaskDetailListPageActivity
import com.cydanix.pust.view.dialog.StatusShaiXuanDialog
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_inspection.*
import retrofit2.Call
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException

/**
 * The lateinit taskAdapter is assigned only in onActivityCreated, and loadData uses it, so
 * loadData must not run before that point.
 */
class InspectionFragment : BaseFragment() {
    /**
     * These hold the first and second indices picked in StatusShaiXuanDialog. In loadData, an mP1
     * of 0 adds no desType. Without arguments, an mP2 of 0 still sends desStatusList [0, 1].
     */
    var mP1: Int = 0
    var mP2: Int = 0
    private lateinit var taskAdapter: TaskAdapter

    /**
     * These are filled from arguments when they exist. A non-empty depId switches the dialog
     * labels and the adapter flag, and keeps the quick inspection button hidden. desId is the id
     * of the last tapped item, and onActivityResult reads it later for request 125.
     */
    var depId: String = ""
    var userId: String = ""
    var desId: String = ""
    var desType = ""
    /**
     * The date range is shown in dateTv and sent as timeTipStart and timeTipEnd after passing
     * through CommonTool.start and CommonTool.end.
     */
    var start = ""
    var end = ""

    /**
     * index is the 1-based page being requested. pages is the total page count from the last
     * successful response, and load-more only fetches while pages > index.
     */
    var index = 1
    var pages = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_inspection, container, false)
    }

    /**
     * Wires every listener, reads the arguments, builds the adapter and then starts the first
     * load. The adapter is created before loadData is called at the end, which this order depends
     * on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        shaixuanText!!.setOnClickListener {
            showCustomDialog(
                context,
                shaixuanText,
                StatusShaiXuanDialog(
                    context,
                    mP1,
                    mP2,
                    object : StatusShaiXuanDialog.TagClickCallback {
                        // The label depends on the mode. With depId set, only the first index is
                        // shown. Without it, for example, selectedFirst 1 and selectedSecond 2
                        // give a label with the second entry of the first list and the third entry
                        // of the second list.
                        override fun onSelect(selectedFirst: Int, selectedSecond: Int) {
                            if (!TextUtils.isEmpty(depId)) {
                                shaixuanText.text =
                                    "筛选(" + listOf("全部", "巡检数量", "完成数量", "逾期数量")[selectedFirst] + ")"
                            } else if (selectedFirst == 0 && selectedSecond == 0) {
                                shaixuanText.text = "筛选(" + "全部" + ")"
                            } else {
                                shaixuanText.text =
                                    "筛选(" + listOf("全部", "日常任务", "月任务")[selectedFirst] + "," + listOf(
                                        "全部",
                                        "未领取",
                                        "待巡检"
                                    )[selectedSecond] + ")"
                            }
                            // The selections are stored before loadData because loadData reads mP1
                            // and mP2. index is reset so the response replaces the list.
                            mP1 = selectedFirst
                            mP2 = selectedSecond
                            index = 1
                            loadData()
                        }
                    }, 1, !TextUtils.isEmpty(depId)
                )
            )
        }
        dateTv!!.setOnClickListener {
            // Request code 122 is handled in onActivityResult, which reads start_time and end_time
            // from the result.
            startActivityForResult(DateSelectActivity::class.java, 122)
        }

        // Whether arguments exist, not whether depId is empty, decides which request loadData
        // sends.
        if (arguments != null) {
            val bundle = arguments
            start = bundle!!.getString("start", "")
            end = bundle.getString("end", "")
            desType = bundle.getString("type", "")
            val depName = bundle.getString("depName", "")
            depId = bundle.getString("depId", "")
            userId = bundle.getString("userId", "")
            companyTitleTv.text = depName
            companyTitleTv.visibility = View.VISIBLE
            // In the other branch both ends default to today's date from PickUtil.YYYYMMDD, so the
            // first load covers a single day.
            dateTv!!.text = "$start—$end"

        } else {
            companyTitleTv.visibility = View.GONE
            val today = PickUtil.YYYYMMDD()
            dateTv.text = "$today—$today"
            start = today
            end = today
        }

        // The quick inspection button is made visible only when depId is empty and
        // CommonTool.isChange("快速巡检") returns true. Its click listener is attached either way.
        if (TextUtils.isEmpty(depId) && CommonTool.isChange("快速巡检")) {
            iv_quick_inspection.visibility = View.VISIBLE
        }
        iv_quick_inspection.setOnClickListener {
            // Asks for the LOCATION permission group, and QuickCameraActivity is started from the
            // Call callback, with an empty second argument.
            XXPermissionsUtil.requestPermissions(activity, object : XXPermissionsUtil.PermissionCallback {
                override fun Call() {
                    QuickCameraActivity.start(activity!!, "")
                }
            }, false, *Permission.Group.LOCATION)
        }
        listRecyclerView?.layoutManager = LinearLayoutManager(context)
        // The adapter starts with no data. Its second argument is true when depId is set.
        taskAdapter = TaskAdapter(null, !TextUtils.isEmpty(depId))
        listRecyclerView.adapter = taskAdapter
        taskAdapter!!.setEmptyView(inflate(R.layout.outlet_empty))
        // Example: with pages 3 and index 1, a scroll to the end sets index to 2 and loads. Once
        // index reaches 3, loadMoreEnd stops further loading. If a page request fails, onFailure
        // steps index back so the same page is fetched again.
        taskAdapter.setOnLoadMoreListener({
            if (pages > index) {
                index++
                loadData()
            } else {
                taskAdapter!!.loadMoreEnd()
            }
        }, listRecyclerView)

        // desId is set from the tapped row before dispatching on the child view. Both the download
        // branch and the 125 result handler depend on it.
        taskAdapter!!.setOnItemChildClickListener { _, view, i ->
            val bean = taskAdapter!!.data[i] as AllTaskDesListDataBean.DataBean
            desId = bean.id
            when (view.id) {
                R.id.huanrenTv -> {
                    showMessageDialog(context, "是否换人", object : OnConfirmListener {
                        override fun onConfirm() {
                            val intent = Intent(context, SelectPersonActivity::class.java)
                            intent.putExtra("depid", bean.companyDepId)
                            intent.putExtra("dep_name", bean.companyDepName)
                            // The preselected ids come from usersId when desStatus is "0", and
                            // from userId otherwise.
                            val ids: String =
                                if (bean.desStatus == "0") bean.usersId else bean.userId
                            intent.putExtra("ids", ids)
                            // The chosen ids come back in onActivityResult under request code 125,
                            // where they are applied to desId.
                            startActivityForResult(intent, 125)
                        }
                    })
                }
                R.id.lingquTv -> {
                    showMessageDialog(context, "是否领取该任务", object : OnConfirmListener {
                        override fun onConfirm() {
                            // Sends getDes with the task id. Only httpCode "0" shows a toast and
                            // reloads page 1, and failure() does nothing.
                            baseRequest(RetrofitClient.client()
                                .getDes(RetrofitClient.createBody(CommonTool.getIdParam(bean.id))),
                                    object : InterfaceCall<BaseInfo> {
                                        override fun result(data: BaseInfo) {
                                            hideLoading()
                                            if (data.httpCode == "0") {
                                                toast("领取成功")
                                                index = 1
                                                loadData();
                                            }
                                        }

                                        override fun failure() {

                                        }
                                    })
                        }
                    })

                }

                R.id.tvDownload -> {
                    // The download runs only when PollingDao's selectId does not already contain
                    // desId. For a task already stored locally, the tap has no effect.
                    if (!PollingDao.getInstance().selectId().contains(desId)) {
                        //获取基础数据
                        showLoading();
                        // Fetches the department tree into PollingDao. When isItem() is true, it
                        // sends "1" with the current dep id, or an empty list when that id is "0".
                        // Otherwise it calls depsQy with "2" and "0". These calls run alongside
                        // taskDetail, with no ordering between them.
                        if (isItem()) {
                            val depIds: MutableList<String> = mutableListOf()
                            if (CommonTool.getDepId()!!.equals("0") == false) {
                                depIds.add(CommonTool.getDepId()!!);
                            }
                            deps(
                                TreeBody2(getCompanyId(), "1", depIds),
                                object : InterfaceCall<DepTreeBean?> {
                                    override fun result(data: DepTreeBean?) {
                                        if (data != null && data.httpCode == "0") {
                                            PollingDao.getInstance().addDepMent(data);
                                        }
                                    }

                                    override fun failure() {

                                    }
                                });

                        } else {
                            depsQy(
                                TreeBody2(getCompanyId(), "2", "0"),
                                object : InterfaceCall<DepTreeBean?> {
                                    override fun result(data: DepTreeBean?) {
                                        if (data != null && data.httpCode == "0") {
                                            PollingDao.getInstance().addDepMent(data);
                                        }
                                    }

                                    override fun failure() {

                                    }
                                });
                        }
                        // On success, the task detail is stored first. Then every photo of every
                        // position with a non-empty positionPic is downloaded, and its bytes are
                        // saved against that position's id.
                        RetrofitClient.client()
                            .taskDetail(RetrofitClient.createBody(CommonTool.getIdParam(desId)))
                            .enqueue(object : BaseRetrofitCallback<TaskDesDetailDataBean>() {
                                override fun onSuccess(
                                    call: Call<TaskDesDetailDataBean>,
                                    response: TaskDesDetailDataBean?
                                ) {
                                    hideLoading()
                                    // hideLoading runs before the httpCode check. A response other
                                    // than "0" only hides the loading indicator.
                                    if (response!!.httpCode == "0") {
                                        val payList = response.data
                                        PollingDao.getInstance()
                                            .add(payList) //本地保存数据
                                        for (taskPositionListBean in payList.taskPositionList) {
                                            if (!TextUtils.isEmpty(taskPositionListBean.positionPic)) {
                                                val photoList =
                                                    CommonTool.strToList(taskPositionListBean.positionPic)
                                                for (s in photoList.indices) {
                                                    val externalCacheDir =
                                                        Environment.getExternalStorageDirectory()
                                                    // Each photo is saved under a file folder in the
                                                    // external storage root, named by
                                                    // FileUtil.getFileName of its URL.
                                                    DownloadTool.downloadToActivity(activity,
                                                        photoList[s],
                                                        externalCacheDir.absolutePath + "/file/" +
                                                                FileUtil.getFileName(photoList[s]),
                                                        object : DownloadTool.DownloadListener {
                                                            override fun onStart() {

                                                            }
                                                            override fun onProgress(i: Int) {

                                                            }
                                                            // onFinish reads the downloaded file fully into
                                                            // memory with getImage and passes the bytes to
                                                            // addImg with the values 1 and null.
                                                            override fun onFinish(path: String?) {
                                                                PollingDao.getInstance()
                                                                    .addImg(
                                                                        taskPositionListBean.id,
                                                                        getImage(path!!),
                                                                        1,
                                                                        null
                                                                    )
                                                            }

                                                            override fun onFail() {

                                                            }
                                                        }
                                                    )
                                                }
                                            }
                                        }
                                        // The list reloads as soon as the downloads are scheduled,
                                        // not after they finish.
                                        index = 1;
                                        loadData();
                                    }
                                }

                                override fun onFailure(call: Call<TaskDesDetailDataBean>, t: Throwable) {
                                    super.onFailure(call, t)
                                    hideLoading()
                                }
                            })

                    }
                }
            }
        }
        // The action depends on the row's desStatus. A value of "0" only shows a toast, "1" must
        // pass a time window check, and any other value opens the detail screen directly.
        taskAdapter!!.setOnItemClickListener { adapter, view, i ->
            val bean = taskAdapter!!.data[i] as AllTaskDesListDataBean.DataBean
            if (bean.desStatus == "0") {
                toast("请先领取任务")
            } else if (bean.desStatus == "1") {
                val currTime = PickUtil.YYYYMMDDHHMMSS()
                val start1 = bean.timeStart
                val end1 = bean.timeEnd
                var gt = true
                var lt = true
                // gt and lt start as true, so a current time exactly equal to timeStart or timeEnd
                // opens the task. Otherwise both compareAll calls, start against now and now
                // against end, must return true.
                if ((currTime != start1) && (currTime != end1)) {
                    gt = PickUtil.compareAll(start1,currTime,"yyyy-MM-dd HH:mm:ss")
                    lt = PickUtil.compareAll(currTime, end1,"yyyy-MM-dd HH:mm:ss")
                }
                if (gt && lt) {
                    startActivity(
                        TaskDetailListPageActivity::class.java,
                        "id",
                        bean.id
                    )
                } else {
                    toast("任务尚未开始，请在任务时间段内执行！")
                }
            } else {
                startActivity(TaskDetailListPageActivity::class.java, "id", bean.id)
            }
        }
        // A pull-to-refresh resets to page 1, so the response replaces the list.
        listSmartRefreshLayout.setEnableRefresh(true)
        listSmartRefreshLayout.setOnRefreshListener {
            index = 1
            loadData()
        }
        // The loading indicator shown here is hidden in the loadData callbacks or by its early
        // return.
        showLoading()
        loadData()

    }

    /**
     * Runs on every resume, including the first one. It reloads from page 1, in addition to the
     * load in onActivityCreated.
     */
    override fun onResume() {
        super.onResume()
        index = 1
        loadData()
    }

    /**
     * Reads the whole file at the given path into a byte array, in 2048-byte chunks. Example: a
     * 5000-byte file is read as 2048, 2048 and 904 bytes, then read returns -1 and the loop ends.
     */
    @Throws(IOException::class)
    fun getImage(url: String): ByteArray {
        val `in` = BufferedInputStream(FileInputStream(url))
        val out = ByteArrayOutputStream(1024)
        val temp = ByteArray(2048)
        var size: Int
        while (`in`.read(temp).also { size = it } != -1) {
            out.write(temp, 0, size)
        }
        `in`.close()
        return out.toByteArray()
    }

    /**
     * Builds the request on top of CommonTool.getCompanyBaseParams, with 20 rows per page, and
     * sends it to one of two endpoints depending on whether arguments exist.
     */
    fun loadData() {
        val params = CommonTool.getCompanyBaseParams()
        params["pageNum"] = index.toString()
        params["pageSize"] = "20"
        params["timeTipEnd"] = CommonTool.end(end)
        params["timeTipStart"] = CommonTool.start(start)
        // A desType from the arguments overrides the dialog. Otherwise an mP1 of 1 sends "0", 2
        // sends "1", and 0 adds nothing. In department mode, mP1 also picks the status list below.
        if (TextUtils.isEmpty(desType)) {
            when (mP1) {
                1 -> {
                    params["desType"] = "0"
                }
                2 -> {
                    params["desType"] = "1"
                }
            }
        } else {
            params["desType"] = desType
        }
        var call: Call<AllTaskDesListDataBean>
        if (arguments == null) {
            // Without arguments, an mP2 of 1 sends [0], 2 sends [1] and 0 sends [0, 1].
            when (mP2) {
                1 -> {
                    params["desStatusList"] = listOf(0)
                }
                2 -> {
                    params["desStatusList"] = listOf(1)
                }
                0 -> {
                    params["desStatusList"] = listOf(0, 1)
                }
            }
            // When neither isAllAdmin() nor CommonTool.isChange("查询") holds, no request is sent.
            // The indicators are cleared, and the list keeps whatever it showed before.
            if (!isAllAdmin() && !CommonTool.isChange("查询")) {
                hideLoading()
                if (listSmartRefreshLayout != null) {
                    listSmartRefreshLayout.finishRefresh()
                }
                taskAdapter.loadMoreComplete()
                return
            }
            // roleDeps is sent only when getRoleList2 has entries.
            if (getRoleList2()?.size!! > 0) {
                params["roleDeps"] = getRoleList2()
            }
            params["companyDepIdList"] = getAuthorityRoleList()
            call = RetrofitClient.client().userList(RetrofitClient.createBody(params))
        } else {
            // In department mode, the list is limited to depId and userId. An mP1 of 1 sends [0,
            // 1], 2 sends [2, 3, 4], 3 sends [5], and 0 adds no status list.
            val deps: MutableList<String> = mutableListOf()
            deps.add(depId)
            when (mP1) {
                1 -> {
                    params["desStatusList"] = listOf(0, 1)
                }
                2 -> {
                    params["desStatusList"] = listOf(2, 3, 4)
                }
                3 -> {
                    params["desStatusList"] = listOf(5)
                }
            }
            params["companyDepIdList"] = deps
            params["userId"] = userId
            call = RetrofitClient.client()
                .userTotalDetail(RetrofitClient.createBody(params))
        }
        call.enqueue(object : BaseRetrofitCallback<AllTaskDesListDataBean>() {
            override fun onSuccess(
                call: Call<AllTaskDesListDataBean?>,
                response: AllTaskDesListDataBean?
            ) {
                // The indicators are stopped before the httpCode check, so a non-"0" response
                // leaves both the list and pages unchanged.
                hideLoading()
                if (listSmartRefreshLayout != null) {
                    listSmartRefreshLayout.finishRefresh()
                }
                taskAdapter!!.loadMoreComplete()
                if (response!!.httpCode == "0") {
                    val data = response.data
                    pages = response.pages.toInt()
                    // Page 1 replaces the adapter data, and any later page is appended.
                    if (index == 1) {
                        taskAdapter!!.setNewData(data)
                    } else {
                        taskAdapter!!.addData(data)
                    }
                }
            }

            override fun onFailure(call: Call<AllTaskDesListDataBean?>, t: Throwable) {
                super.onFailure(call, t)
                // Steps index back so that the next load-more asks for the same page again. Page 1
                // stays at 1.
                if (index > 1) {
                    index--
                }
                hideLoading()
                taskAdapter!!.loadMoreComplete()
                if (listSmartRefreshLayout != null) {
                    listSmartRefreshLayout.finishRefresh()
                }
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so cancelling either picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                122 -> {
                    start = data!!.getStringExtra("start_time")
                    end = data!!.getStringExtra("end_time")
                    Logger.e("${start}__________$end");
                    // The picked dates are passed through resetStartDate and resetEndDate before
                    // they are shown and used for the reload.
                    start = resetStartDate(start)
                    end = resetEndDate(end)
                    dateTv.text = "$start—$end"
                    index = 1
                    loadData()
                }
                125 -> {
                    val selectIds = data?.getStringExtra("select_ids")
                    showLoading()
                    // Sends changUser with desId, which is the last tapped row, and the ids
                    // returned by the picker. Success reloads page 1, otherwise the server msg is
                    // shown as a toast.
                    val params = CommonTool.getParam("desId",desId)
                    params["userId"] = selectIds
                    baseRequest(RetrofitClient.client()
                        .changUser(RetrofitClient.createBody(params)),
                        object : InterfaceCall<BaseInfo> {
                            override fun result(bean: BaseInfo) {
                                hideLoading()
                                if (bean.httpCode == "0") {
                                    toast("换人成功")
                                    index = 1
                                    loadData();
                                } else {
                                    toast(bean.msg)
                                }
                            }

                            override fun failure() {
                                hideLoading()
                            }
                        })
                }
            }
        }
    }

    /**
     * Attaching this bundle puts the fragment in department mode even when every value is empty.
     * Bundle.getString with a default turns a null type back into "" when it is read.
     */
    companion object {
        @JvmStatic
        fun getInstance(
            type: String?,
            start: String,
            end: String,
            depName: String,
            depId: String,
            userId: String
        ): InspectionFragment {
            val fragment = InspectionFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("start", start)
            bundle.putString("end", end)
            bundle.putString("depName", depName)
            bundle.putString("depId", depId)
            bundle.putString("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
