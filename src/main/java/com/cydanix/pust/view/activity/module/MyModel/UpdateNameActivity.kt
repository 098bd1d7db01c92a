/*
 * Lets the user edit their nickname, prefilled from the stored "userNickname", and submits it when
 * the title-bar confirm button is tapped. A blank entry is rejected with a toast before any
 * request. Otherwise the text is sent through updateBasicInfo, and the screen closes with finishOk
 * when the response code is "0" or shows the server message when it is not.
 */
package com.cydanix.pust.view.activity.module.MyModel

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import retrofit2.Call

/**
 * 更新昵称
 */
class UpdateNameActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_name)
    }

    override fun initView() {
        super.initView()
        setTitle("昵称")
        findViewById<EditText>(R.id.etName).setText(SpTool.getString("userNickname"))
        titleRightListener("确认", object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Only an empty string is rejected; a name made only of spaces passes this check.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.etName).text.toString())) {
                    toast("请输入昵称")
                    return
                }
                // Loading starts only after the check passes, so a rejected entry never shows the
                // indicator.
                showLoading()
                val params = CommonTool.getParam()
                params.put("userNickname", findViewById<EditText>(R.id.etName).text.toString())
                RetrofitClient.client().updateBasicInfo(RetrofitClient.createBody(params))
                    .enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                        override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
                            hideLoading()
                            if (response?.httpCode == "0") {
                                // Closes through finishOk on success; this code does not write the
                                // new nickname to SpTool.
                                finishOk()
                            } else {
                                toast(response?.msg)
                            }
                        }
                    })

            }
        })
    }


}
