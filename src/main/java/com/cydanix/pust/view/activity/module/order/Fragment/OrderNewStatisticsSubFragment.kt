/*
 * Shows order statistics for one company or department over a date range, in three modes:
 * completion rate, counts by type, or fast-ticket counts when the "action" argument is 2.
 * onActivityCreated reads the arguments, builds the list header and the request bean lvBean, then
 * starts either loadData (action 2) or showView. Each successful response fills the header's
 * summary text views and the shared adapter with per-user rows, and showView also adds a footer
 * list of sub-units. Picking a new date range or pulling to refresh reloads through the same
 * branch. Click handlers read start, end, title and the header label when the click happens, so
 * they always use the latest range.
 */
package com.cydanix.pust.view.activity.module.order.Fragment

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
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.handlerList
import com.cydanix.pust.orderCount
import com.cydanix.pust.orderCountType
import com.cydanix.pust.orderStatisticsClient
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.getCompanyId
import com.cydanix.pust.getCompanyName
import com.cydanix.pust.isItem
import com.cydanix.pust.getItemName
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.adapter.oldAdapter.OrderStatisticsNewAdapter
import com.cydanix.pust.mode.adapter.oldAdapter.OrderStatisticsTypeNewAdapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.FastOrderStatisticsBean
import com.cydanix.pust.mode.bean.NewDateBean.OrderFinishLvDataBean
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeLvDataBean
import com.cydanix.pust.mode.bean.RequestBean.OrderFinishLvBean
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.order.FastOrderInfoActivity
import com.cydanix.pust.view.activity.module.order.OrderTongjiDepDetailActivity
import com.cydanix.pust.view.activity.module.order.OrderTongjiUserDetailActivity
import com.cydanix.pust.view.dialog.FastOrderShaiXuanDialog
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.layout_list.*
import org.jetbrains.anko.startActivity

/**
 * Must be created with arguments, because onActivityCreated dereferences them; every load result
 * is rendered into the one header and adapter created there.
 */
class OrderNewStatisticsSubFragment : BaseFragment() {
    /**
     * Date range shown in the header and sent with each request; both start as the same single
     * day.
     */
    var start = ""
    var end = ""
    /**
     * 2 selects the fast-ticket mode (loadData); any other value selects showView's two modes.
     */
    private var action = -1
    /**
     * Optional initial date; when empty the range defaults to PickUtil.YYYYMMDD().
     */
    private var time = ""
    /**
     * When non-empty, replaces the company label in the header and therefore the prefix of every
     * detail-screen name.
     */
    private var name = ""
    /**
     * When empty, requests fall back to CommonTool.getDepId() and user-detail screens fall back to
     * the stored "default_item_depid".
     */
    private var companyDepId = ""
    /**
     * When empty, lvBean falls back to getCompanyId(); loadData passes this value unchanged.
     */
    private var companyId = ""
    /**
     * Inflated once and kept as the adapter header, so every reload rewrites the same summary
     * views instead of creating new ones.
     */
    lateinit var headView: View
    lateinit var mStatisticsUserAdapter: StatisticsUserAdapter
    private var startDateTv: TextView? = null
    private var endDateTv: TextView? = null
    var typeOrderNumsTv: TextView? = null
    var typePublicNumsTv: TextView? = null
    var typePersonNumsTv: TextView? = null
    var companyTv: TextView? = null

