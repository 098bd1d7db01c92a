/*
 * Binds people-search results into item_search_people rows. Each row shows an avatar or a default
 * header, and the person's name. It then shows either company-member details or an
 * external-contact remark, chosen by mAction. For members, a badge shows the admin type or a
 * suspended or resigned state, along with roles and departments. The title header is shown only on
 * the first row.
 */
package com.cydanix.pust.mode.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.App
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.bean.SearchPeopleMode

/**
 * mAction 0 renders every row as a member of this company. Any other value renders every row as an
 * external contact.
 */
class SearchPeopleAdapter(data: List<SearchPeopleMode>?, private val mAction: Int) :
    BaseQuickAdapter<SearchPeopleMode, BaseViewHolder>(R.layout.item_search_people, data) {

    override fun convert(helper: BaseViewHolder, item: SearchPeopleMode) {
        // Registering callIv routes taps on the phone icon to the adapter's item-child click
        // listener instead of the row click.
        helper.addOnClickListener(R.id.callIv)//电话按钮事件

        val userName = item.userName

        if (!TextUtils.isEmpty(item.userAvatar)) {
            helper.setGone(R.id.iconTv, false)
            ImageLoaderUtil.loadCircleImg(App.instance,
                    item.userAvatar,
                    helper.getView<ImageView>(R.id.ivHeader))
        } else {
            helper.setGone(R.id.iconTv, true)
            helper.getView<ImageView>(R.id.ivHeader).setImageResource(R.mipmap.ic_normal_header)
        }//有头像取头像，没有取姓名
        helper.setText(R.id.itemCommonNameTv, item.userName)

        // In this library, setGone's flag means "visible". So the badge starts visible only for
        // members who have a non-empty name, and the branches below may then change it.
        helper.setGone(R.id.managerTv, mAction == 0 && !TextUtils.isEmpty(userName))

        helper.setGone(R.id.depsTv, mAction == 0)
        if (mAction == 0) {
            helper.setText(R.id.itemTitleTv, "本企业组织")
            if (item.userTypes == "1") {//员工
                helper.setVisible(R.id.managerTv, false)
            } else {//子管理员 || 主管理员  || 项目管理员
                // Non-employee types get a badge chosen by personnelStatus. Status "0" shows the
                // blue admin-type label, "1" shows the orange suspended label and "2" shows the
                // red resigned label. Other statuses leave the badge as set above.
                when (item.personnelStatus) {
                    "0" -> {//正常
                        helper.setVisible(R.id.managerTv, true)
                        helper.setBackgroundRes(R.id.managerTv, R.drawable.blue_biankuang16)
                        helper.setTextColor(R.id.managerTv, App.instance?.resources?.getColor(R.color.base_color)!!)
                        helper.setText(R.id.managerTv, getTypes(item.userTypes))
                    }
                    "1" -> {//停职
                        helper.setGone(R.id.managerTv, true)
                        helper.setBackgroundRes(R.id.managerTv, R.drawable.orange_biankuang16)
                        helper.setTextColor(R.id.managerTv, App.instance?.resources?.getColor(R.color.color_FD7F47)!!)
                        helper.setText(R.id.managerTv, "已停职")
                    }
                    "2" -> {//离职
                        helper.setGone(R.id.managerTv, true)
                        helper.setBackgroundRes(R.id.managerTv, R.drawable.red_biankuang16)
                        helper.setTextColor(R.id.managerTv, App.instance?.resources?.getColor(R.color.color_FF5252)!!)
                        helper.setText(R.id.managerTv, "已离职")
                    }
                }
            }

            if (!TextUtils.isEmpty(item.roles)) {
                // Drops the last character of the roles string before display. For example, "AB"
                // shows as "A", and a one-character value shows as empty.
                helper.setText(R.id.itemCommonTimeTv, item.roles.substring(0, item.roles.length - 1))
            }
            if (!TextUtils.isEmpty(item.deps)) {
                helper.setText(R.id.depsTv, item.deps.substring(0, item.deps.length - 1))
            }
        } else {
            helper.setText(R.id.itemTitleTv, "外部联系人")
            helper.setText(R.id.itemCommonTimeTv, item.remark)
        }
        // Because of this, only position 0 shows the section title, so the whole list gets one
        // header.
        helper.setGone(R.id.itemTitleTv, helper.adapterPosition == 0)
    }

    /**
     * Maps the userTypes codes "0" to "3" to role labels. Any other code gives an empty label.
     */
    private fun getTypes(userTypes: String): String {
        return when (userTypes) {
            "0" -> "主管理员"
            "1" -> "员工"
            "2" -> "子管理员"
            "3" -> "项目管理员"
            else -> ""
        }
    }
}
