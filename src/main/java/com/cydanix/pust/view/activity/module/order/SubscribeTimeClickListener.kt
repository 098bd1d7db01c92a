/*
 * Opens a time picker for the appointment row. When PickUtil.after accepts the chosen date, it
 * stores the date in the activity's mDate and shows it on the row. Otherwise a toast rejects it
 * and mDate stays unchanged.
 */
package com.cydanix.pust.view.activity.module.order

import android.view.View
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.mode.tool.timerPicker

class SubscribeTimeClickListener(private val callback: KefuOrderDetailResultCallback) : View.OnClickListener {

    override fun onClick(view: View?) {

        timerPicker(callback.activity.mContext, 4, object : TimerPickerCallBack {

            override fun onTimeSelect(date: String) {
                val b = PickUtil.after(date)
                if (b) {
                    callback.activity.mDate = date
                    callback.activity.mSubscribeTimeStb.setRightText(callback.activity.mDate)
                } else callback.activity.toast("预约时间不能小于当前时间")
            }
        })
    }
}
