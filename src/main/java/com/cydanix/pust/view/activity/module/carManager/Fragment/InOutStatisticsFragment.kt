/*
 * Shows a paged list of vehicle entry and exit records, filtered by a start and end date and by
 * either a gate or a vehicle type. The constructor values are copied into the arguments bundle and
 * read back in onCreate. onActivityCreated wires up the date pickers, pull-to-refresh, load-more
 * and item clicks, then triggers the first load. refresh resets the page to 1 and calls loadData,
 * which sends a CarListBody through vehicleList. Page 1 replaces the adapter's data and later
 * pages are appended, while the page counter is stepped back when a load fails.
 */
package com.cydanix.pust.view.activity.module.carManager.Fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.getItemId
import com.cydanix.pust.vehicleList
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.adapter.CarRecordAdapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.CarListBody
import com.cydanix.pust.mode.net.response.CarRecordResponse
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.mode.tool.timerPicker
import com.cydanix.pust.view.activity.module.carManager.AddCarRegisterPageActivity
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.inout_statistics_fragment.*

class InOutStatisticsFragment(var action: String, var text: String, var start: String, var end: String, private var inout: Int,var id_2:String,var itemId: String) : BaseFragment(),
    BaseQuickAdapter.RequestLoadMoreListener {
    init {
        // The values go into the arguments bundle so that a fragment rebuilt through the no-arg
        // constructor can get them back in onCreate.
        arguments = Bundle().apply { putString("action", action); putString("text", text); putString("start", start); putString("end", end); putInt("inout", inout); putString("id_2", id_2); putString("itemId", itemId) }
    }

    // The system recreates the fragment through this constructor and hands the arguments back.
    constructor() : this("", "", "", "", 0, "", "")

    lateinit var inoutStatisticsAdapter: CarRecordAdapter
    // Total page count from the last successful response. It stays 0 until then, so a load-more
    // request before any data arrives ends loading.
    var pages: Int = 0
    // Current page number, starting at 1. loadData reads it to choose between replacing and
    // appending.
    var num: Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each default is the field's current value, so a missing key leaves the constructor's
        // value in place.
        arguments?.let { action = it.getString("action", action); text = it.getString("text", text); start = it.getString("start", start); end = it.getString("end", end); inout = it.getInt("inout", inout); id_2 = it.getString("id_2", id_2); itemId = it.getString("itemId", itemId) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.inout_statistics_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Logger.e("${action}__${text}__${start}__${end}__${id_2}")
        listRecyclerView.layoutManager = LinearLayoutManager(context)
        inoutStatisticsAdapter = CarRecordAdapter(null)
        textTv.text = text
        dateTv.text = startDate()
        endTv.text = endDate()
        dateTv.setOnClickListener {
            // 开始时间
            timerPicker(context, 1, object : TimerPickerCallBack {
                override fun onTimeSelect(date: String) {
                    // The picked date becomes the new start only when compare_RiQi(date, end)
                    // returns true. Otherwise start is unchanged and no reload happens.
                    val b = PickUtil.compare_RiQi(date, end)
                    if (b) {
                        start = date
                        dateTv.text = startDate()
                        refresh()
                    } else {
                        toast("结束时间必须大于开始时间")
                    }
                }
            })
        }
        endTv.setOnClickListener {
            // 结束时间
            timerPicker(context, 1, object : TimerPickerCallBack {
                override fun onTimeSelect(date: String) {
                    // This mirrors the start picker with the arguments in (start, date) order, so
                    // end changes only when the check passes.
                    val b = PickUtil.compare_RiQi(start, date)
                    if (b) {
                        end = date
                        endTv.text = endDate()
                        refresh()
                    } else {
                        toast("结束时间必须大于开始时间")
                    }
                }
            })
        }

        // Load-more fires when 15 items remain before the end of the list.
        inoutStatisticsAdapter.setPreLoadNumber(15)
        inoutStatisticsAdapter.setEmptyView(inflate(R.layout.outlet_empty))
        inoutStatisticsAdapter.setOnLoadMoreListener(this, listRecyclerView)
        listRecyclerView.adapter = inoutStatisticsAdapter


        listSmartRefreshLayout.setEnableRefresh(true)
        listSmartRefreshLayout.setOnRefreshListener {
            refresh()
        }
        inoutStatisticsAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                val item = inoutStatisticsAdapter.data[position] as CarRecordResponse.DataBean
                val intent = Intent(activity, AddCarRegisterPageActivity::class.java)
                intent.putExtra("id", item.id)
                intent.putExtra("tag", "out")
                intent.putExtra("isHide", true)
                if (!TextUtils.isEmpty(itemId))
                intent.putExtra("itemId",itemId)
                startActivity(intent)
            }

        // Initial load of page 1.
        refresh()
    }

    fun refresh() {
        // Resetting num to 1 makes the next response replace the list instead of appending to it.
        num = 1
        loadData()
    }

    fun endDate(): Spanned {
        return Html.fromHtml("结束时间：<font color='#489aff'>" + end + "</font>")
    }

    fun startDate(): Spanned {
        return Html.fromHtml("开始时间：<font color='#489aff'>" + start + "</font>")
    }

    private fun loadData() {
        val body = CarListBody()
        body.num = num
        body.vehicleStatus = inout.toString()
        // When action is "1", id_2 is a gate id: the out gate when inout is 1, otherwise the entry
        // gate. For any other action, id_2 is a vehicle type id.
        if (action == "1") {
            if(inout==1){
                body.vehicleOutGateId = id_2
            }else {
                body.vehicleIntoGateId = id_2
            }
        } else {
            body.vehicleTypeId = id_2
        }
        body.start = start
        body.end = end
        // An empty itemId is filled from getItemId and kept in the field, so later pages reuse the
        // same value.
        if (TextUtils.isEmpty(itemId))itemId= getItemId()
        vehicleList(body, object : InterfaceCall<CarRecordResponse> {
            override fun result(response: CarRecordResponse) {
                // Both loading indicators are stopped before the code is checked, so they also end
                // on an error response.
                inoutStatisticsAdapter.loadMoreComplete()
                listSmartRefreshLayout.finishRefresh()
                if (response.httpCode == "0") {
                    if (response.data != null) {
                        pages = response.pages.toInt()
                        // Example: after refresh, num is 1 and setNewData replaces the list; after
                        // one load-more, num is 2 and addData appends.
                        if (num == 1) {
                            inoutStatisticsAdapter.setNewData(response.data)
                        } else {
                            inoutStatisticsAdapter.addData(response.data)
                        }
                    }
                } else if (num > 1) {
                    // On an error code for a later page, num is rolled back so the next load-more
                    // asks for the same page again. On page 1 it stays at 1.
                    num--
                }
            }

            override fun failure() {
                // Same rollback as for an error code. loadMoreFail then lets the user retry.
                if (num > 1) num--
                inoutStatisticsAdapter.loadMoreFail()
                listSmartRefreshLayout.finishRefresh()
            }
        }, "appStaList",itemId)
    }

    override fun onLoadMoreRequested() {
        // Example: with pages 3 and num 2, num becomes 3 and loads. At num 3 the condition fails
        // and loadMoreEnd stops further requests.
        if (pages > num) {
            num++
            loadData()
        } else {
            inoutStatisticsAdapter.loadMoreEnd()
        }
    }
}
