/*
 * Shows one user's orders for one department and date range as a paged, filterable list that can
 * be pulled to refresh and scrolled to load more. Arguments from newInstance fill the department,
 * user and date fields, and initDate then sets up the views, the status-filter dialog, the date
 * picker and the list. Every reload starts at getRefresh, which resets to page 1, or at getMore,
 * which moves to the next page. Both then call getData, which sends the current page, dates,
 * department list and status filter. Page 1 replaces the adapter's data and later pages are
 * appended; a failed page rolls the page number back.
 */
package com.cydanix.pust.view.activity.module.order.Fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.getCompanyId
import com.cydanix.pust.getRoleList
import com.cydanix.pust.mode.adapter.oldAdapter.OrderAdapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.NewDateBean.OrderTotallistuserDataBean
import com.cydanix.pust.mode.bean.RequestBean.TotalCountUserTotalDetailBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.order.OrderDetailActivity
import com.cydanix.pust.view.dialog.FastOrderShaiXuanDialog
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import retrofit2.Call

/**
 * Describe: 作业完成类型界面
 */
class Tongji_User_FinishFragment : BaseFragment() {

    private var depId = "0"
    private var depName = ""
    private var takeUserId = ""
    private var start: String?=null
    private var end : String?=null
    private var mOrderAdapter: OrderAdapter? = null
    private var pageCount = 0
    private var page = 1
    var recycler : RecyclerView? = null
    var refreshLayout : SmartRefreshLayout? = null

