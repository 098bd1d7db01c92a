/*
 * Searches notices by keyword and shows the results in a paged list that supports refresh and
 * load-more. The search key, the search button and pull-to-refresh all reset page to 1 before
 * calling search, and load-more raises page while it is below pageCount. search calls
 * noticeMsgList when no noticeState was passed and isTongji is false, and filterNoticeList
 * otherwise. Both callbacks replace the list on page 1 and append on later pages. A request
 * counter makes sure that only the newest call changes the list or rolls page back. Clearing the
 * search field empties the list.
 */
package com.cydanix.pust.view.activity.module.notice

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import com.gyf.immersionbar.ImmersionBar
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.filterNoticeList
import com.cydanix.pust.noticeMsgList
import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.oldAdapter.NoticeAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.NoticeListDataBean
import com.cydanix.pust.mode.bean.NewDateBean.NoticeSeeDataBean
import com.cydanix.pust.mode.bean.NoticeMode
import com.cydanix.pust.mode.tool.CommonTool
import kotlinx.android.synthetic.main.activity_search_notice.*

class SearchNoticeActivity : BaseActivity() {

    // Optional filter from the "noticeStates" extra. When set, it routes searches through
    // filterNoticeList and is forwarded to the detail screen as "noticeState".
    var noticeState:String? = null
    // When true, searches go through filterNoticeList even if noticeState is empty.
    var isTongji = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_notice)
    }

    // Starts with no data; search either fills it or adds to it.
    lateinit var mListAdapter: NoticeAdapter

    override fun initView() {
        super.initView()
        noticeState = intent.getStringExtra("noticeStates")
        isTongji = intent.getBooleanExtra("isTongji", false)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, titleLl)
        // The layout's own title bar, padded for the status bar by ImmersionBar, takes the place
        // of the base toolbar.
        isShowToolbar = false
        backIv.setOnClickListener {
            finish()
        }
        mListAdapter = NoticeAdapter(null, false)
        mListAdapter.emptyView = CommonTool.emptyView(mContext)
        mListAdapter.setOnItemClickListener { adapter, view, position ->

            val mode = mListAdapter.data[position] as NoticeMode
            val intent = Intent(mContext, NoticeDetailActivity::class.java)
            intent.putExtra("id", mode.noticeId)
            if(!TextUtils.isEmpty(noticeState)){
                intent.putExtra("noticeState", noticeState)
            }
            startActivity(intent)


        }
        val linearLayoutManager = LinearLayoutManager(this)
        listRecyclerView.layoutManager = linearLayoutManager
        listRecyclerView.adapter = mListAdapter

        setEditText(searchEt, this)

        searchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val content = searchEt.text.toString()
                if (!TextUtils.isEmpty(content)) {
                    // Setting page to 1 makes the callback replace the list instead of appending
                    // to it.
                    page = 1
                    search(content)
                } else {
                    toast("请输入搜索关键字")
                }
                // Returning true consumes the search key; returning false for other actions leaves
                // them to the editor.
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
        searchTv.setOnClickListener {
            val content = searchEt.text.toString()
            if (!TextUtils.isEmpty(content)) {
                page = 1
                search(content)
            } else {
                toast("请输入搜索关键字")
            }
        }

        listSmartRefreshLayout.setEnableRefresh(true)
        listSmartRefreshLayout.setEnableLoadMore(true)
        listSmartRefreshLayout.setOnRefreshListener {
            page = 1
            search(searchEt.text.toString())
        }
        listSmartRefreshLayout.setOnLoadMoreListener {
            // With pageCount 3 and page 3, no request is made and the load-more spinner just
            // stops. Otherwise page is raised before the request, and a failure lowers it again.
            if (page < pageCount) {
                page++
                search(searchEt.text.toString())
            } else {
                listSmartRefreshLayout.finishLoadMore()
            }
        }

        searchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only the list is cleared; page and pageCount stay as they were until the next
                // search.
                if (TextUtils.isEmpty(s)) {
                    mListAdapter.setNewData(null)

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

    }

    // 1-based page to request; pageCount is taken from the pages field of the last accepted
    // answer.
    var page = 1
    var pageCount = 0
    // Counts search calls so that each callback can tell whether a newer call has been made since
    // it started.
    private var requests = 0
    private fun search(content: String) {
        // An answer to a search that a newer one has replaced is dropped; a failed page is asked
        // for again by the next load-more.
        val asked = ++requests
        hideSoftKeyboard()
        showLoading()
        if(TextUtils.isEmpty(noticeState)&&!isTongji){
            noticeMsgList(page,object :InterfaceCall<NoticeSeeDataBean>{
                override fun failure() {
                    hideLoading()
                    listSmartRefreshLayout.finishRefresh()
                    listSmartRefreshLayout.finishLoadMore()
                    // Only the newest call may undo its page increment, so an old failure cannot
                    // move the page of a newer search.
                    if (asked == requests && page > 1) page--
                }

                override fun result(response: NoticeSeeDataBean) {
                    hideLoading()
                    listSmartRefreshLayout.finishRefresh()
                    listSmartRefreshLayout.finishLoadMore()
                    // The indicators are stopped before this check, so an ignored answer still
                    // ends the spinners.
                    if (asked != requests) return
                    if (response != null && "0" == response.httpCode) {
                        val data = response.data
                        pageCount = Integer.parseInt(response.pages)
                        // page 1 replaces the list, and later pages add the converted items after
                        // the existing ones.
                        if (page == 1) {
                            mListAdapter.setNewData(CommonTool.handlerData1(data))
                        } else {

                            mListAdapter.addData(CommonTool.handlerData1(data))
                        }
                        // An empty page switches the adapter's empty view to the no_data layout.
                        if (data.size == 0) {
                            mListAdapter.setEmptyView(inflate(R.layout.no_data))
                        }
                    } else if (page > 1) {
                        page--
                    }
                }

            },"",content)
        }else {
            // noticeState may be null here when only isTongji selected this branch; content is
            // passed after the callback.
            filterNoticeList(page,noticeState,"",object :InterfaceCall<NoticeListDataBean?>{
                override fun failure() {
                    hideLoading()
                    listSmartRefreshLayout.finishRefresh()
                    listSmartRefreshLayout.finishLoadMore()
                    if (asked == requests && page > 1) page--
                }

                override fun result(response: NoticeListDataBean?) {
                    hideLoading()
                    listSmartRefreshLayout.finishRefresh()
                    listSmartRefreshLayout.finishLoadMore()
                    // Same order as in the other branch: indicators first, then the staleness
                    // check, then handlerData2 converts the items.
                    if (asked != requests) return
                    if (response != null && "0" == response.httpCode) {
                        pageCount = Integer.parseInt(response.pages)
                        val data = response.data
                        if (page == 1) {
                            mListAdapter.setNewData(CommonTool.handlerData2(data))
                        } else {

                            mListAdapter.addData(CommonTool.handlerData2(data))
                        }
                        if (data.size == 0) {
                            mListAdapter.setEmptyView(inflate(R.layout.no_data))
                        }
                    } else if (page > 1) {
                        page--
                    }
                }

            },content)
        }

    }



}
