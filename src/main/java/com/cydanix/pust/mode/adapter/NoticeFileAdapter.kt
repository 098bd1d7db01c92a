/*
 * Lists attached files, binding each `FileBody` name into `nameTv`.
 */
package com.cydanix.pust.mode.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.FileBody

class NoticeFileAdapter(data: List<FileBody>) : BaseQuickAdapter<FileBody, BaseViewHolder>(R.layout.item_notice_file, data) {
    override fun convert(helper: BaseViewHolder, item: FileBody) {
        helper.setText(R.id.nameTv, item.fileName)
    }
}
