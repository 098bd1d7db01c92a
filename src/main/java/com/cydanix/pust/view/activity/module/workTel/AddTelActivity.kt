/*
 * A screen that adds, shows or edits one company service phone entry. The "tel_action" extra picks
 * the mode: "1" adds, "2" shows the entry read-only, and "3" edits it. The "item_bean" extra
 * supplies the existing entry. initView fills and locks the fields for the chosen mode. The OK
 * button checks both fields, builds the request map and sends either the add or the update call. A
 * success code opens a TipDialog that closes the screen; any other code shows the server message.
 */
package com.cydanix.pust.view.activity.module.workTel

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.response.CompanyPhoneListResponse
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.dialog.TipDialog
import kotlinx.android.synthetic.main.activity_add_tel.*
import retrofit2.Call

class AddTelActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_tel)
    }

    override fun initView() {
        // The bean may be null. Add mode never reads it, and in view mode the null-safe reads
        // leave the fields without entry data.
        val bean = intent.getSerializableExtra("item_bean") as CompanyPhoneListResponse.DataBean?
        val action = intent.getStringExtra("tel_action")
        when (action) {
            "1" -> {
                setTitle("新增")
            }
            "2" -> {
                setTitle("详情")
                // With the button hidden and both fields disabled, view mode has no way to submit.
                ok_btn.visibility = View.GONE
                nameEt.setText(bean?.serviceName)
                phoneEt.setText(bean?.servicePhone)
                nameEt.isEnabled = false
                phoneEt.isEnabled = false
            }
            "3" -> {
                setTitle("编辑")
                nameEt.setText(bean?.serviceName)
                phoneEt.setText(bean?.servicePhone)
            }
        }


        // The name is checked before the phone, so only one toast shows per tap. Whitespace-only
        // input passes, because isEmpty tests only for null or zero length.
        ok_btn.setOnClickListener {
            val name = nameEt.text.toString()
            val phone = phoneEt.text.toString()
            when {
                TextUtils.isEmpty(name) -> {
                    toast("姓名不能为空")
                }
                TextUtils.isEmpty(phone) -> {
                    toast("电话不能为空")
                }
                else -> {
                    val param = CommonTool.getParam()
                    // For any action other than "1" or "3", call stays null and the safe call
                    // below sends nothing.
                    var call: Call<BaseInfo>? = null
                    when (action) {
                        "1" -> {
                            // companyId and itemId are package-level values, not fields of the
                            // bean.
                            param["companyId"] = companyId
                            param["itemId"] = itemId
                            param["serviceName"] = name
                            param["servicePhone"] = phone
                            call = RetrofitClient.client().companyPhoneAdd(RetrofitClient.createBody(param))
                        }
                        "3" -> {
                            // Edit mode needs the bean: if it is missing, the !! throws a
                            // NullPointerException.
                            param["id"] = bean?.id!!
                            param["serviceName"] = name
                            param["servicePhone"] = phone
                            call = RetrofitClient.client().companyPhoneUpdate(RetrofitClient.createBody(param))
                        }
                    }
                    call?.enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                        override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
                            // Only the string "0" counts as success. Any other code, or a null
                            // body, goes to the toast.
                            if (response?.httpCode == "0") {
                                showCustomDialog(mContext, TipDialog(mContext, 1, object : TipDialog.TipCallback {
                                    override fun call() {
                                        // The activity closes only when the TipDialog invokes its
                                        // callback, not as soon as the request succeeds.
                                        finish()
                                    }
                                }))
                            } else
                                toast(response?.msg)
                        }
                    })
                }
            }
        }
    }
}
