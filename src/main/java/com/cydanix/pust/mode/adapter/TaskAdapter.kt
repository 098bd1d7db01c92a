/*
 * Binds each task record to a task_item_2 row. It picks which labels, action buttons and download
 * controls show from the record's desStatus and desType, the isManager and isHideMenu flags, the
 * isAllAdmin and CommonTool.isChange checks, and the global userId. convert first registers the
 * click ids and resets the optional buttons to gone. Then the status branch reveals some of them,
 * the desType block sets up the download area, and the isHideMenu block hides the menu buttons
 * last. The offline-download state is read from PollingDao each time a row is bound.
 */
package com.cydanix.pust.mode.adapter

import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.db.PollingDao
import com.cydanix.pust.isAllAdmin
import com.cydanix.pust.mode.bean.NewDateBean.AllTaskDesListDataBean
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.userId

//后台任务列表adapter
class TaskAdapter(data: List<AllTaskDesListDataBean.DataBean>?, private val isHideMenu: Boolean = false, private val isManager: Boolean = false) : BaseQuickAdapter<AllTaskDesListDataBean.DataBean, BaseViewHolder>(R.layout.task_item_2, data) {
    /**
     * Runs each time a row is bound or rebound; later setGone calls override earlier ones, so the
     * order of the blocks decides what finally shows.
     */
    override fun convert(helper: BaseViewHolder, item: AllTaskDesListDataBean.DataBean) {
        // Registering these ids sends taps to the adapter's child-click listener, where the host
        // tells the buttons apart by view id.
        helper?.addOnClickListener(R.id.yuqiTv)
        helper?.addOnClickListener(R.id.lingquTv)
        helper?.addOnClickListener(R.id.huanrenTv)
        helper?.addOnClickListener(R.id.addYuanyinTv)
        helper?.addOnClickListener(R.id.deleteIv)
        helper?.addOnClickListener(R.id.tvDownload)
        helper?.setText(R.id.taskNameTv, item?.desName)
        // Status "0" shows usersName and status "1" shows userName; every other status prefers
        // userName and falls back to usersName when userName is empty.
        when(item?.desStatus){
            "0" -> helper?.setText(R.id.taskUserTv, item.usersName)
            "1" -> helper?.setText(R.id.taskUserTv, item.userName)
            else -> {
                if (!TextUtils.isEmpty(item?.userName)){
                    helper?.setText(R.id.taskUserTv, item?.userName)
                }else{
                    helper?.setText(R.id.taskUserTv, item?.usersName)
                }
            }

        }


        // For desType "0", the text from index 11 onward is kept, so a "yyyy-MM-dd HH:mm" value
        // gives "HH:mm". desType "2" keeps only the first 11 characters of timeStart, and other
        // types join the first 11 characters of both times.
        if (item?.desType == "0"){
            helper?.setText(R.id.timeDuanTv, "${item.timeStart.substring(11, item.timeStart.length)}-${item.timeEnd.substring(11, item.timeEnd.length)}")
        }else if(item?.desType == "2"){//快速巡检

            helper?.setText(R.id.timeDuanTv,item.timeStart.substring(0, 11))


        }
        else {
            helper?.setText(R.id.timeDuanTv, "${item.timeStart.substring(0, 11)}${""}${item.timeEnd.substring(0,11)}")
        }

        // Cleared on every bind; only statuses "2", "3" and "4" refill it from timeFinish.
        helper?.setText(R.id.timeTv, "")

        // Every optional button starts gone so that a recycled row keeps no visibility from the
        // item bound before it.
        helper?.setGone(R.id.addYuanyinTv, false)
        helper?.setGone(R.id.huanrenTv, false)
        helper?.setGone(R.id.lingquTv, false)
        helper?.setGone(R.id.yuqiTv, false)
        helper?.setGone(R.id.yichangTv, false)

        helper?.setGone(R.id.deleteIv,  isManager && item?.desStatus == "0")//未领取显示删除按钮

        // The desType block below can override this: desType "2" rows force tvDownload visible,
        // and other rows hide the whole llDownload unless the task is the user's own status "1"
        // task.
        helper?.setGone(R.id.tvDownload,  item?.desStatus == "1")//待巡检显示下载离线任务按钮

        // The compound drawable is cleared on every bind because only status "3" sets one, and a
        // reused row would otherwise keep it.
        var textView = helper?.getView<TextView>(R.id.yichangTv)
        textView?.setCompoundDrawables(null, null, null, null);
        when (item?.desStatus){
            //0:未领取 1:待巡检 2:已巡检 3、4:已巡检异常 5:逾期

            "0" ->{//未领取
                helper?.setText(R.id.typeTv, "未领取")
                helper?.setTextColor(R.id.typeTv, mContext.resources.getColor(R.color.un_receive_color))

                // huanrenTv stays gone unless the user passes isAllAdmin or CommonTool.isChange
                // for this companyDepId. Even then, it shows only to non-managers.
                if (!isAllAdmin() && !CommonTool.isChange("换人",item.companyDepId)) {
                    helper?.setGone(R.id.huanrenTv, false)
                } else {
                    //非管理者显示换人
                    if (!isManager) {
                        helper?.setGone(R.id.huanrenTv, true)
                    }else{
                        helper?.setGone(R.id.huanrenTv, false)
                    }
                }

                //部门管理执行权限控制

                if (isManager){
                    helper?.getView<TextView>(R.id.lingquTv)?.visibility = View.GONE
                }else{
                    //不是管理者
                    if (item.usersId.contains(userId)){
                        helper?.getView<TextView>(R.id.lingquTv)?.visibility = View.VISIBLE
                    }else{
                        helper?.getView<TextView>(R.id.lingquTv)?.visibility = View.GONE
                    }
                }

            }

            "1" ->{
                helper?.setText(R.id.typeTv, "待巡检")
                helper?.setTextColor(R.id.typeTv, mContext.resources.getColor(R.color.base_color))

                // Same huanrenTv rule as for status "0".
                if (!isAllAdmin() && !CommonTool.isChange("换人",item.companyDepId)) {
                    helper?.setGone(R.id.huanrenTv, false)
                } else {
                    //非管理者显示换人
                    if (!isManager) helper?.setGone(R.id.huanrenTv, true)
                    else helper?.setGone(R.id.huanrenTv, false)
                }
            }

            "2" ->{
                helper?.getView<LinearLayout>(R.id.llDownload)?.visibility = View.GONE
                helper?.setText(R.id.typeTv, "已巡检")
                helper?.setTextColor(R.id.typeTv, mContext.resources.getColor(R.color.green))
                // Dashes in timeFinish become dots, so "yyyy-MM-dd" shows as "yyyy.MM.dd".
                if (!TextUtils.isEmpty(item?.timeFinish))
                    helper?.setText(R.id.timeTv, item?.timeFinish?.replace("-", "."))

            }
            "3" ->{
                helper?.setText(R.id.typeTv, "已巡检异常")
                // The icon is bounded to its own size because setCompoundDrawables draws nothing
                // for a drawable without bounds.
                var drawable = ContextCompat.getDrawable(mContext, R.mipmap.yichangdian_icon)
                drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                textView?.setCompoundDrawables(null, null, drawable, null);
                helper?.setTextColor(R.id.typeTv, mContext.resources.getColor(R.color.yichang))
                if (!TextUtils.isEmpty(item?.timeFinish))
                    helper?.setText(R.id.timeTv, item?.timeFinish?.replace("-", "."))

                // yichangTv shows only to non-managers.
                helper?.setGone(R.id.yichangTv, !isManager)
            }
            "4" ->{
                helper?.setText(R.id.typeTv, "已巡检异常")
                helper?.setTextColor(R.id.typeTv, mContext.resources.getColor(R.color.yichang))
                if (!TextUtils.isEmpty(item?.timeFinish))
                    helper?.setText(R.id.timeTv, item?.timeFinish?.replace("-", "."))

                helper?.setGone(R.id.yichangTv, !isManager)
            }
            "5" ->{
                helper?.setText(R.id.typeTv, "逾期")
                helper?.setTextColor(R.id.typeTv, mContext.resources.getColor(R.color.red))

                // A non-manager sees yuqiTv once an outTimeReason exists, and addYuanyinTv while
                // it is empty; managers see neither.
                if (!TextUtils.isEmpty(item.outTimeReason)){
                    helper?.setGone(R.id.yuqiTv, !isManager)
                }else
                    helper?.setGone(R.id.addYuanyinTv, !isManager)
            }
        }

        // Whatever the status, desType "2" rows show the download container with tvDownload
        // relabelled and no ivDownload. They also show companyDepsName instead of companyDepName.
        if(item?.desType=="2"){//快速巡检
            helper?.setGone(R.id.llDownload, true)
            helper?.setGone(R.id.tvDownload, true)
            helper?.setGone(R.id.ivDownload, false)
            helper?.setText(R.id.tvDownload, "快速巡检")
            helper?.setText(R.id.taskDepTv, item.companyDepsName)
        }else{
            // For other types, the download area shows only on status "1" rows whose userId equals
            // the current user.
            if (item?.desStatus == "1") {
                if (item?.userId == userId) {//只有自己的任务才能下载

                    helper?.getView<LinearLayout>(R.id.llDownload)?.visibility = View.VISIBLE
                    // ivDownload replaces tvDownload when the ids stored by PollingDao already
                    // hold this item's id. The check runs on each bind, so the row follows the
                    // local store whenever it is rebound.
                    if (PollingDao.getInstance().selectId().contains(item.id)) {//已经下载
                        helper?.getView<TextView>(R.id.tvDownload)?.visibility = View.GONE
                        helper?.getView<ImageView>(R.id.ivDownload)?.visibility = View.VISIBLE
                    } else {
                        helper?.getView<TextView>(R.id.tvDownload)?.text = "下载离线"
                        helper?.getView<TextView>(R.id.tvDownload)?.visibility = View.VISIBLE
                        helper?.getView<ImageView>(R.id.ivDownload)?.visibility = View.GONE
                    }

                } else {//不是自己的任务
                    helper?.getView<LinearLayout>(R.id.llDownload)?.visibility = View.GONE
                }
            } else {//不是待巡检
                helper?.setGone(R.id.llDownload,  false)
            }
            helper?.setText(R.id.taskDepTv, item?.companyDepName)

        }
        // Applied last so that it overrides every status branch; tvDownload and yichangTv are left
        // as set above.
        if (isHideMenu){
            helper?.setGone(R.id.addYuanyinTv, false)
            helper?.setGone(R.id.huanrenTv, false)
            helper?.setGone(R.id.lingquTv, false)
            helper?.setGone(R.id.yuqiTv, false)
            helper?.setGone(R.id.deleteIv, false)
        }
    }

}
