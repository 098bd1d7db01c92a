/*
 * Binds bill statistics rows into item_tj: the item's name, one to three amounts and a rate.
 * payState chooses the layout. When it is empty, the row shows the total, finished and unfinished
 * amounts side by side. Otherwise a single column shows the one amount the state selects. Every
 * amount is written through CommonTool.setDecimalText.
 */
package com.cydanix.pust.mode.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.net.response.InFeeAppResponse
import com.cydanix.pust.mode.tool.CommonTool

class SflTjAdapter(data: List<InFeeAppResponse.DataBean.ItemListBean>?, private val isTj2: Boolean, private val payState: String) : BaseQuickAdapter<InFeeAppResponse.DataBean.ItemListBean, BaseViewHolder>(R.layout.item_tj, data) {

    override fun convert(helper: BaseViewHolder?, item: InFeeAppResponse.DataBean.ItemListBean?) {
        helper?.setText(
            R.id.tvCommonContent, item?.name
        )
        val tvQf = helper?.itemView?.findViewById<TextView>(R.id.tvQf)
        val tvYs = helper?.itemView?.findViewById<TextView>(R.id.tvYs)
        val tvZc = helper?.itemView?.findViewById<TextView>(R.id.textview4)
        // An empty payState means the full layout: tvQf gets the total, tvYs the finished amount,
        // and textview4 the unfinished amount.
        if (TextUtils.isEmpty(payState)) {
            CommonTool.setDecimalText(item?.billTotal, tvQf)
            CommonTool.setDecimalText(item?.billFinishTotal, tvYs)
            CommonTool.setDecimalText(item?.billNoFinishTotal, tvZc)
        } else {
            // Example: payState "1" puts billFinishTotal into tvQf. A code other than "0", "1" or
            // "2" leaves tvQf unset in this bind.
            when (payState) {
                "0" -> {
                    CommonTool.setDecimalText(item?.billNoFinishTotal, tvQf)
                }
                "1" -> {
                    CommonTool.setDecimalText(item?.billFinishTotal, tvQf)
                }
                "2" -> {
                    CommonTool.setDecimalText(item?.billTotal, tvQf)
                }
            }
        }
        // The two extra amount columns stay visible only in the full layout.
        helper?.setGone(R.id.tvYs, TextUtils.isEmpty(payState))
        helper?.setGone(R.id.textview4, TextUtils.isEmpty(payState))
        helper?.setText(
            R.id.textview5, item?.rate
        )
        // The rate column appears only when isTj2 is false and payState is empty.
        helper?.setGone(
            R.id.textview5, !isTj2 && TextUtils.isEmpty(payState)
        )
    }
}
