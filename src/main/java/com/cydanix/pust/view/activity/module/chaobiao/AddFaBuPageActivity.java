/*
 * Collects a department, a meter-reading task template, a start and end month and an employee,
 * then posts them as JSON to create a meter-reading task record. Department, task and employee
 * come back from separate picker pages as sticky EventBus events. The tag string this page puts in
 * each picker's intent tells those events apart. The two dates come from an in-page picker.
 * Choosing a task also queries that template's most recent record, and if this lookup or the
 * submit reports an open record, a dialog offers to open it and then clears the chosen task. Every
 * selection lives in a string field where an empty string means nothing has been chosen yet.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.TaskRecordByTemplateIdDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.MeterReadingTaskRecordAddBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.TaskRecordByTemplateIdDataCallback;
import com.cydanix.pust.mode.tool.TimePickerKt;
import com.cydanix.pust.view.activity.module.bumen.ChoiceYuanGongDanXuanPageActivity;
import com.cydanix.pust.view.activity.module.bumen.DepartmentXM_SelectionPageActivity;
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//新建发布页面 抄表
public class AddFaBuPageActivity extends BaseActivity {


    /**
     * Package-visible because AddFaBuPageActivity_ViewBinding assigns them directly when
     * ButterKnife.bind runs in onCreate; they are null before that and after unbinding.
     */
    TextView tvDepFabu;
    LinearLayout llDepFabu;
    TextView tvTaskFabu;
    LinearLayout llTaskFabu;
    TextView tvStartimeFabu;
    LinearLayout llStartimeFabu;
    TextView tvEndtimeFabu;
    LinearLayout llEndtimeFabu;
    TextView tvYuangongFabu;
    LinearLayout llYuangongFabu;
    Button btnAddFabu;
    /**
     * Each selection stays an empty string until chosen, and the submit checks in onViewClicked
     * test only length, so resetting a value to empty is how a choice is undone.
     */
    private String depId = "", depName = "";
    private String startime = "", endtime = "";
    private String taskTemplateId = "";
    private String taskTemplateName = "";
    /**
     * Taken from the chosen task's event and sent on submit; unlike equipmentType, which comes
     * from the launching intent and is only passed on to other pages.
     */
    private String taskEquipmentType = "";
    private String userId = "";
    /**
     * Filled in initView from the signed-in user and the intent; itemId and companyId go into the
     * submit body.
     */
    private String itemId = "", companyId = "", equipmentType = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fa_bu_page);
        ButterKnife.bind(this);
        // EventBus throws on a second registration of the same subscriber, hence the check;
        // because the handler is sticky, registering also delivers any picker result already
        // posted.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration check so the bus stops holding this finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Receives picker results. Being sticky, a result posted before this page registered is still
     * delivered. POSTING runs the handler on the poster's thread, so the view updates rely on
     * picks being posted from the main thread. Each branch removes its event so it is not replayed
     * into the next instance of this page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean EvenBusDataBean) {
        if (EvenBusDataBean.getTag().equals("addfabu_dep")) {
            try {
                String newDepId = EvenBusDataBean.getId() + "";
                // The employee was picked from the old department, so another department drops it.
                if (!newDepId.equals(depId)) {
                    userId = "";
                    tvYuangongFabu.setText("");
                }
                depId = newDepId;
                depName = EvenBusDataBean.getName();
                tvDepFabu.setText(EvenBusDataBean.getName());
                showbtn();
                EventBus.getDefault().removeStickyEvent(EvenBusDataBean);
            } catch (Exception e) {

            }
        }
        if (EvenBusDataBean.getTag().equals("addfabu_task")) {
            try {
                taskTemplateId = EvenBusDataBean.getId() + "";
                taskTemplateName = EvenBusDataBean.getName();
                taskEquipmentType = EvenBusDataBean.getId1() + "";

                tvTaskFabu.setText(EvenBusDataBean.getName());
                // Every newly chosen task triggers a lookup for an unfinished record of that
                // template; a hit opens the dialog that clears the choice again.
                getLastMeterReadingTaskRecordByTemplateId(taskTemplateId);
                showbtn();
                EventBus.getDefault().removeStickyEvent(EvenBusDataBean);
            } catch (Exception e) {

            }
        }
        if (EvenBusDataBean.getTag().equals("xzyg_fabu")) {
            // The tag matches the employee picker intent, which onViewClicked only launches once a
            // department has been chosen.
            userId = EvenBusDataBean.getId();
            tvYuangongFabu.setText(EvenBusDataBean.getName());
            showbtn();
            EventBus.getDefault().removeStickyEvent(EvenBusDataBean);
        }
    }

    @Override
    protected void initView() {
        setTitle("任务发布");
        itemId = UserKt.getItemId();
        companyId = UserKt.getCompanyId();
        // Null if the launching intent omitted it; it is only forwarded to the task picker and the
        // open-record page, never submitted.
        equipmentType = getIntent().getStringExtra("equipmentType");
        // Outside a project the page cannot publish: the dialog's confirm action finishes the
        // activity.
        if (!UserKt.isItem()) {
            XpopupToolKt.showMessageDialog(mContext, "请切换到项目下发布任务", "确定", "", this::finish);
        }

    }

    /**
     * Single click handler for the five rows and the submit button, wired by the view binding
     * class; each case either starts a picker or validates and submits.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_yuangong_fabu:
                // The employee picker is scoped to a department, so it will not open until one is
                // chosen.
                if (depId.length() != 0) {
                    Intent intent = new Intent(mContext, ChoiceYuanGongDanXuanPageActivity.class);
                    intent.putExtra("companyid", UserKt.getCompanyId());
                    intent.putExtra("depid", depId);
                    intent.putExtra("depname", depName);
                    intent.putExtra("tag", "xzyg_fabu");
                    startActivity(intent);
                } else {
                    toast("请选择部门");
                }
                break;
            case R.id.ll_startime_fabu:
                TimePickerKt.timerPicker(this, 1, dateTime -> {
                    // A start date after an end date picked earlier is rejected and cleared.
                    if (endtime.length() != 0 && !PickUtil.compareDate(dateTime, endtime)) {
                        startime = "";
                        tvStartimeFabu.setText("");
                        toast("结束月份必须大于或者等于开始月份");
                        return;
                    }
                    showbtn();
                    startime = dateTime;
                    tvStartimeFabu.setText(dateTime);
                });
                break;
            case R.id.ll_endtime_fabu:
                TimePickerKt.timerPicker(this, 1, dateTime -> {
                    endtime = dateTime;
                    // The end date is kept only if PickUtil.compareDate accepts it against the
                    // start date. Otherwise it and its label are reset to empty, which blocks
                    // submission until another end date is picked.
                    if (PickUtil.compareDate(startime, endtime)) {
                        // The end date passes through Html.fromHtml for display, while the raw
                        // string stays in endtime for the request.
                        tvEndtimeFabu.setText(Html.fromHtml(endtime));
                        showbtn();
                    } else {
                        endtime = "";
                        tvEndtimeFabu.setText("");
                        toast("结束月份必须大于或者等于开始月份");
                    }
                });
                break;
            case R.id.ll_task_fabu:
                // The picker receives the page's equipmentType and answers with an addfabu_task
                // event.
                Intent intent2 = new Intent(mContext, ChoiceTaskPageActivity.class);
                intent2.putExtra("tag", "addfabu_task");
                intent2.putExtra("equipmentType", equipmentType);
                startActivity(intent2);
                break;

            case R.id.ll_dep_fabu:
                // Inside a project the project-level department picker is used and also given the
                // project name; both pickers reply with an addfabu_dep event.
                if (UserKt.isItem()) {
                    Intent intent = new Intent(mContext, DepartmentXM_SelectionPageActivity.class);
                    intent.putExtra("companyid", companyId);
                    intent.putExtra("companynames", UserKt.getCompanyName());
                    intent.putExtra("depname", UserKt.getItemName());
                    intent.putExtra("tag", "addfabu_dep");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, Department_SelectionPageActivity.class);
                    intent.putExtra("companyid", companyId);
                    intent.putExtra("companynames", UserKt.getCompanyName());
                    intent.putExtra("tag", "addfabu_dep");
                    startActivity(intent);
                }
                break;
            case R.id.btn_add_fabu:
                // Fields are checked in form order and only the first empty one is reported, so
                // one tap shows at most one toast.
                if (depId.length() == 0) {
                    toast("请选择部门");
                    return;
                }
                if (taskTemplateId.length() == 0) {
                    toast("请选择任务");
                    return;
                }
                if (startime.length() == 0) {
                    toast("请选择开始日期");
                    return;
                }
                if (endtime.length() == 0) {
                    toast("请选择结束日期");
                    return;
                }
                if (userId.length() == 0) {
                    toast("请选择员工");
                    return;
                }

                meterReadingTaskRecordadd(taskEquipmentType, depId, endtime, itemId, companyId, startime, taskTemplateId, userId);

                break;

        }
    }

    /**
     * Posts the selections as a JSON MeterReadingTaskRecordAddBean, tagging the request with this
     * activity; the loading indicator is hidden on both error and response.
     */
    private void meterReadingTaskRecordadd(String equipmentType, String departmentid, String endtime, String itemId, String companyId, String startime, String taskTemplateId, String userId) {
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://item.example/property-item-web/meterReadingTaskRecord/add")
                .tag(this)
                .content(new Gson().toJson(new MeterReadingTaskRecordAddBean(equipmentType, departmentid, endtime, itemId, companyId, startime, taskTemplateId, userId)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        toast("发布失败，请检查网络");
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        hideLoading();
                        // Code 0 posts the plain string refresh_fabu so subscribers can reload
                        // their lists, then closes the page. Code 61015 shows the open-record
                        // dialog with the server message. Other codes go to NetShowUtil.
                        if (response.getHttpCode().equals("0")) {
                            EventBus.getDefault().post("refresh_fabu");
                            finish();

                        } else if ("61015".equals(response.getHttpCode())) {
                            showDialog(response.getMsg());
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }
                    }

                });


    }

    /**
     * Id of the selected template's latest record, set only by the lookup below and read by
     * showDialog; empty means there is no record to open.
     */
    private String taskzhuid = "";

    /**
     * Both confirm and cancel clear the chosen task, so the same template cannot be submitted
     * straight away. Confirm also opens the found record, passing its id as both id and
     * taskRecordId. If the submit returns 61015 while the lookup found no id, confirm only toasts
     * and the task stays chosen.
     */
    private void showDialog(String msg) {
        XpopupToolKt.showMessageDialog(mContext, msg, () -> {
            if (taskzhuid.length() != 0) {
                Intent intent = new Intent(mContext, FaBuJiLvPageActivity.class);
                intent.putExtra("id", taskzhuid);
                intent.putExtra("taskRecordId", taskzhuid);
                intent.putExtra("taskName", taskTemplateName);
                intent.putExtra("equipmentType", equipmentType);
                intent.putExtra("tag", "shezhi1");
                startActivity(intent);
                taskTemplateId = "";
                taskTemplateName = "";
                taskEquipmentType = "";

                tvTaskFabu.setText("");
            } else {
                toast("任务模板Id为空,请重新选择任务");
            }
        }, (OnCancelListener) () -> {
            taskTemplateId = "";
            taskTemplateName = "";
            taskEquipmentType = "";

            tvTaskFabu.setText("");
        });
    }

    /**
     * Swaps the submit button to its blue drawable; nothing here changes it back, and submission
     * is still gated by the checks in onViewClicked rather than by this look.
     */
    private void showbtn() {
        btnAddFabu.setBackground(mContext.getResources().getDrawable(R.drawable.btn_blue_shape_yes));
    }

    /**
     * 获取模板Id获取最近的抄表任务
     */
    private void getLastMeterReadingTaskRecordByTemplateId(String taskTemplateId2) {
        // Cleared before the request because onError leaves it untouched, so a record from the
        // previously chosen template cannot be opened after a failed lookup.
        taskzhuid = "";
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://item.example/property-item-web/meterReadingTaskRecord/getLastMeterReadingTaskRecordByTemplateId")
                .tag(this)
                .content(new Gson().toJson(new CompanyTypeItemListBean(taskTemplateId2)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new TaskRecordByTemplateIdDataCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed lookup shows nothing and leaves taskzhuid empty, so the task
                        // can still be submitted and the server's 61015 check decides.
                        hideLoading();
                    }

                    @Override
                    public void onResponse(TaskRecordByTemplateIdDataBean response, int id) {
                        try {
                            hideLoading();
                            // A missing data or id leaves the id of an earlier template's record
                            // cleared, not kept.
                            taskzhuid = "";
                            if (response.getHttpCode().equals("0")) {
                                // The dialog opens only when the id is longer than four
                                // characters; otherwise nothing is shown.
                                if (response.getData().getId() != null) {
                                    taskzhuid = response.getData().getId();
                                }
                                // For an id of "1024" (four characters) no dialog appears; for
                                // "10245" (five) it does.
                                if (taskzhuid.length() != 0 && taskzhuid.length() > 4) {
                                    showDialog("您选中的任务组存在未抄表的任务，无法发布");
                                }


                            }
                        } catch (Exception e) {

                        }
                    }

                });


    }


    //拦截返回键
    private DialogInterface.OnKeyListener keylistener = (dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;


}
