/*
 * A centered notice with a single OK button, which only closes it.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import com.cydanix.pust.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.android.synthetic.main.dialog_code_invalid.view.*

class CodeInvalidDialog(context: Context) : CenterPopupView(context){

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_code_invalid
    }

    override fun onCreate() {
        super.onCreate()
        ok_tv.setOnClickListener { dismiss() }
    }

    override fun getMaxWidth():Int {
        // A maxWidth of 0 means none was configured, so the width falls back to 66% of the window
        // width, for example 712 pixels on a 1080-pixel-wide window.
        return if (popupInfo.maxWidth == 0)
            (XPopupUtils.getWindowWidth(context) * .66f).toInt()
        else popupInfo.maxWidth
    }
}