    private var mStartDateTv: TextView? = null
    private var mEndDateTv: TextView? = null
    private var mShaixuanTv: TextView? = null
    private var companyDepIdList:MutableList<String>? = null
    private var workStatusList:MutableList<String>?=null
    internal var mP1 = 0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_user_tongji_finish_new, container, false)
        // The non-null assertions throw if arguments are missing or if newInstance was given null
        // for depid, depname or takeUserId; startime and endtime may be null.
        depId = arguments!!.getString("depid")!!
        depName = arguments!!.getString("depname")!!
        takeUserId = arguments!!.getString("takeUserId")!!
        start = arguments!!.getString("startime")
        end = arguments!!.getString("endtime")
        recycler = view.findViewById(R.id.recycler)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        // initDate uses recycler and refreshLayout, so both must be looked up before this call.
        initDate(view)
        return view
    }

    private fun initDate(v: View) {
        companyDepIdList = ArrayList()
        workStatusList = ArrayList()

        mStartDateTv = v.findViewById(R.id.tv_startDate)
        mEndDateTv = v.findViewById(R.id.tv_endDate)
        mShaixuanTv = v.findViewById(R.id.shaixuan_tv)
        mStartDateTv?.text = start
        mEndDateTv?.text = end
        // Request code 123 is the one onActivityResult checks before it applies the chosen dates.
        v.findViewById<View>(R.id.ly_date).setOnClickListener { startActivityForResult(DateSelectActivity::class.java, 123) }
        mShaixuanTv?.setOnClickListener {
            showCustomDialog(context, mShaixuanTv, FastOrderShaiXuanDialog(context, mP1, 0, 7, object : FastOrderShaiXuanDialog.TagCallback {
                override fun onSelect(p0: Int, p1: Int) {
                    workStatusList?.clear()
                    // The dialog's position p0 indexes the same getList3 labels, so the button
                    // shows the chosen option's name.
                    mShaixuanTv?.text = "筛选(" + FastOrderShaiXuanDialog.getList3()[p0] as String + ")"
                    // Keeping p0 lets the next opening of the dialog start from the last choice.
                    mP1 = p0
                    // filter position -> work status code
                    when (p0) {
                        1-> workStatusList?.add("0")
                        2-> workStatusList?.add("1")
                        3-> workStatusList?.add("2")
                        4-> workStatusList?.add("3")
                        5-> workStatusList?.add("4")
                    }
                    // A new filter changes the whole result set, so loading restarts from page 1
                    // instead of appending.
                    getRefresh()
                }
            }))
        }
        // The adapter starts with no rows, and the empty view below shows until the first response
        // arrives.
        this.mOrderAdapter = OrderAdapter(null)
        recycler!!.setHasFixedSize(true)
        recycler!!.layoutManager = LinearLayoutManager(context)
        recycler!!.adapter = mOrderAdapter
        mOrderAdapter!!.setEmptyView(inflate(R.layout.outlet_empty))
        // companyDepIdList is recreated just above, so it holds this single department id for
        // every request.
        companyDepIdList?.add(depId)
        refreshLayout!!.setOnRefreshListener(OnRefreshListener {
            getRefresh()
        })
        refreshLayout!!.setOnLoadMoreListener(OnLoadMoreListener {
            getMore()
        })
        mOrderAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = mOrderAdapter!!.data[position] as OrderTotallistuserDataBean.DataBean
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("id", bean.id)
            intent.putExtra("isAdmin",true)
            startActivity(intent)
        }

        // Initial load, run after both listeners are set.
        getRefresh()
    }

    private fun getMore() {
        // page already points at the last page requested, so loading stops once it has reached
        // the page count from the last response. Before any response, pageCount is 0.
        if (page >= pageCount) {
            // Both finish calls stop whichever spinner is showing. For example, with pageCount 3
            // and page 3, nothing is requested; with page 2, page 3 is requested.
            refreshLayout!!.finishRefresh()
            refreshLayout!!.finishLoadMore()
        } else {
            page++
            getData()
        }
    }

    fun getRefresh() {
        page = 1
        // Clears any no-more-data state on the layout so load-more works again after the reset.
        refreshLayout!!.setNoMoreData(false)
        getData()
    }

    private fun getData() {
        // Builds the request from the current fields, with page as a string and a page size of
        // "20". Note that the end value comes before the start value in the constructor order.
        val bean = TotalCountUserTotalDetailBean(getCompanyId(), "" + page, "20", takeUserId, null, CommonTool.end(end), CommonTool.start(start),companyDepIdList,workStatusList)
        bean.roleDepList =getRoleList()
        RetrofitClient.client().totalUserTotalDetail(bean).enqueue(object : BaseRetrofitCallback<OrderTotallistuserDataBean>() {
            override fun onSuccess(call: Call<OrderTotallistuserDataBean>?, response: OrderTotallistuserDataBean?) {
                refreshLayout!!.finishRefresh()
                refreshLayout!!.finishLoadMore()
                // Only an httpCode of "0" updates pageCount and the list; any other code is
                // handled like a failure.
                if (response?.httpCode == "0") {
                    pageCount = response.pages.toInt()
                    if (page == 1) {
                        // Page 1 replaces the rows, so a refresh or a new filter drops earlier
                        // pages.
                        mOrderAdapter!!.setNewData(response.data)
                    } else {
                        mOrderAdapter!!.addData(response.data)
                    }
                } else if (page > 1) {
                    // Undoes the increment from getMore, so the next load-more asks for the same
                    // page again. For example, a failed request for page 3 sets page back to 2.
                    page--
                }
            }

            override fun onFailure(call: Call<OrderTotallistuserDataBean>, e: Throwable) {
                super.onFailure(call, e)
                refreshLayout!!.finishRefresh()
                refreshLayout!!.finishLoadMore()
                if (page > 1) {
                    page--
                }
            }
        })
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 123 && data != null) {
            val start_time = data.getStringExtra("start_time")
            val end_time = data.getStringExtra("end_time")
            // The normalized values are kept in start and end, so this refresh and every later
            // request use the new range.
            start = resetStartDate(start_time)
            end = resetEndDate(end_time)
            mStartDateTv!!.text = start
            mEndDateTv!!.text = end
            getRefresh()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String?,param2: String?,param3: String?,param4: String?,param5: String?): Tongji_User_FinishFragment {
            val fragment = Tongji_User_FinishFragment()
            val args = Bundle()
            // Keys must match those read in onCreateView: param1 is the department id, param2 its
            // name, param3 the user id, then start and end times.
            args.putString("depid", param1)
            args.putString("depname", param2)
            args.putString("takeUserId", param3)
            args.putString("startime", param4)
            args.putString("endtime", param5)
            fragment.arguments = args
            return fragment
        }
    }


}
