/*
 * Runs a department and member browser inside the host activity's list screen. The init block fits
 * a header into the main member list, wires every click handler and loads the starting department.
 * The header holds a search box, a horizontal breadcrumb trail and a department list. Opening a
 * department appends a breadcrumb and calls loadData, and tapping a breadcrumb trims the trail
 * back to it and reloads. loadData stores the returned departments and members in children and
 * depUsers, which search and clearSearch filter and restore locally. refresh repeats the last
 * request through currentDepId.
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
import com.cydanix.pust.itemName
import com.cydanix.pust.mode.NotEmptyHashMap
import com.cydanix.pust.mode.adapter.ManagerAdapter
import com.cydanix.pust.mode.adapter.ManagerDepAdapter
import com.cydanix.pust.mode.adapter.ManagerProgressAdapter
import com.cydanix.pust.mode.adapter.ManagerProgressAdapter.ProgressAdapterMode
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean
import com.cydanix.pust.mode.bean.RequestBean.TreeBody
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.luck.picture.lib.tools.ScreenUtils
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.dialog.ItemListDialog
import com.cydanix.pust.mode.bean.NewDateBean.AddUserBean
import com.cydanix.pust.view.activity.module.BookModel.AddMemberActivity

import retrofit2.Call

/**
 * The action value 2 switches to department-only mode: a search box that filters departments, and
 * results where only departments are shown. isSelect swaps the department tree request for the
 * transfer-candidate requests chosen by dimissionAction.
 */
