/*
 * Shows inspection task statistics for a date range and department scope: summary counts in a
 * header, a list per department and a list per user. onCreateView reads the factory arguments into
 * the date range, task type, department, company and action fields, then builds the views and
 * adapters. loadData sends those fields as one query and fills both adapters and the count labels
 * from the reply. The query runs on creation, on every resume, after a filter choice and after a
 * date pick. Click handlers pass the same range, type and department on to the detail screens, so
 * each screen opened from here shows the scope this one shows.
 */
package com.cydanix.pust.view.activity.module.xunjian.Fragment

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.authorityRoleList
import com.cydanix.pust.companyId as userCompanyId
import com.cydanix.pust.companyName
import com.cydanix.pust.isItem
import com.cydanix.pust.itemName
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.adapter.oldAdapter.InsStatisticsFinishNewAdapter
import com.cydanix.pust.mode.adapter.oldAdapter.InsStatisticsFinishUserNewAdapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.NewDateBean.InsFinishLvDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.xunjian.InsTongjiDepDetailPageActivity
import com.cydanix.pust.view.activity.module.xunjian.InsTongjiUserDetailPageActivity
import com.cydanix.pust.view.activity.module.xunjian.NumsTongjiActivity
import com.cydanix.pust.view.dialog.InspectionShaiXuanDialog
import retrofit2.Call

class InsNewTongjiFragment : BaseFragment() {

    /**
     * Drives the outer list. The user adapter below is shown in a nested RecyclerView, which sits
     * in this adapter's header.
     */
    private var insStatisticsFinishNewAdapter: InsStatisticsFinishNewAdapter? = null
    private var statisticsFinishUserNewAdapter: InsStatisticsFinishUserNewAdapter? = null

    /**
     * Last indices chosen in the filter dialog. They are passed back so the dialog reopens on that
     * choice, and mp1 also becomes mDesType.
     */
    var mp1 = 0
    var mp2 = 0

    /**
     * Both default to today from PickUtil when no "start" argument is given.
     */
    private var starTime = ""
    private var endTime = ""//筛选时间
    /**
     * Sent as desType. It is replaced by a non-empty "type" argument or by the filter index.
     */
    var mDesType = "0"
    /**
     * "0" means no single department: loadData then sends authorityRoleList instead of a
     * one-element list.
     */
    private var mDepId = "0"

    /**
     * When non-empty, this replaces the user's own company in the request and in the extras for
     * NumsTongjiActivity.
     */
    private var companyId: String? = null

    /**
     * "1", "2" or "3" focuses the page on one count, which changes the header labels and the
     * extras. Empty means the full summary.
     */
    private var action: String? = null
    private var nums: String? = null

    var mDateTv: TextView? = null
    var shaiXuan: TextView? = null

    var linearLl: View? = null
    var linearL2: View? = null
    var textTv: TextView? = null
    var text: TextView? = null
    var numsTv: TextView? = null

    var mCompanyTitleTv: TextView? = null
    var mXunjianNumsTv: TextView? = null
    var mCompleteNumsTv: TextView? = null
    var mYuqiNumsTv: TextView? = null
    var mCompleteLvNumsTv: TextView? = null

    var mRecyclerView: RecyclerView? = null

