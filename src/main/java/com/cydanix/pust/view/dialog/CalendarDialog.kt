/*
 * A bottom popup that lets the user pick one or more dates no earlier than today and returns them
 * as text. onCreate sets the selection mode and the earliest selectable day on the calendar, then
 * wires the two buttons. Confirming joins the selected days as yyyy-MM-dd strings separated by
 * commas, passes the result to OnDateResult.result and closes the popup.
 */
package com.cydanix.pust.view.dialog

import android.app.Activity
import com.hjq.toast.ToastUtils
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.view.widget.MySelectorDecorator
import com.lxj.xpopup.core.BottomPopupView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import kotlinx.android.synthetic.main.pop_calender.view.*
import java.text.SimpleDateFormat
import java.util.Date

class CalendarDialog (
    private val activity: Activity,
    val action : Int,
    val call : OnDateResult
) : BottomPopupView(activity){

    override fun getImplLayoutId(): Int {
        return R.layout.pop_calender
    }

    override fun onCreate() {
        super.onCreate()

        // Action 1 allows several dates to be picked; any other value allows exactly one.
        if (action == 1) {
            calendarView_pop.selectionMode = MaterialCalendarView.SELECTION_MODE_MULTIPLE
        }else {
            calendarView_pop.selectionMode = MaterialCalendarView.SELECTION_MODE_SINGLE
        }

        calendarView_pop.addDecorators(MySelectorDecorator(activity))

        // Dates before today cannot be selected
        val list = PickUtil.YYYYMMDD().split("-")
        // The month is reduced by one because CalendarDay.from here takes a zero-based month, so a
        // text month of 3 becomes index 2.
        this.calendarView_pop.state().edit()
            .setMinimumDate(CalendarDay.from(list[0].toInt(), list[1].toInt() -1, list[2].toInt()))
            .commit()

        cancelTv.setOnClickListener {
            dismiss()
        }
        okTv.setOnClickListener {
            if (calendarView_pop.selectedDates.size >0) {
                val buffer = StringBuffer()
                val selectedDates = calendarView_pop.selectedDates
                selectedDates.forEach {
                    buffer.append(parseDate(it.getDate()))
                    buffer.append(",")
                }
                // Drops the trailing comma, so two dates give "A,B," and then "A,B". The size
                // check above keeps the buffer non-empty, so the end index is never negative.
                val time = buffer.toString().substring(0, buffer.length - 1)
                call.result(time)
                dismiss()
            }else {
                // With nothing selected the popup stays open and only a toast asks for a date.
                ToastUtils.show("请选择日期")
            }
        }
    }

    private fun parseDate(date: Date): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        return simpleDateFormat.format(date)
    }

    interface OnDateResult{
        fun result(result: String)
    }
}
