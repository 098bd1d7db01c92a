/*
 * Shows a centered popup with a caller-supplied title and the time from PickUtil.HHMMSS, read once
 * when the popup is created. Each of the two buttons dismisses the popup and then calls onCancel
 * or onConfirm on the OnConfirmListener2.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import android.view.View

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener2
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.android.synthetic.main.dialog_daka.view.*

class DakaDialog(context: Context, val title: String, val callback: OnConfirmListener2) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_daka
    }

    override fun onCreate() {
        super.onCreate()
        daka_title.text = title
        timeTv.text = PickUtil.HHMMSS()
        btn_n.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                callback.onCancel()
            }
        })

        btn_h.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                callback.onConfirm()
            }
        })
    }

    override fun getMaxWidth(): Int {

        // Caps the popup at 80% of the window width, e.g. 864 px on a 1080 px window.
        return (XPopupUtils.getWindowWidth(getContext()) * 0.8f).toInt()
    }

}
