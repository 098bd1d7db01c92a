/*
 * Shows a paged list of the user's completed tickets, filtered by a date range and a work-status
 * choice, and each row opens a detail screen. Every trigger sets index and then calls loadData:
 * resuming, picking a filter, returning from the date picker, or the adapter asking for more.
 * loadData builds the query from start, end and mP1, then replaces or appends the adapter data.
 * pages, read from each response, limits how far load-more goes. index drops back to 1 whenever
 * the query changes, so the next response replaces the list.
 */
package com.cydanix.pust.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.mode.adapter.oldAdapter.OrderAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.OrderTotallistuserDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.order.OrderRecordDetailActivity
import com.cydanix.pust.view.dialog.FastOrderShaiXuanDialog
import kotlinx.android.synthetic.main.activity_order_list.*

import retrofit2.Call

class BaoshiBaoxiuRecordActivity:BaseActivity() {
    /**
     * Total page count from the last good response; while it is 0, load-more ends at once.
     */
    var pages = 0
    var index =1
    var start = ""
    var end =""
    private var filter = ""
    /**
     * Index of the chosen filter tag; loadData maps it to a workStatus value, and 0 means no
     * status filter.
     */
    var mP1 = 0
    lateinit var orderAdapter:OrderAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list)
        setTitle("记录")
        listRecyclerView.setLayoutManager(LinearLayoutManager(this))
        orderAdapter = OrderAdapter(null)
        shaixuanTv?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showCustomDialog(mContext,shaixuanTv,FastOrderShaiXuanDialog(mContext,mP1,0,3,object :FastOrderShaiXuanDialog.TagCallback{
                    override fun onSelect(index: Int, cateIndex: Int) {
                        shaixuanTv.setText("筛选(${FastOrderShaiXuanDialog.getList2().get(index)})")
                        mP1 = index
                        // Qualified because the callback's index parameter shadows this field;
                        // going back to page 1 makes the response replace the list instead of
                        // appending to it.
                        this@BaoshiBaoxiuRecordActivity.index = 1
                        loadData()
                    }
                }))
            }
        })
        dateTv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Request code 123 is the one onActivityResult checks before reading the date
                // range.
                startActivityForResult(DateSelectActivity::class.java,123)
            }
        })
        listRecyclerView.adapter = orderAdapter
        orderAdapter.setOnLoadMoreListener(object :BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
                // With pages=3, requests at index 1 and 2 fetch pages 2 and 3; at index 3 loading
                // ends.
                if(index<pages){
                    index++
                    loadData()
                }else{
                    orderAdapter.loadMoreEnd()
                }
            }
        },listRecyclerView)
        orderAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The cast relies on the adapter holding only items from response.data, which is
                // the only list loadData gives it.
                var bean = orderAdapter.data.get(position) as OrderTotallistuserDataBean.DataBean
                startActivity(OrderRecordDetailActivity::class.java,"id",bean.id)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // onActivityResult runs before onResume, so a returned date range is followed by this
        // reload from page 1 as well.
        index = 1
        loadData()
    }
    fun loadData(){
        // For example, mP1=5 sends workStatus "6"; a value outside 0..5 keeps the previous filter.
        when(mP1){
            0->filter = ""
            1->filter = "0"
            2->filter = "1"
            3->filter = "2"
            4->filter = "3"
            5->filter = "6"
        }
        val map = CommonTool.getBaseParams()
        map.put("startTime",CommonTool.start(start))
        map.put("endTime",CommonTool.end(end))
        if(!filter.isEmpty())
            map.put("workStatus",filter)
        // Copy of the page this request asks for, so the callback can check it against index
        // later.
        val page = index
        map.put("pageNum",page.toString())
        map.put("pageSize","20")
        RetrofitClient.client().listMyCompleteTicket(RetrofitClient.createBody(map)).enqueue(object :BaseRetrofitCallback<OrderTotallistuserDataBean>(){
            override fun onSuccess(call: Call<OrderTotallistuserDataBean>?, response: OrderTotallistuserDataBean) {
                // Drops a stale response, such as a page-2 reply that arrives after a filter
                // change reset index to 1.
                if(page != index) return
                // Any other httpCode leaves the list and the load-more state as they were.
                if(response.httpCode.equals("0")){
                    pages = response.pages.toInt()
                    val list = response.data
                    // Page 1 replaces the whole list; later pages are appended.
                    if(page==1)
                        orderAdapter.setNewData(list)
                    else
                        orderAdapter.addData(list)
                    orderAdapter.loadMoreComplete()
                }
            }
        })
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK){
            if(requestCode==123){
                // Assumes an OK result always carries an intent; both dates are normalized before
                // they are shown and queried.
                start = data!!.getStringExtra("start_time")
                end = data.getStringExtra("end_time")
                start = resetStartDate(start)
                end = resetEndDate(end)
                dateTv.setText("${start}-${end}")
                index = 1
                loadData()
            }
        }
    }
}
