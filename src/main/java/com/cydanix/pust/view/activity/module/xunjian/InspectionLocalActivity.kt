/*
 * Shows the offline inspection tasks stored through PollingDao and opens one in
 * TaskDetailLocalListActivity when tapped. initView fills the list and sets the click rule; every
 * onResume re-reads the stored tasks, derives each task's desStatus from its positions' statuses
 * and the clock, saves each task back, and hands the new list to the adapter. Tapping a task whose
 * status is "1" opens it only when the current time passes both start and end checks.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.cydanix.pust.R
import com.cydanix.pust.db.PollingDao
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.adapter.oldAdapter.TaskLocalAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesDetailDataBean
import kotlinx.android.synthetic.main.activity_inspection_local.*

/*
离线巡检任务
 */
class InspectionLocalActivity : BaseActivity() {
    private var list: MutableList<TaskDesDetailDataBean.DataBean> = mutableListOf()
    private lateinit var mAdapter: TaskLocalAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inspection_local)
        butterknife.ButterKnife.bind(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so status changes saved while the detail screen was open are
        // shown.
        list = PollingDao.getInstance().selectBean()
        list.forEach {
            var all = true
            var haveP = false
            // A position with null status or any value other than "1", "2" or "3" clears all; a
            // "2" or "3" sets haveP. An empty position list leaves all true and haveP false, so
            // the task becomes "2".
            it.taskPositionList.forEach { p ->
                if (p.desStatus != null) {
                    when (p.desStatus) {
                        "1" -> {
                        }
                        "2" -> {
                            haveP = true
                        }
                        "3" -> {
                            haveP = true
                        }
                        else -> {
                            all = false
                        }
                    }
                } else {
                    all = false
                }
            }
            // Worked example: positions "1","2" give "3"; "1","1" give "2"; "1" and null fall to
            // the time check.
            if (all){
                if (haveP){
                    it.desStatus = "3"
                }else{
                    it.desStatus = "2"
                }
            }else{
                //当前系统时间
                val currentTime = PickUtil.YYYYMMDDHHMMSS()
                val compareAll = PickUtil.compareAll(it.timeEnd, currentTime, "yyyy-MM-dd HH:mm:ss")
                // Only sets "5" when compareAll(timeEnd, currentTime) returns true; otherwise the
                // stored status is kept and still written back.
                if (compareAll){
                    it.desStatus = "5"
                }
            }
            PollingDao.getInstance().updateBean(it)
        }
        mAdapter?.setNewData(list)
    }

    override fun initView() {
        super.initView()
        setTitle("巡检任务")
        listRecyclerView.layoutManager = LinearLayoutManager(this)
        list = PollingDao.getInstance().selectBean()
        mAdapter = TaskLocalAdapter(list)
        listRecyclerView.adapter = mAdapter
        mAdapter.emptyView = inflate(R.layout.outlet_empty)
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position]
            // Only status "1" is gated by the time window; all other statuses open the detail
            // directly.
            if (bean.desStatus == "1") {
                //当前系统时间
                val currentTime = PickUtil.YYYYMMDDHHMMSS()
                //是否在开始时间之后
                val isAfter = if (currentTime == bean.timeStart || currentTime == bean.timeEnd) {
                    true
                } else {
                    PickUtil.compareAll(bean.timeStart, currentTime, "yyyy-MM-dd HH:mm:ss")
                }
                //是否在结束时间之前
                val isBefore = if (currentTime == bean.timeStart || currentTime == bean.timeEnd) {
                    true
                } else {
                    PickUtil.compareAll(currentTime, bean.timeEnd, "yyyy-MM-dd HH:mm:ss")
                }
                if (isAfter && isBefore){
                    startActivity(TaskDetailLocalListActivity::class.java,"id",bean.id)
                }else{
                    toast("任务尚未开始，请在任务时间段内执行！")
                }
            } else {
                startActivity(TaskDetailLocalListActivity::class.java,"id",bean.id)
            }
        }
    }
}
