/*
 * Shows a project or company/organisation detail sheet, chosen by isItem(), as label/value rows.
 * onCreate builds the adapter with a header holding an audit status icon and tip text and a footer
 * holding one button, then calls loadData. loadData fetches the bean, sets the header and button
 * from changeAuditCheckStatus and replaces the rows. The footer button opens the create screen in
 * update mode, and a RESULT_OK from it (request 105) closes this screen. The LOGO row picks, crops
 * and uploads an image as the company logo, and a RESULT_OK from the property-phone screen
 * (request 123) reloads the data.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.isItem
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.Util.PictureSelectorTool
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.DetailsMode
import com.cydanix.pust.mode.bean.QyApplyDetailBean
import com.cydanix.pust.mode.bean.XmApplyListBean
import com.cydanix.pust.mode.bean.XmDetailBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.BookModel.CreateCompanyActivity
import com.cydanix.pust.view.activity.module.BookModel.CreateProjectActivity
import com.cydanix.pust.view.activity.module.BookModel.XmApplyListActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

import java.io.Serializable

import retrofit2.Call

/**
 * 详情
 */
class DetailActivity : BaseActivity() {

    /**
     * Rows adapter, created in onCreate before any request is sent, so later callbacks use it with
     * !!.
     */
    var detailAdapter: DetailAdapter? = null
    /**
     * Company bean from the last successful companyDetail response. It is null in project mode, or
     * until that response arrives, and is then passed to the edit screen as is.
     */
    var bean: QyApplyDetailBean.DataBean? = null
    /**
     * Footer action button. It is hidden while the status is "0" and relabelled by the other
     * statuses.
     */
    var buchongBtn:Button? = null
    /**
     * Header tip text, set to a string with a clickable span that copies the help phone number.
     */
    var companyTipTv: TextView? = null
    /**
     * Header status icon, switched between the in-review image and the error image.
     */
    var companyStatus: ImageView? = null
    /**
     * True only when the last loaded status was "2". It is forwarded to the edit screen so that
     * screen can tell a resubmission from an ordinary change.
     */
    var isReset:Boolean = false
    /**
     * Project bean from the last successful itemDetail response, the project-mode counterpart of
     * bean.
     */
    var itemBean:XmApplyListBean.DataBean? = null

