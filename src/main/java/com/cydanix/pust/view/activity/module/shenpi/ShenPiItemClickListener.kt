/*
 * When the ShenPiDialog reports success with its text, that text is sent as the opinion for
 * activity.spid through applyAction with the flag true. The reply handling matches the confirm
 * listener: loading hidden, success dialog and finishOk on "0", a toast otherwise.
 */
package com.cydanix.pust.view.activity.module.shenpi

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.applyAction
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.showMessageDialogNoCancel
import com.cydanix.pust.view.dialog.ShenPiDialog
import com.lxj.xpopup.interfaces.OnConfirmListener

internal class ShenPiItemClickListener(private val activity: ApplyDetailActivity, private val dialog: ShenPiDialog) : ShenPiDialog.ItemClickListener {
    override fun success(s: String?) {
        activity.showLoading()
        // s!! throws a NullPointerException if the dialog passes null. The flag true is what sets
        // this path apart from ApplyActionConfirmListener, which sends false.
        applyAction(activity.spid, s!!, true, object : InterfaceCall<BaseInfo> {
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
