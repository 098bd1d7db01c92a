/*
 * Shows a team attendance summary for one day in a list header, with the team's sub-departments as
 * rows below it, and lets the user pick a day on a calendar that can show a week or a whole month.
 * Picking a day stores it in xzdate. setData then requests that day's counts, with the department
 * chosen by admin status, and setDataTag clears and redraws the calendar decorators and asks which
 * days had normal or unusual clock-ins. The counts reply fills the header numbers, the progress
 * arc and the rows; the marks reply adds orange and blue day dots. Header cells, the arc and the
 * rows open member or sub-team screens, passing the selected day and the department and item ids.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.adapter.TuanDuiTongJiListAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceStatisticsTeamYiChangDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.DakaTeamStatisticsDataBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.kaoqindaka.DepUsersListPageActivity;
import com.cydanix.pust.view.activity.module.kaoqindaka.MomthTongjiActivity;
import com.cydanix.pust.view.activity.module.kaoqindaka.TuanDuiTongjiPageZiJiActivity;
import com.cydanix.pust.view.widget.EventDecorator;
import com.cydanix.pust.view.widget.HighlightWeekendsDecorator;
import com.cydanix.pust.view.widget.MySelectorDecorator;
import com.cydanix.pust.view.widget.OneDayDecorator;
import com.cydanix.pust.view.widget.RxArcProgress;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;

public class TeamStatisticsFragment extends BaseFragment {
    /**
     * Intent extra keys shared with the screens started here: ITEM_GROUP_ID carries the item id
     * and BEAN_ITEM_ID the department id.
     */
    public static final String ITEM_GROUP_ID = "item_group_id";
    public static final String BEAN_ITEM_ID = "bean_item_id";
    /**
     * Tells the member list which entry opened it: 0 for the arc, 2 to 7 for the header count
     * cells, -1 for a list row.
     */
    public static final String BEAN_ITEM_POSITION = "bean_item_position";
    private TuanDuiTongJiListAdapter mListAdapter;
    private MaterialCalendarView calendarView;
    Calendar calendar;
    private TextView tvCalenderview;
    private TextView tvMonthHuizong;
    private TextView tvDayHuizong;
    private TextView tvSupervisionVisitorNum;
    private TextView tvQuekaNum;
    private TextView tvCidaoNum;
    private TextView tvQingjiaNum;
    private TextView mZaotuiTv;
    private TextView mWaiqinTv;
    private TextView mKuanggongTv;
    /**
     * Must be in yyyy-MM-dd form, because the marks request parses it with that pattern; every
     * request appends " 00:00:00" to it.
     */
    private String xzdate = "";//选中时间
    /**
     * 1 while the calendar shows a single week, 0 while it shows a whole month; the toggle button
     * flips it.
     */
    int weekMode = 0;
    private String today = "";
    private String year = "";
    private String momth = "";

    /**
     * One shared instance, so each pass that clears and re-adds decorators puts back the same
     * object.
     */
    private final OneDayDecorator oneDayDecorator = new OneDayDecorator();
    private ImageView open;
    private RxArcProgress mRxArcProgress;
    private TextView mCompanyTv;
    /**
     * Department sent with the counts and marks requests and to the month summary screen; null for
     * admins, so no department filter goes out.
     */
    private String depid = "";
    /**
     * Latest successful counts reply, set in the reply handler.
     */
    private DakaTeamStatisticsDataBean.DataBean mData;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_list, null);
        mListAdapter = new TuanDuiTongJiListAdapter(R.layout.item_kaoqing_tongji_tuandui_list, null);

        RecyclerView listRv = view.findViewById(R.id.listRv);
        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        listRv.setAdapter(mListAdapter);

        // The calendar, counts and arc sit in a header added to the adapter, so they scroll with
        // the rows; all header lookups below go through headView.
        View headView = inflate(R.layout.list_head_daka_statistics);

        mListAdapter.addHeaderView(headView);

        calendarView = headView.findViewById(R.id.calendarView);
        open = headView.findViewById(R.id.open);
        tvMonthHuizong = headView.findViewById(R.id.tv_month_huizong);
        tvDayHuizong = headView.findViewById(R.id.tv_day_huizong);
        tvSupervisionVisitorNum = headView.findViewById(R.id.tv_supervision_visitor_num);
        tvQuekaNum = headView.findViewById(R.id.tv_queka_num);
        tvCidaoNum = headView.findViewById(R.id.tv_cidao_num);
        tvQingjiaNum = headView.findViewById(R.id.tv_qingjia_num);
        mKuanggongTv = headView.findViewById(R.id.kuanggongTv);
        mWaiqinTv = headView.findViewById(R.id.waiqinTv);
        mZaotuiTv = headView.findViewById(R.id.zaotuiTv);

        mRxArcProgress = headView.findViewById(R.id.progressImageView);

        tvCalenderview = headView.findViewById(R.id.tv_calenderview);

        // Each count cell opens the member list with its own position code: 2 late, 3 missed, 4
        // early leave, 5 absent, 6 leave, 7 field service.
        headView.findViewById(R.id.ll_cidao).setOnClickListener(v -> toDepuser(2));
        headView.findViewById(R.id.ll_queka).setOnClickListener(v -> toDepuser(3));
        headView.findViewById(R.id.zaotui_ll).setOnClickListener(v -> toDepuser(4));
        headView.findViewById(R.id.kuanggong_ll).setOnClickListener(v -> toDepuser(5));
        headView.findViewById(R.id.ll_qingjia).setOnClickListener(v -> toDepuser(6));
        headView.findViewById(R.id.waiqin_ll).setOnClickListener(v -> toDepuser(7));

        mCompanyTv = headView.findViewById(R.id.companyTv);

        // Breadcrumb text: the company name alone, or "company>item" when a default item name is
        // saved; list rows extend it with another ">" part.
        String itemName = SpTool.getString("default_item_name");
        if (!TextUtils.isEmpty(itemName)) {
            mCompanyTv.setText(SpTool.getString("default_company_name") + ">" + itemName);
        } else {
            mCompanyTv.setText(SpTool.getString("default_company_name"));
        }


        // Today's counts and marks are loaded before the click and date listeners are attached.
        initData();
        initClick();

        return view;
    }

    /**
     * Starts in week mode with today selected, and sets xzdate, momth and today before setData and
     * setDataTag read them.
     */
    private void initData() {
        weekMode = 1;
        calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
        calendar = Calendar.getInstance();
        calendarView.setSelectedDate(calendar.getTime());
        tvCalenderview.setText(momth);

        //设置选中颜色
        calendarView.setSelectionColor(getResources().getColor(R.color.white));

        xzdate = PickUtil.getStringDate(calendar.getTime());

        calendarView.addDecorators(
                new MySelectorDecorator(getActivity()),
                new HighlightWeekendsDecorator(),
                oneDayDecorator
        );
        // Sets the library's title bar to the opposite of its current visibility.
        calendarView.setTopbarVisible(!calendarView.getTopbarVisible());
        new ArrayList<>();
        // Calendar.MONTH counts from zero, so a day in March gives 2 and momth becomes "3".
        momth = "" + (calendar.get(Calendar.MONTH) + 1);
        year = PickUtil.YYYY();
        // Keeps the starting day so that refresh can redraw the marks around it later.
        today = "" + PickUtil.getStringDate(calendar.getTime());
        setData();
        setDataTag(momth, today);
        showMonthText(momth);


    }

    /**
     * Admins get no department filter; other users are limited to their own department id from
     * CommonTool. The value stays in depid, which the month summary click also reads.
     */
    private void setData() {
        if (UserKt.isAdmin()) {
            depid = null;
        } else {
            depid = CommonTool.getDepId();
        }
        attendancestatisticsteamStaDetail(depid, xzdate);
    }

    private void initClick() {
        // Flips between week and month display; the month label is shown only in month mode, and
        // onMonthChanged acts only while that label is visible.
        open.setOnClickListener(view -> {
            if (weekMode == 0) {
                weekMode = 1;
                calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
                tvCalenderview.setVisibility(View.GONE);
                open.setBackground(drawable(R.mipmap.rili_heng_down));
            } else {
                weekMode = 0;
                calendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit();
                tvCalenderview.setVisibility(View.VISIBLE);
                open.setBackground(drawable(R.mipmap.rili_heng_up));
            }
        });

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Treated as zero-based like Calendar.MONTH: a date in March gives "3".
                String monthC = "" + (date.getMonth() + 1);

                //显示选中月的 汇总
                showMonthText(monthC);

                // xzdate is updated first because setData sends it, and the month summary click
                // reads it later.
                xzdate = "" + PickUtil.getStringDate(date.getDate());

                // Reloads the counts for the picked day, then clears and redraws the decorators
                // and asks for that day's marks.
                setData();
                setDataTag(monthC, xzdate);

            }
        });

        calendarView.setOnMonthChangedListener((widget, date) -> {
            // Acts only while the month label is visible; paging weeks with the label hidden
            // changes nothing.
            if (tvCalenderview.getVisibility() == View.VISIBLE) {
                // Paging moves xzdate to the date the callback reports, without reloading the
                // counts, so later clicks pass this new date.
                xzdate = "" + PickUtil.getStringDate(date.getDate());
                String monthC = "" + (date.getMonth() + 1);

                year = String.valueOf(date.getYear());
                if (weekMode == 1) {
                    tvCalenderview.setText(monthC);
                } else {
                    //显示选中月的 汇总
                    showMonthText(monthC);
                    // Marks are redrawn for the newly shown month, while the header counts still
                    // show the earlier day.
                    setDataTag(monthC, PickUtil.getStringDate(date.getDate()));
                }
            }
        });


        mRxArcProgress.setOnClickListener(v -> {
            toDepuser(0);
        });


        // Rows whose isHaveChild is "1" open the next team level, with the breadcrumb extended by
        // ">" and the row name. Other rows open the member list for that department at the
        // selected day, with position -1.
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            DakaTeamStatisticsDataBean.DataBean.ChildListBean data = mListAdapter.getData().get(position);
            if ("1".equals(data.getIsHaveChild())) {
                Intent intent = new Intent(getContext(), TuanDuiTongjiPageZiJiActivity.class);
                intent.putExtra(BEAN_ITEM_ID, data.getId());
                intent.putExtra(ITEM_GROUP_ID, data.getItemId());
                intent.putExtra("item_name", mCompanyTv.getText().toString() + ">" + data.getName());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), DepUsersListPageActivity.class);
                intent.putExtra("time", xzdate + " 00:00:00");
                intent.putExtra(BEAN_ITEM_ID, data.getId());
                intent.putExtra(ITEM_GROUP_ID, data.getItemId());
                intent.putExtra(BEAN_ITEM_POSITION, -1);
                startActivity(intent);
            }

        });
    }

    /**
     * Opens the member list at midnight of xzdate for the user's own department from CommonTool
     * and the current item; unlike the counts request, admins are not switched to no department.
     * itemP is the position code the list receives.
     */
    private void toDepuser(int itemP) {
        Intent intent = new Intent(getContext(), DepUsersListPageActivity.class);
        intent.putExtra("time", xzdate + " 00:00:00");
        intent.putExtra(BEAN_ITEM_ID, CommonTool.getDepId());
        intent.putExtra(ITEM_GROUP_ID, UserKt.getItemId());
        intent.putExtra(BEAN_ITEM_POSITION, itemP);
        startActivity(intent);
    }

    /**
     * 显示月汇总
     *
     * @param month
     */
    private void showMonthText(String month) {
        // The click handler reads xzdate and depid when tapped, not when the label is set, so it
        // follows later picks. Example: month "3" gives "3月汇总" here and "(3月)" below.
        tvMonthHuizong.setText(month + "月汇总");
        tvMonthHuizong.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MomthTongjiActivity.class);
            intent.putExtra("time", xzdate);
            intent.putExtra("depid", depid);
            intent.putExtra("itemId", UserKt.getItemId());
            startActivity(intent);
        });
        tvDayHuizong.setText("(" + month + "月)");
        tvCalenderview.setText(month);

    }

    /**
     * 团队考勤统计 详细
     *
     * @param depId
     * @param time
     */
    private void attendancestatisticsteamStaDetail(String depId, final String time) {
        // The base company parameters are built first; an empty day stops here before any request
        // is sent.
        HashMap map = CommonTool.getCompanyBaseParams();
        if (time.equals("")) {
            return;
        }
        // The day goes out as midnight, e.g. "yyyy-MM-dd 00:00:00".
        map.put("time", time + " 00:00:00");
        // Null (admins) and "0" both leave the department out, so the server filters only by
        // company and item.
        if (depId != null && !depId.equals("0")) {
            map.put("depId", depId);
        }
        //公司编号
        map.put("companyId", UserKt.getCompanyId());
        //项目编号
        map.put("itemId", UserKt.getItemId());
        RetrofitClient.client().teamStatistics(RetrofitClient.createBody(map)).enqueue(new BaseRetrofitCallback<DakaTeamStatisticsDataBean>() {
            @Override
            public void onSuccess(Call<DakaTeamStatisticsDataBean> call, DakaTeamStatisticsDataBean bean) {
                // Only httpCode "0" counts as success; any other code leaves the previous numbers
                // on screen.
                if (bean.getHttpCode().equals("0")) {
                    mData = bean.getData();
                    if (mData != null) {
                        // Shows success over total with the success count in blue: 8 of 10 clocked
                        // in shows a blue 8 followed by "/10".
                        String counttxt = "<font color='#4799fd'>" + mData.getCountClockSuccessUserNum() + "</font>" + "/" + mData.getCountClockUserNum();
                        tvSupervisionVisitorNum.setText(Html.fromHtml(counttxt));
                        tvQuekaNum.setText(mData.getCountNotClockedUserNum());
                        tvCidaoNum.setText(mData.getCountLateUserNum());
                        tvQingjiaNum.setText(mData.getCountAskForLeaveUserNum());

                        mKuanggongTv.setText(mData.getCountAbsenteeismUserNum());
                        mWaiqinTv.setText(mData.getCountFieldServiceUserNum());
                        mZaotuiTv.setText(mData.getCountLeaveEarlyUserNum());


                        // The reply's child departments become the rows under the header.
                        mListAdapter.setNewData(mData.getChildList());

                        // Both counts arrive as strings and must parse as integers here.
                        int countClockSuccessUserNum = Integer.parseInt(mData.getCountClockSuccessUserNum());
                        int countClockUserNum = Integer.parseInt(mData.getCountClockUserNum());
                        // When nobody is expected to clock in, max 1 and progress 1 draw a full
                        // arc rather than using a zero maximum; otherwise 8 of 10 fills eight
                        // tenths.
                        if (countClockUserNum == 0) {
                            mRxArcProgress.setMax(1);
                            mRxArcProgress.setProgress(1);
                        } else {
                            mRxArcProgress.setMax(countClockUserNum);
                            mRxArcProgress.setProgress(countClockSuccessUserNum);
                        }
                    }
                }
            }
        });
    }


    /**
     * 日历考勤统计
     *
     * @param depId
     * @param time
     */
    private void attendancestatisticsteamSta(String depId, final String time) {
        // Unlike the counts request, this one leaves depId out only when it is null.
        NotEmptyHashMap map = CommonTool.getBaseParams();
        map.put("time", time + " 00:00:00");
        if (depId != null) {
            map.put("depId", depId);
        }

        //公司编号
        map.put("companyId", UserKt.getCompanyId());
        //项目编号
        map.put("itemId", UserKt.getItemId());

        // Each list entry is split on commas and only its first field is parsed as yyyy-MM-dd. The
        // selected day gets no dot; unusual days are marked orange and normal days blue.
        InterfaceHelperKt.calendarSta(RetrofitClient.createBody(map), bean -> {
            if (bean.getHttpCode().equals("0")) {
                // Any parse failure or missing list ends the handling silently; an orange
                // decorator already added stays, while the blue ones are then skipped.
                try {
                    AttendanceStatisticsTeamYiChangDataBean.DataBean data = bean.getData();
                    if (data.getUnusualDateList().size() != 0) {
                        ArrayList<CalendarDay> dates = new ArrayList<>();
                        for (int i = 0; i < data.getUnusualDateList().size(); i++) {
                            String[] split = data.getUnusualDateList().get(i).split(",");
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = sdf.parse(split[0]);
                            // time is the bare day here, without the midnight suffix, so it must
                            // be in yyyy-MM-dd form.
                            Date xzdate = sdf.parse(time);
                            if (!PickUtil.isSameDay(xzdate, date)) {
                                dates.add(CalendarDay.from(date));
                            }
                        }
                        calendarView.addDecorator(new EventDecorator(Color.rgb(253, 169, 71), dates));
                    }
                    if (data.getNormalClockDateList().size() != 0) {
                        ArrayList<CalendarDay> dates = new ArrayList<>();
                        for (int i = 0; i < data.getNormalClockDateList().size(); i++) {
                            String[] split = data.getNormalClockDateList().get(i).split(",");
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = sdf.parse(split[0]);
                            Date xzdate = sdf.parse(time);
                            if (!PickUtil.isSameDay(xzdate, date)) {
                                dates.add(CalendarDay.from(date));

                            }
                        }
                        calendarView.addDecorator(new EventDecorator(Color.rgb(71, 153, 253), dates));
                    }

                } catch (Exception ignored) {
                }
            }
        });
    }


    /**
     * 刷新日历标记
     */
    private void setDataTag(String month, String date) {
        // A parse error on date jumps past the re-adding of the base decorators and past the marks
        // request.
        try {
            //先移除tag 添加新的
            calendarView.removeDecorators();
            ArrayList<CalendarDay> list = new ArrayList<>();

            if (date.length() != 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                list.add(CalendarDay.from(sdf.parse(date)));
                calendarView.removeDecorator(new EventDecorator(Color.rgb(253, 169, 71), list));
            }

            calendarView.addDecorators(
                    new MySelectorDecorator(getActivity()),
                    new HighlightWeekendsDecorator(),
                    oneDayDecorator
            );
            //统计日历信息
            // The same department as the counts: depId carries one department, as in every
            // other request.
            attendancestatisticsteamSta(depid, date);


        } catch (Exception ignored) {
        }


    }

    /**
     * Reloads the counts for xzdate, the picked day, but redraws the marks around today, the day
     * the fragment started on.
     */
    public void refresh() {
        setData();
        setDataTag(momth, today);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes the visible page, its counts and marks are reloaded.
        if (isVisibleToUser) {
            refresh();
        }
    }
}
