/*
 * Creates or edits an inspection task. When the launching intent carries an "id", the screen loads
 * that task and offers update and delete; otherwise it collects a name and a department and passes
 * them to PointListActivity. The department comes back from SelectDepartmentActivity under request
 * code 20, while the name is read from the text field only when the next button is clicked. Update
 * and delete send bodies through RetrofitClient and call finishOk when httpCode is "0". A
 * RESULT_OK return from PointListActivity under request code 21 also ends this screen.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.baseRequest
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.NewDateBean.TaskSetDesDetailDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity

import retrofit2.Call

class AddTaskActivity : BaseActivity() {

    /**
     * Filled from the name field in the next-button handler; updateTask relies on that handler
     * having run first.
     */
    private var mTaskName: String? = null
    /**
     * Starts empty so the next button refuses to continue until a department is chosen or loaded
     * from the task details.
     */
    private var depId = ""
    /**
     * Task id from the launching intent: non-empty means edit mode, null or empty means add mode.
     */
    private var mId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_task)
    }

    override fun initView() {
        addRedMi(arrayListOf<TextView>(findViewById(R.id.text1), findViewById(R.id.text2)))//必填
        addInputHelper(
            findViewById<TextView>(R.id.nextTv),
            findViewById<TextView>(R.id.depNameTv),
            findViewById<TextView>(R.id.taskNameEt)
        )
        // The mode is decided once here, and every later branch on mId reads this same value.
        mId = intent.getStringExtra("id")
        if (!TextUtils.isEmpty(mId)) {
            setTitle("巡检任务编辑")
            findViewById<TextView>(R.id.deleteTv).visibility = View.VISIBLE
            // Delete is wired up only in edit mode, since taskDelete sends mId as the id.
            findViewById<TextView>(R.id.deleteTv).setOnClickListener {
                taskDelete()
            }
            titleRightListener("完成", View.OnClickListener {
                if (!TextUtils.isEmpty(mId)) {//编辑页
                    // Edit mode reuses the next button's validation and update path even though
                    // that button stays hidden, because performClick still runs its listener.
                    findViewById<TextView>(R.id.nextTv).performClick()
                } else {
                    startActivityForResult(PointListActivity::class.java, 21)
                }
            })
            // Prefills the form from the server copy of the task; if httpCode is not "0", the
            // fields stay as they were.
            RetrofitClient.client()
                .detailsTask(RetrofitClient.createBody(CommonTool.getIdParam(mId)))
                .enqueue(object : BaseRetrofitCallback<TaskSetDesDetailDataBean>() {
                    override fun onSuccess(
                        call: Call<TaskSetDesDetailDataBean>?,
                        response: TaskSetDesDetailDataBean?
                    ) {
                        if (response!!.httpCode == "0") {
                            val data = response.data
                            // Setting depId here lets an unchanged department pass validation on
                            // save.
                            depId = data.companyDepId
                            findViewById<TextView>(R.id.depNameTv).text = data.companyDepName
                            findViewById<EditText>(R.id.taskNameEt).setText(data.taskDes)
                        }
                    }
                })
        } else {
            setTitle("巡检任务添加")
            findViewById<TextView>(R.id.nextTv).visibility = View.VISIBLE
        }
        findViewById<View>(R.id.selectDepLl).setOnClickListener {
            startActivityForResult(
                SelectDepartmentActivity::class.java, 20
            )
        }
        // An empty name is reported before a missing department, so each click shows at most one
        // toast.
        findViewById<TextView>(R.id.nextTv).setOnClickListener {
            mTaskName = findViewById<EditText>(R.id.taskNameEt).text.toString()
            if (TextUtils.isEmpty(mTaskName)) {
                toast("请输入任务名称")
            } else if (TextUtils.isEmpty(depId)) {
                toast("请选择部门")
            } else {
                if (!TextUtils.isEmpty(mId)) {//编辑页
                    updateTask()
                } else {
                    val intent = Intent(mContext, PointListActivity::class.java)
                    intent.putExtra("name", mTaskName)
                    intent.putExtra("depId", depId)
                    startActivityForResult(intent, 21)
                }
            }
        }
    }

    private fun updateTask() {
        showLoading()
        // The body carries companyDepId, id and taskDes. updateTask is only reached when mId is
        // non-empty, and the click handler has just set mTaskName.
        val body = RetrofitClient.createBody(
            CommonTool.getParam(
                "companyDepId", depId
            ).apply {
                put("id", mId!!)
                put("taskDes", mTaskName!!)
            }
        )
        baseRequest(RetrofitClient.client().updateTask(body), object : InterfaceCall<BaseInfo> {
            override fun result(response: BaseInfo) {
                // The loading indicator is hidden in both result and failure, so it is cleared
                // whichever way the request ends.
                hideLoading()
                if (response!!.httpCode == "0") {
                    finishOk()
                } else {
                    // Any other code shows the server message and leaves the screen open so the
                    // user can try again.
                    toast(response.msg)
                }
            }

            override fun failure() {
                hideLoading()
            }
        })
    }

    private fun taskDelete() {
        showLoading()
        val body = RetrofitClient.createBody(CommonTool.getIdParam(mId))
        baseRequest(RetrofitClient.client().deleteTask(body), object : InterfaceCall<BaseInfo> {
            override fun result(response: BaseInfo) {
                hideLoading()
                if (response!!.httpCode == "0") {
                    toast("删除成功")
                    finishOk()
                } else {
                    toast(response.msg)
                }
            }

            override fun failure() {
                hideLoading()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns from either child screen that are not RESULT_OK are ignored, leaving depId and
        // the label unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                20 -> {
                    // Code 20 carries the chosen department id and name; the id replaces any value
                    // loaded from the task details.
                    depId = data!!.getStringExtra("select_dep_ids")!!
                    findViewById<TextView>(R.id.depNameTv).text =
                        data.getStringExtra("select_dep_names")
                }
                21 -> {
                    finishOk()
                }
            }
        }
    }
}
