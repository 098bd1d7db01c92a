/*
 * Handles a picked start time by checking it against the end-date field when that field has text,
 * then either hands it to the activity's dateCheck or shows an error toast.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.text.TextUtils
import android.widget.EditText
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.view.widget.TipTextView

class UserCarApplyStartTimeCallback(
    private val clickListener: UserCarApplyStartClick,
) : TimerPickerCallBack {

    override fun onTimeSelect(date: String) {
        val endDateTv = clickListener.activity.findViewById<TipTextView>(R.id.useCarEndDateTv)
        val endData = endDateTv.text.toString()
        // When the end field is empty there is nothing to compare against, so the else branch
        // accepts the picked value unchecked.
        if (!TextUtils.isEmpty(endData)) {
            val boo = PickUtil.before(date, endData)
            if (boo) {
                // The start-date view is passed twice, second and third, followed by the end view
                // and the duration input.
                clickListener.activity.dateCheck(
                    date,
                    clickListener.activity.findViewById<TipTextView>(R.id.useCarStartDateTv),
                    clickListener.activity.findViewById<TipTextView>(R.id.useCarStartDateTv),
                    clickListener.activity.findViewById<TipTextView>(R.id.useCarEndDateTv),
                    clickListener.activity.findViewById<EditText>(R.id.useCarTimeLongTv)
                )
            } else {
                // A rejected pick changes no field, and the toast says the start time cannot be
                // later than the end time.
                clickListener.activity.toast("开始时间不能大于结束时间")
            }
        }else{
            clickListener.activity.dateCheck(
                date,
                clickListener.activity.findViewById<TipTextView>(R.id.useCarStartDateTv),
                clickListener.activity.findViewById<TipTextView>(R.id.useCarStartDateTv),
                clickListener.activity.findViewById<TipTextView>(R.id.useCarEndDateTv),
                clickListener.activity.findViewById<EditText>(R.id.useCarTimeLongTv)
            )
        }
    }
}
