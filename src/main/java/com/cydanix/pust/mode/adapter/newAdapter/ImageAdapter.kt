/*
 * Binds each string in the list to one grid cell by passing it to ImageLoaderUtil's round_10
 * loader, along with App.instance as the context and the cell's fiv ImageView.
 */
package com.cydanix.pust.mode.adapter.newAdapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.App
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.ImageLoaderUtil

class ImageAdapter(list: List<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.gv_filter_image,list) {
    override fun convert(helper: BaseViewHolder, item: String) {

        ImageLoaderUtil.getInstance().round_10(App.instance, item, helper.getView<ImageView>(R.id.fiv))
    }

}
