/*
 * Shows a paged list of fee records under a header that summarizes amounts, filtered by values
 * passed in the launching Intent. initView reads those filters, builds the header and adapter,
 * wires pull-to-refresh and load-more, and ends by calling getRefresh. getRefresh resets page to 1
 * and calls getData, which posts a RateListBody. On success, getData fills the header amounts
 * according to payState and then replaces or appends records; a failed or rejected request rolls
 * back the page increment. Picking a new range in DateSelectActivity (request 101) updates
 * startTime and endTime, refreshes the header and reloads from page 1.
 */
package com.cydanix.pust.view.activity.module.wuye

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.mode.adapter.FinanceStaticsAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.RateListDetail
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.RateListBody
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.tongji_head_layout.*

import retrofit2.Call

class FinanceStaticsActivity : BaseActivity() {
    /**
     * Total page count from the last successful response that had records; load-more continues
     * only while it exceeds page.
     */
    private var pageCount = 0
    private var itemId = ""
    private var costName = ""
    private var startTime = ""
    private var endTime = ""
    private var depName = ""
    /**
     * Empty means all payment states: the header shows money_ll, the adapter gets true, and the
     * request sends "2".
     */
    private var payState = ""
    private var itemBuildingId = ""
    private var itemUnitId = ""
    private var roomCode = ""
    /**
     * 1-based page number of the last requested page; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private var page = 1
    var headView:View? = null
    lateinit var financeStaticsAdapter: FinanceStaticsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tongji_head_layout)
    }

    override fun initView() {
        super.initView()
        setTitle("统计")
        itemId = intent.getStringExtra("itemId")
        // costName keeps "" when the extra is absent.
        if (intent.getStringExtra("costName") != null) {
            costName = intent.getStringExtra("costName")
        }
        startTime = intent.getStringExtra("startime")
        endTime = intent.getStringExtra("endtime")
        depName = intent.getStringExtra("depname")
        // payState keeps "" when the extra is absent or empty, which selects the all-states layout
        // below.
        if (!TextUtils.isEmpty(intent.getStringExtra("payState"))) {
            payState = intent.getStringExtra("payState")
        }
        itemBuildingId = intent.getStringExtra("itemBuildingId")
        itemUnitId = intent.getStringExtra("itemUnitId")
        roomCode = intent.getStringExtra("roomCode")
        tjRecyclerView.setHasFixedSize(true)
        tjRecyclerView.layoutManager = LinearLayoutManager(mContext)
        tjRecyclerView.isNestedScrollingEnabled = false
        // The header is inflated without a parent and added to the adapter, so it scrolls with the
        // list and is looked up by id in each callback.
        headView = LayoutInflater.from(this).inflate(R.layout.tongji_head,null)
        headView?.findViewById<LinearLayout>(R.id.ll)?.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Request code 101 is the one onActivityResult checks for the returned date range.
                startActivityForResult(DateSelectActivity::class.java,101)
            }

        })
        headView?.findViewById<TextView>(R.id.tv_dep)?.text = depName
        headView?.findViewById<TextView>(R.id.tv_start)?.text = startTime
        headView?.findViewById<TextView>(R.id.tv_end)?.text = endTime
        // Header label: "0" uncollected, "1" collected, "2" receivable; any other value, including
        // empty, falls back to collected.
        when (payState) {
            "0" -> headView?.findViewById<TextView>(R.id.moneyTextTv)?.setText("未收金额")
            "1" -> headView?.findViewById<TextView>(R.id.moneyTextTv)?.setText("已收金额")
            "2" -> headView?.findViewById<TextView>(R.id.moneyTextTv)?.setText("应收金额")
            else -> headView?.findViewById<TextView>(R.id.moneyTextTv)?.setText("已收金额")
        }
        smRefreshLayout.setEnableRefresh(true)
        if (TextUtils.isEmpty(payState)) {
            headView?.findViewById<LinearLayout>(R.id.money_ll)?.visibility = View.VISIBLE
        }
        // The second argument tells the adapter whether all-states mode is active.
        financeStaticsAdapter = FinanceStaticsAdapter(null,TextUtils.isEmpty(payState))
        financeStaticsAdapter.addHeaderView(headView)
        // Load-more fires once 15 items remain below the visible end.
        financeStaticsAdapter.setPreLoadNumber(15)
        financeStaticsAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Example: with pages = 3 and page = 1, two load-mores request pages 2 and 3. At
                // page 3, 3 > 3 is false, so loadMoreEnd shows the all-loaded footer.
                if (pageCount > page) {
                    page++
                    getData()
                } else {
                    financeStaticsAdapter.loadMoreEnd() //显示一个表示全部加载完成的布局
                }
            }
        }, tjRecyclerView)
        tjRecyclerView.adapter = financeStaticsAdapter

        smRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getRefresh()
            }
        })
        getRefresh()
    }

    fun getRefresh() {
        // With page set to 1, the success handler replaces the list through setNewData instead of
        // appending.
        page = 1
        getData()
    }

    /**
     * 网络请求分页数据
     */
    fun getData() {
        // Page size is fixed at "20", and endTime is passed before startTime. The end day is
        // padded to 23:59:59 and the start day to 00:00:00, so both whole days are included.
        val rateListBody =
            RateListBody(companyId, costName, itemId, ""+page,"20","$endTime 23:59:59","$startTime 00:00:00")
        rateListBody.itemBuildingId = itemBuildingId
        rateListBody.itemUnitId = itemUnitId
        rateListBody.roomCode = roomCode
        if (TextUtils.isEmpty(payState)){
            // The server gets "2" when payState is empty, while the header's else branch still
            // fills all four figures.
            rateListBody.payState = "2"
        }else{
            rateListBody.payState = payState
        }
        RetrofitClient.client().rateListDetail(RetrofitClient.createBody(rateListBody))
            .enqueue(object : BaseRetrofitCallback<RateListDetail> (){
                override fun onSuccess(call: Call<RateListDetail>?, response: RateListDetail?) {
                    // Indicators are stopped before httpCode is checked, so they close whether or
                    // not the server accepted the request.
                    smRefreshLayout.finishRefresh()
                    smRefreshLayout.finishLoadMore()
                    financeStaticsAdapter.loadMoreComplete()
                    if (response!!.httpCode == "0"){
                        val data = response.data
                        // The header figure depends on payState: nofinish for "0", finishToal for
                        // "1", total for "2". Empty payState fills rate, nofinish, total and
                        // finishToal across four views.
                        when(payState){
                            "0" ->  CommonTool.setDecimalText(data.nofinish,headView?.findViewById<TextView>(R.id.tv_skje)!!,headView?.findViewById<TextView>(R.id.tv_skje_danwei)!!)
                            "1" ->  CommonTool.setDecimalText(data.finishToal,headView?.findViewById<TextView>(R.id.tv_skje)!!,headView?.findViewById<TextView>(R.id.tv_skje_danwei)!!)
                            "2" -> CommonTool.setDecimalText(data.total,headView?.findViewById<TextView>(R.id.tv_skje)!!,headView?.findViewById<TextView>(R.id.tv_skje_danwei)!!)
                            else -> {//这里是所有的缴费情况统计
                                headView?.findViewById<TextView>(R.id.moneyTv3)?.setText(data.rate)
                                CommonTool.setDecimalText(data.nofinish,headView?.findViewById<TextView>(R.id.moneyTv2))
                                CommonTool.setDecimalText(data.total,headView?.findViewById<TextView>(R.id.moneyTv1))
                                CommonTool.setDecimalText(data.finishToal,headView?.findViewById<TextView>(R.id.tv_skje)!!,headView?.findViewById<TextView>(R.id.tv_skje_danwei)!!)
                            }
                        }

                        data.pageList?.let {
                            if (it.records!= null){
                                // pageCount changes only when records are present; a null records
                                // list leaves both the count and the list as they were.
                                pageCount = it.pages.toInt()
                                // Page 1 (a refresh or date change) replaces the list; later pages
                                // are appended.
                                if (page == 1) {
                                    financeStaticsAdapter.setNewData(it.records)
                                }else{
                                    financeStaticsAdapter.addData(it.records)
                                }
                            }

                        }
                    } else if (page > 1) {
                        // A non-"0" httpCode undoes the increment, so the next load-more asks for
                        // the same page again; page 1 is never lowered.
                        page--
                    }

                }

                override fun onFailure(call: Call<RateListDetail>, e: Throwable) {
                    super.onFailure(call, e)
                    // A network failure gets the same rollback as a rejected response.
                    if (page > 1) {
                        page--
                    }
                    smRefreshLayout.finishRefresh()
                    smRefreshLayout.finishLoadMore()
                    financeStaticsAdapter.loadMoreComplete()
                }

            })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 101){
            startTime = data?.getStringExtra("start_time")!!
            endTime = data!!.getStringExtra("end_time")
            // Both returned dates go through resetStartDate/resetEndDate before they are shown and
            // sent. getRefresh then restarts paging at page 1 with the new range.
            startTime = resetStartDate(startTime)
            endTime = resetEndDate(endTime)
            headView?.findViewById<TextView>(R.id.tv_start)?.text = startTime
            headView?.findViewById<TextView>(R.id.tv_end)?.text = endTime
            getRefresh()
        }

    }
}
