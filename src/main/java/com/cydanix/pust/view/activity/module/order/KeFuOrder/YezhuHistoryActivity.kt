/*
 * Shows a paged, pull-to-refresh list of orders limited to statuses 4, 5 and 6, which can be
 * narrowed to a date range picked in DateSelectActivity. onCreate wires the RecyclerView, adapter
 * and SmartRefreshLayout, and then loadData fetches the page held in index, 20 orders at a time. A
 * refresh or a new date range resets index to 1, so the response replaces the list; loadMore
 * raises index, so the response is appended. loadMore and the callbacks share index and count,
 * where count holds the page total from the last good response and limits further paging. Tapping
 * an order opens KefuOrderDetailActivity with its id.
 */
package com.cydanix.pust.view.activity.module.order.KeFuOrder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.itemId
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.mode.adapter.oldAdapter.OrderAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.OrderTotallistuserDataBean
import com.cydanix.pust.mode.bean.RequestBean.OrderListBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.order.KefuOrderDetailActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import retrofit2.Call

class YezhuHistoryActivity: BaseActivity() {
    /**
     * Created in onCreate; until then it is null and the ?. calls on it do nothing.
     */
    private var mTaskAdapter: OrderAdapter? = null
    /**
     * Start and end of the chosen date range. Both are empty until a range comes back from
     * DateSelectActivity, and both are sent with every request.
     */
    private var mStart = ""
    private var mEnd = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yezhu)
        setTitle("历史")
        findViewById<RecyclerView>(R.id.listRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@YezhuHistoryActivity)
            mTaskAdapter = OrderAdapter(null)
        }
        mTaskAdapter?.emptyView = CommonTool.emptyView(this)
        mTaskAdapter?.setPreLoadNumber(15)
        mTaskAdapter?.setOnLoadMoreListener({ loadMore() }, findViewById(R.id.listRecyclerView))
        findViewById<RecyclerView>(R.id.listRecyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.listRecyclerView).adapter = mTaskAdapter
        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).setOnRefreshListener { p0 ->
            index = 1
            loadData()
        }
        mTaskAdapter?.setOnItemClickListener { adapter, view, position ->
            mTaskAdapter?.data!![position].apply {
                startActivity(Intent(mContext, KefuOrderDetailActivity::class.java).apply {
                    putExtra("id", id)
                    putExtra("isYezhu", true)
                })
            }
        }
        findViewById<TextView>(R.id.dateTv).setOnClickListener {
            // onActivityResult checks for request code 123 to pick up the chosen range.
            startActivityForResult(DateSelectActivity::class.java, 123)
        }
        findViewById<TextView>(R.id.shaixuanTv).visibility = View.GONE

        // The first load runs with index 1, so its result replaces the adapter's empty data.
        loadData()
    }

    /**
     * index is the 1-based page last requested; count is the total page count reported by the
     * server and stays 0 until the first good response.
     */
    var index =1;
    var count = 0

    private fun loadMore() {
        // Example: with count 3, pages 2 and 3 are fetched, and at index 3 loadMoreEnd is called
        // instead. While count is still 0, load-more ends at once.
        if (index < count) {
            index++
            loadData()
        } else {
            mTaskAdapter?.loadMoreEnd()
        }
    }
    private fun loadData() {
        val statuses = mutableListOf<Int>().apply {
            add(4)
            add(5)
            add(6)
        }

        // Page size is fixed at 20; mStart and mEnd are sent as they are, so empty strings go out
        // when no range has been picked.
        val bean = OrderListBean(companyId, itemId, index.toString(), "20",
                mStart, mEnd,
                statuses)
        val call: Call<OrderTotallistuserDataBean> = RetrofitClient.client().yezhuOrder(bean)
            call.enqueue(object: BaseRetrofitCallback<OrderTotallistuserDataBean?>() {
                override fun onSuccess(call: Call<OrderTotallistuserDataBean?>?, response: OrderTotallistuserDataBean?) {
                    findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).finishRefresh()
                    mTaskAdapter?.loadMoreComplete()
                    // On a non-"0" httpCode the refresh and load-more spinners still stop, but the
                    // list and count stay as they were and the page steps back.
                    if (response != null && response.getHttpCode() == "0") {
                        // count is refreshed from each good response, so the paging limit follows
                        // the latest total.
                        count = response.getPages().toInt()
                        // Page 1 means a refresh or a new range, so the list is replaced; later
                        // pages are appended.
                        if(index == 1) {
                            mTaskAdapter?.setNewData(response.getData())
                        } else {
                            mTaskAdapter?.addData(response.getData())
                        }
                    } else if (index > 1) {
                        // Stepping back makes the next load-more ask for the same page again: a
                        // rejected page 3 leaves index at 2, and the next load-more requests page
                        // 3.
                        index--
                    }
                }

                override fun onFailure(call: Call<OrderTotallistuserDataBean?>?, e: Throwable?) {
                    super.onFailure(call, e)
                    findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).finishRefresh()
                    mTaskAdapter?.loadMoreFail()
                    // This is the same step-back as for a non-"0" response; page 1 is never
                    // lowered, so a failed refresh keeps index at 1.
                    if (index > 1) {
                        index--
                    }
                }
            })
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results for request code 123 are handled, so a cancelled picker leaves
        // the range unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            val start = data?.getStringExtra("start_time")
            val end = data?.getStringExtra("end_time")

            // Both extras are required: the !! operators throw if the picker returns without
            // start_time or end_time.
            mStart = resetStartDate(start!!)
            mEnd = resetEndDate(end!!)
            findViewById<TextView>(R.id.dateTv).text  = "$mStart-$mEnd"
            // A new range restarts at page 1, so the old list is replaced rather than extended.
            index = 1
            loadData()
        }
    }
}
