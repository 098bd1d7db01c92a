/*
 * Handles a picked end time by checking it against the start-date field when that field has text,
 * then either hands it to the activity's dateCheck or shows an error toast.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.text.TextUtils
import android.widget.EditText
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.view.widget.TipTextView

class UserCarApplyEndTimeCallback(
    private val clickListener: UserCarApplyEndClick,
) : TimerPickerCallBack {

    override fun onTimeSelect(date: String) {
        val startDateTv = clickListener.activity.findViewById<TipTextView>(R.id.useCarStartDateTv)
        val startData = startDateTv.text.toString()
        // When the start field is empty there is nothing to compare against, so the else branch
        // accepts the picked value unchecked.
        if (!TextUtils.isEmpty(startData)) {
            val boo = PickUtil.after(date, startData)
            if (boo) {
                // The end-date view is passed twice, second and fourth, with the start view
                // between them and the duration input last.
                clickListener.activity.dateCheck(
                    date,
                    clickListener.activity.findViewById<TipTextView>(R.id.useCarEndDateTv),
                    clickListener.activity.findViewById<TipTextView>(R.id.useCarStartDateTv),
                    clickListener.activity.findViewById<TipTextView>(R.id.useCarEndDateTv),
                    clickListener.activity.findViewById<EditText>(R.id.useCarTimeLongTv)
                )
            } else {
                // A rejected pick changes no field, and the toast says the end time cannot be
                // earlier than the start time.
                clickListener.activity.toast("结束时间不能小于开始时间")
            }
        }else{
            clickListener.activity.dateCheck(
                date,
                clickListener.activity.findViewById<TipTextView>(R.id.useCarEndDateTv),
                clickListener.activity.findViewById<TipTextView>(R.id.useCarStartDateTv),
                clickListener.activity.findViewById<TipTextView>(R.id.useCarEndDateTv),
                clickListener.activity.findViewById<EditText>(R.id.useCarTimeLongTv)
            )
        }
    }
}
