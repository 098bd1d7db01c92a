/*
 * Takes the uploaded image paths for one inspection content entry and, once every entry has been
 * collected, submits the offline inspection. Each result stores its images as a string on the
 * entry held by beanRef and appends that entry to the list held by listRef. When the list's size
 * matches the count of taskPositionContentList, the list becomes outer.body's content and is sent.
 * Server code 0 or 120104 clears the local images and task record through PollingDao. Other codes
 * and failures only show a toast.
 */
package com.cydanix.pust.view.activity.homePage.home

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.db.PollingDao
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.LocalInspectionBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import kotlin.jvm.internal.Ref
import retrofit2.Call

class LocalInspectionResult(
    private val outer: UpLocalInspectionCallback,
    private val beanRef: Ref.ObjectRef<LocalInspectionBean.TaskPositionContentListEntity>,
    private val listRef: Ref.ObjectRef<MutableList<LocalInspectionBean.TaskPositionContentListEntity>>
) : InterfaceCall<List<String>> {
    override fun result(response: List<String>) {
        beanRef.element.reporterImage = CommonTool.listToString(response)
        listRef.element.add(beanRef.element)
        // The submit needs an exact size match. With three contents, only the third added entry
        // submits. An entry that ends in failure() is never added, so the count never matches and
        // nothing is sent.
        if (listRef.element.size == outer.taskPositionListBean.taskPositionContentList.size) {
            outer.body.taskPositionContentList = listRef.element
            RetrofitClient.client().submitLocalInspection(outer.body).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo) {
                    if (response.httpCode == "0") {
                        // Images under keys 1 and 2 are removed for this task position every time.
                        // Key 3 images are removed only when a content result is "3".
                        PollingDao.getInstance().deleteImg(outer.taskPositionListBean.id, 1)
                        PollingDao.getInstance().deleteImg(outer.taskPositionListBean.id, 2)
                        for (contentListBean in outer.taskPositionListBean.taskPositionContentList) {
                            if (contentListBean.contentResult == "3") {
                                PollingDao.getInstance().deleteImg(outer.taskPositionListBean.id, 3)
                            }
                        }
                        // The local task record is kept when desStatus is "1". The 120104 branch
                        // below deletes it regardless.
                        if (outer.dataBean.desStatus != "1") {
                            PollingDao.getInstance().delete(outer.dataBean.id)
                        }
                        outer.fragment.toast("离线任务提交成功")
                    } else if (response.httpCode == "120104") {
                        // Task was handed over to another employee: drop the local copy
                        PollingDao.getInstance().deleteImg(outer.taskPositionListBean.id, 1)
                        PollingDao.getInstance().deleteImg(outer.taskPositionListBean.id, 2)
                        for (contentListBean in outer.taskPositionListBean.taskPositionContentList) {
                            if (contentListBean.contentResult == "3") {
                                PollingDao.getInstance().deleteImg(outer.taskPositionListBean.id, 3)
                            }
                        }
                        PollingDao.getInstance().delete(outer.dataBean.id)
                        outer.fragment.toast("当前任务已移交其他员工")
                    } else {
                        outer.fragment.toast("离线任务提交失败")
                    }
                }

                override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
                    outer.fragment.toast("离线任务提交失败")
                    super.onFailure(call, e)
                }

            })

        }
    }

    /**
     * The failure leaves listRef untouched, so the list stays short of the size that triggers a
     * submit.
     */
    override fun failure() {
        outer.fragment.toast("离线任务提交失败")
    }
}
