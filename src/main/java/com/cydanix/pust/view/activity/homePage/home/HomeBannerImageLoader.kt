/*
 * Loads each banner URL for BannerLayout through Glide into the given ImageView, with corners
 * rounded by GlideRoundTransform at radius 10.
 */
package com.cydanix.pust.view.activity.homePage.home

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cydanix.pust.mode.BannerLayout
import com.cydanix.pust.mode.Util.GlideRoundTransform

object HomeBannerImageLoader : BannerLayout.ImageLoader {
    override fun displayImage(context: Context?, url: String?, img: ImageView?) {
        // The non-null assertions make a null context or view throw here.
        Glide.with(context!!).load(url).apply(RequestOptions().transform(GlideRoundTransform(context, 10))).into(img!!)
    }

}
