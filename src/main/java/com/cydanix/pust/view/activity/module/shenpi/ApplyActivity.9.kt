package com.cydanix.pust.view.activity.module.shenpi

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.adapter.CompanyGridImageAdapter
import com.cydanix.pust.mode.adapter.JiabanAdapter
import com.cydanix.pust.mode.adapter.UserAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.DepAndRoleBean
import com.cydanix.pust.mode.bean.MapIntent
import com.cydanix.pust.mode.bean.UserSpBean
import com.cydanix.pust.mode.bean.apply.JiaBanDetail
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.activity.module.kaoqindaka.NeiBuFanWeiPageActivity
import com.cydanix.pust.view.dialog.SelectDateDialog
import com.cydanix.pust.view.dialog.SelectDateDialogAskForLeave
import com.cydanix.pust.view.widget.TipTextView
import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable
import java.text.SimpleDateFormat

class ApplyActivity : BaseActivity() {
  internal var jiabanAdapter: JiabanAdapter? = null
  private var approverAdapter: UserAdapter? = null
  private var carbonAdapter: UserAdapter? = null
  private var selectShenPi: MapIntent? = null
  private var selectChaoSong: MapIntent? = null

  private val maxImage = 9
  internal lateinit var shengPiUserIds: MutableList<String>
  internal lateinit var chaosongUserIds: MutableList<String>




  private var imgAdapter: CompanyGridImageAdapter? = null

  /**
   * A null or empty result leaves the current images and the counter unchanged.
   */
  private fun setImgData(result: List<LocalMedia>?) {
    if (result != null && result.isNotEmpty()) {
      imgAdapter?.setList(result)
      // The counter reads "count/max", e.g. 4 picked images shows "4/9".
      findViewById<TextView>(R.id.imgSizeTv).text = "${imgAdapter?.getList()?.size.toString()}/$maxImage"
    }
  }

