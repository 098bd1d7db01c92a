package com.cydanix.pust.view.activity.homePage.contacts

import android.view.View
import android.widget.TextView

import com.cydanix.pust.mode.bean.RequestBean.ItemAddBean
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.mode.tool.timerPicker

/**
 * 业主成立时间: opens the date picker and writes the chosen date to the row's label and to the
 * item's ownersCommitteeTime, which the project submit checks when a committee exists.
 */
class OwnerTimeClickListener(
    private val adapter: AuthenticationHelper.ProjectAdapter,
    private val tvOwnerCommitteeTime: TextView,
    private val item: ItemAddBean?
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.activity.timerPicker(5, object : TimerPickerCallBack {
            override fun onTimeSelect(date: String) {
                tvOwnerCommitteeTime.text = date
                item?.ownersCommitteeTime = date
            }
        })
    }
}
