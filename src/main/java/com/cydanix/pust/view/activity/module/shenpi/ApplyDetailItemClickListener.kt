/*
 * Handles taps in the detail item list: urge sends a reminder request for one workflow flow, and
 * the two preview methods pass attachments to the activity's image or file viewer.
 */
package com.cydanix.pust.view.activity.module.shenpi

import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.checkFileType

import java.io.File

import retrofit2.Call

class ApplyDetailItemClickListener(private val activity: ApplyDetailActivity) : ItemAdapter.ClickListener {
    override fun urge(userID: String?, id: String?) {
        // The request adds the record id, detail id, the user being urged and the flow id to the
        // common base parameters; ids missing from activity.bean are put as null.
        val map = CommonTool.getBaseParams()
        map["recordId"] = activity.bean?.data?.id
        map["detailId"] = activity.bean?.data?.detail?.id
        map["userUrgeId"] = userID
        map["workflowRecordFlowId"] = id
        RetrofitClient.client().urge(RetrofitClient.createBody(map)).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
            override fun onSuccess(call: Call<BaseInfo>?, response: BaseInfo?) {
                if (response?.httpCode == "0") {
                    showMessageDialog(activity.mContext, "催办消息已发送给审批人")
                } else if (response?.httpCode.equals("180020")) {
                    activity.toast(response?.msg)
                } else {
                    activity.toast(response?.msg)
                }
            }
        })
    }

    override fun preView(path: List<String>?, position: Int) {
        activity.preViewImg(path, position)
    }

    override fun preViewFile(position: Int, path: String, name: String) {
        // The type is found from the file name alone. Type 1 goes to the single-image viewer, and
        // every other type goes to the file viewer with its display name.
        val type = checkFileType(File(path).name)
        if (type != 1) {
            activity.preViewFile(path, name)
        } else {
            activity.preViewImg(path)
        }
    }
}
