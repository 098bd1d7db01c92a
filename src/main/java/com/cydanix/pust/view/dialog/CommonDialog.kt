/*
 * A centered popup that shows the given content text, with an OK button that only dismisses it.
 */
package com.cydanix.pust.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.cydanix.pust.R
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.authorized_dialog.view.*

@SuppressLint("ViewConstructor")
class CommonDialog (
    context: Context,
    val content: String
) : CenterPopupView(context) {



    override fun getImplLayoutId(): Int {
        return R.layout.authorized_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // The text is set in onCreate, when the layout's views exist.
        contentTv.text = content
        ok_btn.setOnClickListener {
            dismiss()
        }
        
    }
}
