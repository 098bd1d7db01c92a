/*
 * Applies a ticket type picked from the wheel shown to users who fail the dispatch check: it
 * stores the chosen entry's id and department on the detail activity and shows its type name.
 * Unlike the dispatcher variant, the final button label depends only on the order's ticket type
 * name. A non-empty name gives 变更, and an empty one gives 派单.
 */
package com.cydanix.pust.view.activity.module.order

import android.text.TextUtils
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeDataBean
import com.cydanix.pust.mode.tool.CommonTool

internal class NonDispatcherTicketTypeCallback(private val listener: OrderDetailTicketTypeClickListener,
                                               private val list: List<OrderTypeDataBean.DataBean>) :
    PickUtil.OnWheelViewClick {
    override fun onClick(i: Int) {
        val dataBean = list[i]
        listener.activity.ticketTypeId = dataBean.id
        listener.activity.depId = dataBean.depId
        listener.activity.depName = dataBean.depName
        listener.activity.mGuzhangTypeStb.setRightText(dataBean.typeName)

        if (listener.activity.mData.dataSort == "1" && TextUtils.isEmpty(
                    listener.activity.takeUserId)) {
            if (CommonTool.isPaidan("变更",
                    listener.activity.mData.getTakeDepId())) {
                listener.activity.mSubmitOrder.setText("变更")
            }
        }

        if (listener.activity.mData.getTicketTypeName().length > 0) {
            listener.activity.mSubmitOrder.setText("变更")
        } else {
            listener.activity.mSubmitOrder.setText("派单")
        }
    }
}
