/*
 * Shows one inspection task for editing (department, task name and list of inspection points) and
 * saves the changes back to the server. initView reads the task "id" and "tag" extras, sends the
 * detail request and then builds the list and adapter; the detail reply fills the form later, once
 * the list exists. The department picker and the point-adding screen return their choices as
 * sticky EventBus events, which onMoonEvent applies to the shared fields and list. The save button
 * validates the form, sends the update, and on success posts "task_add" and closes.
 */
package com.cydanix.pust.activity2.InspectionMode;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.Util.SoftKeyBoardListener;
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.cydanix.pust.adapter.NewAdapter.InspectionAddPointListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.SetPositionListDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.TaskSetDesDetailDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.mode.bean.RequestBean.TaskEditBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.TaskSetDesDetailCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditTaskPageActivity extends BaseActivity {
    @BindView(R.id.tv_xxbm_task)
    TextView tvXxbmTask;
    @BindView(R.id.ll_xxbm_task)
    LinearLayout llXxbmTask;
    @BindView(R.id.et_task_name)
    EditText etTaskName;
    @BindView(R.id.recycler_task)
    RecyclerView recyclerTask;
    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * The one list the adapter displays. It holds the points loaded from the detail reply plus
     * those added through "task_point" events, and each entry's id becomes a positionId in the
     * update request.
     */
    List<SetPositionListDataBean.DataBean> dataBeanArrayList;
    private InspectionAddPointListAdapter inspectionTaskListAdapter;
    /**
     * Empty means no department is chosen. It is set from the "depid" extra, then from the detail
     * reply or a picker event, and onViewClicked refuses to save while it is empty.
     */
    private String companyDepId = "";
    private String companyDepName = "";
    private List<String> stringList = new ArrayList<>();
    /**
     * The task id from the intent, sent in both the detail request and the update request.
     */
    private String id = "";
    /**
     * The value "1" puts the screen in read-only mode in both initView and iniToolBar.
     */
    private String tag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task_page);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice. Registering here also delivers
        // any sticky event already waiting for onMoonEvent.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * The activity stays registered while the picker screens are in front, so their events arrive
     * here directly. POSTING runs the handler on the thread that posted the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        // A reply from AddTaskPonitActivity: the event's id, name and id1 become the point's id,
        // positionName and positionDes.
        if (messageEvent.getTag().equals("task_point")) {
            SetPositionListDataBean.DataBean dataBean = new SetPositionListDataBean.DataBean();
            dataBean.setId(messageEvent.getId());
            dataBean.setPositionName(messageEvent.getName());
            dataBean.setPositionDes(messageEvent.getId1());
            dataBeanArrayList.add(dataBean);
            inspectionTaskListAdapter.notifyDataSetChanged();
            // Removing the sticky copy keeps the same point from being delivered and appended
            // again on a later registration.
            EventBus.getDefault().removeStickyEvent(messageEvent);
            // The button turns blue only when both a name and a department are present. Otherwise
            // its background is left as it was.
            if (etTaskName.getText().toString().length() == 0 || companyDepId.length() == 0) {
            } else {
                btnAdd.setBackgroundResource(R.drawable.btn_blue_shape_yes);
            }
        }

        // "taskset2" is the tag the department picker is started with in initClick, so this
        // handles the picker's reply. It sets the label and both fields.
        if (messageEvent.getTag().equals("taskset2")) {
            try {
                tvXxbmTask.setText(messageEvent.getName());
                companyDepId = "" + messageEvent.getId();
                companyDepName = "" + messageEvent.getName();
            } catch (Exception e) {
            }
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        tag = getIntent().getStringExtra("tag");
        // Tag "1" disables the department row and the name field and hides the save button, making
        // the screen view-only.
        switch (tag) {
            case "1":
                tvXxbmTask.setEnabled(false);
                llXxbmTask.setEnabled(false);
                etTaskName.setEnabled(false);
                btnAdd.setVisibility(View.GONE);
                break;
        }
        // The request is asynchronous. Its reply writes into the list and adapter that initData
        // creates on the next line.
        tasksetdesdetail(id);
        // initClick must run after initData, because it attaches a listener to the adapter that
        // initData creates.
        initData();
        initClick();
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("任务编辑");
        mBarRightTxt.setText("添加");
        // Read-only mode hides the "添加" text and the second toolbar image, which are the add-point
        // controls.
        switch (tag) {
            case "1":
                mBarRightTxt.setVisibility(View.GONE);
                mBarRightImg2.setVisibility(View.GONE);
                break;
            default:
                mBarRightTxt.setVisibility(View.VISIBLE);
                mBarRightImg2.setVisibility(View.VISIBLE);
                break;

        }
    }


    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // The checks run in order (name, then department, then at least one point), and the first
        // one that fails shows its toast and stops the save.
        if (etTaskName.getText().toString().length() == 0) {
            Toast.makeText(EditTaskPageActivity.this, "请输入任务名称", Toast.LENGTH_SHORT).show();
        } else if (companyDepId.toString().length() == 0) {
            Toast.makeText(EditTaskPageActivity.this, "请选择部门", Toast.LENGTH_SHORT).show();
        } else if (dataBeanArrayList.size() == 0) {
            Toast.makeText(EditTaskPageActivity.this, "请添加巡检点", Toast.LENGTH_SHORT).show();
        } else {
            // Only the position ids are sent. For example, points with ids a, b and c become three
            // entries with positionId a, b and c; names and descriptions are not included.
            List<TaskEditBean.TaskSetDesPositionAddListBean> taskSetDesPositionAddListBeans = new ArrayList<>();
            for (int i = 0; i < dataBeanArrayList.size(); i++) {
                TaskEditBean.TaskSetDesPositionAddListBean taskSetDesPositionAddListBean = new TaskEditBean.TaskSetDesPositionAddListBean();
                taskSetDesPositionAddListBean.setPositionId(dataBeanArrayList.get(i).getId());
                taskSetDesPositionAddListBeans.add(taskSetDesPositionAddListBean);
            }
            tasksetdesupdate(companyDepId, id, etTaskName.getText().toString(), taskSetDesPositionAddListBeans);
        }
    }

    private void initClick() {
        // The picker receives the user's company id and name from SPUtil and the tag "taskset2",
        // and it answers through onMoonEvent.
        llXxbmTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditTaskPageActivity.this, Department_SelectionPageActivity.class);
                intent.putExtra("companyid", SPUtil.getUserCompanyId(EditTaskPageActivity.this));
                intent.putExtra("companynames", SPUtil.getUserCompanyName(EditTaskPageActivity.this));
                intent.putExtra("tag", "taskset2");
                startActivity(intent);
            }
        });
        // The toolbar image and the toolbar text both open AddTaskPonitActivity, which returns the
        // chosen point as a "task_point" event.
        mBarRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditTaskPageActivity.this, AddTaskPonitActivity.class);
                startActivity(intent);
            }
        });
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditTaskPageActivity.this, AddTaskPonitActivity.class);
                startActivity(intent);
            }
        });
        etTaskName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tests the department label text, not companyDepId. The label is empty until a
                // name is passed, picked or loaded.
                if (tvXxbmTask.getText().toString().length() == 0) {
                    Toast.makeText(EditTaskPageActivity.this, "请选择部门", Toast.LENGTH_SHORT).show();
                } else if (dataBeanArrayList.size() == 0) {
                } else {
                    // This branch is reached only when the department label has text and at least
                    // one point exists. No shown code turns the button back from blue.
                    btnAdd.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                }
            }
        });
        inspectionTaskListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the delete icon removes the point at that adapter position.
                // notifyDataSetChanged then redraws the whole list.
                if (view.getId() == R.id.iv_del) {
                    dataBeanArrayList.remove(position);
                    inspectionTaskListAdapter.notifyDataSetChanged();
                }
            }
        });

        //软键盘弹出时隐藏按钮，收起时显示
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The save button is hidden while the keyboard is open and shown again when it
                // closes.
                btnAdd.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                btnAdd.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initData() {
        // getStringExtra returns null when the extra is absent; that is kept as "". The detail
        // response later overwrites both the id and the label.
        companyDepId = getIntent().getStringExtra("depid");
        companyDepName = getIntent().getStringExtra("depname");
        if (companyDepId == null) {
            companyDepId = "";
        }
        if (companyDepName == null) {
            companyDepName = "";
        }
        tvXxbmTask.setText("" + companyDepName);


        // The adapter is given this same list, so the code changes the list in place and then
        // calls notifyDataSetChanged instead of handing the adapter a new list.
        dataBeanArrayList = new ArrayList<>();
        inspectionTaskListAdapter = new InspectionAddPointListAdapter(R.layout.item_ins_add_task, dataBeanArrayList);
        // Tells the RecyclerView that its own size does not depend on its contents.
        recyclerTask.setHasFixedSize(true);
        recyclerTask.setLayoutManager(new LinearLayoutManager(this));
        recyclerTask.setAdapter(inspectionTaskListAdapter);

    }


    /**
     * 任务更新
     */
    private void tasksetdesupdate(String companyDepId, String id, String taskDes, List<TaskEditBean.TaskSetDesPositionAddListBean> taskSetDesPositionAddList) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(EditTaskPageActivity.this));  //获取缓存的sessionid
        // Both callbacks close this loading dialog before they handle the result.
        Dialog dialog = PickUtil.createLoadingDialog(EditTaskPageActivity.this, "请等待");
        // Posts a TaskEditBean as the JSON body: department id, task id, name and position list.
        // Only this request adds the Accept-Language header.
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/set/des/update")
                .headers(map)
                .content(new Gson().toJson(new TaskEditBean(companyDepId, id, taskDes, taskSetDesPositionAddList)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(EditTaskPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("添加巡检点", "onResponse: " + new Gson().toJson(response));
                        // An httpCode of "0" counts as success. Any other code shows the failure
                        // toast and keeps the screen open.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                Toast.makeText(EditTaskPageActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                // Posts a plain String rather than a sticky bean, so it reaches
                                // only String subscribers that are registered at that moment.
                                EventBus.getDefault().post("task_add");
                                finish();
                            } catch (Exception e) {
                            }

                        } else {
                            Toast.makeText(EditTaskPageActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 获取任务详情
     */
    private void tasksetdesdetail(String id) {
        Map<String, String> map = new HashMap<>();
        // The same session cookie as in the update request authenticates this call.
        map.put("Cookie", "" + SPUtil.getUserSessionId(EditTaskPageActivity.this));
        Dialog dialog = PickUtil.createLoadingDialog(EditTaskPageActivity.this, "请等待");
        // The body holds only the task id, wrapped in CompanyOutsiderDetailBean.
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/set/des/detail")
                .headers(map)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new TaskSetDesDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(EditTaskPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(TaskSetDesDetailDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("任务编辑", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // The label is set before the name on purpose. setText on the name
                                // fires the watcher added in initClick, and that watcher checks
                                // the label first. companyDepName is not updated from the reply.
                                companyDepId = response.getData().getCompanyDepId();
                                tvXxbmTask.setText(response.getData().getCompanyDepName());
                                etTaskName.setText(response.getData().getTaskDes());
                                // Each entry's nested taskSetPosition supplies the name,
                                // description and id. Entries are appended, so points already
                                // added by events stay in the list. An exception stops the loop
                                // and leaves whatever was added before it.
                                for (int i = 0; i < response.getData().getTaskSetDesPositionList().size(); i++) {

                                    SetPositionListDataBean.DataBean dataBean = new SetPositionListDataBean.DataBean();
                                    dataBean.setPositionName(response.getData().getTaskSetDesPositionList().get(i).getTaskSetPosition().getPositionName());
                                    dataBean.setPositionDes(response.getData().getTaskSetDesPositionList().get(i).getTaskSetPosition().getPositionDes());
                                    dataBean.setId(response.getData().getTaskSetDesPositionList().get(i).getTaskSetPosition().getId());
                                    dataBeanArrayList.add(dataBean);
                                }

                                inspectionTaskListAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                            }

                        } else {
                            // A non-"0" httpCode shows a toast and leaves the form as initData
                            // filled it.
                            Toast.makeText(EditTaskPageActivity.this, "任务编辑", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
