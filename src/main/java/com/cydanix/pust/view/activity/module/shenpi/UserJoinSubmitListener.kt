/*
 * On click through NoDoubleListener, checks the four input views, requires the shared inductionId
 * filled by the phone lookup, then opens a confirmation dialog that hands off to
 * UserJoinConfirmListener.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.view.View
import com.cydanix.pust.R
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.view.widget.NoDoubleListener
import com.cydanix.pust.view.widget.TipEditView
import com.cydanix.pust.view.widget.TipTextView
import kotlin.jvm.internal.Ref

class UserJoinSubmitListener(
    val activity: ApplyActivity,
    val inductionId: Ref.ObjectRef<String?>
) : NoDoubleListener() {

    override fun onNoDoubleClick(v: View) {
        val views = arrayOf<TipText>(
            activity.findViewById<TipEditView>(R.id.userNameEt),
            activity.findViewById<TipEditView>(R.id.userPhoneEt),
            activity.findViewById<TipTextView>(R.id.userSelectDepTv),
            activity.findViewById<TipTextView>(R.id.userRoleTv)
        )
        if (activity.checkTipView(*views)) {
            // A null or empty id blocks submission with the same not-registered toast that the
            // phone callback shows, and no dialog opens.
            if (inductionId.element.isNullOrEmpty()) {
                activity.toast("该手机号未注册")
                return
            }
            showMessageDialog(activity,"确定要发起入职审批吗？",UserJoinConfirmListener(this))
        }
    }
}
