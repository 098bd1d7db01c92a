/*
 * Bottom action sheet for a notice with four action rows (edit, delete, share, see), each shown or
 * hidden by a constructor flag, reporting taps through NoticeCallback. onCreate first sets
 * visibility from the flags, then wires every row, dismissing the popup before calling the
 * matching callback. With the default flags only the edit row and cancel are visible.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.cydanix.pust.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 公告
 */
class NoticeMoreDialog(
    context: Context,
    val showEdit: Boolean = true,
    val showDelete: Boolean = false,
    val showShare: Boolean = false,
    val showSee: Boolean = false, private val callbacks: NoticeCallback
) :
    BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()

        // Each flag maps to VISIBLE or GONE, and GONE also removes the row's space, so hidden rows
        // leave no gap in the sheet.
        if (showEdit) {
            findViewById<TextView>(R.id.editTv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.editTv).visibility = View.GONE
        }

        if (showDelete) {
            findViewById<TextView>(R.id.deleteTv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.deleteTv).visibility = View.GONE
        }

        if (showShare) {
            findViewById<TextView>(R.id.shareTv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.shareTv).visibility = View.GONE
        }

        if (showSee) {
            findViewById<TextView>(R.id.seeTv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.seeTv).visibility = View.GONE
        }



        // Listeners are attached to all rows regardless of the flags; a GONE row cannot be tapped,
        // so its callback is never reached.
        findViewById<TextView>(R.id.shareTv).setOnClickListener {
            dismiss()
            callbacks.share()
        }

        findViewById<TextView>(R.id.editTv).setOnClickListener {
            dismiss()
            callbacks.edit()
        }

        findViewById<TextView>(R.id.deleteTv).setOnClickListener {
            dismiss()
            callbacks.delete()
        }

        findViewById<TextView>(R.id.seeTv).setOnClickListener {
            dismiss()
            callbacks.see()
        }

        findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_more_notice
    }

    interface NoticeCallback {

        fun share()

        fun edit()

        fun delete()

        fun see()

    }
}
