package com.cydanix.pust.view.activity.module.shenpi

import android.annotation.SuppressLint
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.Util.DateUtils
import com.cydanix.pust.mode.Util.SolveEditTextScrollClash
import com.cydanix.pust.mode.adapter.BaoxiaoAdapter
import com.cydanix.pust.mode.adapter.GoodsAdapter
import com.cydanix.pust.mode.adapter.WupinAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.DepAndRoleBean
import com.cydanix.pust.mode.bean.apply.WorkflowArticleDetail
import com.cydanix.pust.mode.bean.apply.WorkflowReimburseDetail
import com.cydanix.pust.mode.net.requestbody.ApplyRequestBody
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity
import com.cydanix.pust.view.widget.NoDoubleListener
import com.cydanix.pust.view.widget.TipEditView
import com.cydanix.pust.view.widget.TipTextView
import java.math.BigDecimal
import java.math.RoundingMode

class ApplyActivity : BaseActivity() {

    var chaosongUserIds: MutableList<String> = ArrayList()

    var shengPiUserIds: MutableList<String> = ArrayList()

    //报销申请数据
    private lateinit var baoXiaoDataList: MutableList<WorkflowReimburseDetail>

    //物品领用数据
    private lateinit var goodsTakenDataList: MutableList<WorkflowArticleDetail>

    private var depName: String? = null

    lateinit var data: DepAndRoleBean.DataEntity

