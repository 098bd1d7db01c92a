/*
 * Handles an agreement lookup reply: when httpCode is "0" and data is non-empty, the first entry's
 * id, userId and the held userAgreementId are posted to sysRecord, whose reply is ignored.
 */
package com.cydanix.pust

import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.WebBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import kotlin.jvm.internal.Ref
import retrofit2.Call

class AgreementRecordCallback(private val userAgreementId: Ref.ObjectRef<String>) : BaseRetrofitCallback<WebBean>() {

    override fun onSuccess(call: Call<WebBean>, response: WebBean?) {
        if (response?.httpCode.equals("0")) {
            if (response?.data != null && response.data.size > 0) {
                val id = response.data[0].id
                val map = CommonTool.getParam()
                map.put("userId", userId)
                map.put("agreementId", id)
                // element is read when the reply arrives, so a value set on the Ref after the
                // request began is the one sent.
                map.put("userAgreementId", userAgreementId.element)
                RetrofitClient.client().sysRecord(RetrofitClient.createBody(map)).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                    override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {

                    }


                })

            }

        }
    }


}
