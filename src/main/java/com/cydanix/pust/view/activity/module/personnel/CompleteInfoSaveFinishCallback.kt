/*
 * Only onSuccess is overridden: when the save request succeeds, it hides the loading indicator and
 * then closes the activity.
 */
package com.cydanix.pust.view.activity.module.personnel

import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import retrofit2.Call

class CompleteInfoSaveFinishCallback(private val owner: CompleteInfoSaveClickListener) : BaseRetrofitCallback<BaseInfo>() {

    override fun onSuccess(call: Call<BaseInfo>?, response: BaseInfo) {
        owner.activity.hideLoading()
        owner.activity.finish()
    }
}
