/*
 * Wraps the app's MessageDialog and MessageIconDialog and the XPopup library behind top-level
 * functions. Every createConfirmDialog overload and most showMessageDialog overloads funnel into
 * messageDialog. They differ only in which listeners and button labels they pass, and confirm and
 * cancel default to 确定 and 取消. messageDialog builds an untitled, auto-dismissing dialog that
 * forwards button presses to the optional XPopup listeners, while showCustomDialog hands a
 * prepared popup view to XPopup.
 */
package com.cydanix.pust.mode

import android.content.Context
import android.view.View
import com.cydanix.pust.view.dialog.BaseDialog
import com.cydanix.pust.view.dialog.MessageDialog
import com.cydanix.pust.view.dialog.MessageIconDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

//This is message dialog

private fun messageDialog(context: Context?,content: String?,confirm:String?,cancel:String?,confirmListener: OnConfirmListener?,cancelListener: OnCancelListener?) {
    // Each button press is forwarded to its listener when one is given; a null listener is
    // skipped.
    MessageDialog.Builder(context)
        .setTitle("")
        .setMessage(content)
        .setConfirm(confirm)
        .setCancel(cancel)
        .setAutoDismiss(true)
        .setListener(object : MessageDialog.OnListener {
            override fun onConfirm(dialog: BaseDialog) {
                confirmListener?.onConfirm()
            }

            override fun onCancel(dialog: BaseDialog) {
                cancelListener?.onCancel()
            }
        })
        .show()
}

private fun messageIconDialog(context: Context?,content: String?,resId:Int,confirmListener: OnConfirmListener?) {
    // The labels are fixed here, and only confirm is forwarded, since this listener overrides
    // onConfirm alone.
    MessageIconDialog.Builder(context)
        .setTitle("")
        .setMessage(content)
        .setMessageIcon(resId)
        .setConfirm("确定")
        .setCancel("取消")
        .setAutoDismiss(true)
        .setListener(object : MessageIconDialog.OnListener {
            override fun onConfirm(dialog: BaseDialog?) {
                confirmListener?.onConfirm()
            }
        })
        .show()
}

fun createConfirmDialog(context: Context?, content: String?, confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?, confirm: String? = "确定", cancel: String? = "取消") {
    messageDialog(context,content,confirm,cancel,confirmListener,cancelListener)
}


fun createConfirmDialog(context: Context?, content: String?, confirmListener: OnConfirmListener?, confirm: String? = "确定", cancel: String? = "取消") {
    messageDialog(context,content,confirm,cancel,confirmListener,null)
}

fun createConfirmDialog(context: Context?, content: String?, confirm: String? = "确定", cancel: String? = "取消") {
    messageDialog(context,content,confirm,cancel,null,null)
}

fun showMessageDialog(context: Context?, content: String?,resId:Int, confirmListener: OnConfirmListener?) {
    messageIconDialog(context,content,resId,confirmListener)
}

fun showMessageDialog(context: Context?, content: String?, confirmListener: OnConfirmListener?,cancelListener: OnCancelListener) {
    // Four positional arguments resolve to the overload that takes a cancel listener, keeping the
    // default labels.
    createConfirmDialog(context, content, confirmListener,cancelListener)
}
fun showMessageDialog(context: Context?, content: String?, confirm: String?, cancel: String?, confirmListener: OnConfirmListener?) {
    // Resolves to the overload without a cancel listener, so no cancel callback is attached even
    // though a cancel label is given.
    createConfirmDialog(context, content, confirmListener, confirm, cancel)
}
fun showMessageDialog(context: Context?, content: String?, confirm: String?, cancel: String?, confirmListener: OnConfirmListener?,cancelListener: OnCancelListener) {
    createConfirmDialog(context, content, confirmListener,cancelListener,confirm, cancel)
}
fun showMessageDialog(context: Context?, content: String?, confirm: String?, confirmListener: OnConfirmListener?) {
    // Only the confirm label is overridden; cancel keeps its default label.
    createConfirmDialog(context, content, confirmListener, confirm)
}
fun showMessageDialog(context: Context?, content: String?, confirmListener: OnConfirmListener) {
    createConfirmDialog(context, content, confirmListener)
}
fun showMessageDialog(context: Context?, content: String?) {
    // The named cancel argument selects the listener-free overload, with an empty cancel label.
    createConfirmDialog(context, content, cancel = "")
}

fun showMessageDialogNoCancel(context: Context?,content: String?,confirmListener: OnConfirmListener){
    // Same as the confirm-only overload above, but with an empty cancel label and no cancel
    // listener.
    createConfirmDialog(context,content,confirmListener,cancel="")
}

//====>custom dialog
fun showCustomDialog(context: Context?,view: View?,popupView: BasePopupView?){
    // Anchors the popup to the given view, while the overload below shows it without an anchor.
    XPopup.Builder(context)
        .atView(view)
        .asCustom(popupView)
        .show()
}
fun showCustomDialog(context: Context?,popupView: BasePopupView?){
    XPopup.Builder(context)
        .asCustom(popupView)
        .show()
}
