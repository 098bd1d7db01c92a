/*
 * Lets a user hand a meter-reading task record over to another employee. The launching intent
 * supplies the record as a serialized "bean", and its name, department and times fill the screen.
 * Tapping the employee row opens SelectPersonActivity for that department with request code 125.
 * The chosen id comes back through onActivityResult into newUserID. The title-bar "完成" action
 * sends the new user, the record's current user and the record id to cbUpdatePeople, and closes
 * the screen once the server answers httpCode "0".
 */
package com.cydanix.pust.view.activity.module.chaobiao

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskRecordListDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.workplan.SelectPersonActivity

import retrofit2.Call

class CbDetailUpdatePeopleActivity : BaseActivity() {
    /**
     * Stays empty until a person is picked; the submit action refuses to send while it is empty,
     * so a request always carries a chosen id.
     */
    var newUserID: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cb_update_people)
    }

    override fun initView() {

        super.initView()
        setTitle("任务换人")
        // The intent must carry a "bean" extra of exactly this type; a missing or different extra
        // makes the cast throw before any view is filled.
        var bean: MeterReadingTaskRecordListDataBean.DataBean = intent.getSerializableExtra("bean") as MeterReadingTaskRecordListDataBean.DataBean
        titleRightListener("完成") {
            if (TextUtils.isEmpty(newUserID)) {
                toast("请选择员工")
                return@titleRightListener
            }
            showLoading()
            val param = CommonTool.getParam()
            param.put("newUserId", newUserID)//员工Id
            param.put("oldUserId", bean.userId)
            param.put("recordId", bean.taskRecordId)
            RetrofitClient.client().cbUpdatePeople(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
                    hideLoading()
                    // Only a "0" code closes the screen; any other code leaves the user on the
                    // page with the spinner already hidden, so they can submit again.
                    if (response?.httpCode.equals("0")) {
                        toast("换人成功")
                        finish()
                    }
                }
            }
            )
        }
        //任务详情加载
        val tvTaskName = findViewById<TextView>(R.id.tv_taskName)
        val tvDepName = findViewById<TextView>(R.id.tv_depName)
        val tvStartTiem = findViewById<TextView>(R.id.tv_startTime)
        val tvEndTiem = findViewById<TextView>(R.id.tv_endtime)
        val llYuanGongFabu = findViewById<LinearLayout>(R.id.ll_yuangong_fabu)
        tvTaskName.text = bean.taskTemplateName
        tvDepName.text = bean.depName
        tvStartTiem.text = bean.startTime
        tvEndTiem.text = bean.endTime
        llYuanGongFabu.setOnClickListener {
            val intent = Intent(this, SelectPersonActivity::class.java)
            intent.putExtra("depid", bean.depId)
            intent.putExtra("dep_name", bean.depName)
            // The current assignee goes out as "ids"; the same id is what the submit action later
            // sends as oldUserId.
            intent.putExtra("ids", bean.userId)
            startActivityForResult(intent, 125)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 125) {
            val user_ids = data?.getStringExtra("select_ids")
            val user_names = data?.getStringExtra("select_names")
            findViewById<TextView>(R.id.tv_yuangong_fabu).text = user_names
            // Only an OK result for request 125 reaches here, and it must include "select_ids"
            // because the non-null assertion throws otherwise; a later pick overwrites the earlier
            // one.
            newUserID = user_ids!!
        }
    }
}