    /**
     * The synthetic listRecyclerView and listSmartRefreshLayout used below resolve against this
     * inflated layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the fragment has no arguments; a missing "action" key reads as 0 and selects
        // showView.
        action = arguments?.getInt("action")!!
        // Because the line above already required arguments, each missing string key here becomes
        // "" and not "null".
        time = arguments?.getString("time", "").toString()
        name = arguments?.getString("name", "").toString()
        companyDepId = arguments?.getString("companyDepId", "").toString()
        companyId = arguments?.getString("companyId", "").toString()

        Logger.e("$time" + "_____" + "$name" + "_____xx_____" + "$companyDepId" + "____" + companyId)
        //  初始化recyclerView
        listRecyclerView.layoutManager = LinearLayoutManager(context)
        // Starts with no rows; data arrives only through setNewData in the load callbacks.
        mStatisticsUserAdapter = StatisticsUserAdapter(null)
        listRecyclerView.adapter = mStatisticsUserAdapter
        headView = inflate(R.layout.order_statistics_head)

        // Request code 123 is the one onActivityResult accepts for the chosen date range.
        headView.findViewById<View>(R.id.selectDateLl).setOnClickListener {
            startActivityForResult(DateSelectActivity::class.java, 123)
        }

        shaixuanTv = headView.findViewById(R.id.shaixuanTv)
        shaixuanTv?.setOnClickListener {
            // The filter label set in this callback is what showView reads to choose its mode; mP1
            // only records the choice and is handed back to the dialog the next time it opens.
            showCustomDialog(context, shaixuanTv, FastOrderShaiXuanDialog(context, mP1, 0, 2, FastOrderShaiXuanDialog.TagCallback { pos, firstPagePos ->
                if (pos == 0) shaixuanTv?.text = "筛选(完成率统计)" else shaixuanTv?.text = "筛选(类型统计)"
                mP1 = pos
                showView()
            }))
        }
        startDateTv = headView.findViewById(R.id.selectStartTimeTv)
        endDateTv = headView.findViewById(R.id.selectEndTimeTv)
        typeOrderNumsTv = headView.findViewById(R.id.typeOrderNumsTv)
        //公共
        typePublicNumsTv = headView.findViewById(R.id.typePublicNumsTv)
        //个人
        typePersonNumsTv = headView.findViewById(R.id.typePersonNumsTv)

        // A passed time gives a one-day range on that date, for example time "X" makes start and
        // end both "X".
        val date = if (TextUtils.isEmpty(time)) PickUtil.YYYYMMDD() else time
        start = date
        end = date
        startDateTv?.text = start
        endDateTv?.text = end

        mStatisticsUserAdapter.setHeaderView(headView)
        // Pull-to-refresh uses the same branch as the first load, so the mode never changes on
        // refresh.
        listSmartRefreshLayout.setOnRefreshListener { if (action == 2) loadData() else showView() }
        companyTv = headView.findViewById(R.id.companyTv)
        // The header label is the company name, or "company>item" when isItem() is true; a
        // non-empty name argument then overrides both.
        if (isItem()) {
            companyTv?.text = getCompanyName() + ">" + getItemName()
        } else {
            companyTv?.text = getCompanyName()
        }
        if (!TextUtils.isEmpty(name)) {
            companyTv?.text = name
        }
        // The request always carries exactly one department id.
        val depIds = ArrayList<String>()
        if (!TextUtils.isEmpty(companyDepId)) {
            depIds.add(companyDepId)
        } else {
            depIds.add(CommonTool.getDepId())
        }
        val typeId = if (!TextUtils.isEmpty(companyId)) {
            companyId
        } else {
            getCompanyId()
        }
        // The range is converted through CommonTool.end and CommonTool.start when the bean is
        // built; onActivityResult later rewrites these two fields in the same way.
        lvBean = OrderFinishLvBean(typeId, CommonTool.end(end), CommonTool.start(start), depIds)

        //订单统计的点击事件
        CommonTool.orderStatisticsClick(this, headView, lvBean, if (action == 2) 2 else p, "${companyTv?.text}")
        // Fast-ticket mode has no filter and no completion section, and it reuses the type
        // section's three counters.
        if (action == 2) {
            shaixuanTv?.visibility = View.GONE
            headView.findViewById<View>(R.id.finishLl).visibility = View.GONE
            headView.findViewById<View>(R.id.typeLl).visibility = View.VISIBLE
            loadData()
        } else {
            showView()
        }
    }

    var mP1 = 0
    /**
     * Must be set before showView runs, because showView decides its mode from this view's text.
     */
    private var shaixuanTv: TextView? = null

