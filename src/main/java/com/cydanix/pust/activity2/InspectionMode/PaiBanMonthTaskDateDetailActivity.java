/*
 * Shows and edits one monthly schedule entry whose id comes from the launching intent's "id"
 * extra. initView loads the entry from the month detail endpoint and fills both the text views and
 * the state strings desid, depId, depName and loopUsers. Picker activities hand back choices
 * through sticky EventBus events that onMoonEvent sorts by tag, and start and end dates come from
 * a calendar popup whose target field is chosen by numTag. The toolbar's right text validates the
 * state and posts an update, and the delete button confirms and then posts a delete. Both requests
 * send the stored session as a Cookie header; on success they post the string "panbanmonth_re" on
 * EventBus and finish the screen.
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

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.order.ChoiceTaskPageActivity;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.TaskArrayMonthDetailDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.TaskArrayMonthUpdateBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.TaskArrayMonthDetailCallback;
import com.cydanix.pust.view.widget.HighlightWeekendsDecorator;
import com.cydanix.pust.view.widget.MySelectorDecorator;
import com.cydanix.pust.view.widget.OneDayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 月排班详情
 */
public class PaiBanMonthTaskDateDetailActivity extends BaseActivity {
    /**
     * Popup holding the calendar; show() builds it anew through initPop_dep each time, and
     * disspopupWindow dismisses it.
     */
    private PopupWindow popupWindow_dep;
    /**
     * Attributes of this activity's window, captured in initView; show() lowers their alpha to dim
     * the screen behind the calendar.
     */
    private WindowManager.LayoutParams params;
    private Window mWindow;
    @BindView(R.id.tv_dep_pbmonth)//部门
            TextView tvDepPbmonth;
    @BindView(R.id.tv_task_pbmonth)//任务
            TextView tvTaskPbmonth;
    @BindView(R.id.tv_startime_pbmonth)//开始时间
            TextView tvStartimePbmonth;
    @BindView(R.id.tv_endtime_pbmonth)//结束时间
            TextView tvEndtimePbmonth;
    @BindView(R.id.tv_xzyg_pbmonth)//执行员工
            TextView tvXzygPbmonth;
    @BindView(R.id.btn_del)//删除
            Button btnDel;
    @BindView(R.id.ll_dep_pbmonth)//选择部门
            LinearLayout llDepPbmonth;
    @BindView(R.id.ll_task_pbmonth)//事件
            LinearLayout llTaskPbmonth;
    @BindView(R.id.ll_startime_pbmonth)
    LinearLayout llStartimePbmonth;
    @BindView(R.id.ll_endtime_pbmonth)//结束时间
            LinearLayout llEndtimePbmonth;
    @BindView(R.id.ll_xzyg_pbmonth)
    LinearLayout llXzygPbmonth;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Schedule entry id from the intent. It is the key for the detail, update and delete requests,
     * and is never changed after initView.
     */
    private String id = "";

