/*
 * Binds each device operation record to an item_equipment_record row, showing operator and time
 * with labels picked by operateType, and hiding the connecting line under the final record.
 */
package com.cydanix.pust.mode.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.NewDateBean.EquipmentDetailDataBean

/**
 * 设备记录适配器
 */
class EquipmentRecordAdapter(data: List<EquipmentDetailDataBean.DataBean.RecordBean>?):
    BaseQuickAdapter<EquipmentDetailDataBean.DataBean.RecordBean, BaseViewHolder>(R.layout.item_equipment_record,data) {
    override fun convert(helper: BaseViewHolder, item: EquipmentDetailDataBean.DataBean.RecordBean) {
        helper.setText(R.id.tvName, item.operateUserName)
        //时间
        helper.setText(R.id.tvTime, item.operateTime)
        //判断是否最后一位是显示下面线条还是不显示
        if (data.size - 1 == helper.adapterPosition) {
            // Only the row whose adapter position equals the last data index hides viewLine: with
            // 3 records, position 2 hides it while positions 0 and 1 show it.
            helper.setGone(R.id.viewLine, false)
        } else {
            helper.setGone(R.id.viewLine, true)
        }
        //判断操作
        when (item.operateType) {
            "1" -> {
                // operateType values "1" to "5" label the row as add, edit, enable, disable and
                // replace, each setting both the person label and the time label.
                helper.setText(R.id.tvTextName, "添 加 人:")
                helper.setText(R.id.tvTextTime, "添加时间:")
            }
            "2" -> {
                helper.setText(R.id.tvTextName, "编 辑 人:")
                helper.setText(R.id.tvTextTime, "编辑时间:")
            }
            "3" -> {
                helper.setText(R.id.tvTextName, "启 用 人:")
                helper.setText(R.id.tvTextTime, "启用时间:")
            }
            "4" -> {
                helper.setText(R.id.tvTextName, "停 用 人:")
                helper.setText(R.id.tvTextTime, "停用时间:")
            }
            "5" -> {
                helper.setText(R.id.tvTextName, "更 换 人:")
                helper.setText(R.id.tvTextTime, "更换时间:")
            }
        }
    }
}
