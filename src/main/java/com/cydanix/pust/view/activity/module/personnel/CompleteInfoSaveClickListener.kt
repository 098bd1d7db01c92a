package com.cydanix.pust.view.activity.module.personnel

import android.text.TextUtils
import android.view.View

import com.cydanix.pust.uploadEditFile
import com.cydanix.pust.uploadFile
import com.cydanix.pust.mode.Util.RegexUtils
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool

/**
 * Validates the ID card and email, uploads the attached images and files, keeps only the family
 * and education entries that are not blank, then submits the whole info bean.
 */
class CompleteInfoSaveClickListener(val activity: CompleteInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // An empty ID card is allowed. Only a non-empty value must pass the format check.
        if (!TextUtils.isEmpty(activity.dataBean.idCard) && !RegexUtils.checkIdCard(activity.dataBean.idCard)) {
            activity.toast("请输入正确的身份证号")
            return
        }
        if (!TextUtils.isEmpty(activity.dataBean.email) && !RegexUtils.checkEmail(activity.dataBean.email)) {
            activity.toast("请输入正确的邮箱")
            return
        }
        val photoList: MutableList<String> = ArrayList()
        if (!TextUtils.isEmpty(activity.startCardImg)) {
            uploadFile(activity.startCardImg, CompleteInfoSaveStartCardCallback(this, photoList))
        }
        if (!TextUtils.isEmpty(activity.endCardImg)) {
            uploadFile(activity.endCardImg, CompleteInfoSaveEndCardCallback(this, photoList))
        }
        // idPhoto is written only if photoList already holds entries at this point. Otherwise it
        // keeps its previous value.
        if (photoList.size > 0) {
            activity.dataBean.idPhoto = CommonTool.listToString(photoList)
        }

        if (activity.fileConAdapter.data.size > 0) {
            uploadEditFile(activity.fileConAdapter.data,
                    CompleteInfoSaveContractAnnexCallback(this))
        }

        // Entries the user left completely blank are not submitted
        for (bean in activity.familyAdapter.data) {
            if (TextUtils.isEmpty(bean.familyRelationDicId) && TextUtils.isEmpty(bean.name)
                    && TextUtils.isEmpty(bean.phone)) {
                continue
            }
            activity.dataBean.getFamilyList().add(bean)
        }

        if (activity.educationAdapter.data.size > 0) {
            for (bean in activity.educationAdapter.data) {
                // An entry counts as blank only if all four text fields are empty and the file
                // list is null. An empty but non-null list keeps the entry.
                if (TextUtils.isEmpty(bean.graduatedDate) && TextUtils.isEmpty(bean.graduatedSchool)
                        && TextUtils.isEmpty(bean.educationDicId) && TextUtils.isEmpty(bean.major) && bean.educationFileList == null) {
                    continue
                }
                if (bean.educationFileList != null && bean.educationFileList.size > 0) {
                    uploadEditFile(bean.educationFileList,
                            CompleteInfoSaveEducationAnnexCallback(this, bean))
                }
                activity.dataBean.getEducationList().add(bean)
            }
        }
        activity.showLoading()
        RetrofitClient.client().updateUserInfo(RetrofitClient.createBody(activity.dataBean))
                .enqueue(CompleteInfoSaveFinishCallback(this))
    }

}
