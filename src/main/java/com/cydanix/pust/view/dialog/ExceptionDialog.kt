/*
 * Centered popup that shows the given heat value and offers two actions: cancel only dismisses,
 * while record dismisses and then calls Callback.record. Its width falls back to 66% of the window
 * unless popupInfo.maxWidth is non-zero.
 */
package com.cydanix.pust.view.dialog

import android.content.Context

import com.cydanix.pust.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.android.synthetic.main.dialog_heat_except.view.*

class ExceptionDialog(context: Context, private val heat: Float, val callback: Callback) :
    CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // The value is shown as Kotlin's default Float text, e.g. 3f shows as 3.0 and 12.5f as
        // 12.5.
        heatTv.text = heat.toString()
        cancelTv.setOnClickListener { dismiss() }
        recordTv.setOnClickListener {
            dismiss()
            callback.record()
        }
    }

    override fun getMaxWidth(): Int {
        return if (popupInfo.maxWidth == 0) {
            (XPopupUtils.getWindowWidth(getContext()) * 0.66f).toInt()
        } else {
            popupInfo.maxWidth
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_heat_except
    }

    interface Callback {
        fun record()
    }
}
