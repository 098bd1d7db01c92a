/*
 * A drop-down filter panel with two tag groups: a meter type (all, water, electricity, heating,
 * gas) and a completion status (all, overdue and unfinished, unfinished). The groups open
 * preselected at positions p1 and p2. A tap replaces a group's selection, and reset puts both
 * groups back to position 0. Confirming passes the first selected position of each group to
 * TagClickCallback.onSelect and then dismisses; cancel closes without calling back.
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

class ChaobiaoXuanDialog(context: Context?,val p1: Int,val p2:Int,private val clickCallback:TagClickCallback) : PartShadowPopupView(context!!) {

   interface TagClickCallback{
        fun onSelect(p1:Int,p2:Int)
    }

    override fun onCreate() {
        super.onCreate()

        val flowlayout1 = findViewById<TagFlowLayout>(R.id.flowlayout_1)
        val flowlayout2 = findViewById<TagFlowLayout>(R.id.flowlayout2)

        val p1List = listOf<String>("全部","水表","电表","暖表","气表")

        val p2List = listOf<String>("全部","逾期未完成","未完成")

        val adapterP1 = object :TagAdapter<String>(p1List){
            override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                val inflate = LayoutInflater.from(context).inflate(R.layout.shaixuan_item, flowlayout1, false) as TextView
                inflate.text = t
                return inflate
            }
        }

        val p2Adapter = object : TagAdapter<String>(p2List){
            override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                val inflate = LayoutInflater.from(context).inflate(R.layout.shaixuan_item, flowlayout1, false) as TextView
                inflate.text = t
                return inflate
            }
        }

        flowlayout1.setOnTagClickListener { view, position, parent ->
            adapterP1.setSelectedList(position)
            true
        }
        flowlayout2.setOnTagClickListener { view, position, parent ->
            p2Adapter.setSelectedList(position)
            true
        }
        // The preselection is set before the adapters are attached, so p1 and p2 are in place when
        // the layouts first read them.
        adapterP1.setSelectedList(p1)
        p2Adapter.setSelectedList(p2)
        flowlayout1.adapter = adapterP1
        flowlayout2.adapter = p2Adapter


        findViewById<View>(R.id.cancelTv).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.resetTv).setOnClickListener {
            // Position 0 is the "all" option in both lists.
            adapterP1.setSelectedList(0)
            p2Adapter.setSelectedList(0)
        }

        findViewById<View>(R.id.okTv).setOnClickListener {
            clickCallback.onSelect(
                getPosition(flowlayout1.selectedList),
                getPosition(flowlayout2.selectedList))
            dismiss()
        }

    }

    // First selected position, or -1 when nothing is selected
    fun getPosition(set: Set<Int>): Int{
        var position = -1
        // The labeled run lets return@breaking stop forEach at the first element in the set's
        // iteration order. For a set like {2} the result is 2, and an empty set leaves -1.
        run breaking@{
            set.forEach {
                position = it
                return@breaking
            }
        }
        return position
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_notice_shaixuan
    }


}
