/*
 * Shows the detail of a personnel approval record (entry, resignation or transfer). The record id
 * arrives in the launching intent, and initView fetches the detail over Retrofit. Its success
 * callback fills the activity's shared fields. For types 12, 13 and 14, setAction turns the record
 * into approval-flow cards, and setAdapterData binds them to the RecyclerView. The same callback
 * stores the current user's flow id in spid. download requests an export of the same recordId and
 * opens PdfFileActivity with it.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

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
import com.cydanix.pust.view.activity.PdfFileActivity
import com.cydanix.pust.view.activity.module.shenpi.ApplyMode
import com.cydanix.pust.view.activity.module.shenpi.ItemAdapter

import kotlinx.android.synthetic.main.apply_detail.*

import org.jetbrains.anko.startActivity

import retrofit2.Call

/**
 * 人事审批单详情
 */
class YbdApplyDetail2Activity : BaseActivity() {
    /**
     * Holds the last successful detail response and stays null until a load succeeds.
     */
    var bean: ApplyDetailBean? = null
    /**
     * Becomes true only when the record carries new-style workflow flows.
     */
    var isNew = false
    /**
     * Backs the adapter; setAction only appends to it and never clears it.
     */
    val mutableListOf = mutableListOf<ApplyMode>()
    var action = ""
    var recordId = ""
    var typeText = ""
    var spid = ""
    var status = ""
    companion object {
        /**
         * Sets apply_action to "5", which initView reads back and hands to ItemAdapter.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, YbdApplyDetail2Activity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("apply_action", "5")
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.apply_detail)
    }

    override fun initView() {
        super.initView()
        setTitle("审批单详情")
        // Both extras are expected to come from start; action is passed to the adapter unchanged.
        recordId = intent.getStringExtra("id")
        action = intent.getStringExtra("apply_action")

        showLoading()
        RetrofitClient.client().userApplicationDetail(RetrofitClient.createBody(CommonTool.getIdParam(recordId))).enqueue(object : BaseRetrofitCallback<ApplyDetailBean>() {
            override fun onSuccess(call: Call<ApplyDetailBean>?, response: ApplyDetailBean?) {
                hideLoading()
                // An httpCode of "0" means success; any other code shows the server message as a
                // toast.
                if (response?.httpCode == "0") {
                    bean = response
                    // The type string is parsed as a number; for example "13" yields "离职" and
                    // builds the cards, while any other type gives an empty typeText and no cards.
                    typeText = when (response.data.type.toInt()) {
                        12 -> {
                            setAction(mutableListOf,response.data)
                            "入职"
                        }
                        13 -> {
                            setAction(mutableListOf,response.data)
                            "离职"
                        }
                        14 -> {
                            setAction(mutableListOf,response.data)
                            "调离"
                        }else -> ""
                    }
                    // Old flows are searched only when no new flows exist; if several entries
                    // match the user, the last match wins.
                    if (response.data.newWorkflowRecordFlows==null||response.data.newWorkflowRecordFlows.isEmpty()){
                        //兼容老版本审批流程
                        response.data.oldWorkflowRecordFlows.forEach {
                            if (it.writerId == com.cydanix.pust.userId) {
                                spid = it.id
                            }
                        }
                    }else{//新流程
                        isNew = true
                        response.data.newWorkflowRecordFlows.forEach {
                            if (it.writerId == com.cydanix.pust.userId) {
                                spid = it.id
                            }
                        }
                    }

                } else {
                    toast(response?.msg)
                }
            }

            override fun onFailure(call: Call<ApplyDetailBean>, e: Throwable) {
                super.onFailure(call, e)
                hideLoading()

            }
        })
    }



    private fun  setAction(mutableListOf: MutableList<ApplyMode>, item: ApplyDetailBean.WorkflowRecord?) {
        // The first card always comes from the old flows and records whether newer flows exist.
        var applyMode = ApplyMode(6,item?.userName,item?.createTime,item?.oldWorkflowRecordFlows,item?.workflowRecordNotices,!item?.newWorkflowRecordFlows.isNullOrEmpty(),"原审批流程")
        mutableListOf.add(applyMode)
        // Requires oldWorkflowRecordFlows to be non-null; status is later overwritten if the user
        // also appears in the new flows.
        item?.oldWorkflowRecordFlows!!.forEach{
            if(it.writerId == com.cydanix.pust.userId){
                status = it.writerStatus
            }
        }
        // A second, revocation card is added only when new flows are present, so the list ends
        // with one or two entries.
        if (!item.newWorkflowRecordFlows.isNullOrEmpty()){
            applyMode = ApplyMode(6,item.userName,item.newWorkFlowTime,item.newWorkflowRecordFlows,item.workflowRecordNotices,!item.newWorkflowRecordFlows.isNullOrEmpty(),"申请撤销流程")
            mutableListOf.add(applyMode)
            item.newWorkflowRecordFlows!!.forEach{
                if(it.writerId == com.cydanix.pust.userId){
                    status = it.writerStatus
                }
            }
        }
        setAdapterData(mutableListOf)
    }

    private fun setAdapterData(data: MutableList<ApplyMode>) {
        // Each call creates a fresh layout manager and adapter over the given list.
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        val adapter = ItemAdapter(data,action)
        recyclerView.adapter = adapter
    }

    private fun download() {
        showLoading()
        // Passes recordId and "1" to generatePdf; failure only hides the loading indicator.
        generatePdf(recordId, object : InterfaceCall<ExportDetailBean?> {
            override fun failure() {
                hideLoading()
            }

            override fun result(response: ExportDetailBean?) {
                hideLoading()
                // Opening the PDF requires code "0" and non-null data, which is passed under
                // "pdf_bean".
                if (response!!.httpCode == "0" && response.data != null) {
                    startActivity<PdfFileActivity>("pdf_bean" to response.data)
                } else {
                    toast(response.msg)
                }
            }
        },"1")
    }

}
