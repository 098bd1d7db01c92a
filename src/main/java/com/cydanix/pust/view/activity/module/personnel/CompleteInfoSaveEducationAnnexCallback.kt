/*
 * Writes the uploaded URLs, joined into one string, into the educationAnnex of the single
 * education entry it was built for; a failure only hides loading, so that entry keeps its previous
 * annex.
 */
package com.cydanix.pust.view.activity.module.personnel

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.mode.bean.CompleteUserInfoBean
import com.cydanix.pust.mode.tool.CommonTool

class CompleteInfoSaveEducationAnnexCallback(private val owner: CompleteInfoSaveClickListener, private val datum: CompleteUserInfoBean.EducationListBean) : InterfaceCall<List<String>> {
    override fun result(url: List<String>) {
        datum.educationAnnex = CommonTool.listToString(url)
    }

    override fun failure() {
        owner.activity.hideLoading()
    }
}
