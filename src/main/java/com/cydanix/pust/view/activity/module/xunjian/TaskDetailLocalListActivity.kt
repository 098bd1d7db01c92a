/*
 * Shows the inspection points of one locally stored task, read from PollingDao by the id passed in
 * the intent. initView sets taskId, fills the header and the overdue-reason row, and builds the
 * point list. onResume reads the same record again so the list reflects changes made on the point
 * screen. Tapping a point opens TaskInspectionLocalItemActivity with the task id and point id, but
 * only if the point's coordinates and the task status allow it.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import butterknife.ButterKnife

import com.cydanix.pust.R
import com.cydanix.pust.db.PollingDao
import com.cydanix.pust.mode.adapter.oldAdapter.TaskDetailListAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesDetailDataBean

import kotlinx.android.synthetic.main.activity_task_detail_list_page.*

/**
 * 检查点List
 */
class TaskDetailLocalListActivity : BaseActivity() {

    // Set only in initView from the "id" extra. It is the PollingDao lookup key in both initView
    // and onResume, and it is passed on to the point screen.
    private var taskId: String? = null
    private var taskDetailListAdapter: TaskDetailListAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_detail_list_page)
        ButterKnife.bind(this)
    }

    override fun onResume() {
        super.onResume()
        // 重新获取下数据刷新下列表
        val taskDetail = PollingDao.getInstance().select(taskId)
        // Reloading is skipped until initView has built the adapter. The !! below throws if
        // PollingDao returns no record for taskId.
        if (taskDetailListAdapter != null) {
            taskDetailListAdapter?.setNewData(taskDetail!!.taskPositionList)
        }
    }

    override fun initView() {
        super.initView()
        taskId = intent.getStringExtra("id")
        setTitle("巡检点")
        val taskDetail = PollingDao.getInstance().select(taskId)
        tv_task_title!!.text = "任务名称：" + taskDetail!!.desName
        tv_yuqiyuyan!!.text = taskDetail!!.outTimeReason
        // The reason row shows only when outTimeReason is neither null nor empty.
        if (!TextUtils.isEmpty(taskDetail!!.outTimeReason)) {
            ll_yuqiyuyan!!.visibility = View.VISIBLE
        } else {
            ll_yuqiyuyan!!.visibility = View.GONE
        }
        taskDetailListAdapter = TaskDetailListAdapter(taskDetail!!.taskPositionList)
        recycler!!.setHasFixedSize(true)
        recycler!!.layoutManager = LinearLayoutManager(mContext)
        recycler!!.adapter = taskDetailListAdapter
        taskDetailListAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = taskDetailListAdapter!!.data.get(position) as TaskDesDetailDataBean.DataBean.TaskPositionListBean
            run {
                    // Opens only when both coordinates are "0", both are "0.0", or both are empty.
                    // Any other pair, including one empty and one set, shows the location toast
                    // instead.
                    if (bean.latitude == "0" && bean.longitude == "0" || bean.latitude == "0.0" && bean.longitude == "0.0" || TextUtils.isEmpty(bean.latitude) && TextUtils.isEmpty(bean.longitude)) {
                        // Status "5" on the whole task blocks every point with a toast, whatever
                        // its coordinates.
                        if (taskDetail!!.desStatus == "5") {
                            toast("该任务已逾期，不可操作")
                        } else {
                        val intent = Intent(this@TaskDetailLocalListActivity, TaskInspectionLocalItemActivity::class.java)
                        intent.putExtra("id", taskId)
                        intent.putExtra("pointId", bean.id)
                        startActivity(intent)
                        }
                    } else {
                        toast("无法获取当前定位")
                    }
            }
        }
    }

}
