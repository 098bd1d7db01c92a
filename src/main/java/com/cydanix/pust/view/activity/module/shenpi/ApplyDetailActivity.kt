/*
 * Shows one workflow application record and lets the current user act on it. onCreate reads the
 * record id and apply_action from the intent and requests the detail. Each set...Data method
 * appends label and value rows for one kind of record to the shared list, then calls setAction.
 * setAction adds pictures, attachments, approval-flow rows and action rows, chosen by the action
 * and the user's flow status, and hands the list to ItemAdapter. Adapter callbacks open the
 * approve/reject page with request code 600, the quash page or a file preview, and a successful
 * result from code 600 ends this screen.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.generatePdf
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.ApplyDetailBean
import com.cydanix.pust.mode.bean.ApplyDetailBean.WorkflowRecord
import com.cydanix.pust.mode.bean.ExportDetailBean
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.DownloadTool
import com.cydanix.pust.mode.tool.OpenFileUtil
import com.cydanix.pust.userId
import com.cydanix.pust.view.activity.PdfFileActivity
import kotlinx.android.synthetic.main.apply_detail.*
import org.jetbrains.anko.startActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.math.BigDecimal

//申请详情
class ApplyDetailActivity : BaseActivity() {
    /**
     * Detail response; setAction reads only its data.type and data.status, and only when action is
     * 1.
     */
    var bean: ApplyDetailBean? = null
    /**
     * Sent unchanged as the "isnew" extra to the approve/reject page; nothing in this class
     * changes it.
     */
    var isNew: Boolean = false
    /**
     * The rows handed to ItemAdapter. This class only appends to it and never clears it, so each
     * set...Data method adds its rows on top of whatever is already there.
     */
    val mutableListOf = mutableListOf<ApplyMode>()
    /**
     * Numeric string that picks the extra rows and read marking in setAction; start() sets it to
     * "5". A value that does not parse as an Int makes setAction throw.
     */
    var action = ""
    var recordId: String = ""
    var typeText: String = ""
    /**
     * Sent as "item_id" to the approve/reject page by shnepi; this class only reads it.
     */
    var spid: String = ""
    /**
     * The current user's writerStatus, taken from the last flow entry whose writerId matches
     * userId. The new flows are scanned after the old ones, so a match in the new flow wins.
     */
    var status: String = ""
    companion object {
        /**
         * Opens the detail for record id with apply_action "5", so the writer and notice checks in
         * setAction decide what is shown.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, ApplyDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("apply_action", "5")
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.apply_detail)
        setTitle("详情")
        backClickListener(View.OnClickListener {
            onBack()

        })
        // getStringExtra returns null when the extra is absent, and assigning that to these
        // non-null String fields throws, so callers must put both "id" and "apply_action".
        recordId = intent.getStringExtra("id")
        action = intent.getStringExtra("apply_action")
        showLoading()
        // ApplyDetailCallback shows the rows for the record's type and keeps what the approve,
        // reject and download actions need (the current user's flow step, the record).
        RetrofitClient.client().userApplicationDetail(RetrofitClient.createBody(CommonTool.getIdParam(recordId))).enqueue(ApplyDetailCallback(this))

    }


    /**
     * Builds a PDF export of this record and opens it in PdfFileActivity under "pdf_bean" when
     * httpCode is "0" and data is present; otherwise it shows the response message. A failed
     * request only hides the loading view.
     */
    fun download() {
        showLoading()
        generatePdf(recordId, object : InterfaceCall<ExportDetailBean?> {
            override fun result(response: ExportDetailBean?) {
                hideLoading()
                if (response!!.httpCode == "0" && response.data != null) {
                    startActivity<PdfFileActivity>("pdf_bean" to response.data)
                } else {
                    toast(response.msg)
                }
            }

            override fun failure() {
                hideLoading()
            }
        }, "1")
    }

    /**
     * Onboarding rows. The trailing type 12 row carries inductionId, the id of the person joining.
     */
    fun setUserJoinData(data: WorkflowRecord?) {
        mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
        mutableListOf.add(ApplyMode(0, "所属部门:", data?.detail?.userDep))
        mutableListOf.add(ApplyMode(0, "入职人姓名:", data?.detail?.inductionName))
        mutableListOf.add(ApplyMode(0, "入职人手机号:", data?.detail?.inductionPhone))
        mutableListOf.add(ApplyMode(0, "入职部门:", data?.detail?.inductionDepName))
        mutableListOf.add(ApplyMode(0, "入职角色:", data?.detail?.inductionRolesString))
        mutableListOf.add(ApplyMode(0, "入职日期:", data?.detail?.applyTime))
        mutableListOf.add(ApplyMode(12, data?.detail?.inductionId))
        setAction(mutableListOf, data)
    }

    fun setUserOutData(data: WorkflowRecord?) {
        // When the applicant is the person leaving, name and phone are already in the applicant
        // rows, so only the department, role and reason rows follow.
        if (data?.detail?.userId == data?.detail?.resignId) {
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

        mutableListOf.add(ApplyMode(12, data?.detail?.resignId))
        setAction(mutableListOf, data)
    }

    fun setUserUpdateData(data: WorkflowRecord?) {
        // Same rule as the leaving form: name and phone rows are added only when someone other
        // than the applicant is being transferred.
        if (data?.detail?.userId == data?.detail?.transferId) {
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

        mutableListOf.add(ApplyMode(12, data?.detail?.transferId))
        setAction(mutableListOf, data)
    }

    fun setOverTimeData(data: WorkflowRecord?) {
        mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
        mutableListOf.add(ApplyMode(0, "所属部门:", data?.detail?.userDep))
        mutableListOf.add(ApplyMode(0, "开始时间:", data?.detail?.startTime))
        mutableListOf.add(ApplyMode(0, "结束时间:", data?.detail?.endTime))
        mutableListOf.add(ApplyMode(0, "时长(小时):", data?.detail?.length))
        mutableListOf.add(ApplyMode(0, "加班原因:", data?.detail?.reason))
        setAction(mutableListOf, data)
    }

    fun setGoodsData(data: WorkflowRecord?) {
        mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
        mutableListOf.add(ApplyMode(0, "所属部门:", data?.detail?.userDep))

        if (!TextUtils.isEmpty(data?.detail?.applyReason)) mutableListOf.add(ApplyMode(0, "申购原因:", data?.detail?.applyReason))
        mutableListOf.add(ApplyMode(0, "采购类别:", data?.detail?.applyTypeName))
        // Keeps the first 11 characters of the delivery date. A value shorter than 11 characters
        // makes substring throw, and a null date shows as an empty value.
        mutableListOf.add(ApplyMode(0, "交付日期:", data?.detail?.hopeDeliverDate?.substring(0, 11)))
        // Amounts are summed as BigDecimal from the raw strings and converted once at the end. For
        // example, item amounts "1500" and "250" give 1750, and min2Yuan("1750") fills the total
        // row. A non-numeric amount throws NumberFormatException.
        var number = BigDecimal("0")
        // applyDetailList must be non-null here; each item adds a numbered header of type 1 and
        // four rows.
        data?.detail?.applyDetailList!!.forEachIndexed { index, goodsDetail ->
            mutableListOf.add(ApplyMode(1, "采购明细(${index + 1})"))
            mutableListOf.add(ApplyMode(0, "物品明称:", goodsDetail.goodsName))
            mutableListOf.add(ApplyMode(0, "规   格:", goodsDetail.goodsSpecification))
            mutableListOf.add(ApplyMode(0, "数   量:", goodsDetail.goodsNum))
            mutableListOf.add(ApplyMode(0, "金额(元):", CommonTool.min2Yuan(goodsDetail.reimburseAmount)))
            number = number.add(BigDecimal(goodsDetail.reimburseAmount))
        }
        val Expenditure = CommonTool.min2Yuan(number.toString())
        // The type 10 total row is followed by a type 9 row, both added after all item rows.
        mutableListOf.add(ApplyMode(10, "总报销金额(元):", Expenditure))
        mutableListOf.add(ApplyMode(9, "总报销金额"))
        setAction(mutableListOf, data)
    }

    fun setMatterData(data: WorkflowRecord?) {
        mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
        mutableListOf.add(ApplyMode(0, "所属部门:", data?.detail?.userDep))

        mutableListOf.add(ApplyMode(0, "申请内容:", data?.detail?.matterContent))
        if (!TextUtils.isEmpty(data?.detail?.detail)) mutableListOf.add(ApplyMode(0, "审批详情:", data?.detail?.detail))
        setAction(mutableListOf, data)
    }

    fun setHetongData(data: WorkflowRecord?) {
        mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
        mutableListOf.add(ApplyMode(0, "申请人部门:", data?.detail?.userDep))

        mutableListOf.add(ApplyMode(0, "合同名称:", data?.detail?.contractName))
        mutableListOf.add(ApplyMode(0, "合同编号:", data?.detail?.contractNo))
        mutableListOf.add(ApplyMode(0, "合同类型:", data?.detail?.contractType))
        // The amount row is skipped when contractAmount is empty or null.
        if (!TextUtils.isEmpty(data?.detail?.contractAmount)) mutableListOf.add(ApplyMode(0, "合同金额(元):", CommonTool.min2Yuan(data?.detail?.contractAmount)))
        mutableListOf.add(ApplyMode(0, "开始时间:", data?.detail?.startTime?.substring(0, 10)))
        mutableListOf.add(ApplyMode(0, "结束时间:", data?.detail?.endTime?.substring(0, 10)))
        // Type 1 row starts the counterparty section; the three rows below belong to it.
        mutableListOf.add(ApplyMode(1, "对方信息"))
        mutableListOf.add(ApplyMode(0, "公司名称:", data?.detail?.otherCompanyName))
        mutableListOf.add(ApplyMode(0, "联系人:", data?.detail?.otherCompanyUser))
        mutableListOf.add(ApplyMode(0, "联系电话:", data?.detail?.otherCompanyPhone))
        // Remark uses item type 11 and is added only when not empty.
        if (!TextUtils.isEmpty(data?.detail?.remark)) mutableListOf.add(ApplyMode(11, "备注", data?.detail?.remark))
        setAction(mutableListOf, data)
    }

    fun setYongzhangData(data: WorkflowRecord?) {
        mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
        mutableListOf.add(ApplyMode(0, "所属部门:", data?.detail?.userDep))

        mutableListOf.add(ApplyMode(0, "用章事由:", data?.detail?.sealReason).also { it.setMultiLine(true) })
        mutableListOf.add(ApplyMode(0, "用章日期:", data?.detail?.sealDate?.substring(0, 10)))
        // sealType is a 1-based numeric string mapped to a 0-based index, so "2" reads
        // applySealTypes()[1]. A null sealType throws through !!, and a non-numeric one throws in
        // parseInt.
        mutableListOf.add(ApplyMode(0, "印章类型:", CommonTool.applySealTypes()[data?.detail?.sealType?.let { Integer.parseInt(it) - 1 }!!]))
        mutableListOf.add(ApplyMode(0, "文件名称:", data?.detail?.fileName))
        mutableListOf.add(ApplyMode(0, "文件数量:", data?.detail?.fileNumber))
        setAction(mutableListOf, data)
    }

    fun setWupinData(data: WorkflowRecord?) {
        mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
        mutableListOf.add(ApplyMode(0, "所属部门:", data?.detail?.userDep))

        mutableListOf.add(ApplyMode(0, "物品用途:", data?.detail?.articlePurpose).also { it.setMultiLine(true) })
        // articleDetailList must be non-null; each entry gets a numbered type 1 header plus name
        // and quantity rows.
        data?.detail?.articleDetailList!!.forEachIndexed { index, workflowArticleDetail ->
            mutableListOf.add(ApplyMode(1, "物品明细(${index + 1})"))
            mutableListOf.add(ApplyMode(0, "物品名称:", workflowArticleDetail.articleName))
            mutableListOf.add(ApplyMode(0, "数   量:", workflowArticleDetail.articleNumber))
        }

        setAction(mutableListOf, data)
    }

    fun setYongcheData(data: WorkflowRecord?) {
        mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
        mutableListOf.add(ApplyMode(0, "所属部门:", data?.detail?.userDep))

        mutableListOf.add(ApplyMode(0, "用车事由:", data?.detail?.carReason).also { it.setMultiLine(true) })
        mutableListOf.add(ApplyMode(0, "开始时间:", data?.detail?.startTime?.substring(0, 10)))
        mutableListOf.add(ApplyMode(0, "结束时间:", data?.detail?.endTime?.substring(0, 10)))
        mutableListOf.add(ApplyMode(0, "时长(天):", data?.detail?.often))
        mutableListOf.add(ApplyMode(0, "目 的 地:", data?.detail?.destination))
        mutableListOf.add(ApplyMode(0, "车辆需求:", data?.detail?.carDemand))
        setAction(mutableListOf, data)
    }

    fun setFukuanData(data: WorkflowRecord?) {
        mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
        mutableListOf.add(ApplyMode(0, "所属部门:", data?.detail?.userDep))

        mutableListOf.add(ApplyMode(0, "付款事由:", data?.detail?.receiveReason).also { it.setMultiLine(true) })
        mutableListOf.add(ApplyMode(0, "付款金额(元):", CommonTool.min2Yuan(data?.detail?.paymentAmount)))
        // paymentMethod is 1-based like sealType: "1" selects applyPayTypes()[0]. A null value
        // throws through !!.
        mutableListOf.add(ApplyMode(0, "付款方式:", CommonTool.applyPayTypes()[data?.detail?.paymentMethod?.let { Integer.parseInt(it) - 1 }!!]))
        mutableListOf.add(ApplyMode(0, "付款日期:", data?.detail?.paymentDate?.substring(0, 10)))
        mutableListOf.add(ApplyMode(0, "收款人(单位)全称:", data?.detail?.receivePaymentName))
        mutableListOf.add(ApplyMode(0, "开户银行:", data?.detail?.receivePaymentBankName))
        mutableListOf.add(ApplyMode(0, "银行账户:", data?.detail?.receivePaymentBankNumber))
        setAction(mutableListOf, data)
    }

    fun setBeiyongjinData(data: WorkflowRecord?) {
        mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
        mutableListOf.add(ApplyMode(0, "所属部门:", data?.detail?.userDep))

        mutableListOf.add(ApplyMode(0, "申请事由:", data?.detail?.applicationReason).also { it.setMultiLine(true) })
        mutableListOf.add(ApplyMode(0, "申请金额(元):", CommonTool.min2Yuan(data?.detail?.applicationAmount)))
        mutableListOf.add(ApplyMode(0, "归还日期:", data?.detail?.returnDate?.substring(0, 10)))


        setAction(mutableListOf, data)
    }

    fun setBaoxiaoData(data: WorkflowRecord?) {
        mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
        mutableListOf.add(ApplyMode(0, "所属部门:", data?.detail?.userDep))
        // Same summing as the purchase form: BigDecimal over each reimburseAmount string, with one
        // min2Yuan conversion for the total row.
        var number = BigDecimal(0.toString())
        data?.detail?.detailList!!.forEachIndexed { index, goodsDetail ->
            mutableListOf.add(ApplyMode(1, "报销明细(${index + 1})"))
            mutableListOf.add(ApplyMode(0, "报销金额(元):", CommonTool.min2Yuan(goodsDetail.reimburseAmount)))
            mutableListOf.add(ApplyMode(0, "报销类别:", goodsDetail.reimburseType))
            mutableListOf.add(ApplyMode(0, "费用明细:", goodsDetail.chargeDetails))
            number = number.add(BigDecimal(goodsDetail.reimburseAmount))
        }
        val totalAmount = CommonTool.min2Yuan(number.toString())
        mutableListOf.add(ApplyMode(10, "总报销金额(元):", totalAmount))
        mutableListOf.add(ApplyMode(9, "总报销金额"))
        setAction(mutableListOf, data)
    }

    fun setBukaData(data: WorkflowRecord?) {
        mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
        mutableListOf.add(ApplyMode(0, "所属部门:", data?.detail?.userDep))

        mutableListOf.add(ApplyMode(0, "补卡原因:", data?.detail?.reason).also { it.setMultiLine(true) })
        mutableListOf.add(ApplyMode(0, "补卡班次:", data?.detail?.attendanceTime))
        setAction(mutableListOf, data)
    }

    fun setQingjiaData(data: WorkflowRecord?) {
        mutableListOf.add(ApplyMode(0, "申 请 人:", data?.detail?.userName))
        mutableListOf.add(ApplyMode(0, "所属部门:", data?.detail?.userDep))

        mutableListOf.add(ApplyMode(0, "请假类型:", data?.detail?.typeName))
        mutableListOf.add(ApplyMode(0, "开始时间:", data?.detail?.startTip))
        mutableListOf.add(ApplyMode(0, "结束时间:", data?.detail?.endTip))
        mutableListOf.add(ApplyMode(0, "时长(天):", data?.detail?.length))
        mutableListOf.add(ApplyMode(0, "请假原因:", data?.detail?.reason).also { it.setMultiLine(true) })
        setAction(mutableListOf, data)
    }

    /**
     * Shared tail of every set...Data method. It adds media and flow rows, records the user's
     * status, adds action rows according to action, and then binds the list. Each path ends with
     * exactly one setAdapterData call, either an early return or the last line.
     */
    private fun setAction(mutableListOf: MutableList<ApplyMode>, item: WorkflowRecord?) {
        if (!TextUtils.isEmpty(item?.detail?.pic)) {
            // pic and reimbursePic are comma-separated lists; each adds its own type 2 row. For
            // example, "a.jpg,b.jpg" becomes a two-element list.
            mutableListOf.add(ApplyMode(2, item?.detail?.pic?.split(",")))
        }
        if (!TextUtils.isEmpty(item?.detail?.reimbursePic)) {
            mutableListOf.add(ApplyMode(2, item?.detail?.reimbursePic?.split(",")))
        }
        // Attachments go into one type 3 row that holds the whole list; none is added when the
        // list is null or empty.
        if (item?.detail?.annexListVO?.size ?: 0 > 0) {
            mutableListOf.add(ApplyMode(3).also { it.setFiles(item?.detail?.annexListVO) })
        }
        // Type 6 row for the original approval flow. Its boolean tells the adapter whether a
        // revocation flow exists.
        mutableListOf.add(ApplyMode(6, item?.userName, item?.createTime, item?.oldWorkflowRecordFlows, item?.workflowRecordNotices, item?.newWorkflowRecordFlows?.isNotEmpty() ?: false, "原审批流程"))
        // oldWorkflowRecordFlows must be non-null here, or !! throws before any action rows are
        // added.
        item?.oldWorkflowRecordFlows!!.forEach {
            if (it.writerId == com.cydanix.pust.userId) {
                status = it.writerStatus
            }
        }
        // A non-empty revocation flow adds a second type 6 row with its own start time. Its
        // entries are scanned after the old flow, so they overwrite status.
        if (item?.newWorkflowRecordFlows?.isNotEmpty() ?: false) {

            mutableListOf.add(ApplyMode(6, item?.userName, item?.newWorkFlowTime, item?.newWorkflowRecordFlows, item?.workflowRecordNotices, item?.newWorkflowRecordFlows?.isNotEmpty() ?: false, "申请撤销流程"))

            item?.newWorkflowRecordFlows?.forEach {
                if (it.writerId == com.cydanix.pust.userId) {
                    status = it.writerStatus
                }
            }
        }
        when (action.toInt()) {
            // action 1 uses the record's overall status, not the user's. Types 12, 13 and 14 get
            // the type 8 row only at status 1. Other types get it at status 1 or 3. Any other
            // status falls through to the final bind.
            1 -> {
                if (!TextUtils.isEmpty(bean?.data?.status)) {
                    if (bean?.data?.type == "12" || bean?.data?.type == "13" || bean?.data?.type == "14") {
                        if (bean?.data?.status?.toInt() == 1)
                            mutableListOf.add(ApplyMode(8, recordId))
                        setAdapterData(mutableListOf)
                        // Returning skips the final setAdapterData, which would otherwise bind a
                        // second adapter.
                        return
                    }
                    if (bean?.data?.status?.toInt() == 1 || bean?.data?.status?.toInt() == 3) {
                        mutableListOf.add(ApplyMode(8, recordId))
                        setAdapterData(mutableListOf)
                        return
                    }
                }
            }
            2 -> {
                // action 2: a writerStatus of 1 or 5 adds the type 7 row. An empty status, meaning
                // the user is not in either flow, adds nothing.
                if (!TextUtils.isEmpty(status)) {
                    val num = status.toInt()
                    if (num == 1 || num == 5) {
                        mutableListOf.add(ApplyMode(7))
                    }
                }
            }
            3 -> {
                // action 3 only marks the record read when noticeStatus is "0"; no action row is
                // added.
                if (item?.noticeStatus == "0") {
                    workflowRecordread(recordId)
                }
            }
            5 -> {
                // action 5 uses the record-level flags. A writer whose writerStatus is 1 or 5 gets
                // the type 7 row. A notified user is marked read only while noticeStatus is "0"
                // and the writer status is neither 1 nor 5. Other action values add nothing.
                if (item?.isWriter == "1") {
                    if (item?.writerStatus == "1" || item?.writerStatus == "5")
                        mutableListOf.add(ApplyMode(7))
                }
                if (item?.isNotice == "1") {
                    if (item?.noticeStatus == "0" && (item?.writerStatus != "1" && item?.writerStatus != "5"))
                        workflowRecordread(recordId)
                }
            }
        }
        setAdapterData(mutableListOf)

    }

    /**
     * Each call installs a new layout manager and a new adapter over the given list, passing
     * action through so the adapter sees the same mode.
     */
    private fun setAdapterData(data: List<ApplyMode>) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        val itemAdapter = ItemAdapter(data, action)
        itemAdapter.setListener(SetAdapterDataListener())
        recyclerView.adapter = itemAdapter
        itemAdapter.onItemChildClickListener = SetAdapterDataChildClickListener(itemAdapter)
    }

    /**
     * Handles child clicks on type 3 rows. The same position selects both the row and the entry
     * inside that row's file list.
     */
    private inner class SetAdapterDataChildClickListener(private val itemAdapter: ItemAdapter) : BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
//            当是文件时，可以预览文件
            if (itemAdapter.data[position].itemType == 3) {
                var filename: String = itemAdapter.data[position].files?.get(position)?.fileName!!
                var path: String = itemAdapter.data[position].files?.get(position)?.fileUrl!!
                preViewFile(path, filename)
            }

        }
    }

    private inner class SetAdapterDataListener : ItemAdapter.ClickListener {
        override fun onQuash(id: String) {
            // Opens the quash page with the record id the adapter supplies and the current action.
            startActivity<ApplyQuashActivity>("workflow_id" to id, "action" to action)
        }

        // A tapped attachment opens the file of that entry of the attachment list.
        override fun preViewFile(position: Int, path: String, name: String) {
            this@ApplyDetailActivity.preViewFile(path, name)
        }

        /**
         * Every approve/reject callback funnels into shnepi with the same accept flag.
         * goodsShenpi's spid argument is not used; the field spid is sent instead.
         */
        override fun shenpiyes(kind: Boolean) {
            shnepi(kind)
        }

        override fun jionUsershenpi(kind: Boolean) {
            shnepi(kind)
        }

        override fun userOutshenpi(kind: Boolean) {
            shnepi(kind)
        }

        override fun updateUser(kind: Boolean) {
            shnepi(kind)
        }

        override fun overtimeshenpi(kind: Boolean) {
            shnepi(kind)
        }

        override fun goodsShenpi(spid: String, kind: Boolean) {
            shnepi(kind)
        }

        override fun matterShenPi(kind: Boolean) {
            shnepi(kind)
        }

        override fun hetongshenpi(kind: Boolean) {
            shnepi(kind)
        }

        override fun yongzhangShenpi(kind: Boolean) {
            shnepi(kind)
        }

        override fun wupinshenpi(kind: Boolean) {
            shnepi(kind)
        }

        override fun yongcheshenpi(kind: Boolean) {
            shnepi(kind)
        }

        override fun fukuanshenpi(kind: Boolean) {
            shnepi(kind)
        }

        override fun beiyongshenpi(kind: Boolean) {
            shnepi(kind)
        }

        override fun baoxiaoshenpi(kind: Boolean) {
            shnepi(kind)
        }

        override fun buKashenpi(kind: Boolean) {
            shnepi(kind)
        }

        override fun qingjiashenpi(kind: Boolean) {
            shnepi(kind)
        }

        /**
         * Left empty on purpose, as the inline note says.
         */
        override fun onVoiceChanged(type: String, addr: String) {
//        ====不需要刷新====//
        }
    }

    /**
     * Opens the approve/reject page with request code 600. onActivityResult watches for that code
     * to close this screen.
     */
    private fun shnepi(accept: Boolean) {

        val intent = Intent(mContext, ShengPiYuanYinPageActivity::class.java)
        intent.putExtra("item_id", spid)
        intent.putExtra("accept", accept)
        intent.putExtra("isnew", isNew)
        startActivityForResult(intent, 600)
    }


    /**
     * Files are cached as external-storage/file/<name>. A name whose canonical path leaves that
     * folder makes this return silently; for example, "../x.pdf" resolves outside /file/. An
     * existing file opens at once; otherwise it is downloaded first and opened from the path given
     * to onFinish.
     */
    fun preViewFile(path: String, name: String) {
        val sdcardPath: File = Environment.getExternalStorageDirectory()
        val fileP = "/file/"
        val filepath = sdcardPath.absolutePath + fileP + name
        val baseDir = File(sdcardPath.absolutePath + fileP)
        if (!File(filepath).canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
            return
        }
        if (!File(filepath).exists()) {
            DownloadTool.download(mActivity, path, filepath, object : DownloadTool.DownloadListener {
                override fun onStart() {
                    showLoading()
                }

                // Progress is ignored; only the loading view marks the download.
                override fun onProgress(progress: Int) {
                }

                override fun onFinish(path: String) {
                    hideLoading()
                    OpenFileUtil.openFile2(mContext, File(path))
                }

                // A failed download only hides the loading view; nothing is opened or shown.
                override fun onFail() {
                    hideLoading()
                }

            })
        } else {
            OpenFileUtil.openFile2(mContext, File(filepath))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the approve/reject page, request 600, ends this screen through
        // finishOk.
        if (resultCode == RESULT_OK && requestCode == 600) {
            finishOk()
        }
    }

    private fun workflowRecordread(recordId: String) {
        // The record id is wrapped in CompanyOutsiderDetailBean as the request body for the read
        // call.
        val companyOutsiderDetailBean = CompanyOutsiderDetailBean(recordId)
        RetrofitClient.client().workflowRecordrRead(companyOutsiderDetailBean).enqueue(readCallback())
    }

    // Marking as read needs no handling of the result
    private fun <T> readCallback(): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
        }
    }

    override fun onBackPressed() {
        onBack()
    }

    private fun onBack() {
        // Both the system back key and the title-bar back button end here, and both always return
        // RESULT_OK to the caller.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Maps an apply type code of "1", "2" or "3" to a label; anything else, null included, gives
     * the label for other.
     */
    private fun getStatus(applyTyp: String?): String {
        return when (applyTyp) {
            "1" -> "办公用品"
            "2" -> "活动用品"
            "3" -> "生成物料"
            else -> "其他"
        }

    }
}
