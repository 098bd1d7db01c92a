/*
 * Shows one employee's attendance for a chosen day: a header with avatar and name, a calendar that
 * switches between week and month view, and a list of that day's clock records. Picking a day
 * reloads the records (userRecordByDayList) and redraws the calendar markers (setDataTag).
 * setDataTag clears all decorators and then has attendancestatisticsuserSta fetch orange marks for
 * unusual days and blue marks for normal days. The selected day lives in xzdate and is shared by
 * the record load, the month summary page and month paging. Both requests send the user id, plus
 * itemId and depId unless they are null or "0".
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.MyTongJiListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceClockGetUserRecordByDayListDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceStatisticsTeamYiChangDataBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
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

/**
 * Reads the intent extras bean_UserId, bean_UserAvatar, bean_user_name, time, itemId and depId;
 * none is checked for null except time, itemId and depId.
 */
public class DepUsersActivity extends BaseActivity {
    Calendar calendar;
    MaterialCalendarView calendarView;
    TextView myShangbanXiabanTime;
    // 当前月份的汇总
    TextView tvMonthHuizong;
    TextView tvCalenderview;
    TextView tvDayHuizong;
    ImageView open;
    private RecyclerView mListRecyclerView;
    private MyTongJiListAdapter mTongJiListAdapter;
    private String mUserId;
    private String mToday;
    private View mFootView;
    private TextView mTvKaoqing;
    private ImageView mIvKaoqing;
    /**
     * Month number (1–12) of the current date as text, set once in onCreate; only the month-change
     * listener reads it later.
     */
    private String momth = "";
    private String xzdate = "";
    private String mTime;
    private String itemId,depId;
    /**
     * One shared instance, so setDataTag can add the same today-highlight back after
     * removeDecorators wipes everything.
     */
    private OneDayDecorator oneDayDecorator = new OneDayDecorator();

