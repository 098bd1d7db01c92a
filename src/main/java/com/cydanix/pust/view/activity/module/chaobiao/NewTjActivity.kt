/*
 * Shows task statistics for one department, filtered by task state, task type and a date range
 * taken from the launching Intent. getData posts these filters to the server, then refills two
 * lists in place: child departments and employees. It also sets a total count. Tapping a
 * department opens another NewTjActivity for that department, with a longer breadcrumb label.
 * Tapping an employee opens TaskTongJiUser3PageActivity, and tapping the date label opens a picker
 * whose result reloads the data. initView calls findViewById, so it needs the layout that onCreate
 * sets.
 */
package com.cydanix.pust.view.activity.module.chaobiao

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.R
import com.cydanix.pust.isAllAdmin
import com.cydanix.pust.roleList2
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.mode.adapter.TaskTongJiNewAdapter
import com.cydanix.pust.mode.adapter.TaskTongJiNewUserAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateDataBean.MeterReadingTaskStatisticsDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity

import retrofit2.Call

class NewTjActivity : BaseActivity() {

    var chaoBiaoTaskTongJiNewAdapter: TaskTongJiNewAdapter? = null
    /**
     * "0", "1" and "2" pick the label text and colours in initView; getData sends any value except
     * "0" as a filter.
     */
    var taskState: String = ""
    var CompanyId: String = ""
    var ItemId: String = ""
    var taskType: String = ""
    /**
     * The same list instance is handed to the department adapter, so getData clears and refills it
     * rather than replacing it.
     */
    private var childDepVOLists: MutableList<MeterReadingTaskStatisticsDataBean.DataBean.ChildDepVOList>? =
        null
    var depname: String = ""
    /**
     * Department id for this screen; it stays empty when the Intent carries no "Id" extra.
     */
    var Id: String = ""
    var startime: String = ""
    var endtime: String = ""

    var chaoBiaoTaskUserTongJiNewAdapter: TaskTongJiNewUserAdapter? = null
    private var childUserVOLists: MutableList<MeterReadingTaskStatisticsDataBean.DataBean.ChildUserVOList>? =
        null

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        setTitle("统计")

        taskState = intent.getStringExtra("taskState")
        CompanyId = intent.getStringExtra("CompanyId")
        ItemId = intent.getStringExtra("ItemId")
        taskType = intent.getStringExtra("taskType")
        depname = intent.getStringExtra("depname")
        // "Id" is optional, so the field keeps its empty default unless the extra is present.
        if (intent.getStringExtra("Id") != null) {
            Id = intent.getStringExtra("Id")
        }
        // Only sets the labels for states "0", "1" and "2". Any other value keeps the layout's own
        // text. State "2" also turns the label and total red.
        when (taskState) {
            "0" -> {
                findViewById<TextView>(R.id.tvText1).text = "任务数量"
                findViewById<TextView>(R.id.tvText).text = "任务数"
            }
            "1" -> {
                findViewById<TextView>(R.id.tvText1).text = "完成数量"
                findViewById<TextView>(R.id.tvText).text = "完成数"
            }
            "2" -> {
                findViewById<TextView>(R.id.tvText1).text = "逾期数量"
                findViewById<TextView>(R.id.tvText).text = "逾期数"
                findViewById<TextView>(R.id.tvText1).setTextColor(resources.getColor(R.color.color_FF6565))
                findViewById<TextView>(R.id.tv_all_tasktj).setTextColor(resources.getColor(R.color.color_FF6565))

            }
        }

        startime = intent.getStringExtra("startime")
        endtime = intent.getStringExtra("endtime")
        findViewById<TextView>(R.id.dateTv).text = "$startime-$endtime"

        findViewById<TextView>(R.id.tv_dep_tasktj).text = "$depname"

        // The lists must exist before the adapters are built, because each adapter keeps a
        // reference to its list.
        childDepVOLists = ArrayList()
        findViewById<RecyclerView>(R.id.recycler).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(mContext)
        chaoBiaoTaskTongJiNewAdapter = TaskTongJiNewAdapter(
            R.layout.item_chaobiao_new_task_tongji_layout,
            childDepVOLists,
            taskState
        )
        findViewById<RecyclerView>(R.id.recycler).adapter = chaoBiaoTaskTongJiNewAdapter

