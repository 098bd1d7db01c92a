/*
 * Bottom sheet of five options. Each option dismisses the sheet and reports its fixed index, 0 to
 * 4, through OnSelectListener.onSelect with an empty text. The enable and isBind values are read
 * once in onCreate: enable picks the label of the third option, and isBind hides the fifth.
 */
package com.cydanix.pust.view.dialog

import android.content.Context

import com.cydanix.pust.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import kotlinx.android.synthetic.main.device_setting_dialog.view.*

class DeviceSettingDialog(context: Context, var enable: Int, var isBind: Boolean, private val callbacks: OnSelectListener) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        cancelTv.setOnClickListener { dismiss() }
        // Only enable == 1 gives tv3 the first label; every other value, including 0, gets the
        // second.
        if(enable==1){
            tv3.text="停用"
        }else{
            tv3.text="启用"
        }
        if (isBind){
            // A hidden tv5 cannot be tapped, so index 4 is never reported for a bound device.
            tv5.visibility=GONE
        }
        tv1.setOnClickListener {
            dismiss()
            callbacks.onSelect(0,"")
        }
        tv2.setOnClickListener {
            dismiss()
            callbacks.onSelect(1,"")
        }
        tv3.setOnClickListener {
            dismiss()
            callbacks.onSelect(2,"")
        }
        tv4.setOnClickListener {
            dismiss()
            callbacks.onSelect(3,"")
        }
        tv5.setOnClickListener {
            dismiss()
            callbacks.onSelect(4,"")
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.device_setting_dialog
    }
}
