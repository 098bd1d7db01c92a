/*
 * Shows a team's clock-in statistics for one selected date, for a department or item group, with a
 * calendar header that switches between week and month view and a list of child units below it.
 * initView reads the ids from the launching intent, builds the header, wires the listeners, and
 * runs the first load. details() posts teamStatistics and fills the counts, the progress arc and
 * the child list. setDataTag rebuilds the calendar decorators and then calls
 * attendancestatisticsteamSta, which marks unusual dates in orange. Clicking a child either opens
 * this same activity one level deeper or opens DepUsersListPageActivity.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.adapter.TuanDuiTongJiListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceStatisticsTeamYiChangDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.DakaTeamStatisticsDataBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.widget.EventDecorator;
import com.cydanix.pust.view.widget.HighlightWeekendsDecorator;
import com.cydanix.pust.view.widget.MySelectorDecorator;
import com.cydanix.pust.view.widget.OneDayDecorator;
import com.cydanix.pust.view.widget.RxArcProgress;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class TuanDuiTongjiPageZiJiActivity extends BaseActivity {

    Calendar calendar;
    TextView mKuanggongTv;
    TextView mZaotuiTv;
    RxArcProgress mRxArcProgress;
    TextView tvDayHuizong;

    MaterialCalendarView calendarView;
    ImageView open;
    TextView tvCalenderview;
    TextView companyTv;
    TextView tvSupervisionVisitorNum;
    TextView tvQuekaNum;
    TextView tvCidaoNum;
    TextView tvQingjiaNum;
    TextView tvMonthHuizong;
    TextView mWaiqinTv;
    private TuanDuiTongJiListAdapter mDuiTongJiListAdapter;
    private DakaTeamStatisticsDataBean.DataBean mData;
    /**
     * Selected date as produced by PickUtil.getStringDate; the decorator code parses it as
     * yyyy-MM-dd, and every request appends " 00:00:00" to it.
     */
    private String xzdate = "";
    /**
     * 1 means week view and 0 means month view; it also decides whether paging the calendar
     * reloads data.
     */
    int calendarMode = 0;
    private String today = "";
    private String year = "";
    private String momth = "";
    /**
     * One instance, re-added after every removeDecorators call in setDataTag.
     */
    private OneDayDecorator oneDayDecorator = new OneDayDecorator();
    /**
     * Read from the intent; a child launch passes only one of the two ids, so the other can be
     * null, which details() tolerates.
     */
    private String depId = "";
    private String itemId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list);
    }

    @Override
    protected void initView() {
        setTitle("统计");
        // depId comes from "bean_item_id" and itemId from "item_group_id".
        depId = getIntent().getStringExtra("bean_item_id");
        itemId = getIntent().getStringExtra("item_group_id");
        // Breadcrumb label; each drill-down appends ">" plus the child's name, e.g. "A>B>C".
        String name = getIntent().getStringExtra("item_name");
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.main_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; details() fills it through setNewData.
        mDuiTongJiListAdapter = new TuanDuiTongJiListAdapter(R.layout.item_kaoqing_tongji_tuandui_list, null);
        mRecyclerView.setAdapter(mDuiTongJiListAdapter);
        View head = inflate( R.layout.list_head_daka_statistics);
        calendarView = head.findViewById(R.id.calendarView);
        companyTv = head.findViewById(R.id.company_tv);
        open = head.findViewById(R.id.open);
        tvMonthHuizong = head.findViewById(R.id.tv_month_huizong);
        tvDayHuizong = head.findViewById(R.id.tv_day_huizong);
        tvSupervisionVisitorNum = head.findViewById(R.id.tv_supervision_visitor_num);
        mWaiqinTv = head.findViewById(R.id.waiqinTv);
        mZaotuiTv = head.findViewById(R.id.zaotuiTv);
        mKuanggongTv = head.findViewById(R.id.kuanggongTv);
        tvQuekaNum = head.findViewById(R.id.tv_queka_num);
        tvCidaoNum = head.findViewById(R.id.tv_cidao_num);
        tvQingjiaNum = head.findViewById(R.id.tv_qingjia_num);
        mRxArcProgress = head.findViewById(R.id.progressImageView);
        tvCalenderview = head.findViewById(R.id.tv_calenderview);
        mDuiTongJiListAdapter.addHeaderView(head);
        mDuiTongJiListAdapter.setOnItemClickListener((adapter, view, position) -> {
            DakaTeamStatisticsDataBean.DataBean.ChildListBean childListBean = mDuiTongJiListAdapter.getData().get(position);
            // A child with isHaveChild "1" reopens this activity one level down; otherwise its
            // user list opens. isItemOrDep "1" passes the child's itemId as "item_group_id",
            // otherwise its id as "bean_item_id".
            if ("1".equals(childListBean.getIsHaveChild())) {
                if ("1".equals(childListBean.getIsItemOrDep())) {
                    Intent intent = new Intent(mContext, TuanDuiTongjiPageZiJiActivity.class);
                    intent.putExtra("item_group_id", childListBean.getItemId());
                    intent.putExtra("item_name", name + ">" + childListBean.getName());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, TuanDuiTongjiPageZiJiActivity.class);
                    intent.putExtra("bean_item_id", childListBean.getId());
                    intent.putExtra("item_name", name + ">" + childListBean.getName());
                    startActivity(intent);
                }
            } else {
                if ("1".equals(childListBean.getIsItemOrDep())) {
                    Intent intent = new Intent(mContext, DepUsersListPageActivity.class);
                    intent.putExtra("item_group_id", childListBean.getItemId());
                    // The user list gets the currently selected date, so the same day's figures
                    // are drilled into.
                    intent.putExtra("time", xzdate + " 00:00:00");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, DepUsersListPageActivity.class);
                    intent.putExtra("bean_item_id", childListBean.getId());
                    intent.putExtra("time", xzdate + " 00:00:00");
                    startActivity(intent);
                }
            }
        });
        // Each header tile opens the user list for this unit with a category code in
        // "bean_item_position": 0 from the progress ring, then 2 through 7 for the other tiles.
        mRxArcProgress.setOnClickListener(view ->toDepUser(0));
        head.findViewById(R.id.ll_cidao).setOnClickListener(view -> toDepUser(2));
        head.findViewById(R.id.ll_queka).setOnClickListener(view -> toDepUser(3));
        head.findViewById(R.id.zaotui_ll).setOnClickListener(view -> toDepUser(4));
        head.findViewById(R.id.kuanggong_ll).setOnClickListener(view -> toDepUser(5));
        head.findViewById(R.id.ll_qingjia).setOnClickListener(view -> toDepUser(6));
        head.findViewById(R.id.waiqin_ll).setOnClickListener(view -> toDepUser(7));
        companyTv.setText(name);
        // Starts in week view to match the WEEKS display mode set just below; the open button
        // toggles between the two.
        calendarMode = 1;
        calendarView.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();
        calendar = Calendar.getInstance();
        calendarView.setSelectedDate(calendar.getTime());
        // Calendar.MONTH is zero-based, so March (2) is shown as "3".
        tvCalenderview.setText((calendar.get(Calendar.MONTH) + 1) + "");

        calendarView.setSelectionColor(getResources().getColor(R.color.white));
        // The selected date starts as today.
        xzdate = PickUtil.getStringDate(calendar.getTime());
        //设置选中日期的背景
        calendarView.addDecorators(new MySelectorDecorator(this),
                new HighlightWeekendsDecorator(), oneDayDecorator);

        // Inverts whatever top-bar visibility the calendar currently has.
        calendarView.setTopbarVisible(!calendarView.getTopbarVisible());
        List<CalendarDay> cal_list = new ArrayList<>();
        momth = (calendar.get(Calendar.MONTH) + 1) + "";
        year = PickUtil.YYYY();
        today = PickUtil.getStringDate(calendar.getTime()) + "";
        tvMonthHuizong.setText(momth + "月汇总");
        tvMonthHuizong.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, MomthTongjiActivity.class);
            intent.putExtra("time", xzdate);
            intent.putExtra("depid", depId);
            intent.putExtra("itemId", itemId);
            startActivity(intent);
        });
        tvDayHuizong.setText("(" + momth + "月" + ")");
        // Initial load: the statistics request first, then decorator setup, which also starts the
        // unusual-dates request.
        details();
        setDataTag(momth, today);

        open.setOnClickListener(view -> {
            // Week view hides the month label and shows the down icon; month view shows the label
            // and the up icon.
            if (calendarMode == 0) {
                calendarMode = 1;
                calendarView.state().edit()
                        .setCalendarDisplayMode(CalendarMode.WEEKS)
                        .commit();
                tvCalenderview.setVisibility(View.GONE);
                open.setBackground(mContext.getResources().getDrawable(R.mipmap.rili_heng_down));
            } else {
                calendarMode = 0;
                calendarView.state().edit()
                        .setCalendarDisplayMode(CalendarMode.MONTHS)
                        .commit();
                tvCalenderview.setVisibility(View.VISIBLE);
                open.setBackground(mContext.getResources().getDrawable(R.mipmap.rili_heng_up));
            }
        });
        //设置日期监听
        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            String month = (date.getMonth() + 1) + "";
            xzdate = PickUtil.getStringDate(date.getDate());
            details();
            showMonthText(month);
            setDataTag(month, xzdate);
        });
        //设置日历显示的月份变化监听
        calendarView.setOnMonthChangedListener((widget, date) -> {
            String month = (date.getMonth() + 1) + "";
            // In week view paging only updates the month label. In month view it reloads, but
            // details() and the unusual-dates request still use xzdate, which paging does not
            // change.
            if (calendarMode == 1) {
                tvCalenderview.setText(month);
            } else {
                details();
                showMonthText(month);
                setDataTag(month, PickUtil.getStringDate(date.getDate()));
            }
        });
    }

    /**
     * Opens the user list for this unit's ids and the selected day, with i as the category code.
     */
    private void toDepUser(int i) {
        Intent intent = new Intent(mContext, DepUsersListPageActivity.class);
        intent.putExtra("time", xzdate + " 00:00:00");
        intent.putExtra("bean_item_id", depId);
        intent.putExtra("item_group_id", itemId);
        intent.putExtra("bean_item_position", i);
        startActivity(intent);
    }

    private void showMonthText(String momth) {
        tvMonthHuizong.setText(momth + "月汇总");
        tvDayHuizong.setText("(" + momth + "月" + ")");
        tvCalenderview.setText(momth);
    }

    /**
     * Builds the statistics request; depId and itemId are sent only when non-null and not "0", and
     * companyId always comes from the logged-in user.
     */
    private void details() {
        NotEmptyHashMap params = CommonTool.getBaseParams();
        //给自己添加时分秒
        params.put("time", xzdate + " 00:00:00");
        if (depId != null && !depId.equals("0")) {
            params.put("depId", depId);
        }
        params.put("companyId", UserKt.getCompanyId());
        if (itemId != null && !itemId.equals("0")) {
            params.put("itemId", itemId);
        }
        RetrofitClient.client().teamStatistics(RetrofitClient.createBody(params))
                .enqueue(new BaseRetrofitCallback<DakaTeamStatisticsDataBean>() {
                    @Override
                    public void onSuccess(Call<DakaTeamStatisticsDataBean> call, DakaTeamStatisticsDataBean s) {
                        // Only httpCode "0" updates the screen; any other code leaves the previous
                        // figures in place without a message.
                        if (s.getHttpCode().equals("0")) {
                            mData = s.getData();
                            if (mData != null) {
                                // Renders "success/total" with the success count in blue, e.g.
                                // "8/10".
                                String str = "<font color='#4799fd'>" + mData.getCountClockSuccessUserNum() + "</font>/" + mData.getCountClockUserNum();
                                tvSupervisionVisitorNum.setText(Html.fromHtml(str));
                                tvQuekaNum.setText(mData.getCountNotClockedUserNum());
                                tvCidaoNum.setText(mData.getCountLateUserNum());
                                tvQingjiaNum.setText(mData.getCountAskForLeaveUserNum());
                                mKuanggongTv.setText(mData.getCountAbsenteeismUserNum());
                                mWaiqinTv.setText(mData.getCountFieldServiceUserNum());
                                mZaotuiTv.setText(mData.getCountLeaveEarlyUserNum());
                                mDuiTongJiListAdapter.setNewData(mData.getChildList());
                                // The counts arrive as strings and must parse as integers here.
                                int signRateNumerator = Integer.parseInt(mData.getCountClockSuccessUserNum());
                                int signRateDenominator = Integer.parseInt(mData.getCountClockUserNum());
                                // With no users to clock (0/0) the arc is set to 1 of 1 and drawn
                                // full instead of dividing by zero; otherwise 8 of 10 fills it to
                                // 80%.
                                if (signRateDenominator == 0) {
                                    mRxArcProgress.setMax(1d);
                                    mRxArcProgress.setProgress(1d);
                                } else {
                                    mRxArcProgress.setMax(signRateDenominator);
                                    mRxArcProgress.setProgress(signRateNumerator);

                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the unusual dates for the selected day using the user's own itemId, not this
     * screen's ids, and marks them on the calendar in orange.
     */
    private void attendancestatisticsteamSta() {
        NotEmptyHashMap params = CommonTool.getBaseParams();
        params.put("time", xzdate + " 00:00:00");
        params.put("companyId", UserKt.getCompanyId());
        params.put("itemId", UserKt.getItemId());
        InterfaceHelperKt.calendarSta(RetrofitClient.createBody(params), s -> {
            if (s.getHttpCode().equals("0")) {
                final AttendanceStatisticsTeamYiChangDataBean.DataBean data = s.getData();
                // An empty list adds no marks.
                if (data.getUnusualDateList().size() != 0) {
                    ArrayList<CalendarDay> dates = new ArrayList<>();
                    for (int i = 0; i < data.getUnusualDateList().size(); i++) {
                        // Each entry is split on commas, and only the first part is parsed as a
                        // yyyy-MM-dd date.
                        String[] str = data.getUnusualDateList().get(i).split(",");
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date date = sdf.parse(str[0]);
                            Date xz = sdf.parse(xzdate);
                            // The selected day itself is never marked, so its selection background
                            // stays visible.
                            if (!PickUtil.isSameDay(xz, date)) {
                                dates.add(CalendarDay.from(date));
                                // A new decorator holding the list built so far is added on each
                                // qualifying entry.
                                calendarView.addDecorator(new EventDecorator(Color.rgb(253, 169,
                                        71), dates));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }
            } else {
                // Failures are reported through NetShowUtil with the server's code and message.
                NetShowUtil.ShowTos(s.getHttpCode(), mContext, s.getMsg());
            }
        });
    }

    /**
     * Clears every decorator so orange marks from the last load disappear, restores the three base
     * decorators, then requests the unusual dates again.
     */
    private void setDataTag(String month, String xzdate) {
        calendarView.removeDecorators();
        if (!TextUtils.isEmpty(xzdate)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date xz = sdf.parse(xzdate);
                List<CalendarDay> dates = new ArrayList<>();
                dates.add(CalendarDay.from(xz));
                calendarView.removeDecorator(new EventDecorator(Color.rgb(253, 169,
                        71), dates));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Needed because removeDecorators above also removed the selection, weekend and one-day
        // decorators.
        calendarView.addDecorators(new MySelectorDecorator(TuanDuiTongjiPageZiJiActivity.this),
                new HighlightWeekendsDecorator(), oneDayDecorator);
        attendancestatisticsteamSta();
    }
}
