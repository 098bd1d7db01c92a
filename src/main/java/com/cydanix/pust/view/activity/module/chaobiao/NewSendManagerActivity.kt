/*
 * Shows a paged list of meter-reading task records from the server, filtered by task state,
 * equipment type and date range, and lets the user open or delete a record. Each filter control
 * writes its choice into an activity field (mP1, equipmentType, start, end) and then calls
 * getRefresh, which resets page to 1 and calls getList. getList reads all those fields to build
 * the request, and its callback either replaces or appends the adapter data depending on page.
 * Deleting a record and returning to the screen (onResume) also go through getRefresh, so the list
 * is always reloaded from the first page after those events.
 */
package com.cydanix.pust.view.activity.module.chaobiao

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.oldAdapter.NewSendAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskRecordListDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.Util.CurrencyListUtil
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.bean.CompanyBean
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.dialog.EquipmentSendXuanDialog
import com.cydanix.pust.userId
import com.cydanix.pust.itemId
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.resetEndDate
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import retrofit2.Call

class NewSendManagerActivity : BaseActivity() {

    lateinit var chaoBiaoFaBuListAdapter : NewSendAdapter
    /**
     * Selected position of the state filter, 0 to 4; getList turns it into the taskState
     * parameter, and it is also passed back into the filter dialog when the dialog is reopened.
     */
    var mP1 = 0
    var mP2 = 0
    var pageCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_manager_list)
    }

    /**
     * Refreshing here rather than in onCreate reloads page 1 every time the screen comes back, for
     * example after publishing a task or leaving a record's detail screen.
     */
    override fun onResume() {
        super.onResume()
        getRefresh()
    }

    override fun initView() {
        super.initView()
        setTitle("能耗任务管理")
        titleRightListener("任务发布",View.OnClickListener {
            // Hands the currently selected equipment type to the publish screen so it starts from
            // the same type as the list.
            startActivity(AddFaBuPageActivity::class.java,"equipmentType",equipmentType);
        })
        findViewById<TextView>(R.id.shaixuanText).setOnClickListener{
             showCustomDialog(this, findViewById<TextView>(R.id.shaixuanText),
                EquipmentSendXuanDialog(this,mP1,mP2,true,false,false,
                    object : EquipmentSendXuanDialog.TagClickCallback {
                        // Position 0 means no state filter; any other position labels the button
                        // from the same list by index, so position 3 shows the fourth label and
                        // getList later sends taskState "2".
                        override fun onSelect(position: Int, status: Int) {
                            if (position == 0){
                                findViewById<TextView>(R.id.shaixuanText).setText("筛选(全部)")
                            }else{
                                val select = listOf("全部", "未完成", "已完成", "逾期","逾期抄表")
                                findViewById<TextView>(R.id.shaixuanText).setText("筛选(${select[position]})")
                            }
                            mP1 = position
                            getRefresh()
                        }
                    }))
        }
        findViewById<TextView>(R.id.dateTv).setOnClickListener{
            startActivityForResult(DateSelectActivity::class.java, 123)
        }

        // Pull-down goes through getRefresh (page reset to 1) and pull-up goes through getMore
        // (page incremented), and both end in getList.
        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).setOnRefreshListener {
            getRefresh()
        }
        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).setOnLoadMoreListener {
            getMore()
        }
        findViewById<RecyclerView>(R.id.listRecyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.listRecyclerView).layoutManager = LinearLayoutManager(this)
        // The adapter starts with null data and shows the empty layout until a response fills it.
        chaoBiaoFaBuListAdapter =
            NewSendAdapter(R.layout.item_send_manager, null)
        findViewById<RecyclerView>(R.id.listRecyclerView).adapter = chaoBiaoFaBuListAdapter
        chaoBiaoFaBuListAdapter.setEmptyView(inflate(R.layout.outlet_empty))


        // Label and equipmentType are set together to matching defaults, so the first request and
        // the visible label agree before the user picks a type.
        findViewById<TextView>(R.id.tv_dep_car).text = "水表"
        equipmentType = "0"
        findViewById<LinearLayout>(R.id.ll_type_task).setOnClickListener {
            // The picked wheel index is looked up again in the same option list; its companyName
            // becomes the label and its companyId becomes the taskEquipmentType sent by getList.
            PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.chaobiaoshebei(),object :PickUtil.OnWheelViewClick{
                override fun onClick(i: Int) {
                    findViewById<TextView>(R.id.tv_dep_car).text = (CurrencyListUtil.chaobiaoshebei()[i] as CompanyBean).companyName
                    equipmentType =  (CurrencyListUtil.chaobiaoshebei()[i] as CompanyBean).companyId
                    getRefresh()
                }
            })
        }



        chaoBiaoFaBuListAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(mContext, FaBuJiLvPageActivity::class.java).apply {
                putExtra("taskRecordId",
                    (chaoBiaoFaBuListAdapter.data[position] as MeterReadingTaskRecordListDataBean.DataBean).taskRecordId)
                putExtra("taskName", (chaoBiaoFaBuListAdapter.data[position] as MeterReadingTaskRecordListDataBean.DataBean).taskTemplateName)
                putExtra("equipmentType",equipmentType)
                putExtra("tag","shezhi")
                // isTongji is true when the record's userId differs from the logged-in user's id,
                // and false when the current user owns the record.
                putExtra("isTongji",(chaoBiaoFaBuListAdapter.data[position] as MeterReadingTaskRecordListDataBean.DataBean).userId != com.cydanix.pust.getUserId())
            })
        }

        chaoBiaoFaBuListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.iv_delete,-> {
                    showMessageDialog(mContext,
                        "删除任务会同时删除该任务下已抄表的数据，确认删除吗?",
                        object : OnConfirmListener{
                            override fun onConfirm() {
                                // The record is read by the position captured at click time, once
                                // the user confirms the dialog.
                                deleteItem((chaoBiaoFaBuListAdapter.data[position] as MeterReadingTaskRecordListDataBean.DataBean).taskRecordId)
                            }
                        }
                    )
                }
                else -> {

                }
            }
        }
    }

    /**
     * 删除任务
     */
    fun deleteItem(id:String ){
        // The loading indicator is hidden in onSuccess; the list is reloaded from page 1 only when
        // httpCode is "0".
        showLoading()
        RetrofitClient.client().meterReadingTaskRecordDelete(RetrofitClient.createBody(CommonTool.getIdParam(id)))
            .enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                override fun onSuccess(
                    call: Call<BaseInfo>?,
                    response: BaseInfo?
                ) {
                    hideLoading()
                    if (response?.httpCode.equals("0")){
                        toast("删除成功")
                        getRefresh()
                    }
                }
            })
    }



    var start = ""
    var end = ""
    var page = 1
    /**
     * The page is advanced before the request; getList's callbacks step it back if the request
     * fails, so the next pull-up asks for the same page again.
     */
    private fun getMore() {
        page++
        getList()
    }

    fun getRefresh() {
        page = 1
        getList()
    }
    var equipmentType = "0"
    /**
     * Builds the list request from the shared filter fields: page number, date bounds through
     * CommonTool.start and end, a fixed page size of 20, the item and user ids, the admin role,
     * the equipment type and querySource "2".
     */
    fun getList(){
        val getParam = CommonTool.getParam()
        getParam["pageNum"] = page
        getParam["startTime"] = CommonTool.start(start)
        getParam["endTime"] = CommonTool.end(end)
        getParam["pageSize"] = "20"
        getParam["itemId"] = itemId
        getParam["userId"] = userId
        getParam["role"] = "admin"
        // Filter positions 1 to 4 map to taskState "0" to "3"; position 0 leaves taskState out of
        // the request, so no state filter is applied.
        if (mP1 == 1){
            getParam["taskState"] = "0"
        }else if (mP1 == 2){
            getParam["taskState"] = "1"
        }else if (mP1 == 3){
            getParam["taskState"] = "2"
        }else if (mP1 == 4){
            getParam["taskState"] = "3"
        }
        getParam["taskEquipmentType"] = equipmentType

        getParam["querySource"] = "2"
        RetrofitClient.client().meterReadingTaskRecordList(RetrofitClient.createBody(getParam))
            .enqueue(object :BaseRetrofitCallback<MeterReadingTaskRecordListDataBean>() {
                override fun onSuccess(call: Call<MeterReadingTaskRecordListDataBean>?,
                                       response: MeterReadingTaskRecordListDataBean?) {
                    hideLoading()
                    // Both finish calls run no matter which gesture started the request, so
                    // whichever indicator is active stops.
                    findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).finishLoadMore()
                    if (response!!.httpCode == "0") {
                        val data = response.data
                        // Page 1 replaces the whole list (this covers refreshes and any filter
                        // change); later pages are appended below the rows already shown.
                        if (page == 1) {
                            chaoBiaoFaBuListAdapter.setNewData(data)
                        } else {
                            chaoBiaoFaBuListAdapter.addData(data)
                        }
                    } else if (page > 1) {
                        page--
                    }


                }
                override fun onFailure(call: Call<MeterReadingTaskRecordListDataBean>, e: Throwable) {
                    super.onFailure(call, e)
                    // Same rollback as the error-code case: page 1 is never decremented, so it
                    // cannot drop below 1.
                    if (page > 1) page--
                    hideLoading()
                    findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).finishLoadMore()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so cancelling the date screen keeps the previous range and
        // does not reload.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 123 matches the request code used when the date picker is opened from dateTv.
                123 -> {
                    start = data!!.getStringExtra("start_time")
                    end = data.getStringExtra("end_time")
                    Logger.e(start + "__________" + end)
                    // The raw extras are normalised by resetStartDate and resetEndDate before they
                    // are shown and before getList passes them to CommonTool.start and end.
                    start = resetStartDate(start)
                    end = resetEndDate(end)
                    findViewById<TextView>(R.id.dateTv).text = start + "—" + end
                    getRefresh()
                }
            }
        }
    }
}
