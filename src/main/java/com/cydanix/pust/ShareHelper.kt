/*
 * Shares web pages to WeChat through SocialUtil's helper: shareApp and shareNew build a
 * WXShareEntity page and pass it to shareWeb, whose callback ignores success and error alike. When
 * shareNew gets an image URL it downloads a thumbnail on a new thread, then shares from the UI
 * thread.
 */
package com.cydanix.pust

import android.text.TextUtils
import com.bumptech.glide.Glide
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.tool.SocialUtil
import net.arvin.socialhelper.callback.SocialShareCallback
import net.arvin.socialhelper.entities.ShareEntity
import net.arvin.socialhelper.entities.WXShareEntity
import java.io.File

/**
 * 分享app
 */
fun shareApp(activity: BaseActivity, isTimeLine: Boolean) {
    val webPageInfo = WXShareEntity.createWebPageInfo(isTimeLine, "https://www.pgyer.com/WC6X", R.mipmap.ic_launcher, "马上体验智慧物业，下载APP", "点击下载")
    shareWeb(webPageInfo, activity)

}

/**
 * 分享链接
 * @param isTimeLine 是否分享到朋友圈
 * @param content 通知内容
 */
@JvmOverloads
fun shareNew(activity: BaseActivity, isTimeLine: Boolean, title: String, url: String, imageUrl: String, content: String = "点击查看通知") {
    // An empty imageUrl skips the download and uses the launcher icon at once.
    if (!TextUtils.isEmpty(imageUrl)) {
        object : Thread() {
            override fun run() {
                val webPageInfo = try {
                    // get() blocks until the 200×200 download finishes or fails, which is why this
                    // runs on its own thread rather than the UI thread.
                    val imageFile: File = Glide.with(activity).load(imageUrl).downloadOnly(200, 200).get()
                    WXShareEntity.createWebPageInfo(isTimeLine, url, imageFile.absolutePath, title, content)
                } catch (e: Exception) {
                    // If the image cannot be fetched, the launcher icon is used instead.
                    WXShareEntity.createWebPageInfo(isTimeLine, url, R.mipmap.ic_launcher, title, content)
                }
                // The share is posted back to the UI thread after the background download.
                activity.runOnUiThread {
                    shareWeb(webPageInfo, activity)
                }

            }
        }.start()


    } else {
        val webPageInfo = WXShareEntity.createWebPageInfo(isTimeLine, url, R.mipmap.ic_launcher, title, content)
        shareWeb(webPageInfo, activity)
    }

}

fun shareWeb(pageInfo: ShareEntity?, activity: BaseActivity) {
    SocialUtil.INSTANCE.socialHelper.shareWX(activity, pageInfo, object : SocialShareCallback {

        override fun shareSuccess(type: Int) {

        }

        override fun socialError(msg: String) {

        }


    });
}
