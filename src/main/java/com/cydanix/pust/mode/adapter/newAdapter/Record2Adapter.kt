/*
 * Fills one access-record row for each DataBean. It first sets the name, phone, car code, time,
 * address and door-name text. It then shows the car, door and address sections only when their
 * value is non-empty.
 */
package com.cydanix.pust.mode.adapter.newAdapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.net.response.AccessRecordListResponse

class Record2Adapter(data: List<AccessRecordListResponse.DataBean>) : BaseQuickAdapter<AccessRecordListResponse.DataBean, BaseViewHolder>(R.layout.item_access_home,data) {
    override fun convert(helper: BaseViewHolder?, item: AccessRecordListResponse.DataBean) {
        helper?.setText(R.id.nameTv,item.userName)
        helper?.setText(R.id.tv_mobile,item.userPhone)
        helper?.setText(R.id.carTv,item.carCode)
        helper?.setText(R.id.timeTv,item.time)
        helper?.setText(R.id.houseIdTv,item.address)
        helper?.setText(R.id.tv_outletname,item.itemDoorName)
        // The second argument to setGone is visibility, so true keeps the section shown;
        // TextUtils.isEmpty treats null as empty, so a null or blank carCode hides carLl even
        // though carTv already holds its text.
        helper?.setGone(R.id.carLl,!TextUtils.isEmpty(item.carCode))
        helper?.setGone(R.id.outletNameLl,!TextUtils.isEmpty(item.itemDoorName))
        helper?.setGone(R.id.house_ll,!TextUtils.isEmpty(item.address))

    }
}
