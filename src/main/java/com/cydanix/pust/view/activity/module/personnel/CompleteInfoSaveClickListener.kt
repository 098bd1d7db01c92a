/*
 * Saves the completed personal info. It checks the ID number and email, starts uploads of the ID
 * images, contract attachments and education attachments, and drops blank family and education
 * entries. It then submits the user info once every upload has reported back. An AtomicInteger
 * starts at 1 for onClick itself. Each wrapped upload adds one, and each result, failure or the
 * end of onClick takes one away, so the submit happens when the count reaches zero, whichever
 * finishes last. Failed uploads still count down, so the info is then sent without their images.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.text.TextUtils
import android.view.View

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.uploadEditFile
import com.cydanix.pust.uploadFile
import com.cydanix.pust.mode.bean.CompleteUserInfoBean
import com.cydanix.pust.mode.Util.RegexUtils
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import java.util.concurrent.atomic.AtomicInteger

class CompleteInfoSaveClickListener(val activity: CompleteInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // An empty ID number or email is accepted; only a filled-in one has to match.
        if (!TextUtils.isEmpty(activity.dataBean.idCard) && !RegexUtils.checkIdCard(activity.dataBean.idCard)) {
            activity.toast("请输入正确的身份证号")
            return
        }
        if (!TextUtils.isEmpty(activity.dataBean.email) && !RegexUtils.checkEmail(activity.dataBean.email)) {
            activity.toast("请输入正确的邮箱")
            return
        }
        val photoList: MutableList<String> = ArrayList()
        // Counts uploads still outstanding, plus one for this method itself.
        val pending = AtomicInteger(1)
        // Sends the info once every upload wrapped here has reported back.
        fun <T> counted(call: InterfaceCall<T>): InterfaceCall<T> {
            // The count rises when the callback is wrapped, before its upload starts. Together
            // with onClick's own count, this means an early callback cannot bring the count to
            // zero.
            pending.incrementAndGet()
            return object : InterfaceCall<T> {
                override fun result(response: T) {
                    call.result(response)
                    // The wrapped callback runs first, so its changes to photoList or the bean are
                    // in place before a possible submit.
                    uploadFinished(pending, photoList)
                }

                override fun failure() {
                    call.failure()
                    uploadFinished(pending, photoList)
                }
            }
        }
        if (!TextUtils.isEmpty(activity.startCardImg)) {
            uploadFile(activity.startCardImg, counted(CompleteInfoSaveStartCardCallback(this, photoList)))
        }
        if (!TextUtils.isEmpty(activity.endCardImg)) {
            uploadFile(activity.endCardImg, counted(CompleteInfoSaveEndCardCallback(this, photoList)))
        }

        if (activity.fileConAdapter.data.size > 0) {
            uploadEditFile(activity.fileConAdapter.data,
                    counted(CompleteInfoSaveContractAnnexCallback(this)))
        }

        // Entries the user left completely blank are not submitted. New lists are built, since the
        // adapters may hold the bean's own lists.
        val familyList = ArrayList<CompleteUserInfoBean.FamilyListBean>()
        for (bean in activity.familyAdapter.data) {
            if (TextUtils.isEmpty(bean.familyRelationDicId) && TextUtils.isEmpty(bean.name)
                    && TextUtils.isEmpty(bean.phone)) {
                continue
            }
            familyList.add(bean)
        }
        // The list is set even when empty, replacing whatever list the bean held.
        activity.dataBean.setFamilyList(familyList)
        val educationList = ArrayList<CompleteUserInfoBean.EducationListBean>()

        if (activity.educationAdapter.data.size > 0) {
            for (bean in activity.educationAdapter.data) {
                // An entry counts as blank only if educationFileList is null; an empty but
                // non-null list keeps the entry.
                if (TextUtils.isEmpty(bean.graduatedDate) && TextUtils.isEmpty(bean.graduatedSchool)
                        && TextUtils.isEmpty(bean.educationDicId) && TextUtils.isEmpty(bean.major) && bean.educationFileList == null) {
                    continue
                }
                if (bean.educationFileList != null && bean.educationFileList.size > 0) {
                    uploadEditFile(bean.educationFileList,
                            counted(CompleteInfoSaveEducationAnnexCallback(this, bean)))
                }
                educationList.add(bean)
            }
        }
        activity.dataBean.setEducationList(educationList)
        // Releases onClick's own count; if no upload was started, this submits at once.
        uploadFinished(pending, photoList)
    }

    // Sends the info once every pending upload has reported back.
    private fun uploadFinished(pending: AtomicInteger, photoList: MutableList<String>) {
        if (pending.decrementAndGet() > 0) {
            return
        }
        // idPhoto is written only if an ID image was uploaded. Otherwise it keeps its previous
        // value.
        if (photoList.size > 0) {
            activity.dataBean.idPhoto = CommonTool.listToString(photoList)
        }
        // The loading view appears only here, once the uploads are done, not while they run.
        activity.showLoading()
        RetrofitClient.client().updateUserInfo(RetrofitClient.createBody(activity.dataBean))
                .enqueue(CompleteInfoSaveFinishCallback(this))
    }

}
