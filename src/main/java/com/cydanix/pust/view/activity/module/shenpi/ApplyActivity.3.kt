package com.cydanix.pust.view.activity.module.shenpi

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.companyName
import com.cydanix.pust.isItem
import com.cydanix.pust.itemId
import com.cydanix.pust.userId
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.DepAndRoleBean
import com.cydanix.pust.mode.net.requestbody.ApplyRequestBody
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentAllActivity
import com.cydanix.pust.view.activity.module.kaoqindaka.NeiBuFanWeiPageActivity
import com.cydanix.pust.view.activity.module.personnel.CompleteInfoActivity
import com.cydanix.pust.view.activity.module.personnel.PersonnelSelectRolesActivity
import com.cydanix.pust.view.widget.TipTextView
import java.util.ArrayList
import java.util.TreeSet

/**
 * One screen serves both a change request for another user and one for the signed-in user. The
 * fields below carry the selection between the pickers and the submit listeners.
 */
class ApplyActivity : BaseActivity() {
    @JvmField
    var depId: String? = null
    private var mItemID: String? = null
    @JvmField
    var outDepList: MutableList<String> = ArrayList()
    @JvmField
    var updateDepList: MutableList<String> = ArrayList()
    @JvmField
    var outRoleList: MutableList<String> = ArrayList()
    @JvmField
    var outUserID: String? = null
    @JvmField
    var updateRole: String? = null
    private var isOnlyItem = false
    var transferDep = ApplyRequestBody.TransFerDepBean()
    var transferRole = ApplyRequestBody.TransferRolesBean()
    var data = DepAndRoleBean.DataEntity()

    private fun userUpdate() {
        val userUpdateApplyLL = findViewById<LinearLayout>(R.id.userUpdateApplyLL)
        userUpdateApplyLL.visibility = View.VISIBLE
        val addLl = findViewById<LinearLayout>(R.id.addLl)
        addLl.visibility = View.VISIBLE
        val addFileLl1 = findViewById<LinearLayout>(R.id.addFileLl)
        addFileLl1.visibility = View.VISIBLE

        val userUOutPhoneEt = findViewById<TipTextView>(R.id.userUOutPhoneEt)
        userUOutPhoneEt.isHide(true)

        val userUpdateSelectPeopleTv = findViewById<TipTextView>(R.id.userUSelectPeopleTv)
        val userUpdateCompanyTv = findViewById<TextView>(R.id.tvUpdateCompanyName)
        userUpdateCompanyTv.text = companyName

        userUpdateSelectPeopleTv.setOnClickListener {
            val intent = Intent(this, NeiBuFanWeiPageActivity::class.java)
            // Only one person can be picked, since outUserID holds a single id.
            intent.putExtra("single_select", true)
            startActivityForResult(intent, 151)
        }

        findViewById<TextView>(R.id.userUpdateDepTv).setOnClickListener {
            // The department picker is blocked until a person has been chosen.
            if (TextUtils.isEmpty(outUserID)) {
                toast("请先选择人员")
                return@setOnClickListener
            } else if (TextUtils.isEmpty(outUserID)) {
                toast("请先选择人员")
                return@setOnClickListener
            }
            // isOnlyItem is recomputed only inside an item. Elsewhere it keeps its last value,
            // false at start. It is true when no company department is set and at most one item
            // department group exists.
            if (isItem()) {
                isOnlyItem = if (TextUtils.isEmpty(transferDep.companyId)) {
                    transferDep.transferItemDepList.size <= 1
                } else {
                    false
                }
            }
            val intent = Intent(this, SelectDepartmentAllActivity::class.java)
            intent.putExtra("isUpdate", true)
            intent.putExtra("isOnlyItem", isOnlyItem)
            // The current department selection is passed in so the picker receives what is already
            // chosen.
            intent.putExtra("depList", CommonTool.listToString(updateDepList))
            startActivityForResult(intent, 0x85)
        }

        findViewById<TextView>(R.id.userUpdateRoleTv).setOnClickListener {
            // Roles depend on the chosen department, so a department must be picked first.
            if (TextUtils.isEmpty(depId)) {
                toast("请先选择部门")
                return@setOnClickListener
            }
            var isCompanyRole = 0
            val arr = CommonTool.strToList(mItemID)
            // Any "0" among the item ids sets isCompanyRole to 1.
            for (str in arr) {
                if (str == "0") {
                    isCompanyRole = 1
                    break
                }
            }
            // TreeSet drops duplicates and sorts as strings. For example, ["3","0","3"] becomes
            // ["0","3"], and "10" sorts before "2".
            val listItem = ArrayList<String>(TreeSet<String>(arr))
            startActivityForResult(
                Intent(this, PersonnelSelectRolesActivity::class.java).putExtra(
                    "isOnlyCompany",
                    isCompanyRole
                ).putExtra(
                    "itemIds",
                    CommonTool.listToString(listItem)
                ).putExtra("roleList", updateRole), 0xbb
            )
        }



        val tvDetails = findViewById<TextView>(R.id.tvSelectDetail1)
        tvDetails.setOnClickListener {
            val intent = Intent(this, CompleteInfoActivity::class.java)
            intent.putExtra("userId", outUserID)
            intent.putExtra("isEdit", "detail")
            startActivity(intent)
        }


        val submit = findViewById<Button>(R.id.submit)
        submit.setOnClickListener(
            UserUpdateSubmitListener(
                this
            )
        )
    }

