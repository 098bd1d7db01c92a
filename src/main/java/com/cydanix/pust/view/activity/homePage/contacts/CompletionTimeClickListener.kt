package com.cydanix.pust.view.activity.homePage.contacts

import android.view.View
import android.widget.TextView

import com.cydanix.pust.mode.bean.RequestBean.ItemAddBean
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.mode.tool.timerPicker

/**
 * 项目竣工时间: opens the date picker and writes the chosen date to the row's label and to the
 * item's itemDateEnd.
 */
class CompletionTimeClickListener(
    private val adapter: AuthenticationHelper.ProjectAdapter,
    private val tvProjectCompletionTime: TextView,
    private val item: ItemAddBean?
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.activity.timerPicker(5, object : TimerPickerCallBack {
            override fun onTimeSelect(date: String) {
                tvProjectCompletionTime.text = date
                item?.itemDateEnd = date
            }
        })
    }
}
