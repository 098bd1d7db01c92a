/*
 * Turns the server's company-change detail response into rows for the activity's detail list and
 * styles its footer by review state. On success, DetailLoadCallback stores the payload as
 * UpdateDetailActivity's bean, appends one DetailsMode row per field to the shared list, hands
 * that list to detailAdapter, then switches on checkStatus to set the footer's texts, colours and
 * visibility. The activity's footer, bean, detailAdapter and position are shared state read or
 * written here.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.bean.ChangeDetailBean
import com.cydanix.pust.mode.bean.DetailsMode
import com.cydanix.pust.mode.net.BaseRetrofitCallback

import retrofit2.Call

/**
 * Holds the activity and the list it fills; the list is appended to and never cleared, so these
 * rows land after whatever the caller already put in it.
 */
class DetailLoadCallback(
    val activity: UpdateDetailActivity,
    private val list: MutableList<DetailsMode>
) : BaseRetrofitCallback<ChangeDetailBean>() {
    /**
     * Only the success path is handled here; any other callbacks come from BaseRetrofitCallback.
     */
    override fun onSuccess(call: Call<ChangeDetailBean>, response: ChangeDetailBean?) {
        // Kotlin's nullable equals returns false for a null response or a null httpCode, so in
        // those cases nothing in the activity changes; only the code "0" counts as success.
        if (response?.httpCode.equals("0")) {
            // Later rows dereference bean with !!, so a "0" response is expected to carry non-null
            // data.
            activity.bean = response?.data
            // The footer container is revealed before the status branch, so it shows even when
            // checkStatus matches none of the cases.
            activity.footer?.findViewById<LinearLayout>(R.id.llFooter)?.visibility = View.VISIBLE
            // The logo row takes its image value from SpTool under the key companyLogo rather than
            // from the response.
            list.add(DetailsMode("企业/组织LOGO", "", SpTool.getString("companyLogo"), 1))
            list.add(DetailsMode("企业/组织名称", activity.bean!!.companyName, "", 1))
            list.add(DetailsMode("行业名称", activity.bean!!.companyType, "", 1))
            // Region parts joined by semicolons become dash-separated, e.g. "A;B;C" shows as
            // "A-B-C".
            list.add(DetailsMode("所在地区", activity.bean!!.companyRegionName.replace(";", "-"), "", 1))
            list.add(DetailsMode("详细地址", activity.bean!!.companyAddress, "", 1))
            list.add(DetailsMode("联系人", activity.bean!!.companyLinker, "", 1))
            list.add(DetailsMode("联系电话", activity.bean!!.companyLinkerIphone, "", 1))
            list.add(DetailsMode("统一社会信用代码", activity.bean!!.companyLicenseCode, "", 1))
            list.add(DetailsMode("法定代表人", activity.bean!!.companyLegalPerson, "", 1))
            list.add(DetailsMode("身份证号", activity.bean!!.companyLegalPersonCode, "", 1))
            list.add(DetailsMode("成立时间", activity.bean!!.companyEstablishTimeStr, "", 1))
            list.add(DetailsMode("注册资本金额(万元)", activity.bean!!.companyRegisteredCapital, "", 1))
            list.add(DetailsMode("资质等级", activity.bean!!.companyQualificationLevel, "", 1))
            list.add(DetailsMode("资质代码", activity.bean!!.companyQualificationCode, "", 1))
            list.add(DetailsMode("经营范围", activity.bean!!.companyManageScope, "", 1))
            list.add(DetailsMode("备注", activity.bean!!.remark, "", 1))
            // The licence image row uses type 2 and the certificates row below uses type 3, while
            // every text row uses 1.
            list.add(DetailsMode("营业执照", "", activity.bean!!.companyLicenseImage, 2))
            list.add(
                DetailsMode(
                    "企业资质证书等其他证书",
                    "",
                    activity.bean!!.companyQualificationPic,
                    3
                )
            )
            // The adapter is given the list only after every row has been added.
            activity.detailAdapter.setNewData(list)
            // Values other than "0", "1" and "2", including null, leave the footer's inner views
            // untouched.
            when (activity.bean?.checkStatus) {
                "0" -> {
                    // Under review, only the submit time is filled; the review time view is not
                    // set or shown.
                    activity.footer?.findViewById<View>(R.id.cutRule)?.setBackgroundColor(
                        activity.resources.getColor(R.color.color_d6)
                    )
                    activity.footer?.findViewById<TextView>(R.id.submitTime)?.text =
                        activity.bean?.createTime
                    activity.footer?.findViewById<TextView>(R.id.tvStatus)
                        ?.setTextColor(activity.resources.getColor(R.color.text_blue))
                    activity.footer?.findViewById<TextView>(R.id.tvStatus)?.text = "审核中"
                }
                "1" -> {
                    activity.footer?.findViewById<TextView>(R.id.tvStatus)
                        ?.setTextColor(activity.resources.getColor(R.color.green))
                    activity.footer?.findViewById<TextView>(R.id.tvStatus)?.text = "审核通过"
                    activity.footer?.findViewById<ImageView>(R.id.ivView)
                        ?.setImageResource(R.mipmap.ic_update_success)
                    activity.footer?.findViewById<TextView>(R.id.tvAduitTime)
                        ?.setTextColor(activity.resources.getColor(R.color.text_blue))
                    // Approved shows the review time, which the under-review branch leaves unset.
                    activity.footer?.findViewById<TextView>(R.id.aduitTime)?.text =
                        activity.bean?.checkTime
                    activity.footer?.findViewById<TextView>(R.id.aduitTime)?.visibility =
                        View.VISIBLE
                    activity.footer?.findViewById<TextView>(R.id.submitTime)?.text =
                        activity.bean?.createTime
                }
                "2" -> {
                    activity.footer?.findViewById<TextView>(R.id.tvStatus)
                        ?.setTextColor(activity.resources.getColor(R.color.color_FF6565))
                    activity.footer?.findViewById<ImageView>(R.id.ivView)
                        ?.setImageResource(R.mipmap.ic_update_success)
                    activity.footer?.findViewById<TextView>(R.id.tvStatus)?.text = "审核未通过"
                    activity.footer?.findViewById<TextView>(R.id.tvReason)?.text =
                        activity.bean?.checkReasons
                    activity.footer?.findViewById<TextView>(R.id.tvAduitTime)
                        ?.setTextColor(activity.resources.getColor(R.color.text_blue))
                    activity.footer?.findViewById<TextView>(R.id.aduitTime)?.text =
                        activity.bean?.checkTime
                    activity.footer?.findViewById<TextView>(R.id.submitTime)?.text =
                        activity.bean?.createTime
                    // The supplement button appears only when the activity's position is 0, though
                    // its click listener below is attached in every rejected case.
                    if (activity.position == 0) {
                        activity.footer?.findViewById<Button>(R.id.buchongBtn)?.visibility =
                            View.VISIBLE
                    }
                    activity.footer?.findViewById<LinearLayout>(R.id.errorRemark)?.visibility =
                        View.VISIBLE
                    activity.footer?.findViewById<TextView>(R.id.aduitTime)?.visibility =
                        View.VISIBLE
                    // The listener is given this callback, from which it can reach the activity
                    // and its bean.
                    activity.footer?.findViewById<Button>(R.id.buchongBtn)
                        ?.setOnClickListener(UpdateDetailOnClickListener(this))
                }
            }
        }
    }

}
