/*
 * Lists read records, one row each with the read time and the reading duration.
 */
package com.cydanix.pust.mode.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.NoticeRecordBean

class NoticeRecordAdapter(data: List<NoticeRecordBean.DataEntity>?)
    : BaseQuickAdapter<NoticeRecordBean.DataEntity, BaseViewHolder>(R.layout.item_notice_record, data) {
    override fun convert(helper: BaseViewHolder, item: NoticeRecordBean.DataEntity) {
        helper.setText(R.id.timeTv, item.readTime)
        // A null or empty duration shows "-" so the column never appears blank.
        helper.setText(R.id.tvTimeLenth, if (TextUtils.isEmpty(item.readTimeLength)) "-" else item.readTimeLength)
    }
}