  private fun setChaosong() {
    // The list starts with only the UserSpBean("0") entry, which serves as the add tile.
    carbonAdapter = UserAdapter(listOf(UserSpBean("0")), true)
    findViewById<RecyclerView>(R.id.carbonRv).layoutManager = GridLayoutManager(this, 3)
    findViewById<RecyclerView>(R.id.carbonRv).setAdapter(carbonAdapter)
    carbonAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
      override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
        when (view.id) {
          R.id.iv_add -> selectPeople(1, selectChaoSong, 100)
          R.id.iv_delete -> {
            // The adapter row, the MapIntent entry and chaosongUserIds are removed at the same
            // index i, so these lists must stay in step. The add tile has to stay after all real
            // users.
            carbonAdapter?.data?.removeAt(i)
            deleteMap(selectChaoSong!!, chaosongUserIds[i])
            chaosongUserIds.removeAt(i)
            setMChaoSong()
            carbonAdapter?.notifyDataSetChanged()
          }
          R.id.ll_item -> {
            carbonAdapter?.data?.removeAt(i)
            deleteMap(selectChaoSong!!, chaosongUserIds[i])
            chaosongUserIds.removeAt(i)
            setMChaoSong()
            carbonAdapter?.notifyDataSetChanged()
          }
        }
      }
    })
  }

  /**
   * 添加按钮
   */
  private fun setMChaoSong() {
    // Either list gets the add tile back once it holds fewer than 10 entries and has none. A list
    // that already has 10 entries shows no add tile. The !! throws if the adapter or its data is
    // null.
    if (carbonAdapter?.data?.size!! < 10) {
      var mExist = false
      carbonAdapter?.data?.forEach { element ->
        if (element.name == "0") {
          mExist = true
        }
      }
      if (!mExist) {
        carbonAdapter?.data?.add(UserSpBean("0"))
      }
    }
    if (approverAdapter?.data?.size!! < 10) {
      var mExist = false
      approverAdapter?.data?.forEach { element ->
        if (element.name == "0") {
          mExist = true
        }
      }
      if (!mExist) {
        approverAdapter?.data?.add(UserSpBean("0"))
      }
    }

  }

  private fun setApplyText() {
    approverAdapter = UserAdapter(listOf(UserSpBean("0")), true)
    findViewById<RecyclerView>(R.id.approverRv).layoutManager = GridLayoutManager(this, 3)
    findViewById<RecyclerView>(R.id.approverRv).setAdapter(approverAdapter)
    approverAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
      override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
        when (view.id) {
          R.id.iv_add -> selectPeople(2, selectShenPi, 200)
          R.id.iv_delete -> {
            approverAdapter?.data?.removeAt(i)
            deleteMap(selectShenPi!!, shengPiUserIds[i])
            shengPiUserIds.removeAt(i)
            // This also re-checks the carbon-copy list, since setMChaoSong handles both adapters.
            setMChaoSong()
            approverAdapter?.notifyDataSetChanged()
          }
          R.id.ll_item -> {
            approverAdapter?.data?.removeAt(i)
            deleteMap(selectShenPi!!, shengPiUserIds[i])
            shengPiUserIds.removeAt(i)
            setMChaoSong()
            approverAdapter?.notifyDataSetChanged()
          }
        }
      }
    })
  }

  /**
   * b is sent as "action" (1 for carbon copy, 2 for approver). i is the request code (100 or 200)
   * that identifies the result. The current selection is passed only when one exists.
   */
  private fun selectPeople(b: Int, map: MapIntent?, i: Int) {
    val intent = Intent(mContext, NeiBuFanWeiPageActivity::class.java)
    intent.putExtra("action", b)
    intent.putExtra("isShenPi", true)
    if (map != null) {
      intent.putExtra("select_data", map as Serializable)
    }
    startActivityForResult(intent, i)
  }

  private fun getOverTime(tag: String) {
    val dialog = SelectDateDialog(mContext, this, "time")
    dialog.setOrderResult(object : SelectDateDialog.OrderResult {
      override fun getOrderResult(ymd: String, hm: String) {
        if (tag == "startTime") {
          // The picked values are stored before setShowJiaBan checks them.
          startTimedata = ymd
          startTimetime = hm
          setShowJiaBan("$ymd $hm", 1)
        } else {
          endTimedata = ymd
          endTimetime = hm
          setShowJiaBan("$ymd $hm", 2)
        }
      }
    })
    showCustomDialog(mContext, dialog)
  }

  private var startTimedata: String? = null
  private var startTimetime: String? = null
  private var endTimedata: String? = null
  private var endTimetime: String? = null
  private var mEndTime: String? = null
  private var mStartTime: String? = null

  /**
   * 设置日期
   */
  private fun setRiQiData(tag: String) {
    val list = java.util.ArrayList<String>()
    // Start picker takes the even-indexed attendance times, end picker the odd-indexed ones
    val i = if (tag == "qj_startime") 0 else 1
    // With two or fewer times, both pickers get the full list. Otherwise [08:00, 12:00, 13:00,
    // 18:00] gives the start picker 08:00 and 13:00, and the end picker 12:00 and 18:00.
    if (attendanceTimeList.size > 2) {
      attendanceTimeList.forEachIndexed { index, s ->
        if (index % 2 == i) {
          list.add(s)
        }
      }
    } else {
      list.addAll(attendanceTimeList)
    }
    val dialog = SelectDateDialogAskForLeave(mContext, this, "", list)
    dialog.setOrderResult(object : SelectDateDialog.OrderResult {
      override fun getOrderResult(ymd: String, hm: String) {
        // sTip holds the current end text (endTv) and eTip the current start text (dateTv).
        val sTip = findViewById<TipTextView>(R.id.endTv).text.toString()
        val eTip = findViewById<TipTextView>(R.id.dateTv).text.toString()
        if (tag == "qj_startime") {
          if (TextUtils.isEmpty(sTip)) {
            findViewById<TipTextView>(R.id.dateTv).text = "$ymd $hm"
          } else {
            // A new start is accepted only if beforeOrEqual puts it at or before the existing end.
            if (beforeOrEqual("$ymd $hm", sTip)) {
              findViewById<TipTextView>(R.id.dateTv).text = "$ymd $hm"
            } else {
              toast("开始时间不能大于结束时间")
              // The early return skips the duration request, so the earlier field and duration
              // stay as they were.
              return
            }
          }
        } else {
          if (TextUtils.isEmpty(eTip)) {
            findViewById<TipTextView>(R.id.endTv).text = "$ymd $hm"
          } else {
            if (beforeOrEqual(eTip, "$ymd $hm")) {
              findViewById<TipTextView>(R.id.endTv).text = "$ymd $hm"
            } else {
              toast("结束时间不能小于开始时间")
              return
            }
          }
        }
        mEndTime = findViewById<TipTextView>(R.id.endTv).text.toString()
        mStartTime = findViewById<TipTextView>(R.id.dateTv).text.toString()

        // The duration is requested only after both ends are filled.
        if (!TextUtils.isEmpty(mEndTime) && !TextUtils.isEmpty(mStartTime)) {
          workflowRecordlength(mEndTime!!, mStartTime!!, attendanceRosterType, attendanceRosterId)
        }
      }
    })
    showCustomDialog(mContext, dialog)
  }

  /**
   * 加班开始时间
   * @param date String
   * @param action 1 开始时间 ，2 结束时间
   */
  private fun setShowJiaBan(date: String, action: Int) {
    // Order checks run only after both dates are picked. Before that, the field is written without
    // checks and loadOverTime is not called.
    if (!TextUtils.isEmpty(startTimedata) && !TextUtils.isEmpty(endTimedata)) {

      var isTrue = PickUtil.compare_RiQi(startTimedata!!, endTimedata!!)
      if (isTrue) {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val d1 = sdf.parse(startTimedata)
        val d2 = sdf.parse(endTimedata)
        // 判断是否是同一天
        val isSameDay: Boolean = PickUtil.isSameDay(d1, d2)

        if (isSameDay) {
          // ":00" turns "HH:mm" into "HH:mm:ss" for the comparison. Times are compared only on the
          // same day, because compare_RiQi has already ordered the dates.
          val isTrue1 = PickUtil.compare("${startTimetime}:00", "${endTimetime}:00")
          if (isTrue1) {
            setStartEndDate2(action, date)
          } else {
            toast("结束时间请须大于开始时间")
          }
        } else {
          setStartEndDate2(action, date)
        }
      } else {
        toast("结束时间请须大于开始时间")
      }
    } else {
      if (action == 1) {
        findViewById<TipTextView>(R.id.overTimedateTv).text = date
      } else {
        findViewById<TipTextView>(R.id.overTimeendTv).text = date
      }
    }
  }

  private fun setStartEndDate2(action: Int, date: String) {
    if (action == 1) {
      findViewById<TipTextView>(R.id.overTimedateTv).text = date
    } else {
      findViewById<TipTextView>(R.id.overTimeendTv).text = date
    }

    mStartTime = findViewById<TipTextView>(R.id.overTimedateTv).text.toString()
    mEndTime = findViewById<TipTextView>(R.id.overTimeendTv).text.toString()
    loadOverTime()
  }


  private var data: DepAndRoleBean.DataEntity? = null
  private lateinit var attendanceTimeList: MutableList<String>
  private var attendanceRosterId = ""
  private var attendanceRosterType = 0
  private var isHaveClock = false

  var allHour = 0
  var sumTime = 0

  private fun loadOverTime() {
    allHour = PickUtil.calculateTimeDifferenceBySimpleDateFormat2(mStartTime, mEndTime, "yyyy-MM-dd HH:mm")
    if (isHaveClock && (!TextUtils.isEmpty(mEndTime)) && (!TextUtils.isEmpty(mStartTime))) {
      findViewById<LinearLayout>(R.id.llMoreTime).visibility = View.VISIBLE
      val list = java.util.ArrayList<JiaBanDetail>()
      // Builds one detail row for each day in the range, each created with false and 24. The
      // callback is set again on every reload.
      val dateList = PickUtil.getDays(mStartTime, mEndTime)
      dateList.forEach {
        list.add(JiaBanDetail(it, false, 24))
      }
      jiabanAdapter?.setNewData(list)
      jiabanAdapter?.setChangeCallback(object : JiabanAdapter.TextChangeCallback {
        override fun textChange(position: Int) {
          jiabanAdapter?.let { sum(it, position) }
        }
      })
    }
  }

  /**
   * All rows are summed, whatever the position. Empty hours are skipped, so "2", "3.5" and "" give
   * 5.5. A non-numeric hour makes toFloat throw.
   */
  fun sum(jiabanAdapter: JiabanAdapter, position: Int) {
    // Negative positions are ignored and leave the total unchanged.
    if (position < 0) return
    var sum1 = 0f
    jiabanAdapter.data.forEachIndexed { index, jiaBanDetail ->
      if (!TextUtils.isEmpty(jiaBanDetail.hour)) {
        sum1 += jiaBanDetail.hour.toFloat()
      }
    }
    findViewById<TextView>(R.id.overTimedaysTv).text = sum1.toString()
  }


}
