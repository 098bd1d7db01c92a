/*
 * Bottom sheet listing up to two text choices plus cancel. Tapping a choice dismisses the sheet
 * and passes its string to the callback.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.cydanix.pust.R
import com.lxj.xpopup.core.BottomPopupView

class ItemListDialog(context: Context, val list: List<String>, private val callbacks: ClickCallBack) :
    BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // One entry hides the second row, and two entries fill both rows. An empty list, or one
        // with more than two entries, leaves the rows with the layout's own text.
        if (list.size == 1) {
            findViewById<TextView>(R.id.tv1).text = list.get(0)
            findViewById<TextView>(R.id.tv2).visibility = View.GONE
        } else if (list.size == 2) {
            findViewById<TextView>(R.id.tv1).text = list.get(0)
            findViewById<TextView>(R.id.tv2).text = list.get(1)
        }


        findViewById<TextView>(R.id.tv1).setOnClickListener {
            dismiss()
            // getOrNull stops a tap on a row that has no list entry from calling back.
            list.getOrNull(0)?.let { callbacks.item(it) }
        }
        findViewById<TextView>(R.id.tv2).setOnClickListener {
            dismiss()
            list.getOrNull(1)?.let { callbacks.item(it) }
        }
        findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            dismiss()
        }

    }

    override fun getImplLayoutId() = R.layout.dialog_item_list

    interface ClickCallBack {
        fun item(phone:String)
    }


}
