package com.cydanix.pust.view.activity.homePage.home

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.mode.bean.LocalInspectionBean
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool

/**
 * Picture upload of one abnormal item of an edited local inspection. The uploaded pictures become
 * the item's reporterImage and the item joins the shared list; the result that completes the list
 * submits the inspection.
 */
class UploadEditFileCallback(
    private val outer: UpLocalInspectionCallback,
    private val contentListEntity: LocalInspectionBean.TaskPositionContentListEntity,
    private val taskPositionContentList: MutableList<LocalInspectionBean.TaskPositionContentListEntity>
) : InterfaceCall<List<String>> {
    override fun result(response: List<String>) {
        contentListEntity.reporterImage = CommonTool.listToString(response)
        taskPositionContentList.add(contentListEntity)
        if (taskPositionContentList.size == outer.taskPositionListBean.taskPositionContentList.size) {
            outer.body.taskPositionContentList = taskPositionContentList
            RetrofitClient.client().submitLocalInspection(outer.body).enqueue(SubmitInspectionCallback(outer))
        }
    }

    /**
     * A failed upload adds nothing, so the list never completes and nothing is submitted.
     */
    override fun failure() {
        outer.fragment.toast("离线任务提交失败")
    }
}
