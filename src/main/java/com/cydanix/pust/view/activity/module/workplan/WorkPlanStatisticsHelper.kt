/*
 * Builds the work-plan statistics screen: a RecyclerView of sub-entries under a header that shows
 * overall completion and counts by status. Each initView overload does the same setup, one for a
 * fragment and one for an activity. Each stores the data bean, attaches the adapter and header,
 * and wires two clicks. The header click opens a date picker, and a row click drills into a nested
 * statistics screen. It then shows a tip card if any person row is present and fills the header
 * via setData, which reads the stored bean, so initView must run first.
 */
package com.cydanix.pust.view.activity.module.workplan

import android.content.Context
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.PlanStatisticsBean
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.widget.RxArcProgress

import org.jetbrains.anko.startActivity

class WorkPlanStatisticsHelper {
    /**
     * Assigned at the start of each initView and read by setData, so setData always sees the bean
     * passed to the most recent initView call.
     */
    private lateinit var mData: PlanStatisticsBean.DataBean
    /**
     * Public so callers can update the shown dates later; reading this or endDate before initView
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var startDate: TextView
    lateinit var endDate: TextView
    /**
     * Fragment variant: views come from the passed root view, and the picker and drill-down are
     * launched through the fragment.
     */
    fun initView(
        view: View,
        data: PlanStatisticsBean.DataBean,
        baseFragment: BaseFragment,
        context: Context,
        start: String,
        end: String,
        companyText: String,
    ) {
        mData = data
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val headerView = baseFragment.inflate(R.layout.work_plan_statistics_head)
        val headerLayout = headerView.findViewById<LinearLayout>(R.id.head)
        headerLayout.setOnClickListener {
            // Request code 101 means the picker's result returns to this fragment's
            // onActivityResult, not to the helper.
            baseFragment.startActivityForResult(DateSelectActivity::class.java, 101)
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = WorkPlanStatisticsAdapter(mData.subList)
        recyclerView.adapter = adapter
        adapter.addHeaderView(headerView)
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position] as PlanStatisticsBean.DataBean.SubListBean
            // Only item and dep rows drill down; any other type, such as user rows, ignores the
            // click.
            if (data.type == "item" || data.type == "dep") {
                baseFragment.requireActivity().startActivity<WorkPlanStatisticsActivity>(
                    "item_type" to data.type,
                    "item_id" to data.id,
                    "start" to start,
                    "end" to end,
                    "text" to "$companyText>${data.name}"
                )
            }

        }
        val progressImageView = headerView.findViewById<RxArcProgress>(R.id.progressImageView)
        val companyTextView = headerView.findViewById<TextView>(R.id.companyTextView)
        startDate = headerView.findViewById<TextView>(R.id.startDateTv)
        endDate = headerView.findViewById<TextView>(R.id.endDateTv)
        //判断集合中有没有个人，如果有，显示提示卡片
        for (data in mData.subList) {
            // Stops at the first user row because one match is enough to reveal the card; with no
            // user rows the card's visibility is left as the layout defines it.
            if (data.type == "user") {
                val cardTip = headerView.findViewById<CardView>(R.id.card_tip)
                cardTip.visibility = View.VISIBLE
                break
            }
        }
        setData(
            progressImageView,
            companyTextView,
            companyText,
            startDate,
            start,
            endDate,
            end,
            headerView
        )

    }

    /**
     * Activity variant of the same setup: the RecyclerView is found in the activity, and both
     * launches go through it.
     */
    fun initView(
        data: PlanStatisticsBean.DataBean,
        baseActivity: BaseActivity,
        start: String,
        end: String,
        companyText: String,
    ) {
        mData = data
        val recyclerView = baseActivity.findViewById<RecyclerView>(R.id.recyclerView)
        val headerView = baseActivity.inflate(R.layout.work_plan_statistics_head)
        val headerLayout = headerView.findViewById<LinearLayout>(R.id.head)
        headerLayout.setOnClickListener {
            //选择时间
            baseActivity.startActivityForResult(DateSelectActivity::class.java, 101)
        }
        recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        val adapter = WorkPlanStatisticsAdapter(mData.subList)
        recyclerView.adapter = adapter
        adapter.addHeaderView(headerView)
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position] as PlanStatisticsBean.DataBean.SubListBean
            if (data.type == "item" || data.type == "dep") {
                baseActivity.startActivity<WorkPlanStatisticsActivity>(
                    "item_type" to data.type,
                    "item_id" to data.id,
                    "start" to start,
                    "end" to end,
                    "text" to "$companyText>${data.name}"
                )
            }
        }
        val progressImageView = headerView.findViewById<RxArcProgress>(R.id.progressImageView)
        val companyTextView = headerView.findViewById<TextView>(R.id.companyTextView)
        startDate = headerView.findViewById<TextView>(R.id.startDateTv)
        endDate = headerView.findViewById<TextView>(R.id.endDateTv)
        //判断集合中有没有个人，如果有，显示提示卡片
        for (data in mData.subList) {
            if (data.type == "user") {
                val cardTip = headerView.findViewById<CardView>(R.id.card_tip)
                cardTip.visibility = View.VISIBLE
                break
            }
        }
        setData(
            progressImageView,
            companyTextView,
            companyText,
            startDate,
            start,
            endDate,
            end,
            headerView
        )
    }


    /**
     * 设置头部数据(RxArcProgress)
     *
     */
    private fun setData(
        mRxArcProgress: RxArcProgress,
        companyTextView: TextView,
        company: String,
        start: TextView,
        startTime: String,
        end: TextView,
        endTime: String,
        headerView: View,
    ) {
        //设置圆形进度
        val percentage = mData.percentage
        // Strips the percent sign and parses the rest, e.g. "62.5%" gives 62.5 and progress 0.625;
        // text that is not numeric after stripping throws NumberFormatException.
        val isNUm = percentage.replace("%", "").toDouble()
        // With max at 1.0 the arc takes a fraction, hence the division by 100 on the next line.
        mRxArcProgress.max = 1.0
        mRxArcProgress.progress = isNUm / 100
        //设置部门文本
        companyTextView.text = company
        //设置开始结束时间
        start.text = startTime
        end.text = endTime
        //设置百分比
        headerView.findViewById<TextView>(R.id.percentageTv).text = mData.percentage
        //全部
        headerView.findViewById<TextView>(R.id.quanBuTv).text = mData.total
        //已完成
        headerView.findViewById<TextView>(R.id.yiWanChengTv).text = mData.completed
        //未开始
        headerView.findViewById<TextView>(R.id.weiKaiShiTv).text = mData.notStarted
        //未分配
        headerView.findViewById<TextView>(R.id.weiFenPeiTv).text = mData.unassigned
        //进行中
        headerView.findViewById<TextView>(R.id.jinxingzhongTv).text =
            mData.inProgress
        //已逾期
        headerView.findViewById<TextView>(R.id.yuqiTv).text = mData.overdue
    }
}
