/*
 * Handles the server's answer when one offline inspection is submitted, and cleans up the local
 * database through PollingDao. Codes "0" and "120104" both delete the position's stored images.
 * The task record itself is removed on "0" unless desStatus is "1", and it is always removed on
 * "120104". Any other code, or a transport failure, leaves the local data alone and only shows a
 * toast.
 */
package com.cydanix.pust.view.activity.homePage.home

import com.cydanix.pust.db.PollingDao
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import retrofit2.Call

class SubmitInspectionCallback(private val outer: UpLocalInspectionCallback) : BaseRetrofitCallback<BaseInfo>() {
    override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo) {
        if (response.httpCode == "0") {
            PollingDao.getInstance().deleteImg(outer.taskPositionListBean.id, 1)
            PollingDao.getInstance().deleteImg(outer.taskPositionListBean.id, 2)
            for (contentListBean in outer.taskPositionListBean.taskPositionContentList) {
                if (contentListBean.contentResult == "3") {
                    // This runs once for each item whose result is "3", so the same call may
                    // repeat. Image type 3 is deleted only if at least one item has that result.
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
        // super then logs the error and shows its own network toast after this one.
        super.onFailure(call, e)
    }
}
