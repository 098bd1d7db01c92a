/*
 * Creates a new work plan or edits an existing one, depending on whether the intent carries a
 * "bean_id". In edit mode the plan detail is loaded and fills the fields depId, start and end and
 * the three text views. Tapping textview1 loads work contents into a bottom wheel picker that sets
 * workContentId. Tapping textview2 or textview3 opens department or date selection, and
 * onActivityResult handles the result by request code 102 or 101. The OK button sends these fields
 * through planAction as an add or an update and closes the screen once the success dialog is
 * confirmed.
 */
package com.cydanix.pust.view.activity.module.workplan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.isAllAdmin
import com.cydanix.pust.isProjectLeader
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.roleList2
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.ListWorkContentBean
import com.cydanix.pust.mode.bean.PlanDetailBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity
import com.lxj.xpopup.interfaces.OnConfirmListener
import retrofit2.Call

class WorkPlanEditActivity : BaseActivity() {
    /**
     * Set only by the work-content picker; when empty, the submit step leaves "contentId" out,
     * which includes edit mode until the user picks a new content.
     */
    var workContentId: String = ""
    /**
     * Null or empty means add mode; otherwise it is the id of the plan being edited, and it
     * decides the action name, the "id" parameter and the success text on submit.
     */
    private var beanId: String? = ""
    /**
     * Filled from the loaded detail or from the department selection result, and sent on submit
     * even if still empty.
     */
    var depId: String = ""
    /**
     * start and end come from the loaded detail or from a date pick that passed every check, and
     * are sent on submit as they are.
     */
    var start: String = ""
    var end: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_plan_edit)
        beanId = intent.getStringExtra("bean_id")
        // Changes only the title; it is applied after the add or edit title, so it overrides that
        // title.
        var isDetail = intent.getBooleanExtra("isDetail",false)
        if (TextUtils.isEmpty(beanId)){
            title = "添加"
            findViewById<TextView>(R.id.tipText).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.statusLL).visibility = View.VISIBLE
            title = "编辑"
            val param = CommonTool.getParam()
            param["id"] = beanId
            if (isAllAdmin())param["role"] = "admin"
            else if (isProjectLeader()){
                param["role"] = "manager"
                param["roleDepList"] = roleList2
            }
            else param["role"] = "employee"
            showLoading()
            // This branch runs only when beanId is non-empty, so the non-null assertion holds
            // here; the request body is built from the id alone.
            RetrofitClient.client().planDetail2(RetrofitClient.createBody(CommonTool.getIdParam(beanId!!)))
                    .enqueue(object :BaseRetrofitCallback<PlanDetailBean>(){
                        override fun onSuccess(call: Call<PlanDetailBean>?, response: PlanDetailBean?) {
                            hideLoading()
                            // Only httpCode "0" fills the form; any other code hides the loading
                            // indicator and leaves the fields blank without a message.
                            if (response?.httpCode == "0"){
                                val data = response.data
                                depId = data.depId
                                findViewById<TextView>(R.id.textview1).text = data.contentTitle
                                findViewById<TextView>(R.id.textview2).text = data.depName
                                start = data.startDay
                                end = data.endDay
                                // Uses the same "start—end" format as the date-selection branch in
                                // onActivityResult.
                                findViewById<TextView>(R.id.textview3).text = "$start—$end"
                            }
                        }

                        override fun onFailure(call: Call<PlanDetailBean>, e: Throwable) {
                            super.onFailure(call, e)
                            hideLoading()
                        }
                    })
        }
        if (isDetail) title = "详情"
        findViewById<TextView>(R.id.textview1).setOnClickListener {
            showLoading()
            val baseParams = CommonTool.getBaseParams()
            // Asks for page 1 with 1000 items, so the picker lists at most 1000 work contents.
            baseParams["pageNum"] = "1"
            baseParams["pageSize"] = "1000"
            RetrofitClient.client().listWorkContent(RetrofitClient.createBody(baseParams)).enqueue(object :BaseRetrofitCallback<ListWorkContentBean>(){
                override fun onSuccess(call: Call<ListWorkContentBean>?, response: ListWorkContentBean?) {
                    hideLoading()
                    if (response?.httpCode == "0"){
                        val data = response.data
                        PickUtil.alertBottomWheelOption(mContext,data, object : PickUtil.OnWheelViewClick {
                            override fun onClick(position: Int) {
                                // The picker position indexes the same list for both the title and
                                // the id, so the text shown and the id sent always match.
                                findViewById<TextView>(R.id.textview1).text = data[position].contentTitle
                                workContentId = data[position].id
                            }
                        })
                    }
                }

                override fun onFailure(call: Call<ListWorkContentBean>, e: Throwable) {
                    super.onFailure(call, e)
                    hideLoading()
                }
            })
        }
        findViewById<TextView>(R.id.textview2).setOnClickListener {
            startActivityForResult(SelectDepartmentActivity::class.java,102,"hideItem", false)
        }
        findViewById<TextView>(R.id.textview3).setOnClickListener {
            // Request code 101 pairs with the date-checking branch of onActivityResult, and code
            // 102 on the department view pairs with the department branch.
            startActivityForResult(DateSelectActivity::class.java,101,"hide", true)
        }
        addInputHelper(findViewById(R.id.ok_btn),findViewById(R.id.textview1),findViewById(R.id.textview2),findViewById(R.id.textview3))
        findViewById<Button>(R.id.ok_btn).setOnClickListener {
            showLoading()
            val baseParams = CommonTool.getBaseParams()
            baseParams["depId"] = depId
            if (!TextUtils.isEmpty(workContentId)) baseParams["contentId"] = workContentId
            baseParams["startDay"] = start
            baseParams["endDay"] = end
            // An empty beanId selects "addWorkPlan"; otherwise the id is added to the same
            // parameters and "updateWorkPlan" is called.
            val call = if (TextUtils.isEmpty(beanId)){
                RetrofitClient.client().planAction("addWorkPlan",RetrofitClient.createBody(baseParams))
            }else {
                baseParams["id"] = beanId!!
                RetrofitClient.client().planAction("updateWorkPlan",RetrofitClient.createBody(baseParams))
            }
            call.enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                override fun onSuccess(call: Call<BaseInfo>?, response: BaseInfo?) {
                    hideLoading()
                    if (response?.httpCode == "0"){
                        // The activity closes only after the user confirms the success dialog.
                        showMessageDialog(mContext,if (TextUtils.isEmpty(beanId))"添加工作计划成功" else "编辑工作计划成功",R.drawable.add_success,object : OnConfirmListener{
                            override fun onConfirm() {
                                finish()
                            }
                        })
                    }else showMessageDialog(mContext,response?.msg,R.drawable.except_icon,null)
                }

                override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
                    super.onFailure(call, e)
                    hideLoading()
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled selection returns here, so the previous values stay in place.
        if (resultCode != Activity.RESULT_OK) return
        when(requestCode){
            101 ->{//选择开始and结束日期
                val startTime = resetStartDate(data!!.getStringExtra("start_time")!!)
                val endTime = resetEndDate(data.getStringExtra("end_time")!!)
                // latest allowed date: first day of the year after next
                val max = (PickUtil.YYYY().toInt()+2).toString()+"-01-01"
                // If the current year is Y, max is (Y+1)+1 = Y+2, "-01-01", and this message text
                // names December 31 of year Y+1, the last day before max.
                val yyyy_nextYear = (PickUtil.YYYY().toInt()+1).toString()+"年12月31日"
                // Four nested checks run in order: start against today, start against max, end
                // against start, then end against max. The first check that fails shows its toast,
                // and start and end are left unchanged.
                if (PickUtil.compare_RiQi(PickUtil.YYYYMMDD(),startTime)){
                    if (PickUtil.compare_RiQi(startTime,max)){
                        if (PickUtil.compare_RiQi(startTime,endTime)){
                            if (PickUtil.compare_RiQi(endTime,max)){
                                // Both dates are set only when every check passes, so start and
                                // end always come from the same valid pick.
                                start = startTime
                                end = endTime
                                findViewById<TextView>(R.id.textview3).text = "$start—$end"
                            }else{
                                toast("结束日期不能超过$yyyy_nextYear")
                            }
                        }else{
                            toast("结束时间不可小于开始时间")
                        }
                    }else{
                        toast("开始时间不能超过$yyyy_nextYear")
                    }
                }else{
                    toast("开始时间不能小于当前日期")
                }
            }
            102 ->{
                // A missing extra turns into the string "null" through Kotlin's toString on a
                // nullable value, and depId takes that string too.
                val selectDepNames = data?.getStringExtra("select_dep_names").toString()
                depId = data?.getStringExtra("select_dep_ids").toString()
                findViewById<TextView>(R.id.textview2)?.text = selectDepNames
            }
        }
    }
}
