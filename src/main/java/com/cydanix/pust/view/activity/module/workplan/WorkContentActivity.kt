/*
 * Provides one form for adding, editing or viewing a work-content entry with a title and a
 * description. The "work_plan_action" extra selects the mode. When a "work_plan_item_id" is
 * supplied, the entry is fetched and its title kept in contentTitle. On confirm, the form checks
 * the length limits. If the title differs from the loaded one, it asks the server whether the name
 * is taken before request sends the add or update call.
 */
package com.cydanix.pust.view.activity.module.workplan

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.NotEmptyHashMap
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.CheckNameBean
import com.cydanix.pust.mode.bean.WorkPlanContentDetail
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.showMessageDialog
import com.lxj.xpopup.interfaces.OnConfirmListener

import retrofit2.Call

class WorkContentActivity : BaseActivity() {

    /**
     * Holds the title as loaded from the server. On submit, a title equal to it skips the
     * duplicate check; in add mode it stays empty.
     */
    var contentTitle = ""

    /**
     * Holds the id of the entry being shown. request needs it to be non-null for the update path.
     */
    var id :String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.work_content)
        this.addInputHelper(findViewById<Button>(R.id.ok_btn),
                findViewById(R.id.titleEt),
                findViewById(R.id.contentEt))
        // The default of 1 means a launch without this extra behaves as add.
        val action = intent.getIntExtra("work_plan_action", 1)
        id = intent.getStringExtra("work_plan_item_id")
        when (action) {
            1 -> {
                setTitle("添加")
            }
            2 -> {
                setTitle("编辑")
            }
            // Read-only mode disables both fields and hides the counter and the confirm button, so
            // nothing in this mode can reach request.
            3 -> {
                setTitle("详情")
                findViewById<EditText>(R.id.contentEt).isEnabled = false
                findViewById<EditText>(R.id.titleEt).isEnabled = false
                findViewById<TextView>(R.id.keyNumsTv).visibility = View.GONE
                findViewById<Button>(R.id.ok_btn).visibility = View.GONE
            }
        }

        // The fetch runs only for a non-empty id, in whichever mode was chosen.
        if (!TextUtils.isEmpty(id)) {
            RetrofitClient.client().getWorkContent(
                    RetrofitClient.createBody(
                            CommonTool.getIdParam(id!!)
                    )
            ).enqueue(object : BaseRetrofitCallback<WorkPlanContentDetail>() {
                override fun onSuccess(call: Call<WorkPlanContentDetail>?, response: WorkPlanContentDetail?) {
                    if (response?.httpCode == "0" && response.data != null) {
                        // Kotlin's toString on a null value yields the text "null", so a missing
                        // title is stored as that four-letter string.
                        contentTitle = response.data?.contentTitle.toString()
                        findViewById<EditText>(R.id.titleEt).setText(response.data?.contentTitle)
                        findViewById<EditText>(R.id.contentEt).setText(response.data?.contentDesc ?: null)
                    }
                }
            })
        }

        // The tip appears only above 20 characters: a 21-character title shows it, a 20-character
        // one hides it. The confirm handler reads this visibility as its title-length guard.
        findViewById<EditText>(R.id.titleEt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    if (s!!.length > 20) {
                        findViewById<TextView>(R.id.tipText).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tipText).visibility = View.GONE
                    }
                }else{
                    findViewById<TextView>(R.id.tipText).visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        findViewById<EditText>(R.id.contentEt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    // The counter only reports the length, for example "37/100" for 37 characters.
                    // It does not stop further typing; the 100 limit is enforced on confirm.
                    findViewById<TextView>(R.id.keyNumsTv).text = "${s?.length.toString()}/100"
                }else{
                    findViewById<TextView>(R.id.keyNumsTv).text = "0/100"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        findViewById<Button>(R.id.ok_btn).setOnClickListener {
            val title = findViewById<EditText>(R.id.titleEt).text.toString()
            val content = findViewById<EditText>(R.id.contentEt).text.toString()

            // The handler uses the watcher's tip visibility instead of measuring the title again.
            if (findViewById<TextView>(R.id.tipText).visibility == View.VISIBLE) {
                //// 工作内容名称不超出20个字
                return@setOnClickListener
            }

            if (content.length > 100) {
                //// 提示输入不超出100
                toast("内容不可超出100个字")
                return@setOnClickListener
            }

            // This one map travels into request, which adds contentDesc and, for updates, id.
            val params = CommonTool.getBaseParams()
            params["contentTitle"] = title
            ////check dup
            if (contentTitle == title) {
                request(params, content, action)
            } else {
                RetrofitClient.client().checkDuplicate(RetrofitClient.createBody(params)).enqueue(
                        object : BaseRetrofitCallback<CheckNameBean>() {
                            override fun onSuccess(call: Call<CheckNameBean>?, response: CheckNameBean?) {
                                if (response?.httpCode == "0") {
                                    val data = response.data
                                    // A hasDuplicate value of "0" means the name is free. Any
                                    // other value shows a dialog whose confirm closes the screen
                                    // without saving.
                                    if (data.hasDuplicate == "0") {
                                        request(params, content, action)
                                    } else {
                                        showMessageDialog(mContext, "工作内容名称不可重复", R.drawable.except_icon, object : OnConfirmListener {
                                            override fun onConfirm() {
                                                finish()
                                            }
                                        })
                                    }
                                }
                            }
                        }
                )
            }
        }

    }

    /**
     * Shows the loading indicator and adds the description to the params. It then calls
     * work_content with "add" when action is 1, or with "updateWorkContent" plus the id for any
     * other action. On httpCode "0" it shows a success dialog whose confirm finishes the activity.
     * The loading indicator is hidden on both success and failure.
     */
    fun request(p:NotEmptyHashMap<String,Any>, content:String,
                         action:Int){
        showLoading()
        p["contentDesc"] = content
        val request:Call<BaseInfo>
        if(action == 1){
             request = RetrofitClient.client().work_content("add",
                    RetrofitClient.createBody(p))
        }else{
            // This line requires id to be non-null, so the update path depends on the launching
            // intent having supplied "work_plan_item_id".
            p["id"] = id!!
             request = RetrofitClient.client().work_content("updateWorkContent",
                    RetrofitClient.createBody(p))
        }
        request.enqueue(object : BaseRetrofitCallback<BaseInfo>() {
            override fun onSuccess(call: Call<BaseInfo>?, response: BaseInfo?) {
                hideLoading()
                if (response?.httpCode == "0") {
                    val str = if (action == 1) "添加工作内容成功" else "编辑工作内容成功"
                    showMessageDialog(mContext, str, R.drawable.add_success, object : OnConfirmListener {
                        override fun onConfirm() { finish() }
                    })
                }
            }

            override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
                super.onFailure(call, e)
                hideLoading()
            }
        })
    }
}
