/*
 * Shows a centered popup for renaming a location. The current name appears in a label and is
 * prefilled in the edit field. Confirm sends non-empty input to the OnInputConfirmListener and
 * otherwise shows a toast. The popup stays open after confirm, and cancel dismisses it.
 */
package com.cydanix.pust.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.text.TextUtils
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.cydanix.pust.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnInputConfirmListener

@SuppressLint("ViewConstructor")
class ResetNameDialog(var name: String, context: Context,private var callbacks: OnInputConfirmListener):CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_reset_name
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.currentLocationTv).text = "当前位置："+name
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<AppCompatEditText>(R.id.et_input).setText(name)
        // Placing the cursor after the prefilled text lets typing append to it.
        findViewById<AppCompatEditText>(R.id.et_input).setSelection(name.length)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val input = findViewById<AppCompatEditText>(R.id.et_input).text.toString()
            // TextUtils.isEmpty rejects only zero-length input, so a name of spaces still reaches
            // the callback.
            if (!TextUtils.isEmpty(input)){
                callbacks.onConfirm(input)
            }else{
                ToastUtils.show("位置不能为空")
            }
        }
    }
}
