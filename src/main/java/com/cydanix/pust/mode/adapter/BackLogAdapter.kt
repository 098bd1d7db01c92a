/*
 * Binds each backlog entry to an item_bcaklog row with avatar, name, roles, departments and one
 * action button whose click reaches the adapter's item-child-click listener. The button reads as a
 * departure when upcomingMatter is "1" and as a change for any other value.
 */
package com.cydanix.pust.mode.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.App
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.bean.UpcomingListBean

/**
 * 待办事项适配器
 */
class BackLogAdapter(data:List<UpcomingListBean.DataEntity>?): BaseQuickAdapter<UpcomingListBean.DataEntity, BaseViewHolder>(R.layout.item_bcaklog,data) {
    override fun convert(helper: BaseViewHolder, item: UpcomingListBean.DataEntity) {
        //头像
        if (!TextUtils.isEmpty(item.upcomingAvatar)){
            // With an avatar, iconTv is hidden and the photo is loaded as a circle; otherwise
            // iconTv shows and the default image is set, so a recycled row never keeps another
            // entry's photo.
            helper.setGone(R.id.iconTv, false)
            ImageLoaderUtil.loadCircleImg(App.instance, item.upcomingAvatar, helper.getView<ImageView>(R.id.ivHeader))
        }else{
            //没有头像显示默认的
            helper.setGone(R.id.iconTv, true)
            helper.getView<ImageView>(R.id.ivHeader).setImageResource(R.mipmap.ic_normal_header)
        }
        helper.setText(R.id.tvName, item.upcomingName)//姓名
        helper.setText(R.id.tvRoles, item.roles)//角色
        helper.setText(R.id.tvDeps, item.deps)//组织
        //按钮点击事件
        helper.addOnClickListener(R.id.tvBtn)
        //判断是离职还是变动
        if (item.upcomingMatter == "1"){
            //离职
            helper.setBackgroundRes(R.id.tvBtn, R.drawable.drawable_lizhi_btn)
            helper.setText(R.id.tvBtn, "离职")
        }else{
            //变动
            helper.setBackgroundRes(R.id.tvBtn, R.drawable.drawable_update_btn)
            helper.setText(R.id.tvBtn, "变动")
        }
    }
}
