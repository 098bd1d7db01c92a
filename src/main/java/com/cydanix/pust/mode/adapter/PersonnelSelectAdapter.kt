/*
 * Shows role groups, each with its own nested list of roles and an expand/collapse icon. Each bind
 * creates a new `PersonnelSelectRoleAdapter` for the group's `itemRoleList`. Tapping a role flips
 * its `isSelect` and recalculates the group's `isHaveSelect`. Expansion state lives on the item in
 * `isUnflod`, so it survives recycling and rebinding.
 */
package com.cydanix.pust.mode.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.App
import com.cydanix.pust.R
import com.cydanix.pust.mode.bean.AllRoleBean

class PersonnelSelectAdapter(data: List<AllRoleBean.DataEntity.ItemRoleListEntity>?) :
        BaseQuickAdapter<AllRoleBean.DataEntity.ItemRoleListEntity, BaseViewHolder>(R.layout.item_personnel_select_role, data) {

    override fun convert(helper: BaseViewHolder, item: AllRoleBean.DataEntity.ItemRoleListEntity) {

        helper.setText(R.id.text,item.itemName)

        var recycler = helper.getView<RecyclerView>(R.id.itemRecycler)
        recycler.layoutManager = LinearLayoutManager(App.instance)
        var adapter = PersonnelSelectRoleAdapter(item.itemRoleList)
        recycler.adapter = adapter

        // After each toggle, `isHaveSelect` becomes true if at least one role is selected. With 3
        // roles and only the tapped one selected, unticking it drops the count to 0 and clears the
        // flag.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].isSelect = !adapter.data[position].isSelect
            var count = 0
            adapter.data.forEach {
                if (it.isSelect) {
                    count++
                }
            }
            item.isHaveSelect = count != 0
            adapter.notifyDataSetChanged()
        }

        //展开收起
        val icon = helper.getView<ImageView>(R.id.icon)
        // The icon and visibility are restored from `isUnflod` on every bind, because a recycled
        // holder may carry another group's state.
        icon.setImageResource(if (item.isUnflod) R.mipmap.lan2_jiaobiao else R.mipmap.lan1_jiaobiao)
        recycler.visibility = if (item.isUnflod) View.VISIBLE else View.GONE
        icon.setOnClickListener {
            if (item.isUnflod){
                icon.setImageResource(R.mipmap.lan1_jiaobiao)
                recycler.visibility = View.GONE
                item.isUnflod = false
            }else{
                icon.setImageResource(R.mipmap.lan2_jiaobiao)
                recycler.visibility = View.VISIBLE
                item.isUnflod = true
            }
            // The views are updated directly first, then `notifyDataSetChanged` rebinds the outer
            // list.
            notifyDataSetChanged()
        }
    }

}
