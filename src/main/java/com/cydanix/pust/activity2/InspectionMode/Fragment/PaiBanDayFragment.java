/*
 * Builds the form for adding inspection task schedules, either for single dates or as a weekly
 * loop, and posts the result as JSON to one of two endpoints. Tapping a row opens a picker, a
 * wheel, a calendar popup, or a selection activity. Those activities are launched with a "tag"
 * extra, and sticky EventBus events carrying the same tags fill the department, task and employee
 * fields. The submit button checks that every field is set in a fixed order, then picks the
 * request by schedule type. A success response resets the form through Null().
 */
package com.cydanix.pust.activity2.InspectionMode.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.cydanix.pust.activity2.InspectionMode.ChoiceYuanGongPageActivity;
import com.cydanix.pust.view.activity.module.order.ChoiceTaskPageActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.RequestBean.PaiBanAddBean;
import com.cydanix.pust.mode.bean.RequestBean.PaiBanLoopAddBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.view.widget.HighlightWeekendsDecorator;
import com.cydanix.pust.view.widget.MySelectorDecorator;
import com.cydanix.pust.view.widget.OneDayDecorator;
import com.lvfq.pickerview.TimePickerView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 单日排班
 */
public class PaiBanDayFragment extends Fragment {

    /**
     * ButterKnife binds these views in onCreateView. Each ll_ row named in onViewClicked's
     * annotation is a tap target, and the tv_ label beside it shows the value picked for that row.
     */
    @BindView(R.id.tv_dep_taskseting)
    TextView tvDepTaskseting;
    @BindView(R.id.ll_dep_pbday)
    LinearLayout llDepPbday;
    @BindView(R.id.ll_date_pbday)
    LinearLayout llDatePbday;
    @BindView(R.id.ll_jgtime_pbday)
    LinearLayout llJgtimePbday;
    @BindView(R.id.ll_task_pbday)
    LinearLayout llTaskPbday;
    @BindView(R.id.tv_task_pbday)
    TextView tvTaskPbday;
    @BindView(R.id.tv_date_pbday)
    TextView tvDatePbday;
    @BindView(R.id.btn_add_paibanday)
    Button btnAddPaibanday;
    @BindView(R.id.ll_paiban_all)
    LinearLayout llPaibanAll;
    @BindView(R.id.ll_startime_pbday)
    LinearLayout llStartimePbday;
    @BindView(R.id.tv_startime_pbday)
    TextView tvStartimePbday;
    @BindView(R.id.ll_type_pbday)
    LinearLayout llTypePbday;
    @BindView(R.id.tv_type_pbday)
    TextView tvTypePbday;
    @BindView(R.id.tv_jgtime_pbday)
    TextView tvJgtimePbday;
    @BindView(R.id.ll_xjcs_pbday)
    LinearLayout llXjcsPbday;
    @BindView(R.id.tv_xjcs_pbday)
    TextView tvXjcsPbday;
    @BindView(R.id.ll_xzyg_pbday)
    LinearLayout llXzygPbday;
    @BindView(R.id.tv_xzyg_taskseting)
    TextView tvXzygTaskseting;
    /**
     * Kept so onDestroyView can release the ButterKnife bindings when the view hierarchy goes
     * away.
     */
    Unbinder unbinder;

