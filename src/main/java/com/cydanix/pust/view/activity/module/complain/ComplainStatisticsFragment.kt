/*
 * Shows complaint totals for a date range, either across the company or for a single item. The
 * range starts on the first day of the current month and ends today. Each picker selection is
 * validated against the other end of the range before loadData reloads. loadData reads the range
 * from the two TextViews, posts it with companyId and itemId, and fills the total and the per-item
 * rows through StatisticsAdapter.
 */
package com.cydanix.pust.view.activity.module.complain

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.itemId
import com.cydanix.pust.itemName
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.response.CompanyComplaintCount
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.mode.tool.timerPicker
import retrofit2.Call

class ComplainStatisticsFragment : BaseFragment() {
    val yyyymmdd = PickUtil.YYYYMMDD()
    /**
     * The start value is PickUtil.YYYYMM() with "-01" appended. Both it and end are written into
     * the time views below.
     */
    var start = PickUtil.YYYYMM() + "-01"
    var end = yyyymmdd

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.complain_statistics_fragment, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // An empty itemId means company-wide mode: the default company name comes from SpTool, and
        // the per-item list is shown. Otherwise the header shows itemName and the list is hidden.
        if (TextUtils.isEmpty(itemId)) {
            view?.findViewById<TextView>(R.id.tv_dep_cartj)?.text = SpTool.getString("default_company_name")
            view?.findViewById<LinearLayout>(R.id.listLl)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.tv_dep_cartj)?.text = itemName
            view?.findViewById<LinearLayout>(R.id.listLl)?.visibility = View.GONE
        }

        view?.findViewById<TextView>(R.id.startTimeTv)?.text = start
        view?.findViewById<TextView>(R.id.endTimeTv)?.text = end

        view?.findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager = LinearLayoutManager(context)
        statisticsAdapter = StatisticsAdapter(null)
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = statisticsAdapter

        view?.findViewById<TextView>(R.id.startTimeTv)?.setOnClickListener {
            // The end date is read when the click happens, so the picker compares against the
            // value shown at that moment.
            val endTime = view?.findViewById<TextView>(R.id.endTimeTv)?.text.toString()
            timerPicker(context, 1, object : TimerPickerCallBack {
                override fun onTimeSelect(date: String) {
                    val compareDate = PickUtil.compareDate(date, endTime)
                    // A date equal to the end date is always accepted. Any other date is rejected
                    // when PickUtil.compareDate(date, endTime) returns false.
                    if (!compareDate && date != endTime) {
                        toast("开始时间不能大于结束时间")
                    } else {
                        // The !! throws if resetStartDate returns null.
                        start = resetStartDate(date)!!
                        view?.findViewById<TextView>(R.id.startTimeTv)?.text = date
                        loadData()
                    }
                }
            })
        }
        view?.findViewById<TextView>(R.id.endTimeTv)?.setOnClickListener {
            val startTime = view?.findViewById<TextView>(R.id.startTimeTv)?.text.toString()
            timerPicker(context, 1, object : TimerPickerCallBack {
                override fun onTimeSelect(date: String) {
                    val compareDate = PickUtil.compareDate(date, startTime)
                    // The mirror check: a date equal to the start date is accepted, and any other
                    // date is rejected when compareDate(date, startTime) returns true.
                    if (compareDate && date != startTime) {
                        toast("结束时间不能小于开始时间")
                    } else {
                        end = resetEndDate(date)
                        view?.findViewById<TextView>(R.id.endTimeTv)?.text = date
                        loadData()
                    }
                }
            })
        }
        // Runs the first query with the default month-to-date range.
        loadData()
    }

    internal fun loadData() {
        val map = CommonTool.getParam()
        map["companyId"] = companyId
        // itemId is sent only when set, so a company-wide query carries just companyId.
        if (!TextUtils.isEmpty(itemId)) {
            map["itemId"] = itemId
        }
        // The day bounds make the range inclusive. For example, a start text of D becomes "D
        // 00:00:00" and an end text of E becomes "E 23:59:59", so the whole last day is counted.
        map["startTime"] = view?.findViewById<TextView>(R.id.startTimeTv)?.text.toString() + " 00:00:00"
        map["endTime"] = view?.findViewById<TextView>(R.id.endTimeTv)?.text.toString() + " 23:59:59"
        RetrofitClient.client().companyComplaintCount(RetrofitClient.createBody(map)).enqueue(object : BaseRetrofitCallback<CompanyComplaintCount>() {
            override fun onSuccess(call: Call<CompanyComplaintCount>?, response: CompanyComplaintCount?) {
                // A null response or a non-"0" code is ignored silently, leaving the previous
                // figures on screen.
                if (response?.httpCode == "0") {
                    val data = response.data
                    if (data != null) {
                        // The view may already be gone when the response arrives
                        view?.findViewById<TextView>(R.id.sumTv)?.text = data.count
                        // A null list keeps the rows already shown instead of clearing them.
                        if (data.complaintAmountVOList != null) {
                            statisticsAdapter?.setNewData(data.complaintAmountVOList)
                        }
                    }
                }
            }
        })
    }

    /**
     * Assigned in onActivityCreated. The safe call in loadData's callback depends on this being
     * set first.
     */
    private var statisticsAdapter: StatisticsAdapter? = null

    /**
     * Each row shows an item's name in text1 and its complaint amount in text2.
     */
    class StatisticsAdapter(data: List<CompanyComplaintCount.DataBean.ComplaintAmountVOListBean>?) : BaseQuickAdapter<CompanyComplaintCount.DataBean.ComplaintAmountVOListBean, BaseViewHolder>(R.layout.complain_statistics_item, data) {
        override fun convert(helper: BaseViewHolder?, item: CompanyComplaintCount.DataBean.ComplaintAmountVOListBean?) {
            helper?.setText(R.id.text1, item?.itemName)
            helper?.setText(R.id.text2, item?.amount)
        }
    }
}
