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
 * Retrofit callback that fills detailList with the project rows from bean2 and sets up the audit
 * footer according to checkStatus. Rows are appended to the list passed in; it is not cleared
 * here.
 */
class UpdateDetailLoadDataCallback(val activity: UpdateDetailActivity, private val detailList: MutableList<DetailsMode>) :
    BaseRetrofitCallback<ItemUpdateBean>() {
    override fun onSuccess(call: Call<ItemUpdateBean>?, response: ItemUpdateBean?) {
        // Kotlin's equals on a nullable String returns false for null, so a null response or
        // httpCode skips everything, and the footer stays as it was.
        if (response?.httpCode.equals("0")) {
            // Everything below reads bean2, so it must be stored first. If data is null, the first
            // bean2!! throws.
            activity.bean2 = response?.data
            activity.footer?.findViewById<LinearLayout>(R.id.llFooter)?.visibility = View.VISIBLE
            detailList.add(DetailsMode("项目名称", activity.bean2!!.itemName,"",1))
            detailList.add(DetailsMode("所属上级",activity.bean2!!.belongCompanyName,"",1))
            // This credit code comes from the stored "companyLicenseCode" preference, not from the
            // response.
            detailList.add(DetailsMode("所属企业\n统一社会信用代码",SpTool.getString("companyLicenseCode"),"",1))
            detailList.add(DetailsMode("管理项目类型",activity.bean2!!.itemTypeName,"",1))
            // Region parts are joined with "-" for display, e.g. "A;B;C" becomes "A-B-C".
            detailList.add(DetailsMode("所在地区",activity.bean2!!.itemRegionName.replace(";","-"),"",1))
            detailList.add(DetailsMode("详细地址",activity.bean2!!.itemAddress,"",1))
            detailList.add(DetailsMode("负责人",activity.bean2!!.itemLeaderName,"",1))
            detailList.add(DetailsMode("联系电话",activity.bean2!!.itemLeaderPhone,"",1))
            detailList.add(DetailsMode("社区居民委员会",activity.bean2!!.itemNeighborhoodCommittee,"",1))
            // Only "1" counts as yes. Any other value, including null, shows 否 and leaves out the
            // two committee rows below.
            detailList.add(DetailsMode("是否成立业主委员会",if (activity.bean2!!.ownersCommitteeState == "1") "是" else "否","",1))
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
            // Type 3 row carries the image in the third argument and an empty text value.
            detailList.add(DetailsMode("项目平面图","",activity.bean2!!.pic,3))
            // Called once, after every row is added, so the adapter gets the full ordered list.
            activity.detailAdapter.setNewData(detailList)
            val checkStatus = activity.bean2?.checkStatus
            // Only "0", "1" and "2" change the footer. Any other status leaves its layout
            // defaults.
            when (checkStatus) {
                "0" -> {
                    //待审核
                    activity.footer?.findViewById<View>(R.id.line)?.setBackgroundColor(activity.resources.getColor(R.color.color_d6))
                    // Pending entries show createTime as the submit time. The other two states use
                    // submitTime.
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
                    activity.footer?.findViewById<TextView>(R.id.aduitTime)?.text = activity.bean2?.checkTime
                    activity.footer?.findViewById<TextView>(R.id.aduitTime)?.visibility = View.VISIBLE
                    activity.footer?.findViewById<TextView>(R.id.submitTime)?.text = activity.bean2?.submitTime
                }
                "2" -> {
                    //审核未通过

                    activity.footer?.findViewById<TextView>(R.id.tvStatus)?.setTextColor(activity.resources.getColor(R.color.color_FF6565))

                    activity.footer?.findViewById<ImageView>(R.id.ivView)?.setImageResource(R.mipmap.ic_update_success)
                    activity.footer?.findViewById<TextView>(R.id.tvStatus)?.text = "审核未通过"

                    activity.footer?.findViewById<TextView>(R.id.remark)?.text = activity.bean2?.refusalReason
                    activity.footer?.findViewById<TextView>(R.id.tvAduitTime)?.setTextColor(activity.resources.getColor(R.color.text_blue))
                    activity.footer?.findViewById<TextView>(R.id.aduitTime)?.text = activity.bean2?.checkTime
                    activity.footer?.findViewById<TextView>(R.id.submitTime)?.text = activity.bean2?.submitTime
                    // The resubmit button is shown only when position is 0. The listener below is
                    // attached either way.
                    if (activity.position==0){
                        activity.footer?.findViewById<Button>(R.id.buchongBtn)?.visibility = View.VISIBLE
                    }
                    activity.footer?.findViewById<LinearLayout>(R.id.errorRemark)?.visibility = View.VISIBLE
                    activity.footer?.findViewById<TextView>(R.id.aduitTime)?.visibility = View.VISIBLE
                    activity.footer?.findViewById<Button>(R.id.buchongBtn)?.setOnClickListener(UpdateDetailLoadDataOnClick(this))
                }
            }
        }
    }
}

/**
 * Copies the company fields of activity.bean (not bean2) into a new DataBean and opens
 * CreateCompanyActivity in reset and update mode. Every bean!! throws if bean is null, except
 * companyEstablishTime, which uses a safe call.
 */
class UpdateDetailLoadDataOnClick(private val outer : UpdateDetailLoadDataCallback):View.OnClickListener{
    override fun onClick(v: View?) {
        val bean = QyApplyDetailBean.DataBean()
        // The company's id goes into the bean's id field.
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
        bean.companyEstablishTime = outer.activity.bean?.companyEstablishTime
        bean.companyQualificationLevel = outer.activity.bean!!.companyQualificationLevel
        bean.companyRegisteredCapital = outer.activity.bean!!.companyRegisteredCapital
        bean.companyQualificationCode = outer.activity.bean!!.companyQualificationCode
        bean.companyLicenseImage = outer.activity.bean!!.companyLicenseImage
        bean.companyQualificationPic = outer.activity.bean!!.companyQualificationPic
        val intent = Intent(outer.activity, CreateCompanyActivity::class.java)
        // The cast selects the Serializable overload of putExtra.
        intent.putExtra("data_bean", bean as Serializable)
        intent.putExtra("isReset",true)
        intent.putExtra("isUpdate",true)
        // The result comes back with request code 102.
        outer.activity.startActivityForResult(intent, 102)

    }
}
