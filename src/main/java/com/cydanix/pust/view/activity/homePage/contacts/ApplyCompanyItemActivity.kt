/*
 * Form for applying to join a company or one of its projects, pre-filled with the stored phone
 * number and user name. companyId and itemId come from the intent. The title's right button sends
 * them in the addCompany request, together with the user id, the edited name and a remark. The
 * label switches between company and project wording depending on whether itemId is empty.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.userId
import retrofit2.Call

class ApplyCompanyItemActivity : BaseActivity() {
    var companyId = ""
    var itemId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.apply_add_company)
        setTitle("申请加入")
        titleRightListener("完成") { request() }
        addRedMi(listOf(findViewById(R.id.text1)))
        val name = intent.getStringExtra("name")
        // Both extras are asserted non-null with !!, so starting this screen without them throws.
        // An empty string is allowed, and an empty itemId means a company-level application.
        companyId = intent.getStringExtra("companyId")!!
        itemId = intent.getStringExtra("itemId")!!
        findViewById<TextView>(R.id.phoneTv).text = SpTool.getString("userPhone")
        findViewById<EditText>(R.id.nameEt).setText(SpTool.getString("user_name"))
        findViewById<TextView>(R.id.companyNameTv).text = name
        if (TextUtils.isEmpty(itemId)) {
            findViewById<TextView>(R.id.companyNameTextTv).text = "企业/组织名称"
        } else {
            findViewById<TextView>(R.id.companyNameTextTv).text = "项目名称"
        }
        findViewById<EditText>(R.id.beizhuEt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The counter is built from the current length, so 7 characters show "7/20"; no limit
            // on input is enforced here.
            override fun afterTextChanged(e: Editable?) {
                if (!TextUtils.isEmpty(e)) {
                    findViewById<TextView>(R.id.sizeTV).text = e?.length.toString() + "/20"
                } else {
                    findViewById<TextView>(R.id.sizeTV).text = "0/20"
                }
            }

        })
    }

    private fun request() {
        val name = findViewById<EditText>(R.id.nameEt).text.toString()
        // A blank name stops the request before the loading indicator appears.
        if (TextUtils.isEmpty(name)) {
            toast("姓名不能为空")
            return
        }
        showLoading()
        val beizhu = findViewById<EditText>(R.id.beizhuEt).text.toString()
        val param = CommonTool.getParam("companyId", companyId)
        param["itemId"] = itemId
        param["userId"] = userId
        param["comments"] = beizhu
        param["name"] = name
        RetrofitClient.client().addCompany(RetrofitClient.createBody(param))
            .enqueue(object : BaseRetrofitCallback<BaseInfo?>() {
                override fun onSuccess(call: Call<BaseInfo?>, response: BaseInfo?) {
                    hideLoading()
                    // httpCode "0" means success. Any other code shows the server's msg and keeps
                    // the form open for another attempt.
                    if ("0" == response?.httpCode) {
                        toast("申请成功")
                        finishOk()
                    } else {
                        toast(response?.msg)
                    }
                }
            })
    }
}