class ManagerHelper(
    val activity: BaseActivity,
    val mDepId: String = CommonTool.getDepId(),
    val depName: String = "",
    val action: Int,
    val dimissionAction: Int = 0,
    val isSelect: Boolean = false,
    val taskId:String="",
    val type:String="",
    val mUserID:String ="",
) {

    /**
     * Unfiltered results of the latest successful load. search builds its own filtered lists and
     * never overwrites these, so clearSearch can restore them.
     */
    var children: List<AllDepUserBean.DataBean.ChildrenBean>? = null
    var depUsers: List<CompanyDepZiJiDateBean>? = null
    /**
     * Set at the start of every loadData call, before the response arrives, so refresh repeats the
     * last request even if it failed.
     */
    var currentDepId = ""
    var currentDepName = ""
    private var mAction = 0

    private lateinit var  managerDepAdapter: ManagerDepAdapter
    /**
     * Placeholder view inside the second header, shown only when a load returns nothing to list.
     */
    private var empty:View? =null
    lateinit var managerAdapter: ManagerAdapter
    lateinit var managerProgressAdapter: ManagerProgressAdapter

    init {
        currentDepId = ""
        currentDepName = ""
        val rv = activity.findViewById<RecyclerView>(R.id.listRecyclerView)
        rv.layoutManager = LinearLayoutManager(activity)
        mAction = action
        managerAdapter = ManagerAdapter(null,mAction,isSelect)
        val headView = activity.inflate(R.layout.menager_head)
        val fotterView = activity.inflate(R.layout.menager_fotter)
        // The cast below needs the placeholder's parent to be a RelativeLayout.
        empty = fotterView?.findViewById<View>(R.id.empty)
        val layoutParams = empty?.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = ScreenUtils.getScreenWidth(activity)
        // Integer division happens first, so a screen height of 1921 gives 1921/5 = 384, then
        // 384*4 = 1536 pixels.
        layoutParams.height = ScreenUtils.getScreenHeight(activity)/5*4
        empty?.layoutParams = layoutParams
        val searchEt = headView.findViewById<EditText>(R.id.searchEt)
        // In department mode the box is typed into. Otherwise it only opens SearchPeopleActivity
        // when tapped.
        if (action == 2) {
            searchEt.hint = "请输入部门名称搜索"
            // Only the keyboard's search key is consumed. An empty query shows the hint as a toast
            // instead of searching.
            searchEt.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (action == 2) {
                        val text = searchEt.text.toString()
                        if (!TextUtils.isEmpty(text)) {
                            search(text)
                        } else {
                            activity.toast(searchEt.hint.toString())
                        }
                    }
                    true
                } else {
                    false
                }
            }
            searchEt.isFocusable = true
            searchEt.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Clearing the text restores the unfiltered lists. Non-empty text changes nothing
                // until the search key is pressed.
                override fun afterTextChanged(p0: Editable?) {
                    if (action == 2) {
                        clearSearch(p0.toString())
                    }
                }
            })
        } else {
            searchEt.isClickable = true
            searchEt.isFocusableInTouchMode = false
            searchEt.setOnClickListener {
                activity.startActivity(SearchPeopleActivity::class.java)
            }
        }

        val progressRv = headView.findViewById<RecyclerView>(R.id.progressRecyclerView)
        progressRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        managerProgressAdapter = ManagerProgressAdapter(null)
        progressRv.adapter = managerProgressAdapter

        // Picks the root breadcrumb. A given depName uses mDepId. Otherwise item mode uses
        // itemName with mDepId, and company mode uses companyName with the id "0".
        if (TextUtils.isEmpty(depName)) {
            if (isItem()) {
                currentDepName = itemName
                managerProgressAdapter.addData(
                    ManagerProgressAdapter.ProgressAdapterMode(
                        itemName,
                        mDepId
                    )
                )
            } else {
                currentDepName = companyName
                managerProgressAdapter.addData(
                    ManagerProgressAdapter.ProgressAdapterMode(
                        companyName,
                        "0"
                    )
                )
            }
        } else {
            currentDepName = depName
            managerProgressAdapter.addData(ManagerProgressAdapter.ProgressAdapterMode(depName, mDepId))
        }
        val depRecyclerView = headView.findViewById<RecyclerView>(R.id.depRecyclerView)
        depRecyclerView.layoutManager = LinearLayoutManager(activity)
        managerDepAdapter = ManagerDepAdapter(null,action)
        depRecyclerView.adapter = managerDepAdapter

        managerAdapter.addHeaderView(headView)
        // Both views are added as headers, so the placeholder sits above the member rows rather
        // than below them.
        managerAdapter.addHeaderView(fotterView)
        rv.adapter = managerAdapter

        managerProgressAdapter.setOnItemChildClickListener { adapter, view, i ->
            val mode = managerProgressAdapter.data[i] as ProgressAdapterMode
            // For a trail [root, A, B], tapping index 1 keeps [root, A] and reloads A.
            val list = managerProgressAdapter.data.subList(0,i+1)
            currentDepName = mode.string.toString()
            managerProgressAdapter.setNewData(list)
            loadData(mode.depId.toString())
        }
        // The edit icon on a department row opens AddDepActivity with the department's id and name
        // as the "id" and "depName" extras.
        managerDepAdapter.setOnItemChildClickListener { adapter, view, position ->
            val mode = managerDepAdapter.data[position]
            when (view.id) {
                R.id.editIv -> {
                    val intent = Intent(activity,AddDepActivity::class.java)
                    intent.putExtra("id",mode?.id)
                    intent.putExtra("depName",mode?.name)
                    activity.startActivity(intent)
                }
            }
        }
        // Opening a department appends it to the trail, so the last breadcrumb always names the
        // department currently shown.
        managerDepAdapter.setOnItemClickListener { adapter, _, position ->
            val mode = managerDepAdapter.data[position] as AllDepUserBean.DataBean.ChildrenBean
            managerProgressAdapter.addData(ManagerProgressAdapter.ProgressAdapterMode(mode.name, mode.id))
            managerProgressAdapter.notifyDataSetChanged()
            currentDepName = mode.name
            loadData(mode.id)
        }
        managerAdapter.setOnItemChildClickListener { _, view, position ->
            val mode = managerAdapter.data[position]
            val mData = managerProgressAdapter.data
            val count = mData.size
            when (view.id) {

                // Single choice: only the tapped row stays selected, and every other row is
                // cleared.
                R.id.checkIv -> {
                    val data = managerAdapter.data
                    for (index in data.indices) {
                        val any = data[index]
                        any?.apply {
                            isSelect = index == position

                        }
                    }
                    managerAdapter.notifyDataSetChanged()
                }
                // Builds an edit form from the tapped member. The department comes from the last
                // breadcrumb, which is the department currently shown.
                R.id.editIv -> {
                    val addUserBean = AddUserBean()
                    addUserBean.id = mode?.id

                    addUserBean.name = mode?.name
                    val progressAdapterMode = managerProgressAdapter.data[count - 1]
                    addUserBean.depId = progressAdapterMode?.depId
                    val adapterMode = managerProgressAdapter.data[count - 1]
                    addUserBean.depName = adapterMode?.string


                    addUserBean.phone = mode?.phone
                    addUserBean.code = mode?.code
                    addUserBean.email = mode?.mail
                    addUserBean.phone2 = mode?.alternativePhone
                    addUserBean.isEdit = true
                    addUserBean.userID=mode?.userId
                    val roles = mode?.roles
                    if (roles != null) {
                        val roleMode = ArrayList<AddUserBean.RoleMode>()
                        // deptId is overwritten on each pass, so it ends up as the companyItemId
                        // of the member's last role.
                        for (rolesBean in roles) {
                            roleMode.add(AddUserBean.RoleMode(rolesBean.id, rolesBean.name))
                            addUserBean.deptId = rolesBean.companyItemId
                        }
                        addUserBean.setRoles(roleMode)
                    }
                    AddMemberActivity.start(activity, addUserBean)
                }
                // Offers the primary phone, plus the alternative phone when it is non-empty, in a
                // list dialog. The chosen number goes to XXPermissionsUtil.callPhone.
                R.id.callIv -> {
                    val strings = ArrayList<String>()
                    strings.add(mode?.phone!!)
                    if (!TextUtils.isEmpty(mode?.alternativePhone)) {
                        strings.add(mode?.alternativePhone!!)
                    }

                    showCustomDialog(activity, ItemListDialog(activity, strings, object : ItemListDialog.ClickCallBack {
                        override fun item(phone: String) {
                            XXPermissionsUtil.callPhone(activity, phone)
                        }
                    }))
                }
            }
        }
        loadData(mDepId)
    }

    /**
     * Label of the last breadcrumb, which is the department currently shown.
     */
    fun currentName():String{
        val mode = managerProgressAdapter.getData()[managerProgressAdapter.getData().size - 1]
        return mode?.string.toString()
    }
    /**
     * Returns the userId of the first selected row, or "" when no row is selected.
     */
    fun getSelectUserId(): String {
        val data:List<CompanyDepZiJiDateBean> = managerAdapter.data
        for (any in data) {
            if (any?.isSelect!!) {
                return any!!.userId
            }
        }
        return ""
    }

    /**
     * Restores only on empty text. Partial edits leave the current filtered view in place.
     */
    private fun clearSearch(text: String) {
        if (TextUtils.isEmpty(text)) {
            managerAdapter.setNewData(depUsers)
            managerDepAdapter.setNewData(children)
        }
    }

    /**
     * The local lists shadow the cached fields, so filtering never changes the cache.
     */
    private fun search(text: String) {
        val childrenBeans = ArrayList<AllDepUserBean.DataBean.ChildrenBean>()
        val depUsers = ArrayList<CompanyDepZiJiDateBean>()
        if (this.children != null) {
            if (this.children!!.isNotEmpty()) {
                for (childrenBean in this.children!!) {
                    // Case-sensitive substring match. Members also match on their phone number.
                    if (childrenBean.name.contains(text)) {
                        childrenBeans.add(childrenBean)
                    }
                }
            }
        }
        if (this.depUsers != null) {
            if (this.depUsers!!.isNotEmpty()) {
                for (depUserBean in this.depUsers!!) {
                    if (depUserBean.name.contains(text) || depUserBean.phone.contains(text)) {
                        depUsers.add(depUserBean)
                    }
                }
            }
        }
        // When nothing matches, a toast appears and the lists keep what they showed before.
        if (childrenBeans.isEmpty() && depUsers.isEmpty()) {
            activity.toast("暂无数据")
        } else {
            managerAdapter.setNewData(depUsers)
            managerDepAdapter.setNewData(childrenBeans)
        }
    }

    /**
     * Loading is shown here and hidden in both result and failure.
     */
    fun loadData(depId: String) {
        activity.showLoading()
        currentDepId = depId
        val call: Call<AllDepUserBean>
        // The department tree request sends "1" as its third value in department mode and "0"
        // otherwise.
        if (!isSelect){
            call = RetrofitClient.client()
                .allDepUser(
                    TreeBody(
                        companyId,
                        depId,
                        if (mAction == 2) "1" else "0"
                    )
                )
        }else{
            var body: NotEmptyHashMap<String, Any>
            // dimissionAction 1 starts from the user-id parameter map and also sends "type". Every
            // other value starts from the id parameter map. Values 0 and 3 send the user as
            // "leaveUserId", and the rest send it as "userId".
            if (dimissionAction==1){
                body = CommonTool.getUserIdParam(taskId)
                body.put("userId",mUserID)
                body.put("type",type)
            }else{
                body = CommonTool.getIdParam(taskId)
                if (dimissionAction==0||dimissionAction==3){
                    body.put("leaveUserId",mUserID)
                }else{
                    body.put("userId",mUserID)
                }
            }
            body.put("depId",depId)
            val body1 = RetrofitClient.createBody(body)
            // Values 0 to 4 each pick their own candidate endpoint. Any other value falls back to
            // the same endpoint as 1, but still uses the body built for the non-1 case.
            call = when (dimissionAction) {
                0 -> {
                    RetrofitClient.client().queryTicketTransferCandidate(body1)
                }
                1 -> {
                    RetrofitClient.client().xunjianTransferOfCandidates(body1)
                }
                2 -> {
                    RetrofitClient.client().meterTransferOfCandidates(body1)
                }
                3 -> {
                    RetrofitClient.client().listPlanTransferCandidate(body1)
                }
                4 -> {
                    RetrofitClient.client().workTransferOfCandidates(body1)
                }
                else -> {
                    RetrofitClient.client().xunjianTransferOfCandidates(body1)
                }
            }

        }
        depUser(call, object : InterfaceCall<AllDepUserBean?> {
            override fun result(allDepUserBean: AllDepUserBean?) {
                activity.hideLoading()
                // Only httpCode "0" updates the lists. Any other response just hides loading and
                // leaves the old data on screen.
                if (allDepUserBean?.httpCode == "0") {
                    allDepUserBean.apply {
                        children=this.data.children
                        // In department mode depUsers is not refreshed, so the member list and the
                        // member half of search keep their earlier data.
                        if (action != 2) {
                            depUsers = this.data.depUsers
                            managerAdapter.setNewData(depUsers)
                            managerDepAdapter.setNewData(children)
                            if (depUsers?.size == 0 && children?.size == 0) {
                                empty?.visibility = View.VISIBLE
                            } else {
                                empty?.visibility = View.GONE
                            }

                        } else {
                            managerDepAdapter.setNewData(children)
                            if (children?.size==0){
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
     * Reloads currentDepId without changing the breadcrumb trail.
     */
    fun refresh() {
        loadData(currentDepId)
    }

}
