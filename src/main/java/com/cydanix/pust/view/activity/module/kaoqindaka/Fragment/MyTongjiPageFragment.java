/*
 * Shows the current user's attendance for one chosen day: a calendar header sits above a list of
 * clock records, and a footer appears when the list is empty. Picking a date, paging months,
 * resuming or becoming visible updates xzdate and reloads. Two loads follow: userRecordByDayList
 * fills the work-hours line and the adapter, and setDataTag rebuilds the calendar decorators
 * before attendancestatisticsuserSta marks unusual days orange and normal clock days blue. The
 * fields xzdate (the selected day's string), time (the month number as text) and widgetType (1
 * week mode, 0 month mode) are shared by all handlers. initData must run before initClick, because
 * the listeners attach to views that initData looks up.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.MyTongJiListAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceClockGetUserRecordByDayListDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceStatisticsTeamYiChangDataBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.kaoqindaka.GeRenTongjiPageActivity;
import com.cydanix.pust.view.activity.module.kaoqindaka.ResetKaoqinResultActivity;
import com.cydanix.pust.view.activity.module.shenpi.ApplyActivity;
import com.cydanix.pust.view.dialog.HandlerExceptionDialog;
import com.cydanix.pust.view.widget.EventDecorator;
import com.cydanix.pust.view.widget.HighlightWeekendsDecorator;
import com.cydanix.pust.view.widget.MySelectorDecorator;
import com.cydanix.pust.view.widget.OneDayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;

public class MyTongjiPageFragment extends BaseFragment {

    private View mFootView;
    private MyTongJiListAdapter mTongJiListAdapter;
    private ImageView mIvKaoqing;
    private TextView mTvKaoqing;
    private RecyclerView mListRecyclerView;
    MaterialCalendarView widget;
    TextView my_shangban_xiaban_time;
    ImageView open;
    TextView tv_calenderview;
    /**
     * Selected day as produced by PickUtil.getStringDate; setDataTag parses it with the pattern
     * yyyy-MM-dd, and the statistics request appends " 00:00:00" to it.
     */
    private String xzdate = "";
    /**
     * Tracks the calendar mode that the open button toggles: 1 means the WEEKS display and 0 means
     * the MONTHS display.
     */
    int widgetType = 0;
    /**
     * Month number as a 1-based string, so a date in March (Calendar.MONTH 2) yields "3".
     */
    private String time = "";
    /**
     * One shared instance is re-added on every decorator rebuild, so it survives removeDecorators
     * in setDataTag.
     */
    private OneDayDecorator oneDayDecorator = new OneDayDecorator();
    private TextView tv_month_huizong;
    private TextView tv_day_huizong;
    Calendar mCalendar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_list, container, false);
        mListRecyclerView = view.findViewById(R.id.list_recycler_view);
        // The order matters: initClick sets listeners on open and widget, which stay null until
        // initData has found them in the header.
        initData();
        initClick();
        return view;
    }

    private void initData() {

        // Starts in week mode to match the WEEKS display mode set on the calendar just below.
        widgetType = 1;

        View headView = inflate(R.layout.my_tongji_head);
        tv_month_huizong = headView.findViewById(R.id.tv_month_huizong);
        tv_day_huizong = headView.findViewById(R.id.tv_day_huizong);
        tv_calenderview = headView.findViewById(R.id.tv_calenderview);
        widget = headView.findViewById(R.id.calendarView);
        open = headView.findViewById(R.id.open);
        my_shangban_xiaban_time = headView.findViewById(R.id.my_shangban_xiaban_time);
        widget.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
        mCalendar = Calendar.getInstance();
        if (getArguments() != null) {
            // A "time" argument overrides today; its month comes from the zero-based
            // Date.getMonth, and the expression evaluates left to right, so month 0 gives 0 + 1 =
            // 1 and then "1".
            Date mSelectedTime = PickUtil.YYYYMMDD(getArguments().getString("time"));
            widget.setSelectedDate(mSelectedTime);
            time = mSelectedTime.getMonth() + 1 + "";
        } else {
            widget.setSelectedDate(mCalendar.getTime());
            time = mCalendar.get(Calendar.MONTH) + 1 + "";
        }
        tv_calenderview.setText(time);
        widget.setSelectionColor(getResources().getColor(R.color.white));
        // Reading the date back from the widget gives both branches the same string format for
        // later requests.
        xzdate = PickUtil.getStringDate(widget.getSelectedDate().getDate());
        widget.addDecorators(
                new MySelectorDecorator(getActivity()),
                new HighlightWeekendsDecorator(),
                oneDayDecorator
        );
        // Flips the top bar relative to whatever the widget currently shows, rather than setting a
        // fixed value.
        widget.setTopbarVisible(!widget.getTopbarVisible());
        showMonthText(time);
        tv_month_huizong.setOnClickListener((view) -> {
            // 跳转到个人月汇总
            startActivity(GeRenTongjiPageActivity.class, "time", xzdate);
        });
        mListRecyclerView.setHasFixedSize(true);
        mListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; each successful day-record response supplies its list.
        mTongJiListAdapter = new MyTongJiListAdapter(null, UserKt.getUserId());

        // The empty-state footer is inflated once and reused: it is attached only when a day has
        // no records and removed otherwise.
        mFootView = inflate(R.layout.layout_not_paiban);
        mIvKaoqing = mFootView.findViewById(R.id.iv_kaoqing);
        mTvKaoqing = mFootView.findViewById(R.id.tv_kaoqing);

        // The header holds the calendar and summary labels, so it scrolls together with the
        // records.
        mTongJiListAdapter.addHeaderView(headView);
        mListRecyclerView.setAdapter(mTongJiListAdapter);

        mTongJiListAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // The clicked record is taken from the adapter's current data using the callback
            // position.
            AttendanceClockGetUserRecordByDayListDataBean.DataBean.RecordListBean item =
                    mTongJiListAdapter.getData().get(position);

            switch (view.getId()) {
                case R.id.restResultTv:

                    Intent intent=new Intent(getContext(),ResetKaoqinResultActivity.class);
                    intent.putExtra("recordId",item.getRecordId());
                    intent.putExtra("workTimeStatus",item.getWorkTimeStatus());
                    startActivity(intent);
                    break;
                case R.id.handlerExceptionTv:

                    //异常处理
                    XpopupToolKt.showCustomDialog(getContext(), new HandlerExceptionDialog(getContext(), (i) -> {


                        // The dialog reports the user's choice: 1 opens ApplyActivity with
                        // apply_action "9", and any other value opens it with "8".
                        if (i == 1) {
                            startActivity(ApplyActivity.class, "apply_action", "9");
                        } else {
                            startActivity(ApplyActivity.class, "apply_action", "8");
                        }

                    }));
                    break;
                case R.id.img:
                    // A preview opens only when the record carries a photo string.
                    if (!TextUtils.isEmpty(item.getPhoto())) {
                        preViewImg(item.getPhoto());
                    }
                    break;
            }

        });


    }

    /**
     * Reloads both the calendar markers and the day's records for the current time and xzdate;
     * onResume and setUserVisibleHint both call it.
     */
    public void refresh() {
        setDataTag(time, xzdate);
        userRecordByDayList(xzdate);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void initClick() {
        //日历点击展开
        open.setOnClickListener((view) -> {
            // Each tap switches between modes and updates the month label's visibility and the
            // arrow icon to match.
            if (widgetType == 0) {
                widgetType = 1;
                widget.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
                tv_calenderview.setVisibility(View.GONE);
                open.setBackground(drawable(R.mipmap.rili_heng_down));
            } else {
                widgetType = 0;
                widget.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit();
                tv_calenderview.setVisibility(View.VISIBLE);
                open.setBackground(drawable(R.mipmap.rili_heng_up));
            }
        });

        // Selecting a day recomputes the month label from the new date and updates xzdate before
        // both reloads use it.
        widget.setOnDateChangedListener((widget, date, selected) -> {
            String t = date.getMonth() + 1 + "";

            showMonthText(t);
            xzdate = PickUtil.getStringDate(date.getDate());
            userRecordByDayList(xzdate);
            setDataTag(t, xzdate);
        });
        widget.setOnMonthChangedListener((widget, date) -> {
            // The handler acts only while the month label is visible. In week mode it just updates
            // the label; in month mode it reloads the list for the still-selected xzdate and
            // fetches markers using the date delivered by the month change.
            if (tv_calenderview.getVisibility() == View.VISIBLE) {
                String t = date.getMonth() + 1 + "";
                if (widgetType == 1) {
                    tv_calenderview.setText(t);
                } else {
                    showMonthText(t);
                    userRecordByDayList(xzdate);
                    setDataTag(t, PickUtil.getStringDate(date.getDate()));
                }
            }
        });

    }

    /**
     * For t = "3" the labels read "3月汇总" and "(3月)", and the calendar label shows "3".
     */
    private void showMonthText(String t) {
        tv_month_huizong.setText(t + "月汇总");
        tv_day_huizong.setText("(" + t + "月)");
        tv_calenderview.setText(t);
    }

    /**
     * Clears every decorator, re-adds the three base decorators, then requests the statistics that
     * add the colored day markers. Without the clear, markers would pile up on each refresh. The
     * time parameter is not read here.
     */
    private void setDataTag(String time, String xzdate) {
            if (widget != null) {


                widget.removeDecorators();
                ArrayList<CalendarDay> days1 = new ArrayList<>();
                // An empty xzdate skips parsing, but the base decorators and the statistics
                // request still run.
                if (!TextUtils.isEmpty(xzdate)) {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date d1 = sdf1.parse(xzdate);
                        days1.add(CalendarDay.from(d1));
                        EventDecorator restDecorator = new EventDecorator(Color.rgb(253, 169, 71), days1);
                        widget.removeDecorator(restDecorator);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                widget.addDecorators(
                        new MySelectorDecorator(getActivity()),
                        new HighlightWeekendsDecorator(),
                        oneDayDecorator
                );
                attendancestatisticsuserSta(xzdate);

            }


    }

    /**
     * Posts the base parameters plus the day, item, user and company ids, and renders the response
     * into the header line and the list.
     */
    private void userRecordByDayList(String dataX) {
        NotEmptyHashMap<String, Object> selectAllParams = CommonTool.getBaseParams();
        selectAllParams.put("time", dataX);
        selectAllParams.put("itemId", UserKt.getItemId());
        selectAllParams.put("userId", UserKt.getUserId());
        selectAllParams.put("companyId", UserKt.getCompanyId());
        RetrofitClient.client().getUserRecordByDayListTwo(RetrofitClient.createBody(selectAllParams)).enqueue(new BaseRetrofitCallback<AttendanceClockGetUserRecordByDayListDataBean>() {
            @Override
            public void onSuccess(Call<AttendanceClockGetUserRecordByDayListDataBean> call, AttendanceClockGetUserRecordByDayListDataBean userRecordByDayListDataBean) {
                // Only httpCode "0" is handled; any other code leaves the previous list and header
                // untouched.
                if (userRecordByDayListDataBean.getHttpCode().equals("0")) {
                    AttendanceClockGetUserRecordByDayListDataBean.DataBean data = userRecordByDayListDataBean.getData();
                    my_shangban_xiaban_time.setVisibility(View.VISIBLE);
                    my_shangban_xiaban_time.setText("上下班时间：");
                    // Times are split on ':' and only hour and minute are kept, so "09:00:00" and
                    // "18:00:00" display as "09:00-18:00".
                    if (data.getFirstWorkTime().length() != 0 && data.getFirstTimeOffWork().length() != 0) {
                        String[] first1 = data.getFirstWorkTime().split(":");
                        String[] first2 = data.getFirstTimeOffWork().split(":");
                        my_shangban_xiaban_time.setText("上下班时间：" + first1[0] + ":" + first1[1] + "-" + first2[0] + ":" + first2[1]);
                    }
                    // A second shift is appended after a space, for example "上下班时间：09:00-12:00
                    // 13:30-18:00".
                    if (data.getSecondWorkingTime().length() != 0 && data.getSecondTimeOffWork().length() != 0) {
                        String[] second1 = data.getSecondWorkingTime().split(":");
                        String[] second2 = data.getSecondTimeOffWork().split(":");
                        my_shangban_xiaban_time.setText(my_shangban_xiaban_time.getText().toString() + " " + second1[0] + ":" + second1[1] + "-" + second2[0] + ":" + second2[1]);

                    }
                    // This visibility is later overridden by the isAllDayRest check below: "0"
                    // shows the hours line and any other value hides it.
                    if (data.getRecordList().size() > 0) {
                        my_shangban_xiaban_time.setVisibility(View.VISIBLE);
                    } else {
                        my_shangban_xiaban_time.setVisibility(View.GONE);
                    }
                    mTongJiListAdapter.setNewData(data.getRecordList());
                    // Sets the footer's empty-state image and text; the footer itself is attached
                    // only when the record list is empty.
                    mIvKaoqing.setImageResource(R.drawable.empty_icon);
                    mTvKaoqing.setText("暂无打卡记录");
                    if ("0".equals(data.getIsAllDayRest())) {
                        my_shangban_xiaban_time.setVisibility(View.VISIBLE);
                    } else {
                        if (data.getRecordList().size() > 0) {
                            mTongJiListAdapter.setNewData(data.getRecordList());
                        } else {
                            mTongJiListAdapter.setNewData(data.getRecordList());
                        }
                        my_shangban_xiaban_time.setVisibility(View.GONE);
                    }
                    // Not being in an attendance group replaces the computed hours with a fixed
                    // message.
                    if (data.getIsJoinAttendanceGroup().equals("0")) {
                        my_shangban_xiaban_time.setText("上下班时间：未加入考勤组");
                    }
                    // An empty list clears the adapter data and shows the footer; a non-empty list
                    // removes the footer so it does not follow real records.
                    if (data.getRecordList().size() > 0) {
                        mTongJiListAdapter.removeFooterView(mFootView);

                    } else {
                        mTongJiListAdapter.setNewData(null);
                        mTongJiListAdapter.setFooterView(mFootView);

                    }
                }
            }
        });
    }

    /**
     * Asks for the month statistics around xzdate, passed with " 00:00:00" appended, and adds
     * colored dot decorators for the dates it returns.
     */
    private void attendancestatisticsuserSta(String xzdate) {
        NotEmptyHashMap<String, Object> map = CommonTool.getBaseParams();

        map.put("companyId", UserKt.getCompanyId());
        map.put("itemId", UserKt.getItemId());
        map.put("time", xzdate + " 00:00:00");
        map.put("userId", UserKt.getUserId());
        InterfaceHelperKt.calendarSta(RetrofitClient.createBody(map), (bean) -> {
            if (bean.getHttpCode().equals("0")) {
                try {
                    AttendanceStatisticsTeamYiChangDataBean.DataBean data = bean.getData();

                    // Each entry is split on ',' and its first part is parsed as yyyy-MM-dd; the
                    // selected day itself is left out of the marked set.
                    if (data.getUnusualDateList().size() != 0) {
                        ArrayList<CalendarDay> days1 = new ArrayList<>();
                        for (int i = 0; i < data.getUnusualDateList().size(); i++) {
                            String dateStr = data.getUnusualDateList().get(i);
                            String[] ok1 = dateStr.split(",");
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                            Date d1 = sdf1.parse(ok1[0]);
                            String da = xzdate;
                            Date date = sdf1.parse(da);
                            if (!PickUtil.isSameDay(date, d1)) {
                                days1.add(CalendarDay.from(d1));
                            }
                        }
                        // Unusual dates are drawn in orange, rgb(253, 169, 71).
                        EventDecorator restDecorator = new EventDecorator(Color.rgb(253, 169, 71), days1);
                        widget.addDecorator(restDecorator);

                    }
                    if (data.getNormalClockDateList().size() != 0) {
                        ArrayList<CalendarDay> days1 = new ArrayList<>();
                        for (int i = 0; i < data.getNormalClockDateList().size(); i++) {
                            String dateStr = data.getNormalClockDateList().get(i);
                            String[] ok1 = dateStr.split(",");
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                            Date d1 = sdf1.parse(ok1[0]);
                            String da = xzdate;
                            Date date = sdf1.parse(da);
                            if (!PickUtil.isSameDay(date, d1)) {
                                days1.add(CalendarDay.from(d1));
                            }
                        }
                        // Normal clock dates are drawn in blue, rgb(71, 153, 253).
                        EventDecorator restDecorator = new EventDecorator(Color.rgb(71, 153, 253), days1);
                        widget.addDecorator(restDecorator);

                    }
                } catch (Exception e) {
                }

            }

        });
        // This runs right after the request is enqueued, before its callback has added any
        // markers.
        mTongJiListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the selection resets to today and both loads
        // rerun. The null check covers calls that arrive before onCreateView has created the
        // calendar.
        if (isVisibleToUser) {
            mCalendar = Calendar.getInstance();
            xzdate = PickUtil.getStringDate(mCalendar.getTime());
            if (widget != null) {
                widget.setSelectedDate(mCalendar.getTime());
            }
            refresh();
        }
    }
}
