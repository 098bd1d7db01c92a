/*
 * Lists companies by name in item_text rows for picking one. The bean's isSelect flag sets the
 * text color: base_color marks the selected company, and color_333 is used for the others.
 */
package com.cydanix.pust.mode.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.App
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.CompanyBean

class SelectFastTypeAdapter(data: List<CompanyBean>?) : BaseQuickAdapter<CompanyBean, BaseViewHolder>(R.layout.item_text, data) {
    override fun convert(helper: BaseViewHolder?, item: CompanyBean?) {
        helper?.setText(R.id.tv_name, item?.companyName)
        // The color is recomputed on every bind. Flipping isSelect and refreshing the row is
        // enough to move the highlight.
        helper?.setTextColor(R.id.tv_name, App.instance?.resources!!.getColor(if (item?.isSelect!!) R.color.base_color else R.color.color_333))
    }

}
