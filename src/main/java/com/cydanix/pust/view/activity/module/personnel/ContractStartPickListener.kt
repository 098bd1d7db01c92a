/*
 * Opens the date picker for the contract start date and keeps the pick only when it is consistent
 * with the end date already on screen; otherwise it shows a toast.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.view.View
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.mode.tool.timerPicker

class ContractStartPickListener(private val activity:CompleteInfoActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.timerPicker(1,object : TimerPickerCallBack {
            override fun onTimeSelect(date: String) {
                // The end date comes from the label text, so an empty label means no end date has
                // been picked yet and the start date is taken without any comparison.
                val endStr = activity.findViewById<TextView>(R.id.tvContractEndTime).text.toString()
                if(endStr.isEmpty()){
                    activity.findViewById<TextView>(R.id.tvContratcStartTime).text =  date
                    activity.dataBean.contractStartTime = date
                }else {
                    // the start date is only accepted if it lies before the chosen end date
                    val before = PickUtil.before(date, endStr)
                    if (before) {
                        activity.findViewById<TextView>(R.id.tvContratcStartTime).text =  date
                        activity.dataBean.contractStartTime = date
                    } else {
                        // On rejection nothing is written, so any earlier valid start date stays
                        // in both the label and dataBean.
                        activity.toast("开始时间必须小于结束时间")
                    }
                }
            }
        })
    }
}
