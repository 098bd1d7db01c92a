/*
 * Shows one access record in detail and lets the user approve, reject or share it. initView reads
 * the record id and type from the intent, wires the buttons and requests the detail, using the
 * record endpoint when type is "1" and the visit endpoint otherwise. A successful response is
 * stored in `data`. That value decides whether the share button and the accept row are shown,
 * fills the text rows, and supplies the link for sharing and copying. Approve and reject send a
 * status update, and on success the activity closes with RESULT_OK.
 */
package com.cydanix.pust.view.activity.module.AccessManager

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.cydanix.pust.R
import com.cydanix.pust.getVisitor
import com.cydanix.pust.shareWeb
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.AccessDetailBody
import com.cydanix.pust.mode.net.response.AccessDetailResponse
import com.cydanix.pust.mode.net.response.BaseResponse
import com.cydanix.pust.view.dialog.ShareDialog
import com.cydanix.pust.view.dialog.TipDialog

import kotlinx.android.synthetic.main.activity_access_info.*

import net.arvin.socialhelper.entities.WXShareEntity

import retrofit2.Call

class AccessInfoActivity : BaseActivity() {
    /**
     * Holds the last successfully loaded detail and stays null until the detail request succeeds,
     * so the share callbacks pass a null link before then.
     */
    var data: AccessDetailResponse.DataBean? = null
    /**
     * Record kind from the intent, where "1" selects the record endpoint and the share-only
     * layout, and any other value selects the visit endpoint.
     */
    var type: String = ""
    override fun initView() {
        setTitle("访客详情")
        val id = intent.getStringExtra(ACCESS_RECORD_ID)
        type = intent.getStringExtra(ACCESS_RECORD_TYPE)
        shareBtn.setOnClickListener {
                showCustomDialog(mContext,
                        ShareDialog(this@AccessInfoActivity, true,
                                object : ShareDialog.ShareCallback {
                                    override fun wxFriend() {}
                                    override fun download() {}
                                    // Shares the record's invalidLink as a web page with a fixed
                                    // title, description and the launcher icon.
                                    override fun wx() {
                                        val entity = WXShareEntity.createWebPageInfo(
                                                false,
                                                data?.invalidLink,
                                                R.mipmap.ic_launcher,
                                                "示例访客系统",
                                                "点击使用"
                                        )
                                        shareWeb(entity, mActivity)
                                    }

                                    // Puts the same invalidLink on the clipboard as plain text
                                    // with no label.
                                    override fun copyLink() {
                                        val manager =
                                                mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                        val data = ClipData.newPlainText(null, data?.invalidLink)
                                        manager.primaryClip = data
                                        toast("复制成功")
                                    }
                                }))
        }
        // Both buttons reuse the id from the intent. "2" and "1" are the same codes getStatus
        // turns into 未同意 and 已同意.
        disagreeBtn.setOnClickListener {
            update(id, "2")
        }
        acceptBtn.setOnClickListener {
            update(id, "1")
        }
        (if (type == "1") RetrofitClient.client().accessRecordDetail(AccessDetailBody(id)) else RetrofitClient.client().accessVisitDetail(
                AccessDetailBody(id))).enqueue(object : BaseRetrofitCallback<AccessDetailResponse>() {
            // A response counts as success only when httpCode is "0". Any other code shows the
            // server msg, and a null `data` leaves the screen unfilled.
            override fun onSuccess(call: Call<AccessDetailResponse>?, response: AccessDetailResponse?) {
                if (response?.httpCode == "0") {
                    data = response.data
                    if (data != null) {
                        // For type "1" the accept row is always hidden. For other types it appears
                        // only when auditStatus and isInvalid are both "0". For example,
                        // auditStatus "1" hides it even when isInvalid is "0".
                        if (type == "1") {
                            acceptLl.visibility = View.GONE
                            // 邀请详情未生效 显示分享按钮
                            if (data?.isInvalid == "0") {
                                shareBtn.visibility = View.VISIBLE
                            } else {
                                shareBtn.visibility = View.GONE
                            }
                        } else {
                            shareBtn.visibility = View.GONE
                            //访问详情 未审核未生效 显示操作按钮
                            if (data?.auditStatus == "0") {
                                if (data?.isInvalid == "0") {
                                    acceptLl.visibility = View.VISIBLE
                                } else {
                                    acceptLl.visibility = View.GONE
                                }
                            } else {
                                acceptLl.visibility = View.GONE
                            }
                        }
                        // The car row is shown only for a non-empty carCode, so a null or "" value
                        // hides the row instead of showing a blank one.
                        if (TextUtils.isEmpty(data?.carCode)) {
                            carStb.visibility = View.GONE
                        } else {
                            carStb.visibility = View.VISIBLE
                            setText(data?.carCode, carStb)
                        }
                        setText(data?.visitorName, nameStb)
                        setText(data?.visitorPhone, phoneStb)
                        setText(data?.itemName, projectNameStb)
                        setText(data?.applicationTime, applyTimeStb)
                        setText(data?.invitationTime, yaoqingTimeStb)
                        setText(getVisitor(data?.visitorIdentity), visitorIdentityStb)
                        setText(data?.visitTime, comeTimeStb)
                        // The stay length is suffixed with hours, so a lengthOfStay of 2 shows
                        // "2小时".
                        setText("${data?.lengthOfStay}小时", comeTimeLongStb)
                        // The status, validity and visiting codes are turned into labels by the
                        // helpers below, and any unknown code shows as an empty string.
                        setText(getStatus(data?.auditStatus), auditStatusStb)
                        setText(data?.auditPeopleName, auditNameStb)
                        setText(data?.auditTime, auditTimeStb)
                        setText(getIsInvalid(data?.isInvalid), failureStatusStb)
                        setText(data?.invalidTime, failureTimeStb)
                        setText(getVisiting(data?.visitingStatus), accessStatusStb)
                    }
                } else {
                    toast(response?.msg)
                }
            }
        })
    }

