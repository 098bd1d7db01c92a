package com.cydanix.pust.view.activity.module.shenpi

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.companyName
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.Util.SolveEditTextScrollClash
import com.cydanix.pust.mode.adapter.GoodsAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.DepAndRoleBean
import com.cydanix.pust.mode.bean.apply.GoodsDetail
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.ApplyRequestBody
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.widget.NoDoubleListener
import com.cydanix.pust.view.widget.TipEditView
import com.cydanix.pust.view.widget.TipTextView
import retrofit2.Call
import java.util.ArrayList

class ApplyActivity : BaseActivity() {
    private var applyType = ""

    var chaosongUserIds: MutableList<String> = ArrayList()
    var shengPiUserIds: MutableList<String> = ArrayList()

    var outDepList: MutableList<String> = ArrayList()
    var updateDepList: MutableList<String> = ArrayList()
    var outRoleList: MutableList<String> = ArrayList()
    var outUserID = ""

    private var mApplyType: String? = null

    private val goodsDataList: MutableList<GoodsDetail> = ArrayList()

    lateinit var data: DepAndRoleBean.DataEntity

    // Loads the departments and roles of the given user and shows them as text
    fun getUserDep(userId: String) {
        // This is set before the request, so outUserID holds the requested id even if the call
        // fails.
        outUserID = userId
        val map = CommonTool.getBaseParams()
        map["userId"] = userId
        RetrofitClient.client().getDepListAndRoleListByUserId(RetrofitClient.createBody(map)).enqueue(object : BaseRetrofitCallback<DepAndRoleBean>() {
            override fun onSuccess(call: Call<DepAndRoleBean>, response: DepAndRoleBean) {
                // Only httpCode "0" with non-null data updates the fields and views. Any other
                // response leaves them unchanged.
                if (response.httpCode == "0") {
                    if (response.data != null) {
                        this@ApplyActivity.data = response.data
                        //本身部门
                        var userOutDep = ""
                        // The company name prefix and transferDep.companyId are set only when the
                        // user has at least one company department.
                        if (response.data.dep.companyDepIds.size > 0) {
                            userOutDep = "$companyName-"
                            this@ApplyActivity.transferDep.companyId = companyId
                        }
                        val depStringBuilder1 = StringBuilder(userOutDep)
                        val depList = ArrayList<String>()
                        for (itemsBean in response.data.dep.companyDepIds) {
                            depStringBuilder1.append(itemsBean.name).append("、")
                            // Ids are appended to outDepList from both company and item
                            // departments. Nothing in this method clears the list first.
                            this@ApplyActivity.outDepList.add(itemsBean.id)
                            depList.add(itemsBean.id)
                        }
                        this@ApplyActivity.transferDep.companyDepIds = depList
                        // If there are no company departments the builder is empty and the result
                        // is "". Otherwise the trailing "、" becomes ",". For example, company "A"
                        // with departments X and Y gives "A-X、Y,".
                        userOutDep = if (depStringBuilder1.isNotEmpty()) {
                            depStringBuilder1.substring(0, depStringBuilder1.length - 1) + ","
                        } else {
                            ""
                        }

                        //其他部门
                        val itemList = ArrayList<ApplyRequestBody.TransFerDepBean.TransferItemDepBean>()
                        for (itemsBeanX in response.data.dep.belongItemDepList) {
                            // Items with null or empty itemDepIds are skipped. Without this, the
                            // strip below would cut the "-" after the item name, and an empty id
                            // list would be sent.
                            if (itemsBeanX.itemDepIds != null && itemsBeanX.itemDepIds.size > 0) {
                                // Each item section is appended to the text built so far, so
                                // userOutDep grows as "A-X、Y,P-Q、R,". A later item never replaces
                                // an earlier one.
                                val itemStringBuilder1 = StringBuilder("$userOutDep${itemsBeanX.itemName}-")
                                val depList1 = ArrayList<String>()
                                for (depBean in itemsBeanX.itemDepIds) {
                                    itemStringBuilder1.append(depBean.name).append("、")
                                    this@ApplyActivity.outDepList.add(depBean.id)
                                    depList1.add(depBean.id)
                                }
                                itemList.add(ApplyRequestBody.TransFerDepBean.TransferItemDepBean(itemsBeanX.itemId, depList1))
                                // The last character here is always a "、", because the item had at
                                // least one department. Replacing it with "," keeps the separator
                                // format used for the company part.
                                userOutDep = itemStringBuilder1.substring(0, itemStringBuilder1.length - 1) + ","
                            }
                        }
                        this@ApplyActivity.transferDep.transferItemDepList = itemList

                        //本机构岗位
                        var userOutRole = ""
                        // Roles follow the same rules as departments: a company prefix only when
                        // there are company roles, then item sections that accumulate.
                        if (response.data.role.companyRoleIds.size > 0) {
                            userOutRole = "$companyName-"
                            this@ApplyActivity.transferRole.companyId = companyId
                        }
                        val roleStringBuilder = StringBuilder(userOutRole)
                        val roleList = ArrayList<String>()
                        for (companyRole in response.data.role.companyRoleIds) {
                            roleStringBuilder.append(companyRole.name).append("、")
                            this@ApplyActivity.outRoleList.add(companyRole.id)
                            roleList.add(companyRole.id)
                        }
                        this@ApplyActivity.transferRole.companyRoleIds = roleList
                        userOutRole = if (roleStringBuilder.isNotEmpty()) {
                            roleStringBuilder.substring(0, roleStringBuilder.length - 1) + ","
                        } else {
                            ""
                        }

                        //其他机构岗位
                        val itemRoleList = ArrayList<ApplyRequestBody.TransferRolesBean.TransferItemRolesBean>()
                        for (itemBean1 in response.data.role.belongItemRoleList) {
                            if (itemBean1.itemRolesIds != null && itemBean1.itemRolesIds.size > 0) {
                                val stringBuilder = StringBuilder("$userOutRole${itemBean1.itemName}-")
                                val itemRole = ArrayList<String>()
                                for (depBean in itemBean1.itemRolesIds) {
                                    stringBuilder.append(depBean.name).append("、")
                                    this@ApplyActivity.outRoleList.add(depBean.id)
                                    itemRole.add(depBean.id)
                                }
                                itemRoleList.add(ApplyRequestBody.TransferRolesBean.TransferItemRolesBean(itemBean1.itemId, itemRole))
                                // This strips the trailing "、" and appends ",", as done for item
                                // departments.
                                userOutRole = stringBuilder.substring(0, stringBuilder.length - 1) + ","
                            }
                        }
                        this@ApplyActivity.transferRole.transferItemRoleList = itemRoleList
                        // Types 16 and 17 show the result in plain TextViews with their own ids.
                        // All other types use TipTextView widgets.
                        if (applyType == "16" || applyType == "17") {
                            if (!TextUtils.isEmpty(userOutDep)) {
                                // This drops the final ",", so "A-X、Y,P-Q," is shown as
                                // "A-X、Y,P-Q".
                                findViewById<TextView>(R.id.userUOutDepTv).text = userOutDep.substring(0, userOutDep.length - 1)
                            } else {
                                findViewById<TextView>(R.id.userUOutDepTv).hint = "无"
                            }
                            if (!TextUtils.isEmpty(userOutRole)) {
                                findViewById<TextView>(R.id.userUOutRoleTv).text = userOutRole.substring(0, userOutRole.length - 1)
                            } else {
                                findViewById<TextView>(R.id.userUOutRoleTv).hint = "无"
                            }
                        } else {
                            if (!TextUtils.isEmpty(userOutDep)) {
                                findViewById<TipTextView>(R.id.userOutDepTv).setText(userOutDep.substring(0, userOutDep.length - 1))
                            } else {
                                findViewById<TipTextView>(R.id.userOutDepTv).setHint("无")
                            }
                            if (!TextUtils.isEmpty(userOutRole)) {
                                findViewById<TipTextView>(R.id.userOutRoleTv).setText(userOutRole.substring(0, userOutRole.length - 1))
                            } else {
                                findViewById<TipTextView>(R.id.userOutRoleTv).setHint("无")
                            }
                        }

                        // After this, updateDepList and outDepList refer to the same list object.
                        // A change made through either name is seen through the other.
                        this@ApplyActivity.updateDepList = this@ApplyActivity.outDepList
                    }
                }
            }
        })
    }

