/*
 * Centered popup showing only the dialog_loading layout, with no logic of its own.
 */
package com.cydanix.pust.view.dialog

import android.content.Context

import com.cydanix.pust.R
import com.lxj.xpopup.core.CenterPopupView

class LoadingDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_loading
}