    /**
     * depId is set only by a "taskset3" event. While it is empty, the task row, the employee row
     * and the submit button refuse to continue.
     */
    private String depId = "";
    private String depName = "";
    /**
     * Read once in ininDate and sent both in the selection intents and in each request body.
     */
    private String companyId = "";
    /**
     * A new popup is built every time the date row is tapped, so this always holds the most recent
     * calendar popup.
     */
    private PopupWindow popupWindow_dep;
    /**
     * The host activity's window and its attributes, cached so the screen can be dimmed to 0.7
     * alpha while the calendar shows and set back to 1.0 afterward.
     */
    private Window mWindow;
    private WindowManager.LayoutParams params;
    /**
     * One decorator instance is shared by every calendar that initPop_dep builds, instead of a new
     * one per popup.
     */
    private final OneDayDecorator oneDayDecorator = new OneDayDecorator();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pai_ban_day, container, false);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again when the view is rebuilt while the fragment lives on, and
        // unregistering happens only in onDestroy. The isRegistered guard keeps a second register
        // call from throwing. Registering also replays any pending sticky events at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ininDate();
        initClick();
        return view;
    }

    /**
     * Unregistering here rather than in onDestroyView keeps the subscription alive across view
     * rebuilds of the same fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The event is sticky, so a result posted while the fragment's view was not around is still
     * delivered on the next register. POSTING runs the handler on the poster's thread, and the
     * handler touches views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {

        // The department page is started with tag "taskset3". Only the id and name of that tag are
        // copied, and the sticky event is then removed so it is not delivered a second time later.
        if (messageEvent.getTag().equals("taskset3")) {
            try {
                tvDepTaskseting.setText(messageEvent.getName());
                depId = messageEvent.getId() + "";
                depName = messageEvent.getName() + "";
            } catch (Exception e) {
            }
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }

        // The task picker is started with tag "taskname". It fills desId, which submit checks
        // second.
        if (messageEvent.getTag().equals("taskname")) {
            try {
                tvTaskPbday.setText(messageEvent.getName());
                desId = messageEvent.getId() + "";
                desName = messageEvent.getName() + "";
            } catch (Exception e) {
            }
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
        // The employee picker is started with tag "xzyg". The event's id and name are stored
        // unchanged as the loopUsers string that is sent to the server.
        if (messageEvent.getTag().equals("xzyg")) {
            loopUsers = messageEvent.getId();
            loopUsersname = messageEvent.getName();
            tvXzygTaskseting.setText(loopUsersname);
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    private void ininDate() {
        // Loads the company id from stored preferences and caches the window parameters that the
        // dimming code changes in place.
        companyId = SPUtil.getUserCompanyId(getContext());
        mWindow = getActivity().getWindow();
        params = mWindow.getAttributes();
    }

    private void initClick() {

    }

    /**
     * The popup is dismissed before unbinding so the window alpha returns to 1.0 and the two
     * disabled rows are re-enabled while the bound views are still valid.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (popupWindow_dep != null) {
            disspopupWindow();
        }
        unbinder.unbind();
    }

    /**
     * Selections that build the request. desId is the task id; loopTimesId is the schedule type
     * ("1" single, "0" loop, empty means not chosen); loopTimes is the inspection count; loopUsers
     * is the employee value. Each starts and resets as the empty string, and submit tests for
     * that.
     */
    private String desId = "";
    private String desName = "";
    private String loopTimesId = "";
    private String loopTimes = "";
    private String loopUsers = "";
    private String loopUsersname = "";

    /**
     * Dispatches every row tap and the submit button by view id. The calendar and the interval
     * wheel both read shared fields (loopTimesId and xztime), so the type and the start time need
     * to be chosen before them.
     */
    @OnClick({R.id.ll_date_pbday, R.id.ll_dep_pbday, R.id.ll_jgtime_pbday, R.id.ll_startime_pbday,
            R.id.ll_task_pbday, R.id.ll_type_pbday, R.id.ll_xjcs_pbday, R.id.ll_xzyg_pbday, R.id.btn_add_paibanday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opening the date picker discards earlier date picks. The department and employee
            // rows stay disabled until disspopupWindow or a failed type check re-enables them.
            case R.id.ll_date_pbday:
                xzdate = "";
                xzdateid = "";
                llDepPbday.setEnabled(false);
                llXzygPbday.setEnabled(false);
                // The popup is built before the type check, so a tap without a type still replaces
                // popupWindow_dep and then bails out with a toast.
                initPop_dep();
                if (loopTimesId.length() == 0) {
                    llDepPbday.setEnabled(true);
                    llXzygPbday.setEnabled(true);
                    Toast.makeText(getContext(), "请选择排班类型", Toast.LENGTH_LONG).show();
                    break;
                }
                if (popupWindow_dep.isShowing()) {
                    if (mWindow != null) {
                        WindowManager.LayoutParams params = mWindow.getAttributes();
                        params.alpha = 1.0f;
                        mWindow.setAttributes(params);
                        popupWindow_dep.dismiss();

                    }
                } else {
                    // Dims the activity window through the cached params, then centres the
                    // calendar over the root layout.
                    params.alpha = 0.7f;
                    mWindow.setAttributes(params);
                    popupWindow_dep.showAtLocation(llPaibanAll, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.ll_dep_pbday:
                // Opens the department selection page with the stored company id and name. Its
                // "taskset3" tag is the tag that onMoonEvent listens for.
                Intent intent = new Intent(getContext(), Department_SelectionPageActivity.class);
                intent.putExtra("companyid", SPUtil.getUserCompanyId(getActivity()));
                intent.putExtra("companynames", SPUtil.getUserCompanyName(getActivity()));
                intent.putExtra("tag", "taskset3");
                startActivity(intent);
                break;
            case R.id.ll_jgtime_pbday:
                // The interval wheel lists CurrencyListUtil.JianGeTime() entries. Each entry's
                // companyId is used as the interval value and its companyName as the label.
                PickUtil.alertBottomWheelOption(getContext(), CurrencyListUtil.JianGeTime(), new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {

                        try {
                            // If no start time has been picked, xztime is empty, parse throws, and
                            // the empty catch leaves every field unchanged. The start time
                            // therefore has to be set first.
                            DateFormat df = new SimpleDateFormat("HH:mm:ss");
                            Date startDate = df.parse(xztime);// 开始时间
                            Date endDate = df.parse("23:59:59");// 结束时间
                            // mins is the gap from the start time to 23:59:59, computed by
                            // PickUtil.getDatePoor and returned as a string that Integer.valueOf
                            // must be able to parse.
                            String mins = PickUtil.getDatePoor(endDate, startDate);

                            Log.e("相差多少分钟1", "onClick: " + mins);
                            timeSpace = CurrencyListUtil.JianGeTime().get(postion).getCompanyId();

                            Log.e("相差多少分钟2", "onClick:timeSpace/ " + timeSpace);

                            // The interval is accepted only if it fits in the rest of the day. The
                            // count is then the integer quotient. For example, a start of 22:00:00
                            // gives a gap of 119 if the helper returns whole minutes; an interval
                            // of "30" then yields 119 / 30 = 3 inspections, stored in loopTimes
                            // and shown in the count label.
                            if (Integer.valueOf(timeSpace) <= Integer.valueOf(mins)) {
                                tvJgtimePbday.setText(CurrencyListUtil.JianGeTime().get(postion).getCompanyName());
                                long l = Long.parseLong(timeSpace);
                                long l1 = Long.parseLong(mins);
                                long cs = l1 / l;
                                String xjcs = String.valueOf(cs);
                                loopTimes = xjcs;
                                tvXjcsPbday.setText(xjcs);
                            } else {
                                // A rejected interval empties timeSpace and loopTimes and
                                // clears both labels.
                                timeSpace = "";
                                loopTimes = "";
                                tvJgtimePbday.setText("");
                                tvXjcsPbday.setText("");
                                Toast.makeText(getContext(), "您选择的时间间隔错误", Toast.LENGTH_LONG).show();
                            }
                        }catch (Exception e){

                        }
                    }
                });
                break;
            case R.id.ll_startime_pbday:
                // Stores the picked time as an "HH:mm:ss" string. The interval check parses xztime
                // with that same pattern, and the value is sent as the start time.
                PickUtil.alertTimerPicker(getActivity(), TimePickerView.Type.HOURS_MINS, "HH:mm:ss", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String date) {
                        xztime = date;
                        tvStartimePbday.setText(date);
                    }
                });
                break;
            case R.id.ll_task_pbday:
                // Opening the task picker needs a department, because the department id and
                // company id are passed to the task page.
                if (depId.length() != 0) {
                    Intent intent1 = new Intent(getContext(), ChoiceTaskPageActivity.class);
                    intent1.putExtra("depId", depId);
                    intent1.putExtra("companyId", companyId);
                    intent1.putExtra("tag", "taskname");
                    startActivity(intent1);
                } else {
                    Toast.makeText(getContext(), "请选择部门", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_type_pbday:
                // Picking a type blanks the date label, because single and loop modes store dates
                // in different formats. It sets loopTimesId from the chosen entry's companyId.
                PickUtil.alertBottomWheelOption(getContext(), CurrencyListUtil.PaiBanype(), new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        tvDatePbday.setText("");
                        loopTimesId = CurrencyListUtil.PaiBanype().get(postion).getCompanyId();
                        tvTypePbday.setText(CurrencyListUtil.PaiBanype().get(postion).getCompanyName());

                    }
                });
                break;


            case R.id.ll_xjcs_pbday:
                // The count wheel is offered only when the label already holds a positive number,
                // which means only after a valid interval has set it. That number is the upper
                // input to CurrencyListUtil.XunJianCiShu. An empty or non-numeric label does
                // nothing.
                String nums = tvXjcsPbday.getText().toString();

                try {
                    if (nums.length() != 0) {
                        int num = Integer.valueOf(nums);
                        if (num > 0) {
                            PickUtil.alertBottomWheelOption(getActivity(), CurrencyListUtil.XunJianCiShu(num), new PickUtil.OnWheelViewClick() {
                                @Override
                                public void onClick(View view, int postion) {
                                    // The list is rebuilt with the same num, so the position maps
                                    // onto the same entries that were shown. Its companyName
                                    // becomes the new count.
                                    loopTimes = CurrencyListUtil.XunJianCiShu(num).get(postion).getCompanyName();
                                    tvXjcsPbday.setText(loopTimes);
                                }
                            });
                        }
                    }

                } catch (Exception e) {

                }
                break;

            case R.id.ll_xzyg_pbday:
                // The employee page needs the department id and name, so it stays closed until a
                // department is chosen.
                if (depId.length() != 0) {
                    Intent intent3 = new Intent(getContext(), ChoiceYuanGongPageActivity.class);
                    intent3.putExtra("companyid", companyId);
                    intent3.putExtra("depid", depId);
                    intent3.putExtra("depname", depName);
                    intent3.putExtra("tag", "xzyg");
                    startActivity(intent3);
                } else {
                    Toast.makeText(getContext(), "请选择部门", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_add_paibanday:

                // Checks run in a fixed order and stop at the first missing value, each with its
                // own toast. Only when every field is non-empty does a request go out.
                if (depId.length() == 0) {
                    Toast.makeText(getContext(), "请选择部门", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (desId.length() == 0) {
                    Toast.makeText(getContext(), "请选择任务", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (loopTimesId.length() == 0) {
                    Toast.makeText(getContext(), "请选择排班类型", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (xzdate.length() == 0) {
                    Toast.makeText(getContext(), "请选择日期", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (xztime.length() == 0) {
                    Toast.makeText(getContext(), "请选择开始时间", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (xztime.length() == 0) {
                    Toast.makeText(getContext(), "请选择开始时间", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (timeSpace.length() == 0) {
                    Toast.makeText(getContext(), "请选择间隔时间", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (loopUsers.length() == 0) {
                    Toast.makeText(getContext(), "请选择员工", Toast.LENGTH_SHORT).show();
                    break;
                }

                // A loopTimesId that is neither "1" nor "0" passes the checks but sends nothing.
                switch (loopTimesId) {
                    case "1":
                        // Single mode sends the label text, which is the comma-joined date list
                        // without its trailing comma, as the date field.
                        taskarraysingleadd(companyId, desId, loopTimes, loopUsers, timeSpace, xztime, tvDatePbday.getText().toString());
                        break;
                    case "0":
                        // Loop mode sends xzdate, which in this mode is a string of weekday digits
                        // such as "135", rather than any label text.
                        taskarrayloopadd(companyId, desId, loopTimes, xzdate, loopUsers, timeSpace, xztime);
                        break;
                }

                break;
        }
    }

    /**
     * 已选出的日期集合
     */

    private String xzdate = "";
    /**
     * Loop mode only. This is the display string of weekday names, each followed by "、". Its order
     * matches the digits in xzdate, one four-character segment per digit.
     */
    private String xzdateid = "";
    /**
     * xztime holds the "HH:mm:ss" start time. timeSpace holds the chosen interval's companyId, or
     * empty after a rejected interval.
     */
    private String xztime = "";
    private String timeSpace = "";

    /**
     * 日期选择弹窗
     */
    private void initPop_dep() {

        // Inflates the calendar layout without a parent, so the popup's own width and height
        // settings decide its size.
        View views = LayoutInflater.from(getContext()).inflate(R.layout.pop_calender, null);
        // The popup is built focusable, then switched to non-focusable below. The outside-touch
        // interceptor acts only while isFocusable() is false.
        popupWindow_dep = new PopupWindow(views, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow_dep.setOutsideTouchable(true);
        popupWindow_dep.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_dep.setFocusable(false);
        popupWindow_dep.setContentView(views);

        // A touch outside the non-focusable popup dismisses it through disspopupWindow, so the
        // dimming and the disabled rows are restored the same way on every outside-tap close.
        // Returning true consumes that touch.
        popupWindow_dep.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!popupWindow_dep.isFocusable()) {
                        disspopupWindow();
                        return true;
                    }
                }
                return false;
            }
        });

        MaterialCalendarView cal = (MaterialCalendarView) views.findViewById(R.id.calendarView_pop);
        // Multiple selection lets each tap toggle a day. The listener below mirrors every toggle
        // into the string fields.
        cal.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        cal.addDecorators(
                new MySelectorDecorator(getActivity()),
                new HighlightWeekendsDecorator(),
                oneDayDecorator
        );

        cal.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {


                // The stored format depends on the schedule type chosen before the calendar
                // opened.
                switch (loopTimesId) {
                    case "1":
                        try {
                            // Single mode keeps xzdate as dates each followed by a comma. Tapping
                            // a date already in the string removes it, and any other date is
                            // appended. For example, with dates A and B picked, xzdate is "A,B,";
                            // tapping A again leaves "B,".
                            String dates = PickUtil.getStringDate(date.getDate()) + ",";
                            Log.e("calendarView", "onDateSelected: " + dates);

                            if (xzdate.indexOf(dates) > -1) {
                                xzdate = xzdate.replace(dates, "");
                            } else {
                                xzdate = xzdate + dates;
                            }
                            // The label drops the trailing comma, so "A,B," shows as "A,B". An
                            // empty xzdate shows an empty label and is never passed to substring.
                            tvDatePbday.setText(xzdate.isEmpty() ? "" : xzdate.substring(0, xzdate.length() - 1));

                        } catch (Exception e) {
                            // Any failure while formatting clears both the label and xzdate, so
                            // the label and the stored dates never disagree.
                            tvDatePbday.setText("");
                            xzdate = "";
                            Toast.makeText(getContext(), "选择日期异常，请重新选择", Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case "0":

                        try {
                            date.getDate();
                            String datess = PickUtil.getStringDate(date.getDate());
                            // Loop mode records only the weekday of the tapped date. Any date on
                            // the same weekday toggles the same entry.
                            String week = PickUtil.getDayOfWeekByDate(datess);
                            if (xzdate.indexOf(week) > -1) {
                                // Each digit in xzdate lines up with a four-character segment in
                                // xzdateid (a three-character name plus "、"), so the digit's index
                                // times 4 is where its segment starts. For example, with xzdate
                                // "35" and xzdateid "星期三、星期五、", removing "5" (index 1) cuts
                                // characters 4 to 8 and leaves "星期三、".
                                int pos = xzdate.indexOf(week) * 4;
                                xzdate = xzdate.replace(week, "");
                                xzdateid = xzdateid.substring(0, pos) + xzdateid.substring(pos + 4);
                            } else {
                                String weekss = "";
                                // Maps the day digits "1" through "7" to display names. Any other
                                // value appends only "、" to xzdateid while the digit is still
                                // added to xzdate.
                                switch (week) {
                                    case "1":
                                        weekss = "星期一";
                                        break;
                                    case "2":
                                        weekss = "星期二";
                                        break;
                                    case "3":
                                        weekss = "星期三";
                                        break;
                                    case "4":
                                        weekss = "星期四";
                                        break;
                                    case "5":
                                        weekss = "星期五";
                                        break;
                                    case "6":
                                        weekss = "星期六";
                                        break;
                                    case "7":
                                        weekss = "星期日";
                                        break;
                                }

                                xzdateid = xzdateid + weekss + "、";
                                xzdate = xzdate + week;
                            }
                            // Shows the weekday names without the final "、". An empty xzdateid
                            // gives an empty label.
                            tvDatePbday.setText(xzdateid.isEmpty() ? "" : xzdateid.substring(0, xzdateid.length() - 1));
                        } catch (Exception e) {
                            xzdateid = "";
                            tvDatePbday.setText("");
                            xzdate = "";
                            Toast.makeText(getContext(), "选择日期异常，请重新选择", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // With no type chosen the tap changes nothing. The date row already refuses to
                    // open the popup in that case.
                    case "":

                        break;
                }
            }
        });


    }

    /**
     * Restores full window opacity, dismisses the popup and re-enables the department and employee
     * rows. All of this happens only while the popup is showing and the window is cached.
     */
    private void disspopupWindow() {
        try {
            if (popupWindow_dep.isShowing()) {
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1.0f;
                    mWindow.setAttributes(params);
                    popupWindow_dep.dismiss();
                    llDepPbday.setEnabled(true);
                    llXzygPbday.setEnabled(true);
                }
            }
        } catch (Exception e) {
            llDepPbday.setEnabled(true);
            llXzygPbday.setEnabled(true);
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1.0f;
                mWindow.setAttributes(params);
                popupWindow_dep.dismiss();
            }
        }

    }

    /***
     * 单日排班
     */
    private void taskarraysingleadd(String companyId, String desId, String loopTimes, String loopUsers, String timeSpace, String timeStart, String timeTip) {
        // The session id from preferences travels as a Cookie header. Its "" prefix turns a null
        // session into the text "null" instead of throwing.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getContext()));
        // A blocking loading dialog is shown for the length of the request. Both callbacks close
        // it.
        final Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");
        // Serialises the single-schedule bean with Gson and posts it as a JSON string body.
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/task/array/single/add")
                .headers(map)
                .content(new Gson().toJson(new PaiBanAddBean(companyId, desId, loopTimes, loopUsers, timeSpace, timeStart, timeTip)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is closed before the context check, so it does not stay on
                        // screen even when the fragment has detached.
                        PickUtil.closeDialog(dialog);
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        if (getContext() == null) {
                            return;
                        }
                        Log.e("添加巡检点", "onResponse: " + new Gson().toJson(response));
                        // httpCode "0" means success and resets the whole form through Null().
                        // Four known error codes get specific toasts, and every other code shows a
                        // generic failure.
                        if (response.getHttpCode().equals("0")) {
                            try {

                                Toast.makeText(getContext(), "添加成功", Toast.LENGTH_SHORT).show();
                                Null();
                            } catch (Exception e) {
                            }
                        } else {
                            if (response.getHttpCode().equals("140007")) {
                                Toast.makeText(getContext(), "企业不存在", Toast.LENGTH_SHORT).show();
                            } else if (response.getHttpCode().equals("20803")) {
                                Toast.makeText(getContext(), "任务不存在", Toast.LENGTH_SHORT).show();
                            } else if (response.getHttpCode().equals("140010")) {
                                Toast.makeText(getContext(), "员工不存在", Toast.LENGTH_SHORT).show();
                            } else if (response.getHttpCode().equals("20010")) {
                                Toast.makeText(getContext(), "员工不能为空", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

    }

    /***
     * 循环排班
     */
    private void taskarrayloopadd(String companyId, String desId, String loopTimes, String loopTip, String loopUsers, String timeSpace, String timeStart) {
        // Same request flow as the single-schedule request, with the loop bean and endpoint. The
        // weekday digits go in as loopTip.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/task/array/loop/add")
                .headers(map)
                .content(new Gson().toJson(new PaiBanLoopAddBean(companyId, desId, loopTimes, loopTip, loopUsers, timeSpace, timeStart)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        if (getContext() == null) {
                            return;
                        }
                        Log.e("添加巡检点", "onResponse: " + new Gson().toJson(response));
                        // Success resets the form, just like the single-schedule request. The
                        // error codes map to the same messages.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                Toast.makeText(getContext(), "添加成功", Toast.LENGTH_SHORT).show();

                                Null();
                            } catch (Exception e) {
                            }
                        } else {
                            if (response.getHttpCode().equals("140007")) {
                                Toast.makeText(getContext(), "企业不存在", Toast.LENGTH_SHORT).show();
                            } else if (response.getHttpCode().equals("20803")) {
                                Toast.makeText(getContext(), "任务不存在", Toast.LENGTH_SHORT).show();
                            } else if (response.getHttpCode().equals("140010")) {
                                Toast.makeText(getContext(), "员工不存在", Toast.LENGTH_SHORT).show();
                            } else if (response.getHttpCode().equals("20010")) {
                                Toast.makeText(getContext(), "员工不能为空", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

    }

    /**
     * Clears every label and the ids that the submit checks test (department, task, type, date,
     * start time, interval, count and employees). Every value has to be picked again before the
     * next submission.
     */
    private void Null(){
        tvXzygTaskseting.setText("");
        tvXjcsPbday.setText("");
        tvJgtimePbday.setText("");
        tvStartimePbday.setText("");
        tvDatePbday.setText("");
        tvTypePbday.setText("");
        tvTaskPbday.setText("");
        tvDatePbday.setText("");
        tvDepTaskseting.setText("");
        desId = "";
        loopTimesId = "";
        loopTimes = "";
        loopUsers = "";
        depId = "";
        timeSpace = "";
        xztime = "";
        xzdate = "";
    }
}
