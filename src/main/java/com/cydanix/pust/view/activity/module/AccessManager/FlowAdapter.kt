/*
 * Supplies one tag view per door entry to a zhy FlowLayout, each showing that door's itemDoorName.
 */
package com.cydanix.pust.view.activity.module.AccessManager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cydanix.pust.mode.net.response.DoorListBean.DataBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class FlowAdapter(val context: Context, val id: Int, data: List<DataBean>) : TagAdapter<DataBean>(data) {

    override fun getView(parent: FlowLayout?, position: Int, t: DataBean?): View {

        // The layout passed as id must have a TextView root, because the inflated view is cast
        // directly.
        val tvTag = LayoutInflater.from(context).inflate(id, null) as TextView
        tvTag.text = t?.itemDoorName

        return tvTag
    }
}
