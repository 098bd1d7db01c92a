/*
 * Shows fast-ticket statistics in one of two modes, chosen by the "is_person" extra. In person
 * mode, refresh pages one reporter's tickets from listFastTicketInStatistics into
 * FastOrderStatisticsAdapter; pull-to-refresh, load-more and the filter dialog each set index and
 * then call refresh. Otherwise refresh calls orderStatisticsClient for summary counts and a
 * reporter or sub-department list shown by StatisticsUserAdapter, and tapping a row reopens this
 * activity with narrower extras. Every request reads the shared start, end and depId fields, and
 * onActivityResult replaces the dates and restarts from page 1.
 */
package com.cydanix.pust.view.activity.module.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.handlerList
import com.cydanix.pust.orderStatisticsClient
import com.cydanix.pust.pollingItemId
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.userId
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.FastOrderStatisticsBean
import com.cydanix.pust.mode.bean.FastStatisticsListBean
import com.cydanix.pust.mode.bean.NewDateBean.OrderFinishLvDataBean
import com.cydanix.pust.mode.bean.RequestBean.OrderFinishLvBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.dialog.FastOrderShaiXuanDialog
import kotlinx.android.synthetic.main.activity_fast_order_info.*
import org.jetbrains.anko.startActivity

import java.util.ArrayList

import retrofit2.Call

class FastOrderInfoActivity : BaseActivity() {
    /**
     * Current 1-based page. Page 1 replaces the list and higher pages append, so every reset path
     * sets it to 1 before calling refresh.
     */
    var index = 1
    val fastOrderStatisticsAdapter = FastOrderStatisticsAdapter(null)

    private var isPerson = false

    private var start = ""

    private var end = ""

    /**
     * Total page count from the last person-mode response; the load-more listener compares index
     * against it.
     */
    var pages = 0

    private var depId = ""


