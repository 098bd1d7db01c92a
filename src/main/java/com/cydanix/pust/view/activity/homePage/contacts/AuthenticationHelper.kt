/*
 * Runs three forms of an authentication flow on one BaseActivity: personal real-name details with
 * two ID-card photos, company details, and a list of projects in a RecyclerView. Each setAction
 * call builds one of PersonAuth, CreateCompany or CreateProject, and each looks up its views in
 * the activity's current layout, so that layout must already hold the matching ids. Pickers are
 * started for a result with request codes, and setters such as setId1, setHangye, setShangji or
 * setAddressDetails take the chosen values back into the form. Typed project text is kept in
 * ItemAddBean rows by per-row text watchers. The company form submits over Retrofit, while the
 * other submit buttons hand off to listeners defined elsewhere.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.cydanix.pust.R
import com.cydanix.pust.uploadFile
import com.cydanix.pust.mode.SelectImgHelper
import com.cydanix.pust.mode.Util.CheckIdCard
import com.cydanix.pust.Util.CurrencyListUtil
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.Util.PictureSelectorTool
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.QyApplyDetailBean
import com.cydanix.pust.mode.bean.RequestBean.CompanyAddBean
import com.cydanix.pust.mode.bean.RequestBean.ItemAddBean
import com.cydanix.pust.mode.bean.RequestBean.ItemCheckNameBean
import com.cydanix.pust.mode.bean.XmApplyListBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.BookModel.ChangeHangYePageActivity
import com.cydanix.pust.view.activity.module.BookModel.ChangeXMTypeActivity
import com.cydanix.pust.view.activity.module.bumen.SelectUpDepActivity
import com.cydanix.pust.view.widget.EditTextJudgeNumberWatcher
import com.cydanix.pust.view.widget.MoneyValueFilter
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger

import retrofit2.Call

/**
 * Holds the form helper that the last setAction or setProjectData call built for the shared
 * activity; a later call of the same action replaces that helper and its listeners.
 */
class AuthenticationHelper(var activity: BaseActivity) {

    /**
     * The three helpers are lateinit and set only by setAction or setProjectData, so reading one
     * first throws UninitializedPropertyAccessException; checkInit guards company only.
     */
    lateinit var company: CreateCompany
    lateinit var project: CreateProject
    lateinit var personAuth: PersonAuth
    var callback: DataCompleteCallBack? = null

    /**
     * Personal real-name form. With flow true it is a step of a multi-step flow and moves on to
     * step 2 instead of uploading; with flow false it validates and then starts the photo upload
     * itself.
     */
    class PersonAuth(val activity: BaseActivity, val flow: Boolean) {
        /**
         * Views are resolved once, at construction, from the activity's current content view, so
         * the real-name layout must be set before this object is built.
         */
        var statusTextTv: TextView = activity.findViewById(R.id.statusTextTv)
        var tvAddressRealname: TextView = activity.findViewById(R.id.tv_address_realname)
        var tvErrorRealname: TextView = activity.findViewById(R.id.tv_error_realname)
        var ivYou: ImageView = activity.findViewById(R.id.iv_you)
        var ivIdcard1: ImageView = activity.findViewById(R.id.iv_idcard1)
        var ivIdcard2: ImageView = activity.findViewById(R.id.iv_idcard2)
        var etNameRealname: EditText = activity.findViewById(R.id.et_name_realname)
        var etIdcard: EditText = activity.findViewById(R.id.et_idcard)
        var submit: Button = activity.findViewById(R.id.submit)

        /**
         * Starts from the stored "address_code" preference and is re-read nowhere in this class;
         * submit refuses to go on while it is null or empty.
         */
        var itemRegionCode: String? = SpTool.getString("address_code")
        /**
         * Local paths of the two ID-card photos, set by setId1 and setId2; submit needs both to be
         * non-empty before it proceeds.
         */
        var idcardPath1 = ""
        var idcardPath2 = ""
        var idcard1Url = ""
        /**
         * Records which card view was tapped last (1 for ivIdcard1, 2 for ivIdcard2), because both
         * open the camera with the same request code 151 and the result alone can't tell them
         * apart.
         */
        var type = 1
        /**
         * Set true only when submit moves on to the next step, and reset to false as soon as a
         * non-approved submit starts validating.
         */
        var dataComplete = false

