/*
 * Shows one employee passed in as an AddUserBean extra, either in an editable mode where the
 * title-bar action saves a new name or in a read-only mode. start launches it for a result,
 * initView fills the fields from the bean and wires the buttons, and updateUser hands its call to
 * request, which closes the screen once the server answers "0". A departed employee can also be
 * deleted after a confirm dialog, and that delete call closes the screen only on code "0" too.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.baseRequest
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.NewDateBean.AddUserBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.lxj.xpopup.interfaces.OnConfirmListener

import kotlinx.android.synthetic.main.activity_user_detail.*

import retrofit2.Call

class UserInfoDetailActivity : BaseActivity() {

    /**
     * Holds bean.id, which updateUser sends as "id"; it stays empty until initView runs.
     */
    private var userId = ""

    companion object {
        fun start(
            activity: Activity,
            bean: AddUserBean?
        ) {
            val intent =
                Intent(activity, com.cydanix.pust.view.activity.module.personnel.UserInfoDetailActivity::class.java)
            // The key must match the one read in initView, and the bean is read back with
            // getSerializableExtra, so it must be Serializable.
            intent.putExtra("Add_User_Bean", bean)
            // Request code 111 lets the caller's onActivityResult tell this screen's return apart.
            activity.startActivityForResult(intent, 111)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_detail)
    }

    override fun initView() {
        super.initView()
        // The non-null cast means callers must pass a bean; a missing extra throws here.
        val bean = intent.getSerializableExtra("Add_User_Bean") as AddUserBean
        // isEdit alone picks the mode; only edit mode gets the save action, read-only mode locks
        // the name field.
        if (bean.isEdit) {
            setTitle("编辑")
            titleRightListener("完成", View.OnClickListener {
                updateUser()
            })
        } else {
            setTitle("详情")
            nameEt.isEnabled = false
            nameEt.isFocusable = false
        }
        // Two ids are in play: bean.id goes to updateUser, while bean.userID goes to the detail,
        // record and delete actions.
        userId = bean.id
        companyNameTv.text = com.cydanix.pust.companyName
        nameEt.setText(bean.name)
        phoneTv.text = bean.phone
        depTv.text = bean.depName
        ruzhiTime.text = bean.createTime
        // When roles is null, jueseTv keeps its layout text; otherwise role names are joined by
        // CommonTool.listToString.
        bean.roles?.also {
            val mutableListOf = mutableListOf<String>()
            it.forEach { mode ->
                mutableListOf.add(mode.name)
            }
            jueseTv.text = CommonTool.listToString(mutableListOf)
        }

        // Only departed employees get a visible delete button; otherwise it keeps the layout's
        // visibility.
        if (bean.isLizhi) tvDelete.visibility = View.VISIBLE
        tvSelectDetail.setOnClickListener {
            val intent = Intent(this, CompleteInfoActivity::class.java)
            intent.putExtra("userId", bean.userID)
            intent.putExtra("isEdit", "detail")
            startActivity(intent)
        }
        tvUserRecord.setOnClickListener { startActivity(UserRecordActivity::class.java, "userId", bean.userID) }
        tvDelete.setOnClickListener {
            showMessageDialog(this, "确定要删除该离职员工吗？", OnConfirmListener {
                val map = CommonTool.getBaseParams()
                map["userId"] = bean.userID
                val peopleDelete = RetrofitClient.client().peopleDelete(RetrofitClient.createBody(map))
                peopleDelete.enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                    override fun onSuccess(call: Call<BaseInfo>?, response: BaseInfo?) {
                        // equals on a nullable value: a null response gives false, so the screen
                        // stays open and nothing is shown.
                        if (response?.httpCode.equals("0")) finish()
                    }
                })
            })
        }
    }

    /**
     * Sends only id and name, without the CommonTool.getBaseParams fields the delete call starts
     * from.
     */
    private fun updateUser() {
        val et = nameEt.text.toString()
        val params: MutableMap<String, Any> = HashMap()
        params["id"] = userId
        params["name"] = et
        request(RetrofitClient.client().userAction("updateUser", RetrofitClient.createBody(params)), 3)
    }

    private fun request(userCall: Call<BaseInfo>, i: Int) {
        showLoading()
        baseRequest(userCall, object : InterfaceCall<BaseInfo> {
            override fun result(t: BaseInfo) {
                hideLoading()
                // On "0" it toasts and closes; any other code shows the server's msg and leaves
                // the screen open so the user can retry.
                if (t.httpCode == "0") {
                    toast("修改成功")
                    finish()
                } else {
                    toast(t.msg)
                }
            }

            // Failure only hides the loading view; no message is shown here.
            override fun failure() {
                hideLoading()
            }
        })
    }
}
