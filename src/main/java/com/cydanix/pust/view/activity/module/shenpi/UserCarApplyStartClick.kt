/*
 * On click, opens the time picker with argument 1 and sends the selection to a start-time callback
 * bound to this listener.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.view.View
import com.cydanix.pust.mode.tool.timerPicker

class UserCarApplyStartClick(
    val activity: ApplyActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        timerPicker(activity, 1, UserCarApplyStartTimeCallback(this))
    }
}
