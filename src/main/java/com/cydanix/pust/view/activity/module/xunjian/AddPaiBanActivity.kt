/*
 * Lets the user add a patrol schedule entry, or view, change and delete an existing one, by
 * collecting department, people, task, repeat type and timing and sending them through
 * paiBanRequest. initView wires a picker to each row. The type kept in selectTaskType drives
 * setStatus, which picks the visible and required rows, and later decides which keys submit sends.
 * Department, people, week and task picks return through onActivityResult under request codes 121,
 * 102, 103 and 104 and are stored in the private id fields. When an "id" extra is present, the
 * screen loads the record with a "detail" request, fills and locks most rows, and offers update
 * and delete instead of add.
 */
package com.cydanix.pust.view.activity.module.xunjian

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.paiBanRequest
import com.cydanix.pust.replaceWeek
import com.cydanix.pust.Util.CurrencyListUtil
import com.cydanix.pust.mode.NotEmptyHashMap
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.CompanyBean
import com.cydanix.pust.mode.bean.NewDateBean.PaiBanDetailBean
import com.cydanix.pust.mode.bean.NewDateBean.TaskListDataBean
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.TimerPickerCallBack
import com.cydanix.pust.mode.tool.timerPicker
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity
import com.cydanix.pust.view.activity.module.order.ChoiceTaskPageActivity
import com.cydanix.pust.view.activity.module.workplan.SelectPersonActivity
import com.cydanix.pust.view.dialog.CalendarDialog

class AddPaiBanActivity:BaseActivity() {