    /**
     * Person mode sends a paged, filtered list request. The other mode requests summary counts for
     * the date range and department and ignores index.
     */
    fun refresh() {
        if (isPerson) {
            val map = CommonTool.getCompanyBaseParams().apply {
                this["pageNum"] = index.toString()
                this["pageSize"] = "20"
                // An empty depId falls back to pollingItemId.
                this["depId"] = if (TextUtils.isEmpty(depId)) pollingItemId else depId
                this["reporterId"] = intent.getStringExtra("user_id")
                this["startTime"] = "$start 00:00:00"
                this["endTime"] = "$end 23:59:59"
                // Maps the dialog selection to the ticket type the adapter labels: selection 1
                // (personal) sends "0", 2 (public) sends "1", and any other selection sends an
                // empty ticketType.
                this["ticketType"] = when (filterType) {
                    1 -> "0"
                    2 -> "1"
                    else -> ""
                }
            }
            RetrofitClient.client().listFastTicketInStatistics(RetrofitClient.createBody(map)).enqueue(object : BaseRetrofitCallback<FastStatisticsListBean>() {
                override fun onSuccess(call: Call<FastStatisticsListBean>, response: FastStatisticsListBean?) {
                    hideLoading()
                    // The empty view is set only once a response arrives, so the placeholder does
                    // not show while the first load is running.
                    fastOrderStatisticsAdapter.emptyView = inflate(R.layout.outlet_empty)
                    if (response != null && response.httpCode == "0") {
                        pages = response.pages.toInt()
                        response.data?.apply {
                            // For example, with pages = 3 and index = 2 the rows are appended and
                            // load-more is marked complete. Only index 1 replaces the data and
                            // ends the pull-to-refresh animation.
                            if (index == 1) {
                                fastOrderStatisticsAdapter.setNewData(this)
                                listSmartRefreshLayout.finishRefresh()
                            } else {
                                fastOrderStatisticsAdapter.addData(this)
                                fastOrderStatisticsAdapter.loadMoreComplete()
                            }
                            // Re-registered on every successful page. It opens the detail screen
                            // with the tapped row's id.
                            fastOrderStatisticsAdapter.setOnItemClickListener { adapter, view, position ->
                                val model = fastOrderStatisticsAdapter.data[position]
                                startActivity<FastOrderDetailActivity>(
                                        "id" to (model?.id)
                                )
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<FastStatisticsListBean>, e: Throwable) {
                    super.onFailure(call, e)
                    hideLoading()
                }
            })
        } else {
            orderStatisticsClient(start, end, depId, "", object : InterfaceCall<FastOrderStatisticsBean> {
                override fun result(response: FastOrderStatisticsBean) {
                    hideLoading()
                    if (response.httpCode == "0") {
                        response.data?.apply {
                            findViewById<TextView>(R.id.typeOrderNumsTv).text = totalTicketCount
                            findViewById<TextView>(R.id.typePublicNumsTv).text = publicFastTicketCount
                            findViewById<TextView>(R.id.typePersonNumsTv).text = personalFastTicketCount
                            // The adapter receives the result of handlerList applied to the
                            // reporter counts and the sub-department counts.
                            mStatisticsUserAdapter?.setNewData(handlerList(countByReporterAndTypeList, subDepFastTicketCountList))
                            mStatisticsUserAdapter?.setOnItemClickListener { adapter, view, position ->
                                val model = mStatisticsUserAdapter?.data?.get(position)
                                // Reopens this screen one level deeper. The title becomes the
                                // current company text plus ">" plus the row name, and the date
                                // range is carried over. Person rows pass user_id and keep the
                                // current depId; other rows pass their own depId, and the !!
                                // throws if the row or isPerson() is null.
                                startActivity<FastOrderInfoActivity>(
                                        "company_name" to "${findViewById<TextView>(R.id.companyTv)?.text.toString()}>" +
                                                "${model?.name}",
                                        "is_person" to model?.isPerson(),
                                        "start" to start,
                                        "end" to end,
                                        *if (model?.isPerson()!!) {
                                            arrayOf("user_id" to model?.id,
                                                    "dep_id" to depId)
                                        } else {
                                            arrayOf("dep_id" to model?.depId)
                                        }
                                )
                            }
                        }
                    }
                }

                override fun failure() {
                    hideLoading()
                }
            })
        }
    }

    /**
     * Dialog selection: 0 is all, 1 is personal repairs, and any other value is public repairs.
     */
    private var filterType = 0

    /**
     * Reads the navigation extras, then wires the UI for the chosen mode before the first refresh.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fast_order_info)
        setTitle("快速工单统计")
        depId = intent.getStringExtra("dep_id")
        start = intent.getStringExtra("start")
        end = intent.getStringExtra("end")
        val companyName = intent.getStringExtra("company_name")
        isPerson = intent.getBooleanExtra("is_person", false)
        listRecyclerView.layoutManager = LinearLayoutManager(this)
        // The reporter adapter is attached first; person mode replaces it below with the ticket
        // list adapter.
        mStatisticsUserAdapter = StatisticsUserAdapter(null)
        listRecyclerView.adapter = mStatisticsUserAdapter
        // Request code 123 is the one onActivityResult checks for the returned date range.
        dateLl.setOnClickListener { startActivityForResult(DateSelectActivity::class.java, 123) }
        companyTv?.text = companyName
        startDateTv?.text = start
        endDateTv?.text = end
        if (isPerson) {
            shaixuanTv?.text = "筛选(全部)"
            dateLl?.visibility = View.VISIBLE
            companyTv?.visibility = View.GONE
            shaixuanTv?.setOnClickListener {
                // A selection updates the label, stores filterType and restarts from page 1, so
                // the list is reloaded under the new filter.
                showCustomDialog(this, shaixuanTv, FastOrderShaiXuanDialog(this, filterType, 0, 4, object : FastOrderShaiXuanDialog.TagCallback {
                    override fun onSelect(selected: Int, subType: Int) {
                        when (selected) {
                            0 -> {
                                shaixuanTv?.text = "筛选(全部)"
                            }
                            1 -> {
                                shaixuanTv?.text = "筛选(个人报修)"
                            }
                            else -> {
                                shaixuanTv?.text = "筛选(公共报修)"
                            }
                        }
                        filterType = selected
                        index = 1
                        refresh()
                    }
                }))
            }
            // Load-more fires when 15 items remain below the visible area.
            fastOrderStatisticsAdapter.setPreLoadNumber(15)
            fastOrderStatisticsAdapter.setOnLoadMoreListener({
                // With pages = 3, successive triggers move index from 1 to 2 to 3, and the next
                // trigger calls loadMoreEnd.
                if (pages > index) {
                    index++
                    refresh()
                } else {
                    fastOrderStatisticsAdapter.loadMoreEnd()
                }
            }, listRecyclerView)
            listRecyclerView.adapter = fastOrderStatisticsAdapter
            listSmartRefreshLayout.setEnableRefresh(true)
            listSmartRefreshLayout.setOnRefreshListener {
                index = 1
                refresh()
            }
        } else {
            shaixuanTv?.visibility = View.GONE
            typeLl.visibility = View.VISIBLE
        }
        // A one-element list holding the current depId, shared by the three count click handlers
        // below.
        val depIdList = ArrayList<String?>().apply { this.add(depId) }
        // The three handlers differ in "next" (1, 4, 5). The first two pass only the first 11
        // characters of the formatted end date; the third passes it whole.
        lltypeOrderNumsTv.setOnClickListener {
            startActivity<OrderStatisticsActivity>(
                    "action" to 2,
                    "body" to OrderFinishLvBean(companyId, CommonTool.end(end).substring(0, 11), CommonTool.start(start),
                            depIdList),
                    "next" to 1,
                    "title" to companyName
            )
        }
        typePublicNumsLl?.setOnClickListener {
            startActivity<OrderStatisticsActivity>(
                    "action" to 2,
                    "body" to OrderFinishLvBean(companyId, CommonTool.end(end).substring(0, 11), CommonTool.start(start),
                            depIdList),
                    "next" to 4,
                    "title" to companyName
            )
        }
        typePersonNumsLl?.setOnClickListener {
            startActivity<OrderStatisticsActivity>(
                    "action" to 2,
                    "body" to OrderFinishLvBean(companyId, CommonTool.end(end), CommonTool.start(start),
                            depIdList),
                    "next" to 5,
                    "title" to companyName
            )
        }
        // The loader stays visible until refresh's success or failure callback hides it.
        showLoading()
        refresh()
    }

    //人员统计
    private var mStatisticsUserAdapter: StatisticsUserAdapter? = null

    //人员统计Adapter
    inner class StatisticsUserAdapter(list: List<OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean>?) : BaseQuickAdapter<OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean, BaseViewHolder>(R.layout.order_item_statistics, list) {
        /**
         * Fills in the reporter's name, total and finished counts. The finish rate is shown only
         * when it is non-empty.
         */
        override fun convert(helper: BaseViewHolder, item: OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean) {
            helper.setText(R.id.tv_yuangong_name, item.name) //姓名
                    .setText(R.id.tv_order_number, item.numTotal) //单子总数
                    .setText(R.id.tv_finish_num, item.numFinish) //完成数量
            if (!TextUtils.isEmpty(item.rateFinish)) {
                helper.setText(R.id.tv_finishlv, item.rateFinish) //完成率
                        .setGone(R.id.tv_finishlv, true)
            } else {
                // In BaseQuickAdapter, setGone with false hides the view entirely.
                helper.setGone(R.id.tv_finishlv, false)
            }
        }

    }

    //快速工单统计Adapter
    inner class FastOrderStatisticsAdapter(list: List<FastStatisticsListBean.DataBean>?) : BaseQuickAdapter<FastStatisticsListBean.DataBean, BaseViewHolder>(R.layout.item_order_history, list) {
        /**
         * Binds one ticket row. A missing fault type shows a placeholder text, and the reporter
         * name is always shown.
         */
        override fun convert(helper: BaseViewHolder, item: FastStatisticsListBean.DataBean) {
            helper.setText(R.id.tv_order_name, if (item.ticketTypeName.isNotEmpty()) {//故障类型
                item.ticketTypeName
            } else {
                "暂无故障类型"
            })
                    .setText(R.id.tv_order_baoxiutime, "报修时间：" + item.reporterTime)

            // "0" is labelled as a personal repair and "1" as a public repair; any other value
            // leaves the type blank.
            when (item.ticketType) {
                "0" -> helper.setText(R.id.tv_order_baoxiutype, "报修类型：个人报修")
                "1" -> helper.setText(R.id.tv_order_baoxiutype, "报修类型：公事报修")
                else -> helper.setText(R.id.tv_order_baoxiutype, "报修类型：")
            }
            // Also hides layout4 and shows the reporter name line.
            helper.setGone(R.id.iv_is_tibao, com.cydanix.pust.userId == item.id)//代报
                    .setGone(R.id.layout4, false)
                    .setText(R.id.time_2, "报修人: ${item?.reporterName}").setGone(R.id.time_2, true)
            val ivOrder = helper.getView<ImageView>(R.id.iv_order)

            if (!TextUtils.isEmpty(item.reporterImage)) {
                // Only the first entry that CommonTool.strToList returns from reporterImage is
                // loaded, with rounded corners; an empty string shows the empty-image resource.
                ImageLoaderUtil.getInstance().round_10(mContext, CommonTool.strToList(item.reporterImage)[0], ivOrder)
            } else {
                ivOrder.setImageResource(R.mipmap.img_empty)
            }
            // Runs last, so the marker is hidden whatever the earlier comparison set.
            helper.setGone(R.id.iv_is_tibao, false)
        }
    }

    /**
     * Handles the date picker opened with request code 123; other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            start = data!!.getStringExtra("start_time")
            end = data.getStringExtra("end_time")
            // Normalises the picked dates through the reset helpers. The !! throws if either
            // helper returns null.
            start = resetStartDate(start)!!
            end = resetEndDate(end)!!
            startDateTv.text = start
            endDateTv.text = end
            // Restarts at page 1 so that both modes re-query with the new range.
            index = 1
            refresh()
        }
    }
}
