/*
 * Builds a new inspection task from a name, a department and a list of inspection points, then
 * submits it as JSON to the task-set endpoint. Points arrive through EventBus: the toolbar opens
 * AddTaskPonitActivity, which posts one 'task_point' event per chosen point. onMoonEvent appends
 * each one to dataBeanArrayList, the same list the adapter shows. The department comes from the
 * depid/depname extras at start, or from a 'taskset1' event after the department picker is opened.
 * The activity stays registered with EventBus from onCreate until onDestroy so these events can
 * reach it while other screens are on top.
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
import com.cydanix.pust.bean.RequestBean.TaskAddBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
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

public class AddTaskPageActivity extends BaseActivity {
    @BindView(R.id.ll_xxbm_task)
    LinearLayout llXxbmTask;

    @BindView(R.id.et_task_name)
    EditText etTaskName;

    @BindView(R.id.recycler_task)
    RecyclerView recyclerTask;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_xxbm_task)
    TextView tvXxbmTask;
    /**
     * Passed by reference to inspectionTaskListAdapter, so adding or removing here and then
     * calling notifyDataSetChanged updates the rows. It is created in initData, so the event
     * handler and the listeners depend on initData having run.
     */
    List<SetPositionListDataBean.DataBean> dataBeanArrayList;
    private InspectionAddPointListAdapter inspectionTaskListAdapter;
    /**
     * Selected department id, where an empty string means none has been chosen, which blocks
     * submission in onViewClicked. It is set from the 'depid' extra or from a 'taskset1' event.
     */
    private String companyDepId = "";
    private String companyDepName = "";
    private List<String> stringList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task_page);
        ButterKnife.bind(this);
        // The isRegistered guard avoids a second register call for the same instance, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the bus would keep delivering events
        // to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, an event posted sticky before registration is still
     * delivered when the activity registers. POSTING runs the handler on whatever thread posted
     * the event. Events are told apart only by their tag string.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {

        // A chosen inspection point is rebuilt from the event's id, name and id1 (stored as the
        // description) and appended. Picking the same point twice adds it twice. The button gets
        // its active background only if a task name and a department are already set.
        if (messageEvent.getTag().equals("task_point")) {
            SetPositionListDataBean.DataBean dataBean = new SetPositionListDataBean.DataBean();
            dataBean.setId(messageEvent.getId());
            dataBean.setPositionName(messageEvent.getName());
            dataBean.setPositionDes(messageEvent.getId1());
            dataBeanArrayList.add(dataBean);
            inspectionTaskListAdapter.notifyDataSetChanged();
            // Removing the sticky copy stops the same point from being appended again when a
            // subscriber registers later.
            EventBus.getDefault().removeStickyEvent(messageEvent);
            if (etTaskName.getText().toString().length() != 0 && companyDepId.length() != 0) {

                btnAdd.setBackgroundResource(R.drawable.btn_blue_shape_yes);
            }
        }
        // The department picker is opened with the same 'taskset1' tag. Id and name are stored
        // through string concatenation, so a null name becomes the text "null".
        if (messageEvent.getTag().equals("taskset1")) {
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
        initData();
        initClick();
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("任务设置");
        // The right-hand text opens the point picker; its listener is set in initClick.
        mBarRightTxt.setText("添加");
        mBarRightTxt.setVisibility(View.VISIBLE);
        mBarRightImg2.setVisibility(View.VISIBLE);
    }


    /**
     * Checks, in this order, the task name, the department, and at least one point, and shows a
     * toast for the first one missing. Only when all three pass does it map each point to a
     * TaskSetDesPositionAddListBean that carries just the point's id, and then submit. Example: a
     * name is typed, no department is chosen and two points are listed, so only the department
     * toast appears and no request is sent.
     */
    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        if (etTaskName.getText().toString().length() == 0) {
            Toast.makeText(AddTaskPageActivity.this, "请输入任务名称", Toast.LENGTH_SHORT).show();
        } else if (companyDepId.toString().length() == 0) {
            Toast.makeText(AddTaskPageActivity.this, "请选择部门", Toast.LENGTH_SHORT).show();
        } else if (dataBeanArrayList.size() == 0) {
            Toast.makeText(AddTaskPageActivity.this, "请添加巡检点", Toast.LENGTH_SHORT).show();
        } else {
            List<TaskAddBean.TaskSetDesPositionAddListBean> list = new ArrayList<>();
            for (int i = 0; i < dataBeanArrayList.size(); i++) {

                TaskAddBean.TaskSetDesPositionAddListBean taskSetDesPositionAddListBean = new TaskAddBean.TaskSetDesPositionAddListBean();

                taskSetDesPositionAddListBean.setPositionId(dataBeanArrayList.get(i).getId());
                list.add(taskSetDesPositionAddListBean);
            }
            //任务名称  添加部门   添加巡检点
            tasksetdesadd(companyDepId, SPUtil.getUserCompanyId(AddTaskPageActivity.this), etTaskName.getText().toString(), list);
        }
    }

    private void initClick() {
        llXxbmTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddTaskPageActivity.this, Department_SelectionPageActivity.class);
                intent.putExtra("companyid", SPUtil.getUserCompanyId(AddTaskPageActivity.this));
                intent.putExtra("companynames", SPUtil.getUserCompanyName(AddTaskPageActivity.this));
                // The 'tag' extra matches the 'taskset1' branch of onMoonEvent, which takes the
                // picker's result.
                intent.putExtra("tag", "taskset1");
                startActivity(intent);
            }
        });
        mBarRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddTaskPageActivity.this, AddTaskPonitActivity.class);
                startActivity(intent);
            }
        });

        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddTaskPageActivity.this, AddTaskPonitActivity.class);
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
                if (tvXxbmTask.getText().toString().length() == 0) {
                    Toast.makeText(AddTaskPageActivity.this, "请选择部门", Toast.LENGTH_SHORT).show();
                } else if (dataBeanArrayList.size() != 0) {
                    btnAdd.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                }
            }
        });
        // Hides the add button while the soft keyboard is shown and brings it back when the
        // keyboard closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                btnAdd.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                btnAdd.setVisibility(View.VISIBLE);
            }
        });
        inspectionTaskListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the delete icon do anything. position is the adapter position,
                // which matches the list index because the adapter is built on dataBeanArrayList
                // itself.
                if (view.getId() == R.id.iv_del) {
                    dataBeanArrayList.remove(position);
                    inspectionTaskListAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void initData() {

        // Missing extras come back null and are turned into empty strings, so the length checks
        // elsewhere can run on them.
        companyDepId = getIntent().getStringExtra("depid");
        companyDepName = getIntent().getStringExtra("depname");
        if (companyDepId == null) {
            companyDepId = "";
        }
        if (companyDepName == null) {
            companyDepName = "";
        }


        tvXxbmTask.setText("" + companyDepName);
        dataBeanArrayList = new ArrayList<>();

        inspectionTaskListAdapter = new InspectionAddPointListAdapter(R.layout.item_ins_add_task, dataBeanArrayList);

        // Tells RecyclerView that changes to its content don't change its own size, so it can skip
        // measuring itself again.
        recyclerTask.setHasFixedSize(true);
        recyclerTask.setLayoutManager(new LinearLayoutManager(this));
        recyclerTask.setAdapter(inspectionTaskListAdapter);
    }


    /**
     * Posts the task as JSON, with the saved session id sent as the Cookie header, behind a
     * loading dialog that both callbacks close. If httpCode is "0", it shows a success toast,
     * posts the plain string "task_add" on EventBus so String subscribers can react, and closes
     * the screen. Any other code shows a failure toast and leaves the form filled in so the user
     * can submit again.
     */
    private void tasksetdesadd(String companyDepId, String companyId, String taskDes, List<TaskAddBean.TaskSetDesPositionAddListBean> taskSetDesPositionAddList) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(AddTaskPageActivity.this));//登录成功的JSESSIONID一定要放到请求头里
        final Dialog dialog = PickUtil.createLoadingDialog(AddTaskPageActivity.this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/set/des/add")
                .headers(map)
                .content(new Gson().toJson(new TaskAddBean(companyDepId, companyId, taskDes, taskSetDesPositionAddList)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(AddTaskPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("添加巡检点", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            try {

                                Toast.makeText(AddTaskPageActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post("task_add");
                                finish();
                            } catch (Exception e) {
                            }
                        } else {
                            Toast.makeText(AddTaskPageActivity.this, "添加失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }


}
