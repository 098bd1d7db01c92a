/*
 * Shows team attendance totals for one month or one week, and lets the user step backward and
 * forward through periods. The period lives as text in tvData: yyyy-MM in month mode, or MM-dd —
 * MM-dd in week mode. It is backed by the fields isMonth, mYyyymm and mYear. Every navigation step
 * rewrites that text first and then calls detailByMonth, which parses it back into mStart/mEnd and
 * requests the statistics. The callback fills the count rows and a leave-type list, and each row
 * opens MontTongJiDetailPageActivity with a status tag and the current range.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PickUtil;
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

public class MomthTongjiActivity extends BaseActivity {

    TextView tvData;

    TextView tvAllpeopleNum;

    SettingBar llQueka;

    SettingBar llCidao;

    SettingBar llZaotuinum;

    SettingBar llKg;

    SettingBar llWaiqingnum;
    private SettingBar mStbShijia;
    private SettingBar mStbHunjia;
    private SettingBar mGongshi_stb;
    private SettingBar mStbZiyoudaka;
    /**
     * Bounds of the last requested period, set only in detailByMonth. details and the leave-row
     * listeners read these fields at click time, so a detail screen gets the range most recently
     * requested.
     */
    private String mStart;

    public MomthTongjiActivity() {
    }

    private String mEnd;
    private TextView mWeekTv;
    private TextView mMonthTv;
    /**
     * Chooses how tvData is read: true means yyyy-MM, false means MM-dd — MM-dd. detailByMonth,
     * getMonth and both arrow listeners branch on it.
     */
    private boolean isMonth = true;
    /**
     * Date part of the time extra, e.g. 2024-05-17. Switching to week mode always jumps back to
     * the week containing this date.
     */
    private String mTime;
    private String depid;
    private String itemId;
    /**
     * Year of the shown week's first day, set by setWeek, because the week text shown in tvData
     * drops the year.
     */
    private String mYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_momth_tongji_page);
    }
    /**
     * Seven days in milliseconds (604,800,000), the step getWeek adds or subtracts. The arrow
     * listeners' local String named week shadows this field.
     */
    private long week = 1000L * 60 * 60 * 24 * 7;

    @Override
    protected void initView() {
        setTitle("统计");
        tvData = findViewById(R.id.tv_data);
        tvAllpeopleNum = findViewById(R.id.tv_allpeople_num);
        llQueka = findViewById(R.id.ll_queka);
        llCidao = findViewById(R.id.ll_cidao);
        llZaotuinum = findViewById(R.id.ll_zaotuinum);
        llKg = findViewById(R.id.ll_kg);
        llWaiqingnum = findViewById(R.id.ll_waiqingnum);
        mStbShijia = findViewById(R.id.stb_shijia);
        mStbHunjia = findViewById(R.id.stb_hunjia);
        mGongshi_stb = findViewById(R.id.gongshi_stb);
        mStbZiyoudaka = findViewById(R.id.stb_ziyoudaka);
        mWeekTv = findViewById(R.id.weekTv);
        mMonthTv = findViewById(R.id.monthTv);
        // A time of 2024-05-17 08:30:00 gives mTime 2024-05-17 and mYyyymm 2024-05; only the part
        // before the first whitespace is used.
        String time = getIntent().getStringExtra("time");
        mTime = time.split("\\s+")[0];
        String[] split = time.split("\\s+");
        String[] split1 = split[0].split("-");
        mYyyymm = split1[0]+"-"+split1[1];
        tvData.setText(mYyyymm);

        // Each row passes the status code that the detail screen's setTitle turns into a title,
        // e.g. 4 gives 缺卡, 3 gives 迟到, 10 gives 外勤 and 99 gives 自由打卡.
        llQueka.setOnClickListener(v -> details("4"));

        llCidao.setOnClickListener(v -> details("3"));

        llZaotuinum.setOnClickListener(v -> details("6"));

        llKg.setOnClickListener(v -> details("7"));

        llWaiqingnum.setOnClickListener(v -> details("10"));

        mGongshi_stb.setOnClickListener(v -> details("0"));

        mStbZiyoudaka.setOnClickListener(v -> details("99"));
        mWeekTv.setOnClickListener(v -> selectAction(0));
        mMonthTv.setOnClickListener(v -> selectAction(1));

        // Both values are forwarded unchanged to the detail screens. A null or "0" value leaves
        // that filter out of the request.
        depid = getIntent().getStringExtra("depid");
        itemId = getIntent().getStringExtra("itemId");

        // Both arrows rewrite the period text before calling detailByMonth, because detailByMonth
        // rebuilds the range from tvData.
        findViewById(R.id.lastMonthBtn).setOnClickListener((v) -> {
            if (isMonth) {
                mYyyymm = getMonth(false);
                tvData.setText(mYyyymm);
            } else {
                String week = getWeek(false);
                setWeek(week);
            }
            detailByMonth();
        });

        findViewById(R.id.nextMonthBtn).setOnClickListener((v) -> {
            if (isMonth) {
                mYyyymm = getMonth(true);
                tvData.setText(mYyyymm);
            } else {
                String week = getWeek(true);
                setWeek(week);
            }
            detailByMonth();
        });

        // Sets month mode and makes the first request. It runs after depid and itemId are read, so
        // the filters apply from the start.
        selectAction(1);
    }

    /**
     * Moves one week from the start date shown in tvData, built from mYear plus the first MM-dd.
     * For example, 2024 and 05-13 give 2024-05-13, which shifts to 2024-05-20 or 2024-05-06.
     * setWeek then recomputes the week bounds and mYear. Returns null if the text cannot be
     * parsed.
     */
    private String getWeek(boolean isnext) {
        SimpleDateFormat simpleDateFormat = getSimpleDateFormat();
        try {
            String string1 = tvData.getText().toString();
            Date parse = simpleDateFormat
                    .parse(mYear + "-" + string1.split(" — ")[0]);
            if (isnext) {
                Date date = new Date(parse.getTime() + week);
                return simpleDateFormat.format(date);
            }
            Date date = new Date(parse.getTime() - week);
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses tvData as yyyy-MM and lets Calendar roll the month, so 2024-01 going back becomes
     * 2023-12 and 2024-12 going forward becomes 2025-01. Returns an empty string on a parse
     * failure or outside month mode.
     */
    private String getMonth(boolean isnext) {
    try {
        String string1 = tvData.getText().toString();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date parse = simpleDateFormat.parse(string1);
        Calendar c = Calendar.getInstance();
        c.setTime(parse);
    if (isnext) {
        c.add(Calendar.MONTH, 1);
    }else{
        c.add(Calendar.MONTH, -1);
    }
        if (isMonth) {
            return simpleDateFormat.format(c.getTime());
        }
    } catch (ParseException e) {
        e.printStackTrace();
    }

    return "";
    }

/**
 * Turns the shown period into startTime and endTime and posts it to staDetailByMonth. Month mode
 * starts at day 01 00:00:00 and ends at PickUtil.getLastDayOfYm for that year and month. Week mode
 * passes the two full dates through CommonTool.start and CommonTool.end.
 */
private void detailByMonth() {
    NotEmptyHashMap<String, Object> baseParams = CommonTool.getBaseParams();
    if (isMonth) {
        String[] split = tvData.getText().toString().split("-");
        mStart = mYyyymm + "-01 00:00:00";
        mEnd = PickUtil.getLastDayOfYm(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
    } else {
        String[] s = tvData.getText().toString().split(" — ");
        mStart = CommonTool.start(mYear + "-" + s[0]);
        // a week that runs over New Year ends in the following year
        String endYear = s[1].compareTo(s[0]) < 0 ? String.valueOf(Integer.parseInt(mYear) + 1) : mYear;
        mEnd = CommonTool.end(endYear + "-" + s[1]);
    }
    baseParams.put("startTime", mStart);
    baseParams.put("startTime", mStart);
    baseParams.put("endTime", mEnd);
    if (depid != null&&!depid.equals("0")) {
        baseParams.put("depId",depid);
    }
    // A company id takes precedence. The user id is sent only when the company id is empty, and
    // neither is sent when both are empty.
    if (!UserKt.getCompanyId().equals("")) {
        baseParams.put("companyId",UserKt.getCompanyId());
    }else if (!UserKt.getUserId().equals("")){
        baseParams.put("userId",UserKt.getUserId());
    }
    if (itemId != null&&!itemId.equals("0")) {
        baseParams.put("itemId",itemId);
    }
    RetrofitClient.client().staDetailByMonth(RetrofitClient
            .createBody(baseParams)).enqueue(new BaseRetrofitCallback<TeamMonthStatisticsBean>() {
        @Override
        public void onFailure(Call<TeamMonthStatisticsBean> call, Throwable throwable) {
            super.onFailure(call, throwable);
        }

        @Override
        public void onSuccess(Call<TeamMonthStatisticsBean> call, TeamMonthStatisticsBean bean) {
            // An httpCode of "0" marks success, and a null data leaves the previous numbers on
            // screen. Any other code goes to NetShowUtil with the server message.
            if (bean.getHttpCode().equals("0")) {
                TeamMonthStatisticsBean.DataBean data = bean.getData();
                if (data == null)return;

                tvAllpeopleNum.setText(data.getCountClockUserNum() + "人出勤");
                llQueka.setRightText(data.getCountNotClockedUserNum() + "(人)");
                llCidao.setRightText(data.getCountLateUserNum() + "(人)");
                llZaotuinum.setRightText(data.getCountLeaveEarlyUserNum() + "(人)");
                llKg.setRightText(data.getCountAbsenteeismUserNum() + "(人)");
                llWaiqingnum.setRightText(data.getCountFieldServiceUserNum() + "(人)");
                mGongshi_stb.setRightText(data.getAverageWorkingHours() + "(" + "小时)");
                mStbZiyoudaka.setRightText(data.getCountFreedomClockUserNum() + "(人)");
                List<TeamMonthStatisticsBean.DataBean.DataChildBean> askUserCount = data.getAskUserCount();
                // A new adapter is built on every successful response, replacing the previous
                // leave list.
                RecyclerView rcv = findViewById(R.id.jiaqiRecyclerView);
                rcv.setLayoutManager(new LinearLayoutManager(mContext));
                BaseQuickAdapter<TeamMonthStatisticsBean.DataBean.DataChildBean, BaseViewHolder> adapter = new BaseQuickAdapter<TeamMonthStatisticsBean.DataBean.DataChildBean, BaseViewHolder>(R.layout.jiaqi_item, askUserCount) {
                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, TeamMonthStatisticsBean.DataBean.DataChildBean item) {
                        SettingBar stb = baseViewHolder.itemView.findViewById(R.id.stb);
                        stb.setLeftText(item.getAskTypeName());
                        stb.setRightText(item.getAskUserCount() + "(人)");
                        // Leave rows always send status 5 plus the leave type's id and name. The
                        // detail screen uses the id to pick its adapter and the name as its title.
                        stb.setOnClickListener(v -> {
                            Intent intent = intent(this.mContext);
                            intent.putExtra("askTypeId",item.getAskTypeId());
                            intent.putExtra("start",mStart);
                            intent.putExtra("end",mEnd);
                            intent.putExtra("depid",depid);
                            intent.putExtra("itemId",itemId);
                            intent.putExtra("tag","5");
                            intent.putExtra("AskTypeName",item.getAskTypeName());
                            startActivity(intent);
                        });
                    }
                };
                rcv.setAdapter(adapter);
            } else {
                //失败
                NetShowUtil.ShowTos(bean.getHttpCode(), mContext, bean.getMsg());
            }
        }
    });
}

private void details(String flag) {
    Intent intent = intent(mContext);
    intent.putExtra("tag",flag);
    intent.putExtra("start",mStart);
        intent.putExtra("end",mEnd);
    intent.putExtra("depid",depid);
        intent.putExtra("itemId",itemId);
    startActivity(intent);
}
private Intent intent(Context context) {
        return new Intent(context,MontTongJiDetailPageActivity.class);
        }

        /**
         * 0 switches to week mode and 1 to month mode. Week mode restarts from mTime's week, while
         * month mode restores mYyyymm, the last month viewed. isMonth is set before detailByMonth,
         * which reads it; any other value only repeats the request.
         */
        private void selectAction(int i) {

        switch (i){
            case 0:
                mWeekTv.setTextColor(getResources().getColor(R.color.white));
                mMonthTv.setTextColor(getResources().getColor(R.color.base_color));
                mWeekTv.setBackgroundResource(R.drawable.day_select);
                mMonthTv.setBackgroundResource(0);
                setWeek(mTime);
                isMonth =false;
                break;
            case 1:
                mWeekTv.setTextColor(getResources().getColor(R.color.base_color));
                mMonthTv.setTextColor(getResources().getColor(R.color.white));
                mWeekTv.setBackgroundResource(0);
                mMonthTv.setBackgroundResource(R.drawable.year_select);
                tvData.setText(mYyyymm);
                isMonth =true;
                break;
            default:
                break;
        }
        detailByMonth();
    }

    /**
     * Shows the week containing the given yyyy-MM-dd date as MM-dd — MM-dd, using PickUtil's first
     * and last day of that week. It stores the first day's year in mYear, and substring(5) drops
     * the yyyy- prefix. On a parse failure, tvData and mYear stay unchanged.
     */
    private void setWeek(String parse) {



        SimpleDateFormat simpleDateFormat = getSimpleDateFormat();



        try {
            String format = simpleDateFormat.format(PickUtil.getFirstDayOfWeek(simpleDateFormat.parse(parse)));
            mYear = format.substring(0, 4);
            format = format.substring(5);
            String format1 = simpleDateFormat.format(PickUtil.getLastDayOfWeek(simpleDateFormat.parse(parse)));


            format1 = format1.substring(5);

            tvData.setText(format + " — " + format1);

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    private SimpleDateFormat getSimpleDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    /**
     * Month shown in month mode, as yyyy-MM. It keeps its value while in week mode, so switching
     * back returns to the same month.
     */
    private String mYyyymm;
}
