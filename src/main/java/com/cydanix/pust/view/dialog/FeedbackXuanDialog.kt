/*
 * Shows a drop-down filter panel with two single-choice rows of tags and reports the chosen index
 * of each row. onCreate builds one TagAdapter per row, marks the starting tags and wires the
 * buttons. Tag clicks only change the adapters' selection. Nothing is reported until confirm reads
 * each layout's selected set, reduces it to one index with getPosition, calls the callback and
 * dismisses. Reset returns both rows to their first tag, and cancel dismisses without reporting.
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
 * p1 and p2 are zero-based indices into the two label lists below. context must be non-null,
 * because the !! throws otherwise.
 */
class FeedbackXuanDialog(
    context: Context?,
    val p1: Int,
    val p2: Int,
    private val clickCallback: TagClickCallback,

    ) : PartShadowPopupView(context!!) {
    override fun getImplLayoutId() = R.layout.dialog_notice_shaixuan


    override fun onCreate() {
        super.onCreate()

        val flowlayout1 = findViewById<TagFlowLayout>(R.id.flowlayout_1)
        val flowlayout2 = findViewById<TagFlowLayout>(R.id.flowlayout2)

        var mRadioList1 = listOf("全部", "功能问题", "产品建议", "安全问题", "其他问题")
        var mRadioList2 = listOf("全部", "未回复", "已回复")

        val tagAdapter1 = object : TagAdapter<String>(mRadioList1) {
            override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                val tv = LayoutInflater.from(context).inflate(
                    R.layout.shaixuan_item,
                    flowlayout1, false
                ) as TextView
                tv.text = s
                return tv
            }
        }
        val tagAdapter2 = object : TagAdapter<String>(mRadioList2) {
            override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                val tv = LayoutInflater.from(context).inflate(
                    R.layout.shaixuan_item,
                    flowlayout1, false
                ) as TextView
                tv.text = s

                return tv
            }
        }


        // The starting selections are set before the adapters are attached, so each row opens with
        // the passed-in tag marked.
        tagAdapter1.setSelectedList(p1)
        tagAdapter2.setSelectedList(p2)
        flowlayout1.adapter = tagAdapter1
        flowlayout2.adapter = tagAdapter2




        // Each click replaces the row's selection with only the clicked position, which keeps one
        // choice per row.
        flowlayout1.setOnTagClickListener { view, position, parent ->
            tagAdapter1.setSelectedList(position)

            true
        }

        flowlayout2.setOnTagClickListener(TagFlowLayout.OnTagClickListener { view, position, parent ->
            tagAdapter2.setSelectedList(position)

            true
        })

        findViewById<View>(R.id.cancelIv).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.resetTv).setOnClickListener {
            tagAdapter1.setSelectedList(0)
            tagAdapter2.setSelectedList(0)
        }

        findViewById<View>(R.id.okTv).setOnClickListener {
            val set1 = flowlayout1.selectedList
            val set2 = flowlayout2.selectedList
            // A row with nothing selected is reported as -1. For example, a first row holding {2}
            // and an empty second row call onSelect(2, -1).
            clickCallback.onSelect(getPosition(set1), getPosition(set2))
            dismiss()
        }


    }

    // First selected index, or -1 when nothing is selected
    fun getPosition(set: Set<Int>): Int {
        var position = -1
        for (it in set) {
            position = it
            break
        }

        return position
    }

    interface TagClickCallback {
        fun onSelect(firstPosition: Int, secondPosition: Int)
    }
}
