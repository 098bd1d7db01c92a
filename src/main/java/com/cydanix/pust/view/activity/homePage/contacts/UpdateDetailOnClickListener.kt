/*
 * Click listener that opens CreateCompanyActivity pre-filled from the company fields of the bean
 * held by DetailLoadCallback's activity. It copies those fields into a new
 * QyApplyDetailBean.DataBean and passes it as a Serializable extra, with isReset and isUpdate set
 * to true. It launches the form for a result with request code 102.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.content.Intent
import android.view.View

import com.cydanix.pust.mode.bean.QyApplyDetailBean
import com.cydanix.pust.view.activity.module.BookModel.CreateCompanyActivity

import java.io.Serializable

/**
 * Performs the same copy and launch as UpdateDetailLoadDataOnClick, but reaches the activity
 * through a DetailLoadCallback.
 */
internal class UpdateDetailOnClickListener(private val outer: DetailLoadCallback) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val bean = QyApplyDetailBean.DataBean()
        // Every copy uses a safe call, so a null bean yields a form bean with all these fields
        // null instead of throwing. companyId lands in id.
        bean.id = outer.activity.bean?.companyId
        bean.companyTypeId = outer.activity.bean?.companyTypeId
        bean.remark = outer.activity.bean?.remark
        bean.companyName = outer.activity.bean?.companyName
        bean.companyType = outer.activity.bean?.companyType
        bean.companyRegion = outer.activity.bean?.companyRegion
        bean.companyRegionName = outer.activity.bean?.companyRegionName
        bean.companyAddress = outer.activity.bean?.companyAddress
        bean.companyLinker = outer.activity.bean?.companyLinker
        bean.companyLinkerIphone = outer.activity.bean?.companyLinkerIphone
        bean.companyLicenseCode = outer.activity.bean?.companyLicenseCode
        bean.companyLegalPerson = outer.activity.bean?.companyLegalPerson
        bean.companyLegalPersonCode = outer.activity.bean?.companyLegalPersonCode
        bean.companyEstablishTimeStr = outer.activity.bean?.companyEstablishTimeStr
        bean.companyEstablishTime = outer.activity.bean?.companyEstablishTime
        bean.companyQualificationLevel = outer.activity.bean?.companyQualificationLevel
        bean.companyRegisteredCapital = outer.activity.bean?.companyRegisteredCapital
        bean.companyQualificationCode = outer.activity.bean?.companyQualificationCode
        bean.companyLicenseImage = outer.activity.bean?.companyLicenseImage
        bean.companyQualificationPic = outer.activity.bean?.companyQualificationPic
        val intent = Intent(outer.activity, CreateCompanyActivity::class.java)
        // The cast picks the Serializable overload of putExtra, and the form reads the bean back
        // under data_bean.
        intent.putExtra("data_bean", bean as Serializable)
        intent.putExtra("isReset", true)
        intent.putExtra("isUpdate", true)
        // This uses the same request code 102 as UpdateDetailLoadDataOnClick.
        outer.activity.startActivityForResult(intent, 102)
    }
}
