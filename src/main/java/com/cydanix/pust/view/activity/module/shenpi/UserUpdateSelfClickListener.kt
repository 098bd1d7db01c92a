/*
 * Runs the same isAdministrator check as UserUpdateClickListener for activity.outUserID on a
 * debounced click, but sends the reply to UserUpdateSelfCallback, which validates the form and
 * submits the change request.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.view.View
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.widget.NoDoubleListener

class UserUpdateSelfClickListener constructor(val activity: ApplyActivity) : NoDoubleListener() {
    override fun onNoDoubleClick(v: View?) {
        val map = CommonTool.getBaseParams()
        map.put("userId", activity.outUserID)
        RetrofitClient.client().isAdministrator(
            RetrofitClient.createBody(map)
        ).enqueue(
            UserUpdateSelfCallback(this)
        )
    }
}
