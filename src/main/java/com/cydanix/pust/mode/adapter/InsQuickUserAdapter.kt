/*
 * Binds finished task records: a short time heading, the full finish time, the task, department
 * and user names, and a status label. The label and its color depend on desStatus. Status "2"
 * shows green 已巡检 and hides the anomaly marker. Statuses "3" and "4" show 已巡检异常 in the anomaly
 * color with the marker visible.
 */
package com.cydanix.pust.mode.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.NewDateBean.AllTaskDesListDataBean

class InsQuickUserAdapter(data: List<AllTaskDesListDataBean.DataBean>) : BaseQuickAdapter<AllTaskDesListDataBean.DataBean,BaseViewHolder>(R.layout.item_quick_user,data) {

    override fun convert(helper: BaseViewHolder, item: AllTaskDesListDataBean.DataBean) {
        val timeStr = item.timeFinish
        // Takes the first 11 characters as the heading; a timeFinish shorter than 11 characters
        // makes substring throw.
        val substring = timeStr.substring(0, 11)
        helper.setText(R.id.timeDuanTv,substring)
        helper.setText(R.id.timeTv,item.timeFinish)
        helper.setText(R.id.taskNameTv,item.desName)
        helper.setText(R.id.taskDepTv,item.companyDepName)
        helper.setText(R.id.taskUserTv,item.userName)


        val yichangTv = helper.getView<TextView>(R.id.yichangTv)
        // For any other desStatus the status text, color and marker keep whatever a recycled view
        // last held.
        when(item.desStatus){
            "2"->{
                helper.setText(R.id.statusTv,"已巡检")
                helper.setTextColor(R.id.statusTv,mContext.resources.getColor(R.color.green))
                yichangTv.visibility = View.GONE
            }
            "3"->{
                helper.setText(R.id.statusTv,"已巡检异常")
                val drawable = ContextCompat.getDrawable(mContext, R.mipmap.yichangdian_icon)
                // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
                // minimum size first or the icon would not show.
                drawable!!.setBounds(
                    0,
                    0,
                    drawable!!.minimumWidth,
                    drawable!!.minimumHeight
                )
                yichangTv.setCompoundDrawables(null, null, drawable, null)
                yichangTv.visibility = View.VISIBLE
                helper.setTextColor(R.id.statusTv,mContext.resources.getColor(R.color.yichang))

            }
            "4"->{
                // Status "4" does not set the icon here, so the marker shows whatever drawable the
                // layout or an earlier bind gave it.
                helper.setText(R.id.statusTv,"已巡检异常")
                helper.setTextColor(R.id.statusTv,mContext.resources.getColor(R.color.yichang))
                yichangTv.visibility = View.VISIBLE
            }

        }
    }
}
