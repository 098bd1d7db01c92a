/*
 * Opens a time picker from the CreateCompany form and shows the chosen date string in tvSetupTime.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.view.View
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.mode.tool.timerPicker

internal class TimePickerClickListener : View.OnClickListener {
    private final val company: AuthenticationHelper.CreateCompany

    constructor(company: AuthenticationHelper.CreateCompany) : super() {
        this.company = company
    }

    override fun onClick(view: View) {
        company.activity.timerPicker(
            5,
            object : TimerPickerCallBack {
                override fun onTimeSelect(date: String) {
                    // The date text is shown exactly as the picker callback delivers it; it is not
                    // stored in any other field here.
                    company.tvSetupTime.setText(date)
                }
            })
    }
}