    private String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list);
        setTitle("统计");
        mUserId = getIntent().getStringExtra("bean_UserId");
        String userAvatar = getIntent().getStringExtra("bean_UserAvatar");
        mName = getIntent().getStringExtra("bean_user_name");
        mTime = getIntent().getStringExtra("time");
        itemId = getIntent().getStringExtra("itemId");
        depId = getIntent().getStringExtra("depId");
        View headView = inflate(R.layout.dep_user_head);
        ImageView iv = headView.findViewById(com.zp.z_file.R.id.image);
        TextView userNameTv=headView.findViewById(R.id.userNameTv);
        userNameTv.setText(mName);
        if (!TextUtils.isEmpty(userAvatar)) {
            Glide.with(this).load(userAvatar).into(iv);
        }
        View view = inflate(R.layout.my_tongji_head);
        mListRecyclerView = findViewById(R.id.recyclerView);
        tvMonthHuizong = view.findViewById(R.id.tv_month_huizong);
        tvDayHuizong = view.findViewById(R.id.tv_day_huizong);
        tvCalenderview = view.findViewById(R.id.tv_calenderview);
        calendarView = view.findViewById(R.id.calendarView);
        open = view.findViewById(R.id.open);
        myShangbanXiabanTime = view.findViewById(R.id.my_shangban_xiaban_time);


        // Footer shown only when the day has no records; its icon and text are switched by each
        // record response.
        mFootView = inflate(R.layout.layout_not_paiban);
        mIvKaoqing = mFootView.findViewById(R.id.iv_kaoqing);
        mTvKaoqing = mFootView.findViewById(R.id.tv_kaoqing);
        // Week mode is the starting view; the open button toggles it using tvCalenderview's
        // visibility as the mode flag.
        calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();

        calendar = Calendar.getInstance();

        // The time extra must be in a form PickUtil.YYYYMMDD can parse; with no extra, today is
        // preselected.
        if(!TextUtils.isEmpty(mTime)){
            calendarView.setSelectedDate(PickUtil.YYYYMMDD(mTime));
        }else {
            calendarView.setSelectedDate(calendar.getTime());
        }

        // The month comes from today, not from the time extra, so the month labels show the
        // current month until the user picks a day or pages.
        int month = calendar.get(Calendar.MONTH) + 1;
        momth = month + "";

        tvCalenderview.setText(month + "");
        calendarView.setSelectionColor(getResources().getColor(R.color.white));
        // xzdate holds the day passed to the month summary page and the day list. It starts as the
        // preselected day, as yyyy-MM-dd (the "time" extra carries a time of day too).
        xzdate = PickUtil.getStringDate(TextUtils.isEmpty(mTime) ? calendar.getTime() : PickUtil.YYYYMMDD(mTime));
        calendarView.addDecorators(new MySelectorDecorator(this), new HighlightWeekendsDecorator(), oneDayDecorator);
        // Inverts whatever top bar visibility the widget currently has.
        calendarView.setTopbarVisible(!calendarView.getTopbarVisible());
        showMonthText(momth);
        // Opens the month summary page for the selected day, not for today.
        tvMonthHuizong.setOnClickListener(view1 -> {
            Intent intent = new Intent(this, GeRenTongjiPageActivity.class);
            intent.putExtra("time", xzdate);
            intent.putExtra("bean_UserId", mUserId);
            intent.putExtra("bean_user_name", mName);
            startActivity(intent);
        });
        open.setOnClickListener(view1 -> {
            // Visible month label means month mode: switch back to weeks, hide the label and flip
            // the arrow icon; otherwise the reverse.
            if (tvCalenderview.getVisibility() == View.VISIBLE) {
                calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
                tvCalenderview.setVisibility(View.GONE);
                open.setBackground(drawable(R.mipmap.rili_heng_down));
            } else {
                calendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit();
                tvCalenderview.setVisibility(View.VISIBLE);
                open.setBackground(drawable(R.mipmap.rili_heng_up));
            }
        });

        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            // The +1 turns the calendar's zero-based month into 1–12 for the labels.
            String month1 = date.getMonth() + 1 + "";//月份
            showMonthText(month1);
            // xzdate is updated before the two calls so the summary page and later month paging
            // use the newly picked day.
            xzdate = PickUtil.getStringDate(date.getDate());
            userRecordByDayList(xzdate);
            setDataTag(month1, xzdate);
        });

        calendarView.setOnMonthChangedListener((widget, date) -> {
            // Acts only in month mode; paging in week mode changes nothing here.
            if (tvCalenderview.getVisibility() == View.VISIBLE) {
                String month1 = date.getMonth() + 1 + "";//月份
                // showMonthText on the next line overwrites this text with the new month.
                tvCalenderview.setText(momth);
                showMonthText(month1);
                // Records reload for the day still selected, while markers are fetched for the
                // date the library reports for the new month.
                userRecordByDayList(xzdate);
                setDataTag(month1, PickUtil.getStringDate(date.getDate()));
            }
        });

        mListRecyclerView.setHasFixedSize(true);
        mListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; headers are added in order so the avatar header sits above the
        // calendar header.
        mTongJiListAdapter = new MyTongJiListAdapter(null,mUserId);
        mTongJiListAdapter.addHeaderView(headView);
        mTongJiListAdapter.addHeaderView(view);
        mListRecyclerView.setAdapter(mTongJiListAdapter);
        mTongJiListAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // position is used directly as an index into the adapter's data list to find the
            // clicked record.
            AttendanceClockGetUserRecordByDayListDataBean.DataBean.RecordListBean bean = mTongJiListAdapter.getData().get(position);
            switch (view1.getId()) {
                case R.id.handlerExceptionTv:
                    XpopupToolKt.showCustomDialog(mContext, new HandlerExceptionDialog(mContext, type -> {
                        // Dialog result 1 opens ApplyActivity with apply_action "9"; any other
                        // result uses "8".
                        if (type == 1) {
                            startActivity(ApplyActivity.class, "apply_action", "9");
                        } else {
                            startActivity(ApplyActivity.class, "apply_action", "8");
                        }
                    }));
                    break;
                case R.id.restResultTv:
                    Intent intent = new Intent(mContext, ResetKaoqinResultActivity.class);
                    // The reset page gets the record id and its work time status from the clicked
                    // record.
                    intent.putExtra("recordId", bean.getRecordId());
                    intent.putExtra("workTimeStatus", bean.getWorkTimeStatus());
                    startActivity(intent);
                    break;
                case R.id.img:
                    // The photo preview opens only when the record has a non-empty photo URL.
                    if (!TextUtils.isEmpty(bean.getPhoto())) {
                        String imgUrl = bean.getPhoto();
                        preViewImg(imgUrl);
                    }
                    break;
                default:
                    break;
            }
        });

        mToday = PickUtil.getStringDate(calendar.getTime());
        setDataTag(momth, mToday);
        // The first record load uses the preselected day, xzdate. The markers above are loaded
        // for today.
        userRecordByDayList(xzdate);
    }

    private void showMonthText(String month) {
        tvMonthHuizong.setText(month + "月汇总");
        tvDayHuizong.setText("(" + month + "月)");
        tvCalenderview.setText(month);
    }

    private void setDataTag(String monthStr, String dateStr) {
        // removeDecorators drops every decorator, including the previous orange and blue markers.
        // This is why the three base decorators are added again below; without that, selection,
        // weekend and today styling would vanish.
        calendarView.removeDecorators();
        ArrayList<CalendarDay> datalist = new ArrayList<>();
        if (!TextUtils.isEmpty(dateStr)) {
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                datalist.add(CalendarDay.from(simpleDateFormat2.parse(dateStr)));
                calendarView.removeDecorator(new EventDecorator(Color.rgb(253, 169, 71), datalist));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        calendarView.addDecorators(new MySelectorDecorator(this), new HighlightWeekendsDecorator(), oneDayDecorator);
        // The marker request is asynchronous, so new markers appear only when its callback runs.
        attendancestatisticsuserSta(dateStr);
    }

    private void attendancestatisticsuserSta(String monthStr) {
        NotEmptyHashMap mMap = CommonTool.getBaseParams();
        // Despite the parameter name, a yyyy-MM-dd day arrives here; midnight is appended to form
        // the request time.
        mMap.put("time", monthStr + " 00:00:00");
        mMap.put("userId", mUserId);

        // An itemId or depId of null or "0" is left out of the request.
        if (itemId != null) {
            if (!itemId.equals("0")) {
                mMap.put("itemId",itemId);
            }
        }
        if (depId != null) {
            if (!depId.equals("0")) {
                mMap.put("depId",depId);
            }
        }

        InterfaceHelperKt.calendarSta(RetrofitClient.createBody(mMap), baseBean -> {

            // Any httpCode other than "0" leaves the calendar with only the base decorators.
            if (baseBean.getHttpCode().equals("0")) {
                // Any exception, such as a parse failure or a missing list, silently ends marking;
                // orange markers already added stay.
                try {
                    AttendanceStatisticsTeamYiChangDataBean.DataBean data = baseBean.getData();
                    if (data.getUnusualDateList().size() != 0) {
                        ArrayList<CalendarDay> unusualDateList = new ArrayList<>();
                        for (int i = 0; i < data.getUnusualDateList().size(); i++) {
                            String s = data.getUnusualDateList().get(i);
                            // Only the text before the first comma is parsed as the day; the rest
                            // of the entry is ignored.
                            String[] split = s.split(",");
                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                            Date parse = simpleDateFormat1.parse(split[0]);
                            Date parse1 = simpleDateFormat1.parse(monthStr);
                            // The requested day itself is never marked, so its selection styling
                            // is not covered by a marker.
                            if (!PickUtil.isSameDay(parse1, parse)) {
                                unusualDateList.add(CalendarDay.from(parse));
                            }
                        }
                        calendarView.addDecorator(new EventDecorator(Color.rgb(253, 169, 71), unusualDateList));
                    }

                    // Normal days get the same filtering as unusual days but a blue marker.
                    if (data.getNormalClockDateList().size() != 0) {
                        ArrayList<CalendarDay> unusualDateList = new ArrayList<>();
                        for (int i = 0; i < data.getNormalClockDateList().size(); i++) {
                            String s = data.getNormalClockDateList().get(i);
                            String[] split = s.split(",");
                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                            Date parse = simpleDateFormat1.parse(split[0]);
                            Date parse1 = simpleDateFormat1.parse(monthStr);
                            if (!PickUtil.isSameDay(parse1, parse)) {
                                unusualDateList.add(CalendarDay.from(parse));
                            }
                        }
                        calendarView.addDecorator(new EventDecorator(Color.rgb(71, 153, 253), unusualDateList));
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void userRecordByDayList(String month) {
        NotEmptyHashMap mMap = CommonTool.getBaseParams();
        // Also receives a yyyy-MM-dd day despite its name; midnight is appended.
        mMap.put("time", month + " 00:00:00");
        mMap.put("userId", mUserId);


        if (itemId != null) {
            if (!itemId.equals("0")) {
                mMap.put("itemId",itemId);
            }
        }
        if (depId != null) {
            if (!depId.equals("0")) {
                mMap.put("depId",depId);
            }
        }
        // companyId is sent only with the record request, not with the marker request.
        mMap.put("companyId", UserKt.getCompanyId());

        RetrofitClient.client().getUserRecordByDayListTwo(RetrofitClient.createBody(mMap)).enqueue(new BaseRetrofitCallback<AttendanceClockGetUserRecordByDayListDataBean>() {
            @Override
            public void onSuccess(Call<AttendanceClockGetUserRecordByDayListDataBean> call, AttendanceClockGetUserRecordByDayListDataBean dataBeanBaseBean) {
                if (dataBeanBaseBean.getHttpCode().equals("0")) {
                    AttendanceClockGetUserRecordByDayListDataBean.DataBean data = dataBeanBaseBean.getData();
                    // A non-empty first work time is taken to mean the user has a schedule; an
                    // empty one makes the footer say the user is not in an attendance group.
                    if(data.getFirstWorkTime().length()!=0){
                        myShangbanXiabanTime.setVisibility(View.VISIBLE);
                        myShangbanXiabanTime.setText("上下班时间：");
                        if (data.getFirstWorkTime().length()!=0&&data.getFirstTimeOffWork().length()!=0){
                            // Only the first two colon-separated parts are kept, so "09:00:00" and
                            // "18:00:00" give "上下班时间：09:00-18:00".
                            String[] split = data.getFirstWorkTime().split(":");
                            String[] split1 = data.getFirstTimeOffWork().split(":");
                            myShangbanXiabanTime.setText("上下班时间："+split[0]+":"+split[1]+"-"+split1[0]+":"+split1[1]);
                        }
                        // A second shift is appended after a space, for example "09:00-12:00
                        // 13:30-18:00".
                        if (data.getSecondWorkingTime().length()!=0&&data.getSecondTimeOffWork().length()!=0){
                            String[] split = data.getSecondWorkingTime().split(":");
                            String[] split1 = data.getSecondTimeOffWork().split(":");
                            myShangbanXiabanTime.setText(myShangbanXiabanTime.getText().toString()+" "+split[0]+":"+split[1]+"-"+split1[0]+":"+split1[1]);
                        }
                        // The hours line is shown only when the day also has records.
                        if (data.getRecordList().size()>0) {
                            myShangbanXiabanTime.setVisibility(View.VISIBLE);
                        }else {
                            myShangbanXiabanTime.setVisibility(View.GONE);
                        }
                        mTongJiListAdapter.setNewData(data.getRecordList());
                        // With a schedule present, the footer becomes the "no clock records" empty
                        // state.
                        mIvKaoqing.setImageResource(R.drawable.empty_icon);
                        mTvKaoqing.setText("暂无打卡记录");

                    }else{
                        myShangbanXiabanTime.setVisibility(View.GONE);
                        mIvKaoqing.setImageResource(R.mipmap.icon_kaoqing_no);
                        mTvKaoqing.setText("未加入考勤组，请联系管理员");
                    }
                    //是否全天休息
                    if ("0".equals(data.getIsAllDayRest())) {
                        // When the rest flag is "0", the hours line shows only if there is both a
                        // schedule and at least one record. Any other value hides it and shows the
                        // records as returned.
                        if (data.getFirstWorkTime().length() != 0 && data.getRecordList().size() > 0) {
                            myShangbanXiabanTime.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (data.getRecordList().size() >0 ) {
                            mTongJiListAdapter.setNewData(data.getRecordList());
                        } else {
                            mTongJiListAdapter.setNewData(data.getRecordList());
                        }
                        myShangbanXiabanTime.setVisibility(View.GONE);
                    }

                    // Runs last and decides the footer: an empty record list clears the adapter
                    // and shows the footer with whatever icon and text were set above.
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
}