    private fun goods() {
        findViewById<LinearLayout>(R.id.goodsApplyLL).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addLl).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.addFileLl).visibility = View.VISIBLE

        findViewById<TipEditView>(R.id.goodsDescriptionEt).setOnTouchListener(SolveEditTextScrollClash(findViewById<TipEditView>(R.id.goodsDescriptionEt).getmEditView()))
        findViewById<TipTextView>(R.id.goodsTypeTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@ApplyActivity, UserHaveQingJiaPageActivity::class.java)
                intent.putExtra("type", 9)
                // Request code 900 marks the goods-type picker result, which returns to
                // onActivityResult under that code.
                startActivityForResult(intent, 900)
            }
        })
        findViewById<TipTextView>(R.id.goodsDateTv).setOnClickListener(GoodsDateClickListener(this@ApplyActivity))
        findViewById<RecyclerView>(R.id.goodsRecyclerView).layoutManager = LinearLayoutManager(this@ApplyActivity)

        // The form starts with one blank goods row, so there is always a row to fill in.
        goodsDataList.add(GoodsDetail(""))
        val goodsAdapter = GoodsAdapter(goodsDataList)
        findViewById<RecyclerView>(R.id.goodsRecyclerView).adapter = goodsAdapter
        goodsAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.deleteIv) {
                // After a row is removed, the total is recomputed so the sum shown matches the
                // remaining rows.
                goodsDataList.removeAt(position)
                goodsAdapter.notifyDataSetChanged()
                sum(goodsAdapter)
            }
        }

        goodsAdapter.setOnTipEditTextClickListener(TipEditTextClickListener(this@ApplyActivity))
        goodsAdapter.setChangeCallback(object : GoodsAdapter.TextChangeCallback {
            override fun change() {
                sum(goodsAdapter)
            }
        })

        findViewById<TextView>(R.id.addgoodsItem).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A new row is added blank. The sum is not recomputed here; it changes only when a
                // row's text changes or a row is deleted.
                goodsDataList.add(GoodsDetail(""))
                goodsAdapter.notifyDataSetChanged()
            }
        })

        findViewById<Button>(R.id.submit).setOnClickListener(object : NoDoubleListener() {
            override fun onNoDoubleClick(v: View?) {
                if (checkTipView(goodsAdapter.data.size - 1, goodsAdapter.map, findViewById<TipTextView>(R.id.goodsDateTv), findViewById<TipTextView>(R.id.goodsTypeTv))) {
                    val requestBody = ApplyRequestBody(companyId, itemId)
                    // noticeIds is set only when there are CC users. writerIds is always set, even
                    // when the list is empty.
                    if (this@ApplyActivity.chaosongUserIds.isNotEmpty()) {
                        requestBody.noticeIds = this@ApplyActivity.chaosongUserIds
                    }
                    requestBody.writerIds = this@ApplyActivity.shengPiUserIds
                    requestBody.applyTypeId = mApplyType
                    requestBody.applyDetailAddList = goodsAdapter.data
                    requestBody.hopeDeliverDate = findViewById<TipTextView>(R.id.goodsDateTv).text.toString()
                    // The amount comes from the displayed total text, not from the rows, so it
                    // depends on sum() having run after the last edit.
                    requestBody.sumAmount = CommonTool.yuan2Min(findViewById<TextView>(R.id.sumGoodsTv).text.toString())
                    // The reason is sent only when the description is non-empty. Otherwise the
                    // field is left unset.
                    if (!TextUtils.isEmpty(findViewById<TipEditView>(R.id.goodsDescriptionEt).text.toString())) {
                        requestBody.applyReason = findViewById<TipEditView>(R.id.goodsDescriptionEt).text.toString()
                    }
                    applyRequest(requestBody)
                }
            }
        })
    }
}
