/*
 * Moves one person to other departments and roles. It fetches the person's current departments and
 * roles, shows them as labels, opens pickers for the new ones, and on submit hands the old and new
 * ids and label texts to the next screen. getUserDep fills data, the out lists, transferDep and
 * transferRole, and points updateDepList at the fetched ids. The department pick then either
 * replaces updateDepList or calls getOnlyDep to rebuild the targets from data. Request codes 133,
 * 187 and 222 tie each launched screen to its branch in onActivityResult.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.companyName
import com.cydanix.pust.isItem
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.DepAndRoleBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.ApplyRequestBody
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.homePage.contacts.WorkJaojieActivity
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentAllActivity
import com.cydanix.pust.view.widget.TipTextView
import kotlinx.android.synthetic.main.activity_update_user.*
import retrofit2.Call
import java.util.ArrayList
import java.util.TreeSet

class UserUpdateActivity : BaseActivity() {
    /**
     * Set only by the department picker's result in the isOnlyItem branch. The role click refuses
     * to open the role picker until this is non-empty.
     */
    private var depId: String = ""
    private var depName: String = ""
    /**
     * Item ids from the department picker's result. They are passed on to the role picker with
     * duplicates removed.
     */
    private var mItemID = ""


    //其它部门和角色ID
    private var outDepList: MutableList<String> = arrayListOf()
    /**
     * Target department ids, sent to the department picker as depList and on submit as the new
     * departments. getUserDep points this at outDepList, and a picker result or getOnlyDep later
     * replaces it with a new list.
     */
    private var updateDepList: MutableList<String> = arrayListOf()//上接变产生的受回部门ID
    /**
     * Fetched role ids, appended to by getUserDep and sent on submit as the current roles.
     */
    private var outRoleList: MutableList<String> = arrayListOf()
    /**
     * This is the joined id string returned by the role picker (or built by getOnlyDep), sent
     * back unchanged when the picker is opened again.
     */
    private var updateRole: String = ""//上接变产生的受回部门角色ID

    private var userName: String = ""
    private var userPhone: String = ""
    private var oldUserID: String = ""

    var isSubmit = false//判断是否可以点提交按钮
    var isOnlyItem = true//是否只有项目部门（true：是，false：项目+公司）
    /**
     * Filled by getUserDep and again by getOnlyDep. The department click reads its companyId and
     * item list to decide isOnlyItem.
     */
    var transferDep = ApplyRequestBody.TransFerDepBean()
    var transferRole = ApplyRequestBody.TransferRolesBean()
    //接变DEP
    var data = DepAndRoleBean.DataEntity()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_user)
    }

    override fun initView() {
        super.initView()
        setTitle("变动部门")

        // These extras seed the hidden name and phone labels, which the submit bean later copies
        // back.
        oldUserID = intent.getStringExtra("oldUserID")
        userName = intent.getStringExtra("userName")
        userPhone = intent.getStringExtra("userPhone")

        userUOutPhoneEt.isHide(true)
        userUSelectPeopleTv.isHide(true)

        tvUpdateCompanyName.text = companyName
        userUOutPhoneEt.text = userPhone
        userUSelectPeopleTv.text = userName

        // Starts the fetch as soon as the view is set up. The labels and id lists fill in only
        // when the response arrives.
        getUserDep(oldUserID)
        userUpdateDepTv.setOnClickListener {
            if (TextUtils.isEmpty(oldUserID)) {
                toast("请先选择人员")
                return@setOnClickListener
            }
            // isOnlyItem is recomputed only under isItem(); otherwise it keeps its last value,
            // which starts as true. For example, a fetch with company departments sets
            // transferDep.companyId, giving false. With none, a single project gives true and two
            // projects give false.
            if (isItem()) {
                isOnlyItem = if (!TextUtils.isEmpty(transferDep.companyId)) { //有公司-变部门可以变到公司下
                    false
                } else {//判断是否有其它项目
                    transferDep.transferItemDepList.size <= 1
                }
            }
            // depList carries the current targets so the picker can start from them. Its result
            // comes back under 133.
            var intent = Intent(this, SelectDepartmentAllActivity::class.java)
            intent.putExtra("isUpdate", true)
            intent.putExtra("isOnlyItem", isOnlyItem)
            intent.putExtra("depList", CommonTool.listToString(updateDepList))
            startActivityForResult(intent, 133)
        }
        userUpdateRoleTv.setOnClickListener {
            if (TextUtils.isEmpty(depId)) {
                toast("请先选择部门")
                return@setOnClickListener
            }
            // isOnlyCompany is sent as 1 when any item id equals "0". The TreeSet drops duplicate
            // ids and sorts them, so a list of 5, 3, 5 reaches the picker as 3 and 5, once each.
            var item = CommonTool.strToList(mItemID)
            var isOnlyCompany = false
            item.forEach {
                if (it == "0") {
                    isOnlyCompany = true
                }
            }
            val intent = Intent(this, PersonnelSelectRolesActivity::class.java)
                .putExtra("isOnlyCompany", if (isOnlyCompany) 1 else 0)
                .putExtra("itemIds", CommonTool.listToString(ArrayList(TreeSet(item))))//去除重复项
                .putExtra("roleList", updateRole)
            startActivityForResult(intent, 187)
        }
        tvSubmit.setOnClickListener {
            if (isSubmit) {
                // The old ids come from the fetch, and the new departments from updateDepList,
                // which is the fetched list unless it was replaced. New roles are the raw id
                // string from the role picker or getOnlyDep. The four name fields are copied from the labels as
                // shown.
                var submitBean = ApplyRequestBody(companyId, itemId)
                submitBean.setTransferId(oldUserID)
                submitBean.setTransferName(userUSelectPeopleTv.text)
                submitBean.setTransferPhone(userUOutPhoneEt.text)

                //部门ID
                submitBean.setTransferDeps(CommonTool.listToString(outDepList))
                //角色ID
                submitBean.setTransferRoles(CommonTool.listToString(outRoleList))
                //上接变部门
                submitBean.setTransferNewDeps(CommonTool.listToString(updateDepList))
                //上接变角色
                submitBean.setTransferNewRoles(updateRole)
                //部门名字
                submitBean.setTransferDepsForString(userUOutDepTv.text.toString())
                //角色名字
                submitBean.setTransferRolesForString(userUOutRoleTv.text.toString())
                //变动后部门
                submitBean.setTransferNewDepsForString(userUpdateDepTv.text.toString())
                //变动后角色
                submitBean.setTransferNewRolesForString(userUpdateRoleTv.text.toString())
                // The bean travels as an extra. This screen's OK result comes back under 222,
                // which finishes the activity.
                val intent = Intent(this, WorkJaojieActivity::class.java)
                    .putExtra("oldUserID", oldUserID)
                    .putExtra("bean", submitBean)
                    .putExtra("isUpdate", true)
                startActivityForResult(intent, 222)
            }
        }
    }

    /**
     * Rebuilds the target department and role labels from data, the last successful fetch. Unlike
     * getUserDep, it skips the current itemId. It also overwrites transferDep and
     * transferRole and writes to the update labels, not the current ones, and sets the target
     * ids (updateDepList, updateRole).
     */
    fun getOnlyDep() {
        // Builds labels the same way as getUserDep: the company name and a dash, then names joined
        // by 、, with a comma closing each group before the next one.
        var deps = ""
        // The target ids; outDepList and outRoleList keep the fetched ones.
        val newDepList: MutableList<String> = mutableListOf()
        val newRoleList: MutableList<String> = mutableListOf()
        //公司
        if (data.dep.companyDepIds.size > 0) {
            deps = "${companyName}" + "-"
            transferDep.companyId = companyId
        }
        var companyDepList: MutableList<String> = mutableListOf()
        data.dep.companyDepIds.forEach {
            deps += it.name + "、"
            newDepList.add(it.id)
            companyDepList.add(it.id)
        }
        transferDep.companyDepIds = companyDepList
        if (deps.isNotEmpty()) deps = deps.substring(0, deps.length - 1) + ","
        //项目
        var transferItemDepList: MutableList<ApplyRequestBody.TransFerDepBean.TransferItemDepBean> = mutableListOf()
        data.dep.belongItemDepList.forEach {
            // Skipping the current itemId means the targets keep every company and other-project
            // department but none from the current project.
            if (it.itemId == itemId) {
                return@forEach
            }
            if (it.itemDepIds != null && it.itemDepIds.size > 0) {
                deps += it.itemName + "-"
                var depList: MutableList<String> = mutableListOf()
                it.itemDepIds.forEach {
                    deps += it.name + "、"
                    newDepList.add(it.id)
                    depList.add(it.id)
                }
                transferItemDepList.add(ApplyRequestBody.TransFerDepBean.TransferItemDepBean(it.itemId, depList))
                // This swaps the trailing 、 for the group-separating comma. It runs only for
                // non-empty lists, so there is always a character to cut.
                deps = deps.substring(0, deps.length - 1) + ","
            }
        }
        transferDep.transferItemDepList = transferItemDepList
        var roles = ""
        if (data.role.companyRoleIds.size > 0) {
            roles = "${companyName}" + "-"
            transferRole.companyId = companyId
        }
        var companyRoleList: MutableList<String> = mutableListOf()
        data.role.companyRoleIds.forEach {
            roles += it.name + "、"
            newRoleList.add(it.id)
            companyRoleList.add(it.id)
        }
        transferRole.companyRoleIds = companyRoleList
        if (roles.isNotEmpty()) roles = roles.substring(0, roles.length - 1) + ","

        var transferItemRoleList: MutableList<ApplyRequestBody.TransferRolesBean.TransferItemRolesBean> = mutableListOf()
        data.role.belongItemRoleList.forEach {
            if (it.itemId == itemId) {
                return@forEach
            }
            if (it.itemRolesIds != null && it.itemRolesIds.size > 0) {
                roles += it.itemName + "-"
                var itemList = mutableListOf<String>()
                it.itemRolesIds.forEach {
                    roles += it.name + "、"
                    newRoleList.add(it.id)
                    itemList.add(it.id)
                }
                transferItemRoleList.add(ApplyRequestBody.TransferRolesBean.TransferItemRolesBean(it.itemId, itemList))
                roles = roles.substring(0, roles.length - 1) + ","
            }
        }
        transferRole.transferItemRoleList = transferItemRoleList

        // The targets stand in for the pickers' results.
        updateDepList = newDepList
        updateRole = CommonTool.listToString(newRoleList)
        // Cuts the final group comma off the department label.
        userUpdateDepTv.text = deps.substring(0, deps.length - 1)
        // An empty roles string leaves the role label unchanged.
        if (roles != "") {
            userUpdateRoleTv.text = roles.substring(0, roles.length - 1)
        }
    }

    /**
     * Loads the person's current departments and roles and turns them into labels and id lists. It
     * records userId in oldUserID before sending the request.
     */
    fun getUserDep(userId: String) {
        oldUserID = userId
        val map = CommonTool.getBaseParams()
        map["userId"] = userId
        // enqueue returns at once and the callback below runs later. Until then, updateDepList and
        // the labels keep their earlier values.
        RetrofitClient.client().getDepListAndRoleListByUserId(RetrofitClient.createBody(map))
            .enqueue(object : BaseRetrofitCallback<DepAndRoleBean>() {
                override fun onSuccess(call: Call<DepAndRoleBean>, response: DepAndRoleBean) {

                    // Any other httpCode, or missing data, leaves every field and label as it was.
                    if (response.httpCode == "0" && response.data != null) {
                        // Kept for getOnlyDep, which rebuilds the targets from this response.
                        data = response.data
                        var deps = ""
                        //公司
                        if (response.data.dep.companyDepIds.size > 0) {
                            deps = "${companyName}" + "-"
                            transferDep.companyId = companyId
                        }
                        var companyDepList: MutableList<String> = mutableListOf()
                        response.data.dep.companyDepIds.forEach {
                            deps += it.name + "、"
                            // outDepList collects the company department ids first, then each
                            // project's ids, in response order.
                            outDepList.add(it.id)
                            companyDepList.add(it.id)
                        }
                        transferDep.companyDepIds = companyDepList
                        // With company C holding departments A and B, deps goes from C- to C-A、B、
                        // and becomes C-A、B, here. A project P with department D then makes
                        // C-A、B,P-D, and the cut below shows C-A、B,P-D.
                        if (deps.isNotEmpty()) deps = deps.substring(0, deps.length - 1) + ","
                        //项目
                        var transferItemDepList: MutableList<ApplyRequestBody.TransFerDepBean.TransferItemDepBean> = mutableListOf()
                        response.data.dep.belongItemDepList.forEach {
                            // Projects whose department list is null or empty add nothing to the
                            // label or the lists.
                            if (it.itemDepIds != null && it.itemDepIds.size > 0) {
                                deps += it.itemName + "-"
                                var depList: MutableList<String> = mutableListOf()
                                it.itemDepIds.forEach {
                                    deps += it.name + "、"
                                    outDepList.add(it.id)
                                    depList.add(it.id)
                                }
                                transferItemDepList.add(ApplyRequestBody.TransFerDepBean.TransferItemDepBean(it.itemId, depList))
                                deps = deps.substring(0, deps.length - 1) + ","
                            }
                        }
                        transferDep.transferItemDepList = transferItemDepList
                        var roles = ""
                        if (response.data.role.companyRoleIds.size > 0) {
                            roles = "${companyName}" + "-"
                            transferRole.companyId = companyId
                        }
                        var companyRoleList: MutableList<String> = mutableListOf()
                        response.data.role.companyRoleIds.forEach {
                            roles += it.name + "、"
                            outRoleList.add(it.id)
                            companyRoleList.add(it.id)
                        }
                        transferRole.companyRoleIds = companyRoleList
                        if (roles.isNotEmpty()) roles = roles.substring(0, roles.length - 1) + ","

                        var transferItemRoleList: MutableList<ApplyRequestBody.TransferRolesBean.TransferItemRolesBean> = mutableListOf()
                        response.data.role.belongItemRoleList.forEach {
                            if (it.itemRolesIds != null && it.itemRolesIds.size > 0) {
                                roles += it.itemName + "-"
                                var itemList = mutableListOf<String>()
                                it.itemRolesIds.forEach {
                                    roles += it.name + "、"
                                    outRoleList.add(it.id)
                                    itemList.add(it.id)
                                }
                                transferItemRoleList.add(ApplyRequestBody.TransferRolesBean.TransferItemRolesBean(it.itemId, itemList))
                                roles = roles.substring(0, roles.length - 1) + ","
                            }
                        }
                        transferRole.transferItemRoleList = transferItemRoleList

                        // A user with no departments or no roles leaves that label as it is.
                        if (deps != "") {
                            userUOutDepTv.text = deps.substring(0, deps.length - 1)
                        }
                        if (roles != "") {
                            userUOutRoleTv.text = roles.substring(0, roles.length - 1)
                        }
                        // This assigns the same list object, not a copy. The new departments
                        // therefore equal the fetched ones until a picker result or getOnlyDep
                        // replaces them.
                        updateDepList = outDepList
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancel, change nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                133 -> {//部门
                    // In this branch the picker's names, ids and item ids become the targets. The
                    // role label is enabled so a role can be chosen next.
                    if (isOnlyItem) {//即不能动公司
                        depName = data?.getStringExtra("select_dep_names").toString()
                        depId = data?.getStringExtra("select_dep_ids").toString()
                        mItemID = data!!.getStringExtra("select_dep_itemsId")

                        updateDepList = CommonTool.strToList(depId) as MutableList<String>
                        userUpdateDepTv.text = depName
                        userUpdateRoleTv.isEnabled = true
                        userUpdateRoleTv.isFocusable = true
                    } else {
                        userUpdateRoleTv.isEnabled = false
                        userUpdateRoleTv.isFocusable = false
                        getOnlyDep()
                        isSubmit = true
                        tvSubmit.setBackgroundResource(R.drawable.bg_shape_blue_radius_10)
                    }
                }
                187 -> {//角色
                    var apartment = data?.getStringExtra("select_dep_names").toString()
                    //要变动的角色IDs
                    updateRole = data?.getStringExtra("select_dep_ids").toString()
                    userUpdateRoleTv.text = apartment
                    // Outside the company branch above, this is the only place isSubmit becomes
                    // true, so a role must be picked before the submit button does anything.
                    isSubmit = true
                    tvSubmit.setBackgroundResource(R.drawable.bg_shape_blue_radius_10)
                }
                // Reached when the screen opened on submit reports OK.
                222 -> {
                    finishOk()
                }
            }
        }
    }
}
