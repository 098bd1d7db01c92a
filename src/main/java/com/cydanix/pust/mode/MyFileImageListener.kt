/*
 * Gives ZFile an image loader that uses Glide to load a file into an ImageView. The same drawable
 * is shown while the image is loading and if it fails.
 */
package com.cydanix.pust.mode

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.cydanix.pust.R
import com.zp.z_file.listener.ZFileImageListener
import java.io.File

/**
 * 实现加载图片的接口
 */
class MyFileImageListener : ZFileImageListener() {
    override fun loadImage(imageView: ImageView, file: File) {
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(imageView.context).load(file)

        requestBuilder.apply(RequestOptions().apply {
            // 占位及错误图片
            placeholder(R.drawable.ic_zfile_other)
            // The error image is the placeholder drawable, so a failed load looks the same as one
            // still pending.
            error(R.drawable.ic_zfile_other)
        }).into(imageView)
    }
}
