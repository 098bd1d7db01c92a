/*
 * Provides one screen for adding, viewing or editing an attendance group; the "tag" intent extra
 * picks the mode and "id" names the group to load. Picker screens return the people, the shift and
 * the punch methods through onActivityResult, and in view and edit modes details() fills the same
 * fields from the server. submit() checks those fields and sends them through add() or edit() to
 * addKqz() or editKqz(), which post a JSON body. refreshData() turns the three punch-method lists
 * into the label that submit() requires to be non-empty.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.AddressMode;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.DataBean;
import com.cydanix.pust.mode.bean.MapIntent;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceGroupDetailDataBean;
import com.cydanix.pust.mode.bean.RequestBean.AttendanceGroupAddBean;
import com.cydanix.pust.mode.bean.RequestBean.AttendanceGroupUpdateBean;
import com.cydanix.pust.mode.bean.SelectPerson;
import com.cydanix.pust.mode.bean.WifiMode;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.dialog.EditBcOrKqzDialog;
import com.cydanix.pust.view.widget.SwitchButton;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class AddKaoQingZhuActivity extends BaseActivity {

    @BindView(R.id.tv_name_kq)
    EditText tvNameKq;
    @BindView(R.id.ll_name_kq)
    LinearLayout llNameKq;
    @BindView(R.id.tv_people_kq)
    TextView tvPeopleKq;
    @BindView(R.id.ll_people_kq)
    LinearLayout llPeopleKq;
    @BindView(R.id.tv_bc_kq)
    TextView tvBcKq;
    @BindView(R.id.ll_bc_kq)
    LinearLayout llBcKq;
    @BindView(R.id.tv_fs_kq)
    TextView tvFsKq;
    @BindView(R.id.ll_fs_kq)
    LinearLayout llFsKq;
    @BindView(R.id.switch_btn)
    SwitchButton switchBtn;
    /**
     * Selected user ids, each followed by a comma, for example "u1,u2,". Empty means nobody is
     * selected, and submit() rejects that.
     */
    private String peopleScope = "";

    /**
     * Selection returned by the people picker. When the picker is reopened, it wins over mPeople,
     * which is built from the loaded group.
     */
    private MapIntent mSelectPeople;
    private MapIntent mPeople;
    public static final String ITEM_NOT_SELECT = "item_not_select";
    /**
     * Holds at most one shift id, because every place that fills it clears it first and then adds
     * a single entry.
     */
    private List<String> attendanceRosterIdList = new ArrayList<>();

    // 用于保存wifi打卡数据
    private List<WifiMode> mWifiModes = new ArrayList<>();

    //  用于保存地址打卡数据
    private List<AddressMode> mAddressModes = new ArrayList<>();

    // 用于保存考勤机打卡数据
    private List<DataBean> mAttendanceMachines = new ArrayList<>();
    // 用于保存单个考勤机的id
    private List<String> attendanceEquipmentIdList = new ArrayList<>();


    /**
     * Mode read from the intent: "add", "see" or "edit". It drives initView() and submit().
     */
    private String tag = "";
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_kao_qing_zhu_page);

        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        tag = getIntent().getStringExtra("tag");
        id = getIntent().getStringExtra("id");

        // Any tag outside the three cases leaves the form blank with no title action.
        switch (tag) {
            case "add":
                // 添加
                setTitle("添加");
                // Only the add and edit modes get the title-bar action that runs submit(). View
                // mode hides the bar's right view instead.
                titleRightListener("完成", view -> submit());
                setEditText(tvNameKq, this);

                break;
            case "see":
                // 详情
                tvNameKq.setEnabled(false);
                llPeopleKq.setEnabled(false);
                llBcKq.setEnabled(false);
                llFsKq.setEnabled(false);
                setTitle("详情");
                setBarRightViewInVis();
                // details() runs asynchronously, so the fields are filled only after the request
                // returns.
                details();
                switchBtn.setEnabled(false);
                tvPeopleKq.setCompoundDrawables(null, null, null, null);
                tvBcKq.setCompoundDrawables(null, null, null, null);
                tvFsKq.setCompoundDrawables(null, null, null, null);
                break;
            case "edit":
                setTitle("编辑");
                details();
                titleRightListener("完成", view -> submit());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns no data, so current selections are kept unless the result is
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The request codes match the startActivityForResult calls in onViewClicked: 121
                // is the shift picker, 123 the people picker and 125 the punch-method screen.
                case 121:

                    String banciItemId = data.getStringExtra("banci_item_id");
                    String banciItemName = data.getStringExtra("banci_item_name");


                    tvBcKq.setText(banciItemName);

                    // Replacing rather than appending keeps exactly one shift id in the list.
                    attendanceRosterIdList.clear();
                    attendanceRosterIdList.add(banciItemId);
                    break;
                case 123:

                    mSelectPeople = (MapIntent) data.getSerializableExtra("select_data");
                    int num = 0;
                    // Reset first so the new selection fully replaces the old one instead of
                    // adding to it.
                    peopleScope = "";
                    LinkedHashMap<String, SelectPerson> map = mSelectPeople.getMap();
                    Set<String> keySet = map.keySet();
                    for (String key : keySet) {
                        SelectPerson selectPerson = map.get(key);
                        Logger.e(selectPerson.getTag() + "__________________________");
                        // Entries tagged "0" are skipped. Example: keys a, b and c tagged "1", "0"
                        // and "1" give num 2, peopleScope "a,c," and the label 共2人.
                        if (!selectPerson.getTag().equals("0")) {
                            num++;
                            peopleScope += key + ",";
                        }

                    }
                    tvPeopleKq.setText("共" + num + "人");
                    break;
                case 125:

                    // All three lists are replaced wholesale, and any of them may be null.
                    // refreshData() and the submit builders check for null.
                    mWifiModes = (List<WifiMode>) data.getSerializableExtra("wifi_data");
                    mAddressModes = (List<AddressMode>) data.getSerializableExtra("address_daka_data");
                    mAttendanceMachines = (List<DataBean>) data.getSerializableExtra("attendance_data");
                    refreshData();

                    break;
            }
        }

    }

    /**
     * Set when the shift picker is opened. In edit mode it decides whether the confirmation dialog
     * appears and whether isUpdateRoster is sent as "1".
     */
    boolean clickBanci = false;

    @OnClick({R.id.ll_bc_kq, R.id.ll_people_kq, R.id.ll_fs_kq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bc_kq:

                clickBanci = true;
                startActivityForResult(ChoiceBanCiPageActivity.class, 121);
                break;
            case R.id.ll_people_kq:

                Intent intent = new Intent(mContext, NeiBuFanWeiPageActivity.class);
                // The current selection is passed along so the picker opens with it preselected:
                // first the user's own pick, otherwise the people loaded from the server.
                if (mSelectPeople != null) {
                    // 如果用户选择了人员
                    intent.putExtra("select_data", mSelectPeople);
                } else {
                    if (mPeople != null) {
                        intent.putExtra("select_data", mPeople);
                    }
                }
                startActivityForResult(intent, 123);
                break;
            case R.id.ll_fs_kq:
                Intent intent1 = new Intent(mContext, DaKaTypeActivity.class);
                // The casts pick the Serializable overload of putExtra. The list objects are
                // passed as they are, and whatever comes back under the same keys replaces them.
                intent1.putExtra("wifi_data", (Serializable) mWifiModes);
                intent1.putExtra("address_daka_data", (Serializable) mAddressModes);
                intent1.putExtra("attendance_data", (Serializable) mAttendanceMachines);
                startActivityForResult(intent1, 125);
                break;
        }
    }

    /**
     * 完成
     */
    private void submit() {

        // The checks run in order and only the first failure is shown. The name check counts
        // UTF-16 chars, so 11 chars is rejected. The punch-method check relies on refreshData()
        // leaving the label empty when no method is set.
        hideSoftKeyboard();
        if (tvNameKq.getText().toString().length() == 0) {
            toast("请填写考勤组名称");
        } else if (tvNameKq.getText().toString().length() > 10) {
            toast("考勤组名称不能超过十个字");
        } else if (peopleScope.length() == 0) {
            toast("请选择考勤人员");
        } else if (attendanceRosterIdList.size() == 0) {
            toast("请选择班次");
        } else if (tvFsKq.getText().toString().length() == 0) {
            toast("请选择打卡方式");
        } else {

            // View mode never reaches this switch, because no submit action is registered for it.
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

    private void add() {

        // 调用接口 添加考勤组
        XpopupToolKt.showCustomDialog(this, new EditBcOrKqzDialog(this, 0, 0,
                choice -> {
                    // A dialog choice of 1 sends "1" as isUpdateChildAllAttendanceRoster; any
                    // other choice sends "0".
                    if (choice == 1) {

                        addKqz("1");
                    } else {

                        addKqz("0");
                    }
                }));
    }

    private void edit() {

        // 调用接口 编辑考勤组
        if (clickBanci)
            XpopupToolKt.showCustomDialog(this, new EditBcOrKqzDialog(this, 0, 0,
                    choice -> {
                        if (choice == 1) {
                            editKqz("1");
                        } else {
                            editKqz("0");
                        }
                    }));
        else
            editKqz("0");
    }

    private void addKqz(String isUpdateChildAllAttendanceRoster) {

        showLoading();
        String name = tvNameKq.getText().toString();

        // The switch state is sent as the string "1" or "0", matching how details() reads it back.
        String isOpenHolidayRest = switchBtn.isChecked() ? "1" : "0";

        // Arguments are positional, so their order must match the AttendanceGroupAddBean
        // constructor. Shift ids and people scope come from the shared fields.
        AttendanceGroupAddBean attendanceGroupAddBean = new AttendanceGroupAddBean
                (name, "",
                        "1", UserKt.getCompanyId(),
                        UserKt.getCompanyName(), "",
                        isUpdateChildAllAttendanceRoster,
                        peopleScope, attendanceRosterIdList,
                        CommonTool.getBelongTag(), isOpenHolidayRest,
                        UserKt.getItemId(), UserKt.getItemName());

        // Address and wifi lists are attached only when non-empty. The equipment id list below is
        // attached whenever the machine list is non-null, even when that list is empty.
        if (mAddressModes != null && mAddressModes.size() > 0) {

            attendanceGroupAddBean.setAddressList(mAddressModes);
        }

        if (mWifiModes != null && mWifiModes.size() > 0) {

            attendanceGroupAddBean.setWifiList(mWifiModes);
        }

        if (mAttendanceMachines != null) {

            // The id list is a field reused across attempts, so it is cleared to avoid duplicate
            // ids after a failed submit.
            attendanceEquipmentIdList.clear();
            if (mAttendanceMachines.size() > 0) {

                for (int i = 0; i < mAttendanceMachines.size(); i++) {

                    attendanceEquipmentIdList.add(mAttendanceMachines.get(i).getId());
                }
            }
            attendanceGroupAddBean.setmAttendanceMachinesList(attendanceEquipmentIdList);
        }

        // The request is tagged with this activity, which lets OkHttpUtils requests be cancelled
        // by that tag.
        OkHttpUtils.postString()
                .url("https://item.property.example/property-item-web/attendance/group/add")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().
                        toJson(attendanceGroupAddBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        toast("考勤组添加失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        hideLoading();
                        // An httpCode of "0" means success. Other codes go to NetShowUtil together
                        // with the server message.
                        if (response.getHttpCode().equals("0")) {

                            // Only the add path posts this EventBus string, so that subscribers
                            // can reload the group list.
                            EventBus.getDefault().post("refresh_kqz_list");
                            toast("考勤组添加成功");
                            finish();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }
                    }
                });
    }

    private void editKqz(String isUpdateChildAllAttendanceRoster) {

        showLoading();
        // The same fields as in addKqz, plus the group id from the intent so the server updates
        // that group.
        AttendanceGroupUpdateBean attendanceGroupUpdateBean = new AttendanceGroupUpdateBean
                (tvNameKq.getText().toString(), "", "1", UserKt.getCompanyId(),
                        UserKt.getCompanyName(), "",
                        isUpdateChildAllAttendanceRoster, peopleScope, attendanceRosterIdList, id);


        if (mAddressModes != null && mAddressModes.size() > 0) {

            attendanceGroupUpdateBean.setAddressList(mAddressModes);
        }

        if (mWifiModes != null && mWifiModes.size() > 0) {

            attendanceGroupUpdateBean.setWifiList(mWifiModes);
        }

        if (mAttendanceMachines != null) {

            attendanceEquipmentIdList.clear();
            if (mAttendanceMachines.size() > 0) {

                for (int i = 0; i < mAttendanceMachines.size(); i++) {

                    attendanceEquipmentIdList.add(mAttendanceMachines.get(i).getId());
                }
            }
            // The update bean takes the equipment ids through setAttendanceEquipmentIdList, while
            // the add bean uses setmAttendanceMachinesList.
            attendanceGroupUpdateBean.setAttendanceEquipmentIdList(attendanceEquipmentIdList);
        }

        // Tells the server whether the shift was touched in this visit, independent of the
        // dialog's answer.
        attendanceGroupUpdateBean.setIsUpdateRoster(clickBanci ? "1" : "0");

        attendanceGroupUpdateBean.setIsOpenHolidayRest(switchBtn.isChecked() ? "1" : "0");

        OkHttpUtils.postString()
                .url("https://item.property.example/property-item-web/attendance/group/update")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().
                        toJson(attendanceGroupUpdateBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        hideLoading();
                        toast("考勤组编辑失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {

                        hideLoading();
                        // On success the screen closes without the refresh event that addKqz
                        // posts.
                        if (response.getHttpCode().equals("0")) {

                            toast("考勤组编辑成功");
                            finish();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }
                    }
                });
    }

    private void details() {

        showLoading();
        // Sends the group id as the request body. The callback fills the same fields the pickers
        // fill, so an unchanged form can be submitted in edit mode.
        RetrofitClient.client().groupDetail(RetrofitClient.createBody(CommonTool.getIdParam(id)))
                .enqueue(new BaseRetrofitCallback<AttendanceGroupDetailDataBean>() {
                    @Override
                    public void onSuccess(retrofit2.Call<AttendanceGroupDetailDataBean> call, AttendanceGroupDetailDataBean response) {

                        hideLoading();
                        if ((response.getHttpCode()).equals("0")) {

                            AttendanceGroupDetailDataBean.DataBean data = response.getData();

                            // If data is null, the form stays empty and the loading indicator is
                            // already hidden.
                            if (data == null) {
                                return;
                            } else {

                                tvNameKq.setText(data.getAttendanceGroupName());
                                // 人员
                                List<AttendanceGroupDetailDataBean.DataBean.UserListBean> userList = data.getUserList();
                                // Users are rebuilt into a MapIntent with tag "1". Reopening the
                                // people picker then shows them selected, and onActivityResult
                                // counts them.
                                if (userList != null && userList.size() > 0) {
                                    tvPeopleKq.setText("共" + userList.size() + "人");
                                    mPeople = new MapIntent();
                                    LinkedHashMap<String, SelectPerson> map = new LinkedHashMap<>();
                                    for (int i = 0; i < userList.size(); i++) {
                                        // Appended without a reset, which assumes peopleScope is
                                        // still empty when the details arrive.
                                        peopleScope += userList.get(i).getUserId() + ",";
                                        map.put(userList.get(i).getUserId(), new SelectPerson(userList.get(i).getUserName(), "1"
                                        ));
                                    }
                                    mPeople.setMap(map);
                                } else {
                                    tvPeopleKq.setText("共0人");
                                }
                                //班次
                                if ("1".equals(data.getAttendanceRosterTypeId())) {

                                    llFsKq.setVisibility(View.VISIBLE);
                                    List<AttendanceGroupDetailDataBean.DataBean.AttendanceRosterListBean> attendanceRosterList = data.getAttendanceRosterList();
                                    if (attendanceRosterList != null && attendanceRosterList.size() > 0) {

                                        tvBcKq.setText(attendanceRosterList.get(0).getAttendanceRosterName());
                                    }
                                }
                                attendanceRosterIdList.clear();
                                if (data.getAttendanceRosterList() != null && data.getAttendanceRosterList().size() > 0) {
                                    attendanceRosterIdList.add(data.getAttendanceRosterList().get(0).getId());
                                }

                                // 保存打卡类型
                                mAddressModes = data.getAddressList();
                                mWifiModes = data.getWifiList();
                                mAttendanceMachines = data.getAttendanceGroupModeEquipmentsList();
                                refreshData();

                                // The switch is only ever turned on here. A value other than "1"
                                // leaves it in its layout default.
                                if (data.getIsOpenHolidayRest().equals("1")) {
                                    switchBtn.setChecked(true);
                                }
                            }


                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }
                    }

                    // After the superclass handles the failure, the loader is hidden and the form
                    // keeps whatever it already shows.
                    @Override
                    public void onFailure(retrofit2.Call<AttendanceGroupDetailDataBean> call, Throwable t) {
                        super.onFailure(call, t);
                        hideLoading();
                    }
                });

    }

    /**
     * 刷新页面data显示
     */
    private void refreshData() {

        if (mAddressModes != null && mAddressModes.size() > 0) {
            if (mWifiModes != null && mWifiModes.size() > 0) {
                if (mAttendanceMachines != null && mAttendanceMachines.size() > 0) {

                    tvFsKq.setText("地点打卡、wifi打卡、考勤机打卡");

                    return;
                }
            }
        }
        if (mAddressModes != null && mAddressModes.size() > 0) {
            if (mWifiModes != null && mWifiModes.size() > 0) {

                tvFsKq.setText("地点打卡、wifi打卡");

                return;
            }
        }

        if (mAddressModes != null && mAddressModes.size() > 0) {
            if (mAttendanceMachines != null && mAttendanceMachines.size() > 0) {

                tvFsKq.setText("地点打卡、考勤机打卡");

                return;
            }
        }

        if (mWifiModes != null && mWifiModes.size() > 0) {
            if (mAttendanceMachines != null && mAttendanceMachines.size() > 0) {

                tvFsKq.setText("wifi打卡、考勤机打卡");

                return;
            }
        }

        // Only one method, or none, remains. With none the label is cleared, which makes submit()
        // ask for a punch method.
        if (mAddressModes != null && mAddressModes.size() > 0) {

            tvFsKq.setText("地点打卡");
        } else {
            if (mWifiModes != null && mWifiModes.size() > 0) {

                tvFsKq.setText("wifi打卡");
            } else {
                if (mAttendanceMachines != null && mAttendanceMachines.size() > 0) {

                    tvFsKq.setText("考勤机打卡");
                } else {

                    tvFsKq.setText("");
                }
            }
        }
    }

} // class end
