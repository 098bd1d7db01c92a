/*
 * Shows a paged list of one user's orders for one department and date range, filtered by work
 * status and ticket type, with pull-to-refresh and load-more. newInstance packs the arguments,
 * onCreateView reads them into fields, and initDate wires the views, the filter dialog and the
 * adapter before the first load. Every load goes through getData, which builds its request from
 * the current field values. getRefresh restarts at page 1 and getMore moves forward until
 * pageCount; the callbacks replace or append adapter data and undo the page step when a later page
 * fails. The date picker result and the filter dialog both change state and then call getRefresh.
 */
package com.cydanix.pust.view.activity.module.order.Fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.oldAdapter.OrderAdapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.NewDateBean.OrderTotallistuserDataBean
import com.cydanix.pust.mode.bean.RequestBean.TotalCountUserTotalDetailBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.order.OrderDetailActivity
import com.cydanix.pust.view.dialog.FastOrderShaiXuanDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import retrofit2.Call

class Tongji_User_TypeFragment : BaseFragment() {
    /**
     * Replaced from the arguments in onCreateView; initDate then makes it the only entry of
     * companyDepIdList.
     */
    private var depId: String = "0"
    private var depName: String = ""
    private var takeUserId: String = ""
    private var start: String? = null
    private var end: String? = null
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recycler: RecyclerView
    private var companyId: String = ""
    private var companyDepIdList: MutableList<String>? = null
    private var workStatusList: MutableList<String>? = null
    private var mOrderAdapter: OrderAdapter? = null
    /**
     * One-based page sent with each request; pageCount stays 0 until the first successful
     * response, so a load-more before that stops at once (1 >= 0).
     */
    private var page: Int = 1
    private var pageCount: Int = 0
    var ticketType = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_user_tongji_finish_new, container, false
        )

        // Throws if the fragment has no arguments, or if newInstance got null for any of the first
        // three values; start and end may stay null.
        arguments!!.apply {
            depId = getString("depid")!!
            depName = getString("depname")!!
            takeUserId = getString("takeUserId")!!
            start = getString("startime")
            end = getString("endtime")
        }

        recycler = view.findViewById(com.cydanix.pust.R.id.recycler)
        refreshLayout = view.findViewById(com.cydanix.pust.R.id.refreshLayout)

        // Must run after recycler and refreshLayout are assigned, because it configures recycler
        // and its final getRefresh uses refreshLayout.
        initDate(view)
        return view
    }

    private fun initDate(view: View) {
        // Read once from the shared global each time the view is created; later loads reuse this
        // copy.
        companyId = com.cydanix.pust.companyId
        companyDepIdList = mutableListOf()
        workStatusList = mutableListOf()

        mStartDateTv = view.findViewById(R.id.tv_startDate)
        mEndDateTv = view.findViewById(R.id.end_date)
        mShaixuanTv = view.findViewById(R.id.shaixuan)
        mStartDateTv?.text = start
        mEndDateTv?.text = end

        view.findViewById<View>(R.id.selete).setOnClickListener {
            // Request code 123 is the one onActivityResult checks before taking the chosen dates.
            startActivityForResult(DateSelectActivity::class.java, 123)
        }


        mShaixuanTv?.setOnClickListener {
            showCustomDialog(
                context,
                mShaixuanTv,
                FastOrderShaiXuanDialog(
                    context, mP1, mP2, 5,
                    object : FastOrderShaiXuanDialog.TagCallback {
                        // The list is cleared first so it holds one status per selection: index1 0
                        // gives "", and 1 to 5 give "0" to "4" (index1 3 sends "2"). Any other
                        // index leaves the list empty. An index2 outside 0 to 2 keeps the previous
                        // ticketType. mP1 and mP2 keep the chosen indices and are passed to the
                        // dialog the next time it opens.
                        override fun onSelect(index1: Int, index2: Int) {
                            workStatusList?.clear()
                            mShaixuanTv?.text = "筛选"
                            mP1 = index1
                            mP2 = index2
                            when (index1) {
                                0 -> workStatusList?.add("")
                                1 -> workStatusList?.add("0")
                                2 -> workStatusList?.add("1")
                                3 -> workStatusList?.add("2")
                                4 -> workStatusList?.add("3")
                                5 -> workStatusList?.add("4")
                            }
                            when (index2) {
                                0 -> ticketType = ""
                                1 -> ticketType = "0"
                                2 -> ticketType = "1"
                            }
                            getRefresh()
                        }

                    })
            )
        }
        // Starts with no data; the empty layout shows until a page arrives.
        mOrderAdapter = OrderAdapter(null)
        mOrderAdapter?.setEmptyView(inflate(R.layout.outlet_empty))
        recycler.setHasFixedSize(true)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = mOrderAdapter

        ticketType = ""

        // initDate builds a fresh list just before this, so it holds only this department.
        companyDepIdList?.add(depId)
        initClick()
        getRefresh()
    }

    private fun initClick() {
        refreshLayout.setOnRefreshListener { getRefresh() }
        refreshLayout.setOnLoadMoreListener { getMore() }
        // Open the order detail of the tapped item
        mOrderAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = mOrderAdapter?.data?.get(position) as OrderTotallistuserDataBean.DataBean
            Intent(context, OrderDetailActivity::class.java).apply {
                putExtra("id", bean.id)
                putExtra("isAdmin", true)
                startActivity(this)
            }
        }
    }

    private fun getMore() {
        // Loading more stops once page reaches the pageCount from the last successful response;
        // both finish calls stop whichever indicator is running.
        if (page >= pageCount) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        } else {
            // The page is advanced before the request; the callbacks roll it back if that page
            // fails.
            page++
            getData()
        }
    }

    internal fun getRefresh() {
        page = 1
        // Clears any earlier no-more-data state so load-more works again after a reset.
        refreshLayout.setNoMoreData(false)
        getData()
    }

    private fun getData() {
        // The page number and page size "20" go as strings, along with the current filters and
        // dates.
        RetrofitClient.client().totalUserTotalDetail(
            TotalCountUserTotalDetailBean(
                companyId,
                "$page",
                "20",
                takeUserId,
                ticketType,
                CommonTool.end(end),
                CommonTool.start(start),
                companyDepIdList,
                workStatusList
            ).apply {
                // Added after construction from a shared global.
                roleDepList = com.cydanix.pust.roleList
            }
        ).enqueue(object : BaseRetrofitCallback<OrderTotallistuserDataBean>() {
            override fun onSuccess(
                call: Call<OrderTotallistuserDataBean>?,
                response: OrderTotallistuserDataBean?
            ) {
                // Both indicators are stopped whichever one started the call.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                // Only httpCode "0" counts as success. Page 1 replaces the list, so a refresh
                // drops older pages; later pages append.
                if (response?.httpCode == "0") {
                    pageCount = response.pages.toInt()
                    if (page == 1) {
                        mOrderAdapter?.setNewData(response.data)
                    } else {
                        mOrderAdapter?.addData(response.data)
                    }
                } else if (page > 1) {
                    page--
                }
            }

            override fun onFailure(call: Call<OrderTotallistuserDataBean>, t: Throwable) {
                super.onFailure(call, t)
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                // Same rollback as a rejected response; a failed page 1 keeps page at 1 and leaves
                // the old list showing.
                if (page > 1) {
                    page--
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled results and other request codes; the new range is normalized, shown,
        // and reloaded from page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 123 && data != null) {
            start = resetStartDate(data.getStringExtra("start_time"))
            end = resetEndDate(data.getStringExtra("end_time"))
            mStartDateTv?.text = start
            mEndDateTv?.text = end
            getRefresh()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            param1: String?, param2: String?, param3: String?, param4: String?, param5: String?
        ) = Tongji_User_TypeFragment().apply {
            // These keys must match the ones onCreateView reads.
            arguments = Bundle().apply {
                putString("depid", param1)
                putString("depname", param2)
                putString("takeUserId", param3)
                putString("startime", param4)
                putString("endtime", param5)
            }
        }

    }

    /**
     * Last filter indices picked in the dialog; 0 before any selection.
     */
    private var mP1: Int = 0
    private var mP2: Int = 0
    private var mStartDateTv: TextView? = null
    private var mEndDateTv: TextView? = null
    private var mShaixuanTv: TextView? = null

}
