/*
 * After the dialog is confirmed, builds an ApplyRequestBody from the activity's chaosongUserIds,
 * shengPiUserIds, name, phone, depId and roleIds plus the looked-up inductionId, and submits it
 * through applyRequest.
 */
package com.cydanix.pust.view.activity.module.shenpi

import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.net.requestbody.ApplyRequestBody
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.widget.TipEditView
import com.lxj.xpopup.interfaces.OnConfirmListener

class UserJoinConfirmListener(val submit: UserJoinSubmitListener) : OnConfirmListener {

    override fun onConfirm() {
        val body = ApplyRequestBody(companyId, itemId)
        // noticeIds is assigned only for a non-empty list, while writerIds is assigned even when
        // empty.
        if (submit.activity.chaosongUserIds.size > 0) {
            body.noticeIds = submit.activity.chaosongUserIds
        }
        body.writerIds = submit.activity.shengPiUserIds
        body.inductionName = submit.activity.findViewById<TipEditView>(R.id.userNameEt).text.toString()
        body.inductionPhone = submit.activity.findViewById<TipEditView>(R.id.userPhoneEt).text.toString()
        body.inductionDep = submit.activity.depId
        body.inductionRoles = CommonTool.listToString(submit.activity.roleIds)
        // UserJoinSubmitListener refuses a null or empty id before opening this dialog, but the !!
        // still throws if the holder is null at confirm time.
        body.inductionId = submit.inductionId.element!!
        submit.activity.applyRequest(body)
    }
}
