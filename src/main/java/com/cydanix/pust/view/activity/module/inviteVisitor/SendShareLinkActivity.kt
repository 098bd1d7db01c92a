/*
 * Shares an invite URL, passed in the "invite_qr_code_url" extra, in one of two ways: as a
 * web-page card built with WXShareEntity and sent through shareWeb, or by copying it to the
 * clipboard. The title-bar button closes the screen with RESULT_OK. initView wires the buttons,
 * and both click listeners use the same URL value it reads.
 */
package com.cydanix.pust.view.activity.module.inviteVisitor

import android.app.Activity
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.shareWeb
import net.arvin.socialhelper.entities.WXShareEntity

class SendShareLinkActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_share_link)
    }

    override fun initView() {
        setTitle("发送链接")
        titleRightListener("完成", View.OnClickListener {
            // RESULT_OK is returned whether or not anything was actually shared or copied.
            setResult(Activity.RESULT_OK)
            finish()
        })

        // This is read once here, and both click listeners below use this same value.
        val url=intent.getStringExtra("invite_qr_code_url")

        findViewById<Button>(R.id.wxBtn).setOnClickListener {
            val shareEntity =
                WXShareEntity.createWebPageInfo(
                    false, url, R.mipmap.ic_launcher,
                    "示例访客系统", "点击使用"
                )
            // mActivity is passed so the share runs from this activity's context.
            shareWeb(shareEntity, mActivity)
        }

        findViewById<Button>(R.id.linkBtn).setOnClickListener {
            val myClipboard = mActivity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The URL is placed on the system clipboard as plain text and replaces whatever was
            // there before.
            myClipboard.setText(url)
            toast("复制链接成功")
        }


    }
}
