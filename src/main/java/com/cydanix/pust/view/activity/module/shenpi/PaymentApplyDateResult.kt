/*
 * Copies the date string chosen in the dialog straight into paymentDateTv. It does no validation,
 * and the all argument is ignored.
 */
package com.cydanix.pust.view.activity.module.shenpi

import com.cydanix.pust.R
import com.cydanix.pust.view.dialog.SelectDateDialog
import com.cydanix.pust.view.widget.TipTextView

class PaymentApplyDateResult(private val listener: PaymentApplyDateClickListener) :
    SelectDateDialog.OrderResult {
    override fun getOrderResult(result: String?, all: String?) {
        listener.activity.findViewById<TipTextView>(R.id.paymentDateTv).text = result
    }
}