    /**
     * Order matters here: the header and footer are inflated and their child views looked up
     * before loadData runs, because its callbacks write to companyTipTv, companyStatus and
     * buchongBtn.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)

        val recyclerView = findViewById<RecyclerView>(R.id.listRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts with no data; loadData fills it later through setNewData.
        detailAdapter = DetailAdapter(null, false)
        val headView = inflate(R.layout.details_item_head)
        val footView = inflate(R.layout.details_item_footer)
        // The title-bar right action opens the change-record list.
        titleRightListener("变更记录",View.OnClickListener {
            startActivity(UpdateListActivity::class.java)
        })

        companyTipTv = headView.findViewById(R.id.companyTipTv)
        companyStatus = headView.findViewById(R.id.companyStatus)
        buchongBtn = footView.findViewById(R.id.buchongBtn)

        detailAdapter?.addHeaderView(headView)
        detailAdapter?.addFooterView(footView)
        // Child clicks branch on the row label, not on position. The image button previews a
        // licence or LOGO image only when the row has a URL. The row's settingBar opens the
        // property-phone editor (request 123), or the image picker for the LOGO row.
        detailAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int) {
                // The cast holds because every row added in loadData is a DetailsMode.
                val mode = detailAdapter!!.data[i] as DetailsMode
                when (view?.id) {
                    R.id.tightIv -> {
                        // An empty url means there is no image to preview, so the click is
                        // ignored.
                        if (TextUtils.isEmpty(mode.url)) { return }
                        if (mode.left.contains("营业执照")) {
                            preViewImg(mode.url)
                        } else if (mode.left.contains("LOGO")) {
                            preViewImg(mode.url)
                        }
                    }
                    R.id.settingBar -> {
                        if (mode.left.contains("物业电话")) {
                            startActivityForResult(WuyePhoneActivity::class.java, 123)
                        } else if (mode.left.contains("LOGO")) {
                            takePhoto()
                        }
                    }
                }
            }
        })

        // Image previews raised from inside the adapter arrive here, either as a list of paths
        // with the tapped index or as a single path.
        detailAdapter?.setmListener(object : DetailAdapter.ClickListener {
            override fun preView(path: MutableList<String>?, position: Int) {
                preViewImg(path, position)
            }

            override fun preView(path: String) {
                preViewImg(path)
            }
        })

        // A plain row tap reacts only on the LOGO row, and only the company list built by loadData
        // has that row.
        detailAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int) {
                val mode = detailAdapter!!.data[i] as DetailsMode
                if (mode.left.contains("LOGO")) {
                    takePhoto()
                }
            }
        })

        // This is the same RecyclerView as above. The adapter is attached only after its header,
        // footer and listeners are set.
        val listView = findViewById<RecyclerView>(R.id.listRecyclerView)
        listView.adapter = detailAdapter
        // Fires the detail request; rows appear only when its callback succeeds.
        loadData()

        // Reopens the create screen in update mode with the bean last loaded; if no response has
        // arrived yet, that extra is null. Both branches use request 105, and its RESULT_OK
        // finishes this screen in onActivityResult.
        buchongBtn?.setOnClickListener(View.OnClickListener {
            if(isItem()){
                val intent = Intent(mContext, CreateProjectActivity::class.java)
                intent.putExtra("data_bean",itemBean as Serializable?)
                intent.putExtra("isUpdate",true)
                intent.putExtra("isReset",isReset)
                startActivityForResult(intent, 105)
            }else{
                val intent = Intent(mContext, CreateCompanyActivity::class.java)
                intent.putExtra("data_bean",bean as Serializable?)
                intent.putExtra("isUpdate",true)
                intent.putExtra("isReset",isReset)
                startActivityForResult(intent, 105)
            }
        })
    }

    /**
     * Asks for camera and storage permissions, then opens a single-image gallery with a camera
     * entry, a square crop under a circular dimmed layer, and compression. The chosen image comes
     * back through onActivityResult with request code 188.
     */
    private fun takePhoto() {
        XXPermissionsUtil.requestPermissions(mActivity, object : XXPermissionsUtil.PermissionCallback {
            override fun Call() {
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .isCamera(true)
                        .selectionMode(1)//单选 or 多选
                        .enableCrop(true)//是否裁剪
                        .compress(true)//是否压缩
                        .circleDimmedLayer(true)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .scaleEnabled(true)
                        .rotateEnabled(false)
                        .withAspectRatio(1, 1)//裁剪比例
                        .isGif(false)
                        .glideOverride(160, 160)
                        .minimumCompressSize(100)
                        .forResult(188)
            }
        }, false, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    }

    /**
     * Each call builds a fresh local list, so a reload replaces all rows through setNewData
     * instead of appending to them. Rows are added only when httpCode is "0" and data is non-null;
     * otherwise the screen keeps its previous rows.
     */
    private fun loadData() {
        val list = ArrayList<DetailsMode>()
        if (isItem()) {
            setTitle("项目信息")
            // The request body carries the current project id from the shared itemId value.
            val body = RetrofitClient.createBody(CommonTool.getIdParam(itemId))
            RetrofitClient.client().itemDetail(body).enqueue(object : BaseRetrofitCallback<XmDetailBean>() {
                override fun onSuccess(call: Call<XmDetailBean>?, response: XmDetailBean?) {
                    if (response != null) {
                        if ("0" == response.httpCode && response.data != null) {
                            itemBean = response.data
                            // Status "0" shows the in-review icon and hides the button. Status "2"
                            // shows the error icon with a resubmit button and sets isReset. Any
                            // other value shows the change button and leaves the icon and tip
                            // visibility as they were.
                            when(itemBean!!.changeAuditCheckStatus){
                                "0"->{
                                    isReset = false
                                    companyStatus?.visibility = View.VISIBLE
                                    companyTipTv?.visibility = View.VISIBLE
                                    companyStatus?.setImageResource(R.mipmap.ic_company_statusing)
                                    buchongBtn?.visibility = View.GONE
                                    // The clickable span runs from L-17 to L-6 for a string of
                                    // length L. It stops before the 6-character trailing （微信同号）
                                    // and covers the 11 characters before it, so it lands on the
                                    // phone text only when CALL_PPHONE is 11 characters long. All
                                    // six branches use the same range.
                                    val s = "注：如需帮助，请联系${XmApplyListActivity.CALL_PPHONE}（微信同号）"
                                    val builder = SpannableStringBuilder(s)
                                    builder.setSpan(object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            // 复制号码
                                            val cmb = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                            // Copies the number to the clipboard as plain text
                                            // with no label, then confirms with a toast.
                                            cmb.primaryClip = ClipData.newPlainText(null, XmApplyListActivity.CALL_PPHONE)
                                            toast("手机号已复制")
                                        }
                                    },s.length-17,s.length-6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    companyTipTv?.text = builder
                                    // LinkMovementMethod is needed for the ClickableSpan to
                                    // receive taps.
                                    companyTipTv?.movementMethod = LinkMovementMethod.getInstance()
                                }
                                "2"->{
                                    // isReset is set true only in a "2" branch, which marks the
                                    // next edit as a resubmission.
                                    isReset = true
                                    companyStatus?.visibility = View.VISIBLE
                                    companyTipTv?.visibility = View.VISIBLE
                                    buchongBtn?.visibility = View.VISIBLE
                                    companyStatus?.setImageResource(R.mipmap.ic_company_status_error)
                                    buchongBtn?.text = "重新提交"
                                    val s = "注：如需帮助，请联系${XmApplyListActivity.CALL_PPHONE}（微信同号）"
                                    val builder = SpannableStringBuilder(s)
                                    builder.setSpan(object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            // 复制号码
                                            val cmb = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                            cmb.primaryClip = ClipData.newPlainText(null, XmApplyListActivity.CALL_PPHONE)
                                            toast("手机号已复制")
                                        }
                                    },s.length-17,s.length-6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    companyTipTv?.text = builder
                                    companyTipTv?.movementMethod = LinkMovementMethod.getInstance()
                                }
                                else->{
                                    isReset = false
                                    buchongBtn?.visibility = View.VISIBLE
                                    buchongBtn?.text = "变更项目信息"
                                    // The tip is longer here but ends with the same suffix, so the
                                    // L-17 to L-6 span still stops just before （微信同号）.
                                    val s = "注：您的项目目前缺失信息，请补充信息;未补充信息时，不可新建项目。如需帮助，请联系${XmApplyListActivity.CALL_PPHONE}（微信同号）"
                                    val builder = SpannableStringBuilder(s)
                                    builder.setSpan(object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            // 复制号码
                                            val cmb = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                            cmb.primaryClip = ClipData.newPlainText(null, XmApplyListActivity.CALL_PPHONE)
                                            toast("手机号已复制")
                                        }
                                    },s.length-17,s.length-6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    companyTipTv?.text = builder
                                    companyTipTv?.movementMethod = LinkMovementMethod.getInstance()
                                }
                            }
                            list.add(DetailsMode("项目名称", itemBean!!.itemName, "", 1))
                            list.add(DetailsMode("所属上级", itemBean!!.belongsCompany, "", 1))
                            // The credit-code row reads the value saved under companyLicenseCode
                            // in SpTool, not a field of the response.
                            val string = SpTool.getString("companyLicenseCode")
                            list.add(DetailsMode("所属企业\n统一社会信用代码", string, "", 1))
                            list.add(DetailsMode("管理项目类型", itemBean!!.itemTypeName, "", 1))
                            var region = itemBean!!.itemRegionName
                            // Region names arrive joined by ';', so "A;B;C" is shown as "A-B-C".
                            region = region.replace(";", "-")
                            list.add(DetailsMode("所在地区", region, "", 1))
                            list.add(DetailsMode("详细地址", itemBean!!.itemAddress, "", 1))
                            list.add(DetailsMode("负责人", itemBean!!.itemLeaderName, "", 1))
                            list.add(DetailsMode("联系电话", itemBean!!.itemLeaderPhone, "", 1))
                            list.add(DetailsMode("社区居民委员会", itemBean!!.itemNeighborhoodCommittee, "", 1))
                            // If ownersCommitteeState is "1", the row shows 是 and the committee
                            // name and founding-time rows are added. Any other value, null
                            // included, shows 否 and skips those rows.
                            val s = if (itemBean!!.ownersCommitteeState == "1") "是" else "否"
                            list.add(DetailsMode("是否成立业主委员会", s, "", 1))
                            if (itemBean!!.ownersCommitteeState == "1") {
                                list.add(DetailsMode("业主委员会名称", itemBean!!.ownersCommitteeName, "", 1))
                                list.add(DetailsMode("业委会成立时间", itemBean!!.ownersCommitteeTimeStr, "", 1))
                            }
                            list.add(DetailsMode("房屋总套数", itemBean!!.roomSumNum, "", 1))
                            list.add(DetailsMode("停车位数", itemBean!!.parkingSpaceSumNum, "", 1))
                            list.add(DetailsMode("邀请码", itemBean!!.referralCode, "", 1))
                            list.add(DetailsMode("占地面积(㎡)", itemBean!!.itemAreaTotal, "", 1))
                            list.add(DetailsMode("建筑面积(㎡)", itemBean!!.itemAreaBuilding, "", 1))
                            list.add(DetailsMode("楼宇数量", itemBean!!.itemBuildingBum, "", 1))
                            list.add(DetailsMode("物业电话", itemBean!!.itemPropertyTelephone, "", 1))
                            list.add(DetailsMode("项目竣工时间", itemBean!!.itemDateEndStr, "", 1))
                            list.add(DetailsMode("物业服务等级", itemBean!!.propertyServiceLevel, "", 1))
                            // The plan-picture row has an empty value text and carries its picture
                            // data in url, with type 3, as the certificate row in the company list
                            // does.
                            list.add(DetailsMode("项目平面图", "", itemBean!!.pic, 3))
                            detailAdapter?.setNewData(list)
                        }
                    }
                }
            })
        } else {
            setTitle("企业/组织信息")
            // Company mode posts the shared companyId instead of itemId.
            val body = RetrofitClient.createBody(CommonTool.getIdParam(companyId))
            RetrofitClient.client().companyDetail(body).enqueue(object : BaseRetrofitCallback<QyApplyDetailBean>() {
                override fun onSuccess(call: Call<QyApplyDetailBean>?, response: QyApplyDetailBean?) {
                    if (response != null) {
                        if ("0" == response.httpCode && response.data != null) {
                            bean = response.data
                            when(bean!!.changeAuditCheckStatus){
                                "0"->{
                                    isReset = false
                                    companyStatus?.visibility = View.VISIBLE
                                    companyTipTv?.visibility = View.VISIBLE
                                    companyStatus?.setImageResource(R.mipmap.ic_company_statusing)
                                    buchongBtn?.visibility = View.GONE
                                    val s = "注：如需帮助，请联系${XmApplyListActivity.CALL_PPHONE}（微信同号）"
                                    val builder = SpannableStringBuilder(s)
                                    builder.setSpan(object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            // 复制号码
                                            val cmb = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                            cmb.primaryClip = ClipData.newPlainText(null, XmApplyListActivity.CALL_PPHONE)
                                            toast("手机号已复制")
                                        }
                                    },s.length-17,s.length-6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    companyTipTv?.text = builder
                                    companyTipTv?.movementMethod = LinkMovementMethod.getInstance()
                                }
                                "2"->{
                                    isReset = true
                                    buchongBtn?.visibility = View.VISIBLE
                                    companyStatus?.visibility = View.VISIBLE
                                    companyTipTv?.visibility = View.VISIBLE
                                    companyStatus?.setImageResource(R.mipmap.ic_company_status_error)
                                    buchongBtn?.text = "重新提交"
                                    val s = "注：如需帮助，请联系${XmApplyListActivity.CALL_PPHONE}（微信同号）"
                                    val builder = SpannableStringBuilder(s)
                                    builder.setSpan(object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            // 复制号码
                                            val cmb = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                            cmb.primaryClip = ClipData.newPlainText(null, XmApplyListActivity.CALL_PPHONE)
                                            toast("手机号已复制")
                                        }
                                    },s.length-17,s.length-6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    companyTipTv?.text = builder
                                    companyTipTv?.movementMethod = LinkMovementMethod.getInstance()
                                }
                                else->{
                                    isReset = false
                                    buchongBtn?.visibility = View.VISIBLE
                                    buchongBtn?.text = "变更企业信息"
                                    val s = "注：您的企业/组织目前缺失信息，请补充信息;未补充信息时，不可新建项目。如需帮助，请联系${XmApplyListActivity.CALL_PPHONE}（微信同号）"
                                    val builder = SpannableStringBuilder(s)
                                    builder.setSpan(object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            // 复制号码
                                            val cmb = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                            cmb.primaryClip = ClipData.newPlainText(null, XmApplyListActivity.CALL_PPHONE)
                                            toast("手机号已复制")
                                        }
                                    },s.length-17,s.length-6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    companyTipTv?.text = builder
                                    companyTipTv?.movementMethod = LinkMovementMethod.getInstance()
                                }
                            }
                            // The LOGO row is always first in this list and takes its URL from the
                            // companyLogo value in SpTool, not from the response. onActivityResult
                            // relies on this index 0 position after an upload.
                            val logo = SpTool.getString("companyLogo")
                            list.add(DetailsMode("企业/组织LOGO", "", logo, 1))
                            list.add(DetailsMode("企业/组织名称", bean!!.companyName, "", 1))
                            list.add(DetailsMode("行业名称", bean!!.companyType, "", 1))
                            var region = bean!!.companyRegionName
                            region = region.replace(";", "-")
                            list.add(DetailsMode("所在地区", region, "", 1))
                            list.add(DetailsMode("详细地址", bean!!.companyAddress, "", 1))
                            list.add(DetailsMode("联系人", bean!!.companyLinker, "", 1))
                            list.add(DetailsMode("联系电话", bean!!.companyLinkerIphone, "", 1))
                            list.add(DetailsMode("统一社会信用代码", bean!!.companyLicenseCode, "", 1))
                            list.add(DetailsMode("法定代表人", bean!!.companyLegalPerson, "", 1))
                            list.add(DetailsMode("身份证号", bean!!.companyLegalPersonCode, "", 1))
                            list.add(DetailsMode("成立时间", bean!!.companyEstablishTimeStr, "", 1))
                            list.add(DetailsMode("注册资本金额(万元)", bean!!.companyRegisteredCapital, "", 1))
                            list.add(DetailsMode("资质等级", bean!!.companyQualificationLevel, "", 1))
                            list.add(DetailsMode("资质代码", bean!!.companyQualificationCode, "", 1))
                            list.add(DetailsMode("经营范围", bean!!.companyManageScope, "", 1))
                            list.add(DetailsMode("备注", bean!!.remark, "", 1))
                            // The licence row carries its image in url. The child-click handler
                            // previews it when the label contains 营业执照.
                            list.add(DetailsMode("营业执照", "", bean!!.companyLicenseImage, 2))
                            list.add(DetailsMode("企业资质证书等其他证书", "", bean!!.companyQualificationPic, 3))
                            detailAdapter?.setNewData(list)
                        }
                    }
                }
            })
        }
    }

    /**
     * Handles three returns: 123 with RESULT_OK reloads the rows, 105 with RESULT_OK closes the
     * screen, and any non-empty path from PictureSelectorTool.getResult starts the logo upload.
     * The checks are independent, so the picker check still runs after finish().
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            loadData()
        }
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            finish()
        }
        // getResult receives both codes and the intent and yields the chosen image path; an empty
        // string means no image was picked.
        val s = PictureSelectorTool.getResult(resultCode, requestCode, data)
        if (!TextUtils.isEmpty(s)) {
            showLoading()
            // The upload takes two steps: upload the file to get its URL, then send that URL as
            // logoURL, together with the company base params, to setCompanyLogo.
            CommonTool.uploadFile(s, object : InterfaceCall<String> {
                override fun result(any: String) {
                    val map = CommonTool.getCompanyBaseParams()
                    map["logoURL"] = any
                    val body = RetrofitClient.createBody(map)
                    RetrofitClient.client().setCompanyLogo(body).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                        override fun onSuccess(call: Call<BaseInfo>?, response: BaseInfo?) {
                            // Loading is hidden before the response is checked, so it clears even
                            // when response is null or httpCode is not "0".
                            hideLoading()
                            if (response != null) {
                                if ("0" == response.httpCode) {
                                    // Only when httpCode is "0" is the new URL saved under
                                    // companyLogo, so the next loadData shows it too, and the
                                    // first row is updated in place.
                                    SpTool.put("companyLogo", any)
                                    // Index 0 holds the LOGO row only in the company list. The
                                    // picker is reachable only from a row labelled LOGO, and only
                                    // that list has one.
                                    val mode = detailAdapter!!.data[0] as DetailsMode
                                    mode.url = any
                                    detailAdapter?.notifyDataSetChanged()
                                }
                            }
                        }

                        // On a network failure, keep the default handling, then clear the loading
                        // indicator.
                        override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
                            super.onFailure(call, e)
                            hideLoading()
                        }
                    })
                }

                // An upload failure ends the flow with no logo change; only the indicator is
                // cleared.
                override fun failure() {
                    hideLoading()
                }
            })
        }
    }
}
