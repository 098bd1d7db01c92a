/*
 * A partial-shadow popup that shows filter options as tags in two rows. The labels depend on
 * isPaiban first, then isTongji, then src. The starting picks come from p1 and p2, and tapping a
 * tag replaces that row's pick with the tapped index. Reset selects index 0 in both rows. Confirm
 * sends the first selected index of each row, or -1 if none, through TagClickCallback and then
 * dismisses.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cydanix.pust.R
import com.lxj.xpopup.impl.PartShadowPopupView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * A null context throws at context!!. src only matters in the default mode, where it decides which
 * status labels the second row shows.
 */
class StatusShaiXuanDialog @JvmOverloads constructor(
    context: Context?,
    val p1: Int,
    val p2: Int,
    private val clickCallback: TagClickCallback,
    val src: Int = 0,
    val isTongji: Boolean = false,
    val isPaiban: Boolean = false
) : PartShadowPopupView(context!!) {
    override fun getImplLayoutId() = R.layout.dialog_status_shaixuan

    override fun onCreate() {
        super.onCreate()
        val flowLayout1 = findViewById<TagFlowLayout>(R.id.flowlayout_1)
        val flowLayout2 = findViewById<TagFlowLayout>(R.id.flowlayout2)
        val flowLayout2ll = findViewById<View>(R.id.flowlayout2Ll)
        val textView = findViewById<TextView>(R.id.textView)

        // isPaiban is checked before isTongji, so with both true the first row gets the schedule
        // labels and textView stays visible.
        val array1 = if (isPaiban) {
            listOf("全部", "日循环", "日单次", "月循环", "月单次")
        } else if (isTongji) {
            textView.visibility = View.GONE
            listOf("全部", "巡检数量", "完成数量", "逾期数量")
        } else {
            listOf("全部", "日常任务", "月任务", "快速巡检")
        }
        // In the schedule and statistics modes the second row is hidden but gets a single empty
        // label, so its adapter still has an item at index 0.
        val array2 = if (isPaiban) {
            flowLayout2ll.visibility = View.GONE
            listOf("")
        } else if (isTongji) {
            flowLayout2ll.visibility = View.GONE
            textView.visibility = View.GONE
            listOf("")
        } else {
            flowLayout2ll.visibility = View.VISIBLE
            when (src) {
                1 -> {
                    listOf("全部", "未领取","待巡检")
                }
                2 -> {
                    listOf("全部", "已巡检", "已巡检异常", "已逾期")
                }
                3 -> {
                    listOf("全部","未领取", "待巡检", "已巡检", "已巡检异常", "已逾期")
                }
                else -> {
                    // For any src other than 1, 2 or 3, the second row stays visible but holds
                    // only one empty tag.
                    listOf("")
                }
            }
        }
        val flowLayoutGridAdapter1 = object : TagAdapter<String>(array1) {    //要加泛型
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.shaixuan_item, flowLayout1, false) as TextView
                view.text = s
                return view
            }
        }
        val flowLayoutGridAdapter2 = object : TagAdapter<String>(array2) {    //要加泛型
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                // Both adapters inflate with flowLayout1 as parent only for layout params, since
                // attach is false.
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.shaixuan_item, flowLayout1, false) as TextView
                view.text = s
                return view
            }
        }
        // The caller's indexes are set as the selection before the adapters are attached, so each
        // row renders with them already checked.
        flowLayoutGridAdapter1.setSelectedList(p1)
        flowLayoutGridAdapter2.setSelectedList(p2)
        flowLayout1.adapter = flowLayoutGridAdapter1
        flowLayout2.adapter = flowLayoutGridAdapter2
        // Passing only the tapped position makes each row single-choice, replacing any earlier
        // pick.
        flowLayout1.setOnTagClickListener(TagFlowLayout.OnTagClickListener { _, position, _ ->
            flowLayoutGridAdapter1.setSelectedList(position)
            return@OnTagClickListener true
        })
        flowLayout2.setOnTagClickListener(TagFlowLayout.OnTagClickListener { _, position, _ ->
            flowLayoutGridAdapter2.setSelectedList(position)
            return@OnTagClickListener true
        })
        findViewById<View>(R.id.cancelTv).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.resetTv).setOnClickListener {
            // In every non-empty list, index 0 is the "全部" (all) label.
            flowLayoutGridAdapter1.setSelectedList(0)
            flowLayoutGridAdapter2.setSelectedList(0)
        }
        // Selections are read from the layouts rather than kept in local state, so the callback
        // gets what is currently checked.
        findViewById<View>(R.id.okTv).setOnClickListener {
            val selectedList1 = flowLayout1.selectedList
            val selectedList2 = flowLayout2.selectedList
            clickCallback.onSelect(
                getPosition(selectedList1),
                getPosition(selectedList2)
            )
            dismiss()
        }
    }

    /**
     * Returns the first index the set's iterator yields, or -1 for an empty set; for example {2}
     * gives 2 and {} gives -1.
     */
    fun getPosition(set: Set<Int>): Int {  //选择点击确定获得最终选择的内容
        var str = -1
        val it = set.iterator()
        if (it.hasNext()) {
            str = it.next()
        }
        return str
    }

    interface TagClickCallback {
        fun onSelect(first: Int, second: Int)
    }
}
