/*
 * Handles a tap on the resignation submit control by first asking the server, through
 * isAdministrator with activity.outUserID, whether the leaving user is an administrator. A true
 * answer ends the flow with a toast saying the main administrator cannot resign. Otherwise the
 * person and reason fields go through activity.checkTipView, and a confirmation dialog appears
 * only if that check passes. Confirming builds an ApplyRequestBody from the activity's selected
 * IDs and lists plus the current text of its form views, then passes it to activity.applyRequest.
 * Every step after the network call runs inside that call's success callback.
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
class UserOutClickListener(private val activity: ApplyActivity) : NoDoubleListener() {
    /**
     * No local check comes before the request, so each tap that reaches here sends one
     * administrator query for activity.outUserID.
     */
    override fun onNoDoubleClick(v: View?) {
        val params = CommonTool.getBaseParams()
        params["userId"] = activity.outUserID
        RetrofitClient.client().isAdministrator(RetrofitClient.createBody(params))
            .enqueue(object : BaseRetrofitCallback<BaseResponseBoolean>() {
                override fun onSuccess(call: Call<BaseResponseBoolean>, response: BaseResponseBoolean?) {
                    // The response is dereferenced with !!, so this path expects a body; isData
                    // true blocks the resignation.
                    if (response!!.isData) {
                        activity.toast("主管理员不可离职，如需离职请更换主管理员")
                    }else {
                        // The selected person and the reason are the two views validated. Both
                        // view types share the TipText supertype, so they fit one vararg array.
                        val views = arrayOf<TipText>(activity.findViewById<TipTextView>(R.id.userSelectPeopleTv), activity.findViewById<TipEditView>(R.id.matterOutEt))
                        if (activity.checkTipView(*views)) {
                            showMessageDialog(
                                activity, "确定要提交离职申请吗？",
                                OnConfirmListener {
                                    // This runs only on confirm, so all view text below is read at
                                    // that moment, not at the original tap.
                                    val body = ApplyRequestBody(companyId, itemId)
                                    // Copy-to IDs are set only when some were chosen; with none,
                                    // noticeIds keeps the body's own default.
                                    if (activity.chaosongUserIds.size > 0) {
                                        body.noticeIds = activity.chaosongUserIds
                                    }
                                    body.writerIds = activity.shengPiUserIds
                                    // Department and role lists are sent as listToString output,
                                    // while the ForString fields below carry the text shown on
                                    // screen, so the request holds both forms.
                                    body.resignDeps = CommonTool.listToString(activity.outDepList)
                                    body.resignRoles = CommonTool.listToString(activity.outRoleList)
                                    body.userId = com.cydanix.pust.userId
                                    body.userName = SpTool.getString("user_name")
                                    body.resignId = activity.outUserID
                                    body.resignName = activity.findViewById<TipTextView>(R.id.userSelectPeopleTv).text
                                    body.resignPhone = activity.findViewById<TipTextView>(R.id.userOutPhoneEt).text
                                    body.resignReason = activity.findViewById<TipEditView>(R.id.matterOutEt).text.toString()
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