        init {
            // The region picker listener gets this instance, so it can reach the form's fields.
            tvAddressRealname.setOnClickListener(PersonAuthClickListener(this))
            ivIdcard1.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    type = 1
                    // Same request code as the back-side view below; type is what separates the
                    // two.
                    PictureSelectorTool.openPictureCamera(activity, 151)
                }
            })
            ivIdcard2.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    type = 2
                    PictureSelectorTool.openPictureCamera(activity, 151)
                }
            })
            // 审核通过了 显示已有信息 并且设为不可修改
            if (SpTool.getString("user_checkStatus") == "1" && flow) {
                val string = SpTool.getString("address")
                // The stored address uses ";" between levels; for display each becomes "-", so
                // "A;B;C" shows as "A-B-C".
                tvAddressRealname.text = string.replace(";", "-")
                // Shows the stored ID value followed by a fixed run of asterisks, not the full
                // number typed by the user.
                etIdcard.setText(SpTool.getString("idcard") + "****************")
                etNameRealname.setText(CurrencyListUtil.replaceBlank(SpTool.getString("Name")))
                ivIdcard1.setImageResource(R.mipmap.id_card_up)
                ivIdcard2.setImageResource(R.mipmap.id_card_down)
                // With the photo views and text fields disabled, an approved user in flow mode
                // can't change anything, and submit skips validation for them.
                ivIdcard1.isEnabled = false
                ivIdcard2.isEnabled = false
                tvAddressRealname.isEnabled = false
                etIdcard.isEnabled = false
                etNameRealname.isEnabled = false
            }
            //             下一步
            if (flow) {
                // In flow mode the button reads "Next" and the status text is hidden.
                submit.text = "下一步"
                statusTextTv.visibility = View.GONE
            }
            submit.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The approval status is read again at each click rather than cached at
                    // construction, so a change to the preference takes effect on the next tap.
                    if (SpTool.getString("user_checkStatus") == "1" && flow) {
                        // Moves the host on to step 2. The activity must be an
                        // AuthenticationActivity here, or the cast throws ClassCastException.
                        dataComplete = true
                        (activity as AuthenticationActivity).next(2)
                    } else {
                        dataComplete = false
                        tvErrorRealname.visibility = View.VISIBLE
                        // Checks run in order and only the first failure is shown: region, empty
                        // ID number, ID format, name, front photo, back photo. For example, with
                        // an empty name and no photos, only the name message appears.
                        when {
                            TextUtils.isEmpty(itemRegionCode) -> tvErrorRealname.text = "请选择地区"
                            TextUtils.isEmpty(etIdcard.text.toString()) -> tvErrorRealname.text = "请填写证件号码"
                            // CheckIdCard is reached only with a non-empty ID number, because the
                            // branch before catches the empty case.
                            !CheckIdCard.check(etIdcard.text.toString()) -> tvErrorRealname.text = "身份证格式验证错误"
                            TextUtils.isEmpty(etNameRealname.text.toString()) -> tvErrorRealname.text = "请填写真实姓名"
                            TextUtils.isEmpty(idcardPath1) -> tvErrorRealname.text = "请拍摄身份证正面"
                            TextUtils.isEmpty(idcardPath2) -> tvErrorRealname.text = "请拍摄身份证反面"
                            else -> {
                                // INVISIBLE rather than GONE keeps the error line's space, so the
                                // layout doesn't shift when the error clears.
                                tvErrorRealname.visibility = View.INVISIBLE
                                if (flow) {
                                    dataComplete = true
                                    (activity as AuthenticationActivity).next(2)
                                } else {
                                    // Outside flow mode only the front photo is uploaded here,
                                    // tagged 0; what happens after that upload is left to
                                    // UploadFileCallback.
                                    upLoadFile(idcardPath1, 0)
                                }
                            }

                        }
                    }
                }
            })
        }

        /**
         * Stores the front-side path and shows it center-cropped in the first card view; the path
         * is also written to the log.
         */
        fun setId1(path: String) {
            idcardPath1 = path
            Logger.e(path)
            ivIdcard1.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoaderUtil.getInstance().setImageUrl(activity, path, ivIdcard1)

        }

        /**
         * Same as setId1 but for the back-side photo and the second card view, without logging.
         */
        fun setId2(path: String) {
            idcardPath2 = path
            ivIdcard2.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoaderUtil.getInstance().setImageUrl(activity, path, ivIdcard2)
        }

        /**
         * Shows the loading indicator and hands the file to the shared uploadFile function; this
         * method never hides the indicator. The type parameter shadows the field of the same name
         * and only goes to the callback.
         */
        fun upLoadFile(path: String, type: Int) {
            activity.showLoading()
            uploadFile(path, UploadFileCallback(this, type))
        }
    }


    /**
     * Company details form. It can start blank, or be filled from an earlier application through
     * setData, which also sets the flags that choose between a name-checked add and a direct
     * update in request.
     */
    class CreateCompany(val activity: BaseActivity, val flow: Boolean) {
        /**
         * All views are resolved at construction, so the company layout must be the activity's
         * content view by then.
         */
        val rlImg = activity.findViewById<RecyclerView>(R.id.rlImg)
        val logoRl = activity.findViewById<LinearLayout>(R.id.logoRl)
        val ivSmallImg = activity.findViewById<ImageView>(R.id.ivSmallImg)
        val ivCenterImg = activity.findViewById<ImageView>(R.id.ivCenterImg)
        val ivSmallDelete = activity.findViewById<ImageView>(R.id.ivSmallDelete)
        val ivCenterDelete = activity.findViewById<ImageView>(R.id.ivCenterDelete)
        val tvCenterCount = activity.findViewById<TextView>(R.id.tvCenterCount)
        val tvCount = activity.findViewById<TextView>(R.id.tvCount)
        val yyzzErrorTv = activity.findViewById<TextView>(R.id.yyzzErrorTv)

        val qyNameEt = activity.findViewById<EditText>(R.id.qyNameEt)
        val detailAddressEt = activity.findViewById<EditText>(R.id.detailAddressEt)
        val contactEt = activity.findViewById<EditText>(R.id.contactEt)
        val contactPhoneEt = activity.findViewById<EditText>(R.id.contactPhoneEt)
        val shehuiCodeEt = activity.findViewById<EditText>(R.id.shehuiCodeEt)
        val farenNameEt = activity.findViewById<EditText>(R.id.farenNameEt)
        val idcardEt = activity.findViewById<EditText>(R.id.idcardEt)
        val registerMoneyEt = activity.findViewById<EditText>(R.id.registerMoneyEt)
        val qualificationLevelEt = activity.findViewById<EditText>(R.id.qualificationLevelEt)
        val qualificationCodeEt = activity.findViewById<EditText>(R.id.qualificationCodeEt)
        val businessScopeEt = activity.findViewById<EditText>(R.id.businessScopeEt)
        val remarkEt = activity.findViewById<EditText>(R.id.remarkEt)
        var hangyeMingchengTv = activity.findViewById<TextView>(R.id.hangyeMingchengTv)
        var textView2 = activity.findViewById<TextView>(R.id.textView2)
        var textView7 = activity.findViewById<TextView>(R.id.textView7)
        val diquTv = activity.findViewById<TextView>(R.id.diquTv)
        val tvSetupTime = activity.findViewById<TextView>(R.id.tvSetupTime)
        var submit: Button = activity.findViewById(R.id.submit2)

        /**
         * Local path or URL of the business licence image; cleared by the licence delete button
         * and set by setLicense or setData.
         */
        var companyFilePath = ""
        var searchCompanyName = ""
        /**
         * Region code and industry id are what request sends; the industry name is kept only for
         * display.
         */
        var companyRegion = ""
        var companyHangye = ""
        var companyHangyeId = ""
        /**
         * Logo path or URL; shown in ivSmallImg, cleared by the logo delete button.
         */
        var companyLogo = ""
        var companyId = ""
        /**
         * Copied from the server record in setData. isUpdate or isUpdateReset sends request down
         * the direct-update path, and isReset lets setData show the saved logo.
         */
        var isUpdate = false
        var isReset = false
        var isUpdateReset = false
        var dataComplete = false
        /**
         * Which image view was tapped last: 1 for the logo (request code 153), 2 for the licence
         * (request code 152).
         */
        var type = 1
        /**
         * Set only in setData; reading it before setData has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mdata: QyApplyDetailBean.DataBean
        var mIsWanshan = false
        /**
         * Manages the qualification image grid in rlImg; built in init, since its callback updates
         * tvCount.
         */
        var mSelectImgHelper: SelectImgHelper


        init {
            // The registered capital field gets a number-checking watcher from the widget package.
            registerMoneyEt.addTextChangedListener(EditTextJudgeNumberWatcher(registerMoneyEt))
            val callback = object : SelectImgHelper.SizeChangeCallback {
                override fun change(size: Int) {
                    tvCount.text = "$size/9"
                }
            }
            // The 9 passed here matches the "/9" shown in the count text.
            mSelectImgHelper = SelectImgHelper(rlImg, activity, 9, callback, 3)
            ivSmallImg.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    type = 1
                    PictureSelectorTool.openPictureCamera(activity, 153)
                }
            })
            ivCenterImg.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    type = 2
                    PictureSelectorTool.openPictureCamera(activity, 152)
                }
            })
            // Removing the licence brings back the placeholder, empties the path and resets the
            // counter to (0/1).
            ivCenterDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ivCenterDelete.visibility = View.GONE
                    ivCenterImg.setImageResource(R.mipmap.ic_photo_big)
                    companyFilePath = ""
                    tvCenterCount.text = "(0/1)"
                }
            })
            // Removing the logo brings back the small placeholder and empties the stored logo
            // path.
            ivSmallDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ivSmallDelete.visibility = View.GONE
                    ivSmallImg.setImageResource(R.mipmap.ic_photo_small)
                    companyLogo = ""
                }
            })
            // 进入单位所属行业选择
            hangyeMingchengTv.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View?) {
                    // The industry picker (request code 100) opens only when the record is not an
                    // update; setData also strips the field's drawables in that case.
                    if (!isUpdate) {
                        activity.startActivityForResult(ChangeHangYePageActivity::class.java, 100)
                    }

                }
            })
            // 进入单位成立时间选择
            tvSetupTime.setOnClickListener(TimePickerClickListener(this))
            // The time and city picker listeners get this instance so they can write the chosen
            // values back into the form.
            diquTv.setOnClickListener(CityPickerClickListener(this))

            // Labels of the required fields, handed to the activity to be marked as required.
            val textviews = ArrayList<TextView>()
            textviews.add(activity.findViewById<TextView>(R.id.textView1))
            textviews.add(activity.findViewById<TextView>(R.id.textView2))
            textviews.add(activity.findViewById<TextView>(R.id.textView3))
            textviews.add(activity.findViewById<TextView>(R.id.textView4))
            textviews.add(activity.findViewById<TextView>(R.id.textView5))
            textviews.add(activity.findViewById<TextView>(R.id.textView6))
            textviews.add(activity.findViewById<TextView>(R.id.textView7))
            textviews.add(activity.findViewById<TextView>(R.id.textView10))
            activity.addRedMi(textviews)

            // The seven required inputs, in the same order as the seven error views below, so
            // entry i of one list matches entry i of the other; keep both lists in step when a
            // field is added.
            val views = ArrayList<TextView>()
            views.add(qyNameEt)
            views.add(hangyeMingchengTv)
            views.add(diquTv)
            views.add(detailAddressEt)
            views.add(contactEt)
            views.add(contactPhoneEt)
            views.add(shehuiCodeEt)

            val errorViews = ArrayList<TextView>()
            errorViews.add(activity.findViewById<TextView>(R.id.qyNameErrorTv))
            errorViews.add(activity.findViewById<TextView>(R.id.hangyeMingchengErrorTv))
            errorViews.add(activity.findViewById<TextView>(R.id.diquErrorTv))
            errorViews.add(activity.findViewById<TextView>(R.id.detailAddressErrorTv))
            errorViews.add(activity.findViewById<TextView>(R.id.contactErrorTv))
            errorViews.add(activity.findViewById<TextView>(R.id.contactPhoneErrorEt))
            errorViews.add(activity.findViewById<TextView>(R.id.shehuiCodeErrorTv))

            // 监听企业名称变化
            qyNameEt.addTextChangedListener(CreateCompanyNameWatcher(this))

            // Logs the flow flag before the button text is chosen.
            Logger.e("${flow}_________")
            if (flow) {
                submit.text = "下一步"
            }
            // Validation and the final call to request live in SubmitClickListener, which gets
            // this form and both lists.
            submit.setOnClickListener(SubmitClickListener(this, views, errorViews))

        }

        /**
         * 根据选择的企业所属行业显示内容
         */
        fun setHangye(hangye: String, hangyeId: String) {
            // The id is what request sends as the industry; the name is kept for display.
            companyHangye = hangye
            companyHangyeId = hangyeId
            hangyeMingchengTv.text = hangye
        }

        fun setLogo(path: String) {
            // An empty path is ignored, so a cancelled pick leaves the current logo in place.
            if (!TextUtils.isEmpty(path)) {
                companyLogo = path
                ivSmallDelete.visibility = View.VISIBLE
                ImageLoaderUtil.getInstance().round_10(activity, companyLogo, ivSmallImg)
            }
        }

        fun setLicense(path: String) {
            // Like setLogo, an empty path changes nothing; a real one shows the delete button and
            // sets the counter to (1/1).
            if (!TextUtils.isEmpty(path)) {
                companyFilePath = path
                ivCenterDelete.visibility = View.VISIBLE
                ImageLoaderUtil.getInstance().round_10(activity, companyFilePath, ivCenterImg)
                tvCenterCount.text = "(1/1)"
            }

        }

        /**
         * 设置企业资质图片
         */
        fun setImageList(listResult: MutableList<LocalMedia>) {
            // Replaces the grid content with the chosen local images and updates the count text.
            mSelectImgHelper.refreshImg(listResult)
            tvCount.text = "(" + listResult.size + "/9)"
        }

        /**
         * 将已申请的单位信息回显到各view
         */
        fun setData(data: QyApplyDetailBean.DataBean, isWanshan: Boolean) {
            // Copies the saved application into the form. Every text field is overwritten,
            // including with whatever null or empty values the record holds.
            mdata = data
            qyNameEt.setText(data.companyName)
            detailAddressEt.setText(data.companyAddress)
            contactEt.setText(data.companyLinker)
            contactPhoneEt.setText(data.companyLinkerIphone)
            shehuiCodeEt.setText(data.companyLicenseCode)
            farenNameEt.setText(data.companyLegalPerson)
            idcardEt.setText(data.companyLegalPersonCode)
            registerMoneyEt.setText(data.companyRegisteredCapital)
            qualificationLevelEt.setText(data.companyQualificationLevel)
            qualificationCodeEt.setText(data.companyQualificationCode)
            businessScopeEt.setText(data.companyManageScope)
            remarkEt.setText(data.remark)
            hangyeMingchengTv.text = data.companyType
            // Region names are stored with ";" between levels and shown with "-", while
            // companyRegion keeps the code that request sends.
            diquTv.text = data.companyRegionName.replace(";", "-")

            // These fields, not the visible text, are what request sends for region and industry.
            companyRegion = data.companyRegion
            companyHangyeId = data.companyTypeId
            companyHangye = data.companyType
            isReset = data.isReset
            isUpdateReset = data.isUpdateReset
            isUpdate = data.isUpdate
            companyId = data.id
            mIsWanshan = isWanshan
            tvSetupTime.text = data.companyEstablishTimeStr


            // The licence and qualification images are loaded only when the record has them, so an
            // empty record keeps the placeholders.
            if (!TextUtils.isEmpty(data.companyLicenseImage)) {
                ivCenterDelete.visibility = View.VISIBLE
                companyFilePath = data.companyLicenseImage
                ImageLoaderUtil.getInstance().round_10(activity, data.companyLicenseImage, ivCenterImg)
            }
            if (!TextUtils.isEmpty(data.companyQualificationPic)) {
                // The stored qualification pictures are turned into a list by CommonTool.strToList
                // before being shown.
                mSelectImgHelper.refreshImgUrl(CommonTool.strToList(data.companyQualificationPic), true)
            }
            // logo
            if (isReset) {
                // The saved logo is shown and kept only for a reset record; other records start
                // with no logo.
                if (!TextUtils.isEmpty(mdata.companyLogo)) {
                    ivSmallDelete.visibility = View.VISIBLE
                    ImageLoaderUtil.getInstance().round_10(activity, mdata.companyLogo, ivSmallImg)
                    companyLogo = mdata.companyLogo
                }
            }
            if (isUpdate) {
                // For an update the logo row is hidden and the two labels are greyed out.
                logoRl.visibility = View.GONE
                textView2.setTextColor(activity.resources.getColor(R.color.color_888))
                textView7.setTextColor(activity.resources.getColor(R.color.color_888))
                if (!TextUtils.isEmpty(mdata.companyLicenseCode)) {
                    // Once a licence code exists it can't be focused by touch, so it can't be
                    // retyped.
                    shehuiCodeEt.isFocusableInTouchMode = false
                }
                // 判断所属行业是否为空
                if (!TextUtils.isEmpty(mdata.companyType)) {
                    // Removing the compound drawables and touch focus marks the industry as fixed;
                    // its click listener already refuses to open the picker in update mode.
                    hangyeMingchengTv.setCompoundDrawables(null, null, null, null)
                    hangyeMingchengTv.isFocusableInTouchMode = false
                }
            } else {
                logoRl.visibility = View.VISIBLE
                // 如果配置了完善数据选择组件关键信息 就需要根据信息判断能否编辑
                if (mIsWanshan) {
                    // In the fill-in mode each field that already has a saved value loses touch
                    // focus; empty fields stay editable so the user can complete them.
                    if (!TextUtils.isEmpty(mdata.companyRegionName)) {
                        diquTv.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(mdata.companyName)) {
                        qyNameEt.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(mdata.companyType)) {
                        hangyeMingchengTv.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(mdata.companyAddress)) {
                        detailAddressEt.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(mdata.companyLinker)) {
                        contactEt.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(mdata.companyLinkerIphone)) {
                        contactPhoneEt.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(mdata.companyLicenseCode)) {
                        shehuiCodeEt.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(mdata.companyLegalPerson)) {
                        farenNameEt.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(mdata.companyLegalPersonCode)) {
                        idcardEt.isFocusableInTouchMode = false
                    }
                }
            }

        }

        /**
         * 提交单位信息：新增时先检查单位名称，修改时直接提交
         */
        fun request(result: String, companyLogo: String = "", imgList: String = "") {
            // Builds a CompanyAddBean from the current field text plus the stored region and
            // industry codes. result fills the licence-image slot, and the companyLogo parameter
            // shadows the field of the same name.
            val name = qyNameEt.text.toString()
            val companyName = name
            val companyAddress = detailAddressEt.text.toString()
            val companyLinker = contactEt.text.toString()
            val companyLinkerIphone = contactPhoneEt.text.toString()
            val companyLicenseCode = shehuiCodeEt.text.toString()
            val companyLegalPerson = farenNameEt.text.toString()
            val companyLegalPersonCode = idcardEt.text.toString()
            val companyManageScope = businessScopeEt.text.toString()
            val companyQualificationCode = qualificationCodeEt.text.toString()
            val companyQualificationLevel = qualificationLevelEt.text.toString()
            val companyRegisteredCapital = registerMoneyEt.text.toString()
            val establishTime = tvSetupTime.text.toString()
            val remark = remarkEt.text.toString()
            // CompanyAddBean takes these values by position, so the argument order must match its
            // constructor exactly; swapping two strings would compile and send wrong data.
            val bean = CompanyAddBean(companyAddress, companyLinker, companyLinkerIphone,
                    companyName, companyRegion, companyHangyeId, result, companyLicenseCode,
                    companyLegalPersonCode, companyLegalPerson, imgList, companyManageScope,
                    companyQualificationCode, companyQualificationLevel, companyRegisteredCapital,
                    establishTime)
            bean.remark = remark
            // companyId is sent only when setData supplied one, so a new company goes out without
            // it.
            if (!TextUtils.isEmpty(companyId)) {
                bean.companyId = companyId
            }

            // Loading stays visible until a network callback hides it: the inline one below for
            // updates, CreateCompanyRequestCallback for new companies.
            activity.showLoading()

            // A new company first has its name checked, and the logo is attached only on this
            // path; updates and update-resets skip the check and never set the logo.
            if (!isUpdate && !isUpdateReset) {
                bean.companyLogo = companyLogo
                // The name check runs first, and CreateCompanyRequestCallback gets the prepared
                // bean to carry on from there.
                RetrofitClient.client().companyNameCheck(ItemCheckNameBean(companyName)).enqueue(CreateCompanyRequestCallback(this, bean))

            } else {
                // Sends the changes straight to the update endpoint.
                RetrofitClient.client().changeCompanyById(bean).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                    override fun onSuccess(call: Call<BaseInfo>?, response: BaseInfo?) {
                        activity.hideLoading()
                        // A httpCode of "0" counts as success and opens the success screen with
                        // request code 102; any other code shows the server message as a toast.
                        if (response?.httpCode == "0") {
                            activity.startActivityForResult(SubmitSuccessActivity::class.java, 102)
                        } else {
                            ToastUtils.show(response?.msg ?: null)
                        }
                    }

                    // On a transport failure the base class handling runs first, then the loading
                    // indicator is hidden.
                    override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
                        super.onFailure(call, e)
                        activity.hideLoading()
                    }
                })
            }
        }
    }

    /**
     * Project form: a RecyclerView of project rows, one blank row to start, and a submit button in
     * a footer. companyTypeId and companyName, when given, apply to every row through the adapter.
     */
    class CreateProject(
            val activity: BaseActivity,
            val flow: Boolean = false,
            val companyTypeId: String = "",
            val companyName: String = "",
            callback: DataCompleteCallBack? = null) {

        var projectAdapter: ProjectAdapter
        var submit: Button

        init {
            // The list uses the activity's R.id.rv, so building a second CreateProject on the same
            // screen replaces the first one's adapter.
            val recyclerView = activity.findViewById<RecyclerView>(R.id.rv)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            val data = ArrayList<ItemAddBean>()
            // Starts with exactly one empty project, which is row 0 and can't be deleted.
            data.add(ItemAddBean())
            projectAdapter = ProjectAdapter(data, activity,companyTypeId,companyName)
            // The submit button lives in the inflated footer, not in the activity layout, so it is
            // looked up on footView.
            val footView = activity.inflate(R.layout.create_project_footer)
            projectAdapter.addFooterView(footView)
            recyclerView.adapter = projectAdapter
            submit = footView.findViewById(R.id.submit3)
            if (flow) {
                submit.text = "提交审核"
            }
            // Submission is handled by CreateProjectSubmitListener with the optional completion
            // callback; in flow mode the button reads "Submit for review".
            submit.setOnClickListener(
                    CreateProjectSubmitListener(this, callback)
            )


        }

        /**
         * Builds the blank form through the primary constructor, then replaces its single row with
         * the given bean. isCopy makes convert fill the fields from the bean instead of from
         * cached input.
         */
        constructor(activity: BaseActivity, itemAddBean: ItemAddBean) : this(activity) {
            val list = mutableListOf(itemAddBean)
            projectAdapter.isCopy = true
            projectAdapter.isCreatOwner = true
            projectAdapter.setNewData(list)
        }


        /**
         * 设置当前项目的图片
         */
        fun setImageList(listResult: MutableList<LocalMedia>) {
            // Applies the pictures to the row stored in clickPosition, so the tap that opened the
            // picker must have set that position; picCount is kept as a string.
            projectAdapter.getData()[projectAdapter.clickPosition].picList = listResult
            projectAdapter.getData()[projectAdapter.clickPosition].picCount = listResult.size.toString()
            projectAdapter.notifyDataSetChanged()
        }

        /**
         * 设置所属上级
         */
        @JvmOverloads
        fun setShangji(name: String, parentId: String, id: String = com.cydanix.pust.companyTypeId, companyId: String = com.cydanix.pust.companyId) {
            // Writes the superior's name and ids into the row at clickPosition. Unless the caller
            // passes them, the type id and company id come from the app-wide companyTypeId and
            // companyId properties.
            projectAdapter.getData()[projectAdapter.clickPosition].companyId = companyId
            projectAdapter.getData()[projectAdapter.clickPosition].companyTypeId = id
            projectAdapter.getData()[projectAdapter.clickPosition].parentDepId = parentId
            projectAdapter.getData()[projectAdapter.clickPosition].shangji = name
            projectAdapter.notifyDataSetChanged()
        }

        /**
         * 项目类型
         */
        fun setProjectType(name: String, id: String) {
            // Stores the chosen project type on the row at clickPosition and redraws the list.
            projectAdapter.getData()[projectAdapter.clickPosition].itemTypeId = id
            projectAdapter.getData()[projectAdapter.clickPosition].itemTypeName = name
            projectAdapter.notifyDataSetChanged()
        }

        fun setAddressDetails(address: String, latlng: String) {
            // Saves the address and "lng,lat"-style coordinate string to the row, then writes the
            // address into that row's cached address field (index 1 of its mapEdit list), whose
            // watcher copies it into itemAddress again.
            projectAdapter.getData()[projectAdapter.clickPosition].itemAddress = address
            projectAdapter.getData()[projectAdapter.clickPosition].addressLongitudeAndLatitude = latlng
            projectAdapter.mapEdit[projectAdapter.clickPosition]?.get(1)?.text  = address
            projectAdapter.notifyDataSetChanged()
        }


    }

    /**
     * Adapter for project rows using R.layout.project_item. Each bind wires the row's inputs to
     * its ItemAddBean, marks required labels and locks fields based on the item's update and
     * fill-in flags.
     */
    class ProjectAdapter(data: List<ItemAddBean>?,
                         val activity: BaseActivity,
                         private val companyTypeId: String?,
                         private val companyName: String?)
        : BaseQuickAdapter<ItemAddBean, BaseViewHolder>(R.layout.project_item, data) {
        /**
         * Reassigned on every bind, so it only holds the image helper of the row bound last.
         */
        lateinit var mItemSelectImgHelper: SelectImgHelper
        /**
         * Row position recorded by row taps just before a picker opens; the CreateProject setters
         * write their results into this row.
         */
        var clickPosition = 0
        /**
         * When true, convert fills the inputs from the bean; when false, it fills them from the
         * EditTexts cached in mapEdit.
         */
        var isCopy = false
        var searchItemName = ""
        /**
         * Set by the owners-committee radio listeners; true means "yes" was picked last in any
         * row.
         */
        var isCreatOwner = true
        /**
         * Maps a row position to its 13 input fields, in the order built in convert; setEtText and
         * setAddressDetails read from it by index.
         */
        val mapEdit = HashMap<Int, List<TextView>>()
        /**
         * The watchers a row's inputs got at its last bind. They write into that bind's item, so
         * convert takes them off before the row is bound again.
         */
        private val watchers = HashMap<BaseViewHolder, MutableList<Pair<EditText, TextWatcher>>>()

        override fun convert(helper: BaseViewHolder, item: ItemAddBean?) {
            // A recycled holder may still carry watchers bound to a different item, so they are
            // taken off before new ones are added.
            watchers.remove(helper)?.forEach { it.first.removeTextChangedListener(it.second) }
            val rowWatchers = mutableListOf<Pair<EditText, TextWatcher>>()
            watchers[helper] = rowWatchers
            // Adds the watcher and records it, so the next bind of this holder can take it off.
            fun EditText.watch(watcher: TextWatcher) {
                addTextChangedListener(watcher)
                rowWatchers.add(this to watcher)
            }
            val views = ArrayList<TextView>()
            views.add(helper.getView<TextView>(R.id.textView1))
            views.add(helper.getView<TextView>(R.id.textView2))
            views.add(helper.getView<TextView>(R.id.textView3))
            views.add(helper.getView<TextView>(R.id.textView4))
            views.add(helper.getView<TextView>(R.id.textView5))
            views.add(helper.getView<TextView>(R.id.textView6))
            views.add(helper.getView<TextView>(R.id.textView7))
            views.add(helper.getView<TextView>(R.id.textView8))
            views.add(helper.getView<TextView>(R.id.textView9))
            views.add(helper.getView<TextView>(R.id.textView10))
            views.add(helper.getView<TextView>(R.id.textView11))
            views.add(helper.getView<TextView>(R.id.textView12))
            views.add(helper.getView<TextView>(R.id.textView13))
            views.add(helper.getView<TextView>(R.id.textView14))
            views.add(helper.getView<TextView>(R.id.textView15))
            views.add(helper.getView<TextView>(R.id.textView16))
            views.add(helper.getView<TextView>(R.id.textView20))

            // Makes the first character of each label red; every label must have at least one
            // character, or setSpan throws.
            addRedMi(views)
            // BaseQuickAdapter's setGone shows the view when the flag is true, so every row except
            // position 0 gets a delete control.
            helper.setGone(R.id.deleteRl, helper.adapterPosition != 0)
            helper.getView<View>(R.id.deleteIv).setOnClickListener {
                // Removes the row from the adapter's data, then drops the mapEdit entry keyed by
                // the holder's position.
                remove(helper.adapterPosition)
                mapEdit.remove(helper.adapterPosition)
            }
            val editTexts = ArrayList<EditText>()

            val projectNameEt = helper.getView<EditText>(R.id.projectNameEt)
            val yaoqingmaError = helper.getView<TextView>(R.id.yaoqingmaError)
            val tvCount = helper.getView<TextView>(R.id.tvCount)
            val rlImg = helper.getView<RecyclerView>(R.id.rlImg)
            val shangji = helper.getView<TextView>(R.id.projectShangjiTv)
            val tvCompanyCode = helper.getView<TextView>(R.id.tvCompanyCode)
            val type = helper.getView<TextView>(R.id.projectTypeTv)
            val diquTv = helper.getView<TextView>(R.id.projectDiquTv)
            val tvOwnerCommitteeTime = helper.getView<TextView>(R.id.ownerCommitteeTimeTv)
            val tvProjectCompletionTime = helper.getView<TextView>(R.id.tvProjectCompletionTime)

            val address = helper.getView<EditText>(R.id.detailAddressEt)
            val yeWuHuiEt = helper.getView<EditText>(R.id.juweihuiEt)
            val zhanDiEt = helper.getView<EditText>(R.id.zhandiEt)
            val jianZhuEt = helper.getView<EditText>(R.id.jianzhuEt)
            val developmentContactEt = helper.getView<EditText>(R.id.fuzerenEt)
            val developmentPhoneEt = helper.getView<EditText>(R.id.fuzerenPhoneEt)
            val projectIdEt = helper.getView<EditText>(R.id.yaoqingmaEt)
            val preServerLevelEt = helper.getView<EditText>(R.id.serverLevelEt)

            val ownerCommitteeRl = helper.getView<RelativeLayout>(R.id.ownerCommitteeRl)
            val tvOwnerCommitteeTimeRl = helper.getView<RelativeLayout>(R.id.ownerCommitteeTimeRl)
            val subNameEt = helper.getView<EditText>(R.id.ownerCommitteeEt)
            val houseNumEt = helper.getView<EditText>(R.id.houseNumEt)
            val carNumEt = helper.getView<EditText>(R.id.carNumEt)
            val buildingNumEt = helper.getView<EditText>(R.id.buildingNumEt)
            val radioGroup = helper.getView<RadioGroup>(R.id.rgp)
            val yes = helper.getView<RadioButton>(R.id.rgp_yes)
            val no = helper.getView<RadioButton>(R.id.rgp_no)

            // Each bind creates a fresh image helper for this row's grid, with the same 9-image
            // limit as the company form.
            mItemSelectImgHelper = SelectImgHelper(rlImg, activity, 9, ProjectImgCountCallback(tvCount), 3)

            type.text = item?.itemTypeName
            // The company code shown on each row is read from the stored "companyLicenseCode"
            // preference, not from the item.
            tvCompanyCode.text = SpTool.getString("companyLicenseCode")
            // Assigning the array replaces any filters the two area fields had, leaving only
            // MoneyValueFilter.
            zhanDiEt.filters = arrayOf<InputFilter>(MoneyValueFilter())
            jianZhuEt.filters = arrayOf<InputFilter>(MoneyValueFilter())




            // A company name given to the adapter overrides each row's superior and hides its
            // picker drawable.
            if (!TextUtils.isEmpty(companyName)) {
                shangji.text = companyName
                shangji.setCompoundDrawables(null, null, null, null)
            } else {
                shangji.text = item?.shangji
            }

            // Local picks in picList win over the server URLs in pic; if both are empty, the grid
            // and counter are left unchanged.
            if (item?.picList != null) {
                mItemSelectImgHelper.refreshImg(item.picList)
                tvCount.text = item.picList.size.toString() + "/" + "9"
            } else if (!TextUtils.isEmpty(item?.pic)) {
                mItemSelectImgHelper.refreshImgUrl(CommonTool.strToList(item?.pic), true)
                tvCount.text = CommonTool.strToList(item?.pic).size.toString() + "/" + "9"
            }

            // The order here sets the mapEdit indices: 0 name, 1 address, 2 neighbourhood
            // committee, 3 total area, 4 building area, 5 contact, 6 phone, 7 referral code, 8
            // owners committee, 9 rooms, 10 parking, 11 buildings, 12 service level.
            editTexts.add(projectNameEt)
            editTexts.add(address)
            editTexts.add(yeWuHuiEt)
            editTexts.add(zhanDiEt)
            editTexts.add(jianZhuEt)
            editTexts.add(developmentContactEt)
            editTexts.add(developmentPhoneEt)
            editTexts.add(projectIdEt)
            editTexts.add(subNameEt)
            editTexts.add(houseNumEt)
            editTexts.add(carNumEt)
            editTexts.add(buildingNumEt)
            editTexts.add(preServerLevelEt)
            // Keyed by the holder's current adapter position, so a later bind at the same position
            // overwrites the list.
            mapEdit[helper.adapterPosition] = editTexts

            // The group's listener is still the last bind's, which writes into that bind's item.
            radioGroup.setOnCheckedChangeListener(null)
            // Any state other than "1", null included, checks "no" and hides both owners-committee
            // rows.
            if (item?.ownersCommitteeState == "1") {
                yes.isChecked = true
                ownerCommitteeRl.visibility = View.VISIBLE
                tvOwnerCommitteeTimeRl.visibility = View.VISIBLE
            } else {
                no.isChecked = true
                ownerCommitteeRl.visibility = View.GONE
                tvOwnerCommitteeTimeRl.visibility = View.GONE
            }

            // For copied rows the bean fills every field. Otherwise each field takes the text
            // cached in mapEdit at the matching index, and setEtText leaves a field alone when
            // that text is empty.
            if (isCopy) {
                projectNameEt.setText(item?.itemName)
                address.setText(item?.itemAddress)
                zhanDiEt.setText(item?.itemAreaTotal)
                jianZhuEt.setText(item?.itemAreaBuilding)
                developmentContactEt.setText(item?.itemLeaderName)
                developmentPhoneEt.setText(item?.itemLeaderPhone)
                projectIdEt.setText(item?.referralCode)
                yeWuHuiEt.setText(item?.itemNeighborhoodCommittee)
                subNameEt.setText(item?.ownersCommitteeName)
                houseNumEt.setText(item?.roomSumNum)
                carNumEt.setText(item?.parkingSpaceSumNum)
                buildingNumEt.setText(item?.itemBuildingBum)
                tvOwnerCommitteeTime.text = item?.ownersCommitteeTime
                tvProjectCompletionTime.text = item?.itemDateEnd
                preServerLevelEt.setText(item?.propertyServiceLevel)
            } else {
                setEtText(projectNameEt, helper, 0)
                setEtText(address, helper, 1)
                setEtText(yeWuHuiEt, helper, 2)
                setEtText(zhanDiEt, helper, 3)
                setEtText(jianZhuEt, helper, 4)
                setEtText(developmentContactEt, helper, 5)
                setEtText(developmentPhoneEt, helper, 6)
                setEtText(projectIdEt, helper, 7)
                setEtText(subNameEt, helper, 8)
                setEtText(houseNumEt, helper, 9)
                setEtText(carNumEt, helper, 10)
                setEtText(buildingNumEt, helper, 11)
                setEtText(preServerLevelEt, helper, 12)
            }
            // 业主成立时间
            tvOwnerCommitteeTime.setOnClickListener(OwnerTimeClickListener(this, tvOwnerCommitteeTime, item))
            // 项目竣工时间
            tvProjectCompletionTime.setOnClickListener(CompletionTimeClickListener(this, tvProjectCompletionTime, item))
            // setText uses its own numbering (1 name to 13 service level), which is one higher
            // than the mapEdit indices for most fields; for example, the service level is index 12
            // in mapEdit but code 13 here.
            preServerLevelEt.watch(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    setText(item, s, 13)
                }
            })
            subNameEt.watch(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    setText(item, s, 9)
                }
            })
            houseNumEt.watch(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    setText(item, s, 10)
                }
            })
            carNumEt.watch(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    setText(item, s, 11)
                }
            })
            buildingNumEt.watch(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    setText(item, s, 12)
                }
            })
            // 项目名称
            projectNameEt.watch(ProjectNameTextWatcher(this, item, projectNameEt, address, zhanDiEt, jianZhuEt, developmentContactEt, developmentPhoneEt, yeWuHuiEt, projectIdEt, yes, ownerCommitteeRl, tvOwnerCommitteeTimeRl, no, subNameEt, houseNumEt, carNumEt, buildingNumEt, preServerLevelEt, tvOwnerCommitteeTime, tvProjectCompletionTime, tvCount))


            // The address is mapEdit index 1 but setText code 2, so it fills itemAddress.
            address.watch(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    setText(item, s, 2)
                }
            })
            yeWuHuiEt.watch(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    setText(item, s, 8)
                }
            })
            zhanDiEt.watch(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    setText(item, s, 3)
                }
            })
            jianZhuEt.watch(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    setText(item, s, 4)
                }
            })
            developmentContactEt.watch(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    setText(item, s, 5)
                }
            })
            developmentPhoneEt.watch(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    setText(item, s, 6)
                }
            })
            projectIdEt.watch(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    setText(item, s, 7)
                }
            })

            // The region text comes from the item on every bind.
            diquTv.setText(item?.diqu)

            // item must not be null here, or the !! throws. Update and update-reset rows get
            // editable handlers, with the type and referral code locked once they have values.
            if (item!!.isUpdate || item.isUpdateReset) {
                yaoqingmaError.visibility = View.GONE
                // Records the choice on the item and shows or hides the committee name and time
                // rows to match.
                radioGroup.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { _, checkedId ->
                    when(checkedId){
                        R.id.rgp_yes -> {
                            isCreatOwner =true
                            item.ownersCommitteeState = "1"
                            ownerCommitteeRl.visibility = View.VISIBLE
                            tvOwnerCommitteeTimeRl.visibility = View.VISIBLE
                        }
                        R.id.rgp_no -> {
                            isCreatOwner =false
                            item.ownersCommitteeState = "0"
                            ownerCommitteeRl.visibility = View.GONE
                            tvOwnerCommitteeTimeRl.visibility = View.GONE
                        }
                    }
                })
                diquTv.setOnClickListener(ProjectUpdateDiquClickListener(this,diquTv,item))
                shangji.setOnClickListener {
                    // The position is saved before the superior picker opens (request code 123),
                    // so setShangji writes into this row.
                    clickPosition = helper.adapterPosition
                    activity.startActivityForResult(SelectUpDepActivity::class.java, 123)
                }
                helper.getView<View>(R.id.locationTv).setOnClickListener {
                    clickPosition = helper.adapterPosition
                    CommonTool.startMap(activity)
                }
                // The project-type picker (request code 101) takes the adapter's company type id
                // first, then the item's; with neither it only shows a toast asking for the
                // superior. The log line throws if the adapter's id is null.
                type.setOnClickListener {
                    clickPosition = helper.adapterPosition
                    Logger.e(companyTypeId!! + "_____" + item.companyTypeId)
                    if (!TextUtils.isEmpty(companyTypeId)) {
                        activity.startActivityForResult(ChangeXMTypeActivity::class.java, 101, "companyTypeId", companyTypeId)
                    } else {
                        if (!TextUtils.isEmpty(item.companyTypeId)) {
                            activity.startActivityForResult(ChangeXMTypeActivity::class.java, 101, "companyTypeId", item.companyTypeId)
                        } else {
                            activity.toast("请选择所属上级")
                        }
                    }
                }

                if (!TextUtils.isEmpty(item.itemTypeName)) {
                    type.isFocusableInTouchMode = false
                }
                if (!TextUtils.isEmpty(item.referralCode)) {
                    projectIdEt.isFocusableInTouchMode = false
                }
            } else {
                // Fill-in mode: each field with a saved value loses touch focus, and the radio
                // group gets OwnerCommitteeCheckListener instead of the inline listener.
                if (item.isWanshan == true) {
                    if (!TextUtils.isEmpty(item.diqu)) {
                        diquTv.text = item.diqu
                        diquTv.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(item.itemName)) {
                        projectNameEt.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(item.shangji)) {
                        shangji.setText(item.shangji)
                        shangji.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(item.itemTypeName)) {
                        type.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(item.itemAddress)) {
                        address.isFocusableInTouchMode = false
                        helper.getView<View>(R.id.locationTv).isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(item.itemNeighborhoodCommittee)) {
                        yeWuHuiEt.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(item.itemAreaTotal)) {
                        zhanDiEt.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(item.itemAreaBuilding)) {
                        jianZhuEt.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(item.itemLeaderName)) {
                        developmentContactEt.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(item.itemLeaderPhone)) {
                        developmentPhoneEt.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(item.referralCode)) {
                        projectIdEt.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(item.ownersCommitteeName)) {
                        subNameEt.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(item.roomSumNum)) {
                        houseNumEt.isFocusableInTouchMode = false
                    }
                    if (!TextUtils.isEmpty(item.parkingSpaceSumNum)) {
                        carNumEt.isFocusableInTouchMode = false
                    }
                    radioGroup.setOnCheckedChangeListener(OwnerCommitteeCheckListener(item, yes, no))
                } else {
                    // New rows can edit everything, with the same picker handlers as the update
                    // branch.
                    radioGroup.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { _, i ->
                        when (i) {
                            R.id.rgp_yes -> {
                                this.isCreatOwner = true
                                item.ownersCommitteeState = "1"
                                ownerCommitteeRl.visibility = View.VISIBLE
                                tvOwnerCommitteeTimeRl.visibility = View.VISIBLE
                            }
                            R.id.rgp_no -> {
                                isCreatOwner = false
                                item.ownersCommitteeState = "0"
                                ownerCommitteeRl.visibility = View.GONE
                                tvOwnerCommitteeTimeRl.visibility = View.GONE
                            }
                        }
                    })
                    diquTv.setOnClickListener(ProjectDiquClickListener(this,diquTv,item))
                    shangji.setOnClickListener {
                        clickPosition = helper.adapterPosition
                        activity.startActivityForResult(SelectUpDepActivity::class.java, 123)
                    }
                    helper.getView<View>(R.id.locationTv).setOnClickListener {
                        clickPosition = helper.adapterPosition
                        CommonTool.startMap(activity)
                    }

                    type.setOnClickListener {
                        clickPosition = helper.adapterPosition
                        Logger.e("${companyTypeId!!}_____${item.companyTypeId}")
                        when {
                            !TextUtils.isEmpty(companyTypeId) -> activity.startActivityForResult(ChangeXMTypeActivity::class.java, 101, "companyTypeId", companyTypeId)
                            !TextUtils.isEmpty(item.companyTypeId) -> activity.startActivityForResult(ChangeXMTypeActivity::class.java, 101, "companyTypeId", item.companyTypeId)
                            else -> activity.toast("请选择所属上级")
                        }
                    }
                }
            }

            // Clickability is set last, after all branches, from the item's fill-in and update
            // flags.
            setTextEnableClick(projectNameEt, item.isWanshan, item.isUpdate)
            setTextEnableClick(shangji, item.isWanshan, item.isUpdate)
            setTextEnableClick(preServerLevelEt, item.isWanshan, item.isUpdate)
            setTextEnableClick(type, item.isWanshan, item.isUpdate)
            setTextEnableClick(diquTv, item.isWanshan, item.isUpdate)
            setTextEnableClick(address, item.isWanshan, item.isUpdate)
            setTextEnableClick(yeWuHuiEt, item.isWanshan, item.isUpdate)
            setTextEnableClick(zhanDiEt, item.isWanshan, item.isUpdate)
            setTextEnableClick(jianZhuEt, item.isWanshan, item.isUpdate)
            setTextEnableClick(developmentContactEt, item.isWanshan, item.isUpdate)
            setTextEnableClick(developmentPhoneEt, item.isWanshan, item.isUpdate)
            setTextEnableClick(projectIdEt, item.isWanshan, item.isUpdate)
            setTextEnableClick(subNameEt, item.isWanshan, item.isUpdate)
            setTextEnableClick(houseNumEt, item.isWanshan, item.isUpdate)
            setTextEnableClick(carNumEt, item.isWanshan, item.isUpdate)

        }

        /**
         * 设置view是否可点击
         */
        private fun setTextEnableClick(text: TextView?, wanshan: Boolean?, isUpdate: Boolean) {
            // In update mode only the referral code and project type stop being clickable.
            // Otherwise a view is made unclickable only when wanshan is true and it has no text;
            // for example, an empty field with wanshan true becomes unclickable and "abc" stays
            // clickable.
            if (isUpdate) {
                when (text?.id) {
                    R.id.yaoqingmaEt -> text?.isClickable = false
                    R.id.projectTypeTv -> text?.isClickable = false
                    else -> text?.isClickable = true
                }
            } else {
                Logger.e("${wanshan}_____xxx__")
                if (text != null) {
                    text.isClickable = when {
                        // wanshan must not be null outside update mode, or the !! throws.
                        wanshan!! && TextUtils.isEmpty(text.text) -> false
                        else -> true
                    }
                }
            }
        }

        /**
         * 如果之前编辑了添加页数据，页面重返
         */
        private fun setEtText(nameEt: EditText, helper: BaseViewHolder, action: Int) {
            // Copies the text of the EditText cached at index action for this row's position into
            // nameEt; a missing entry or empty text leaves nameEt as it is.
            val currentHistoryMapEtText = mapEdit[helper.adapterPosition]?.get(action)?.text
            if (!TextUtils.isEmpty(currentHistoryMapEtText)) {
                nameEt.setText(currentHistoryMapEtText)
            }
        }

        /**
         * 输入信息保持，返回页面时自动回显
         */
        fun setText(item: ItemAddBean?, s: Editable?, position: Int) {
            // Routes the text to one ItemAddBean field by code 1 to 13; other codes change
            // nothing. A null s is stored as the string "null", since toString on null gives that.
            val s1 = s.toString()
            when (position) {
                1 -> item?.itemName = s1
                2 -> item?.itemAddress = s1
                3 -> item?.itemAreaTotal = s1
                4 -> item?.itemAreaBuilding = s1
                5 -> item?.itemLeaderName = s1
                6 -> item?.itemLeaderPhone = s1
                7 -> item?.referralCode = s1
                8 -> item?.itemNeighborhoodCommittee = s1
                9 -> item?.ownersCommitteeName = s1
                10 -> item?.roomSumNum = s1
                11 -> item?.parkingSpaceSumNum = s1
                12 -> item?.itemBuildingBum = s1
                13 -> item?.propertyServiceLevel = s1
            }
        }

        /**
         * Wraps each label in a SpannableString with a red span over character 0 only.
         */
        private fun addRedMi(view: List<TextView>) {
            for (textView in view) {
                val builder = SpannableString(textView.text)
                builder.setSpan(ForegroundColorSpan(Color.parseColor("#ff0000")), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                textView.text = builder
            }
        }


    }

    /**
     * Callback passed to CreateProjectSubmitListener; its single call method takes no data.
     */
    interface DataCompleteCallBack {
        fun call()
    }

    /**
     * Turns a saved project record into an ItemAddBean and opens it through the copy constructor,
     * replacing project. Region separators ";" become "-", and the two time fields take their Str
     * versions.
     */
    fun setProjectData(data: XmApplyListBean.DataBean, isWanshan: Boolean) {
        val datas = ItemAddBean()
        datas.itemName = data.itemName
        datas.itemId = data.id
        datas.shangji = data.belongsCompany
        datas.itemTypeId = data.itemTypeId
        datas.parentDepId = data.belongsCompanyId
        datas.itemTypeName = data.itemTypeName
        datas.diqu = data.itemRegionName.replace(";", "-")
        datas.itemAddress = data.itemAddress
        datas.itemRegionCode = data.itemRegionCode
        datas.itemLeaderName = data.itemLeaderName
        datas.itemLeaderPhone = data.itemLeaderPhone
        datas.referralCode = data.referralCode
        datas.itemAreaTotal = data.itemAreaTotal
        datas.itemAreaBuilding = data.itemAreaBuilding
        datas.itemNeighborhoodCommittee = data.itemNeighborhoodCommittee
        datas.isWanshan = isWanshan
        datas.isUpdate = data.isUpdate
        datas.isReset = data.isReset
        datas.isUpdateReset = data.isUpdateReset
        datas.addressLongitudeAndLatitude = data.addressLongitudeAndLatitude
        datas.roomSumNum = data.roomSumNum
        datas.ownersCommitteeState = data.ownersCommitteeState
        datas.ownersCommitteeName = data.ownersCommitteeName
        datas.parkingSpaceSumNum = data.parkingSpaceSumNum
        datas.itemBuildingBum = data.itemBuildingBum
        datas.itemDateEnd = data.itemDateEndStr
        datas.companyTypeId = data.companyTypeId
        datas.propertyServiceLevel = data.propertyServiceLevel
        datas.ownersCommitteeTime = data.ownersCommitteeTimeStr
        datas.pic = data.pic

        // Rebuilds the project form on the activity's R.id.rv with this single row and isCopy set.
        project = CreateProject(activity, datas)
    }

    /**
     * Builds one form: 1 PersonAuth, 2 CreateCompany, 3 CreateProject; any other action does
     * nothing. Only action 3 uses the industry id, company name and callback.
     */
    fun setAction(
            action: Int,
            flow: Boolean = false,
            companyHangyeId: String = "",
            companyName: String = "", callback: DataCompleteCallBack? = null
    ) {
        Logger.e(companyHangyeId)
        when (action) {

            1 -> personAuth = PersonAuth(activity, flow)
            2 -> company = CreateCompany(activity, flow)
            3 -> project = CreateProject(activity, flow, companyHangyeId, companyName, callback)

        }
    }

    /**
     * These overloads fill in the defaults explicitly, so callers that can't use Kotlin default
     * arguments can still reach every combination.
     */
    fun setAction(action: Int) {
        setAction(action, false, "", "", null)
    }

    fun setAction(action: Int, flow: Boolean) {
        setAction(action, flow, "", "", null)
    }

    fun setAction(action: Int, flow: Boolean, companyHangyeId: String) {
        setAction(action, flow, companyHangyeId, "", null)

    }

    fun setAction(action: Int, flow: Boolean, companyHangyeId: String, companyName: String) {
        setAction(action, flow, companyHangyeId, companyName, null)
    }

    /**
     * True once a company form has been built, so callers can check before touching company
     * without hitting UninitializedPropertyAccessException.
     */
    fun checkInit() = this::company.isInitialized

}
