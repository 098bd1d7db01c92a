/*
 * Centered confirmation popup in which cancel only dismisses, while OK hands the popup itself to
 * OKCallback.ok without dismissing it, so closing is left to the callback.
 */
package com.cydanix.pust.view.dialog

import android.content.Context

import com.cydanix.pust.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.android.synthetic.main.dialog_delete_outlet.view.*

class DeleteOutletDialog(context: Context, private val callbacks: OKCallback) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        cancelTv.setOnClickListener { dismiss() }
        okTv.setOnClickListener {
            callbacks.ok(this)
        }
    }

    override fun getMaxWidth(): Int {
        // When popupInfo.maxWidth is 0, the width falls back to 66% of the window (712 px on a
        // 1080 px window after toInt truncates 712.8); otherwise that value is used as is.
        return if (popupInfo.maxWidth == 0) {
            (XPopupUtils.getWindowWidth(getContext()) * 0.66f).toInt()
        } else {
            popupInfo.maxWidth
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_delete_outlet
    }

    interface OKCallback {
        fun ok(dialog: DeleteOutletDialog)
    }
}
