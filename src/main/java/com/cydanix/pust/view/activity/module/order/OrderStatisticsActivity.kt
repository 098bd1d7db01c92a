/*
 * Shows a drill-down list of work-order counts for a company or department over a date range. The
 * launching Intent carries an action, which picks one of three count requests, and a next code,
 * which picks the counter to display. onCreate builds a header with the title, the dates and a
 * total, then loadData fetches counts and fills the adapter with one Mode per department, type or
 * person. Tapping a department row opens another instance of this screen for that department
 * through start, with the title extended. The header search button gets a new date range back
 * through onActivityResult, which rewrites body's dates and calls loadData again.
 */
package com.cydanix.pust.view.activity.module.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.FastOrderStatisticsBean
import com.cydanix.pust.mode.bean.NewDateBean.OrderFinishLvDataBean
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeLvDataBean
import com.cydanix.pust.mode.bean.RequestBean.OrderFinishLvBean
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.orderCount
import com.cydanix.pust.orderCountType
import com.cydanix.pust.orderStatisticsClient
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.layout_list.*

class OrderStatisticsActivity : BaseActivity() {

    // Selects the request in loadData: 0 calls orderCount, 1 calls orderCountType, 2 calls
    // orderStatisticsClient, and any other value loads nothing.
    var action = 0
    // Selects the counter shown in the header total and in each row. Action 0 reads only 1 to 3,
    // and actions 1 and 2 read only 1, 4 and 5, so a pairing without a branch leaves the total
    // blank and the list empty.
    var next = 0
    // Request parameters shared by every load on this screen. onActivityResult overwrites its
    // dates, and a drill-down sends a copy to the child screen.
    lateinit var body : OrderFinishLvBean
    lateinit var mAdapter: Adapter
    var companyTv: TextView? = null
    var startDateTv: TextView? = null
    var endDateTv: TextView? = null
    // text1 labels the header total and text2 shows the total number from the last successful
    // response.
    var text1: TextView? = null
    var text2: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
        this.setTitle("统计")
        listRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = Adapter(null)
        listRecyclerView.adapter = mAdapter
        // Missing extras default to 0, which means orderCount with no next branch.
        action = intent.getIntExtra("action", 0)
        next = intent.getIntExtra("next", 0)
        val title = intent.getStringExtra("title")
        // The cast throws if the "body" extra is absent; start always puts it.
        body = intent.getSerializableExtra("body") as OrderFinishLvBean
        val header = inflate(R.layout.order_statistics_head_2)
        text1 = header.findViewById(R.id.text1)
        text2 = header.findViewById(R.id.text2)
        companyTv = header.findViewById(R.id.company)
        companyTv?.text = title
        startDateTv = header.findViewById(R.id.startDate)
        endDateTv = header.findViewById(R.id.endDate)
        header.findViewById<View>(R.id.search).setOnClickListener {
            // Request code 123 is the one that onActivityResult checks before reading the new
            // dates.
            this@OrderStatisticsActivity.startActivityForResult(DateSelectActivity::class.java, 123)
        }
        // Only the first 10 characters of each stored time are shown, so both times must be at
        // least that long.
        startDateTv?.text = body.timeTipStart.subSequence(0, 10)
        endDateTv?.text = body.timeTipEnd.subSequence(0, 10)
        // The header takes adapter position 0, which convert removes again through
        // headerLayoutCount.
        mAdapter.addHeaderView(header)
        // Child clicks come only from tv_name, which convert registers for rows with a department
        // id; the empty check below still guards against any other row.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.data[position] as Mode
            if (TextUtils.isEmpty(item.depId)) return@setOnItemChildClickListener
            // The next screen gets a copy of body with the chosen depId, so a later reload here
            // still queries this screen's department. The list must already hold at least one entry.
            val depIds = ArrayList(body.companyDepIdList).apply { this[0] = item.depId }
            val child = OrderFinishLvBean(body.companyId, body.timeTipEnd, body.timeTipStart, depIds).setRoleDepList(body.roleDepList)
            // Example: with the title "A" and a clicked row named "B", the next screen shows "A>B"
            // and keeps the same action and next.
            OrderStatisticsActivity.start(mContext, action, next, child, "${companyTv?.text}>${item.name}")
        }
        // For next 2 and 4, both the label and the total are also colored with chengse.
        when (next) {
            1 -> {
                text1?.text = "工单数量"
            }
            2 -> {
                text1?.text = "未派单数量"
                text1?.setTextColor(color(R.color.chengse))
                text2?.setTextColor(color(R.color.chengse))
            }
            3 -> {
                text1?.text = "完成数量"
            }
            4 -> {
                text1?.text = "公共报事"
                text1?.setTextColor(color(R.color.chengse))
                text2?.setTextColor(color(R.color.chengse))
            }
            5 -> {
                text1?.text = "个人报修"
            }
        }
        // The first load uses the dates that came in body.
        loadData()
    }

    private fun loadData() {
        // Rows are collected here and handed to the adapter in a single setNewData call, which
        // replaces the whole list. Department or type rows come first and person rows with an
        // empty depId follow; the person rows render as plain names that cannot be clicked.
        val datas = ArrayList<Mode>()
        when (action) {
            0 -> {
                orderCount(body, object : InterfaceCall<OrderFinishLvDataBean> {
                    override fun result(response: OrderFinishLvDataBean) {
                        // Only httpCode "0" updates the header and the list. Any other code, and
                        // failure(), leave the previous content on screen.
                        if (response.httpCode == "0") {
                            when (next) {
                                1 -> {
                                    text2?.text = response.data.numTotal
                                }
                                2 -> {
                                    text2?.text = response.data.numNoFinish
                                }
                                3 -> {
                                    text2?.text = response.data.numFinish
                                }
                            }
                            for (item in response.data.inTicketCountVOList) {
                                when (next) {
                                    1 -> {
                                        // Counts arrive as strings and are converted with toInt
                                        // before they go into a row.
                                        datas.add(Mode(item.name, item.numTotal.toInt(), item.id))
                                    }
                                    2 -> {
                                        datas.add(Mode(item.name, item.numNoFinish.toInt(), item.id))
                                    }
                                    3 -> {
                                        datas.add(Mode(item.name, item.numFinish.toInt(), item.id))
                                    }
                                }
                            }
                            for (item in response.data.userTicketCountVOList) {
                                when (next) {
                                    1 -> {
                                        datas.add(Mode(item.name, item.numTotal.toInt(), ""))
                                    }
                                    2 -> {
                                        datas.add(Mode(item.name, item.numNoFinish.toInt(), ""))
                                    }
                                    3 -> {
                                        datas.add(Mode(item.name, item.numFinish.toInt(), ""))
                                    }
                                }
                            }
                            mAdapter.setNewData(datas)
                        }
                    }

                    override fun failure() {

                    }
                })
            }
            1 -> {
                // Same flow as action 0, but the header and rows read numTotal, type1 or type0 for
                // next 1, 4 or 5.
                orderCountType(body,  object : InterfaceCall<OrderTypeLvDataBean> {
                    override fun result(response: OrderTypeLvDataBean) {
                        if (response.httpCode == "0") {
                            when (next) {
                                1 -> {
                                    text2?.text = response.data.numTotal
                                }
                                4 -> {
                                    text2?.text = response.data.type1
                                }
                                5 -> {
                                    text2?.text = response.data.type0
                                }
                            }
                            for (item in response.data.inTicketTypeCountVOList) {
                                when (next) {
                                    1 -> {
                                        datas.add(Mode(item.name, item.numTotal.toInt(), item.id))
                                    }
                                    4 -> {
                                        datas.add(Mode(item.name, item.type1.toInt(), item.id))
                                    }
                                    5 -> {
                                        datas.add(Mode(item.name, item.type0.toInt(), item.id))
                                    }
                                }
                            }
                            for (item in response.data.userTicketTypeCountVOList) {
                                when (next) {
                                    1 -> {
                                        datas.add(Mode(item.name, item.numTotal.toInt(), ""))
                                    }
                                    4 -> {
                                        datas.add(Mode(item.name, item.type1.toInt(), ""))
                                    }
                                    5 -> {
                                        datas.add(Mode(item.name, item.type0.toInt(), ""))
                                    }
                                }
                            }
                            mAdapter.setNewData(datas)
                        }
                    }
                    override fun failure() {

                    }
                })
            }
            2 -> {
                // The first entry of companyDepIdList is the department being viewed, so the list
                // must not be empty.
                val depId: String = body.companyDepIdList[0]
                // This client takes plain dates, so only the first 10 characters of each time are
                // sent.
                val start = body.timeTipStart.substring(0, 10)
                val end = body.timeTipEnd.substring(0, 10)
                val companyId = body.companyId
                orderStatisticsClient(start, end, depId, companyId, object : InterfaceCall<FastOrderStatisticsBean> {
                    override fun result(response: FastOrderStatisticsBean) {
                        if (response.httpCode == "0") {
                            // Without a selected department the items are listed; otherwise reporters and sub-departments
                            if (TextUtils.isEmpty(depId) || depId == "0") {
                                when (next) {
                                    1 -> {
                                        text2?.text = response.data.totalTicketCount
                                    }
                                    4 -> {
                                        text2?.text = response.data.publicTicketCount
                                    }
                                    5 -> {
                                        text2?.text = response.data.personalTicketCount
                                    }
                                }
                                for (item in response.data.itemCountList) {
                                    when (next) {
                                        1 -> {
                                            datas.add(Mode(item.name, item.totalTicketCount.toInt(), item.depId))
                                        }
                                        4 -> {
                                            datas.add(Mode(item.name, item.publicTicketCount.toInt(), item.depId))
                                        }
                                        5 -> {
                                            datas.add(Mode(item.name, item.personalTicketCount.toInt(), item.depId))
                                        }
                                    }
                                }
                            } else {
                                when (next) {
                                    1 -> {
                                        text2?.text = response.data.totalTicketCount
                                    }
                                    4 -> {
                                        text2?.text = response.data.publicFastTicketCount
                                    }
                                    5 -> {
                                        text2?.text = response.data.personalFastTicketCount
                                    }
                                }
                                // Reporters are added with an empty depId and sub-departments
                                // after them with their id. Because of that order, convert shows
                                // the divider above the first sub-department whenever at least one
                                // reporter row comes before it.
                                for (item in response.data.countByReporterAndTypeList) {
                                    when (next) {
                                        1 -> {
                                            datas.add(Mode(item.reporterName, item.totalTicketCount.toInt(), ""))
                                        }
                                        4 -> {
                                            datas.add(Mode(item.reporterName, item.publicTicketCount.toInt(), ""))
                                        }
                                        5 -> {
                                            datas.add(Mode(item.reporterName, item.personalTicketCount.toInt(), ""))
                                        }
                                    }
                                }
                                for (item in response.data.subDepFastTicketCountList) {
                                    when (next) {
                                        1 -> {
                                            datas.add(Mode(item.depName, item.totalTicketCount.toInt(), item.id))
                                        }
                                        4 -> {
                                            datas.add(Mode(item.depName, item.publicFastTicketCount.toInt(), item.id))
                                        }
                                        5 -> {
                                            datas.add(Mode(item.depName, item.personalFastTicketCount.toInt(), item.id))
                                        }
                                    }
                                }
                            }
                            mAdapter.setNewData(datas)
                        }
                    }
                    override fun failure() {
                    }
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or other result leaves the dates and the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 123) {
                // This requires data and both extras to be present; the non-null assertions below
                // throw otherwise.
                val start: String? = data!!.getStringExtra("start_time")
                val end: String? = data.getStringExtra("end_time")
                Logger.e("${start}__________$end")
                // The picked values pass through resetStartDate or resetEndDate and then
                // CommonTool. The results must keep at least 10 characters for the substrings here
                // and in loadData.
                body.timeTipStart = CommonTool.start(resetStartDate(start!!))
                body.timeTipEnd = CommonTool.end(resetEndDate(end!!))
                startDateTv?.text = body.timeTipStart.subSequence(0, 10)
                endDateTv?.text = body.timeTipEnd.subSequence(0, 10)
                // Reloads with the new range for this screen's department.
                loadData()

            }
        }
    }

    companion object {
        /**
         * The extra keys must match the ones onCreate reads. The bean travels as a Serializable
         * extra, so the new screen works on its own copy.
         */
        fun start(context: Context, action: Int, next: Int, bean: OrderFinishLvBean, title: String) {
            val intent = Intent(context, OrderStatisticsActivity::class.java)
            intent.putExtra("action", action)
            intent.putExtra("body", bean)
            intent.putExtra("next", next)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    // One list row, holding the shown name, the displayed count and a department id. An empty
    // depId marks a row that cannot be drilled into.
    data class Mode (
        val name: String,
        val count: Int,
        val depId: String
    )

    // Binds Mode rows to item_tongji_layout_1. Rows with a depId get base_color and a click on
    // tv_name, and the others get color_333 and no click.
    inner class Adapter(data: MutableList<Mode>?) : BaseQuickAdapter<Mode, BaseViewHolder>(R.layout.item_tongji_layout_1, data) {
        override fun convert(helper: BaseViewHolder, item: Mode?) {
            // Divider between the last row without a department and the first row with one
            if (helper.adapterPosition - headerLayoutCount - 1 >= 0) {
                if (!TextUtils.isEmpty(item?.depId) && TextUtils.isEmpty(this@Adapter.data[helper.adapterPosition - headerLayoutCount - 1].depId)) {
                    // In this adapter library, setGone(id, true) makes the view visible and false
                    // sets it to GONE.
                    helper.setGone(R.id.line1, true)
                } else {
                    helper.setGone(R.id.line1, false)
                }
            } else {
                helper.setGone(R.id.line1, false)
            }
            helper.setText(R.id.tv_name, item?.name)
            // count is an Int, so it is turned into text before it is set.
            helper.setText(R.id.tv_num, item?.count.toString())
            if (TextUtils.isEmpty(item?.depId)) {
                helper.setTextColor(R.id.tv_name, mContext.getColor(R.color.color_333))
            } else {
                helper.setTextColor(R.id.tv_name, mContext.getColor(R.color.base_color))
                // Registering tv_name here is what lets the item-child listener set in onCreate
                // receive the tap.
                helper.addOnClickListener(R.id.tv_name)
            }
        }
    }

}
