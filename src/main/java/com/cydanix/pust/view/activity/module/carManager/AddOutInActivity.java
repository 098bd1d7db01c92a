/*
 * Loads and saves one vehicle gate with JSON POST requests through OkHttpUtils. initView reads the
 * mode and id from the intent and adjusts the title and controls; for edit or see it calls detail
 * to fill the name field. The submit button checks the name and calls save, which sends either the
 * update or the add request. Both saves and the detail load show the loading indicator first and
 * hide it in every callback. An httpCode of "0" means success, and any other code is handed with
 * its message to NetShowUtil.
 */
package com.cydanix.pust.view.activity.module.carManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.VehicleGateAddBean;
import com.cydanix.pust.mode.bean.RequestBean.VehicleGateUpdateBean;
import com.cydanix.pust.mode.bean.RequestBean.vehicleGateDetailBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.VehicleTypeDetailListDataCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * One vehicle gate (出入口) of the current project. The "page_Tag" extra picks the mode: "add"
 * creates a gate, "edit" loads the gate "id" and saves its new name, "see" shows it read-only.
 * A successful save returns RESULT_OK so the gate list reloads.
 */
public class AddOutInActivity extends BaseActivity {

    private EditText mNameEt;
    /**
     * Mode from the page_Tag extra. "edit" and "see" are the only values that change behaviour;
     * every other value takes the add path.
     */
    private String mPageTag = "";
    /**
     * Gate id, which stays "" when the intent carries no id. Only the update and detail requests
     * send it.
     */
    private String mId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_out_in);
    }

    @Override
    protected void initView() {
        mNameEt = findViewById(R.id.outInNameEt);
        Button submitBt = findViewById(R.id.outInSubmitBt);
        mPageTag = getIntent().getStringExtra("page_Tag");
        if (getIntent().getStringExtra("id") != null) {
            mId = getIntent().getStringExtra("id");
        }
        switch (mPageTag) {
            case "edit":
                setTitle("编辑");
                detail();
                break;
            case "see":
                setTitle("详情");
                // Read-only: the name cannot be changed and there is nothing to save.
                mNameEt.setEnabled(false);
                submitBt.setVisibility(View.GONE);
                detail();
                break;
            default:
                setTitle("添加");
                break;
        }
        // The listener is attached in every mode. In see mode the button is gone, so it cannot
        // fire.
        submitBt.setOnClickListener(v -> {
            // The name is trimmed first, so a name of only spaces counts as empty and is rejected.
            String name = mNameEt.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                toast("请添加出入口名称");
                return;
            }
            // Edit sends the new name with the loaded gate id. Every other mode sends the name
            // with the current project id from UserKt.getItemId.
            if ("edit".equals(mPageTag)) {
                save("https://api.example/property-item-web/vehicleGate/update",
                        new Gson().toJson(new VehicleGateUpdateBean(name, mId)), "出入口修改成功");
            } else {
                save("https://api.example/property-item-web/vehicleGate/add",
                        new Gson().toJson(new VehicleGateAddBean(name, UserKt.getItemId())), "出入口添加成功");
            }
        });
    }

    private void save(String url, String content, String successText) {
        showLoading();
        // The body is the given JSON string, sent with a JSON media type, and tag(this) marks the
        // request with this activity as its tag.
        OkHttpUtils.postString()
                .url(url)
                .tag(this)
                .content(content)
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        toast("请求错误，请确保网络连接正常");
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        hideLoading();
                        // Only httpCode "0" closes the page. On any other code the page stays open
                        // with the typed name still in the field, so the user can retry.
                        if (response.getHttpCode().equals("0")) {
                            toast(successText);
                            finishOk();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads the gate and puts its name into the field.
     */
    private void detail() {
        showLoading();
        // The body wraps mId in a CompanyTypeItemListBean, and the answer is parsed as a
        // vehicleGateDetailBean.
        OkHttpUtils.postString()
                .url("https://api.example/property-item-web/vehicleGate/detail")
                .tag(this)
                .content(new Gson().toJson(new CompanyTypeItemListBean(mId)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VehicleTypeDetailListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        toast("请求错误，请确保网络连接正常");
                    }

                    @Override
                    public void onResponse(vehicleGateDetailBean response, int id) {
                        hideLoading();
                        // The name is filled only when the code is "0" and data is present. A "0"
                        // answer with no data also goes to NetShowUtil.
                        if (response.getHttpCode().equals("0") && response.getData() != null) {
                            mNameEt.setText(response.getData().getGateName());
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }
                    }
                });
    }
}