    /**
     * Self variant: the person is the signed-in user, so the people selector is hidden. Phone and
     * nickname come from stored preferences.
     */
    private fun userUpdateSelf() {
        val userUpdateApplyLL = findViewById<LinearLayout>(R.id.userUpdateApplyLL)
        userUpdateApplyLL.visibility = View.VISIBLE

        val addLl = findViewById<LinearLayout>(R.id.addLl)
        addLl.visibility = View.VISIBLE
        val addFileLl1 = findViewById<LinearLayout>(R.id.addFileLl)
        addFileLl1.visibility = View.VISIBLE

        val userUOutPhoneEt = findViewById<TipTextView>(R.id.userUOutPhoneEt)
        userUOutPhoneEt.isHide(true)

        findViewById<TipTextView>(R.id.userUSelectPeopleTv).isHide(true)

        val userUpdateCompanyTv = findViewById<TextView>(R.id.tvUpdateCompanyName)
        userUpdateCompanyTv.text = companyName


        // The phone is filled in even though the field is hidden, so it still holds the user's
        // number.
        userUOutPhoneEt.setText(SpTool.getString("userPhone"))
        val userUpdateSelectPeopleTv = findViewById<TipTextView>(R.id.userUSelectPeopleTv)

        userUpdateSelectPeopleTv.setText(SpTool.getString("userNickname"))

        // The user's own departments are loaded up front, since no person is picked on this
        // screen.
        getUserDep(userId)


        findViewById<TextView>(R.id.userUpdateDepTv).setOnClickListener {
            // The department picker stays blocked until outUserID is set.
            if (TextUtils.isEmpty(outUserID)) {
                toast("请先选择人员")
                return@setOnClickListener
            }
            if (isItem()) {
                isOnlyItem = if (TextUtils.isEmpty(transferDep.companyId)) {
                    transferDep.transferItemDepList.size <= 1
                } else {
                    false
                }
            }
            val intent = Intent(this, SelectDepartmentAllActivity::class.java)
            intent.putExtra("isUpdate", true)
            intent.putExtra("isOnlyItem", isOnlyItem)
            intent.putExtra("depList", CommonTool.listToString(updateDepList))
            startActivityForResult(intent, 0x85)
        }

        findViewById<TextView>(R.id.userUpdateRoleTv).setOnClickListener {
            if (TextUtils.isEmpty(depId)) {
                toast("请先选择部门")
                return@setOnClickListener
            }
            // Same role rules as for another user: "0" in the item ids marks a company role, and
            // ids are deduplicated and sorted.
            var isCompanyRole = 0
            val arr = CommonTool.strToList(mItemID)
            for (str in arr) {
                if (str == "0") {
                    isCompanyRole = 1
                    break
                }
            }
            val listItem = ArrayList<String>(TreeSet<String>(arr))
            startActivityForResult(
                Intent(this, PersonnelSelectRolesActivity::class.java).putExtra(
                    "isOnlyCompany",
                    isCompanyRole
                ).putExtra(
                    "itemIds",
                    CommonTool.listToString(listItem)
                ).putExtra("roleList", updateRole), 0xbb
            )
        }




        findViewById<TextView>(R.id.tvSelectDetail1).setOnClickListener {
            val intent = Intent(this, CompleteInfoActivity::class.java)
            intent.putExtra("userId", outUserID)
            intent.putExtra("isEdit", "detail")
            startActivity(intent)
        }


        val submit = findViewById<Button>(R.id.submit)
        submit.setOnClickListener(UserUpdateSelfSubmitListener(this)
        )
    }

