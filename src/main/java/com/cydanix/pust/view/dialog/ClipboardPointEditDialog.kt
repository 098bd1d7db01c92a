/*
 * A bottom sheet with edit, delete and cancel buttons. Edit and delete first dismiss the sheet and
 * then call edit() or sort() on OutLetCallBack; the delete button maps to sort(). Cancel only
 * dismisses.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import com.cydanix.pust.R
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.android.synthetic.main.dialog_clipboard_edit.view.*

class ClipboardPointEditDialog(
    context: Context,
    private val callbacks: OutLetCallBack
) : BottomPopupView(context) {



    override fun getImplLayoutId(): Int {
        return R.layout.dialog_clipboard_edit
    }

    override fun onCreate() {
        super.onCreate()
        editTv.setOnClickListener {
            dismiss()
            callbacks.edit()
        }
        deleteTv.setOnClickListener {
            dismiss()
            callbacks.sort()
        }
        cancelTv.setOnClickListener { dismiss() }
    }

    interface OutLetCallBack{
        fun edit()
        fun sort()
    }

}
