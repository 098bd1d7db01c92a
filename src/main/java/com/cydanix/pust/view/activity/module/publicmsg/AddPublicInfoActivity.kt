/*
 * Builds the screen for creating or editing one notice entry, and the form changes with the notice
 * type: a company form with four image groups, editable phone, person and device lists, or free
 * text with an image grid. mPosition is the type id minus one, and it decides which view builder
 * runs, which adapter checkParams validates, how onActivityResult routes picker results and what
 * the preview receives. A non-empty preview_title extra switches to edit mode. In that mode the
 * record is fetched, the form is filled and srcTitle is kept, so an unchanged title skips the
 * duplicate-title query. uploadCompanyFile, uploadFileUser, issue and update build the add or
 * update requests, and request and updateRequest close the screen when the server answers httpCode
 * "0".
 */
package com.cydanix.pust.view.activity.module.publicmsg

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.companys
import com.cydanix.pust.getCompanyId
import com.cydanix.pust.getItemId
import com.cydanix.pust.getPublicType
import com.cydanix.pust.isItem
import com.cydanix.pust.mode.NotEmptyHashMap
import com.cydanix.pust.mode.Util.GsonTool
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.PictureSelectorTool
import com.cydanix.pust.mode.Util.RegexUtils
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.adapter.CompanyGridImageAdapter
import com.cydanix.pust.mode.adapter.PublicCompanyAdapter
import com.cydanix.pust.mode.adapter.PublicDeviceAdapter
import com.cydanix.pust.mode.adapter.PublicPersonInfoAdapter
import com.cydanix.pust.mode.adapter.PublicPhoneAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.MapIntent
import com.cydanix.pust.mode.bean.PublicDefaultBean
import com.cydanix.pust.mode.bean.PublicDeviceBean
import com.cydanix.pust.mode.bean.PublicInfoCommonResponse
import com.cydanix.pust.mode.bean.PublicInfoCompanyBean
import com.cydanix.pust.mode.bean.PublicInfoCompanyResponse
import com.cydanix.pust.mode.bean.PublicInfoDeviceResponse
import com.cydanix.pust.mode.bean.PublicInfoPhoneResponse
import com.cydanix.pust.mode.bean.PublicInfoTypeBean
import com.cydanix.pust.mode.bean.PublicInfoUserResponse
import com.cydanix.pust.mode.bean.PublicPersonInfoBean
import com.cydanix.pust.mode.bean.PublicPhoneBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.PublicInfoUserBody
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.getNames
import com.cydanix.pust.mode.tool.getPhone
import com.cydanix.pust.view.activity.module.kaoqindaka.NeiBuFanWeiPageActivity
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger

import java.util.ArrayList
import java.util.Collections

import kotlinx.android.synthetic.main.add_public_info.*

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call

class AddPublicInfoActivity : BaseActivity() {
    /**
     * 返回需要点击空白位置隐藏软键盘的View- - - -
     * （若无隐藏需要求，重写时 return intArrayOf(),或者不重写即可） - - - -
     */
    override fun hideSoftByEditViewIds(): IntArray {
        // Only the title field is listed here, so tapping outside hides the keyboard for it but
        // not for contentEt or the list row editors.
        return intArrayOf(
            R.id.infoTitleEt
        )
    }

    /**
     * Grid adapter for the free-text types. Its LocalMedia list holds local picks and server URLs
     * alike, both stored in compressPath.
     */
    private var mAdapter: CompanyGridImageAdapter? = null
    var publicPhoneAdapter: PublicPhoneAdapter? = null
    var publicDeviceAdapter: PublicDeviceAdapter? = null
    /**
     * Index of the active form, equal to type id minus one: 0 company, 1 phones, 2 persons, 3
     * devices, anything else the free-text form. It stays -1 until onCreate assigns it.
     */
    var mPosition = -1
    /**
     * Type id sent to the server. A new entry starts at "12", which pairs with the mPosition of 11
     * set in onCreate.
     */
    var mPublicityType = "12"
    /**
     * Company image group whose picker is open. setImgData writes the picked images into this row
     * when the result arrives.
     */
    var companyItemPosition = -1
    /**
     * Person row whose photo picker is open. onActivityResult reads it to store the returned path.
     */
    var personItemPosition = -1
    /**
     * Person row that opened the member picker with request code 600. The chosen name and phone
     * are written into it.
     */
    var mAddPersonPosition = -1
    /**
     * Holds the content and image paths of the free-text form. The preview also sends it for those
     * types, and issueCompany and issue read its content.
     */
    var publicDefaultBean: PublicDefaultBean? = null
    /**
     * Non-empty only when the screen is opened for editing. Its emptiness decides between add
     * requests and update requests throughout the class.
     */
    var preViewTitle: String? = null
    var data: List<PublicInfoTypeBean.DataBean>? = null

    /**
     * Comma-joined uploaded URLs for each company image group. uploadCompanyFile fills them and
     * companyView clears them to empty strings.
     */
    private var businessPic = ""
    private var employmentPic = ""
    private var licensePice = ""
    private var qualificationPic = ""
    /**
     * Title as loaded from the server in edit mode. It stays empty for a new entry, and since an
     * empty title is rejected, the duplicate check always runs for new entries.
     */
    private var srcTitle = ""