    // Fills the transfer beans and the selected department and role ids from the loaded data
    fun getOnlyDep() {
        var companyStr = ""
        // Company id is set on the transfer bean only when the user holds at least one company
        // department; otherwise it stays as it was.
        if (data.dep.companyDepIds.isNotEmpty()) {
            companyStr += "$companyName-"
            transferDep.companyId = companyId
        }
        var arr = ArrayList<String>()
        for (item in data.dep.companyDepIds) {
            companyStr += item.name + "、"
            // outDepList is appended to and never cleared here, so a second call adds the same ids
            // again.
            outDepList.add(item.id)
            arr.add(item.id)
        }
        transferDep.companyDepIds = arr

        if (companyStr.isNotEmpty()) {
            companyStr = companyStr.substring(0, companyStr.length - 1)
            companyStr += ","
        }
        val arrItem = ArrayList<ApplyRequestBody.TransFerDepBean.TransferItemDepBean>()

        for (item in data.dep.belongItemDepList) {
            // Groups for the current item are skipped, so only departments in other items are
            // transferred.
            if (item.itemId != itemId) {
                // A group needs a non-null, non-empty id list to be added. Empty groups produce
                // neither text nor a TransferItemDepBean.
                if (item.itemDepIds != null) {
                    if (item.itemDepIds.isNotEmpty()) {

                        companyStr += item.itemName + "-"

                        val arrItemSon =
                            ArrayList<String>()
                        for (item21 in item.itemDepIds) {
                            companyStr += item21.name + "、"
                            outDepList.add(item21.id)
                            arrItemSon.add(item21.id)
                        }
                        arrItem.add(
                            ApplyRequestBody.TransFerDepBean.TransferItemDepBean(
                                item.itemId,
                                arrItemSon
                            )
                        )
                        // This runs only after at least one name was appended, so the last char is
                        // always the trailing "、".
                        companyStr = companyStr.substring(0, companyStr.length - 1)
                        companyStr += ","
                    }
                }
            }
        }

        transferDep.transferItemDepList = arrItem

        var companyStrRole = ""
        // Same rules as for departments: the company id is set only when company roles exist.
        if (data.role.companyRoleIds.isNotEmpty()) {
            companyStrRole += "$companyName-"
            transferRole.companyId = companyId
        }
        arr = ArrayList<String>()
        for (item in data.role.companyRoleIds) {
            companyStrRole += item.name + "、"
            outRoleList.add(item.id)
            arr.add(item.id)
        }
        transferRole.companyRoleIds = arr


        if (companyStrRole.isNotEmpty()) {
            companyStrRole = companyStrRole.substring(0, companyStrRole.length - 1)
            companyStrRole += ","
        }
        val arrItemRole = ArrayList<ApplyRequestBody.TransferRolesBean.TransferItemRolesBean>()

        for (item in data.role.belongItemRoleList) {
            // Roles belonging to the current item are left out, as with departments.
            if (item.itemId != itemId) {
                if (item.itemRolesIds != null) {
                    if (item.itemRolesIds.isNotEmpty()) {

                        companyStrRole += item.itemName + "-"

                        val arrItemSon =
                            ArrayList<String>()
                        for (item21 in item.itemRolesIds) {
                            companyStrRole += item21.name + "、"
                            outRoleList.add(item21.id)
                            arrItemSon.add(item21.id)
                        }
                        arrItemRole.add(
                            ApplyRequestBody.TransferRolesBean.TransferItemRolesBean(
                                item.itemId,
                                arrItemSon
                            )
                        )
                        companyStrRole = companyStrRole.substring(0, companyStrRole.length - 1)
                        companyStrRole += ","
                    }
                }
            }
        }
        transferRole.transferItemRoleList = arrItemRole


        // updateDepList and outDepList now refer to the same list object, so later changes to one
        // show in the other.
        updateDepList = outDepList
        findViewById<TextView>(R.id.userUpdateDepTv).text = "存在于本企业其他部门"
        findViewById<TextView>(R.id.userUpdateRoleTv).text = "存在于本企业其他角色"
    }

}
