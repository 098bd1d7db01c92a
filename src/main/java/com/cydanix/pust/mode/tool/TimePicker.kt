/*
 * Opens a date or time picker dialog and hands the chosen moment back as formatted text. Both
 * timerPicker functions map a numeric code to a picker type and a pattern, then call
 * alertTimerPicker, or alertTimerPickerEND for code 5. An unknown code or a null callback opens
 * nothing. Each dialog starts at the current time, does not wrap its wheels, can be cancelled, and
 * formats the selected Date with SimpleDateFormat before calling TimerPickerCallBack.onTimeSelect.
 */
package com.cydanix.pust.mode.tool

import android.content.Context

import com.cydanix.pust.mode.base.BaseActivity
import com.lvfq.pickerview.TimePickerView
import com.lvfq.pickerview.TimePickerView.Type
import com.lvfq.pickerview.TimePickerView.Type.ALL
import com.lvfq.pickerview.TimePickerView.Type.HOURS_MINS
import com.lvfq.pickerview.TimePickerView.Type.YEAR_MONTH
import com.lvfq.pickerview.TimePickerView.Type.YEAR_MONTH_DAY

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Codes are 1 for a date, 2 for year and month, 3 for hours and minutes, and 4 for full date and
 * time; any other value does nothing.
 */
fun timerPicker(context: Context?, ymdhm: Int, callBack: TimerPickerCallBack?) {
    if (null == callBack) return
    when (ymdhm) {
        1 -> alertTimerPicker(
            context,
            YEAR_MONTH_DAY,
            "yyyy-MM-dd",
            callBack
        )
        2 -> alertTimerPicker(
            context,
            YEAR_MONTH,
            "yyyy-MM",
            callBack
        )
        3 -> alertTimerPicker(
            context,
            HOURS_MINS,
            "HH:mm",
            callBack
        )
        4 -> alertTimerPicker(
            context,
            ALL,
            "yyyy-MM-dd HH:mm:ss",
            callBack
        )
    }
}

/**
 * Hides the soft keyboard first. Unlike the Context version, code 3 here also reports seconds, and
 * code 5 offers a date within a limited range of years.
 */
fun BaseActivity?.timerPicker(ymdhm: Int, callBack: TimerPickerCallBack?) {
    if (null == callBack) return
    this?.hideSoftKeyboard()
    when (ymdhm) {
        1 -> alertTimerPicker(
            this,
            YEAR_MONTH_DAY,
            "yyyy-MM-dd",
            callBack
        )
        2 -> alertTimerPicker(
            this,
            YEAR_MONTH,
            "yyyy-MM",
            callBack
        )
        3 -> alertTimerPicker(
            this,
            HOURS_MINS,
            "HH:mm:ss",
            callBack
        )
        4 -> alertTimerPicker(
            this,
            ALL,
            "yyyy-MM-dd HH:mm:ss",
            callBack
        )
        5 -> alertTimerPickerEND(
            this,
            YEAR_MONTH_DAY,
            "yyyy-MM-dd",
            callBack
        )

    }
}
fun alertTimerPicker(context: Context?, type: Type?, format: String?, callBack: TimerPickerCallBack){
    val pickerView = TimePickerView(context, type)
    pickerView.setTime(Date())
    pickerView.setCyclic(false)
    pickerView.setCancelable(true)
    pickerView.setOnTimeSelectListener(object : TimePickerView.OnTimeSelectListener {
        override fun onTimeSelect(date: Date) {
            // SimpleDateFormat(String) uses the default locale; for example, a pick of 9:05 with
            // "HH:mm" gives "09:05".
            callBack.onTimeSelect(SimpleDateFormat(format).format(date))
        }
    } )
    pickerView.setTextSize(16f)
    pickerView.show()
}


fun alertTimerPickerEND(context: Context?, type: Type?, format: String?, callBack: TimerPickerCallBack){
    val pickerView = TimePickerView(context, type)
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = System.currentTimeMillis()
    val year = calendar[Calendar.YEAR]
    // Years run from 100 years before the current year up to the current year, so no later year
    // can be chosen.
    pickerView.setRange(year-100,year)
    pickerView.setTime(Date())
    pickerView.setCyclic(false)
    pickerView.setCancelable(true)
    pickerView.setOnTimeSelectListener(object : TimePickerView.OnTimeSelectListener {
        override fun onTimeSelect(date: Date) {
            callBack.onTimeSelect(SimpleDateFormat(format).format(date))
        }
    } )
    pickerView.setTextSize(16f)
    pickerView.show()
}
