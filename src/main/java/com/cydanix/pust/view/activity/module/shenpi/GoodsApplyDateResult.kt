/*
 * Checks the date chosen in the goods dialog against today's date from PickUtil.YYYYMMDD(). It
 * writes the date to goodsDateTv only when compareAll accepts it, and shows a toast otherwise.
 */
package com.cydanix.pust.view.activity.module.shenpi

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.view.dialog.SelectDateDialog
import com.cydanix.pust.view.widget.TipTextView

class GoodsApplyDateResult(private val listener: GoodsApplyDateClickListener) :
    SelectDateDialog.OrderResult {
    override fun getOrderResult(result: String?, all: String?) {
        // Both values are read with the yyyy-MM-dd pattern. The all argument is ignored.
        val b = PickUtil.compareAll(
            PickUtil.YYYYMMDD(), result, "yyyy-MM-dd"
        )
        if (b) {
            listener.activity.findViewById<TipTextView>(R.id.goodsDateTv).text =
                result
        } else {
            // The toast says the expected delivery date cannot be earlier than the current date.
            listener.activity.toast("期望交付日期不能小于当前日期")
        }
    }
}
