/*
 * Shows one room per row: its roomCode, and its roomUserNum followed by 人, for example 3 becomes
 * "3人". Both the list and each item are declared nullable.
 */
package com.cydanix.pust.mode.adapter.newAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.net.response.RoomListResponse

class RoomAdapter(data: List<RoomListResponse.DataBean>?) :
    BaseQuickAdapter<RoomListResponse.DataBean, BaseViewHolder>(R.layout.room_item,data) {
    override fun convert(helper: BaseViewHolder?, item: RoomListResponse.DataBean?) {
        helper?.setText(R.id.house_address_tv,item?.roomCode)
        helper?.setText(R.id.house_person_count_tv,"${item?.roomUserNum}人")
    }
}
