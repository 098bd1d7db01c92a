/*
 * Stores the uploaded contract file URLs, joined by CommonTool.listToString, in the activity's
 * dataBean; on failure it only hides loading and leaves contractAnnex as it was.
 */
package com.cydanix.pust.view.activity.module.personnel

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.mode.tool.CommonTool

class CompleteInfoSaveContractAnnexCallback(private val owner: CompleteInfoSaveClickListener) : InterfaceCall<List<String>> {
    override fun result(url: List<String>) {
        owner.activity.dataBean.contractAnnex = CommonTool.listToString(url)
    }

    override fun failure() {
        owner.activity.hideLoading()
    }
}
