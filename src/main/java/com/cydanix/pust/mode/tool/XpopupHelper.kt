/*
 * Shows a message dialog with an icon, a confirm button and optional cancel text, and calls back
 * when confirm is pressed.
 */
package com.cydanix.pust.mode.tool

import android.content.Context

import com.cydanix.pust.view.dialog.BaseDialog
import com.cydanix.pust.view.dialog.MessageIconDialog
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * Gives Java callers overloads that leave out the listener and the cancel text; the cancel text
 * defaults to empty.
 */
@JvmOverloads
fun Context?.showMessageDialog(msg: String?, resId: Int, confirmListener: OnConfirmListener? = null, cancel :String = ""){
    messageIconDialog(msg,resId, cancel = cancel,confirmListener = confirmListener)
}

private fun Context?.messageIconDialog(msg: String?, resId: Int, cancel: String, confirmListener: OnConfirmListener?) {
    MessageIconDialog.Builder(this)
        // 标题可以不用填写
        .setTitle("")
        .setMessage(msg)
        .setMessageIcon(resId)
        // 确定按钮文本
        .setConfirm("确定")
        .setCancel(cancel)
        // 点击按钮后关闭对话框
        .setAutoDismiss(true)
        .setListener(object : MessageIconDialog.OnListener {

            override fun onConfirm(dialog: BaseDialog?) {
                // With a null listener, confirm only closes the dialog through auto-dismiss.
                confirmListener?.onConfirm()
            }
        })
        .show()
}
