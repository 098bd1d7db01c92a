/*
 * Hosts the approval application forms. onCreate reads the apply_action extra and builds the
 * approver and carbon-copy grids. It then runs one setup method per mode, which reveals that
 * mode's section of the shared layout and installs its own submit listener. Pickers for people,
 * departments, roles, types and attachments are started with numeric request codes, and
 * onActivityResult stores each result in the activity's fields and views, where the submit
 * listeners read it. A submit first passes checkTipView, which also demands at least one approver;
 * applyRequest then uploads any images and files, puts the returned URLs into the body, and submit
 * posts the JSON and closes the screen on httpCode "0". Leave and card-replacement (modes 8 and 9)
 * send a QingjiaRequestBody, and the other modes whose submit code appears here send an
 * ApplyRequestBody.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.mode.FullyGridLayoutManager
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.adapter.CompanyGridImageAdapter
import com.cydanix.pust.mode.adapter.FileAdapter
import com.cydanix.pust.mode.adapter.JiabanAdapter
import com.cydanix.pust.mode.adapter.UserAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.CompanyClockDetailBean
import com.cydanix.pust.mode.bean.DepAndRoleBean
import com.cydanix.pust.mode.bean.MapIntent
import com.cydanix.pust.mode.bean.apply.GoodsDetail
import com.cydanix.pust.mode.bean.apply.WorkflowArticleDetail
import com.cydanix.pust.mode.bean.apply.WorkflowReimburseDetail
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.ApplyRequestBody
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.OpenFileUtil
import com.cydanix.pust.mode.tool.checkFileType
import java.io.File
import retrofit2.Call
import android.text.TextUtils
import android.widget.Button
import android.widget.LinearLayout
import com.cydanix.pust.companyName
import com.cydanix.pust.userId
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.bean.CompleteDetailBean
import com.cydanix.pust.mode.bean.NewDateBean.UserPhoneDateBean
import com.cydanix.pust.view.activity.module.BookModel.SelectRolesPageActivity
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity
import com.cydanix.pust.view.activity.module.kaoqindaka.NeiBuFanWeiPageActivity
import com.cydanix.pust.view.activity.module.personnel.CompleteInfoActivity
import com.cydanix.pust.view.widget.TipEditView
import com.cydanix.pust.view.widget.TipTextView
import kotlin.jvm.internal.Ref
import com.cydanix.pust.isItem
import com.cydanix.pust.itemId
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentAllActivity
import com.cydanix.pust.view.activity.module.personnel.PersonnelSelectRolesActivity
import java.util.ArrayList
import java.util.TreeSet
import com.cydanix.pust.mode.Util.SolveEditTextScrollClash
import com.cydanix.pust.mode.adapter.GoodsAdapter
import com.cydanix.pust.view.widget.NoDoubleListener
import android.annotation.SuppressLint
import com.cydanix.pust.mode.Util.DateUtils
import com.cydanix.pust.mode.adapter.BaoxiaoAdapter
import com.cydanix.pust.mode.adapter.WupinAdapter
import java.math.BigDecimal
import java.math.RoundingMode
import com.cydanix.pust.mode.bean.QingjiaRequestBody
import kotlinx.android.synthetic.main.activity_apply.*
import java.util.HashMap
import android.app.DatePickerDialog
import android.widget.EditText
import com.cydanix.pust.mode.Util.PickUtil
import java.util.Calendar
import android.app.Activity
import com.cydanix.pust.mode.Util.PictureSelectorTool
import com.cydanix.pust.mode.bean.NewDateBean.AddUserBean
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean
import com.cydanix.pust.mode.bean.SysDicListVO
import com.cydanix.pust.mode.bean.UserSpBean
import com.cydanix.pust.mode.tool.getID
import com.cydanix.pust.mode.tool.getIds
import com.cydanix.pust.mode.tool.getName
import com.cydanix.pust.mode.tool.getNames2
import com.cydanix.pust.mode.tool.getPhone
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.mode.bean.apply.JiaBanDetail
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.dialog.SelectDateDialog
import com.cydanix.pust.view.dialog.SelectDateDialogAskForLeave
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable
import java.text.SimpleDateFormat
import com.google.gson.Gson
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.getApplyType
import com.cydanix.pust.loadingAttendance
import com.cydanix.pust.uploadEditFile
import com.cydanix.pust.mode.Util.GsonTool
import com.cydanix.pust.mode.bean.AttendanceBean
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.FileBody
import com.cydanix.pust.mode.bean.NewDateBean.BaseDataString1Bean
import com.cydanix.pust.mode.bean.RequestBean.UserConfigrationGethourByUserBean
import com.cydanix.pust.mode.net.callback.NewsCallBack.BaseDataString1Callback
import com.cydanix.pust.mode.tool.FileSizeUtil
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.Date

/**
 * Drives every application form (apply_action 1-18). Each mode shows its own section and installs
 * its own submit listener. The onboarding, resignation and change forms share the fields below,
 * which carry the selection between the pickers and the submit listeners; one screen serves both a
 * change request for another user and one for the signed-in user.
 */
class ApplyActivity : BaseActivity() {



    /**
     * Row index used by the 600 branch of onActivityResult, which writes the picked reimbursement
     * type name and id into baoXiaoDataList at this position. It must point at the row that opened
     * the type picker before that result arrives. This class only reads it.
     */
    internal var baoXiaoPosition: Int = 0
    /**
     * Created only by jiaban(), so it stays null in every other mode. loadOverTime fills it with
     * one JiaBanDetail per day between the chosen start and end, and the overtime submit sends its
     * data as overTimeAddList.
     */
    internal var jiabanAdapter: JiabanAdapter? = null
    //物品申请物品选中下标
    internal var goodsPosition: Int = 0
    /**
     * Holds the chosen images as LocalMedia. In applyRequest their compressed paths are uploaded
     * before the file attachments, so the first N returned URLs, where N is this list's size,
     * become the body's pic.
     */
    private var imgAdapter: CompanyGridImageAdapter?=null
    //物品领用物品选中下标
    internal var goodsTakenPosition: Int = 0
    /**
     * Holds attachment paths as plain strings. Every change updates fileSizeTv as "size/30". The
     * file picker receives this list as the paths to skip, so the cast in AddFileClickListener
     * needs it to be an ArrayList.
     */
    internal var fileAdapter: FileAdapter?=null
    /**
     * The raw apply_action extra. It is parsed with toInt in onCreate, applyRequest and submit,
     * and compared as the text "16"/"17" in getUserDep, so the extra must be present and numeric.
     */
    private var applyType: String = ""
    /**
     * Cap passed to both the photo picker and the image adapter. It is also the denominator of the
     * "n/9" image counter.
     */
    private val maxImage = 9

    /**
     * Carbon-copy tiles. The list always ends with a UserSpBean("0") add tile while there are
     * fewer than 10 entries; see setMChaoSong.
     */
    private var carbonAdapter: UserAdapter?=null          //抄送人adapter

    /**
     * Approver tiles, kept the same way as carbonAdapter. Its ids in shengPiUserIds are what
     * checkUser demands before any submit.
     */
    private var approverAdapter: UserAdapter?=null        //审批人adapter

    /**
     * Replaced wholesale by the 163 role-picker result and sent back to that picker as "roles", so
     * the picker can show the previous choice.
     */
    internal var roleIds: MutableList<String> = ArrayList()                //岗位ID集合
    /**
     * 抄送人ID
     */
    internal var chaosongUserIds: MutableList<String> = ArrayList()
    /**
     * 审批人ID
     */
    internal var shengPiUserIds: MutableList<String> = ArrayList()

    /**
     * Set either from the attendanceId extra, when buka() opens with a fixed record, or from the
     * 400 picker result. The card-replacement submit sends it.
     */
    private var attendanceId = ""                //请假类型ID
    /**
     * Id of the picked leave type from the 500 result. The leave submit sends it as typeId.
     */
    private var unitid: String = ""                      //假期类型ID
    /**
     * Gate for the leave date pickers: they open only when this is non-empty, and the 500 branch
     * sets it to "0" after a leave type is picked.
     */
    private var unit: String = ""                        //假期单位标识
    /**
     * Date and time halves of the overtime start. getOverTime sets them before validating, and
     * puts the old values back when setShowJiaBan does not accept the pick.
     */
    private var startTimedata: String = ""
    private var startTimetime: String = ""

    /**
     * Date and time halves of the overtime end, handled the same way as the start pair.
     */
    private var endTimedata: String = ""
    private var endTimetime: String = ""
    /**
     * Shared by leave and overtime. For leave they mirror the dateTv/endTv texts and are sent as
     * startTip/endTip. For overtime setStartEndDate2 copies them from the two overtime text views
     * before loadOverTime.
     */
    private var mEndTime: String = ""
    private var mStartTime: String = ""
    /**
     * Leave length as returned by workflowRecordlength. A failed or non-"0" response leaves the
     * previous value in place.
     */
    private var timeLong: String = ""
    /**
     * Comma-joined department ids from the 121, 123 or 133 results. The change forms' role picker
     * refuses to open while it is empty.
     */
    internal var depId: String = ""                         //选中部门Id





    /**
     * Picked department names. The contract submit sends them as contractDep only when non-empty.
     */
    private var depName = ""                       //选中部门名称
    /**
     * Item ids of the picked departments, from the 123 or 133 result. The onboarding role picker
     * requires it. The change forms split it with strToList, and an entry of "0" marks a
     * company-level role choice.
     */
    private var mItemID = ""                     //二级项目ID
    /**
     * Goods request type id from the 900 result, sent as applyTypeId.
     */
    private var mApplyType = ""                  //物品申请-》申请类型
    /**
     * 是否有考勤信息
     */
    private var isHaveClock = true
    /**
     * 报销明细数据
     */
    private var baoXiaoDataList: MutableList<WorkflowReimburseDetail> = ArrayList()

    /**
     * Backing list of GoodsAdapter, shared in the same way as baoXiaoDataList.
     */
    private var goodsDataList: MutableList<GoodsDetail> = ArrayList()

    /**
     * 物品领用数据
     */
    private var goodsTakenDataList: MutableList<WorkflowArticleDetail> = ArrayList()

    //仅申请一个项目
    private var isOnlyItem = true


    /**
     * 审批人的userIds
     */
    private var selectShenPi: MapIntent?=null

    /**
     * 抄送人的userIds
     */
    private var selectChaoSong: MapIntent?=null

