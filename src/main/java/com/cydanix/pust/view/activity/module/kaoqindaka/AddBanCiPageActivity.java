/*
 * Screen for creating, editing or viewing one attendance shift: a name, a punch count, up to four
 * clock times and the weekdays it applies to. The intent extra "tag" picks the mode in initView.
 * Edit and see load the shift with a detail request that fills the fields, while add starts empty.
 * Choosing the punch count calls setVis, which shows two or four time rows; in add and edit each
 * row's picker runs selectTime, which orders the times and marks next-day ones with "(次日)".
 * Weekdays come back from ChoiceWeekPageActivity as a sticky EventBus event, and the 完成 title
 * action runs click, which validates and posts an add or update request that closes the screen on
 * success.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceRosterDetailDataBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.RosterAddBean;
import com.cydanix.pust.mode.bean.RequestBean.RosterUpdateBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.AttendanceRosterDetailListDataCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.mode.tool.TimePickerKt;
import com.cydanix.pust.view.activity.module.bumen.ChoiceWeekPageActivity;
import com.cydanix.pust.view.dialog.EditBcOrKqzDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields below hold the form state that click serializes; the four time rows are looked up by hand
 * in initView rather than bound, and isTwoCount decides how many of them selectTime manages.
 */
public class AddBanCiPageActivity extends BaseActivity {

    @BindView(R.id.tv_name_bc)
    EditText tvNameBc;
    @BindView(R.id.tv_dkcs_bc)
    TextView tvDkcsBc;
    @BindView(R.id.iv_you2)
    ImageView ivYou2;
    @BindView(R.id.ll_dkcs_bc)
    LinearLayout llDkcsBc;
    @BindView(R.id.tv_riqi_bc)
    TextView tvRiqiBc;
    @BindView(R.id.iv_you3)
    ImageView ivYou3;
    @BindView(R.id.ll_riqi_bc)
    LinearLayout llRiqiBc;
    @BindView(R.id.iv_you4)
    ImageView ivYou4;
    private String attendanceRosterTypeId = "1"; //1:固定班次2:排班
    /**
     * Id of the chosen option from CurrencyListUtil.DaKaCishu(), or the server's punch count in
     * edit mode; "2" means two punches, any other value four rows, and an empty value blocks
     * submission.
     */
    private String dakaCishu = "";
    private String firstTimeOffWork = ""; //第一个下班时间
    private String firstWorkTime = ""; // 第一个上班时间
    private String secondTimeOffWork = ""; // 第二个下班时间
    private String secondWorkingTime = ""; // 第二个上班时间
    /**
     * Filled from the week picker event id or from the detail response, and sent unchanged as the
     * week field; empty blocks submission.
     */
    private String xzdate = ""; //星期
    /**
     * Screen mode from the intent: "add", "edit" or "see"; click also uses it to choose between
     * the add and update requests.
     */
    private String tag = "";
    /**
     * Roster id read from the intent in edit and see modes, used for the detail request and for
     * the update.
     */
    private String id = "";

