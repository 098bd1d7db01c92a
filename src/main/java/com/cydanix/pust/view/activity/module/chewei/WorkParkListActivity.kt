/*
 * Shows one of two parking lists, chosen by whether the zone_Id extra is empty. With no zone, the
 * item's parking lots and their zones come from listParkingLot and go through setData2 into a
 * ListAdapter of type 2. With a zone, a listParkingSpace request fetches that zone's spaces, and
 * setData3 builds a CarsAdapter from them. Each callback calls hideLoading whether the request
 * succeeds or fails. The list is filled only when httpCode is "0", and the title extra is shown in
 * companyTv.
 */
package com.cydanix.pust.view.activity.module.chewei

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.listParkingLot
import com.cydanix.pust.mode.adapter.CarsAdapter
import com.cydanix.pust.mode.adapter.ListAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.ItemMode
import com.cydanix.pust.mode.bean.ListParkingLotBean
import com.cydanix.pust.mode.bean.ListParkingSpaceBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import kotlinx.android.synthetic.main.fragment_work_park.*
import retrofit2.Call

class WorkParkListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_work_park)
        val itemId = intent.getStringExtra("item_id")
        val lotId = intent.getStringExtra("lot_Id")
        val zoneId = intent.getStringExtra("zone_Id")
        val title = intent.getStringExtra("title")
        if (!TextUtils.isEmpty(zoneId) && !TextUtils.isEmpty(lotId)) {
            setTitle("车位信息")
        } else {
            setTitle("车位列表")
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        if (TextUtils.isEmpty(zoneId)) {
            // The !! needs the item_id extra to be present on this path; a missing extra throws
            // here.
            listParkingLot(itemId!!, object : InterfaceCall<ListParkingLotBean?> {
                override fun result(response: ListParkingLotBean?) {
                    hideLoading()
                    // Any httpCode other than "0" leaves the RecyclerView without an adapter, so
                    // not even the empty view appears.
                    if (response!!.httpCode == "0") {
                        setData2(response.data, 2, title!!)
                    }
                }

                override fun failure() {
                    hideLoading()
                }
            })
        } else {
            //查询车位列表
            val baseParams = CommonTool.getCompanyBaseParams()
            baseParams["itemId"] = itemId
            baseParams["lotId"] = lotId
            baseParams["zoneId"] = zoneId
            // Page 1 with a page size of Integer.MAX_VALUE (2147483647) asks for every space in
            // the zone in a single page.
            baseParams["pageNum"] = "1"
            baseParams["pageSize"] = "${Integer.MAX_VALUE}"
            RetrofitClient.client().listParkingSpace(RetrofitClient.createBody(baseParams)).enqueue(object : BaseRetrofitCallback<ListParkingSpaceBean>() {
                override fun onSuccess(call: Call<ListParkingSpaceBean>, response: ListParkingSpaceBean?) {
                    hideLoading()
                    // A null response compares unequal to "0", so the !! on the next line runs
                    // only when a body exists.
                    if (response?.httpCode == "0") {
                        setData3(response!!.data, title!!)
                    }
                }

                override fun onFailure(call: Call<ListParkingSpaceBean>, e: Throwable) {
                    super.onFailure(call, e)
                    hideLoading()
                }
            })
        }
    }

    //数据二级
    private fun setData2(data: List<ListParkingLotBean.DataBean>, type: Int, title: String?) {
        // Flattens each lot into one ItemMode: carName is the lot name and areaId is the lot id.
        // The lot's zones become SubMode entries in subList, holding each zone's name and id.
        val mList = ArrayList<ItemMode>()
        for (bean in data) {
            val mode = ItemMode()
            mode.carName = bean.name
            mode.itemId = bean.itemId
            mode.areaId = bean.id
            val sub = ArrayList<ItemMode.SubMode>()
            for (subBean in bean.parkingZoneList) {
                val subMode = ItemMode.SubMode()
                subMode.subName = subBean.zoneName
                subMode.subId = subBean.id
                sub.add(subMode)
            }
            mode.subList = sub
            mList.add(mode)
        }
        companyTv.text = title
        // The column header row is hidden at the lot level.
        list_car_head_ll.visibility = View.GONE
        val adapter = ListAdapter(mList, type, title)
        // The empty layout appears when the lot list has no entries.
        adapter.setEmptyView(inflate(R.layout.outlet_empty))
        recyclerView.adapter = adapter
    }

    //数据三级
    private fun setData3(data: List<ListParkingSpaceBean.DataBean>, title: String) {
        // Each parking space becomes an ItemMode that keeps only its code, spaceType and property.
        val dataList = ArrayList<ItemMode>()
        for (b in data) {
            val itemModel = ItemMode()
            itemModel.code = b.code
            itemModel.spaceType = b.spaceType
            itemModel.property = b.property
            dataList.add(itemModel)
        }
        companyTv.text = title
        // The header row is only made visible here and never hidden, so an empty result leaves it
        // in whatever state the layout sets.
        if (dataList.size > 0) {
            list_car_head_ll.visibility = View.VISIBLE
        }
        val adapter = CarsAdapter(dataList)
        adapter.setEmptyView(inflate(R.layout.outlet_empty))
        recyclerView.adapter = adapter
    }
}
