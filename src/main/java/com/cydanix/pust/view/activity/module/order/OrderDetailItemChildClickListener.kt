/*
 * Handles child-view clicks in the order detail flow list, and acts only on callIv. It takes the
 * row at the clicked position from the activity's adapter and opens a MoreDialog showing that
 * row's procesPhone, whose callback places the call.
 */
package com.cydanix.pust.view.activity.module.order

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.NewDateBean.OrderDetailBean
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.dialog.MoreDialog

/**
 * 电话点击事件
 */
internal class OrderDetailItemChildClickListener(val activity: OrderDetailActivity) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.callIv -> {
                // The cast assumes every adapter row is a TicketFlowListBean; a row of any other
                // type would throw ClassCastException.
                val listBean = activity.mOrderDetailItemAdapter.data[position] as OrderDetailBean.DataBean.TicketFlowListBean
                showCustomDialog(activity.mContext,
                    MoreDialog(activity.mContext, OrderDetailCallDialogCallback(this, listBean), false, false,
                        listBean.procesPhone))
            }
        }
    }
}
