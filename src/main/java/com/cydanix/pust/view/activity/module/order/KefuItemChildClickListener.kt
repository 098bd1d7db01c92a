/*
 * Handles taps on child views in the order detail's flow list. A tap on the call icon finds the
 * tapped entry by its adapter position and opens a MoreDialog that shows the entry's phone number,
 * and the dialog's callback can then dial that number.
 */
package com.cydanix.pust.view.activity.module.order

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.NewDateBean.OrderDetailBean
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.dialog.MoreDialog

class KefuItemChildClickListener(val activity: KefuOrderDetailActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
        when (view.id) {
            R.id.callIv -> {
                val listBean = activity.mOrderDetailItemAdapter.data[i] as OrderDetailBean.DataBean.TicketFlowListBean

                // This listener is passed into the callback so that the callback can reach the
                // activity when it dials.
                showCustomDialog(activity.mContext, MoreDialog(activity.mContext, KefuCallDialogCallback(this, listBean), false, false, listBean.procesPhone))
            }
        }
    }
}
