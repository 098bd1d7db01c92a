/*
 * Binds one selectable role row: the role name plus a ticked or unticked icon taken from
 * `isSelect`. The enclosing `PersonnelSelectAdapter` flips `isSelect` and calls
 * `notifyDataSetChanged`, which reruns this binding to update the icon.
 */
package com.cydanix.pust.mode.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.AllRoleBean

class PersonnelSelectRoleAdapter(data: List<AllRoleBean.DataEntity.CompanyRoleListEntity>?) :
        BaseQuickAdapter<AllRoleBean.DataEntity.CompanyRoleListEntity, BaseViewHolder>(R.layout.item_select_roles_page, data) {

    override fun convert(helper: BaseViewHolder, item: AllRoleBean.DataEntity.CompanyRoleListEntity) {
        helper.setText(R.id.nameTv,item.name)
        if (item.isSelect)
            helper.setImageResource(R.id.iconIv, R.drawable.icon_del_yes)
        else
            helper.setImageResource(R.id.iconIv, R.drawable.icon_del_no)
    }
}
