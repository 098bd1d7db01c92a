/*
 * Takes the phone-search result, stores the found id in the watcher's holder, and loads its
 * details through getDetail.
 */
package com.cydanix.pust.view.activity.module.shenpi

import com.cydanix.pust.mode.bean.NewDateBean.UserPhoneDateBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import retrofit2.Call

class UserJoinPhoneCallback(
    private val watcher: UserJoinPhoneWatcher,
) : BaseRetrofitCallback<UserPhoneDateBean>() {

    override fun onSuccess(call: Call<UserPhoneDateBean>, response: UserPhoneDateBean?) {
        // also returns its receiver, so the elvis toast runs only when the response or its data is
        // null.
        response?.data?.also {
            watcher.inductionId.element = it.id
            watcher.activity.getDetail(watcher.inductionId.element!!)
        } ?: watcher.activity.toast("该手机号未注册")
    }
}