    /**
     * Server id of the record being edited. It is sent as id in the company update map and inside
     * the person update body.
     */
    var itemId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_public_info)
        preViewTitle = intent.getStringExtra("preview_title")
        // Created before any view builder runs, because commonView, its text watcher and the
        // preview all write into or read this bean.
        publicDefaultBean = PublicDefaultBean("", null)
        // The right title action opens the preview with the current title text, the type id, a
        // true preview flag and the live data of the active form.
        titleRightListener("预览",object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(
                    this@AddPublicInfoActivity,
                    PublicInfoPreViewActivity::class.java
                )
                val infoTitleEt = findViewById<EditText>(R.id.infoTitleEt)
                intent.putExtra("preview_title", infoTitleEt.text.toString())
                intent.putExtra("preview_type_id", mPublicityType)
                intent.putExtra("preview_or_detail", true)
                val bundle = Bundle()
                // Each list type passes its adapter list as a parcelable ArrayList under
                // preview_data. The free-text types put publicDefaultBean under the same key as a
                // plain extra instead.
                when (mPosition) {
                    0 -> {
                        val companyEt =
                            findViewById<EditText>(R.id.companyEt)
                        intent.putExtra(
                            "preview_company_name",
                            companyEt?.text.toString()
                        )
                        //取值
                        val data = publicCompanyAdapter?.data
                        bundle.putParcelableArrayList(
                            "preview_data",
                            data as ArrayList<PublicInfoCompanyBean>
                        )
                    }
                    1 -> {
                        val data1 = publicPhoneAdapter?.data
                        bundle.putParcelableArrayList(
                            "preview_data",
                            data1 as ArrayList<PublicPhoneBean>
                        )
                    }
                    2 -> {
                        val data2 = publicPersonInfoAdapter?.data
                        bundle.putParcelableArrayList(
                            "preview_data",
                            data2 as ArrayList<PublicPersonInfoBean>
                        )
                    }

                    3 -> {
                        val data3 = publicDeviceAdapter?.data
                        bundle.putParcelableArrayList(
                            "preview_data",
                            data3 as ArrayList<PublicDeviceBean>
                        )
                    }

                    else -> {
                        intent.putExtra("preview_data", publicDefaultBean)
                    }
                }
                // The bundle is merged after the switch, so the list data joins the extras already
                // set on the intent.
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
        // An empty preview_title means a new entry: the type selector stays clickable, the heading
        // is blank and the free-text form is built.
        if (TextUtils.isEmpty(preViewTitle)) {
            setTitle("添加公示信息")
            val selectTitleIv =
                findViewById<ImageView>(R.id.selectTitleIv)
            selectTitleIv.setOnClickListener(PublicTypeClickListener(this))
            val contentTitleTv =
                findViewById<TextView>(R.id.contentTitleTv)
            contentTitleTv.text = ""
            // 11 matches the default mPublicityType "12", so refreshView builds the free-text form
            // with an empty text and grid.
            mPosition = 11
            refreshView()
        } else {
            val contentTitleTv =
                findViewById<TextView>(R.id.contentTitleTv)
            contentTitleTv.text = preViewTitle
            // Edit mode fixes the type. For example, "3" gives mPosition 2 and the person list.
            // The selector icon is hidden so the type cannot change.
            val typeId = intent.getStringExtra("preview_type_id")
            mPublicityType = typeId
            mPosition = typeId.toInt() - 1
            val selectTitleIv =
                findViewById<ImageView>(R.id.selectTitleIv)
            selectTitleIv.visibility = View.GONE
            setTitle("编辑")
            itemId = intent.getStringExtra("preview_item_id")
            // Loads the stored record. refreshView is not called in edit mode, so the form views
            // are built only inside this callback.
            RetrofitClient.client().publicityDetail(
                getPublicType(typeId), RetrofitClient.createBody(
                    CommonTool.getIdParam(itemId)
                )
            ).enqueue(object :
                BaseRetrofitCallback<ResponseBody?>() {
                override fun onSuccess(call: Call<ResponseBody?>?, response: ResponseBody?) {
                    // Each type is parsed with its own response class. Only httpCode "0" with
                    // non-null data fills the title, srcTitle and the form.
                    when (typeId.toInt()) {
                        1 -> {
                            val companyResponse = GsonTool.fromJson(
                                response?.string(),
                                PublicInfoCompanyResponse::class.java
                            )
                            if (companyResponse.httpCode == "0") {
                                if (companyResponse.data != null) {
                                    val data = companyResponse.data
                                    val companyEt =
                                        findViewById<EditText>(R.id.companyEt)
                                    //设置信息
                                    companyEt.setText(data.companyFullname)
                                    srcTitle = companyResponse.data.title
                                    infoTitleEt.setText(companyResponse.data.title)
                                    // companys() gives the four groups, and they are filled in the
                                    // order business, license, qualification, employment.
                                    // checkParams and uploadCompanyFile read the same indexes 0 to
                                    // 3.
                                    val companys = companys()
                                    companys[0].urls = setData(data.businessPic)
                                    companys[1].urls = setData(data.licensePice)
                                    companys[2].urls = setData(data.qualificationPic)
                                    companys[3].urls = setData(data.employmentPic)
                                    companyView(companys)
                                }
                            }
                        }

                        2 -> {
                            val phoneResponse = GsonTool.fromJson(
                                response?.string(),
                                PublicInfoPhoneResponse::class.java
                            )
                            if (phoneResponse.httpCode == "0") {
                                if (phoneResponse.data != null) {
                                    srcTitle = phoneResponse.data.title
                                    infoTitleEt.setText(phoneResponse.data.title)
                                    phonesView(phoneResponse.data.publicityPhoneContentList)
                                }
                            }
                        }

                        3 -> {
                            val personResponse = GsonTool.fromJson(
                                response?.string(),
                                PublicInfoUserResponse::class.java
                            )
                            if (personResponse.httpCode == "0") {
                                if (personResponse.data != null) {
                                    srcTitle = personResponse.data.title
                                    infoTitleEt.setText(personResponse.data.title)
                                    personsView(personResponse.data.publicityUserContentList)
                                }
                            }

                        }

                        4 -> {
                            val facilityResponse = GsonTool.fromJson(
                                response?.string(),
                                PublicInfoDeviceResponse::class.java
                            )
                            if (facilityResponse.httpCode == "0") {
                                if (facilityResponse.data != null) {
                                    srcTitle = facilityResponse.data.title
                                    infoTitleEt.setText(facilityResponse.data.title)
                                    devicesView(facilityResponse.data.publicityFacilityContentList)
                                }
                            }
                        }

                        else -> {
                            val commonResponse = GsonTool.fromJson(
                                response?.string(),
                                PublicInfoCommonResponse::class.java
                            )
                            if (commonResponse.httpCode == "0") {
                                if (commonResponse.data != null) {
                                    val data = commonResponse.data
                                    // A null pics value becomes empty. Splitting on commas turns
                                    // "a,b" into two entries.
                                    val pics = data.pics ?: ""
                                    val arr = pics.split(",".toRegex()).toTypedArray()
                                    val contentTitleTv =
                                        findViewById<TextView>(R.id.contentTitleTv)
                                    // Types 5 to 11 get a fixed heading label. Type 12 and any
                                    // other value get an empty heading.
                                    contentTitleTv.text =
                                        when (data.publicityType.toInt()) {
                                            5 -> "小区管理规约"
                                            6 -> "投诉机制规约"
                                            7 -> "物业服务合同"
                                            8 -> "安全生产应急预案"
                                            9 -> "装修管理条约"
                                            10 -> "宠物管理规约"
                                            11 -> "收费项目和标准"
                                            12 -> ""
                                            else -> ""
                                        }
                                    srcTitle = commonResponse.data.title
                                    infoTitleEt.setText(data.title)
                                    // An empty pics string passes null, so the grid starts empty
                                    // instead of converting the single empty piece that splitting
                                    // "" produces.
                                    if (TextUtils.isEmpty(data.pics)) {
                                        commonView(data.content, null)
                                    } else {
                                        commonView(data.content, CommonTool.arrayToList(arr))
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
        val submitBtn = findViewById<Button>(R.id.submitBtn)
        submitBtn.setOnClickListener {
            checkParams()
        }
        val infoTitleEt = findViewById<EditText>(R.id.infoTitleEt)
        // Losing focus on the title runs queryExist, so a duplicate title is flagged before
        // submit.
        infoTitleEt.onFocusChangeListener = View.OnFocusChangeListener { view, isFocus ->
            if (!isFocus) {
                queryExist()
            }
        }
        infoTitleEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only shows or hides the 20-character warning, and empty text leaves the warning as
            // it was. existTv is also used for the duplicate message, and updateRequest refuses to
            // send while it is visible.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.toString().length > 20) {
                        val existTv = findViewById<TextView>(R.id.existTv)
                        existTv.text = "标题不可超过20个字."
                        existTv.visibility = View.VISIBLE
                    } else {
                        val existTv = findViewById<TextView>(R.id.existTv)
                        existTv.visibility = View.INVISIBLE
                    }
                }
            }
        })
    }

    /**
     * @description 编辑检测标题是否存在
     *
     */
    fun queryExist() {
        // Skips the server call when the title equals the loaded one, so editing without renaming
        // never flags the record's own title as taken.
        Logger.e("${srcTitle}_____________${infoTitleEt.text}")
        if (srcTitle == infoTitleEt.text.toString()) {
            return
        }
        val params = CommonTool.getBaseParams()
        params["publicityName"] = infoTitleEt.text.toString()
        val call = RetrofitClient.client().titleIsExist(
            RetrofitClient.createBody(
                params
            )
        )
        call.enqueue(object : BaseRetrofitCallback<BaseInfo?>() {
            override fun onSuccess(call: Call<BaseInfo?>?, response: BaseInfo?) {
                // httpCode "0" means the title is free, which hides the warning. Any other code
                // shows the duplicate message in existTv.
                if (response?.httpCode == "0") { //true            不存在
                    val existTv =
                        findViewById<TextView>(R.id.existTv)
                    existTv.visibility = View.INVISIBLE
                } else { //false           存在
                    val existTv =
                        findViewById<TextView>(R.id.existTv)
                    existTv.text = "标题已存在,请重新输入或选择"
                    existTv.visibility = View.VISIBLE
                }
            }
        })
    }


    /**
     * Validates the title first (required, at most 20 characters), then the active form. It shows
     * a toast and stops at the first failure, so only a fully valid form reaches submitCheck.
     */
    private fun checkParams() {
        val infoTitle = infoTitleEt.text.toString()
        val contentEt = findViewById<EditText>(R.id.contentEt)
        val content = contentEt.text.toString()
        if (TextUtils.isEmpty(infoTitle)) {
            toast("标题不能为空!")
            return
        } else if (infoTitle.length > 20) {
            toast("内容不可超出20个字!")
            return
        }
        when (mPosition) {
            0 -> {
                //公司名称
                val companyEt =
                    findViewById<EditText>(R.id.companyEt)
                val companyName = companyEt?.text.toString()
                // Groups are read by fixed index 0 to 3. A group counts as missing only when its
                // list exists and is empty; a null list passes.
                val businessPic = publicCompanyAdapter?.getData()?.get(0)?.urls
                val licensePice = publicCompanyAdapter?.getData()?.get(1)?.urls
                val qualificationPic = publicCompanyAdapter?.getData()?.get(2)?.urls
                val employmentPic = publicCompanyAdapter?.getData()?.get(3)?.urls
                if (TextUtils.isEmpty(companyName)) {
                    toast("公司名称不能为空!")
                    return
                } else if (companyName.length > 100) {
                    toast("内容不可超出100个字!")
                    return
                } else if (businessPic != null && businessPic.isEmpty()) {
                    toast("营业执照不能为空!")
                    return
                } else if (licensePice != null && licensePice.isEmpty()) {
                    toast("安全许可证不能为空!")
                    return
                } else if (qualificationPic != null && qualificationPic.isEmpty()) {
                    toast("物业资质证书不能为空!")
                    return
                } else if (employmentPic != null && employmentPic.isEmpty()) {
                    toast("管理人员持证上岗证书不能为空!")
                    return
                }
            }

            1 -> {
                //电话列表
                val data = publicPhoneAdapter?.getData()
                // Each phone row needs a name of at most 20 characters and a number that
                // RegexUtils.checkMobile accepts. The first bad row stops the loop.
                for (i in data!!) {
                    if (TextUtils.isEmpty(i.phoneName)) {
                        toast("名称不能为空!")
                        return
                    } else if (i.phoneName.length > 20) {
                        toast("内容不可超出20个字!")
                        return
                    } else if (TextUtils.isEmpty(i.phone)) {
                        toast("手机号不能为空!")
                        return
                    } else if (!RegexUtils.checkMobile(i.phone)) {
                        toast("手机号格式不正确!")
                        return
                    }
                }
            }

            2 -> {
                // Copies the typed text from the row editors into the beans first, because every
                // check below reads only the beans.
                initPersonData()
                //人物信息
                val data = publicPersonInfoAdapter?.getData()
                for (i in data!!) {
                    if (TextUtils.isEmpty(i.userPost)) {
                        toast("职位不能为空!")
                        return
                    } else if (i.userPost.length > 20) {
                        toast("内容不可超出20个字!")
                        return
                    } else if (TextUtils.isEmpty(i.userName)) {
                        toast("姓名不能为空!")
                        return
                    } else if (i.userName.length > 20) {
                        toast("内容不可超出20个字!")
                        return
                    } else if (TextUtils.isEmpty(i.userPhone)) {
                        toast("电话不能为空!")
                        return
                    } else if (!RegexUtils.checkMobile(i.userPhone)) {
                        toast("手机号格式不正确!")
                        return
                    } else if (TextUtils.isEmpty(i.userPic)) {
                        toast("照片不能为空!")
                        return
                    } else if (TextUtils.isEmpty(i.userObligation)) {
                        toast("职责不能为空!")
                        return
                    } else if (i.userObligation.length > 500) {
                        toast("内容不可超出500个字!")
                        return
                    }
                }
            }
            3 -> {
                //维修服务
                val data = publicDeviceAdapter?.data
                // Each device needs a name, a location and a maintenance unit of at most 20
                // characters each, plus a valid mobile number.
                for (i in data!!) {
                    if (TextUtils.isEmpty(i.facilityName)) {
                        toast("设备名称不能为空!")
                        return
                    } else if (i.facilityName.length > 20) {
                        toast("内容不可超出20个字!")
                        return
                    } else if (TextUtils.isEmpty(i.facilityDes)) {
                        toast("设备位置不能为空!")
                        return
                    } else if (i.facilityDes.length > 20) {
                        toast("内容不可超出20个字!")
                        return
                    } else if (TextUtils.isEmpty(i.maintenance)) {
                        toast("维保单位不能为空!")
                        return
                    } else if (i.maintenance.length > 20) {
                        toast("内容不可超出20个字!")
                        return
                    } else if (TextUtils.isEmpty(i.facilityPhone)) {
                        toast("手机号不能为空!")
                        return
                    } else if (!RegexUtils.checkMobile(i.facilityPhone)) {
                        toast("手机号格式不正确!")
                        return
                    }

                    // Extra fields are only length-limited, 10 characters for a name and 20 for a
                    // value. Empty extra fields pass.
                    val datas = i.publicityFacilityFleldList
                    for (j in datas) {
                        if (j.fleldName.length > 10) {
                            toast("内容不可超出10个字!")
                            return
                        } else if (j.fleldValue.length > 20) {
                            toast("内容不可超出20个字!")
                            return
                        }
                    }
                }
            }


            else -> {
                // Free-text types need at least 10 characters; for example, 9 characters is
                // rejected. On success publicDefaultBean is rebuilt from the content and the
                // grid's compressPath values.
                if (!TextUtils.isEmpty(content) && content.length >= 10) {
                    val selectList = handlerLocalMedia(mAdapter?.list!!)
                    publicDefaultBean = PublicDefaultBean(content, selectList)
                } else {
                    toast("请输入不少于10个字的内容!")
                    return
                }
            }
        }
        submitCheck()
    }

    /**
     * Copies each row's four editors, returned by getEdits in the order post, name, phone, duty,
     * into that row's bean. Rows with no editors (null) keep their bean values. Call it before any
     * reorder, add, remove or picker write so typed text survives rebinding.
     */
    private fun initPersonData() {
        for (i in 0 until publicPersonInfoAdapter?.getData()!!.size) {
            val data = publicPersonInfoAdapter?.data
            val strings = publicPersonInfoAdapter?.getEdits(i) ?: continue

            //职位
            data?.get(i)?.userPost = strings?.get(0)?.text.toString()
            //姓名
            data?.get(i)?.userName = strings?.get(1)?.text.toString()
            //手机号
            data?.get(i)?.userPhone = strings?.get(2)?.text.toString()
            //职责
            data?.get(i)?.userObligation = strings?.get(3)?.text.toString()
        }
    }


    /**
     * Repeats the duplicate-title query at submit time, because the focus-loss check may not have
     * run or finished. Only a free title, or one equal to srcTitle, opens the confirm dialog.
     */
    private fun submitCheck() {
        //标题未改动时无需检测是否重复
        if (srcTitle == infoTitleEt.text.toString()){
            submitDialog()
            return
        }
        val params = CommonTool.getBaseParams()
        params["publicityName"] = infoTitleEt.text.toString()
        val call = RetrofitClient.client().titleIsExist(
            RetrofitClient.createBody(
                params
            )
        )
        call.enqueue(object : BaseRetrofitCallback<BaseInfo?>() {
            override fun onSuccess(call: Call<BaseInfo?>?, response: BaseInfo?) {
                if (response?.httpCode == "0") { //true            不存在
                    submitDialog()
                } else { //false           存在
                    val existTv =
                        findViewById<TextView>(R.id.existTv)
                    existTv.text = "标题已存在,请重新输入或选择"
                    existTv.visibility = View.VISIBLE
                    // A taken title only shows the warning and stops; no dialog opens.
                    return
                }
            }
        })
    }

    /**
     * Shows the confirmation text and builds SubmitConfirmListener with this activity as its
     * argument.
     */
    private fun submitDialog() {
        val message =
            """
                确定要公示该信息吗？公示
                后项目下的住户可以查看。
                
                """.trimIndent()
        showMessageDialog(
            mContext, message,
            SubmitConfirmListener(this)
        )
    }

    /**
     * 处理公司上传图集
     */
    private fun handlerData(urls: List<PublicInfoCompanyBean>): List<String> {
        // Flattens all company groups into one path list, group by group in adapter order.
        // uploadCompanyFile relies on this order when it cuts the uploaded URLs back into groups.
        val list: MutableList<String> = ArrayList()
        for (v in urls) {
            for (media in v.urls) {
                val path = media.compressPath
                list.add(path)
            }
        }
        return list
    }

    /**
     * 处理上传图集
     */
    private fun handlerLocalMedia(urls: List<LocalMedia>): List<String> {
        // Maps each picked item to its compressPath in list order.
        val list: MutableList<String> = ArrayList()
        for (media in urls) {
            val path = media.compressPath
            list.add(path)
        }
        return list
    }

    /**
     * Uploads every person photo, writes each returned URL back into its row, then sends the whole
     * person list as an add or update body.
     */
    fun uploadFileUser() {
        val data = publicPersonInfoAdapter?.data

        val list: MutableList<String> = ArrayList()
        for (media in data!!) {
            val path = media.userPic
            list.add(path)
        }
        CommonTool.uploadEditFile(this, list, object : InterfaceCallback<List<String>> {
            override fun result(result: List<String>) {
                // Uses result[i] for row i, so the upload callback has to return one URL per input
                // path in the same order.
                for (i in data.indices) {
                    data[i].userPic = result[i]
                }
                // A new entry is added with the company id, title, type and rows.
                if (TextUtils.isEmpty(preViewTitle)) {
                    val companyId: String = getCompanyId()
                    val title = infoTitleEt.text.toString()
                    val publicityType = mPublicityType
                    val publicityPhoneBeans =
                        publicPersonInfoAdapter?.data
                    val userBody = PublicInfoUserBody(
                        companyId,
                        title,
                        publicityType,
                        publicityPhoneBeans
                    )
                    // The item id is attached only when isItem() returns true.
                    if (isItem()) {
                        userBody.setItemId(getItemId())
                    }
                    request(
                        RetrofitClient.client().publicityAdd(
                            getPublicType(mPublicityType),
                            RetrofitClient.createBody(
                                GsonTool.toJson(userBody)
                            )
                        )
                    )
                } else {
                    // Edit mode sends the title, the stored itemId and the rows as JSON through
                    // update.
                    val title = infoTitleEt.text.toString()
                    val itemId = itemId
                    val publicityPhoneBeans =
                        publicPersonInfoAdapter?.data
                    val userBody = PublicInfoUserBody(title, itemId, publicityPhoneBeans)
                    update(GsonTool.toJson(userBody))
                }
            }
        })
    }

    /**
     * Builds a blank form for mPosition: one empty row for the list types, and an empty text with
     * no images for the free-text types.
     */
    fun refreshView() {
        when (mPosition) {
            0 -> {
                companyView(companys())
            }

            1 -> {
                val publicPhoneBeans = mutableListOf(
                    PublicPhoneBean()
                )
                phonesView(publicPhoneBeans)
            }

            2 -> {
                val publicPersonInfoBeans = mutableListOf(
                    PublicPersonInfoBean()
                )
                personsView(publicPersonInfoBeans)
            }

            3 -> {
                val publicPersonInfoBeans = mutableListOf(
                    PublicDeviceBean()
                )
                devicesView(publicPersonInfoBeans)
            }

            else -> {
                commonView("", null)
            }
        }
    }


    private var publicPersonInfoAdapter: PublicPersonInfoAdapter? = null
    private var publicCompanyAdapter: PublicCompanyAdapter? = null
    /**
     * Shows the company layout and hides the free-text block. It then binds a fresh
     * PublicCompanyAdapter whose callbacks open the picker per group or preview images.
     */
    private fun companyView(publicInfoCompanyBeans: List<PublicInfoCompanyBean>) {
        val contentLl =
            findViewById<LinearLayout>(R.id.contentLl)
        contentLl.visibility = View.GONE
        val companyLl = findViewById<LinearLayout>(R.id.companyLl)
        companyLl.visibility = View.VISIBLE
        val text1 = findViewById<TextView>(R.id.text1)
        text1.visibility = View.GONE
        publicCompanyAdapter =
            PublicCompanyAdapter(
                publicInfoCompanyBeans,
                false
            )
        publicCompanyAdapter?.setCallBack(object : PublicCompanyAdapter.OnItemClickCallBack {
            override fun addImg(position: Int) {
                val bean = publicCompanyAdapter?.data?.get(position)
                // Maximum images per group: 2 for group 0, 20 for groups 1 and 2, and 30
                // otherwise.
                val max = when (position) {
                    0 -> {
                        2
                    }
                    1, 2 -> {
                        20
                    }
                    else -> {
                        30
                    }
                }
                // When the group already holds server images, the picker asks only for the
                // remainder, for example 20 - 5 = 15, and setImgData later appends. Otherwise the
                // current list is passed to the picker and the result replaces it.
                if (isHttps(bean?.urls)){
                    //已有网络图片时只补选剩余数量
                    XXPermissionsUtil.cameraDialog(
                        mActivity, max - (bean?.urls?.size!!), null
                    )
                }else {
                    XXPermissionsUtil.cameraDialog(
                        mActivity, max, bean?.urls
                    )
                }
                // The row index is stored here and read when onActivityResult delivers the picked
                // images later.
                companyItemPosition = position
            }

            override fun itemClick(path: List<String>?, position: Int) {
                preViewImg(path, position)
            }
        })
        recyclerViewImg.layoutManager = LinearLayoutManager(this)
        recyclerViewImg.adapter = publicCompanyAdapter
        // Clears the uploaded URL strings so stale values from an earlier upload are not reused.
        businessPic = ""
        employmentPic = ""
        licensePice = ""
        qualificationPic = ""
    }

    /**
     * Hides the company and free-text blocks and binds the phone rows to the shared recycler with
     * a fade-in animation.
     */
    private fun phonesView(publicPhoneBeans: List<PublicPhoneBean>) {
        val contentLl =
            findViewById<LinearLayout>(R.id.contentLl)
        contentLl.visibility = View.GONE
        val companyLl = findViewById<LinearLayout>(R.id.companyLl)
        companyLl.visibility = View.GONE
        val text1 = findViewById<TextView>(R.id.text1)
        text1.visibility = View.GONE

        publicPhoneAdapter =
            PublicPhoneAdapter(
                publicPhoneBeans,
                false
            )
        publicPhoneAdapter!!.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        recyclerViewImg.layoutManager = LinearLayoutManager(this)
        recyclerViewImg.adapter = publicPhoneAdapter
    }

    /**
     * Hides the other blocks and binds the person rows. Child clicks reorder rows, and the image
     * callback handles the photo picker, adding and removing rows, and picking a member.
     */
    private fun personsView(publicInfoPersonBeans: List<PublicPersonInfoBean>) {
        val contentLl =
            findViewById<LinearLayout>(R.id.contentLl)
        contentLl.visibility = View.GONE
        val companyLl = findViewById<LinearLayout>(R.id.companyLl)
        companyLl.visibility = View.GONE
        val text1 = findViewById<TextView>(R.id.text1)
        text1.visibility = View.GONE

        publicPersonInfoAdapter =
            PublicPersonInfoAdapter(
                publicInfoPersonBeans
            )
        publicPersonInfoAdapter!!.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        // upTv swaps the row with the previous one and downTv with the next one. Any other child
        // id leaves position at 0, so the row swaps with row 0. Text is saved first so edits move
        // with their row.
        publicPersonInfoAdapter?.setOnItemChildClickListener { baseQuickAdapter, view, pos ->
            initPersonData()
            var position = 0
            when (view.id) {
                R.id.upTv -> {
                    position = pos - 1
                }
                R.id.downTv -> {
                    position = pos + 1
                }
            }
            Collections.swap(
                publicPersonInfoAdapter!!.getData(),
                pos,
                position
            )
            publicPersonInfoAdapter!!.notifyDataSetChanged()
            Logger.e(GsonTool.toJson(publicPersonInfoAdapter!!.getData()) + "___________" + PickUtil.YYYYMMDD())
        }

        publicPersonInfoAdapter?.setImgCallback(object :
            PublicPersonInfoAdapter.OnAddImgCallback {
            override fun addImg(position: Int) {
                //选择照片
                personItemPosition = position
                val bean = publicPersonInfoAdapter?.data?.get(position)
                // A row that already has a photo opens a preview of it. Only an empty row opens
                // the camera or album dialog, whose result arrives in onActivityResult.
                if (!TextUtils.isEmpty(bean?.userPic)){
                    preViewImg(bean?.userPic)
                }else{
                    XXPermissionsUtil.cameraDialog(
                        mActivity, false
                    )
                }
            }

            override fun addItem() {
                initPersonData()
                // Saves the typed text, then appends an empty row and rebinds the whole list.
                publicPersonInfoAdapter?.addData(PublicPersonInfoBean())
                publicPersonInfoAdapter?.notifyDataSetChanged()
            }

            override fun removeItem() {
                initPersonData()
                // Always removes the last row. It then rebinds the new last row, or row 0 when one
                // row remains.
                publicPersonInfoAdapter?.remove(publicPersonInfoAdapter?.data?.size!! - 1)
                if (publicPersonInfoAdapter?.data?.size == 1) {
                    publicPersonInfoAdapter?.notifyItemChanged(0)
                    return
                }
                publicPersonInfoAdapter?.notifyItemChanged(publicPersonInfoAdapter?.data?.size!! - 1)

            }

            override fun addPerson(position: Int) {
                mAddPersonPosition = position
                // Opens the member picker in single-select mode with request code 600.
                // onActivityResult matches that code when mPosition is 2.
                startActivityForResult(
                    NeiBuFanWeiPageActivity::class.java,
                    600,
                    "single_select",
                    true
                )
            }
        })
        recyclerViewImg.layoutManager = LinearLayoutManager(this)
        recyclerViewImg.adapter = publicPersonInfoAdapter
    }



    /**
     * Hides the other blocks and binds the device rows to the shared recycler with a fade-in
     * animation.
     */
    private fun devicesView(publicDeviceBeans: List<PublicDeviceBean>) {
        val contentLl =
            findViewById<LinearLayout>(R.id.contentLl)
        contentLl.visibility = View.GONE
        val companyLl = findViewById<LinearLayout>(R.id.companyLl)
        companyLl.visibility = View.GONE
        val text1 = findViewById<TextView>(R.id.text1)
        text1.visibility = View.GONE
        recyclerViewImg.layoutManager = LinearLayoutManager(this)
        publicDeviceAdapter =
            PublicDeviceAdapter(
                publicDeviceBeans,
                false
            )
        publicDeviceAdapter!!.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        recyclerViewImg.adapter = publicDeviceAdapter
    }


    /**
     * Shows the free-text block, fills contentEt and seeds publicDefaultBean with the given
     * content and picture URLs. It then binds a 4-column image grid capped at 20.
     */
    private fun commonView(content: String, pics: List<String>?) {
        val contentLl =
            findViewById<LinearLayout>(R.id.contentLl)
        contentLl.visibility = View.VISIBLE
        val companyLl = findViewById<LinearLayout>(R.id.companyLl)
        companyLl.visibility = View.GONE
        val text1 = findViewById<TextView>(R.id.text1)
        text1.visibility = View.VISIBLE
        val contentEt = findViewById<EditText>(R.id.contentEt)
        contentEt.setText(content)
        if (publicDefaultBean != null) {
            publicDefaultBean!!.urls = pics
        }
        if (publicDefaultBean != null) {
            publicDefaultBean!!.content = content
        }
        val manager = GridLayoutManager(
            this, 4, GridLayoutManager.VERTICAL, false
        )
        mAdapter = CompanyGridImageAdapter(
            this,
            object : CompanyGridImageAdapter.onAddPicClickListener {
                override fun onAddPicClick() {
                    // Same rule as the company groups, with a cap of 20: if server images exist,
                    // only 20 minus the current count can be picked and they are appended later.
                    if (isHttps(mAdapter?.list)){
                        //已有网络图片时只补选剩余数量
                        XXPermissionsUtil.cameraDialog(
                            mActivity, 20 - (mAdapter?.list?.size!!), null
                        )
                    }else{
                        XXPermissionsUtil.cameraDialog(
                            mActivity, 20, mAdapter?.list
                        )
                    }
                }
            }, false
        )
        recyclerViewImg.layoutManager = manager
        recyclerViewImg.adapter = mAdapter
        mAdapter?.setSelectMax(20)
        // Server URLs become LocalMedia items with the URL in compressPath, so local and remote
        // images share one list type.
        if (pics != null) {
            val list: MutableList<LocalMedia> = ArrayList()
            for (s in pics) {
                val media = LocalMedia()
                media.compressPath = s
                list.add(media)
            }
            mAdapter?.list = list
        }
        // Keeps publicDefaultBean.content in step with every edit, which keeps the preview
        // current.
        contentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (publicDefaultBean != null) {
                    publicDefaultBean!!.content = editable.toString()
                }
            }
        })
        // Preview paths come from CommonTool.getCompressPath for each grid item, and the tapped
        // position is passed along.
        mAdapter?.setOnItemClickListener(object : CompanyGridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?, jsonToken: String?) {
                val bean = mAdapter?.list
                val list: MutableList<String> = ArrayList()
                if (bean != null) {
                    for (v1 in bean) {
                        list.add(CommonTool.getCompressPath(v1))
                    }
                }
                preViewImg(list, position)
            }
        })
    }

    /**
     * Handles only RESULT_OK results and routes them by mPosition: company images, grid images, or
     * a person photo or member pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectList: List<LocalMedia>?
        if (resultCode == RESULT_OK) {
            when (mPosition) {
                0 -> {
                    //取这几张图做处理
                    selectList = PictureSelectorTool.getListResult(resultCode, requestCode, data)
                    setImgData(selectList)
                }

                // The phone and device forms open no pickers, so their results are ignored.
                1, 3 -> {}
                4, 5, 6, 7, 8, 9, 10, 11, 12 -> {
                    selectList = PictureSelectorTool.getListResult(resultCode, requestCode, data)
                    if (selectList != null) {
                        // The same append-or-replace rule as in the add-picture click: server
                        // images present means append, otherwise the new selection replaces the
                        // list.
                        if (isHttps(mAdapter?.list)) {
                            mAdapter?.list?.addAll(selectList)
                        } else {
                            mAdapter?.list = selectList
                        }
                    }
                    // Rebuilds publicDefaultBean.urls from the whole grid so the preview and
                    // submit see the merged list.
                    if (mAdapter?.list != null) {
                        val paths: MutableList<String> = ArrayList()
                        for (media in mAdapter?.list!!) {
                            val path = media.compressPath
                            paths.add(path)
                        }
                        if (publicDefaultBean != null) {
                            publicDefaultBean!!.urls = paths
                        }
                        mAdapter?.notifyDataSetChanged()
                    }
                }

                2 -> {
                    // Request 600 returns the chosen member. Its names are joined into one string
                    // and written, with its phone, into the row stored in mAddPersonPosition.
                    if (requestCode == 600) {
                        val intentParams = data?.getSerializableExtra("select_data") as MapIntent
                        val names = intentParams.getNames()
                        val name = CommonTool.listToString(names)
                        if (!TextUtils.isEmpty(name)) {
                            initPersonData()
                            publicPersonInfoAdapter?.data?.get(mAddPersonPosition)?.userName =
                                name
                            publicPersonInfoAdapter?.data?.get(mAddPersonPosition)?.userPhone =
                                intentParams.getPhone()
                            publicPersonInfoAdapter?.notifyItemChanged(mAddPersonPosition)
                        }
                    } else {
                        // Any other request code is treated as a photo pick. A non-empty path is
                        // stored on the row in personItemPosition.
                        val path = PictureSelectorTool.getResult(resultCode, requestCode, data)
                        if (!TextUtils.isEmpty(path)) {
                            initPersonData()
                            val bean = publicPersonInfoAdapter?.data?.get(personItemPosition)
                            bean?.userPic = path
                            publicPersonInfoAdapter?.notifyItemChanged(personItemPosition)
                        }
                    }
                }

            }
        }
    }

    //设置公司图集
    private fun setImgData(selectList: List<LocalMedia>?) {
        //取集合
        val bean = publicCompanyAdapter?.data?.get(companyItemPosition)
        // A null selection changes nothing. Otherwise the picks are appended when the group holds
        // server images, or replace it, and only that row is rebound.
        if (selectList != null) {
            if (isHttps(bean?.urls)) {
                bean?.urls!!.addAll(selectList)
            } else {
                bean?.urls = selectList
            }
            publicCompanyAdapter?.notifyItemChanged(companyItemPosition)
        }
    }

    //上传公司图集
    fun uploadCompanyFile() {
        // Uploads all company images in handlerData order, then cuts the returned URL list back
        // into the four groups using each group's image count.
        val data = publicCompanyAdapter?.data
        val list = handlerData((data)!!)
        CommonTool.uploadEditFile(this, list, object : InterfaceCallback<List<String>> {
            override fun result(result: List<String>) {
                Logger.e(result.size.toString() + "__________________result")
                // For group sizes 2, 3, 1 and 4 and 10 results, business takes [0,2), license
                // [2,5), qualification [5,6) and employment [6,10).
                businessPic = CommonTool.listToString(result.subList(0, getItemSize(0)))
                licensePice = CommonTool.listToString(
                    result.subList(
                        getItemSize(0),
                        getItemSize(0) + getItemSize(1)
                    )
                )
                qualificationPic = CommonTool.listToString(
                    result.subList(
                        getItemSize(0) + getItemSize(1),
                        getItemSize(0) + getItemSize(1) + getItemSize(2)
                    )
                )
                employmentPic = CommonTool.listToString(
                    result.subList(
                        getItemSize(0) + getItemSize(1) + getItemSize(2),
                        result.size
                    )
                )

                // A new entry goes through issueCompany. Edit mode builds an update map with
                // title, id, company name and the four URL strings.
                if (TextUtils.isEmpty(preViewTitle)) {
                    //开始调用接口
                    issueCompany(businessPic, employmentPic, licensePice, qualificationPic)
                } else {
                    val params = CommonTool.getBaseParams()
                    val title = infoTitleEt.text.toString()
                    params["title"] = title
                    params["id"] = itemId
                    val companyEt: EditText? = findViewById(R.id.companyEt)
                    val companyName = companyEt?.text!!.toString()
                    params["companyFullname"] = companyName
                    params["businessPic"] = businessPic
                    params["employmentPic"] = employmentPic
                    params["licensePice"] = licensePice
                    params["qualificationPic"] = qualificationPic
                    update(params)
                }
            }
        })
    }

    /**
     * Image count of one company group. The split indexes in uploadCompanyFile are built from
     * these counts.
     */
    private fun getItemSize(position: Int): Int {
        return publicCompanyAdapter?.data?.get(position)?.urls?.size!!

    }

    /**
     * 发布公司
     */
    private fun issueCompany(
        businessPic: String, employmentPic: String,
        licensePice: String, qualificationPic: String,
    ) {
        // Sends the company entry with title, type, content from publicDefaultBean, company name
        // and the four comma-joined URL groups.
        val params = CommonTool.getBaseParams()
        params["title"] = infoTitleEt.text.toString()
        params["publicityType"] = mPublicityType
        params["content"] = publicDefaultBean?.content
        val et: EditText? = findViewById(R.id.companyEt)
        val companyName = et?.text.toString()
        params["companyFullname"] = companyName
        params["businessPic"] = businessPic
        params["employmentPic"] = employmentPic
        params["licensePice"] = licensePice
        params["qualificationPic"] = qualificationPic
        request(
            RetrofitClient.client().publicityAdd(
                getPublicType(mPublicityType),
                RetrofitClient.createBody(params)
            )
        )
    }

    /**
     * 发布通用公示信息
     */
    fun issue(urls: String) {
        val params = CommonTool.getBaseParams()
        params["title"] = infoTitleEt.text.toString()
        params["publicityType"] = mPublicityType
        params["content"] = publicDefaultBean?.content
        // pics is included only when at least one uploaded URL string is present.
        if (!TextUtils.isEmpty(urls)) {
            params["pics"] = urls
        }
        request(
            RetrofitClient.client().publicityAdd(
                getPublicType(mPublicityType),
                RetrofitClient.createBody(params)
            )
        )
    }


    /**
     * Shared add callback: httpCode "0" shows success and finishes the screen through finishOk,
     * and any other code shows the server message.
     */
    fun request(call: Call<BaseInfo?>) {
        call.enqueue(object : BaseRetrofitCallback<BaseInfo?>() {
            override fun onSuccess(call: Call<BaseInfo?>?, response: BaseInfo?) {
                if (response?.httpCode == "0") {
                    toast("提交成功")
                    finishOk()
                } else {
                    toast(response?.msg)
                }
            }
        })
    }


    /**
     * 编辑时将图片地址转为图集
     */
    private fun setData(strTemp: String): List<LocalMedia> {
        // Turns a comma-joined URL string from the server into LocalMedia items with each URL in
        // compressPath, keeping their order.
        val list = ArrayList<LocalMedia>()
        val arr = strTemp.split(",".toRegex()).toTypedArray()
        for (s in CommonTool.arrayToList(arr)) {
            val media = LocalMedia()
            media.compressPath = s
            list.add(media)
        }
        return list
    }

    /**
     * 编辑
     *
     */
    fun update(json: String) {
        // JSON variant used by the person update. Both overloads end in updateRequest.
        updateRequest(RetrofitClient.createBody(json))
    }

    /**
     * 编辑
     *
     */
    fun update(param: NotEmptyHashMap<String, Any>) {
        // Parameter-map variant used by the company update.
        updateRequest(RetrofitClient.createBody(param))
    }

    /**
     * Sends the update to the endpoint for mPublicityType, with a loading indicator shown while
     * the call runs.
     */
    private fun updateRequest(body: RequestBody) {
        val existTv =
            findViewById<TextView>(R.id.existTv)
        // Does nothing while existTv is visible, which covers both a duplicate title and a title
        // over 20 characters.
        if (existTv.visibility == View.VISIBLE) {
            return
        }
        showLoading()
        RetrofitClient.client().publicityUpdate(
            getPublicType(mPublicityType), body
        ).enqueue(object : BaseRetrofitCallback<BaseInfo?>() {
            override fun onSuccess(call: Call<BaseInfo?>?, response: BaseInfo?) {
                hideLoading()
                if (response?.httpCode == "0") {
                    toast("编辑成功")
                    finishOk()
                } else {
                    toast(response?.msg)
                }
            }

            // On failure, hides the loading indicator after the base handling runs, so it does not
            // stay on screen.
            override fun onFailure(call: Call<BaseInfo?>, e: Throwable) {
                super.onFailure(call, e)
                hideLoading()
            }
        })
    }


    /**
     * True when any item's compressPath contains "http". Callers treat this as the list already
     * holding server images, so new picks are appended rather than replacing it.
     */
    fun isHttps(urls:List<LocalMedia>?):Boolean{
        if (urls == null){
            return false
        }
        for (i in urls) {
            if (i.compressPath.contains("http")) {
                return true
            }
        }
        return false
    }


}
