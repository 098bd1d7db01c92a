/*
 * Binds each change submission to an item_change_list row with its submitter and time, and turns
 * checkStatus into a review label with its own colour.
 */
package com.cydanix.pust.mode.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.ChangeListBean

/**
 * 变动表适配器
 */
class ChangeListAdapter(data: List<ChangeListBean.DataEntity>?): BaseQuickAdapter<ChangeListBean.DataEntity, BaseViewHolder>(R.layout.item_change_list,data) {
    override fun convert(helper: BaseViewHolder, item: ChangeListBean.DataEntity) {
        helper.setText(R.id.tvSubmitUser, item.userName)
        helper.setText(R.id.tvSubmitTime, item.time)
        // "0" shows under review in text_blue, "1" approved in green and "2" rejected in
        // color_FF6565; any other value sets neither text nor colour on tvStatus.
        when (item.checkStatus) {
            "0" -> {
                helper.setText(R.id.tvStatus, "审核中")
                helper.setTextColor(R.id.tvStatus, mContext.resources.getColor(R.color.text_blue))
            }
            "1" -> {
                helper.setText(R.id.tvStatus, "审核通过")
                helper.setTextColor(R.id.tvStatus, mContext.resources.getColor(R.color.green))
            }
            "2" -> {
                helper.setText(R.id.tvStatus, "审核拒绝")
                helper.setTextColor(R.id.tvStatus, mContext.resources.getColor(R.color.color_FF6565))
            }
        }
    }
}
