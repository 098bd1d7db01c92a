/*
 * Shows one department per row. With action 2 the row shows the bare name and a clickable edit
 * icon. Any other action appends the member count, e.g. "Sales(12)", and hides the edit icon.
 */
package com.cydanix.pust.mode.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean

class ManagerDepAdapter(data: List<AllDepUserBean.DataBean.ChildrenBean>?, private val action: Int) : BaseQuickAdapter<AllDepUserBean.DataBean.ChildrenBean, BaseViewHolder>(R.layout.item_manager_dep, data) {
    override fun convert(helper: BaseViewHolder?, item: AllDepUserBean.DataBean.ChildrenBean?) {
        if (action == 2)
            helper?.setText(R.id.nameTv, item?.name)
        else
            helper?.setText(R.id.nameTv, item?.name + "(" + item?.allUserNum + ")")
        helper?.setGone(R.id.editIv, action == 2)
        helper?.addOnClickListener(R.id.editIv)
    }
}
