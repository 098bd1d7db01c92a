/*
 * Forwards any click to mHandlerPersonStb through performClick, so that view's own click listener
 * runs.
 */
package com.cydanix.pust.view.activity.module.order

import android.view.View

internal class HandlerPersonForwardClickListener(
    private val outer: OrderDetailCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        outer.activity.mHandlerPersonStb.performClick()
    }
}
