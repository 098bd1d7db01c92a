/*
 * Lists child-type entries, with one row per ChildTypeListListEntity showing its name and its
 * fastTaskNum value.
 */
package com.cydanix.pust.mode.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.QuickStatiticsBean.DataEntity.ChildTypeListListEntity

class InsQuickStatisticsAdapter(data: List<ChildTypeListListEntity>) : BaseQuickAdapter<ChildTypeListListEntity,BaseViewHolder>(R.layout.item_quick_statitics_layout,data) {
    override fun convert(helper: BaseViewHolder, item: ChildTypeListListEntity) {
        helper.setText(R.id.itemNameTv,item.name)
        helper.setText(R.id.checkTv,item.fastTaskNum)
    }
}
