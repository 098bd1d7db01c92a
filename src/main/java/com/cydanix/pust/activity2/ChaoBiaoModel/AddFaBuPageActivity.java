/*
 * Collects what is needed to publish a meter-reading task (department, task template, start and
 * end dates, one employee) and posts it to the server as a single JSON record. Each row click
 * opens a picker activity. The picker sends its choice back as a sticky EventBus event carrying
 * the tag it was given, and onMoonEvent copies that choice into the string fields and text views.
 * Picking a template also asks the server for that template's latest record, and an unfinished one
 * triggers a dialog that clears the template choice. Submitting checks the fields in a fixed
 * order; on success it broadcasts "refresh_fabu" and closes the screen.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.DepartmentModel.ChoiceYuanGongDanXuanPageActivity;
import com.cydanix.pust.activity2.DepartmentModel.DepartmentXM_SelectionPageActivity;
import com.cydanix.pust.activity2.DepartmentModel.Department_SelectionPageActivity;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.TaskRecordByTemplateIdDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.bean.RequestBean.MeterReadingTaskRecordAddBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.TaskRecordByTemplateIdDataCallback;
import com.lvfq.pickerview.TimePickerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFaBuPageActivity extends BaseActivity {


    /**
     * Bound by ButterKnife.bind in onCreate. The five rows and the button route their clicks to
     * onViewClicked.
     */
    @BindView(R.id.ll_dep_fabu)
    LinearLayout llDepFabu;
    @BindView(R.id.ll_task_fabu)
    LinearLayout llTaskFabu;
    @BindView(R.id.ll_startime_fabu)
    LinearLayout llStartimeFabu;
    @BindView(R.id.ll_endtime_fabu)
    LinearLayout llEndtimeFabu;
    @BindView(R.id.ll_yuangong_fabu)
    LinearLayout llYuangongFabu;
    @BindView(R.id.tv_dep_fabu)
    TextView tvDepFabu;
    @BindView(R.id.tv_task_fabu)
    TextView tvTaskFabu;
    @BindView(R.id.tv_startime_fabu)
    TextView tvStartimeFabu;
    @BindView(R.id.tv_endtime_fabu)
    TextView tvEndtimeFabu;
    @BindView(R.id.tv_yuangong_fabu)
    TextView tvYuangongFabu;
    @BindView(R.id.btn_add_fabu)
    Button btnAddFabu;

    /**
     * Selection state. Every field starts as "" and an empty string means "not chosen yet", so the
     * checks in showbtn and on submit test length() rather than null.
     */
    private String depId = "";
    private String depName = "";
    private String startime = "";
    private String endtime = "";
    private String taskTemplateId = "";
    private String taskTemplateName = "";
    /**
     * Taken from the task event's id1 and sent with the submission. It is separate from
     * equipmentType, which comes from the launching intent and is passed on to the task picker and
     * the record page.
     */
    private String taskEquipmentType = "";
    private String userId = "";
    /**
     * itemId and companyId are read from SPUtil in initView and sent as projectId and groupId.
     */
    private String itemId = "";
    private String companyId = "";
    private String equipmentType = "";
    /**
     * Id of the latest record for the chosen template, filled by
     * getLastMeterReadingTaskRecordByTemplateId. showDialog uses it to open that record's page.
     */
    private String taskzhuid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fa_bu_page);
        ButterKnife.bind(this);

        // EventBus delivers pending sticky events during register, and the handler writes to bound
        // views, so registration must follow ButterKnife.bind. The isRegistered guard avoids
        // EventBus's error on a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops picker events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * With sticky = true, an event posted before this screen registered is still delivered.
     * POSTING runs the handler on the poster's thread, so the view updates rely on pickers posting
     * from the main thread. Each branch removes its event afterwards so it is not delivered again
     * to a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        // The id is turned into a string with + "". The employee is cleared only when the
        // department really changes, because employees are picked per department. For example,
        // depId "12" followed by "15" empties userId and its text, while picking "12" again keeps
        // the employee.
        if (messageEvent.getTag().equals("addfabu_dep")) {
            try {
                String newDepId = messageEvent.getId() + "";
                if (!newDepId.equals(depId)) {
                    userId = "";
                    tvYuangongFabu.setText("");
                }
                depId = newDepId;
                depName = messageEvent.getName();
                tvDepFabu.setText(messageEvent.getName());
                showbtn();
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {
            }
        }

        // The lookup is asynchronous, so showbtn runs with the new template id straight away. The
        // lookup's dialog may appear later and clear this selection again.
        if (messageEvent.getTag().equals("addfabu_task")) {
            try {
                taskTemplateId = messageEvent.getId() + "";
                taskTemplateName = messageEvent.getName();
                taskEquipmentType = messageEvent.getId1() + "";
                tvTaskFabu.setText(messageEvent.getName());
                getLastMeterReadingTaskRecordByTemplateId(taskTemplateId);
                showbtn();
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {
            }
        }
        // Unlike the other two branches this one is not wrapped in try, and getId() is stored as
        // it is.
        if (messageEvent.getTag().equals("xzyg_fabu")) {
            userId = messageEvent.getId();
            tvYuangongFabu.setText(messageEvent.getName());
            showbtn();
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the launching intent has no "equipmentType" extra, and
        // that value is passed on unchanged.
        itemId = SPUtil.getUserCommunityId(this);
        companyId = SPUtil.getUserCompanyId(this);
        equipmentType = getIntent().getStringExtra("equipmentType");

        // In "company" mode a dialog asks the user to switch to a project. Both of its buttons
        // finish the activity, and keylistener blocks Back, so publishing can only go ahead in the
        // other modes.
        switch (SPUtil.getchangeType(this)) {
            case "company":
                MyDialog2 myDialog2 = new MyDialog2(AddFaBuPageActivity.this, R.layout.dialog_del_user,
                        new int[]{R.id.btn_p, R.id.btn_n}, R.id.tishi, "请切换到项目下发布任务");
                myDialog2.setOnKeyListener(keylistener);
                myDialog2.show();
                myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(MyDialog2 myDialog, View view) {
                        switch (view.getId()) {
                            case R.id.btn_n:
                            case R.id.btn_p:
                                AddFaBuPageActivity.this.finish();
                                myDialog2.dismiss();
                                break;
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("任务发布");
    }

    @OnClick({R.id.ll_dep_fabu, R.id.ll_task_fabu, R.id.ll_startime_fabu, R.id.ll_endtime_fabu, R.id.ll_yuangong_fabu, R.id.btn_add_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dep_fabu:
                // The department picker depends on the mode. "item" also passes the current
                // community's department as a starting point, "company" passes only the company,
                // and any other value opens nothing. Both use the tag "addfabu_dep" that
                // onMoonEvent matches.
                switch (SPUtil.getchangeType(this)) {
                    case "item":
                        Intent intent = new Intent(AddFaBuPageActivity.this, DepartmentXM_SelectionPageActivity.class);
                        intent.putExtra("companyid", companyId)
                                .putExtra("companynames", SPUtil.getUserCompanyName(this))
                                .putExtra("depid", SPUtil.getUserCommunitydepId(this))
                                .putExtra("depname", SPUtil.getUserCommunityName(this))
                                .putExtra("tag", "addfabu_dep");
                        startActivity(intent);
                        break;
                    case "company":
                        Intent i2 = new Intent(AddFaBuPageActivity.this, Department_SelectionPageActivity.class);
                        i2.putExtra("companyid", companyId)
                                .putExtra("companynames", SPUtil.getUserCompanyName(this))
                                .putExtra("tag", "addfabu_dep");
                        startActivity(i2);
                        break;
                }
                break;
            case R.id.ll_task_fabu:
                // The tag "addfabu_task" ties the picker's result to the task branch of
                // onMoonEvent, and equipmentType is forwarded for the picker's own use.
                Intent intent = new Intent(AddFaBuPageActivity.this, ChoiceTaskPageActivity.class);
                intent.putExtra("tag", "addfabu_task");
                intent.putExtra("equipmentType", equipmentType);
                startActivity(intent);
                break;
            case R.id.ll_startime_fabu:
                // The start date is compared with an end date picked earlier. On rejection the
                // stored start date is cleared.
                PickUtil.alertTimerPicker(AddFaBuPageActivity.this, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd",
                        new PickUtil.TimerPickerCallBack() {
                            @Override
                            public void onTimeSelect(String time) {
                                startime = time;
                                if (endtime.length() != 0 && !PickUtil.compareDate(startime, endtime)) {
                                    startime = "";
                                    tvStartimeFabu.setText("");
                                    Toast.makeText(AddFaBuPageActivity.this, "结束月份必须大于或者等于开始月份", Toast.LENGTH_SHORT).show();
                                } else {
                                    tvStartimeFabu.setText(startime);
                                    showbtn();
                                }
                            }
                        });
                break;
            case R.id.ll_endtime_fabu:
                PickUtil.alertTimerPicker(AddFaBuPageActivity.this, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd",
                        new PickUtil.TimerPickerCallBack() {
                            @Override
                            public void onTimeSelect(String time) {
                                endtime = time;
                                // Unlike the start picker, this comparison runs even when no start
                                // date has been chosen. PickUtil decides the result, and on false
                                // the end date is cleared.
                                boolean timetrue = PickUtil.compareDate(startime, endtime);
                                if (timetrue == true) {
                                    tvEndtimeFabu.setText(Html.fromHtml(endtime));
                                    showbtn();
                                } else {
                                    endtime = "";
                                    tvEndtimeFabu.setText("");
                                    Toast.makeText(AddFaBuPageActivity.this, "结束月份必须大于或者等于开始月份", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case R.id.ll_yuangong_fabu:
                // Employees are listed for one department, so the picker needs depId. It answers
                // with the tag "xzyg_fabu".
                if (depId.length() != 0) {
                    Intent i1 = new Intent(AddFaBuPageActivity.this, ChoiceYuanGongDanXuanPageActivity.class);
                    i1.putExtra("companyid", SPUtil.getUserCompanyId(this))
                            .putExtra("depid", depId)
                            .putExtra("depname", depName)
                            .putExtra("tag", "xzyg_fabu");
                    startActivity(i1);
                } else {
                    Toast.makeText(this, "请选择部门", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_add_fabu:
                // Same order as showbtn: only the first missing field is reported, and the post is
                // sent only when all five are set. itemId fills projectId and companyId fills
                // groupId, following the parameter order of meterReadingTaskRecordadd.
                if (depId.length() == 0) {
                    Toast.makeText(this, "请选择部门", Toast.LENGTH_SHORT).show();
                } else if (taskTemplateId.length() == 0) {
                    Toast.makeText(this, "请选择任务", Toast.LENGTH_SHORT).show();
                } else if (startime.length() == 0) {
                    Toast.makeText(this, "请选择开始日期", Toast.LENGTH_SHORT).show();
                } else if (endtime.length() == 0) {
                    Toast.makeText(this, "请选择结束日期", Toast.LENGTH_SHORT).show();
                } else if (userId.length() == 0) {
                    Toast.makeText(this, "请选择员工", Toast.LENGTH_SHORT).show();
                } else {
                    meterReadingTaskRecordadd(taskEquipmentType, depId, endtime, itemId, companyId, startime, taskTemplateId, userId);
                }
                break;
        }
    }

    /**
     * 发布任务
     *
     * @param taskEquipmentType
     * @param departmentrateId
     * @param endTime
     * @param projectId
     * @param groupId
     * @param startTime
     * @param templateId
     * @param userId
     */


    private void meterReadingTaskRecordadd(String taskEquipmentType, String departmentrateId, String endTime, String projectId, String groupId, String startTime, String templateId, String userId) {
        // The stored session id is sent as a Cookie header. The loading dialog is closed in both
        // callbacks.
        Map<String, String> params = new HashMap<String, String>();
        params.put("Cookie", "" + SPUtil.getUserSessionId(this));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/meterReadingTaskRecord/add")
                .headers(params)
                .content(new Gson().toJson(new MeterReadingTaskRecordAddBean(taskEquipmentType, departmentrateId, endTime, projectId, groupId, startTime, templateId, userId)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(AddFaBuPageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo baseBean, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("任务发布", "onResponse: " + new Gson().toJson(baseBean));
                        // "0" means success. A plain string event "refresh_fabu" goes to any
                        // subscriber, then the screen closes. Code "61015" shows the same dialog
                        // as an unfinished record, with the server's message. Other codes go to
                        // NetShowUtil.
                        if (baseBean.getHttpCode().equals("0")) {
                            EventBus.getDefault().post("refresh_fabu");
                            finish();
                        } else {
                            switch (baseBean.getHttpCode()) {
                                case "61015":
                                    showDialog(baseBean.getMsg());
                                    break;
                                default:
                                    NetShowUtil.ShowTos(baseBean.getHttpCode(), AddFaBuPageActivity.this, baseBean.getMsg());
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Both buttons dismiss the dialog and clear the template choice, so the submit checks stop at
     * "请选择任务" until a new template is picked. btn_n first opens the record page, but only when
     * taskzhuid is known; otherwise it shows a toast and leaves the template in place. After a
     * "61015" answer, taskzhuid holds whatever the last lookup stored.
     */
    private void showDialog(String msg) {
        MyDialog2 myDialog2 = new MyDialog2(AddFaBuPageActivity.this, R.layout.dialog_chaobiaofabu,
                new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, msg + "");
        myDialog2.setOnKeyListener(keylistener);
        myDialog2.show();
        myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(MyDialog2 myDialog, View view) {
                switch (view.getId()) {
                    case R.id.btn_n://查看任务
                        myDialog2.dismiss();
                        if (taskzhuid.length() != 0) {
                            Intent intent1 = new Intent(AddFaBuPageActivity.this, FaBuJiLvPageActivity.class);
                            intent1.putExtra("id", taskzhuid);
                            intent1.putExtra("taskRecordId", taskzhuid);
                            intent1.putExtra("taskName", taskTemplateName);
                            intent1.putExtra("equipmentType",equipmentType);
                            intent1.putExtra("tag", "shezhi1");
                            startActivity(intent1);
                            taskTemplateId = "";
                            taskTemplateName = "";
                            taskEquipmentType = "";
                            tvTaskFabu.setText("");
                        } else {
                            Toast.makeText(AddFaBuPageActivity.this, "任务模板Id为空,请重新选择任务", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.btn_p:
                        myDialog2.dismiss();
                        taskTemplateId = "";
                        taskTemplateName = "";
                        taskEquipmentType = "";
                        tvTaskFabu.setText("");
                        break;
                }
            }
        });
    }

    /**
     * Consumes Back key events with no repeat, so Back does not dismiss the dialogs that use this
     * listener and the user has to press one of their buttons.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Runs the same checks as submit after each selection, so the toast names the next missing
     * field. For example, picking a department first shows "请选择任务". Only when every field is set
     * does it give the button the blue background.
     */
    private void showbtn() {
        if (depId.length() == 0) {
            Toast.makeText(this, "请选择部门", Toast.LENGTH_SHORT).show();
        } else if (taskTemplateId.length() == 0) {
            Toast.makeText(this, "请选择任务", Toast.LENGTH_SHORT).show();
        } else if (startime.length() == 0) {
            Toast.makeText(this, "请选择开始日期", Toast.LENGTH_SHORT).show();
        } else if (endtime.length() == 0) {
            Toast.makeText(this, "请选择结束日期", Toast.LENGTH_SHORT).show();
        } else if (userId.length() == 0) {
            Toast.makeText(this, "请选择员工", Toast.LENGTH_SHORT).show();
        } else {
            btnAddFabu.setBackground(getResources().getDrawable(R.drawable.btn_blue_shape_yes));
        }
    }

    /**
     * -> 根据模板Id获取最新抄表组记录
     *
     * @param getId
     */
    private void getLastMeterReadingTaskRecordByTemplateId(String getId) {
        // Sends the template id wrapped in CompanyTypeItemListBean with the same session cookie
        // and JSON body format as the publish call.
        Map<String, String> params0 = new HashMap<String, String>();
        params0.put("Cookie", "" + SPUtil.getUserSessionId(this));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");

        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/meterReadingTaskRecord/getLastMeterReadingTaskRecordByTemplateId")
                .headers(params0)
                .content(new Gson().toJson(new CompanyTypeItemListBean(getId)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new TaskRecordByTemplateIdDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(AddFaBuPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(TaskRecordByTemplateIdDataBean baseBean, int id) {
                        Log.e("任务组列表", "onResponse: " + new Gson().toJson(baseBean));
                        try {
                            // The spinner is closed first inside try, so a malformed response
                            // still closes it. Non-"0" codes and any exception leave no message
                            // for the user.
                            PickUtil.closeDialog(dialog);
                            if (baseBean.getHttpCode().equals("0")) {
                                // A missing data or id leaves the stored record id empty. Only an
                                // id longer than four characters counts as an existing unfinished
                                // record and blocks publishing.
                                taskzhuid = "";
                                Object recordId = baseBean.getData().getId();
                                taskzhuid = recordId == null ? "" : recordId + "";
                                if (taskzhuid.length() != 0) {
                                    if (taskzhuid.length() > 4) {
                                        showDialog("您选中的任务组存在未抄表的任务，无法发布");
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }
}
