/*
 * Lists schedule entries page by page from allTaskList, filtered by department and schedule type.
 * The fields mDepId, mP1, page and pageCount are shared by every trigger. Pull-to-refresh, the
 * filter dialog, the department picker and an OK result from AddPaiBanActivity all reset page to 1
 * and call loadData. Load-more advances page instead. loadData replaces the list on page 1 and
 * appends on later pages. TaskAdapter renders each entry.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.NotEmptyHashMap
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.PaibanListBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity
import com.cydanix.pust.view.dialog.StatusShaiXuanDialog

import kotlinx.android.synthetic.main.activity_task_generate.*

import retrofit2.Call

class TaskGenerateActivity : BaseActivity() {
    /**
     * Starts as the user's own department from CommonTool and is replaced by the ids returned from
     * SelectDepartmentActivity.
     */
    var mDepId: String = CommonTool.getDepId()
    /**
     * Filter index from 0 to 4, matching the label list in the filter dialog callback. loadData
     * maps it to arrayTypes.
     */
    var mP1 = 0
    var desType = 0
    /**
     * page is 1-based. pageCount is the page total from the last successful response.
     */
    var page = 1
    var pageCount = 0
    lateinit var taskAdapter: TaskAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_generate)
    }

    override fun initView() {
        setTitle("巡检任务生成")
        titleRightListener("添加", View.OnClickListener {
            // Uses request code 102, the same code as editing an item, so an OK result from either
            // reloads from page 1.
            startActivityForResult(AddPaiBanActivity::class.java, 102)
        })
        listSmartRefreshLayout.setEnableRefresh(true)
        listRecyclerView.layoutManager = LinearLayoutManager(this)
        taskAdapter = TaskAdapter(null)
        listRecyclerView.adapter = taskAdapter
        taskAdapter.emptyView = inflate(R.layout.outlet_empty)
        listSmartRefreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }

        taskAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = taskAdapter.data[position]
            val intent = Intent(mContext, AddPaiBanActivity::class.java)
            intent.putExtra("id", bean.arrayId)
            intent.putExtra("arrayType", bean.arrayType)
            startActivityForResult(intent, 102)
        }
        // Loads the next page only while pages remain. For example, pageCount 3 and page 2 loads
        // page 3, but on page 3 it calls loadMoreEnd.
        taskAdapter.setOnLoadMoreListener({
            if (pageCount > page) {
                page++
                loadData()
            } else {
                taskAdapter.loadMoreEnd()
            }
        }, listRecyclerView)
        shaixuanText.setOnClickListener {
            showCustomDialog(mContext, shaixuanText,
                    StatusShaiXuanDialog(mContext, mP1, 0, object : StatusShaiXuanDialog.TagClickCallback {
                        override fun onSelect(selectedFirst: Int, selectedSecond: Int) {
                            // The label index equals mP1, so the label shown in shaixuanText
                            // always matches the filter sent by loadData.
                            val data = listOf("全部", "日循环", "日单次", "月循环", "月单次")
                            shaixuanText.text = "筛选(${data[selectedFirst]})"

                            mP1 = selectedFirst
                            page = 1
                            loadData()
                        }
                    }, 0, false, true))
        }
        depTv.setOnClickListener {
            startActivityForResult(SelectDepartmentActivity::class.java, 121)
        }
        loadData()
    }

    /**
     * Sends page as pageNum and a fixed page size of 20.
     */
    fun loadData() {
        showLoading()
        val map: NotEmptyHashMap<String, Any> = CommonTool.getCompanyBaseParams()
        map["depId"] = mDepId
        map["pageNum"] = page
        map["pageSize"] = "20"
        // Index 0 sends no arrayTypes, so all types are returned. The month filters are not in
        // index order: index 3 sends type 3 and index 4 sends type 2.
        when (mP1) {
            0 -> {
                //全部
            }
            1 -> {
                //日循环
                map["arrayTypes"] = listOf(0)
            }
            2 -> {
                //日单次
                map["arrayTypes"] = listOf(1)
            }
            3 -> {
                //月循环
                map["arrayTypes"] = listOf(3)
            }
            4 -> {
                //月单次
                map["arrayTypes"] = listOf(2)
            }
        }

        RetrofitClient.client().allTaskList(RetrofitClient.createBody(map)).enqueue(object : BaseRetrofitCallback<PaibanListBean>() {
            // Loading indicators are cleared for any response. pageCount and the list change only
            // when httpCode is "0".
            override fun onSuccess(call: Call<PaibanListBean>, response: PaibanListBean) {
                hideLoading()
                taskAdapter!!.loadMoreComplete()
                listSmartRefreshLayout.finishRefresh()
                if (response.httpCode == "0") {
                    pageCount = response.getPages().toInt()
                    if (page == 1) {
                        taskAdapter!!.setNewData(response.data)
                    } else {
                        taskAdapter!!.addData(response.data)
                    }
                }
            }

            // Rolls page back so the next load-more asks for the same page again. For example, a
            // failed page 3 leaves page at 2.
            override fun onFailure(call: Call<PaibanListBean>, e: Throwable) {
                super.onFailure(call, e)
                if (page > 1) {
                    page--
                }
                hideLoading()
                taskAdapter!!.loadMoreComplete()
                listSmartRefreshLayout.finishRefresh()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                102 -> {
                    page=1
                    loadData()
                }
                121 -> {
                    // If data or an extra is null, toString() yields the text "null". That text is
                    // then shown in depTv and sent as depId.
                    val stringExtra = data?.getStringExtra("select_dep_names").toString()
                    mDepId = data?.getStringExtra("select_dep_ids").toString()
                    depTv.text = stringExtra
                    page = 1
                    loadData()
                }
            }
        }
    }

    /**
     * timeTip values containing "-" are shown as they are. Other values are treated as weekday
     * digits and converted by replaceWeek.
     */
    class TaskAdapter(data: List<PaibanListBean.DataBean>?) : BaseQuickAdapter<PaibanListBean.DataBean, BaseViewHolder>(R.layout.task_item, data) {
        override fun convert(helper: BaseViewHolder, item: PaibanListBean.DataBean) {
            helper.setText(R.id.taskNameTv, item.desName)
            helper.setText(R.id.taskDepTv, item.depName)
            val timeTip = item.timeTip
            if(timeTip.contains("-")){
                helper.setText(R.id.taskDateTv,item.timeTip)
            }else{
                helper.setText(R.id.taskDateTv, replaceWeek(timeTip))
            }

            helper.setText(R.id.taskXunhuanMonthTv, item.times)
            val timeDuan = CommonTool.listToString(item.timeZones)

            // Types "2" and "3" hide the time-slot row. Other types show timeZones joined by
            // CommonTool.listToString. In both branches the monthly-cycle row is visible only for
            // type "3".
            when(item.arrayType){
                "2","3"->{
                    helper.getView<LinearLayout>(R.id.llTimeDuan).visibility = View.GONE
                    helper.setText(R.id.taskUserTv, item.userNames)
                    helper.setGone(R.id.taskXunhuanMonthLl, item.arrayType == "3")
                }
                else->{
                    helper.getView<LinearLayout>(R.id.llTimeDuan).visibility = View.VISIBLE
                    helper.setText(R.id.timeDuanTv, timeDuan)
                    helper.setText(R.id.taskUserTv, item.userNames)
                    helper.setGone(R.id.taskXunhuanMonthLl, item.arrayType == "3")
                }
            }


        }

        /**
         * Each digit 1–7 becomes a weekday name plus a comma, with 1 as Sunday, and the last
         * character is then dropped. For example, "135" becomes "星期日,星期二,星期四," and then loses its
         * trailing comma. The inserted names contain no digits, so later replacements never alter
         * earlier ones. An empty timeTip makes substring(0, -1) throw.
         */
        private fun replaceWeek(timeTip: String): String {
            var timeTip = timeTip
            timeTip = timeTip.replace("1", "星期日,")
            timeTip = timeTip.replace("2", "星期一,")
            timeTip = timeTip.replace("3", "星期二,")
            timeTip = timeTip.replace("4", "星期三,")
            timeTip = timeTip.replace("5", "星期四,")
            timeTip = timeTip.replace("6", "星期五,")
            timeTip = timeTip.replace("7", "星期六,")
            timeTip = timeTip.substring(0, timeTip.length - 1)
            return timeTip
        }
    }
}
