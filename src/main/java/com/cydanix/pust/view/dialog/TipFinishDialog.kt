/*
 * A centered popup whose one wired button closes it and then runs the supplied Callback, so the
 * caller reacts only after dismissal has begun.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import android.widget.TextView
import com.cydanix.pust.R
import com.lxj.xpopup.core.CenterPopupView

class TipFinishDialog(
    context: Context,
    val call: Callback
) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_tip_finish
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.cancelTv)
            .setOnClickListener {
                dismiss()
                call.call()
            }
    }

    interface Callback {
        fun call()
    }
}
