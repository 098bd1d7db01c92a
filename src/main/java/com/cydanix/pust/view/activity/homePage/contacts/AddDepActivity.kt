/*
 * Adds, renames or deletes a department, choosing the mode from the id, parentId and depName
 * extras. With an id the screen edits: the parent row hides, the delete button shows and the name
 * field is prefilled. The "完成" action validates the name and sends "update" or "add"; the delete
 * button sends "delete" after a confirmation dialog. All three go through request(), which closes
 * the screen only when httpCode is "0".
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.baseRequest
import com.cydanix.pust.mode.NotEmptyHashMap
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.tool.CommonTool
import com.lxj.xpopup.interfaces.OnConfirmListener

class AddDepActivity : BaseActivity() {
    /**
     * Filled from intent extras in onCreate; each is null when its extra was not passed.
     */
    var id: String? = null
    var parentId: String? = null
    var depName: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_dep)
        setTitle("部门添加")
        addRedMi(listOf<TextView>(findViewById(R.id.text)))
        id = intent.getStringExtra("id")
        parentId = intent.getStringExtra("parentId")
        depName = intent.getStringExtra("depName")
        // upDepTv shows depName whether or not a parentId was passed.
        if (!TextUtils.isEmpty(parentId)) {
            findViewById<TextView>(R.id.upDepTv).text = depName
        } else {
            findViewById<TextView>(R.id.upDepTv).text = depName
        }
        // An id means an existing department is being edited
        if (!TextUtils.isEmpty(id)) {
            (findViewById<LinearLayout>(R.id.upDepLl)).visibility = View.GONE
            (findViewById<TextView>(R.id.deleteDepTv)).visibility = View.VISIBLE
            setTitle("部门编辑")
            findViewById<EditText>(R.id.depNameEt).setText(depName)
        }
        setEditText(findViewById<EditText>(R.id.depNameEt), this)
        titleRightListener("完成") {
            val text = findViewById<EditText>(R.id.depNameEt).text.toString()
            hideSoftKeyboard()
            if (TextUtils.isEmpty(text)) {
                toast("部门名称不能为空")
            } else {
                val map = CommonTool.getCompanyBaseParams()
                map["name"] = text
                // An update sends name and id but no parentId.
                if (!TextUtils.isEmpty(id)) {
                    map["id"] = id
                    request("update", map)
                } else {
                    if (!TextUtils.isEmpty(parentId)) {
                        map["parentId"] = parentId
                    } else {
                        // With no parentId, the new department is sent with parentId "0".
                        map["parentId"] = "0"
                    }
                    request("add", map)
                }
            }
        }
        findViewById<TextView>(R.id.deleteDepTv).setOnClickListener { view ->
            showMessageDialog(this@AddDepActivity, "是否要确认删除该部门", object : OnConfirmListener {
                override fun onConfirm() {
                    request("delete", CommonTool.getIdParam(id))
                }
            })
        }
    }

    /**
     * action selects the depAction endpoint; a non-zero httpCode shows the server's msg and keeps
     * the screen open.
     */
    fun request(action: String?, param: NotEmptyHashMap<String, Any>) {
        baseRequest(RetrofitClient.client().depAction(action, RetrofitClient.createBody(param)), object : InterfaceCall<BaseInfo> {
            override fun result(response: BaseInfo) {
                if (response.httpCode == "0") {
                    toast("操作成功")
                    finish()
                } else {
                    toast(response.msg)
                }
            }

            // Nothing happens on failure, so the screen stays open with the entered name.
            override fun failure() {
            }
        }
        )
    }
}
