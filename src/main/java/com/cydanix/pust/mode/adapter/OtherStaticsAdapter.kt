/*
 * Lists per-department statistics. Each row shows the department name and total count, plus boy
 * and girl counts when the adapter is built for age data.
 */
package com.cydanix.pust.mode.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.OtherStatisticsBean

class OtherStaticsAdapter(data: List<OtherStatisticsBean.DataEntity.ChildMapListEntity>?, val isAge: Boolean)
    : BaseQuickAdapter<OtherStatisticsBean.DataEntity.ChildMapListEntity, BaseViewHolder>(R.layout.item_other_statics, data) {

    override fun convert(helper: BaseViewHolder, item: OtherStatisticsBean.DataEntity.ChildMapListEntity?) {

        helper.setText(R.id.textName, item?.depName)
        // The boy/girl columns are visible only when `isAge` is true. They are still filled in
        // every case.
        helper.setGone(R.id.text, !isAge)
        helper.setGone(R.id.text2, !isAge)
        helper.setText(R.id.text, item?.childBoy)
        helper.setText(R.id.text2, item?.childGirl)
        helper.setText(R.id.textAll, item?.childZaizhi)
    }
}
