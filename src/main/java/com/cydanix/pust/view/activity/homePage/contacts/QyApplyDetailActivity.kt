/*
 * Loads one enterprise application by the "id" extra and shows its fields, review status and a tip
 * with a tap-to-copy phone number. onCreate reads the extras, builds the tip, then sends the
 * companyDetail request. On success, setData fills the views and hands the review fields to
 * setStatus, which styles the status timeline. A rejected application shows a resubmit button that
 * opens CreateCompanyActivity with request code 105, and an OK result there closes this screen
 * through finishOk.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.QyApplyDetailBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.BookModel.CreateCompanyActivity
import com.cydanix.pust.view.activity.module.BookModel.XmApplyListActivity

import retrofit2.Call

// 企业申请详情
class QyApplyDetailActivity : BaseActivity() {

    /**
     * Set once in onCreate before the request is sent, so setData always reads its final value.
     * True means read-only company info: the action row and status icon are hidden, and the
     * missing-field tip can appear.
     */
    private var isDetail: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qy_apply_detail)
        isDetail = intent.getBooleanExtra("isDetail", false)
        if (isDetail) {
            setTitle("企业信息")
            // In detail mode statusIv stays GONE even though it is animated later, because the
            // animation never changes visibility.
            findViewById<LinearLayout>(R.id.actionLl).visibility = View.GONE
            findViewById<ImageView>(R.id.statusIv).visibility = View.GONE
        } else {
            setTitle("详情")
        }
        showLoading()
        val id = intent.getStringExtra("id")

        // 提示文字中的手机号可点击复制
        val tipStr = "注：您的企业/组织错误信息，请补充信息。如需帮助，请联系${XmApplyListActivity.CALL_PPHONE}（微信同号）"
        val ssb = SpannableStringBuilder(tipStr)
        // The span runs from length - 17 to length - 6. The trailing "（微信同号）" is 6 characters, so
        // the span covers the 11 characters just before it, which assumes CALL_PPHONE is exactly
        // 11 characters long. Any other length shifts the clickable range.
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 复制手机号
                val clip = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clip.setPrimaryClip(ClipData.newPlainText(null, XmApplyListActivity.CALL_PPHONE))
                toast("手机号已复制")
            }

            // Only calls super, so the span keeps the default link colour and underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
            }
        }, tipStr.length - 17, tipStr.length - 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val companyTipTv = findViewById<TextView>(R.id.companyTipTv)
        companyTipTv.text = ssb
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        companyTipTv.movementMethod = LinkMovementMethod.getInstance()

        // hideLoading is called on both the failure and success paths, so the loading indicator is
        // always dismissed.
        RetrofitClient.client().companyDetail(RetrofitClient.createBody(CommonTool.getIdParam(id))).enqueue(object : BaseRetrofitCallback<QyApplyDetailBean>() {
            override fun onFailure(call: Call<QyApplyDetailBean>, t: Throwable) {
                super.onFailure(call, t)
                hideLoading()

            }

            override fun onSuccess(call: Call<QyApplyDetailBean>, response: QyApplyDetailBean?) {
                hideLoading()
                // Only an httpCode of "0" with non-null data fills the screen. Any other reply
                // leaves the layout's default values and shows no message.
                if (response?.httpCode == "0" && response.data != null) {
                    val data: QyApplyDetailBean.DataBean = response.data!!
                    // setStatus runs the same animation again after 500 ms, so the icon reaches
                    // full scale and opacity even if this first run is overridden.
                    findViewById<ImageView>(R.id.statusIv).animate().scaleX(1f).scaleY(1f).alpha(1f).start()
                    setData(data)
                }

            }

        })


    }

    private fun setData(bean: QyApplyDetailBean.DataBean) {
        findViewById<TextView>(R.id.qyNameTv).text = bean.companyName
        findViewById<TextView>(R.id.hangyeTv).text = bean.companyType
        // The region name comes in joined by semicolons and is shown with dashes, for example
        // "A;B;C" becomes "A-B-C".
        findViewById<TextView>(R.id.diquTv).text = bean.companyRegionName.replace(";", "-")
        findViewById<TextView>(R.id.addressTv).text = bean.companyAddress
        findViewById<TextView>(R.id.contactNameTv).text = bean.companyLinker
        findViewById<TextView>(R.id.contactPhoneTv).text = bean.companyLinkerIphone
        findViewById<TextView>(R.id.submitTimeTv).text = bean.createTime

        findViewById<TextView>(R.id.shehuiCodeTv).text = bean.companyLicenseCode
        findViewById<TextView>(R.id.farenNameTv).text = bean.companyLegalPerson
        findViewById<TextView>(R.id.idCardTv).text = bean.companyLegalPersonCode

        ImageLoaderUtil.getInstance().display(this, bean.companyLicenseImage, findViewById(R.id.yingyezhizhaoIv))
        // A tap opens the preview only when the licence image URL is non-empty, so an empty image
        // does nothing.
        findViewById<ImageView>(R.id.yingyezhizhaoIv).setOnClickListener {
            if (!TextUtils.isEmpty(bean.companyLicenseImage)) {
                // 预览照片
                preViewImg(bean.companyLicenseImage)
            }
        }

        // 部分字段是选填的，在企业信息页中若有为空的，显示补充信息的提示
        if ((TextUtils.isEmpty(bean.companyLicenseCode) || TextUtils.isEmpty(bean.companyLegalPerson)
                        || TextUtils.isEmpty(bean.companyLegalPersonCode) || TextUtils.isEmpty(bean.companyLicenseImage)) && isDetail) {
            // The tip is only ever switched to visible here. It is shown in detail mode when any
            // of the four optional licence fields is empty.
            findViewById<TextView>(R.id.companyTipTv).visibility = View.VISIBLE
        }

        val applyStatus = bean.checkStatus // 0、1：审核中   2：审核通过   3：审核不通过
        val applyTime = bean.checkTime
        val refuseReason = bean.checkReasons

        val statusTv = findViewById<TextView>(R.id.statusTv)
        val applyTimeTv = findViewById<TextView>(R.id.applyTimeTv)
        val applyTimeTextTv = findViewById<TextView>(R.id.applyTimeTextTv)

        setStatus(applyStatus, applyTime, refuseReason, statusTv, applyTimeTv, applyTimeTextTv)

        findViewById<Button>(R.id.resetSubmitBtn).setOnClickListener {
            // 重新提交
            val intent = Intent(this@QyApplyDetailActivity, CreateCompanyActivity::class.java)
            // The whole bean is passed along with the reset flag, so the form opened from here
            // receives the current data.
            intent.putExtra("data_bean", bean)
            intent.putExtra("isCompanyReset", true)
            startActivityForResult(intent, 105)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request code 105 closes this screen. Any other result leaves
        // it open showing the old data.
        if (resultCode == RESULT_OK && requestCode == 105) {
            finishOk()
        }
    }

    /**
     * Maps checkStatus to a label, colours and icons. "0" and "1" grey out the timeline and leave
     * applyTimeTextTv unchanged. "2" and "3" fill in the check time. Any other value keeps the
     * layout defaults but still runs the delayed icon animation.
     */
    private fun setStatus(applyStatus: String, applyTime: String?, refuseReason: String?, statusTv: TextView, applyTimeTv: TextView, applyTimeTextTv: TextView) {
        when (applyStatus) {
            "0", "1" -> {
                statusTv.text = "审核中"
                statusTv.setTextColor(color(R.color.base_color))
                applyTimeTv.setTextColor(color(R.color.color_666))
                val applyTimeTopView = findViewById<TextView>(R.id.applyTimeTopView)
                val applyStatusBottomView = findViewById<TextView>(R.id.applyStatusBottomView)
                applyTimeTopView.setBackgroundColor(Color.parseColor("#DAD8D8"))
                applyStatusBottomView.setBackgroundColor(Color.parseColor("#DAD8D8"))

                val applyTimeIv = findViewById<ImageView>(R.id.applyTimeIv)
                applyTimeIv.setImageResource(R.drawable.xm_prpgress_point_gray)

                val statusIv = findViewById<ImageView>(R.id.statusIv)
                statusIv.setImageResource(R.drawable.shenhezhong)
            }
            "2" -> {
                statusTv.text = "审核通过"
                statusTv.setTextColor(Color.parseColor("#3BC03F"))
                applyTimeTextTv.text = applyTime

                val statusIv = findViewById<ImageView>(R.id.statusIv)
                statusIv.setImageResource(R.drawable.shenghe_tonghuo)
            }
            "3" -> {
                statusTv.text = "审核未通过"
                statusTv.setTextColor(Color.parseColor("#E74949"))
                // Only the rejected state reveals the reason row and the resubmit button, and
                // setData has already wired that button's click.
                val refuseLl = findViewById<View>(R.id.refuseLl)
                refuseLl.visibility = View.VISIBLE
                val refuseText = findViewById<TextView>(R.id.refuseText)
                refuseText.text = refuseReason
                applyTimeTextTv.text = applyTime

                val statusIv = findViewById<ImageView>(R.id.statusIv)
                statusIv.setImageResource(R.drawable.shenhe_weitongguo)

                val resetSubmitBtn = findViewById<Button>(R.id.resetSubmitBtn)
                resetSubmitBtn.visibility = View.VISIBLE
            }
        }
        val statusIv = findViewById<ImageView>(R.id.statusIv)
        // Every status branch ends here. The icon animates to full scale and opacity 500 ms after
        // the status is applied.
        statusIv.postDelayed({
            findViewById<ImageView>(R.id.statusIv).animate().scaleX(1f).scaleY(1f).alpha(1f).start()
        }, 500L)
    }
}
