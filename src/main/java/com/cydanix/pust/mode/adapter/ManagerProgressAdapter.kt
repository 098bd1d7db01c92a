/*
 * Shows a row of path labels. Every label except the last is styled blue, shows `iconIv` and
 * reports clicks. The last label is grey, with no icon and no click listener, so it is the only
 * label that cannot be tapped.
 */
package com.cydanix.pust.mode.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R

class ManagerProgressAdapter(data: MutableList<ProgressAdapterMode>?) : BaseQuickAdapter<ManagerProgressAdapter.ProgressAdapterMode, BaseViewHolder>(R.layout.item_manager_progress, data) {


    override fun convert(helper: BaseViewHolder, item: ProgressAdapterMode?) {
        helper.setText(R.id.textView, item?.string)
        // The last row is found by comparing the holder position with `data.size - 1`. That check
        // runs only when a row is bound, so labels already on screen are restyled only once they
        // are bound again.
        if (helper.adapterPosition != data.size - 1) {
            helper.setGone(R.id.iconIv, true)
            helper.setTextColor(R.id.textView, mContext.getColor(R.color.base_color))
            helper.setBackgroundRes(R.id.textView, R.drawable.blue_biankuang16)
            helper.addOnClickListener(R.id.textView)
        } else {
            helper.setGone(R.id.iconIv, false)
            helper.setTextColor(R.id.textView, mContext.getColor(R.color.color_888))
            helper.setBackgroundRes(R.id.textView, R.drawable.gray_biankuang16)
        }
    }

    /**
     * `convert` reads only `string`. `itemID` defaults to empty.
     */
    class ProgressAdapterMode(val string: String, val depId: String, val itemID: String = "")
}
