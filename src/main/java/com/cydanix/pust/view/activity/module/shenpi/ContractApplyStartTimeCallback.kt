/*
 * Receives the start time chosen in the picker and writes it to beginTimeTv when no end time is
 * set, or when PickUtil.before accepts it against finishTimeTv. Otherwise it shows a toast and
 * leaves the field unchanged.
 */
package com.cydanix.pust.view.activity.module.shenpi

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.view.widget.TipTextView

class ContractApplyStartTimeCallback(private val listener: ContractApplyStartTimeClickListener) : TimerPickerCallBack {
    override fun onTimeSelect(date: String) {
        val fintimeTime = listener.activity.findViewById<TipTextView>(R.id.finishTimeTv)
        //结束时间
        val after = fintimeTime.text.toString()

        // Empty end text leaves nothing to compare against, so any chosen start time is accepted.
        if (after.isEmpty()) {
            //没选择结束时间
            listener.activity.findViewById<TipTextView>(R.id.beginTimeTv).text = date
        } else {
            //验证时间
            val result = PickUtil.before(date, after)
            // A date that fails the check never reaches the field, so the earlier start value
            // stays shown.
            if (result) {
                listener.activity.findViewById<TipTextView>(R.id.beginTimeTv).text = date
            } else {
                listener.activity.toast("开始时间必须小于结束时间")
            }
        }
    }
}
