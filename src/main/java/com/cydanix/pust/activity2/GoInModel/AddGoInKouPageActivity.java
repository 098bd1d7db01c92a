/*
 * Shows a screen that adds, edits or displays one entrance name. initView reads the "page_Tag"
 * extra. "add" takes an itemid; "edit" and "see" take an id and load the current name from the
 * detail endpoint into the text field, and "see" also locks the field and hides the button. The
 * button handler sends JSON to the add or update endpoint with the stored session cookie and shows
 * a loading dialog that either callback closes. When httpCode is "0" it posts "refresh_go_in" on
 * EventBus and finishes.
 */
package com.cydanix.pust.activity2.GoInModel;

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
import com.cydanix.pust.bean.RequestBean.ItemEntranceAddBean;
import com.cydanix.pust.mode.bean.RequestBean.ItemEntranceUpdateBean;
import com.cydanix.pust.mode.bean.RequestBean.vehicleGateDetailBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.VehicleTypeDetailListDataCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class AddGoInKouPageActivity extends BaseActivity {

    /**
     * Holds the entrance name; it is what the watcher reads, what the detail response fills and
     * what both requests send.
     */
    @BindView(R.id.et_out_in_add)
    EditText etOutInAdd;
    @BindView(R.id.rl_out_in_add)
    RelativeLayout rlOutInAdd;
    @BindView(R.id.bt_add_out_in)
    Button btAddOutIn;
    /**
     * Used only in add mode; these defaults stay empty when the mode does not set them.
     */
    private String itemid = "";
    private String page_Tag = "";
    /**
     * Entrance id, read in edit and see modes for the detail and update requests.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, since binding looks views up in the
        // window's decor view; initView relies on these bound fields.
        setContentView(R.layout.activity_add_out_in_page);
        //绑定ButterKnife
        ButterKnife.bind(this);

    }


    @Override
    protected void initView() {
        page_Tag = getIntent().getStringExtra("page_Tag");
        // Callers must put a "page_Tag" extra; the three checks are independent ifs, so a tag
        // matching none of them only sets up the listeners.
        if (page_Tag.equals("edit")) {
            id = getIntent().getStringExtra("id");
            // The detail call is asynchronous, so the field stays empty until its response
            // arrives.
            itemEntrancedetail(id);
            mBarCenterTxt.setText("编辑");
        }
        if (page_Tag.equals("add")) {
            itemid = getIntent().getStringExtra("itemid");
            mBarCenterTxt.setText("添加");
        }
        if (page_Tag.equals("see")) {
            id = getIntent().getStringExtra("id");
            mBarCenterTxt.setText("详情");
            itemEntrancedetail(id);

            // In see mode the field is read-only and the button is removed, so no save request can
            // be started.
            etOutInAdd.setEnabled(false);

            btAddOutIn.setVisibility(View.GONE);
        }

        // Listeners are attached after the mode setup.
        initClick();
    }

    private void initClick() {
        etOutInAdd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button's enabled state follows the field length. Typing "A" gives length 1,
                // which enables it with the yes background; deleting back to 0 disables it with
                // the no background. The detail response's setText also triggers this, so the
                // button becomes enabled in edit mode once the name loads.
                if (etOutInAdd.getText() != null) {
                    if (s.length() > 0) {

                        btAddOutIn.setEnabled(true);
                        btAddOutIn.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                    } else {

                        btAddOutIn.setEnabled(false);
                        btAddOutIn.setBackgroundResource(R.drawable.btn_blue_shape_no);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Hides the save button while the soft keyboard is up and shows it again when the keyboard
        // closes.
        SoftKeyBoardListener.setListener(AddGoInKouPageActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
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

    /**
     * Left empty; the title is set in initView through mBarCenterTxt.
     */
    @Override
    protected void iniToolBar() {

    }


    @OnClick(R.id.bt_add_out_in)
    public void onViewClicked() {
        // An empty name shows a toast asking for a name and sends nothing.
        if (etOutInAdd.getText().length() == 0) {
            Toast.makeText(this, "请添加入口名称", Toast.LENGTH_SHORT).show();

        } else {
            // Only add and edit send a request; any other tag value falls through the switch
            // without a call.
            switch (page_Tag) {
                case "add":
                    // The company id comes from SPUtil, so the user's company must already be
                    // saved there.
                    itemEntranceadd(itemid, SPUtil.getUserCompanyId(this), etOutInAdd.getText().toString());
                    break;
                case "edit":
                    itemEntranceupdate(etOutInAdd.getText().toString(), id);
                    break;

            }
        }

    }

    /*入口添加*/
    private void itemEntranceadd(String itemId, String companyId, String entranceName) {
        // Every request here authenticates with the saved session id, sent as the Cookie header.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        // The dialog is created before the request and closed in both onError and onResponse, so
        // it never stays open after a reply or failure.
        final Dialog dialog = PickUtil.createLoadingDialog(AddGoInKouPageActivity.this, "请等待");

        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/itemEntrance/add")
                .headers(map)
                .content(new Gson().toJson(new ItemEntranceAddBean(itemId,companyId,entranceName)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("入口添加", "onResponse: " + e);
                        Toast.makeText(AddGoInKouPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("入口添加", "onResponse: " + new Gson().toJson(response));
                        // In this code only httpCode "0" counts as success; any other code goes to
                        // NetShowUtil.ShowTos along with the server message.
                        if (response.getHttpCode().equals("0")) {
                            // Posts the plain string "refresh_go_in" on the default EventBus
                            // before the toast and finish.
                            EventBus.getDefault().post("refresh_go_in");
                            Toast.makeText(AddGoInKouPageActivity.this, "入口添加成功", Toast.LENGTH_SHORT).show();
                            finish();

                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(),AddGoInKouPageActivity.this,response.getMsg());
                        }

                    }


                });
    }

    /*入口修改*/
    private void itemEntranceupdate(String entranceName,String id ) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(AddGoInKouPageActivity.this, "请等待");

        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/itemEntrance/update")
                .headers(map)
                .content(new Gson().toJson(new ItemEntranceUpdateBean(entranceName,id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("出入口修改", "onResponse: " + e);
                        Toast.makeText(AddGoInKouPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("出入口修改", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            EventBus.getDefault().post("refresh_go_in");
                            Toast.makeText(AddGoInKouPageActivity.this, "入口编辑成功", Toast.LENGTH_SHORT).show();
                            finish();

                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(),AddGoInKouPageActivity.this,response.getMsg());
                        }

                    }


                });
    }
    /**
     * Wraps the id in a CompanyTypeItemListBean for the body and parses the reply as a
     * vehicleGateDetailBean through VehicleTypeDetailListDataCallback.
     */
    private void itemEntrancedetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(AddGoInKouPageActivity.this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/itemEntrance/detail")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VehicleTypeDetailListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("入口详情", "onResponse: " + e);
                        Toast.makeText(AddGoInKouPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(vehicleGateDetailBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("入口详情", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            // Filling the field fires the text watcher, so a non-empty loaded name
                            // enables the save button.
                            etOutInAdd.setText(response.getData().getEntranceName());
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(),AddGoInKouPageActivity.this,response.getMsg());
                        }

                    }

                });
    }
}
