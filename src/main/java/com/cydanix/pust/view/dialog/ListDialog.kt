/*
 * Bottom sheet that shows an optional title over a scrolling list of strings and reports the
 * tapped row. onCreate fills a RecyclerView through the inner ListAdapter. A tap dismisses the
 * sheet and passes the position and its string to the OnSelectListener. Height is capped at 80% of
 * the window.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils

class ListDialog(
    context: Context,
    val list: List<String>,
    private val callbacks: OnSelectListener,
    val title: String

) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.list_dialog


    override fun onCreate() {
        super.onCreate()

        // The title row is made visible only for a non-empty title. Otherwise it keeps its layout
        // visibility.
        if (TextUtils.isEmpty(title).not()) {
            findViewById<LinearLayout>(R.id.titleLl).visibility = View.VISIBLE
            findViewById<TextView>(R.id.titleTv).text = title
        }

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        val adapter = ListAdapter(list)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter


        adapter.setOnItemClickListener { adapter, view, position ->
            dismiss()
            callbacks.onSelect(position, list.get(position))
        }
    }


    inner class ListAdapter(data: List<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_dialog_item, data) {
        override fun convert(helper: BaseViewHolder?, item: String?) {
            helper?.setText(R.id.itemTv, item)
            // Hide the divider under the last item
            if (helper != null && helper.layoutPosition == data.size - 1) {
                // setGone's flag means visible, so false removes the line. The else branch
                // restores the line on rows that once held the last item.
                helper.setGone(R.id.lineV, false)
            } else if (helper != null) {
                helper.setGone(R.id.lineV, true)
            }
        }
    }


    override fun getMaxHeight(): Int {
        // For example, a window 2000 px tall caps the sheet at 1600 px.
        return (XPopupUtils.getWindowHeight(context) * .8).toInt()

    }


}
