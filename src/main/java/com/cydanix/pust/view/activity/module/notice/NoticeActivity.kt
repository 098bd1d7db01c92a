/*
 * Shows a paged list of notices in one of two modes chosen by the "isMore" intent extra: notices
 * the user sent, with an add button and type and state filters, or notices the user received, with
 * a read filter. Changing a filter, the search text or the date range, pulling to refresh, or
 * coming back to the screen sets page to 1 and calls noticeList. noticeList builds a request from
 * the current fields and posts it to one of two endpoints. Load-more raises page and stops once it
 * passes the pageCount from the last reply. The requests counter lets only the newest reply change
 * the list.
 */
package com.cydanix.pust.view.activity.module.notice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.oldAdapter.NoticeAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.NoticeListDataBean
import com.cydanix.pust.mode.bean.NewDateBean.NoticeSeeDataBean
import com.cydanix.pust.mode.bean.NoticeMode
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.dialog.NoticeXuanDialog
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_notice.*
import retrofit2.Call

class NoticeActivity : BaseActivity() {

    /**
     * Set in initView before initClick runs, so every click handler and reply callback can use it.
     */
    lateinit var mListAdapter: NoticeAdapter
    //筛选条件，0 为全部
    var mP1: Int = 0;
    /**
     * Read only in sent mode; received mode filters on mP1 alone.
     */
    var mP2: Int = 0

