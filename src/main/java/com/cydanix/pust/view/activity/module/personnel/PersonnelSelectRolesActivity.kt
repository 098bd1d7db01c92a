/*
 * Lets the user pick roles, grouped by company and by item, and returns the chosen role ids and a
 * readable summary to the calling screen. initView reads the intent extras, attaches an empty
 * adapter and calls getData. getData fetches the roles asynchronously, puts the company group
 * first, pre-checks roles listed in roleList and hands the list to the adapter. The title-bar
 * confirm button calls getRole, which reads the selection back from the adapter's data and
 * finishes with RESULT_OK.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.companyName
import com.cydanix.pust.mode.adapter.PersonnelSelectAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.AllRoleBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool

import retrofit2.Call

class PersonnelSelectRolesActivity : BaseActivity() {
    lateinit var personnelSelectAdapter: PersonnelSelectAdapter
    /**
     * Sent unchanged as the isOnlyCompany request parameter; it is 0 when the extra is missing.
     */
    var isOnlyCompany: Int = 0
    /**
     * Converted by CommonTool.strToList into the itemIdList request parameter.
     */
    var itemIds: String = ""
    var dataList: MutableList<AllRoleBean.DataEntity.ItemRoleListEntity> = mutableListOf()
    var roleIds: MutableList<String> = mutableListOf()
    var names: String = ""
    /**
     * Ids of roles already chosen by the caller, converted the same way and matched against each
     * role id in getData.
     */
    var roleList: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personnel_select_roles)
    }

    override fun initView() {
        super.initView()
        setTitle("角色")
        titleRightListener("完成", View.OnClickListener {
            getRole()
        })
        isOnlyCompany = intent.getIntExtra("isOnlyCompany", 0)
        itemIds = intent.getStringExtra("itemIds")
        roleList = intent.getStringExtra("roleList")
        personnelSelectAdapter = PersonnelSelectAdapter(null)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = personnelSelectAdapter
        getData()
    }

    /**
     * Rebuilds roleIds and names from scratch on each tap. Example: group A with roles r1 and r2
     * checked and group B with r3 checked gives names "A-r1、r2,B-r3," before the final trim, and
     * roleIds [r1, r2, r3].
     */
    fun getRole() {
        names = ""
        roleIds.clear()
        for (itemRoleListEntity in personnelSelectAdapter.data) {

            if (itemRoleListEntity.isHaveSelect) {
                names += "${itemRoleListEntity.itemName}-"
                for (sItemRoleListEntity in itemRoleListEntity.itemRoleList) {
                    if (sItemRoleListEntity.isSelect) {
                        roleIds.add(sItemRoleListEntity.id)
                        names += "${sItemRoleListEntity.name}、"
                    }
                }
                // Replaces the last character, the trailing "、", with the group separator ","; if
                // a flagged group has no checked role, the "-" after its name is dropped instead.
                names = names.substring(0, names.length - 1) + ","
            }
        }
        // If no role is checked the screen stays open and no result is set.
        if (roleIds.size > 0 && !TextUtils.isEmpty(names)) {

            val intent = Intent()
            intent.putExtra("select_dep_ids", CommonTool.listToString(roleIds))
            // Drops the trailing "," so only separators between groups remain.
            val names1 = names.substring(0, names.length - 1)
            intent.putExtra("select_dep_names", names1)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    fun getData() {
        val map = CommonTool.getCompanyBaseParams()
        map.put("isOnlyCompany", isOnlyCompany)
        map.put("itemIdList", CommonTool.strToList(itemIds))
        // The list stays empty until this callback runs, and only a response whose httpCode is "0"
        // fills it.
        RetrofitClient.client().getRoleListByCompanyIdAndItemId(RetrofitClient.createBody(map)).enqueue(object : BaseRetrofitCallback<AllRoleBean>() {
            override fun onSuccess(call: Call<AllRoleBean>?, response: AllRoleBean?) {
                if ("0" == response?.httpCode) {
                    val companyRoleList = response.data.companyRoleList
                    val itemRoleList = response.data.itemRoleList
                    if (companyRoleList != null && companyRoleList.size > 0) {
                        // The company roles become a synthetic group keyed by the global companyId
                        // and companyName, so they are listed before the item groups.
                        val itemRoleListEntity = AllRoleBean.DataEntity.ItemRoleListEntity(companyId, companyName, companyRoleList)
                        dataList.add(itemRoleListEntity)
                    }
                    if (itemRoleList != null && itemRoleList.size > 0) {
                        dataList.addAll(itemRoleList)
                    }

                    val selectedRoleIds = CommonTool.strToList(roleList)
                    for (itemRoleListEntity in dataList) {
                        for (pertonRoleEntity in itemRoleListEntity.itemRoleList) {

                            // Pre-checks roles whose id is in the roleList ids passed in. It
                            // also flags the owning group, because getRole only reads groups with
                            // isHaveSelect set.
                            if (selectedRoleIds.contains(pertonRoleEntity.id)) {
                                itemRoleListEntity.isHaveSelect = true
                                pertonRoleEntity.isSelect = true
                                roleIds.add(pertonRoleEntity.id)
                            }
                        }
                    }
                    // The adapter receives the list with the pre-checked flags already set, so
                    // earlier selections appear checked.
                    personnelSelectAdapter.setNewData(dataList)
                }
            }

        })

    }
}