    /**
     * True only after setVis picks the two-punch option; selectTime then handles just rows 1 and
     * 2.
     */
    private boolean isTwoCount = false;
    private View mTimeLl1;
    private TextView mTimeTv1;
    private ImageView mIv1;
    private View mTimeLl2;
    private TextView mTimeTv2;
    private ImageView mIv2;
    private View mTimeLl3;
    private TextView mTimeTv3;
    private ImageView mIv3;
    private View mTimeLl4;
    private TextView mTimeTv4;
    private ImageView mIv4;
    /**
     * Count, as a string, read from the detail response; a value above zero makes click ask
     * through EditBcOrKqzDialog before updating.
     */
    private String mBeAttendanceGroupUseNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gu_ding_ban_ci_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events arrive only while
        // visible; because onMoonEvent is sticky, a week choice posted while
        // ChoiceWeekPageActivity was in front is still delivered when this screen restarts.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Takes only events tagged "addbanci", the tagpage value passed when the week picker is
     * launched. The shown text drops the last character of the name, the same trailing-separator
     * trim done for the server's week list, and the sticky event is removed so a later
     * registration does not apply it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMoonEvent(BaseEvenBusDataBean event) {
        if (event.getTag().equals("addbanci")) {
            xzdate = event.getId();
            tvRiqiBc.setText("周" + event.getName().substring(0, event.getName().length() - 1));
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    protected void initView() {
        // tag must be one of the three modes; the switch has no default, so any other value leaves
        // the form with no title action and no time pickers.
        tag = getIntent().getStringExtra("tag");
        mTimeLl1 = findViewById(R.id.timeLl1);
        mTimeLl2 = findViewById(R.id.timeLl2);
        mTimeLl3 = findViewById(R.id.timeLl3);
        mTimeLl4 = findViewById(R.id.timeLl4);
        mTimeTv1 = findViewById(R.id.timeTv1);
        mTimeTv2 = findViewById(R.id.timeTv2);
        mTimeTv3 = findViewById(R.id.timeTv3);
        mTimeTv4 = findViewById(R.id.timeTv4);
        mIv1 = findViewById(R.id.iv1);
        mIv2 = findViewById(R.id.iv2);
        mIv3 = findViewById(R.id.iv3);
        mIv4 = findViewById(R.id.iv4);
        switch (tag) {
            case "add":
                setTitle("添加");
                titleRightListener("完成", view -> click());
                setEditText(tvNameBc, this);
                initClick();
                break;
            // Edit and see both fetch the shift by id; only edit wires the time pickers and the 完成
            // action.
            case "edit":
                setTitle("编辑");
                titleRightListener("完成", view -> click());
                id = getIntent().getStringExtra("id");
                attendancerosterdetail(id);
                initClick();
                break;
            // See mode disables the name and both pickers, hides the title action and the arrows,
            // and greys the text; the time rows get no listeners because initClick is not called.
            case "see":
                setTitle("详情");
                tvNameBc.setEnabled(false);
                llDkcsBc.setEnabled(false);
                llRiqiBc.setEnabled(false);
                setBarRightViewInVis();
                id = getIntent().getStringExtra("id");
                attendancerosterdetail(id);
                ivYou2.setVisibility(View.INVISIBLE);
                ivYou3.setVisibility(View.INVISIBLE);
                ivYou4.setVisibility(View.INVISIBLE);
                tvNameBc.setTextColor(mContext.getResources().getColor(R.color.gray_three));
                tvRiqiBc.setTextColor(mContext.getResources().getColor(R.color.gray_three));
                tvDkcsBc.setTextColor(mContext.getResources().getColor(R.color.gray_three));
                break;
        }
    }

    /**
     * Row n opens the picker for slot n; the slot number drives the ordering rules in selectTime.
     */
    private void initClick() {
        mTimeLl1.setOnClickListener(view -> selectTime(1));
        mTimeLl2.setOnClickListener(view -> selectTime(2));
        mTimeLl3.setOnClickListener(view -> selectTime(3));
        mTimeLl4.setOnClickListener(view -> selectTime(4));
    }

    /**
     * Opens the time picker for one slot and, in the callback, writes the picked time after
     * checking it against the earlier slots, read as they were before this pick. Picking an
     * earlier slot clears every later slot, so later checks always see a consistent chain. The
     * "(次日)" suffix marks a time taken as next day, and click strips it before sending.
     */
    private void selectTime(int tag) {
        TimePickerKt.timerPicker(mContext, 3, time -> {
            String timeTv1 = mTimeTv1.getText().toString();
            String timeTv2 = mTimeTv2.getText().toString();
            String timeTv3 = mTimeTv3.getText().toString();
            String timeTv4 = mTimeTv4.getText().toString();
            // Two-punch mode: only start and end exist, and a new start clears the end.
            if (isTwoCount) {
                switch (tag) {
                    case 1:
                        mTimeTv1.setText(time);
                        mTimeTv2.setText("");
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(timeTv1)) {
                            // The end gets the next-day suffix whenever PickUtil.compare(time,
                            // start) is true; with no start yet it is stored as picked.
                            if (PickUtil.compare(time, timeTv1)) {
                                mTimeTv2.setText(time + "(次日)");
                            } else {
                                mTimeTv2.setText(time);
                            }
                        } else {
                            mTimeTv2.setText(time);
                        }
                        break;
                }
            } else {
                switch (tag) {
                    case 1:
                        mTimeTv1.setText(time);
                        mTimeTv2.setText("");
                        mTimeTv3.setText("");
                        mTimeTv4.setText("");
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(timeTv1)) {
                            //判断选择的时间是否大于上班时间，大于当天，小于是次日
                            if (PickUtil.compareTwo(time, timeTv1) == 1) {
                                mTimeTv2.setText(time + "(次日)");
                                mTimeTv3.setText("");
                                mTimeTv4.setText("");
                            } else if (PickUtil.compareTwo(time, timeTv1) == 2) {
                                mTimeTv2.setText(time);
                                mTimeTv3.setText("");
                                mTimeTv4.setText("");
                            }
                        } else {
                            mTimeTv2.setText(time);
                            mTimeTv3.setText("");
                            mTimeTv4.setText("");
                        }
                        break;
                    case 3:
                        // timeTv2 may already carry the "(次日)" suffix; it is passed to compareTwo
                        // as shown.
                        if (!TextUtils.isEmpty(timeTv2)) {
                            // 1:timeTv2<timeTv1 2：timeTv2>timeTv1
                            //timeTv2<timeTv1 时间要大于timeTv2 小于次日 timeTv1
                            if (PickUtil.compareTwo(timeTv2, timeTv1) == 1) {
                                if (PickUtil.compareTwo(time, timeTv2) == 2) {
                                    if (PickUtil.compareTwo(time, timeTv1) == 1) {
                                        mTimeTv3.setText(time + "(次日)");
                                        mTimeTv4.setText("");
                                    } else {
                                        toast("不可大于/等于第一个打卡时间");
                                    }
                                } else {
                                    toast("不可大于/等于第一个打卡时间");
                                }
                                //timeTv2>timeTv1 时间要大于timeTv2，小于当天
                            } else if (PickUtil.compareTwo(timeTv2, timeTv1) == 2) {
                                if (PickUtil.compareTwo(time, timeTv2) == 2) {
                                    mTimeTv3.setText(time);
                                    mTimeTv4.setText("");
                                } else if (PickUtil.compareTwo(time, timeTv1) == 1) {
                                    mTimeTv3.setText(time + "(次日)");
                                    mTimeTv4.setText("");
                                }
                            }
                        } else {
                            mTimeTv3.setText(time);
                            mTimeTv4.setText("");
                        }
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(timeTv3)) {
                            // 1:timeTv2<timeTv1 2：timeTv2>timeTv1
                            //timeTv2<timeTv1 时间要大于第二个上班时间timeTv3，小于第一个打卡时间timeTv1
                            if (PickUtil.compareTwo(timeTv2, timeTv1) == 1) {
                                if (PickUtil.compareTwo(time, timeTv3) == 2 && PickUtil.compareTwo(time, timeTv1) == 1) {
                                    mTimeTv4.setText(time + "(次日)");
                                } else {
                                    toast("不可大于/等于第一个打卡时间");
                                }
                                //timeTv2>timeTv1 timeTv2 < timeTv3 时间要大于第二个上班时间timeTv3，小于第一个打卡时间timeTv1
                            } else if (PickUtil.compareTwo(timeTv2, timeTv1) == 2) {
                                if (PickUtil.compareTwo(timeTv3, timeTv2) == 2) {
                                    if (PickUtil.compareTwo(time, timeTv3) == 2) {
                                        mTimeTv4.setText(time);
                                    } else if (PickUtil.compareTwo(time, timeTv3) == 1 && PickUtil.compareTwo(time, timeTv1) == 1) {
                                        mTimeTv4.setText(time + "(次日)");
                                    } else {
                                        toast("不可大于/等于第一个打卡时间");
                                    }
                                } else {
                                    //timeTv2>timeTv1 timeTv3 < timeTv2 时间要大于第二个上班时间timeTv3，小于次日第一个打卡时间timeTv1
                                    if (PickUtil.compareTwo(time, timeTv1) == 1 && PickUtil.compareTwo(time, timeTv3) == 2) {
                                        mTimeTv4.setText(time + "(次日)");
                                    }
                                }
                            }
                        } else {
                            // With slot 3 still empty, slot 4 is stored as picked with no checks.
                            mTimeTv4.setText(time);
                        }
                        break;

                }
            }
        });
    }

    /**
     * Collects the four times, stripping the next-day suffix from slots 2 to 4 (for example
     * "06:00(次日)" becomes "06:00"); slot 1 never gets the suffix from selectTime, so it is read as
     * is. Checks then run in order: name present, name at most 10 characters, punch count chosen,
     * first start and end set, week chosen; the first failure shows a toast and stops.
     */
    private void click() {
        // 去掉末尾的 "(次日)" 后缀（4 个字符）
        firstWorkTime = mTimeTv1.getText().toString();
        if (mTimeTv2.getText().toString().contains("次日")) {
            firstTimeOffWork = mTimeTv2.getText().toString().substring(0, mTimeTv2.getText().toString().length() - 4);
        } else {
            firstTimeOffWork = mTimeTv2.getText().toString();
        }

        if (mTimeTv3.getText().toString().contains("次日")) {
            secondWorkingTime = mTimeTv3.getText().toString().substring(0, mTimeTv3.getText().toString().length() - 4);
        } else {
            secondWorkingTime = mTimeTv3.getText().toString();
        }

        if (mTimeTv4.getText().toString().contains("次日")) {
            secondTimeOffWork = mTimeTv4.getText().toString().substring(0, mTimeTv4.getText().toString().length() - 4);
        } else {
            secondTimeOffWork = mTimeTv4.getText().toString();
        }
        // The second pair of times is not required by these checks, even in four-punch mode.
        if (tvNameBc.getText().toString().length() == 0) {
            toast("请填写班次名称");
            return;
        } else if (tvNameBc.getText().toString().length() > 10) {
            toast("班次名称不能超过十个字");
            return;
        } else if (dakaCishu.length() == 0) {
            toast("请选择打卡次数");
            return;
        } else if (TextUtils.isEmpty(firstTimeOffWork) || TextUtils.isEmpty(firstWorkTime)) {
            toast("请设置上班时间和下班时间");
            return;
        } else if (xzdate.length() == 0) {
            toast("请选择星期");
            return;
        }
        // There is no branch for "see", so nothing is sent; see mode also has no 完成 action.
        switch (tag) {
            case "add":
                attendancerosteradd(xzdate);
                break;
            case "edit":
                // When the shift is in use (count above zero) the dialog asks first; choice 1
                // sends beUpdateNow "1" and any other choice "0". An empty or zero count updates
                // at once with "0".
                if (!TextUtils.isEmpty(mBeAttendanceGroupUseNumber) && Integer.parseInt(mBeAttendanceGroupUseNumber) > 0) {
                    int beUseNum = Integer.parseInt(mBeAttendanceGroupUseNumber);
                    XpopupToolKt.showCustomDialog(this, new EditBcOrKqzDialog(this, beUseNum, 1, choice -> {
                        if (choice == 1) {
                            attendancerosterupdate(id, dakaCishu, tvNameBc.getText().toString(), attendanceRosterTypeId, xzdate, UserKt.getCompanyId(), UserKt.getCompanyName(), firstTimeOffWork, firstWorkTime, secondTimeOffWork, secondWorkingTime, "1");
                        } else {
                            attendancerosterupdate(id, dakaCishu, tvNameBc.getText().toString(), attendanceRosterTypeId, xzdate, UserKt.getCompanyId(), UserKt.getCompanyName(), firstTimeOffWork, firstWorkTime, secondTimeOffWork, secondWorkingTime, "0");
                        }
                    }));
                } else {
                    attendancerosterupdate(id, dakaCishu, tvNameBc.getText().toString(), attendanceRosterTypeId, xzdate, UserKt.getCompanyId(), UserKt.getCompanyName(), firstTimeOffWork, firstWorkTime, secondTimeOffWork, secondWorkingTime, "0");
                }
                break;
        }
    }

    /**
     * Opening the punch-count wheel hides the keyboard first; the chosen option's name is shown,
     * its id goes into dakaCishu, and setVis resets the time rows. The week row launches
     * ChoiceWeekPageActivity with the current selection and the "addbanci" tag that onMoonEvent
     * filters on.
     */
    @OnClick({R.id.ll_dkcs_bc, R.id.ll_riqi_bc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dkcs_bc:
                hideSoftKeyboard();
                PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.DaKaCishu(), i -> {
                    tvDkcsBc.setText(CurrencyListUtil.DaKaCishu().get(i).getCompanyName());
                    dakaCishu = CurrencyListUtil.DaKaCishu().get(i).getCompanyId();
                    setVis(dakaCishu);
                });
                break;
            case R.id.ll_riqi_bc:
                Intent intent = new Intent(mContext, ChoiceWeekPageActivity.class);
                intent.putExtra("xzweek", xzdate);
                intent.putExtra("tagpage", "addbanci");
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows rows 1 and 2 for the "2" option and all four otherwise, and clears the times on every
     * call, so changing the count in edit mode drops loaded times. isTwoCount is assigned only
     * here.
     */
    private void setVis(String dakaCishu) {
        if (dakaCishu.equals("2")) {
            isTwoCount = true;
            mTimeLl1.setVisibility(View.VISIBLE);
            mTimeLl2.setVisibility(View.VISIBLE);
            mTimeLl3.setVisibility(View.GONE);
            mTimeLl4.setVisibility(View.GONE);
            mTimeTv1.setText("");
            mTimeTv2.setText("");
        } else {
            isTwoCount = false;
            mTimeLl1.setVisibility(View.VISIBLE);
            mTimeLl2.setVisibility(View.VISIBLE);
            mTimeLl3.setVisibility(View.VISIBLE);
            mTimeLl4.setVisibility(View.VISIBLE);
            mTimeTv1.setText("");
            mTimeTv2.setText("");
            mTimeTv3.setText("");
            mTimeTv4.setText("");
        }
    }

    /**
     * Posts a RosterAddBean built from the form as JSON with a Chinese Accept-Language header and
     * the activity as request tag. httpCode "0" means success and closes the screen, other codes
     * go to NetShowUtil.ShowTos, and transport errors only hide the loading indicator.
     */
    private void attendancerosteradd(String weeksString) {
        showLoading();
        String json = new Gson().toJson(new RosterAddBean(dakaCishu, tvNameBc.getText().toString(), attendanceRosterTypeId, weeksString, UserKt.getCompanyId(), UserKt.getCompanyName(), firstTimeOffWork, firstWorkTime, secondTimeOffWork, secondWorkingTime, CommonTool.getBelongTag()));
        OkHttpUtils
                .postString()
                .url("https://item.property-app.example/property-item-web/attendance/roster/add")
                .tag(this)
                .content(json)
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(BaseInfo bean, int id) {
                        hideLoading();
                        if (bean.getHttpCode().equals("0")) {
                            toast("班次添加成功");
                            finish();
                        } else {
                            NetShowUtil.ShowTos(bean.getHttpCode(), mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads one roster by id and fills the form. Type "1" shows the week row and turns the week
     * digits into labels, 2 to 7 as 一 to 六 and 1 as 日; type "2" hides the week row and leaves
     * xzdate as it was.
     */
    private void attendancerosterdetail(String attendanceRosterId) {
        showLoading();
        String json = new Gson().toJson(new CompanyTypeItemListBean(attendanceRosterId));
        OkHttpUtils
                .postString()
                .url("https://item.property-app.example/property-item-web/attendance/roster/detail")
                .tag(this)
                .content(json)
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AttendanceRosterDetailListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(AttendanceRosterDetailDataBean bean, int id) {
                        hideLoading();
                        if (bean.getHttpCode().equals("0")) {
                            AttendanceRosterDetailDataBean.DataBean data = bean.getData();
                            mBeAttendanceGroupUseNumber = data.getBeAttendanceGroupUseNumber();
                            switch (data.getAttendanceRosterTypeId()) {
                                case "1":
                                    llRiqiBc.setVisibility(View.VISIBLE);
                                    xzdate = data.getAttendanceRosterWeek();
                                    String week = "";
                                    // Digits are found with contains, so separators do not matter:
                                    // "1,3" gives "二、日、", shown as "周二、日" once the trailing 、 is
                                    // cut.
                                    if (!TextUtils.isEmpty(xzdate)) {
                                        if (xzdate.contains("2")) {
                                            week = week + "一、";
                                        }
                                        if (xzdate.contains("3")) {
                                            week = week + "二、";
                                        }
                                        if (xzdate.contains("4")) {
                                            week = week + "三、";
                                        }
                                        if (xzdate.contains("5")) {
                                            week = week + "四、";
                                        }
                                        if (xzdate.contains("6")) {
                                            week = week + "五、";
                                        }
                                        if (xzdate.contains("7")) {
                                            week = week + "六、";
                                        }
                                        if (xzdate.contains("1")) {
                                            week = week + "日、";
                                        }
                                        tvRiqiBc.setText("周" + week.substring(0, week.length() - 1));
                                    }
                                    break;
                                case "2":
                                    llRiqiBc.setVisibility(View.GONE);
                                    break;
                            }

                            tvNameBc.setText(data.getAttendanceRosterName() + "");
                            tvDkcsBc.setText(data.getAttendancePunchTimes() + "");

                            // dakaCishu is set without calling setVis, so the loaded times are not
                            // cleared and isTwoCount keeps its current value.
                            dakaCishu = data.getAttendancePunchTimes();

                            setText(data.getFirstWorkTime(), mTimeLl1, mTimeTv1, mIv1);
                            setText(data.getFirstTimeOffWork(), mTimeLl2, mTimeTv2, mIv2);
                            setText(data.getSecondWorkingTime(), mTimeLl3, mTimeTv3, mIv3);
                            setText(data.getSecondTimeOffWork(), mTimeLl4, mTimeTv4, mIv4);

                        } else {
                            NetShowUtil.ShowTos(bean.getHttpCode(), mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Shows a time row only when the server value is non-empty, leaving other rows in their
     * current visibility; the arrow icon is hidden either way, in every mode.
     */
    private void setText(String text, View ll, TextView tv, ImageView iv) {
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text.toString());
            ll.setVisibility(View.VISIBLE);
        }
        iv.setVisibility(View.GONE);
    }

    /**
     * Same request pattern as the add call, sending the roster id and beUpdateNow as well; on
     * success it also posts the string "refresh_banci_list" on the EventBus before closing, which
     * the add path does not do.
     */
    private void attendancerosterupdate(String attendanceRosterId, String attendancePunchTimes, String attendanceRosterName, String attendanceRosterTypeId, String attendanceRosterWeek, String companyId, String companyName, String firstTimeOffWork, String firstWorkTime, String secondTimeOffWork, String secondWorkingTime, String beUpdateNow) {
        showLoading();
        RosterUpdateBean rosterUpdateBean = new RosterUpdateBean(attendanceRosterId, attendancePunchTimes, attendanceRosterName, attendanceRosterTypeId, attendanceRosterWeek, companyId, companyName, firstTimeOffWork, firstWorkTime, secondTimeOffWork, secondWorkingTime, beUpdateNow);
        String json = new Gson().toJson(rosterUpdateBean);
        OkHttpUtils
                .postString()
                .url("https://item.property-app.example/property-item-web/attendance/roster/update")
                .tag(this)
                .content(json)
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(BaseInfo bean, int id) {
                        hideLoading();
                        if (bean.getHttpCode().equals("0")) {
                            EventBus.getDefault().post("refresh_banci_list");
                            toast("班次编辑成功");
                            finish();
                        } else {
                            NetShowUtil.ShowTos(bean.getHttpCode(), mContext, bean.getMsg());
                        }
                    }
                });
    }

}
