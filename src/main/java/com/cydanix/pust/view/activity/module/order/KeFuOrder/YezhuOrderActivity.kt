/*
 * Shows a paged, pull-to-refresh list of orders that can be narrowed by a date range and by a
 * status filter chosen in FastOrderShaiXuanDialog, with a title-bar action that opens
 * YezhuHistoryActivity. initView builds the adapter and listeners and must run before anything
 * touches the lateinit mTaskAdapter; it ends by calling getRefresh for the first page. getRefresh
 * resets page to 1, and loadData turns mP1 into a status list, requests 20 orders for that page
 * and then replaces or appends the adapter data. loadMore and the callbacks share page and
 * pageCount, while mStart, mEnd and mP1 persist between requests, so every reload keeps the
 * current filters.
 */
package com.cydanix.pust.view.activity.module.order.KeFuOrder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import butterknife.ButterKnife

import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.itemId
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.adapter.oldAdapter.OrderAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.OrderTotallistuserDataBean
import com.cydanix.pust.mode.bean.RequestBean.OrderListBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.order.KefuOrderDetailActivity
import com.cydanix.pust.view.dialog.FastOrderShaiXuanDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import retrofit2.Call

class YezhuOrderActivity : BaseActivity() {
    /**
     * lateinit: reading it before initView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mTaskAdapter: OrderAdapter
    /**
     * Date range from DateSelectActivity, empty until one is picked; each request passes it
     * through CommonTool.end and CommonTool.start.
     */
    private var mStart = ""
    private var mEnd = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yezhu)
        ButterKnife.bind(this)
    }

    override fun initView() {
        setTitle("客服分单")
        findViewById<RecyclerView>(R.id.listRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@YezhuOrderActivity)
            mTaskAdapter = OrderAdapter(null)
        }
        mTaskAdapter.emptyView = CommonTool.emptyView(this)
        mTaskAdapter.setPreLoadNumber(15)
        mTaskAdapter.setOnLoadMoreListener({ loadMore() }, findViewById(R.id.listRecyclerView))
        findViewById<RecyclerView>(R.id.listRecyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.listRecyclerView).adapter = mTaskAdapter
        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).setEnableRefresh(true)
        // Pull-to-refresh reloads from page 1 and keeps the current date range and filter.
        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).setOnRefreshListener { getRefresh() }
        mTaskAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mTaskAdapter.data[position] as OrderTotallistuserDataBean.DataBean
            startActivity(KefuOrderDetailActivity::class.java, "id", bean.id )
        }

        titleRightListener("历史") { startActivity(YezhuHistoryActivity::class.java) }
        findViewById<TextView>(R.id.dateTv).setOnClickListener {
            startActivityForResult(DateSelectActivity::class.java, 123)
        }
        findViewById<TextView>(R.id.shaixuanTv).setOnClickListener {
            showCustomDialog(mContext,
                    findViewById(R.id.shaixuanTv),
                    FastOrderShaiXuanDialog(mContext, mP1, 0, 3, object: FastOrderShaiXuanDialog.TagCallback {
                        // status is not used here; position is stored in mP1, picks the label
                        // entry from getList2 and triggers a reload from page 1.
                        override fun onSelect(position: Int, status: Int) {
                            findViewById<TextView>(R.id.shaixuanTv).text = "筛选(${FastOrderShaiXuanDialog.getList2()[position]})"
                            mP1 = position
                            getRefresh()
                        }
                    }))
        }
        getRefresh()
    }

    /**
     * Filter position from the dialog; the default 0 maps to all five statuses in loadData.
     */
    internal var mP1 = 0
    /**
     * page is 1-based. pageCount is the total from the last good response and is 0 before it, so
     * load-more ends at once until a first page succeeds.
     */
    private var page = 1
    private var pageCount = 0
    private fun loadMore() {
        // Ends once page reaches pageCount; with pageCount 3, page goes up to 3.
        if (page >= pageCount) {
            mTaskAdapter.loadMoreEnd()
        } else {
            page++
            loadData()
        }
    }

    /**
     * Every reload path goes through here (first show, pull-to-refresh, filter change, new date
     * range), so its response replaces the list.
     */
    internal fun getRefresh(){
        page = 1
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            // The !! on data and on both extras means a RESULT_OK result without them throws.
            val start = data!!.getStringExtra("start_time")!!
            val end = data.getStringExtra("end_time")!!
            mStart = resetStartDate(start)
            mEnd = resetEndDate(end)
            findViewById<TextView>(R.id.dateTv).text = "$mStart-$mEnd"
            getRefresh()
        }
    }

    private fun loadData() {
        // Maps the selected filter position to an order status; -1 means all statuses
        val i1: Int = when (mP1) {
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 6
            else -> -1
        }
        // Example: mP1 3 maps to status 2 and sends [2], while mP1 0 sends [0, 1, 2, 3, 6];
        // position 5 also maps to status 6.
        val statuses = mutableListOf<Int>().apply {
            if (i1 == -1) {
                add(0)
                add(1)
                add(2)
                add(3)
                add(6)
            } else {
                add(i1)
            }
        }
        // The page number is sent as a string with page size 20, and the date bounds pass through
        // CommonTool.end and CommonTool.start first.
        val bean = OrderListBean(companyId, "reporter_time", itemId, page.toString() + "",
                "20", CommonTool.end(mEnd), CommonTool.start(mStart), statuses)

        val call = RetrofitClient.client().yezhuOrder(bean)


        call.enqueue(object: BaseRetrofitCallback<OrderTotallistuserDataBean>() {
            override fun onSuccess(call: Call<OrderTotallistuserDataBean>, response: OrderTotallistuserDataBean) {
                findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).finishRefresh()
                mTaskAdapter.loadMoreComplete()
                // On a non-"0" httpCode the spinners stop, the list and pageCount keep their
                // previous values and the page steps back.
                if(response.httpCode=="0") {
                    val result = response.data
                    // pageCount follows the latest good response, so a changed filter also changes
                    // the paging limit.
                    pageCount = response.pages.toInt()
                    // Page 1 comes from getRefresh, so the list is replaced; higher pages come
                    // from loadMore and are appended.
                    if(page == 1) {
                        mTaskAdapter.setNewData(result)
                    } else {
                        mTaskAdapter.addData(result)
                    }
                } else if (page > 1) {
                    page--
                }
            }

            override fun onFailure(call: Call<OrderTotallistuserDataBean>, e: Throwable) {
                super.onFailure(call, e)
                findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).finishRefresh()
                mTaskAdapter.loadMoreFail()
                // Lowering page makes the next load-more ask for it again: a failed page 4 leaves
                // page at 3, and the next attempt requests page 4. Page 1 is never lowered.
                if (page > 1) {
                    page--
                }
            }
        })
    }
}
