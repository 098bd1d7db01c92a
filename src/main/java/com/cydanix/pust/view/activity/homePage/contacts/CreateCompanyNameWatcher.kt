/*
 * Watches the company-name field and searches for companies matching the typed text within
 * company.companyRegion, then offers the matches as a drop-down on qyNameEt. Picking an entry
 * writes its name back into the field. It also copies that entry's region, type, contact, legal
 * and capital fields, plus any licence image, qualification pictures and logo, into the shared
 * CreateCompany form. All state lives on company, and searchCompanyName is the guard that stops a
 * picked name from starting a new search.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.companyName
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.bean.CompanyListBean
import com.cydanix.pust.mode.tool.CommonTool

/**
 * Looks up companies matching the typed name and fills the form from the one picked in the list.
 */
class CreateCompanyNameWatcher(private val company: AuthenticationHelper.CreateCompany) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Empty text never queries. Text equal to searchCompanyName is skipped because putting the
     * picked name into qyNameEt fires this method again, and without the check it would search
     * again for the name just chosen.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.isNotEmpty() && s.toString() != company.searchCompanyName) {
            // The lookup is scoped by the current companyRegion, which an earlier pick may have
            // replaced.
            companyName(s.toString(), company.companyRegion, object : InterfaceCallback<CompanyListBean> {
                override fun result(bean: CompanyListBean) {
                    company.activity.hideLoading()
                    // Choices appear only for httpCode "0" with a non-empty data list. Any other
                    // code, or a null or empty list, leaves the form as it was after the loader is
                    // hidden.
                    if (bean.httpCode == "0") {
                        bean.data?.takeIf { it.isNotEmpty() }?.run {
                            // names is built in the same order as the result list, so the index
                            // returned by the drop-down addresses both; for example, picking the
                            // third label gives i = 2, which reads names[2] and this@run[2].
                            val names = ArrayList<String>()
                            forEach { names.add(it.companyName) }
                            CommonTool.attachList(company.activity, company.qyNameEt, names.toTypedArray(), object : InterfaceCallback<Int> {
                                override fun result(i: Int) {
                                    // The name is recorded before setText, so the echoed
                                    // afterTextChanged call matches it and skips the search.
                                    company.searchCompanyName = names[i]
                                    company.qyNameEt.setText(company.searchCompanyName)
                                    // Places the cursor after the last character of the inserted
                                    // name.
                                    company.qyNameEt.setSelection(company.searchCompanyName.length)
                                    this@run[i].run {
                                        // Replaces the region that later searches are scoped by
                                        // with the picked company's region.
                                        company.companyRegion = companyRegion
                                        company.companyHangye = companyTypeName
                                        company.companyHangyeId = companyTypeId
                                        company.hangyeMingchengTv.text = companyTypeName
                                        company.detailAddressEt.setText(companyAddress)
                                        company.contactEt.setText(companyLinker)
                                        company.contactPhoneEt.setText(companyLinkerIphone)
                                        company.shehuiCodeEt.setText(companyLicenseCode)
                                        company.farenNameEt.setText(companyLegalPerson)
                                        company.tvSetupTime.text = companyEstablishTimeStr
                                        company.idcardEt.setText(companyLegalPersonCode)
                                        company.registerMoneyEt.setText(companyRegisteredCapital)
                                        company.qualificationLevelEt.setText(companyQualificationLevel)
                                        company.qualificationCodeEt.setText(companyQualificationCode)
                                        company.businessScopeEt.setText(companyManageScope)
                                        company.remarkEt.setText(remark)
                                        // Each image block runs only for a non-empty value, so a
                                        // company without that image keeps whatever image and path
                                        // the form already held.
                                        if (!TextUtils.isEmpty(companyLicenseImage)) {
                                            company.ivCenterDelete.visibility = View.VISIBLE
                                            ImageLoaderUtil.getInstance().round_10(company.activity, companyLicenseImage, company.ivCenterImg)
                                            // companyFilePath takes the same licence image value
                                            // that was handed to the image loader.
                                            company.companyFilePath = companyLicenseImage
                                        }
                                        if (!TextUtils.isEmpty(companyQualificationPic)) {
                                            // The stored picture string is split into a list by
                                            // CommonTool.strToList before the picture helper is
                                            // refreshed with it.
                                            company.mSelectImgHelper.refreshImgUrl(CommonTool.strToList(companyQualificationPic), true)
                                        }
                                        if (!TextUtils.isEmpty(companyLogo)) {
                                            company.ivSmallDelete.visibility = View.VISIBLE
                                            ImageLoaderUtil.getInstance().round_10(company.activity, companyLogo, company.ivSmallImg)
                                            company.companyLogo = companyLogo
                                        }
                                    }
                                }
                            })
                        }
                    }
                }
            })
        }
    }
}
