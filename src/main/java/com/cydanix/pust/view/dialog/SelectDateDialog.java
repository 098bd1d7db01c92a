/*
 * A bottom popup that picks a day and, depending on the type string, also a time, a half-day
 * choice or nothing more, then reports the choice through OrderResult. onCreate fills a pager with
 * pre-inflated pages, calendar first, according to mType, and has the calendar and wheel listeners
 * keep the shared fields dates and times current. The confirm button reads those fields, passes
 * them to the listener given to setOrderResult and dismisses. If no listener is set, confirming
 * only closes the popup.
 */
package com.cydanix.pust.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.view.widget.HighlightWeekendsDecorator;
import com.cydanix.pust.view.widget.MySelectorDecorator;
import com.cydanix.pust.view.widget.NoScrollViewPager;
import com.cydanix.pust.view.widget.OneDayDecorator;
import com.lvfq.pickerview.adapter.ArrayWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SelectDateDialog extends BottomPopupView {
    /**
     * Chooses the pages, the wheels and what confirm reports; onCreate handles "time", "updown"
     * and "day".
     */
    String mType;
    /**
     * dates is the chosen day as text, and times is the chosen time, half-day label or empty
     * string; listeners rewrite both and confirm reads them.
     */
    String times, dates;
    OrderResult mOrderResult;
    private Activity mActivity;
    private ArrayList<View> viewLists = new ArrayList<View>();
    /**
     * Kept as a field because confirm reads its current item in "updown" mode, the only mode that
     * gives it an adapter.
     */
    private WheelView mWheelView3;
    /**
     * Hour and minute are held apart so each wheel can replace its own half and rebuild times from
     * both.
     */
    String timesup1, timesup2;

    /**
     * The activity is handed to MySelectorDecorator; type fixes the mode for the popup's lifetime.
     */
    public SelectDateDialog(Context context, Activity activity, String type) {
        super(context);
        mActivity = activity;
        mType = type;
    }

    public void setOrderResult(OrderResult orderResult) {
        mOrderResult = orderResult;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View viewTime = LayoutInflater.from(getContext()).inflate(R.layout.fragment_qingjia_time_page, null);
        // viewType and viewDay inflate the same layout separately because each page needs its own
        // view instance: one serves the hour and minute wheels, the other the half-day wheel.
        View viewType = LayoutInflater.from(getContext()).inflate(R.layout.fragment_qing_jia_type_page, null);
        View viewDay = LayoutInflater.from(getContext()).inflate(R.layout.fragment_qing_jia_type_page, null);
        NoScrollViewPager mViewPager = (NoScrollViewPager) findViewById(R.id.vp_qjdata);
        TextView tvDates = (TextView) findViewById(R.id.tv_qj_time);
        TextView tvTimes = (TextView) findViewById(R.id.tv_qj_type);
        TextView tvOkbtn = (TextView) findViewById(R.id.tv_qj_queding);
        MyAdapter myAdapter = null;
        // Every mode puts the calendar at page 0; "time" and "updown" add a wheel page at 1, while
        // "day" has only the calendar, so page changes come from the header labels and the day
        // tap.
        switch (mType) {
            case "time":
                viewLists.add(viewTime);
                viewLists.add(viewType);
                myAdapter = new MyAdapter(viewLists);
                mViewPager.setAdapter(myAdapter);
                mViewPager.setCurrentItem(0);
                mViewPager.requestDisallowInterceptTouchEvent(true);
                mViewPager.setNoScroll(true);
                // A limit of 2 keeps both pages attached, so the wheels keep their positions when
                // the user switches back and forth.
                mViewPager.setOffscreenPageLimit(2);
                break;
            case "updown":
                viewLists.add(viewTime);
                viewLists.add(viewDay);
                myAdapter = new MyAdapter(viewLists);
                mViewPager.setAdapter(myAdapter);
                mViewPager.setCurrentItem(0);
                mViewPager.requestDisallowInterceptTouchEvent(true);
                mViewPager.setNoScroll(true);
                mViewPager.setOffscreenPageLimit(2);
                break;
            case "day":
                viewLists.add(viewTime);
                myAdapter = new MyAdapter(viewLists);
                mViewPager.setAdapter(myAdapter);
                mViewPager.setCurrentItem(0);
                mViewPager.requestDisallowInterceptTouchEvent(true);
                mViewPager.setNoScroll(true);
                mViewPager.setOffscreenPageLimit(1);
                break;
        }

        tvDates.setOnClickListener(v -> {
            mViewPager.setCurrentItem(0);
        });
        tvTimes.setOnClickListener(v -> {
            mViewPager.setCurrentItem(1);
        });
        tvOkbtn.setOnClickListener(v -> {
            // In "updown" mode the reported label comes from the wheel position, not from times:
            // index 0 gives the first label and any other index gives the second.
            if (mType.equals("updown")) {
                if (mWheelView3.getCurrentItem() == 0) {
                    if (mOrderResult != null) {
                        mOrderResult.getOrderResult(dates, "上午");
                    }
                } else {
                    if (mOrderResult != null) {
                        mOrderResult.getOrderResult(dates, "下午");
                    }
                }
                SelectDateDialog.this.dismiss();
            } else {
                // The other modes build dates + " " + times and parse it with the pattern for the
                // mode, together with the current time string; in "day" mode times is empty, so
                // the string ends in a space, which the date-only pattern leaves as unparsed
                // trailing text.
                SimpleDateFormat sdf;
                String salpha;
                if (mType.equals("day")) {
                    sdf = new SimpleDateFormat("yyyy-MM-dd");
                    salpha = PickUtil.YYYYMMDD();
                } else {
                    sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    salpha = PickUtil.YYYYMMDDHHMMSS();
                }
                String sbeta = dates + " " + times;
                try {
                    Date alpha = sdf.parse(sbeta);
                    Date beta = sdf.parse(salpha);
                    // the comparison result is not used; the selection is always accepted
                    alpha.compareTo(beta);
                    if (mOrderResult != null) {
                        mOrderResult.getOrderResult(dates, times);
                    }
                    SelectDateDialog.this.dismiss();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        MaterialCalendarView mMaterialCalendarView = (MaterialCalendarView) viewTime.findViewById(R.id.calendarView);
        TextView tvYuefen = (TextView) viewTime.findViewById(R.id.tv_calenderview);
        // The calendar starts in month mode on today, and dates is seeded with today, so
        // confirming without a tap reports the current day.
        mMaterialCalendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit();
        final Calendar instance = Calendar.getInstance();
        mMaterialCalendarView.setSelectedDate(instance.getTime());
        dates = PickUtil.YYYYMMDD();
        tvYuefen.setText((instance.get(Calendar.MONTH) + 1) + "");
        tvYuefen.setVisibility(View.GONE);
        tvDates.setText(PickUtil.YYYYMMDD_text());
        mMaterialCalendarView.setSelectionColor(getContext().getResources().getColor(R.color.white));
        mMaterialCalendarView.addDecorators(new MySelectorDecorator(mActivity), new HighlightWeekendsDecorator(), new OneDayDecorator());// 选中颜色
        mMaterialCalendarView.setTopbarVisible(!mMaterialCalendarView.getTopbarVisible());// 是否显示日历头
        // Paging to another month overwrites dates and the header with the date the calendar
        // passes here, replacing any earlier tap.
        mMaterialCalendarView.setOnMonthChangedListener((widget, date) -> {
            tvDates.setText(PickUtil.getStringTextDate(date.getDate()));// 如果切换月份要更新头标题
            dates = PickUtil.getStringDate(date.getDate());
        });
        // A day tap stores the date and moves to the wheel page; in "day" mode the pager has one
        // page, so it stays on the calendar.
        mMaterialCalendarView.setOnDateChangedListener((widget, date, selectedsss) -> {
            dates = PickUtil.getStringDate(date.getDate());
            tvDates.setText(PickUtil.getStringTextDate(date.getDate()));
            mViewPager.setCurrentItem(1);
        });

        // viewType supplies the hour and minute wheels; the first wheel of viewDay becomes
        // mWheelView3, and its second wheel is hidden in "updown" mode.
        WheelView wheelView1 = (WheelView) viewType.findViewById(R.id.wheelview1);
        WheelView wheelView2 = (WheelView) viewType.findViewById(R.id.wheelview2);
        mWheelView3 = (WheelView) viewDay.findViewById(R.id.wheelview1);
        WheelView wheelView4 = (WheelView) viewDay.findViewById(R.id.wheelview2);
        switch (mType) {
            case "time":
                // The current HH:MM is split at the colon and each part is used directly as a
                // wheel index: "09:30" gives timesup1 "09" and timesup2 "30", selecting index 9
                // and index 30.
                String sTime = PickUtil.HHMM();
                String[] split = sTime.split(":");
                timesup1 = split[0];
                timesup2 = split[1];
                times = timesup1 + ":" + timesup2;
                tvTimes.setText(timesup1 + ":" + timesup2);
                ArrayWheelAdapter<String> stringArrayWheelAdapter = new ArrayWheelAdapter<>(CurrencyListUtil.DayHH());
                ArrayWheelAdapter<String> stringArrayWheelAdapter2 = new ArrayWheelAdapter<>(CurrencyListUtil.DayMM());
                wheelView1.setAdapter(stringArrayWheelAdapter);
                wheelView2.setAdapter(stringArrayWheelAdapter2);
                wheelView1.setCurrentItem(Integer.parseInt(timesup1));
                wheelView2.setCurrentItem(Integer.parseInt(timesup2));
                // Each wheel replaces only its half, so moving the minutes to "45" while the hour
                // is "09" gives times "09:45".
                wheelView1.setOnItemSelectedListener(index -> {
                    timesup1 = CurrencyListUtil.DayHH().get(index);
                    times = timesup1 + ":" + timesup2;
                    tvTimes.setText(times);
                });
                wheelView2.setOnItemSelectedListener(index -> {
                    timesup2 = CurrencyListUtil.DayMM().get(index);
                    times = timesup1 + ":" + timesup2;
                    tvTimes.setText(times);
                });
                break;
            case "updown":
                // times starts at the first label to match wheel index 0, keeping the header text
                // in step with the wheel.
                times = "上午";
                tvTimes.setText("上午");
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("上午");
                arrayList.add("下午");
                ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(arrayList);
                mWheelView3.setAdapter(adapter);
                mWheelView3.setVisibility(View.VISIBLE);
                wheelView4.setVisibility(View.GONE);
                mWheelView3.setCyclic(false);
                mWheelView3.setCurrentItem(0);
                mWheelView3.setOnItemSelectedListener(index -> {
                    times = arrayList.get(index);
                    tvTimes.setText(times);
                });
                break;
            case "day":
                // "day" mode has no time part; times is empty, so the listener receives an empty
                // second value.
                tvTimes.setVisibility(View.INVISIBLE);
                times = "";
                break;
        }
        // Runs after all pages are configured and relies on one of the three cases above having
        // created the adapter.
        myAdapter.notifyDataSetChanged();
    }


    /**
     * s1 is the date text; s2 is the time, the half-day label, or empty in "day" mode.
     */
    public interface OrderResult {
        void getOrderResult(String s1, String s2);
    }

    /**
     * Serves a fixed list of pre-built views: instantiateItem attaches the view and returns it as
     * its own key, isViewFromObject therefore compares identity, and destroyItem detaches it so it
     * can be attached again later.
     */
    public static class MyAdapter extends PagerAdapter {
        private ArrayList<View> viewList = null;

        MyAdapter(ArrayList<View> list) {
            viewList = list;
        }

        @Override
        public int getCount() {//获取数量
            return viewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {//实例化
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {//销毁
            container.removeView(viewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_date;
    }
}
