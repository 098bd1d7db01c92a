/*
 * Handles the project-detail response for UpdateDetailActivity and fills that activity's shared
 * state. The response counts as successful only when httpCode is "0". In that case the returned
 * data is stored as the activity's itemBean, the footer is shown, and label/value rows are
 * appended to the supplied list. That list is then handed to the activity's detailAdapter. Last,
 * the status badge in the header and the review footer are styled according to checkStatus. A null
 * response, or any other httpCode, changes nothing on screen.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.bean.DetailsMode
import com.cydanix.pust.mode.bean.XmDetailBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback

import retrofit2.Call

/**
 * detailList is appended to here and never cleared. If the same list is reused for a second
 * successful response, every row appears twice.
 */
class ItemDetailCallback(val activity: UpdateDetailActivity, private val detailList: MutableList<DetailsMode>) : BaseRetrofitCallback<XmDetailBean>() {
    override fun onSuccess(call: Call<XmDetailBean>, response: XmDetailBean?) {
        if(response?.httpCode == "0"){
            // itemBean must be assigned before the rows are built, because every row below reads
            // it with !!. A "0" response whose data is null throws NullPointerException on the
            // first row.
            activity.itemBean = response?.data
            activity.footer?.findViewById<LinearLayout>(R.id.llFooter)?.visibility = View.VISIBLE

            // Each plain row passes a label, a value, an empty third argument and type 1. Only the
            // floor-plan row at the end differs.
            detailList.add(DetailsMode("项目名称", activity.itemBean!!.itemName, "", 1))
            detailList.add(DetailsMode("所属上级", activity.itemBean!!.belongsCompany, "", 1))
            // The credit code is read from the value stored in SpTool under "companyLicenseCode",
            // not from the response.
            detailList.add(DetailsMode("所属企业\n统一社会信用代码", SpTool.getString("companyLicenseCode"), "", 1))
            detailList.add(DetailsMode("管理项目类型", activity.itemBean!!.itemTypeName, "", 1))
            // Region parts arrive separated by semicolons and are shown joined by dashes. For
            // example, "A;B;C" becomes "A-B-C".
            detailList.add(DetailsMode("所在地区", activity.itemBean!!.itemRegionName.replace(";","-"), "", 1))
            detailList.add(DetailsMode("详细地址", activity.itemBean!!.itemAddress, "", 1))
            detailList.add(DetailsMode("负责人", activity.itemBean!!.itemLeaderName, "", 1))
            detailList.add(DetailsMode("联系电话", activity.itemBean!!.itemLeaderPhone, "", 1))
            detailList.add(DetailsMode("社区居民委员会", activity.itemBean!!.itemNeighborhoodCommittee, "", 1))
            // Any ownersCommitteeState other than "1", including null, shows "否" and skips the two
            // committee rows. So the list holds 19 or 21 rows in total.
            detailList.add(DetailsMode("是否成立业主委员会", if(activity.itemBean!!.ownersCommitteeState == "1") "是" else "否", "", 1))
            if (activity.itemBean!!.ownersCommitteeState == "1") {
                detailList.add(DetailsMode("业主委员会名称", activity.itemBean!!.ownersCommitteeName, "", 1))
                detailList.add(DetailsMode("业委会成立时间", activity.itemBean!!.ownersCommitteeTimeStr, "", 1))
            }
            detailList.add(DetailsMode("房屋总套数", activity.itemBean!!.roomSumNum, "", 1))
            detailList.add(DetailsMode("停车位数", activity.itemBean!!.parkingSpaceSumNum, "", 1))
            detailList.add(DetailsMode("邀请码", activity.itemBean!!.referralCode, "", 1))
            detailList.add(DetailsMode("占地面积(㎡)", activity.itemBean!!.itemAreaTotal, "", 1))
            detailList.add(DetailsMode("建筑面积(㎡)", activity.itemBean!!.itemAreaBuilding, "", 1))
            detailList.add(DetailsMode("楼宇数量", activity.itemBean!!.itemBuildingBum, "", 1))
            detailList.add(DetailsMode("物业电话", activity.itemBean!!.itemPropertyTelephone, "", 1))
            detailList.add(DetailsMode("项目竣工时间", activity.itemBean!!.itemDateEndStr, "", 1))
            detailList.add(DetailsMode("物业服务等级", activity.itemBean!!.propertyServiceLevel, "", 1))
            // The floor-plan row leaves the value empty and puts pic in the third slot with type
            // 3.
            detailList.add(DetailsMode("项目平面图", "", activity.itemBean!!.pic, 3))
            // The adapter receives the list only after every row has been appended.
            activity.detailAdapter.setNewData(detailList)
            // A checkStatus other than "0", "1" or "2", including null, leaves the badge and the
            // footer in their layout defaults.
            when (activity.itemBean?.checkStatus) {
                "0" -> {
                    // Status "0" shows the pending badge, a grey top line and blue "审核中" text. It
                    // sets no audit time.
                    activity.inflate?.findViewById<ImageView>(R.id.companyStatus)?.visibility = View.VISIBLE
                    activity.inflate?.findViewById<ImageView>(R.id.companyStatus)?.setImageResource(R.mipmap.ic_company_statusing)
                    //修改默认未审核状态为审核中style
                    activity.footer?.findViewById<View>(R.id.topLine)
                        ?.setBackgroundColor(activity.resources.getColor(R.color.color_d6))
                    // The submit time is filled from createTime in all three status branches.
                    activity.footer?.findViewById<TextView>(R.id.submitTime)?.text =
                        activity.itemBean?.createTime
                    activity.footer?.findViewById<TextView>(R.id.tvStatus)
                        ?.setTextColor(activity.resources.getColor(R.color.text_blue))
                    activity.footer?.findViewById<TextView>(R.id.tvStatus)?.text = "审核中"
                }
                "1" -> {
                    // Status "1" shows the approved badge and green text, and makes the audit time
                    // visible.
                    activity.inflate?.findViewById<ImageView>(R.id.companyStatus)?.visibility = View.VISIBLE
                    //企业通过
                    activity.inflate?.findViewById<ImageView>(R.id.companyStatus)?.setImageResource(R.mipmap.ic_company_success)
                    activity.footer?.findViewById<TextView>(R.id.tvStatus)?.setTextColor(activity.resources.getColor(R.color.green))
                    activity.footer?.findViewById<TextView>(R.id.tvStatus)?.text = "审核通过"
                    activity.footer?.findViewById<ImageView>(R.id.ivView)
                        ?.setImageResource(R.mipmap.ic_update_success)
                    activity.footer?.findViewById<TextView>(R.id.tvAduitTime)
                        ?.setTextColor(activity.resources.getColor(R.color.text_blue))
                    activity.footer?.findViewById<TextView>(R.id.aduitTime)?.text =
                        activity.itemBean?.checkTime
                    activity.footer?.findViewById<TextView>(R.id.aduitTime)?.visibility = View.VISIBLE
                    activity.footer?.findViewById<TextView>(R.id.submitTime)?.text =
                        activity.itemBean?.createTime
                }
                "2" -> {
                    activity.inflate?.findViewById<ImageView>(R.id.companyStatus)?.visibility = View.VISIBLE
                    activity.inflate?.findViewById<ImageView>(R.id.companyStatus)?.setImageResource(R.mipmap.ic_company_status_error)
                    // Status "2" colours the status red. It shows the refusal reason, the audit
                    // time, the error remark block and the buchongBtn button.
                    activity.footer?.findViewById<TextView>(R.id.tvStatus)?.setTextColor(activity.resources.getColor(R.color.color_FF6565))
                    // The same ic_update_success icon is used here as in the approved branch.
                    activity.footer?.findViewById<ImageView>(R.id.ivView)?.setImageResource(R.mipmap.ic_update_success)
                    activity.footer?.findViewById<TextView>(R.id.tvStatus)?.text = "审核未通过"
                    activity.footer?.findViewById<TextView>(R.id.tvReason)?.text =
                        activity.itemBean?.refusalReason
                    activity.footer?.findViewById<TextView>(R.id.tvAduitTime)
                        ?.setTextColor(activity.resources.getColor(R.color.text_blue))
                    activity.footer?.findViewById<TextView>(R.id.aduitTime)?.text =
                        activity.itemBean?.checkTime
                    activity.footer?.findViewById<TextView>(R.id.submitTime)?.text =
                        activity.itemBean?.createTime
                    activity.footer?.findViewById<Button>(R.id.buchongBtn)?.visibility = View.VISIBLE
                    activity.footer?.findViewById<LinearLayout>(R.id.errorRemark)?.visibility = View.VISIBLE
                    activity.footer?.findViewById<TextView>(R.id.aduitTime)?.visibility = View.VISIBLE
                    // The retry listener is given this callback instance rather than the activity.
                    activity.footer?.findViewById<Button>(R.id.buchongBtn)?.setOnClickListener(RefusedRetryClickListener(this))
                }
            }
        }
    }
}
