/*
 * Opens the date picker for the contract end date and keeps the pick only when it is consistent
 * with the start date already on screen; otherwise it shows a toast.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.view.View
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.mode.tool.timerPicker

class ContractEndPickListener(private val activity:CompleteInfoActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.timerPicker(1,object : TimerPickerCallBack {
            override fun onTimeSelect(date: String) {
                // The start date is read from the label text rather than from dataBean, so the
                // label must hold a string PickUtil can compare; an empty label skips the check
                // entirely.
                val startStr = activity.findViewById<TextView>(R.id.tvContratcStartTime).text.toString()
                if(startStr.isEmpty()){
                    activity.findViewById<TextView>(R.id.tvContractEndTime).text =date
                    activity.dataBean.contractEndTime = date
                }else {
                    // the end date is only accepted if it lies after the chosen start date
                    val after = PickUtil.after(date, startStr)
                    if (after) {
                        activity.findViewById<TextView>(R.id.tvContractEndTime).text =date
                        activity.dataBean.contractEndTime = date
                    } else {
                        // A rejected pick leaves both the label and dataBean unchanged, so any
                        // earlier end date stays.
                        activity.toast("结束时间必须大于开始时间")
                    }
                }
            }
        })
    }
}
