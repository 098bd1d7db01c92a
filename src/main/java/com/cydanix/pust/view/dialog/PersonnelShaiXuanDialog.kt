/*
 * Shows a two-row tag picker that drops down with a partial shadow and reports one selected index
 * per row to the caller. The first row holds two fixed tags. The second row holds one empty tag
 * and its container is hidden, but its adapter and selection are still wired up and read. Both
 * rows start from the given p1 and p2. Each tap replaces that row's selection with the tapped
 * index, and reset puts both rows back to index 0. Confirm turns each row's selected set into one
 * index and passes both to TagClickCallback, then dismisses. Back dismisses without calling it.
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
 * p1 and p2 are the starting selected indices for the first and second rows. The context is forced
 * non-null, so passing null throws before the popup is built.
 */
class PersonnelShaiXuanDialog(context: Context?,val p1:Int,val p2:Int,private val clickCallback: TagClickCallback) :
    PartShadowPopupView(context!!) {

    override fun getImplLayoutId():Int {
        return R.layout.dialog_status_shaixuan
    }

    interface TagClickCallback {
        /**
         * Called only from the confirm button. Each argument is a selected index, or -1 when that
         * row has nothing selected.
         */
        fun onSelect(position: Int, breakfastIndex: Int)
    }

    override fun onCreate() {
        super.onCreate()

        val flowLayout1 = findViewById<TagFlowLayout>(R.id.flowlayout_1)
        val flowLayout2 = findViewById<TagFlowLayout>(R.id.flowlayout2)
        val flowLayout2Ll = findViewById<View>(R.id.flowlayout2Ll)
        val textView = findViewById<TextView>(R.id.textView)

        textView.text="类型"
        val datas1= listOf("年龄统计","性别统计")
        val datas2= listOf("")
        // Only the container is hidden. adapter2 is still set below, and flowLayout2's selection
        // is still sent at confirm.
        flowLayout2Ll.visibility = View.GONE
        val adapter1 = object : TagAdapter<String>(datas1) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                // attachToRoot is false, so the parent only supplies layout params and the tag
                // layout adds the view itself.
                val view = LayoutInflater.from(context).inflate(R.layout.shaixuan_item, flowLayout1, false) as TextView
                view.text = t
                return view
            }
        }

        val adapter2 = object : TagAdapter<String>(datas2) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val view = LayoutInflater.from(context).inflate(R.layout.shaixuan_item, flowLayout1, false) as TextView
                view.text = t
                return view
            }
        }

        // Preselection happens before the adapters are attached, so each row opens with its
        // starting tag marked.
        adapter1.setSelectedList(p1)
        adapter2.setSelectedList(p2)

        // 设置TagFlowLayout的适配器
        flowLayout1.setAdapter(adapter1)
        flowLayout2.setAdapter(adapter2)

        // 设置TagFlowLayout的点击事件监听器
        flowLayout1.setOnTagClickListener { view, position, parent ->
            adapter1.setSelectedList(position)
            true
        }

        flowLayout2.setOnTagClickListener { view, position, parent ->
            adapter2.setSelectedList(position)
            true
        }
        findViewById<View>(R.id.backIv).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.resetTv).setOnClickListener {
            // Reset selects the first tag of each row rather than clearing them, so confirm after
            // reset yields 0 and 0.
            adapter1.setSelectedList(0)
            adapter2.setSelectedList(0)
        }
        findViewById<View>(R.id.confirmTv).setOnClickListener {
            val selectedList1 = flowLayout1.selectedList
            val selectedList2 = flowLayout2.selectedList
            // For example, choosing the second tag in row one with row two untouched at p2 = 0
            // gives onSelect(1, 0).
            clickCallback.onSelect(getPosition(selectedList1),getPosition(selectedList2))
            dismiss()
        }
    }

    /**
     * An empty set maps to -1. With more than one element, the result follows the set's iteration
     * order.
     */
    fun getPosition(set: Set<Int>): Int {
        // 返回集合中的第一个位置
        return set.firstOrNull() ?: -1
    }
}
