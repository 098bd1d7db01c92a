/*
 * Loads and displays a single complaint record. initView reads the "item_id" extra, requests its
 * detail through RetrofitClient, and fills the image slots and SettingBar rows in the asynchronous
 * success callback. When the response is missing or its httpCode is not "0", the response message
 * is shown as a toast.
 */
package com.cydanix.pust.view.activity.module.complain

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.response.CompanyComplaintDetail
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.widget.SettingBar
import retrofit2.Call

class ComplainRecordInfoActivity : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complain_record_info)
    }

    override fun initView() {
        setTitle("记录")
        val id =intent.getStringExtra("item_id")
        RetrofitClient.client().companyComplaintDetail(RetrofitClient.createBody(CommonTool.getIdParam(id))).enqueue(object : BaseRetrofitCallback<CompanyComplaintDetail>() {
            override fun onSuccess(call: Call<CompanyComplaintDetail>?, response: CompanyComplaintDetail?) {
                if (response != null && response.httpCode == "0") {
                    val data = response.data
                    val imgs = data.complainImages
                    // complainImages holds one or more URLs joined by commas. Only lists with
                    // exactly two or three parts load images: "a,b" fills img1 and img2, "a,b,c"
                    // fills all three, and any other size loads none.
                    if (imgs.contains(",")) {
                        val img_List = imgs.split(",")
                        when (img_List.size) {
                            2 -> {
                                loadImg(img_List[0], findViewById(R.id.img1))
                                loadImg(img_List[1], findViewById(R.id.img2))
                            }
                            3 -> {
                                loadImg(img_List[0], findViewById(R.id.img1))
                                loadImg(img_List[1], findViewById(R.id.img2))
                                loadImg(img_List[2], findViewById(R.id.img3))
                            }
                        }
                    } else if (imgs.isNotEmpty()) {
                        loadImg(imgs, findViewById(R.id.img1))
                    }

                    findViewById<SettingBar>(R.id.projectNameStb).setRightText(data.itemName)
                    findViewById<SettingBar>(R.id.nameStb).setRightText(data.userName)
                    findViewById<SettingBar>(R.id.phoneStb).setRightText(CommonTool.blurPhone(data.userPhone))
                    findViewById<SettingBar>(R.id.roomIdStb).setRightText(data.roomCode)
                    // The raw userType code is converted to a readable label by userType().
                    findViewById<SettingBar>(R.id.userTypeStb).setRightText(userType(data.userType))
                    findViewById<SettingBar>(R.id.contentStb).setRightText(data.content)
                    findViewById<SettingBar>(R.id.submitTimeStb).setRightText(data.updateTime)
                }else{
                    // This branch also runs when response is null, and then the toast receives
                    // null.
                    toast(response?.msg)
                }
            }
        })
    }

    /**
     * Maps codes "1" to "4" to the labels owner, tenant, owner's family member and tenant's family
     * member; any other code, including an unexpected one, yields an empty string.
     */
    fun userType(tag:String):String{
        return when(tag){
            "1"->"业主"
            "2"->"租户"
            "3"->"业主家属"
            "4"->"租户家属"
            else-> ""
        }
    }

    /**
     * Makes the slot visible and binds a click that previews the same URL, so each shown image can
     * be opened.
     */
    fun loadImg(url: String,imageView: ImageView){
        imageView.visibility = View.VISIBLE
        imageView.setOnClickListener{
            preViewImg(url)
        }
        ImageLoaderUtil.getInstance().round_10(mContext, url, imageView)
    }
}
