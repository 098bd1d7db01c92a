/*
 * Shows owner-count statistics for the current company, or for one item within it, and lets the
 * user open a child entry at the next level down. onActivityCreated calls initData, which fixes
 * CompanyId and ItemId from the shared isItem/companyId/itemId values, writes the breadcrumb
 * label, wires the list and its click handler, then calls loadData. onResume calls loadData too,
 * so the request is sent again on every resume. A response with code "0" fills the total, a grid
 * of owner-type counts and the child list.
 */
package com.cydanix.pust.view.activity.module.zhuhuManager.Fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.companyName
import com.cydanix.pust.isItem
import com.cydanix.pust.itemId
import com.cydanix.pust.itemName
import com.cydanix.pust.mode.NotEmptyHashMap
import com.cydanix.pust.mode.adapter.HouseOwnerStatisticAdapter
import com.cydanix.pust.mode.adapter.UserNumAdapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.OwnerNewStatisticsBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.zhuhuManager.HouseOwnerStatisticActivity
import kotlinx.android.synthetic.main.fragment_house_owner_statistic.*

import retrofit2.Call

/**
 * @Description
 * 业主统计图
 */
class HouseOwnerStatisticFragment : BaseFragment() {
    /**
     * Created empty in initData; loadData only swaps its data and never creates it.
     */
    var houseZhuHuNewTongjiAdapter: HouseOwnerStatisticAdapter? = null
    /**
     * Set once in initData. Every loadData request and every click Intent carry it.
     */
    private var CompanyId:String? = null
    /**
     * Stays null outside item mode, and is then sent as null.
     */
    private var ItemId:String? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_house_owner_statistic, container, false)
    }

    /**
     * initData runs here because it uses synthetic view references, which need the view that
     * onCreateView has already returned.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
    }

    fun initData() {
        if (isItem) {
            ItemId = itemId
            CompanyId = companyId
            // The breadcrumb is built only when itemName is non-empty; otherwise the label keeps
            // its layout text. Each part longer than 8 characters is cut to its first 8 plus
            // "...". A 10-character company name shows as 8 characters plus "...", while an
            // 8-character name is shown whole; then ">" and the item name follow.
            if (itemName!!.length > 0) {
                if (companyName!!.length > 8) {
                    tv_dep_housetj.setText(companyName!!.substring(0, 8) + "...")
                } else {
                    tv_dep_housetj.setText("" + companyName)
                }
                if (itemName!!.length > 8) {
                    tv_dep_housetj.setText(
                        (tv_dep_housetj.getText()
                            .toString() + ">" + itemName!!.substring(0, 8)) + "..."
                    )
                } else {
                    tv_dep_housetj.setText(tv_dep_housetj.getText().toString() + ">" + itemName)
                }
            }
        } else {
            CompanyId = companyId
            ItemId = null
            // Company-only mode applies the same 8-character rule, with no ">" part.
            if (companyName!!.length > 0) {
                if (companyName!!.length > 8) {
                    tv_dep_housetj.setText(companyName!!.substring(0, 8) + "...")
                } else {
                    tv_dep_housetj.setText("" + companyName)
                }
            }
        }
        houseZhuHuNewTongjiAdapter = HouseOwnerStatisticAdapter(emptyList())
        recycler.setHasFixedSize(true)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = houseZhuHuNewTongjiAdapter
        houseZhuHuNewTongjiAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                // Looks up the entry by the clicked position in the adapter's current data.
                val entity: OwnerNewStatisticsBean.DataEntity.ChildMapEntity? =
                    houseZhuHuNewTongjiAdapter?.getData()?.get(i)
                // Entries typed "item" open the next level with their id as ItemId and the string
                // "null" as buildingId. Every other entry, including a null one, keeps this
                // fragment's ItemId and passes its id as buildingId.
                if (entity?.type == "item") {
                    val hous = Intent(context, HouseOwnerStatisticActivity::class.java)
                    hous.putExtra("buildingId", "null")
                    hous.putExtra("CompanyId", CompanyId)
                    hous.putExtra("ItemId", entity?.id)
                    hous.putExtra(
                        "depname",
                        tv_dep_housetj.getText().toString() + ">" + entity?.name
                    )
                    startActivity(hous)
                } else {
                    val hous = Intent(context, HouseOwnerStatisticActivity::class.java)
                    hous.putExtra("buildingId", entity?.id)
                    hous.putExtra("CompanyId", CompanyId)
                    hous.putExtra("ItemId", ItemId)
                    hous.putExtra("depname", tv_dep_housetj.getText().toString() + ">" + entity?.name)
                    startActivity(hous)
                }
            }
        })
        // onResume follows onActivityCreated, so the first display sends two requests.
        loadData()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    fun loadData() {
        val api = RetrofitClient.client()
        val param: NotEmptyHashMap<String, Any> = CommonTool.getParam()
        param.put("companyId", CompanyId)
        param.put("itemId", ItemId)
        val call: Call<OwnerNewStatisticsBean> = api.ownerStatistics(RetrofitClient.createBody(param))
        call.enqueue(object : BaseRetrofitCallback<OwnerNewStatisticsBean?>() {
            override fun onSuccess(call: Call<OwnerNewStatisticsBean?>?, response: OwnerNewStatisticsBean?) {
                // The callback can land after the view is destroyed, when synthetic references can
                // no longer resolve; it returns early then.
                if (view == null) return
                // Responses with any other code leave the screen unchanged.
                if (response?.getHttpCode() == "0") {
                    tv_all_num.setText(response?.data?.sumUser)
                    // The column count equals the number of owner types, capped at 4. Two types
                    // give 2 columns and six give 4; a null map has a null size and also gets 4.
                    when (response?.data?.ownerTypeMap?.size) {
                        1 -> rvUserNum.setLayoutManager(GridLayoutManager(context, 1))
                        2 -> rvUserNum.setLayoutManager(GridLayoutManager(context, 2))
                        3 -> rvUserNum.setLayoutManager(GridLayoutManager(context, 3))
                        else -> rvUserNum.setLayoutManager(GridLayoutManager(context, 4))
                    }
                    // Each response builds a new adapter that replaces the previous one.
                    val adapter = UserNumAdapter(response?.data?.ownerTypeMap)
                    rvUserNum.adapter = adapter
                    // setNewData replaces the child list rather than appending to it.
                    if (houseZhuHuNewTongjiAdapter != null) houseZhuHuNewTongjiAdapter?.setNewData(
                        response?.data?.childMap
                    )
                }
            }
        })
    }
}
