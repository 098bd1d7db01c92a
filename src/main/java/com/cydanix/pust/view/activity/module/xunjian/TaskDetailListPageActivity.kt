/*
 * Shows the inspection points of one task, whose id comes from the "id" extra, and opens an item
 * screen when a point is tapped. Each onResume calls taskDetail, which sends two independent
 * requests with the same id body. One request only records the task's userId in mUserId; the other
 * fills the title, status icon, overdue reason and the adapter's list. The two responses can
 * arrive in either order, so mUserId may still be null when a point is tapped, and "isMe" is then
 * false. The loading indicator shown in initView is hidden only by the second request.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.permissions.Permission
import com.cydanix.pust.R
import com.cydanix.pust.getUserId
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.adapter.oldAdapter.TaskDetailListAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesDetailDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool

import retrofit2.Call

class TaskDetailListPageActivity : BaseActivity() {
    var id: String? = null
    private var taskDetailListAdapter: TaskDetailListAdapter? = null
    /**
     * Set only by the first request in taskDetail, and compared with the current user's id when a
     * point is tapped.
     */
    private var mUserId:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_detail_list_page)
        ButterKnife.bind(this)
    }

    override fun initView() {
        id = intent.getStringExtra("id")
        setTitle("巡检点")
        // The adapter starts with no data; setMyData fills it once the list request succeeds.
        taskDetailListAdapter = TaskDetailListAdapter(null)
        findViewById<RecyclerView>(R.id.recycler).setHasFixedSize(true)
        //设置布局管理器
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(mContext)
        //设置adapter
        findViewById<RecyclerView>(R.id.recycler).adapter = taskDetailListAdapter
        taskDetailListAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The location permission group is requested before the item screen opens; the
                // point is looked up and started only inside this callback's Call.
                val permissionCallback : XXPermissionsUtil.PermissionCallback = object : XXPermissionsUtil.PermissionCallback {
                    override fun Call() {
                        val announcement = taskDetailListAdapter!!.data[position] as TaskDesDetailDataBean.DataBean.TaskPositionListBean
                        val intent = Intent(mContext, TaskinspectionItemActivity::class.java)
                        // isMe is true only if mUserId is non-empty and equals getUserId().
                        intent.putExtra("isMe",!TextUtils.isEmpty(mUserId) && mUserId == com.cydanix.pust.getUserId())  //是否为本人
                        intent.putExtra("id", announcement.id)
                        intent.putExtra("inspectId", id)
                        startActivity(intent)
                    }
                }
                XXPermissionsUtil.requestPermissions(this@TaskDetailListPageActivity,permissionCallback,false,
                    *Permission.Group.LOCATION)
            }

        })
        showLoading()
    }

    /**
     * Running the requests here, not in initView, reloads the points every time this screen comes
     * back into view.
     */
    override fun onResume() {
        super.onResume()
        taskDetail()
    }

    /**
     * 任务详情
     */
    private fun taskDetail() {
        RetrofitClient.client().taskDetail(
            RetrofitClient.createBody(CommonTool.getIdParam(id!!))
        ).enqueue(object : BaseRetrofitCallback<TaskDesDetailDataBean>() {

            override fun onSuccess(call: Call<TaskDesDetailDataBean>, t: TaskDesDetailDataBean) {
                // Only a httpCode of "0" is handled; any other code is ignored here.
                if (t.httpCode == "0") {
                  mUserId = t.data.userId

                }
            }
        })
        RetrofitClient.client().taskDetailList(
            RetrofitClient.createBody(CommonTool.getIdParam(id!!))
        ).enqueue(object : BaseRetrofitCallback<TaskDesDetailDataBean>() {
            override fun onFailure(call: Call<TaskDesDetailDataBean>, t: Throwable) {
                super.onFailure(call, t)
                hideLoading()
            }
            override fun onSuccess(
                call: Call<TaskDesDetailDataBean>,
                t: TaskDesDetailDataBean
            ) {
                hideLoading()
                if (t.httpCode == "0") {
                    val mData: TaskDesDetailDataBean.DataBean = t.data
                    findViewById<TextView>(R.id.tv_task_title).text = mData.desName
                    // A desStatus of "2" shows the green location icon, and every other value
                    // shows the blue one.
                    if (mData.desStatus == "2") {
                        findViewById<ImageView>(R.id.ivType).setImageResource(R.mipmap.ic_green_location)
                    } else {
                        findViewById<ImageView>(R.id.ivType).setImageResource(R.mipmap.ic_blue_location)
                    }
                    findViewById<TextView>(R.id.tv_yuqiyuyan).text = mData.outTimeReason
                    // The overdue-reason row is visible only when outTimeReason is non-empty, and
                    // is hidden otherwise.
                    if (!TextUtils.isEmpty(mData.outTimeReason)) {
                        findViewById<LinearLayout>(R.id.ll_yuqiyuyan).visibility=View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_yuqiyuyan).visibility=View.GONE
                    }
                    taskDetailListAdapter?.setMyData(mData.taskPositionList)
                }
            }
        })
    }
}
