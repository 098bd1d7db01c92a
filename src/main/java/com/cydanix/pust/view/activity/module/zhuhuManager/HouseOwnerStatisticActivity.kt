/*
 * Shows resident statistics for one scope and lets the user drill down into it. initView reads the
 * scope (company, item, building, unit and a breadcrumb label) from Intent extras, then calls
 * loadData. loadData posts those fields and fills in the total, a grid of per-type counts and the
 * child list. Tapping a child of type "item", "building" or "unit" starts another instance of this
 * activity with a narrower scope, so each level is its own activity on the back stack.
 */
package com.cydanix.pust.view.activity.module.zhuhuManager

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils

import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.HouseOwnerStatisticAdapter
import com.cydanix.pust.mode.adapter.UserNumAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.OwnerNewStatisticsBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool

import kotlinx.android.synthetic.main.fragment_house_owner_statistic.*

import retrofit2.Call

/*
 * 住户数据
 */
class HouseOwnerStatisticActivity : BaseActivity() {
    /**
     * Holds either a building id or the literal string "null", which loadData treats as no
     * building filter.
     */
    private var buildingId = ""
    private var CompanyId: String? = null
    private var ItemId: String? = null
    /**
     * Breadcrumb label; each drill-down appends ">" and the tapped child's name, e.g. "Site A"
     * becomes "Site A>Block 2".
     */
    private var depname = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_house_owner_statistic)
    }

    var houseZhuHuNewTongjiAdapter: HouseOwnerStatisticAdapter? = null
    override fun initView() {
        super.initView()
        setTitle("住户统计")

        buildingId = intent.getStringExtra("buildingId")
        CompanyId = intent.getStringExtra("CompanyId")
        ItemId = intent.getStringExtra("ItemId")
        depname = intent.getStringExtra("depname")
        // unitID is replaced only by a non-empty extra; otherwise it keeps its initial null.
        if(!TextUtils.isEmpty(intent.getStringExtra("unitID"))){
            unitID = intent.getStringExtra("unitID")
        }
        tv_dep_housetj.text = depname
        houseZhuHuNewTongjiAdapter = HouseOwnerStatisticAdapter(emptyList())
        recycler.setHasFixedSize(true)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = houseZhuHuNewTongjiAdapter
        houseZhuHuNewTongjiAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = houseZhuHuNewTongjiAdapter?.data?.get(position)
            // equals on a null type returns false, so a missing item or any type other than the
            // three below ignores the tap.
            if (item?.type.equals("item")) {
                val intent = Intent(this, HouseOwnerStatisticActivity::class.java)
                // The string "null" makes the child's loadData leave buildingId out, and since no
                // unitID is passed, the child's unitID stays null.
                intent.putExtra("buildingId", "null")
                intent.putExtra("CompanyId", CompanyId)
                intent.putExtra("ItemId", ItemId)
                intent.putExtra("depname", tv_dep_housetj.text.toString() + ">" + item?.name)
                startActivity(intent)
            } else if (item?.type.equals("building")) {
                val intent = Intent(this, HouseOwnerStatisticActivity::class.java)
                intent.putExtra("buildingId", item?.id)
                intent.putExtra("CompanyId", CompanyId)
                intent.putExtra("ItemId", ItemId)
                intent.putExtra("depname", tv_dep_housetj.text.toString() + ">" + item?.name)
                startActivity(intent)
            } else if (item?.type.equals("unit")) {
                val intent = Intent(this, HouseOwnerStatisticActivity::class.java)
                // A unit keeps the current building and adds the unit id, narrowing the scope one
                // level further.
                intent.putExtra("buildingId", buildingId)
                intent.putExtra("CompanyId", CompanyId)
                intent.putExtra("ItemId", ItemId)
                intent.putExtra("unitID", item?.id)
                intent.putExtra("depname", tv_dep_housetj.text.toString() + ">" + item?.name)
                startActivity(intent)
            }
        }
        loadData()
    }

    private var unitID : String? = null

    fun loadData() {
        val param = CommonTool.getParam()
        param.put("companyId", CompanyId)
        // This compares against the string "null" set by an "item" tap, not against Kotlin null.
        if(buildingId != "null"){
            param.put("buildingId", buildingId)
        }
        param.put("itemId", ItemId)
        param.put("unitId", unitID)
        RetrofitClient.client().ownerStatistics(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<OwnerNewStatisticsBean>() {
            override fun onSuccess(call: Call<OwnerNewStatisticsBean>?, response: OwnerNewStatisticsBean?) {
                // A null response gives a null httpCode, which equals treats as no match, so
                // nothing is updated.
                if (response?.httpCode.equals("0")) {
                    tv_all_num.text = response?.data?.sumUser
                    // The column count equals the number of owner types for one to four, so they
                    // fill one row. Null, zero or more than four use 4 columns, e.g. six types
                    // wrap into rows of 4 and 2.
                    when (response?.data?.ownerTypeMap?.size) {
                        4 -> {
                            rvUserNum.layoutManager = GridLayoutManager(this@HouseOwnerStatisticActivity, 4)
                        }
                        3 -> {
                            rvUserNum.layoutManager = GridLayoutManager(this@HouseOwnerStatisticActivity, 3)
                        }
                        2 -> {
                            rvUserNum.layoutManager = GridLayoutManager(this@HouseOwnerStatisticActivity, 2)
                        }
                        1 -> {
                            rvUserNum.layoutManager = GridLayoutManager(this@HouseOwnerStatisticActivity, 1)
                        }
                        else -> {
                            rvUserNum.layoutManager = GridLayoutManager(this@HouseOwnerStatisticActivity, 4)
                        }
                    }
                    val adapter = UserNumAdapter(response?.data?.ownerTypeMap)
                    rvUserNum.adapter = adapter
                    // The child rows become the tappable list whose type values drive the
                    // drill-down set up in initView.
                    houseZhuHuNewTongjiAdapter?.setNewData(response?.data?.childMap)
                }
            }
        })
    }
}
