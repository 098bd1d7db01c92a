/*
 * Opens the activity's date picker on click and copies the chosen date, unchecked, to the
 * card-time label and to dataBean.idValidityPeriod.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.view.View
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.mode.tool.timerPicker

class CardValidityPickListener(private val activity:CompleteInfoActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.timerPicker(1,object : TimerPickerCallBack {
            override fun onTimeSelect(date: String) {
                activity.findViewById<TextView>(R.id.tvCardTime).text = date
                // The label and the stored field always receive the same string.
                activity.dataBean.idValidityPeriod = date
            }
        })
    }
}
