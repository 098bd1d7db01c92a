/*
 * Chains two ID-card photo uploads and then the real-name check. Type 0 stores the first URL and
 * starts the upload of the second path as type 1. Type 1 sends the region code, ID number, both
 * URLs joined by ";" and the name.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.mode.bean.RequestBean.UserCheckBean
import com.cydanix.pust.mode.net.RetrofitClient

class UploadFileCallback internal constructor(val personAuth: AuthenticationHelper.PersonAuth, private val type: Int) : InterfaceCall<String> {
    override fun result(result: String) {
        if (type == 0) {
            personAuth.idcard1Url = result
            personAuth.upLoadFile(personAuth.idcardPath2, 1)
        } else {//两张身份证照片上传完成后提交实名校验
            RetrofitClient.client().userCheck(UserCheckBean(personAuth.itemRegionCode, personAuth.etIdcard.text.toString(),"${personAuth.idcard1Url};$result" , personAuth.etNameRealname.text.toString())).enqueue(UploadResultCallback(this))
        }
    }

    /**
     * A failed upload at either step only hides the loading indicator, so the check is never sent.
     */
    override fun failure() {
        personAuth.activity.hideLoading()
    }
}
