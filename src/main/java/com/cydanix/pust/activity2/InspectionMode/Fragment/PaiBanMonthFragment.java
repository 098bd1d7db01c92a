/*
 * Collects a department, a task, a start and end date and a set of employees, then posts them as
 * one JSON monthly scheduling request. The department, task and employee pickers are separate
 * activities, each started with a "tag" extra. Their choices come back as sticky EventBus events,
 * and the event's tag decides which field is filled. Dates come from a calendar popup whose target
 * field is picked by numTag. The add button checks each choice in a fixed order before calling
 * taskarraymonthadd, and a successful reply clears the form through Null().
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
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.cydanix.pust.activity2.InspectionMode.ChoiceYuanGongPageActivity;
import com.cydanix.pust.view.activity.module.order.ChoiceTaskPageActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.RequestBean.PaiBanMonthBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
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

public class PaiBanMonthFragment extends Fragment {
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_dep_pbmonth)
    TextView tvDepPbmonth;
    @BindView(R.id.ll_dep_pbmonth)
    LinearLayout llDepPbmonth;
    @BindView(R.id.tv_task_pbmonth)
    TextView tvTaskPbmonth;
    @BindView(R.id.ll_task_pbmonth)
    LinearLayout llTaskPbmonth;
    @BindView(R.id.tv_startime_pbmonth)
    TextView tvStartimePbmonth;
    @BindView(R.id.ll_startime_pbmonth)
    LinearLayout llStartimePbmonth;
    @BindView(R.id.tv_endtime_pbmonth)
    TextView tvEndtimePbmonth;
    @BindView(R.id.ll_endtime_pbmonth)
    LinearLayout llEndtimePbmonth;
    @BindView(R.id.tv_xzyg_pbmonth)
    TextView tvXzygPbmonth;
    @BindView(R.id.ll_xzyg_pbmonth)
    LinearLayout llXzygPbmonth;
    @BindView(R.id.btn_add_pbmonth)
    Button btnAddPbmonth;
    /**
     * Built again by every show() call, so this always points at the most recently created popup;
     * onDestroyView dismisses it if one exists.
     */
    private PopupWindow popupWindow_dep;
    /**
     * Host activity window and its attributes, cached once in ininDate; show() dims the window by
     * setting alpha to 0.7 and each dismissal path sets it back to 1.
     */
    private Window mWindow;
    private WindowManager.LayoutParams params;
    /**
     * An empty depId means no department has been picked; the task picker, the employee picker and
     * the add button all check its length.
     */
    private String depId = "";
    private String depName = "";
    private String companyId = "";
    private String desId = "";
    private String desName = "";
    /**
     * Employee ids exactly as the employee picker's event delivered them; sent unchanged as the
     * employids argument.
     */
    private String loopUsers = "";
    private String loopUsersname = "";
    private final OneDayDecorator oneDayDecorator = new OneDayDecorator();
    /**
     * Tells the shared calendar listener which field to fill: 1 for the start date, 2 for the end
     * date, anything else for neither. It is set just before show().
     */
    private int numTag=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pai_ban_month, container, false);
        // Binding must come before registering, because registering delivers any pending sticky
        // events at once and onMoonEvent writes into the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The check avoids a second registration when the view is recreated, since registration
        // lasts until onDestroy rather than onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ininDate();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //粘性事件
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        // Each tag matches the "tag" extra given to one picker in onViewClicked. A handled event
        // is removed from the sticky store so it is not delivered again on a later registration;
        // events with other tags are left in place.
        if (messageEvent.getTag().equals("taskset4")) {
            try {
                tvDepPbmonth.setText(messageEvent.getName());
                depId = messageEvent.getId() + "";
                depName = messageEvent.getName() + "";
            } catch (Exception e) {

            }
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
        if (messageEvent.getTag().equals("taskname_month")) {
            try {
                tvTaskPbmonth.setText(messageEvent.getName());
                desId = messageEvent.getId() + "";
                desName = messageEvent.getName() + "";
            } catch (Exception e) {

            }
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
        if (messageEvent.getTag().equals("xzyg_month")) {
            // The employee event's id and name are used as received, and the name is shown
            // directly in the employee field.
            loopUsers = messageEvent.getId();
            loopUsersname = messageEvent.getName();
            tvXzygPbmonth.setText(loopUsersname);
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    private void ininDate() {
        // Must run before show(), whose dimming branch uses mWindow and params without a null
        // check.
        companyId = SPUtil.getUserCompanyId(getContext());
        mWindow = getActivity().getWindow();
        params = mWindow.getAttributes();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup is dismissed while the window can still be reached, and only then are the
        // views unbound.
        if (popupWindow_dep != null) {
            disspopupWindow();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.ll_dep_pbmonth, R.id.ll_task_pbmonth, R.id.ll_startime_pbmonth, R.id.ll_endtime_pbmonth, R.id.ll_xzyg_pbmonth, R.id.btn_add_pbmonth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dep_pbmonth:
                Intent intent = new Intent(getContext(), Department_SelectionPageActivity.class);
                intent.putExtra("companyid", SPUtil.getUserCompanyId(getActivity()));
                intent.putExtra("companynames", SPUtil.getUserCompanyName(getActivity()));
                intent.putExtra("tag", "taskset4");
                startActivity(intent);
                break;
            case R.id.ll_task_pbmonth:
                // The department id is passed to the task picker, so a department has to be chosen
                // first; otherwise a short toast prompts for one.
                if (depId.length() != 0) {
                    Intent intent1 = new Intent(getContext(), ChoiceTaskPageActivity.class);
                    intent1.putExtra("depId", depId);
                    intent1.putExtra("companyId", companyId);
                    intent1.putExtra("tag", "taskname_month");
                    startActivity(intent1);
                } else {
                    Toast.makeText(getContext(), "请选择部门", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_startime_pbmonth:
                // Setting numTag before show() lets one calendar popup serve both date rows.
                numTag = 1;
                show();
                break;
            case R.id.ll_endtime_pbmonth:
                numTag = 2;
                show();
                break;
            case R.id.ll_xzyg_pbmonth:
                if (depId.length() != 0) {
                    Intent intent1 = new Intent(getContext(), ChoiceYuanGongPageActivity.class);
                    intent1.putExtra("companyid", companyId);
                    intent1.putExtra("depid", depId);
                    intent1.putExtra("depname", depName);
                    intent1.putExtra("tag", "xzyg_month");
                    startActivity(intent1);
                } else {
                    Toast.makeText(getContext(), "请选择部门", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_add_pbmonth:
                // Checks run in this order: department, task, start date, end date, employees. The
                // first missing one produces a toast and nothing is sent. The dates are passed end
                // first and then start, matching the parameter order of taskarraymonthadd.
                if(depId.length()==0){
                    Toast.makeText(getContext(), "请选择部门", Toast.LENGTH_LONG).show();
                }else {
                    if (desId.length()==0){
                        Toast.makeText(getContext(), "请选择任务", Toast.LENGTH_LONG).show();
                    }else {
                        if (tvStartimePbmonth.getText().length()==0){
                            Toast.makeText(getContext(), "请选择开始日期", Toast.LENGTH_LONG).show();
                        }else {
                            if (tvEndtimePbmonth.getText().length()==0){
                                Toast.makeText(getContext(), "请选择结束日期", Toast.LENGTH_LONG).show();
                            }else {
                                if (loopUsers.length()==0){
                                    Toast.makeText(getContext(), "请选择员工", Toast.LENGTH_LONG).show();
                                }else {
                                    taskarraymonthadd(SPUtil.getUserCompanyId(getActivity()),desId,loopUsers,tvEndtimePbmonth.getText().toString(),tvStartimePbmonth.getText().toString());
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void initPop_dep() {
        // The popup spans the full width and takes the height of the inflated pop_calender layout.
        View views = LayoutInflater.from(getContext()).inflate(R.layout.pop_calender, null);
        popupWindow_dep = new PopupWindow(views, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow_dep.setOutsideTouchable(true);//设置是否允许在外点击使其消失
        popupWindow_dep.setBackgroundDrawable(new BitmapDrawable());
        // The constructor's focusable flag is cleared here, and the touch interceptor below only
        // dismisses on ACTION_OUTSIDE while the popup is not focusable. That is what lets a tap
        // outside close it through disspopupWindow, which also restores the window alpha.
        popupWindow_dep.setFocusable(false);
        //设置view
        popupWindow_dep.setContentView(views);

        //设置外部可点击、 从外部点击弹框消失
        popupWindow_dep.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!popupWindow_dep.isFocusable()) {
                        disspopupWindow();
                        handled = true;
                    }
                }
                return handled;
            }
        });
        MaterialCalendarView cal = views.findViewById(R.id.calendarView_pop);
        cal.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        // The same oneDayDecorator instance is reused by every popup that gets built.
        cal.addDecorators(new MySelectorDecorator(getActivity()), new HighlightWeekendsDecorator(), oneDayDecorator);
        cal.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // In case 1 the picked date is always written to the start field. In case 2 the
                // end field is only written when a start date already exists and
                // PickUtil.compare_RiQi(start, end) returns true; otherwise a toast is shown and
                // the end field keeps its old value. Picking a date does not close the popup.
                switch (numTag){
                    case 1:
                        String dates= PickUtil.getStringDate(date.getDate());
                        tvStartimePbmonth.setText(dates);
                        break;
                    case 2:
                        String datess= PickUtil.getStringDate(date.getDate());
                        if (tvStartimePbmonth.getText().toString().length()!=0) {
                            if (PickUtil.compare_RiQi(tvStartimePbmonth.getText().toString(),datess)==true) {
                                tvEndtimePbmonth.setText(datess);
                            }else {
                                Toast.makeText(getContext(), "结束日期必须大于开始日期", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getContext(), "请选择开始日期", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //关闭PopupWindow
    private void disspopupWindow() {
        try {
            // Both the normal path and the catch path restore full window alpha before dismissing.
            // The normal path acts only when the popup is showing and the window is known.
            if (popupWindow_dep.isShowing()) {
                if (mWindow != null) {
                    // 创建并更改窗口属性
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1f;
                    //去掉Activity阴影
                    mWindow.setAttributes(params);
                    // 关闭PopupWindow
                    popupWindow_dep.dismiss();
                }
            }

        } catch (Exception e) {
            if (mWindow != null) {
                // 创建并更改窗口属性
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1f;
                //去掉Activity阴影
                mWindow.setAttributes(params);
                // 关闭PopupWindow
                popupWindow_dep.dismiss();
            }
        }
    }

    private void show() {
        // 初始化
        initPop_dep();

        //如果存在，将其取消，否则显示PopupWindow
        if (popupWindow_dep.isShowing()) {
            if (mWindow != null) {
                // 创建并更改窗口属性
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1f;
                //去掉Activity阴影
                mWindow.setAttributes(params);
                // 关闭PopupWindow
                popupWindow_dep.dismiss();
            }

        } else {

            // The window is dimmed to 0.7 while the popup is open. The popup is centred in the
            // window; llStartimePbmonth serves only as the anchor view for both date rows.
            params.alpha = 0.7f;
            mWindow.setAttributes(params);
            // 设置弹出窗体的位置
            popupWindow_dep.showAtLocation(llStartimePbmonth, Gravity.CENTER, 0, 0);

        }
    }
    /**
     * Clears the five text fields and the three ids checked by the add button, so a second
     * submission needs fresh choices.
     */
    private void Null(){
        tvEndtimePbmonth.setText("");
        tvStartimePbmonth.setText("");
        tvXzygPbmonth.setText("");
        tvTaskPbmonth.setText("");
        tvDepPbmonth.setText("");
        desId="";
        depId="";
        loopUsers="";
    }
    //本月排班
    private void taskarraymonthadd(String companyid,String taskid,String employids,String enddate,String startdate){
        // The stored session id is sent as the Cookie header. The request body is the JSON form of
        // a PaiBanMonthBean built from the five arguments.
        Map<String,String>map=new HashMap<>();
        map.put("Cookie",""+SPUtil.getUserSessionId(getContext()));
        Dialog dialog= PickUtil.createLoadingDialog(getContext(),"请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl+"property-item-web/task/array/month/add")
                .headers(map)
                .content(new Gson().toJson(new PaiBanMonthBean(companyid,taskid,employids,enddate,startdate)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Each callback closes the loading dialog first, then returns without a toast if
                // the fragment no longer has a context.
                PickUtil.closeDialog(dialog);
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(),"请求失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseInfo response, int id) {
                PickUtil.closeDialog(dialog);
                Log.e("添加巡检点", "onResponse: "+new Gson().toJson(response));
                if (getContext() == null) {
                    return;
                }
                // Code "0" means success: a toast is shown and the form is cleared. Four other
                // codes each have their own message, and any other code gets a general failure
                // toast.
                if(response.getHttpCode().equals("0")){
                    try {
                        Toast.makeText(getContext(),"添加成功",Toast.LENGTH_SHORT).show();
                        Null();
                    }catch (Exception e){

                    }
                }else {
                    if (response.getHttpCode().equals("140007")){
                        Toast.makeText(getContext(),"企业不存在",Toast.LENGTH_SHORT).show();
                    } else if (response.getHttpCode().equals("20803")){
                        Toast.makeText(getContext(),"任务不存在",Toast.LENGTH_SHORT).show();
                    } else if (response.getHttpCode().equals("140010")){
                        Toast.makeText(getContext(),"员工不存在",Toast.LENGTH_SHORT).show();
                    } else if (response.getHttpCode().equals("20010")){
                        Toast.makeText(getContext(),"员工不能为空",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getContext(),"添加失败",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
