/*
 * Shows one work plan, fetched by the id passed in the intent, and lets the viewer act on it
 * according to role and plan state. loadData sends the request. On a "0" reply it fills the
 * setting bars and may build the executor list. It then calls showResultOrSubmit for the current
 * user's own entry and setStatus for the plan-level status. The picker screens report back through
 * onActivityResult, using request code 102 to assign, 101 to replace, and the picture-selector
 * code for photos. Every successful submit, assign or replace ends by calling loadData(id_2)
 * again. Shared fields such as depId, ids, userPlanId and isSetting carry state between these
 * steps.
 */
package com.cydanix.pust.view.activity.module.workplan

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.CardView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.assignPlan
import com.cydanix.pust.isAllAdmin
import com.cydanix.pust.isProjectLeader
import com.cydanix.pust.roleList2
import com.cydanix.pust.userId
import com.cydanix.pust.mode.FullyGridLayoutManager
import com.cydanix.pust.mode.Util.PictureSelectorTool
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.adapter.CompanyGridImageAdapter
import com.cydanix.pust.mode.adapter.ImageAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.CompleteUserWorkPlanBody
import com.cydanix.pust.mode.bean.PlanDetailBean
import com.cydanix.pust.mode.bean.UserPlan
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.view.widget.SettingBar
import com.luck.picture.lib.config.PictureConfig
import com.lxj.xpopup.interfaces.OnConfirmListener

import org.jetbrains.anko.startActivity

import retrofit2.Call

class WorkPlanDetailActivity : BaseActivity() {


