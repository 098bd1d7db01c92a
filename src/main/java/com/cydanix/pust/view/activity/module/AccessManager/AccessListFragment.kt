/*
 * Shows a paged list of access records from the server, with an optional filter by phone number.
 * initView wires the RecyclerView, the pull-to-refresh and load-more gestures, and the phone
 * search; then it loads the first page. loadData sends the request for the current page and
 * filter. Its callback replaces the list for page 1 and appends for later pages. The fields
 * pageNum, pages and userPhone hold the paging and filter state that the listeners and the
 * callback all read and change. onResume resets to page 1 and reloads each time the fragment comes
 * back to the foreground.
 */
package com.cydanix.pust.view.activity.module.AccessManager

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView

import com.hjq.toast.ToastUtils
import com.cydanix.pust.R
import com.cydanix.pust.companyId as userCompanyId
import com.cydanix.pust.itemId as userItemId
import com.cydanix.pust.mode.Util.RegexUtils
import com.cydanix.pust.mode.adapter.newAdapter.Record2Adapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.AccessRecordListBody
import com.cydanix.pust.mode.net.response.AccessRecordListResponse
import com.cydanix.pust.mode.tool.CommonTool
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import retrofit2.Call

class AccessListFragment : BaseFragment() {
    private var recordAdapter: Record2Adapter? = null
    /**
     * Page number of the request most recently sent, starting at 1. It is rolled back by one when
     * a later page fails, so the next load-more asks for the same page again.
     */
    var pageNum = 1
    /**
     * Total page count from the last successful response. Load-more only moves on while pages >
     * pageNum, so with pages = 3 and pageNum = 3 it stops.
     */
    var pages: Int = 0
    /**
     * An empty string sends no phone filter. The field is only set to a number that passed the
     * mobile-number check.
     */
    private var userPhone: String = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_access_list, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    fun initView() {
        view!!.findViewById<RecyclerView>(R.id.listRecyclerView).layoutManager = LinearLayoutManager(context)
        recordAdapter = Record2Adapter(listOf())
        view!!.findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Pulling down resets to page 1, so the callback replaces the adapter data instead of
            // appending.
            setOnRefreshListener {
                pageNum = 1
                loadData()
            }
            setOnLoadMoreListener {
                // Example: pages = 5 and pageNum = 2 requests page 3. When no pages remain,
                // load-more is closed off and the spinner is stopped instead.
                if (pages > pageNum) {
                    pageNum++
                    loadData()
                } else {
                    recordAdapter?.loadMoreEnd()
                    it.finishLoadMore()
                }
            }
        }
        view!!.findViewById<RecyclerView>(R.id.listRecyclerView).adapter = recordAdapter
        recordAdapter?.emptyView = CommonTool.emptyView(context)
        // The click position indexes straight into the adapter data. The detail screen gets the
        // record's id and type as extras.
        recordAdapter?.setOnItemClickListener { _, _, position ->
            val item = recordAdapter?.data!![position]
            val intent = Intent(context, VisitInfoDetailActivity::class.java)
            intent.putExtra("item_id", item.id)
            intent.putExtra("item_type", item.type)
            intent.putExtra("item_usertype", "")
            startActivity(intent)
        }
        // The search icon checks the field in order (empty, then mobile format) and toasts on the
        // first failure. A valid number becomes the filter, and the list reloads from page 1.
        view!!.findViewById<ImageView>(R.id.searchIv).setOnClickListener {
            val searchKey = view!!.findViewById<EditText>(R.id.searchEdit).text.toString()
            if (TextUtils.isEmpty(searchKey)) {
                ToastUtils.show("手机号不能为空")
            } else {
                if (!RegexUtils.checkMobile(searchKey)) {
                    ToastUtils.show("手机号格式不正确")
                } else {
                    userPhone = searchKey
                    pageNum = 1
                    loadData()
                }
            }
        }
        // The keyboard search action runs the same checks as the search icon. It returns true only
        // for IME_ACTION_SEARCH, so other editor actions keep their default handling.
        view!!.findViewById<EditText>(R.id.searchEdit).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchKey = view!!.findViewById<EditText>(R.id.searchEdit).text.toString()
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.show("手机号不能为空")
                } else {
                    if (!RegexUtils.checkMobile(searchKey)) {
                        ToastUtils.show("手机号格式不正确")
                    } else {
                        userPhone = searchKey
                        pageNum = 1
                        loadData()
                    }
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        view!!.findViewById<EditText>(R.id.searchEdit).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Clearing the field drops the phone filter and reloads the unfiltered first page.
            // Non-empty edits do nothing until a search is triggered.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    userPhone = ""
                    pageNum = 1
                    loadData()
                }
            }

        })
        loadData()
    }

    override fun onResume() {
        super.onResume()
        pageNum =1
        loadData()
    }

    private fun loadData() {
        // Captures the page number at send time, so the callback can tell whether this response is
        // still the one the list expects.
        val requestPage = pageNum
        val body = AccessRecordListBody().apply {
            companyId = userCompanyId
            itemId = userItemId
            // The qualified label is needed because the request body has its own pageNum. The
            // fragment's integer is sent as a string.
            this.pageNum = this@AccessListFragment.pageNum.toString()
            pageSize = "20"
            requesterType = 1
            visitingStatus = "0"
            phone = userPhone
        }
        RetrofitClient.client().accessRecordList(body).enqueue(object : BaseRetrofitCallback<AccessRecordListResponse>() {
            override fun onSuccess(call: Call<AccessRecordListResponse>, response: AccessRecordListResponse?) {
                // Both indicators are stopped before the staleness check, so a discarded response
                // still ends the spinner.
                view?.findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)?.finishLoadMore()
                view?.findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)?.finishRefresh()
                // If pageNum has moved since sending (for example, a refresh while page 3 was
                // pending), this response is dropped so it cannot append to or overwrite the newer
                // list.
                if (requestPage != pageNum) return
                if (response?.httpCode == "0") {
                    pages = response.pages.toInt()
                    if (requestPage == 1) {
                        recordAdapter?.setNewData(response.data)
                    } else {
                        recordAdapter?.addData(response.data)
                    }
                } else if (requestPage > 1) {
                    pageNum--
                }
            }

            override fun onFailure(call: Call<AccessRecordListResponse>, e: Throwable) {
                super.onFailure(call, e)
                recordAdapter?.loadMoreEnd()
                // The rollback happens only if this request is still the current page, so a
                // failure of an older request does not undo a newer one.
                if (requestPage > 1 && requestPage == pageNum) pageNum--
                view?.findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)?.finishLoadMore()
                view?.findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout)?.finishRefresh()
            }
        })
    }
}
