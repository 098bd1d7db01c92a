/*
 * Validates the ID card and email in dataBean, then starts uploads for the card images, the
 * contract files and each education entry's files, while copying non-blank family and education
 * rows into dataBean. Every upload callback, whether it succeeds or fails, and the end of onClick
 * each call uploadFinished. Only the call that brings the shared counter to zero posts dataBean to
 * completeUserInfo.
 */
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
import java.util.concurrent.atomic.AtomicInteger

class CompleteInfoSubmitClickListener(private val activity: CompleteInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both fields are optional: an empty value skips the format check, and only a non-empty
        // invalid value stops the submit.
        if (!TextUtils.isEmpty(activity.dataBean.idCard) && !RegexUtils.checkIdCard(activity.dataBean.idCard)) {
            activity.toast("请输入正确的身份证号")
            return
        }
        if (!TextUtils.isEmpty(activity.dataBean.email) && !RegexUtils.checkEmail(activity.dataBean.email)) {
            activity.toast("请输入正确的邮箱")
            return
        }
        // Filled by both card upload callbacks and read by uploadFinished once every upload has
        // reported back.
        val imgList = ArrayList<String>()
        // Counts uploads still outstanding, plus one for this method itself.
        val pending = AtomicInteger(1)
        if (!TextUtils.isEmpty(activity.startCardImg)) {
            pending.incrementAndGet()
            uploadFile(activity.startCardImg, object : InterfaceCall<String> {
                override fun result(url: String) {
                    // The front side goes first, whichever upload finishes first.
                    imgList.add(0, url)
                    uploadFinished(pending, imgList)
                }

                // A failed upload still counts down, so the form is still posted, just without
                // that image.
                override fun failure() {
                    activity.toast("图片上传失败")
                    uploadFinished(pending, imgList)
                }

            })
        }
        if (!TextUtils.isEmpty(activity.endCardImg)) {
            pending.incrementAndGet()
            uploadFile(activity.endCardImg, object : InterfaceCall<String> {
                override fun result(url: String) {
                    imgList.add(url)
                    uploadFinished(pending, imgList)
                }

                override fun failure() {
                    activity.toast("图片上传失败")
                    uploadFinished(pending, imgList)
                }

            })
        }
        if (activity.fileConAdapter!!.data.size > 0) {
            pending.incrementAndGet()
            uploadEditFile(activity.fileConAdapter!!.data, object : InterfaceCall<List<String>> {
                override fun result(url: List<String>) {
                    activity.dataBean.contractAnnex = CommonTool.listToString(url)
                    uploadFinished(pending, imgList)
                }

                // The failure path only hides loading; contractAnnex keeps whatever value dataBean
                // already had.
                override fun failure() {
                    activity.hideLoading()
                    uploadFinished(pending, imgList)
                }

            })
        }
        activity.dataBean.familyList.clear()
        for (data in activity.familyAdapter.data) {
            // A family row is skipped only when relation, name and phone are all empty; any one
            // filled field keeps it.
            if (TextUtils.isEmpty(data.familyRelationDicId) && TextUtils.isEmpty(data.name) && TextUtils.isEmpty(data.phone)) {
                continue
            }
            activity.dataBean.familyList.add(data)
        }
        activity.dataBean.educationList.clear()
        if (activity.educationAdapter.data.size > 0) {
            for (datum in activity.educationAdapter.data) {
                // The file list must be null for a row to be skipped, so a row with an empty but
                // non-null file list is still kept.
                if (TextUtils.isEmpty(datum.graduatedDate) && TextUtils.isEmpty(datum.graduatedSchool) && TextUtils.isEmpty(datum.educationDicId) && TextUtils.isEmpty(datum.major) && datum.educationFileList == null) {
                    continue
                }
                if (datum.educationFileList != null && datum.educationFileList!!.size > 0) {
                    pending.incrementAndGet()
                    uploadEditFile(datum.educationFileList, object : InterfaceCall<List<String>> {
                        override fun result(url: List<String>) {
                            datum.educationAnnex = CommonTool.listToString(url)
                            uploadFinished(pending, imgList)
                        }

                        override fun failure() {
                            activity.hideLoading()
                            uploadFinished(pending, imgList)
                        }

                    })
                }
                // The entry is added before its upload returns; the callback later writes
                // educationAnnex into this same object, which is already in educationList when the
                // form is posted.
                activity.dataBean.educationList.add(datum)
            }
        }


        // Releases the count of 1 held by onClick. With only the two card images, pending goes
        // from 1 to 3 while the uploads start, this call makes it 2, and the two callbacks take it
        // to 1 and then 0, which posts. With no uploads, pending drops from 1 to 0 here and the
        // form posts at once.
        uploadFinished(pending, imgList)
    }

    // Posts dataBean once every pending upload has reported back.
    private fun uploadFinished(pending: AtomicInteger, imgList: ArrayList<String>) {
        if (pending.decrementAndGet() > 0) {
            return
        }
        if (imgList.size > 0) {
            activity.dataBean.idPhoto = CommonTool.listToString(imgList)
        }
        // Loading is shown once all uploads have reported back and hidden on success.
        activity.showLoading()
        RetrofitClient.client().completeUserInfo(RetrofitClient.createBody(activity.dataBean)).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
            override fun onSuccess(call: Call<BaseInfo>?, response: BaseInfo) {
                activity.hideLoading()
                activity.finishOk()
            }
        })
    }
}
