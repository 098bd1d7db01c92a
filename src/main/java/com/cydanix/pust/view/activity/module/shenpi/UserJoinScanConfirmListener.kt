/*
 * After confirmation, builds and submits the same ApplyRequestBody fields as
 * UserJoinConfirmListener, but takes inductionId from the activity's own property instead of a
 * shared holder.
 */
package com.cydanix.pust.view.activity.module.shenpi

import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.net.requestbody.ApplyRequestBody
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.widget.TipEditView
import com.lxj.xpopup.interfaces.OnConfirmListener

class UserJoinScanConfirmListener(val submit: UserJoinScanSubmitListener) : OnConfirmListener {

    override fun onConfirm() {
        val body = ApplyRequestBody(companyId, itemId)
        // noticeIds is set only for a non-empty list, while writerIds is always set.
        if (submit.activity.chaosongUserIds.size > 0) {
            body.noticeIds = submit.activity.chaosongUserIds
        }
        body.writerIds = submit.activity.shengPiUserIds
        body.inductionName = submit.activity.findViewById<TipEditView>(R.id.userNameEt).text.toString()
        body.inductionPhone = submit.activity.findViewById<TipEditView>(R.id.userPhoneEt).text.toString()
        body.inductionDep = submit.activity.depId
        body.inductionRoles = CommonTool.listToString(submit.activity.roleIds)
        // Neither this listener nor UserJoinScanSubmitListener null-checks this value before
        // submitting.
        body.inductionId = submit.activity.inductionId
        submit.activity.applyRequest(body)
    }
}
