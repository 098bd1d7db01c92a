/*
 * Loads, edits and deletes one scheduled inspection task, where the intent extra arrayType picks
 * the recurring ("0") or one-off ("1") endpoints under Constant.BaseUrl. initView fetches the
 * record and copies it into the form views and the string fields, which later double as the submit
 * payload; pickers, a calendar popup and sticky EventBus events from chooser screens then
 * overwrite those fields. The toolbar's right text validates the fields and posts the update, and
 * the delete button asks for confirmation first. Every request sends the stored session id as a
 * Cookie header with a JSON body and shows a loading dialog until its callback; updates and
 * deletes post the string "paibanday" on EventBus and finish on success.
 */
package com.cydanix.pust.activity2.InspectionMode;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.order.ChoiceTaskPageActivity;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.PaiBanDanCiDeatilDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.TaskArrayLoopDateBean;
import com.cydanix.pust.mode.bean.RequestBean.TaskArraySingleUpdateBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.PaiBanDacnCiDeatilCallback;
import com.cydanix.pust.view.widget.HighlightWeekendsDecorator;
import com.cydanix.pust.view.widget.MySelectorDecorator;
import com.cydanix.pust.view.widget.OneDayDecorator;
import com.lvfq.pickerview.TimePickerView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.math.BigDecimal;
import java.math.MathContext;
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
 * The screen's state is held mostly in the string fields below rather than in the views:
 * validation reads only fields, while the update calls take loop count, start time and, for the
 * single kind, the date back from their TextViews.
 */
