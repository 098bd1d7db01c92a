/*
 * Shows a paged list of version records that reloads from page 1 on every resume and appends
 * further pages when the user pulls to load more. The shared `page` and `pageCount` fields link
 * the two paths: `getRefresh` and `getMore` set `page`, `loadData` sends it, and its callback
 * stores the server's page total and decides whether to replace or append the rows. Tapping a row
 * opens the detail screen with that record's id.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.DateUtils
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.VersionBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.setting.VersionDetailActivity
import kotlinx.android.synthetic.main.layout_list.*
import org.jetbrains.anko.startActivity
import retrofit2.Call

class VersionRecordActivity : BaseActivity() {

    lateinit var mListAdapter: ListAdapter
    /**
     * Holds zero until the first successful response, so a load-more before then ends at once
     * without a request.
     */
    var pageCount = 0
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
        setTitle("版本记录")
        listSmartRefreshLayout.setEnableRefresh(true)
        listSmartRefreshLayout.setEnableLoadMore(true)
        listSmartRefreshLayout.setOnRefreshListener { getRefresh() }
        listSmartRefreshLayout.setOnLoadMoreListener { getMore() }

        listRecyclerView.layoutManager = LinearLayoutManager(this)
        mListAdapter = ListAdapter(R.layout.item_version,null)
        mListAdapter.setEmptyView(CommonTool.emptyView(mContext))
        listRecyclerView.adapter = mListAdapter
        // The position indexes the adapter's current data, which holds every page loaded so far,
        // and the row's `id` is passed under the "id" key.
        mListAdapter.setOnItemClickListener { adapter, _, position ->
            val data = mListAdapter.data
            val mData = data[position] as VersionBean.DataEntity
            startActivity<VersionDetailActivity>("id" to mData.id)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, such as coming back from the detail page, so the
        // list is always rebuilt from page 1.
        getRefresh()
    }

    private fun getMore() {
        // Pre-increments before comparing: with `pageCount` 3 and `page` 3, `page` becomes 4, the
        // check is true, and only the spinner is stopped.
        if (++page > pageCount) {
            listSmartRefreshLayout.finishLoadMore()
        } else {
            loadData()
        }
    }

    fun getRefresh() {
        page = 1
        loadData()
    }

    fun loadData() {
        val params = CommonTool.getParam()
        params["clientType"] = 1
        // Sent as an Int while `pageSize` is sent as a String.
        params["pageNum"] = page
        params["pageSize"] = "20"
        RetrofitClient.client().versionList(RetrofitClient.createBody(params)).enqueue(object : BaseRetrofitCallback<VersionBean>() {
            override fun onSuccess(call: Call<VersionBean>?, response: VersionBean?) {
                hideLoading()
                // Both indicators are stopped, since this one callback serves refresh and
                // load-more alike.
                listSmartRefreshLayout.finishRefresh()
                listSmartRefreshLayout.finishLoadMore()
                if (response!!.httpCode == "0") {
                    pageCount = response.pages.toInt()
                    val data = response.data
                    // Page 1 replaces the rows (refresh); any later page is appended after them.
                    if (page == 1) {
                        mListAdapter.setNewData(data)
                    } else {
                        mListAdapter.addData(data)
                    }
                }
            }
        })
    }

    inner class ListAdapter(layoutResId: Int, data: List<VersionBean.DataEntity>?) : BaseQuickAdapter<VersionBean.DataEntity, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder?, item: VersionBean.DataEntity?) {
            helper?.setText(R.id.tvContent,item?.versionTitle)
            helper?.setText(R.id.tvDate,DateUtils.getImDate(item?.renewTime))
        }
    }
}
