/*
 * On click, creates a SelectDateDialog with the "day" argument and attaches PaymentApplyDateResult
 * to receive the chosen date. It then shows the dialog through showCustomDialog.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.view.View
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.dialog.SelectDateDialog

class PaymentApplyDateClickListener(val activity: ApplyActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val selectDateDialog = SelectDateDialog(activity.mContext, activity, "day")
        selectDateDialog.setOrderResult(PaymentApplyDateResult(this))
        showCustomDialog(activity.mContext, selectDateDialog)

    }
}
