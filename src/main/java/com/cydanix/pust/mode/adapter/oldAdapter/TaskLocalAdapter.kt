/*
 * Binds local task records to task rows and hides every action control, leaving only a download
 * marker. Each row shows the user, task and department names. It also shows a time span whose
 * format depends on desType, a download state looked up through PollingDao, and a status label
 * coloured by desStatus.
 */
package com.cydanix.pust.mode.adapter.oldAdapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.db.PollingDao
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesDetailDataBean

class TaskLocalAdapter(data: List<TaskDesDetailDataBean.DataBean>) :
        BaseQuickAdapter<TaskDesDetailDataBean.DataBean, BaseViewHolder>(R.layout.task_item_2, data) {

    override fun convert(helper: BaseViewHolder, item: TaskDesDetailDataBean.DataBean) {
        helper.setGone(R.id.addYuanyinTv, false)
        helper.setGone(R.id.huanrenTv, false)
        helper.setGone(R.id.lingquTv, false)
        helper.setGone(R.id.yuqiTv, false)
        helper.setGone(R.id.yichangTv, false)
        helper.setGone(R.id.deleteIv, false)
        helper.setText(R.id.taskUserTv, item.userName)
        helper.setText(R.id.taskNameTv, item.desName)
        helper.setText(R.id.taskDepTv, item.companyDepName)
        if ("0" == item.desType) {
            // For desType "0", each time keeps only the text from index 11 on, so a value shaped
            // yyyy-MM-dd HH:mm gives HH:mm; a string shorter than 11 characters throws.
            helper.setText(R.id.timeDuanTv, "${item.timeStart.substring(11, item.timeStart.length)}-${item.timeEnd.substring(11, item.timeEnd.length)}")
        } else {
            // Other types keep the first 11 characters of each time and join the two with no
            // separator.
            helper.setText(R.id.timeDuanTv, "${item.timeStart.substring(0, 11)}${item.timeEnd.substring(0, 11)}")
        }
        var tvnDownload = helper.getView<TextView>(R.id.tvDownload)
        // A row counts as downloaded when its id is among the ids selectId returns; a match shows
        // the success icon with no text.
        if (PollingDao.getInstance().selectId().contains(item.id)) {
            tvnDownload.text = ""
            tvnDownload.background = this.mContext.getDrawable(R.mipmap.ic_download_sucesss)
         } else {
            tvnDownload.text = "下载离线"
            tvnDownload.background = null
        }
        // A desStatus other than 1, 2, 3 or 5 leaves statusTv unchanged.
        when (item.desStatus) {
            "1" -> {
                helper.setText(R.id.statusTv, "待巡检")
                helper.setTextColor(R.id.statusTv, mContext.resources.getColor(R.color.base_color))
            }
            "2" -> {
                helper.setText(R.id.statusTv, "已巡检")
                helper.setTextColor(R.id.statusTv, mContext.resources.getColor(R.color.green))
            }
            "3" -> {
                helper.setText(R.id.statusTv, "已巡检异常")
                helper.setTextColor(R.id.statusTv, mContext.resources.getColor(R.color.yichang))
            }
            "5" -> {
                helper.setText(R.id.statusTv, "逾期")
                helper.setTextColor(R.id.statusTv, mContext.resources.getColor(R.color.red))
            }
        }
    }
}
