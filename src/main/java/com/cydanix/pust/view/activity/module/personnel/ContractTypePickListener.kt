/*
 * Shows a bottom wheel of activity.contractList on click; the selected index picks the entry whose
 * name fills the contract-type label and whose id goes into dataBean.contractType.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.view.View
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil

class ContractTypePickListener(private val activity:CompleteInfoActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.contractList.size>0){
            // The keyboard is closed before the wheel opens; an empty list skips both steps and
            // the click has no effect.
            activity.hideSoftKeyboard()
            PickUtil.alertBottomWheelOption(activity.mContext,activity.contractList,object :PickUtil.OnWheelViewClick{
                override fun onClick(checkDate: Int) {
                    activity.findViewById<TextView>(R.id.tvContratcType).text = activity.contractList[checkDate].name
                    activity.dataBean.contractType = activity.contractList[checkDate].id
                }
            })
        }
    }
}
