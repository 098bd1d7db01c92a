/*
 * Binds fee-rate statistic records: cost name, formatted total amount, the period as
 * "tipStart-tipEnd", and a payment-status label. The label reads 未缴 in red when statePay is "0"
 * and 已缴 in green otherwise. It is shown only when isTj2 is true.
 */
package com.cydanix.pust.mode.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.App
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.RateListDetail
import com.cydanix.pust.mode.bean.RateListDetail.DataEntity.PageListEntity.RecordsEntity
import com.cydanix.pust.mode.tool.CommonTool

/**
 * 财务--费率统计
 */
class FinanceStaticsAdapter(bean: List<RecordsEntity>?,isTj2:Boolean) : BaseQuickAdapter<RateListDetail.DataEntity.PageListEntity.RecordsEntity,BaseViewHolder>(R.layout.item_rate_list_detail,bean) {
    private val isTj2 = isTj2
    override fun convert(helper: BaseViewHolder?, item: RecordsEntity) {
        helper?.setText(R.id.costNameTv,item.costName)
        CommonTool.setDecimalText2(item.costTotal, helper?.getView<TextView>(R.id.tvMoney))
        helper?.setText(R.id.timeTv,"${item.tipStart}-${item.tipEnd}")
        // setGone(true) makes the view visible, so the status appears only for isTj2.
        helper?.setGone(R.id.tvStatus,isTj2)
        // Any statePay other than "0", including null, is labelled as paid.
        helper?.setText(R.id.tvStatus,if( "0" == item.statePay)"未缴" else "已缴")
        helper?.setTextColor(R.id.tvStatus,if( "0" == item.statePay)App.instance?.resources?.getColor(R.color.color_FF2424)!!
            else App.instance?.resources?.getColor(R.color.color_14A723)!!)


    }
}
