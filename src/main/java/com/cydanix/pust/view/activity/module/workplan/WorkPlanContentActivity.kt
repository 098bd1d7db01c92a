/*
 * Shows a paged list of work-content entries from the server, with pull-to-refresh, load-more, and
 * per-row actions to view, edit or delete an entry. onResume and the refresh listener reset index
 * to 1 and call loadData. loadData replaces the adapter data for page 1 and appends it for later
 * pages. onLoadMoreRequested moves index forward only while pages is greater than it. The load
 * callbacks and the load-more check share index and pages, so a failed page load steps index back
 * and that page is requested again.
 */
package com.cydanix.pust.view.activity.module.workplan

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.ListWorkContentBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.dialog.MoreDialog
import com.lxj.xpopup.interfaces.OnConfirmListener

import kotlinx.android.synthetic.main.layout_list.*

import org.jetbrains.anko.startActivity

import retrofit2.Call

class WorkPlanContentActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    companion object {
        const val WORK_PLAN_ACTION = "work_plan_action"
        const val WORK_PLAN_ITEM_ID = "work_plan_item_id"
    }

    /**
     * index is the 1-based page sent as pageNum. pages is the total page count from the last
     * successful response; it stays 0 until then, so load-more ends at once.
     */
    var index = 1
    var pages = 0
    lateinit var workAdapter: WorkContentAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
        setTitle("工作内容")
        this.listRecyclerView.layoutManager = LinearLayoutManager(this)
        workAdapter = WorkContentAdapter(null)
        // Load-more fires once the list scrolls to within 15 items of its end.
        workAdapter.setPreLoadNumber(15)
        workAdapter.setEmptyView(inflate(R.layout.outlet_empty))
        workAdapter.setOnLoadMoreListener(this, listRecyclerView)
        this.listRecyclerView.adapter = workAdapter
        workAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.editIv) {
                // The row's bean and position i are captured at tap time and used by all three
                // dialog actions.
                val bean = workAdapter.data[i]
                showCustomDialog(mContext, MoreDialog(this, object : MoreDialog.OutLetCallBack {
                    override fun detail() {
                        // Detail and edit open the same screen and differ only in the action value
                        // sent with the item id.
                        startActivity<WorkContentActivity>(WORK_PLAN_ACTION to 3, WORK_PLAN_ITEM_ID to bean.id)
                    }

                    override fun edit() {
                        startActivity<WorkContentActivity>(WORK_PLAN_ACTION to 2, WORK_PLAN_ITEM_ID to bean.id)
                    }

                    override fun delete() {
                        remove(bean.id, i)
                    }

                }))
            }

        }
        listSmartRefreshLayout.setEnableRefresh(true)
        listSmartRefreshLayout.setOnRefreshListener {
            index = 1
            loadData()
        }
        titleRightListener("添加", View.OnClickListener {
            // Adding opens WorkContentActivity with no action or id extras.
            startActivity<WorkContentActivity>()
        })
    }

    /**
     * Runs on first show and on every return, for example from WorkContentActivity, so the list
     * restarts from page 1 each time.
     */
    override fun onResume() {
        super.onResume()
        showLoading()
        index = 1
        loadData()
    }

    fun remove(id: String, position:Int) {
        showMessageDialog(mContext, "确认要删除该工作内容吗?\n删除后工作计划将不可选择。", R.drawable.except_icon, OnConfirmListener {
            showLoading()
            RetrofitClient.client().work_content("deleteWorkContent", RetrofitClient.createBody(CommonTool.getIdParam(id)))
                    .enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                        override fun onSuccess(call: Call<BaseInfo>?, response: BaseInfo?) {
                            hideLoading()
                            // Only an httpCode of "0" counts as success; any other code just hides
                            // the loader.
                            if (response != null && response.httpCode == "0") {
                                toast("删除成功")
                                // Only the local row is removed; the list is not reloaded from the
                                // server.
                                workAdapter.remove(position)
                            }
                        }

                        override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
                            super.onFailure(call, e)
                            hideLoading()
                        }
                    })
        })
    }

    private fun loadData() {
        val map = CommonTool.getBaseParams()
        // Each page asks for 20 entries.
        map["pageNum"] = index.toString()
        map["pageSize"] = "20"
        RetrofitClient.client().listWorkContent(RetrofitClient.createBody(map))
                .enqueue(object : BaseRetrofitCallback<ListWorkContentBean>() {
                    override fun onSuccess(call: Call<ListWorkContentBean>?, response: ListWorkContentBean?) {
                        // The load-more and refresh indicators are stopped before the response is
                        // checked, so they also stop on a rejected response.
                        workAdapter.loadMoreComplete()
                        listSmartRefreshLayout.finishRefresh()
                        hideLoading()
                        if (response != null && response.httpCode == "0") {
                            pages = response.pages.toInt()
                            if (index == 1) {
                                workAdapter.setNewData(response.data)
                            } else {
                                workAdapter.addData(response.data)
                            }
                        } else if (index > 1) {
                            index--
                        }
                    }

                    override fun onFailure(call: Call<ListWorkContentBean>, e: Throwable) {
                        super.onFailure(call, e)
                        hideLoading()
                        if (index > 1) index--
                        listSmartRefreshLayout.finishRefresh()
                        workAdapter.loadMoreComplete()
                    }
                })
    }

    override fun onLoadMoreRequested() {
        // With pages = 3 and index = 3, no further request is made and load-more is marked
        // finished.
        if (pages > index) {
            ++index
            loadData()
        } else {
            workAdapter.loadMoreEnd()
        }
    }


    inner class WorkContentAdapter(data: List<ListWorkContentBean.DataBean>?)
        : BaseQuickAdapter<ListWorkContentBean.DataBean, BaseViewHolder>(R.layout.work_content_item, data) {
        override fun convert(helper: BaseViewHolder?, item: ListWorkContentBean.DataBean) {
            // Registering editIv as a child view routes its taps to the item-child listener set in
            // onCreate.
            helper?.addOnClickListener(R.id.editIv)
            helper?.setText(R.id.contentTv, item.contentTitle)
        }
    }


}
