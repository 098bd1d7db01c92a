/*
 * Picks a user to take over a task and sends the handover request. The intent supplies taskId, the
 * current holder's userId, action and type, and action decides both how Manager2Helper is built
 * and which transfer endpoint is called. The title-bar button reads the selected user from
 * managerHelper and posts recordId, oldUserId and newUserId, adding type only when action is 1. On
 * httpCode "0" the screen ends with finishOk; otherwise the server message is toasted.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.baseRequest
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool

class SelectJiaojierenActivity : BaseActivity() {

    /**
     * Set in onCreate before the title button listener is registered, so the listener can always
     * read it.
     */
    private lateinit var managerHelper: Manager2Helper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_list)

        setTitle("工作移交")

        var taskId = intent.getStringExtra("taskId")
        var userId = intent.getStringExtra("userId")
        // A missing extra gives action 0, which routes the request to ticketTransfer.
        var action = intent.getIntExtra("action", 0)
        var type = intent.getStringExtra("type")


        // Both branches build Manager2Helper the same way except for one argument: type is passed
        // only for action 1, null otherwise.
        managerHelper = if (action == 1) { //巡检
            Manager2Helper(
                this,
                CommonTool.getDepId(),
                "",
                3,
                action,
                true,
                taskId,
                type,
                userId
            )
        } else {
            Manager2Helper(
                this,
                CommonTool.getDepId(),
                "",
                3,
                action,
                true,
                taskId,
                null,
                userId
            )
        }

        titleRightListener("完成", View.OnClickListener {
            val selectUserId = managerHelper.getSelectUserId()
            // With no selected user, nothing is sent and a toast asks the user to choose one.
            if (!TextUtils.isEmpty(selectUserId)) {
                showLoading()
                // The task id travels under the key recordId.
                val map = CommonTool.getParam("recordId", taskId).apply {
                    put("oldUserId", userId)
                    put("newUserId", selectUserId)
                    if (action == 1) {
                        put("type", type)
                    }
                }
                val body = RetrofitClient.createBody(map)
                // Action 0 maps to ticketTransfer, 1 to xunjianTransfer, 2 to meterTransfer and 4
                // to workTransfer; any other value, 3 included, goes to planTransfer.
                baseRequest(
                    when (action) {
                        0 -> {//工单

                            RetrofitClient.client().ticketTransfer(body)
                        }

                        1 -> {//巡检

                            RetrofitClient.client().xunjianTransfer(body)
                        }

                        2 -> {//抄表

                            RetrofitClient.client().meterTransfer(body)
                        }

                        4 -> {

                            RetrofitClient.client().workTransfer(body)
                        }

                        else -> {//计划
                            RetrofitClient.client().planTransfer(body)
                        }
                    },
                    object : InterfaceCall<BaseInfo> {
                        override fun result(response: BaseInfo) {
                            hideLoading()

                            if (response.httpCode == "0") {
                                toast("移交成功")
                                finishOk()
                            } else {
                                toast(response.msg)
                            }
                        }

                        // On failure only the loading indicator is hidden; the screen stays open,
                        // so the button can be pressed again.
                        override fun failure() {
                            hideLoading()

                        }
                    }
                )
            } else {
                toast("请选择移交人员")
            }
        })
    }
}