    /**
     * 报销申请
     */
    private fun baoxiaoApply() {
        
        findViewById<LinearLayout>(R.id.baopxiaoLl).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addLl).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addFileLl).visibility = View.VISIBLE
        
        findViewById<RecyclerView>(R.id.baoxiaoRecyclerView).layoutManager = LinearLayoutManager(this)
        // Start with one blank row so the list is never empty when first shown. baoXiaoDataList is
        // lateinit and must be assigned before this runs.
        baoXiaoDataList.add(WorkflowReimburseDetail(""))
        val baoxiaoAdapter = BaoxiaoAdapter(baoXiaoDataList)
        findViewById<RecyclerView>(R.id.baoxiaoRecyclerView).adapter = baoxiaoAdapter
        
        baoxiaoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.deleteIv -> {
                    // Remove the row first, then refresh, then recompute, so the deleted row's
                    // amount drops out of the total.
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
        
        baoxiaoAdapter.setOnTipEditTextClickListener(BaoxiaoTipEditClickListener(this))
        
        baoxiaoAdapter.setChangeCallback(object : BaoxiaoAdapter.TextChangeCallback {
            override fun change() {
                sum(baoxiaoAdapter)
            }
        })
        
        // Each form type sets its own listener on the shared submit button. Only the last one set
        // receives clicks.
        findViewById<Button>(R.id.submit).setOnClickListener(object : NoDoubleListener() {
            override fun onNoDoubleClick(v: View) {
                // Passes the index of the last row together with the adapter's per-row TipEditView
                // map. No request is built unless checkTipView returns true.
                if (checkTipView(
                        baoxiaoAdapter.data.size - 1,
                        baoxiaoAdapter.map as HashMap<Int, List<TipEditView>>
                    )
                ) {
                    
                    val body = ApplyRequestBody(companyId, itemId)
                    // noticeIds is only set when someone was chosen. writerIds below is always
                    // set, even if empty.
                    if (chaosongUserIds.isNotEmpty()) {
                        body.noticeIds = chaosongUserIds
                    }
                    body.writerIds = shengPiUserIds
                    body.detailAddList = baoxiaoAdapter.data
                    // The submitted total is read back from the displayed sumTv text and converted
                    // by yuan2Min. sumTv must therefore be recomputed after every amount change,
                    // add or delete before submit.
                    body.reimburseSumAmount = CommonTool.yuan2Min(findViewById<TextView>(R.id.sumTv).text.toString())
                    applyRequest(body)
                }
                
                
            }
        })
        
    }
    
    /**
     * Same total as the BaoxiaoAdapter overload, but for a GoodsAdapter and written to sumGoodsTv
     * instead of sumTv.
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
     * Amounts are kept in the smallest currency unit and shown divided by 100 with two decimals,
     * rounded half up. For example, rows "1250" and "399" give 1649, shown as "16.49". Null or
     * empty amounts are skipped, so an all-blank list shows "0.00".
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
            
            // Request code 1200 identifies the contract-type pick when the result comes back.
            startActivityForResult(
                Intent(this, UserHaveQingJiaPageActivity::class.java)
                    .putExtra("type", 8),
                1200
            )
            
        }
        
        findViewById<TipTextView>(R.id.beginTimeTv).setOnClickListener(BeginTimeClickListener(this))
        
        findViewById<TipTextView>(R.id.finishTimeTv).setOnClickListener(FinishTimeClickListener(this))
        // Request code 121 identifies the department pick. depName is sent only once it is
        // non-empty.
        findViewById<TipTextView>(R.id.depSelectTv).setOnClickListener { startActivityForResult(SelectDepartmentActivity::class.java, 121) }
        
        findViewById<Button>(R.id.submit).setOnClickListener(object : NoDoubleListener() {
            override fun onNoDoubleClick(v: View) {
                
                // All field values are read before validation. They are only used if checkTipView
                // passes.
                val contractName = findViewById<TipEditView>(R.id.contractDescriptionEt).text.toString()
                val contractNo = findViewById<TipEditView>(R.id.contractNumberEt).text.toString()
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
                    // Contract amount is optional. When present it is converted with yuan2Min, the
                    // same way as the reimbursement total.
                    if (!TextUtils.isEmpty(amount)) {
                        body.contractAmount = CommonTool.yuan2Min(amount)
                    }
                    if (!TextUtils.isEmpty(depName)) {
                        body.contractDep = depName
                    }
                    body.signingTime = signingTime
                    // The tag holds the picked contract type id. The `as String` cast throws if
                    // the tag is null or not a String.
                    body.contractTypeId = contractTypeId as String
                    body.agentPhone = agentPhone
                    body.agent = agent
                    body.otherCompanyName = otherCompanyName
                    body.otherCompanyPhone = otherCompanyPhone
                    body.otherCompanyUser = otherCompanyUser
                    body.ourCompanyName = ourCompanyName
                    body.ourCompanyUser = ourCompanyUser
                    body.ourCompanyUserPhone = ourCompanyUserPhone
                    // Remark is optional and left unset when empty.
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
        
        findViewById<LinearLayout>(R.id.wupinApplyLl).visibility = View.VISIBLE
        // The goods-taking form hides the image area and the goodsTakenLay section.
        findViewById<RecyclerView>(R.id.imgRecyclerView).visibility = View.GONE
        findViewById<LinearLayout>(R.id.img_ll).visibility = View.GONE
        findViewById<LinearLayout>(R.id.goodsTakenLay).visibility = View.GONE
        
        findViewById<TipEditView>(R.id.wupinDescriptionEt).setOnTouchListener(SolveEditTextScrollClash(findViewById<TipEditView>(R.id.wupinDescriptionEt).getmEditView()))
        
        findViewById<RecyclerView>(R.id.wupinRecyclerView).layoutManager = LinearLayoutManager(this)
        // Start with one blank row. goodsTakenDataList is lateinit and must be assigned before
        // this runs.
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
                    // Unlike the reimbursement list, deleting here recomputes no total, because
                    // this form shows none.
                    goodsTakenDataList.removeAt(position)
                    wupinAdapter.notifyDataSetChanged()
                }
            }
        }
        
        wupinAdapter.setOnTipEditTextClickListener(WupinTipEditClickListener(this))
        
        findViewById<Button>(R.id.submit).setOnClickListener(object : NoDoubleListener() {
            override fun onNoDoubleClick(v: View) {
                
                val wupinDescription = findViewById<TipEditView>(R.id.wupinDescriptionEt).text.toString()
                // The requisition date is taken at submit time, not when the form was opened.
                val currentDate = DateUtils.currentDate()
                
                val data = wupinAdapter.data
                
                // Row fields are checked by last index and per-row map, together with the purpose
                // field.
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
    
}
