/*
 * Bottom popup offering two image sources. Tapping picture or camera passes the matching Callback
 * call to dismissWith, so that call is made after the popup is dismissed. Cancel only dismisses,
 * without calling back.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import com.cydanix.pust.R
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.android.synthetic.main.dialog_select_image2.view.*

class SelectImg2Dialog(context: Context, val call: SelectImg2Dialog.Callback): BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_select_image2

    override fun onCreate() {
        super.onCreate()
        pictureTv.setOnClickListener {
            dismissWith {
                call.picture()
            }
        }
        cameraTv.setOnClickListener {
            dismissWith {
                call.camera()
            }
        }
        cancelTv.setOnClickListener{
            dismiss()
        }
    }

    interface Callback {
        fun picture()
        fun camera()
    }
}
