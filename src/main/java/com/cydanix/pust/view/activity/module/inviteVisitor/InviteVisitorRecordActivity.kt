/*
 * Shows a paged list of visitor access records for the current company and item, filtered by a
 * date range and a visitor type. initView wires the list, pull-to-refresh, load-more, the date
 * picker and the type dialog, and loads the current month once. Every reload goes through
 * loadData, mostly via resumeLoadData, and shares the mutable pageNum, pages and accessType
 * fields. Callers set pageNum to 1 before a fresh query so that a successful response replaces the
 * list instead of being appended.
 */
package com.cydanix.pust.view.activity.module.inviteVisitor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.AccessRecordListBody
import com.cydanix.pust.mode.net.response.AccessRecordListResponse
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.mode.tool.timerPicker
import com.cydanix.pust.view.activity.menuhome.InviteVisitorActivity
import com.cydanix.pust.view.activity.module.AccessManager.AccessInfoActivity
import com.cydanix.pust.view.dialog.AccessRecordDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import retrofit2.Call

class InviteVisitorRecordActivity : BaseActivity() {

    private lateinit var recordAdapter: RecordAdapter
    var accessType = ""
    /**
     * Read once when the activity is built; split on "-" gives the year at index 0 and the month
     * at index 1, which later compute the month's last day.
     */
    private val yyyymm = PickUtil.YYYYMM()
    private val split = yyyymm.split("-")
    /**
     * pageNum is the 1-based page last requested; pages is the total page count from the latest
     * successful response and stays 0 until one arrives.
     */
    var pageNum = 1
    var pages = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_visitor_record)
    }

    override fun initView() {
        setTitle("历史")
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        recordAdapter = RecordAdapter(null)
        // A next page is requested only while pages exceeds pageNum; for example, with pages 3 and
        // pageNum 3 the adapter is told no more data exists.
        recordAdapter.setOnLoadMoreListener({
            if (pages > pageNum) {
                pageNum++
                //                    获取下一页数据
                resumeLoadData()
            } else {
                //                    数据全部加载完毕
                recordAdapter.loadMoreEnd()
            }
        }, findViewById<RecyclerView>(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = recordAdapter
        // Resetting to page 1 makes onSuccess call setNewData, so the refreshed result replaces
        // the old rows.
        findViewById<SmartRefreshLayout>(R.id.smart_ll).setOnRefreshListener {
            pageNum = 1
            resumeLoadData()
        }
        recordAdapter.emptyView = CommonTool.emptyView(mContext)
        recordAdapter.setOnItemClickListener { _, _, position ->
            val bean = recordAdapter.data[position]
            val intent = Intent(this@InviteVisitorRecordActivity, AccessInfoActivity::class.java)
            intent.putExtra("access_record_id", bean.id)
            intent.putExtra("access_record_type", bean.type)
            // Request code 456 is matched in onActivityResult, which reloads the list when the
            // detail screen returns RESULT_OK.
            startActivityForResult(intent, 456)
        }
        // Only yaoqingIv is handled; convert registers it with addOnClickListener, and it is shown
        // only for expired invitations.
        recordAdapter.setOnItemChildClickListener {adapter, view, position ->
            when (view.id) {
                R.id.yaoqingIv -> {
                    val bean = recordAdapter.data[position]
                    val intent =
                        Intent(
                            this@InviteVisitorRecordActivity,
                            InviteVisitorActivity::class.java
                        )
                    intent.putExtra("access_record_id", bean.id)
                    intent.putExtra("access_record_type", bean.type)
                    startActivity(intent)
                }
            }

        }
        val dateView = findViewById<TextView>(R.id.dateTv)
        dateView.text = yyyymm
        findViewById<TextView>(R.id.dateTv).setOnClickListener {
            // A picked value becomes both ends of the range: loadData adds " 00:00:00" to the
            // start, and the end is the same text with " 23:59:59".
            timerPicker(this@InviteVisitorRecordActivity, 1, object : TimerPickerCallBack {
                override fun onTimeSelect(start: String) {
                    findViewById<TextView>(R.id.dateTv).text = start
                    findViewById<TextView>(R.id.dateTv).setTextColor(resources.getColor(R.color.base_color))
                    pageNum = 1
                    loadData(accessType, findViewById<TextView>(R.id.dateTv).text.toString(), "${findViewById<TextView>(R.id.dateTv).text.toString()} 23:59:59")
                }

            })
        }
        findViewById<TextView>(R.id.typeTV).setOnClickListener {
            val mActivity = this@InviteVisitorRecordActivity
            val typeTV = findViewById<TextView>(R.id.typeTV)
            val currentType = typeTV.text.toString()
            val callBack = object : AccessRecordDialog.Callback {

                override fun callback(content: String) {
                    findViewById<TextView>(R.id.typeTV).text = "访客类型（$content）"
                    findViewById<TextView>(R.id.typeTV).setTextColor(resources.getColor(R.color.base_color))
                    // The label is checked for "邀请" first, then "拜访"; any other choice clears the
                    // filter to an empty string.
                    accessType = if (content.contains("邀请")) {
                        "1"
                    } else if (content.contains("拜访")) {
                        "2"
                    } else {
                        ""
                    }
                    pageNum = 1
                    resumeLoadData()
                }
            }
            showCustomDialog(mActivity, typeTV, AccessRecordDialog(mActivity, currentType, callBack))
        }
        // The first load covers the whole current month, from day "-01" to the value
        // getLastDayOfYm returns for the stored year and month.
        loadData(accessType, PickUtil.YYYYMM() + "-01", PickUtil.getLastDayOfYm(split[0].toInt(), split[1].toInt()))
    }

    fun resumeLoadData() {
        // A date text shorter than 8 characters, such as the initial year-month, is taken as no
        // chosen day, so the whole current month is queried.
        if (findViewById<TextView>(R.id.dateTv).text.toString().length < 8) {
            loadData(accessType, PickUtil.YYYYMM() + "-01", PickUtil.getLastDayOfYm(split[0].toInt(), split[1].toInt()))
        } else {
            // The chosen day is queried from its midnight to 23:59:59 of the same day.
            loadData(accessType, findViewById<TextView>(R.id.dateTv).text.toString(), "${findViewById<TextView>(R.id.dateTv).text.toString()} 23:59:59")
        }
    }

    class RecordAdapter(data: MutableList<AccessRecordListResponse.DataBean>?) : BaseQuickAdapter<AccessRecordListResponse.DataBean, BaseViewHolder>(R.layout.accss_record_item, data) {
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder?, item: AccessRecordListResponse.DataBean?) {
            // Type "1" rows show the invitation-time label; every other type, including a null
            // item, shows the application-time label.
            if (item?.type == "1") {
                helper?.setText(R.id.timeTV, "邀请时间: ${item.time}")
            } else {
                helper?.setText(R.id.timeTV, "申请时间: ${item?.time}")
            }
            // setGone shows the view when its second argument is true, so the car row appears only
            // when carCode is non-empty.
            helper?.setGone(R.id.llcar, !TextUtils.isEmpty(item?.carCode))
            helper?.setText(R.id.carTv, item?.carCode)
            helper?.setText(R.id.tvPhone, CommonTool.blurPhone(item?.userPhone))
            helper?.setText(R.id.tvName, item?.userName)
            helper?.addOnClickListener(R.id.yaoqingIv)
            var statusIcon = -1
            // Rows are recycled, so the resend button is hidden first and shown again only for an
            // expired row of type "1".
            helper?.setGone(R.id.yaoqingIv,false)
            if ("1" == item?.isInvalid) {
                statusIcon = R.drawable.access_record_status_1
                // an expired invitation can be sent again
                if ("1" == item?.type) {
                    helper?.setGone(R.id.yaoqingIv, true)
                }
            }else {
                // Status "0" and "1" pick a different icon for type "2" than for other types;
                // status "2" uses one icon for both.
                when (item?.status) {
                    "0"->statusIcon = if ("2" == item?.type) R.drawable.access_record_status_5 else R.drawable.access_record_status_3
                    "1"->statusIcon = if ("2" == item?.type) R.drawable.access_record_status_6 else R.drawable.access_record_status_4
                    "2"->statusIcon = R.drawable.access_record_status_2
                }
            }

            helper?.setImageResource(R.id.statusIconIv, statusIcon)
        }
    }

    /**
     * startTime must be a bare date because " 00:00:00" is appended; endTime is sent unchanged, so
     * callers add its time themselves.
     */
    fun loadData(accessType: String, startTime: String, endTime: String) {
        val requestBody = AccessRecordListBody()
        requestBody.accessType = accessType
        requestBody.companyId = companyId
        requestBody.startTime = "$startTime 00:00:00"
        requestBody.endTime = endTime
        requestBody.itemId = itemId
        requestBody.pageNum = "$pageNum"
        requestBody.pageSize = "20"
        requestBody.requesterType = 1
        requestBody.visitingStatus = null
        RetrofitClient.client().accessRecordList(requestBody).enqueue(object : BaseRetrofitCallback<AccessRecordListResponse>() {
            override fun onSuccess(call: Call<AccessRecordListResponse>, response: AccessRecordListResponse?) {
                // Both spinners stop on every success callback, even when httpCode is not "0" and
                // the list is left unchanged.
                recordAdapter.loadMoreComplete()
                findViewById<SmartRefreshLayout>(R.id.smart_ll).finishRefresh()
                if (response?.httpCode == "0") {
                    pages = response.pages.toInt()
                    // Page 1 replaces the adapter's data; later pages are appended after the rows
                    // already loaded.
                    if (pageNum == 1) {
                        recordAdapter.setNewData(response.data)
                    } else {
                        recordAdapter.addData(response.data)
                    }
                }

            }

            override fun onFailure(call: Call<AccessRecordListResponse>, t: Throwable) {
                super.onFailure(call, t)
                // Undoes the increment made by load-more so the same page is requested again; for
                // example, a failed page 3 sets pageNum back to 2, and the next load-more asks for
                // 3 again.
                if (pageNum > 1) pageNum--
                recordAdapter.loadMoreFail()
                findViewById<SmartRefreshLayout>(R.id.smart_ll).finishRefresh()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the detail screen started with code 456 triggers a reload from page 1 with the
        // current date and type filters.
        if (resultCode == Activity.RESULT_OK && requestCode == 456) {
            pageNum = 1
            resumeLoadData()
        }
    }

    companion object {
        const val SINGLE_SELECT = "single_select"
    }

}
