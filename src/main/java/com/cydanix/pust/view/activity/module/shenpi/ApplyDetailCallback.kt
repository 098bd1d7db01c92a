/*
 * Fills ApplyDetailActivity from the detail response: it stores the bean, adds the serial row, and
 * picks the type-specific setter and label. It then records which workflow flow belongs to the
 * current user in activity.spid, which the approval listeners later send to applyAction. Any
 * httpCode other than "0" only toasts the message, and a network failure hides loading after the
 * base handling.
 */
package com.cydanix.pust.view.activity.module.shenpi

import com.cydanix.pust.userId
import com.cydanix.pust.mode.bean.ApplyDetailBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback

import retrofit2.Call

class ApplyDetailCallback(private val activity: ApplyDetailActivity) :
        BaseRetrofitCallback<ApplyDetailBean>() {
    override fun onSuccess(call: Call<ApplyDetailBean>?, response: ApplyDetailBean?) {
        activity.hideLoading()
        if (response?.httpCode == "0") {
            activity.bean = response
            // Download is offered here only for statuses "2" and "3"; types 12 to 14 add the same
            // title action below whatever the status.
            if (response.data?.status == "3" || response.data?.status == "2") {
                activity.titleRightListener("下载") {
                    activity.download()
                }
            }
            // The serial row is added before any type-specific rows, so it comes before the rows
            // the set…Data calls add.
            activity.mutableListOf.add(ApplyMode(0,"审批单号",response.data?.serial))

            // data!! and toInt() throw if data is null or type is not numeric. Example: type "4"
            // calls setFukuanData and sets the label "付款". A number outside 0 to 14 gives an empty
            // label and calls no setter.
            activity.typeText = when(response.data!!.type.toInt()){
                0 -> {
                    activity.setQingjiaData(response.data)
                    "请假"
                }
                1 -> {
                    activity.setBukaData(response.data)
                    "补卡"
                }
                2 -> {
                    activity.setBaoxiaoData(response.data)
                    "报销"
                }
                3 -> {
                    activity.setBeiyongjinData(response.data)
                    "备用金"
                }
                4 -> {
                    activity.setFukuanData(response.data)
                    "付款"
                }
                5 -> {
                    activity.setYongcheData(response.data)
                    "用车"
                }
                6 -> {
                    activity.setWupinData(response.data)
                    "物品"
                }
                7 -> {
                    activity.setYongzhangData(response.data)
                    "用章"
                }
                8 -> {
                    activity.setHetongData(response.data)
                    "合同"
                }
                9 -> {
                    activity.setGoodsData(response.data)
                    "物品申购"
                }
                10 -> {
                    activity.setMatterData(response.data)
                    "事项请示"
                }
                11 -> {
                    activity.setOverTimeData(response.data)
                    "加班"
                }
                12 -> {
                    // For these three types the download action is set whatever the status, so a
                    // status of "2" or "3" just sets it a second time.
                    activity.titleRightListener("下载") {
                        activity.download()
                    }
                    activity.setUserJoinData(response.data)
                    "入职"
                }
                13 -> {
                    activity.titleRightListener("下载") {
                        activity.download()
                    }
                    activity.setUserOutData(response.data)
                    "离职"
                }
                14 -> {
                    activity.titleRightListener("下载") {
                        activity.download()
                    }
                    activity.setUserUpdateData(response.data)
                    "调离"
                }
                else -> ""
            }

            // remember the id of the flow record assigned to the current user
            if (response.data?.newWorkflowRecordFlows.isNullOrEmpty()) {
                // Old flows are used only when the new list is null or empty; isNew stays
                // unchanged on this path.
                response.data!!.oldWorkflowRecordFlows.forEach {
                    if (it.writerId == userId) {
                        // There is no break, so if several flows belong to the user, the last
                        // match in list order sets spid. If none match, spid keeps its earlier
                        // value.
                        activity.spid = it.id
                    }
                }
            } else {
                // Choosing the new list also marks the record as new-style, so the activity can
                // tell which list spid came from.
                activity.isNew = true
                response.data?.newWorkflowRecordFlows?.forEach {
                    if (it.writerId == userId) {
                        activity.spid = it.id
                    }
                }
            }
        } else {
            activity.toast(response?.msg)
        }
    }

    /**
     * Loading is hidden after the base class has handled the failure, so the spinner does not stay
     * on screen after a network error.
     */
    override fun onFailure(call: Call<ApplyDetailBean>, e: Throwable) {
        super.onFailure(call, e)
        activity.hideLoading()
    }
}
