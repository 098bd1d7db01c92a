/*
 * Shows a bottom wheel of activity.sexList on click and stores the chosen entry's name in the sex
 * label and its id in dataBean.sexDicId.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.view.View
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil

class SexPickListener(private val activity:CompleteInfoActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.sexList.size>0){
            activity.hideSoftKeyboard()
            PickUtil.alertBottomWheelOption(activity.mContext,activity.sexList,object :PickUtil.OnWheelViewClick{
                override fun onClick(checkDate: Int) {
                    // Both the label and dataBean are set from the same list entry, keeping the
                    // display and the stored id in step.
                    activity.findViewById<TextView>(R.id.tvSex).text=activity.sexList[checkDate].name
                    activity.dataBean.sexDicId = activity.sexList[checkDate].id
                }
            })
        }
    }
}
