/*
 * Shows one employee's profile form in one of three modes chosen by the "isEdit" intent extra. In
 * "add" mode the form starts with one empty education row and one empty family row; "edit" loads
 * the saved record, and "detail" loads it read-only. initView builds the adapters and requests the
 * dictionary lists through getAllType, then calls add() to attach input handlers or detail() to
 * lock the text fields. While editing, text watchers copy each field into the shared dataBean, and
 * ID card photos return through onActivityResult into startCardImg and endCardImg.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.mode.Util.ImageLoaderUtil
import com.cydanix.pust.mode.Util.PictureSelectorTool
import com.cydanix.pust.mode.adapter.EducationAdapter
import com.cydanix.pust.mode.adapter.FamilyAdapter
import com.cydanix.pust.mode.adapter.FileAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.CompleteUserInfoBean
import com.cydanix.pust.mode.bean.FcTypeBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.OpenFileUtil
import com.cydanix.pust.mode.tool.checkFileType
import com.luck.picture.lib.PictureSelector
import java.io.File
import kotlinx.android.synthetic.main.activity_complete_info.*
import retrofit2.Call

class CompleteInfoActivity : BaseActivity() {
    /**
     * 是否是编辑，详情
     */
    var isEdit = ""

    /**
     * Created in initView; its read-only flag is true only in "detail" mode, and its type list
     * arrives later from the "STUTYPE" request in getAllType.
     */
    lateinit var educationAdapter: EducationAdapter

    /**
     * Created in initView with the same read-only flag as educationAdapter; its relation list
     * arrives from the "FAMILY" request in getAllType.
     */
    lateinit var familyAdapter: FamilyAdapter
    /**
     * Only add() assigns this, so in "detail" mode it stays uninitialized, and reading it there
     * throws UninitializedPropertyAccessException.
     */
    lateinit var fileConAdapter: FileAdapter

    /**
     * Each of these lists starts empty and is replaced by a response from getAllType when that
     * request returns code "0"; until then pickers using them see nothing.
     */
    var familyList: MutableList<FcTypeBean.DataEntity> = ArrayList()

    var nationList: MutableList<FcTypeBean.DataEntity> = ArrayList()

    var sexList: MutableList<FcTypeBean.DataEntity> = ArrayList()

    var contractList: MutableList<FcTypeBean.DataEntity> = ArrayList()

    var politicsList: MutableList<FcTypeBean.DataEntity> = ArrayList()

    var stutypeList: MutableList<FcTypeBean.DataEntity> = ArrayList()
    var marriageList: MutableList<FcTypeBean.DataEntity> = ArrayList()
    var censusList: MutableList<FcTypeBean.DataEntity> = ArrayList()


    /**
     * Single record that the text watchers in add() fill in as the user types; initView seeds it
     * with userId and companyId.
     */
    var dataBean = CompleteUserInfoBean()

    /**
     * Taken from the "userId" extra and sent as the "userId" parameter in getDetail.
     */
    var userID = ""

    /**
     * Local compressed path of the photo taken for ivIdcard1 (request 151); stays empty until a
     * photo with a non-empty path comes back.
     */
    var startCardImg = ""

    /**
     * Same as startCardImg, but for ivIdcard2 and request 152.
     */
    var endCardImg = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only inflates the layout; initView, which reads the views through the synthetic
        // properties, is not called here.
        setContentView(R.layout.activity_complete_info)
    }

    /**
     * Order matters here: the adapters must exist before getAllType, because its callbacks write
     * into familyAdapter and educationAdapter, and before add(), which registers listeners on
     * them.
     */
    override fun initView() {
        super.initView()
        setTitle("员工信息详情")
        // Both extras must be present, because getStringExtra returns null for a missing key and
        // Kotlin rejects null when assigning it to these non-null String fields.
        isEdit = intent.getStringExtra("isEdit")
        userID = intent.getStringExtra("userId")
        dataBean.userId = userID
        dataBean.companyId = companyId

        educationRecycler.layoutManager = LinearLayoutManager(this)
        familyRecycler.layoutManager = LinearLayoutManager(this)
        fileConRecyclerView.layoutManager = LinearLayoutManager(this)

        // Passing true in "detail" mode makes both adapters render read-only rows; both start with
        // no data.
        educationAdapter = EducationAdapter(null, this, isEdit == "detail")
        familyAdapter = FamilyAdapter(null, isEdit == "detail")

        educationRecycler.adapter = educationAdapter
        familyRecycler.adapter = familyAdapter

        getAllType()
        // Any value other than the three handled here attaches no listeners and loads nothing,
        // leaving an empty, partly wired form.
        when (isEdit) {
            "add" -> {
                // An add starts with one blank row in each list, so the user can fill it in
                // without first tapping the add buttons.
                educationAdapter.addData(CompleteUserInfoBean.EducationListBean())
                familyAdapter.addData(CompleteUserInfoBean.FamilyListBean())
                titleRightListener("完成", CompleteInfoSubmitClickListener(this))
                add()
            }
            "edit" -> {
                // The detail request is queued before add() attaches the watchers, but its
                // response arrives later on the main thread, after initView has finished.
                getDetail()
                titleRightListener("完成", CompleteInfoSaveClickListener(this))
                add()
            }
            "detail" -> {
                getDetail()
                // Hides every add button, because the handlers that would add rows are only
                // registered in add(), which "detail" mode skips.
                educationAdd.visibility = View.GONE
                familyAdd.visibility = View.GONE
                addConFileIv.visibility = View.GONE
                detail()
            }
        }
        // The flag is true while the section is hidden. It starts false, so the first tap takes
        // the else branch: the label becomes "展开" with a down arrow, llUserInfo is hidden and the
        // flag becomes true. A second tap shows the panel again with "收起" and an up arrow.
        tvUserInfo.setOnClickListener {
            if (isUserInfoOpen) {
                tvUserInfo.text = "收起"
                val spUp = resources.getDrawable(R.mipmap.ic_new_up)
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to the drawable's minimum size first.
                spUp.setBounds(0, 0, spUp.minimumWidth, spUp.minimumHeight)
                tvUserInfo.setCompoundDrawables(null, null, spUp, null)
                isUserInfoOpen = false
                llUserInfo.visibility = View.VISIBLE
            } else {
                tvUserInfo.text = "展开"
                val spUp = resources.getDrawable(R.mipmap.ic_new_down)
                spUp.setBounds(0, 0, spUp.minimumWidth, spUp.minimumHeight)
                tvUserInfo.setCompoundDrawables(null, null, spUp, null)
                isUserInfoOpen = true
                llUserInfo.visibility = View.GONE
            }
        }

        // Works like the user-info toggle, using isEducationInfoOpen and llEducationInfo.
        tvEducationInfo.setOnClickListener {
            if (isEducationInfoOpen) {
                tvEducationInfo.text = "收起"
                val spUp = resources.getDrawable(R.mipmap.ic_new_up)
                spUp.setBounds(0, 0, spUp.minimumWidth, spUp.minimumHeight)
                tvEducationInfo.setCompoundDrawables(null, null, spUp, null)
                isEducationInfoOpen = false
                llEducationInfo.visibility = View.VISIBLE
            } else {
                tvEducationInfo.text = "展开"
                val spUp = resources.getDrawable(R.mipmap.ic_new_down)
                spUp.setBounds(0, 0, spUp.minimumWidth, spUp.minimumHeight)
                tvEducationInfo.setCompoundDrawables(null, null, spUp, null)
                isEducationInfoOpen = true
                llEducationInfo.visibility = View.GONE
            }
        }


        // Works like the user-info toggle, using isBankInfoOpen and llBankCardInfo.
        tvBankCardInfo.setOnClickListener {
            if (isBankInfoOpen) {
                tvBankCardInfo.text = "收起"
                val spUp = resources.getDrawable(R.mipmap.ic_new_up)
                spUp.setBounds(0, 0, spUp.minimumWidth, spUp.minimumHeight)
                tvBankCardInfo.setCompoundDrawables(null, null, spUp, null)
                isBankInfoOpen = false
                llBankCardInfo.visibility = View.VISIBLE
            } else {
                tvBankCardInfo.text = "展开"
                val spUp = resources.getDrawable(R.mipmap.ic_new_down)
                spUp.setBounds(0, 0, spUp.minimumWidth, spUp.minimumHeight)
                tvBankCardInfo.setCompoundDrawables(null, null, spUp, null)
                isBankInfoOpen = true
                llBankCardInfo.visibility = View.GONE
            }
        }

        // Works like the user-info toggle, using isContractInfoOpen and llContractInfo.
        tvContractInfo.setOnClickListener {
            if (isContractInfoOpen) {
                tvContractInfo.text = "收起"
                val spUp = resources.getDrawable(R.mipmap.ic_new_up)
                spUp.setBounds(0, 0, spUp.minimumWidth, spUp.minimumHeight)
                tvContractInfo.setCompoundDrawables(null, null, spUp, null)
                isContractInfoOpen = false
                llContractInfo.visibility = View.VISIBLE
            } else {
                tvContractInfo.text = "展开"
                val spUp = resources.getDrawable(R.mipmap.ic_new_down)
                spUp.setBounds(0, 0, spUp.minimumWidth, spUp.minimumHeight)
                tvContractInfo.setCompoundDrawables(null, null, spUp, null)
                isContractInfoOpen = true
                llContractInfo.visibility = View.GONE
            }
        }

        // Works like the user-info toggle, using isEmergencyInfoOpen and llEmergencyInfo.
        tvEmergencyInfo.setOnClickListener {
            if (isEmergencyInfoOpen) {
                tvEmergencyInfo.text = "收起"
                val spUp = resources.getDrawable(R.mipmap.ic_new_up)
                spUp.setBounds(0, 0, spUp.minimumWidth, spUp.minimumHeight)
                tvEmergencyInfo.setCompoundDrawables(null, null, spUp, null)
                isEmergencyInfoOpen = false
                llEmergencyInfo.visibility = View.VISIBLE
            } else {
                tvEmergencyInfo.text = "展开"
                val spUp = resources.getDrawable(R.mipmap.ic_new_down)
                spUp.setBounds(0, 0, spUp.minimumWidth, spUp.minimumHeight)
                tvEmergencyInfo.setCompoundDrawables(null, null, spUp, null)
                isEmergencyInfoOpen = true
                llEmergencyInfo.visibility = View.GONE
            }
        }

        // Works like the user-info toggle, using isFamilyInfoOpen and llFamilyInfo.
        tvFamilyInfo.setOnClickListener {
            if (isFamilyInfoOpen) {
                tvFamilyInfo.text = "收起"
                val spUp = resources.getDrawable(R.mipmap.ic_new_up)
                spUp.setBounds(0, 0, spUp.minimumWidth, spUp.minimumHeight)
                tvFamilyInfo.setCompoundDrawables(null, null, spUp, null)
                isFamilyInfoOpen = false
                llFamilyInfo.visibility = View.VISIBLE
            } else {
                tvFamilyInfo.text = "展开"
                val spUp = resources.getDrawable(R.mipmap.ic_new_down)
                spUp.setBounds(0, 0, spUp.minimumWidth, spUp.minimumHeight)
                tvFamilyInfo.setCompoundDrawables(null, null, spUp, null)
                isFamilyInfoOpen = true
                llFamilyInfo.visibility = View.GONE
            }
        }


    }

    /**
     * Read-only mode: each plain text field is both disabled and made non-focusable, so it can
     * neither take input nor hold the cursor. Because add() never runs in this mode, none of these
     * fields gets a watcher, and the pickers and photo buttons get no listeners.
     */
    fun detail() {
        etCardName.isEnabled = false
        etCardName.isFocusable = false
        etCardNameId.isEnabled = false
        etCardNameId.isFocusable = false
        etCardNameAddress.isEnabled = false
        etCardNameAddress.isFocusable = false
        etNowAddress.isEnabled = false
        etNowAddress.isFocusable = false
        etJobNumber.isEnabled = false
        etJobNumber.isFocusable = false
        etEmail.isEnabled = false
        etEmail.isFocusable = false
        etResPhone.isEnabled = false
        etResPhone.isFocusable = false

        etBankNum.isEnabled = false
        etBankNum.isFocusable = false
        etOpeningBank.isEnabled = false
        etOpeningBank.isFocusable = false

        etContractCompany.isEnabled = false
        etContractCompany.isFocusable = false

        etEmergencyName.isEnabled = false
        etEmergencyName.isFocusable = false
        etEmergencyRelation.isEnabled = false
        etEmergencyRelation.isFocusable = false
        etEmergencyPhone.isEnabled = false
        etEmergencyPhone.isFocusable = false

    }

    /**
     * Editable mode, used for "add" and "edit". This attaches one watcher per text field, each of
     * which writes its whole current text into a single dataBean field after every change. It also
     * registers the row add and delete handlers, the pickers, the two ID card camera buttons and
     * the attachment list.
     */
    fun add() {

        etCardName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                dataBean.idName = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        etCardNameId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The ID number is capped at 18 characters. When a 19th character is typed, the
                // text is reset to the last stored value and the cursor is moved to its end. That
                // setText fires this watcher again with the 18-character text, which stores the
                // same value.
                if (s.length <= 18) {
                    dataBean.idCard = s.toString()
                } else {
                    etCardNameId.setText(dataBean.idCard)
                    etCardNameId.setSelection(dataBean.idCard.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        etCardNameAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                dataBean.idAddress = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        etNowAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                dataBean.currentAddress = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        etJobNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                dataBean.jobNumber = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                dataBean.email = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        etResPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                dataBean.backupPhone = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })


        etBankNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                dataBean.bankCard = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        etOpeningBank.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                dataBean.bankName = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        etContractCompany.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                dataBean.contractCompany = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        etEmergencyName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                dataBean.emergencyContactName = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        etEmergencyRelation.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                dataBean.emergencyContactRelation = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        etEmergencyPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                dataBean.emergencyContactPhone = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        educationAdd.setOnClickListener {
            educationAdapter.addData(CompleteUserInfoBean.EducationListBean())
        }

        familyAdd.setOnClickListener {
            familyAdapter.addData(CompleteUserInfoBean.FamilyListBean())
        }
        // Tapping a row's imgDelete removes that row by its adapter position; other child views in
        // the row are ignored here.
        educationAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when (view.id) {
                    R.id.imgDelete -> {
                        educationAdapter.remove(position)
                    }
                }
            }

        })

        familyAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when (view.id) {
                    R.id.imgDelete -> {
                        familyAdapter.remove(position)
                    }
                }
            }

        })

        // These pickers receive the activity itself, so they can reach its fields and views.
        tvSelectBirth.setOnClickListener(BirthdayPickListener(this))

        tvCardTime.setOnClickListener(CardValidityPickListener(this))

        tvContratcStartTime.setOnClickListener(ContractStartPickListener(this))

        tvContractEndTime.setOnClickListener(ContractEndPickListener(this))

        ivIdcard1.setOnClickListener {
            // The request codes 151 and 152 are how onActivityResult tells the front photo from
            // the back photo; they must match the cases there.
            PictureSelectorTool.openPictureCamera(this@CompleteInfoActivity, 151)
        }
        ivIdcard2.setOnClickListener {
            PictureSelectorTool.openPictureCamera(this@CompleteInfoActivity, 152)
        }
        tvSex.setOnClickListener(SexPickListener(this))
        tvNation.setOnClickListener(NationPickListener(this))
        tvPoliticsStatus.setOnClickListener(PoliticsPickListener(this))
        tvContratcType.setOnClickListener(ContractTypePickListener(this))
        tvMarriageStatus.setOnClickListener(MarriagePickListener(this))
        tvCensusType.setOnClickListener(CensusPickListener(this))
        // Attachment list in editable mode; it holds file paths as Strings, as the cast below
        // requires.
        fileConAdapter = FileAdapter(null, true)
        fileConRecyclerView.adapter = fileConAdapter

        fileConAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // The cast runs on every child click before the view id is checked, so every item
                // in the adapter must be a String.
                val contract = fileConAdapter.data[position] as String
                when (view.id) {
                    R.id.deleteFileIv -> {
                        // Keeps the "n/3" counter and the add button in step with the list. With
                        // three files, deleting one leaves 2, makes addConFileIv visible again and
                        // shows "2/3".
                        fileConAdapter.remove(position)
                        if (fileConAdapter.data.size < 3) {
                            addConFileIv.visibility = View.VISIBLE
                        }
                        fileConSizeTv.text = "${fileConAdapter.data.size}/3"
                    }
                    R.id.preViewTv -> {
                        // A file whose name gets type code 1 from checkFileType is shown with
                        // preViewImg; any other code opens it through OpenFileUtil.openFile2.
                        if (checkFileType(File(contract).name) == 1) {
                            preViewImg(contract)
                        } else {
                            OpenFileUtil.openFile2(mContext, File(contract))
                        }

                    }
                }
            }

        })

        addConFileIv.setOnClickListener(CompleteInfoAddFileClickListener(this))

    }

    /**
     * Asks for this employee's saved record using the common company parameters plus userId; the
     * reply is handled by CompleteInfoGetDetailCallback, which is given this activity.
     */
    private fun getDetail() {
        val map = CommonTool.getCompanyBaseParams()
        map.put("userId", userID)
        RetrofitClient.client().selectUserInfo(RetrofitClient.createBody(map)).enqueue(CompleteInfoGetDetailCallback(this))
    }

    /**
     * Sends one dictionary request per category, reusing one parameter map and overwriting its
     * "type" key before each request body is built. The requests run in parallel, so their replies
     * can arrive in any order.
     */
    private fun getAllType() {
        val param = CommonTool.getParam()
        param.put("child", false)


        param.put("type", "FAMILY")
        RetrofitClient.client().getFCType(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<FcTypeBean>() {
            override fun onSuccess(call: Call<FcTypeBean>, response: FcTypeBean?) {
                // If the response is null, the safe call yields null, and Kotlin's equals on a
                // null String returns false, so only a reply with code "0" replaces the list.
                if (response?.getHttpCode().equals("0")) {
                    familyList = response!!.data
                    // Family relation options go straight to the family adapter, because its rows
                    // pick from them.
                    familyAdapter.familyList = familyList
                }
            }
        })

        param.put("type", "STUTYPE")
        RetrofitClient.client().getFCType(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<FcTypeBean>() {
            override fun onSuccess(call: Call<FcTypeBean>, response: FcTypeBean?) {
                if (response?.getHttpCode().equals("0")) {
                    stutypeList = response!!.data
                    // Education type options go to the education adapter for its rows.
                    educationAdapter.stutypeList = stutypeList
                }
            }
        })

        param.put("type", "MINZU")
        RetrofitClient.client().getFCType(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<FcTypeBean>() {
            override fun onSuccess(call: Call<FcTypeBean>, response: FcTypeBean?) {
                if (response?.getHttpCode().equals("0")) {
                    // The nation, contract, politics, sex, marriage and household registration
                    // lists are kept only on the activity, where the pickers that receive it can
                    // read them.
                    nationList = response!!.data
                }
            }
        })
        param.put("type", "HETONG")
        RetrofitClient.client().getFCType(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<FcTypeBean>() {
            override fun onSuccess(call: Call<FcTypeBean>, response: FcTypeBean?) {
                if (response?.getHttpCode().equals("0")) {
                    contractList = response!!.data
                }
            }
        })
        param.put("type", "POLITICS")
        RetrofitClient.client().getFCType(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<FcTypeBean>() {
            override fun onSuccess(call: Call<FcTypeBean>, response: FcTypeBean?) {
                if (response?.getHttpCode().equals("0")) {
                    politicsList = response!!.data
                }
            }
        })
        param.put("type", "SEX")
        RetrofitClient.client().getFCType(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<FcTypeBean>() {
            override fun onSuccess(call: Call<FcTypeBean>, response: FcTypeBean?) {
                if (response?.getHttpCode().equals("0")) {
                    sexList = response!!.data
                }
            }
        })

        param.put("type", "MARTYPE")
        RetrofitClient.client().getFCType(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<FcTypeBean>() {
            override fun onSuccess(call: Call<FcTypeBean>, response: FcTypeBean?) {
                if (response?.getHttpCode().equals("0")) {
                    marriageList = response!!.data
                }
            }
        })
        param.put("type", "HUJI")
        RetrofitClient.client().getFCType(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<FcTypeBean>() {
            override fun onSuccess(call: Call<FcTypeBean>, response: FcTypeBean?) {
                if (response?.getHttpCode().equals("0")) {
                    censusList = response!!.data

                }
            }
        })
    }


    /**
     * Panel toggle flags for the six section headers; each is true while its panel is hidden, as
     * traced in initView.
     */
    private var isBankInfoOpen = false
    private var isContractInfoOpen = false
    private var isEducationInfoOpen = false
    private var isEmergencyInfoOpen = false
    private var isFamilyInfoOpen = false
    private var isUserInfoOpen = false

    /**
     * Only successful results are handled; a cancelled capture leaves the stored path and the
     * image unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                151 -> {
                    // Only the first selected item is used. An empty result list would make this
                    // index throw, and a null item makes the following !! throw.
                    val obtainMultipleResult = PictureSelector.obtainMultipleResult(data)
                    val localMedia = obtainMultipleResult[0]
                    //这里显示的是压缩路径
                    val imageUrl = localMedia!!.compressPath
                    // An empty compressed path is skipped, so startCardImg keeps its previous
                    // value and the placeholder image stays.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        startCardImg = imageUrl
                        // CENTER_CROP fills the card frame with the photo instead of keeping the
                        // placeholder's scaling.
                        ivIdcard1.scaleType = ImageView.ScaleType.CENTER_CROP
                        ImageLoaderUtil.getInstance().setImageUrl(this, imageUrl, ivIdcard1)
                    }
                }
                // Handles the second ID card photo, requested from ivIdcard2, the same way; its
                // path goes to endCardImg.
                152 -> {
                    val obtainMultipleResult = PictureSelector.obtainMultipleResult(data)
                    val localMedia = obtainMultipleResult[0]
                    //这里显示的是压缩路径
                    val imageUrl = localMedia!!.compressPath
                    if (!TextUtils.isEmpty(imageUrl)) {
                        endCardImg = imageUrl
                        ivIdcard2.scaleType = ImageView.ScaleType.CENTER_CROP
                        ImageLoaderUtil.getInstance().setImageUrl(this, imageUrl, ivIdcard2)
                    }
                }
            }
        }
    }
}
