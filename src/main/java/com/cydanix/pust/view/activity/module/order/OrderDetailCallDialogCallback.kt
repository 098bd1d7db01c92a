/*
 * Supplies the actions for the MoreDialog opened from a flow row's phone icon. The detail and edit
 * slots do nothing, while the delete slot dials the row's procesPhone through XXPermissionsUtil,
 * using the owning activity's mActivity.
 */
package com.cydanix.pust.view.activity.module.order

import android.app.Activity
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.bean.NewDateBean.OrderDetailBean
import com.cydanix.pust.view.dialog.MoreDialog

internal class OrderDetailCallDialogCallback(private val listener: OrderDetailItemChildClickListener,
                                             private val listBean: OrderDetailBean.DataBean.TicketFlowListBean) :
    MoreDialog.OutLetCallBack {
    override fun detail() {
    }

    override fun edit() {

    }

    override fun delete() {
        XXPermissionsUtil.callPhone(listener.activity.mActivity as Activity, listBean.procesPhone)
    }
}
