/*
 * On click, opens the time picker and hands the chosen value to ContractApplyStartTimeCallback,
 * which checks it against the end time.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.view.View
import com.cydanix.pust.mode.tool.timerPicker

class ContractApplyStartTimeClickListener(val activity: ApplyActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        timerPicker(activity, 1, ContractApplyStartTimeCallback(this))
    }
}
