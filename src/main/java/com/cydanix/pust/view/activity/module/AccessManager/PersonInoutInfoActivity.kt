/*
 * Shows the details of one access record. The record id comes from the launching intent and is
 * sent in a single asynchronous accessInfo request. When the reply succeeds, its data fills a
 * column of labelled rows. Rows whose value is empty or zero are hidden. Some row captions are
 * relabelled according to the record's identityType.
 */
package com.cydanix.pust.view.activity.module.AccessManager

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.cydanix.pust.R
import com.cydanix.pust.getVisitor
import com.cydanix.pust.identityType
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.AccessDetailBody
import com.cydanix.pust.mode.net.response.AccessInfoResponse
import kotlinx.android.synthetic.main.activity_person_inout_info.*
import retrofit2.Call

class PersonInoutInfoActivity : BaseActivity() {

    /**
     * Intent extra keys that a launching screen uses to pass the record id and an exception flag
     * to this activity.
     */
    companion object {
        const val RECORD_ITEM_ID = "record_item_id"
        const val RECORD_EXCEPT = "record_except"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person_inout_info)
    }

    override fun initView() {
        setTitle("详情")
        // The id may be null if the extra is absent; it is passed to AccessDetailBody unchanged.
        val recordItemId = intent.getStringExtra(RECORD_ITEM_ID)
        intent.getBooleanExtra(RECORD_EXCEPT, false)
        val body = AccessDetailBody(recordItemId)
        // The request is asynchronous, so every view update below happens later in the callback;
        // until then the rows show whatever the layout defines.
        RetrofitClient.client().accessInfo(body).enqueue(object : BaseRetrofitCallback<AccessInfoResponse>() {
            override fun onSuccess(call: Call<AccessInfoResponse>, response: AccessInfoResponse?) {
                val dataBean = response?.data
                // Views are filled only when httpCode is exactly the string "0" and data is
                // present; any other reply leaves the screen as laid out, with no message.
                if (response?.httpCode == "0" && dataBean != null) {
                    setText(identityType(dataBean.identityType), idCardTypeStb)
                    setText(dataBean.address, addressStb)
                    setText(dataBean.userPhone, phoneStb)
                    setText(dataBean.itemName, projectNameStb)
                    setText(dataBean.applicationTime, applyTimeStb)
                    setText(dataBean.passageTime, comeTimeStb)
                    setText(dataBean.userName, nameStb)

                    // For every identity type except "3", the name, address and time rows get the
                    // captions set here instead of the layout's own.
                    if (dataBean.identityType != "3") {
                        nameStb.setLeftText("姓名")
                        addressStb.setLeftText("房号")
                        comeTimeStb.setLeftText("出入时间")
                    }
                    if (TextUtils.isEmpty(dataBean.carCode)) {
                        carStb.visibility = View.GONE

                    } else {
                        setText(dataBean.carCode, carStb)
                    }
                    // The temperature row is hidden for an empty value or for "0.0" or "0"; a
                    // value such as "36.5" is shown as "36.5℃".
                    if (TextUtils.isEmpty(dataBean.bodyTemperature) || dataBean.bodyTemperature == "0.0" || dataBean.bodyTemperature == "0") {
                        heatStb.visibility = View.GONE

                    } else {
                        setText(dataBean.bodyTemperature + "℃", heatStb)
                    }

                    setText(dataBean.itemDoorName, outletNameStb)
                    // Only tags "1" and "2" produce a direction label; an empty or any other tag
                    // hides the row.
                    val accessSignsTag = dataBean.accessSignsTag
                    if (TextUtils.isEmpty(accessSignsTag)) {
                        inoutStb.visibility = View.GONE
                    } else {
                        when (accessSignsTag) {
                            "1" -> setText("出", inoutStb)
                            "2" -> setText("进", inoutStb)
                            else -> inoutStb.visibility = View.GONE
                        }
                    }
                    // Stay length "0" or empty hides the row; "3" is shown as "3" followed by the
                    // hours suffix.
                    if (TextUtils.isEmpty(dataBean.lengthOfStay) || dataBean.lengthOfStay == "0"){
                        comeTimeLongStb.visibility = View.GONE
                    }else {
                        setText(dataBean.lengthOfStay + "小时", comeTimeLongStb)
                    }
                    setText(dataBean.auditPeopleName, audiNameStb)
                    setText(dataBean.auditTime, audiTimeStb)
                    setText(dataBean.invitationTime, yaoqingTimeStb)
                    setText(getVisitor(dataBean.visitorIdentity), identityTypeStb)

                    // The identity row's caption depends on identityType: type "2" gets the time
                    // caption and all others the visitor-identity caption.
                    if (dataBean.identityType == "2"){
                        identityTypeStb.setLeftText("出入时间")
                    }else {
                        identityTypeStb.setLeftText("访客身份")
                    }
                }
            }
        })
    }
}