    /**
     * Taken from the "pages" field of the last successful reply and 0 before any reply, so getMore
     * sends nothing until a first page has arrived.
     */
    var pageCount: Int = 0
    /**
     * Empty until a range comes back from DateSelectActivity; noticeList always passes both
     * through CommonTool.start and CommonTool.end.
     */
    var start: String = "";
    var end: String = "";
    var page: Int = 1
    /**
     * Counts every noticeList call, and each reply compares its own number with it.
     */
    private var requests = 0
    private var isMore = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice)
    }


    override fun initView() {
        super.initView()

        setTitle("公告")

        // Read once here; it picks the filter dialog, the endpoint, the adapter mode and the extra
        // passed to the detail screen.
        isMore = intent.getBooleanExtra("isMore", false);

        if (!isMore) {

            // Only senders get the add button.
            titleRightListener("添加", View.OnClickListener {
                startActivity(SendNoticeActivity::class.java)
            })

            shaixuanText.setOnClickListener {

                showCustomDialog(
                    this,
                    shaixuanText,
                    NoticeXuanDialog(this, mP1, mP2, object : NoticeXuanDialog.TagClickCallback {
                        override fun onSelect(position: Int, position1: Int) {
                            if (position == 0 && position1 == 0) {
                                shaixuanText.text = "筛选(全部)"
                            } else {//0,1,2 0,1,2
                                // Both indices run 0 to 2 and pick from the two label lists; for
                                // example (1, 2) shows the second entry of the first list and the
                                // third entry of the second.
                                shaixuanText.text = "筛选(${
                                    listOf(
                                        "全部",
                                        "内部公告",
                                        "外部公告"
                                    )[position]
                                },${
                                    listOf(
                                        "全部",
                                        "已发布",
                                        "未发布"
                                    )[position1]
                                })"
                            }

                            // Stored so the dialog reopens with the current choice and noticeList
                            // can turn it into request fields.
                            mP1 = position;
                            mP2 = position1;

                            //刷新
                            page = 1
                            noticeList()
                        }
                    }, false)
                )

            }
        } else {

            shaixuanText.setOnClickListener {

                showCustomDialog(
                    this,
                    shaixuanText,
                    NoticeXuanDialog(this, mP1, mP2, object : NoticeXuanDialog.TagClickCallback {
                        override fun onSelect(position: Int, position1: Int) {
                            // Only the first index matters here; position1 is ignored in received
                            // mode.
                            if (position == 0) {
                                shaixuanText.text = "筛选(全部)"
                            } else {
                                shaixuanText.text = "筛选(${
                                    listOf(
                                        "全部",
                                        "已读",
                                        "未读"
                                    )[position]
                                })"
                            }
                            mP1 = position;
                            //刷新
                            page = 1
                            noticeList()
                        }
                    }, true)
                )

            }
        }




        listSmartRefreshLayout.setEnableRefresh(true)
        listSmartRefreshLayout.setEnableLoadMore(true)
        listSmartRefreshLayout.setOnRefreshListener() {
            getRefresh()
        }
        listSmartRefreshLayout.setOnLoadMoreListener() {
            //加载下一页
            getMore()
        }

        // Starts with no data, so the empty view shows until the first reply fills the list.
        mListAdapter = NoticeAdapter(null, true, isMore);
        mListAdapter.setEmptyView(CommonTool.emptyView(mContext))
        listRecyclerView.setHasFixedSize(true)
        listRecyclerView.layoutManager = LinearLayoutManager(this);
        listRecyclerView.adapter = mListAdapter
        initClick()
    }

    fun initClick() {
        // The detail screen gets the id and the current mode, and onResume reloads the list when
        // it closes.
        mListAdapter.setOnItemClickListener { adapter, view, i ->
            val mode = mListAdapter.data[i] as NoticeMode

            val intent = Intent(this@NoticeActivity, NoticeDetailActivity::class.java)
            intent.putExtra("id", mode.noticeId)
            intent.putExtra("isMore", isMore);
            intent.putExtra("noticeState", mode.noticeState)
            startActivityForResult(intent, 150)
        }
        dateTv.setOnClickListener {

            // The result comes back under code 123, the only code onActivityResult handles.
            startActivityForResult(DateSelectActivity::class.java, 123)
        }
        // Returning true consumes the search key; returning false leaves other editor actions to
        // the system.
        searchEt.setOnEditorActionListener{
                v,actionId,event->
            if(actionId==EditorInfo.IME_ACTION_SEARCH){
                // An empty box sends nothing. A plain refresh still works without a title, because
                // noticeList adds noticeTitle only when text is present.
                if(!TextUtils.isEmpty(searchEt.text.toString())){
                    page=1
                    noticeList()
                }else{
                    toast("请输入搜索关键字")
                }
                true
            }else{
                false
            }
        }
        searchTv.setOnClickListener {
            if(!TextUtils.isEmpty(searchEt.text.toString())){
                page=1
                noticeList()
            }else{
                toast("请输入搜索关键字")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first start and on every return. After a date pick, onActivityResult and this
        // call both fire, and the requests check drops the earlier of the two replies.
        getRefresh()
    }

    private fun getMore() {
        // page goes up before the check; with pageCount 3 and page 3, page becomes 4, nothing is
        // sent and only the spinner closes.
        page++
        if (page > pageCount) {
            listSmartRefreshLayout.finishLoadMore();
        } else {
            noticeList()
        }
    }

    fun getRefresh() {
        page = 1
        noticeList()
    }


    fun noticeList() {
        // An answer to a request that a newer one has replaced is dropped; a failed page is asked
        // for again by the next load-more.
        val asked = ++requests
        val map = CommonTool.getBaseParams()
        map["pageNum"] = page
        map["startTime"] = CommonTool.start(start)
        map["endTime"] = CommonTool.end(end)
        // Sent as the string "20", unlike pageNum, which is an Int.
        map["pageSize"] = "20";
        if(!TextUtils.isEmpty(searchEt.text.toString())){
            map["noticeTitle"] = searchEt.text.toString()
        }
        if (!isMore) {
            // A filter of 0 adds no key, so the server gets no type constraint; 1 and 2 pass
            // through unchanged.
            when (mP1) {
                1 -> {
                    map["noticeType"] = 1;
                }
                2 -> {
                    map["noticeType"] = 2;
                }
            }
            // The mapping is crossed: filter 1 sends noticeState 2 and filter 2 sends noticeState
            // 1.
            when (mP2) {
                1 -> {
                    map["noticeState"] = 2;
                }
                2 -> {
                    map["noticeState"] = 1;
                }
            }
            RetrofitClient.client().getSendMsgNoticeListById(RetrofitClient.createBody(map))
                .enqueue(object : BaseRetrofitCallback<NoticeListDataBean>() {
                    override fun onSuccess(call: Call<NoticeListDataBean>?, response: NoticeListDataBean?) {
                        hideLoading()
                        // Spinners are closed before the staleness check, so even a dropped reply
                        // ends the indicator.
                        listSmartRefreshLayout.finishRefresh();
                        listSmartRefreshLayout.finishLoadMore();
                        if (asked != requests) return
                        // Any other httpCode leaves the list and pageCount as they were.
                        if (response!!.httpCode == "0") {
                            val list = response.data

                            pageCount = response.pages.toInt()

                            // Page 1 replaces the whole list, and later pages are appended, so a
                            // refresh clears results from earlier filters.
                            if (page == 1) {
                                mListAdapter.setNewData(CommonTool.handlerData2(list))
                            } else {
                                mListAdapter.addData(CommonTool.handlerData2(list))
                            }

                        }
                    }

                    override fun onFailure(call: Call<NoticeListDataBean>, e: Throwable) {
                        super.onFailure(call, e)
                        hideLoading()
                        listSmartRefreshLayout.finishRefresh();
                        listSmartRefreshLayout.finishLoadMore();
                        // Only the newest request rolls back; for example, a failed page 3 sets
                        // page back to 2, so the next load-more asks for 3 again.
                        if (asked == requests && page > 1) page--
                    }
                })
        } else {
            // Filter 1 sends readState 1 and filter 2 sends readState 0; 0 adds nothing.
            when (mP1) {
                1 -> {
                    //已读
                    map["readState"] = 1
                }
                2 -> {
                    //未读
                    map["readState"] = 0
                }
            }

            // Received mode posts the same base map, paging, dates and title to a different
            // endpoint.
            RetrofitClient.client().getAcceptMsgNoticeListById(RetrofitClient.createBody(map))
                .enqueue(object : BaseRetrofitCallback<NoticeSeeDataBean>() {
                    override fun onSuccess(call: Call<NoticeSeeDataBean>?, response: NoticeSeeDataBean?) {
                        hideLoading()
                        listSmartRefreshLayout.finishRefresh();
                        listSmartRefreshLayout.finishLoadMore();
                        if (asked != requests) return
                        // Same handling as the sent branch, except the items are built with
                        // handlerData1.
                        if (response!!.httpCode == "0") {
                            val list = response.data

                            pageCount = response.pages.toInt()

                            if (page == 1) {
                                mListAdapter.setNewData(CommonTool.handlerData1(list))
                            } else {
                                mListAdapter.addData(CommonTool.handlerData1(list))
                            }

                        }
                    }

                    override fun onFailure(call: Call<NoticeSeeDataBean>, e: Throwable) {
                        super.onFailure(call, e)
                        hideLoading()
                        listSmartRefreshLayout.finishRefresh();
                        listSmartRefreshLayout.finishLoadMore();
                        if (asked == requests && page > 1) page--
                    }
                })

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results leave the date range untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 123) {
//返回从时间选择activity里面的返回值
                start = data!!.getStringExtra("start_time")
                end = data.getStringExtra("end_time")
                Logger.e("$start" + "__________" + "$end")
                // The raw values are logged first; the label and the request use the adjusted
                // dates.
                start = resetStartDate(start)
                end = resetEndDate(end)
                dateTv.text = start + "—" + end
                // A new range restarts from the first page, so the old list is replaced instead of
                // appended to.
                page = 1
                noticeList()
            }
        }
    }
}
