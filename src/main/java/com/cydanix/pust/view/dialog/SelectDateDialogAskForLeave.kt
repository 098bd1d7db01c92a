/*
 * Shows a bottom popup with two pages in a pager: a month calendar for picking a date and a wheel
 * for picking a type from attendanceTime. The tvQjTime and tvQjType labels act as tabs that switch
 * pages, and each label also shows the current choice. Picking a date stores it in dates, updates
 * its label and moves to the type page. The confirm button reads the wheel's current entry, passes
 * it with dates to mOrderResult if one is set, and then dismisses the popup. onCreate must run
 * before confirm, because it assigns mWheelView3, which the confirm handler dereferences.
 */
package com.cydanix.pust.view.dialog

import android.app.Activity
import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.view.widget.HighlightWeekendsDecorator
import com.cydanix.pust.view.widget.MySelectorDecorator
import com.cydanix.pust.view.widget.NoScrollViewPager
import com.cydanix.pust.view.widget.OneDayDecorator
import com.lvfq.pickerview.adapter.ArrayWheelAdapter
import com.lvfq.pickerview.lib.WheelView
import com.lvfq.pickerview.listener.OnItemSelectedListener
import com.lxj.xpopup.core.BottomPopupView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener

import java.util.ArrayList
import java.util.Calendar

/**
 * Bottom popup for picking a leave date and a leave type.
 */
