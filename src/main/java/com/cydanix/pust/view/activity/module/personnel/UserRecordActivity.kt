/*
 * Lists one employee's record entries page by page, with pull-to-refresh and load-more. The shared
 * page field drives it: getRefresh resets it to 1, getMore increments it, and loadData sends it
 * with a page size of 20. A page-1 response replaces the adapter data and later pages append. A
 * failed load-more steps page back. Tapping an entry whose personnelOperate is "1", "2" or "3"
 * opens YbdApplyDetailActivity for its auditRecordId.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.oldAdapter.UserRecordAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.UserRecordListBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool

import kotlinx.android.synthetic.main.layout_list.*

import retrofit2.Call

class UserRecordActivity:BaseActivity() {

    lateinit var userRecordAdapter:UserRecordAdapter
    /**
     * One-based page of the latest request, read and written by getRefresh, getMore, loadData and
     * onFailure.
     */
    var page = 1
    var userId=""
    var pageCount=0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
    }

    override fun initView() {
        super.initView()
        setTitle("员工档案记录")
        // The caller must supply "userId"; UserInfoDetailActivity passes bean.userID.
        userId=intent.getStringExtra("userId")
        listSmartRefreshLayout.setEnableRefresh(true)
        listSmartRefreshLayout.setEnableLoadMore(true)
        listSmartRefreshLayout.setOnRefreshListener { getRefresh() }
        listSmartRefreshLayout.setOnLoadMoreListener { getMore() }

        listRecyclerView.layoutManager= LinearLayoutManager(this)
        userRecordAdapter= UserRecordAdapter(null)
        listRecyclerView.adapter=userRecordAdapter
        userRecordAdapter.setOnItemClickListener { adapter, view, position ->
            val listEntity = userRecordAdapter.data[position] as UserRecordListBean.DataEntity
            // A null personnelOperate or any code other than "1", "2" or "3" makes the tap do
            // nothing.
            listEntity.personnelOperate?.also {
                when(it){
                    "1","2","3"->
                        YbdApplyDetailActivity.start(this@UserRecordActivity, listEntity.auditRecordId)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 on first show and again on each return from a screen opened here.
        getRefresh()
    }

    fun getRefresh(){
        page=1
        loadData()
    }
    fun getMore(){
        // Incremented before the request; onFailure undoes it if the load fails.
        page++
        loadData()
    }

    fun loadData(){
        val params = CommonTool.getBaseParams()
        params["userId"] = userId
        params["pageNum"] = page
        // pageNum goes out as a number but pageSize as the string "20".
        params["pageSize"] = "20"
        val peopleRecords = RetrofitClient.client().peopleRecords(RetrofitClient.createBody(params))
        peopleRecords.enqueue(object : BaseRetrofitCallback<UserRecordListBean>() {
            override fun onSuccess(call: Call<UserRecordListBean>?, response: UserRecordListBean?) {
                // Both finish calls run every time, because which gesture started the load is not
                // tracked.
                listSmartRefreshLayout.finishRefresh()
                listSmartRefreshLayout.finishLoadMore()
                if (response!!.httpCode=="0"){
                    // For example, a refresh after pages 1 to 3 were loaded resets page to 1 and
                    // replaces the list instead of appending.
                    if (page==1){
                        userRecordAdapter.setMyData(response.data)
                    }else{
                        userRecordAdapter.addMyData(response.data)
                    }
                }
            }

            override fun onFailure(call: Call<UserRecordListBean>, error: Throwable) {
                super.onFailure(call, error)
                // Rolling back lets the next load-more retry the same page: if page 2 fails, page
                // returns to 1 and getMore asks for 2 again.
                if (page > 1) page--
                listSmartRefreshLayout.finishRefresh()
                listSmartRefreshLayout.finishLoadMore()
            }
        })
    }

}
