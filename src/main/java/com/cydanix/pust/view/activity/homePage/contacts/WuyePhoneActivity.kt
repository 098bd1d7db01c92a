/*
 * Lets the user type a phone number and send it, with the item id, to the itemPropertyTelephone
 * endpoint when the title-bar right action is tapped. An empty field sends nothing and toasts the
 * field's hint instead. A reply whose httpCode is "0" toasts success and calls finishOk; any other
 * reply toasts its msg.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.cydanix.pust.R
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import retrofit2.Call

class WuyePhoneActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wuye_phone)
        title = "物业电话设置"

        titleRightListener("完成", View.OnClickListener {
           val str=findViewById<EditText>(R.id.phoneEt).getText().toString()
            if(!TextUtils.isEmpty(str)){
                val params=CommonTool.getParam("itemId", itemId)
                params["itemPropertyTelephone"]=str
                RetrofitClient.client().itemPropertyTelephone(RetrofitClient.createBody(params)).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                    override fun onSuccess(call: Call<BaseInfo>?, response: BaseInfo?) {
                        // The check is against the string "0". A null response fails the safe call
                        // and goes to the else branch.
                        if(response?.httpCode=="0"){
                            toast("修改成功")
                            finishOk()
                        }else{
                            toast(response?.msg)
                        }
                    }
                })
            }else{
                toast(findViewById<EditText>(R.id.phoneEt).hint.toString())
            }


        })

    }



}
