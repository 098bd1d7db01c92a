/*
 * A bottom sheet with three buttons, each of which dismisses the sheet first. The first button
 * then runs the caller's ClickCallback, the second shows a fixed toast message, and the cancel
 * button only closes the sheet.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.cydanix.pust.R
import com.lxj.xpopup.core.BottomPopupView

class SharePdfDialog(
    context: Context,
    val path: String,
    val callback: ClickCallback
) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_share_pdf
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_wechat)
            .setOnClickListener {
                dismiss()
                // Dismiss is called before the callback, so the caller's action starts with the
                // sheet already closing.
                callback.click()
            }
        findViewById<TextView>(R.id.tv_save)
            .setOnClickListener {
                dismiss()
                ToastUtils.show( "文件已存入手机内部存储设备根目录下file文件夹中")

            }
        findViewById<TextView>(R.id.cancelTv)
            .setOnClickListener {
                dismiss()
            }

    }

    interface ClickCallback {
        fun click()
    }

}
