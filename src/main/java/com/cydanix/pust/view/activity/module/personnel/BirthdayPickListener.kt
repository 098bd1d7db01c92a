/*
 * Opens the activity's date picker on click and, once a date is chosen, writes that date and the
 * age DateUtils derives from it to both the on-screen labels and activity.dataBean.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.view.View
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.DateUtils
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.mode.tool.timerPicker

class BirthdayPickListener(private val activity:CompleteInfoActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.timerPicker(5,object : TimerPickerCallBack {
            override fun onTimeSelect(date: String) {
                activity.findViewById<TextView>(R.id.tvSelectBirth).text = date
                // The age is parsed from the picked string and stored as text, both in this label
                // and in dataBean.age below.
                activity.findViewById<TextView>(R.id.tvAge).text = DateUtils.getAge(DateUtils.parseDate(date)).toString()
                activity.dataBean.birthday = date
                activity.dataBean.age = DateUtils.getAge(DateUtils.parseDate(date)).toString()
            }
        })
    }
}
