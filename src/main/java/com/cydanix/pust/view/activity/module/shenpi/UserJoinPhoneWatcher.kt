/*
 * Watches the phone field and, once it holds a valid 11-character number, sends an asynchronous
 * phone search whose callback fills inductionId.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.text.Editable
import android.text.TextWatcher
import com.cydanix.pust.mode.Util.RegexUtils
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import kotlin.jvm.internal.Ref

class UserJoinPhoneWatcher(
    val activity: ApplyActivity,
    val inductionId: Ref.ObjectRef<String?>,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Shorter or longer text is ignored, and each edit that leaves exactly 11 characters sends
        // another request.
        if (s != null && s.length == 11) {
            if (RegexUtils.checkPhone(s.toString())) {
                val map = CommonTool.getParam()
                map["phone"] = s.toString()
                // Until UserJoinPhoneCallback runs, inductionId keeps its previous value, because
                // nothing here clears it.
                RetrofitClient.client().searchPhone(RetrofitClient.createBody(map)).enqueue(UserJoinPhoneCallback(this))
            } else {
                activity.toast("请输入正确的手机号")
            }
        }
    }
}
