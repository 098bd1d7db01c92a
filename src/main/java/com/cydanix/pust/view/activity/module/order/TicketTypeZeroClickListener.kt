/*
 * Switches the ticket type to 0 and clears the chosen fault type id, so a fault type must be
 * picked again.
 */
package com.cydanix.pust.view.activity.module.order

import android.view.View

class TicketTypeZeroClickListener(private val callback: KefuOrderDetailResultCallback) : View.OnClickListener {

    override fun onClick(view: View?) {
        callback.activity.select(0)
        callback.activity.ticketTypeId = ""
        callback.activity.mGuzhangTypeStb.setRightText("请选择故障类型")
    }
}