    companion object {
        @JvmStatic
        fun getInstance(): InsNewTongjiFragment {
            val fragment = InsNewTongjiFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun getInstance1(type: String, start: String, end: String,
                         depName: String, depId: String, action: String?, nums: String?): InsNewTongjiFragment {
            val fragment = InsNewTongjiFragment()
            val args = Bundle()
            args.putString("type", type)
            args.putString("start", start)
            args.putString("end", end)
            args.putString("depName", depName)
            args.putString("depId", depId)
            args.putString("action", action)
            args.putString("nums", nums)
            args.putBoolean("isNext", true)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun getInstance2(start: String, depName: String, depId: String, companyId: String): InsNewTongjiFragment {
            val fragment = InsNewTongjiFragment()
            val args = Bundle()
            args.putString("start", start)
            args.putString("depName", depName)
            args.putString("depId", depId)
            args.putString("companyId", companyId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_list, container, false)
        // Every argument read assumes the fragment was built through one of the factories, which
        // always set a Bundle.
        this.action = arguments!!.getString("action", "") ?: ""
        nums = arguments!!.getString("nums", "") ?: ""
        var start = arguments!!.getString("start", "") ?: ""
        var end = arguments!!.getString("end", "") ?: ""
        var isNext = arguments!!.getBoolean("isNext", false)
        if (!arguments!!.getString("depId", "").isNullOrEmpty()) {
            mDepId = arguments!!.getString("depId", "") ?: ""
        }

        if (!arguments!!.getString("type", "").isNullOrEmpty()) {
            mDesType = arguments!!.getString("type", "") ?: ""
        }

        companyId = arguments!!.getString("companyId", "") ?: ""

        // Given only a start, the range covers that one day, because endTime falls back to the
        // start.
        if (start.isNotEmpty()) {
            starTime = start
            endTime = if (end.isNotEmpty()) {
                end
            } else {
                start
            }
        } else {
            starTime = PickUtil.YYYYMMDD()
            endTime = PickUtil.YYYYMMDD()
        }

        mRecyclerView = view.findViewById(R.id.mRecyclerView)

        // An empty action maps to 0 for both adapters. A non-numeric action makes toInt throw.
        val intAction = if (!action.isNullOrEmpty()) action?.toInt() else 0
        insStatisticsFinishNewAdapter = InsStatisticsFinishNewAdapter(ArrayList(), intAction!!)
        statisticsFinishUserNewAdapter = InsStatisticsFinishUserNewAdapter(ArrayList(), intAction)

        // The summary header is attached to the user adapter, so it scrolls inside the nested
        // list.
        val head = inflate(R.layout.tongji_head_1)

        mDateTv = head.findViewById(R.id.mDateTv)
        shaiXuan = head.findViewById(R.id.shaiXuan)

        linearLl = head.findViewById(R.id.linearLl)
        linearL2 = head.findViewById(R.id.linearL2)
        textTv = head.findViewById(R.id.textTv)
        text = head.findViewById(R.id.text)
        numsTv = head.findViewById(R.id.numsTv)

        mCompanyTitleTv = head.findViewById(R.id.mCompanyTitleTv)
        mXunjianNumsTv = head.findViewById(R.id.xunjianNumsTv)
        mCompleteNumsTv = head.findViewById(R.id.completeNumsTv)
        mYuqiNumsTv = head.findViewById(R.id.yuqiNumsTv)
        mCompleteLvNumsTv = head.findViewById(R.id.completeLvNumsTv)

        statisticsFinishUserNewAdapter?.addHeaderView(head)

        // Forwards the current scope so the user detail screen queries the same range, type and
        // department.
        statisticsFinishUserNewAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as InsFinishLvDataBean.DataBean.UserTaskDesCountVOListBean
            val intent = Intent(context, InsTongjiUserDetailPageActivity::class.java)
            intent.putExtra("depId", mDepId)
            intent.putExtra("userId", bean.getId())
            intent.putExtra("depname", mCompanyTitleTv?.text.toString())
            intent.putExtra("type", mDesType)
            intent.putExtra("startime", starTime)
            intent.putExtra("endtime", endTime)
            startActivity(intent)
        }

        insStatisticsFinishNewAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as InsFinishLvDataBean.DataBean.InTaskDesCountVOListBean
            var depName = bean.getName()
            // A 10-character name becomes its first 8 characters plus "...". It is then appended
            // to the title as "title>name...".
            if (depName.length > 8) {
                depName = depName.substring(0, 8) + "..."
            }
            val intent = Intent(context, InsTongjiDepDetailPageActivity::class.java)
            intent.putExtra("depId", bean.id)
            intent.putExtra("depName", "${mCompanyTitleTv?.text?.toString()}>${depName}")
            intent.putExtra("type", mDesType)
            intent.putExtra("startime", starTime)
            intent.putExtra("endtime", endTime)
            intent.putExtra("action", action)

            // Only the count that matches the current action is forwarded. For an empty action no
            // "nums" extra is set.
            when (action) {
                "1" -> intent.putExtra("nums", bean.getNumTotal())
                "2" -> intent.putExtra("nums", bean.getNumFinish())
                "3" -> intent.putExtra("nums", bean.getNumNoFinish())
            }
            startActivity(intent)
        }

        // The three summary tiles open NumsTongjiActivity with action 1, 2 or 3 and the number
        // currently shown.
        head.findViewById<View>(R.id.xunjianNumsLl).setOnClickListener {
            toNumsPage(1, mXunjianNumsTv?.text.toString())
        }
        head.findViewById<View>(R.id.completeNumsLl).setOnClickListener {
            toNumsPage(2, mCompleteNumsTv?.text.toString())
        }
        head.findViewById<View>(R.id.yuqiNumsLl).setOnClickListener {
            toNumsPage(3, mYuqiNumsTv?.text.toString())
        }

        // isNext is true only for getInstance1.
        if (isNext) {
            shaiXuan?.visibility = View.GONE
        }

        mDateTv?.text = "${starTime}—$endTime"
        mDateTv?.setOnClickListener {
            // Request code 123 is matched in onActivityResult.
            startActivityForResult(DateSelectActivity::class.java, 123)
        }

        shaiXuan?.setOnClickListener {
            // The dialog is built with the current mp1/mp2. On selection it relabels the button,
            // stores the indices, uses the index as the task type and reloads.
            showCustomDialog(context, view.findViewById(R.id.shaixuanText), InspectionShaiXuanDialog(context, mp1, mp2, false, object : InspectionShaiXuanDialog.TagCallback {
                override fun onSelect(index: Int, subIndex: Int) {
                    if (index == 0) {
                        view.findViewById<TextView>(R.id.shaixuanText).text = "筛选(日常任务)"
                    } else {
                        view.findViewById<TextView>(R.id.shaixuanText).text = "筛选(${listOf<String>("日常任务", "月任务").get(index)})"
                    }
                    mp1 = index
                    mp2 = subIndex
                    mDesType = mp1.toString()
                    loadData()
                }
            }))
        }

        // Holds the nested user list. Adding it as a header of the department adapter places users
        // above the departments.
        val foot = inflate(R.layout.xunjian_tongji)
        val userRecyclerView = foot.findViewById<RecyclerView>(R.id.recyclerView)
        userRecyclerView.layoutManager = LinearLayoutManager(context)
        userRecyclerView.adapter = statisticsFinishUserNewAdapter

        insStatisticsFinishNewAdapter?.addHeaderView(foot)

        mRecyclerView?.setHasFixedSize(true)
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mRecyclerView?.adapter = insStatisticsFinishNewAdapter

        // The title is the company name, or "company>item" when isItem() is true. Each part is cut
        // to 8 characters plus "...".
        if (isItem()) {
            if (companyName.length > 8) mCompanyTitleTv?.text = "${companyName.substring(0, 8)}..."
            else mCompanyTitleTv?.text = companyName

            if (itemName.length > 8) mCompanyTitleTv?.text = "${mCompanyTitleTv?.text.toString()}>${itemName.substring(0, 8)}..."
            else mCompanyTitleTv?.text = "${mCompanyTitleTv?.text.toString()}>${itemName}"
        } else {
            if (companyName.length > 8) mCompanyTitleTv?.text = "${companyName.substring(0, 8)}..."
            else mCompanyTitleTv?.text = companyName
        }

        // A non-empty depName argument replaces the company-based title entirely.
        var depName = arguments!!.getString("depName", "")
        if (!depName.isNullOrEmpty()) {
            mCompanyTitleTv?.text = depName
        }

        // Action mode swaps the header layout to show one labelled number. Action "3" also colours
        // the label and number red.
        if (!action.isNullOrEmpty()) {
            linearLl?.visibility = View.GONE
            linearL2?.visibility = View.VISIBLE
            numsTv?.text = nums

            when (action) {
                "1" -> {
                    textTv?.text = "巡检数量"
                    text?.text = "巡检数量"
                }
                "2" -> {
                    textTv?.text = "完成数量"
                    text?.text = "完成数量"
                }
                "3" -> {
                    textTv?.text = "逾期数量"
                    text?.text = "逾期数量"

                    textTv?.setTextColor(color(R.color.login_erorr))
                    numsTv?.setTextColor(color(R.color.login_erorr))
                }
            }
        }

        // onResume calls loadData again, so a fresh show sends the query twice.
        loadData()

        return view
    }

    /**
     * The companyId argument wins when it is non-empty, otherwise the user's company is used. The
     * displayed title is sent as depName.
     */
    private fun toNumsPage(action: Int, nums: String?) {
        val intent = Intent(context, NumsTongjiActivity::class.java)
        intent.putExtra("action", action)
        intent.putExtra("nums", nums)
        intent.putExtra("start", starTime)
        intent.putExtra("end", endTime)
        intent.putExtra("desType", mDesType)
        intent.putExtra("depId", mDepId)

        if (!companyId.isNullOrEmpty()) {
            intent.putExtra("companyId", companyId)
        } else {
            intent.putExtra("companyId", userCompanyId)
        }
        intent.putExtra("depName", mCompanyTitleTv?.text.toString())
        startActivity(intent)
    }

    /**
     * Reloading here refreshes the counts after returning from any detail or date screen.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * 网络请求
     */
    @SuppressLint("SetTextI18n")
    fun loadData() {
        // Starts from a company-only map when companyId was given, otherwise from the shared
        // company base parameters.
        val param = if (!companyId.isNullOrEmpty()) {
            CommonTool.getParam("companyId", companyId)
        } else {
            CommonTool.getCompanyBaseParams()
        }
        param.put("desType", mDesType)
        val listDep = arrayListOf<Any>()
        listDep.add(mDepId)

        // The string comparison with "0" decides between all permitted departments and the single
        // selected one.
        if (mDepId.equals("0")) {
            param.put("companyDepIdList", authorityRoleList)
        } else {
            param.put("companyDepIdList", listDep)
        }

        // CommonTool converts the stored day strings into the start and end bounds the service
        // expects.
        param.put("timeTipEnd", CommonTool.end(endTime))
        param.put("timeTipStart", CommonTool.start(starTime))
        RetrofitClient.client().desCount(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<InsFinishLvDataBean>() {
            override fun onSuccess(call: Call<InsFinishLvDataBean>, response: InsFinishLvDataBean?) {
                // Only httpCode "0" updates the views. Any other code, or a null response, leaves
                // the previous data shown.
                if (response?.httpCode.equals("0")) {
                    var mData = response?.data

                    insStatisticsFinishNewAdapter?.setNewData(mData?.inTaskDesCountVOList)

                    statisticsFinishUserNewAdapter?.setNewData(mData?.userTaskDesCountVOList)

                    // The counts arrive as display strings and are set as they are.
                    mXunjianNumsTv?.text = mData?.numTotal
                    mCompleteNumsTv?.text = mData?.numFinish
                    mYuqiNumsTv?.text = mData?.numNoFinish
                    mCompleteLvNumsTv?.text = mData?.rateFinish
                }
            }
        })
    }

    /**
     * Only request 123 with RESULT_OK is handled. Both extras are force-unwrapped, so a result
     * missing either one throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 123) {
                // resetStartDate and resetEndDate normalise the picked values before they are
                // stored and shown as "start—end".
                starTime = resetStartDate(data?.getStringExtra("start_time")!!)
                endTime = resetEndDate(data?.getStringExtra("end_time")!!)
                mDateTv?.text = "${starTime}—$endTime"
                loadData()
            }
        }
    }
}