        findViewById<TextView>(R.id.dateTv).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                // Request code 122 is the one onActivityResult checks for.
                startActivityForResult(
                    DateSelectActivity::class.java,
                    122
                )
            }
        })

        //任务员工统计
        childUserVOLists = ArrayList()
        findViewById<RecyclerView>(R.id.recycler_people).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recycler_people).layoutManager = LinearLayoutManager(mContext)
        chaoBiaoTaskUserTongJiNewAdapter = TaskTongJiNewUserAdapter(
            R.layout.item_chaobiao_new_task_tongji_layout,
            childUserVOLists,
            taskState
        )
        findViewById<RecyclerView>(R.id.recycler_people).adapter = chaoBiaoTaskUserTongJiNewAdapter

        // getData runs after both adapters are set, because its callback notifies them.
        getData()
        initClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_tj)
    }


    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, or any other request code, leaves the dates and data unchanged.
        if (resultCode == RESULT_OK && requestCode == 122) {
            startime = data!!.getStringExtra("start_time")
            endtime = data.getStringExtra("end_time")
            // Both dates pass through resetStartDate and resetEndDate before they are shown and
            // sent to the server.
            startime = resetStartDate(startime)
            endtime = resetEndDate(endtime)
            findViewById<TextView>(R.id.dateTv).text = "$startime-$endtime"
            getData()
        }
    }


    fun getData() {
        val param = CommonTool.getParam()
        if (taskState != "0") {
            param["taskState"] = taskState
        }
        // If ItemId is empty or equals Id, only itemId is sent, and ItemId takes Id's value. Child
        // screens then receive it as their ItemId. Example: ItemId "", Id "5" sends itemId "5".
        // ItemId "3", Id "7" sends itemId "3" and depId "7".
        if (ItemId.isEmpty() || ItemId == Id) {
            ItemId = Id
            param["itemId"] = ItemId
        } else {
            param["itemId"] = ItemId
            param["depId"] = Id
        }
        param["companyId"] = CompanyId
        // Users who are not admins also send roleList2 as roleDepList.
        if (isAllAdmin()) {
            param["role"] = "admin"
        } else {
            param["role"] = "employee"
            param["roleDepList"] = roleList2
        }
        param["endTime"] = CommonTool.end(endtime)
        param["startTime"] = CommonTool.start(startime)
        param["taskType"] = taskType

        RetrofitClient.client().meterReadingTaskStatisticsNumByState(RetrofitClient.createBody(param)).enqueue(
            object :
                BaseRetrofitCallback<MeterReadingTaskStatisticsDataBean>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(
                    call: Call<MeterReadingTaskStatisticsDataBean>, response: MeterReadingTaskStatisticsDataBean
                ) {
                    val data = response.getData()
                    // Clearing before filling means each response replaces the rows instead of
                    // adding to them.
                    childDepVOLists!!.clear()
                    childUserVOLists!!.clear()
                    if (data != null) {
                        childUserVOLists?.addAll(data.childUserVOList!!)
                        // The employee list is hidden when the response has no employees. The
                        // department list stays visible either way.
                        if (childUserVOLists!!.size != 0) {
                            findViewById<RecyclerView>(R.id.recycler_people).visibility = View.VISIBLE
                        } else {
                            findViewById<RecyclerView>(R.id.recycler_people).visibility = View.GONE
                        }
                        childDepVOLists?.addAll(data.childDepVOList!!)
                        chaoBiaoTaskTongJiNewAdapter!!.notifyDataSetChanged()
                        chaoBiaoTaskUserTongJiNewAdapter!!.notifyDataSetChanged()
                        // An empty or null count shows as "0".
                        findViewById<TextView>(R.id.tv_all_tasktj).text =
                            if (TextUtils.isEmpty(data.num)) "0" else data.num
                    }
                }
            })
    }

    private fun initClick() {
        chaoBiaoTaskTongJiNewAdapter!!.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, i ->
                var depNameTv = childDepVOLists!![i].name
                if (depNameTv.length > 8) {
                    depNameTv = depNameTv.substring(0, 8) + "..."
                }
                val intent = Intent(
                    mContext,
                    NewTjActivity::class.java
                )
                intent.putExtra("Id", childDepVOLists!![i].id)
                intent.putExtra("CompanyId", CompanyId)
                // Passes the current ItemId, which getData may have set to this screen's Id, so
                // the drill-down stays in the same item.
                intent.putExtra("ItemId", ItemId)
                intent.putExtra("taskState", taskState)
                intent.putExtra("taskType", taskType)
                // Builds the breadcrumb from the current label, such as "Head>ABCDEFGH...". Each
                // level adds one segment.
                intent.putExtra("depname", "${findViewById<TextView>(R.id.tv_dep_tasktj).text}>$depNameTv")
                intent.putExtra("startime", startime)
                intent.putExtra("endtime", endtime)
                startActivity(intent)
            }

        // The user page takes lower-case extra keys, and this screen's Id is passed as its depId.
        chaoBiaoTaskUserTongJiNewAdapter!!.setOnItemClickListener { _, _, i ->
            val intent = Intent(
                mContext,
                TaskTongJiUser3PageActivity::class.java
            )
            // The row index i reads from the same list the user adapter displays, so it matches
            // the tapped row.
            intent.putExtra("userId", childUserVOLists!![i].id)
            intent.putExtra("companyId", CompanyId)
            intent.putExtra("itemId", ItemId)
            intent.putExtra("depId", Id)
            intent.putExtra("taskType", taskType)
            intent.putExtra("depname", findViewById<TextView>(R.id.tv_dep_tasktj).text.toString())
            intent.putExtra("startime", startime)
            intent.putExtra("endtime", endtime)
            startActivity(intent)
        }
    }
}
