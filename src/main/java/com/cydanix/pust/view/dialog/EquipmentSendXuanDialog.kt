/*
 * Filter popup, built on XPopup's partial-shadow view, holding two tag groups that each keep one
 * highlighted choice. It reports both chosen positions through TagClickCallback. p1 and p2
 * preselect one tag per group. isManager picks the first group's labels and isHistory the
 * second's, while isManager or istwo hides the second group's container and sets the textView
 * text. Reset returns both groups to position 0. OK reads each flow layout's selected set, reduces
 * it to one position with getPosition, calls back and then dismisses.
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

class EquipmentSendXuanDialog @JvmOverloads constructor(context: Context?, val p1:Int, val p2:Int, isManager: Boolean=false, isHistory: Boolean=false, istwo:Boolean=false, private val clickCallback: TagClickCallback):PartShadowPopupView(context!!){
    /**
     * isManager, isHistory and istwo are read only in onCreate, so later changes do not alter
     * views already built.
     */
    var isManager = isManager
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_notice_shaixuan
    }
    var isHistory = isHistory
    var istwo=istwo
    /**
     * 获取被选中的position,单选可以用
     * @param set MutableSet<Int>
     */
    fun getPosition(set: MutableSet<Int>):Int{
        // Returns the first element the set's iterator yields, or -1 for an empty set; any further
        // elements are ignored.
        for (po in set){
            return po
        }
        return -1
    }
    override fun onCreate() {
        super.onCreate()
        var flowlayout1 = findViewById<TagFlowLayout>(R.id.flowlayout_1)
        var flowlayout2 = findViewById<TagFlowLayout>(R.id.flowlayout2)

        var ll2 = findViewById<View>(R.id.flowlayout2Ll)
        var hint = findViewById<TextView>(R.id.textView)
        // With isManager the first group gets five labels, otherwise four; p1 indexes whichever
        // list is chosen here.
        var mDatas =if (isManager) listOf("全部", "未完成", "已完成", "逾期", "逾期抄表") else listOf("水表", "电表", "气表", "暖表")
        if (isManager||istwo){
            hint.text="状态"
            ll2.visibility= View.GONE
        }
        // isHistory swaps the second group's three labels; p2 indexes this list, and the group is
        // still built even when its container is hidden.
        var mDatas1 = if(isHistory) listOf("全部","已完成","逾期抄表") else listOf("全部","逾期未完成","未完成")

       var adapter= object : TagAdapter<String>(mDatas) {
            override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                // Both adapters inflate tags with flowlayout1 only as the parent for layout
                // params; the views are not attached to it here.
                val tv = LayoutInflater.from(context).inflate(R.layout.shaixuan_item, flowlayout1, false) as TextView
                tv.text = t
                return tv
            }
        }
        var adapter2= object : TagAdapter<String>(mDatas1) {
            override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                val tv = LayoutInflater.from(context).inflate(R.layout.shaixuan_item, flowlayout1, false) as TextView
                tv.text = t
                return tv
            }
        }
        flowlayout1.setOnTagClickListener { view, position, parent ->
            adapter.setSelectedList(intArrayOf(position))
            true
        }
        flowlayout2.setOnTagClickListener { view, position, parent ->

            adapter2.setSelectedList(intArrayOf(position))
            true
        }
        adapter.setSelectedList(intArrayOf(p1))
        adapter2.setSelectedList(intArrayOf(p2))

        //给tagAdapte设置
        flowlayout1.adapter = adapter
        flowlayout2.adapter = adapter2
        findViewById<View>(R.id.cancelIv).setOnClickListener {
            dismiss()
        }
        //重置的点击事件
        findViewById<View>(R.id.resetTv).setOnClickListener {
            // Reset only moves the highlight back to index 0 in both groups; nothing is reported
            // until OK is pressed.
            adapter.setSelectedList(intArrayOf(0))
            adapter2.setSelectedList(intArrayOf(0))

        }
        //确定的点击事件
        findViewById<View>(R.id.okTv).setOnClickListener {
            // Selection is read from the layouts, not the adapters; a group with nothing selected
            // reaches the callback as -1.
            val positions = flowlayout1.selectedList
            val postinons = flowlayout2.selectedList
            clickCallback.onSelect(getPosition(positions), getPosition(postinons))
            dismiss()
        }

    }

    interface TagClickCallback {
        fun onSelect(position1: Int,position2: Int)
    }
}