    /**
     * Sends the raw start and end strings rather than lvBean, so the date conversion in lvBean
     * does not apply here.
     */
    private fun loadData() {
        val depId = if (!TextUtils.isEmpty(companyDepId)) {
            companyDepId
        } else {
            CommonTool.getDepId()
        }
        orderStatisticsClient(start, end, depId, companyId, object : InterfaceCall<FastOrderStatisticsBean> {
            override fun result(response: FastOrderStatisticsBean) {
                // The refresh spinner stops on every reply, even when the reply is rejected.
                listSmartRefreshLayout?.finishRefresh()
                // Only httpCode "0" with non-null data updates the screen; any other reply leaves
                // the previous numbers and rows in place.
                if (response.httpCode == "0") {
                    val data = response.data
                    if (data != null) {
                        // A real department id (not empty and not "0") selects the department
                        // fields and merges two lists via handlerList; otherwise the company
                        // totals and item list are used.
                        if (!TextUtils.isEmpty(depId) && depId != "0") {//部门
                            val orderFastCount = data.totalTicketCount
                            val publicFastCount = data.publicFastTicketCount
                            val privateFastCount = data.personalFastTicketCount
                            typeOrderNumsTv?.text = orderFastCount
                            typePublicNumsTv?.text = publicFastCount
                            typePersonNumsTv?.text = privateFastCount
                            val list = data.countByReporterAndTypeList
                            mStatisticsUserAdapter.setNewData(handlerList(list, data.subDepFastTicketCountList))
                        } else {//公司
                            typeOrderNumsTv?.text = data.totalTicketCount
                            typePublicNumsTv?.text = data.publicTicketCount
                            typePersonNumsTv?.text = data.personalTicketCount
                            mStatisticsUserAdapter.setNewData(handlerList(data.itemCountList))
                        }
                        // Set again after each successful load, replacing the previous listener so
                        // clicks match the current rows.
                        mStatisticsUserAdapter.setOnItemClickListener { _, _, position ->
                            val item = mStatisticsUserAdapter.data[position] as OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean
                            // A row without its own depId falls back to companyDepId and is sent
                            // as is_person true; for example, a person row with empty depId opens
                            // with dep_id = companyDepId and user_id = that row's id.
                            val pairs = arrayOf("dep_id" to if (!TextUtils.isEmpty(item.depId)) {
                                item.depId
                            } else {
                                companyDepId
                            },
                                    "user_id" to if (item.isPerson) {
                                        item.id
                                    } else {
                                        ""
                                    },
                                    "is_person" to TextUtils.isEmpty(item.depId),
                                    "company_name" to "${companyTv?.text}>${item.name}",
                                    "start" to start, "end" to end)
                            requireActivity().startActivity<FastOrderInfoActivity>(*pairs)
                        }
                    }

                }
            }

            override fun failure() {
                listSmartRefreshLayout?.finishRefresh()

            }
        })
    }

    /**
     * Only a RESULT_OK reply to request 123 is handled; the date screen must return both time
     * extras or the `!!` calls throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 123) {
                start = data!!.getStringExtra("start_time")!!
                end = data.getStringExtra("end_time")!!
                //时间处理
                start = resetStartDate(start)
                end = resetEndDate(end)
                startDateTv?.text = start
                endDateTv?.text = end

                // Only the dates in lvBean change; its company id and department list stay as
                // built in onActivityCreated.
                lvBean.timeTipStart = CommonTool.start(start)
                lvBean.timeTipEnd = CommonTool.end(end)
                if (action == 2) {
                    loadData()
                } else {
                    showView()
                }
            }
        }
    }

    /**
     * Set only by showView: 0 for completion rate, 1 for type counts.
     */
    private var p = 0
    /**
     * Built in onActivityCreated, so showView and onActivityResult must not run before it.
     */
    private lateinit var lvBean: OrderFinishLvBean

    /**
     * Passed to every detail screen as "activity_title"; click handlers read it when tapped, so it
     * follows the current mode.
     */
    var title = ""

