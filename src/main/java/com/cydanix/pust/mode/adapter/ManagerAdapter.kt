/*
 * Binds one staff member per row in a list. Each row gets an avatar, joined role names, a status
 * or manager badge, a name cut to 8 characters, and action icons chosen by the constructor's
 * `action` and `isSelect`. `setGone(id, visible)` shows the view when true and hides it (GONE)
 * when false. Clicks on the edit, call and check icons go to the adapter's child-click listener.
 * The check image follows each item's own `isSelect` flag, which is set outside this adapter.
 */
package com.cydanix.pust.mode.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.App
import com.cydanix.pust.R
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean
import com.cydanix.pust.mode.tool.CommonTool

class ManagerAdapter(data: List<CompanyDepZiJiDateBean>?, val action: Int, val isSelect: Boolean = false) :
        BaseQuickAdapter<CompanyDepZiJiDateBean, BaseViewHolder>(R.layout.item_manager, data) {
    override fun convert(helper: BaseViewHolder, item: CompanyDepZiJiDateBean?) {


        // With an avatar URL, the fallback `iconTv` is hidden and the image loads as a circle.
        // Otherwise `iconTv` shows and the default header image is set.
        if (!TextUtils.isEmpty(item?.userAvatar)) {
            helper.setGone(R.id.iconTv, false)
            ImageLoaderUtil.loadCircleImg(App.instance, item?.userAvatar, helper.getView<ImageView>(R.id.ivHeader))
        } else {
            helper.setGone(R.id.iconTv, true)
            helper.getView<ImageView>(R.id.ivHeader).setImageResource(R.mipmap.ic_normal_header)
        }
        //角色
        if (item?.roles!=null && item.roles!!.size>0){
            var list:MutableList<String> = arrayListOf()
            for (bean in item!!.roles!!){
                list.add(bean.name)
            }
            val one = CommonTool.listToString(list)
            helper.setText(R.id.depsTv, one)
            helper.setGone(R.id.depsTv, true)
        }else{
            helper.setGone(R.id.depsTv, false)
        }

        //人员状态
        when (item?.personnelStatus) {
            "0" -> {
                helper.setBackgroundRes(R.id.managerTv, R.drawable.blue_biankuang16)
                helper.setTextColor(R.id.managerTv, App.instance?.resources?.getColor(R.color.base_color)!!)
                // Type "0" and "2" get fixed admin labels. Any other type gets the project label
                // only when `defaultItemId` is not "0" and the non-empty `items` string contains
                // the global `itemId`; otherwise the badge is hidden.
                when (item?.type) {
                    "0"-> {
                        helper.setGone(R.id.managerTv, true)
                        helper.setText(R.id.managerTv, "主管理员")
                    }
                    "2"-> {
                        helper.setGone(R.id.managerTv, true)
                        helper.setText(R.id.managerTv, "子管理员")
                    }
                    else -> {
                        if (item?.defaultItemId != "0" && !TextUtils.isEmpty(item?.items) && item?.items?.contains(itemId)!!){
                            helper.setGone(R.id.managerTv, true)
                            helper.setText(R.id.managerTv, "项目管理员")
                        }else{
                            helper.setGone(R.id.managerTv, false)
                        }
                    }
                }
            }
            "1" -> {
                helper.setGone(R.id.managerTv, true)
                helper.setBackgroundRes(R.id.managerTv, R.drawable.orange_biankuang16)
                helper.setTextColor(R.id.managerTv, App.instance?.resources?.getColor(R.color.color_FD7F47)!!)
                helper.setText(R.id.managerTv, "已停职")
            }
            "2" -> {
                helper.setGone(R.id.managerTv, true)
                helper.setBackgroundRes(R.id.managerTv, R.drawable.red_biankuang16)
                helper.setTextColor(R.id.managerTv, App.instance?.resources?.getColor(R.color.color_FF5252)!!)
                helper.setText(R.id.managerTv, "已离职")
            }
        }

        //姓名
        if (item?.name!!.length > 8) {
            helper.setText(R.id.nameTv, StringBuilder().append(item.name.substring(0, 8)).append("...").toString())
        } else {
            helper.setText(R.id.nameTv, item.name)
        }

        helper.setGone(R.id.checkIv, isSelect)
        // The edit icon needs action 3 or 4 and the call icon needs action 1. Select mode hides
        // both and shows only the check icon.
        helper.setGone(R.id.editIv, !isSelect && (action == 3 || action == 4))
        helper.setGone(R.id.callIv, !isSelect && action == 1)
        // The `line` view is visible only on the row at adapter position 0.
        helper.setGone(R.id.line, helper.adapterPosition == 0)
        helper.addOnClickListener(R.id.editIv)
        helper.addOnClickListener(R.id.callIv)
        helper.addOnClickListener(R.id.checkIv)
        var checkIv = helper.itemView.findViewById<ImageView>(R.id.checkIv)
        if (item.isSelect)
            checkIv.setImageResource(R.mipmap.icon_del_yes)
        else
            checkIv.setImageResource(R.mipmap.icon_del_no)
    }
}
