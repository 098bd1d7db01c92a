/*
 * Continues an offline inspection submission after its description photos have uploaded. The
 * returned URLs become body.desPic, and each content item of the position is turned into an
 * entity; once the list is full, the body goes to submitLocalInspection with
 * SubmitInspectionCallback. Items whose contentResult is "3" take their error details and photos
 * from PollingDao and upload them through UploadEditFileCallback, which receives this callback and
 * the shared list. The loading view is hidden as soon as either result or failure arrives.
 */
package com.cydanix.pust.view.activity.homePage.home

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.db.PollingDao
import com.cydanix.pust.mode.bean.LocalInspectionBean
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesDetailDataBean
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.uploadEditFile

class UpLocalInspectionCallback(
    val fragment: HomeFragment,
    val body: LocalInspectionBean,
    val taskPositionListBean: TaskDesDetailDataBean.DataBean.TaskPositionListBean,
    val dataBean:TaskDesDetailDataBean.DataBean
) : InterfaceCall<List<String>> {
    override fun result(response: List<String>) {
        fragment.hideLoading()
        // CommonTool.listToString joins the uploaded photo URLs into the single desPic field.
        body.desPic = CommonTool.listToString(response)
        val taskPositionContentList =
            java.util.ArrayList<LocalInspectionBean.TaskPositionContentListEntity>()
        taskPositionListBean.taskPositionContentList.forEach { taskPositionContentBean ->
            if (taskPositionContentBean.contentResult == "3") {
                //异常上传
                val errorBean = PollingDao.getInstance()
                    .selectError(taskPositionContentBean.id)
                // A contentResult "3" item that has no stored error row is skipped and never added
                // to the list.
                if (errorBean != null) {
                    val contentListEntity =
                        LocalInspectionBean.TaskPositionContentListEntity()
                    contentListEntity.contentResult =
                        taskPositionContentBean.contentResult
                    contentListEntity.id = taskPositionContentBean.id
                    contentListEntity.takeDepId = errorBean.takeDepId
                    contentListEntity.workContent = errorBean.workContent
                    val result =
                        fragment.isFileExist(errorBean.reporterImage)
                    if (result) {
                        uploadEditFile(
                            CommonTool.strToList(errorBean.reporterImage),
                            UploadEditFileCallback(
                                this,
                                contentListEntity,
                                taskPositionContentList
                            )
                        )
                    } else {
                        //图片被删除
                        fragment.toast("本地图片被删除，无法上传")
                        // The delete call is passed the task's dataBean id, not the content item's
                        // id.
                        PollingDao.getInstance().delete(dataBean.id)
                    }
                }

            } else {
                val contentListEntity =
                    LocalInspectionBean.TaskPositionContentListEntity()
                contentListEntity.contentResult =
                    taskPositionContentBean.contentResult
                contentListEntity.id = taskPositionContentBean.id
                taskPositionContentList.add(contentListEntity)
                // Submission happens only when the list size equals the position's item count. For
                // example, with three items none of which is "3", the body is submitted when the
                // third entity is added.
                if (taskPositionContentList.size == taskPositionListBean.taskPositionContentList.size) {
                    body.taskPositionContentList = taskPositionContentList
                    val submitLocalInspection =
                        RetrofitClient.client().submitLocalInspection(body)
                    submitLocalInspection.enqueue(SubmitInspectionCallback(this))
                }
            }
        }


    }


    /**
     * Hides the loading view and tells the user; nothing is submitted or retried.
     */
    override fun failure() {
        fragment.hideLoading()
        fragment.toast("离线任务提交失败")
    }

}
