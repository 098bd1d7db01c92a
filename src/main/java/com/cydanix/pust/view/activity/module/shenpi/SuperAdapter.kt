/*
 * Fills each local_file_item row from a ZFileBean, copying its file name, date and size text into
 * the three item_super TextViews, while BaseQuickAdapter handles the list and reuses the view
 * holders.
 */
package com.cydanix.pust.view.activity.module.shenpi

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.zp.z_file.content.ZFileBean

class SuperAdapter(data: List<ZFileBean>) : BaseQuickAdapter<ZFileBean, BaseViewHolder>(
    R.layout.local_file_item, data
) {
    override fun convert(helper: BaseViewHolder, item: ZFileBean) {
        helper.setText(R.id.item_super_nameTxt, item.fileName)
        helper.setText(R.id.item_super_dateTxt, item.date)
        helper.setText(R.id.item_super_sizeTxt, item.size)
    }
}
