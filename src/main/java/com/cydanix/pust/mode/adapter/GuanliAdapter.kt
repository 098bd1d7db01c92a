/*
 * Binds tree nodes with a select toggle. isSelect decides which of the two icons is visible. The
 * company label shows only for nodes whose parentId equals itemId, and the arrow is hidden for
 * level "3".
 */
package com.cydanix.pust.mode.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.bean.NewDateBean.RoomTreeBean.DataBean

class GuanliAdapter(data: List<DataBean>?) : BaseQuickAdapter<DataBean, BaseViewHolder>(
    R.layout.activity_loacl_item,
    data
) {
    override fun convert(helper: BaseViewHolder, item: DataBean) {
        helper.setGone(R.id.noSelect, !item.isSelect)
        helper.setGone(R.id.selected, item.isSelect)
        helper.setText(R.id.nameTv, item.name)
        // equals on a null parentId yields false, which hides the label.
        helper.setGone(R.id.companyNameTv, item.parentId.equals(itemId))
        helper.setGone(
            R.id.disclosureImg,
            item.level != "3"
        )//层级为3时没有右箭头

        helper.setText(R.id.companyNameTv, item.buildingName)

        // These clicks go to the item-child click listener, which handles toggling and navigation.
        helper.addOnClickListener(R.id.noSelect)//没有选中
        helper.addOnClickListener(R.id.selected);//选中
        helper.addOnClickListener(R.id.nameTv);
    }


}
