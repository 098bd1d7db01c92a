/*
 * Manages the members of one department. The member list and the current department context come
 * from Manager2Helper, which is built in onCreate and refreshed on every resume. The title-bar add
 * button opens a popup with four ways to add someone: search by phone, import from the phone's
 * contacts, create a new member, or scan a code. A scanned code comes back through
 * onActivityResult and goes to search. Depending on the server's company and department flags,
 * search either rejects the person, asks whether to copy them, or hands them to addUser, which
 * opens AddMemberActivity.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.zxing.integration.android.IntentIntegrator
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.AddUserBean
import com.cydanix.pust.mode.bean.NewDateBean.UserPhoneDateBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.BookModel.AddMemberActivity
import com.cydanix.pust.view.activity.module.BookModel.NewMemberActivity
import com.cydanix.pust.view.activity.module.BookModel.SearchPhoneActivity
import com.cydanix.pust.view.dialog.AddMemberAttachPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import retrofit2.Call

class MemberManagerActivity : BaseActivity() {
    /**
     * Assigned in onCreate before the click listener or onResume can read it, so its lateinit
     * access does not fail.
     */
    private lateinit var managerHelper:Manager2Helper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
        setTitle("成员管理")
        managerHelper = Manager2Helper(this, action = 3)
        titleRightListener(R.mipmap.add_icon, View.OnClickListener {
            //添加成员
            XPopup.Builder(mContext)
                .atView(barRightTxt)
                .offsetX(30)
                .offsetY(-30)
                .asCustom(
                    AddMemberAttachPopup(mContext, object :AddMemberAttachPopup.ClickCallback{
                        override fun item(position: Int) {
                            // Popup rows map to positions: 0 searches by phone, 1 imports from
                            // contacts, 2 creates a new member and 3 scans. Any other position
                            // does nothing.
                            when(position){
                                0->{
                                    //添加搜索好友
                                    val intent = Intent(mContext, SearchPhoneActivity::class.java)
                                    // The target department is loadOldItemId when it is non-empty,
                                    // otherwise currentDepId. For example, an empty loadOldItemId
                                    // and a currentDepId of "12" send "12".
                                    intent.putExtra("depId",if (!TextUtils.isEmpty(managerHelper.loadOldItemId)) managerHelper.loadOldItemId else managerHelper.currentDepId)
                                    intent.putExtra("depName",managerHelper.currentDepName)
                                    intent.putExtra("itemId",managerHelper.currentItemID())
                                    startActivity(intent)
                                }
                                1->{
                                    //添加手机通讯录
                                    XXPermissionsUtil.startContactActivity(this@MemberManagerActivity,if (!TextUtils.isEmpty(managerHelper.loadOldItemId)) managerHelper.loadOldItemId else managerHelper.currentDepId,managerHelper.currentDepName,managerHelper.currentItemID())
                                }
                                2->   startActivity(NewMemberActivity::class.java)
                                // The scanned content is delivered later to onActivityResult.
                                3->   XXPermissionsUtil.scan(this@MemberManagerActivity)
                            }
                        }
                    })
                )
                .show()
        })

    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume shows members added in the activities launched from this
        // screen.
        managerHelper.refresh()
    }

    private fun search(phone : String){
        showLoading()
        val map = CommonTool.getCompanyBaseParams()
        map["phone"] = phone
        // depId is added only when the chosen department id is non-empty and differs from the
        // stored "default_item_depid". Otherwise the request carries just the base company
        // parameters and the phone.
        if (!TextUtils.isEmpty(if (!TextUtils.isEmpty(managerHelper.loadOldItemId))managerHelper.loadOldItemId else managerHelper.currentDepId) && (if (!TextUtils.isEmpty(managerHelper.loadOldItemId))managerHelper.loadOldItemId else managerHelper.currentDepId) != SpTool.getString("default_item_depid")){
            map["depId"] = if (!TextUtils.isEmpty(managerHelper.loadOldItemId))managerHelper.loadOldItemId else managerHelper.currentDepId
        }
        RetrofitClient.client().searchPhone(RetrofitClient.createBody(map)).enqueue(object :
            BaseRetrofitCallback<UserPhoneDateBean>(){
            override fun onFailure(call: Call<UserPhoneDateBean>, t: Throwable) {
                super.onFailure(call, t)
                // The loading indicator is cleared on failure as well as on success.
                hideLoading()
            }
            override fun onSuccess(call: Call<UserPhoneDateBean>, response: UserPhoneDateBean) {
                hideLoading()

                // httpCode "0" is treated as success, and any other code shows response.msg. A
                // success with null data does nothing.
                if ("0" == response.httpCode) {
                    if (response.data != null){
                        val dataBean = response.data
                        //已在公司且已在本部门
                        if ("1" == dataBean.isCompany && "1" == dataBean.isDep){
                            toast("该成员已存在，请勿重复添加")
                            return
                        }

                        //在公司但不在本部门，询问是否复制
                        if ("0" == dataBean.isDep && "1" == dataBean.isCompany){
                            showMessageDialog(
                                mContext,  "该成员已存在，是否复制到本部门",
                                OnConfirmListener {
                            addUser(dataBean,true) })
                            return
                        }

                        addUser(dataBean,false)
                    }
                }else toast(response.msg)
            }
        })
    }

    /**
     * Combines the searched user's phone, id and name with the current department id, name and
     * item id. mActivity!! throws if mActivity is null.
     */
    fun addUser(bean:UserPhoneDateBean.DataBean,isNew:Boolean){
        val addBean = AddUserBean()
        addBean.phone = bean.userPhone
        addBean.id = bean.id
        addBean.name = bean.userName
        addBean.depId = if (!TextUtils.isEmpty(managerHelper.loadOldItemId))managerHelper.loadOldItemId else managerHelper.currentDepId
        addBean.depName = managerHelper.currentDepName
        addBean.isNew = isNew
        addBean.itemId = managerHelper.currentItemID()
        AddMemberActivity.start(mActivity!!,addBean)
    }

    //扫描
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns null for request codes that do not belong to the scanner, so unrelated results
        // are ignored.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            val content = result.contents
            if (!TextUtils.isEmpty(content) && content.startsWith("phone:")) {
                // Only the part between the first and second colon is searched. For example,
                // "phone:555" searches "555", and "phone:555:9" also searches "555".
                val start = content.split(":")
                search(start[1])
            }
        }
    }
}
