/*
 * Opens the fault-type picker for the current repair type. It keeps only the dataBeanList entries
 * whose type equals baoxiutype, shows them in a bottom wheel, and writes the picked entry's id,
 * department and name back to the activity. Clicks are ignored when workStatus is "4" or "5".
 */
package com.cydanix.pust.view.activity.module.order

import android.text.TextUtils
import android.view.View
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeDataBean

class TicketTypeSelectClickListener(private val callback: KefuOrderDetailResultCallback) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (callback.activity.workStatus != "4" && callback.activity.workStatus != "5") {
            if (!TextUtils.isEmpty(callback.activity.baoxiutype)) {
                val datas: ArrayList<OrderTypeDataBean.DataBean> = ArrayList<OrderTypeDataBean.DataBean>()
                for (bean in callback.activity.dataBeanList!!)// 遍历集合
                {
                    if (callback.activity.baoxiutype == bean.type) datas.add(bean)
                }
                // When nothing matches, a toast is shown instead of an empty picker.
                if (datas.size == 0) callback.activity.toast("请联系管理员设置该报修类型下的故障类型")
                else
                    PickUtil.alertBottomWheelOption(callback.activity.mContext, datas, object : PickUtil.OnWheelViewClick {

                        override fun onClick(i: Int) {
                            // i indexes the filtered datas list, not dataBeanList, so the choice
                            // maps to the entry that was shown.
                            val typeBean = datas[i]
                            callback.activity.ticketTypeId = typeBean.id
                            // This overwrites the depId that was loaded from takeDepId with the
                            // picked fault type's own department.
                            callback.activity.depId = typeBean.depId
                            callback.activity.mGuzhangTypeStb.setRightText(typeBean.typeName)
                        }
                    })
            } else callback.activity.toast("请选择报修类型")

        }
    }
}
