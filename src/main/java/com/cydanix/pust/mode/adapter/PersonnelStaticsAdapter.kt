/*
 * Binds each department's personnel statistics into an item_personnel_statics row: its name, the
 * hire and leave counts for the period, its turnover rate and its on-staff total. Each value is
 * written into its text view as the bean returns it.
 */
package com.cydanix.pust.mode.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.RequestBean.PersonnelStaticsBean

class PersonnelStaticsAdapter(data: List<PersonnelStaticsBean.DataEntity.ChildListEntity>?) :
    BaseQuickAdapter<PersonnelStaticsBean.DataEntity.ChildListEntity, BaseViewHolder>(R.layout.item_personnel_statics, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(
        helper: BaseViewHolder,
        item: PersonnelStaticsBean.DataEntity.ChildListEntity
    ) {
        helper.setText(R.id.textName, item.getChildDepName())
        helper.setText(R.id.textJoin, item.getChildShijianduanruzhi())//入职人数
        helper.setText(R.id.textLizhi, item.getChildShijianduanlizhi())//离职人数
        // The rate is shown as given with "%" appended. No rounding or formatting is done here.
        helper.setText(R.id.textLizhiBFb, item.getChildTurnoverRate() + "%")//各部门离职率
        helper.setText(R.id.textAll, item.getChildZaizhi())//总人数
    }
}
