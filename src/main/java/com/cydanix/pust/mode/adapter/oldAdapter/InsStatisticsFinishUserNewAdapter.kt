/*
 * Binds one statistics row for each user task-count record, and the constructor's action decides
 * which counts appear. Action 0 fills all three number columns. Actions 1 to 3 hide the first two
 * columns and put one count in the last column.
 */
package com.cydanix.pust.mode.adapter.oldAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.NewDateBean.InsFinishLvDataBean

class InsStatisticsFinishUserNewAdapter @JvmOverloads constructor(data: List<InsFinishLvDataBean.DataBean.UserTaskDesCountVOListBean>, val action: Int = 0) :
    BaseQuickAdapter<InsFinishLvDataBean.DataBean.UserTaskDesCountVOListBean, BaseViewHolder>(R.layout.item_order_statistics_layout, data) {

    override fun convert(helper: BaseViewHolder, item: InsFinishLvDataBean.DataBean.UserTaskDesCountVOListBean) {
        helper.setText(R.id.tv_yuangong_name, item.name)
        // With setGone, true keeps the view visible, so lineTv shows only in the row at adapter
        // position 1 and is gone in every other row.
        helper.setGone(R.id.lineTv, helper.adapterPosition == 1)

        // Any action other than 0 to 3 leaves the number columns as they are, so only the name is
        // set.
        when (action) {
            0 -> {
                helper.setText(R.id.tv_order_number, item.numTotal)
                helper.setText(R.id.tv_finish_num, item.numFinish)
                helper.setText(R.id.tv_finishlv, item.rateFinish)
            }
            1 -> {
                helper.setGone(R.id.tv_order_number, false)
                helper.setGone(R.id.tv_finish_num, false)
                helper.setText(R.id.tv_finishlv, item.numTotal)
            }
            2 -> {
                helper.setGone(R.id.tv_order_number, false)
                helper.setGone(R.id.tv_finish_num, false)
                helper.setText(R.id.tv_finishlv, item.numFinish)
            }
            3 -> {
                helper.setGone(R.id.tv_order_number, false)
                helper.setGone(R.id.tv_finish_num, false)
                helper.setText(R.id.tv_finishlv, item.numNoFinish)
            }
        }
    }
}
