package com.cydanix.pust.view.activity.module.shenpi

import android.text.TextUtils
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.requestbody.ApplyRequestBody
import com.cydanix.pust.mode.net.response.BaseResponseBoolean
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.widget.TipEditView
import com.cydanix.pust.view.widget.TipTextView
import com.lxj.xpopup.interfaces.OnConfirmListener
import retrofit2.Call

/**
 * Checks the form and submits the change request only when the server says the user is not an
 * administrator.
 */
class UserUpdateCallback constructor(private val listener: UserUpdateClickListener): BaseRetrofitCallback<BaseResponseBoolean>() {
    override fun onSuccess(call: Call<BaseResponseBoolean>?, response: BaseResponseBoolean?) {
        // A true isData ends the flow with a toast saying the main administrator cannot be
        // changed; the form is never read or sent.
        if (response?.isData!!) {
            listener.activity.toast("主管理员不可变动，如需变动请更换主管理员")
        } else {
            val depText = listener.activity.findViewById<TextView>(R.id.userUpdateDepTv)!!.text
            val roleText = listener.activity.findViewById<TextView>(R.id.userUpdateRoleTv)!!.text
            // The department is checked before the role, so only the first missing choice is
            // reported on each attempt.
            if (TextUtils.isEmpty(depText)) {
                listener.activity.toast("请选择部门")
            } else if (TextUtils.isEmpty(roleText)) {
                listener.activity.toast("请选择角色")
            } else {
                // checkTipView must return true before the confirm dialog appears; if it returns
                // false, nothing is submitted.
                if (listener.activity.checkTipView(
                    listener.activity.findViewById<TipTextView>(R.id.userUSelectPeopleTv)!!,
                    listener.activity.findViewById<TipEditView>(R.id.matterUpdateEt)!!
                )
                ) {
                    listener.activity.showMessageDialog(
                        "确定要提交变动申请吗？",
                        OnConfirmListener {

                            // The body is built inside the confirm callback, so every view text is
                            // read when the user confirms, not when the checks passed.
                            val body = ApplyRequestBody(companyId, itemId)
                            // Notice ids are set only when the list is non-empty; with an empty
                            // list, setNoticeIds is never called.
                            if (listener.activity.chaosongUserIds.size > 0) {
                                body.setNoticeIds(listener.activity.chaosongUserIds)
                            }
                            body.setWriterIds(listener.activity.shengPiUserIds)
                            body.setTransferId(listener.activity.outUserID)
                            body.setTransferName(listener.activity.findViewById<TipTextView>(R.id.userUSelectPeopleTv)!!.text)
                            body.setTransferPhone(listener.activity.findViewById<TipTextView>(R.id.userUOutPhoneEt)!!.text)
                            body.setTransferDeps(CommonTool.listToString(listener.activity.outDepList))
                            body.setTransferRoles(CommonTool.listToString(listener.activity.outRoleList))
                            body.setTransferNewDeps(CommonTool.listToString(listener.activity.updateDepList))
                            body.setTransferNewRoles(listener.activity.updateRole)
                            body.setTransferReason(listener.activity.findViewById<TipEditView>(R.id.matterUpdateEt)!!.text.toString())

                            // Each ForString field sends the displayed label text alongside the id
                            // or list value set above for the same field.
                            body.setTransferDepsForString(listener.activity.findViewById<TextView>(R.id.userUOutDepTv)!!.text.toString())
                            body.setTransferRolesForString(listener.activity.findViewById<TextView>(R.id.userUOutRoleTv)!!.text.toString())
                            body.setTransferNewDepsForString(listener.activity.findViewById<TextView>(R.id.userUpdateDepTv)!!.text.toString())
                            body.setTransferNewRolesForString(listener.activity.findViewById<TextView>(R.id.userUpdateRoleTv)!!.text.toString())



                            listener.activity.applyRequest(body)
                        })
                }
            }
        }
    }
}
