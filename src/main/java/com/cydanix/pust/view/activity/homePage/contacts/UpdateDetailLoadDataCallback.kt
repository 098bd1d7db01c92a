/*
 * Retrofit callbacks that fill UpdateDetailActivity's detail list: one for a project (item) update
 * response, one for a company application, and both then style the activity's footer by review
 * status. Each callback stores the parsed data on the activity (bean2 or companyBean), appends
 * label/value rows to the list it was given, hands that list to activity.detailAdapter, and only
 * then touches the footer views. For a rejected record, the footer's resubmit button gets a
 * listener. For items, UpdateDetailLoadDataOnClick opens CreateCompanyActivity pre-filled, with
 * request code 102. For companies, the listener is CompanyResetClickListener.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.bean.DetailsMode
import com.cydanix.pust.mode.bean.ItemUpdateBean
import com.cydanix.pust.mode.bean.QyApplyDetailBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.view.activity.module.BookModel.CreateCompanyActivity

import java.io.Serializable

import retrofit2.Call

/**
 * Handles the item detail response. Rows are appended to detailList as given and never cleared
 * here, so the caller decides whether the list starts empty.
 */
class UpdateDetailLoadDataCallback(val activity: UpdateDetailActivity, private val detailList: MutableList<DetailsMode>) :
    BaseRetrofitCallback<ItemUpdateBean>() {
    /**
     * Only the success path is overridden; failure handling is inherited from
     * BaseRetrofitCallback.
     */
    override fun onSuccess(call: Call<ItemUpdateBean>?, response: ItemUpdateBean?) {
        // httpCode "0" marks success. With a null response, the nullable equals compares null with
        // "0" and yields false, so nothing is rendered.
        if (response?.httpCode.equals("0")) {
            // bean2 is kept on the activity, and every row and footer field below reads from it.
            activity.bean2 = response?.data
            // The footer container is revealed before the status branches below fill in its
            // contents.
            activity.footer?.findViewById<LinearLayout>(R.id.llFooter)?.visibility = View.VISIBLE
            // Each DetailsMode is label, text, image and row kind. Every text row here passes an
            // empty image and kind 1.
            detailList.add(DetailsMode("项目名称", activity.bean2!!.itemName,"",1))
            detailList.add(DetailsMode("所属上级",activity.bean2!!.belongCompanyName,"",1))
            // This value comes from the locally stored companyLicenseCode preference, not from the
            // response.
            detailList.add(DetailsMode("所属企业\n统一社会信用代码",SpTool.getString("companyLicenseCode"),"",1))
            detailList.add(DetailsMode("管理项目类型",activity.bean2!!.itemTypeName,"",1))
            // Region parts arrive joined by semicolons and are shown dash-joined, e.g. "A;B;C"
            // becomes "A-B-C".
            detailList.add(DetailsMode("所在地区",activity.bean2!!.itemRegionName.replace(";","-"),"",1))
            detailList.add(DetailsMode("详细地址",activity.bean2!!.itemAddress,"",1))
            detailList.add(DetailsMode("负责人",activity.bean2!!.itemLeaderName,"",1))
            detailList.add(DetailsMode("联系电话",activity.bean2!!.itemLeaderPhone,"",1))
            detailList.add(DetailsMode("社区居民委员会",activity.bean2!!.itemNeighborhoodCommittee,"",1))
            // Only the exact string "1" counts as yes; any other value, including null, shows no.
            detailList.add(DetailsMode("是否成立业主委员会",if (activity.bean2!!.ownersCommitteeState == "1") "是" else "否","",1))
            // The committee name and founding-time rows exist only when a committee exists, so the
            // list ends with 22 rows instead of 20.
            if (activity.bean2!!.ownersCommitteeState=="1"){
                detailList.add(DetailsMode("业主委员会名称",activity.bean2!!.ownersCommitteeName,"",1))
                detailList.add(DetailsMode("业委会成立时间",activity.bean2!!.ownersCommitteeTimeStr,"",1))
            }
            detailList.add(DetailsMode("房屋总套数",activity.bean2!!.roomSumNum,"",1))
            detailList.add(DetailsMode("停车位数",activity.bean2!!.parkingSpaceSumNum,"",1))
            detailList.add(DetailsMode("邀请码",activity.bean2!!.referralCode,"",1))
            detailList.add(DetailsMode("占地面积(㎡)",activity.bean2!!.itemAreaTotal,"",1))
            detailList.add(DetailsMode("建筑面积(㎡)", activity.bean2!!.itemAreaBuilding,"",1))
            detailList.add(DetailsMode("楼宇数量", activity.bean2!!.itemBuildingBum,"",1))
            detailList.add(DetailsMode("物业电话", activity.bean2!!.itemPropertyTelephone,"",1))
            detailList.add(DetailsMode("项目竣工时间", activity.bean2!!.itemDateEndStr,"",1))
            detailList.add(DetailsMode("物业服务等级", activity.bean2!!.propertyServiceLevel,"",1))
            // The floor plan is the only image row: empty text, bean2.pic as image, kind 3, always
            // last.
            detailList.add(DetailsMode("项目平面图","",activity.bean2!!.pic,3))
            // The adapter receives the same list object that was appended to, after every row is
            // in place.
            activity.detailAdapter.setNewData(detailList)
            val checkStatus = activity.bean2?.checkStatus
            // Item statuses are "0" pending, "1" approved and "2" rejected. Any other value or
            // null leaves the footer visible but unstyled.
            when (checkStatus) {
                "0" -> {
                    //待审核
                    activity.footer?.findViewById<View>(R.id.line)?.setBackgroundColor(activity.resources.getColor(R.color.color_d6))
                    // A pending item shows createTime as its submission time, since it has no
                    // check time yet.
                    activity.footer?.findViewById<TextView>(R.id.submitTime)?.text = activity.bean2?.createTime
                    activity.footer?.findViewById<TextView>(R.id.tvStatus)?.setTextColor(activity.resources.getColor(R.color.text_blue))
                    activity.footer?.findViewById<TextView>(R.id.tvStatus)?.text = "审核中"

                }
                "1" -> {
                    //审核通过
                    activity.footer?.findViewById<TextView>(R.id.tvStatus)?.setTextColor(activity.resources.getColor(R.color.green))

                    activity.footer?.findViewById<TextView>(R.id.tvStatus)?.text = "审核通过"

                    activity.footer?.findViewById<ImageView>(R.id.ivView)?.setImageResource(R.mipmap.ic_update_success)
                    activity.footer?.findViewById<TextView>(R.id.tvAduitTime)?.setTextColor(activity.resources.getColor(R.color.text_blue))
                    // Check time is filled and revealed only for approved and rejected items.
                    // Those two branches show submitTime, while pending shows createTime.
                    activity.footer?.findViewById<TextView>(R.id.aduitTime)?.text = activity.bean2?.checkTime
                    activity.footer?.findViewById<TextView>(R.id.aduitTime)?.visibility = View.VISIBLE
                    activity.footer?.findViewById<TextView>(R.id.submitTime)?.text = activity.bean2?.submitTime
                }
                "2" -> {
                    //审核未通过

                    activity.footer?.findViewById<TextView>(R.id.tvStatus)?.setTextColor(activity.resources.getColor(R.color.color_FF6565))

                    // Rejected uses the same ivView image as approved; the red color and status
                    // text tell the two apart.
                    activity.footer?.findViewById<ImageView>(R.id.ivView)?.setImageResource(R.mipmap.ic_update_success)
                    activity.footer?.findViewById<TextView>(R.id.tvStatus)?.text = "审核未通过"

                    // refusalReason goes into the remark text inside errorRemark, which is made
                    // visible a few steps later.
                    activity.footer?.findViewById<TextView>(R.id.remark)?.text = activity.bean2?.refusalReason
                    activity.footer?.findViewById<TextView>(R.id.tvAduitTime)?.setTextColor(activity.resources.getColor(R.color.text_blue))
                    activity.footer?.findViewById<TextView>(R.id.aduitTime)?.text = activity.bean2?.checkTime
                    activity.footer?.findViewById<TextView>(R.id.submitTime)?.text = activity.bean2?.submitTime
                    // The resubmit button is revealed only when activity.position is 0. For other
                    // positions it keeps its layout visibility but still gets the listener below.
                    if (activity.position==0){
                        activity.footer?.findViewById<Button>(R.id.buchongBtn)?.visibility = View.VISIBLE
                    }
                    activity.footer?.findViewById<LinearLayout>(R.id.errorRemark)?.visibility = View.VISIBLE
                    activity.footer?.findViewById<TextView>(R.id.aduitTime)?.visibility = View.VISIBLE
                    // The listener is given this callback so it can reach the activity through the
                    // public activity property.
                    activity.footer?.findViewById<Button>(R.id.buchongBtn)?.setOnClickListener(UpdateDetailLoadDataOnClick(this))
                }
            }
        }
    }
}

