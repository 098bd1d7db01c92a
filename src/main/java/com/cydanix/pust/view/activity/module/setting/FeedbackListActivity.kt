/*
 * Lists the current user's feedback records page by page, filtered by a date range, a category tag
 * and a reply-state tag. Every load goes through feedBackList, which builds the request from
 * shared state: page, start, end, mP1 and mP2. getRefresh resets page to 1 and getMore advances
 * it. A refresh runs on onResume, on pull-to-refresh, after a filter choice and after a date range
 * comes back from DateSelectActivity. A page-1 response replaces the adapter data and later pages
 * are appended. Tapping a row opens FeedBackDetailActivity with that row's id.
 */
package com.cydanix.pust.view.activity.module.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.adapter.oldAdapter.FeedbackAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.FeedBackBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.dialog.FeedbackXuanDialog
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import retrofit2.Call

class FeedbackListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_list)
    }

    var mP1 = 0 // 选中的一级标签 0=全部
    var mP2 = 0 // 选中的二级标签 0=全部

    override fun initView() {
        super.initView()
        title = "记录"
        // 选择时间
        findViewById<TextView>(R.id.dateTv)
            .setOnClickListener {
                // Request code 123 is the one onActivityResult matches to read the chosen range
                // back.
                startActivityForResult(DateSelectActivity::class.java, 123)
            }
        findViewById<TextView>(R.id.shaixuanText).setOnClickListener {
            // The dialog receives the current mP1 and mP2 and reports the new pair through
            // onSelect.
            showCustomDialog(
                this, findViewById<TextView>(R.id.shaixuanText),
                FeedbackXuanDialog(
                    this, mP1, mP2,
                    object : FeedbackXuanDialog.TagClickCallback {
                        override fun onSelect(firstSelected: Int, secondSelected: Int) {
                            // A pair of zeros means no filter, so the button shows the plain all
                            // label.
                            if (firstSelected == 0 && secondSelected == 0) {
                                findViewById<TextView>(R.id.shaixuanText).text = "筛选(全部)"
                            } else {
                                // 这里显示用户选择的标签
                                val firstLabel = listOf(
                                    "全部", "功能问题", "产品建议",
                                    "安全问题", "其他问题"
                                )[firstSelected]
                                // The indices pick labels straight from these lists, so
                                // firstSelected must be 0..4 and secondSelected 0..2; for example,
                                // (2, 1) shows 筛选(产品建议,未回复).
                                val secondLabel = listOf(
                                    "全部", "未回复", "已回复"
                                )[secondSelected]
                                findViewById<TextView>(R.id.shaixuanText).text =
                                    "筛选($firstLabel,$secondLabel)"
                            } // 保存选中的标签
                            // These are stored before getRefresh because feedBackList reads them
                            // when it builds the request.
                            mP1 = firstSelected
                            mP2 = secondSelected
                            // 刷新列表
                            getRefresh()
                        }

                    })
            )
        }

        // 刷新
        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)
            .setEnableRefresh(true)
        // 加载
        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)
            .setEnableLoadMore(true)
        // 刷新 加载 监听
        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)
            .setOnRefreshListener { getRefresh() }
        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)
            .setOnLoadMoreListener { getMore() }

        // The adapter starts with no data, and the empty view shows until the first getRefresh
        // returns rows.
        mListAdapter = FeedbackAdapter(null,mContext)
        mListAdapter.setEmptyView(CommonTool.emptyView(mContext))
        findViewById<RecyclerView>(R.id.listRecyclerView)
            .setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.listRecyclerView)
            .layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.listRecyclerView)
            .adapter = mListAdapter
        // 每一项 监听
        mListAdapter.setOnItemClickListener { _, _, i ->
            var intent = Intent(this, FeedBackDetailActivity::class.java)
            // Sent as the "id" extra that FeedBackDetailActivity passes to its detail request.
            intent.putExtra("id", mListAdapter.data[i].id)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including the return from the detail screen, reloads page 1 and drops the
        // pages appended so far.
        getRefresh()
    }

    /**
     * Sent as pageNum. It is reset to 1 by getRefresh and raised by getMore.
     */
    var page: Int = 1

    private fun getMore() {
        // The page is raised before the request, and onFailure steps it back if the load fails.
        page++
        feedBackList()
    }

    lateinit var mListAdapter: FeedbackAdapter
    var pageCount: Int = 0 // 总页数

    fun getRefresh() {
        page = 1
        feedBackList()
    }

    // 获取反馈意见列表
    private fun feedBackList() {
        // Starts from CommonTool's base map, and the paging, date, client and user fields are
        // added on top.
        val param = CommonTool.getParam()
        param["pageNum"] = page
        // start and end stay empty until a range is chosen; CommonTool.start and CommonTool.end
        // turn them into request values.
        param["startTime"] = CommonTool.start(start)
        param["endTime"] = CommonTool.end(end)
        param["pageSize"] = "20"
        param["clientType"] = 1
        param["createPhone"] = SpTool.getString("userPhone")
        // Only tags 1 to 4 add categories. Tag 0 (all) leaves the field out, so no category filter
        // is sent.
        when (mP1) {
            1, 2, 3 -> param["categories"] = mP1
            4 -> param["categories"] = mP1
        }
        // Tag 1 or 2 adds feedbackType; tag 0 leaves it out and both reply states are returned.
        when (mP2) {
            1 -> param["feedbackType"] = mP2
            2 -> param["feedbackType"] = mP2
        }
        RetrofitClient.client().feedbackList(RetrofitClient.createBody(param))
            .enqueue(object : BaseRetrofitCallback<FeedBackBean>() {
                override fun onSuccess(call: Call<FeedBackBean>?, response: FeedBackBean?) {
                    hideLoading()
                    // Both indicators are finished because this one callback serves refresh and
                    // load-more alike.
                    findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)
                        .finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)
                        .finishLoadMore()
                    if ("0" == response!!.httpCode) {
                        val data: List<FeedBackBean.DataEntity> = response.data
                        // Page 1 replaces the list and later pages are appended. For example, a
                        // refresh while on page 3 resets page to 1 and replaces everything shown.
                        if (page == 1) {
                            mListAdapter.setNewData(data)
                        } else {
                            mListAdapter.addData(data)
                        }
                    }
                }

                override fun onFailure(call: Call<FeedBackBean>, e: Throwable) {
                    super.onFailure(call, e)
                    hideLoading()
                    // Stepping back keeps page equal to the last loaded page, so the next
                    // load-more asks for the failed page again; a failed page 1 stays at 1.
                    if (page > 1) page--
                    findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)
                        .finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)
                        .finishLoadMore()
                }

            })
    }

    /**
     * The date range from DateSelectActivity after resetStartDate and resetEndDate; both are empty
     * until a range is chosen.
     */
    var start = ""
    var end = ""

    // 选择日期返回 123
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only the date picker's request code 123 is handled here.
            if (requestCode == 123) {
                start = data!!.getStringExtra("start_time")
                end = data.getStringExtra("end_time")
                Logger.e("${start}__________$end")
                // The adjusted values are both shown in dateTv and sent in every later request.
                start = resetStartDate(start)
                end = resetEndDate(end)
                findViewById<TextView>(R.id.dateTv).setText(start + "—" + end)
                // The list reloads from page 1 so the new range replaces the old results.
                getRefresh()
            }
        }
    }
}
