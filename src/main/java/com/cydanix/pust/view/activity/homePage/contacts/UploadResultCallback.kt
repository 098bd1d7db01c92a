/*
 * Handles the real-name check response. Loading is hidden on every outcome. httpCode "0" opens
 * ChangephoneOrRealNamePageActivity with request code 102 and tag_page "real", and any other code
 * shows the server's message as a toast.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.view.activity.module.MyModel.ChangephoneOrRealNamePageActivity
import retrofit2.Call

class UploadResultCallback internal constructor(private val callback: UploadFileCallback) : BaseRetrofitCallback<BaseInfo>() {
    override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
        callback.personAuth.activity.hideLoading()
        if (response?.httpCode == "0") {
            callback.personAuth.activity.startActivityForResult(ChangephoneOrRealNamePageActivity::class.java, 102, "tag_page", "real")
        } else {
            callback.personAuth.activity.toast(response?.msg)
        }
    }

    override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
        // The base class's failure handling runs first, then the loading indicator started before
        // the uploads is hidden.
        super.onFailure(call, e)
        callback.personAuth.activity.hideLoading()
    }
}
