/*
 * Bottom popup built from dialog_select_image that lets the user choose picture or camera. Each
 * choice dismisses it through dismissWith and calls the matching Callback method after the
 * dismissal. Cancel dismisses without any callback.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import com.cydanix.pust.R
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.android.synthetic.main.dialog_select_image.view.*

class SelectImgDialog(context: Context, val call: SelectImgDialog.Callback)
    : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_select_image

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
