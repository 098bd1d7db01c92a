/*
 * Submits a resignation application in three stages. A tap first sends an isAdministrator request
 * for activity.outUserID. In the success callback, a true answer stops with a toast that the main
 * administrator cannot resign. A false answer validates the selected-person and reason views with
 * activity.checkTipView and then asks for confirmation in a dialog. Only after the user confirms
 * is an ApplyRequestBody filled from the activity's ID lists, department and role lists and
 * on-screen text, and sent through activity.applyRequest.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.view.View

import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.ApplyRequestBody
import com.cydanix.pust.mode.net.response.BaseResponseBoolean
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.widget.NoDoubleListener
import com.cydanix.pust.view.widget.TipEditView
import com.cydanix.pust.view.widget.TipTextView
import com.lxj.xpopup.interfaces.OnConfirmListener

import retrofit2.Call

/**
 * 提交离职申请
 */
class UserOutSelfClickListener(private val activity: ApplyActivity) : NoDoubleListener() {
    /**
     * The outgoing parameters are the common base parameters from CommonTool plus userId, which
     * carries the person leaving rather than the current user.
     */
    override fun onNoDoubleClick(v: View?) {
        val params = CommonTool.getBaseParams()
        params["userId"] = activity.outUserID
        RetrofitClient.client().isAdministrator(RetrofitClient.createBody(params))
            .enqueue(object : BaseRetrofitCallback<BaseResponseBoolean>() {
                override fun onSuccess(call: Call<BaseResponseBoolean>, response: BaseResponseBoolean?) {
                    // Only a false isData continues to validation; true shows the
                    // main-administrator toast and nothing is submitted.
                    if (response?.isData!!) {
                        activity.toast("主管理员不可离职，如需离职请更换主管理员")
                    }else {
                        val views = arrayOf<TipText>(activity.findViewById<TipTextView>(R.id.userSelectPeopleTv), activity.findViewById<TipEditView>(R.id.matterOutEt))
                        // The dialog is shown only when checkTipView returns true for both views.
                        if (activity.checkTipView(*views)) {
                            showMessageDialog(
                                activity, "确定要提交离职申请吗？",
                                OnConfirmListener {
                                    val body = ApplyRequestBody(companyId, itemId)
                                    // noticeIds is assigned only for a non-empty copy-to list; an
                                    // empty list leaves whatever ApplyRequestBody starts with.
                                    if (activity.chaosongUserIds.size > 0) {
                                        body.noticeIds = activity.chaosongUserIds
                                    }
                                    body.writerIds = activity.shengPiUserIds
                                    body.resignDeps = CommonTool.listToString(activity.outDepList)
                                    body.resignRoles = CommonTool.listToString(activity.outRoleList)
                                    // userId and userName describe the current user, taken from
                                    // the global userId and the stored "user_name" value, while
                                    // the resign fields describe the person leaving.
                                    body.userId = com.cydanix.pust.userId
                                    body.userName = SpTool.getString("user_name")
                                    body.resignId = activity.outUserID
                                    body.resignName = activity.findViewById<TipTextView>(R.id.userSelectPeopleTv).text
                                    body.resignPhone = activity.findViewById<TipTextView>(R.id.userOutPhoneEt).text
                                    body.resignReason = activity.findViewById<TipEditView>(R.id.matterOutEt).text.toString()
                                    // These two strings are the displayed department and role
                                    // text, sent alongside the list forms built from outDepList
                                    // and outRoleList.
                                    body.resignDepsForString = activity.findViewById<TipTextView>(R.id.userOutDepTv).text.toString()
                                    body.resignRolesForString = activity.findViewById<TipTextView>(R.id.userOutRoleTv).text.toString()
                                    activity.applyRequest(body)
                                })
                        }
                    }
                }
            })
    }

}
