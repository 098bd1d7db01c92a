/*
 * Lists work plans in pages of 20 for a date range, a status filter and, in settings mode, chosen
 * departments, and lets the user open, edit, delete, assign or publicize them. onActivityCreated
 * wires the views and listeners. Every full reload goes through refresh, which resets the page
 * index to 1 before loadData, while load-more raises the index and appends rows instead. The
 * isSetting flag decides the role sent by loadData and switches PlanAdapter between a settings
 * layout (edit menu, publicize switch) and an assignment layout. Date, department and person
 * choices return through onActivityResult under request codes 123, 124 and 122, and each one
 * reloads or assigns. The fields index, pages, start, end, depId, planStatusFilter and mPosition
 * are the state these callbacks share.
 */
package com.cydanix.pust.view.activity.module.workplan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.assignPlan
import com.cydanix.pust.isAllAdmin
import com.cydanix.pust.isItem
import com.cydanix.pust.isProjectLeader
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.WorkPlanList
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.roleList2
import com.cydanix.pust.userId
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity
import com.cydanix.pust.view.dialog.MoreDialog
import com.cydanix.pust.view.dialog.WorkPlanShaiXuanDialog
import com.cydanix.pust.view.widget.SwitchButton
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.jetbrains.anko.support.v4.startActivity

import retrofit2.Call

/**
 * Implements the adapter's load-more listener, so onLoadMoreRequested runs once
 * setOnLoadMoreListener registers it on the list.
 */
