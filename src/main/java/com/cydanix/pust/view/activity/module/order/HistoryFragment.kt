/*
 * Shows a paged, filterable order history inside a fragment for one of two kinds picked by the
 * "action" argument. Action 1 uses historyOrder and opens OrderDetailActivity; any other value
 * uses historyFastOrder and opens FastOrderDetailActivity. onRefresh builds its request only from
 * the fields (page index, date range, department id) plus the shaixuanTv text. Pull-to-refresh and
 * each new filter from onActivityResult reset index to 1 before calling it, while load-more raises
 * index first. Page 1 replaces the adapter data and later pages append, and a failed later page
 * steps index back so the next load-more asks for it again.
 */
package com.cydanix.pust.view.activity.module.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.R
import com.cydanix.pust.isItem
import com.cydanix.pust.itemName
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.mode.adapter.oldAdapter.OrderHistoryAdapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.OrderHistoryBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.jetbrains.anko.support.v4.startActivity

import retrofit2.Call

class HistoryFragment : BaseFragment() {
    /**
     * Stays null until onActivityCreated builds it, which is why every use goes through ?.
     */
    var mHistoryAdapter: OrderHistoryAdapter? = null
    /**
     * Stays -1 until read from the arguments; only the value 1 selects the full order endpoint and
     * detail screen.
     */
    private var action = -1
    /**
     * start and end stay empty until a date range comes back under request code 123, and onRefresh
     * passes them through CommonTool.start and CommonTool.end.
     */
    private var start = ""
    private var end = ""
    /**
     * Sent as depId exactly as stored; it stays empty until a department result arrives under code
     * 121.
     */
    private var depId = ""
    /**
     * One-based page number sent as pageNum.
     */
    private var index = 1
    /**
     * Total page count from the last good reply. At -1 the check pages > index is false, so
     * load-more ends the list before any page has loaded.
     */
    private var pages = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fast_order_history, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        action = arguments?.getInt("action")!!
        view!!.findViewById<RecyclerView>(R.id.listRecyclerView).layoutManager =
            LinearLayoutManager(context)
        view!!.findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)
            .setEnableRefresh(true)
        view!!.findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)
            .setOnRefreshListener {
                index = 1
                onRefresh()
            }
        view!!.findViewById<TextView>(R.id.dateTv).setOnClickListener {
            startActivityForResult(DateSelectActivity::class.java, 123)
        }
        // Looked up with ?., so a layout without companyTv just gets no listener or label.
        view!!.findViewById<TextView>(R.id.companyTv)?.setOnClickListener {
            startActivityForResult(SelectDepartmentActivity::class.java, 121)
        }

        // Only the label reflects itemName here; depId stays empty until a department is actually
        // chosen.
        if (isItem()) {
            view!!.findViewById<TextView>(R.id.companyTv)?.text =
                "请选择 :  ${itemName}"
        } else {
            view!!.findViewById<TextView>(R.id.companyTv)?.text =
                "请选择 :  选填"
        }

        mHistoryAdapter = OrderHistoryAdapter(action, null)
        // Load-more starts 15 items before the list end, so with 20-item pages the next page is
        // requested while the user still scrolls the current one.
        mHistoryAdapter?.setPreLoadNumber(15)
        mHistoryAdapter?.setEmptyView(inflate(R.layout.outlet_empty))
        mHistoryAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // With pages 3 and index 2, index becomes 3 and page 3 is fetched; at index 3 the
            // adapter is told no more data exists.
            if (pages > index) {
                index++
                onRefresh()
            } else {
                mHistoryAdapter?.loadMoreEnd()
            }
        }, view!!.findViewById(R.id.listRecyclerView))
        view!!.findViewById<RecyclerView>(R.id.listRecyclerView).adapter = mHistoryAdapter
        mHistoryAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mHistoryAdapter?.data?.get(position)
            // Full orders open for a result under code 124; quick orders open plainly with the id
            // as the "id" extra.
            if (action == 1) {
                startActivityForResult(
                    OrderDetailActivity::class.java,
                    124,
                    "id",
                    item?.id
                )
            } else {
                startActivity<FastOrderDetailActivity>("id" to item?.id)
            }
        }
        // First load, with index still 1 and no filters set.
        onRefresh()
    }

    private fun onRefresh() {
        // Text containing 全部 sends an empty reportedByMe and anything else sends "1". If
        // shaixuanTv is missing, the text becomes "null" through toString, so "1" is sent.
        var datafromid =
            if (view!!.findViewById<TextView>(R.id.shaixuanTv)?.text.toString().contains("全部"))
                ""
            else
                "1"
        val params = CommonTool.getBaseParams()
        params["pageNum"] = "${index}"
        // Page size is fixed at 20 and matches the preload distance set on the adapter.
        params["pageSize"] = "${20}"
        params["startTime"] = CommonTool.start(start)
        params["endTime"] = CommonTool.end(end)
        params["depId"] = depId
        params["reportedByMe"] = datafromid
        CommonTool.setParam(params)
        // Both endpoints return OrderHistoryBean, so one callback serves both kinds.
        val observable = if (action == 1) {
            RetrofitClient.client().historyOrder(RetrofitClient.createBody(params))
        } else {
            RetrofitClient.client().historyFastOrder(RetrofitClient.createBody(params))
        }
        observable
            .enqueue(object : BaseRetrofitCallback<OrderHistoryBean?>() {
                override fun onSuccess(call: Call<OrderHistoryBean?>, response: OrderHistoryBean?) {
                    // The fragment's view may be gone when the reply arrives, so it is checked
                    // with ?. before finishing the refresh.
                    if (view?.findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout) != null) {
                        view!!.findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)
                            .finishRefresh()
                    }
                    // Called on every reply so the load-more footer is released even when the code
                    // is not "0".
                    mHistoryAdapter?.loadMoreComplete()

                    // A non-"0" code leaves the list and pages unchanged and steps the page back.
                    if (TextUtils.equals(response!!.httpCode, "0")) {
                        val data = response.data
                        // Refreshed on each good reply so the load-more bound follows the server's
                        // current page count.
                        pages = response.pages.toInt()
                        // Page 1 replaces the list, so rows fetched under the previous filter are
                        // dropped.
                        if (index == 1) {
                            mHistoryAdapter?.setNewData(data)
                        } else {
                            mHistoryAdapter?.addData(data)
                        }
                    } else if (index > 1) {
                        index--
                    }
                }

                override fun onFailure(call: Call<OrderHistoryBean?>, e: Throwable) {
                    super.onFailure(call, e)
                    if (view?.findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout) != null) {
                        view!!.findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)
                            .finishRefresh()
                    }
                    mHistoryAdapter?.loadMoreComplete()
                    // If load-more raised index from 2 to 3 and the call fails, index drops back
                    // to 2 and the next load-more asks for page 3 again; page 1 is never stepped
                    // below.
                    if (index > 1) {
                        index--
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A canceled picker leaves all filters and the current list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            121 -> {
                // toString on a missing extra yields the text "null", which then goes into the
                // label or depId.
                val deptnames = data?.getStringExtra("select_dep_names").toString()
                depId = data?.getStringExtra("select_dep_ids").toString()
                view!!.findViewById<TextView>(R.id.companyTv)?.text =
                    "请选择 :  $deptnames"

                index = 1
                onRefresh()
            }
            123 -> {
                val startTiem = data?.getStringExtra("start_time")
                val endTime = data?.getStringExtra("end_time")
                // Both extras are dereferenced with !!, so an OK result here is expected to carry
                // start_time and end_time.
                start = resetStartDate(startTiem!!)
                end = resetEndDate(endTime!!)
                view!!.findViewById<TextView>(R.id.dateTv).text = start + "-" + end
                // Reset to the first page so the date-filtered list replaces the old one rather
                // than appending.
                index = 1
                onRefresh()
            }
        }
    }
}
