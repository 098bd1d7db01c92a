/*
 * Bottom sheet offering three add options. Tapping one dismisses the sheet and then passes that
 * option's fixed code to the callback.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import com.cydanix.pust.R
import com.lxj.xpopup.core.BottomPopupView

class HouseAddDialog(context: Context, val call: OnClickPosition) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.pop_fangchi_add

    interface OnClickPosition {
        fun onClick(position: Int)
    }

    override fun onCreate() {
        super.onCreate()
        // rl_fc_ld, rl_fc_dy and rl_fc_fj report 0, 1 and 2. The rl_fj_exit row only dismisses and
        // never calls back.
        findViewById<RelativeLayout>(R.id.rl_fc_ld).setOnClickListener {
            dismiss()
            call.onClick(0)
        }
        findViewById<RelativeLayout>(R.id.rl_fc_dy).setOnClickListener {
            dismiss()
            call.onClick(1)
        }
        findViewById<RelativeLayout>(R.id.rl_fc_fj).setOnClickListener {
            dismiss()
            call.onClick(2)
        }
        findViewById<RelativeLayout>(R.id.rl_fj_exit).setOnClickListener {
            dismiss()
        }
    }
}
