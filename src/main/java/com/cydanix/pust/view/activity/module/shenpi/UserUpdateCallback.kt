/*
 * Handles a boolean server answer for a transfer (change) application, using the activity held by
 * a UserUpdateClickListener. A true answer stops with a toast saying the main administrator cannot
 * be changed. Otherwise the new department and role must be non-empty, then the person and reason
 * views must pass activity.checkTipView, and only then is a confirmation dialog shown. Confirming
 * fills an ApplyRequestBody with the person's current and new departments and roles, both as lists
 * and as on-screen text, and sends it through activity.applyRequest.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.text.TextUtils
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.requestbody.ApplyRequestBody
import com.cydanix.pust.mode.net.response.BaseResponseBoolean
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.widget.TipEditView
import com.cydanix.pust.view.widget.TipTextView
import com.lxj.xpopup.interfaces.OnConfirmListener

import retrofit2.Call

/**
 * 变动申请提交-接口回调
 */
class UserUpdateCallback(private val listener: UserUpdateClickListener) :
    BaseRetrofitCallback<BaseResponseBoolean>() {
    override fun onSuccess(call: Call<BaseResponseBoolean>, response: BaseResponseBoolean?) {
        // isData true means the person may not be changed, so nothing else runs.
        if (response?.isData!!) {
            listener.activity.toast("主管理员不可变动，如需变动请更换主管理员")
        }else {
            val activity = listener.activity
            val dep = activity.findViewById<TextView>(R.id.userUpdateDepTv).text
            val role = activity.findViewById<TextView>(R.id.userUpdateRoleTv).text
            // These checks run before checkTipView and return early, so only the first missing
            // item is reported, department before role.
            if (TextUtils.isEmpty(dep)) {
                activity.toast("请选择部门")
                return
            } else if (TextUtils.isEmpty(role)) {
                activity.toast("请选择角色")
                return
            }
            val views = arrayOf<TipText>(activity.findViewById<TipTextView>(R.id.userUSelectPeopleTv), activity.findViewById<TipEditView>(R.id.matterUpdateEt))
            if (activity.checkTipView(*views)) {
                showMessageDialog(
                    activity, "确定要提交变动申请吗？",
                    OnConfirmListener {
                        // The body is built only after confirmation, so each view is read as it
                        // stands at that moment.
                        val body = ApplyRequestBody(companyId, itemId)
                        if (activity.chaosongUserIds.size > 0) {
                            body.noticeIds = activity.chaosongUserIds
                        }
                        body.writerIds = activity.shengPiUserIds
                        body.transferId = activity.outUserID
                        body.transferName = activity.findViewById<TipTextView>(R.id.userUSelectPeopleTv).text
                        body.transferPhone = activity.findViewById<TipTextView>(R.id.userUOutPhoneEt).text
                        // Current departments and roles come from outDepList and outRoleList, and
                        // new departments from updateDepList, all through listToString; updateRole
                        // is assigned as-is.
                        body.transferDeps = CommonTool.listToString(activity.outDepList)
                        body.transferRoles = CommonTool.listToString(activity.outRoleList)
                        body.transferNewDeps = CommonTool.listToString(activity.updateDepList)
                        body.transferNewRoles = activity.updateRole
                        body.transferReason = activity.findViewById<TipEditView>(R.id.matterUpdateEt).text.toString()
                        // The ForString fields repeat the same data as displayed text. Old values
                        // come from the userUOut views, and new ones from the same userUpdate
                        // views checked for emptiness above.
                        body.transferDepsForString = activity.findViewById<TextView>(R.id.userUOutDepTv).text.toString()
                        body.transferRolesForString = activity.findViewById<TextView>(R.id.userUOutRoleTv).text.toString()
                        body.transferNewDepsForString = activity.findViewById<TextView>(R.id.userUpdateDepTv).text.toString()
                        body.transferNewRolesForString = activity.findViewById<TextView>(R.id.userUpdateRoleTv).text.toString()
                        activity.applyRequest(body)

                    })
            }
        }
    }
}
