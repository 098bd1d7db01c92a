/*
 * On click through NoDoubleListener, checks the name, phone, department and role views with
 * checkTipView and, if that returns true, opens a confirmation dialog that hands off to
 * UserJoinScanConfirmListener.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.view.View
import com.cydanix.pust.R
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.view.widget.NoDoubleListener
import com.cydanix.pust.view.widget.TipEditView
import com.cydanix.pust.view.widget.TipTextView

class UserJoinScanSubmitListener(
    val activity: ApplyActivity
) : NoDoubleListener() {

    override fun onNoDoubleClick(v: View) {
        val views = arrayOf<TipText>(
            activity.findViewById<TipEditView>(R.id.userNameEt),
            activity.findViewById<TipEditView>(R.id.userPhoneEt),
            activity.findViewById<TipTextView>(R.id.userSelectDepTv),
            activity.findViewById<TipTextView>(R.id.userRoleTv)
        )
        // Unlike UserJoinSubmitListener, this listener does no registration check, since the id
        // comes from the activity.
        if (activity.checkTipView(*views)) {
            showMessageDialog(activity,"确定要发起入职审批吗？",UserJoinScanConfirmListener(this))
        }
    }
}
