/*
 * Shows a paged, filterable list of work orders from the server, with pull-to-refresh and
 * load-more. A refresh resets the page counter to 1 and calls loadData. Load-more moves to the
 * next page only while the page total from the last reply is larger than the counter. Choosing a
 * date range, picking a filter or returning OK from an order's detail screen all trigger a
 * refresh. loadData turns the filter tag into a status code, and a reply is applied only if its
 * page is still the current one.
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

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.R
import com.cydanix.pust.isAllAdmin
import com.cydanix.pust.isItem
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.adapter.oldAdapter.OrderAdapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.NewDateBean.OrderTotallistuserDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.view.activity.menuhome.BaoshiBaoxiuActivity
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.order.OrderDetailActivity
import com.cydanix.pust.view.dialog.FastOrderShaiXuanDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import retrofit2.Call

class OrderAllFragment : BaseFragment() {
    /**
     * Current page, starting at 1; getMore, onRefresh, loadData and both network callbacks all
     * read or change it.
     */
    private var index = 1

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val rootView = layoutInflater.inflate(R.layout.fragment_order_all_new, viewGroup, false)

        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout) as SmartRefreshLayout?
        mRecyclerOrder = rootView.findViewById(R.id.recyclerOrderAll) as RecyclerView?

        //日期选择
        mDateTv = rootView.findViewById(R.id.mDateTv)
        mDateTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Request code 123 is matched in onActivityResult, which reads start_time and
                // end_time from the returned intent.
                startActivityForResult(DateSelectActivity::class.java, 123)
            }
        })

        mShaixuanTv = rootView.findViewById(R.id.mShaixuanTv)
        mShaixuanTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog gets the current mP1 as its selection. The chosen tag is used both as
                // an index into the dialog's label list and as the new mP1, so the list order must
                // match the tag mapping in loadData.
                val mFastOrderShaiXuanDialog = FastOrderShaiXuanDialog(context, mP1, 0, 6, object : FastOrderShaiXuanDialog.TagCallback {
                    override fun onSelect(
                            tag: Int, shaixuanCont: Int) {
                        mShaixuanTv?.setText("筛选(" + FastOrderShaiXuanDialog.getList()?.get(tag) + ")")
                        mP1 = tag
                        onRefresh()
                    }
                })
                showCustomDialog(context, mShaixuanTv, mFastOrderShaiXuanDialog)
            }
        })
        //添加工单
        rootView.findViewById<View>(R.id.addOrderLl).setOnClickListener({
            // Adding an order is only offered when isItem() holds; otherwise only a toast is
            // shown.
            if (isItem()) {
                startActivity(BaoshiBaoxiuActivity::class.java)
            } else {
                toast("请切换到项目下操作")
            }
        })
        // Starts with no data; the first-page reply fills it through setNewData.
        mAllTaskAdapter = OrderAdapter(null)
        mAllTaskAdapter?.setEmptyView(CommonTool.emptyView(context))
        mSmartRefreshLayout?.setEnableRefresh(true)
        mSmartRefreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                this@OrderAllFragment.onRefresh()
            }
        })
        mAllTaskAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Assumes every adapter item is a DataBean. Its id goes to the detail screen under
                // "id" with request code 124, so an OK return reloads the list.
                val dataBean = mAllTaskAdapter?.data?.get(position) as OrderTotallistuserDataBean.DataBean
                startActivityForResult(OrderDetailActivity::class.java, 124, "id", dataBean.id)
            }
        })

        mRecyclerOrder?.setHasFixedSize(true)
        mRecyclerOrder?.layoutManager = LinearLayoutManager(context)
        mRecyclerOrder?.adapter = mAllTaskAdapter
        // With 20 items per page, a preload count of 15 asks for the next page while the user is
        // still some rows away from the end.
        mAllTaskAdapter?.setPreLoadNumber(15)
        mAllTaskAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                getMore()
            }
        }, mRecyclerOrder)

        // The first load runs with start and end still empty.
        onRefresh()
        return rootView
    }

    /**
     * Both stay empty until a date range is picked; loadData passes them through CommonTool.start
     * and CommonTool.end.
     */
    private var start = ""
    private var end = ""

    private var mSmartRefreshLayout: SmartRefreshLayout? = null

    private var mRecyclerOrder: RecyclerView? = null
    private var mAllTaskAdapter: OrderAdapter? = null
    /**
     * Page total from the last successful reply. It stays 0 before any reply, so an early
     * load-more just ends.
     */
    private var pages = 0
    private var mShaixuanTv: TextView? = null
    /**
     * Filter tag chosen in the dialog. Tag 0, and any tag not mapped in loadData, sends an empty
     * workStatus.
     */
    internal var mP1 = 0

    private var mDateTv: TextView? = null
    private fun getMore() {
        // Example: with pages=3 and index=2, page 3 is loaded. On the next call 3 > 3 is false, so
        // load-more is marked as ended.
        if (pages > index) {
            index++
            loadData()
        } else {
            mAllTaskAdapter?.loadMoreEnd()
        }
    }

    internal fun onRefresh() {
        // With index at 1, the reply replaces the list instead of appending to it.
        index = 1
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the list is not reloaded.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                123 -> if (null != data) {
                    val stime = data.getStringExtra("start_time")
                    val etime = data.getStringExtra("end_time")
                    start = resetStartDate(stime)
                    end = resetEndDate(etime)
                    mDateTv!!.setText("$start-$end")
                    onRefresh()
                }
                124 -> onRefresh()

            }
        }
    }

    private fun loadData() {
        var taskStatus = ""
        // Two mappings, chosen by role checks. With admin or dispatch rights, tag 3 sends "2" and
        // tag 5 sends "6". Without them, only tag 1 ("8") and tag 2 ("2") filter; tag 3 sends an
        // empty status.
        if (isAllAdmin() || CommonTool.isPaidan("派单") || CommonTool.isPaidan("换人") || CommonTool.isPaidan("变更")) {
            if (mP1 == 1) {
                taskStatus = "0"
            } else if (mP1 == 2) {
                taskStatus = "1"
            } else if (mP1 == 3) {
                taskStatus = "2"
            } else if (mP1 == 4) {
                taskStatus = "3"
            } else if (mP1 == 5) {
                taskStatus = "6"
            }
        } else {
            if (mP1 == 1) {
                taskStatus = "8"
            } else if (mP1 == 2) {
                taskStatus = "2"
            }
        }

        val params = CommonTool.getBaseParams()
        params["startTime"] = CommonTool.start(start)
        params["endTime"] = CommonTool.end(end)
        params["workStatus"] = taskStatus
        params["pageNum"] = index
        // Captured so the callbacks can tell whether index changed while the request was in
        // flight.
        val page = index
        params["pageSize"] = "20"
        CommonTool.setOrderParam(params)
        RetrofitClient.client().orderHandler(RetrofitClient.createBody(params)).enqueue(object : BaseRetrofitCallback<OrderTotallistuserDataBean>() {
            override fun onSuccess(call: Call<OrderTotallistuserDataBean>, response: OrderTotallistuserDataBean) {
                // The refresh and load-more indicators are stopped on every reply, even one that
                // is then dropped.
                if (null != mSmartRefreshLayout) {
                    mSmartRefreshLayout?.finishRefresh()
                }
                if (null != mAllTaskAdapter) {
                    mAllTaskAdapter?.loadMoreComplete()
                }
                // A reply for a page that a refresh has since replaced is dropped.
                if (page != index) {
                    return
                }
                if ("0" == response.httpCode) {
                    val dataList = response.data
                    // A reply with httpCode "0" must carry pages, and getMore relies on this
                    // value.
                    pages = response.pages!!.toInt()
                    // Page 1 replaces the adapter's data; later pages are appended.
                    if (index == 1) {
                        mAllTaskAdapter?.setNewData(dataList)
                    } else {
                        mAllTaskAdapter?.addData(dataList)
                    }
                } else if (index > 1) {
                    // A failed page is asked for again by the next load-more.
                    index--
                }
            }

            override fun onFailure(call: Call<OrderTotallistuserDataBean>, e: Throwable) {
                super.onFailure(call, e)
                if (null != mSmartRefreshLayout) {
                    mSmartRefreshLayout?.finishRefresh()
                }
                if (null != mAllTaskAdapter) {
                    mAllTaskAdapter?.loadMoreComplete()
                }
                // Rolls back only if this request is still current and past page 1. Example: page
                // 3 fails, index drops to 2, and the next load-more asks for page 3 again.
                if (page == index && page > 1) {
                    index--
                }
            }
        })
    }

    companion object {
        const val RESULT_DEP_ID = "result_dep_id"
        const val RESULT_DEP_NAME = "result_dep_name"
    }
}
