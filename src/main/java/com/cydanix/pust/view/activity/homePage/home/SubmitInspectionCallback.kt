package com.cydanix.pust.view.activity.homePage.home

import com.cydanix.pust.db.PollingDao
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import retrofit2.Call

/**
 * Result of submitting an edited local inspection; the same handling as LocalInspectionCallback.
 * On success the stored pictures are removed, and the task too unless desStatus is "1"; on 120104
 * the local copy is dropped.
 */
class SubmitInspectionCallback(private val outer: UpLocalInspectionCallback) : BaseRetrofitCallback<BaseInfo>() {
    override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo) {
        if (response.httpCode == "0") {
            PollingDao.getInstance().deleteImg(outer.taskPositionListBean.id, 1)
            PollingDao.getInstance().deleteImg(outer.taskPositionListBean.id, 2)
            for (contentListBean in outer.taskPositionListBean.taskPositionContentList) {
                if (contentListBean.contentResult == "3") {
                    PollingDao.getInstance().deleteImg(outer.taskPositionListBean.id, 3)
                }
            }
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
}
