/*
 * Drives a contacts screen with a breadcrumb row, a list of sub-departments and a list of members,
 * all hosted in one RecyclerView of the given activity. The constructor wires every adapter and
 * click handler, then calls loadData. loadData fetches a whole department tree once and keeps it
 * in databean. Moving deeper only walks that cached tree through loadNext, which narrows children
 * and depUsers without a new request. Breadcrumb clicks, and refresh after a reload, replay
 * loadNext from the root down to the level the user was on. action 2 shows only departments,
 * mAction 4 picks the staff endpoints and screens, and isSelect switches loading to
 * transfer-candidate queries chosen by dimissionAction.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.companyName
import com.cydanix.pust.depUser
import com.cydanix.pust.isItem
import com.cydanix.pust.itemId
import com.cydanix.pust.itemName
import com.cydanix.pust.mode.NotEmptyHashMap
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.adapter.ManagerAdapter
import com.cydanix.pust.mode.adapter.ManagerDepAdapter
import com.cydanix.pust.mode.adapter.ManagerProgressAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.AddUserBean
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean
import com.cydanix.pust.mode.bean.RequestBean.TreeBody
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.BookModel.AddMemberActivity
import com.cydanix.pust.view.activity.module.personnel.UserInfoDetailActivity
import com.cydanix.pust.view.dialog.ItemListDialog
import com.luck.picture.lib.tools.ScreenUtils

import java.util.ArrayList

/**
 * Must be created after the activity's layout holding listRecyclerView is in place, because the
 * constructor looks that view up and starts loading at once.
 */
