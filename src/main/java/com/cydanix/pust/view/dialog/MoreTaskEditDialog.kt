/*
 * Bottom popup built from dialog_task_edit that hands the tapped option to the caller through
 * OutLetCallBack.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import android.widget.TextView
import com.cydanix.pust.R
import com.lxj.xpopup.core.BottomPopupView

class MoreTaskEditDialog(context: Context, private val callbacks: OutLetCallBack) :
    BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()

        // Each option row dismisses the popup before invoking its callback, so the handler runs
        // after dismissal has been requested; cancelTv only dismisses.
        findViewById<TextView>(R.id.editTv).setOnClickListener {
            dismiss()
            callbacks.sort()
        }

        findViewById<TextView>(R.id.deleteTv).setOnClickListener {
            dismiss()
            callbacks.delete()
        }

        findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_task_edit
    }

    interface OutLetCallBack {

        fun sort()

        fun delete()

    }
}
