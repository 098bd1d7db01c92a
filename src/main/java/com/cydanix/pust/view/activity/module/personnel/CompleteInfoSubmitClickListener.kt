package com.cydanix.pust.view.activity.module.personnel

import android.text.TextUtils
import android.view.View
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.mode.Util.RegexUtils
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.uploadEditFile
import com.cydanix.pust.uploadFile
import retrofit2.Call

/**
 * Validates the form, copies uploads and non-blank family and education rows into dataBean, then
 * posts it to completeUserInfo.
 */
class CompleteInfoSubmitClickListener(private val activity: CompleteInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // ID card and email are optional. Only a non-empty value is checked, and a bad one stops
        // the submit with a toast.
        if (!TextUtils.isEmpty(activity.dataBean.idCard) && !RegexUtils.checkIdCard(activity.dataBean.idCard)) {
            activity.toast("请输入正确的身份证号")
            return
        }
        if (!TextUtils.isEmpty(activity.dataBean.email) && !RegexUtils.checkEmail(activity.dataBean.email)) {
            activity.toast("请输入正确的邮箱")
            return
        }
        // Collects the URLs reported back by the card image uploads.
        val imgList = ArrayList<String>()
        if (!TextUtils.isEmpty(activity.startCardImg)) {
            uploadFile(activity.startCardImg, object : InterfaceCall<String> {
                override fun result(url: String) {
                    imgList.add(url)
                }

                override fun failure() {
                    activity.toast("图片上传失败")
                }

            })
        }
        if (!TextUtils.isEmpty(activity.endCardImg)) {
            uploadFile(activity.endCardImg, object : InterfaceCall<String> {
                override fun result(url: String) {
                    imgList.add(url)
                }

                override fun failure() {
                    activity.toast("图片上传失败")
                }

            })
        }
        // idPhoto is only overwritten when imgList holds at least one URL. Otherwise its previous
        // value stays.
        if (imgList.size > 0) {
            activity.dataBean.idPhoto = CommonTool.listToString(imgList)
        }
        if (activity.fileConAdapter!!.data.size > 0) {
            uploadEditFile(activity.fileConAdapter!!.data, object : InterfaceCall<List<String>> {
                override fun result(url: List<String>) {
                    activity.dataBean.contractAnnex = CommonTool.listToString(url)
                }

                override fun failure() {
                    activity.hideLoading()
                }

            })
        }
        // A family row with relation, name and phone all empty counts as blank and is skipped.
        for (data in activity.familyAdapter.data) {
            if (TextUtils.isEmpty(data.familyRelationDicId) && TextUtils.isEmpty(data.name) && TextUtils.isEmpty(data.phone)) {
                continue
            }
            activity.dataBean.familyList.add(data)
        }
        if (activity.educationAdapter.data.size > 0) {
            for (datum in activity.educationAdapter.data) {
                // An education row is blank only when all four text fields are empty and
                // educationFileList is null.
                if (TextUtils.isEmpty(datum.graduatedDate) && TextUtils.isEmpty(datum.graduatedSchool) && TextUtils.isEmpty(datum.educationDicId) && TextUtils.isEmpty(datum.major) && datum.educationFileList == null) {
                    continue
                }
                // Attachments upload only when the row has files. The row is appended to
                // educationList either way.
                if (datum.educationFileList!!.size > 0) {
                    uploadEditFile(datum.educationFileList, object : InterfaceCall<List<String>> {
                        override fun result(url: List<String>) {
                            datum.educationAnnex = CommonTool.listToString(url)
                        }

                        override fun failure() {
                            activity.hideLoading()
                        }

                    })
                }
                activity.dataBean.educationList.add(datum)
            }
        }


        // Loading is hidden on success, or by the attachment-upload failure callbacks.
        activity.showLoading()
        RetrofitClient.client().completeUserInfo(RetrofitClient.createBody(activity.dataBean)).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
            override fun onSuccess(call: Call<BaseInfo>?, response: BaseInfo) {
                activity.hideLoading()
                activity.finishOk()
            }
        })
    }
}
