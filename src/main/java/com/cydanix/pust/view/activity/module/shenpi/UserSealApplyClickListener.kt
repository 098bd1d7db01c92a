/*
 * Opens a day-level SelectDateDialog for a seal-use application and writes the picked time into
 * the useSealDateTv field.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.view.View

import com.cydanix.pust.R
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.dialog.SelectDateDialog
import com.cydanix.pust.view.widget.TipTextView

/**
 * 用章申请，选择日期
 */
class UserSealApplyClickListener(private val activity: ApplyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = SelectDateDialog(activity.mContext, activity, "day")
        // Only the first callback value is used; the second is ignored.
        dialog.setOrderResult { time, _ ->
            activity.findViewById<TipTextView>(R.id.useSealDateTv).text = time
        }
        showCustomDialog(activity.mContext, dialog)
    }
}
