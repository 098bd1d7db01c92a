/*
 * Shows a bottom wheel of activity.marriageList on click and stores the chosen entry's name in the
 * marital-status label and its id in dataBean.maritalStatusDicId.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.view.View
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil

class MarriagePickListener(private val activity:CompleteInfoActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.marriageList.size>0){
            activity.hideSoftKeyboard()
            PickUtil.alertBottomWheelOption(activity.mContext,activity.marriageList,object :PickUtil.OnWheelViewClick{
                override fun onClick(checkDate: Int) {
                    // checkDate is used as an index into marriageList at pick time, so it relies
                    // on the list still matching the entries the wheel showed.
                    activity.findViewById<TextView>(R.id.tvMarriageStatus).text=activity.marriageList[checkDate].name
                    activity.dataBean.maritalStatusDicId = activity.marriageList[checkDate].id
                }
            })
        }
    }
}
