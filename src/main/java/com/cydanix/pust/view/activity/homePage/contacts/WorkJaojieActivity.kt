/*
 * Shows the outstanding work of one user (olduserId) in five collapsible sections and lets each
 * item be handed to another person before a final confirm request is sent. onCreate reads intent
 * extras that pick the submit mode and binds five WorkDimissionAdapter instances with type codes 0
 * to 4, and loadClick attaches all listeners. loadData runs on every onResume and after a
 * successful handover pick (request 105). It fetches the user's work lists, fills and expands the
 * non-empty sections and hides the empty ones. The submit bar (lizhiLl) is shown only when the
 * latest load returned no items in any section.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.WorkDimissionAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.WorkListBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.ApplyRequestBody
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.tool.CommonTool
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlinx.android.synthetic.main.activity_work_jiaojie.*
import retrofit2.Call

//工作移交
class WorkJaojieActivity : BaseActivity() {
    /**
     * User whose work is listed, read from the "oldUserID" extra; it is sent as userId by loadData
     * and by the dismissal request, and passed to the picker for every item.
     */
    var olduserId: String? = ""
    var isUpdate = false  //是否是更换
    var isBackLog = false  //是否从待办进入
    var upcomingId = ""    //待办id
    /**
     * Read only when isBackLog is true, and it only chooses the confirmation text; both backlog
     * branches send the same upComingTransfer request.
     */
    var isBackLizhi = false
    /**
     * Reset to false at the start of each load and set true by any non-empty list, so it decides
     * whether the submit bar is shown.
     */
    private var isDimission = false

    /**
     * Each of these five flags records whether its section is expanded; the arrow click toggles
     * it, and loadData forces it to true when that section has items.
     */
    private var isWorkOrder = false //工单
    private var isPolling = false  //巡查
    private var isEnergy = false  //抄表
    private var isWorkPlan = false  //作业
    private var isExamine = false  //审批

    /**
     * The constructor codes 0 to 4 are the same numbers sent as the "action" extra to
     * SelectJiaojierenActivity in loadClick, so an adapter and its click handler must keep the
     * same code.
     */
    private var WorkOrderAdapter = WorkDimissionAdapter(0)
    private var PollingAdapter = WorkDimissionAdapter(1)
    private var EnergyAdapter = WorkDimissionAdapter(2)
    private var WorkPlanAdapter = WorkDimissionAdapter(3)
    private var ExamineAdapter = WorkDimissionAdapter(4)
    /**
     * Filled only in update mode; its fields are copied one by one into the transfer request, and
     * if the extra is absent every copied value is null.
     */
    var body: ApplyRequestBody? = null

    /**
     * isUpdate and isBackLog both relabel the button; if both are set, loadClick checks isBackLog
     * first, so the backlog request wins.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_jiaojie)
        setTitle("工作移交")
        olduserId = intent.getStringExtra("oldUserID")
        isUpdate = intent.getBooleanExtra("isUpdate", false)
        isBackLog = intent.getBooleanExtra("isBackLog", false)
        if (isUpdate) {
            lizhiTv.text = "确定"
            // The nullable cast gives null when the extra is missing, but an extra of another type
            // throws ClassCastException.
            body = intent.getSerializableExtra("bean") as ApplyRequestBody?
        }
        if (isBackLog) {
            lizhiTv.text = "确定"
            upcomingId = intent.getStringExtra("id")
            isBackLizhi = intent.getBooleanExtra("isBackLizhi", false)
        }
        // Each recycler gets its own vertical LinearLayoutManager, because a RecyclerView lays out
        // no items without a layout manager.
        workOrderRecycler.layoutManager = LinearLayoutManager(this)
        workOrderRecycler.adapter = WorkOrderAdapter

        pollingRecycler.layoutManager = LinearLayoutManager(this)
        pollingRecycler.adapter = PollingAdapter

        energyRecycler.layoutManager = LinearLayoutManager(this)
        energyRecycler.adapter = EnergyAdapter

        workPlanRecycler.layoutManager = LinearLayoutManager(this)
        workPlanRecycler.adapter = WorkPlanAdapter

        examineRecycler.layoutManager = LinearLayoutManager(this)
        examineRecycler.adapter = ExamineAdapter
        // Only listeners are attached here; the first data load comes from onResume, which runs
        // after onCreate.
        loadClick()
    }

    /**
     * The submit button has three request paths, each sent only from a confirmation dialog's
     * onConfirm. Backlog mode sends upComingTransfer with upcomingId and then calls finish().
     * Update mode sends transfer with the fields of body and then calls finishOk(). Any other case
     * sends userDimission with olduserId and then calls finishOk().
     */
    private fun loadClick() {
        lizhiTv.setOnClickListener {
            if (isBackLog) {
                if (isBackLizhi) {
                    showMessageDialog(this, "确定要离职该员工吗?", object : OnConfirmListener {
                        override fun onConfirm() {
                            // The request body carries only the backlog id, wrapped by
                            // CommonTool.getIdParam.
                            RetrofitClient.client()
                                .upComingTransfer(
                                    RetrofitClient.createBody(
                                        CommonTool.getIdParam(
                                            upcomingId
                                        )
                                    )
                                ).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                                    override fun onSuccess(
                                        call: Call<BaseInfo>?,
                                        response: BaseInfo?
                                    ) {
                                        // Success is the string code "0"; any other code, or a
                                        // null response, shows the server message and keeps the
                                        // screen open.
                                        if (response?.httpCode == "0") {
                                            finish()
                                        } else {
                                            toast(response?.msg)
                                        }
                                    }
                                })
                        }
                    })
                } else {
                    // Same request and result handling as the branch above; only the dialog
                    // wording differs.
                    showMessageDialog(this, "确定要变动该员工吗?", object : OnConfirmListener {
                        override fun onConfirm() {
                            RetrofitClient.client()
                                .upComingTransfer(
                                    RetrofitClient.createBody(
                                        CommonTool.getIdParam(
                                            upcomingId
                                        )
                                    )
                                ).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                                    override fun onSuccess(
                                        call: Call<BaseInfo>?,
                                        response: BaseInfo?
                                    ) {
                                        if (response?.httpCode == "0") {
                                            finish()
                                        } else {
                                            toast(response?.msg)
                                        }
                                    }
                                })
                        }
                    })
                }

            } else {
                if (isUpdate) {
                    showMessageDialog(this, "确定要变动该员工吗?", object : OnConfirmListener {
                        override fun onConfirm() {
                            // Starts from getBaseParams rather than the company params used
                            // elsewhere, then copies eleven transfer fields from body, covering
                            // both the old and new departments and roles.
                            val params = CommonTool.getBaseParams()
                            params["transferId"] = body?.transferId
                            params["transferName"] = body?.transferName
                            params["transferPhone"] = body?.transferPhone
                            params["transferDeps"] = body?.transferDeps
                            params["transferRoles"] = body?.transferRoles
                            params["transferNewDeps"] = body?.transferNewDeps
                            params["transferNewRoles"] = body?.transferNewRoles
                            params["transferDepsForString"] = body?.transferDepsForString
                            params["transferRolesForString"] = body?.transferRolesForString
                            params["transferNewDepsForString"] = body?.transferNewDepsForString
                            params["transferNewRolesForString"] = body?.transferNewRolesForString
                            RetrofitClient.client()
                                .transfer(
                                    RetrofitClient.createBody(
                                        params
                                    )
                                ).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                                    override fun onSuccess(
                                        call: Call<BaseInfo>?,
                                        response: BaseInfo?
                                    ) {
                                        if (response?.httpCode == "0") {
                                            finishOk()
                                        } else {
                                            toast(response?.msg)
                                        }
                                    }
                                })
                        }
                    })
                } else {
                    showMessageDialog(this, "确定要离职该员工吗?", object : OnConfirmListener {
                        override fun onConfirm() {
                            // The company base params plus userId identify who is dismissed; the
                            // button is only visible once the last load found no remaining work.
                            val map = CommonTool.getCompanyBaseParams()
                            map["userId"] = olduserId
                            RetrofitClient.client()
                                .userDimission(
                                    RetrofitClient.createBody(
                                        map
                                    )
                                ).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                                    override fun onSuccess(
                                        call: Call<BaseInfo>?,
                                        response: BaseInfo?
                                    ) {
                                        if (response?.httpCode == "0") {
                                            finishOk()
                                        } else {
                                            toast(response?.msg)
                                        }
                                    }
                                })
                        }
                    })
                }
            }
        }

        // Tapping a row's yijiaoLl opens the handover picker with that row's id, the old user and
        // action 0. Request code 105 makes onActivityResult reload the lists after a successful
        // pick, so the handed-over row disappears. position indexes the adapter's current data
        // directly.
        WorkOrderAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.yijiaoLl -> {
                    val intent = Intent(mContext, SelectJiaojierenActivity::class.java)
                    intent.putExtra("taskId", WorkOrderAdapter.data[position].id)
                    intent.putExtra("userId", olduserId)
                    intent.putExtra("action", 0)
                    startActivityForResult(intent, 105)
                }
            }

        }

        // Polling rows use action 1.
        PollingAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.yijiaoLl -> {
                    val intent = Intent(mContext, SelectJiaojierenActivity::class.java)
                    intent.putExtra("taskId", PollingAdapter.data[position].id)
                    intent.putExtra("userId", olduserId)
                    intent.putExtra("action", 1)
                    // Polling is the only section that also passes the item's type to the picker.
                    intent.putExtra("type", PollingAdapter.data[position].type)
                    startActivityForResult(intent, 105)
                }
            }

        }

        // Meter-reading rows use action 2; no type is passed.
        EnergyAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.yijiaoLl -> {
                    val intent = Intent(mContext, SelectJiaojierenActivity::class.java)
                    intent.putExtra("taskId", EnergyAdapter.data[position].id)
                    intent.putExtra("userId", olduserId)
                    intent.putExtra("action", 2)
                    startActivityForResult(intent, 105)
                }
            }

        }

        // Work-plan rows use action 3.
        WorkPlanAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.yijiaoLl -> {
                    val intent = Intent(mContext, SelectJiaojierenActivity::class.java)
                    intent.putExtra("taskId", WorkPlanAdapter.data[position].id)
                    intent.putExtra("userId", olduserId)
                    intent.putExtra("action", 3)
                    startActivityForResult(intent, 105)
                }
            }

        }

        // Approval rows use action 4.
        ExamineAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.yijiaoLl -> {
                    val intent = Intent(mContext, SelectJiaojierenActivity::class.java)
                    intent.putExtra("taskId", ExamineAdapter.data[position].id)
                    intent.putExtra("userId", olduserId)
                    intent.putExtra("action", 4)
                    startActivityForResult(intent, 105)
                }
            }

        }

        // The arrow flips the section: from collapsed, the first tap sets the flag true, shows the
        // list and rotates the arrow to 180°; the next tap rotates it back to 0° and hides the
        // list. The other four sections below follow the same pattern with their own flag.
        workOrdercloseIv.setOnClickListener {
            if (!isWorkOrder) {
                isWorkOrder = true
                workOrderRecycler.visibility = View.VISIBLE
                workOrdercloseIv.animate().rotation(180F).start()
            } else {
                isWorkOrder = false
                workOrdercloseIv.animate().rotation(0F).start()
                workOrderRecycler.visibility = View.GONE
            }
        }

        pollingcloseIv.setOnClickListener {
            if (!isPolling) {
                isPolling = true
                pollingRecycler.visibility = View.VISIBLE
                pollingcloseIv.animate().rotation(180F).start()
            } else {
                isPolling = false
                pollingcloseIv.animate().rotation(0F).start()
                pollingRecycler.visibility = View.GONE
            }
        }

        energycloseIv.setOnClickListener {
            if (!isEnergy) {
                isEnergy = true
                energyRecycler.visibility = View.VISIBLE
                energycloseIv.animate().rotation(180F).start()
            } else {
                isEnergy = false
                energycloseIv.animate().rotation(0F).start()
                energyRecycler.visibility = View.GONE
            }
        }

        workPlancloseIv.setOnClickListener {
            if (!isWorkPlan) {
                isWorkPlan = true
                workPlanRecycler.visibility = View.VISIBLE
                workPlancloseIv.animate().rotation(180F).start()
            } else {
                isWorkPlan = false
                workPlancloseIv.animate().rotation(0F).start()
                workPlanRecycler.visibility = View.GONE
            }
        }

        examinecloseIv.setOnClickListener {
            if (!isExamine) {
                isExamine = true
                examineRecycler.visibility = View.VISIBLE
                examinecloseIv.animate().rotation(180F).start()
            } else {
                isExamine = false
                examinecloseIv.animate().rotation(0F).start()
                examineRecycler.visibility = View.GONE
            }
        }
    }

    /**
     * The lists are reloaded every time the screen returns to the foreground. After a successful
     * pick, onActivityResult runs before onResume, so that return triggers two loads.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    var mP1 = -1
    var mP2 = -1
    /**
     * Posts the company base params plus userId and rebuilds all five sections from the reply. A
     * section is updated only by a response with code "0".
     */
    private fun loadData() {
        // Cleared before the request so that a section which became empty since the last load no
        // longer keeps the submit bar hidden.
        isDimission = false
        val map = CommonTool.getCompanyBaseParams()
        map["userId"] = olduserId
        RetrofitClient.client()
            .workList(
                RetrofitClient.createBody(
                    map
                )
            ).enqueue(object : BaseRetrofitCallback<WorkListBean>() {
                override fun onSuccess(call: Call<WorkListBean>?, response: WorkListBean?) {
                    if (response?.httpCode == "0") {
                        // The == true comparison treats a null data object or a null list the same
                        // as an empty one, so that section's whole block (llWorkOrder) is hidden.
                        if (response?.data?.ticketList?.isNotEmpty() == true) {
                            llWorkOrder.visibility = View.VISIBLE
                            isDimission = true
                            // A non-empty section is always shown expanded after a load, even if
                            // the user had collapsed it, and its arrow is set to the open angle to
                            // match.
                            isWorkOrder = true
                            workOrderRecycler.visibility = View.VISIBLE
                            workOrdercloseIv.animate().rotation(180F).start()
                            // setNewData replaces the adapter's list, so items handed over since
                            // the last load vanish rather than accumulating.
                            WorkOrderAdapter.setNewData(response?.data?.ticketList)
                        } else {
                            llWorkOrder.visibility = View.GONE
                        }

                        // Inspection tasks follow the same show-and-expand or hide rule.
                        if (response?.data?.taskList?.isNotEmpty() == true) {
                            llPolling.visibility = View.VISIBLE
                            isDimission = true
                            isPolling = true
                            pollingRecycler.visibility = View.VISIBLE
                            pollingcloseIv.animate().rotation(180F).start()
                            PollingAdapter.setNewData(response?.data?.taskList)
                        } else {
                            llPolling.visibility = View.GONE
                        }

                        // Meter-reading items follow the same rule.
                        if (response?.data?.meterList?.isNotEmpty() == true) {
                            llEnergy.visibility = View.VISIBLE
                            isDimission = true
                            isEnergy = true
                            energyRecycler.visibility = View.VISIBLE
                            energycloseIv.animate().rotation(180F).start()
                            EnergyAdapter.setNewData(response?.data?.meterList)
                        } else {
                            llEnergy.visibility = View.GONE
                        }

                        // Work-plan items follow the same rule.
                        if (response?.data?.planList?.isNotEmpty() == true) {
                            llWorkPlan.visibility = View.VISIBLE
                            isDimission = true
                            isWorkPlan = true
                            workPlanRecycler.visibility = View.VISIBLE
                            workPlancloseIv.animate().rotation(180F).start()
                            WorkPlanAdapter.setNewData(response?.data?.planList)
                        } else {
                            llWorkPlan.visibility = View.GONE
                        }

                        // Approval workflow items follow the same rule.
                        if (response?.data?.workFlowList?.isNotEmpty() == true) {
                            llExamine.visibility = View.VISIBLE
                            isDimission = true
                            isExamine = true
                            examineRecycler.visibility = View.VISIBLE
                            examinecloseIv.animate().rotation(180F).start()
                            ExamineAdapter.setNewData(response?.data?.workFlowList)
                        } else {
                            llExamine.visibility = View.GONE
                        }

                        // Example: if only meterList returns two items, isDimission becomes true
                        // and the submit bar stays hidden; after both are handed over, the reload
                        // finds every list empty and the bar appears.
                        if (isDimission) {
                            lizhiLl.visibility = View.GONE
                        } else {
                            lizhiLl.visibility = View.VISIBLE
                        }
                    } else {
                        // On a non-"0" code no section is touched, so the previous lists, flags
                        // and bar visibility stay as they were.
                        toast(response?.msg)
                    }
                }
            })

    }

    /**
     * Only a RESULT_OK reply to request 105 triggers a reload here; a cancelled pick changes
     * nothing, although onResume still reloads afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                105 -> {
                    loadData()
                }
            }
        }

    }
}
