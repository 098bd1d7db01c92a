/*
 * Handles MoreDialog's outlet callbacks for one ticket-flow entry. delete() places a phone call to
 * that entry's procesPhone through XXPermissionsUtil, and edit() and detail() do nothing.
 */
package com.cydanix.pust.view.activity.module.order

import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.bean.NewDateBean.OrderDetailBean
import com.cydanix.pust.view.dialog.MoreDialog

class KefuCallDialogCallback(private val listener: KefuItemChildClickListener, private val listBean: OrderDetailBean.DataBean.TicketFlowListBean) : MoreDialog.OutLetCallBack {


    override fun delete() {
        XXPermissionsUtil.callPhone(listener.activity.mActivity, listBean.procesPhone)
    }

    override fun edit() {}
    override fun detail() {}

}