class WorkPlanFragment : BaseFragment(), BaseQuickAdapter.RequestLoadMoreListener{

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_work_plan, container, false)
    }

    companion object{

        /**
         * Stores the settings flag in the arguments. onActivityCreated reads it back under
         * IS_SETTING with a default of false, so a fragment built without this factory runs in
         * non-settings mode.
         */
        fun getInstance(isSetting:Boolean): WorkPlanFragment {
            val fragment = WorkPlanFragment()
            val bundle = Bundle()
            bundle.putBoolean(IS_SETTING, isSetting)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * BEAN_ITEM_ID and IS_DETAIL are the extras given to WorkPlanEditActivity when a status 1
         * plan is opened in settings mode.
         */
        const val BEAN_ITEM_ID = "bean_id"

        const val IS_DETAIL = "isDetail"

        const val IS_SETTING = "isSetting"
    }

    /**
     * Read once from the arguments. It chooses the request role, how the filter is encoded, which
     * click actions run and how each row is drawn.
     */
    private var isSetting = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isSetting = arguments?.getBoolean(IS_SETTING, false) ?: false
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.listRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter starts with no data and shows the empty layout until a response arrives.
        // planAdapter is lateinit, so it must be set here before any listener or callback uses it.
        planAdapter = PlanAdapter(null)
        planAdapter.setEmptyView(inflate(R.layout.outlet_empty))

        requireView().findViewById<LinearLayout>(R.id.dateLl).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Request code 123: the chosen range comes back in onActivityResult as start_time
                // and end_time.
                startActivityForResult(DateSelectActivity::class.java, 123)
            }
        })

        requireView().findViewById<TextView>(R.id.shaixuanTv).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {

                // The dialog gets the current filter and a flag. The flag uses the same condition
                // under which loadData sends the chosen number unchanged instead of translating
                // it.
                showCustomDialog(context, requireView().findViewById(R.id.shaixuanTv), WorkPlanShaiXuanDialog(
                    context,planStatusFilter,isSetting || isAllAdmin() || isProjectLeader(), object: WorkPlanShaiXuanDialog.TagCallback{
                        override fun onSelect(status: Int, statusName: String) {
                            // A new choice replaces the filter, shows its name on the button and
                            // reloads from page one.
                            planStatusFilter = status
                            requireView().findViewById<TextView>(R.id.shaixuanTv).text = "筛选 ($statusName)"
                            refresh()
                        }
                    }
                ))
            }
        })

        // Department selection exists only in settings mode. Its result (request 124) sets depId,
        // which loadData sends only in that mode.
        if(isSetting){
            requireView().findViewById<LinearLayout>(R.id.depLl).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.selectItemTv)?.setOnClickListener {
                val intent = Intent(context,SelectDepartmentActivity::class.java)
                startActivityForResult(intent, 124)
            }

        }

        // Both ends of the range start at today's date, so the first request sends the same day as
        // startDay and endDay.
        val today = PickUtil.YYYYMMDD()
        start = today
        end = today
        requireView().findViewById<TextView>(R.id.startDateTv).text = today
        requireView().findViewById<TextView>(R.id.endDateTv).text = today

        val listRecyclerView = requireView().findViewById<RecyclerView>(R.id.listRecyclerView)
        listRecyclerView.adapter = planAdapter
        // Only plan_btn is registered as a child click in convert. In settings mode it opens the
        // edit/delete menu. Otherwise it saves the row in mPosition, because the person picker's
        // result (request 122) carries only user ids and fenpei needs to know which plan to
        // assign.
        planAdapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                val bean = planAdapter.data[position]
                if(view.id == R.id.plan_btn){
                    if(isSetting){
                        editDialog(bean, position)
                    }else{
                        mPosition = position
                        val intent = Intent(context, SelectPersonActivity::class.java)
                        intent.putExtra("depid",bean.depId)
                        intent.putExtra("dep_name",bean.depName)
                        startActivityForResult(intent,122)
                    }
                }
            }

        planAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->

                val bean = planAdapter.data[position]

                // In settings mode a plan with status 1, which the adapter labels as not started,
                // opens the edit screen in detail mode. Every other case opens the detail screen
                // with the settings flag.
                if (isSetting) {

                    if (bean.planStatus == "1") {
                        startActivity<WorkPlanEditActivity>(
                            BEAN_ITEM_ID to bean.id,
                            IS_DETAIL to true
                        )
                    } else {
                        startActivity<WorkPlanDetailActivity>(
                            "id" to bean.id,
                            "is_setting" to isSetting
                        )
                    }
                } else {
                    startActivity<WorkPlanDetailActivity>(
                        "id" to bean.id,
                        "is_setting" to isSetting
                    )
                }
            }

        // Load-more and pull-to-refresh both end in loadData. refresh resets the page, so the
        // refreshed rows replace the old ones instead of being appended.
        planAdapter.setOnLoadMoreListener(this, requireView().findViewById(R.id.listRecyclerView))
        requireView().findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).setOnRefreshListener(object:
            OnRefreshListener{
            override fun onRefresh(refreshlayout: RefreshLayout) {
                refresh()
            }
        })
    }

    /**
     * Reloads page one every time the fragment resumes, which also picks up changes made while the
     * edit and detail screens opened from here were in front.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * pages comes from the last successful response. Example: with pages = 3, indexes 2 and 3 are
     * requested in turn, and the next call finds 3 > 3 false and ends loading more. The index is
     * raised before the request, and the callbacks lower it again on failure so the same page is
     * asked for next time.
     */
    override fun onLoadMoreRequested() {
        if (pages > index) {
            index++
            loadData()
        } else {
            planAdapter.loadMoreEnd()
        }
    }

    private fun loadData() {
        val param = CommonTool.getBaseParams()
        // Role order: settings mode first, then admin, then project leader, otherwise employee.
        // Only the manager role sends roleDepList. Only the config role may send depId, and only
        // when one was chosen.
        if(isSetting){
            param["role"] = "config"
            if(!TextUtils.isEmpty(depId)) param["depId"] = depId
        }else if(isAllAdmin()){
            param["role"] = "admin"
        }else if(isProjectLeader()){
            param["role"] = "manager"
            param["roleDepList"] = roleList2
        }else{
            param["role"] = "employee"
        }
        param["pageNum"] = index.toString()
        param["pageSize"] = "20"
        param["startDay"] = start
        param["endDay"] = end
        // Zero sends no planStatus. Admins, leaders and settings mode send the number as is. Other
        // users have it translated: a filter of 2 is sent as "4", the code the adapter labels
        // completed, and values outside 1–3 are sent as an empty string.
        if (planStatusFilter != 0) {
            if (isAllAdmin() || isProjectLeader() || isSetting) {
                param["planStatus"] = planStatusFilter.toString()
            } else {
                param["planStatus"] = when (planStatusFilter) {
                    1 -> "3"
                    2 -> "4"
                    3 -> "5"
                    else -> ""
                }
            }
        }

        add(RetrofitClient.client().listPlan2(RetrofitClient.createBody(param)))
            .enqueue(object : BaseRetrofitCallback<WorkPlanList>() {
                override fun onSuccess(call: Call<WorkPlanList>, response: WorkPlanList?) {
                    // The loading and refresh indicators stop before the result is checked, so
                    // they also end when the server returns an error.
                    hideLoading()
                    planAdapter.loadMoreComplete()
                    requireView().findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).finishRefresh()

                    // Only a response with httpCode "0" and data updates pages and the list. Page
                    // one replaces all rows, and later pages are appended.
                    if ( response?.httpCode == "0" && response.data != null) {
                        val pageBean = response.data.page
                        pages = pageBean.pages.toInt()

                        if (index == 1) {
                            planAdapter.setNewData(pageBean.records)
                        } else {
                            planAdapter.addData(pageBean.records)
                        }
                    } else if (index > 1) {
                        // A rejected later page rolls the index back, so the next load-more asks
                        // for that page again.
                        index--
                    }
                }

                override fun onFailure(call: Call<WorkPlanList>, throwable: Throwable) {
                    super.onFailure(call, throwable)
                    hideLoading()
                    planAdapter.loadMoreComplete()
                    if (index > 1) index--
                    if(requireView().findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout) != null) requireView().findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).finishRefresh()
                }
            })
    }

    /**
     * Total page count from the server. It stays 0 until the first success, so a load-more before
     * then ends at once because 0 > 1 is false.
     */
    var pages: Int = 0
    private lateinit var planAdapter: PlanAdapter
    private var planStatusFilter = 0 // 筛选的计划状态，0 为不筛选
    /**
     * Settings-mode menu for a row: edit opens the editor with the plan id, delete goes through
     * remove with the row's position, and detail does nothing.
     */
    private fun editDialog(bean: WorkPlanList.DataBean.PageBean.RecordsBean, position:Int){
        showCustomDialog(
            context, context?.let {
                MoreDialog(
                    it, object: MoreDialog.OutLetCallBack{
                        override fun edit() {
                            startActivity<WorkPlanEditActivity>("bean_id" to bean.id)
                        }
                        override fun delete() {
                            remove(bean.id, position)
                        }
                        override fun detail() {}
                    },true,false)
            })
    }

    /**
     * Asks for confirmation, then sends the deletePlan action with the plan id. On success the row
     * is removed locally at the position captured when the menu opened, and the list is not
     * reloaded.
     */
    private fun remove(id: String, position: Int) {
        showMessageDialog(context, "确定要删除该工作计划吗？", R.drawable.except_icon, object :
            OnConfirmListener {
            override fun onConfirm() {
                showLoading()
                RetrofitClient.client().planAction(
                    "deletePlan",
                    RetrofitClient.createBody(CommonTool.getIdParam(id))
                ).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                    override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
                        hideLoading()
                        if (response?.httpCode == "0") {
                            toast("删除成功")
                            planAdapter.remove(position)
                        }
                    }

                    override fun onFailure(call: Call<BaseInfo>, throwable: Throwable) {
                        super.onFailure(call, throwable)
                        hideLoading()
                    }
                })
            }
        })
    }

    /**
     * Row whose plan is assigned when the person picker returns. It is set only by the
     * non-settings plan_btn click.
     */
    private var mPosition = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are handled only for RESULT_OK, so a cancelled picker changes nothing.
        if(resultCode == Activity.RESULT_OK){
            when(requestCode){
                124 -> {
                    // The picker's names are shown on the button, and its id string is kept as
                    // given and becomes depId for the next load.
                    val names = data?.getStringExtra("select_dep_names").toString()
                    val ids = data?.getStringExtra("select_dep_ids").toString()
                    requireView().findViewById<TextView>(R.id.selectItemTv)?.text = names
                    depId = ids
                    refresh()
                }
                123 -> {
                    start = data!!.getStringExtra("start_time")
                    end = data.getStringExtra("end_time")
                    // The raw times pass through resetStartDate and resetEndDate before they are
                    // shown and sent.
                    start = resetStartDate(start)!!
                    end = resetEndDate(end)!!
                    requireView().findViewById<TextView>(R.id.startDateTv).text = start
                    requireView().findViewById<TextView>(R.id.endDateTv).text = end
                    refresh()
                }
                122 -> {
                    val ids = data!!.getStringExtra("select_ids")
                    // The picker returns ids joined by commas, so "a,b" becomes ["a", "b"].
                    val splitIds = ids.split(",")
                    fenpei(splitIds)
                }
            }
        }
    }
    /**
     * Assigns the chosen users to the plan at mPosition through assignPlan. After a successful
     * assignment the list reloads only when the user confirms the success dialog.
     */
    private fun fenpei(userIds: List<String>) {
        val bean = planAdapter.data[mPosition]
        showLoading()
        assignPlan(bean.id, userIds.toMutableList(),
            object :
                InterfaceCall<BaseInfo> {
                override fun result(baseInfo: BaseInfo) {
                    hideLoading()
                    if (baseInfo.httpCode == "0") {
                        showMessageDialog(
                            context,"员工已分配成功！",R.drawable.add_success,
                            object : OnConfirmListener{
                                override fun onConfirm() {
                                    showLoading()
                                    refresh()
                                }
                            })
                    }
                }

                override fun failure() {
                    hideLoading()
                }
            })
    }

    /**
     * Department ids from the picker. They are sent only in settings mode and only when not empty.
     */
    private var depId = ""
    /**
     * Range bounds sent as startDay and endDay. They are set to today in onActivityCreated and
     * replaced by request 123.
     */
    private var start = ""
    private var end = ""
    /**
     * 1-based page number, sent as pageNum.
     */
    var index = 1
    /**
     * Every full reload goes through here, so loadData's index == 1 branch replaces the rows
     * instead of appending them.
     */
    fun refresh(){
        index = 1
        loadData()
    }

    /**
     * Binds one plan per row. It reads the fragment's isSetting, so rows look different in the two
     * modes.
     */
    inner class PlanAdapter(data: List<WorkPlanList.DataBean.PageBean.RecordsBean>?) : BaseQuickAdapter<WorkPlanList.DataBean.PageBean.RecordsBean, BaseViewHolder>(
        R.layout.work_plan_item, data) {
        override fun convert(
            helper: BaseViewHolder,
            item: WorkPlanList.DataBean.PageBean.RecordsBean
        ) {
            // Registers plan_btn so its taps reach onItemChildClickListener rather than the row
            // click listener.
            helper.addOnClickListener(R.id.plan_btn)

            // The publicize row appears only in settings mode when isItem() holds. The switch
            // shows checked only when publicize is "1".
            val showPublic = isSetting && isItem()
            helper.setGone(R.id.publicLl, showPublic)
            val switchBtn = helper.itemView.findViewById<SwitchButton>(R.id.switch_btn)
            switchBtn.isChecked = item.publicize == "1"
            switchBtn.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    // adapterPosition is read at tap time, so it reflects the row's current place
                    // even after rows above it were removed.
                    checkSwitch(item, helper.adapterPosition)
                }
            })

            helper.setText(R.id.plan_tv1, item.contentTitle)
            // planStatus 为 1 时显示按钮
            if(isSetting){
                helper.setGone(R.id.plan_btn, item.planStatus == "1")
            }else{
                helper.setText(R.id.plan_btn, "分配")
                // Outside settings mode the button reads as assign. It shows only for status 2
                // plans, and only when the user passes CommonTool.isWorkPlan for the plan's
                // department or is an admin.
                helper.setGone(R.id.plan_btn, item.planStatus == "2" && (CommonTool.isWorkPlan("分配", item.depId) || isAllAdmin()))
            }

            helper.setText(R.id.plan_tv6, item.assignedUser)
            helper.setText(R.id.plan_tv7, item.contentDesc)
            // planStatus is parsed as an integer, and each code from 1 to 5 sets the text, colour
            // and background of plan_tv2.
            when (item.planStatus.toInt()) {
                1 -> {
                    helper.setText(R.id.plan_tv2, "未开始")
                    helper.setBackgroundRes(R.id.plan_tv2, R.drawable.plan_status_bg_1)
                    helper.setTextColor(R.id.plan_tv2, mContext.resources.getColor(R.color.base_color))
                }
                2 -> {
                    helper.setText(R.id.plan_tv2, "未分配")
                    helper.setTextColor(R.id.plan_tv2, Color.parseColor("#FD9047"))
                    helper.setBackgroundRes(R.id.plan_tv2, R.drawable.plan_status_bg_2)
                }
                3 -> {
                    helper.setText(R.id.plan_tv2, "进行中")
                    helper.setTextColor(R.id.plan_tv2, Color.parseColor("#2EBEBE"))
                    helper.setBackgroundRes(R.id.plan_tv2, R.drawable.plan_status_bg_3)
                }
                4 -> {
                    helper.setText(R.id.plan_tv2, "已完成")
                    helper.setTextColor(R.id.plan_tv2, Color.parseColor("#3CE6A3"))
                    helper.setBackgroundRes(R.id.plan_tv2, R.drawable.plan_status_bg_4)
                }
                5 -> {
                    helper.setText(R.id.plan_tv2, "已逾期")
                    helper.setTextColor(R.id.plan_tv2, Color.parseColor("#FF6D6D"))
                    helper.setBackgroundRes(R.id.plan_tv2, R.drawable.plan_status_bg_5)
                    // An overdue plan with no assignee shows text saying no executor was assigned,
                    // in place of the empty name.
                    if (TextUtils.isEmpty(item.assignedUser)) {
                        helper.setText(R.id.plan_tv6, "未分配执行人")
                    }
                }
            }
            // plan_tv8 显示当前用户自己的计划状态
            if(!isSetting){
                // The current user's entry is found by userId. If several entries match, the last
                // one wins.
                var userPlanStatus = ""
                for (bean in item.userPlanList) {
                    if (bean.userId == userId
                    ) {
                        userPlanStatus = bean.userPlanStatus
                    }
                }
                if (!TextUtils.isEmpty(userPlanStatus)) {
                    // The two-digit per-user codes map onto the same three badges as plan statuses
                    // 3, 4 and 5. For example, 51 and 52 both use the overdue style.
                    when (userPlanStatus.toInt()) {
                        31, 32 -> {
                            helper.setText(R.id.plan_tv8, "进行中")
                            helper.setTextColor(R.id.plan_tv8, Color.parseColor("#2EBEBE"))
                            helper.setBackgroundRes(R.id.plan_tv8, R.drawable.plan_status_bg_3)
                        }
                        41 -> {
                            helper.setText(R.id.plan_tv8, "已完成")
                            helper.setTextColor(R.id.plan_tv8, Color.parseColor("#3CE6A3"))
                            helper.setBackgroundRes(R.id.plan_tv8, R.drawable.plan_status_bg_4)
                        }
                        51, 52 -> {
                            helper.setText(R.id.plan_tv8, "已逾期")
                            helper.setTextColor(R.id.plan_tv8, Color.parseColor("#FF6D6D"))
                            helper.setBackgroundRes(R.id.plan_tv8, R.drawable.plan_status_bg_5)
                        }
                    }
                } else {
                    // Without an entry for this user the badge text and background are cleared, so
                    // a recycled row does not keep another plan's badge.
                    helper.setText(R.id.plan_tv8, "")
                    helper.itemView.findViewById<View>(R.id.plan_tv8).background = null
                }
            }
            // addTime is cut to its first ten characters and dashes become dots, so a value of the
            // form yyyy-MM-dd HH:mm:ss shows as yyyy.MM.dd. The text inside the font tag is drawn
            // in the fixed colour.
            helper.setText(R.id.plan_tv3, Html.fromHtml("计划创建时间："+"<font color='#333333'>"+ item.addTime.subSequence(0,10).toString().replace("-",".") + "</font>"))
            helper.setText(R.id.plan_tv4, Html.fromHtml("计划工作时间："+"<font color='#333333'>"+ item.startDay.replace("-",".") +"—"+item.endDay.replace("-",".")+"</font>"))
            helper.setText(R.id.plan_tv5, Html.fromHtml("部门："+"<font color='#333333'>"+ item.depName +"</font>"))

        }

        /**
         * A plan with publicize "0" is offered for publishing to residents, and any other value is
         * offered for withdrawal. The new value is sent with the publicizePlan action only after
         * the user confirms.
         */
        fun checkSwitch(item: WorkPlanList.DataBean.PageBean.RecordsBean, position: Int){
            var msg: String
            var publicize: String
            if(item.publicize == "0"){
                msg = "是否确定公示，公示后住户可以查看"
                publicize = "1"
            }else{
                msg = "是否取消公示，取消后住户不可查看"
                publicize = "0"
            }

            showMessageDialog(mContext, msg, R.drawable.add_success, object:
                OnConfirmListener {
                override fun onConfirm() {
                    val map = CommonTool.getParam()
                    map["id"] = item.id
                    map["publicize"] = publicize
                    showLoading()
                    RetrofitClient.client().planAction(
                        "publicizePlan",
                        RetrofitClient.createBody(map)
                    ).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                        override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
                            hideLoading()
                            if (response?.httpCode == "0") {
                                // The local item changes only on success, and the row is then
                                // rebound so the switch redraws from publicize. On failure the
                                // item keeps its old value.
                                item.publicize = publicize
                                notifyItemChanged(position)
                            }
                        }
                        override fun onFailure(call: Call<BaseInfo>, throwable: Throwable) {
                            super.onFailure(call, throwable)
                            hideLoading()
                        }
                    })
                }
            })
        }
    }
}