/**
 * Resubmit handler for a rejected item. It copies company fields from activity.bean (not bean2)
 * into a fresh QyApplyDetailBean.DataBean for the company form.
 */
class UpdateDetailLoadDataOnClick(private val outer : UpdateDetailLoadDataCallback):View.OnClickListener{
    override fun onClick(v: View?) {
        val bean = QyApplyDetailBean.DataBean()
        // companyId maps to the form bean's id; the other fields keep their names. These copies
        // use !!, so a null activity.bean throws here before anything is launched.
        bean.id = outer.activity.bean!!.companyId
        bean.companyTypeId = outer.activity.bean!!.companyTypeId
        bean.remark = outer.activity.bean!!.remark
        bean.companyName = outer.activity.bean!!.companyName
        bean.companyType = outer.activity.bean!!.companyType
        bean.companyRegion = outer.activity.bean!!.companyRegion
        bean.companyRegionName = outer.activity.bean!!.companyRegionName
        bean.companyAddress = outer.activity.bean!!.companyAddress
        bean.companyLinker = outer.activity.bean!!.companyLinker
        bean.companyLinkerIphone = outer.activity.bean!!.companyLinkerIphone
        bean.companyLicenseCode = outer.activity.bean!!.companyLicenseCode
        bean.companyLegalPerson = outer.activity.bean!!.companyLegalPerson
        bean.companyLegalPersonCode = outer.activity.bean!!.companyLegalPersonCode
        bean.companyEstablishTimeStr = outer.activity.bean!!.companyEstablishTimeStr
        // This one copy uses a safe call, but the !! accesses above already require bean to be
        // non-null.
        bean.companyEstablishTime = outer.activity.bean?.companyEstablishTime
        bean.companyQualificationLevel = outer.activity.bean!!.companyQualificationLevel
        bean.companyRegisteredCapital = outer.activity.bean!!.companyRegisteredCapital
        bean.companyQualificationCode = outer.activity.bean!!.companyQualificationCode
        bean.companyLicenseImage = outer.activity.bean!!.companyLicenseImage
        bean.companyQualificationPic = outer.activity.bean!!.companyQualificationPic
        val intent = Intent(outer.activity, CreateCompanyActivity::class.java)
        // The cast selects the Serializable overload of putExtra, and the form reads the bean back
        // under key data_bean. The isReset and isUpdate flags are both set to true under those
        // exact keys.
        intent.putExtra("data_bean", bean as Serializable)
        intent.putExtra("isReset",true)
        intent.putExtra("isUpdate",true)
        // Request code 102 is what UpdateDetailActivity's result handling receives for this form.
        outer.activity.startActivityForResult(intent, 102)

    }
}

