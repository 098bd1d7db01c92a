/*
 * Bottom share popup whose constructor flags decide which share targets appear. Each target tap
 * dismisses the popup and then calls the matching ShareCallback method, while cancel only
 * dismisses.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import android.view.View
import com.cydanix.pust.R
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.android.synthetic.main.dialog_share.view.*

class ShareDialog @JvmOverloads constructor(context: Context, private val notShowWxFriend : Boolean, private val callbacks: ShareDialog.ShareCallback, private val showCopy : Boolean = false, private val showSave : Boolean = false) :
        BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_share

    override fun onCreate() {
        super.onCreate()

        // The flags are applied in order, so later ones win: showCopy can add the copy entry back,
        // and showSave hides both copyTv and tv_wechatfriend. Example: notShowWxFriend=false,
        // showCopy=true, showSave=false leaves both copyTv and tv_wechatfriend visible.
        if(notShowWxFriend){
            copyTv.visibility = View.VISIBLE
            tv_wechatfriend.visibility = View.GONE
        }else{
            copyTv.visibility = View.GONE
            tv_wechatfriend.visibility = View.VISIBLE
        }
        if(showCopy){
            copyTv.visibility = View.VISIBLE
        }
        if(showSave){
            downloadTv.visibility = View.VISIBLE
            copyTv.visibility = View.GONE
            tv_wechatfriend.visibility = View.GONE
        }
        // For each target, dismiss() is called before the callback.
        downloadTv.setOnClickListener{
            dismiss()
            callbacks.download()
        }
        tv_wechatfriend.setOnClickListener{
            dismiss()
            callbacks.wxFriend()
        }
        tv_wechat.setOnClickListener{
            dismiss()
            callbacks.wx()
        }
        copyTv.setOnClickListener {
            dismiss()
            callbacks.copyLink()
        }
        cancelTv.setOnClickListener{
            dismiss()
        }
    }


    interface ShareCallback{
        fun wxFriend()
        fun wx()
        fun copyLink()
        fun download()
    }
}
