/*
 * Top level of the parking drill-down. After showLoading, it branches on isItem(). If true, it
 * loads the lots of itemId through listParkingLot and shows them at level 2 under a
 * "companyName>itemName" title. Otherwise it posts listAndItem to fetch all of the company's items
 * and shows them at level 1. Tapping an item opens WorkParkListActivity for that item. All view
 * access goes through view!!, so these steps depend on onCreateView having returned the inflated
 * layout.
 */
package com.cydanix.pust.view.activity.module.chewei

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.companyName
import com.cydanix.pust.isItem
import com.cydanix.pust.itemId
import com.cydanix.pust.itemName
import com.cydanix.pust.listParkingLot
import com.cydanix.pust.mode.adapter.ListAdapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.ItemMode
import com.cydanix.pust.mode.bean.ListParkingLotBean
import com.cydanix.pust.mode.bean.NewDateBean.ItemListByCompanyIdDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import kotlinx.android.synthetic.main.fragment_work_park.view.*
import retrofit2.Call

class WorkParkListFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // the container.
        return inflater.inflate(R.layout.fragment_work_park, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onCreateView, so view is already set here.
        view!!.recyclerView.layoutManager = LinearLayoutManager(context)
        showLoading()
        if (isItem()) {
            listParkingLot(itemId, object : InterfaceCall<ListParkingLotBean?> {
                override fun result(response: ListParkingLotBean?) {
                    hideLoading()
                    if (response!!.httpCode == "0") {
                        // For example, company "A" and item "B" give the title "A>B", the same
                        // format that setData1 builds when a user taps an item.
                        setData2(response.data, 2, "$companyName>$itemName")
                    }
                }

                override fun failure() {
                    hideLoading()
                }
            })
        } else {
            //查询企业下所有小区车位
            RetrofitClient.client()
                .listAndItem(RetrofitClient.createBody(CommonTool.getCompanyBaseParams()))
                .enqueue(object : BaseRetrofitCallback<ItemListByCompanyIdDataBean>() {
                    override fun onSuccess(call: Call<ItemListByCompanyIdDataBean>, response: ItemListByCompanyIdDataBean?) {
                        hideLoading()
                        if (response?.httpCode == "0") {
                            // Level 1 lists the company's items rather than lots, so the company
                            // name alone serves as the title.
                            setData1(response!!.data, 1, companyName)
                        }
                    }

                    override fun onFailure(call: Call<ItemListByCompanyIdDataBean>, e: Throwable) {
                        super.onFailure(call, e)
                        hideLoading()
                    }
                })
        }
    }

    //数据一级
    private fun setData1(data: List<ItemListByCompanyIdDataBean.DataBean>, type: Int, title: String) {
        // Each item keeps only itemName and itemId, which are all the click handler below needs.
        val mList = ArrayList<ItemMode>()
        for (bean in data) {
            val mode = ItemMode()
            mode.itemName = bean.itemName
            mode.itemId = bean.id
            mList.add(mode)
        }
        view!!.companyTv.text = title
        view!!.list_car_head_ll.visibility = View.GONE
        // Unlike setData2, no empty view is attached, so an empty item list shows a blank
        // RecyclerView.
        val listAdapter = ListAdapter(mList, type, title)
        view!!.recyclerView.adapter = listAdapter
        listAdapter.setOnItemClickListener { _, _, position ->
            val mode = listAdapter.data[position] as ItemMode
            val intent = Intent(context, WorkParkListActivity::class.java)
            // Only item_id and title are passed, with no lot_Id or zone_Id. WorkParkListActivity
            // therefore takes its listParkingLot path and shows this item's lots.
            intent.putExtra("item_id", mode.itemId)
            intent.putExtra("title", title + ">" + mode.itemName)
            startActivity(intent)
        }
    }

    //数据二级
    private fun setData2(data: List<ListParkingLotBean.DataBean>, type: Int, title: String) {
        // Builds the same lot-to-ItemMode mapping as WorkParkListActivity.setData2, with zones
        // copied into subList by name and id.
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
        view!!.companyTv.text = title
        view!!.list_car_head_ll.visibility = View.GONE
        val adapter = ListAdapter(mList, type, title)
        // The empty layout appears when the item has no lots.
        adapter.setEmptyView(inflate(R.layout.outlet_empty))
        view!!.recyclerView.adapter = adapter
    }
}
