/*
 * Partial-shadow filter popup with two rows of single-choice tags whose chosen indices go back to
 * the caller through TagClickCallback. onCreate fills both TagFlowLayouts, preselects p1 and p2,
 * and lets the reset and finish buttons work on the shared adapters. When isMore is true the first
 * row shows a read-state list and the second row is hidden.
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
 * 公告
 */
class NoticeXuanDialog(
    context: Context?,
    val p1: Int,
    val p2: Int,
    private val clickCallback: TagClickCallback,
    var isMore: Boolean
) :
    PartShadowPopupView(context!!) {

    override fun onCreate() {
        super.onCreate()
        val flowLayout = (findViewById<View>(R.id.flowlayout_1) as TagFlowLayout)
        val flowLayout2 = (findViewById<View>(R.id.flowlayout2) as TagFlowLayout)
        var mVals =
            listOf("全部", "内部公告", "外部公告")
        if (isMore) {
            findViewById<View>(R.id.textView).visibility = View.GONE
            mVals =
                listOf("全部", "已读", "未读")
        }
        var mVals2 =
            listOf("全部", "已发布", "未发布")
        // In isMore mode the second row is hidden, but adapter2 is still built, so the reset and
        // finish handlers need no special case.
        if (isMore) {
            findViewById<View>(R.id.flowlayout2Ll).visibility = View.GONE
            mVals2 = listOf("")
        }
        val adapter = object : TagAdapter<String>(mVals) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {

                val tv = LayoutInflater.from(context)
                    .inflate(R.layout.shaixuan_item, flowLayout, false) as TextView
                tv.text = s
                return tv
            }
        }
        val adapter2 = object : TagAdapter<String>(mVals2) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {

                val tv = LayoutInflater.from(context)
                    .inflate(R.layout.shaixuan_item, flowLayout, false) as TextView
                tv.text = s
                return tv
            }
        }
        // p1 and p2 are indices into mVals and mVals2 and mark the initially checked tag in each
        // row.
        adapter.setSelectedList(p1)
        adapter2.setSelectedList(p2)
        flowLayout.adapter = adapter
        flowLayout2.adapter = adapter2
        flowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // Replacing the selected list with just the tapped index keeps each row
                // single-choice.
                adapter.setSelectedList(position)

                return true
            }
        })

        flowLayout2.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                adapter2.setSelectedList(position)

                return true
            }
        })

        findViewById<View>(R.id.leftIV).setOnClickListener { dismiss() }
        findViewById<View>(R.id.resetTv).setOnClickListener {
            // Reset goes back to the first tag of each row without notifying the caller.
            adapter.setSelectedList(0)
            adapter2.setSelectedList(0)
        }
        findViewById<View>(R.id.finishTv).setOnClickListener {
            val position1 = flowLayout.selectedList
            val position2 = flowLayout2.selectedList
            // Example: if tag 2 is picked in the first row and tag 0 in the second, the call is
            // onSelect(2, 0); a row with nothing picked passes -1.
            clickCallback.onSelect(getPosition(position1), getPosition(position2))
            dismiss()
        }
    }

    /** Returns the first selected index, or -1 when nothing is selected. */
    fun getPosition(set: Set<Int>): Int {
        // The loop returns the set's first element in iteration order, so it relies on each row
        // holding at most one selection.
        var index: Int = -1
        for (selected in set) {
            index = selected
            break
        }
        return index
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_notice_shaixuan
    }

    interface TagClickCallback {
        /**
         * category and status are the tag indices of the first and second row, or -1 when that row
         * has nothing selected.
         */
        fun onSelect(category: Int, status: Int)
    }
}
