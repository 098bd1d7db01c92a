/*
 * Bottom sheet of detail, edit and delete actions plus cancel. Each action dismisses the sheet
 * before calling the matching OutLetCallBack method. The showDetail and showEdit flags choose
 * which of the first two rows appear. A non-empty phone overrides them and leaves only the delete
 * row, which then shows the phone text.
 */
package com.cydanix.pust.view.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.cydanix.pust.R
import com.lxj.xpopup.core.BottomPopupView

class MoreDialog @JvmOverloads constructor(
    context: Context, private val callbacks: OutLetCallBack,
    private val showEdit: Boolean = true,
    private val showDetail: Boolean = true,
    val phone: String = ""
) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_outlet

    override fun onCreate() {
        super.onCreate()

        // The flag checks run first so that the phone check below can override them.
        if (showDetail) {
            findViewById<TextView>(R.id.detailTv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.detailTv).visibility = View.GONE
        }

        if (showEdit) {
            findViewById<TextView>(R.id.editTv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.editTv).visibility = View.GONE
        }

        // With a phone number only the delete entry is shown, labelled with it
        if (TextUtils.isEmpty(phone).not()) {
            findViewById<TextView>(R.id.detailTv).visibility = View.GONE
            findViewById<TextView>(R.id.editTv).visibility = View.GONE
            // deleteTv is made visible only here. Without a phone it keeps its layout visibility.
            findViewById<TextView>(R.id.deleteTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.deleteTv).text = phone
        }

        findViewById<TextView>(R.id.detailTv).setOnClickListener {
            dismiss()
            callbacks.detail()
        }
        findViewById<TextView>(R.id.editTv).setOnClickListener {
            dismiss()
            callbacks.edit()
        }
        findViewById<TextView>(R.id.deleteTv).setOnClickListener {
            dismiss()
            callbacks.delete()
        }
        findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            dismiss()
        }
    }


    interface OutLetCallBack {
        fun detail()
        fun edit()
        fun delete()
    }
}
