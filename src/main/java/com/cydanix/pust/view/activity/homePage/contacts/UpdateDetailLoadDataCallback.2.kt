package com.cydanix.pust.view.activity.homePage.contacts

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.bean.DetailsMode
import com.cydanix.pust.mode.bean.QyApplyDetailBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback

import retrofit2.Call

/**
 * Fills the detail rows and status views from the company apply response. Rows are appended to the
 * caller's list, which is then handed whole to the adapter, so entries already in it stay ahead of
 * them.
 */
class UpdateDetailLoadDataCallback(val activity: UpdateDetailActivity, val list: MutableList<DetailsMode>) : BaseRetrofitCallback<QyApplyDetailBean>() {
    /**
     * Failures go only to the base callback, and no rows are added.
     */
    override fun onFailure(call: Call<QyApplyDetailBean>, e: Throwable) {
        super.onFailure(call, e)
    }

    override fun onSuccess(call: Call<QyApplyDetailBean>, response: QyApplyDetailBean?) {
        // Loading is hidden before any check, so it clears even when httpCode is not "0" or data
        // is null.
        activity.hideLoading()
        if (response != null) {
            // httpCode is compared as a string. Any value other than "0" leaves the list and views
            // untouched.
            if (response.httpCode == "0") {
                if (response.data != null) {
                    // The !! reads below rely on this assignment of data already checked as
                    // non-null.
                    activity.companyBean = response.data
                    // The footer is shown only once data has arrived.
                    activity.footer?.findViewById<LinearLayout>(R.id.llFooter)?.visibility = View.VISIBLE
                    // The logo comes from local storage under "companyLogo", not from the
                    // response.
                    val companyLogo = SpTool.getString("companyLogo")
                    // Row order is fixed: logo first, text rows, then the two certificate rows.
                    // The last argument is 1 here, and 2 and 3 for the certificate rows.
                    list.add(DetailsMode("企业/组织LOGO", "", companyLogo, 1))
                    val companyName = activity.companyBean!!.companyName
                    list.add(DetailsMode("企业/组织名称", companyName, "", 1))
                    val companyType = activity.companyBean!!.companyType
                    list.add(DetailsMode("行业名称", companyType, "", 1))
                    val companyRegionName = activity.companyBean!!.companyRegionName
                    // The region is stored with ';' between levels and shown with '-'. For
                    // example, "A;B;C" becomes "A-B-C".
                    val replace = companyRegionName.replace(";", "-")
                    list.add(DetailsMode("所在地区", replace, "", 1))
                    val companyAddress = activity.companyBean!!.companyAddress
                    list.add(DetailsMode("详细地址", companyAddress, "", 1))
                    val companyLinker = activity.companyBean!!.companyLinker
                    list.add(DetailsMode("联系人", companyLinker, "", 1))
                    val companyLinkerIphone = activity.companyBean!!.companyLinkerIphone
                    list.add(DetailsMode("联系电话", companyLinkerIphone, "", 1))
                    val companyLicenseCode = activity.companyBean!!.companyLicenseCode
                    list.add(DetailsMode("统一社会信用代码", companyLicenseCode, "", 1))
                    val companyLegalPerson = activity.companyBean!!.companyLegalPerson
                    list.add(DetailsMode("法定代表人", companyLegalPerson, "", 1))
                    val companyLegalPersonCode = activity.companyBean!!.companyLegalPersonCode
                    list.add(DetailsMode("身份证号", companyLegalPersonCode, "", 1))
                    val companyEstablishTimeStr = activity.companyBean!!.companyEstablishTimeStr
                    list.add(DetailsMode("成立时间", companyEstablishTimeStr, "", 1))
                    val companyRegisteredCapital = activity.companyBean!!.companyRegisteredCapital
                    list.add(DetailsMode("注册资本金额(万元)", companyRegisteredCapital, "", 1))
                    val companyQualificationLevel = activity.companyBean!!.companyQualificationLevel
                    list.add(DetailsMode("资质等级", companyQualificationLevel, "", 1))
                    val companyQualificationCode = activity.companyBean!!.companyQualificationCode
                    list.add(DetailsMode("资质代码", companyQualificationCode, "", 1))
                    val companyManageScope = activity.companyBean!!.companyManageScope
                    list.add(DetailsMode("经营范围", companyManageScope, "", 1))
                    val remark = activity.companyBean!!.remark
                    list.add(DetailsMode("备注", remark, "", 1))
                    val companyLicenseImage = activity.companyBean!!.companyLicenseImage
                    // Image rows carry the image in the third slot and an empty text value.
                    list.add(DetailsMode("营业执照", "", companyLicenseImage, 2))
                    val companyQualificationPic = activity.companyBean!!.companyQualificationPic
                    list.add(DetailsMode("企业资质证书等其他证书", "", companyQualificationPic, 3))
                    // The adapter gets the whole list, including any rows it held before this
                    // call.
                    activity.detailAdapter.setNewData(list)
                    // "0" and "1" are both shown as under review. Any other value, including null,
                    // leaves the status views as laid out.
                    when (activity.companyBean?.checkStatus) {
                        "0", "1" ->  //审核中
                        {
                            activity.inflate?.findViewById<ImageView>(R.id.companyStatus)?.visibility = View.VISIBLE
                            activity.inflate?.findViewById<ImageView>(R.id.companyStatus)?.setImageResource(R.mipmap.ic_company_statusing)
                            // Only the under-review state recolours tvTop.
                            activity.footer?.findViewById<View>(R.id.tvTop)?.setBackgroundColor(activity.resources.getColor(R.color.color_d6))
                            activity.footer?.findViewById<TextView>(R.id.submitTime)?.text = activity.companyBean?.createTime
                            activity.footer?.findViewById<TextView>(R.id.tvStatus)?.setTextColor(activity.resources.getColor(R.color.text_blue))
                            activity.footer?.findViewById<TextView>(R.id.tvStatus)?.text = "审核中"
                        }
                        "2" ->  //审核通过
                        {
                            activity.inflate?.findViewById<ImageView>(R.id.companyStatus)?.visibility = View.VISIBLE
                            activity.inflate?.findViewById<ImageView>(R.id.companyStatus)?.setImageResource(R.mipmap.ic_company_success)
                            activity.footer?.findViewById<TextView>(R.id.tvStatus)?.setTextColor(activity.resources.getColor(R.color.green))
                            activity.footer?.findViewById<TextView>(R.id.tvStatus)?.text = "审核通过"
                            activity.footer?.findViewById<ImageView>(R.id.ivView)?.setImageResource(R.mipmap.ic_update_success)
                            activity.footer?.findViewById<TextView>(R.id.tvAduitTime)?.setTextColor(activity.resources.getColor(R.color.text_blue))
                            // Audit time is filled and made visible only for the approved and
                            // rejected states.
                            activity.footer?.findViewById<TextView>(R.id.aduitTime)?.text = activity.companyBean?.checkTime
                            activity.footer?.findViewById<TextView>(R.id.aduitTime)?.visibility = View.VISIBLE
                            activity.footer?.findViewById<TextView>(R.id.submitTime)?.text = activity.companyBean?.createTime
                        }
                        "3" ->  //未通过   驳回
                        {
                            activity.inflate?.findViewById<ImageView>(R.id.companyStatus)?.visibility = View.VISIBLE
                            activity.inflate?.findViewById<ImageView>(R.id.companyStatus)?.setImageResource(R.mipmap.ic_company_status_error)
                            activity.footer?.findViewById<TextView>(R.id.tvStatus)?.setTextColor(activity.resources.getColor(R.color.color_FF6565))
                            activity.footer?.findViewById<ImageView>(R.id.ivView)?.setImageResource(R.mipmap.ic_update_success)
                            activity.footer?.findViewById<TextView>(R.id.tvStatus)?.text = "审核未通过"
                            // On rejection, the reason is shown in errorRemark, which is made
                            // visible below.
                            activity.footer?.findViewById<TextView>(R.id.errorReason)?.text = activity.companyBean?.checkReasons
                            activity.footer?.findViewById<TextView>(R.id.tvAduitTime)?.setTextColor(activity.resources.getColor(R.color.text_blue))
                            activity.footer?.findViewById<TextView>(R.id.aduitTime)?.text = activity.companyBean?.checkTime
                            activity.footer?.findViewById<TextView>(R.id.submitTime)?.text = activity.companyBean?.createTime
                            activity.footer?.findViewById<Button>(R.id.buchongBtn)?.visibility = View.VISIBLE
                            activity.footer?.findViewById<LinearLayout>(R.id.errorRemark)?.visibility = View.VISIBLE
                            activity.footer?.findViewById<TextView>(R.id.aduitTime)?.visibility = View.VISIBLE
                            // The supplement button is visible and clickable only in the rejected
                            // state.
                            activity.footer?.findViewById<Button>(R.id.buchongBtn)?.setOnClickListener(BuchongClickListener(activity))
                        }
                    }
                }
            }
        }
    }
}
