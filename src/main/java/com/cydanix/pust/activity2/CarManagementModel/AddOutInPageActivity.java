/*
 * Shows a form for adding, editing or viewing the name of one vehicle gate, with the mode chosen
 * by the "page_Tag" intent extra. initView reads the mode and ids. In edit and see modes it
 * fetches the gate detail to fill the text field, and see mode also makes the field read-only and
 * hides the button. Submitting posts the field text as JSON, with the session cookie header, to
 * the add or update endpoint. A reply with httpCode "0" broadcasts "refresh_out_in" on EventBus
 * and closes the screen; any other code is passed to NetShowUtil together with the server message.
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
import com.cydanix.pust.mode.bean.RequestBean.VehicleGateAddBean;
import com.cydanix.pust.mode.bean.RequestBean.VehicleGateUpdateBean;
import com.cydanix.pust.mode.bean.RequestBean.vehicleGateDetailBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.VehicleTypeDetailListDataCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class AddOutInPageActivity extends BaseActivity {

    @BindView(R.id.et_out_in_add)
    EditText etOutInAdd;
    @BindView(R.id.rl_out_in_add)
    RelativeLayout rlOutInAdd;
    @BindView(R.id.bt_add_out_in)
    Button btAddOutIn;
    /**
     * Set only in add mode and sent as the item id of the new gate; in the other modes it stays
     * "".
     */
    private String itemid = "";
    /**
     * Compared against "add", "edit" and "see" here and in onViewClicked. Any other value sets
     * neither the title nor an id, and a later click then sends nothing.
     */
    private String page_Tag = "";
    /**
     * The gate being edited or viewed, set in edit and see modes; it is the key for both the
     * detail and the update requests.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_out_in_page);
        // Binding must follow setContentView because the views are looked up inside the content
        // just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        page_Tag = getIntent().getStringExtra("page_Tag");
        // The intent must carry page_Tag, since equals is called on it directly.
        if (page_Tag.equals("edit")) {
            id = getIntent().getStringExtra("id");
            // The detail request is asynchronous. The name arrives in the response callback after
            // initClick has attached the text watcher, so filling it also enables the button.
            vehicleGatedetail(id);
            mBarCenterTxt.setText("编辑");
        }
        if (page_Tag.equals("add")) {
            itemid = getIntent().getStringExtra("itemid");
            mBarCenterTxt.setText("添加");
        }
        if (page_Tag.equals("see")) {
            id = getIntent().getStringExtra("id");
            mBarCenterTxt.setText("详情");
            vehicleGatedetail(id);
            // See mode is read-only: the field cannot be edited and the submit button is removed.
            etOutInAdd.setEnabled(false);
            btAddOutIn.setVisibility(View.GONE);
        }
        // Runs for every mode, after the mode-specific setup above.
        initClick();
    }

    private void initClick() {
        //获取EditText控件对象，并绑定TextWatcher监听
        etOutInAdd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text enables the button and sets the active background. An empty
                // field disables it again.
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
        // The submit button is hidden while the soft keyboard is shown and shown again when it
        // hides.
        SoftKeyBoardListener.setListener(AddOutInPageActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                btAddOutIn.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                btAddOutIn.setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    protected void iniToolBar() {

    }


    @OnClick(R.id.bt_add_out_in)
    public void onViewClicked() {
        // An empty field shows a prompt toast and sends no request.
        if (etOutInAdd.getText().length() == 0) {
            Toast.makeText(this, "请添加出入口名称", Toast.LENGTH_SHORT).show();
        } else {
            // "see" has no case, so a click in view mode does nothing. Add sends the parent
            // itemid; edit sends the gate id.
            switch (page_Tag) {
                case "add":
                    vehicleGateadd(etOutInAdd.getText().toString(), itemid);
                    break;
                case "edit":
                    vehicleGateupdate(etOutInAdd.getText().toString(), id);
                    break;
            }
        }
    }



    /**
     * Creates a gate named gateName under itemId. On success it refreshes listeners and finishes;
     * on failure it keeps the screen open.
     */
    private void vehicleGateadd(String gateName, String itemId) {
        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as the Cookie header so the server can identify the user.
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        // The loading dialog opens before the request and is closed in both the error and the
        // response callbacks.
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/vehicleGate/add")
                .headers(map)
                .content(new Gson()
                        .toJson(new VehicleGateAddBean(gateName, itemId)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType
                        .parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("出入口添加", "onResponse: " + e);
                        Toast.makeText(AddOutInPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("出入口添加", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            // The string event is posted before finish() so that any subscriber to
                            // "refresh_out_in" can react.
                            EventBus.getDefault().post("refresh_out_in");
                            Toast.makeText(AddOutInPageActivity.this, "出入口添加成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // Any non-"0" code leaves the screen open with the typed text, so the
                            // user can retry.
                            NetShowUtil.ShowTos(response.getHttpCode(), AddOutInPageActivity.this, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Same request shape as vehicleGateadd, but it goes to the update endpoint with a
     * VehicleGateUpdateBean carrying the gate id instead of the item id.
     */
    private void vehicleGateupdate(String gateName, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/vehicleGate/update")
                .headers(map)
                .content(new Gson()
                        .toJson(new VehicleGateUpdateBean(gateName, id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType
                        .parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("出入口修改", "onResponse: " + e);
                        Toast.makeText(AddOutInPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("出入口修改", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            EventBus.getDefault().post("refresh_out_in");
                            Toast.makeText(AddOutInPageActivity.this, "出入口修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), AddOutInPageActivity.this, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads one gate by id and copies its name into the field. The body reuses
     * CompanyTypeItemListBean only to carry the id, and the reply is parsed into
     * vehicleGateDetailBean.
     */
    private void vehicleGatedetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/vehicleGate/detail")
                .headers(map)
                .content(new Gson()
                        .toJson(new CompanyTypeItemListBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType
                        .parse("application/json; charset=utf-8"))
                .build()
                .execute(new VehicleTypeDetailListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("出入口编辑", "onResponse: " + e);
                        Toast.makeText(AddOutInPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(vehicleGateDetailBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("出入口编辑", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            // setText fires the text watcher, so a non-empty name turns the submit
                            // button on.
                            etOutInAdd.setText(response.getData().getGateName());

                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), AddOutInPageActivity.this, response.getMsg());
                        }
                    }
                });
    }


}