class Manager2Helper @JvmOverloads constructor(
    val activity: BaseActivity,
    val mDepId: String=CommonTool.getDepId(),
    val depName: String="",
    val action: Int,
    val dimissionAction: Int=0,
    val isSelect: Boolean = false,
    val taskId: String = "",
    val type: String? = "",
    val mUserID: String = "")
{
    /**
     * Members of the level now shown, after the status filter. search reads it and clearSearch
     * restores it.
     */
    var depUsers: List<CompanyDepZiJiDateBean>? = null
    /**
     * Sub-departments of the level now shown. loadNext replaces it with a matched child's own
     * list, so it points into the cached tree in databean.
     */
    var children: List<AllDepUserBean.DataBean.ChildrenBean>?=null
    /**
     * Department id the cached tree was fetched for. It is set at the start of every loadData call
     * and compared with breadcrumb ids to tell the root level from deeper ones.
     */
    var currentDepId=""
    var currentDepName=""
    /**
     * Department id of the level the user last opened or returned to. refresh uses it as the stop
     * point when replaying the breadcrumb walk.
     */
    var loadOldItemId=""
    private lateinit var managerAdapter: ManagerAdapter
    /**
     * Empty-state view taken from the footer layout. It is shown only when the current level has
     * nothing to list.
     */
    private var empty: View? = null
    private lateinit var managerProgressAdapter: ManagerProgressAdapter
    private lateinit var managerDepAdapter: ManagerDepAdapter
    private var mAction:Int
    /**
     * Root of the last successful response. Breadcrumb clicks rebuild levels from it without a new
     * request.
     */
    var databean: AllDepUserBean.DataBean? = null
    init {
        val recyclerView=activity.findViewById<RecyclerView>(R.id.listRecyclerView)
        recyclerView.layoutManager= LinearLayoutManager(activity)
        mAction = action
        managerAdapter= ManagerAdapter(null,mAction,isSelect)
        val head = activity.inflate(R.layout.menager_head)
        val foot = activity.inflate(R.layout.menager_fotter)
        empty = foot?.findViewById<View>(R.id.empty)
        // The cast expects the empty view to sit in a RelativeLayout. The width is the screen
        // width and the height is four fifths of the screen height in whole numbers, for example
        // 1920 / 5 * 4 = 1536.
        val params = empty?.layoutParams as RelativeLayout.LayoutParams
        params.width = ScreenUtils.getScreenWidth(activity)
        params.height = ScreenUtils.getScreenHeight(activity) / 5 * 4
        empty?.layoutParams = params
        val searchEt= head.findViewById<EditText>(R.id.searchEt)
        // In department mode (action 2) the box filters the current level in place. In any other
        // mode, tapping it only opens SearchPeopleActivity, and the box does not take focus on
        // touch.
        if (action==2){
            searchEt.hint = "请输入部门名称搜索"
            // On the keyboard's search key, non-empty text runs search and empty text shows the
            // hint as a toast. Returning true for that key marks the event as handled.
            searchEt.setOnEditorActionListener { _, actionId, _ ->
                var flag = false
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (action==2) {
                        val s = searchEt.text.toString()
                        if (!TextUtils.isEmpty(s)) {
                            search(s)
                        } else
                            activity.toast(searchEt.hint.toString())
                    }
                    flag = true
                }
                flag
            }
            searchEt.isFocusable=true
            searchEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Clearing the box restores the unfiltered lists of the current level.
                override fun afterTextChanged(s: Editable?) {
                    if (action==2) {
                        clearSearch(s.toString())
                    }
                }
            })
        }else{
            searchEt.isClickable = true
            searchEt.isFocusableInTouchMode=false
            searchEt.setOnClickListener {
                activity.startActivity(SearchPeopleActivity::class.java)
            }
        }
        val navigationRec=head.findViewById<RecyclerView>(R.id.progressRecyclerView)
        navigationRec.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false)
        managerProgressAdapter = ManagerProgressAdapter(null)
        navigationRec.adapter = managerProgressAdapter
        // Seeds the breadcrumb root. A given depName uses mDepId. Otherwise a project context
        // roots at itemName with mDepId and itemId, and a company context roots at companyName
        // with "0" as both ids.
        if (TextUtils.isEmpty(depName)){
            if (isItem()) {
                currentDepName = itemName
                managerProgressAdapter.addData(ManagerProgressAdapter.ProgressAdapterMode(itemName,mDepId, itemId))
            } else{
                currentDepName = companyName
                managerProgressAdapter.addData(ManagerProgressAdapter.ProgressAdapterMode(companyName,"0", "0"))
            }
        }else{
            currentDepName = depName
            managerProgressAdapter.addData(ManagerProgressAdapter.ProgressAdapterMode(currentDepName,mDepId, itemId))
        }
        val depRecycler=head.findViewById<RecyclerView>(R.id.depRecyclerView)
        depRecycler.layoutManager = LinearLayoutManager(activity)
        managerDepAdapter = ManagerDepAdapter(null,action)
        depRecycler.adapter = managerDepAdapter
        // The header layout and the footer layout are both added as header views, head first, so
        // the empty view sits above the member rows.
        managerAdapter.addHeaderView(head)
        managerAdapter.addHeaderView(foot)
        recyclerView.adapter = managerAdapter
        // On a breadcrumb click, the trail is trimmed to the tapped entry and that level is
        // rebuilt from the cached tree.
        managerProgressAdapter.setOnItemChildClickListener { _, _, position ->
            val mode = managerProgressAdapter.data[position]
            val subList = managerProgressAdapter.data.subList(0, position + 1)
            currentDepName = mode!!.string
            loadOldItemId = mode.depId
            managerProgressAdapter.setNewData(subList)
            // Tapping the root entry, whose id the tree was loaded for, shows the top level of
            // databean directly and stops.
            if (mode.depId == currentDepId) {
                children = databean?.children
                if (action==2){
                    managerDepAdapter.setNewData(children)
                    if (children != null && children!!.size ==0){
                        empty?.visibility = View.VISIBLE
                    }else{
                        empty?.visibility = View.GONE
                    }
                }else{
                    // Members whose personnelStatus is "3" are left out of the list that is shown.
                    depUsers =
                        if (mAction == 4) {
                            databean?.depUsers?.filter {
                                it.personnelStatus != "3"
                            }
                        }else{
                            databean?.depUsers?.filter {
                                it.personnelStatus != "2"
                            }
                            databean?.depUsers?.filter {
                                it.personnelStatus != "3"
                            }
                        }
                    managerAdapter.setNewData(depUsers)
                    managerDepAdapter.setNewData(children)
                    // The empty view shows only when both lists are present and both are empty.
                    if (depUsers != null && depUsers!!.size ==0 && children != null && children!!.size ==0){
                        empty?.visibility = View.VISIBLE
                    }else{
                        empty?.visibility = View.GONE
                    }
                }
                return@setOnItemChildClickListener
            }
            // For a deeper entry, the path is replayed from the root: children resets to the top
            // level, then loadNext runs for each later entry up to the tapped one. Example: with
            // trail [root, B, C, D], tapping C leaves [root, B, C]. The loop resets at root,
            // descends into B, then into C, and stops.
            for (mode1 in managerProgressAdapter.data) {
                if (mode1?.depId == currentDepId) {
                    children = databean?.children
                } else {
                    loadNext(mode1?.depId!!)
                }
                if (mode1?.depId == mode.depId) {
                    break
                }
            }

        }
        // Only the edit icon of a department row reacts. It opens AddDepActivity with that
        // department's id and name.
        managerDepAdapter.setOnItemChildClickListener { _, view, position ->
            val bean =
                managerDepAdapter.data[position]
            when (view.id) {
                R.id.editIv -> {
                    val intent = Intent(activity, AddDepActivity::class.java)
                    intent.putExtra("id", bean?.id)
                    intent.putExtra("depName", bean?.name)
                    activity.startActivity(intent)
                }
            }
        }
        // Opening a sub-department appends it to the trail, records it in loadOldItemId and
        // descends into it in the cached tree, with no request.
        managerDepAdapter.setOnItemClickListener { _, _, position ->
            val bean =
                managerDepAdapter.data[position]
            managerProgressAdapter.addData(ManagerProgressAdapter.ProgressAdapterMode(bean!!.name,bean.id,bean.itemId))
            managerProgressAdapter.notifyDataSetChanged()
            currentDepName=bean.name
            loadOldItemId=bean.id
            loadNext(bean.id)
        }
        // Row taps act only when mAction is 4. They open the member's detail screen with a bean
        // built from the row, using the last breadcrumb entry as the department.
        managerAdapter.setOnItemClickListener { _, _, position ->
            if (mAction == 4) {
                val bean =
                    managerAdapter.data[position]
                val size = managerProgressAdapter.data.size
                val mode = AddUserBean()
                mode.id = bean?.id
                mode.name = bean?.name
                mode.depId = managerProgressAdapter.data[size-1]?.depId
                mode.depName = managerProgressAdapter.data[size-1]?.string
                mode.phone = bean?.phone
                mode.code = bean?.code
                mode.email = bean?.mail
                mode.phone2 = bean?.alternativePhone
                mode.userID = bean?.userId
                // currentItemID reads the last breadcrumb entry, which is the level being shown.
                mode.itemId = currentItemID()
                mode.isStop = bean?.personnelStatus == "1"
                mode.createTime = bean?.createTime
                val roles = bean?.roles
                if (roles != null) {
                    val tempList: MutableList<AddUserBean.RoleMode> = ArrayList()
                    // After the loop, deptId holds the companyItemId of the last role in the list.
                    for (mode2 in roles) {
                        val id = mode2.id
                        val name = mode2.name
                        tempList.add(AddUserBean.RoleMode(id, name))
                        mode.deptId = mode2.companyItemId
                    }
                    mode.roles = tempList
                }
                UserInfoDetailActivity.start(activity, mode)
            }

        }
        // Member row icons: check marks a single selection, call offers the phone numbers, and
        // edit opens the edit or detail screen.
        managerAdapter.setOnItemChildClickListener { _, view, position ->
            val bean =
                managerAdapter.data[position]
            val size = managerProgressAdapter.data.size
            when (view.id) {
                R.id.checkIv->{
                    // Single choice: every row is unmarked except the tapped one. getSelectUserId
                    // later reads this mark.
                    managerAdapter.data.forEachIndexed { index, data ->
                        data?.isSelect = index ==position
                    }
                    managerAdapter.notifyDataSetChanged()
                }
                R.id.callIv -> {
                    // The primary phone is always offered; the alternative one is added only when
                    // non-empty. The number picked in the dialog goes to
                    // XXPermissionsUtil.callPhone.
                    val list = ArrayList<String>()
                    list.add(bean?.phone!!)
                    if (!TextUtils.isEmpty(bean.alternativePhone)) {
                        list.add(bean.alternativePhone)
                    }
                    showCustomDialog(activity, ItemListDialog(activity, list, object :ItemListDialog.ClickCallBack{
                        override fun item(phone: String) {
                            XXPermissionsUtil.callPhone(activity,phone)
                        }
                    }))
                }
                R.id.editIv -> {
                    val mode = AddUserBean()
                    mode.id = bean?.id
                    mode.name = bean?.name
                    mode.depId = managerProgressAdapter.data[size-1]?.depId
                    mode.depName = managerProgressAdapter.data[size-1]?.string
                    mode.phone = bean?.phone
                    mode.code = bean?.code
                    mode.email = bean?.mail
                    mode.phone2 = bean?.alternativePhone
                    mode.isEdit = true
                    mode.userID = bean?.userId
                    mode.isStop = bean?.personnelStatus == "1"
                    mode.itemId = currentItemID()
                    mode.createTime = bean?.createTime
                    val roles = bean?.roles
                    if (roles != null) {
                        val tempList: MutableList<AddUserBean.RoleMode> = ArrayList()
                        for (mode2 in roles) {
                            val id = mode2.id
                            val name = mode2.name
                            tempList.add(AddUserBean.RoleMode(id, name))
                            mode.deptId = mode2.companyItemId
                        }
                        mode.roles = tempList
                    }
                    // In staff mode (4), the detail screen opens with isLizhi set for status "2".
                    // Otherwise, the add-member screen opens with isEdit set.
                    if (mAction == 4) {
                        mode.isLizhi = bean?.personnelStatus == "2"
                        UserInfoDetailActivity.start(activity, mode)
                    } else {
                        AddMemberActivity.start(activity,mode)
                    }
                }
            }
        }
        // The first load shows the top level of the tree for mDepId.
        loadData(mDepId,false)
    }
    /**
     * Name of the last breadcrumb entry. If the entry or its name is null, Kotlin's toString
     * yields the text "null".
     */
    fun currentName():String{
        val mode =
            managerProgressAdapter.data[managerProgressAdapter.data.size - 1]
        return mode?.string.toString()
    }
    /**
     * itemID of the last breadcrumb entry. A null entry or field becomes the text "null".
     */
    fun currentItemID():String{
        val mode =
            managerProgressAdapter.data[managerProgressAdapter.data.size - 1]
        return mode?.itemID.toString()
    }

    /**
     * Returns the userId of the first row marked with the check icon, or an empty string when no
     * row is marked.
     */
    fun getSelectUserId():String{
        val data = managerAdapter.data
        data.forEach {
            if (it?.isSelect!!){
                return it.userId
            }
        }
        return ""
    }
    //清除搜索
    private fun clearSearch(s: String) {
        // Only empty text restores the lists; partial edits leave the last search result on
        // screen.
        if (TextUtils.isEmpty(s)) {
            managerAdapter.setNewData(depUsers)
            managerDepAdapter.setNewData(children)
        }
    }
    //搜索
    private fun search(s: String) {
        // Searches only the level now shown, not deeper ones. Departments match by name, and
        // members match by name or phone, both as substrings. If nothing matches, a toast shows
        // and the lists stay as they were.
        val list: MutableList<AllDepUserBean.DataBean.ChildrenBean> = ArrayList()
        val staffList: MutableList<CompanyDepZiJiDateBean> = ArrayList()
        if (children != null && !children!!.isEmpty()) {
            for (bean in children!!) {
                val name = bean.name
                if (name.contains(s)) {
                    list.add(bean)
                }
            }
        }
        if (depUsers != null && !depUsers!!.isEmpty()) {
            for (bean in depUsers!!) {
                val name = bean.name
                if (name.contains(s) || bean.phone.contains(s)) {
                    if (mAction == 4) {
                        staffList.add(bean)
                    } else if (bean.personnelStatus != "2" || bean.personnelStatus != "3") {//全部人员
                        staffList.add(bean)
                    }
                }
            }
        }
        if (list.isEmpty() && staffList.isEmpty()) {
            activity.toast("暂无数据")
        } else {
            managerAdapter.setNewData(staffList)
            managerDepAdapter.setNewData(list)
        }
    }
    /**
     * Fetches the department tree rooted at depId and shows it. With isRefresh true, it keeps the
     * user's place by replaying the breadcrumb down to loadOldItemId.
     */
    fun loadData(depId: String,isRefresh:Boolean) {
        activity.showLoading()
        currentDepId = depId
        // Normal browsing uses the tree endpoints, with the staff variant for mAction 4. Selection
        // mode instead builds a transfer-candidate request for taskId.
        val observable = if (!isSelect) {
            when (mAction) {
                4 -> {
                    RetrofitClient.client().allDepUserStaff(TreeBody(companyId, depId, "0"))
                }
                else -> {//默认加载部门下的人才
                    RetrofitClient.client().allDepUser(TreeBody(companyId, depId, "0"))
                }
            }
        }else{
            val map: NotEmptyHashMap<String, Any>
            // dimissionAction 1 sends userId and type on the user-id base map. Values 0 and 3 send
            // the person as leaveUserId, and other values send userId. depId is added in every
            // case.
            if (dimissionAction == 1) {
                map = CommonTool.getUserIdParam(taskId)
                map.put("userId", mUserID)
                map.put("type", type)
            } else {
                map = CommonTool.getIdParam(taskId)
                if (dimissionAction == 0 || dimissionAction == 3) {
                    map.put("leaveUserId", mUserID)
                } else {
                    map.put("userId", mUserID)
                }
            }
            map.put("depId", depId)
            val body = RetrofitClient.createBody(map)
            // The endpoint is chosen by dimissionAction 0 to 4, and any other value uses the same
            // endpoint as 1.
            when (dimissionAction) {
                0 -> {
                    RetrofitClient.client().queryTicketTransferCandidate(body)//工单转岗
                }
                1 -> {
                    RetrofitClient.client().xunjianTransferOfCandidates(body)//巡检转岗
                }
                2 -> {
                    RetrofitClient.client().meterTransferOfCandidates(body)//代抄转岗
                }
                3 -> {
                    RetrofitClient.client().listPlanTransferCandidate(body)
                }
                4 -> {
                    RetrofitClient.client().workTransferOfCandidates(body)//作业计划转岗
                }

                else -> {
                    RetrofitClient.client().xunjianTransferOfCandidates(body)//巡检转岗
                }
            }
        }
        // A response whose httpCode is not "0", or a failure, only hides the loading indicator and
        // leaves the lists unchanged.
        depUser(observable, object : InterfaceCall<AllDepUserBean?>{
            override fun result(response: AllDepUserBean?) {
                activity.hideLoading()
                if (response?.httpCode == "0") {
                    val data = response.data
                    databean = response.data
                    if (isRefresh){
                        // A refresh while at the root shows the top level of the new tree.
                        if (loadOldItemId == currentDepId)
                        {
                            children = data.children
                            if (action==2){
                                managerDepAdapter.setNewData(children)
                                if (children != null && children!!.size ==0){
                                    empty?.visibility = View.VISIBLE
                                }else{
                                    empty?.visibility = View.GONE
                                }
                            }else{
                                depUsers = if (mAction == 4) {
                                    data.depUsers?.filter {
                                        it.personnelStatus != "3"
                                    }
                                }else{
                                    data.depUsers?.filter {
                                        it.personnelStatus != "2"
                                    }
                                    data.depUsers?.filter {
                                        it.personnelStatus != "3"
                                    }
                                }
                                managerAdapter.setNewData(depUsers)
                                managerDepAdapter.setNewData(children)
                                if (depUsers != null && depUsers!!.size ==0 && children != null && children!!.size ==0){
                                    empty?.visibility = View.VISIBLE
                                }else{
                                    empty?.visibility = View.GONE
                                }
                            }
                            return
                        }
                        // A refresh at a deeper level walks the trail from the root, descending
                        // with loadNext until it reaches the entry for loadOldItemId.
                        for (mode in managerProgressAdapter.data) {
                            if (mode?.depId == currentDepId) {
                                children = databean?.children
                                if (action==2){
                                    managerDepAdapter.setNewData(children)
                                    if (children != null && children!!.size ==0){
                                        empty?.visibility = View.VISIBLE
                                    }else{
                                        empty?.visibility = View.GONE
                                    }
                                }else{
                                    depUsers = if (mAction == 4) {
                                        databean?.depUsers?.filter {
                                            it.personnelStatus != "3"
                                        }
                                    }else{
                                        databean?.depUsers?.filter {
                                            it.personnelStatus != "2"
                                        }
                                        databean?.depUsers?.filter {
                                            it.personnelStatus != "3"
                                        }
                                    }
                                    managerAdapter.setNewData(depUsers)
                                    managerDepAdapter.setNewData(children)
                                    if (depUsers != null && depUsers!!.size ==0 && children != null && children!!.size ==0){
                                        empty?.visibility = View.VISIBLE
                                    }else{
                                        empty?.visibility = View.GONE
                                    }
                                }
                            } else {
                                loadNext(mode?.depId!!)
                            }
                            if (mode?.depId == loadOldItemId) break
                        }
                    }else{
                        // A first load shows the top level of the new tree.
                        children = data.children
                        if (action==2){
                            managerDepAdapter.setNewData(children)
                            if (children != null && children!!.size ==0){
                                empty?.visibility = View.VISIBLE
                            }else{
                                empty?.visibility = View.GONE
                            }
                        }else{
                            depUsers = if (mAction == 4) {
                                data.depUsers.filter {
                                    it.personnelStatus != "3"
                                }
                            }else{
                                data.depUsers.filter {
                                    it.personnelStatus != "2"
                                }
                                data.depUsers.filter {
                                    it.personnelStatus != "3"
                                }
                            }
                            managerAdapter.setNewData(depUsers)
                            managerDepAdapter.setNewData(children)
                            if (depUsers != null && depUsers!!.size ==0 && children != null && children!!.size ==0){
                                empty?.visibility = View.VISIBLE
                            }else{
                                empty?.visibility = View.GONE
                            }
                        }

                    }
                }
            }

            override fun failure() {
                activity.hideLoading()
            }
        })
    }
    /**
     * Replaces children with the subtree whose id is depId and shows it. children must be non-null
     * here. It returns once the shown level is not entirely empty. When the found level is empty,
     * the empty view shows, and an id that is not found leaves the shown level as it is.
     */
    private  fun loadNext(depId: String)
    {
        // Department mode lists only the matched child's sub-departments.
        if (action==2) {
            if (children?.size!! > 0) {
                for (next in children!!) {
                    if (next.id == depId) {
                        children = next.children;
                        managerDepAdapter.setNewData(children)
                        if (children != null && children!!.size ==0){
                            empty?.visibility = View.VISIBLE
                        }else{
                            empty?.visibility = View.GONE
                            return
                        }
                    }
                }
            }
        }else{
            // Member mode also replaces depUsers with the matched child's members, using the same
            // status filter.
            if (children?.size!! > 0) {
                for (next in children!!) {
                    if (next.id == depId) {
                        children = next.children;
                        depUsers =
                        if (mAction == 4) {
                           next.depUsers.filter {
                                it.personnelStatus != "3"
                            }
                        }else{
                            next.depUsers.filter {
                                it.personnelStatus != "2"
                            }
                            next.depUsers.filter {
                                it.personnelStatus != "3"
                            }
                        }
                        managerAdapter.setNewData(depUsers)
                        managerDepAdapter.setNewData(children)
                        if (depUsers != null && depUsers!!.size ==0 && children != null && children!!.size ==0){
                            empty?.visibility = View.VISIBLE
                        }else{
                            empty?.visibility = View.GONE
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads the tree for currentDepId and returns to the level last opened.
     */
    fun refresh() {
        loadData(currentDepId,true)
    }
}
