/*
 * Shows one person's attendance statistics for a month or a week, and lets the user step backward
 * and forward through periods. initView takes the starting date from the "time" extra. From then
 * on, the text of tvData carries the current period: "yyyy-MM" in month mode, or "MM-dd — MM-dd"
 * in week mode, with the year kept in mYear. staDetailByMonth reads that text back to build the
 * request range into mStart and mEnd, posts it, and fills the bars and a leave-type list from the
 * reply. Clicking a bar or a leave row opens GeRenTongJiDetailPageActivity with that same range,
 * so the detail covers whatever period was last requested.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.TeamMonthStatisticsBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.widget.SettingBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

//个人统计

public class GeRenTongjiPageActivity extends BaseActivity {
    /**
     * Separator between the two ends of a week range in tvData. staDetailByMonth and getWeek split
     * the text on it, so the text written by setWeek must use this exact string.
     */
    public static final String Split_Tag = " — ";
    SettingBar llQueka;
    SettingBar llCidao;
    SettingBar llZaotuinum;
    SettingBar llKg;
    SettingBar llWaiqingnum;
    TextView tvAllpeopleNum;
    TextView tvData;
    SettingBar stb_ziyoudaka;

    private SettingBar mChuqing_days_stb, mXiuxi_days_stb, mGongshi_stb;

    /**
     * Raw "time" extra. Only the part before the first whitespace, a yyyy-MM-dd date, is used.
     */
    private String time = "";
    private TextView mMonthTv;
    private TextView mWeekTv;
    private String depid = "";
    /**
     * Chooses how tvData is read and written: true for a "yyyy-MM" month, false for a week range.
     */
    private boolean isMonth = true;
    private String mYyyymm;
    /**
     * mStart and mEnd hold the range built for the latest request and are handed on to the detail
     * screen. mName, when the caller supplied one, replaces the stored user name in the header.
     */
    private String mStart, mEnd, mName;
    private String mUserId;
    /**
     * Year of the first day of the shown week, set by setWeek. Week text carries no year, so
     * getWeek and staDetailByMonth put this in front of it.
     */
    private String mYear;
    private TextView mNameTv;
    /**
     * Date part of the starting extra. Switching to week mode always returns to the week that
     * contains this date.
     */
    private String mTime;
    /**
     * Seven days in milliseconds: 7 × 24 × 3600 × 1000 = 604800000.
     */
    private long week = 604800000l;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_momth_tongji_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("统计");
        time = getIntent().getStringExtra("time");
        mUserId = getIntent().getStringExtra("bean_UserId");
        mName = getIntent().getStringExtra("bean_user_name");

        mNameTv = (TextView) findViewById(R.id.nameTv);
        mNameTv.setVisibility(View.VISIBLE);
        mChuqing_days_stb = (SettingBar) findViewById(R.id.chuqing_days_stb);
        mXiuxi_days_stb = (SettingBar) findViewById(R.id.xiuxi_days_stb);
        mGongshi_stb = (SettingBar) findViewById(R.id.gongshi_stb);
        mChuqing_days_stb.setVisibility(View.VISIBLE);
        mXiuxi_days_stb.setVisibility(View.VISIBLE);

        tvData = (TextView) findViewById(R.id.tv_data);
        tvAllpeopleNum = (TextView) findViewById(R.id.tv_allpeople_num);
        llQueka = (SettingBar) findViewById(R.id.ll_queka);
        llCidao = (SettingBar) findViewById(R.id.ll_cidao);
        llZaotuinum = (SettingBar) findViewById(R.id.ll_zaotuinum);
        llKg = (SettingBar) findViewById(R.id.ll_kg);
        llWaiqingnum = (SettingBar) findViewById(R.id.ll_waiqingnum);
        mWeekTv = (TextView) findViewById(R.id.weekTv);
        mMonthTv = (TextView) findViewById(R.id.monthTv);
        stb_ziyoudaka = (SettingBar) findViewById(R.id.stb_ziyoudaka);
        stb_ziyoudaka.setVisibility(View.GONE);
        // For a value such as "yyyy-MM-dd HH:mm:ss", best[0] is the date. Splitting that on "-"
        // gives year, month and day, and the first two form the month label.
        String[] best = time.split("\\s+");

        String[] str = best[0].split("-");//这里是返回字符串的数组。大小为3。
        mTime = best[0];
        mYyyymm = str[0] + "-" + str[1];
        tvData.setText(mYyyymm);
        staDetailByMonth();
        // Each bar opens the detail screen with its own tag string. The range used is whatever
        // mStart and mEnd hold at click time.
        llQueka.setOnClickListener(v -> personDetails("4"));
        llCidao.setOnClickListener(v -> personDetails("3"));
        llZaotuinum.setOnClickListener(v -> personDetails("6"));
        llKg.setOnClickListener(v -> personDetails("7"));
        llWaiqingnum.setOnClickListener(v -> personDetails("10"));
        mChuqing_days_stb.setOnClickListener(v -> personDetails("1"));
        mXiuxi_days_stb.setOnClickListener(v -> personDetails("8"));
        mGongshi_stb.setOnClickListener(v -> personDetails("0"));
        mWeekTv.setOnClickListener(v -> {
            selectAction(0);
        });
        mMonthTv.setOnClickListener(v -> {
            selectAction(1);
        });
        ImageView prevBtn = (ImageView) findViewById(R.id.prevBtn);
        ImageView nextBtn = (ImageView) findViewById(R.id.nextBtn);
        // Prev and next move one month or one week depending on the mode, then reload for the new
        // tvData text.
        prevBtn.setOnClickListener(v -> {
            if (isMonth) {
                mYyyymm = getMonth(false);
                tvData.setText(mYyyymm);
            } else {
                setWeek(getWeek(false));
            }
            staDetailByMonth();
        });
        nextBtn.setOnClickListener(v -> {
            if (isMonth) {
                mYyyymm = getMonth(true);
                tvData.setText(mYyyymm);
            } else {
                setWeek(getWeek(true));
            }
            staDetailByMonth();
        });
        // Starts in month mode. selectAction also issues the request for the current period.
        selectAction(1);
    }

    private void selectAction(int index) {
        switch (index) {
            case 0:
                mWeekTv.setTextColor(getResources().getColor(R.color.white));
                mMonthTv.setTextColor(getResources().getColor(R.color.base_color));
                mWeekTv.setBackgroundResource(R.drawable.day_select);
                mMonthTv.setBackgroundResource(0);
                // setWeek must run before staDetailByMonth so that tvData holds a week range and
                // mYear is set when the request is built.
                setWeek(mTime);
                isMonth = false;
                break;
            case 1:
                mWeekTv.setTextColor(getResources().getColor(R.color.base_color));
                mMonthTv.setTextColor(getResources().getColor(R.color.white));
                mWeekTv.setBackgroundResource(0);
                mMonthTv.setBackgroundResource(R.drawable.year_select);
                tvData.setText(mYyyymm);
                isMonth = true;
                break;

        }
        staDetailByMonth();
    }

    //获取某年某月的 考勤数据
    private void staDetailByMonth() {
        // A user id from the intent takes priority. Without one, the statistics are for the
        // signed-in user.
        NotEmptyHashMap<String, Object> map = CommonTool.getBaseParams();
        if (!TextUtils.isEmpty(mUserId)) {
            map.put("userId", mUserId);
        } else {
            map.put("userId", UserKt.getUserId());
        }
        if (isMonth) {
            String[] split = tvData.getText().toString().split("-");
            // The month range runs from the first day at midnight to whatever PickUtil returns as
            // the last day, with year and month parsed back out of tvData.
            mStart = mYyyymm + "-01 00:00:00";
            mEnd = PickUtil.getLastDayOfYm(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        } else {
            String[] split = tvData.getText().toString().split(Split_Tag);
            mStart = CommonTool.start(mYear + "-" + split[0]);
            // Week ends are "MM-dd" strings compared as text. When the end sorts before the start,
            // the week crosses from December into January, so the end gets mYear + 1 while the
            // start keeps mYear.
            String endYear = split[1].compareTo(split[0]) < 0 ? String.valueOf(Integer.parseInt(mYear) + 1) : mYear;
            mEnd = CommonTool.end(endYear + "-" + split[1]);
        }

        map.put("startTime", mStart);
        map.put("endTime", mEnd);
        map.put("depId", CommonTool.getDepId());
        RetrofitClient.client().staDetailByMonth(RetrofitClient.createBody(map))
                .enqueue(new BaseRetrofitCallback<TeamMonthStatisticsBean>() {

                    @Override
                    public void onSuccess(Call<TeamMonthStatisticsBean> call, TeamMonthStatisticsBean response) {
                        String httpCode = response.getHttpCode();
                        // Only code "0" fills the screen. Other codes go to NetShowUtil with the
                        // server message, and the bars keep whatever they showed before.
                        if (httpCode.equals("0")) {
                            TeamMonthStatisticsBean.DataBean data = response.getData();
                            if (data != null) {

                                if (!TextUtils.isEmpty(mName)) {
                                    mNameTv.setText(mName);
                                } else {
                                    mNameTv.setText(SpTool.getString("user_name"));
                                }
                                TextView allpeopleNum = tvAllpeopleNum;
                                allpeopleNum.setText(data.getAttendanceGroupName());
                                mChuqing_days_stb.setRightText(data.getAttendanceDays() + "(天)");
                                mXiuxi_days_stb.setRightText(data.getDaysOff() + "(天)");
                                llKg.setRightText(data.getDaysAbsentFromWork() + "(天)");
                                // An empty late or leave-early count is shown as 0 rather than as
                                // a bare unit.
                                llCidao.setRightText((data.getNumberOfLate().length() == 0 ? "0" : data.getNumberOfLate()) + "(次)");
                                llZaotuinum.setRightText((data.getLeaveEarly().length() == 0 ? "0" : data.getLeaveEarly()) + "(次)");
                                llQueka.setRightText(data.getNumberOfMissCards() + "(次)");
                                llWaiqingnum.setRightText(data.getNumberOfFieldWork() + "(次)");
                                mGongshi_stb.setRightText(data.getAverageWorkingHours() + "(小时)");
                                List<TeamMonthStatisticsBean.DataBean.DataStuBean> dataStu = data.getUserAskDaysTotal();
                                // A new layout manager and adapter are built on every successful
                                // reply, replacing the previous leave list.
                                RecyclerView recyclerView = (RecyclerView) findViewById(R.id.jiaqiRecyclerView);
                                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

                                recyclerView.setAdapter(new BaseQuickAdapter<TeamMonthStatisticsBean.DataBean.DataStuBean, BaseViewHolder>(R.layout.jiaqi_item, dataStu) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, TeamMonthStatisticsBean.DataBean.DataStuBean item) {
                                        //假期的更多
                                        SettingBar settingBar = (SettingBar) helper.itemView.findViewById(R.id.stb);
                                        settingBar.setLeftText(item.getAskTypeName());
                                        settingBar.setRightText(item.getTotalLength() + "(" + item.getUnit() + ")");

                                        // Leave rows open the detail screen with tag "5" plus the
                                        // row's askTypeId and name as title, using the same range
                                        // as the bars.
                                        settingBar.setOnClickListener(v -> {
                                            Intent intent = new Intent(mContext, GeRenTongJiDetailPageActivity.class);
                                            intent.putExtra("askTypeId", item.getAskTypeId());
                                            intent.putExtra("start", mStart);
                                            intent.putExtra("title", item.getAskTypeName());
                                            intent.putExtra("end", mEnd);
                                            intent.putExtra("tag", "5");
                                            if (!TextUtils.isEmpty(mUserId)) {
                                                intent.putExtra("bean_UserId", mUserId);
                                            }
                                            startActivity(intent);

                                        });
                                    }
                                });
                            }
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Starts the detail screen for the tag chosen by the clicked bar. The user id is passed only
     * when this screen received one; otherwise the detail screen gets none.
     */
    private void personDetails(String tag) {
        Intent intent = new Intent(mContext, GeRenTongJiDetailPageActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("start", mStart);
        intent.putExtra("end", mEnd);
        if (!TextUtils.isEmpty(mUserId)) {
            intent.putExtra("bean_UserId", mUserId);
        }
        startActivity(intent);
    }

    /**
     * Reads the first day of the shown week, adds or subtracts seven days, and returns the result
     * as yyyy-MM-dd, which setWeek then expands to the whole week. Returns null if the text can't
     * be parsed.
     */
    private String getWeek(boolean isNext) {
        SimpleDateFormat sdf = getSimpleDateFormat();
        Date date;
        try {
            String data = tvData.getText().toString();
            String[] split = data.split(Split_Tag);
            // Prefixing mYear rebuilds a full date. mYear is the year of the week's first day, so
            // this matches even when the week ends in the following year.
            date = sdf.parse(mYear + "-" + split[0]);
            Date nextWeek;
            if (isNext) {
                nextWeek = new Date(date.getTime() + week);
                return sdf.format(nextWeek);
            } else {
                nextWeek = new Date(date.getTime() - week);
                return sdf.format(nextWeek);
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /**
     * Parses tvData as yyyy-MM and moves it by one month with Calendar, which carries the year
     * over, so December plus one becomes January of the next year. Returns "" outside month mode
     * or when parsing fails.
     */
    private String getMonth(boolean isNext) {
        String data;
        try {
            data = tvData.getText().toString();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            Date date = sdf.parse(data);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            if (isNext) {
                cal.add(Calendar.MONTH, 1);
            } else {
                cal.add(Calendar.MONTH, -1);
            }
            if (isMonth) {
                return sdf.format(cal.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Takes any yyyy-MM-dd date and shows the week that contains it, with week bounds from
     * PickUtil. The year is taken from the first day, so a week spanning two years is keyed to its
     * start.
     */
    private void setWeek(String week) {
        SimpleDateFormat sdf = getSimpleDateFormat();

        try {
            Date date = sdf.parse(week);
            String firstDay = sdf.format(PickUtil.getFirstDayOfWeek(date));
            mYear = firstDay.substring(0, 4);
            // substring(5) drops the leading "yyyy-", leaving "MM-dd" for the label; the last day
            // is trimmed the same way.
            String substring = firstDay.substring(5);
            String lastDay = sdf.format(PickUtil.getLastDayOfWeek(date)).substring(5);
            tvData.setText(substring + Split_Tag + lastDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private SimpleDateFormat getSimpleDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }
}
