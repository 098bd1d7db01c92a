/*
 * Drives a screen that creates, edits or displays a meter-reading task template, chosen by the
 * "tag" intent extra ("add", "edit" or "see"). The user types a task name and builds a device
 * list. In edit and see modes the list is loaded from the detail endpoint; selections arriving as
 * a sticky EventBus list add to it, and row delete icons remove from it. The submit button posts
 * the name and device ids to the add or update endpoint. On success it broadcasts a
 * "refresh_task_shebei" string event and closes. Two parallel lists, the displayed CompanyBean
 * rows and their id strings, are kept aligned by index so a row position can remove from both.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.Util.SoftKeyBoardListener;
import com.cydanix.pust.adapter.NewAdapter.TaskSheBeiAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.CompanyBean;
import com.cydanix.pust.bean.NewDateBean.MeterReadingTaskTemplateDetailDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.bean.RequestBean.MeterReadingTaskTemplateAddBean;
import com.cydanix.pust.bean.RequestBean.MeterReadingTaskTemplateUpdateBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.MeterReadingTaskTemplateDetailCallback;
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
    @BindView(R.id.et_type_task)
    EditText etTypeTask;
    @BindView(R.id.ll_type_task)
    LinearLayout llTypeTask;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_add_task)
    Button btnAddTask;
    /**
     * Read from the "equipmentType" extra and sent with an add request; also picks the title text
     * ("0" water, "1" electricity) and is forwarded to the device chooser screen.
     */
    private String equipmentType = "";//水电表类型 0:水表、1:电表
    private String parentId = "";
    /**
     * Taken from the stored user community id in initView and sent only with add requests.
     */
    private String itemId = "";//关联的小区ID
    /**
     * Device ids sent to the server; index i always corresponds to companyBeanArrayList index i,
     * which the delete handler relies on.
     */
    List<String> equipmentList = new ArrayList<>();
    /**
     * Rows shown in the recycler; the adapter holds this same list, so mutations here followed by
     * notifyDataSetChanged update the view.
     */
    TaskSheBeiAdapter taskSheBeiAdapter;
    List<CompanyBean> companyBeanArrayList = new ArrayList<>();
    /**
     * Template id from the "id" extra, used only in edit and see modes for the detail and update
     * calls.
     */
    private String id = "";
    private String tag = "";
    /**
     * Sent as the update flag: stays "0" unless devices were added through onMoonEvent or a row
     * was deleted, then becomes "1".
     */
    private String isUpdateEquipment = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task_page2);
        ButterKnife.bind(this);
        // The isRegistered check prevents a second register call, which EventBus rejects for an
        // already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding the finished activity and delivering
        // events to destroyed views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //  需要刷新时定义的方法
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(List<CompanyBean> companyBeanArrayLists) {
        // Appends devices delivered as a sticky list event to the displayed rows and, in the same
        // order, their company ids to equipmentList so both lists stay index-aligned; for example
        // a two-item event appends two rows and two ids.
        companyBeanArrayList.addAll(companyBeanArrayLists);
        taskSheBeiAdapter.notifyDataSetChanged();
        for (int i = 0; i < companyBeanArrayLists.size(); i++) {
            // parentId ends up holding only the last id of the batch; each id is also stored in
            // equipmentList.
            parentId = companyBeanArrayLists.get(i).getCompanyId() + "";
            equipmentList.add(parentId);
            isUpdateEquipment = "1";
        }
        // The button turns to the active drawable only when both a name and at least one device
        // are present; it is the same check the text watcher uses.
        if (equipmentList.size() != 0 && etTypeTask.getText().toString().length() != 0) {
            btnAddTask.setBackground(getResources().getDrawable(R.drawable.btn_blue_shape_yes));
        }
        // Removing the sticky event stops the same list from being redelivered and appended again
        // when a subscriber registers later.
        EventBus.getDefault().removeStickyEvent(companyBeanArrayLists);
    }

    @Override
    protected void initView() {
        // Both intent extras must be present: tag and equipmentType are used as switch keys below,
        // and a null key there throws NullPointerException.
        itemId = SPUtil.getUserCommunityId(this);
        equipmentType = getIntent().getStringExtra("equipmentType");
        tag = getIntent().getStringExtra("tag");
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // The adapter gets the tag too, so row layout can vary with the mode.
        taskSheBeiAdapter = new TaskSheBeiAdapter(R.layout.item_task_shebei, companyBeanArrayList, tag);
        recycler.setAdapter(taskSheBeiAdapter);

        initClick();

        // An unknown tag matches no case and leaves the toolbar and button in their default state.
        switch (tag) {
            case "add":
                mBarRightTxt.setText("添加");
                mBarRightTxt.setVisibility(View.VISIBLE);
                mBarRightImg2.setVisibility(View.VISIBLE);
                switch (equipmentType) {
                    case "0":
                        mBarCenterTxt.setText("添加水表任务");
                        break;
                    case "1":
                        mBarCenterTxt.setText("添加电表任务");
                        break;
                }
                break;
            case "edit":
                mBarRightTxt.setText("添加");
                mBarRightTxt.setVisibility(View.VISIBLE);
                mBarRightImg2.setVisibility(View.VISIBLE);
                // Edit mode fetches the saved template; its response replaces both lists and fills
                // the name field.
                id = getIntent().getStringExtra("id");
                meterReadingTaskTemplatedetail(id);
                // The existing template already has a name and devices, so the button starts in
                // the active drawable.
                btnAddTask.setBackground(getResources().getDrawable(R.drawable.btn_blue_shape_yes));
                switch (equipmentType) {
                    case "0":
                        mBarCenterTxt.setText("编辑水表任务");
                        break;
                    case "1":
                        mBarCenterTxt.setText("编辑电表任务");
                        break;
                }
                break;
            // Read-only mode: the name field is disabled, and the submit button and the
            // device-picker toolbar action are hidden, so the lists can change only through the
            // detail response.
            case "see":
                mBarCenterTxt.setText("详情");
                etTypeTask.setEnabled(false);
                id = getIntent().getStringExtra("id");
                meterReadingTaskTemplatedetail(id);
                btnAddTask.setVisibility(View.GONE);
                mBarRightTxt.setVisibility(View.GONE);
                mBarRightImg2.setVisibility(View.GONE);
                switch (equipmentType) {
                    case "0":
                        mBarCenterTxt.setText("水表任务详情");
                        break;
                    case "1":
                        mBarCenterTxt.setText("电表任务详情");
                        break;
                }
                break;
        }

    }

    private void initClick() {
        etTypeTask.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Re-evaluates the button's drawable after every edit of the task name.
            @Override
            public void afterTextChanged(Editable s) {
                if (equipmentList.size() != 0 && etTypeTask.getText().toString().length() != 0) {
                    btnAddTask.setBackground(getResources().getDrawable(R.drawable.btn_blue_shape_yes));
                }
            }
        });
        // The toolbar action opens the device chooser with the current equipment type.
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(AddTaskPageActivity.this, AddTaskChoiceSheBeiPage1Activity.class);
                intent1.putExtra("tag", "add_task");
                intent1.putExtra("equipmentType", equipmentType);
                startActivity(intent1);
            }
        });
        // Hides the bottom button while the soft keyboard is up and shows it again when it closes.
        SoftKeyBoardListener.setListener(AddTaskPageActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                btnAddTask.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                btnAddTask.setVisibility(View.VISIBLE);
            }
        });
        // Deleting a row removes the same index from both lists and marks the device set as
        // changed for the update request; a failing removal is caught and ignored.
        taskSheBeiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_task_del:
                        try {
                            isUpdateEquipment = "1";
                            companyBeanArrayList.remove(position);
                            equipmentList.remove(position);
                            taskSheBeiAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void iniToolBar() {

    }


    @OnClick(R.id.btn_add_task)
    public void onViewClicked() {
        // Validation order: an empty name is reported first, then an empty device list; only when
        // both pass is a request sent.
        if (etTypeTask.getText().length() == 0) {
            Toast.makeText(AddTaskPageActivity.this, "请填写任务名称", Toast.LENGTH_SHORT).show();
        } else if (equipmentList.size() == 0) {
            Toast.makeText(AddTaskPageActivity.this, "请选择任务设备", Toast.LENGTH_SHORT).show();
        } else {
            // Hides the soft keyboard before the request is sent.
            PickUtil.KeyBoardCancle(AddTaskPageActivity.this);
            // Only "add" and "edit" send anything; in "see" mode the button is hidden, and no case
            // handles it.
            switch (tag) {
                case "add":
                    meterReadingTaskTemplateadd(equipmentType, itemId, etTypeTask.getText().toString(), equipmentList);
                    break;
                case "edit":
                    meterReadingTaskTemplateupdate(isUpdateEquipment, id, etTypeTask.getText().toString(), equipmentList);
                    break;
            }
        }
    }

    /**
     * Posts the new template as JSON with the session id as the Cookie header; the response
     * callback decides success by its httpCode field.
     */
    private void meterReadingTaskTemplateadd(String equipmentType, String itemId, String taskTemplateName, List<String> equipmentList) {
        Map<String, String> map = new HashMap<>();
        // Prefixing "" turns the session id into a string; a null id becomes the text "null".
        map.put("Cookie", "" + SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/meterReadingTaskTemplate/add")
                .headers(map)
                .content(new Gson().toJson(new MeterReadingTaskTemplateAddBean(equipmentType, itemId, taskTemplateName, equipmentList)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(AddTaskPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("添加任务模板", "onResponse: " + new Gson().toJson(response));
                        try {
                            // httpCode "0" means success; any other code and message go to
                            // NetShowUtil.ShowTos. Exceptions while handling the response, such as
                            // a null httpCode, are caught and leave the screen open.
                            if (response.getHttpCode().equals("0")) {
                                // Listeners for this string event can reload their task lists
                                // before this screen finishes.
                                EventBus.getDefault().post("refresh_task_shebei");
                                Toast.makeText(AddTaskPageActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                NetShowUtil.ShowTos(response.getHttpCode(), AddTaskPageActivity.this, response.getMsg());
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Loads a saved template by id and rebuilds the screen's name and device lists from it.
     */
    private void meterReadingTaskTemplatedetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/meterReadingTaskTemplate/detail")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskTemplateDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(AddTaskPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(MeterReadingTaskTemplateDetailDataBean response, int id) {
                        Log.e("添加任务模板", "onResponse: " + new Gson().toJson(response));
                        try {
                            if (response.getHttpCode().equals("0")) {
                                etTypeTask.setText(response.getData().getTaskName());
                                // Both lists are cleared before refilling, so a repeated load
                                // replaces rather than appends.
                                companyBeanArrayList.clear();
                                equipmentList.clear();
                                if (response.getData().getTaskTemplateEquipmentList().size() != 0) {
                                    for (int i = 0; i < response.getData().getTaskTemplateEquipmentList().size(); i++) {
                                        // Each returned equipment entry adds its id to
                                        // equipmentList and a row to companyBeanArrayList in one
                                        // step, keeping the two lists aligned.
                                        equipmentList.add(response.getData().getTaskTemplateEquipmentList().get(i).getEquipmentId());
                                        CompanyBean companyBean = new CompanyBean(response.getData().getTaskTemplateEquipmentList().get(i).getEquipmentId(),
                                                response.getData().getTaskTemplateEquipmentList().get(i).getEquipmentName(), "");
                                        companyBeanArrayList.add(companyBean);
                                    }
                                }
                                taskSheBeiAdapter.notifyDataSetChanged();
                            } else {
                                NetShowUtil.ShowTos(response.getHttpCode(), AddTaskPageActivity.this, response.getMsg());
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Sends the edited name, full current device id list and the isUpdateEquipment flag for the
     * given template id.
     */
    private void meterReadingTaskTemplateupdate(String isUpdateEquipment, String taskTemplateId, String taskTemplateName, List<String> equipmentList) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/meterReadingTaskTemplate/update")
                .headers(map)
                .content(new Gson().toJson(new MeterReadingTaskTemplateUpdateBean(isUpdateEquipment, taskTemplateId, taskTemplateName, equipmentList)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(AddTaskPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("编辑任务模板", "onResponse: " + new Gson().toJson(response));
                        try {
                            // Same success handling as add: broadcast the refresh event, show a
                            // toast, and finish.
                            if (response.getHttpCode().equals("0")) {
                                EventBus.getDefault().post("refresh_task_shebei");
                                Toast.makeText(AddTaskPageActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                NetShowUtil.ShowTos(response.getHttpCode(), AddTaskPageActivity.this, response.getMsg());
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }
}
