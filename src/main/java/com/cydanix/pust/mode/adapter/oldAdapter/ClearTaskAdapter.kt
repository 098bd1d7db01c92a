/*
 * Binds inspection-task rows showing the user, task name, department and a selection check icon,
 * plus a time text built from timeStart and timeEnd and a status label whose text and color come
 * from desStatus.
 */
package com.cydanix.pust.mode.adapter.oldAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesDetailDataBean

class ClearTaskAdapter(data: List<TaskDesDetailDataBean.DataBean>) : BaseQuickAdapter<TaskDesDetailDataBean.DataBean,BaseViewHolder>(R.layout.task_item_clear,data) {
    override fun convert(helper: BaseViewHolder, item: TaskDesDetailDataBean.DataBean) {
        helper.setText(R.id.taskUserTv,item.userName)
        helper.setText(R.id.taskNameTv,item.desName)
        helper.setText(R.id.taskDepTv,item.companyDepName)
        helper.setImageResource(R.id.check,if (item.isSelect) R.mipmap.icon_del_yes else R.mipmap.icon_del_no)

        if (item.desType.equals("0")){//点

            // For point tasks (desType "0"), each time keeps only its characters from index 11
            // onward, and the two are joined with a hyphen; both strings must have at least 11
            // characters or substring throws.
            helper.setText(R.id.timeDuanTv,item.timeStart.substring(11,item.timeStart.length)+"-"+item.timeEnd.substring(11,item.timeEnd.length))
        }else{//段
            // For any other desType, the first 11 characters of timeStart and of timeEnd are
            // placed directly next to each other with no separator.
            helper.setText(R.id.timeDuanTv,item.timeStart.substring(0,11)+""+item.timeEnd.substring(0,11))
        }




        // Only codes "1", "2", "3" and "5" set the status text and color; any other value leaves
        // statusTv unchanged.
        when(item.desStatus) {
            "1" -> {
                helper.setText(R.id.statusTv,"待巡检")
                helper.setTextColor(R.id.statusTv,mContext.resources.getColor(R.color.base_color))
            }
            "2" -> {
                helper.setText(R.id.statusTv,"已巡检")
                helper.setTextColor(R.id.statusTv,mContext.resources.getColor(R.color.green))

            }
            "3" -> {
                helper.setText(R.id.statusTv,"已巡检异常")
                helper.setTextColor(R.id.statusTv,mContext.resources.getColor(R.color.yichang))
            }
            "5" -> {
                helper.setText(R.id.statusTv,"逾期")
                helper.setTextColor(R.id.statusTv,mContext.resources.getColor(R.color.red))
            }
        }
    }
}
