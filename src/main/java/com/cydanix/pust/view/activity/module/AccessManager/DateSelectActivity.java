/*
 * Lets the user pick a single date or a start/end range with three scrolling wheels (year, month,
 * day) and returns the result to the calling screen. initView reads the launch extras, builds the
 * wheel lists and wires the click handlers, then registers this activity as the picker listener of
 * all three wheels. onPicked rebuilds the day list when the year or month changes and writes a
 * formatted string into whichever text field mAction points at, using the precision in mDmy. The
 * two fields and the day/month/year tabs only change mAction and mDmy, and the confirm button
 * sends both field texts back as "start_time" and "end_time" with RESULT_OK.
 */
package com.cydanix.pust.view.activity.module.AccessManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.PickerLayoutManager;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.dialog.DateDialog;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateSelectActivity extends BaseActivity implements PickerLayoutManager.OnPickerListener {

    private RecyclerView mYearView;
    private RecyclerView mMonthView;
    private RecyclerView mDayView;
    private PickerLayoutManager mYearManager;
    private PickerLayoutManager mMonthManager;
    private PickerLayoutManager mDayManager;
    private TextView mDayTv;
    private TextView mMonthTv;
    private TextView mYearTv;
    private DateDialog.Builder.PickerAdapter mYearAdapter;
    private DateDialog.Builder.PickerAdapter mMonthAdapter;
    private DateDialog.Builder.PickerAdapter mDayAdapter;
    /**
     * The year wheel covers the current year minus 100 through plus 200, which is 301 entries, and
     * a wheel position turns into a year by adding mStartYear.
     */
    private int mStartYear = Calendar.getInstance().get(Calendar.YEAR) - 100;
    private int mEndYear = Calendar.getInstance().get(Calendar.YEAR) + 200;
    /**
     * 1-based current month and day of month, used only to place the month and day wheels at
     * start-up.
     */
    private int mMonth;
    private int mDay;
    private TextView mStartTimeTv;
    private TextView mEndTimeTv;
    // 1 = editing the start time, 2 = editing the end time
    private int mAction = 1;
    // 1 = day precision, 2 = month precision, 3 = year precision
    private int mDmy = 1;
    private boolean mBooleanExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_select);
    }

    @Override
    protected void initView() {
        setTitle("日期选择");
        mStartTimeTv = findViewById(R.id.startTimeTv);
        mEndTimeTv = findViewById(R.id.endTimeTv);
        // "single_select" hides the separator text and the end field, and "hide" hides the ymdLl
        // container.
        mBooleanExtra = getIntent().getBooleanExtra("single_select", false);
        boolean hide = getIntent().getBooleanExtra("hide", false);
        if(mBooleanExtra) {
            findViewById(R.id.textview).setVisibility(View.GONE);
            mEndTimeTv.setVisibility(View.GONE);
        }
        if(hide) {
            findViewById(R.id.ymdLl).setVisibility(View.GONE);
        }
        mStartTimeTv.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        // Tapping the end field copies the current start text into it and sets mAction to 2, so
        // later wheel picks write into the end field. The wheels themselves are not moved.
        mEndTimeTv.setOnClickListener(v -> {
            mAction = 2;
            mEndTimeTv.setText(mStartTimeTv.getText());
            mEndTimeTv.setTextColor(getResources().getColor(R.color.base_color));
            mStartTimeTv.setTextColor(getResources().getColor(R.color.color_999));
        });
        mStartTimeTv.setOnClickListener(v -> {
            mAction = 1;
            mStartTimeTv.setTextColor(getResources().getColor(R.color.base_color));
            mEndTimeTv.setTextColor(getResources().getColor(R.color.color_999));
        });

        mDayTv = findViewById(R.id.dayTv);
        mMonthTv = findViewById(R.id.monthTv);
        mYearTv = findViewById(R.id.yearTv);
        mDayTv.setOnClickListener(v -> selectAction(0));

        mMonthTv.setOnClickListener(v -> selectAction(1));

        mYearTv.setOnClickListener(v -> selectAction(2));

        // The end field still shows the "结束时间" placeholder when no end was chosen after the last
        // tab change, and in that case end_time repeats start_time.
        findViewById(R.id.confirmTv).setOnClickListener(v -> {
            String string = mStartTimeTv.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("start_time", string);
            String string1 = mEndTimeTv.getText().toString();

            intent.putExtra("end_time", string1.equals("结束时间") ? string : string1);
            setResult(RESULT_OK, intent);
            finish();
        });
        mYearView = findViewById(R.id.rv_date_year);
        mMonthView = findViewById(R.id.rv_date_month);
        mDayView = findViewById(R.id.rv_date_day);

        mYearAdapter = new DateDialog.Builder.PickerAdapter(this);
        mMonthAdapter = new DateDialog.Builder.PickerAdapter(this);
        mDayAdapter = new DateDialog.Builder.PickerAdapter(this);
        // dayData receives the twelve month labels and goes to the month adapter, while monthData
        // receives the day labels and goes to the day adapter.
        List<String> yearData = new ArrayList<>();
        List<String> dayData = new ArrayList<>();
        List<String> monthData = new ArrayList<>();


        Calendar instance = Calendar.getInstance(Locale.CHINA);
        mMonth = instance.get(Calendar.MONTH) + 1;
        mDay = instance.get(Calendar.DAY_OF_MONTH);

        for (int i = mStartYear; i <= mEndYear; i++) {
            yearData.add(i + " 年");
        }
        for (int i = 1; i <= 12; i++) {
            dayData.add(i + " 月");
        }
        // The first day list matches the length of the current month, for example 29 entries in a
        // leap-year February.
        int dayCount = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= dayCount; i++) {
            monthData.add(i + " 日");
        }
        mYearAdapter.setData(yearData);
        mMonthAdapter.setData(dayData);
        mDayAdapter.setData(monthData);

        mYearManager = new PickerLayoutManager.Builder(this).build();
        mMonthManager = new PickerLayoutManager.Builder(this).build();
        mDayManager = new PickerLayoutManager.Builder(this).build();
        mYearView.setLayoutManager(mYearManager);
        mMonthView.setLayoutManager(mMonthManager);
        mDayView.setLayoutManager(mDayManager);
        mYearView.setAdapter(mYearAdapter);
        mMonthView.setAdapter(mMonthAdapter);
        mDayView.setAdapter(mDayAdapter);

        // The wheels are placed on today only after their adapters and layout managers are set.
        // The picker listeners are registered after that.
        setYear(instance.get(Calendar.YEAR));
        setMonth(mMonth);
        setDay(mDay);

        mYearManager.setOnPickerListener(this);
        mMonthManager.setOnPickerListener(this);
        mDayManager.setOnPickerListener(this);
    }

    /**
     * Accepts "yyyyMMdd" or "yyyy-MM-dd" and ignores any other string. The day is clamped against
     * whatever day list is loaded at that moment.
     */
    public void setDate(String date) {
        if (date.matches("\\d{8}")) {
            setYear(Integer.parseInt(date.substring(0, 4)));
            setMonth(Integer.parseInt(date.substring(4, 6)));
            setDay(Integer.parseInt(date.substring(6, 8)));
            return;
        }
        if (date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            setYear(Integer.parseInt(date.substring(0, 4)));
            setMonth(Integer.parseInt(date.substring(5, 7)));
            setDay(Integer.parseInt(date.substring(8, 10)));
        }
    }

    /**
     * Converts the year to a wheel position and clamps it to the list. A year 150 before now gives
     * -50 and lands on position 0.
     */
    public void setYear(int year) {
        year -= mStartYear;
        if (year < 0) {
            year = 0;
        } else if (year > mYearAdapter.getItemCount() - 1) {
            year = mYearAdapter.getItemCount() - 1;
        }
        mYearView.scrollToPosition(year);
    }

    /**
     * Converts the 1-based month to a 0-based position and clamps it, so 13 becomes 12 and then
     * 11.
     */
    public void setMonth(int month) {
        month -= 1;
        if (month < 0) {
            month = 0;
        } else if (month > mMonthAdapter.getItemCount() - 1) {
            month = mMonthAdapter.getItemCount() - 1;
        }

        mMonthView.scrollToPosition(month);
    }

    /**
     * The day is clamped to the current day list, so day 31 on a 30-entry list scrolls to position
     * 29.
     */
    public void setDay(int day) {
        day -= 1;
        if (day < 0) {
            day = 0;
        } else if (day > mDayAdapter.getItemCount() - 1) {
            day = mDayAdapter.getItemCount() - 1;
        }

        mDayView.scrollToPosition(day);
    }

    @Override
    public void onPicked(RecyclerView recyclerView, int position) {
        Calendar instance = Calendar.getInstance(Locale.CHINA);
        Logger.e(mYearManager.getPickedPosition() + "___" + mMonthManager.getPickedPosition() + "____" + mDayManager.getPickedPosition());
        if (recyclerView == mYearView) {
            // The month wheel position is 0-based, which matches Calendar.MONTH directly. Day 1
            // exists in every month, so the calendar lands in the picked month before its length
            // is read.
            instance.set(mStartYear + position, mMonthManager.getPickedPosition(), 1);
        } else if (recyclerView == mMonthView) {
            instance.set(mStartYear + mYearManager.getPickedPosition(), position, 1);
        }
        if (recyclerView == mYearView || recyclerView == mMonthView) {
            int actualMaximum = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
            Logger.e(actualMaximum+"___________");
            // The day list is replaced only when its length differs, for example when moving from
            // a 31-day month to a 30-day month.
            if (mDayAdapter.getItemCount() != actualMaximum) {
                List<String> dayData = new ArrayList<>(actualMaximum);
                for (int i = 1; i <= actualMaximum; i++) {
                    dayData.add(i + " 日");
                }
                mDayAdapter.setData(dayData);
            }
        }
        // All three positions are read even if a wheel is hidden. With the year at position 100,
        // the month at 2 and the day at 4, precision 1 gives "<current year>-03-05".
        int year = mStartYear + mYearManager.getPickedPosition();
        int month = mMonthManager.getPickedPosition() + 1;
        int day = mDayManager.getPickedPosition() + 1;
        String s = "";
        switch (mDmy){
            case 1:
            s = year + "-" + setNum(month) + "-" + setNum(day);
            break;
            case 2:
            s = year + "-" + setNum(month);
            break;
            case 3:
            s = year+"";
            break;
        }
        // mAction 1 means the start field is being edited, and any other value means the end
        // field.
        if(mAction == 1) {
            mStartTimeTv.setText(s);
        } else {
            mEndTimeTv.setText(s);
        }

    }
    /**
     * Left-pads a single digit with a zero, so 3 becomes "03" while 12 stays "12".
     */
    String setNum(int num) {
        String s1 = String.valueOf(num);
        if(s1.length() == 1){
            s1 = 0+s1;
        }
        return s1;
    }

    /**
     * Tab 0 selects day, 1 month and 2 year precision. The chosen tab is highlighted and the finer
     * wheels are hidden. The start field is reset to today in the matching format, not to the
     * wheel positions.
     */
    private void selectAction(int i) {
        switch (i) {
            case 0:
                mDayTv.setTextColor(getResources().getColor(R.color.white));
                mMonthTv.setTextColor(getResources().getColor(R.color.base_color));
                mYearTv.setTextColor(getResources().getColor(R.color.base_color));
                mDayTv.setBackgroundResource(R.drawable.day_select);
                mMonthTv.setBackgroundResource(0);
                mYearTv.setBackgroundResource(0);
                mDayView.setVisibility(View.VISIBLE);
                mMonthView.setVisibility(View.VISIBLE);
                mYearView.setVisibility(View.VISIBLE);
                mDmy = 1;
                mStartTimeTv.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
                break;
            case 1:
                mDayTv.setTextColor(getResources().getColor(R.color.base_color));
                mMonthTv.setTextColor(getResources().getColor(R.color.white));
                mYearTv.setTextColor(getResources().getColor(R.color.base_color));
                mDayTv.setBackgroundResource(0);
                mMonthTv.setBackgroundResource(R.drawable.month_select);
                mYearTv.setBackgroundResource(0);
                mDayView.setVisibility(View.GONE);
                mMonthView.setVisibility(View.VISIBLE);
                mYearView.setVisibility(View.VISIBLE);
                mDmy = 2;
                mStartTimeTv.setText(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date()));
                break;
            case 2:
                mDayTv.setTextColor(getResources().getColor(R.color.base_color));
                mMonthTv.setTextColor(getResources().getColor(R.color.base_color));
                mYearTv.setTextColor(getResources().getColor(R.color.white));
                mDayTv.setBackgroundResource(0);
                mMonthTv.setBackgroundResource(0);
                mYearTv.setBackgroundResource(R.drawable.year_select);
                mDayView.setVisibility(View.GONE);
                mMonthView.setVisibility(View.GONE);
                mYearView.setVisibility(View.VISIBLE);
                mDmy = 3;
                mStartTimeTv.setText(new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date()));
                break;
        }
        // Putting the placeholder back lets the confirm button fall back to the start time.
        // Editing returns to the start field.
        mEndTimeTv.setTextColor(getResources().getColor(R.color.color_999));
        mEndTimeTv.setText("结束时间");
        mAction = 1;
    }
}
