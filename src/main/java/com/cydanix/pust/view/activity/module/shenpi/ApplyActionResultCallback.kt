/*
 * Handles the reply to an approval request: loading is hidden in both outcomes, then a "0"
 * httpCode closes the dialog and shows a success dialog that cannot be cancelled and finishes the
 * activity on confirm, while any other code toasts the server message.
 */
package com.cydanix.pust.view.activity.module.shenpi

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.showMessageDialogNoCancel
import com.cydanix.pust.view.dialog.ShenPiDialog
import com.lxj.xpopup.interfaces.OnConfirmListener

class ApplyActionResultCallback(private val activity: ApplyDetailActivity, private val dialog: ShenPiDialog) :
        InterfaceCall<BaseInfo> {

    override fun failure() {
        activity.hideLoading()
    }

    override fun result(response: BaseInfo) {
        activity.hideLoading()
        if (response.httpCode.equals("0")) {
            dialog.dismiss()
            showMessageDialogNoCancel(activity.mContext, "操作成功",
                    OnConfirmListener { activity.finishOk() })
        } else {
            activity.toast(response.msg)
        }
    }
}
