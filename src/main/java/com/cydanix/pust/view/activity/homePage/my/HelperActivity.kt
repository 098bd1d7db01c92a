/*
 * Lists help articles in a paged RecyclerView and opens the detail screen for a tapped item.
 * initView builds the adapter with its click and load-more handlers, then requests page 1.
 * loadData posts the current page number, and its callback replaces the list for page 1 or appends
 * later pages. pages and num are shared between the load-more listener and the callbacks to decide
 * when paging ends.
 */
package com.cydanix.pust.view.activity.homePage.my

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.response.HelpListResponse
import com.cydanix.pust.mode.tool.CommonTool
import org.jetbrains.anko.startActivity
import retrofit2.Call

/**
 * 帮助页
 */
class HelperActivity : BaseActivity() {

    /**
     * Set once in initView; the network callbacks reach the list through it.
     */
    var helperAdapter: HelperAdapter? = null
    /**
     * pages is the total page count from the server. num is the 1-based page that was last
     * requested, stepped back when a later page fails to load.
     */
    var pages = 0
    var num = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_helper)
    }

    override fun initView() {
        setTitle("使用帮助")
        val helperRecyclerView = findViewById<RecyclerView>(R.id.helperRecyclerView)
        helperRecyclerView.layoutManager = LinearLayoutManager(this)
        helperAdapter = HelperAdapter(listOf())
        // Passes the tapped item's id under HELPER_ITEM_ID without IS_VERSION, so the detail
        // screen loads that help article.
        helperAdapter?.setOnItemClickListener { _, _, position ->
            val bean = helperAdapter?.data?.get(position)
            startActivity<HelperInfoActivity>(
                HELPER_ITEM_ID to bean?.id
            )
        }
        // Shown while the adapter has no data.
        helperAdapter?.emptyView = CommonTool.emptyView(this)
        // num is advanced before the request. With pages 3, scrolls load pages 2 and 3, and the
        // next scroll at num 3 ends loading.
        helperAdapter?.setOnLoadMoreListener({
            if (pages > num) {
                num++
                loadData()
            } else {
                //没有数据的时候就结束
                helperAdapter?.loadMoreEnd()
            }
        }, helperRecyclerView)
        helperRecyclerView.adapter = helperAdapter
        loadData()
    }

    /**
     * Asks for enabled client-type-1 articles sorted by help_sort, 20 per page, at page num.
     */
    private fun loadData() {
        val param = CommonTool.getParam()
        param["clientType"] = "1"
        param["orderBy"] = "help_sort"
        param["enable"] = "1"
        param["pageNum"] = num.toString()
        param["pageSize"] = "20"
        RetrofitClient.client2().helpList(RetrofitClient.createBody(param))
            .enqueue(object : BaseRetrofitCallback<HelpListResponse>() {
                override fun onSuccess(call: Call<HelpListResponse>, response: HelpListResponse?) {
                    // Load-more state is cleared before the response is checked, so the footer
                    // stops spinning even when httpCode is not "0".
                    helperAdapter?.loadMoreComplete()
                    if (response != null && response.httpCode == "0") {
                        // pages is updated from every successful response, so the load-more limit
                        // follows the server's total.
                        pages = response.pages.toInt()
                        if (num == 1) {
                            helperAdapter?.setNewData(response.data)
                        } else {
                            helperAdapter?.addData(response.data)
                        }
                    }
                }

                override fun onFailure(call: Call<HelpListResponse>, e: Throwable) {
                    super.onFailure(call, e)
                    // Stepping num back makes a retry request the same page again, and
                    // loadMoreFail shows the footer that lets the user retry.
                    if (num > 1) num--
                    helperAdapter?.loadMoreFail()
                }
            })
    }

    /**
     * Binds only the article title into each row of helper_item.
     */
    inner class HelperAdapter(data: List<HelpListResponse.DataBean>) :
        BaseQuickAdapter<HelpListResponse.DataBean, BaseViewHolder>(R.layout.helper_item, data) {
        override fun convert(helper: BaseViewHolder?, item: HelpListResponse.DataBean?) {
            helper?.setText(R.id.item_title_tv, item?.helpTitle)
        }
    }

    /**
     * Intent extra keys read by HelperInfoActivity.
     */
    companion object {
        const val HELPER_ITEM_ID = "content_id"
        const val IS_VERSION = "isVersion"
    }
}
