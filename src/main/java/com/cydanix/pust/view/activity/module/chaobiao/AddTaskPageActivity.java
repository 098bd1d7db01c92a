/*
 * Screen for creating, editing or viewing a meter-reading task template, which is a task name plus
 * an ordered list of devices shown in a RecyclerView. The "tag" extra selects the mode: edit and
 * view modes first load the stored template from the detail endpoint, while add mode starts empty.
 * The device list changes in three ways: a sticky EventBus list of picked devices, a sort screen
 * that returns under request code 166, and per-row delete. Each of these sets isUpdateEquipment to
 * "1". Submit sends the name, the ordered company ids and that flag to the add or update endpoint,
 * and on success it posts "refresh_task_shebei" and closes.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.oldAdapter.TaskSheBeiAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskTemplateDetailDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.MeterReadingTaskTemplateAddBean;
import com.cydanix.pust.mode.bean.RequestBean.MeterReadingTaskTemplateUpdateBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.MeterReadingTaskTemplateDetailCallback;
import com.cydanix.pust.view.dialog.MoreTaskEditDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddTaskPageActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate through the binding class, so
     * they are null until that call.
     */
    EditText etTypeTask;
    LinearLayout llTypeTask;
    RecyclerView recycler;
    Button btnAddTask;
    /**
     * Meter type code from the intent, "0" to "3". It picks the screen title, is passed on to the
     * device picker and is sent with new templates.
     */
    private String equipmentType = "";
    /**
     * Project id read from UserKt in initView; only the add request sends it.
     */
    private String itemId = "";
    List<CompanyBean> list = new ArrayList<>();
    TaskSheBeiAdapter taskSheBeiAdapter;
    TextView tvAdd;
    /**
     * Template id from the intent in edit and view modes, sent to the detail and update endpoints.
     */
    private String id = "";
    /**
     * Screen mode: "add", "edit" or "see". Any other value matches no case in initView or in the
     * submit switch.
     */
    private String tag = "";
    /**
     * Change flag sent to the server. It stays "0" while the device list is as loaded and becomes
     * "1" after a pick, a sort result or a delete; nothing sets it back.
     */
    String isUpdateEquipment = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task_page2);
        // Views must be bound before registering, because registering delivers any pending sticky
        // device list straight away.
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops later device lists from reaching a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister((this));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onMoonEvent(List<CompanyBean> strings) {
        // A copy of the incoming list is extended with the devices already shown, then entries with a
        // repeated company id are dropped. Earlier entries win, so newly picked devices stay ahead
        // of the old ones.
        this.list = new ArrayList<>(strings);
        list.addAll(taskSheBeiAdapter.getData());
        this.list = remove(this.list);
        taskSheBeiAdapter.setNewData(list);
        // The loop body only sets the flag, so any non-empty incoming list marks the devices as
        // changed, and an empty one leaves the flag as it was.
        for (int i = 0; i < strings.size(); i++) {
            isUpdateEquipment = "1";
        }
        // The same check runs in the text watcher, so submit turns on whichever comes last: typing
        // the name or receiving devices.
        if (taskSheBeiAdapter.getData().size() != 0 && !TextUtils.isEmpty(etTypeTask.getText().toString())) {
            btnAddTask.setBackground(getResources().getDrawable(R.drawable.btn_blue_shape_yes));
            btnAddTask.setEnabled(true);
        }
        // Dropping the sticky event keeps EventBus from handing this same list to the screen again
        // on a later registration.
        EventBus.getDefault().removeStickyEvent(strings);
    }

    /**
     * Removes later duplicates in place and returns the same list. Iterating j downward keeps the
     * indices still to be checked valid after a removal. Example with ids [A,B,A,C,B]: for i=0 the
     * A at index 2 goes, giving [A,B,C,B]; for i=1 the B at index 3 goes, leaving [A,B,C].
     */
    private List<CompanyBean> remove(List<CompanyBean> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(i).getCompanyId().equals(list.get(j).getCompanyId())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 166 is the sort screen opened from the row menu. Its returned list replaces the
        // current one as a whole, in the returned order, while a null data intent leaves the list
        // untouched.
        if (requestCode == 166 && data != null) {
            isUpdateEquipment = "1";
            ArrayList<CompanyBean> list = data.getParcelableArrayListExtra("list");
            taskSheBeiAdapter.setNewData(list);
        }
    }

    /**
     * Reads the mode and meter type from the intent, sets up the list with an empty-state view,
     * attaches the listeners, then picks the title. For edit and view modes it also starts loading
     * the stored template. It relies on the view fields already being bound.
     */
    @Override
    protected void initView() {
        itemId = UserKt.getItemId();
        equipmentType = getIntent().getStringExtra("equipmentType");
        tag = getIntent().getStringExtra("tag");
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // The adapter starts with no data and gets the mode string.
        taskSheBeiAdapter = new TaskSheBeiAdapter(R.layout.item_task_shebei, null, tag);
        View view = inflate(R.layout.text_empty);
        taskSheBeiAdapter.setEmptyView(view);
        recycler.setAdapter(taskSheBeiAdapter);//给RecyclerView添加适配器
        // initClick has to come after the adapter is created because it attaches the row-child
        // listener to that adapter.
        initClick();
        switch (tag) {
            case "add":
                switch (equipmentType) {
                    case "0":
                        setTitle("添加水表任务");
                        break;
                    case "1":
                        setTitle("添加电表任务");
                        break;
                    case "2":
                        setTitle("添加气表任务");
                        break;
                    case "3":
                        setTitle("添加暖表任务");
                        break;
                }
                break;
            // Edit mode enables submit right away, without waiting for the detail request to fill
            // in the name or devices.
            case "edit":
                id = getIntent().getStringExtra("id");
                meterReadingTaskTemplatedetail(id);
                btnAddTask.setBackground(mContext.getResources().getDrawable(R.drawable.btn_blue_shape_yes));
                btnAddTask.setEnabled(true);
                switch (equipmentType) {
                    case "0":
                        setTitle("编辑水表任务");
                        break;
                    case "1":
                        setTitle("编辑电表任务");
                        break;
                    case "2":
                        setTitle("编辑气表任务");
                        break;
                    case "3":
                        setTitle("编辑暖表任务");
                        break;
                }
                break;
            // View mode disables the name field and hides both submit and the add-device link. The
            // generic title set first remains only when equipmentType matches none of the cases
            // below.
            case "see":
                setTitle("详情");
                etTypeTask.setEnabled(false);//禁用
                id = getIntent().getStringExtra("id");
                meterReadingTaskTemplatedetail(id);
                btnAddTask.setVisibility(View.GONE);
                tvAdd.setVisibility(View.GONE);
                switch (equipmentType) {
                    case "0":
                        setTitle("水表任务详情");
                        break;
                    case "1":
                        setTitle("电表任务详情");
                        break;
                    case "2":
                        setTitle("气表任务详情");
                        break;
                    case "3":
                        setTitle("暖表任务详情");
                        break;
                }
                break;
        }
    }

    /**
     * Submit starts disabled. Typing a name can enable it, but only once at least one device is
     * listed.
     */
    private void initClick() {
        btnAddTask.setEnabled(false);
        etTypeTask.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (taskSheBeiAdapter.getData().size() != 0 && !TextUtils.isEmpty(etTypeTask.getText().toString())) {
                    btnAddTask.setBackground(mContext.getResources().getDrawable(R.drawable.btn_blue_shape_yes));
                    btnAddTask.setEnabled(true);
                }
            }
        });
        // Only the edit icon inside a row reacts. It opens a dialog whose sort and delete actions
        // act on the whole list and on this row's position.
        taskSheBeiAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (view.getId() == R.id.iv_task_edit) {
                XpopupToolKt.showCustomDialog(mContext, new MoreTaskEditDialog(mContext, new MoreTaskEditDialog.OutLetCallBack() {

                    @Override
                    public void sort() {
                        // The current list goes to the sort screen as parcelables, and the
                        // reordered list comes back in onActivityResult under code 166.
                        Intent intent = new Intent(AddTaskPageActivity.this, SortEnergyTaskActivty.class);
                        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) taskSheBeiAdapter.getData());
                        startActivityForResult(intent, 166);
                    }

                    @Override
                    public void delete() {
                        // Deleting a row counts as a device change for the server.
                        isUpdateEquipment = "1";
                        taskSheBeiAdapter.remove(position);
                    }
                }));
            }
        }));
    }

    /**
     * Time of the last accepted submit in milliseconds. It starts at zero, so the first press
     * always passes the 1000 ms check.
     */
    private long lastClick;

    /**
     * Handles clicks on the submit button and on the add-device text, both routed here by the
     * binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_task:
                long currentTimeMillis = System.currentTimeMillis();// 获取当前时间

                long timeInterval = currentTimeMillis - lastClick;

                // Example: a press at 5600 ms after one accepted at 5000 ms gives 600, which is
                // not over 1000, so it is dropped. lastClick is updated only after both checks
                // pass, so a press rejected for a missing name or device does not start the wait.
                if (timeInterval > 1000) {// 比较两次点击时间差
                    if (etTypeTask.getText().length() == 0) {
                        toast("请填写任务名称");
                        return;
                    }
                    // Ids are collected in adapter order, so the order chosen on the sort screen
                    // is the order the server receives.
                    List<String> listSuper = new ArrayList<>();
                    List<CompanyBean> data1 = taskSheBeiAdapter.getData();
                    for (CompanyBean companyBean : data1) {
                        listSuper.add(companyBean.getCompanyId());
                    }
                    if(listSuper.size()==0){
                        toast("请选择任务设备");
                        return;
                    }
                    hideSoftKeyboard();
                    // View mode has no case here because its button is hidden.
                    switch (tag) {
                        case "add":
                            meterReadingTaskTemplateadd(equipmentType, isUpdateEquipment, itemId, etTypeTask.getText().toString(), listSuper);
                            break;
                        case "edit":
                            meterReadingTaskTemplateupdate(isUpdateEquipment, id, etTypeTask.getText().toString(), listSuper);
                            break;
                    }
                    lastClick = System.currentTimeMillis();// 如果满足点击间隔则更新最近一次的点击时间
                } else {
                    return;
                }
                break;
            case R.id.tvAdd:
                // Opens the device picker with plain startActivity, so nothing comes back through
                // onActivityResult. The list handler in this class is the sticky EventBus
                // subscriber.
                Intent intent = new Intent(mContext, NewSelectEquipmentActivity.class);
                intent.putExtra("equipmentType", equipmentType);
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts a JSON body built from the add bean: type, change flag, project id, name and ordered
     * ids. An httpCode of "0" means success, which posts the "refresh_task_shebei" string event
     * and closes the screen. Any other code or a network error hides the loader and re-enables
     * submit, and server codes are shown through NetShowUtil.
     */
    private void meterReadingTaskTemplateadd(String equipmentType, String isUpdateEquipment, String itemId, String taskName, List<String> taskTemplateEquipmentGroup) {
        showLoading();
        String url = "https://server.example/property-item-web/meterReadingTaskTemplate/add";
        OkHttpUtils
                .postString()
                .url(url)
                .tag(this)
                .content(new Gson().toJson(new MeterReadingTaskTemplateAddBean(equipmentType, isUpdateEquipment, itemId, taskName, taskTemplateEquipmentGroup)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        btnAddTask.setEnabled(true);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        hideLoading();
                        if (response.getHttpCode().equals("0")) {
                            EventBus.getDefault().post("refresh_task_shebei");
                            toast("添加成功");
                            finish();
                        } else {
                            btnAddTask.setEnabled(true);
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads a stored template by id into the name field and the device list. Each returned
     * equipment becomes a CompanyBean made of its id, its name and an empty third value. The
     * result replaces the adapter data even when it is empty. On a network error the loader is
     * hidden and nothing else changes.
     */
    private void meterReadingTaskTemplatedetail(String id) {
        showLoading();
        String url = "https://server.example/property-item-web/meterReadingTaskTemplate/detail";
        OkHttpUtils
                .postString()
                .url(url)
                .tag(this)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskTemplateDetailCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(MeterReadingTaskTemplateDetailDataBean response, int id) {
                        hideLoading();
                        if (response.getHttpCode().equals("0")) {
                            etTypeTask.setText(response.getData().getTaskName());
                            List<MeterReadingTaskTemplateDetailDataBean.DataBean.TaskTemplateEquipmentListBean> taskTemplateEquipmentList = response.getData().getTaskTemplateEquipmentList();
                            List<CompanyBean> companyBeans = new ArrayList<>();
                            if (taskTemplateEquipmentList.size() != 0) {
                                for (int i = 0; i < taskTemplateEquipmentList.size(); i++) {
                                    CompanyBean request1 = new CompanyBean(response.getData().getTaskTemplateEquipmentList().get(i).getEquipmentId(), taskTemplateEquipmentList.get(i).getEquipmentName(), "");
                                    companyBeans.add(request1);
                                }
                            }
                            taskSheBeiAdapter.setNewData(companyBeans);
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Works like the add request, but sends the template id instead of the type and project id.
     * The result handling is the same apart from the success message.
     */
    private void meterReadingTaskTemplateupdate(String isUpdateEquipment, String id, String taskName, List<String> taskTemplateEquipmentGroup) {
        showLoading();
        String url = "https://server.example/property-item-web/meterReadingTaskTemplate/update";
        OkHttpUtils
                .postString()
                .url(url)
                .tag(this)
                .content(new Gson().toJson(new MeterReadingTaskTemplateUpdateBean(isUpdateEquipment, id, taskName, taskTemplateEquipmentGroup)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        btnAddTask.setEnabled(true);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        hideLoading();
                        if (response.getHttpCode().equals("0")) {
                            EventBus.getDefault().post("refresh_task_shebei");
                            toast("编辑成功");
                            finish();
                        } else {
                            btnAddTask.setEnabled(true);
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }
                    }
                });
    }
}