public class PaiBanDayTaskDatilPageActivity extends BaseActivity {
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_task_pbday)
    TextView tvTaskPbday;
    @BindView(R.id.ll_task_pbday)
    LinearLayout llTaskPbday;
    @BindView(R.id.tv_type_pbday)
    TextView tvTypePbday;
    @BindView(R.id.ll_type_pbday)
    LinearLayout llTypePbday;
    @BindView(R.id.tv_dep_taskseting)
    TextView tvDepTaskseting;
    @BindView(R.id.ll_dep_pbday)
    LinearLayout llDepPbday;
    @BindView(R.id.tv_date_pbday)
    TextView tvDatePbday;
    @BindView(R.id.ll_date_pbday)
    LinearLayout llDatePbday;
    @BindView(R.id.tv_startime_pbday)
    TextView tvStartimePbday;
    @BindView(R.id.ll_startime_pbday)
    LinearLayout llStartimePbday;
    @BindView(R.id.tv_jgtime_pbday)
    TextView tvJgtimePbday;
    @BindView(R.id.ll_jgtime_pbday)
    LinearLayout llJgtimePbday;
    @BindView(R.id.tv_xjcs_pbday)
    TextView tvXjcsPbday;
    @BindView(R.id.ll_xjcs_pbday)
    LinearLayout llXjcsPbday;
    @BindView(R.id.tv_xzyg_taskseting)
    TextView tvXzygTaskseting;
    @BindView(R.id.ll_xzyg_pbday)
    LinearLayout llXzygPbday;
    /**
     * Disabled while the calendar popup is open and re-enabled by disspopupWindow, so a delete
     * cannot start in the middle of a date selection.
     */
    @BindView(R.id.btn_del)
    Button btnDel;
    /**
     * Record id from the intent; sent with every detail, update and delete request.
     */
    private String id="";
    /**
     * "0" for a recurring schedule, "1" for a single one; it picks the endpoints for loading,
     * saving and deleting and is not changed after initView.
     */
    private String arrayType="";
    /**
     * Kind as chosen in the form, seeded from arrayType and replaced by the type picker; the
     * calendar popup reads it to choose weekday or calendar-date selection, and the date row will
     * not open while it is empty.
     */
    private String loopTimesId="";
    /**
     * Interval id as sent to the server; the detail call fills it and the interval picker replaces
     * it, resetting it to "" when the choice is rejected, which then blocks submission.
     */
    private String timeSpace="";
    /**
     * Department id from the detail response or the "panbandetail" event; the task and employee
     * choosers refuse to open while it is empty.
     */
    private String depid="";
    /**
     * Set only by the "panbandetail" event and passed on to the employee chooser, so it stays ""
     * when the department came from the detail response.
     */
    private String depName="";
    private String companyid="";
    private String desId="";
    private String desname="";
    /**
     * Loop count written by the interval and count pickers; submission reads tvXjcsPbday instead
     * of this field.
     */
    private String loopTimes="";
    /**
     * Date selection in the form each kind needs: for a recurring schedule the weekday digits "1"
     * to "7" in click order, such as "153"; for a single schedule each date followed by a comma.
     * Loaded from loopTip or timeTip and wiped each time the date row is tapped; the recurring
     * update sends it as loopTip.
     */
    private String xzdate="";
    /**
     * Weekday names for display, each followed by "、"; only the calendar popup builds it, so it
     * starts empty even after a recurring record loads.
     */
    private String xzdateid="";
    /**
     * Start time; the time picker sets it in the "HH:mm:ss" pattern and the interval picker parses
     * it with that same pattern, so it must be set before an interval is chosen.
     */
    private String xztime="";
    /**
     * Selected employee ids as one string, from the "xzyg" event or the detail response, submitted
     * unchanged.
     */
    private String loopUsers="";
    private String loopUsersname="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_ban_day_task);
        ButterKnife.bind(this);
        // Registering in onCreate means sticky chooser results posted before this screen existed
        // are delivered during register(); the isRegistered guard avoids the EventBus error on
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the guard keeps unregister from failing when
        // registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //    接收通知
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        // Chooser results arrive as sticky events told apart by tag; each branch copies the chosen
        // id and name into the fields and a view, then removes the sticky event so a later
        // registration does not receive it again. A null tag throws at equals, and with
        // ThreadMode.POSTING the views are touched on whichever thread posted the event.
        if (messageEvent.getTag().equals("panbandetail")) {
            // Exceptions from the getters are swallowed, so a failing event leaves the later
            // assignments undone yet is still removed below.
            try {
                tvDepTaskseting.setText(messageEvent.getName());
                // Appending "" turns a null id into the text "null" instead of leaving null, so
                // the later length() checks do not throw.
                depid=messageEvent.getId()+"";
                depName=messageEvent.getName()+"";

            }catch (Exception e){

            }
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
        if (messageEvent.getTag().equals("taskname")) {
            try {
                tvTaskPbday.setText(messageEvent.getName());
                desId=messageEvent.getId()+"";
                desname=messageEvent.getName()+"";
            }catch (Exception e){

            }
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
        if (messageEvent.getTag().equals("xzyg")) {
            // This branch stores the id without the +"" conversion and without a try, so a null id
            // stays null in loopUsers.
            loopUsers=messageEvent.getId();
            loopUsersname=messageEvent.getName();
            tvXzygTaskseting.setText(loopUsersname);
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }
    @Override
    protected void initView() {
        // Both extras are required: a null arrayType makes the string switch below throw
        // NullPointerException, and a value other than "0" or "1" loads nothing.
        id=getIntent().getStringExtra("id");
        arrayType=getIntent().getStringExtra("arrayType");
        // The window and its attributes are cached here so the date row can dim the background
        // while the calendar popup shows.
        mWindow = getWindow();
        params = mWindow.getAttributes();
        companyid= SPUtil.getUserCompanyId(PaiBanDayTaskDatilPageActivity.this);
        // Seeding loopTimesId from arrayType lets the date row open without first going through
        // the type picker.
        loopTimesId=arrayType;

        switch (arrayType){
            case "0":
                taskarrayloopdetail(id);//循环排班
                break;
            case "1":
                taskarraysingledetail(id);
                break;
        }
        // The submit handler is attached right away while the detail request is still in flight; a
        // tap before the response arrives fails validation on the empty desId.
        initClick();
    }

    /**
     * The handler reads the fields at tap time, so values filled by the asynchronous detail call
     * or by the pickers are used whenever they have landed.
     */
    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in the order task, kind, date, start time, interval, employees and
                // stop at the first empty field with a toast; the department is not checked here.
                if(desId.length()==0){
                    Toast.makeText(PaiBanDayTaskDatilPageActivity.this,"请选择任务",Toast.LENGTH_SHORT).show();
                }else  if(loopTimesId.length()==0){
                    Toast.makeText(PaiBanDayTaskDatilPageActivity.this,"请选择排班类型",Toast.LENGTH_SHORT).show();
                }else  if(xzdate.length()==0){
                    Toast.makeText(PaiBanDayTaskDatilPageActivity.this,"请选择日期",Toast.LENGTH_SHORT).show();
                }else  if(xztime.length()==0){
                    Toast.makeText(PaiBanDayTaskDatilPageActivity.this,"请选择开始时间",Toast.LENGTH_SHORT).show();
                }else  if(xztime.length()==0){
                    Toast.makeText(PaiBanDayTaskDatilPageActivity.this,"请选择开始时间",Toast.LENGTH_SHORT).show();
                }else  if(timeSpace.length()==0){
                    Toast.makeText(PaiBanDayTaskDatilPageActivity.this,"请选择间隔时间",Toast.LENGTH_SHORT).show();
                }else  if(loopUsers.length()==0){
                    Toast.makeText(PaiBanDayTaskDatilPageActivity.this,"请选择员工",Toast.LENGTH_SHORT).show();
                }else {
//                    提交
                    switch (arrayType){
                        case "0":
                            taskarrayloopupdate(desId,id,tvXjcsPbday.getText().toString(),xzdate,
                                    loopUsers,timeSpace,tvStartimePbday.getText().toString());
                            break;
                        case "1":
                            taskarraysingleupdate(id,desId,tvXjcsPbday.getText().toString(), loopUsers,
                                    timeSpace, tvStartimePbday.getText().toString(), tvDatePbday.getText().toString());
                            break;
                    }
                }
            }
        });
    }
    
    /**
     * 初始化顶部
     */
    @Override
    protected void iniToolBar() {
        // mBarCenterTxt and mBarRightTxt come from BaseActivity; the right text is the submit
        // control wired in initClick.
        mBarCenterTxt.setText("日常任务");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }
    //    单次详情
    private void taskarraysingledetail(String id) {

        // "" + the session id turns a null id into the text "null"; every request in this class
        // builds its Cookie header this way.
        final Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(PaiBanDayTaskDatilPageActivity.this));
        // The loading dialog is created before the request, and both callbacks close it before
        // doing anything else.
        final Dialog dialog = PickUtil.createLoadingDialog(PaiBanDayTaskDatilPageActivity.this,"请等待");
    // The body is the JSON of CompanyOutsiderDetailBean wrapping the record id, and the callback
    // hands onResponse a PaiBanDanCiDeatilDataBean.
    OkHttpUtils.postString().
            url(Constant.BaseUrl+ "property-item-web/task/array/single/detail")
            .headers(map)
            .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(new PaiBanDacnCiDeatilCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    PickUtil.closeDialog(dialog);
                    Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(PaiBanDanCiDeatilDataBean response, int id) {
                    PickUtil.closeDialog(dialog);
                    Log.e("详情单次排班", "onResponse: " + new Gson().toJson(response));
                    // httpCode "0" means success; any other code only toasts and leaves the form
                    // empty, and a null code throws at equals.
                    if (response.getHttpCode().equals("0")) {
                        // All fields are filled inside one try, so the first exception, such as a
                        // missing des object, stops the filling and leaves every later field at
                        // its old value with no message.
                        try {
                            depid=response.getData().getDes().getCompanyDepId();
                            tvDepTaskseting.setText(response.getData().getDes().getCompanyDepName());
                            desId=response.getData().getDesId();
                            tvTaskPbday.setText(response.getData().getDes().getTaskDes());
                            if(arrayType.equals("0")){
                                tvTypePbday.setText("循环排班");
                            }else {
                                tvTypePbday.setText("单次排班");
                            }

                            // timeTip is stored in xzdate and shown exactly as received; unless
                            // the calendar is used, it goes back unchanged through tvDatePbday on
                            // submit.
                            xzdate=response.getData().getTimeTip();
                            // timeStart is split on whitespace and the second token kept, so a
                            // value shaped "<date> <time>" yields the time part; without
                            // whitespace the array has one element, arr[1] throws, and the catch
                            // below ends the filling.
                            String [] arr= response.getData().getTimeStart().split("\\s+");
                            xztime=arr[1];
                            tvDatePbday.setText(xzdate);
                            tvStartimePbday.setText(xztime);
                            timeSpace=response.getData().getTimeSpace();
                            // timeSpace is divided by 60 for display, so "90" shows "1.5" and
                            // "120" shows "2". A value such as "100" has no exact decimal
                            // quotient and is rounded to 16 significant digits.
                            BigDecimal num1=new BigDecimal(response.getData().getTimeSpace());
                            BigDecimal num2=new BigDecimal("60");
                            tvJgtimePbday.setText(num1.divide(num2, MathContext.DECIMAL64)+"");
                            // Loop count and employee names go only to the views here, while
                            // loopUsers keeps the ids that submission sends.
                            tvXjcsPbday.setText(response.getData().getLoopTimes());
                            tvXzygTaskseting.setText(response.getData().getLoopUserNames());
                            loopUsers=response.getData().getLoopUsers();


                        } catch (Exception e) {

                        }
                    } else {
                        Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
}
    //    循环详情
    private void taskarrayloopdetail(String id) {

        // Same request pattern and response type as the single detail, but posted to the loop
        // detail endpoint.
        final Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(PaiBanDayTaskDatilPageActivity.this));
        final Dialog dialog = PickUtil.createLoadingDialog(PaiBanDayTaskDatilPageActivity.this,"请等待");
        OkHttpUtils.postString().
                url(Constant.BaseUrl+ "property-item-web/task/array/loop/detail")
                .headers(map)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new PaiBanDacnCiDeatilCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(PaiBanDanCiDeatilDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("详情单次排班", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            try {
                                depid=response.getData().getDes().getCompanyDepId();
                                tvDepTaskseting.setText(response.getData().getDes().getCompanyDepName());
                                desId=response.getData().getDesId();
                                tvTaskPbday.setText(response.getData().getDes().getTaskDes());
                                if(arrayType.equals("0")){
                                    tvTypePbday.setText("循环排班");
                                }else {
                                    tvTypePbday.setText("单次排班");
                                }

                                // loopTip is read as weekday digits: each of "1" to "7" found
                                // anywhere in it adds its weekday name, in Monday-to-Sunday order
                                // and each followed by "、". For example "153" shows "星期一、星期三、星期五、"
                                // with the final separator kept. xzdate keeps the raw digits for
                                // submission, and xzdateid is not filled here.
                                xzdate=response.getData().getLoopTip();
                                String datess="";
                                if(xzdate.indexOf("1")!=-1){
                                    datess = datess + "星期一、";
                                }if(xzdate.indexOf("2")!=-1){
                                    datess = datess + "星期二、";
                                }if(xzdate.indexOf("3")!=-1){
                                    datess = datess + "星期三、";
                                }if(xzdate.indexOf("4")!=-1){
                                    datess = datess + "星期四、";
                                }if(xzdate.indexOf("5")!=-1){
                                    datess = datess + "星期五、";
                                }if(xzdate.indexOf("6")!=-1){
                                    datess = datess + "星期六、";
                                }if(xzdate.indexOf("7")!=-1){
                                    datess = datess + "星期日、";
                                }

                                tvDatePbday.setText(datess);
                                String [] arr= response.getData().getTimeStart().split("\\s+");
                                xztime=arr[1];
                                tvStartimePbday.setText(xztime);
                                // This uses the same division as the single detail: "90"
                                // shows "1.5", and a non-terminating quotient is rounded.
                                timeSpace=response.getData().getTimeSpace();
                                BigDecimal num1=new BigDecimal(response.getData().getTimeSpace());
                                BigDecimal num2=new BigDecimal("60");
                                tvJgtimePbday.setText(num1.divide(num2, MathContext.DECIMAL64)+"");
                                tvXjcsPbday.setText(response.getData().getLoopTimes());
                                tvXzygTaskseting.setText(response.getData().getLoopUserNames());
                                loopUsers=response.getData().getLoopUsers();


                            } catch (Exception e) {

                            }
                        } else {
                            Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
//    单次编辑
    private void taskarraysingleupdate(String id, String desId, String loopTimes, String loopUsers, String timeSpace, String timeStart,String timeTip) {

        // TaskArraySingleUpdateBean takes its arguments in the order id, desId, loopTimes,
        // loopUsers, timeSpace, timeStart, timeTip; all are strings, so swapping two still
        // compiles and sends the wrong values.
        final Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(PaiBanDayTaskDatilPageActivity.this));
        final Dialog dialog = PickUtil.createLoadingDialog(PaiBanDayTaskDatilPageActivity.this,"请等待");
    OkHttpUtils.postString().
            url(Constant.BaseUrl + "property-item-web/task/array/single/update")
            .headers(map)
            .content(new Gson().toJson(new TaskArraySingleUpdateBean(id,desId,loopTimes,loopUsers,timeSpace,timeStart,timeTip)))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(new BaseCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    PickUtil.closeDialog(dialog);
                    Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(BaseInfo response, int id) {
                    PickUtil.closeDialog(dialog);
                    Log.e("单次排班修改", "onResponse: " + new Gson().toJson(response));
                    if (response.getHttpCode().equals("0")) {
                        try {
                            // On success the plain string "paibanday" is posted, reaching any
                            // String subscriber, and the activity finishes; a non-zero code toasts
                            // "获取失败" and keeps the screen open for another try.
                            Toast.makeText(PaiBanDayTaskDatilPageActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                            //                                        刷新
                            EventBus.getDefault().post("paibanday");
                            finish();


                        } catch (Exception e) {

                        }
                    } else {
                        Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
}
//    循环编辑
    private void taskarrayloopupdate(String desId, String id, String loopTimes, String loopTip, String loopUsers, String timeSpace, String timeStart) {

        // The argument order differs from the single update: desId comes before id and loopTip,
        // the weekday digits, takes the date slot, matching the TaskArrayLoopDateBean constructor.
        final Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(PaiBanDayTaskDatilPageActivity.this));
        final Dialog dialog = PickUtil.createLoadingDialog(PaiBanDayTaskDatilPageActivity.this,"请等待");
        OkHttpUtils.postString().
                url(Constant.BaseUrl + "property-item-web/task/array/loop/update")
                .headers(map)
                .content(new Gson().toJson(new TaskArrayLoopDateBean(desId,id,loopTimes,loopTip,loopUsers,timeSpace,timeStart)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("单次排班修改", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            try {
                                Toast.makeText(PaiBanDayTaskDatilPageActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                                //                                        刷新
                                EventBus.getDefault().post("paibanday");
                                finish();

                            } catch (Exception e) {

                            }
                        } else {
                            Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    // 单次删除
    private void taskarraysingledelete(String id) {

        // Only the id is sent, wrapped in CompanyTypeItemListBean; on success the "paibanday"
        // event is posted and finish() is called before the toast, which still uses this activity
        // as its context.
        final Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(PaiBanDayTaskDatilPageActivity.this));
        final Dialog dialog = PickUtil.createLoadingDialog(PaiBanDayTaskDatilPageActivity.this,"请等待");
OkHttpUtils.postString().
        url(Constant.BaseUrl + "property-item-web/task/array/single/delete")
        .headers(map)
        .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
        .mediaType(MediaType.parse("application/json; charset=utf-8"))
        .build()
        .execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                PickUtil.closeDialog(dialog);
                Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseInfo response, int id) {
                PickUtil.closeDialog(dialog);
                if (response.getHttpCode().equals("0")) {
                    EventBus.getDefault().post("paibanday");
                    finish();
                    Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    // Code "20012" gets its own message and every other failure a generic one.
                    switch (response.getHttpCode()) {
                        case "20012":
                            Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "名称不唯一", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        });
}
    //    循环删除
    private void taskarrayloopdelete(String id) {

        final Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(PaiBanDayTaskDatilPageActivity.this));
        final Dialog dialog = PickUtil.createLoadingDialog(PaiBanDayTaskDatilPageActivity.this,"请等待");
        // Same flow as the single delete, differing only in the endpoint; the confirmation dialog
        // chooses between the two by arrayType.
        OkHttpUtils.postString().
                url(Constant.BaseUrl + "property-item-web/task/array/loop/delete")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        if (response.getHttpCode().equals("0")) {
                            EventBus.getDefault().post("paibanday");
                            finish();
                            Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        } else {
                            switch (response.getHttpCode()) {
                                case "20012":
                                    Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "名称不唯一", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * ButterKnife routes clicks on the listed ids here; each case reads or writes the shared
     * fields.
     */
    @OnClick({R.id.btn_del, R.id.ll_date_pbday, R.id.ll_startime_pbday, R.id.ll_task_pbday, R.id.ll_type_pbday, R.id.ll_jgtime_pbday, R.id.ll_xjcs_pbday, R.id.ll_xzyg_pbday,R.id.iv_noodata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // keylistener consumes the Back key so the dialog closes only through its buttons:
            // btn_n starts the delete for the record's kind and then dismisses, and btn_p only
            // dismisses. The loading dialog of the delete request stays up until its response.
            case R.id.btn_del:
                MyDialog2 myDialog2 = new MyDialog2(PaiBanDayTaskDatilPageActivity.this, R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "是否删除该排");
                myDialog2.setOnKeyListener(keylistener);
                myDialog2.show();
                myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(MyDialog2 dialog, View view) {
                        switch (view.getId()) {
                            case R.id.btn_n:
                                switch (arrayType){
                                    case "0":
                                        taskarrayloopdelete(id);
                                        break;
                                    case "1":
                                        taskarraysingledelete(id);
                                        break;
                                }
                                myDialog2.dismiss();
                                break;
                            case R.id.btn_p:
                                myDialog2.dismiss();
                                break;
                        }
                    }
                });
                break;
            // Opening the calendar wipes both forms of the previous date selection, so every pick
            // starts from nothing; the delete, department and employee rows stay disabled until
            // disspopupWindow enables them again.
            case R.id.ll_date_pbday:  //日期
                xzdate="";
                xzdateid="";
                btnDel.setEnabled(false);
                llDepPbday.setEnabled(false);
                llXzygPbday.setEnabled(false);
                // A new popup is built on each tap and replaces the one held in popupWindow_dep.
                initPop_dep();
                if (loopTimesId.length() != 0) {
                    if (popupWindow_dep.isShowing()) {
                        if (mWindow != null) {
                            WindowManager.LayoutParams params = mWindow.getAttributes();
                            params.alpha = 1f;
                            mWindow.setAttributes(params);
                            popupWindow_dep.dismiss();
                        }
                    } else {
                        // The window is dimmed to alpha 0.7 while the popup shows; disspopupWindow
                        // sets it back to 1.
                        params.alpha = 0.7f;
                        mWindow.setAttributes(params);
                        popupWindow_dep.showAtLocation(llXjcsPbday, Gravity.CENTER, 0, 0);
                    }
                } else {
                    Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "请选择排班类型", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_startime_pbday:  //排班开始时间
                // The "HH:mm:ss" pattern passed here is the one the interval picker parses xztime
                // with, so the two must change together.
                PickUtil.alertTimerPicker(PaiBanDayTaskDatilPageActivity.this, TimePickerView.Type.HOURS_MINS, "HH:mm:ss",
                        new PickUtil.TimerPickerCallBack() {
                            @Override
                            public void onTimeSelect(String date) {
                                // A new start time does not recompute the loop count or recheck
                                // the chosen interval.
                                xztime=date;
                                tvStartimePbday.setText(date);
                            }
                        });
                break;
            case R.id.ll_task_pbday:  //任务
                // The task chooser is started with tag "taskname", the tag onMoonEvent matches to
                // fill the task fields, and needs the department and company ids.
                if(depid.length()!=0){
                    Intent intent = new Intent(PaiBanDayTaskDatilPageActivity.this, ChoiceTaskPageActivity.class);
                    intent.putExtra("depId",depid);
                    intent.putExtra("companyId",companyid);
                    intent.putExtra("tag","taskname");
                    startActivity(intent);
                }else {
                    Toast.makeText(PaiBanDayTaskDatilPageActivity.this,"请选择部门",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_type_pbday:
                // The wheel list is rebuilt inside the callback and indexed by the same position,
                // so PaiBanype must return the same items in the same order on each call. Picking
                // a kind clears the date text but not xzdate, which the date row clears when
                // reopened.
                PickUtil.alertBottomWheelOption(PaiBanDayTaskDatilPageActivity.this,
                        CurrencyListUtil.PaiBanype(), new PickUtil.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                tvDatePbday.setText("");
                                loopTimesId=CurrencyListUtil.PaiBanype().get(postion).getCompanyId();
                                tvTypePbday.setText(CurrencyListUtil.PaiBanype().get(postion).getCompanyName());
                            }
                        });
                break;
            case R.id.ll_jgtime_pbday:  //间隔时间

                // The value PickUtil.getDatePoor returns for the span from xztime to 23:59:59
                // bounds the chosen interval id. If it fits, the loop count is their integer
                // quotient: a value of 600 with an interval of 90 gives 600/90 = 6. Otherwise the
                // interval field, its text and the count are cleared with a toast. A missing or
                // badly formed xztime makes parse throw, and the catch leaves everything
                // unchanged.
                PickUtil.alertBottomWheelOption(PaiBanDayTaskDatilPageActivity.this,
                        CurrencyListUtil.JianGeTime(), new PickUtil.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                try {
                                    DateFormat df = new SimpleDateFormat("HH:mm:ss");
                                    Date start = df.parse(xztime);
                                    Date end = df.parse("23:59:59");
                                    String mins = PickUtil.getDatePoor(end, start);
                                    Log.e("相差多少分钟1", "onClick: " + mins);
                                    timeSpace = CurrencyListUtil.JianGeTime().get(postion).getCompanyId();
                                    Log.e("相差多少分钟2", "onClick:timeSpace/ " + timeSpace);
                                    if (Integer.valueOf(timeSpace) <= Integer.valueOf(mins)) {
                                        tvJgtimePbday.setText(CurrencyListUtil.JianGeTime().get(postion).getCompanyName());
                                        long l1 = Long.parseLong(timeSpace);
                                        long l2 = Long.parseLong(mins);
                                        long jieguo = l2 / l1;
                                        String xjcs = String.valueOf(jieguo);
                                        loopTimes=xjcs;
                                        tvXjcsPbday.setText(xjcs);
                                    } else {
                                        timeSpace="";
                                        tvJgtimePbday.setText("");
                                        tvXjcsPbday.setText("");
                                        Toast.makeText(PaiBanDayTaskDatilPageActivity.this, "您选择的时间间隔错误", Toast.LENGTH_LONG).show();
                                    }
                                }catch (Exception e){

                                }
                            }
                        });
                break;
            case R.id.ll_xjcs_pbday:   //循环次数
                // The count picker opens only when the shown count parses to a positive integer,
                // and its options come from XunJianCiShu with that count; empty text does nothing,
                // and non-numeric text is dropped by the swallowed exception. The list is rebuilt
                // in the callback and indexed by the same position.
                String nums=tvXjcsPbday.getText().toString();
                try{
                    if(nums.length()!=0){
                        final int num=Integer.valueOf(nums);
                        if (num > 0) {
                            PickUtil.alertBottomWheelOption(PaiBanDayTaskDatilPageActivity.this,
                                    CurrencyListUtil.XunJianCiShu(num), new PickUtil.OnWheelViewClick() {
                                        @Override
                                        public void onClick(View view, int postion) {
                                            loopTimes=CurrencyListUtil.XunJianCiShu(num).get(postion).getCompanyName();
                                            tvXjcsPbday.setText(loopTimes);
                                        }
                                    });
                        }
                    }

                }catch (Exception e){

                }


                break;
            case R.id.ll_xzyg_pbday:    //选择员工
                // The employee chooser gets tag "xzyg", which onMoonEvent matches, plus the
                // department id and name.
                if(depid.length()!=0){
                    Intent intent = new Intent(PaiBanDayTaskDatilPageActivity.this, ChoiceYuanGongPageActivity.class);
                    intent.putExtra("companyid",companyid);
                    intent.putExtra("depid", depid);
                    intent.putExtra("depname", depName);
                    intent.putExtra("tag", "xzyg");
                    startActivity(intent);
                }else {
                    Toast.makeText(PaiBanDayTaskDatilPageActivity.this,"请选择部门",Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
    /*
    显示日历
     */
    private Window mWindow;
    /**
     * Captured in initView; the date row changes its alpha in place before applying it to the
     * window.
     */
    private WindowManager.LayoutParams params;
    /**
     * Returns true, consuming the event, for Back key events with no repeat, so Back cannot
     * dismiss the dialog it is attached to; every other key falls through to the default handling.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            //表示按返回键时的操作
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };
    /**
     * The popup is constructed focusable and then made non-focusable, and with outside touches
     * enabled the interceptor below sees ACTION_OUTSIDE; it then closes through disspopupWindow so
     * alpha and the disabled rows are restored, and returning true consumes that touch.
     */
    private void initPop_dep() {
        View view2 = LayoutInflater.from(PaiBanDayTaskDatilPageActivity.this).inflate(R.layout.pop_calender, null);
        popupWindow_dep = new PopupWindow(view2, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow_dep.setOutsideTouchable(true);
        popupWindow_dep.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_dep.setFocusable(false);
        popupWindow_dep.setContentView(view2);

        popupWindow_dep.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE
                        &&   popupWindow_dep.isFocusable() ==false) {
                    disspopupWindow();
                    return true;
                }
                return false;
            }
        });

        MaterialCalendarView cal = (MaterialCalendarView) view2.findViewById(R.id.calendarView_pop);

        // In multiple selection each tap toggles a date, and the listener below mirrors every tap
        // into the text fields.
        cal.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        cal.addDecorators(
                new MySelectorDecorator(PaiBanDayTaskDatilPageActivity.this),
                new HighlightWeekendsDecorator(),
                oneDayDecorator
        );
        cal.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // The branch is chosen by loopTimesId at tap time; any value other than "0" or "1"
                // ignores taps.
                switch (loopTimesId){
                    case "1":
                        // Single kind: the date string plus "," is toggled in xzdate; picking
                        // dates A then B gives "A,B," and the row shows "A,B", and tapping A again
                        // leaves "B,".
                        String datess=PickUtil.getStringDate(date.getDate())+",";
                        Log.e("calendarView", "onDateSelected: "+datess );
                        if( xzdate.indexOf(datess)>-1){
                            xzdate=xzdate.replace(datess, "");
                        }else {
                            xzdate=xzdate+datess;
                        }
                        tvDatePbday.setText(xzdate.length() > 0 ? xzdate.substring(0,xzdate.length()-1) : "");
                        break;
                    case "0":
                        date.getDate();
                        // Recurring kind: the tapped date is reduced to its weekday digit, so any
                        // date on the same weekday toggles the same entry. With xzdate "15",
                        // tapping a Wednesday gives "153" and appends "星期三、" to xzdateid, and
                        // tapping any Wednesday again removes both.
                        String datessd=PickUtil.getStringDate(date.getDate());
                        String week=PickUtil.getDayOfWeekByDate(datessd);
                        if( xzdate.indexOf(week)>-1){
                            xzdate=xzdate.replace(week, "");
                            // Indexing "一二三四五六日" with the digit minus 1 rebuilds the same name the
                            // switch below appends, so removal undoes exactly what was added.
                            xzdateid=xzdateid.replace("星期"+"一二三四五六日".charAt(Integer.parseInt(week)-1)+"、", "");
                        }else {
                            String datex="";
                            switch (week){
                                case "1":
                                    datex="星期一";
                                    break;
                                case "2":
                                    datex="星期二";
                                    break;
                                case "3":
                                    datex="星期三";
                                    break;
                                case "4":
                                    datex="星期四";
                                    break;
                                case "5":
                                    datex="星期五";
                                    break;
                                case "6":
                                    datex="星期六";
                                    break;
                                case "7":
                                    datex="星期日";
                                    break;
                            }
                            xzdateid=xzdateid+datex+"、";
                            xzdate=xzdate+week;
                        }
                        // The last "、" is cut off for display, and an empty selection shows "".
                        tvDatePbday.setText(xzdateid.length() > 0 ? xzdateid.substring(0,xzdateid.length()-1) : "");
                        break;
                }
            }
        });
    }
    //    关闭pop
    private void disspopupWindow() {
        // Acts only when the popup is showing and mWindow is set: it restores alpha 1, dismisses,
        // and enables the rows the date row disabled. If anything throws, the catch still enables
        // the rows and dismisses the popup.
        try {
            if (popupWindow_dep.isShowing()) {
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1f;
                    mWindow.setAttributes(params);
                    popupWindow_dep.dismiss();
                    llDepPbday.setEnabled(true);
                    llXzygPbday.setEnabled(true);
                    btnDel.setEnabled(true);
                }
            }
        } catch (Exception e) {
            llDepPbday.setEnabled(true);
            llXzygPbday.setEnabled(true);
            btnDel.setEnabled(true);
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1f;
                mWindow.setAttributes(params);
                popupWindow_dep.dismiss();
            }
        }
    }
    /**
     * Created once and shared by every calendar popup that initPop_dep builds.
     */
    private final OneDayDecorator oneDayDecorator = new OneDayDecorator();
    private PopupWindow popupWindow_dep;

}
