/*
 * A centered tip popup whose icon and text depend on action. A value of 1 shows a success image
 * and message, 2 shows an error image with a not-found message, and any other value keeps the
 * layout's defaults. OK dismisses the popup, then calls the optional callback if one was given.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.cydanix.pust.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class TipDialog(context: Context, private val action: Int, val callback: TipCallback?) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_add_success

    override fun onCreate() {
        super.onCreate()
        when (action) {
            1 -> {
                findViewById<ImageView>(R.id.tipImg).setImageResource(R.drawable.add_success)
                val view = findViewById<TextView>(R.id.tipText)
                view.text = "操作成功"
            }
            2 -> {
                findViewById<ImageView>(R.id.tipImg).setImageResource(R.drawable.query_error)
                val view = findViewById<TextView>(R.id.tipText)
                view.text = "未查询到手机号"
            }
        }
        findViewById<TextView>(R.id.okTv).setOnClickListener {
            dismiss()
            callback?.call()
        }
    }

    /**
     * With no configured max width, the popup is capped at 56% of the window width; for example a
     * 1080 px window gives 604 px after toInt.
     */
    override fun getMaxWidth(): Int {
        return if (popupInfo.maxWidth == 0)
            (XPopupUtils.getWindowWidth(context) * .56f).toInt()
        else
            popupInfo.maxWidth
    }

    interface TipCallback {
        fun call()
    }
}