class SelectDateDialogAskForLeave(context: Context,
       private val mActivity: Activity,
       var mType: String,
       var attendanceTime: ArrayList<String>
) : BottomPopupView(context) {
    var times: String? = null
    /**
     * The formatted date handed to the callback on confirm. onCreate sets it to today, and it is
     * replaced when a date is selected or the month changes.
     */
    var dates: String? = null
    /**
     * Receives the result on confirm; when it is null, confirm only dismisses the popup.
     */
    var mOrderResult: SelectDateDialog.OrderResult? = null
    /**
     * The leave type wheel, assigned in onCreate and read by the confirm listener.
     */
    private var mWheelView3: WheelView? = null
    /**
     * Page order matters here: index 0 is the date page and index 1 is the type page, matching the
     * currentItem values set by the tabs and the date listener.
     */
    private val viewLists: ArrayList<View> = ArrayList()

    fun setOrderResult(orderResult: SelectDateDialog.OrderResult?) {
        mOrderResult = orderResult
    }

    protected override fun onCreate() {
        super.onCreate()
        val one = LayoutInflater.from(context).inflate(R.layout.fragment_qingjia_time_page, null)
        val two = LayoutInflater.from(context).inflate(R.layout.fragment_qing_jia_type_page, null)
        val vpQjdata = findViewById<NoScrollViewPager>(R.id.vp_qjdata)
        val tvQjTime = findViewById<TextView>(R.id.tv_qj_time)
        val tvQjType = findViewById<TextView>(R.id.tv_qj_type)
        val tvQjQueding = findViewById<TextView>(R.id.tv_qj_queding)

        viewLists.add(one)
        viewLists.add(two)
        val myAdapter = MyAdapter(viewLists)
        vpQjdata.adapter = myAdapter
        vpQjdata.currentItem = 0
        vpQjdata.requestDisallowInterceptTouchEvent(true)
        vpQjdata.setNoScroll(true)
        // A limit of 2 keeps both pages attached, so the calendar and wheel views survive
        // switching between tabs.
        vpQjdata.offscreenPageLimit = 2
        tvQjTime.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                vpQjdata.currentItem = 0
            }
        })
        tvQjType.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                vpQjdata.currentItem = 1
            }
        })
        tvQjQueding.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // The index is mapped back through the wheel adapter. For example, with
                // attendanceTime of Sick and Annual and the wheel at 1, the second argument is
                // "Annual".
                val currentItem = mWheelView3!!.currentItem
                if (mOrderResult != null) {
                    mOrderResult!!.getOrderResult(dates, mWheelView3?.adapter?.getItem(currentItem).toString())
                }
                dismiss()
            }
        })

        ///////////////////////////////////////////////////////////////////////////
        // 日期
        ///////////////////////////////////////////////////////////////////////////
        val calendarView = one.findViewById<MaterialCalendarView>(R.id.calendarView)
        val tvCalenderview = one.findViewById<TextView>(R.id.tv_calenderview)
        calendarView.state().edit()
            .setCalendarDisplayMode(CalendarMode.MONTHS)
            .commit()
        val calendar = Calendar.getInstance()
        // Preselecting today and setting dates right after means confirming without tapping a date
        // still sends today.
        calendarView.setSelectedDate(calendar.time)
        dates = PickUtil.YYYYMMDD()
        // Calendar.MONTH is zero-based, so March yields 3, but the label is hidden on the next
        // line.
        tvCalenderview.text = "" + (calendar[Calendar.MONTH] + 1).toString() + ""
        tvCalenderview.visibility = View.GONE
        tvQjTime.text = PickUtil.YYYYMMDD_text()
        calendarView.setSelectionColor(context.resources.getColor(R.color.white))
        //添加周六周天颜色装饰
        calendarView.addDecorators(
            MySelectorDecorator(mActivity),
            HighlightWeekendsDecorator(),
            OneDayDecorator()
        )
        // Inverts whatever top bar visibility the calendar currently has.
        calendarView.topbarVisible = !calendarView.topbarVisible
        calendarView.setOnMonthChangedListener(object : OnMonthChangedListener {
            override fun onMonthChanged(widget: MaterialCalendarView?, date: CalendarDay) {
                // If there is no selected day, the handler returns and leaves dates and the label
                // unchanged.
                val selectedDay = widget?.selectedDate ?: return
                tvQjTime.text = PickUtil.getStringTextDate(selectedDay.date)
                // Paging to another month keeps dates and the tab label on the selected day.
                dates = PickUtil.getStringDate(selectedDay.date)
            }
        })
        calendarView.setOnDateChangedListener(object : OnDateSelectedListener {
            override fun onDateSelected(
                widget: MaterialCalendarView,
                date: CalendarDay,
                selected: Boolean
            ) {
                dates = PickUtil.getStringDate(date.date)
                tvQjTime.text = PickUtil.getStringTextDate(date.date)
                // Selecting a date moves straight on to the type page.
                vpQjdata.currentItem = 1
            }
        })


        ///////////////////////////////////////////////////////////////////////////
        // 请假类型 
        ///////////////////////////////////////////////////////////////////////////
        mWheelView3 = two.findViewById(R.id.wheelview1)
        val mWheelView2 = two.findViewById<WheelView>(R.id.wheelview2)
        // attendanceTime must hold at least one entry. Its first item matches wheel index 0 set
        // below, so the label and the wheel start in agreement.
        tvQjType.text = attendanceTime[0]
        val spinnerWheelType = ArrayWheelAdapter(attendanceTime)
        mWheelView3?.adapter = spinnerWheelType
        mWheelView3?.visibility = View.VISIBLE
        // Only one wheel column is used; the second wheel stays hidden.
        mWheelView2.visibility = View.GONE
        mWheelView3?.setCyclic(false)
        mWheelView3?.currentItem = 0
        mWheelView3?.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // The index lines up with attendanceTime because the wheel adapter was built from
                // the same list.
                tvQjType.text = attendanceTime[index]
            }
        })
        myAdapter.notifyDataSetChanged()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_date
    }

    /**
     * Serves pre-inflated views as pages: instantiateItem adds the stored view for the position
     * and returns it as the page key, so the same two views are reused rather than rebuilt.
     */
    class MyAdapter(private val viewList: ArrayList<View>) : PagerAdapter() {
        override fun getCount(): Int {
            return viewList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(viewList[position])
            return viewList[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the stored view for the position, which instantiateItem can add back later.
            container.removeView(viewList[position])
        }

        override fun isViewFromObject(
            view: View,
            o: Any
        ): Boolean {
            // The page key is the view itself, so an identity check matches it.
            return view === o
        }
    }

    interface OrderResult {
        fun getOrderResult(ymr: String, hm: String)
    }
}