    /**
     * Sends the record id with the chosen audit status in one body. Only an httpCode of "0" shows
     * the tip dialog. Any other code shows the server message and keeps the screen open.
     */
    private fun update(recordID: String?, auditStatus: String?) {
        val body = AccessDetailBody(recordID)
        body.auditStatus = auditStatus
        RetrofitClient.client().accessUpdate(body).enqueue(
                object : BaseRetrofitCallback<BaseResponse>() {
                    override fun onSuccess(call: Call<BaseResponse>?, response: BaseResponse?) {
                        if (response?.httpCode == "0") {
                            showCustomDialog(mContext,
                                    TipDialog(mContext, 1,
                                            object : TipDialog.TipCallback {
                                                // Runs when the tip dialog calls back. It reports
                                                // RESULT_OK to the caller and then closes this
                                                // screen.
                                                override fun call() {
                                                    setResult(RESULT_OK)
                                                    finish()
                                                }
                                            }))
                        } else {
                            toast(response?.msg)
                        }
                    }
                }
        )
    }

    /**
     * Maps a visiting code to its label: "0" gives not visited and "1" gives visited. Any other
     * value, including null, gives "".
     */
    private fun getVisiting(isVisiting: String?): String {
        return when (isVisiting) {
            "0" -> "未到访"
            "1" -> "已到访"
            else -> ""
        }
    }


    /**
     * Maps "0" and "1" to not expired and expired, and gives "" for anything else.
     */
    private fun getIsInvalid(isInvalid: String?): String {
        return when (isInvalid) {
            "0" -> "未失效"
            "1" -> "已失效"
            else -> ""
        }
    }

    /**
     * Maps the audit codes "0", "1" and "2" to pending, agreed and not agreed. These are the same
     * codes the accept and disagree buttons send.
     */
    private fun getStatus(status: String?): String {
        return when (status) {
            "0" -> "未审核"
            "1" -> "已同意"
            "2" -> "未同意"
            else -> ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The synthetic view references used in initView resolve against this content view.
        setContentView(R.layout.activity_access_info)
    }

    /**
     * Intent extra keys that a launcher must fill with the record id and the record type.
     */
    companion object {
        const val ACCESS_RECORD_ID = "access_record_id"
        const val ACCESS_RECORD_TYPE = "access_record_type"
    }
}
