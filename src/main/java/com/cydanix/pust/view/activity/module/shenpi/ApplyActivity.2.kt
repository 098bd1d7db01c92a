package com.cydanix.pust.view.activity.module.shenpi

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.companyName
import com.cydanix.pust.userId
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.CompleteDetailBean
import com.cydanix.pust.mode.bean.DepAndRoleBean
import com.cydanix.pust.mode.bean.NewDateBean.UserPhoneDateBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.BookModel.SelectRolesPageActivity
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity
import com.cydanix.pust.view.activity.module.kaoqindaka.NeiBuFanWeiPageActivity
import com.cydanix.pust.view.activity.module.personnel.CompleteInfoActivity
import com.cydanix.pust.view.widget.TipEditView
import com.cydanix.pust.view.widget.TipTextView
import kotlin.jvm.internal.Ref
import retrofit2.Call

/**
 * Drives the onboarding and resignation application screens. Each mode shows its own section and
 * installs its own submit listener.
 */
class ApplyActivity : BaseActivity() {
    private var isHaveInfo = false
    var roleIds: MutableList<String>? = null
    private var mItemID: String? = null
    var outUserID: String? = null
    var inductionId: String? = null
    private var data: DepAndRoleBean.DataEntity? = null

    //用户入职
    private fun userJoinScan() {
        val jsonStr = intent.getStringExtra("phone")
        findViewById<LinearLayout>(R.id.userJoinApplyLL).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addLl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.imgRed).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvRemark).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addFileLl).visibility = View.VISIBLE
        findViewById<TipEditView>(R.id.userPhoneEt).text = jsonStr
        // The phone number came in through the intent, so the field is locked rather than typed
        // into.
        findViewById<TipEditView>(R.id.userPhoneEt).setNoEnter()
        val map = CommonTool.getParam()
        map["phone"] = jsonStr
        // The lookup is asynchronous. The company name and the listeners below are set before it
        // answers, and inductionId stays unset until it succeeds with data.
        RetrofitClient.client().searchPhone(RetrofitClient.createBody(map)).enqueue(object : BaseRetrofitCallback<UserPhoneDateBean>() {
            override fun onSuccess(call: Call<UserPhoneDateBean>, response: UserPhoneDateBean?) {
                // Missing data means the number has no account, so the name field and inductionId
                // are left untouched.
                if (response?.data == null) {
                    toast("该手机号未注册")
                } else {
                    findViewById<TipEditView>(R.id.userNameEt).setText(response.data.userName)
                    inductionId = response.data.id
                }
            }
        })
        findViewById<TextView>(R.id.tvCompanyName).text = companyName

        findViewById<TipTextView>(R.id.userSelectDepTv).setOnClickListener {
            startActivityForResult(SelectDepartmentActivity::class.java, 123, "isAudit", true)
            // Roles are picked per department (see mItemID below), so a new department clears the
            // role chosen for the old one.
            findViewById<TipTextView>(R.id.userRoleTv).text = ""
        }
        findViewById<TipTextView>(R.id.userRoleTv).setOnClickListener {
            // The role picker is keyed by the department id, so it cannot open before a department
            // has been chosen.
            if (TextUtils.isEmpty(mItemID)) {
                toast("请先选择部门")
                return@setOnClickListener
            }
            //跳转到岗位列表页面
            val intent1 = Intent(this, SelectRolesPageActivity::class.java)
            // The current roleIds go along as one string so the picker receives the existing
            // selection.
            intent1.putExtra("roles", CommonTool.listToString(roleIds))
            intent1.putExtra("itemId", mItemID)
            startActivityForResult(intent1, 163)
        }
        findViewById<TextView>(R.id.tvCompleteDetail).setOnClickListener {
            val intent = Intent(this, CompleteInfoActivity::class.java)
            intent.putExtra("userId", inductionId)
            intent.putExtra("isEdit", "add")
            startActivity(intent)
        }
        findViewById<Button>(R.id.submit).setOnClickListener(UserJoinScanSubmit(this))
    }

    //用户入职
    private fun userJoin() {
        findViewById<LinearLayout>(R.id.userJoinApplyLL).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addLl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.imgRed).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvRemark).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addFileLl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvCompanyName).text = companyName
        findViewById<TipTextView>(R.id.userSelectDepTv).setOnClickListener {
            //跳转到部门页面
            val intent1 = Intent(this, SelectDepartmentActivity::class.java)
            intent1.putExtra("isAudit", true)
            intent1.putExtra("isUpdate", true)
            startActivityForResult(intent1, 123)
            findViewById<TipTextView>(R.id.userRoleTv).text = ""
        }
        findViewById<TipTextView>(R.id.userRoleTv).setOnClickListener {
            if (TextUtils.isEmpty(mItemID)) {
                toast("请先选择部门")
                return@setOnClickListener
            }
            //跳转到岗位列表页面
            val intent1 = Intent(this, SelectRolesPageActivity::class.java)
            intent1.putExtra("roles", CommonTool.listToString(roleIds))
            intent1.putExtra("itemId", mItemID)
            startActivityForResult(intent1, 163)
        }
        // Shared holder: the phone watcher fills it, the detail and submit listeners read it
        val inductionId = Ref.ObjectRef<String>()
        // It starts empty, so the detail button reports an unregistered number until the phone
        // watcher stores an id.
        inductionId.element = ""
        findViewById<TipEditView>(R.id.userPhoneEt).addTextChangedListener(UserJoinPhoneWatcher(this, inductionId))
        // 完善详细信息
        findViewById<TextView>(R.id.tvCompleteDetail).setOnClickListener {
            // An empty phone is checked before the id, so each case gets its own message.
            if (TextUtils.isEmpty(findViewById<TipEditView>(R.id.userPhoneEt).text)) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(inductionId.element)) {
                toast("该手机号未注册")
                return@setOnClickListener
            }
            val intent = Intent(this, CompleteInfoActivity::class.java)
            intent.putExtra("userId", inductionId.element)
            // isHaveInfo decides whether CompleteInfoActivity opens existing details for editing
            // or a blank form.
            if (isHaveInfo) {
                intent.putExtra("isEdit", "edit")
            } else {
                intent.putExtra("isEdit", "add")
            }
            startActivityForResult(intent, 969)
        }
        //提交
        findViewById<Button>(R.id.submit).setOnClickListener(UserJoinSubmit(this, inductionId))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, for example after CompleteInfoActivity closes, so
        // isHaveInfo follows the latest saved details.
        if (!TextUtils.isEmpty(inductionId)) getDetail(inductionId)
    }

    internal fun getDetail(userId: String?) {
        val map = CommonTool.getCompanyBaseParams()
        map["userId"] = userId
        RetrofitClient.client().selectUserInfo(RetrofitClient.createBody(map)).enqueue(object :
            BaseRetrofitCallback<CompleteDetailBean>() {
            override fun onSuccess(call: Call<CompleteDetailBean>, response: CompleteDetailBean?) {
                // With a null response, the nullable equals is false, so isHaveInfo keeps its
                // previous value. It also keeps it on any httpCode other than "0".
                if (response?.httpCode.equals("0")) {
                    isHaveInfo = response?.data != null
                }

            }
        })
    }

    //用户离职
    private fun userOut() {
        findViewById<LinearLayout>(R.id.userOutApplyLL).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addLl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.imgRed).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addFileLl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvRemark).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvRemark).text = "注:上传离职证明等其他文件"
        // The phone, department and role of the leaver are shown but not entered by hand here.
        findViewById<TipTextView>(R.id.userOutPhoneEt).isHide(true)
        findViewById<TipTextView>(R.id.userOutDepTv).isHide(true)
        findViewById<TipTextView>(R.id.userOutRoleTv).isHide(true)
        findViewById<TipTextView>(R.id.userOutDepTv).setTextType()
        findViewById<TipTextView>(R.id.userOutRoleTv).setTextType()
        findViewById<TextView>(R.id.tvOutCompanyName).text = companyName
        findViewById<TipTextView>(R.id.userSelectPeopleTv).setOnClickListener {
            val intent = Intent(this, NeiBuFanWeiPageActivity::class.java)
            // A resignation concerns exactly one person, so the picker is limited to one choice.
            intent.putExtra("single_select", true)
            startActivityForResult(intent, 150)
        }
        findViewById<TextView>(R.id.tvSelectDetail).setOnClickListener {
            val intent1 = Intent(this, CompleteInfoActivity::class.java)
            intent1.putExtra("userId", outUserID)
            intent1.putExtra("isEdit", "detail")
            startActivity(intent1)
        }
        findViewById<Button>(R.id.submit).setOnClickListener(UserOutSubmit(this))
    }

    //用户自己离职
    private fun userOutSelf() {
        findViewById<LinearLayout>(R.id.userOutApplyLL).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addLl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.imgRed).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addFileLl).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvRemark).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvRemark).text = "注:上传离职证明等其他文件"
        findViewById<TipTextView>(R.id.userOutPhoneEt).isHide(true)
        // The leaver is the current user, so the person picker is hidden and its text is filled
        // from stored values instead.
        findViewById<TipTextView>(R.id.userSelectPeopleTv).isHide(true)
        findViewById<TipTextView>(R.id.userOutDepTv).isHide(true)
        findViewById<TipTextView>(R.id.userOutRoleTv).isHide(true)
        findViewById<TipTextView>(R.id.userOutDepTv).setTextType()
        findViewById<TipTextView>(R.id.userOutRoleTv).setTextType()
        findViewById<TextView>(R.id.tvOutCompanyName).text = companyName
        // The phone and nickname are read from local storage rather than from a request. Only the
        // department is fetched, via getUserDep.
        findViewById<TipTextView>(R.id.userOutPhoneEt).text = SpTool.getString("userPhone")
        findViewById<TipTextView>(R.id.userSelectPeopleTv).text = SpTool.getString("userNickname")
        getUserDep(userId)
        findViewById<TextView>(R.id.tvSelectDetail).setOnClickListener {
            val intent1 = Intent(this, CompleteInfoActivity::class.java)
            intent1.putExtra("userId", outUserID)
            intent1.putExtra("isEdit", "detail")
            startActivity(intent1)
        }
        findViewById<Button>(R.id.submit).setOnClickListener(UserOutSelfSubmit(this))
    }

}
