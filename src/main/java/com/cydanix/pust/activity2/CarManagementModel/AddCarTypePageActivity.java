/*
 * Screen that adds, edits or shows the name of one vehicle type. The page_Tag intent extra picks
 * the mode in initView. "edit" and "see" read an "id" extra and fetch the current name into the
 * text field, "add" reads "itemid", and "see" also hides the submit button. A text watcher enables
 * the button only while the field has text, and a keyboard listener hides the button while the
 * soft keyboard is up. Pressing the button posts JSON to the add or update endpoint with the saved
 * session cookie. On httpCode "0" the screen broadcasts "refresh_car_type" over EventBus and
 * finishes; otherwise NetShowUtil reports the server message.
 */
package com.cydanix.pust.activity2.CarManagementModel;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.Util.SoftKeyBoardListener;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.bean.RequestBean.VehicleTypeAddBean;
import com.cydanix.pust.bean.RequestBean.VehicleTypeUpBean;
import com.cydanix.pust.mode.bean.RequestBean.vehicleGateDetailBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.VehicleTypeDetailListDataCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 车辆类型添加、编辑与详情
 */
public class AddCarTypePageActivity extends BaseActivity {
    @BindView(R.id.tv_outin_name)
    TextView tvOutinName;
    @BindView(R.id.et_out_in_add)
    EditText etOutInAdd;
    @BindView(R.id.rl_out_in_add)
    RelativeLayout rlOutInAdd;
    @BindView(R.id.bt_add_out_in)
    Button btAddOutIn;
    /**
     * Id of the item that a new type is added under. It is read only in "add" mode and sent by
     * vehicleTypeadd.
     */
    private String itemid = "";
    /**
     * Mode string ("add", "edit" or "see"). It chooses the title, the request made on submit and
     * whether the button may reappear.
     */
    private String page_Tag = "";
    /**
     * Id of the existing vehicle type, read in "edit" and "see" modes. It is used for the detail
     * request and for the update.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_out_in_page);
        // Binding must follow setContentView, because ButterKnife searches the activity's window.
        // initView touches these fields, so it depends on this binding being done.
        ButterKnife.bind(this);
    }

    @Override
    protected void iniToolBar() {

    }

    @Override
    protected void initView() {
        //page_Tag: add / edit / see
        page_Tag = getIntent().getStringExtra("page_Tag");
        // The tags are checked independently. "edit" and "see" both load the existing name by id;
        // only "add" needs itemid and skips the detail request.
        if (page_Tag.equals("edit")) {
            id = getIntent().getStringExtra("id");
            mBarCenterTxt.setText("编辑");
            vehicleGatedetail(id);
        }
        if (page_Tag.equals("add")) {
            itemid = getIntent().getStringExtra("itemid");
            mBarCenterTxt.setText("添加");
        }
        if (page_Tag.equals("see")) {
            id = getIntent().getStringExtra("id");
            mBarCenterTxt.setText("详情");
            vehicleGatedetail(id);
            // In "see" mode the button is hidden for good. The keyboard listener checks page_Tag
            // again so that it never shows the button in this mode.
            btAddOutIn.setVisibility(View.GONE);
        }
        // The label text is the same in every mode.
        tvOutinName.setText("车辆类型:");


        initClick();
    }

    private void initClick() {
        // Only onTextChanged reacts. Typing "A" gives length 1 and enables the button with the
        // blue "yes" background; deleting back to length 0 disables it and swaps in the "no"
        // background.
        etOutInAdd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btAddOutIn.setEnabled(true);
                    btAddOutIn.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                } else {
                    btAddOutIn.setEnabled(false);
                    btAddOutIn.setBackgroundResource(R.drawable.btn_blue_shape_no);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The button is hidden while the soft keyboard is shown. When the keyboard hides, the
        // button comes back except in "see" mode.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                btAddOutIn.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                if (!"see".equals(page_Tag)) {
                    btAddOutIn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.bt_add_out_in)
    public void onViewClicked() {
        // An empty name is rejected with a toast before any request is built.
        if (etOutInAdd.getText().length() == 0) {
            Toast.makeText(this, "请添加出入口名称", Toast.LENGTH_SHORT).show();
        } else {
            // Only "add" and "edit" send a request. "see" or any other tag does nothing here.
            switch (page_Tag) {
                case "add":
                    vehicleTypeadd(itemid, etOutInAdd.getText().toString());
                    break;
                case "edit":
                    vehicleTypeupdate(id, etOutInAdd.getText().toString());
                    break;
            }

        }
    }

    //车辆类型添加
    private void vehicleTypeadd(String itemId, String typeName) {
        // The session id saved by SPUtil is sent as the Cookie header. The loading dialog opened
        // next is closed in both callbacks, so it never outlives the request.
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        // Posts a Gson-serialized VehicleTypeAddBean holding itemId and typeName as a UTF-8 JSON
        // body.
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/vehicleType/add").headers(headers)
                .content(new Gson().toJson(new VehicleTypeAddBean(itemId, typeName)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("出入口添加", "onResponse: " + e);
                Toast.makeText(AddCarTypePageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                // The dialog is closed on network failure too; otherwise the screen would stay
                // blocked behind it.
                PickUtil.closeDialog(dialog);
            }

            @Override
            public void onResponse(BaseInfo response, int id) {
                PickUtil.closeDialog(dialog);
                Log.e("出入口添加", "onResponse: " + new Gson().toJson(response));
                // httpCode "0" counts as success. "refresh_car_type" is posted so any EventBus
                // subscriber listing types can reload before this screen finishes.
                if (response.getHttpCode().equals("0")) {
                    EventBus.getDefault().post("refresh_car_type");
                    Toast.makeText(AddCarTypePageActivity.this, "车辆类型添加成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // Any other code is handed, with the server's message, to NetShowUtil to show
                    // the user.
                    NetShowUtil.ShowTos(response.getHttpCode(), AddCarTypePageActivity.this, response.getMsg());
                }
            }
        });
    }


    //车辆类型编辑
    private void vehicleTypeupdate(String id, String typeName) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        // Same request pattern as the add call, but posts VehicleTypeUpBean(id, typeName) to the
        // update endpoint and reports success with the modify message.
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/vehicleType/update").headers(headers)
                .content(new Gson().toJson(new VehicleTypeUpBean(id, typeName)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("类型编辑", "onResponse: " + e);
                Toast.makeText(AddCarTypePageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                PickUtil.closeDialog(dialog);
            }

            @Override
            public void onResponse(BaseInfo response, int id) {
                PickUtil.closeDialog(dialog);
                Log.e("类型编辑", "onResponse: " + new Gson().toJson(response));
                if (response.getHttpCode().equals("0")) {
                    EventBus.getDefault().post("refresh_car_type");
                    Toast.makeText(AddCarTypePageActivity.this, "车辆类型修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    NetShowUtil.ShowTos(response.getHttpCode(), AddCarTypePageActivity.this, response.getMsg());
                }
            }
        });
    }

    //车辆类型详情
    private void vehicleGatedetail(String id) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        // The detail request wraps the id in CompanyTypeItemListBean.
        // VehicleTypeDetailListDataCallback parses the reply into vehicleGateDetailBean.
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/vehicleType/detail").headers(headers)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new VehicleTypeDetailListDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("类型编辑", "onResponse: " + e);
                Toast.makeText(AddCarTypePageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                PickUtil.closeDialog(dialog);
            }

            @Override
            public void onResponse(vehicleGateDetailBean response, int id) {
                PickUtil.closeDialog(dialog);
                Log.e("类型编辑", "onResponse: " + new Gson().toJson(response));
                if (response.getHttpCode().equals("0")) {
                    // Setting the text fires the watcher from initClick. A non-empty loaded name
                    // therefore enables the submit button in "edit" mode.
                    etOutInAdd.setText(response.getData().getTypeName());
                } else {
                    NetShowUtil.ShowTos(response.getHttpCode(), AddCarTypePageActivity.this, response.getMsg());
                }
            }
        });
    }
}
