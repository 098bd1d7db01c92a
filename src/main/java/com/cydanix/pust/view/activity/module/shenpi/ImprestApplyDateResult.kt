/*
 * Copies the date string chosen in the dialog straight into imprestReturnDateTv. It does no
 * validation, and the all argument is ignored.
 */
package com.cydanix.pust.view.activity.module.shenpi

import com.cydanix.pust.R
import com.cydanix.pust.view.dialog.SelectDateDialog
import com.cydanix.pust.view.widget.TipTextView

class ImprestApplyDateResult(private val listener: ImprestApplyDateClickListener) :
    SelectDateDialog.OrderResult {
    override fun getOrderResult(result: String?, all: String?) {
        listener.activity.findViewById<TipTextView>(R.id.imprestReturnDateTv).text = result
    }
}
