/*
 * Binds each vehicle gate record to a car_record_item row, showing the type name and plate, then
 * filling the entry and exit columns according to vehicleStatus.
 */
package com.cydanix.pust.mode.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.net.response.CarRecordResponse

class CarRecordAdapter(data: List<CarRecordResponse.DataBean?>?) : BaseQuickAdapter<CarRecordResponse.DataBean, BaseViewHolder>(R.layout.car_record_item, data) {
    override fun convert(helper: BaseViewHolder?, item: CarRecordResponse.DataBean?) {
        helper?.setText(R.id.typeName, item?.vehicleTypeName)
        helper?.setText(R.id.carNo, item?.carCode)
        val type = item?.vehicleStatus
        //0入场，1出场
        when (type) {
            "0" -> {
                // For an entry record ("0") only the entry gate and createTime are known, so the
                // exit gate, exit time and duration views are blanked to clear text left by a
                // recycled exit row.
                helper?.setText(R.id.actionNameTv, "入场")
                helper?.setText(R.id.inTv, item?.vehicleIntoGateName)
                helper?.setText(R.id.inTimeTv, item?.createTime)
                helper?.setText(R.id.outTv, "")
                helper?.setText(R.id.outTimeTv, "")
                helper?.setText(R.id.cwTv, "")
            }
            "1" -> {
                // For an exit record ("1") updateTime is shown as the exit time and parkingTime
                // fills cwTv.
                helper?.setText(R.id.actionNameTv, "出场")
                helper?.setText(R.id.inTv, item?.vehicleIntoGateName)
                helper?.setText(R.id.inTimeTv, item?.createTime)
                helper?.setText(R.id.outTv, item?.vehicleOutGateName)
                helper?.setText(R.id.outTimeTv, item?.updateTime)
                helper?.setText(R.id.cwTv, item?.parkingTime)
            }
        }
    }
}