    /**
     * Record id read from the "id" extra; non-empty means edit mode, and the same value is sent as
     * "id" on update and as the id parameter of the detail and delete requests.
     */
    var mId:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_paiban)
    }

    /**
     * Set when an interval is picked, to 1440 divided by that entry's companyId, then passed to
     * XunJianCiShu to build the count options; e.g. a companyId of "30" gives 48.
     */
    var xunjianCount:Int = 0 //巡检次数
    /**
     * The code also uses 2 and 3, which submit labels monthly and yearly; -1 until a type is
     * picked, and the date row refuses to open while it is -1.
     */
    var selectTaskType:Int = -1 //任务类型 0每周 1每日
    private var depId = "" //部门id
    private var depName = "" //部门名称
    private var userIds = "" //人员ids
    /**
     * Either set from ChoiceWeekActivity with its last character cut off, or restored from loopTip
     * in edit mode; submit sends it only for type 0.
     */
    private var weekIds = "" //周id
    private var taskId = "" //具体任务id
    /**
     * Read only in edit mode, where it is turned into selectTaskType with the values 2 and 3
     * swapped.
     */
    private var arrayType:String? = null
    override fun initView() {
        setTitle("任务添加")
        mId = intent.getStringExtra("id")
        arrayType = intent.getStringExtra("arrayType")
        val okTv = findViewById<Button>(R.id.okTv) //确定
        val depTv = findViewById<TextView>(R.id.depTv) //部门选择
        val userTv = findViewById<TextView>(R.id.userTv) //人员选择
        val taskTv = findViewById<TextView>(R.id.taskTv) //具体任务
        val taskTypeTv = findViewById<TextView>(R.id.taskTypeTv) //任务类型
        // Base list given to addInputHelper before any type is chosen; setStatus calls it again
        // with the list for the chosen type.
        addInputHelper(okTv,depTv,userTv,taskTv,taskTypeTv)
        findViewById<TextView>(R.id.taskTypeTv).setOnClickListener {
            PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.PaiBanype(),
                PickUtil.OnWheelViewClick { position ->
                    setStatus((CurrencyListUtil.PaiBanype()[position] as CompanyBean).companyId.toInt())
                    // The date and time text is cleared because its format depends on the type, so
                    // a value picked under the old type would be sent in the wrong form.
                    findViewById<TextView>(R.id.dateTv).text = ""
                    findViewById<TextView>(R.id.startTimeTv).text = ""
                    findViewById<TextView>(R.id.endTimeTv).text = ""

                })
        }

        findViewById<TextView>(R.id.depTv).setOnClickListener {
            // The picked department comes back as request 121, which also clears the people and
            // task already chosen.
            startActivityForResult(SelectDepartmentActivity::class.java,121)
        }

        findViewById<TextView>(R.id.userTv).setOnClickListener {
            // People and task can only be picked after a department, because depId is passed to
            // those screens as "depid".
            if (!TextUtils.isEmpty(depId)){
                val intent = Intent(mContext, SelectPersonActivity::class.java)
                intent.putExtra("depid",depId)
                intent.putExtra("dep_name",depName)
                startActivityForResult(intent,102)
            }else{
                toast("请选择部门")
            }
        }

        findViewById<TextView>(R.id.taskTv).setOnClickListener {
            if (!TextUtils.isEmpty(depId)){
                // The chosen task comes back as request 104 carrying a TaskListDataBean.DataBean.
                startActivityForResult(ChoiceTaskPageActivity::class.java, 104,"depid",depId)
            }else{
                toast("请选择部门")
            }
        }

        findViewById<TextView>(R.id.dateTv).setOnClickListener {
            if (selectTaskType == -1){
                toast("请选择任务类型")
                return@setOnClickListener
            }
            // Types 1 and 3 pick a date in CalendarDialog. Types 0 and 2 open ChoiceWeekActivity,
            // whose result arrives as request 103, but setStatus hides the date row for type 2.
            when (selectTaskType) {
                3 ,1-> {
                    showCustomDialog(mContext,CalendarDialog(mActivity, 1, object : CalendarDialog.OnDateResult {
                        override fun result(result: String) {
                            findViewById<TextView>(R.id.dateTv).text = result
                            // A new date clears start and end, so both have to be picked again
                            // after it.
                            findViewById<TextView>(R.id.startTimeTv).text = ""
                            findViewById<TextView>(R.id.endTimeTv).text = ""
                        }
                    }))
                }
                2,0->{
                    startActivityForResult(ChoiceWeekActivity::class.java, 103)
                }
                else->{

                }
            }
        }
        findViewById<TextView>(R.id.startTimeTv).setOnClickListener {
            // endTime is read when the row is tapped, before the picker opens, so the callback
            // compares against that snapshot.
            val endTime = findViewById<TextView>(R.id.endTimeTv).text.toString()
            when (selectTaskType) {
                1,0 -> {//每日  每周
                    timerPicker(mContext, 3,object : TimerPickerCallBack{
                        override fun onTimeSelect(date: String) {
                            // A pick is kept only if PickUtil.after(date) passes, which the toast
                            // describes as not before now, and, when an end is set,
                            // PickUtil.before(date, endTime) also passes. Otherwise the row keeps
                            // its old text.
                            if (PickUtil.after(date)){
                                if (TextUtils.isEmpty(endTime)){
                                    findViewById<TextView>(R.id.startTimeTv).text = date
                                }else{
                                    if (PickUtil.before(date,endTime)){
                                        findViewById<TextView>(R.id.startTimeTv).text = date
                                    }else{
                                        toast("开始日期不能大于结束日期")
                                    }
                                }
                            }else{
                                toast("开始日期不能小于当前日期")
                            }
                        }

                    })
                }
                2 -> {//每月
                    // Monthly start is a day number from 1 to 31 stored as text; wheel position 0
                    // gives "1", so the stored day is always position + 1.
                    val dayList = arrayListOf<String>()
                    for (i in 1..31) {
                        dayList.add(i.toString())
                    }
                    PickUtil.alertBottomWheelOption(this@AddPaiBanActivity, dayList,
                        PickUtil.OnWheelViewClick { position ->
                            findViewById<TextView>(R.id.startTimeTv).text = dayList[position]
                        })
                }
                3->{
                    // Yearly uses timerPicker mode 1 instead of mode 3, with the same now and
                    // end-time checks as types 0 and 1.
                    timerPicker(mContext, 1,object : TimerPickerCallBack{
                        override fun onTimeSelect(date: String) {
                            if (PickUtil.after(date)){
                                if (TextUtils.isEmpty(endTime)){
                                    findViewById<TextView>(R.id.startTimeTv).text = date
                                }else{
                                    if (PickUtil.before(date,endTime)){
                                        findViewById<TextView>(R.id.startTimeTv).text = date
                                    }else{
                                        toast("开始日期不能大于结束日期")
                                    }
                                }
                            }else{
                                toast("开始日期不能小于当前日期")
                            }
                        }

                    })
                }
                else->{

                }
            }
        }

        findViewById<TextView>(R.id.endTimeTv).setOnClickListener {
            // Mirrors the start-time handler: startTime is a snapshot taken on tap, and a pick
            // must pass PickUtil.after(date) and, if a start is set, PickUtil.after(date,
            // startTime).
            val startTime = findViewById<TextView>(R.id.startTimeTv).text.toString()
            when (selectTaskType) {
                1,0 -> {
                    timerPicker(mContext, 3,object : TimerPickerCallBack{
                        override fun onTimeSelect(date: String) {
                            if (PickUtil.after(date)){
                                if (TextUtils.isEmpty(startTime)){
                                    findViewById<TextView>(R.id.endTimeTv).text = date
                                }else{
                                    if (PickUtil.after(date,startTime)){
                                        findViewById<TextView>(R.id.endTimeTv).text = date
                                    }else{
                                        toast("结束日期不能小于开始日期")
                                    }
                                }
                            }else{
                                toast("结束日期不能小于当前日期")
                            }
                        }

                    })
                }
                // Monthly end uses the same 1 to 31 day list as the start and is not compared with
                // the start.
                2 -> {
                    val dayList = arrayListOf<String>()
                    for (i in 1..31) {
                        dayList.add(i.toString())
                    }
                    PickUtil.alertBottomWheelOption(this@AddPaiBanActivity, dayList,
                        PickUtil.OnWheelViewClick { position ->
                            findViewById<TextView>(R.id.endTimeTv).text = dayList[position]
                        })
                }
                3->{
                    timerPicker(mContext, 1,object : TimerPickerCallBack{
                        override fun onTimeSelect(date: String) {
                            if (PickUtil.after(date)){
                                if (TextUtils.isEmpty(startTime)){
                                    findViewById<TextView>(R.id.endTimeTv).text = date
                                }else{
                                    if (PickUtil.after(date,startTime)){
                                        findViewById<TextView>(R.id.endTimeTv).text = date
                                    }else{
                                        toast("结束日期不能小于开始日期")
                                    }
                                }
                            }else{
                                toast("结束日期不能小于当前日期")
                            }
                        }

                    })
                }
                else->{

                }
            }
        }
       //循环月数
        findViewById<TextView>(R.id.xunhuanMonthTv).setOnClickListener {
            // Options are the numbers 1 to 12; the row keeps only the number, which submit sends
            // as "times" for type 2.
            val xunHuanTime = mutableListOf<String>()
            for (i in 1..12){
                xunHuanTime.add(i.toString())
            }
            PickUtil.alertBottomWheelOption(mContext, xunHuanTime,
                PickUtil.OnWheelViewClick { position ->
                    findViewById<TextView>(R.id.xunhuanMonthTv).text = xunHuanTime[position]
                })
        }
        //间隔时长
        findViewById<TextView>(R.id.jiangeTimeTv).setOnClickListener {
            // Each entry's companyName is the label that submit later parses as a number, and its
            // companyId is the divisor used for the count.
            val jianGeTime = CurrencyListUtil.JianGeTime()
            PickUtil.alertBottomWheelOption(mContext, jianGeTime,
                PickUtil.OnWheelViewClick { position ->

                    val id = (jianGeTime[position] as CompanyBean).companyId
                    findViewById<TextView>(R.id.jiangeTimeTv).text = (jianGeTime[position] as CompanyBean).companyName
                    // Worked number: a companyId of "60" gives 1440 / 60 = 24; integer division
                    // drops any remainder, so "7" gives 205.
                    xunjianCount =  (1440 / id.toInt())
                    // Filling the count row gives a default count and makes that row non-empty,
                    // which the count picker below needs before it opens.
                    findViewById<TextView>(R.id.xunjianCountTv).text = (1440 / id.toInt()).toString()

                })
        }
        //巡检次数
        findViewById<TextView>(R.id.xunjianCountTv).setOnClickListener {
            // The count row's text is checked, not the interval's; it is empty until an interval
            // has been picked.
            val jiange = findViewById<TextView>(R.id.xunjianCountTv).text.toString()
            if (!TextUtils.isEmpty(jiange)){
                // This local list hides the field of the same name; it is built from the field
                // value set by the interval picker.
                val xunjianCount = CurrencyListUtil.XunJianCiShu(xunjianCount)
                PickUtil.alertBottomWheelOption(mContext, xunjianCount,
                    PickUtil.OnWheelViewClick { position ->

                        findViewById<TextView>(R.id.xunjianCountTv).text = (xunjianCount[position] as CompanyBean).companyName
                    })
            }else{
                toast("请选择间隔时间")
            }
        }
        if (!TextUtils.isEmpty(mId)){ //代表详情
            titleRightListener("完成", View.OnClickListener {
                submit("update")
            })
            findViewById<TextView>(R.id.deleteTv).visibility = View.VISIBLE
            findViewById<Button>(R.id.okTv).visibility = View.GONE
            addRedMi(listOf(findViewById<TextView>(R.id.text2)))


            // "2" maps to 3 and "3" maps to 2; other values are parsed as they are. setStatus runs
            // before the detail request, so the right rows show while it loads.
            selectTaskType = when(arrayType?.toInt()){
                2->3
                3->2
                else -> arrayType!!.toInt()
            }
            setStatus(selectTaskType)
            // Fields are filled only when httpCode is "0"; otherwise the server message is shown,
            // and failure() leaves the form empty.
            paiBanRequest(selectTaskType, "detail", CommonTool.getIdParam(mId) as NotEmptyHashMap<String, Any?>, object :InterfaceCall<PaiBanDetailBean>{
                override fun result(data: PaiBanDetailBean) {
                    if (data.httpCode == "0"){
                        // Restoring depId, depName, userIds and taskId lets submit("update")
                        // resend them unchanged unless new ones are picked.
                        depId = data.data.des.companyDepId
                        depName = data.data.des.companyDepName
                        userIds = data.data.loopUsers
                        taskId = data.data.des.id
                        findViewById<TextView>(R.id.depTv).text = data.data.des.companyDepName //部门
                        findViewById<TextView>(R.id.userTv).text = data.data.loopUserNames
                        findViewById<TextView>(R.id.taskTv).text = data.data.des.taskDes

                        if (!TextUtils.isEmpty(data.data.timeTip)){
                            // For type 0, timeTip "A B" shows "B"; other types show it whole. When
                            // timeTip is empty, loopTip holds the week ids, which are kept and
                            // shown through replaceWeek.
                            if (selectTaskType == 0){
                                findViewById<TextView>(R.id.dateTv).text = data.data.timeTip.split(" ").get(1)
                            }else{
                                findViewById<TextView>(R.id.dateTv).text = data.data.timeTip
                            }
                        }else if (!TextUtils.isEmpty(data.data.loopTip)){
                            weekIds = data.data.loopTip
                            findViewById<TextView>(R.id.dateTv).text = replaceWeek(data.data.loopTip)
                        }

                        // Types 0 and 1 show the part of timeStart after the first space and
                        // timeEnd whole; other types show the part before the space of both, so "D
                        // T" shows "T" or "D".
                        if (selectTaskType == 0 || selectTaskType == 1){
                            findViewById<TextView>(R.id.startTimeTv).text = data.data.timeStart.split(" ").get(1)
                            findViewById<TextView>(R.id.endTimeTv).text = data.data.timeEnd
                        }else{
                            findViewById<TextView>(R.id.startTimeTv).text = data.data.timeStart.split(" ").get(0)
                            findViewById<TextView>(R.id.endTimeTv).text = data.data.timeEnd.split(" ").get(0)
                        }

                        val jianGeTime = CurrencyListUtil.JianGeTime()
                        // The interval label is the entry whose companyId equals timeSpace; with
                        // no match the row stays empty, and if several match the last one wins.
                        jianGeTime.forEach {
                            if (data.data.timeSpace == it.companyId){
                                findViewById<TextView>(R.id.jiangeTimeTv).text  = it.companyName
                            }
                        }

                        findViewById<TextView>(R.id.xunjianCountTv).text = data.data.loopTimes //巡检次数
                        findViewById<TextView>(R.id.xunhuanMonthTv).text = data.data.times //循环月数

                        // Every row but userTv is locked, so in edit mode only the people can be
                        // changed before "完成" submits.
                        enableClick(listOf(findViewById<TextView>(R.id.depTv),findViewById<TextView>(R.id.taskTv),
                            findViewById<TextView>(R.id.taskTypeTv),findViewById<TextView>(R.id.dateTv),
                            findViewById<TextView>(R.id.startTimeTv),findViewById<TextView>(R.id.endTimeTv),
                            findViewById<TextView>(R.id.jiangeTimeTv),findViewById<TextView>(R.id.xunjianCountTv),findViewById<TextView>(R.id.xunhuanMonthTv)
                        ))
                    }else{
                        toast(data.msg)
                    }
                }

                override fun failure() {

                }

            })
        }else{
            // Add mode marks text1 through text10 with addRedMi; edit mode above marks only text2.
            addRedMi(listOf(findViewById<TextView>(R.id.text1),findViewById<TextView>(R.id.text2),
                findViewById<TextView>(R.id.text3),findViewById<TextView>(R.id.text4),
                findViewById<TextView>(R.id.text5),findViewById<TextView>(R.id.text6),
                findViewById<TextView>(R.id.text7),findViewById<TextView>(R.id.text8),
                findViewById<TextView>(R.id.text9),findViewById<TextView>(R.id.text10)
            ))
        }

        //删除
        findViewById<TextView>(R.id.deleteTv).setOnClickListener {
            // Delete sends the current selectTaskType and mId, and closes the screen through
            // finishOk only when httpCode is "0".
            paiBanRequest(selectTaskType, "delete", CommonTool.getIdParam(mId) as NotEmptyHashMap<String, Any?> , object :InterfaceCall<PaiBanDetailBean>{
                override fun result(data: PaiBanDetailBean) {
                    if (data.httpCode == "0"){
                        finishOk()
                    }else{
                        toast(data.msg)
                    }

                }

                override fun failure() {

                }

            })
        }

        //提交
        findViewById<Button>(R.id.okTv).setOnClickListener {
            // The add button is hidden in edit mode, so "add" is sent only for new records.
            submit("add")
        }
    }

    private fun submit(type:String) {


        // submit reads values from the views, not from fields, so whatever each row shows is what
        // is sent.
        val date = findViewById<TextView>(R.id.dateTv).text.toString() //任务时间
        val startTime = findViewById<TextView>(R.id.startTimeTv).text.toString() //起始时间
        val endTime = findViewById<TextView>(R.id.endTimeTv).text.toString() //结束时间
        val jianGe = findViewById<TextView>(R.id.jiangeTimeTv).text.toString() //间隔时间
        val count = findViewById<TextView>(R.id.xunjianCountTv).text.toString() //巡检次数
        val xunHuanTime = findViewById<TextView>(R.id.xunhuanMonthTv).text.toString() //循环月数

        // desId and loopUsers are sent for every type; "id" is added only for update, where mId is
        // non-empty.
        val map = CommonTool.getCompanyBaseParams()
        map["desId"] = taskId
        map["loopUsers"] = userIds
        if (type=="update"){
            map["id"] = mId!!
        }

        // Keys depend on the type: 0 sends loopTip and 1 sends timeTip, and both send count,
        // interval and start. 2 sends start, end and times, 3 sends only start and end, and any
        // other value sends the common keys only.
        when(selectTaskType){
            0->{//每周
                map["loopTimes"] = count //巡检次数
                // jianGe is the interval label text, which has to parse as a number; "0.5" becomes
                // 30 and "2" becomes 120, and toInt drops any fraction.
                map["timeSpace"] = (jianGe.toFloat()*60).toInt()
                map["timeStart"] = startTime
                map["loopTip"] = weekIds
            }
            1->{//每日
                map["loopTimes"] = count //巡检次数
                map["timeSpace"] = (jianGe.toFloat()*60).toInt()
                map["timeStart"] = startTime
                map["timeTip"] = date
            }
            2->{//每月
                map["timeEnd"] = endTime
                map["timeStart"] = startTime
                map["times"] = xunHuanTime //循环月数
            }
            3->{//每年
                map["timeEnd"] = endTime
                map["timeStart"] = startTime
            }
            else->{

            }
        }
        // Both callbacks call hideLoading, so the loading state ends on success, server error and
        // failure.
        showLoading()
        paiBanRequest(selectTaskType, type, map as NotEmptyHashMap<String, Any?>, object :InterfaceCall<PaiBanDetailBean>{
            override fun result(data: PaiBanDetailBean) {
                hideLoading()
                if (data.httpCode == "0"){
                    finishOk()
                }else{
                    toast(data.msg)
                }
            }

            override fun failure() {
                hideLoading()
            }
        })
    }


    /**
     * 不能点击
     */
    private fun enableClick(list:List<TextView>){
        // Each view stops taking clicks, turns grey and loses its compound drawables, so it no
        // longer looks like a picker.
        list.forEach {
            it.isClickable = false
            it.setTextColor(color(R.color.color_888))
            it.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Shows the rows used by the given type, passes okTv and that type's required rows to
     * addInputHelper, and then records the type and shows its label.
     */
    fun setStatus(position: Int) {
        when(position){
            0->{ //每周
                findViewById<LinearLayout>(R.id.endTimeLl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.jiangeTimeLl).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.xunjianCountLl).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.xunhuanMonthLl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.dateLl).visibility = View.VISIBLE
                findViewById<TextView>(R.id.text6).text = "开始时间"
                findViewById<TextView>(R.id.startTimeTv).hint = "请选择开始时间"
                // Types 0 and 1 require date, start, interval and count but not end; type 2
                // requires start, end and months; type 3 requires start and end.
                addInputHelper(findViewById<Button>(R.id.okTv),findViewById<TextView>(R.id.depTv),findViewById<TextView>(R.id.userTv),
                    findViewById<TextView>(R.id.taskTv),findViewById<TextView>(R.id.taskTypeTv),findViewById<TextView>(R.id.dateTv),
                    findViewById<TextView>(R.id.startTimeTv),findViewById<TextView>(R.id.jiangeTimeTv),findViewById<TextView>(R.id.xunjianCountTv)
                )

            }
            1->{//每日
                findViewById<LinearLayout>(R.id.endTimeLl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.jiangeTimeLl).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.xunjianCountLl).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.xunhuanMonthLl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.dateLl).visibility = View.VISIBLE
                findViewById<TextView>(R.id.text6).text = "开始时间"
                findViewById<TextView>(R.id.startTimeTv).hint = "请选择开始时间"
                addInputHelper(findViewById<Button>(R.id.okTv),findViewById<TextView>(R.id.depTv),findViewById<TextView>(R.id.userTv),
                    findViewById<TextView>(R.id.taskTv),findViewById<TextView>(R.id.taskTypeTv),findViewById<TextView>(R.id.dateTv),
                    findViewById<TextView>(R.id.startTimeTv),findViewById<TextView>(R.id.jiangeTimeTv),findViewById<TextView>(R.id.xunjianCountTv)
                )
            }
            2->{//每月
                findViewById<LinearLayout>(R.id.endTimeLl).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.jiangeTimeLl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.xunjianCountLl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.xunhuanMonthLl).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.dateLl).visibility = View.GONE
                // Types 2 and 3 rename the start row to a date, because it holds a day or a
                // calendar date instead of a time.
                findViewById<TextView>(R.id.text6).text = "开始日期"
                findViewById<TextView>(R.id.startTimeTv).hint = "请选择开始日期"
                addInputHelper(findViewById<Button>(R.id.okTv),findViewById<TextView>(R.id.depTv),findViewById<TextView>(R.id.userTv),
                    findViewById<TextView>(R.id.taskTv),findViewById<TextView>(R.id.taskTypeTv),
                    findViewById<TextView>(R.id.startTimeTv),findViewById<TextView>(R.id.endTimeTv),findViewById<TextView>(R.id.xunhuanMonthTv)
                )
            }
            3->{//每年
                findViewById<LinearLayout>(R.id.endTimeLl).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.jiangeTimeLl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.xunjianCountLl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.xunhuanMonthLl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.dateLl).visibility = View.GONE
                findViewById<TextView>(R.id.text6).text = "开始日期"
                findViewById<TextView>(R.id.startTimeTv).hint = "请选择开始日期"
                addInputHelper(findViewById<Button>(R.id.okTv),findViewById<TextView>(R.id.depTv),findViewById<TextView>(R.id.userTv),
                    findViewById<TextView>(R.id.taskTv),findViewById<TextView>(R.id.taskTypeTv),
                    findViewById<TextView>(R.id.startTimeTv),findViewById<TextView>(R.id.endTimeTv)
                )
            }
            else->{

            }
        }
        // text6 has just had its text set, so it is marked with addRedMi again afterwards.
        addRedMi(listOf(findViewById<TextView>(R.id.text6)))
        // Stored even for values with no branch above, which leave the rows as they were.
        selectTaskType = position
        // The label is the PaiBanype entry whose value is the type (1 单次, 0 循环).
        findViewById<TextView>(R.id.taskTypeTv).text = CurrencyListUtil.PaiBanype().first { it.companyId == position.toString() }.companyName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are used; a cancelled picker keeps the previous values.
        if(resultCode == Activity.RESULT_OK){
            when(requestCode){
                121 -> {
                    // Department names and ids come back as strings under "select_dep_names" and
                    // "select_dep_ids".
                    depName = data?.getStringExtra("select_dep_names").toString()
                    depId = data?.getStringExtra("select_dep_ids").toString()
                    findViewById<TextView>(R.id.depTv).text=depName
                    // Changing the department clears the chosen people and task, since they were
                    // picked from the old department.
                    userIds =""
                    findViewById<TextView>(R.id.userTv).text=""
                    taskId =""
                    findViewById<TextView>(R.id.taskTv).text=""
                }
                102->{
                    // People picks replace the earlier ids and names instead of adding to them.
                    val names = data!!.getStringExtra("select_names")
                    userIds = data.getStringExtra("select_ids")!!
                    findViewById<TextView>(R.id.userTv).text=names
                }

                103->{
                    weekIds = data!!.getStringExtra("week_ids")!!
                    // The last character is cut from both ids and names, so "1,3," becomes "1,3".
                    // Changing the weeks also clears the start time.
                    weekIds = weekIds.substring(0,weekIds.length-1)
                    val weekNames = data.getStringExtra("week_names")!!
                    findViewById<TextView>(R.id.dateTv).text=weekNames.substring(0,weekNames.length-1)
                    findViewById<TextView>(R.id.startTimeTv).text = ""
                }

                104->{
                    // The task id is what submit sends as "desId"; taskDes is only the text shown
                    // in the row.
                    val result_bean = data!!.getSerializableExtra("result_bean") as TaskListDataBean.DataBean
                    taskId = result_bean.id
                    findViewById<TextView>(R.id.taskTv).text=result_bean.taskDes
                }
            }
        }
    }

}
