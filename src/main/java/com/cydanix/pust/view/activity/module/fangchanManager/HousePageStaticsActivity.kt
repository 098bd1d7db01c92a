/*
 * Shows room-count statistics for a company, an item or a building, fetched from the server and
 * listed in a RecyclerView; tapping a row reopens this same activity one level deeper. initView
 * reads the intent extras into fields, then initData builds both adapters and calls loadData, and
 * initClick wires the row taps. loadData sends those fields to getRoomNumStatistics2 and appends
 * the returned child list to dataBeans, which the list adapter shares by reference, so the adapter
 * must exist before the callback arrives. The string "null" in buildingId marks a level with no
 * building chosen, and taps only drill down at such levels.
 */
package com.cydanix.pust.view.activity.module.fangchanManager

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.HouseStatistics2ListAdapter
import com.cydanix.pust.mode.adapter.UserFcNumAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateDataBean.RoomNumStatisticsDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool

import retrofit2.Call

class HousePageStaticsActivity : BaseActivity() {
    /**
     * Backs houseStatistics2ListAdapter by reference; loadData appends to it and notifies rather
     * than replacing it, so entries from each response accumulate.
     */
    private var dataBeans = ArrayList<RoomNumStatisticsDataBean.DataEntity.ChildListEntity>()
    var houseStatistics2ListAdapter: HouseStatistics2ListAdapter? = null
    var userFcNumAdapter: UserFcNumAdapter? = null
    private var companyId: String = ""
    private var buildingId: String = ""
    private var itemId: String = ""
    /**
     * 0 marks the top level, where the rvUserNum type grid is shown; a nonzero value comes from a
     * tapped type cell's code.
     */
    var buildType = 0
    private var depname: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_household2_statistics)
    }

    override fun initView() {
        super.initView()
        setTitle("统计")
        // Assigning a missing extra to these non-null String fields throws at runtime, so every
        // caller must pass CompanyId, ItemId, buildingId and depname.
        companyId = intent.getStringExtra("CompanyId")
        itemId = intent.getStringExtra("ItemId")
        buildingId = intent.getStringExtra("buildingId")
        depname = intent.getStringExtra("depname")
        buildType = intent.getIntExtra("buildType", 0)
        if (buildType != 0) {
            findViewById<TextView>(R.id.text).setText(intent.getStringExtra("buildName"))
        }
        findViewById<RecyclerView>(R.id.rvUserNum).visibility = if (buildType == 0) View.VISIBLE else View.GONE
        initData()
        initClick()
    }

    private fun initData() {
        userFcNumAdapter = UserFcNumAdapter(null)
        // Tapping a type cell opens a fresh view of that type with buildingId "null", and the
        // cell's code is parsed as the new buildType; parseInt throws if code is not numeric.
        userFcNumAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            var houseIntent = Intent(this@HousePageStaticsActivity, HousePageStaticsActivity::class.java)
            houseIntent.putExtra("tag", "0")
            houseIntent.putExtra("buildingId", "null")
            houseIntent.putExtra("CompanyId", companyId)
            houseIntent.putExtra("ItemId", itemId)
            houseIntent.putExtra("buildType", Integer.parseInt(userFcNumAdapter!!.data[position].code))
            houseIntent.putExtra("buildName", userFcNumAdapter!!.data[position].name)
            // The breadcrumb passed on is the current header text, which initData set from
            // depname.
            houseIntent.putExtra("depname", findViewById<TextView>(R.id.tv_household_companyname).text.toString())
            startActivity(houseIntent)
        }

        houseStatistics2ListAdapter = HouseStatistics2ListAdapter(R.layout.item_household2_tongji, dataBeans)
        findViewById<RecyclerView>(R.id.recycler_hushutongji).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recycler_hushutongji).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_hushutongji).adapter = houseStatistics2ListAdapter
        // dataBeans is still empty here; rows appear only when loadData's callback adds them.
        houseStatistics2ListAdapter!!.notifyDataSetChanged()
        findViewById<TextView>(R.id.tv_household_companyname).setText("" + depname)
        // Both branches load data; when a building is already chosen, the type grid is hidden
        // first.
        if ("null" == buildingId) {
            loadData()
        } else {
            findViewById<RecyclerView>(R.id.rvUserNum).visibility = View.GONE
            loadData()

        }


    }

    private fun initClick() {
        houseStatistics2ListAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // A nonzero type with an empty itemId drills into an item by passing the row id as
                // ItemId; otherwise the row id becomes buildingId. Either way nothing happens once
                // a building is set, because buildingId is then no longer "null".
                if (buildType != 0 && itemId == "") {
                    //子项
                    if ("null" == buildingId) {
                        var intent = Intent(mContext, HousePageStaticsActivity::class.java)
                        intent.putExtra("tag", "0")
                        intent.putExtra("buildingId", buildingId)
                        intent.putExtra("CompanyId", companyId)
                        intent.putExtra("ItemId", dataBeans.get(position).id)
                        intent.putExtra("buildType", buildType)
                        intent.putExtra("buildName", findViewById<TextView>(R.id.text).text.toString())
                        // Appends the tapped row's name to the breadcrumb, so tapping row "A"
                        // under header "Co" passes "Co>A".
                        intent.putExtra("depname", findViewById<TextView>(R.id.tv_household_companyname).text.toString() + ">" + dataBeans.get(position).name)
                        startActivity(intent)
                    }
                } else {
                    //子栋
                    if ("null" == buildingId) {
                        var intent = Intent(mContext, HousePageStaticsActivity::class.java)
                        intent.putExtra("tag", "0")
                        intent.putExtra("buildingId", dataBeans.get(position).id)
                        intent.putExtra("CompanyId", companyId)
                        intent.putExtra("ItemId", itemId)
                        intent.putExtra("buildType", buildType)
                        intent.putExtra("buildName", findViewById<TextView>(R.id.text).text.toString())
                        intent.putExtra("depname", findViewById<TextView>(R.id.tv_household_companyname).text.toString() + ">" + dataBeans.get(position).name)
                        startActivity(intent)
                    }
                }
            }

        })

    }

    fun loadData() {
        var param = CommonTool.getParam()
        param.put("buildingId", buildingId)
        param.put("companyId", companyId)
        param.put("itemId", itemId)
        if (buildType != 0) {
            // buildingType is only sent below the top level.
            param.put("buildingType", buildType)
        }
        RetrofitClient.client().getRoomNumStatistics2(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<RoomNumStatisticsDataBean>() {
            override fun onSuccess(call: Call<RoomNumStatisticsDataBean>?, response: RoomNumStatisticsDataBean?) {
                // Responses whose httpCode is not "0" are ignored, leaving the screen unchanged.
                if (response!!.httpCode == "0") {
                    if (buildType == 0) {//顶级 显示楼栋数量
                        if (response.data.childTypeListList != null) {
                            // The column count equals the type count for one to three types, else
                            // four; two types give two columns, while six types wrap into rows of
                            // four.
                            if (response.data.childTypeListList.size == 1 || response.data.childTypeListList.size == 2 || response.data.childTypeListList.size == 3) {
                                findViewById<RecyclerView>(R.id.rvUserNum).layoutManager = GridLayoutManager(this@HousePageStaticsActivity, response.data.childTypeListList.size)

                            } else {
                                findViewById<RecyclerView>(R.id.rvUserNum).layoutManager = GridLayoutManager(this@HousePageStaticsActivity, 4)

                            }
                            findViewById<RecyclerView>(R.id.rvUserNum).adapter = userFcNumAdapter
                            userFcNumAdapter!!.setNewData(response.data.childTypeListList)
                        }
                    }
                    dataBeans.addAll(response.data.childList)
                    // sumRoomNum fills the total label while the new child rows are shown by the
                    // notify below.
                    findViewById<TextView>(R.id.tv_household_allhushu).setText(response.data.sumRoomNum)
                    houseStatistics2ListAdapter!!.notifyDataSetChanged()
                }
            }

        })

    }
}
