/*
 * Lets the user change the result of an attendance record by adding a remark and an optional
 * photo. The record id and the earlier work time status arrive as intent extras and are sent back
 * unchanged with the request. A photo chosen through XXPermissionsUtil comes back in
 * onActivityResult, which stores its path in url and shows a preview. The submit button first
 * uploads that file, then posts the string the upload returns as photo.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.Util.PictureSelectorTool
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import retrofit2.Call

class ResetKaoqinResultActivity:BaseActivity(){
    private var mWorkTimeStatus: String? = null
    private var mRecordId: String? = null
    /**
     * Local path of the chosen photo. An empty string means no photo, so submit skips the upload
     * and sends an empty photo value.
     */
    var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_kaoqin_result)
        setTitle("修改考勤结果")

        mWorkTimeStatus = intent.getStringExtra("workTimeStatus")
        mRecordId = intent.getStringExtra("recordId")

        val msgEt = findViewById<EditText>(R.id.msgEt)

        findViewById<ImageView>(R.id.cameraIv).setOnClickListener {
            XXPermissionsUtil.photo(mActivity)
        }
        // Removing the photo hides the close button, restores the camera icon and empties url, so
        // the next submit sends no photo.
        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            findViewById<ImageView>(R.id.closeIv).visibility = View.GONE
            findViewById<ImageView>(R.id.cameraIv).setImageResource(R.mipmap.cream_photo)
            url = ""
        }

        findViewById<View>(R.id.submitTv).setOnClickListener {
            val msg = msgEt.text.toString()
            // upload the chosen photo first, then submit with its returned address
            if(!TextUtils.isEmpty(url)){
                showLoading()
                CommonTool.uploadFile(url,object: InterfaceCall<String>{
                    override fun result(response: String) {
                        hideLoading()
                        submit(msg,response)
                    }

                    // If the upload fails, the loading view is hidden and nothing is submitted;
                    // the user can tap submit again.
                    override fun failure() {
                        hideLoading()
                    }
                })
            }else{
                submit(msg,"")
            }
        }
    }

    /**
     * Closes the screen only when httpCode is "0". Any other code shows the server's message and
     * keeps the form as it is.
     */
    private fun submit(msg: String,photoUrl:String){
        val map = CommonTool.getParam()
        map.put("remark",msg)
        map.put("photo",photoUrl)
        map.put("recordId",mRecordId)
        map.put("workTimeStatusBeforeUpdate",mWorkTimeStatus)
        RetrofitClient.client().updateAttendanceException(RetrofitClient.createBody(map)).enqueue(object: BaseRetrofitCallback<BaseInfo>(){
            override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo) {
                if(response.httpCode=="0"){
                    toast("提交成功")
                    finish()
                }else{
                    toast(response.msg)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a non-empty result replaces url. Cancelling the picker leaves any earlier photo and
        // its preview in place.
        val result = PictureSelectorTool.getResult(resultCode, requestCode, data)
        if(!TextUtils.isEmpty(result)){
            url = result!!
            ImageLoaderUtil.getInstance().round_10(mContext, url,findViewById<ImageView>(R.id.cameraIv))
            val closeIv = findViewById<ImageView>(R.id.closeIv)
            closeIv.visibility = View.VISIBLE
        }
    }



}
