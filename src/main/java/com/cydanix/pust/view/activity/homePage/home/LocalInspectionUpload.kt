package com.cydanix.pust.view.activity.homePage.home

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.db.PollingDao
import com.cydanix.pust.mode.bean.LocalInspectionBean
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesDetailDataBean
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.uploadEditFile
import kotlin.jvm.internal.Ref

/**
 * Overview-picture upload of one local inspection point, the counterpart of
 * UpLocalInspectionCallback with the request body held in a shared reference. Abnormal items
 * upload their own pictures through LocalInspectionResult; the entry that completes the list
 * submits the point, and LocalInspectionCallback handles the answer.
 */
class LocalInspectionUpload(
    val fragment: HomeFragment,
    val body: Ref.ObjectRef<LocalInspectionBean>,
    val taskPositionListBean: TaskDesDetailDataBean.DataBean.TaskPositionListBean,
    val dataBean: TaskDesDetailDataBean.DataBean
) : InterfaceCall<List<String>> {
    override fun result(response: List<String>) {
        fragment.hideLoading()
        body.element.desPic = CommonTool.listToString(response)
        val listRef = Ref.ObjectRef<MutableList<LocalInspectionBean.TaskPositionContentListEntity>>()
        listRef.element = ArrayList()
        taskPositionListBean.taskPositionContentList.forEach { taskPositionContentBean ->
            val beanRef = Ref.ObjectRef<LocalInspectionBean.TaskPositionContentListEntity>()
            beanRef.element = LocalInspectionBean.TaskPositionContentListEntity()
            beanRef.element.contentResult = taskPositionContentBean.contentResult
            beanRef.element.id = taskPositionContentBean.id
            if (taskPositionContentBean.contentResult == "3") {
                //异常上传
                val errorBean = PollingDao.getInstance().selectError(taskPositionContentBean.id)
                if (errorBean != null) {
                    beanRef.element.takeDepId = errorBean.takeDepId
                    beanRef.element.workContent = errorBean.workContent
                    if (fragment.isFileExist(errorBean.reporterImage)) {
                        uploadEditFile(CommonTool.strToList(errorBean.reporterImage), LocalInspectionResult(this, beanRef, listRef))
                    } else {
                        //图片被删除
                        fragment.toast("本地图片被删除，无法上传")
                        PollingDao.getInstance().delete(dataBean.id)
                    }
                }
            } else {
                listRef.element.add(beanRef.element)
                if (listRef.element.size == taskPositionListBean.taskPositionContentList.size) {
                    body.element.taskPositionContentList = listRef.element
                    RetrofitClient.client().submitLocalInspection(body.element).enqueue(LocalInspectionCallback(this))
                }
            }
        }
    }

    override fun failure() {
        fragment.hideLoading()
    }
}
