/*
 * Checks the isAdministrator reply for the outgoing user, then validates the form and submits a
 * change request. A true isData stops everything with a toast saying the main administrator can't
 * be changed. Otherwise the department and role text views must be non-empty and
 * activity.checkTipView must accept the person and reason fields. After the user confirms a
 * dialog, an ApplyRequestBody is filled from activity state and view text and handed to
 * activity.applyRequest. The activity's ID lists and field values must already be populated by the
 * time the user confirms.
 */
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

class UserUpdateSelfCallback constructor(private val listener: UserUpdateSelfClickListener): BaseRetrofitCallback<BaseResponseBoolean>() {
    override fun onSuccess(call: Call<BaseResponseBoolean>?, response: BaseResponseBoolean?) {
        if (response?.isData!!) {
            listener.activity.toast("主管理员不可变动，如需变动请更换主管理员")
        } else {
            // These texts are read only for the empty checks; the body later re-reads the same
            // views when the dialog is confirmed.
            val depText = listener.activity.findViewById<TextView>(R.id.userUpdateDepTv)!!.text
            val roleText = listener.activity.findViewById<TextView>(R.id.userUpdateRoleTv)!!.text
            // Department is checked before role, so only one toast shows at a time.
            if (TextUtils.isEmpty(depText)) {
                listener.activity.toast("请选择部门")
            } else if (TextUtils.isEmpty(roleText)) {
                listener.activity.toast("请选择角色")
            } else {
                if (listener.activity.checkTipView(
                        listener.activity.findViewById<TipTextView>(R.id.userUSelectPeopleTv)!!,
                        listener.activity.findViewById<TipEditView>(R.id.matterUpdateEt)!!
                    )
                ) {
                    // Nothing is sent if the dialog is dismissed; all body fields are read at
                    // confirm time.
                    showMessageDialog(listener.activity,
                        "确定要提交变动申请吗？",
                        OnConfirmListener {

                            // companyId and itemId are top-level values from the app package, not
                            // from this activity.
                            val body = ApplyRequestBody(companyId, itemId)
                            // Notice IDs are set only for a non-empty list, while writer IDs below
                            // are set even when empty.
                            if (listener.activity.chaosongUserIds.size > 0) {
                                body.setNoticeIds(listener.activity.chaosongUserIds)
                            }
                            body.setWriterIds(listener.activity.shengPiUserIds)
                            body.setTransferId(listener.activity.outUserID)
                            body.setTransferName(listener.activity.findViewById<TipTextView>(R.id.userUSelectPeopleTv)!!.text)
                            body.setTransferPhone(listener.activity.findViewById<TipTextView>(R.id.userUOutPhoneEt)!!.text)
                            // Old departments, old roles and new departments go through
                            // CommonTool.listToString, but updateRole is passed as it stands.
                            body.setTransferDeps(CommonTool.listToString(listener.activity.outDepList))
                            body.setTransferRoles(CommonTool.listToString(listener.activity.outRoleList))
                            body.setTransferNewDeps(CommonTool.listToString(listener.activity.updateDepList))
                            body.setTransferNewRoles(listener.activity.updateRole)
                            body.setTransferReason(listener.activity.findViewById<TipEditView>(R.id.matterUpdateEt)!!.text.toString())

                            // The on-screen text of the same department and role fields is sent
                            // alongside the ID values above.
                            body.setTransferDepsForString(listener.activity.findViewById<TextView>(R.id.userUOutDepTv)!!.text.toString())
                            body.setTransferRolesForString(listener.activity.findViewById<TextView>(R.id.userUOutRoleTv)!!.text.toString())
                            body.setTransferNewDepsForString(listener.activity.findViewById<TextView>(R.id.userUpdateDepTv)!!.text.toString())
                            body.setTransferNewRolesForString(listener.activity.findViewById<TextView>(R.id.userUpdateRoleTv)!!.text.toString())



                            // The activity, not this callback, performs the actual submission.
                            listener.activity.applyRequest(body)
                        })
                }
            }
        }
    }
}
