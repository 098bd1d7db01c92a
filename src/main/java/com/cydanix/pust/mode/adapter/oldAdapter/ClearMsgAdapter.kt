/*
 * Lists message categories for selection. Each row shows a check icon chosen from isSelect, a type
 * icon from CommonTool.getMipmap, the type name, and how many messages are stored for that type.
 */
package com.cydanix.pust.mode.adapter.oldAdapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.db.MessageDao
import com.cydanix.pust.mode.bean.NewDateBean.MsgListBean
import com.cydanix.pust.mode.tool.CommonTool

class ClearMsgAdapter(data: List<MsgListBean.DataBean.NoTopVOListBean>) :
        BaseQuickAdapter<MsgListBean.DataBean.NoTopVOListBean, BaseViewHolder>(R.layout.item_clear_msg, data) {
    override fun convert(helper: BaseViewHolder, item: MsgListBean.DataBean.NoTopVOListBean) {
        helper.setImageResource(R.id.check,if (item.isSelect) R.mipmap.icon_del_yes else R.mipmap.icon_del_no)

        helper.getView<ImageView>(R.id.iv_logo_message).setImageResource(CommonTool.getMipmap(item.messageTypeId))
        helper.setText(R.id.tv_content1_message,item.typeName)
        // The count is read on every bind by loading the category's full detail list from
        // MessageDao and taking its size; for example, 5 stored messages show "共5条".
        helper.setText(R.id.tv_content2_message,"共"+MessageDao.getInstance().selectMessageDetailList(item.messageTypeId).size+"条")

    }
}