    /**
     * Assigned only in showSubmitLayout, so the photo branch of onActivityResult and submitWork
     * rely on the submit form having been shown first.
     */
    lateinit var mAdapter: CompanyGridImageAdapter
    /**
     * Plan id taken from the "id" extra and kept so that every reload after a submit, an
     * assignment or a replacement asks for the same plan.
     */
    private var id_2: String = ""
    /**
     * Id of the executor row whose replace button was tapped last; replaceUser sends it as "id"
     * once request 101 returns.
     */
    var userPlanId: String = ""
    /**
     * Overwritten from each detail response before the executor adapter is created, because
     * convert and setStatus pass it to CommonTool.isWorkPlan.
     */
    var depId: String = ""
    val urls: List<String> = ArrayList<String>()
    /**
     * Comma-separated ids returned by the picker for request 102; while it is empty the assign
     * button only shows a toast.
     */
    var ids = ""
    /**
     * Read from the "is_setting" extra. When true, the role "config" is sent, replace buttons stay
     * hidden, replace taps are ignored and the submit or result section is skipped.
     */
    var isSetting = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_plan_detail)
        title = "详情"
        val id = intent.getStringExtra("id")
        id_2 = id
        isSetting = intent.getBooleanExtra("is_setting", false)
        loadData(id_2)
    }

    /**
     * Chooses exactly one role in this priority: config (settings mode), admin, manager (which
     * also sends roleDepList), then employee as the fallback.
     */
    fun loadData(id: String?) {
        val params = CommonTool.getParam()
        params["id"] = id
        if (isSetting) {
            params["role"] = "config"
        } else {
            if (isAllAdmin()) {
                params["role"] = "admin"
            } else {
                if (isProjectLeader()) {
                    params["role"] = "manager"
                    params["roleDepList"] = roleList2
                } else {
                    params["role"] = "employee"
                }
            }
        }

        // The loading indicator is hidden in both onSuccess and onFailure, so it cannot stay up
        // after a finished request.
        showLoading()
        RetrofitClient.client().planDetail2(RetrofitClient.createBody(params)).enqueue(object :
            BaseRetrofitCallback<PlanDetailBean>() {
            override fun onSuccess(call: Call<PlanDetailBean>?, response: PlanDetailBean?) {
                hideLoading()
                response?.let {
                    // Only httpCode "0" touches the views; any other code leaves the screen as it
                    // was, with the indicator already hidden.
                    if (it.httpCode == "0") {
                        it.data.let {
                            findViewById<SettingBar>(R.id.contentStb).setRightText(it.contentTitle)
                            findViewById<SettingBar>(R.id.contentDescStb).setRightText(it.contentDesc)
                            findViewById<SettingBar>(R.id.depStb).setRightText(it.depName)
                            // Keeps the first ten characters of each day, so a value in yyyy-MM-dd
                            // HH:mm:ss form shows only its yyyy-MM-dd part, and the two are joined
                            // with "--".
                            findViewById<SettingBar>(R.id.planTimeStb).setRightText(
                                it.startDay.subSequence(
                                    0,
                                    10
                                ).toString() + "--" + it.endDay.subSequence(0, 10).toString()
                            )
                            findViewById<SettingBar>(R.id.createTimeStb).setRightText(it.addTime)
                            // Both are reset on every load so that state from an earlier load does
                            // not linger; showSubmitLayout or setStatus may make them visible
                            // again further down.
                            findViewById<LinearLayout>(R.id.staffLl).visibility = View.GONE
                            findViewById<Button>(R.id.ok_btn).visibility = View.GONE
                            depId = it.depId
                            // The executor list is built only for a plan role containing
                            // "manager", settings mode, a passing "换人" check or an admin;
                            // otherwise recyclerView gets no adapter at all.
                            if (it.roleForPlan.contains("manager") || isSetting || CommonTool.isWorkPlan(
                                    "换人",
                                    depId
                                ) || isAllAdmin()
                            ) {
                                findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                                    LinearLayoutManager(mContext)
                                executorAdapter =
                                    ExecutorAdapter(handlerData(it.userPlanList))
                                findViewById<RecyclerView>(R.id.recyclerView).adapter =
                                    executorAdapter
                                // Opens the executor details only for statuses 41 and 52, the same
                                // rows on which convert shows the rightIv arrow.
                                executorAdapter.setOnItemClickListener { adapter, view, position ->
                                    val userPlan = executorAdapter.data[position]
                                    if (userPlan.userPlanStatus == "41" || userPlan.userPlanStatus == "52") {
                                        startActivity<ExecutorInfoActivity>(
                                            "user_plan_id" to userPlan.id
                                        )
                                    }
                                }
                                // Fires only for replaceTv, the one child view registered in
                                // convert. Here `it` is the plan data, so the ids come from the
                                // unexpanded userPlanList; users a and b give "a,b" once the
                                // trailing comma is dropped.
                                executorAdapter.setOnItemChildClickListener { adapter, view, position ->
                                    if (!isSetting) {
                                        val item = executorAdapter.data[position]
                                        val intent = Intent(mContext, SelectPersonActivity::class.java)
                                        intent.putExtra("depid", it.depId)
                                        val sb = StringBuffer()
                                        val userPlanList = it.userPlanList
                                        for (user in userPlanList) {
                                            sb.append(user.userId)
                                            sb.append(",")
                                        }
                                        intent.putExtra("ids", sb.substring(0, sb.length - 1).toString())
                                        intent.putExtra("dep_name", it.depName)
                                        // Remembered for replaceUser, which runs when request 101
                                        // comes back with a result.
                                        userPlanId = item.id
                                        startActivityForResult(intent, 101)
                                    }
                                }
                                showResultOrSubmit(it)
                            } else {
                                showResultOrSubmit(it)
                            }
                            // Runs after showResultOrSubmit, so any ok_btn click listener that
                            // setStatus installs replaces the submit listener.
                            setStatus(it.roleForPlan, it, id ?: "")
                        }
                    }
                }
            }

            override fun onFailure(call: Call<PlanDetailBean>, t: Throwable) {
                super.onFailure(call, t)
                hideLoading()
            }
        })
    }

    /**
     * Does nothing in settings mode or when the list is null or empty. For the user's row,
     * statuses 31, 32 and 51 open the submit form, 41 and 52 show the stored result, and any other
     * status shows neither.
     */
    fun showResultOrSubmit(
        it: PlanDetailBean.DataBean
    ) {
        if ((it.userPlanList != null) && (it.userPlanList.size > 0) && !isSetting) {
            // only the current user's own plan entry decides what is shown
            for (item in it.userPlanList) {
                if (item.userId == com.cydanix.pust.userId) {
                    when (item.userPlanStatus) {
                        "31", "32", "51" -> {
                            showSubmitLayout(it.userPlanList)
                        }
                        "41", "52" -> {
                            showResult(item)
                        }
                    }
                    // Returns at the first match, so a later row for the same user is never
                    // checked.
                    return
                }
            }
        }
    }

    /**
     * Photo paths are split on commas into a three-column grid, so "p1,p2" gives two cells;
     * tapping a cell previews the whole list starting at that position.
     */
    private fun showResult(item: UserPlan) {
        findViewById<CardView>(R.id.completeDataCardView).visibility = View.VISIBLE
        findViewById<TextView>(R.id.beizhuTv).text = item.userPlanRemark
        findViewById<TextView>(R.id.completeTimeTv).text = item.completeTime
        val fullyGridLayoutManager = FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.resultRecyclerView).layoutManager = fullyGridLayoutManager
        val list = item.userPlanPhotos.split(",")
        val imageAdapter = ImageAdapter(list)
        findViewById<RecyclerView>(R.id.resultRecyclerView).adapter = imageAdapter
        
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            preViewImg(imageAdapter.data, position)
        }
    }


    /**
     * Declared inner so that convert can read isSetting and depId from the activity.
     */
    inner class ExecutorAdapter(userPlan: List<UserPlan>) :
        BaseQuickAdapter<UserPlan, BaseViewHolder>(
            R.layout.item_executor, userPlan
        ) {
        /**
         * A replaced row shows the earlier user's name with the 已换人 suffix and the replacement
         * time in grey. It registers no replace click, so only real rows can start a replacement.
         */
        override fun convert(helper: BaseViewHolder, userPlan: UserPlan) {
            if (userPlan.isReplace) {
                val str = userPlan.previousUserName + " (" + "已换人" + ")"
                helper.setText(R.id.userNameTv, str)
                helper.setText(R.id.statusTv, userPlan.lastReplacementTime)
                helper.setTextColor(
                    R.id.statusTv, Color.parseColor(
                        "#333333"
                    )
                )
            } else {
                helper.setText(R.id.userNameTv, userPlan.userName)
                // The status string must be numeric for parseInt. The replace button shows only
                // for 31, 32 or 51 outside settings mode, and only when the "换人" check passes or
                // the user is an admin.
                val userPlanStatus = Integer.parseInt(userPlan.userPlanStatus)
                if ((userPlanStatus == 31 || userPlanStatus == 32 || userPlanStatus == 51) && !isSetting && (CommonTool.isWorkPlan(
                        "换人",
                        depId
                    ) || isAllAdmin())
                ) {
                    (helper.getView<View>(R.id.replaceTv) as TextView).visibility =
                        View.VISIBLE
                } else {
                    (helper.getView<View>(R.id.replaceTv) as TextView).visibility = View.GONE
                }
                // In this adapter setGone shows the view when the flag is true, so the arrow
                // appears only on rows that the item click opens.
                helper.setGone(R.id.rightIv, userPlanStatus == 41 || userPlanStatus == 52)
                // Registered even when replaceTv is hidden, which is why the child click handler
                // checks isSetting again.
                helper.addOnClickListener(R.id.replaceTv)


                when (userPlanStatus) {
                    31, 32 -> {
                        helper.setText(R.id.statusTv, "进行中")
                        helper.setTextColor(
                            R.id.statusTv, Color.parseColor(
                                "#2EBEBE"
                            )
                        )
                    }
                    41 -> {
                        helper.setText(R.id.statusTv, "已完成")
                        helper.setTextColor(
                            R.id.statusTv, Color.parseColor(
                                "#3CE6A3"
                            )
                        )
                    }
                    51, 52 -> {
                        helper.setText(R.id.statusTv, "已逾期")
                        helper.setTextColor(
                            R.id.statusTv, Color.parseColor(
                                "#FF6D6D"
                            )
                        )
                    }
                }
            }

        }
    }

    /**
     * Each row that has both a replacement time and a previous name gets a row built with true as
     * its third value placed before it. For example, [A replacing B, C] becomes [B-row, A, C];
     * rows without both values pass through unchanged.
     */
    fun handlerData(userPlanList: List<UserPlan>): List<UserPlan> {
        val list = mutableListOf<UserPlan>()
        userPlanList.forEachIndexed { index, userPlan ->
            // a replaced executor gets an extra entry before the current one
            if (!TextUtils.isEmpty(userPlan.lastReplacementTime) && !TextUtils.isEmpty(userPlan.previousUserName)) {
                list.add(
                    UserPlan(
                        userPlan.lastReplacementTime,
                        userPlan.previousUserName,
                        true
                    )
                )
            }
            list.add(userPlan)
        }
        return list
    }

    /**
     * Assigned only on the executor-list branch of loadData.
     */
    lateinit var executorAdapter: ExecutorAdapter
    /**
     * Sets up a four-column picker capped at nine photos. The add cell calls
     * XXPermissionsUtil.photo with the current selection, and the chosen list comes back through
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private fun showSubmitLayout(userPlanList: List<UserPlan>) {
        findViewById<LinearLayout>(R.id.staffLl).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.recyclerViewImg).layoutManager = FullyGridLayoutManager(
            mContext, 4,
            GridLayoutManager.VERTICAL, false
        )
        mAdapter = CompanyGridImageAdapter(mContext, object : CompanyGridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                XXPermissionsUtil.photo(this@WorkPlanDetailActivity, 9, mAdapter.list)
            }
        }, false)
        mAdapter.setSelectMax(9)
        findViewById<RecyclerView>(R.id.recyclerViewImg).adapter = mAdapter
        findViewById<Button>(R.id.ok_btn).visibility = View.VISIBLE
        // Checks the remark first and the image count second, so only the first failing rule is
        // shown as a toast.
        findViewById<Button>(R.id.ok_btn).setOnClickListener {
            val beizhu = findViewById<EditText>(R.id.beizhuEt).text.toString()
            val images = mAdapter.list
            if (TextUtils.isEmpty(beizhu)) {
                toast("备注最少一个字")
            } else if (images == null || images.size == 0) {
                toast("图片最少一张")
            } else {
                submitWork(userPlanList, beizhu)
            }
        }
    }

    /**
     * Uploads the compressPath of each selected image first. Only inside the upload callback does
     * it show loading and send completeUserWorkPlan with the user's own row id, the remark and the
     * uploaded results joined by CommonTool.listToString.
     */
    private fun submitWork(userPlanList: List<UserPlan>, beizhu: String) {
        val filePaths = mutableListOf<String>()
        for (album in mAdapter.list) {
            filePaths.add(album.compressPath)
        }
        CommonTool.uploadMultiFile(this, filePaths, object : InterfaceCallback<List<String>> {
            override fun result(result: List<String>) {
                showLoading()
                val completeUserWorkPlanBody =
                    CompleteUserWorkPlanBody(queryId(userPlanList), beizhu, CommonTool.listToString(result))
                RetrofitClient.client().completeUserWorkPlan(completeUserWorkPlanBody).enqueue(object :
                    BaseRetrofitCallback<BaseInfo?>() {
                    override fun onSuccess(call: Call<BaseInfo?>?, response: BaseInfo?) {
                        hideLoading()
                        response?.let {
                            if (it.httpCode == "0") {
                                toast("提交成功")
                                // Hides the form before reloading; the reload runs
                                // showResultOrSubmit again with the new status.
                                findViewById<LinearLayout>(R.id.staffLl).visibility = View.GONE
                                findViewById<Button>(R.id.ok_btn).visibility = View.GONE
                                loadData(id_2)
                            }
                        }
                    }

                    override fun onFailure(call: Call<BaseInfo?>, t: Throwable) {
                        super.onFailure(call, t)
                        hideLoading()
                    }
                })
            }
        })
    }

    /**
     * Returns the id of the first row whose userId equals the global userId, or "" when no row
     * matches.
     */
    fun queryId(userPlanList: List<UserPlan>): String {
        for (userPlan in userPlanList) {
            if (userPlan.userId == com.cydanix.pust.userId){
                return userPlan.id
            }
        }
        return ""
    }

    /**
     * First joins every executor name with a trailing comma, for example "A,B,", and trims it to
     * "A,B" where it is shown. planStatus must parse as an integer: 1 to 4 get their own branches
     * and every other value falls into the overdue branch.
     */
    fun setStatus(roleForPlan: String, it: PlanDetailBean.DataBean, id: String) {
        val joinResult: String
        val sb = StringBuffer()
        val userPlanList = it.getUserPlanList()
        if (userPlanList != null && userPlanList.size > 0) {
            for (userPlan in userPlanList) {
                sb.append(userPlan.getUserName())
                sb.append(",")
            }
        }
        when (Integer.parseInt(it.getPlanStatus())) {
            //未开始
            1 -> {
                findViewById<SettingBar>(R.id.statusStb).setRightText("未开始")
                findViewById<SettingBar>(R.id.statusStb).setRightColor(color(R.color.base_color))
                findViewById<SettingBar>(R.id.executorStb).setRightText("工作计划还未开始，暂无执行人")
                findViewById<SettingBar>(R.id.executorStb).setRightColor(color(R.color.color_999))
            }
            //未分配
            2 -> {
                findViewById<SettingBar>(R.id.statusStb).setRightText("未分配")
                findViewById<SettingBar>(R.id.statusStb).setRightColor(
                    Color.parseColor(
                        "#FD9047"
                    )
                )
                // The assignment controls appear only for a manager who passes the "分配" check, or
                // for an admin.
                if ((roleForPlan.contains("manager") && CommonTool.isWorkPlan(
                        "分配",
                        depId
                    )) || isAllAdmin()
                ) {
                    findViewById<Button>(R.id.ok_btn).visibility = View.VISIBLE
                    findViewById<SettingBar>(R.id.executorStb).setRightText("请选择执行人")
                    findViewById<SettingBar>(R.id.executorStb).setRightColor(color(R.color.base_color))
                    findViewById<SettingBar>(R.id.executorStb).setRightIcon(R.mipmap.you)
                    // Opens the picker with request 102; the returned ids go into the ids field
                    // and the returned names into this bar.
                    findViewById<SettingBar>(R.id.executorStb).setOnClickListener { view ->
                        val intent = Intent(mContext, SelectPersonActivity::class.java)
                        intent.putExtra("depid", it.depId)
                        intent.putExtra("dep_name", it.depName)
                        startActivityForResult(intent, 102)
                    }
                    findViewById<Button>(R.id.ok_btn).setOnClickListener {
                        if (TextUtils.isEmpty(ids)) {
                            toast("请选择执行人")
                        } else {
                            showLoading()
                            // The picked ids are split on commas back into a list and sent with
                            // this plan's id.
                            assignPlan(id, ids.split(",").toMutableList(), object : InterfaceCall<BaseInfo> {
                                override fun result(t: BaseInfo) {
                                    hideLoading()
                                    if (t.httpCode == "0") {
                                        // After a successful assignment the controls are locked
                                        // before the dialog appears, and confirming the dialog
                                        // reloads the plan.
                                        findViewById<Button>(R.id.ok_btn).visibility = View.GONE
                                        findViewById<SettingBar>(R.id.executorStb).setRightIcon(null)
                                        findViewById<SettingBar>(R.id.executorStb).isEnabled = false
                                        showMessageDialog(
                                            mContext,
                                            "员工已分配成功！",
                                            R.drawable.add_success,
                                            object : OnConfirmListener {
                                                override fun onConfirm() {
                                                    loadData(id_2)
                                                }
                                            }
                                        )
                                    }
                                }

                                override fun failure() {
                                    hideLoading()
                                }
                            })
                        }

                    }
                } else {
                    findViewById<SettingBar>(R.id.executorStb).setRightText("工作计划还未分配，暂无执行人")
                    findViewById<SettingBar>(R.id.executorStb).setRightColor(color(R.color.color_999))
                }
            }
            //进行中
            3 -> {
                findViewById<SettingBar>(R.id.statusStb).setRightText("进行中")
                findViewById<SettingBar>(R.id.statusStb).setRightColor(
                    Color.parseColor(
                        "#2EBEBE"
                    )
                )
                findViewById<SettingBar>(R.id.executorStb).setRightText(sb.substring(0, sb.length - 1).toString())
                findViewById<SettingBar>(R.id.executorStb).setRightColor(color(R.color.color_333))
            }
            //已完成
            4 -> {
                findViewById<SettingBar>(R.id.statusStb).setRightText("已完成")
                findViewById<SettingBar>(R.id.statusStb).setRightColor(
                    Color.parseColor(
                        "#3CE6A3"
                    )
                )
                findViewById<SettingBar>(R.id.executorStb).setRightText(sb.substring(0, sb.length - 1).toString())
                findViewById<SettingBar>(R.id.executorStb).setRightColor(color(R.color.color_666))
            }
            //已逾期
            else -> {
                findViewById<SettingBar>(R.id.statusStb).setRightText("已逾期")
                findViewById<SettingBar>(R.id.statusStb).setRightColor(
                    Color.parseColor(
                        "#FF6D6D"
                    )
                )
                // This is the only branch that checks for an empty name list, and it shows 未分配执行人
                // when no names are present.
                if (sb.isNotEmpty()) {
                    joinResult = sb.substring(0, sb.length - 1)
                    findViewById<SettingBar>(R.id.executorStb).setRightText(joinResult)
                } else {
                    findViewById<SettingBar>(R.id.executorStb).setRightText("未分配执行人")
                }
                findViewById<SettingBar>(R.id.executorStb).setRightColor(color(R.color.color_666))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored for every
        // request code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelectorTool.getListResult(resultCode, requestCode, data)
                    // An empty or null selection keeps the photos already chosen instead of
                    // clearing them.
                    if (selectList != null && selectList.size > 0) {
                        mAdapter.list = selectList
                    }
                }
                102 -> {
                    val names = data!!.getStringExtra("select_names")
                    val s = data.getStringExtra("select_ids")
                    // Stored for the assign button in setStatus; the names are shown in darker
                    // text to mark a real choice in place of the prompt.
                    ids = s
                    findViewById<SettingBar>(R.id.executorStb).setRightText(names)
                    findViewById<SettingBar>(R.id.executorStb).rightView.setTextColor(color(R.color.color_333))
                }
                101 -> {
                    // This local ids shadows the ids field, so a replacement never changes the
                    // pending assignment.
                    val ids = data?.getStringExtra("select_ids")
                    if (ids != null) {
                        replaceUser(ids)
                    }
                }
            }
        }
    }

    /**
     * Sends userPlanId as "id" and the picked ids as "userId". No loading indicator is shown here,
     * and failures go to BaseRetrofitCallback's default handling. On success, confirming the
     * dialog reloads the plan.
     */
    private fun replaceUser(ids: String?) {
        val params = CommonTool.getParam()
        params["id"] = userPlanId
        params["userId"] = ids
        RetrofitClient.client().swapUser(RetrofitClient.createBody(params)).enqueue(object :
            BaseRetrofitCallback<BaseInfo?>() {
            override fun onSuccess(call: Call<BaseInfo?>?, response: BaseInfo?) {
                response?.let {
                    if (it.httpCode == "0") {
                        showMessageDialog(
                            mContext, "员工已分配成功！", R.drawable.add_success,
                            object : OnConfirmListener {
                                override fun onConfirm() {
                                    loadData(id_2)
                                }
                            }
                        )
                    }
                }
            }
        })

    }


}
