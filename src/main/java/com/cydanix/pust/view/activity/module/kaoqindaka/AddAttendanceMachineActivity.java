/*
 * Screen for adding, editing or viewing one attendance device, chosen by the intent's "tag" extra
 * ("add", "edit" or "see"). The user fills in name, serial number, MAC, location and a
 * manufacturer picked in a separate activity, plus a list of extra Parameter rows shown in a
 * RecyclerView. On submit the fields are checked, the serial number is sent to testEquipment, and
 * only a positive test leads to a JSON post to the add or update endpoint. In edit and view modes,
 * details() loads the stored record by "id" into the same fields and list.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.AttendanceMachineDetailsData;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.DetailsData;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.Parameter;
import com.cydanix.pust.mode.bean.RequestBean.AttendanceMachineAddBean;
import com.cydanix.pust.mode.bean.TestData;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.kaoqindaka.adapter.AttendanceMachineRosterAdapter;
import com.cydanix.pust.view.dialog.ClipboardPointEditDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class AddAttendanceMachineActivity extends BaseActivity {
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.ed_mac)
    EditText edMac;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.tv_manufacturer)
    TextView edManufacturer;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rv_rode)
    RecyclerView rvRode;
    @BindView(R.id.rl_rode)
    RelativeLayout rLRode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private AttendanceMachineRosterAdapter mAttendanceMachineRosterAdapter;
    /**
     * Manufacturer reference sent in the request bean, built as "SHEBEI," plus the id returned by
     * the picker; it is assigned only in onActivityResult, so it stays null until a manufacturer
     * is picked on this screen.
     */
    private String sHebei;
    private String peopleScope = "";

    /**
     * The same list instance is handed to the adapter, so every add, remove or clear here must be
     * followed by a notify or setNewData call for the rows to redraw.
     */
    private List<Parameter> attendanceRosterIdList = new ArrayList<>();
    /**
     * Mode string from the intent; initView uses it to configure the screen and submit uses it to
     * pick between add() and edit().
     */
    private String tag = "";
    /**
     * Record id from the intent, used to fetch details and sent back in the update bean.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_attendance_machine_page);
        // Binding must happen before any @BindView field is touched, otherwise the views are still
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tag = getIntent().getStringExtra("tag");
        id = getIntent().getStringExtra("id");
        rvRode.setHasFixedSize(true);
        rvRode.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // The adapter wraps attendanceRosterIdList itself, which keeps positions in the adapter
        // equal to indices in the list.
        mAttendanceMachineRosterAdapter = new AttendanceMachineRosterAdapter(attendanceRosterIdList);
        rvRode.setAdapter(mAttendanceMachineRosterAdapter);
        mAttendanceMachineRosterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Position comes from the adapter and indexes straight into the shared
                        // list, so the matching Parameter is dropped from what is later submitted.
                        attendanceRosterIdList.remove(position);
                        mAttendanceMachineRosterAdapter.notifyDataSetChanged();
                        break;
                }
            }

        });
        // Only "add" and "edit" keep the form editable; "see" disables every field, hides the
        // right title action and the submit button, and only loads data.
        switch (tag) {
            case "add":
                setTitle("添加");
                // The right title action runs a connection test without saving anything.
                titleRightListener("测试设备", view -> {
                    ceshi();
                });
                setEditText(edName, this);
                setEditText(edNumber, this);
                setEditText(edMac, this);
                setEditText(edAddress, this);
                break;
            case "edit":
                setTitle("编辑");
                details();
                titleRightListener("测试设备", view -> {
                    ceshi();
                });
                break;
            case "see":
                edName.setEnabled(false);
                edNumber.setEnabled(false);
                edMac.setEnabled(false);
                edAddress.setEnabled(false);
                edManufacturer.setEnabled(false);
                setTitle("详情");
                setBarRightViewInVis();
                tvSubmit.setVisibility(View.GONE);
                details();
                break;
            default:
                break;
        }

    }

    /**
     * Checks name, serial, MAC, location and manufacturer in that order and toasts for the first
     * empty one; only when all five are filled is the serial number sent to testEquipment, and the
     * outcome is shown in a dialog with nothing saved.
     */
    private void ceshi() {
        if (edName.getText().toString().equals("")) {
            toast("请填写设备名称");
        } else if (edNumber.getText().toString().equals("")) {
            toast("请填写序列号");
        } else if (edMac.getText().toString().equals("")) {
            toast("请填写MAC地址");
        } else if (edAddress.getText().toString().equals("")) {
            toast("请填写设备位置");
        } else if (edManufacturer.getText().toString().equals("")) {
            toast("请填写设备厂商");
        } else {
            showLoading();
            // The test request carries only the serial number; the other fields play no part in
            // the result.
            HashMap map = new HashMap<>();
            map.put("serialNumber", edNumber.getText().toString());
            RetrofitClient.client().testEquipment(RetrofitClient.createBody(map)).enqueue(new BaseRetrofitCallback<TestData>() {
                @Override
                public void onSuccess(Call<TestData> call, TestData data) {
                    hideLoading();
                    // isData() is the pass/fail flag: true shows the success message, false the
                    // failure message.
                    if (data.isData()) {
                        XpopupToolKt.showMessageDialog(mContext, "连接设备成功，请试试考勤机打卡");
                    } else {
                        XpopupToolKt.showMessageDialog(mContext, "连接设备失败，请重新配置参数或联系云帆客服人员");
                    }
                }

                @Override
                public void onFailure(Call<TestData> call, Throwable t) {
                    // The base callback handles the failure first; hideLoading is still needed
                    // here so the progress indicator does not stay on screen.
                    super.onFailure(call, t);
                    hideLoading();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 123 matches the one used when opening EquipmentManufacturerSelectActivity,
        // and results are read only on RESULT_OK. For example, a returned bean with id 7 and name
        // "A" gives sHebei "SHEBEI,7" and shows "A" in the manufacturer field.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            BaseEvenBusDataBean result = (BaseEvenBusDataBean) data.getSerializableExtra("result_bean");
            sHebei = "SHEBEI," + result.getId();
            edManufacturer.setText(result.getName());
        }
    }

    @OnClick({R.id.tv_add, R.id.tv_manufacturer, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // With a clip on the clipboard, the dialog is shown and an empty row is appended
                // straight away; the dialog callbacks run later, once the user chooses, so they
                // act on a row that already exists.
                if (mClipboardManager.hasPrimaryClip()) {
                    // Offer to paste the clipboard text into the newly added parameter row
                    XpopupToolKt.showCustomDialog(mContext, new ClipboardPointEditDialog(mContext, new ClipboardPointEditDialog.OutLetCallBack() {
                        @Override
                        public void sort() {
                            ClipData cdp = mClipboardManager.getPrimaryClip();
                            // Only the first clip item is read; a clip without text yields null
                            // and the rows are left unchanged.
                            ClipData.Item item = cdp.getItemAt(0);
                            CharSequence text = item.getText();
                            if (text == null) {
                                return;
                            }


                            mAttendanceMachineRosterAdapter.setText(text.toString());
                            // Writes the pasted text into the last row, which is the empty one
                            // appended when the dialog opened, as long as no other row was added
                            // before the user chose; the list is therefore never empty at this
                            // point.
                            attendanceRosterIdList.get(attendanceRosterIdList.size() - 1).setParameterValue(text.toString());
                            mAttendanceMachineRosterAdapter.notifyDataSetChanged();

                        }

                        @Override
                        public void edit() {
                            // Choosing to edit clears the adapter's pending text and leaves the
                            // new row empty for manual entry.
                            mAttendanceMachineRosterAdapter.setText("");
                        }
                    }));
                    attendanceRosterIdList.add(new Parameter(""));
                    mAttendanceMachineRosterAdapter.notifyDataSetChanged();
                } else {
                    attendanceRosterIdList.add(new Parameter(""));
                    mAttendanceMachineRosterAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.tv_manufacturer:
                // The picked manufacturer comes back through onActivityResult under request code
                // 123.
                startActivityForResult(new Intent(mContext, EquipmentManufacturerSelectActivity.class), 123);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * The keyboard is hidden first so toasts and dialogs are not covered. After the same five
     * checks, "add" and "edit" dispatch to their own flows, and any other tag does nothing.
     */
    private void submit() {
        hideSoftKeyboard();
        if (edName.getText().toString().equals("")) {
            toast("请填写设备名称");
        } else if (edNumber.getText().toString().equals("")) {
            toast("请填写序列号");
        } else if (edMac.getText().toString().equals("")) {
            toast("请填写MAC地址");
        } else if (edAddress.getText().toString().equals("")) {
            toast("请填写设备位置");
        } else if (edManufacturer.getText().toString().equals("")) {
            toast("请填写设备厂商");
        } else {
            switch (tag) {
                case "add":
                    add();
                    break;
                case "edit":
                    edit();
                    break;
            }
        }
    }

    /**
     * Repeats the field checks, then runs the same device test; addKqz is called only when the
     * test reports success, so a device that fails the test is never created.
     */
    private void add() {
        if (edName.getText().toString().equals("")) {
            toast("请填写设备名称");
        } else if (edNumber.getText().toString().equals("")) {
            toast("请填写序列号");
        } else if (edMac.getText().toString().equals("")) {
            toast("请填写MAC地址");
        } else if (edAddress.getText().toString().equals("")) {
            toast("请填写设备位置");
        } else if (edManufacturer.getText().toString().equals("")) {
            toast("请填写设备厂商");
        } else {
            showLoading();
            HashMap map = new HashMap<>();
            map.put("serialNumber", edNumber.getText().toString());
            RetrofitClient.client().testEquipment(RetrofitClient.createBody(map)).enqueue(new BaseRetrofitCallback<TestData>() {
                @Override
                public void onSuccess(Call<TestData> call, TestData data) {
                    hideLoading();
                    if (data.isData()) {
                        XpopupToolKt.showMessageDialog(mContext, "连接设备成功，请试试考勤机打卡");
                        addKqz();
                    } else {
                        XpopupToolKt.showMessageDialog(mContext, "连接设备失败，请重新配置参数或联系云帆客服人员");
                    }
                }

                @Override
                public void onFailure(Call<TestData> call, Throwable t) {
                    super.onFailure(call, t);
                    hideLoading();
                }
            });
        }
    }

    /**
     * Same gate as add(): the device must pass the serial-number test before editKqz sends the
     * update.
     */
    private void edit() {
        if (edName.getText().toString().equals("")) {
            toast("请填写设备名称");
        } else if (edNumber.getText().toString().equals("")) {
            toast("请填写序列号");
        } else if (edMac.getText().toString().equals("")) {
            toast("请填写MAC地址");
        } else if (edAddress.getText().toString().equals("")) {
            toast("请填写设备位置");
        } else if (edManufacturer.getText().toString().equals("")) {
            toast("请填写设备厂商");
        } else {
            showLoading();
            HashMap map = new HashMap<>();
            map.put("serialNumber", edNumber.getText().toString());
            RetrofitClient.client().testEquipment(RetrofitClient.createBody(map)).enqueue(new BaseRetrofitCallback<TestData>() {
                @Override
                public void onSuccess(Call<TestData> call, TestData data) {
                    hideLoading();
                    if (data.isData()) {
                        XpopupToolKt.showMessageDialog(mContext, "连接设备成功，请试试考勤机打卡");
                        editKqz();
                    } else {
                        XpopupToolKt.showMessageDialog(mContext, "连接设备失败，请重新配置参数或联系云帆客服人员");
                    }
                }

                @Override
                public void onFailure(Call<TestData> call, Throwable t) {
                    super.onFailure(call, t);
                    hideLoading();
                }
            });
        }
    }

    /**
     * Builds the request bean from the current fields and the Parameter list, serialises it with
     * Gson, and posts it as UTF-8 JSON. An httpCode of "0" counts as success; any other code is
     * passed with its message to NetShowUtil.
     */
    private void addKqz() {
        showLoading();
        AttendanceMachineAddBean bean;
        // An empty item id is sent as null instead of an empty string, and Gson leaves null fields
        // out of the JSON by default.
        if (UserKt.getItemId().equals("")) {
            bean = new AttendanceMachineAddBean(UserKt.getCompanyId(), sHebei, edManufacturer.getText().toString(), edName.getText().toString(), edAddress.getText().toString(), null, edMac.getText().toString(), edNumber.getText().toString(), attendanceRosterIdList);
        } else {
            bean = new AttendanceMachineAddBean(UserKt.getCompanyId(), sHebei, edManufacturer.getText().toString(), edName.getText().toString(), edAddress.getText().toString(), UserKt.getItemId(), edMac.getText().toString(), edNumber.getText().toString(), attendanceRosterIdList);
        }
        OkHttpUtils.postString().url("https://app-server.example/property-item-web/att/equipment/add")
                .tag(this).addHeader("Accept-Language", "zh-CN,zh").content(new Gson().toJson(bean))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new BaseCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                hideLoading();
                toast("考勤机添加失败");
            }

            @Override
            public void onResponse(BaseInfo response, int id) {
                hideLoading();
                if (response.getHttpCode().equals("0")) {
                    // Broadcasts "refresh_kqz_list" on the default EventBus before finishing, so
                    // any subscriber listening for that string can reload its device list.
                    EventBus.getDefault().post("refresh_kqz_list");
                    toast("考勤机添加成功");
                    finish();
                } else {
                    NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                }
            }
        });
    }

    /**
     * Mirrors addKqz but includes the record id and posts to the update endpoint; on success it
     * only toasts and finishes, with no EventBus broadcast.
     */
    private void editKqz() {
        showLoading();
        AttendanceMachineAddBean bean;
        if (UserKt.getItemId().equals("")) {
            // The same empty-to-null rule for the item id applies here as when adding.
            bean = new AttendanceMachineAddBean(UserKt.getCompanyId(), id, sHebei, edManufacturer.getText().toString(), edName.getText().toString(), edAddress.getText().toString(), null, edMac.getText().toString(), edNumber.getText().toString(), attendanceRosterIdList);
        } else {
            bean = new AttendanceMachineAddBean(UserKt.getCompanyId(), id, sHebei, edManufacturer.getText().toString(), edName.getText().toString(), edAddress.getText().toString(), UserKt.getItemId(), edMac.getText().toString(), edNumber.getText().toString(), attendanceRosterIdList);
        }
        OkHttpUtils.postString().url("https://app-server.example/property-item-web/att/equipment/update")
                .tag(this).addHeader("Accept-Language", "zh-CN,zh").content(new Gson().toJson(bean))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new BaseCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                hideLoading();
                toast("考勤机编辑失败");
            }

            @Override
            public void onResponse(BaseInfo response, int id) {
                hideLoading();
                if (response.getHttpCode().equals("0")) {
                    toast("考勤机编辑成功");
                    finish();
                } else {
                    NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the record by id and, on httpCode "0", copies its fields into the views and replaces
     * the Parameter rows; failures show a server message or go through the base onFailure.
     */
    private void details() {
        showLoading();
        RetrofitClient.client().equipmentMachineDetail(RetrofitClient.createBody(CommonTool.getIdParam(id))).enqueue(new BaseRetrofitCallback<AttendanceMachineDetailsData>() {
            @Override
            public void onSuccess(Call<AttendanceMachineDetailsData> call, AttendanceMachineDetailsData data) {
                hideLoading();
                if (data.getHttpCode().equals("0")) {
                    DetailsData item = data.getData();
                    // A missing data object ends here with the loading indicator already hidden
                    // and the form left as it was.
                    if (item == null) return;
                    edName.setText(item.getEquipmentName());
                    edNumber.setText(item.getSerialNumber());
                    edMac.setText(item.getMacAddress());
                    edAddress.setText(item.getItemEquipmentPosition());
                    edManufacturer.setText(item.getEquipmentManufacturerName());
                    // Clearing and refilling the list in place keeps the instance shared with the
                    // adapter, so later removals and pastes still act on the same rows.
                    attendanceRosterIdList.clear();
                    attendanceRosterIdList.addAll(item.getAdditionalParameters());
                    mAttendanceMachineRosterAdapter.setNewData(attendanceRosterIdList);
                    // In view mode the parameter section is hidden only when there are no rows; in
                    // every other mode it is always shown so rows can be added.
                    if (tag.equals("see")) {
                        if (attendanceRosterIdList.size() == 0) {
                            rLRode.setVisibility(View.GONE);
                        }
                    } else {
                        rLRode.setVisibility(View.VISIBLE);
                    }
                } else {
                    NetShowUtil.ShowTos(data.getHttpCode(), mContext, data.getMsg());
                }
            }

            @Override
            public void onFailure(Call<AttendanceMachineDetailsData> call, Throwable t) {
                super.onFailure(call, t);
                hideLoading();
            }
        });
    }

    public static final String ITEM_NOT_SELECT = "item_not_select";
}
