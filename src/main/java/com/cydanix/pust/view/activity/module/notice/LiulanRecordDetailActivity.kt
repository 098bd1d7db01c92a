/*
 * Shows one user's read records for one message, using ids passed in the launching intent, as a
 * paged list under header fields taken from the first record. Refresh sets `page` to 1 and
 * load-more increments it; `getData` then sends that page with the same two ids. On a successful
 * reply the list is replaced for page 1 or extended otherwise, and the header is rewritten. Both
 * refresh and load-more indicators are stopped on success and on failure.
 */
package com.cydanix.pust.view.activity.module.notice

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.NoticeRecordAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NoticeRecordBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import kotlinx.android.synthetic.main.activity_record_detail.*
import retrofit2.Call

class LiulanRecordDetailActivity : BaseActivity() {

    lateinit var noticeRecordAdapter: NoticeRecordAdapter
    var pageCount = 0
    var page = 1
    var userId = ""
    var messageId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_detail)
    }

    override fun initView() {
        super.initView()
        setTitle("详情")
        // Both ids are read once here and reused by every later page request.
        userId = intent.getStringExtra("userId")
        messageId = intent.getStringExtra("messageId")

        listSmartRefreshLayout.setEnableRefresh(true)
        listSmartRefreshLayout.setEnableLoadMore(true)
        listSmartRefreshLayout.setOnRefreshListener { getRefresh() }
        listSmartRefreshLayout.setOnLoadMoreListener { getMore() }
        // Starts with no rows; data arrives only through `getData`.
        noticeRecordAdapter = NoticeRecordAdapter (null)
        timeRecycler.layoutManager = LinearLayoutManager(this)
        timeRecycler.adapter = noticeRecordAdapter
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 1, discarding any pages added by load-more.
        getRefresh()
    }

    private fun getMore() {
        // Has no upper bound; a page past the end simply appends whatever the server returns,
        // possibly nothing.
        page++
        getData()
    }

    fun getRefresh() {
        page = 1
        getData()
    }

    fun getData(){
        val params = CommonTool.getParam()
        params["userId"] = userId
        params["messageId"] = messageId
        params["pageNum"] = page.toString()
        params["pageSize"] = "20"
        RetrofitClient.client().noticeRecordList(RetrofitClient.createBody(params)).enqueue(object : BaseRetrofitCallback<NoticeRecordBean>() {
            override fun onSuccess(call: Call<NoticeRecordBean>?, response: NoticeRecordBean?) {
                hideLoading()
                listSmartRefreshLayout.finishRefresh()
                listSmartRefreshLayout.finishLoadMore()
                // The nullable `equals` gives false when the response or its code is null, so only
                // a "0" code with a non-null list gets past this check.
                if (response?.httpCode.equals("0") && response?.data != null) {
                    val data = response.data
                    if (page == 1) {
                        noticeRecordAdapter.setNewData(data)
                    } else {
                        noticeRecordAdapter.addData(data)
                    }
                    // The header reflects the first item of whichever page arrived last, so a
                    // load-more page also overwrites it; an empty page leaves it unchanged.
                    if (data.size>0){
                        findViewById<TextView>(R.id.tvName).text = data[0].userName
                        findViewById<TextView>(R.id.tvPhone).text = data[0].userPhone
                        findViewById<TextView>(R.id.tvDep).text = data[0].userDeps
                        findViewById<TextView>(R.id.tvClient).text = data[0].client
                        findViewById<TextView>(R.id.tvIP).text = data[0].ipAddress
                        findViewById<TextView>(R.id.tvOS).text = data[0].operatingSystem
                        findViewById<TextView>(R.id.tvTime).text = data[0].readTime
                    }
                }
            }

            // Stops both indicators so a failed refresh or load-more does not leave a spinner
            // running.
            override fun onFailure(call: Call<NoticeRecordBean>, e: Throwable) {
                super.onFailure(call, e)
                hideLoading()
                listSmartRefreshLayout.finishRefresh()
                listSmartRefreshLayout.finishLoadMore()
            }
        })
    }
}