    /**
     * p = 1 类型统计   p = 0 完成率
     */
    fun showView() {
        // The mode depends only on whether the filter label contains "完成率"; any other label
        // selects type statistics.
        title = if (shaixuanTv?.text?.contains("完成率")!!) {
            p = 0
            "完成率统计"
        } else {
            p = 1
            "类型统计"
        }
        // Each callback below hides the loader again, on both success and failure.
        showLoading()
        if (p == 0) {
            orderCount(lvBean, object : InterfaceCall<OrderFinishLvDataBean> {
                override fun result(response: OrderFinishLvDataBean) {
                    hideLoading()
                    listSmartRefreshLayout?.finishRefresh()
                    if (response.httpCode == "0") {
                        // Shows the completion section and hides the type section, since both live
                        // in the same header.
                        headView.findViewById<View>(R.id.finishLl).visibility = View.VISIBLE
                        headView.findViewById<View>(R.id.typeLl).visibility = View.GONE
                        val finishTV = headView.findViewById<TextView>(R.id.orderNumsTv)
                        val noFinishTV = headView.findViewById<TextView>(R.id.unOrderNumsTv)
                        val finishLvTV = headView.findViewById<TextView>(R.id.completeRateTv)
                        val zonecount = headView.findViewById<TextView>(R.id.completeNumsTv)
                        // orderNumsTv receives the total, unOrderNumsTv the unfinished count,
                        // completeNumsTv the finished count and completeRateTv the rate.
                        finishTV.text = response.data.getNumTotal()
                        noFinishTV.text = response.data.getNumNoFinish()
                        zonecount.text = response.data.getNumFinish()
                        finishLvTV.text = response.data.getRateFinish()
                        val list = response.data.userTicketCountVOList
                        mStatisticsUserAdapter.setNewData(list)
                        // Old footers are removed first so that repeated refreshes keep a single
                        // sub-unit list below the rows.
                        mStatisticsUserAdapter.removeAllFooterView()
                        val rv = RecyclerView(context!!)
                        rv.layoutManager = LinearLayoutManager(context)
                        val list2 = response.data.inTicketCountVOList
                        // The footer is its own RecyclerView listing sub-units, each opening the
                        // department detail screen.
                        val inAdapter = OrderStatisticsNewAdapter(R.layout.item_order_statistics_layout, list2)
                        rv.adapter = inAdapter
                        mStatisticsUserAdapter.addFooterView(rv)
                        inAdapter.setOnItemClickListener { _, _, position ->
                            val bean = inAdapter.data[position]
                            var name = bean.name
                            // Names longer than 8 characters are cut to the first 8 plus "...", so
                            // a 10-character name keeps 8 characters and gains "..." in
                            // "label>name".
                            if (name.length > 8) name = name.substring(0, 8) + "..."
                            val intent = Intent(context, OrderTongjiDepDetailActivity::class.java)
                            intent.putExtra("typeorfinish", "finish")
                            intent.putExtra("depId", bean.id)
                            intent.putExtra("depname", "${companyTv?.text}>$name")
                            intent.putExtra("startime", start)
                            intent.putExtra("endtime", end)
                            intent.putExtra("activity_title", title)
                            startActivity(intent)

                        }
                        // A user row opens the user detail screen for the fragment's department,
                        // or for the stored default department when none was passed.
                        mStatisticsUserAdapter.setOnItemClickListener { _, _, position ->
                            val item = mStatisticsUserAdapter.data[position]
                            val intent = Intent(context, OrderTongjiUserDetailActivity::class.java)
                            if (TextUtils.isEmpty(companyDepId)) {
                                intent.putExtra("depId", SpTool.getString("default_item_depid"))
                            } else {
                                intent.putExtra("depId", companyDepId)
                            }
                            intent.putExtra("typeorfinish", "finish")
                            intent.putExtra("takeUserId", item.id)
                            intent.putExtra("depname", "${companyTv?.text}")
                            intent.putExtra("startime", start)
                            intent.putExtra("endtime", end)
                            intent.putExtra("activity_title", title)
                            startActivity(intent)

                        }
                    }
                }

                override fun failure() {
                    hideLoading()
                    listSmartRefreshLayout?.finishRefresh()
                }
            })
        } else if (p == 1) {
            orderCountType(lvBean, object : InterfaceCall<OrderTypeLvDataBean> {
                override fun result(response: OrderTypeLvDataBean) {
                    hideLoading()
                    listSmartRefreshLayout?.finishRefresh()
                    if (response.httpCode == "0") {
                        headView.findViewById<View>(R.id.finishLl).visibility = View.GONE
                        headView.findViewById<View>(R.id.typeLl).visibility = View.VISIBLE
                        // In this mode the "public" counter shows type1 and the "personal" counter
                        // shows type0.
                        typeOrderNumsTv?.text = response.data.getNumTotal()
                        typePublicNumsTv?.text = response.data.getType1()
                        typePersonNumsTv?.text = response.data.getType0()
                        val list = response.data.userTicketTypeCountVOList
                        var rv = RecyclerView(context!!)
                        rv.layoutManager = LinearLayoutManager(context)
                        val list2 = response.data.inTicketTypeCountVOList
                        val inAdapter = OrderStatisticsTypeNewAdapter(R.layout.item_order_statistics_layout, list2)
                        rv.adapter = inAdapter
                        rv.adapter = inAdapter
                        mStatisticsUserAdapter.addFooterView(rv)
                        inAdapter.setOnItemClickListener { _, _, position ->
                            val bean = inAdapter.data[position]
                            var name = bean.name
                            if (name.length > 8) name = name.substring(0, 8) + "..."
                            val intent = Intent(context, OrderTongjiDepDetailActivity::class.java)
                            intent.putExtra("typeorfinish", "finish")
                            intent.putExtra("depId", bean.id)
                            intent.putExtra("depname", "${companyTv?.text}>$name")
                            intent.putExtra("startime", start)
                            intent.putExtra("endtime", end)
                            intent.putExtra("activity_title", title)
                            startActivity(intent)
                        }
                        // Type rows are copied into completion-row beans so the same adapter can
                        // show them: numTotal takes type1, numFinish takes type0, and the empty
                        // rateFinish makes convert hide the rate column. For example, type1 5 and
                        // type0 3 show as 5 and 3 with no rate.
                        val newUserList = ArrayList<OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean>()
                        for (userList in list) {
                            val bean = OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean()
                            bean.id = userList.id
                            bean.name = userList.name
                            bean.numTotal = userList.type1
                            bean.numFinish = userList.type0
                            bean.rateFinish = ""
                            newUserList.add(bean)
                        }
                        mStatisticsUserAdapter.setNewData(newUserList)
                        // Clears every footer, so only the footer added just below remains.
                        mStatisticsUserAdapter.removeAllFooterView()
                        val rv2 = RecyclerView(context!!)
                        rv2.layoutManager = LinearLayoutManager(context)
                        val list3 = response.data.inTicketTypeCountVOList
                        // This footer uses the type row layout, unlike the completion-mode footer.
                        val inAdapter2 = OrderStatisticsTypeNewAdapter(R.layout.item_order_statistics_type_layout, list3)
                        rv2.adapter = inAdapter2
                        mStatisticsUserAdapter.addFooterView(rv2)
                        // Opens the department detail screen for the tapped sub-unit, with the
                        // name cut to 8 characters as above.
                        inAdapter2.setOnItemClickListener { _, _, position ->
                            val bean = inAdapter2.data[position]
                            var name = bean.name
                            if (name.length > 8) name = name.substring(0, 8) + "..."
                            val intent = Intent(context, OrderTongjiDepDetailActivity::class.java)
                            intent.putExtra("depId", bean.id)
                            intent.putExtra("depname", "${companyTv?.text}>$name")
                            intent.putExtra("startime", start)
                            intent.putExtra("endtime", end)
                            intent.putExtra("activity_title", title)
                            startActivity(intent)
                        }
                        // Opens the user detail screen with the same department fallback as in
                        // completion mode.
                        mStatisticsUserAdapter.setOnItemClickListener { _, _, position ->
                            val item = mStatisticsUserAdapter.data[position]
                            val intent = Intent(context, OrderTongjiUserDetailActivity::class.java)
                            if (TextUtils.isEmpty(companyDepId)) {
                                intent.putExtra("depId", SpTool.getString("default_item_depid"))
                            } else {
                                intent.putExtra("depId", companyDepId)
                            }
                            intent.putExtra("takeUserId", item.id)
                            intent.putExtra("depname", "${companyTv?.text}")
                            intent.putExtra("startime", start)
                            intent.putExtra("endtime", end)
                            intent.putExtra("activity_title", title)
                            startActivity(intent)
                        }
                    }
                }

                override fun failure() {
                    hideLoading()
                    listSmartRefreshLayout?.finishRefresh()
                }
            })
        }
    }

    /**
     * Inner class so it can be created inside the fragment; one instance renders both completion
     * rows and the converted type rows.
     */
    inner class StatisticsUserAdapter(data: List<OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean>?)
        : BaseQuickAdapter<OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean, BaseViewHolder>(R.layout.order_item_statistics, data) {
        override fun convert(helper: BaseViewHolder?, item: OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean?) {
            helper!!.setText(R.id.tv_yuangong_name, item!!.name)
            helper.setText(R.id.tv_order_number, item.numTotal)
            helper.setText(R.id.tv_finish_num, item.numFinish)
            // setGone(id, true) makes the rate view visible and false hides it, so the column
            // appears only when the row carries a rate.
            if (!TextUtils.isEmpty(item.rateFinish)) {
                helper.setText(R.id.tv_finishlv, item.rateFinish)
                helper.setGone(R.id.tv_finishlv, true)
            } else {
                helper.setGone(R.id.tv_finishlv, false)
            }
        }

    }

}
