package com.cydanix.pust.view.activity.module.shenpi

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

class ApplyActivity : BaseActivity() {



    internal var baoXiaoPosition: Int = 0
    internal var jiabanAdapter: JiabanAdapter? = null
    internal var goodsPosition: Int = 0
    private var imgAdapter: CompanyGridImageAdapter?=null
    internal var goodsTakenPosition: Int = 0
    internal var fileAdapter: FileAdapter?=null
    private var applyType: String = ""
    private val maxImage = 9

    private var carbonAdapter: UserAdapter?=null

    private var approverAdapter: UserAdapter?=null

    internal var roleIds: List<String> = ArrayList()
    /**
     * 抄送人ID
     */
    internal var chaosongUserIds: List<String> = ArrayList()
    /**
     * 审批人ID
     */
    internal var shengPiUserIds: List<String> = ArrayList()

    private var attendanceId = ""
    private var unitid: String = ""
    private var unit: String = ""
    private var startTimedata: String = ""
    private var startTimetime: String = ""

    private var endTimedata: String = ""
    private var endTimetime: String = ""
    private var mEndTime: String = ""
    private var mStartTime: String = ""
    private var timeLong: String = ""
    internal var depId: String = ""





    private var depName = ""
    private var mItemID = ""
    private var mApplyType = ""
    /**
     * 是否有考勤信息
     */
    private var isHaveClock = true
    /**
     * 报销明细数据
     */
    private var baoXiaoDataList: MutableList<WorkflowReimburseDetail> = ArrayList()

    private var goodsDataList: MutableList<GoodsDetail> = ArrayList()

    /**
     * 物品领用数据
     */
    private var goodsTakenDataList: MutableList<WorkflowArticleDetail> = ArrayList()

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
    private var attendanceRosterType = 0
    private var isHaveInfo = false
    private var isInAttendanceGroup = false
    private var sumTime = 0
    private var payType = ""
    private var sealType = ""
    internal var outDepList: MutableList<String> = ArrayList()
    internal var updateDepList: MutableList<String> = ArrayList()
    internal var outRoleList: MutableList<String> = ArrayList()
    internal var outUserID = ""
    internal var updateRole = ""
    internal var inductionId = ""
    private var transferDep = ApplyRequestBody.TransFerDepBean()
    private var transferRole = ApplyRequestBody.TransferRolesBean()
    private var data = DepAndRoleBean.DataEntity()
    private var alreadyInAttendanceGroup: MutableList<String> = mutableListOf("08:00", "18:00")
    private var notInAttendanceGroup: MutableList<String> = mutableListOf("上午", "下午")
    // starts out as the same list instance as notInAttendanceGroup
    private var attendanceTimeList: MutableList<String> = notInAttendanceGroup
    private var attendanceRosterId = ""
    private var attendanceGroupId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply)
        // A missing "apply_action" extra fails here because applyType is a non-null String, and a
        // non-numeric value makes applyType.toInt() below throw.
        applyType = intent.getStringExtra("apply_action")
        setApplyText()
        setChaosong()
        var title = ""
        // Each code from 1 to 18 sets the title and builds that form. Any other number leaves the
        // title empty and builds no form, but the image and file sections below are still set up.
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
                // The request is asynchronous, so isHaveClock keeps its default of true until a
                // successful reply arrives.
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
        imgAdapter = CompanyGridImageAdapter(this, CompanyGridImageAdapter.onAddPicClickListener {
            // The current image list goes to the picker together with the limit.
            XXPermissionsUtil.photo(this@ApplyActivity, maxImage, imgAdapter?.list)
        }, true)
        imgAdapter?.setSelectMax(maxImage)
        imgAdapter?.setOnItemClickListener(CompanyGridImageAdapter.OnItemClickListener { position, v, message ->
            val urlList = ArrayList<String>()
            // urlList keeps the adapter's order, so the clicked position still points at the same
            // image in the preview.
            imgAdapter?.list?.map{
                urlList.add(CommonTool.getCompressPath(it))

            }
            preViewImg(urlList,position)
        })
        imgAdapter?.setRemoveListener(CompanyGridImageAdapter.onRemoveListener {
            // Updates the image counter after a removal, shown as "count/9".
            findViewById<TextView>(R.id.imgSizeTv).text = "${imgAdapter?.list?.size}/$maxImage"
        })
        imgRecyclerView.adapter = imgAdapter
        // endregion


        // region 设置文件
        val fileRecyclerView = findViewById<RecyclerView>(R.id.fileRecyclerView)
        fileRecyclerView.layoutManager = LinearLayoutManager(this)
        fileAdapter = FileAdapter(null,true)

        fileRecyclerView.adapter = fileAdapter
        fileAdapter?.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            var data  = fileAdapter?.data?.get(position)
            when (view.id) {
                R.id.preViewTv -> {
                    val file = File(data!!)
                    // Type 1 opens in the in-app image preview. Every other type goes to
                    // OpenFileUtil.openFile2.
                    if (checkFileType(file.name) != 1) {
                        OpenFileUtil.openFile2(mContext, file)
                    } else {
                        preViewImg(data!!)
                    }
                }
                R.id.deleteFileIv -> {
                    fileAdapter?.remove(position!!)
                    // The file counter uses a fixed limit of 30, kept apart from maxImage.
                    findViewById<TextView>(R.id.fileSizeTv).text = "${fileAdapter?.data?.size}/30"

                }
            }
        })
        // The listener gets the activity passed in explicitly because AddFileClickListener is a
        // nested class, not an inner one.
        findViewById<ImageView>(R.id.addFileIv).setOnClickListener(AddFileClickListener(this))

        // endregion
    }

    /**
     * Shows a dialog offering three sources for attachments: phone album, WeChat files and local
     * files. Each choice closes the dialog after starting its picker.
     */
    class AddFileClickListener(private val activity: ApplyActivity):View.OnClickListener{
        override fun onClick(view: View?) {
            AlertDialog.Builder(activity.mContext).setTitle("请选择上传方式").setItems(arrayOf("手机相册","微信文件","本地文件")) { p0, p1 ->
                when(p1){
                    0->{
                        // The album option passes an empty list instead of the files already
                        // attached.
                        XXPermissionsUtil.picture(activity,1,mutableListOf())
                        p0.cancel()
                    }
                    1->{
                        Intent(activity.mContext,FilePickActivity::class.java).apply {
                            putStringArrayListExtra(Key.SKIP_FILE_PATHS, activity.fileAdapter?.data as ArrayList<String>)
                            // The WeChat and local options start the same FilePickActivity with
                            // the same extras. Only the request code differs, and that code is
                            // what tells the two results apart.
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
     * Loads the company clock settings to set isHaveClock. showLoading is matched by hideLoading
     * on both the success and failure paths.
     */
    private fun getClock(){
        showLoading()
        RetrofitClient.client().getComPanyClock(RetrofitClient.createBody(CommonTool.getIdParam(companyId))).enqueue(object :BaseRetrofitCallback<CompanyClockDetailBean>(){
            override fun onSuccess(call: Call<CompanyClockDetailBean>?, response: CompanyClockDetailBean?) {
                hideLoading()
                // A null response gives false here through the safe call. Any httpCode other than
                // "0" leaves isHaveClock unchanged.
                if (response?.httpCode.equals("0")){
                    val data = response?.data
                    // The flag becomes false only when the call succeeds with code "0" and returns
                    // no data.
                    isHaveClock = data != null
                }

            }
            override fun onFailure(call: Call<CompanyClockDetailBean>, e: Throwable) {
                super.onFailure(call, e)
                hideLoading()
            }
        })
    }

}
