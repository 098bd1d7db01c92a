/*
 * Shows a bottom wheel of activity.censusList on click and stores the chosen entry's name in the
 * label and its id in dataBean.registeredResidenceTypeDicId.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.view.View
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil

class CensusPickListener(private val activity:CompleteInfoActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // With an empty list the click does nothing and shows no message.
        if (activity.censusList.size>0){
            activity.hideSoftKeyboard()
            PickUtil.alertBottomWheelOption(activity.mContext,activity.censusList,object :PickUtil.OnWheelViewClick{
                override fun onClick(checkDate: Int) {
                    activity.findViewById<TextView>(R.id.tvCensusType).text=activity.censusList[checkDate].name
                    activity.dataBean.registeredResidenceTypeDicId=activity.censusList[checkDate].id
                }
            })
        }
    }
}
