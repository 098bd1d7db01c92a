/*
 * Handles taps inside rows of the attached-file list: a tap on the preview view opens that row's
 * file, through activity.preViewImg for type 1 and through OpenFileUtil.openFile2 for any other
 * type.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.tool.OpenFileUtil
import com.cydanix.pust.mode.tool.checkFileType
import java.io.File

class CompleteInfoGetDetailItemChildClickListener(private val owner: CompleteInfoGetDetailCallback) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // The path is read by position from the activity's fileConAdapter, not from the adapter
        // passed in.
        val item = owner.activity.fileConAdapter!!.data[position]
        if (view?.id == R.id.preViewTv) {
            val fileName = File(item).name
            if (checkFileType(fileName) != 1) {
                OpenFileUtil.openFile2(owner.activity.mContext, File(item))
            } else {
                owner.activity.preViewImg(item)
            }
        }
    }
}
