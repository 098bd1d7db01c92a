/*
 * Applies a ticket type picked from the dispatcher wheel: the chosen entry's id, depId and depName
 * are copied onto the detail activity, and its typeName is shown in mGuzhangTypeStb. The submit
 * button then reads 变更 if the order has a ticket type name and the 变更 check passes for its taking
 * department, and reads 派单 otherwise.
 */
package com.cydanix.pust.view.activity.module.order

import android.text.TextUtils
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeDataBean
import com.cydanix.pust.mode.tool.CommonTool

internal class DispatcherTicketTypeCallback(private val listener: OrderDetailTicketTypeClickListener,
                                            private val list: List<OrderTypeDataBean.DataBean>) :
    PickUtil.OnWheelViewClick {
    override fun onClick(i: Int) {
        // i is the wheel position over this same list, so the picker and this callback must be
        // given the same list.
        val dataBean = list[i]
        listener.activity.ticketTypeId = dataBean.id
        listener.activity.depId = dataBean.depId
        listener.activity.depName = dataBean.depName
        listener.activity.mGuzhangTypeStb.setRightText(dataBean.typeName)
        if (listener.activity.mData.dataSort == "1" && TextUtils.isEmpty(
                    listener.activity.takeUserId)) {
            if (CommonTool.isPaidan("变更",
                    listener.activity.mData.takeDepId)) {
                listener.activity.mSubmitOrder.setText("变更")
            }
        }
        if (listener.activity.mData.getTicketTypeName()
                .length > 0 && CommonTool.isPaidan("变更", listener.activity.mData.getTakeDepId())
        ) {
            listener.activity.mSubmitOrder.setText("变更")
        } else {
            listener.activity.mSubmitOrder.setText("派单")
        }
    }
}