/**
 * Handles the company application response. It appends rows to list, then styles both the header
 * view activity.inflate and the footer by checkStatus.
 */
class CompanyDetailCallback(val activity: UpdateDetailActivity, val list: MutableList<DetailsMode>) : BaseRetrofitCallback<QyApplyDetailBean>() {
    /**
     * This override only delegates, so failures behave as in the base class.
     */
    override fun onFailure(call: Call<QyApplyDetailBean>, e: Throwable) {
        super.onFailure(call, e)
    }

    override fun onSuccess(call: Call<QyApplyDetailBean>, response: QyApplyDetailBean?) {
        // Loading is hidden first, so it is dismissed on every success callback, even when later
        // checks skip rendering.
        activity.hideLoading()
        // Rendering needs a non-null response, httpCode "0" and non-null data. If any check fails,
        // the list and footer stay untouched.
        if (response != null) {
            if (response.httpCode == "0") {
                if (response.data != null) {
                    activity.companyBean = response.data
                    activity.footer?.findViewById<LinearLayout>(R.id.llFooter)?.visibility = View.VISIBLE
                    val companyLogo = SpTool.getString("companyLogo")
                    // The logo comes from the companyLogo preference, not the response. It is
                    // passed in the image slot but with row kind 1.
                    list.add(DetailsMode("企业/组织LOGO", "", companyLogo, 1))
                    val companyName = activity.companyBean!!.companyName
                    list.add(DetailsMode("企业/组织名称", companyName, "", 1))
                    val companyType = activity.companyBean!!.companyType
                    list.add(DetailsMode("行业名称", companyType, "", 1))
                    val companyRegionName = activity.companyBean!!.companyRegionName
                    // Same semicolon-to-dash join as the item callback, e.g. "A;B" becomes "A-B".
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
                    // The business license image uses kind 2 and the qualification certificate
                    // kind 3; every text row uses kind 1.
                    list.add(DetailsMode("营业执照", "", companyLicenseImage, 2))
                    val companyQualificationPic = activity.companyBean!!.companyQualificationPic
                    list.add(DetailsMode("企业资质证书等其他证书", "", companyQualificationPic, 3))
                    activity.detailAdapter.setNewData(list)
                    // Company statuses differ from item ones: "0" and "1" both show as pending,
                    // "2" as approved and "3" as rejected. Any other value skips styling.
                    when (activity.companyBean?.checkStatus) {
                        "0", "1" ->  //审核中
                        {
                            // The status badge lives in activity.inflate, not the footer. Each of
                            // the three branches reveals it with its own image.
                            activity.inflate?.findViewById<ImageView>(R.id.companyStatus)?.visibility = View.VISIBLE
                            activity.inflate?.findViewById<ImageView>(R.id.companyStatus)?.setImageResource(R.mipmap.ic_company_statusing)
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
                            activity.footer?.findViewById<TextView>(R.id.aduitTime)?.text = activity.companyBean?.checkTime
                            activity.footer?.findViewById<TextView>(R.id.aduitTime)?.visibility = View.VISIBLE
                            // Approved companies show createTime as the submission time, whereas
                            // approved items show submitTime.
                            activity.footer?.findViewById<TextView>(R.id.submitTime)?.text = activity.companyBean?.createTime
                        }
                        "3" ->  //未通过   驳回
                        {
                            activity.inflate?.findViewById<ImageView>(R.id.companyStatus)?.visibility = View.VISIBLE
                            activity.inflate?.findViewById<ImageView>(R.id.companyStatus)?.setImageResource(R.mipmap.ic_company_status_error)
                            activity.footer?.findViewById<TextView>(R.id.tvStatus)?.setTextColor(activity.resources.getColor(R.color.color_FF6565))
                            activity.footer?.findViewById<ImageView>(R.id.ivView)?.setImageResource(R.mipmap.ic_update_success)
                            activity.footer?.findViewById<TextView>(R.id.tvStatus)?.text = "审核未通过"
                            // checkReasons fills errorReason here, whereas the item callback
                            // writes refusalReason into remark.
                            activity.footer?.findViewById<TextView>(R.id.errorReason)?.text = activity.companyBean?.checkReasons
                            activity.footer?.findViewById<TextView>(R.id.tvAduitTime)?.setTextColor(activity.resources.getColor(R.color.text_blue))
                            activity.footer?.findViewById<TextView>(R.id.aduitTime)?.text = activity.companyBean?.checkTime
                            activity.footer?.findViewById<TextView>(R.id.submitTime)?.text = activity.companyBean?.createTime
                            // For a rejected company the resubmit button is always shown, with no
                            // position check as in the item callback.
                            activity.footer?.findViewById<Button>(R.id.buchongBtn)?.visibility = View.VISIBLE
                            activity.footer?.findViewById<LinearLayout>(R.id.errorRemark)?.visibility = View.VISIBLE
                            activity.footer?.findViewById<TextView>(R.id.aduitTime)?.visibility = View.VISIBLE
                            // CompanyResetClickListener is given the activity itself, not this
                            // callback.
                            activity.footer?.findViewById<Button>(R.id.buchongBtn)?.setOnClickListener(CompanyResetClickListener(activity))
                        }
                    }
                }
            }
        }
    }
}
