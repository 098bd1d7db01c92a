/*
 * A centered popup that lists strings and reports the one that was tapped. onCreate shows the
 * title bar only for a non-empty title and fills a vertical RecyclerView through ListAdapter. A
 * tap dismisses the popup and then calls onSelect with the row index and its string. The popup's
 * size is capped at 60% of the window width and 65% of its height.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.android.synthetic.main.list_dialog_center.view.*

class CenterListDialog(
    context: Context,
    val list:List<String>,
    private val callbacks:OnSelectListener,
    val title: String
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        if (!TextUtils.isEmpty(title)) {
            titleLl.visibility = View.VISIBLE
            titleTv.text = title
        }
        recycler_view.layoutManager = LinearLayoutManager(getContext())
        val adapter = ListAdapter(list)
        recycler_view.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, i ->
            dismiss()
            // The index comes from the adapter, which holds this same list, so list[i] is the text
            // of the tapped row.
            callbacks.onSelect(i, list[i])
        }
    }

    inner class ListAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.list_dialog_item,
        data
    ) {
        override fun convert(helper: BaseViewHolder?, item: String?) {
            helper?.setText(R.id.tv_text, item)
            //设置最后的分割线不显示
            if(null!=helper && helper.layoutPosition==data.size-1){
                helper.setGone(R.id.lineV, false)
            }else{
                helper?.setGone(R.id.lineV, true)
            }

        }
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(getContext()) * .60).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getWindowHeight(getContext()) * .65).toInt()
    }

    override fun getImplLayoutId(): Int = R.layout.list_dialog_center
}
