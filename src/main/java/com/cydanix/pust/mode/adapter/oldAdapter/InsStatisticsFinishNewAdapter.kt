/*
 * Renders per-person statistics rows whose columns depend on action. Mode 0 fills three columns
 * with the total, finished count and finish rate. Modes 1, 2 and 3 hide the first two columns and
 * put the total, finished count or unfinished count in the last one.
 */
package com.cydanix.pust.mode.adapter.oldAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.NewDateBean.InsFinishLvDataBean

class InsStatisticsFinishNewAdapter @JvmOverloads constructor(data: List<InsFinishLvDataBean.DataBean.InTaskDesCountVOListBean>, val action:Int = 0) :
        BaseQuickAdapter<InsFinishLvDataBean.DataBean.InTaskDesCountVOListBean, BaseViewHolder>(R.layout.item_order_statistics_layout, data) {

    override fun convert(helper: BaseViewHolder, item: InsFinishLvDataBean.DataBean.InTaskDesCountVOListBean) {
        helper.setText(R.id.tv_yuangong_name,item.name)
        // An action outside 0–3 binds only the name. Modes 1–3 hide tv_order_number and
        // tv_finish_num, and mode 0 never makes them visible again.
        if (action == 0) {
            helper.setText(R.id.tv_order_number,item.numTotal)
            helper.setText(R.id.tv_finish_num,item.numFinish)
            helper.setText(R.id.tv_finishlv,item.rateFinish)
        }else if (action == 1) { helper.setGone(R.id.tv_order_number,false)
            helper.setGone(R.id.tv_finish_num,false)
            helper.setText(R.id.tv_finishlv,item.numTotal)
        }else if (action == 2) { helper.setGone(R.id.tv_order_number,false)
            helper.setGone(R.id.tv_finish_num,false)
            helper.setText(R.id.tv_finishlv,item.numFinish)
        }else if (action == 3) { helper.setGone(R.id.tv_order_number,false)
            helper.setGone(R.id.tv_finish_num,false)
            helper.setText(R.id.tv_finishlv,item.numNoFinish)
        }

    }
}
