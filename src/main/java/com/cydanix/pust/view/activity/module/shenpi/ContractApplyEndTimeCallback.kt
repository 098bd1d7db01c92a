/*
 * Receives the end time chosen in the picker and writes it to finishTimeTv when no start time is
 * set, or when PickUtil.after accepts it against beginTimeTv. Otherwise it shows a toast and
 * leaves the field unchanged.
 */
package com.cydanix.pust.view.activity.module.shenpi

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.view.widget.TipTextView

class ContractApplyEndTimeCallback(private val listener: ContractApplyEndTimeClickListener) :
    TimerPickerCallBack {
    override fun onTimeSelect(date: String) {
        //开始时间
        val startTime = listener.activity.findViewById<TipTextView>(R.id.beginTimeTv)!!
        val after = startTime.text.toString()

        // Empty start text leaves nothing to compare against, so any chosen end time is accepted.
        if (after.isEmpty()) {
            //没选择开始时间
            listener.activity.findViewById<TipTextView>(R.id.finishTimeTv).text = date
        } else {
            //验证时间
            val result = PickUtil.after(date, after)
            // A date that fails the check never reaches the field, so the earlier value stays
            // shown.
            if (result) {
                listener.activity.findViewById<TipTextView>(R.id.finishTimeTv).text = date
            } else {
                listener.activity.toast("结束时间必须大于开始时间")
            }
        }

    }
}