    private var allHour = 0
    /**
     * Roster kind sent to the leave length request. It is 0 when not in an attendance group, 1 for
     * two punches a day and 2 for four.
     */
    private var attendanceRosterType = 0
    /**
     * Chooses whether the onboarding detail screen opens in "edit" or "add" mode. getDetail sets
     * it from the server, and the 969 result sets it to true.
     */
    private var isHaveInfo = false
    private var isInAttendanceGroup = false
    private var sumTime = 0
    private var payType = ""//付款方式
    private var sealType = ""
    /**
     * Department ids of the user loaded by getUserDep or rebuilt by getOnlyDep, covering company
     * and item departments.
     */
    internal var outDepList: MutableList<String> = ArrayList()
    /**
     * Sent as "depList" to the department picker. getUserDep and getOnlyDep point it at the
     * outDepList instance, and the 133 branch replaces it with the newly picked ids.
     */
    internal var updateDepList: MutableList<String> = ArrayList()          //申请对象部门ID集合
    /**
     * Role ids of the loaded user, collected alongside outDepList.
     */
    internal var outRoleList: MutableList<String> = ArrayList()
    /**
     * User whose departments and roles were last loaded. getUserDep sets it before its request
     * returns, and the change forms refuse the department picker while it is empty.
     */
    internal var outUserID = ""
    /**
     * Comma-joined role ids from the 0xbb result, sent back to the role picker as "roleList".
     */
    internal var updateRole = ""                         //选中岗位
    /**
     * Filled by the phone lookup in userJoinScan. While it is non-empty, onResume calls getDetail
     * with it.
     */
    internal var inductionId = ""
    /**
     * Departments split into company ids and per-item lists. They are rebuilt from scratch on each
     * getUserDep load and refilled by getOnlyDep.
     */
    private var transferDep = ApplyRequestBody.TransFerDepBean()
    private var transferRole = ApplyRequestBody.TransferRolesBean()
    /**
     * Last department-and-role data loaded by getUserDep. getOnlyDep reads it, so it holds the
     * previous user's data until a new load succeeds.
     */
    private var data = DepAndRoleBean.DataEntity()
    /**
     * Fallback start and end times used when the roster reports fewer than two punches.
     */
    private var alreadyInAttendanceGroup: MutableList<String> = mutableListOf("08:00", "18:00")
    /**
     * Half-day markers used when there is no attendance group. With two entries, setRiQiData
     * offers both to the start picker and to the end picker.
     */
    private var notInAttendanceGroup: MutableList<String> = mutableListOf("上午", "下午")
    // starts out as the same list instance as notInAttendanceGroup
    private var attendanceTimeList: MutableList<String> = notInAttendanceGroup
    /**
     * Roster id and attendance group id from loadingAttendanceTime. The roster id feeds the leave
     * length request and the group id is sent with the leave submit.
     */
    private var attendanceRosterId = ""
    private var attendanceGroupId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply)
        // getStringExtra yields a platform type assigned to a non-null String, so a missing extra
        // fails here, and a non-numeric one fails at the toInt below.
        applyType = intent.getStringExtra("apply_action")
        // Both people grids are built before the mode setup. checkUser and the tile handlers rely
        // on approverAdapter and carbonAdapter existing in every mode.
        setApplyText()
        setChaosong()
        var title = ""
        // Codes outside 1..18 fall through, leaving an empty title and no mode section or submit
        // listener.
        when(applyType.toInt()){
            1->{
                title = "报销申请"
                baoxiaoApply()
            }
            2->{
                title = "备用金申请"
                imprestApply()
            }
            3->{
                title = "付款申请"
                paymentApply()
            }
            4->{
                title = "用车申请"
                userCarApply()
            }
            5->{
                title = "物品领用"
                wupinApply()
            }
            6->{
                title = "用章申请"
                userSealApply()
            }
            7->{
                title = "合同申请"
                contractApply()
            }
            8->{
                // Runs before qingjia() so attendanceTimeList, the roster type and the group id
                // can be filled before the date pickers read them.
                loadingAttendanceTime()
                title = "请假申请"
                qingjia()
            }



            9->{
                title = "补卡申请"
                buka()
            }
            10-> {
                title ="加班申请"
                // getClock decides isHaveClock, which loadOverTime checks before building the
                // per-day overtime rows.
                getClock()
                jiaban()
            }
            11->{
                title = "物品申购"
                goods()
            }
            12->{
                title = "事项申请"
                matter()
            }
            13->{
                title = "员工入职"
                userJoin()
            }
            14->{
                title = "员工离职"
                userOut()
            }
            15->{
                title = "离职申请"
                userOutSelf()
            }
            16->{
                title = "员工变动"
                userUpdate()
            }
            17->{
                title = "变动申请"
                userUpdateSelf()
            }
            18->{
                title = "员工入职"
                userJoinScan()
            }
        }
        setTitle(title)



        // region 设置图片
        val manager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        val imgRecyclerView = findViewById<RecyclerView>(R.id.imgRecyclerView)
        imgRecyclerView.layoutManager = manager
        // The add tile passes the cap and the current list to the photo flow. The 188 branch of
        // onActivityResult then replaces the adapter list with the picker's result.
        imgAdapter = CompanyGridImageAdapter(this, CompanyGridImageAdapter.onAddPicClickListener {
            XXPermissionsUtil.photo(this@ApplyActivity, maxImage, imgAdapter?.list)
        }, true)
        imgAdapter?.setSelectMax(maxImage)
        // Preview is built from the compressed path of every image, then opened at the tapped
        // position.
        imgAdapter?.setOnItemClickListener(CompanyGridImageAdapter.OnItemClickListener { position, v, message ->
            val urlList = ArrayList<String>()
            imgAdapter?.list?.map{
                urlList.add(CommonTool.getCompressPath(it))

            }
            preViewImg(urlList,position)
        })
        imgAdapter?.setRemoveListener(CompanyGridImageAdapter.onRemoveListener {
            findViewById<TextView>(R.id.imgSizeTv).text = "${imgAdapter?.list?.size}/$maxImage"
        })
        imgRecyclerView.adapter = imgAdapter
        // endregion


        // region 设置文件
        val fileRecyclerView = findViewById<RecyclerView>(R.id.fileRecyclerView)
        fileRecyclerView.layoutManager = LinearLayoutManager(this)
        fileAdapter = FileAdapter(null,true)

        fileRecyclerView.adapter = fileAdapter
        // Rows hold paths. preViewTv opens a file through OpenFileUtil unless checkFileType
        // returns 1, in which case it goes to the in-app image preview. deleteFileIv removes the
        // row and refreshes the "/30" counter.
        fileAdapter?.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            var data  = fileAdapter?.data?.get(position)
            when (view.id) {
                R.id.preViewTv -> {
                    val file = File(data!!)
                    if (checkFileType(file.name) != 1) {
                        OpenFileUtil.openFile2(mContext, file)
                    } else {
                        preViewImg(data!!)
                    }
                }
                R.id.deleteFileIv -> {
                    fileAdapter?.remove(position!!)
                    findViewById<TextView>(R.id.fileSizeTv).text = "${fileAdapter?.data?.size}/30"

                }
            }
        })
        findViewById<ImageView>(R.id.addFileIv).setOnClickListener(AddFileClickListener(this))

        // endregion
    }

    /**
     * Three-option upload dialog. Option index 0, 1 and 2 start the camera or album flow, the
     * folder picker or the local picker under REQUEST_CODE_ALBUM, REQUEST_CODE_WEICHART and
     * REQUEST_CODE_LOCAL, and onActivityResult appends each result to fileAdapter.
     */
    class AddFileClickListener(private val activity: ApplyActivity):View.OnClickListener{
        override fun onClick(view: View?) {
            AlertDialog.Builder(activity.mContext).setTitle("请选择上传方式").setItems(arrayOf("手机相册","微信文件","本地文件")) { p0, p1 ->
                when(p1){
                    0->{
                        // The album pick comes back under its own code, so the photo joins the
                        // attachments instead of replacing the chosen images.
                        XXPermissionsUtil.requestPermissions(activity, { PictureSelectorTool.openPictureCamera(activity, REQUEST_CODE_ALBUM) }, false,
                                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        p0.cancel()
                    }
                    1->{
                        Intent(activity.mContext,FilePickActivity::class.java).apply {
                            // The current attachment paths go in as SKIP_FILE_PATHS so the picker
                            // can leave out files already attached. The cast requires
                            // fileAdapter.data to be an ArrayList.
                            putStringArrayListExtra(Key.SKIP_FILE_PATHS, activity.fileAdapter?.data as ArrayList<String>)
                            activity.startActivityForResult(this, REQUEST_CODE_WEICHART)
                            p0.cancel()
                        }
                    }
                    2->{
                        Intent(activity.mContext,FilePickActivity::class.java).apply {
                            putStringArrayListExtra(Key.SKIP_FILE_PATHS,activity.fileAdapter?.data as ArrayList<String>)
                            activity.startActivityForResult(this, REQUEST_CODE_LOCAL)
                            p0.cancel()
                        }
                    }
                }
            }.show()
        }

    }

    /**
     * Fetches the company clock settings for overtime mode. isHaveClock changes only when httpCode
     * is "0"; on failure it keeps its default of true.
     */
    private fun getClock(){
        showLoading()
        RetrofitClient.client().getComPanyClock(RetrofitClient.createBody(CommonTool.getIdParam(companyId))).enqueue(object :BaseRetrofitCallback<CompanyClockDetailBean>(){
            override fun onSuccess(call: Call<CompanyClockDetailBean>?, response: CompanyClockDetailBean?) {
                hideLoading()
                if (response?.httpCode.equals("0")){
                    val data = response?.data
                    isHaveClock = data != null
                }

            }
            override fun onFailure(call: Call<CompanyClockDetailBean>, e: Throwable) {
                super.onFailure(call, e)
                hideLoading()
            }
        })
    }


    //用户入职
    private fun userJoinScan() {
        // The phone number arrives as an extra, is shown in a field locked with setNoEnter, and is
        // looked up with searchPhone. A found user fills the name and the inductionId field; a
        // missing one only shows a toast and leaves inductionId as it was.
        val jsonStr = intent.getStringExtra("phone")
        findViewById<LinearLayout>(R.id.userJoinApplyLL).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addLl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.imgRed).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvRemark).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addFileLl).visibility = View.VISIBLE
        findViewById<TipEditView>(R.id.userPhoneEt).text = jsonStr
        findViewById<TipEditView>(R.id.userPhoneEt).setNoEnter()
        val map = CommonTool.getParam()
        map["phone"] = jsonStr
        RetrofitClient.client().searchPhone(RetrofitClient.createBody(map)).enqueue(object : BaseRetrofitCallback<UserPhoneDateBean>() {
            override fun onSuccess(call: Call<UserPhoneDateBean>, response: UserPhoneDateBean?) {
                if (response?.data == null) {
                    toast("该手机号未注册")
                } else {
                    findViewById<TipEditView>(R.id.userNameEt).setText(response.data.userName)
                    inductionId = response.data.id
                }
            }
        })
        findViewById<TextView>(R.id.tvCompanyName).text = companyName

        // Picking a department clears the role text, since roles are chosen per item and the 123
        // result sets a new mItemID.
        findViewById<TipTextView>(R.id.userSelectDepTv).setOnClickListener {
            startActivityForResult(SelectDepartmentActivity::class.java, 123, "isAudit", true)
            findViewById<TipTextView>(R.id.userRoleTv).text = ""
        }
        findViewById<TipTextView>(R.id.userRoleTv).setOnClickListener {
            // mItemID is set only by the 123 department result, so the role picker stays locked
            // until a department is picked.
            if (TextUtils.isEmpty(mItemID)) {
                toast("请先选择部门")
                return@setOnClickListener
            }
            //跳转到岗位列表页面
            val intent1 = Intent(this, SelectRolesPageActivity::class.java)
            intent1.putExtra("roles", CommonTool.listToString(roleIds))
            intent1.putExtra("itemId", mItemID)
            startActivityForResult(intent1, 163)
        }
        // Unlike userJoin, this form always opens the detail screen in "add" mode for the
        // looked-up user.
        findViewById<TextView>(R.id.tvCompleteDetail).setOnClickListener {
            val intent = Intent(this, CompleteInfoActivity::class.java)
            intent.putExtra("userId", inductionId)
            intent.putExtra("isEdit", "add")
            startActivity(intent)
        }
        findViewById<Button>(R.id.submit).setOnClickListener(UserJoinScanSubmitListener(this))
    }

    //用户入职
    private fun userJoin() {
        // Onboarding by typed phone number. The phone watcher resolves the user into a shared
        // holder, the department and role pickers mirror userJoinScan, and the detail and submit
        // listeners read the holder.
        findViewById<LinearLayout>(R.id.userJoinApplyLL).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addLl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.imgRed).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvRemark).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addFileLl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvCompanyName).text = companyName
        // Department result comes back under 123, which sets depName, depId and mItemID. The role
        // text is cleared because earlier roles may not belong to the new item.
        findViewById<TipTextView>(R.id.userSelectDepTv).setOnClickListener {
            //跳转到部门页面
            val intent1 = Intent(this, SelectDepartmentActivity::class.java)
            intent1.putExtra("isAudit", true)
            intent1.putExtra("isUpdate", true)
            startActivityForResult(intent1, 123)
            findViewById<TipTextView>(R.id.userRoleTv).text = ""
        }
        findViewById<TipTextView>(R.id.userRoleTv).setOnClickListener {
            if (TextUtils.isEmpty(mItemID)) {
                toast("请先选择部门")
                return@setOnClickListener
            }
            //跳转到岗位列表页面
            val intent1 = Intent(this, SelectRolesPageActivity::class.java)
            intent1.putExtra("roles", CommonTool.listToString(roleIds))
            intent1.putExtra("itemId", mItemID)
            startActivityForResult(intent1, 163)
        }
        // Shared holder: the phone watcher fills it, the detail and submit listeners read it
        val inductionId = Ref.ObjectRef<String?>()
        inductionId.element = ""
        findViewById<TipEditView>(R.id.userPhoneEt).addTextChangedListener(UserJoinPhoneWatcher(this, inductionId))
        // 完善详细信息
        findViewById<TextView>(R.id.tvCompleteDetail).setOnClickListener {
            // The detail screen needs a typed phone and a resolved user id. isHaveInfo picks
            // "edit" or "add", and the 969 result sets isHaveInfo true so the next open uses
            // "edit".
            if (TextUtils.isEmpty(findViewById<TipEditView>(R.id.userPhoneEt).text)) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(inductionId.element)) {
                toast("该手机号未注册")
                return@setOnClickListener
            }
            val intent = Intent(this, CompleteInfoActivity::class.java)
            intent.putExtra("userId", inductionId.element)
            if (isHaveInfo) {
                intent.putExtra("isEdit", "edit")
            } else {
                intent.putExtra("isEdit", "add")
            }
            startActivityForResult(intent, 969)
        }
        //提交
        findViewById<Button>(R.id.submit).setOnClickListener(UserJoinSubmitListener(this, inductionId))
    }

    /**
     * Re-checks isHaveInfo each time the screen comes back, for example after the detail screen,
     * but only when the inductionId field is non-empty.
     */
    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(inductionId)) getDetail(inductionId)
    }

    /**
     * isHaveInfo becomes true only when httpCode is "0" and data is present. Other codes leave it
     * unchanged.
     */
    internal fun getDetail(userId: String?) {
        val map = CommonTool.getCompanyBaseParams()
        map["userId"] = userId
        RetrofitClient.client().selectUserInfo(RetrofitClient.createBody(map)).enqueue(object :
            BaseRetrofitCallback<CompleteDetailBean>() {
            override fun onSuccess(call: Call<CompleteDetailBean>, response: CompleteDetailBean?) {
                if (response?.httpCode.equals("0")) {
                    isHaveInfo = response?.data != null
                }

            }
        })
    }

    //用户离职
    private fun userOut() {
        // Resignation for another person. The single-select person picker returns under 150, whose
        // branch shows the phone and name and calls getUserDep to fill the department and role
        // texts.
        findViewById<LinearLayout>(R.id.userOutApplyLL).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addLl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.imgRed).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addFileLl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvRemark).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvRemark).text = "注:上传离职证明等其他文件"
        findViewById<TipTextView>(R.id.userOutPhoneEt).isHide(true)
        findViewById<TipTextView>(R.id.userOutDepTv).isHide(true)
        findViewById<TipTextView>(R.id.userOutRoleTv).isHide(true)
        findViewById<TipTextView>(R.id.userOutDepTv).setTextType()
        findViewById<TipTextView>(R.id.userOutRoleTv).setTextType()
        findViewById<TextView>(R.id.tvOutCompanyName).text = companyName
        findViewById<TipTextView>(R.id.userSelectPeopleTv).setOnClickListener {
            val intent = Intent(this, NeiBuFanWeiPageActivity::class.java)
            intent.putExtra("single_select", true)
            startActivityForResult(intent, 150)
        }
        // Before a person is picked outUserID is empty, so the detail screen opens with an empty
        // id.
        findViewById<TextView>(R.id.tvSelectDetail).setOnClickListener {
            val intent1 = Intent(this, CompleteInfoActivity::class.java)
            intent1.putExtra("userId", outUserID)
            intent1.putExtra("isEdit", "detail")
            startActivity(intent1)
        }
        findViewById<Button>(R.id.submit).setOnClickListener(UserOutClickListener(this))
    }

    //用户自己离职
    private fun userOutSelf() {
        // Resignation for the signed-in user. The person picker is hidden, the phone and nickname
        // come from SpTool, and getUserDep loads this user's departments and roles and sets
        // outUserID.
        findViewById<LinearLayout>(R.id.userOutApplyLL).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addLl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.imgRed).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addFileLl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvRemark).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvRemark).text = "注:上传离职证明等其他文件"
        findViewById<TipTextView>(R.id.userOutPhoneEt).isHide(true)
        findViewById<TipTextView>(R.id.userSelectPeopleTv).isHide(true)
        findViewById<TipTextView>(R.id.userOutDepTv).isHide(true)
        findViewById<TipTextView>(R.id.userOutRoleTv).isHide(true)
        findViewById<TipTextView>(R.id.userOutDepTv).setTextType()
        findViewById<TipTextView>(R.id.userOutRoleTv).setTextType()
        findViewById<TextView>(R.id.tvOutCompanyName).text = companyName
        findViewById<TipTextView>(R.id.userOutPhoneEt).text = SpTool.getString("userPhone")
        findViewById<TipTextView>(R.id.userSelectPeopleTv).text = SpTool.getString("userNickname")
        getUserDep(com.cydanix.pust.userId)
        findViewById<TextView>(R.id.tvSelectDetail).setOnClickListener {
            val intent1 = Intent(this, CompleteInfoActivity::class.java)
            intent1.putExtra("userId", outUserID)
            intent1.putExtra("isEdit", "detail")
            startActivity(intent1)
        }
        findViewById<Button>(R.id.submit).setOnClickListener(UserOutSelfClickListener(this))
    }

    /**
     * Change request for another person. Picking a person (151) loads their current departments
     * and roles. Then the department picker (0x85), whose result is handled as 133, and the role
     * picker (0xbb) choose the new ones, and UserUpdateClickListener submits.
     */
    private fun userUpdate() {
        val userUpdateApplyLL = findViewById<LinearLayout>(R.id.userUpdateApplyLL)
        userUpdateApplyLL.visibility = View.VISIBLE
        val addLl = findViewById<LinearLayout>(R.id.addLl)
        addLl.visibility = View.VISIBLE
        val addFileLl1 = findViewById<LinearLayout>(R.id.addFileLl)
        addFileLl1.visibility = View.VISIBLE

        val userUOutPhoneEt = findViewById<TipTextView>(R.id.userUOutPhoneEt)
        userUOutPhoneEt.isHide(true)

        val userUpdateSelectPeopleTv = findViewById<TipTextView>(R.id.userUSelectPeopleTv)
        val userUpdateCompanyTv = findViewById<TextView>(R.id.tvUpdateCompanyName)
        userUpdateCompanyTv.text = companyName

        userUpdateSelectPeopleTv.setOnClickListener {
            val intent = Intent(this, NeiBuFanWeiPageActivity::class.java)
            intent.putExtra("single_select", true)
            // 151 is handled by the same getUserDep path as 150, but writes into the change form's
            // phone and name views.
            startActivityForResult(intent, 151)
        }

        // Both branches test the same condition; a person must be picked before departments.
        findViewById<TextView>(R.id.userUpdateDepTv).setOnClickListener {
            if (TextUtils.isEmpty(outUserID)) {
                toast("请先选择人员")
                return@setOnClickListener
            } else if (TextUtils.isEmpty(outUserID)) {
                toast("请先选择人员")
                return@setOnClickListener
            }
            // When isItem() holds, only-item mode applies when the user has no company department
            // and at most one item department list. For example, no company id and two item
            // entries gives false, so the 133 result is handled through getOnlyDep.
            if (isItem()) {
                isOnlyItem = if (TextUtils.isEmpty(transferDep.companyId)) {
                    transferDep.transferItemDepList.size <= 1
                } else {
                    false
                }
            }
            val intent = Intent(this, SelectDepartmentAllActivity::class.java)
            intent.putExtra("isUpdate", true)
            intent.putExtra("isOnlyItem", isOnlyItem)
            intent.putExtra("depList", CommonTool.listToString(updateDepList))
            // 0x85 is 133, the branch in onActivityResult for this picker.
            startActivityForResult(intent, 0x85)
        }

        findViewById<TextView>(R.id.userUpdateRoleTv).setOnClickListener {
            if (TextUtils.isEmpty(depId)) {
                toast("请先选择部门")
                return@setOnClickListener
            }
            // isCompanyRole becomes 1 when any item id is "0". For example, mItemID "12,0" gives
            // 1, and "12,15" gives 0.
            var isCompanyRole = 0
            val arr = CommonTool.strToList(mItemID)
            for (str in arr) {
                if (str == "0") {
                    isCompanyRole = 1
                    break
                }
            }
            // The TreeSet sorts and removes duplicate item ids before they are joined. For
            // example, ["12","0","12"] becomes ["0","12"].
            val listItem = ArrayList<String>(TreeSet<String>(arr))
            startActivityForResult(
                Intent(this, PersonnelSelectRolesActivity::class.java).putExtra(
                    "isOnlyCompany",
                    isCompanyRole
                ).putExtra(
                    "itemIds",
                    CommonTool.listToString(listItem)
                ).putExtra("roleList", updateRole), 0xbb
            )
        }



        val tvDetails = findViewById<TextView>(R.id.tvSelectDetail1)
        tvDetails.setOnClickListener {
            val intent = Intent(this, CompleteInfoActivity::class.java)
            intent.putExtra("userId", outUserID)
            intent.putExtra("isEdit", "detail")
            startActivity(intent)
        }


        val submit = findViewById<Button>(R.id.submit)
        submit.setOnClickListener(
            UserUpdateClickListener(
                this
            )
        )
    }

    /**
     * Change request for the signed-in user. It follows userUpdate, but the person picker is
     * hidden, the phone and nickname come from SpTool, and getUserDep loads the user's own
     * departments and roles.
     */
    private fun userUpdateSelf() {
        val userUpdateApplyLL = findViewById<LinearLayout>(R.id.userUpdateApplyLL)
        userUpdateApplyLL.visibility = View.VISIBLE

        val addLl = findViewById<LinearLayout>(R.id.addLl)
        addLl.visibility = View.VISIBLE
        val addFileLl1 = findViewById<LinearLayout>(R.id.addFileLl)
        addFileLl1.visibility = View.VISIBLE

        val userUOutPhoneEt = findViewById<TipTextView>(R.id.userUOutPhoneEt)
        userUOutPhoneEt.isHide(true)

        findViewById<TipTextView>(R.id.userUSelectPeopleTv).isHide(true)

        val userUpdateCompanyTv = findViewById<TextView>(R.id.tvUpdateCompanyName)
        userUpdateCompanyTv.text = companyName


        userUOutPhoneEt.setText(SpTool.getString("userPhone"))
        val userUpdateSelectPeopleTv = findViewById<TipTextView>(R.id.userUSelectPeopleTv)

        userUpdateSelectPeopleTv.setText(SpTool.getString("userNickname"))

        getUserDep(com.cydanix.pust.userId)


        // outUserID is already set by the getUserDep call above, so this check passes for the
        // signed-in user.
        findViewById<TextView>(R.id.userUpdateDepTv).setOnClickListener {
            if (TextUtils.isEmpty(outUserID)) {
                toast("请先选择人员")
                return@setOnClickListener
            }
            if (isItem()) {
                isOnlyItem = if (TextUtils.isEmpty(transferDep.companyId)) {
                    transferDep.transferItemDepList.size <= 1
                } else {
                    false
                }
            }
            val intent = Intent(this, SelectDepartmentAllActivity::class.java)
            intent.putExtra("isUpdate", true)
            intent.putExtra("isOnlyItem", isOnlyItem)
            intent.putExtra("depList", CommonTool.listToString(updateDepList))
            startActivityForResult(intent, 0x85)
        }

        findViewById<TextView>(R.id.userUpdateRoleTv).setOnClickListener {
            if (TextUtils.isEmpty(depId)) {
                toast("请先选择部门")
                return@setOnClickListener
            }
            var isCompanyRole = 0
            val arr = CommonTool.strToList(mItemID)
            for (str in arr) {
                if (str == "0") {
                    isCompanyRole = 1
                    break
                }
            }
            val listItem = ArrayList<String>(TreeSet<String>(arr))
            startActivityForResult(
                Intent(this, PersonnelSelectRolesActivity::class.java).putExtra(
                    "isOnlyCompany",
                    isCompanyRole
                ).putExtra(
                    "itemIds",
                    CommonTool.listToString(listItem)
                ).putExtra("roleList", updateRole), 0xbb
            )
        }




        findViewById<TextView>(R.id.tvSelectDetail1).setOnClickListener {
            val intent = Intent(this, CompleteInfoActivity::class.java)
            intent.putExtra("userId", outUserID)
            intent.putExtra("isEdit", "detail")
            startActivity(intent)
        }


        val submit = findViewById<Button>(R.id.submit)
        submit.setOnClickListener(UserUpdateSelfClickListener(this)
        )
    }

    // Fills the transfer beans and the selected department and role ids from the loaded data
    fun getOnlyDep() {
        // Rebuilds the department and role id lists and the transfer beans from the data loaded by
        // getUserDep. Entries whose itemId equals the current itemId are skipped. The names are
        // assembled into companyStr and companyStrRole, but the views get fixed text instead.
        outDepList.clear()
        outRoleList.clear()
        var companyStr = ""
        if (data.dep.companyDepIds.isNotEmpty()) {
            companyStr += "$companyName-"
            transferDep.companyId = companyId
        }
        var arr = ArrayList<String>()
        for (item in data.dep.companyDepIds) {
            companyStr += item.name + "、"
            // outDepList was cleared at the start, so it holds only the ids added here.
            outDepList.add(item.id)
            arr.add(item.id)
        }
        transferDep.companyDepIds = arr

        // Drops the trailing "、" and ends the company part with ",". For example, "Acme-A、B、"
        // becomes "Acme-A、B,".
        if (companyStr.isNotEmpty()) {
            companyStr = companyStr.substring(0, companyStr.length - 1)
            companyStr += ","
        }
        val arrItem = ArrayList<ApplyRequestBody.TransFerDepBean.TransferItemDepBean>()

        for (item in data.dep.belongItemDepList) {
            // Item departments of the item currently in use are left out of both outDepList and
            // transferItemDepList.
            if (item.itemId != itemId) {
                if (item.itemDepIds != null) {
                    if (item.itemDepIds.isNotEmpty()) {

                        companyStr += item.itemName + "-"

                        val arrItemSon =
                            ArrayList<String>()
                        for (item21 in item.itemDepIds) {
                            companyStr += item21.name + "、"
                            outDepList.add(item21.id)
                            arrItemSon.add(item21.id)
                        }
                        arrItem.add(
                            ApplyRequestBody.TransFerDepBean.TransferItemDepBean(
                                item.itemId,
                                arrItemSon
                            )
                        )
                        companyStr = companyStr.substring(0, companyStr.length - 1)
                        companyStr += ","
                    }
                }
            }
        }

        transferDep.transferItemDepList = arrItem

        var companyStrRole = ""
        if (data.role.companyRoleIds.isNotEmpty()) {
            companyStrRole += "$companyName-"
            transferRole.companyId = companyId
        }
        arr = ArrayList<String>()
        for (item in data.role.companyRoleIds) {
            companyStrRole += item.name + "、"
            outRoleList.add(item.id)
            arr.add(item.id)
        }
        transferRole.companyRoleIds = arr


        if (companyStrRole.isNotEmpty()) {
            companyStrRole = companyStrRole.substring(0, companyStrRole.length - 1)
            companyStrRole += ","
        }
        val arrItemRole = ArrayList<ApplyRequestBody.TransferRolesBean.TransferItemRolesBean>()

        for (item in data.role.belongItemRoleList) {
            if (item.itemId != itemId) {
                if (item.itemRolesIds != null) {
                    if (item.itemRolesIds.isNotEmpty()) {

                        companyStrRole += item.itemName + "-"

                        val arrItemSon =
                            ArrayList<String>()
                        for (item21 in item.itemRolesIds) {
                            companyStrRole += item21.name + "、"
                            outRoleList.add(item21.id)
                            arrItemSon.add(item21.id)
                        }
                        arrItemRole.add(
                            ApplyRequestBody.TransferRolesBean.TransferItemRolesBean(
                                item.itemId,
                                arrItemSon
                            )
                        )
                        companyStrRole = companyStrRole.substring(0, companyStrRole.length - 1)
                        companyStrRole += ","
                    }
                }
            }
        }
        transferRole.transferItemRoleList = arrItemRole


        // From here updateDepList and outDepList are the same list, so the ids go to the
        // department picker as the current selection.
        updateDepList = outDepList
        findViewById<TextView>(R.id.userUpdateDepTv).text = "存在于本企业其他部门"
        findViewById<TextView>(R.id.userUpdateRoleTv).text = "存在于本企业其他角色"
    }

    // Loads the departments and roles of the given user and shows them as text
    fun getUserDep(userId: String) {
        // Set before the request, so pickers gated on outUserID unlock even if the load later
        // fails.
        outUserID = userId
        val map = CommonTool.getBaseParams()
        map["userId"] = userId
        RetrofitClient.client().getDepListAndRoleListByUserId(RetrofitClient.createBody(map)).enqueue(object : BaseRetrofitCallback<DepAndRoleBean>() {
            override fun onSuccess(call: Call<DepAndRoleBean>, response: DepAndRoleBean) {
                // Only a "0" response with data replaces the stored data. A failed load keeps the
                // previous user's lists and beans.
                if (response.httpCode == "0") {
                    if (response.data != null) {
                        this@ApplyActivity.data = response.data
                        this@ApplyActivity.outDepList.clear()
                        this@ApplyActivity.outRoleList.clear()
                        // Fresh beans on each load, so ids from a previously picked user do not
                        // carry over.
                        this@ApplyActivity.transferDep = ApplyRequestBody.TransFerDepBean()
                        this@ApplyActivity.transferRole = ApplyRequestBody.TransferRolesBean()
                        //本身部门
                        var userOutDep = ""
                        if (response.data.dep.companyDepIds.size > 0) {
                            userOutDep = "$companyName-"
                            this@ApplyActivity.transferDep.companyId = companyId
                        }
                        val depStringBuilder1 = StringBuilder(userOutDep)
                        val depList = ArrayList<String>()
                        for (itemsBean in response.data.dep.companyDepIds) {
                            depStringBuilder1.append(itemsBean.name).append("、")
                            // Ids are appended to outDepList from both company and item
                            // departments. The list was cleared above for the loaded user.
                            this@ApplyActivity.outDepList.add(itemsBean.id)
                            depList.add(itemsBean.id)
                        }
                        this@ApplyActivity.transferDep.companyDepIds = depList
                        // The trailing "、" becomes ",". For example, company "Acme" with
                        // departments A and B gives "Acme-A、B,". With no company departments the
                        // builder is empty, so the text stays "".
                        userOutDep = if (depStringBuilder1.isNotEmpty()) {
                            depStringBuilder1.substring(0, depStringBuilder1.length - 1) + ","
                        } else {
                            ""
                        }

                        //其他部门
                        val itemList = ArrayList<ApplyRequestBody.TransFerDepBean.TransferItemDepBean>()
                        for (itemsBeanX in response.data.dep.belongItemDepList) {
                            if (itemsBeanX.itemDepIds != null && itemsBeanX.itemDepIds.size > 0) {
                                // Each item group continues from the text so far. For example,
                                // "Acme-A、B," plus item "North" with C gives "Acme-A、B,North-C,".
                                val itemStringBuilder1 = StringBuilder("$userOutDep${itemsBeanX.itemName}-")
                                val depList1 = ArrayList<String>()
                                for (depBean in itemsBeanX.itemDepIds) {
                                    itemStringBuilder1.append(depBean.name).append("、")
                                    this@ApplyActivity.outDepList.add(depBean.id)
                                    depList1.add(depBean.id)
                                }
                                itemList.add(ApplyRequestBody.TransFerDepBean.TransferItemDepBean(itemsBeanX.itemId, depList1))
                                userOutDep = itemStringBuilder1.substring(0, itemStringBuilder1.length - 1) + ","
                            }
                        }
                        this@ApplyActivity.transferDep.transferItemDepList = itemList

                        //本机构岗位
                        var userOutRole = ""
                        if (response.data.role.companyRoleIds.size > 0) {
                            userOutRole = "$companyName-"
                            this@ApplyActivity.transferRole.companyId = companyId
                        }
                        val roleStringBuilder = StringBuilder(userOutRole)
                        val roleList = ArrayList<String>()
                        for (companyRole in response.data.role.companyRoleIds) {
                            roleStringBuilder.append(companyRole.name).append("、")
                            this@ApplyActivity.outRoleList.add(companyRole.id)
                            roleList.add(companyRole.id)
                        }
                        this@ApplyActivity.transferRole.companyRoleIds = roleList
                        userOutRole = if (roleStringBuilder.isNotEmpty()) {
                            roleStringBuilder.substring(0, roleStringBuilder.length - 1) + ","
                        } else {
                            ""
                        }

                        //其他机构岗位
                        val itemRoleList = ArrayList<ApplyRequestBody.TransferRolesBean.TransferItemRolesBean>()
                        for (itemBean1 in response.data.role.belongItemRoleList) {
                            if (itemBean1.itemRolesIds != null && itemBean1.itemRolesIds.size > 0) {
                                val stringBuilder = StringBuilder("$userOutRole${itemBean1.itemName}-")
                                val itemRole = ArrayList<String>()
                                for (depBean in itemBean1.itemRolesIds) {
                                    stringBuilder.append(depBean.name).append("、")
                                    this@ApplyActivity.outRoleList.add(depBean.id)
                                    itemRole.add(depBean.id)
                                }
                                itemRoleList.add(ApplyRequestBody.TransferRolesBean.TransferItemRolesBean(itemBean1.itemId, itemRole))
                                userOutRole = stringBuilder.substring(0, stringBuilder.length - 1) + ","
                            }
                        }
                        this@ApplyActivity.transferRole.transferItemRoleList = itemRoleList
                        // Change modes 16 and 17 show the result in the userUOut views, the
                        // resignation modes in the userOut views. The final comma is cut off, and
                        // an empty text shows the hint "无" instead.
                        if (applyType == "16" || applyType == "17") {
                            if (!TextUtils.isEmpty(userOutDep)) {
                                findViewById<TextView>(R.id.userUOutDepTv).text = userOutDep.substring(0, userOutDep.length - 1)
                            } else {
                                findViewById<TextView>(R.id.userUOutDepTv).hint = "无"
                            }
                            if (!TextUtils.isEmpty(userOutRole)) {
                                findViewById<TextView>(R.id.userUOutRoleTv).text = userOutRole.substring(0, userOutRole.length - 1)
                            } else {
                                findViewById<TextView>(R.id.userUOutRoleTv).hint = "无"
                            }
                        } else {
                            if (!TextUtils.isEmpty(userOutDep)) {
                                findViewById<TipTextView>(R.id.userOutDepTv).setText(userOutDep.substring(0, userOutDep.length - 1))
                            } else {
                                findViewById<TipTextView>(R.id.userOutDepTv).setHint("无")
                            }
                            if (!TextUtils.isEmpty(userOutRole)) {
                                findViewById<TipTextView>(R.id.userOutRoleTv).setText(userOutRole.substring(0, userOutRole.length - 1))
                            } else {
                                findViewById<TipTextView>(R.id.userOutRoleTv).setHint("无")
                            }
                        }

                        // updateDepList and outDepList become the same instance, holding every
                        // loaded department id.
                        this@ApplyActivity.updateDepList = this@ApplyActivity.outDepList
                    }
                }
            }
        })
    }

    /**
     * Goods purchase request. Rows live in goodsDataList, any amount change re-runs sum, the type
     * (900) and goods (1000) pickers fill fields, and submit sends the rows plus the total from
     * sumGoodsTv.
     */
    private fun goods() {
        findViewById<LinearLayout>(R.id.goodsApplyLL).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addLl).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addFileLl).visibility = View.VISIBLE

        findViewById<TipEditView>(R.id.goodsDescriptionEt).setOnTouchListener(SolveEditTextScrollClash(findViewById<TipEditView>(R.id.goodsDescriptionEt).getmEditView()))
        findViewById<TipTextView>(R.id.goodsTypeTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Picker type 9 returns under 900, which sets goodsTypeTv and mApplyType.
                val intent = Intent(this@ApplyActivity, UserHaveQingJiaPageActivity::class.java)
                intent.putExtra("type", 9)
                startActivityForResult(intent, 900)
            }
        })
        findViewById<TipTextView>(R.id.goodsDateTv).setOnClickListener(GoodsApplyDateClickListener(this@ApplyActivity))
        findViewById<RecyclerView>(R.id.goodsRecyclerView).layoutManager = LinearLayoutManager(this@ApplyActivity)

        // Starts with one empty row so the form is never without an entry line unless the user
        // deletes it.
        goodsDataList.add(GoodsDetail(""))
        val goodsAdapter = GoodsAdapter(goodsDataList)
        findViewById<RecyclerView>(R.id.goodsRecyclerView).adapter = goodsAdapter
        // Deleting a row removes it from the shared list and recomputes the total, so sumGoodsTv
        // always reflects the remaining rows.
        goodsAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.deleteIv) {
                goodsDataList.removeAt(position)
                goodsAdapter.notifyDataSetChanged()
                sum(goodsAdapter)
            }
        }

        goodsAdapter.setOnTipEditTextClickListener(GoodsApplyItemListener(this@ApplyActivity))
        goodsAdapter.setChangeCallback(object : GoodsAdapter.TextChangeCallback {
            override fun change() {
                sum(goodsAdapter)
            }
        })

        findViewById<TextView>(R.id.addgoodsItem).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goodsDataList.add(GoodsDetail(""))
                goodsAdapter.notifyDataSetChanged()
            }
        })

        findViewById<Button>(R.id.submit).setOnClickListener(object : NoDoubleListener() {
            override fun onNoDoubleClick(v: View?) {
                // Checks rows 0 to size-1 in the adapter's map, plus the date and type. With every
                // row deleted the range 0..-1 is empty, so only the two views and the approver
                // list are checked.
                if (checkTipView(goodsAdapter.data.size - 1, goodsAdapter.map, findViewById<TipTextView>(R.id.goodsDateTv), findViewById<TipTextView>(R.id.goodsTypeTv))) {
                    val requestBody = ApplyRequestBody(companyId, itemId)
                    if (this@ApplyActivity.chaosongUserIds.isNotEmpty()) {
                        requestBody.noticeIds = this@ApplyActivity.chaosongUserIds
                    }
                    requestBody.writerIds = this@ApplyActivity.shengPiUserIds
                    requestBody.applyTypeId = mApplyType
                    requestBody.applyDetailAddList = goodsAdapter.data
                    requestBody.hopeDeliverDate = findViewById<TipTextView>(R.id.goodsDateTv).text.toString()
                    // The total is read back from the displayed text, so the value sent is
                    // whatever sum last wrote.
                    requestBody.sumAmount = CommonTool.yuan2Min(findViewById<TextView>(R.id.sumGoodsTv).text.toString())
                    if (!TextUtils.isEmpty(findViewById<TipEditView>(R.id.goodsDescriptionEt).text.toString())) {
                        requestBody.applyReason = findViewById<TipEditView>(R.id.goodsDescriptionEt).text.toString()
                    }
                    applyRequest(requestBody)
                }
            }
        })
    }

    /**
     * 报销申请
     */
    private fun baoxiaoApply() {
        
        // Reimbursement request. Rows live in baoXiaoDataList, amounts are totalled into sumTv,
        // the type for a row comes from the 600 result, and submit sends the rows plus the total.
        findViewById<LinearLayout>(R.id.baopxiaoLl).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addLl).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addFileLl).visibility = View.VISIBLE
        
        findViewById<RecyclerView>(R.id.baoxiaoRecyclerView).layoutManager = LinearLayoutManager(this)
        // One empty row to start, added to the list the adapter shares.
        baoXiaoDataList.add(WorkflowReimburseDetail(""))
        val baoxiaoAdapter = BaoxiaoAdapter(baoXiaoDataList)
        findViewById<RecyclerView>(R.id.baoxiaoRecyclerView).adapter = baoxiaoAdapter
        
        baoxiaoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.deleteIv -> {
                    baoXiaoDataList.removeAt(position)
                    baoxiaoAdapter.notifyDataSetChanged()
                    sum(baoxiaoAdapter)
                }
            }
        }
        
        findViewById<TextView>(R.id.addBaoxiaoItem).setOnClickListener {
            baoXiaoDataList.add(WorkflowReimburseDetail(""))
            baoxiaoAdapter.notifyDataSetChanged()
        }
        
        baoxiaoAdapter.setOnTipEditTextClickListener(BaoxiaoApplyTipListener(this))
        
        baoxiaoAdapter.setChangeCallback(object : BaoxiaoAdapter.TextChangeCallback {
            override fun change() {
                sum(baoxiaoAdapter)
            }
        })
        
        findViewById<Button>(R.id.submit).setOnClickListener(object : NoDoubleListener() {
            override fun onNoDoubleClick(v: View) {
                // Validates every row's edit views and the approver list. Rows are indexed
                // 0..size-1 in baoxiaoAdapter.map.
                if (checkTipView(
                        baoxiaoAdapter.data.size - 1,
                        baoxiaoAdapter.map as HashMap<Int, List<TipEditView>>
                    )
                ) {
                    
                    val body = ApplyRequestBody(companyId, itemId)
                    if (chaosongUserIds.isNotEmpty()) {
                        body.noticeIds = chaosongUserIds
                    }
                    body.writerIds = shengPiUserIds
                    body.detailAddList = baoxiaoAdapter.data
                    body.reimburseSumAmount = CommonTool.yuan2Min(findViewById<TextView>(R.id.sumTv).text.toString())
                    applyRequest(body)
                }
                
                
            }
        })
        
    }
    
    /**
     * Adds each row's non-empty reimburseAmount as a BigDecimal, then divides by 100 to two places
     * with HALF_UP. For example, "1250" and "3" give 1253, shown as "12.53".
     */
    private fun sum(baoxiaoAdapter: GoodsAdapter) {
        var sum = BigDecimal(0.toString())
        baoxiaoAdapter.data.forEach {
            it.reimburseAmount?.let {
                if (!TextUtils.isEmpty(it)) {
                    sum = sum.add(BigDecimal(it))
                }
            }
        }
        findViewById<TextView>(R.id.sumGoodsTv).text =
            sum.divide(BigDecimal("100"), 2, RoundingMode.HALF_UP).toString()
    }
    
    
    /**
     * Same total as the goods version, but written to sumTv. For example, "5" alone gives "0.05".
     */
    private fun sum(baoxiaoAdapter: BaoxiaoAdapter) {
        var sum = BigDecimal(0.toString())
        baoxiaoAdapter.data.forEach {
            it.reimburseAmount?.let {
                if (!TextUtils.isEmpty(it)) {
                    sum = sum.add(BigDecimal(it))
                }
            }
        }
        findViewById<TextView>(R.id.sumTv).text =
            sum.divide(BigDecimal("100"), 2, RoundingMode.HALF_UP).toString()
    }
    
    /**
     * Contract request. The type comes from the 1200 picker, the start and end dates from their
     * listeners, the department from 121, and submit sends the fields with amount, department and
     * remark only when non-empty.
     */
    @SuppressLint("SetTextI18n")
    private fun contractApply() {
        
        findViewById<LinearLayout>(R.id.contractApplyLl).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addLl).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addFileLl).visibility = View.VISIBLE
        
        //合同说明
        findViewById<TipEditView>(R.id.remarkEt).setOnTouchListener(SolveEditTextScrollClash(findViewById<TipEditView>(R.id.remarkEt).getmEditView()))
        //合同类型
        findViewById<TipEditView>(R.id.contractTypeEt).getmEditView().isFocusable = false
        findViewById<TipEditView>(R.id.contractTypeEt).getmEditView().setOnClickListener {
            
            startActivityForResult(
                Intent(this, UserHaveQingJiaPageActivity::class.java)
                    .putExtra("type", 8),
                1200
            )
            
        }
        
        findViewById<TipTextView>(R.id.beginTimeTv).setOnClickListener(ContractApplyStartTimeClickListener(this))
        
        findViewById<TipTextView>(R.id.finishTimeTv).setOnClickListener(ContractApplyEndTimeClickListener(this))
        findViewById<TipTextView>(R.id.depSelectTv).setOnClickListener { startActivityForResult(SelectDepartmentActivity::class.java, 121) }
        
        findViewById<Button>(R.id.submit).setOnClickListener(object : NoDoubleListener() {
            override fun onNoDoubleClick(v: View) {
                
                val contractName = findViewById<TipEditView>(R.id.contractDescriptionEt).text.toString()
                val contractNo = findViewById<TipEditView>(R.id.contractNumberEt).text.toString()
                // The tag holds the id stored by the 1200 branch. contractTypeEt is among the
                // required fields, so its text is set by then, and the tag is cast to String at
                // submit.
                val contractTypeId = findViewById<TipEditView>(R.id.contractTypeEt).getmEditView().tag
                val startTime = findViewById<TipTextView>(R.id.beginTimeTv).text.toString()
                val endTime = findViewById<TipTextView>(R.id.finishTimeTv).text.toString()
                val signingTime = findViewById<TipTextView>(R.id.concludeTimeTv).text.toString()
                val ourCompanyName = findViewById<TipEditView>(R.id.contractUnitNameEt).text.toString()
                val ourCompanyUser = findViewById<TipEditView>(R.id.contractUnitPeopleNameEt).text.toString()
                val ourCompanyUserPhone = findViewById<TipEditView>(R.id.contractUnitPhoneEt).text.toString()
                val agent = findViewById<TipEditView>(R.id.handlePeopleNameEt).text.toString()
                val agentPhone = findViewById<TipEditView>(R.id.handlePhoneEt).text.toString()
                val otherCompanyName = findViewById<TipEditView>(R.id.contractUnitNameEt2).text.toString()
                val otherCompanyUser = findViewById<TipEditView>(R.id.contractUnitPeopleNameEt2).text.toString()
                val otherCompanyPhone = findViewById<TipEditView>(R.id.contractPhoneEt2).text.toString()
                val amount = findViewById<TipEditView>(R.id.etMoney).text.toString()
                val remark = findViewById<TipEditView>(R.id.remarkEt).text.toString()
                
                // The required contract fields. Signing time, both companies' other fields, the
                // agent and the phone numbers are sent as typed even when empty.
                if (checkTipView(
                        findViewById<TipEditView>(R.id.contractDescriptionEt),
                        findViewById<TipEditView>(R.id.contractNumberEt),
                        findViewById<TipTextView>(R.id.beginTimeTv),
                        findViewById<TipTextView>(R.id.finishTimeTv),
                        findViewById<TipEditView>(R.id.contractUnitPeopleNameEt2),
                        findViewById<TipEditView>(R.id.contractPhoneEt2),
                        findViewById<TipEditView>(R.id.contractTypeEt)
                    )
                ) {
                    val body = ApplyRequestBody(companyId, itemId)
                    if (chaosongUserIds.isNotEmpty()) {
                        body.noticeIds = chaosongUserIds
                    }
                    body.writerIds = shengPiUserIds
                    body.contractName = contractName
                    body.contractNo = contractNo
                    body.startTime = startTime
                    body.endTime = endTime
                    if (!TextUtils.isEmpty(amount)) {
                        body.contractAmount = CommonTool.yuan2Min(amount)
                    }
                    if (!TextUtils.isEmpty(depName)) {
                        body.contractDep = depName
                    }
                    body.signingTime = signingTime
                    body.contractTypeId = contractTypeId as String
                    body.agentPhone = agentPhone
                    body.agent = agent
                    body.otherCompanyName = otherCompanyName
                    body.otherCompanyPhone = otherCompanyPhone
                    body.otherCompanyUser = otherCompanyUser
                    body.ourCompanyName = ourCompanyName
                    body.ourCompanyUser = ourCompanyUser
                    body.ourCompanyUserPhone = ourCompanyUserPhone
                    if (!TextUtils.isEmpty(remark)) {
                        body.remark = remark
                    }
                    
                    applyRequest(body)
                   
                    
                }
                
                
            }
        })
        
    }
    
    /**
     * 物品领用
     */
    private fun wupinApply() {
        
        // Article requisition. It hides the image grid and the goodsTakenLay block; rows live in
        // goodsTakenDataList and get their article from the 1100 picker.
        findViewById<LinearLayout>(R.id.wupinApplyLl).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.imgRecyclerView).visibility = View.GONE
        findViewById<LinearLayout>(R.id.img_ll).visibility = View.GONE
        findViewById<LinearLayout>(R.id.goodsTakenLay).visibility = View.GONE
        
        findViewById<TipEditView>(R.id.wupinDescriptionEt).setOnTouchListener(SolveEditTextScrollClash(findViewById<TipEditView>(R.id.wupinDescriptionEt).getmEditView()))
        
        findViewById<RecyclerView>(R.id.wupinRecyclerView).layoutManager = LinearLayoutManager(this)
        goodsTakenDataList.add(WorkflowArticleDetail(""))
        val wupinAdapter = WupinAdapter(goodsTakenDataList)
        findViewById<RecyclerView>(R.id.wupinRecyclerView).adapter = wupinAdapter
    
        
        findViewById<TextView>(R.id.addItem).setOnClickListener {
            goodsTakenDataList.add(WorkflowArticleDetail(""))
            wupinAdapter.notifyDataSetChanged()
        }
        
        wupinAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.deleteIv -> {
                    goodsTakenDataList.removeAt(position)
                    wupinAdapter.notifyDataSetChanged()
                }
            }
        }
        
        wupinAdapter.setOnTipEditTextClickListener(WupinApplyListener(this))
        
        findViewById<Button>(R.id.submit).setOnClickListener(object : NoDoubleListener() {
            override fun onNoDoubleClick(v: View) {
                
                val wupinDescription = findViewById<TipEditView>(R.id.wupinDescriptionEt).text.toString()
                // The requisition date is always today's date, not a picked one.
                val currentDate = DateUtils.currentDate()
                
                val data = wupinAdapter.data
                
                // Validates every row, the purpose text and the approver list.
                if (checkTipView(
                        data.size - 1,
                        wupinAdapter.map as HashMap<Int, List<TipEditView>>,
                        findViewById<TipEditView>(R.id.wupinDescriptionEt)
                    )
                ) {
                    
                    val body = ApplyRequestBody(companyId, itemId)
                    if (chaosongUserIds.isNotEmpty()) {
                        body.noticeIds = chaosongUserIds
                    }
                    body.writerIds = shengPiUserIds
                    body.requisitionDate = currentDate
                    body.articlePurpose = wupinDescription
                    body.articleDetailAddList = data
                    applyRequest(body)
                 
                }
                
            }
        })
    }

    /**
     * 检查所需的布局不为空
     * TipText 可能为EditText TextView
     */
    fun checkTipView(vararg tipTexts: TipText): Boolean {
        tipTexts.forEach {
            it.showTip()
        }
        for (item in tipTexts) {
            if (!item.isEmpty()) {
                return false
            }
        }

        return !checkUser()
    }

    // tipEdits 中下标 0..number 的每组输入框都要检查
    private fun checkTipView(number: Int, tipEdits: HashMap<Int, List<TipEditView>>?, vararg tipTexts: TipText): Boolean {
        tipTexts.forEach {
            it.showTip()
        }
        for (i in 0..number) {
            val mutableList = tipEdits?.get(i)!!
            mutableList.forEach {
                it.showTip()
            }
        }
        for (item in tipTexts) {
            if (!item.isEmpty()) {
                return false
            }
        }
        for (i in 0..number) {
            val arrayList = tipEdits?.get(i)!!
            for (item in arrayList) {
                if (!item.isEmpty()) {
                    return false
                }
            }
        }
        return !checkUser()
    }

    /**
     * Same as the previous version without the extra views. It shows the tips for rows 0..number
     * and then fails on the first row view whose isEmpty() is false.
     */
    private fun checkTipView(number: Int, tipEdits: HashMap<Int, List<TipEditView>>?): Boolean {
        for (i in 0..number) {
            val mutableList = tipEdits?.get(i)!!
            mutableList.forEach {
                it.showTip()
            }
        }

        for (i in 0..number) {
            val arrayList = tipEdits?.get(i)!!
            for (item in arrayList) {
                if (!item.isEmpty()) {
                    return false
                }
            }
        }
        return !checkUser()
    }

    /**
     * 不能没有接收人
     */
    private fun checkUser(): Boolean {
        if (shengPiUserIds.isEmpty()) {
            tip.visibility = View.VISIBLE
            return true
        } else {
            tip.visibility = View.GONE
            return false
        }
    }


    /**
     * Payment request. The payment method comes from the 700 picker into payType, and submit
     * checks length limits before the required-field check.
     */
    private fun paymentApply() {
        paymentApplyLl.visibility = View.VISIBLE
        addLl.visibility = View.VISIBLE
        addFileLl.visibility = View.VISIBLE

        paymentDescriptionEt.setOnTouchListener(SolveEditTextScrollClash(paymentDescriptionEt.getmEditView()))


        // Picker type 4 returns under 700.
        paymentTypeTv.setOnClickListener {
            val userHaveQingJiaPageIntent = Intent(this, UserHaveQingJiaPageActivity::class.java)
            userHaveQingJiaPageIntent.putExtra("type", 4)
            startActivityForResult(userHaveQingJiaPageIntent, 700)
        }


        paymentDateTv.setOnClickListener(PaymentApplyDateClickListener(this))

        submit.setOnClickListener(object :NoDoubleListener(){
            override fun onNoDoubleClick(v: View?) {

                val description = paymentDescriptionEt.text.toString()
                val money = paymentMoneyEt.text.toString()
                val paymentDate = paymentDateTv.text.toString()

                val accept = paymentAcceptEt.text.toString()
                val bank = paymentBankEt.text.toString()
                val bankAccount = paymentBankAccountEt.text.toString()

                // The limits are checked before checkTipView, so an empty account number gets the
                // 8-30 length toast first. For example, 7 or 31 characters are refused, and 8 or
                // 30 pass.
                if (description.length > 200) {
                    toast("请填写付款事由,最多200个字")
                    return
                }

                if (bankAccount.length < 8) {
                    toast("银行卡位数在8-30位之间")
                    return
                }

                if (bankAccount.length > 30) {
                    toast("银行卡位数在8-30位之间")
                    return
                }

                if (checkTipView(paymentDescriptionEt,paymentMoneyEt,paymentDateTv,paymentTypeTv,paymentAcceptEt,paymentBankEt,paymentBankAccountEt)){
                    val applyRequestBody  = ApplyRequestBody(companyId, itemId)
                    applyRequestBody.apply {
                        if (chaosongUserIds.isNotEmpty()) {
                            noticeIds = chaosongUserIds
                        }
                        //接收人
                        writerIds = shengPiUserIds
                        //付款事由
                        receiveReason = description
                        //付款金额
                        paymentAmount = CommonTool.yuan2Min(money)
                        //到款时间
                        this.paymentDate = paymentDate
                        //付款方式
                        paymentMethodId = payType
                        //收款银行name
                        receivePaymentBankName = bank
                        //收款银行卡号
                        receivePaymentBankNumber = bankAccount
                        //收款人name
                        receivePaymentName = accept
                    }
                    applyRequest(applyRequestBody)
                }

            }

        })

    }

    /**
     * Petty cash (imprest) request. It hides the image grid and sends amount, reason and return
     * date. The file section is not made visible here.
     */
    private fun imprestApply() {
        useImprestApplyLl.visibility = View.VISIBLE
        imgRecyclerView.visibility = View.GONE
        img_ll.visibility = View.GONE

        imprestReturnDateTv.setOnClickListener(ImprestApplyDateClickListener(this))
        imprestDescriptionEt.setOnTouchListener(SolveEditTextScrollClash(imprestDescriptionEt.getmEditView()))

        submit.setOnClickListener(object :NoDoubleListener(){
            override fun onNoDoubleClick(v: View?) {
                val description = imprestDescriptionEt.text.toString()
                val money = imprestMoneyEt.text.toString()
                val returnDate = imprestReturnDateTv.text.toString()

                if (checkTipView(imprestDescriptionEt,imprestMoneyEt,imprestReturnDateTv)){
                    val applyRequestBody  = ApplyRequestBody(companyId, itemId)
                    applyRequestBody.apply {
                        if (chaosongUserIds.isNotEmpty()) {
                            noticeIds = chaosongUserIds
                        }
                        //接收人
                        writerIds = shengPiUserIds
                        //申请金额
                        applicationAmount = CommonTool.yuan2Min(money)
                        //原因
                        applicationReason = description
                        //归还日期
                        this.returnDate = returnDate
                    }
                    applyRequest(applyRequestBody)
                }

            }

        })

    }

    /**
     * Leave request. The type comes from the 500 picker, the start and end come from setRiQiData
     * (which also asks the server for the length), and submit goes through applyRequest with a
     * QingjiaRequestBody.
     */
    private fun qingjia() {
        qingjiaLl.visibility = View.VISIBLE
        addLl.visibility = View.VISIBLE

        holidayTypeTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                startActivityForResult(UserHaveQingJiaPageActivity::class.java,
                        500)
            }

        })

        causeEt.setOnTouchListener(SolveEditTextScrollClash(causeEt.getmEditView()))

        // Dates can be picked only after a leave type, because only the 500 result makes unit
        // non-empty. Otherwise the tip on the type field is shown.
        dateTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (unit.isNotEmpty()) {
                    setRiQiData("qj_startime")
                } else {
                    holidayTypeTv.showTip()
                }
            }

        })

        endTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (unit.isNotEmpty()) {
                    setRiQiData("qj_endtime")
                } else {
                    holidayTypeTv.showTip()
                }
            }

        })

        submit.setOnClickListener(object :NoDoubleListener(){
            override fun onNoDoubleClick(v: View?) {

                if (checkTipView(holidayTypeTv,dateTv,endTv,causeEt)){
                    val qingjiaRequestBody  = QingjiaRequestBody(companyId, itemId)
                    qingjiaRequestBody.apply {
                        startTip = mStartTime
                        endTip = mEndTime
                        // 时间长度
                        length = timeLong
                        //请假原因
                        reason = causeEt.text.toString()
                        typeId = unitid
                        // 考勤组id
                        attendanceGroupId = this@ApplyActivity.attendanceGroupId
                        if (chaosongUserIds.isNotEmpty()) {
                            noticeIds = chaosongUserIds
                        }
                        //接收人
                        writerIds = shengPiUserIds
                    }
                    // With applyType 8, applyRequest sends the QingjiaRequestBody and ignores the
                    // null ApplyRequestBody.
                    applyRequest(null,qingjiaRequestBody)
                }

            }

        })

    }

    /**
     * Overtime request. The start and end go through getOverTime and setShowJiaBan, the per-day
     * rows fill jiabanAdapter, and the total hours written by sum(JiabanAdapter, Int) are sent as
     * length.
     */
    private fun jiaban() {
        overTimeApplyLl.visibility = View.VISIBLE
        imgRecyclerView.visibility = View.GONE
        img_ll.visibility = View.GONE

        overTimedateTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                getOverTime("startTime")
            }

        })

        overTimeendTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                getOverTime("endTime")
            }

        })

        overTimecauseEt.setOnTouchListener(SolveEditTextScrollClash(overTimecauseEt.getmEditView()))

        overTimeRv.layoutManager = LinearLayoutManager(this)
        jiabanAdapter = JiabanAdapter(null)
        overTimeRv.adapter = jiabanAdapter

        submit.setOnClickListener(object :NoDoubleListener(){
            override fun onNoDoubleClick(v: View?) {

                // Only the reason is required here. The start, end and length are sent as whatever
                // text the views hold.
                if (checkTipView(overTimecauseEt)){
                    val applyRequestBody  = ApplyRequestBody(companyId, itemId)
                    applyRequestBody.apply {
                        if (chaosongUserIds.isNotEmpty()) {
                            noticeIds = chaosongUserIds
                        }
                        //接收人
                        writerIds = shengPiUserIds
                        //加班原因
                        reason = overTimecauseEt.text.toString()
                        //加班时长
                        length = overTimedaysTv.text.toString()
                        startTime = overTimedateTv.text.toString()
                        endTime = overTimeendTv.text.toString()
                        overTimeAddList = jiabanAdapter?.data
                    }
                    applyRequest(applyRequestBody)
                }

            }

        })

    }

    /**
     * General matter request. The content is required, and the detail is sent only when non-empty.
     */
    private fun matter() {
        matterApplyLL.visibility = View.VISIBLE
        addLl.visibility = View.VISIBLE
        addFileLl.visibility = View.VISIBLE
        matterContentEt.setOnTouchListener(SolveEditTextScrollClash(matterContentEt.getmEditView()))
        matterDetailEt.setOnTouchListener(SolveEditTextScrollClash(matterDetailEt.getmEditView()))
        submit.setOnClickListener(object : NoDoubleListener() {
            override fun onNoDoubleClick(v: View) {
                var isOk = checkTipView(matterContentEt)
                if (isOk) {
                    val body = ApplyRequestBody(companyId, itemId)
                    if (chaosongUserIds.size > 0) {
                        body.noticeIds = chaosongUserIds
                    }
                    body.writerIds = shengPiUserIds
                    body.setMatterContent(matterContentEt.text.toString())
                    if (!TextUtils.isEmpty(matterDetailEt.text.toString())) {
                        body.setDetail(matterDetailEt.text.toString())
                    }
                    applyRequest(body)
                }

            }
        })
    }

    /**
     * Card-replacement request. When an attendanceName extra is present, the record is fixed from
     * the intent and the title bar links to the records screen. Otherwise the record is picked
     * under 400.
     */
    private fun buka() {
        bukaApplyLl.visibility = View.VISIBLE
        addLl.visibility = View.VISIBLE
        et_qj_yuanying.setOnTouchListener(SolveEditTextScrollClash(et_qj_yuanying.getmEditView()))
        val attendanceName = intent.getStringExtra("attendanceName")
        if (!TextUtils.isEmpty(attendanceName)) {
            tv_qj_type.text = attendanceName
            attendanceId = intent.getStringExtra("attendanceId")
            tv_qj_type.isHide(true)
            titleRightListener("补卡记录", View.OnClickListener {
                startActivity(BuKajiLvPageActivity::class.java)
            })
        } else {
            setBarRightViewInVis()
            tv_qj_type.setOnClickListener {
                startActivityForResult(UserQueKaPageActivity::class.java, 400)
            }
        }

        submit.setOnClickListener(object : NoDoubleListener() {
            override fun onNoDoubleClick(v: View) {

                var isOk = checkTipView(et_qj_yuanying, tv_qj_type)
                if (isOk) {
                    val body = QingjiaRequestBody(companyId, itemId)
                    if (chaosongUserIds.size > 0) {
                        body.noticeIds = chaosongUserIds
                    }

                    body.writerIds = shengPiUserIds
                    body.setAttendanceId(attendanceId)
                    body.setReason(et_qj_yuanying.text.toString())

                    // Like leave, this mode (9) submits through the QingjiaRequestBody path.
                    applyRequest(null, body)
                }


            }
        })
    }

    // Removes the first entry whose key equals mkey
    private fun deleteMap(mIntent: MapIntent, mkey: String) {
        // Stops right after the removal, so the loop never goes on over the key set it just
        // changed.
        run breaking@{
            mIntent.map.keys.forEach {
                if (mkey == it) {
                    mIntent.map.remove(it)
                    return@breaking
                }
            }
        }
    }

    /**
     * Vehicle request. Each date pick goes through dateCheck, which also fills the day count once
     * both dates exist.
     */
    private fun userCarApply() {
        useCarApplyLl.visibility = View.VISIBLE
        addLl.visibility = View.VISIBLE
        addFileLl.visibility = View.VISIBLE
        useCarDescriptionEt.setOnTouchListener(SolveEditTextScrollClash(useCarDescriptionEt.getmEditView()))
        useCarStartDateTv.setOnClickListener {
            val calendar = Calendar.getInstance()
            // DatePickerDialog months start at 0, hence month + 1. For example, month 0, day 5 is
            // written as "-01-05" after the year.
            DatePickerDialog(this, { _, year, month, day ->
                dateCheck(String.format("%d-%02d-%02d", year, month + 1, day), useCarStartDateTv, useCarStartDateTv, useCarEndDateTv, useCarTimeLongTv)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        useCarEndDateTv.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(this, { _, year, month, day ->
                dateCheck(String.format("%d-%02d-%02d", year, month + 1, day), useCarEndDateTv, useCarStartDateTv, useCarEndDateTv, useCarTimeLongTv)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        submit.setOnClickListener(object : NoDoubleListener() {
            override fun onNoDoubleClick(v: View) {
                val content = useCarDescriptionEt.text.toString()
                val start = useCarStartDateTv.text.toString()
                val end = useCarEndDateTv.text.toString()
                val time = useCarTimeLongTv.text.toString()
                val purpose = useCarPurposeEt.text.toString()
                val need = useCarNeedEt.text.toString()
                // The duration and the vehicle needs are optional and are sent as typed.
                var isOk = checkTipView(useCarDescriptionEt, useCarStartDateTv, useCarEndDateTv, useCarPurposeEt)
                if (isOk) {
                    val body = ApplyRequestBody(companyId, itemId)
                    if (chaosongUserIds.size > 0) {
                        body.noticeIds = chaosongUserIds
                    }

                    body.writerIds = shengPiUserIds
                    body.setCarDemand(need)
                    body.setCarReason(content)
                    body.setDestination(purpose)
                    body.setStartTime(start)
                    body.setEndTime(end)
                    body.setOften(time)
                    applyRequest(body)
                }
            }


        })


    }

    // Shows the picked date and, once both ends are set, fills in the day count between them
    fun dateCheck(date: String, textView: TipTextView, startTv: TipTextView, endTv: TipTextView, timeLong: EditText) {
        // Writes the picked date into the tapped view, then, when both start and end texts are
        // non-empty, puts PickUtil.calculateDays(end, start) into timeLong. It does not compare
        // the order of the two dates.
        textView.text = date

        val start = startTv.text.toString()
        val end = endTv.text.toString()
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            val date = PickUtil.calculateDays(end, start)
            timeLong.setText(date.toString())
        }
    }

    /**
     * Seal request. The seal type comes from picker type 7 under 800 into sealType, and the date
     * from a DatePickerDialog.
     */
    private fun userSealApply() {
        useSealApplyLl.visibility = View.VISIBLE
        addLl.visibility = View.VISIBLE
        imgRecyclerView.visibility = View.GONE
        img_ll.visibility = View.GONE
        addFileLl.visibility = View.VISIBLE
        useSealTypeTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@ApplyActivity, UserHaveQingJiaPageActivity::class.java)
                intent.putExtra("type", 7)
                startActivityForResult(intent, 800)
            }
        })
        useSealDescriptionEt.setOnTouchListener(SolveEditTextScrollClash(useSealDescriptionEt.getmEditView()))
        useSealDateTv.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(this, { _, year, month, day ->
                useSealDateTv.text = String.format("%d-%02d-%02d", year, month + 1, day)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }

        submit.setOnClickListener(object : NoDoubleListener() {
            override fun onNoDoubleClick(v: View) {
                val content = useSealDescriptionEt.text.toString()
                val date = useSealDateTv.text.toString()
                val fileName = useSealFileNameEt.text.toString()
                val fileNumber = useSealFileNumsEt.text.toString()
                var isOk = checkTipView(useSealDescriptionEt, useSealDateTv, useSealTypeTv, useSealFileNameEt, useSealFileNumsEt)
                if (isOk) {
                    val body = ApplyRequestBody(companyId, itemId)
                    if (chaosongUserIds.size > 0) {
                        body.noticeIds = chaosongUserIds
                    }

                    body.writerIds = shengPiUserIds
                    body.setFileName(fileName)
                    body.setFileNumber(fileNumber)
                    body.setSealDate(date)
                    body.setSealReason(content)
                    body.setSealTypeId(sealType)
                    applyRequest(body)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed pickers change nothing, because every branch runs only for
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100 -> {//抄送人
                    // The ids and tile names are rebuilt from the whole selection. An add tile is
                    // appended while there are fewer than 10 names, so 9 names show 10 tiles and
                    // 10 names show no add tile.
                    selectChaoSong = (data!!.getSerializableExtra("select_data") as MapIntent)
                    chaosongUserIds = selectChaoSong.getIds()
                    val userNameData = selectChaoSong.getNames2()
                    if (userNameData.size < 10)
                        userNameData.add(UserSpBean("0"))
                    carbonAdapter?.setNewData(userNameData)
                }
                133 -> {//申请对象更新部门
                    // In only-item mode the picked departments replace the selection and the role
                    // picker is enabled. Otherwise the role picker is disabled and getOnlyDep
                    // rebuilds the user's existing departments instead of taking the picked ones.
                    if (isOnlyItem) {
                        depName = (data?.getStringExtra("select_dep_names").toString())
                        depId = data?.getStringExtra("select_dep_ids").toString()
                        mItemID = data!!.getStringExtra("select_dep_itemsId")

                        updateDepList = CommonTool.strToList(depId) as MutableList<String>
                        findViewById<TextView>(R.id.userUpdateDepTv).text = depName
                        findViewById<TextView>(R.id.userUpdateRoleTv).isEnabled = true
                        findViewById<TextView>(R.id.userUpdateRoleTv).isFocusable = true
                    } else {
                        findViewById<TextView>(R.id.userUpdateRoleTv).isEnabled = false
                        findViewById<TextView>(R.id.userUpdateRoleTv).isFocusable = false
                        getOnlyDep()
                    }
                }
                150 -> {//申请对象
                    // Loading departments and roles happens asynchronously in getUserDep, while
                    // the phone and name are shown at once.
                    val applyUserInfo = data!!.getSerializableExtra("select_data") as MapIntent
                    val userId = applyUserInfo.getID()
                    getUserDep(userId)
                    findViewById<TipTextView>(R.id.userOutPhoneEt).text = applyUserInfo.getPhone()
                    findViewById<TipTextView>(R.id.userSelectPeopleTv).text = applyUserInfo.getName()
                }
                151 -> {//由谁汇报
                    val userData = data!!.getSerializableExtra("select_data") as MapIntent
                    val userId = userData.getID()
                    getUserDep(userId)
                    findViewById<TipTextView>(R.id.userUOutPhoneEt).text = userData.getPhone()
                    findViewById<TipTextView>(R.id.userUSelectPeopleTv).text = userData.getName()
                }
                163 -> {//岗位
                    // roleIds is replaced rather than added to, so it holds exactly the roles from
                    // this result.
                    val roleIdList = (data!!.getSerializableExtra("modes") as List<AddUserBean.RoleMode>)
                    roleIds = mutableListOf()
                    val roleNames = mutableListOf<String>()
                    roleIdList.forEach {
                        roleIds.add(it.id)
                        roleNames.add(it.name)
                    }
                    findViewById<TipTextView>(R.id.userRoleTv).text = CommonTool.listToString(roleNames)
                }
                0xbb -> {//变动后的角色
                    updateRole = data?.getStringExtra("select_dep_ids").toString()
                    findViewById<TextView>(R.id.userUpdateRoleTv).text = data?.getStringExtra("select_dep_names").toString()
                }

                200 -> {//审批人
                    // Same rebuild as the carbon-copy branch. checkUser then hides the
                    // missing-approver tip when the new selection is non-empty.
                    selectShenPi = (data!!.getSerializableExtra("select_data") as MapIntent)
                    shengPiUserIds = selectShenPi.getIds()
                    val userNameData = selectShenPi.getNames2()
                    if (userNameData.size < 10)
                        userNameData.add(UserSpBean("0"))
                    approverAdapter?.setNewData(userNameData)
                    checkUser()
                }
                121 -> {//选择部门
                    depName = (data?.getStringExtra("select_dep_names").toString())
                    depId = data?.getStringExtra("select_dep_ids").toString()
                    findViewById<TipTextView>(R.id.depSelectTv).text = depName
                }
                // Also sets mItemID, which unlocks the onboarding role picker.
                123 -> {//调岗调薪部门
                    depName = (data?.getStringExtra("select_dep_names").toString())
                    depId = data?.getStringExtra("select_dep_ids").toString()
                    mItemID = data!!.getStringExtra("select_dep_itemsId")
                    findViewById<TipTextView>(R.id.userSelectDepTv).text = depName
                }
                400 -> {//请假类型
                    val leaveTypeData = data!!.getSerializableExtra("result_bean") as BaseEvenBusDataBean
                    findViewById<TipTextView>(R.id.tv_qj_type).text = leaveTypeData.name
                    attendanceId = leaveTypeData.id
                }

                // A new leave type clears the chosen dates and the length, since they were
                // computed for the old type. unit becomes "0" to unlock the date pickers.
                500 -> {//假期类型
                    val holidayTypeData = data!!.getSerializableExtra("result_bean") as BaseEvenBusDataBean
                    findViewById<TipTextView>(R.id.dateTv).text = ""
                    findViewById<TipTextView>(R.id.endTv).text = ""
                    findViewById<TextView>(R.id.daysTv).text = ""
                    findViewById<TipTextView>(R.id.holidayTypeTv).text = holidayTypeData.name
                    unitid = holidayTypeData.id
                    unit = "0"
                }
                600 -> {//报销类型
                    val baoxiaoTypeData = data!!.getSerializableExtra("result_bean") as BaseEvenBusDataBean
                    // Without rows there is nowhere to store the type, so the result is dropped.
                    if (baoXiaoDataList.isNullOrEmpty())
                        return
                    baoXiaoDataList[baoXiaoPosition].reimburseType = baoxiaoTypeData.name
                    baoXiaoDataList[baoXiaoPosition].reimburseTypeId = baoxiaoTypeData.id
                    (findViewById<RecyclerView>(R.id.baoxiaoRecyclerView).adapter as BaoxiaoAdapter).setNewData(baoXiaoDataList)
                }
                700 -> {//付款方式
                    val payTypeData = data!!.getSerializableExtra("result_bean") as BaseEvenBusDataBean
                    findViewById<TipTextView>(R.id.paymentTypeTv).text = payTypeData.name
                    payType = payTypeData.id
                }
                800 -> {//使用印章
                    val sealTypeData = data!!.getSerializableExtra("result_bean") as BaseEvenBusDataBean
                    findViewById<TipTextView>(R.id.useSealTypeTv).text = sealTypeData.name
                    sealType = sealTypeData.id
                }
                900 -> {//物品申请类型
                    val applyTypeData = data!!.getSerializableExtra("result_bean") as BaseEvenBusDataBean
                    findViewById<TipTextView>(R.id.goodsTypeTv).text = applyTypeData.name
                    mApplyType = applyTypeData.id
                }
                // Marks the detail info as filled, so the next detail open uses "edit" mode.
                969 -> {
                    isHaveInfo = true
                }
                1000 -> {//物品申请的物品选择
                    val voteData = data!!.getSerializableExtra("result_bean") as SysDicListVO
                    if (goodsDataList.isNullOrEmpty()) return
                    goodsDataList[goodsPosition].goodsName = voteData.name
                    goodsDataList[goodsPosition].typeId = voteData.id
                    (findViewById<RecyclerView>(R.id.goodsRecyclerView).adapter as GoodsAdapter).setNewData(goodsDataList)
                }
                1100 -> {
                    //物品领用/归还的物品选择
                    val selectData = data!!.getSerializableExtra("result_bean") as SysDicListVO
                    if (goodsTakenDataList.isNullOrEmpty()) return
                    goodsTakenDataList[goodsTakenPosition].articleName = selectData.name
                    goodsTakenDataList[goodsTakenPosition].articleTypeId = selectData.id
                    (findViewById<RecyclerView>(R.id.wupinRecyclerView).adapter as WupinAdapter).setNewData(goodsTakenDataList)
                }
                1200 -> {//合同类型选择
                    val contractType = data!!.getSerializableExtra("result_bean") as BaseEvenBusDataBean
                    findViewById<TipEditView>(R.id.contractTypeEt).setText(contractType.name)
                    findViewById<TipEditView>(R.id.contractTypeEt).getmEditView().tag = contractType.id
                }
                REQUEST_CODE_ALBUM -> {//相册附件
                    // Appends the compressed paths of the picked images as file attachments. The
                    // image grid is left unchanged.
                    fileAdapter?.addData(PictureSelector.obtainMultipleResult(data).map { it.compressPath })
                    findViewById<TextView>(R.id.fileSizeTv).text = "${fileAdapter?.data?.size}/30"
                }
                REQUEST_CODE_WEICHART, REQUEST_CODE_LOCAL -> {//附件选择
                    // FilePickActivity returns the picked paths; they join the attachment list
                    // and the counter shows the list size over 30, as for the other file sources.
                    val paths = data!!.getStringArrayListExtra(Key.RESULT_FILE_PATHS)
                    if (paths != null) {
                        fileAdapter?.addData(paths)
                        findViewById<TextView>(R.id.fileSizeTv).text = "${fileAdapter?.data?.size}/30"
                    }
                }
                188 -> {//图片选择
                    val result = PictureSelectorTool.getListResult(resultCode, requestCode, data)
                    setImgData(result)
                }


            }//end when

        }//end if
    }

  private fun setImgData(result: List<LocalMedia>?) {
    // A null or empty result keeps the current images rather than clearing them.
    if (result != null && result.isNotEmpty()) {
      imgAdapter?.setList(result)
      findViewById<TextView>(R.id.imgSizeTv).text = "${imgAdapter?.getList()?.size.toString()}/$maxImage"
    }
  }

  /**
   * Carbon-copy grid, three columns, starting with just the add tile. iv_add opens the picker
   * under 100, and iv_delete or a tap on the item removes that entry.
   */
  private fun setChaosong() {
    carbonAdapter = UserAdapter(listOf(UserSpBean("0")), true)
    findViewById<RecyclerView>(R.id.carbonRv).layoutManager = GridLayoutManager(this, 3)
    findViewById<RecyclerView>(R.id.carbonRv).setAdapter(carbonAdapter)
    carbonAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
      override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
        when (view.id) {
          R.id.iv_add -> selectPeople(1, selectChaoSong, 100)
          R.id.iv_delete -> {
            // The same index i is used for the tile list and chaosongUserIds, so both must keep
            // the same order. setMChaoSong then restores the add tile if the grid dropped below 10
            // entries.
            carbonAdapter?.data?.removeAt(i)
            deleteMap(selectChaoSong!!, chaosongUserIds[i])
            chaosongUserIds.removeAt(i)
            setMChaoSong()
            carbonAdapter?.notifyDataSetChanged()
          }
          R.id.ll_item -> {
            carbonAdapter?.data?.removeAt(i)
            deleteMap(selectChaoSong!!, chaosongUserIds[i])
            chaosongUserIds.removeAt(i)
            setMChaoSong()
            carbonAdapter?.notifyDataSetChanged()
          }
        }
      }
    })
  }

  /**
   * 添加按钮
   */
  private fun setMChaoSong() {
    // Adds the "0" add tile to each grid with fewer than 10 entries and no add tile yet. For
    // example, deleting one of 10 chosen people leaves 9 and brings the add tile back.
    if (carbonAdapter?.data?.size!! < 10) {
      var mExist = false
      carbonAdapter?.data?.forEach { element ->
        if (element.name == "0") {
          mExist = true
        }
      }
      if (!mExist) {
        carbonAdapter?.data?.add(UserSpBean("0"))
      }
    }
    if (approverAdapter?.data?.size!! < 10) {
      var mExist = false
      approverAdapter?.data?.forEach { element ->
        if (element.name == "0") {
          mExist = true
        }
      }
      if (!mExist) {
        approverAdapter?.data?.add(UserSpBean("0"))
      }
    }

  }

  /**
   * Approver grid, built like the carbon-copy grid but using request code 200, shengPiUserIds and
   * selectShenPi.
   */
  private fun setApplyText() {
    approverAdapter = UserAdapter(listOf(UserSpBean("0")), true)
    findViewById<RecyclerView>(R.id.approverRv).layoutManager = GridLayoutManager(this, 3)
    findViewById<RecyclerView>(R.id.approverRv).setAdapter(approverAdapter)
    approverAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
      override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
        when (view.id) {
          R.id.iv_add -> selectPeople(2, selectShenPi, 200)
          R.id.iv_delete -> {
            approverAdapter?.data?.removeAt(i)
            deleteMap(selectShenPi!!, shengPiUserIds[i])
            shengPiUserIds.removeAt(i)
            setMChaoSong()
            approverAdapter?.notifyDataSetChanged()
          }
          R.id.ll_item -> {
            approverAdapter?.data?.removeAt(i)
            deleteMap(selectShenPi!!, shengPiUserIds[i])
            shengPiUserIds.removeAt(i)
            setMChaoSong()
            approverAdapter?.notifyDataSetChanged()
          }
        }
      }
    })
  }

  /**
   * b is sent as "action" (1 for carbon copy, 2 for approvers), and the previous selection goes
   * along so the picker opens with it.
   */
  private fun selectPeople(b: Int, map: MapIntent?, i: Int) {
    val intent = Intent(mContext, NeiBuFanWeiPageActivity::class.java)
    intent.putExtra("action", b)
    intent.putExtra("isShenPi", true)
    if (map != null) {
      intent.putExtra("select_data", map as Serializable)
    }
    startActivityForResult(intent, i)
  }

  /**
   * Opens a date-and-time dialog for the overtime start or end. setShowJiaBan writes the view text
   * only when it accepts the pick, so comparing the text afterwards shows whether the stored parts
   * must be restored.
   */
  private fun getOverTime(tag: String) {
    val dialog = SelectDateDialog(mContext, this, "time")
    dialog.setOrderResult(object : SelectDateDialog.OrderResult {
      override fun getOrderResult(ymd: String, hm: String) {
        if (tag == "startTime") {
          // The picked values are stored before setShowJiaBan checks them, and put back if it
          // does not accept them.
          val oldData = startTimedata
          val oldTime = startTimetime
          startTimedata = ymd
          startTimetime = hm
          setShowJiaBan("$ymd $hm", 1)
          if (findViewById<TipTextView>(R.id.overTimedateTv).text.toString() != "$ymd $hm") {
            startTimedata = oldData
            startTimetime = oldTime
          }
        } else {
          val oldData = endTimedata
          val oldTime = endTimetime
          endTimedata = ymd
          endTimetime = hm
          setShowJiaBan("$ymd $hm", 2)
          if (findViewById<TipTextView>(R.id.overTimeendTv).text.toString() != "$ymd $hm") {
            endTimedata = oldData
            endTimetime = oldTime
          }
        }
      }
    })
    showCustomDialog(mContext, dialog)
  }

  /**
   * 设置日期
   */
  private fun setRiQiData(tag: String) {
    // With more than two times, even indexes go to the start picker and odd indexes to the end
    // picker. For example, [08:00, 12:00, 13:00, 18:00] gives the start picker 08:00 and 13:00 and
    // the end picker 12:00 and 18:00.
    val list = java.util.ArrayList<String>()
    // Start picker takes the even-indexed attendance times, end picker the odd-indexed ones
    val i = if (tag == "qj_startime") 0 else 1
    if (attendanceTimeList.size > 2) {
      attendanceTimeList.forEachIndexed { index, s ->
        if (index % 2 == i) {
          list.add(s)
        }
      }
    } else {
      list.addAll(attendanceTimeList)
    }
    val dialog = SelectDateDialogAskForLeave(mContext, this, "", list)
    dialog.setOrderResult(object : SelectDateDialog.OrderResult {
      override fun getOrderResult(ymd: String, hm: String) {
        // sTip holds the current end text and eTip the current start text. A new start is accepted
        // when no end exists or it is not after the end; a new end is accepted when no start
        // exists or the start is not after it.
        val sTip = findViewById<TipTextView>(R.id.endTv).text.toString()
        val eTip = findViewById<TipTextView>(R.id.dateTv).text.toString()
        if (tag == "qj_startime") {
          if (TextUtils.isEmpty(sTip)) {
            findViewById<TipTextView>(R.id.dateTv).text = "$ymd $hm"
          } else {
            if (beforeOrEqual("$ymd $hm", sTip)) {
              findViewById<TipTextView>(R.id.dateTv).text = "$ymd $hm"
            } else {
              toast("开始时间不能大于结束时间")
              return
            }
          }
        } else {
          if (TextUtils.isEmpty(eTip)) {
            findViewById<TipTextView>(R.id.endTv).text = "$ymd $hm"
          } else {
            if (beforeOrEqual(eTip, "$ymd $hm")) {
              findViewById<TipTextView>(R.id.endTv).text = "$ymd $hm"
            } else {
              toast("结束时间不能小于开始时间")
              return
            }
          }
        }
        mEndTime = findViewById<TipTextView>(R.id.endTv).text.toString()
        mStartTime = findViewById<TipTextView>(R.id.dateTv).text.toString()

        // The length is requested only once both ends are set, using the roster type and id from
        // loadingAttendanceTime.
        if (!TextUtils.isEmpty(mEndTime) && !TextUtils.isEmpty(mStartTime)) {
          workflowRecordlength(mEndTime!!, mStartTime!!, attendanceRosterType, attendanceRosterId)
        }
      }
    })
    showCustomDialog(mContext, dialog)
  }

  /**
   * 加班开始时间
   * @param date String
   * @param action 1 开始时间 ，2 结束时间
   */
  private fun setShowJiaBan(date: String, action: Int) {
    // With both dates set, PickUtil.compare_RiQi must accept the date pair. On the same day the
    // times, with ":00" appended, must pass PickUtil.compare. Otherwise a toast is shown and the
    // view keeps its text. With only one side set, the text is written without loading any rows.
    if (!TextUtils.isEmpty(startTimedata) && !TextUtils.isEmpty(endTimedata)) {

      var isTrue = PickUtil.compare_RiQi(startTimedata!!, endTimedata!!)
      if (isTrue) {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val d1 = sdf.parse(startTimedata)
        val d2 = sdf.parse(endTimedata)
        // 判断是否是同一天
        val isSameDay: Boolean = PickUtil.isSameDay(d1, d2)

        if (isSameDay) {
          val isTrue1 = PickUtil.compare("${startTimetime}:00", "${endTimetime}:00")
          if (isTrue1) {
            setStartEndDate2(action, date)
          } else {
            toast("结束时间请须大于开始时间")
          }
        } else {
          setStartEndDate2(action, date)
        }
      } else {
        toast("结束时间请须大于开始时间")
      }
    } else {
      if (action == 1) {
        findViewById<TipTextView>(R.id.overTimedateTv).text = date
      } else {
        findViewById<TipTextView>(R.id.overTimeendTv).text = date
      }
    }
  }

  /**
   * Writes the accepted value, then copies both view texts into mStartTime and mEndTime before
   * loadOverTime reads them.
   */
  private fun setStartEndDate2(action: Int, date: String) {
    if (action == 1) {
      findViewById<TipTextView>(R.id.overTimedateTv).text = date
    } else {
      findViewById<TipTextView>(R.id.overTimeendTv).text = date
    }

    mStartTime = findViewById<TipTextView>(R.id.overTimedateTv).text.toString()
    mEndTime = findViewById<TipTextView>(R.id.overTimeendTv).text.toString()
    loadOverTime()
  }

  /**
   * When the company has clock data and both ends are set, the per-day list is shown with one
   * JiaBanDetail per date from PickUtil.getDays, replacing any earlier rows.
   */
  private fun loadOverTime() {
    allHour = PickUtil.calculateTimeDifferenceBySimpleDateFormat2(mStartTime, mEndTime, "yyyy-MM-dd HH:mm")
    if (isHaveClock && (!TextUtils.isEmpty(mEndTime)) && (!TextUtils.isEmpty(mStartTime))) {
      findViewById<LinearLayout>(R.id.llMoreTime).visibility = View.VISIBLE
      val list = java.util.ArrayList<JiaBanDetail>()
      val dateList = PickUtil.getDays(mStartTime, mEndTime)
      dateList.forEach {
        list.add(JiaBanDetail(it, false, 24))
      }
      jiabanAdapter?.setNewData(list)
      jiabanAdapter?.setChangeCallback(LoadOverTimeChangeCallback(this))
    }
  }

  /**
   * A negative position is ignored. Otherwise every non-empty hour string is summed as a float;
   * for example, "2.5" and "3" write "5.5", which the overtime submit sends as length.
   */
  fun sum(jiabanAdapter: JiabanAdapter, position: Int) {
    if (position < 0) return
    var sum1 = 0f
    jiabanAdapter.data.forEachIndexed { index, jiaBanDetail ->
      if (!TextUtils.isEmpty(jiaBanDetail.hour)) {
        sum1 += jiaBanDetail.hour.toFloat()
      }
    }
    findViewById<TextView>(R.id.overTimedaysTv).text = sum1.toString()
  }

    /**
     * 比较两个时间的先后
     */
    private fun beforeOrEqual(time1: String, time2: String, ): Boolean{
        // When either text holds 上午 or 下午, only the date parts are compared, and on the same date
        // the result is false only for 下午 against 上午. For example, "D 上午" before "D 下午" is true,
        // and equal texts are true. Full times compare to the minute, and equal counts as true.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date1: Date
        val date2: Date
        // 半天
        if (time1.contains("上午|下午".toRegex()) || time2.contains("上午|下午".toRegex())){
            simpleDateFormat.applyPattern("yyyy-MM-dd")
            date1 = simpleDateFormat.parse(time1.split(" ")[0])
            date2 = simpleDateFormat.parse(time2.split(" ")[0])
            return if (date1.before(date2)) {
                true
            } else if (date1 == date2) {
                val halfAmOrPm1 = time1.split(" ")[1]
                val halfAmOrPm2 = time2.split(" ")[1]
                return !(halfAmOrPm1 != halfAmOrPm2 && halfAmOrPm1 == "下午" && halfAmOrPm2 == "上午")
            } else false
        }
        date1 = simpleDateFormat.parse(time1)
        date2 = simpleDateFormat.parse(time2)
        return date1.before(date2) || date1 == date2
    }

    /**
     * 申请时长获取
     */
    private fun workflowRecordlength(endTip: String, startTip: String, rosterType: Int, rosterId: String) {
        // Posts the chosen range and roster to the server for the leave length. On "0" the
        // returned text goes to daysTv and timeLong; on another code its message is shown; an
        // error only hides the loading view.
        showLoading()

        val body = UserConfigrationGethourByUserBean(startTip, endTip, rosterType, rosterId,)
        OkHttpUtils.postString().url("https://item.example/property-item-web/workflowRecord/lengthV2")
            .tag(this)
            .addHeader("Accept-Language", "zh-CN,zh")
            .content(Gson().toJson(body))
            .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
            .build().execute(object : BaseDataString1Callback() {
                override fun onError(call: okhttp3.Call, e: Exception, id: Int) {
                    hideLoading()
                }

                override fun onResponse(response: BaseDataString1Bean, id: Int) {
                    hideLoading()
                    if (response.httpCode == "0") {
                        findViewById<TextView>(R.id.daysTv).text = response.data
                        timeLong = response.data
                    } else toast(response.msg)
                }
            })
    }

    /**
     * 申请提交逻辑
     */
    fun applyRequest(body: ApplyRequestBody?, qingjiaBody: QingjiaRequestBody ?= null) {
        // Images are put first and files after, so the uploaded URLs can be split by position. For
        // example, 2 images and 1 file give result[0..1] as pic and result[2] as the attachment
        // named after the first file path.
        showLoading()
        val resultUris = fileAdapter?.data
        val imageResultUris: List<LocalMedia>? = imgAdapter?.list
        val assetResultUris: MutableList<String> = ArrayList()
        // The forced !! requires both adapters, which onCreate always creates before any submit.
        if (imageResultUris!!.isNotEmpty()) {
            for (localMedia in imageResultUris) {
                val url = localMedia.compressPath
                assetResultUris.add(url)
            }
        }
        if (resultUris!!.isNotEmpty()) {
            for (resultUri in resultUris) {
                assetResultUris.add(resultUri)
            }
        }
        if (assetResultUris.isNotEmpty()){
            // The split below assumes the upload returns one URL per path in the same order.
            uploadEditFile(assetResultUris, object : InterfaceCall<List<String>> {
                override fun result(result: List<String>) {
                    // Modes other than 8 and 9 get pic as a list and an annexList built from each
                    // file path's name and size. Leave and card replacement get pic as one joined
                    // string and no attachment list.
                    if (applyType.toInt() != 8 && applyType.toInt() != 9){
                        body?.pic = result.subList(0, imageResultUris.size)

                        val fileName = result.subList(imageResultUris.size, result.size)
                        if (fileName.isNotEmpty()) {
                            val annexList: MutableList<FileBody> = ArrayList()
                            for (filePath in fileName.indices) {
                                val file = File(resultUris[filePath])
                                val fileSize = FileSizeUtil.getAutoFileOrFilesSize(resultUris[filePath])
                                annexList.add(FileBody(file.name, fileSize, fileName[filePath]))
                            }
                            body?.annexList = annexList
                        }
                        createRequestBody(body)
                    }else{
                        qingjiaBody!!.pic = CommonTool.listToString(result.subList(0, imageResultUris.size))
                        createRequestBody(qingjiaBody)
                    }

                }

                override fun failure() {
                    hideLoading()
                }
            })
        }else when (applyType.toInt()) {
            8, 9 -> createRequestBody(qingjiaBody)
            else -> createRequestBody(body)
        }
    }

    /**
     * Serialises the body to JSON for submit. The overload is chosen by the body's type.
     */
    private fun createRequestBody(body: ApplyRequestBody?) {
        val josn = GsonTool.toJson(body)
        submit(RetrofitClient.createBody(josn))
    }

    private fun createRequestBody(body: QingjiaRequestBody?) {
        val josn = GsonTool.toJson(body)
        submit(RetrofitClient.createBody(josn))
    }

    /**
     * 申请提交请求
     * @param body 提交内容体
     */
    private fun submit(body: RequestBody) {
        // The endpoint comes from getApplyType for the numeric mode. A "0" reply closes the
        // screen, any other shows its message, and the loading view is hidden in every case.
        val call = RetrofitClient.client().appApply(getApplyType(applyType.toInt()), body)
        call.enqueue(object : BaseRetrofitCallback<BaseInfo?>() {
            override fun onSuccess(call: Call<BaseInfo?>, response: BaseInfo?) {
                hideLoading()
                if (response?.httpCode == "0") {
                    toast("提交成功")
                    finish()
                } else {
                    toast(response?.msg)
                }
            }

            override fun onFailure(call: Call<BaseInfo?>, t: Throwable) {
                super.onFailure(call, t)
                hideLoading()
            }
        })
    }

    /**
     * 加载考勤时间
     */
    private fun loadingAttendanceTime() {
        // Sets the leave pickers' times from the roster. Code "170009" or a failure means no
        // group, so the half-day markers are used with roster type 0. Code "0" with data builds a
        // fresh list from the punch times.
        loadingAttendance(object : InterfaceCall<AttendanceBean> {
            override fun failure() {
                attendanceTimeList = notInAttendanceGroup
            }

            override fun result(data: AttendanceBean) {
                if (data == null){
                    attendanceTimeList = notInAttendanceGroup
                }else{
                    if (data.httpCode == "170009") {
                        isInAttendanceGroup = false
                        attendanceTimeList = notInAttendanceGroup
                        attendanceRosterType = 0
                    } else if (data.httpCode == "0") {
                        // A new list is used here, so the shared lists keep their times.
                        if (data.data != null) attendanceTimeList = mutableListOf()
                        data.data?.let {
                            attendanceRosterId = it.id
                            isInAttendanceGroup = true
                            attendanceGroupId = it.attendanceGroupId
                            val punchTimes = it.attendancePunchTimes.toInt()
                            // Fewer than two punches falls back to the fixed 08:00/18:00 list and
                            // leaves the roster type unchanged.
                            if (punchTimes < 2) {
                                attendanceTimeList = alreadyInAttendanceGroup
                                return
                            }
                            attendanceTimeList.add(it.firstWorkTime)
                            attendanceTimeList.add(it.firstTimeOffWork)
                            // Two punches give one start/end pair and roster type 1. Four give two
                            // pairs and type 2, which setRiQiData splits into start and end
                            // choices. Other counts keep the first pair only.
                            when (punchTimes) {
                                2 -> attendanceRosterType = 1
                                4 -> {
                                    attendanceRosterType = 2
                                    attendanceTimeList.add(it.secondWorkingTime)
                                    attendanceTimeList.add(it.secondTimeOffWork)
                                }
                                else -> {}
                            }
                        }
                    }
                }



            }

        })
    }

    /**
     * These request codes differ from every numeric code that onActivityResult handles, so
     * attachment results never fall into another branch.
     */
    companion object {
        /** Attachment picked through FilePickActivity from the WeChat file folder option. */
        const val REQUEST_CODE_WEICHART = 1300
        /** Attachment picked through FilePickActivity from local storage. */
        const val REQUEST_CODE_LOCAL = 1400
        /** Attachment picked from the phone album through the picture picker. */
        const val REQUEST_CODE_ALBUM = 1500
    }
}
