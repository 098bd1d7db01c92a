/*
 * Binds device rows for a selectable list. iv_icon shows for unselected devices and iv_pick_up for
 * selected ones, and iv_icon gets the icon_del_hui background when equipmentId matches parentId or
 * singleId. Taps on either view reach the host through the adapter's child-click listener.
 */
package com.cydanix.pust.mode.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.NewDateBean.Devices2Bean

class UpEquipmentAdapter(data: List<Devices2Bean.DataBean>?, val parentId: String, val singleId: String) : BaseQuickAdapter<Devices2Bean.DataBean, BaseViewHolder>(R.layout.activity_loacl_item, data) {
    override fun convert(helper: BaseViewHolder, item: Devices2Bean.DataBean) {
        helper?.setGone(R.id.iv_icon, item?.isSelect == false)
        helper?.setBackgroundRes(R.id.iv_icon,if(item?.equipmentId==parentId||item?.equipmentId==singleId) R.mipmap.icon_del_hui else R.mipmap.icon_del_no)
        helper?.setGone(R.id.iv_pick_up,item?.isSelect == true)
        helper?.setText(R.id.tv_desc, item?.equipmentName)
        helper?.addOnClickListener(R.id.iv_icon)
        helper?.addOnClickListener(R.id.iv_pick_up)
    }

}
