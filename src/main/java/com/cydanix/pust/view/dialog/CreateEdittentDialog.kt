/*
 * Shows a centered popup with one text field and passes the entered text to the caller's
 * OnEditResultCall when the button is pressed. The content argument pre-fills the field, except
 * for three fixed prompt texts, which instead become a decimal-number hint over an empty field.
 * Empty input is refused with a toast, and the popup then stays open.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.View

import com.hjq.toast.ToastUtils
import com.cydanix.pust.R
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.dialog_edittext.view.*

class CreateEdittentDialog(context: Context, val content: String, private val onEditResultCall: OnEditResultCall) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edittext
    }

    override fun onCreate() {
        super.onCreate()
        if (!TextUtils.isEmpty(content)) {
            // Only these three exact strings switch the field to decimal number input; any other
            // non-empty content is placed as editable text.
            if (content=="请输入收费系数"||content=="请输入滞纳金"||content=="请输入优惠金额"){
                title_dialog_edit.inputType=InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                title_dialog_edit.hint=content
            }else{
                title_dialog_edit.setText(content)
                // Puts the cursor after the pre-filled text, e.g. at index 5 for a five-character
                // content.
                title_dialog_edit.setSelection(content.length)
            }
        }

        btn_n.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!TextUtils.isEmpty(title_dialog_edit.text.toString())) {
                    // The popup is dismissed first, and the callback then receives the text read
                    // from the field.
                    dismiss()
                    onEditResultCall.result(title_dialog_edit.text.toString())
                } else {
                    ToastUtils.show("请输入内容")
                }

            }
        })
    }


    interface OnEditResultCall {
        fun result(result: String)
    }

}
