/*
 * Shows parking-space statistics as a header holding a title and a total count, followed by one
 * row per sub-entry. Without an "item_bean" argument, it fetches company-level counts through
 * countParkingSpace. With one, it shows that entry's subList and makes no request. Tapping a row
 * opens WorkParkStatisticsActivity with the tapped entry and a longer title, so each tap drills
 * one level deeper. When isItem() holds, getItem and getList narrow the fetched data to the entry
 * whose name equals itemName.
 */
package com.cydanix.pust.view.activity.module.chewei

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.companyName
import com.cydanix.pust.isItem
import com.cydanix.pust.itemName
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.CountParkingSpaceBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import java.io.Serializable
import retrofit2.Call

class WorkParkStatisticsFragment : BaseFragment() {

    /**
     * Filled from the "item_bean" argument; it stays null at the top level, and that null is what
     * selects the network branch below.
     */
    var item:CountParkingSpaceBean.SubListBean?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_list,null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run before the item==null check below, or a passed entry would be ignored and
        // the request sent anyway.
        arguments?.getSerializable("item_bean")?.let { item = it as CountParkingSpaceBean.SubListBean }

        // A parent row passes "parentTitle>name" here. When no title is passed, one is built from
        // companyName, plus ">"+itemName when isItem() holds; for example, company "A" and item
        // "B" give "A>B".
        var defaultTitle=arguments?.getString("title")

        if (TextUtils.isEmpty(defaultTitle)){
            if (isItem()){
                defaultTitle= companyName+">"+ itemName
            }else{
                defaultTitle= companyName
            }
        }

        requireView().findViewById<RecyclerView>(R.id.listRecyclerView).apply {
            layoutManager= LinearLayoutManager(this@WorkParkStatisticsFragment.context)
        }


        // The adapter starts with no rows; they are filled in later from either the response or
        // the argument.
        val listAdapter = StatisticsAdapter(null)
        requireView().findViewById<RecyclerView>(R.id.listRecyclerView).adapter=listAdapter

        val headView= inflate(R.layout.list_head)

        // carsLl holds the total count, which both branches write into carsTv.
        headView.findViewById<View>(R.id.carsLl).visibility=View.VISIBLE
        headView.findViewById<TextView>(R.id.companyTv).text=defaultTitle
        listAdapter.addHeaderView(headView)

        if (item==null) {
            // Company-level request, sent only when no entry was passed in.
            RetrofitClient.client().countParkingSpace(RetrofitClient.createBody(CommonTool.getCompanyIdParams()))
                .enqueue(object : BaseRetrofitCallback<CountParkingSpaceBean>() {
                    override fun onSuccess(call: Call<CountParkingSpaceBean>, response: CountParkingSpaceBean?) {
                        response?.run {

                            // Only httpCode "0" fills the screen; any other code, or a null
                            // response, leaves an empty list with no total and no click listener.
                            if (httpCode=="0"){
                                data!!.run {
                                    // The list title row is hidden when there is nothing to list
                                    // below it.
                                    if (subList==null||subList.size==0){
                                        headView.findViewById<View>(R.id.listTitleLl).visibility=View.GONE
                                    }
                                    // In item mode, both the rows and the total come from the
                                    // entry named itemName. If no entry matches, the total shows 0
                                    // and the list stays empty.
                                    if (isItem()){
                                        listAdapter.setNewData(getList(subList))
                                        headView.findViewById<TextView>(R.id.carsTv).text= getItem(subList).toString()
                                    }else{
                                        listAdapter.setNewData(subList)
                                        headView.findViewById<TextView>(R.id.carsTv).text= spaceCount.toString()
                                    }


                                    // The listener is attached only inside a successful response,
                                    // so rows cannot be tapped before data arrives.
                                    listAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                                            val bean = listAdapter.data[position]
                                            Intent(context, WorkParkStatisticsActivity::class.java).apply {
                                                putExtra("item_bean", bean as Serializable)
                                                // Titles grow one segment per level; for example,
                                                // "A>B" and a row named "C" give "A>B>C" on the next
                                                // screen.
                                                putExtra("title",defaultTitle+">"+bean.name)
                                                startActivity(this)
                                            }
                                        }
                                    })
                                }
                            }
                        }
                    }

                })
        }else{
            // In argument mode, the total comes from the passed entry's spaceCount and the rows
            // from its subList, with no request.
            headView.findViewById<TextView>(R.id.carsTv).text= item!!.spaceCount.toString()
            if (item!!.subList==null||item!!.subList.size==0){
                headView.findViewById<View>(R.id.listTitleLl).visibility=View.GONE
            }
            listAdapter.setNewData(item!!.subList)
            listAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    val bean = listAdapter.data[position]
                    Intent(context, WorkParkStatisticsActivity::class.java).apply {
                        putExtra("item_bean", bean as Serializable)
                        putExtra("title",defaultTitle+">"+bean.name)
                        startActivity(this)
                    }
                }
            })
        }

    }

    /**
     * Returns the count of the first entry whose name equals itemName, or 0 when none matches or
     * the list is null.
     */
    fun getItem(list:List<CountParkingSpaceBean.SubListBean>?):Int{
        // The first entry whose name matches wins; later entries with the same name are never
        // read.
        list?.forEach {
            if (it.name== itemName)
                return it.spaceCount.toInt()
        }
        return 0
    }

    /**
     * Returns the first matching entry's subList, or null when none matches or the list is null,
     * which leaves the list empty under the header.
     */
    fun getList(list:List<CountParkingSpaceBean.SubListBean>?):MutableList<CountParkingSpaceBean.SubListBean>?{
        // This uses the same first-match rule as getItem, so the list and the total always come
        // from the same entry.
        list?.forEach {
            if (it.name== itemName)
                return it.subList
        }
        return null
    }

    /**
     * Each row shows a SubListBean's name in stationTv and its spaceCount, turned into text, in
     * countTv.
     */
    class StatisticsAdapter(data: List<CountParkingSpaceBean.SubListBean>?) :
            BaseQuickAdapter<CountParkingSpaceBean.SubListBean, BaseViewHolder>(R.layout.work_park_item, data) {
        override fun convert(helper: BaseViewHolder, item: CountParkingSpaceBean.SubListBean?) {
            helper.setText(R.id.stationTv, item?.name)
            helper.setText(R.id.countTv, item?.spaceCount.toString())
        }

    }
}
