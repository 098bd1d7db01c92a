/*
 * Confirming the prompt sends the stored opinion for the flow record in activity.spid through
 * applyAction with the flag false, with loading shown until the callback runs. A "0" httpCode
 * closes the ShenPiDialog and opens a success dialog that cannot be cancelled and calls finishOk
 * on confirm; any other code toasts the server message.
 */
package com.cydanix.pust.view.activity.module.shenpi

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.applyAction
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.showMessageDialogNoCancel
import com.cydanix.pust.view.dialog.ShenPiDialog
import com.lxj.xpopup.interfaces.OnConfirmListener

internal class ApplyActionConfirmListener(private val activity: ApplyDetailActivity, private val dialog: ShenPiDialog, private val opinion: String?) : OnConfirmListener {
    override fun onConfirm() {
        activity.showLoading()
        // opinion!! throws a NullPointerException before any request is sent if the listener was
        // built with a null opinion.
        applyAction(activity.spid, opinion!!, false, object : InterfaceCall<BaseInfo> {
            override fun result(response: BaseInfo) {
                activity.hideLoading()
                if (response.httpCode.equals("0")) {
                    dialog.dismiss()
                    showMessageDialogNoCancel(activity.mContext, "操作成功", OnConfirmListener { activity.finishOk() })
                } else {
                    activity.toast(response.msg)
                }
            }

            override fun failure() {
                activity.hideLoading()
            }
        })
    }
}
