/*
 * Popup as wide as the window that shows the current time, formatted by PickUtil.HHMM when the
 * popup is created, with a close button.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.util.XPopupUtils

class JisuDakaDialog(context: Context): PositionPopupView(context) {
    override fun getImplLayoutId() = R.layout.layout_tips

    /**
     * Returning the full window width as the limit lets the popup be as wide as the screen.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getWindowWidth(context)
    }

    override fun onCreate() {
        super.onCreate()

        val timeTv = findViewById<TextView>(R.id.timeTv)
        timeTv.text = PickUtil.HHMM()

        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            dismiss()
        }
    }

}
