/*
 * Opens the ticket-type picker on the order detail screen, but only while workStatus is "0"; any
 * other status does nothing. A repair type (baoxiutype) must be chosen first. The entries of
 * dataBeanList whose type matches it are shown in a bottom wheel, and the callback receives the
 * selected index into that filtered list.
 */
package com.cydanix.pust.view.activity.module.order

import android.text.TextUtils
import android.view.View
import com.cydanix.pust.isAllAdmin
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeDataBean
import com.cydanix.pust.mode.tool.CommonTool

/**
 * 故障类型选择点击事件
 */
internal class OrderDetailTicketTypeClickListener(val activity: OrderDetailActivity) :
        View.OnClickListener {
    override fun onClick(v: View?) {

        // isChange is set before any check, so it stays true even when the method returns early or
        // no picker is shown.
        activity.isChange = true
        // Both branches filter the same way. Admins, or users passing the 派单 check for the taking
        // department, get DispatcherTicketTypeCallback; everyone else gets
        // NonDispatcherTicketTypeCallback.
        if (isAllAdmin() || CommonTool.isPaidan("派单", activity.mData.takeDepId)) {
            if (activity.workStatus == "0") {
                if (TextUtils.isEmpty(activity.baoxiutype)) {
                    activity.toast("请选择报修类型")
                    return
                } else {
                    val list: MutableList<OrderTypeDataBean.DataBean> = ArrayList()
                    // dataBeanList!! throws if the list is null. Example: with baoxiutype "2" and
                    // entries of type 1, 2 and 2, the list keeps the two type-2 entries.
                    for (b in activity.dataBeanList!!) {
                        if (activity.baoxiutype == b.type) {
                            list.add(b)
                        }
                    }
                    // When nothing matches, a toast is shown instead of an empty picker.
                    if (list.size == 0) {
                        activity.toast("请联系管理员设置该报修类型下的故障类型")
                    } else {
                        PickUtil.alertBottomWheelOption(activity.mContext, list,
                                DispatcherTicketTypeCallback(this, list))
                    }
                }
            }
        } else {
            if (activity.workStatus == "0") {
                if (TextUtils.isEmpty(activity.baoxiutype)) {
                    activity.toast("请选择报修类型")
                    return
                } else {
                    val list: MutableList<OrderTypeDataBean.DataBean> = ArrayList()
                    for (b in activity.dataBeanList!!) {
                        if (activity.baoxiutype == b.type) {
                            list.add(b)
                        }
                    }
                    if (list.size == 0) {
                        activity.toast("请联系管理员设置该报修类型下的故障类型")
                    } else {
                        PickUtil.alertBottomWheelOption(activity.mContext, list,
                                NonDispatcherTicketTypeCallback(this, list))
                    }
                }
            }
        }
    }
}
