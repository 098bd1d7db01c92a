/*
 * Shows one personnel application (joining, leaving or transfer) loaded from the server as a list
 * of rows. initView reads the record id and action from the intent, requests the detail, and picks
 * a row builder from the numeric type. Each builder appends to the shared mutableListOf list, adds
 * image and attachment rows through setAction, then a profile-link row (type 12) and a closing row
 * (type 13), and hands the list to setAdapterData. The same callback records the current user's
 * workflow record id in spid. Row clicks open images, download and open files, or open the profile
 * and second detail screens.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.generatePdf
import com.cydanix.pust.userId
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.ApplyDetailBean
import com.cydanix.pust.mode.bean.ExportDetailBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.DownloadTool
import com.cydanix.pust.mode.tool.OpenFileUtil
import com.cydanix.pust.mode.tool.checkFileType
import com.cydanix.pust.view.activity.PdfFileActivity
import com.cydanix.pust.view.activity.module.shenpi.ApplyMode
import com.cydanix.pust.view.activity.module.shenpi.ItemAdapter
import org.jetbrains.anko.startActivity
import retrofit2.Call
import java.io.File

//人事申请详情
class YbdApplyDetailActivity : BaseActivity() {
    /**
     * Set only when the detail call succeeds with httpCode "0".
     */
    var bean: ApplyDetailBean? = null

    /**
     * True only when the response has a non-empty newWorkflowRecordFlows list, so spid came from
     * the new flows rather than the old ones.
     */
    var isNew: Boolean = false
    /**
     * The single row list that every builder appends to and that the adapter shows; it is never
     * cleared, so rows appear in the order they are added.
     */
    val mutableListOf: MutableList<ApplyMode> = mutableListOf()
    /**
     * Passed unchanged to ItemAdapter; start() always supplies "5".
     */
    var action = ""
    var recordId = ""
    var typeText = ""
    /**
     * Stays empty if no flow's writerId matches the current user; if several match, the last one
     * in the list wins.
     */
    var spid = ""
    var status = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setAdapterData finds R.id.recyclerView, which must exist in this layout.
        setContentView(R.layout.apply_detail)
    }

    override fun initView() {
        super.initView()
        setTitle("详情")

        // Both extras are required: `!!` throws if either is missing, and start() sets both.
        recordId = intent.getStringExtra("id")!!
        action =  intent.getStringExtra("apply_action")!!
        showLoading()
        RetrofitClient.client().userApplicationDetail(RetrofitClient.createBody(CommonTool.getIdParam(recordId)))
                .enqueue(object : BaseRetrofitCallback<ApplyDetailBean>() {
                    override fun onSuccess(call: Call<ApplyDetailBean>, response: ApplyDetailBean?) {
                        hideLoading()
                        // Only httpCode "0" counts as success; anything else, including a null
                        // response, shows the message as a toast.
                        if (response != null && response.httpCode == "0") {
                            bean = response
                            // Added before the type-specific rows, so the serial number is always
                            // the first row.
                            mutableListOf.add(ApplyMode(0, "审批单号", response.data?.serial))
                            // toInt throws on a non-numeric type. Example: "13" adds the download
                            // button and the leaving rows, and gives "离职". Any code other than
                            // 12–14 gives "" and adds no further rows. setAdapterData is also
                            // never called in that case, so the list gets no adapter.
                            typeText = when (response.data!!.type!!.toInt()) {
                                12 -> {
                                    titleRightListener("下载") { download() }
                                    setUserJoinData(response.data)
                                    "入职"
                                }
                                13 -> {
                                    titleRightListener("下载") { download() }
                                    setUserOutData(response.data)
                                    "离职"
                                }
                                14 -> {
                                    titleRightListener("下载") { download() }
                                    setUserUpdateData(response.data)
                                    "调离"
                                }
                                else -> ""
                            }
                            //取当前用户对应的审批记录id
                            val newWorkflowLogs = response.data!!.newWorkflowRecordFlows
                            // Uses the new flow list when it has entries and falls back to the old
                            // list otherwise.
                            if (newWorkflowLogs == null || newWorkflowLogs.isEmpty()) {
                                for (flow in response.data!!.oldWorkflowRecordFlows) {
                                    // `!!` throws if the matching flow has no id.
                                    if (flow.writerId == com.cydanix.pust.userId) spid = flow.id!!
                                }
                            } else {
                                isNew = true
                                for (flow in response.data!!.newWorkflowRecordFlows) {
                                    if (flow.writerId == com.cydanix.pust.userId) spid = flow.id!!
                                }
                            }
                        } else toast(response?.msg)
                    }

                    override fun onFailure(call: Call<ApplyDetailBean>, e: Throwable) {
                        // The base class failure handling runs first, then the loading indicator
                        // is hidden.
                        super.onFailure(call, e)
                        hideLoading()
                    }
                })
    }

    /**
     * Adds the joining rows, then any images and attachments, then the profile row keyed by
     * inductionId, and finally the closing row.
     */
    private fun setUserJoinData(data: ApplyDetailBean.WorkflowRecord?) {
        mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
        mutableListOf.add(ApplyMode(0, "所属部门:", data?.detail?.userDep))
        mutableListOf.add(ApplyMode(0, "入职人姓名:", data?.detail?.inductionName))
        mutableListOf.add(ApplyMode(0, "入职人手机号:", data?.detail?.inductionPhone))
        mutableListOf.add(ApplyMode(0, "入职部门:", data?.detail?.inductionDepName))
        mutableListOf.add(ApplyMode(0, "入职角色:", data?.detail?.inductionRolesString))
        mutableListOf.add(ApplyMode(0, "入职日期:", data?.detail?.applyTime))
        setAction(mutableListOf, data)
        // A type-12 row stores the user id as its itemName; the click handler passes it to
        // CompleteInfoActivity.
        mutableListOf.add(ApplyMode(12, data?.detail?.inductionId))
        mutableListOf.add(ApplyMode(13))
        setAdapterData(mutableListOf)
    }

    private fun setUserOutData(data: ApplyDetailBean.WorkflowRecord?) {
        val userIds = data?.detail?.userId
        val resigns = data?.detail?.resignId
        // Uses Kotlin's nullable equals, so two nulls also match. When the applicant is the person
        // leaving, the separate name and phone rows are left out.
        if (userIds.equals(resigns)) {
            mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
            mutableListOf.add(ApplyMode(0, "所属部门:", data?.detail?.userDep))
            mutableListOf.add(ApplyMode(0, "离职人部门:", data?.detail?.resignDepsForString))
            mutableListOf.add(ApplyMode(0, "离职人角色:", data?.detail?.resignRolesForString))
            mutableListOf.add(ApplyMode(0, "离职原因:", data?.detail?.resignReason))
        } else {
            mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
            mutableListOf.add(ApplyMode(0, "所属部门:", data?.detail?.userDep))
            mutableListOf.add(ApplyMode(0, "离职人姓名:", data?.detail?.resignName))
            mutableListOf.add(ApplyMode(0, "离职人手机号:", data?.detail?.resignPhone))
            mutableListOf.add(ApplyMode(0, "离职人部门:", data?.detail?.resignDepsForString))
            mutableListOf.add(ApplyMode(0, "离职人角色:", data?.detail?.resignRolesForString))
            mutableListOf.add(ApplyMode(0, "离职原因:", data?.detail?.resignReason))
        }
        setAction(mutableListOf, data)
        // Links the profile row to the leaving user.
        mutableListOf.add(ApplyMode(12, data?.detail?.resignId))
        mutableListOf.add(ApplyMode(13))
        setAdapterData(mutableListOf)
    }

    private fun setUserUpdateData(data: ApplyDetailBean.WorkflowRecord?) {
        val userIds = data?.detail?.userId
        val transferId = data?.detail?.transferId
        // Same rule as for leaving: when the applicant is the person being transferred, the name
        // and phone rows are left out.
        if (userIds.equals(transferId)) {
            mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
            mutableListOf.add(ApplyMode(0, "所属部门:", data?.detail?.userDep))

            mutableListOf.add(ApplyMode(0, "变动前部门:", data?.detail?.transferDepsForString))
            mutableListOf.add(ApplyMode(0, "变动前角色:", data?.detail?.transferRolesForString))

            mutableListOf.add(ApplyMode(0, "变动后部门:", data?.detail?.transferNewDepsForString))
            mutableListOf.add(ApplyMode(0, "变动后角色:", data?.detail?.transferNewRolesForString))
            mutableListOf.add(ApplyMode(0, "变动原因:", data?.detail?.transferReason))
        } else {
            mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
            mutableListOf.add(ApplyMode(0, "所属部门:", data?.detail?.userDep))
            mutableListOf.add(ApplyMode(0, "变动人姓名:", data?.detail?.transferName))
            mutableListOf.add(ApplyMode(0, "变动人手机号:", data?.detail?.transferPhone))
            mutableListOf.add(ApplyMode(0, "变动前部门:", data?.detail?.transferDepsForString))
            mutableListOf.add(ApplyMode(0, "变动前角色:", data?.detail?.transferRolesForString))
            mutableListOf.add(ApplyMode(0, "变动后部门:", data?.detail?.transferNewDepsForString))
            mutableListOf.add(ApplyMode(0, "变动后角色:", data?.detail?.transferNewRolesForString))
            mutableListOf.add(ApplyMode(0, "变动原因:", data?.detail?.transferReason))
        }

        setAction(mutableListOf, data)
        // Links the profile row to the transferred user.
        mutableListOf.add(ApplyMode(12, data?.detail?.transferId))
        mutableListOf.add(ApplyMode(13))
        setAdapterData(mutableListOf)

    }

    /**
     * The parameter shadows the field of the same name, but callers pass that field, so rows are
     * added to the same list.
     */
    private fun setAction(mutableListOf: MutableList<ApplyMode>, item: ApplyDetailBean.WorkflowRecord?) {
        val pic = item?.detail?.pic
        if (!TextUtils.isEmpty(pic)) {
            // A comma-separated value becomes one image row holding every entry; for example
            // "a.jpg,b.jpg" gives a list of two paths. Null or empty values add no row.
            mutableListOf.add(ApplyMode(2, pic?.split(",")))
        }
        val reimbursePic = item?.detail?.reimbursePic
        if (!TextUtils.isEmpty(reimbursePic)) {
            mutableListOf.add(ApplyMode(2, reimbursePic?.split(",")))
        }
        val annexListVO = item?.detail?.annexListVO
        // The attachment row is added only when the list has at least one entry.
        if (annexListVO !=null && annexListVO.size >0) {
            val mode = ApplyMode(3)
            mode.files = annexListVO
            mutableListOf.add(mode)
        }
    }

    private fun setAdapterData(data: List<ApplyMode>) {
        // Sets a new vertical layout manager on every call.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        val itemAdapter = ItemAdapter(data, action)
        itemAdapter.setListener(object : ItemAdapter.ClickListener {
            override fun preView(path: List<String>, position: Int) {
                preViewImg(path, position)
            }

            // Urging does nothing on this screen.
            override fun urge(userID: String, s: String) {

            }

            override fun preViewFile(position: Int, path: String, name: String) {
                val file = File(path)
                // Only a checkFileType code of 1 goes to the image viewer; every other code goes
                // through download and open.
                if (checkFileType(file.name) != 1) {
                    preViewFile(path, name)
                } else
                    preViewImg(path)
            }
        })
        findViewById<RecyclerView>(R.id.recyclerView).adapter = itemAdapter
        // Only clicks on llSelectDetail react. A type-12 row opens the user profile in detail
        // mode; any other row opens YbdApplyDetail2Activity with this record id.
        itemAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.llSelectDetail) {
                if (itemAdapter.data[position].itemType == 12) {
                    //查看用户档案
                    val intent = Intent(this@YbdApplyDetailActivity, CompleteInfoActivity::class.java)
                    intent.putExtra("userId", itemAdapter.data[position].itemName)
                    intent.putExtra("isEdit", "detail")
                    startActivity(intent)
                } else {
                    //跳转到通过流程中给出的id来获取详情
                    YbdApplyDetail2Activity.start(this, recordId)
                }
            }
        }
    }

    // 浏览文件
    private fun preViewFile(path: String, name: String) {
        // Files are stored by name under a "file" folder in external storage.
        val PATH = Environment.getExternalStorageDirectory()
        val s = PATH.absolutePath + "/file/" + name
        val baseDir = File(PATH.absolutePath + "/file/").canonicalPath + File.separator
        // Compares canonical paths so that a name containing "..", such as "../x.pdf", resolves
        // outside the folder, fails the prefix check and returns without doing anything.
        if (!File(s).canonicalPath.startsWith(baseDir)) return
        // An existing local file is opened directly. Otherwise it is downloaded first, and the
        // loading indicator covers the download until it finishes or fails.
        if (!File(s).exists()) {
            DownloadTool.download(mActivity, path, s, object : DownloadTool.DownloadListener {
                override fun onStart() {
                    showLoading()
                }

                override fun onProgress(progress: Int) {

                }

                override fun onFinish(path: String) {
                    hideLoading()
                    OpenFileUtil.openFile2(mContext, File(path))
                }

                override fun onFail() {
                    hideLoading()
                }
            })
        } else {
            OpenFileUtil.openFile2(mContext, File(s))
        }
    }

    /**
     * Asks generatePdf to build a PDF for recordId, passing "1". On success it opens
     * PdfFileActivity with the result under "pdf_bean". `response!!` throws if the callback
     * delivers null.
     */
    internal fun download() {
        showLoading()
        generatePdf(recordId, object : InterfaceCall<ExportDetailBean?> {
            override fun result(response: ExportDetailBean?) {
                hideLoading()
                if (response!!.httpCode == "0" && response.data != null) {
                    //跳转pdf预览页面
                    startActivity<PdfFileActivity>("pdf_bean" to response.data)
                } else
                    toast(response.msg)
            }

            override fun failure() {
                hideLoading()
            }
        }, "1")
    }

    companion object{
        /**
         * Entry point that supplies both intent extras initView requires, with the action fixed to
         * "5".
         */
        fun start(context: Context,id:String){
            val intent = Intent(context, YbdApplyDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("apply_action", "5")
            context.startActivity(intent)
        }
    }
}