    /**
     * Task id. It is set by the detail response or by a "tasknamemonth" event, and must be
     * non-empty before the toolbar save posts an update.
     */
    private String desid = "";
    /**
     * Department id. It is filled from the detail response or a "panbanmonthdetail" event, and
     * gates both the task and employee pickers, which show a toast while it is empty.
     */
    private String depId = "";
    private String depName = "";
    /**
     * Company id read in initView and passed to both picker activities.
     */
    private String companyId = "";
    /**
     * Executing employees as a single id string taken as-is from the detail response or an
     * "xzyg_month_pb" event; the update request sends it unchanged.
     */
    private String loopUsers = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before any @BindView field is touched,
        // including inside EventBus handlers that may fire on register.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_ban_month_task);
        ButterKnife.bind(this);
        // The isRegistered check guards against registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(PaiBanMonthTaskDateDetailActivity.this);//注册订阅者
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops events from reaching the views of a finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(PaiBanMonthTaskDateDetailActivity.this);//反注册订阅者
        }
    }

    /**
     * Sticky subscriber on the posting thread. On register it receives the last sticky
     * BaseEvenBusDataBean, and each tag it handles matches a "tag" extra this screen hands to a
     * picker, except "panbanmonthdetail".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        // A department choice updates the label and both department fields. Any exception is
        // swallowed, so a failure can leave the label changed while the ids keep their old values.
        if (messageEvent.getTag().equals("panbanmonthdetail")) {
            try {
                tvDepPbmonth.setText(messageEvent.getName());
                depId = messageEvent.getId() + "";
                depName = messageEvent.getName() + "";
            } catch (Exception e) {

            }
            // Removing the sticky event stops it from being delivered again the next time any
            // subscriber registers.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
        if (messageEvent.getTag().equals("tasknamemonth")) {
            try {
                tvTaskPbmonth.setText(messageEvent.getName());
                // The id is turned into a string by appending "", so a null id would be stored as
                // the text "null" and would pass the non-empty check on save.
                desid = messageEvent.getId() + "";
            } catch (Exception e) {

            }
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
        // The employee result is stored without a try block, so the picker's id string becomes
        // loopUsers directly.
        if (messageEvent.getTag().equals("xzyg_month_pb")) {
            loopUsers = messageEvent.getId();
            tvXzygPbmonth.setText(messageEvent.getName());
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    @Override
    protected void initView() {
        companyId = SPUtil.getUserCompanyId(this);
        // getStringExtra returns null when the extra is absent, and that null then replaces the ""
        // default of id.
        id = getIntent().getStringExtra("id");
        // The window and its attributes are cached here because show() and disspopupWindow change
        // the alpha through them.
        mWindow = this.getWindow();
        params = mWindow.getAttributes();
        // Starts the asynchronous detail load; the fields stay at their defaults until the
        // callback fills them.
        taskarraymonthdetail(id);
        initClick();
    }

    private void initClick() {
        // The right toolbar text works as the save button. It checks task, start date, end date
        // and employees in that order and toasts the first one that is empty; the department is
        // not checked here.
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (desid.length() == 0) {
                    Toast.makeText(PaiBanMonthTaskDateDetailActivity.this, "请选择任务", Toast.LENGTH_LONG).show();
                } else if (tvStartimePbmonth.getText().length() == 0) {
                    Toast.makeText(PaiBanMonthTaskDateDetailActivity.this, "请选择开始日期", Toast.LENGTH_LONG).show();
                } else if (tvEndtimePbmonth.getText().length() == 0) {
                    Toast.makeText(PaiBanMonthTaskDateDetailActivity.this, "请选择结束日期", Toast.LENGTH_LONG).show();
                } else if (loopUsers.length() == 0) {
                    Toast.makeText(PaiBanMonthTaskDateDetailActivity.this, "请选择员工", Toast.LENGTH_LONG).show();
                } else {
                    // The argument order follows taskarraymonthupdate's signature, with the end
                    // date passed before the start date.
                    taskarraymonthupdate(desid, id, loopUsers, tvEndtimePbmonth.getText().toString(), tvStartimePbmonth.getText().toString());
                }
            }
        });
    }


    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("月任务");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }

    /**
     * The ll_dep_pbmonth row is bound here but has no case in the switch, so tapping it does
     * nothing.
     */
    @OnClick({R.id.ll_dep_pbmonth, R.id.ll_task_pbmonth, R.id.ll_startime_pbmonth, R.id.ll_endtime_pbmonth, R.id.ll_xzyg_pbmonth, R.id.btn_del})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // The task picker gets the department and company ids plus the tag "tasknamemonth",
            // which onMoonEvent later matches.
            case R.id.ll_task_pbmonth://工作事件
                if (depId.length() == 0) {
                    Toast.makeText(PaiBanMonthTaskDateDetailActivity.this, "请选择部门", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(PaiBanMonthTaskDateDetailActivity.this, ChoiceTaskPageActivity.class);
                    intent.putExtra("depId", depId);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("tag", "tasknamemonth");
                    startActivity(intent);
                }
                break;
            case R.id.ll_startime_pbmonth://选择开始日期
                // numTag tells the calendar listener which field the picked date fills: 1 is start
                // and 2 is end.
                numTag = 1;
                show();
                break;
            case R.id.ll_endtime_pbmonth://选择结束日期
                numTag = 2;
                show();
                break;
            case R.id.ll_xzyg_pbmonth://选择执行员工
                if (depId.length() == 0) {
                    Toast.makeText(PaiBanMonthTaskDateDetailActivity.this, "请选择部门", Toast.LENGTH_LONG).show();
                } else {
                    // The employee picker gets company, department id and name, and the tag
                    // "xzyg_month_pb" that onMoonEvent handles.
                    intent = new Intent(PaiBanMonthTaskDateDetailActivity.this, ChoiceYuanGongPageActivity.class);
                    intent.putExtra("companyid", companyId);
                    intent.putExtra("depid", depId);
                    intent.putExtra("depname", depName);
                    intent.putExtra("tag", "xzyg_month_pb");
                    startActivity(intent);
                }
                break;
            case R.id.btn_del://删除
                // Confirmation dialog for deletion. btn_p only closes it, and btn_n sends the
                // delete request before closing.
                MyDialog2 myDialog2 = new MyDialog2(this,
                        R.layout.dialog_clear,
                        new int[]{R.id.btn_p, R.id.btn_n},
                        R.id.content_dialog, "是否删除该排班");
                // The key listener stops the back key from closing the confirmation.
                myDialog2.setOnKeyListener(keylistener);
                myDialog2.show();
                myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(MyDialog2 dialog, View view) {
                        switch (view.getId()) {
                            case R.id.btn_p:
                                myDialog2.dismiss();
                                break;
                            case R.id.btn_n:
                                taskarraymonthdelete(id);
                                myDialog2.dismiss();
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Consumes only the first back key event (repeat count 0) by returning true; every other key
     * returns false and takes the dialog's default handling.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * 月排班详情
     *
     * @param id
     */
    private void taskarraymonthdetail(String id) {
        // The session id is appended to "", so a missing session is sent as the text "null" rather
        // than leaving the header out.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(this) + "");
        // The loading dialog is closed in both onError and onResponse, so every request outcome
        // removes it.
        final Dialog dialog = PickUtil.createLoadingDialog(PaiBanMonthTaskDateDetailActivity.this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/task/array/month/detail")
                .headers(map)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new TaskArrayMonthDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(PaiBanMonthTaskDateDetailActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(TaskArrayMonthDetailDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("详情单次排班", "onResponse: " + new Gson().toJson(response));
                        // The string "0" marks success here. Any other code shows "获取失败", and the
                        // fields are left unchanged.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // These ids are stored before any text is set, so later picker
                                // events and the save check work on the loaded entry's values.
                                desid = response.getData().getDesId();
                                depId = response.getData().getDes().getCompanyDepId();
                                depName = response.getData().getDes().getCompanyDepName();
                                tvDepPbmonth.setText(response.getData().getDes().getCompanyDepName());//部门名称
                                tvTaskPbmonth.setText(response.getData().getDes().getTaskDes());//执行事件
                                loopUsers = response.getData().getLoopUsers();
                                tvXzygPbmonth.setText(response.getData().getLoopUserNames());//执行员工
                                String startTmp = response.getData().getTimeStart();
                                // Only the first whitespace-separated token is shown, so a value
                                // like "A B" displays as "A". An exception anywhere in the block,
                                // such as a null nested object, is swallowed and leaves the fields
                                // that were already set.
                                String[] arr = startTmp.split("\\s+");
                                tvStartimePbmonth.setText(arr[0]);
                                String endTmp = response.getData().getTimeEnd();
                                String[] arr1 = endTmp.split("\\s+");
                                tvEndtimePbmonth.setText(arr1[0]);
                            } catch (Exception e) {

                            }
                        } else {
                            Toast.makeText(PaiBanMonthTaskDateDetailActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 修改月排班
     *
     * @param id
     */
    private void taskarraymonthupdate(String desId, String id, String loopUsers, String timeEnd, String timeStart) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(this) + "");
        final Dialog dialog = PickUtil.createLoadingDialog(PaiBanMonthTaskDateDetailActivity.this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/task/array/month/update")
                .headers(map)
                .content(new Gson().toJson(new TaskArrayMonthUpdateBean(desId, id, loopUsers, timeEnd, timeStart)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(PaiBanMonthTaskDateDetailActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("月排班修改", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            try {
                                Toast.makeText(PaiBanMonthTaskDateDetailActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                // On success the event is posted before finish() so that
                                // subscribers listening for "panbanmonth_re" can refresh.
                                EventBus.getDefault().post("panbanmonth_re");
                                finish();
                            } catch (Exception e) {

                            }
                        } else {
                            // A non-"0" code shows a toast, and the screen stays open so the user
                            // can retry.
                            Toast.makeText(PaiBanMonthTaskDateDetailActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 删除月排班
     *
     * @param id
     */
    private void taskarraymonthdelete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(this) + "");
        final Dialog dialog = PickUtil.createLoadingDialog(PaiBanMonthTaskDateDetailActivity.this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/task/array/month/delete")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(PaiBanMonthTaskDateDetailActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        if (response.getHttpCode().equals("0")) {
                            EventBus.getDefault().post("panbanmonth_re");
                            // finish() runs before the toast; the toast still uses this activity
                            // as its context.
                            finish();
                            Toast.makeText(PaiBanMonthTaskDateDetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        } else {
                            // One specific error code gets its own message, and every other
                            // non-"0" code falls back to "删除失败".
                            switch (response.getHttpCode()) {
                                case "20012":
                                    Toast.makeText(PaiBanMonthTaskDateDetailActivity.this, "名称不唯一", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    Toast.makeText(PaiBanMonthTaskDateDetailActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * One OneDayDecorator instance is shared by every calendar that initPop_dep builds.
     */
    private final OneDayDecorator oneDayDecorator = new OneDayDecorator();
    /**
     * 0 until a date row is tapped. The calendar listener acts only on 1 and 2 and ignores any
     * other value.
     */
    private int numTag = 0;

    private void initPop_dep() {
        View views = LayoutInflater.from(this).inflate(R.layout.pop_calender, null);
        // The constructor asks for a focusable popup, but setFocusable(false) below overrides
        // that. The touch interceptor depends on this, because it acts only while the popup is not
        // focusable.
        popupWindow_dep = new PopupWindow(views, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);//-1,-2分布代表宽高
        popupWindow_dep.setOutsideTouchable(true);
        popupWindow_dep.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_dep.setFocusable(false);
        popupWindow_dep.setContentView(views);//设置显示的布局
        popupWindow_dep.setTouchInterceptor(new View.OnTouchListener() {//设置监听事件
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup restores the window alpha and dismisses it, and
                // returning true stops the touch from reaching anything else.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !popupWindow_dep.isFocusable()) {
                    disspopupWindow();
                    return true;//返回true处理完自己的事件后拦截事件，不再传递给下一个事件
                }
                return false;
            }
        });
        final MaterialCalendarView cal = views.findViewById(R.id.calendarView_pop);
        // Single selection means each tap reports exactly one day, and that day fills the field
        // chosen by numTag.
        cal.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        cal.addDecorators(
                new MySelectorDecorator(this),
                new HighlightWeekendsDecorator(),
                oneDayDecorator
        );
        cal.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                switch (numTag) {
                    case 1:
                        // PickUtil.getStringDate formats the picked day. The same format is what
                        // compare_RiQi receives later.
                        String dates = PickUtil.getStringDate(date.getDate());
                        tvStartimePbmonth.setText(dates);
                        break;
                    case 2://选择结束时间
                        String datess = PickUtil.getStringDate(date.getDate());
                        // An end date is accepted only after a start date exists, and only when
                        // PickUtil.compare_RiQi returns true for the start text and the picked
                        // date; otherwise a toast explains the rule and the end field keeps its
                        // value.
                        if (tvStartimePbmonth.getText().toString().length() == 0) {
                            Toast.makeText(PaiBanMonthTaskDateDetailActivity.this, "请选择开始日期", Toast.LENGTH_SHORT).show();
                        } else {
                            if (PickUtil.compare_RiQi(tvStartimePbmonth.getText().toString(), datess)) {
                                tvEndtimePbmonth.setText(datess);
                            } else {
                                Toast.makeText(PaiBanMonthTaskDateDetailActivity.this, "结束日期必须大于开始日期", Toast.LENGTH_SHORT).show();
                            }

                        }
                        break;
                }
            }
        });
    }

    /**
     * Sets the window alpha back to 1 and dismisses the popup, undoing the 0.7 dim applied by
     * show().
     */
    private void disspopupWindow() {
        //恢复透明度
        try {
            if (popupWindow_dep.isShowing() && mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1f;
                mWindow.setAttributes(params);
                popupWindow_dep.dismiss();
            }
        } catch (Exception e) {
            // If the normal path throws, the catch branch still restores alpha and dismisses
            // whenever the window is known, so the screen does not stay dimmed.
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1f;
                mWindow.setAttributes(params);
                popupWindow_dep.dismiss();
            }
        }
    }

    /**
     * The calendar is rebuilt on every call, so each opening starts from a fresh selection and
     * listener.
     */
    private void show() {
        initPop_dep();
        if (popupWindow_dep.isShowing()) {
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1f;
                mWindow.setAttributes(params);
                popupWindow_dep.dismiss();
            }
        } else {
            // Dims the activity window to 0.7 alpha, then centres the popup using the start-time
            // row as the anchor view.
            params.alpha = 0.7f;
            mWindow.setAttributes(params);
            popupWindow_dep.showAtLocation(llStartimePbmonth, Gravity.CENTER, 0, 0);
        }
    }
}
