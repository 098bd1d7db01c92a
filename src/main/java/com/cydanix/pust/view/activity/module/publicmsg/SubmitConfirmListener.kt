/*
 * Submits the public-information form once the user confirms the popup. An empty preViewTitle
 * sends an add request and a non-empty one sends an update. In both branches the activity's
 * mPosition, set by the type picker, selects the payload. Positions 0 and 2 delegate to the
 * activity's own upload methods, and 1 and 3 send the phone or device adapter rows. Any other
 * position sends the default bean's content, uploading its images first. Image uploads report
 * through a callback, so in that case the request is sent only from inside it.
 */
package com.cydanix.pust.view.activity.module.publicmsg

import android.text.TextUtils
import android.widget.EditText

import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.getPublicType
import com.cydanix.pust.isItem
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.Util.GsonTool
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.PublicInfoDeviceBody
import com.cydanix.pust.mode.net.requestbody.PublicInfoPhoneBody
import com.cydanix.pust.mode.tool.CommonTool
import com.lxj.xpopup.interfaces.OnConfirmListener

internal class SubmitConfirmListener(private val activity: AddPublicInfoActivity) : OnConfirmListener {
    override fun onConfirm() {
        // no preview title means a new entry is added, otherwise the existing one is updated
        if (TextUtils.isEmpty(activity.preViewTitle)) {
            // Positions 0 and 2 hand the whole add off to activity methods, and this listener
            // builds no body for them.
            when (activity.mPosition) {
                0 -> activity.uploadCompanyFile()
                1 -> {
                    // If the adapter has not been created, null is sent as the list instead of an
                    // empty list.
                    val body = PublicInfoPhoneBody(
                            companyId, activity.findViewById<EditText>(R.id.infoTitleEt).text.toString(), activity.mPublicityType,
                            if (activity.publicPhoneAdapter != null)
                                activity.publicPhoneAdapter!!.data
                            else
                                null
                    )
                    // itemId is assigned only when the global isItem flag is set; otherwise the
                    // field keeps whatever the body constructor gave it.
                    if (isItem)
                        body.itemId = itemId
                    // getPublicType maps the publicity type to the endpoint argument, while the
                    // body itself goes as a JSON request body.
                    activity.request(
                            RetrofitClient.client().publicityAdd(
                                    getPublicType(activity.mPublicityType),
                                    RetrofitClient.createBody(GsonTool.toJson(body))
                            ))
                }
                2 -> activity.uploadFileUser()
                3 -> {
                    val body = PublicInfoDeviceBody(
                            companyId,
                            activity.findViewById<EditText>(R.id.infoTitleEt).text.toString(), activity.mPublicityType,
                            if (activity.publicDeviceAdapter != null)
                                activity.publicDeviceAdapter!!.data
                            else
                                null
                    )
                    if (isItem)
                        body.itemId = itemId
                    activity.request(
                            RetrofitClient.client().publicityAdd(
                                    getPublicType(activity.mPublicityType),
                                    RetrofitClient.createBody(GsonTool.toJson(body))
                            ))
                }
                else -> if (activity.publicDefaultBean?.urls != null && activity.publicDefaultBean?.urls!!.size > 0) {
                    // Existing images are uploaded first. issue then receives the uploaded results
                    // joined by CommonTool.listToString.
                    CommonTool.uploadEditFile(activity.mActivity, activity.publicDefaultBean?.urls!!,
                            object : InterfaceCallback<List<String>> {
                                override fun result(result: List<String>) {
                                    activity.issue(CommonTool.listToString(result))
                                }
                            })
                } else {
                    // With a null or empty urls list, issue is called with an empty string and no
                    // upload happens.
                    activity.issue("")
                }
            }
        } else {
            // Updates build their bodies from the title, the activity's itemId and the adapter
            // rows. They pass them to update as JSON strings rather than through publicityAdd.
            when (activity.mPosition) {
                0 -> activity.uploadCompanyFile()
                1 -> {
                    activity.update(
                            GsonTool.toJson(
                                    PublicInfoPhoneBody(
                                            activity.findViewById<EditText>(R.id.infoTitleEt).text.toString(), activity.itemId,
                                            if (activity.publicPhoneAdapter != null)
                                                activity.publicPhoneAdapter!!.data
                                            else
                                                null
                                    )
                            )
                    )
                }
                2 -> activity.uploadFileUser()
                3 -> {
                    activity.update(
                            GsonTool.toJson(
                                    PublicInfoDeviceBody(
                                            activity.findViewById<EditText>(R.id.infoTitleEt).text.toString(), activity.itemId,
                                            if (activity.publicDeviceAdapter != null)
                                                activity.publicDeviceAdapter!!.data
                                            else
                                                null
                                    )
                            )
                    )
                }
                else -> {
                    // The default update is sent as a parameter map that starts from
                    // CommonTool.getBaseParams, with title, id and content added.
                    val params = CommonTool.getBaseParams()
                    params["title"] = activity.findViewById<EditText>(R.id.infoTitleEt).text.toString()
                    params["id"] = activity.itemId
                    // content is force-unwrapped, so publicDefaultBean and its content must both
                    // be set before confirming in this position.
                    params["content"] = activity.publicDefaultBean?.content!!
                    if (activity.publicDefaultBean?.urls != null && activity.publicDefaultBean?.urls!!.size > 0) {
                        // pics is filled only once the upload callback returns, so update is
                        // called from inside it. Calling it after uploadEditFile instead could
                        // send the map before pics is added.
                        CommonTool.uploadEditFile(activity.mActivity, activity.publicDefaultBean?.urls!!,
                                object : InterfaceCallback<List<String>> {
                                    override fun result(result: List<String>) {
                                        params["pics"] =
                                                CommonTool.listToString(result)
                                        activity.update(params)
                                    }
                                })
                    } else {
                        // Without images the map is sent with no pics key at all.
                        activity.update(params)
                    }
                }
            }
        }
    }
}
