/*
 * Collects the fields for a new company and submits them in two server steps. The industry comes
 * back from ChangeHangYePageActivity as a sticky EventBus event, the region comes from an
 * AreaPickerView filled with city JSON, and the rest comes from four text boxes. companyTypeId,
 * companyRegion and selectedArea hold the picked values between calls. Every change runs
 * showIsButClick, which shows the first missing field's error and enables the submit button only
 * when all fields are filled. A tap re-runs those checks plus a phone format check. Then
 * getitemcheckName asks whether the name is free and, on code "0", hands its loading dialog to
 * getcompanyAdd, which creates the company and closes the page.
 */
package com.cydanix.pust.activity2.BookModel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.mode.Util.EditTextHintUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PhoneFormatCheckUtils;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.ReadCityJsonUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyAddBean;
import com.cydanix.pust.mode.bean.RequestBean.ItemCheckNameBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.view.addressview.AddressBean;
import com.cydanix.pust.view.addressview.AreaPickerView;
import com.cydanix.pust.view.activity.module.BookModel.ChangeHangYePageActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：新建企业界面
 */

public class AddQiyePageActivity extends BaseActivity {
    @BindView(R.id.et_qyname_addqiye)
    EditText etQynameAddqiye;
    @BindView(R.id.tv_hymc_addqiye)
    TextView tvHymcAddqiye;
    @BindView(R.id.tv_address_addqiye)
    TextView tvAddressAddqiye;
    @BindView(R.id.et_qyxxdz_addqiye)
    EditText etQyxxdzAddqiye;
    @BindView(R.id.et_lxr_addqiye)
    EditText etLxrAddqiye;
    @BindView(R.id.et_lxdh_addqiye)
    EditText etLxdhAddqiye;
    @BindView(R.id.bt_addqye)
    Button btAddqye;
    @BindView(R.id.ll_hymc_addqiye)
    LinearLayout llHymcAddqiye;
    @BindView(R.id.ll_address_addqiye)
    LinearLayout llAddressAddqiye;
    @BindView(R.id.tv_qyname_error_addqiye)
    TextView tvQynameErrorAddqiye;
    @BindView(R.id.tv_hymc_error_addqiye)
    TextView tvHymcErrorAddqiye;
    @BindView(R.id.tv_address_error_addqiye)
    TextView tvAddressErrorAddqiye;
    @BindView(R.id.tv_qyxxdz_error_addqiye)
    TextView tvQyxxdzErrorAddqiye;
    @BindView(R.id.tv_lxr_error_addqiye)
    TextView tvLxrErrorAddqiye;
    @BindView(R.id.tv_lxdh_error_addqiye)
    TextView tvLxdhErrorAddqiye;
    /**
     * Province list parsed in initView; each node's children hold the next level, so the picker's
     * index arrays are resolved by walking down this tree.
     */
    private List<AddressBean> addressBeans;
    private AreaPickerView areaPickerView;
    /**
     * Index path of the last pick, null until the first one; it is fed back to the picker so the
     * dialog reopens on the same entry.
     */
    private int[] selectedArea;
    /**
     * Stays empty unless the last pick reached the third level, and an empty value blocks both
     * enabling the button and submitting.
     */
    String companyRegion = "";//企业所在地区id
    /**
     * Filled only by onMoonEvent from the event id; empty means no industry has been chosen yet.
     */
    String companyTypeId = "";//企业所属行业id

    /**
     * Views are bound before registering because EventBus delivers a stored sticky event during
     * register, and onMoonEvent writes to those views. The isRegistered guard avoids the exception
     * EventBus throws when the same subscriber registers twice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qiye_page);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters so the bus stops calling onMoonEvent on a finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        EditTextHintUtil.setEditTextHintSize(etQynameAddqiye, "请输入企业名称", 16);
        EditTextHintUtil.setEditTextHintSize(etQyxxdzAddqiye, "请填写详细地址", 16);
        EditTextHintUtil.setEditTextHintSize(etLxrAddqiye, "请输入企业联系人", 16);
        EditTextHintUtil.setEditTextHintSize(etLxdhAddqiye, "请输入联系电话", 16);


        // The city JSON is parsed once into the province tree, and the picker dialog is built on
        // that same list, so the indexes it returns point into addressBeans.
        Gson gson = new Gson();
        addressBeans = gson.fromJson(ReadCityJsonUtil.getCityJson(this), new TypeToken<List<AddressBean>>() {
        }.getType());
        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... values) {
                // Example: values {1,0,2} shows province 1, its city 0 and that city's area 2
                // joined by dashes, and companyRegion takes that area node's value.
                selectedArea = values;
                // Only a three-level pick (province, city, area) sets companyRegion. A two-level
                // pick changes the label and clears companyRegion.
                if (values.length == 3) {
                    String province, city, area;
                    // If any lookup here throws, the label and companyRegion keep their previous
                    // values.
                    try {
                        province = addressBeans.get(values[0]).getLabel();
                        city = addressBeans.get(values[0]).getChildren().get(values[1]).getLabel();
                        area = addressBeans.get(values[0]).getChildren().get(values[1]).getChildren().get(values[2]).getLabel();
                        tvAddressAddqiye.setText(province + "-" + city + "-" + area);
                        companyRegion = addressBeans.get(values[0]).getChildren().get(values[1]).getChildren().get(values[2]).getValue();
                    } catch (Exception e) {

                    }

                } else {
                    String province, city;
                    province = addressBeans.get(values[0]).getLabel();
                    city = addressBeans.get(values[0]).getChildren().get(values[1]).getLabel();
                    tvAddressAddqiye.setText(province + "-" + city);
                    companyRegion = "";
                }
                // The province label is the text passed in. Every other field is tested first, so
                // after a pick the button is enabled only when the form is otherwise complete and
                // that label is non-empty.
                showIsButClick(addressBeans.get(values[0]).getLabel());
            }
        });
        initClick();
    }


    //监听输入框，辅助类
    private void initClick() {
        // The button starts disabled and only showIsButClick turns it on.
        btAddqye.setEnabled(false);
        // Each of the four watchers sends its own text to showIsButClick after every edit, so the
        // whole form is re-checked on each keystroke. showIsButClick already requires that same
        // field to be non-empty before its last test, so for these calls the passed text never
        // decides the result.
        etQynameAddqiye.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showIsButClick(s.toString());
            }
        });
        etLxdhAddqiye.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showIsButClick(s.toString());
            }
        });
        etLxrAddqiye.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showIsButClick(s.toString());
            }
        });
        etQyxxdzAddqiye.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showIsButClick(s.toString());
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("新建企业");
        mBarLeftTxt.setVisibility(View.GONE);
    }

    /**
     * Choosing an industry starts ChangeHangYePageActivity with startActivity, and the choice
     * returns through onMoonEvent.
     */
    @OnClick({R.id.ll_hymc_addqiye, R.id.ll_address_addqiye, R.id.bt_addqye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hymc_addqiye:
                startActivity(new Intent(this, ChangeHangYePageActivity.class));
                break;
            case R.id.ll_address_addqiye:
                // The keyboard is hidden before the dialog opens and the last pick is preselected;
                // on the first open selectedArea is still null.
                PickUtil.KeyBoardCancle(this);
                areaPickerView.setSelect(selectedArea);
                areaPickerView.show();
                break;
            case R.id.bt_addqye:
                // Runs the same rule chain as showIsButClick, in the same order with the same
                // labels, and adds a phone format test at the end, since showIsButClick never
                // checks the format and can enable the button with any non-empty number.
                try {
                    if (etQynameAddqiye.getText().toString().length() == 0) {
                        tvQynameErrorAddqiye.setText("企业名称不能为空");
                        tvQynameErrorAddqiye.setVisibility(View.VISIBLE);
                    } else if (companyTypeId.toString().length() == 0) {
                        tvHymcErrorAddqiye.setText("行业名称不能为空");
                        tvHymcErrorAddqiye.setVisibility(View.VISIBLE);
                        tvQynameErrorAddqiye.setVisibility(View.INVISIBLE);
                    } else if (companyRegion.toString().length() == 0) {
                        tvAddressErrorAddqiye.setText("所在地区不能为空");
                        tvAddressErrorAddqiye.setVisibility(View.VISIBLE);
                        tvHymcErrorAddqiye.setVisibility(View.INVISIBLE);
                    } else if (etQyxxdzAddqiye.getText().toString().length() == 0) {
                        tvQyxxdzErrorAddqiye.setText("企业详细地址不能为空");
                        tvQyxxdzErrorAddqiye.setVisibility(View.VISIBLE);
                        tvAddressErrorAddqiye.setVisibility(View.INVISIBLE);
                    } else if (etLxrAddqiye.getText().toString().length() == 0) {
                        tvLxrErrorAddqiye.setText("联系人不能为空");
                        tvLxrErrorAddqiye.setVisibility(View.VISIBLE);
                        tvQyxxdzErrorAddqiye.setVisibility(View.INVISIBLE);
                    } else if (etLxdhAddqiye.getText().toString().length() == 0) {
                        tvLxdhErrorAddqiye.setText("联系人电话不能为空");
                        tvLxdhErrorAddqiye.setVisibility(View.VISIBLE);
                        tvLxrErrorAddqiye.setVisibility(View.INVISIBLE);
                    } else if (!PhoneFormatCheckUtils.isPhoneLegal(etLxdhAddqiye.getText().toString())) {
                        tvLxdhErrorAddqiye.setText("联系人电话格式错误");
                        tvLxdhErrorAddqiye.setVisibility(View.VISIBLE);
                    } else {
                        // Passing every rule only starts the name check; the company is created
                        // from that request's success callback.
                        getitemcheckName(etQynameAddqiye.getText().toString());
                    }
                } catch (Exception e) {

                }
                break;
            default:
                break;
        }
    }

    /**
     * Sticky with POSTING, so an event posted before this activity registered is delivered at
     * registration on the registering thread, and later posts run on the posting thread. Only the
     * tag "hy" is handled; other tags change nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean data) {
        switch (data.getTag()) {
            case "hy":
                tvHymcAddqiye.setText(data.getName());
                // Concatenation turns the id into text; if getId returns 12, this stores "12".
                companyTypeId = data.getId() + "";//行业id
                showIsButClick(companyTypeId);
                // Removing the sticky event keeps it from being delivered again to a later
                // registration, such as the next time this page is opened.
                EventBus.getDefault().removeStickyEvent(data);
                break;
        }
    }

    /**
     * 获取企业名称是否存在接口
     *
     * @param companyname
     */
    private void getitemcheckName(String companyname) {
        // The stored session id is sent as the Cookie header; getcompanyAdd builds the same header
        // map again.
        Map<String, String> paramsss = new HashMap<>();
        paramsss.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));

        // When the name is free, this dialog outlives the request: it is passed to getcompanyAdd
        // and closed there. Otherwise it is closed in this method's callbacks.
        final Dialog dialog = PickUtil.createLoadingDialog(AddQiyePageActivity.this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/company/checkName")
                .headers(paramsss)
                .content(new Gson().toJson(new ItemCheckNameBean(companyname)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure puts its message under the phone field, the last row
                        // of the form.
                        Log.e("添加企业", "onResponse: " + e);
                        Toast.makeText(AddQiyePageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                        tvLxdhErrorAddqiye.setText("请求错误，请确保网络连接正常");
                        tvLxdhErrorAddqiye.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        // Clears any earlier network error on the phone label before the code is
                        // read.
                        tvLxdhErrorAddqiye.setVisibility(View.INVISIBLE);
                        if (response.getHttpCode().equals("0")) {
                            //没有被占用，可以新建
                            getcompanyAdd(dialog, etQyxxdzAddqiye.getText().toString(), etLxrAddqiye.getText().toString(), etLxdhAddqiye.getText().toString(),
                                    etQynameAddqiye.getText().toString(), companyRegion, companyTypeId);
                        } else {
                            PickUtil.closeDialog(dialog);
                            //被占用，不能创建
                            switch (response.getHttpCode()) {
                                // Code 140001 marks the name as taken under the name field; other
                                // codes go to NetShowUtil with the server message.
                                case "140001":
                                    tvQynameErrorAddqiye.setVisibility(View.VISIBLE);
                                    tvQynameErrorAddqiye.setText("企业名称已经存在");
                                    Toast.makeText(AddQiyePageActivity.this, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    NetShowUtil.ShowTos(response.getHttpCode(), AddQiyePageActivity.this, response.getMsg());
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * 添加企业
     *
     * @param companyAddresss     公司详细地址
     * @param companyLinkers      公司联系人
     * @param companyLinkerIphone 联系人电话
     * @param companyName         公司名称
     * @param companyRegions      公司所在地区  Id
     * @param companyTypeIds      公司所属行业  Id
     */
    private void getcompanyAdd(final android.app.Dialog dialogs, String companyAddresss, String companyLinkers, String companyLinkerIphone,
                               String companyName, String companyRegions, String companyTypeIds) {
        // Arguments reach CompanyAddBean in the order received, so callers must match this
        // parameter order: address, contact, phone, name, region, industry.
        Map<String, String> paramsss = new HashMap<>();
        paramsss.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/company/add")
                .headers(paramsss)
                .content(new Gson().toJson(new CompanyAddBean(companyAddresss, companyLinkers, companyLinkerIphone, companyName, companyRegions, companyTypeIds)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure here is shown under the contact field, not under the
                        // phone field used by the name check.
                        Log.e("添加企业", "onResponse: " + e);
                        Toast.makeText(AddQiyePageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialogs);
                        tvLxrErrorAddqiye.setText("请求错误，请确保网络连接正常");
                        tvLxrErrorAddqiye.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        // The dialog handed over from getitemcheckName is closed first, whatever
                        // the server replies.
                        PickUtil.closeDialog(dialogs);
                        Log.e("添加企业", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            tvLxrErrorAddqiye.setVisibility(View.INVISIBLE);
                            //新建成功
                            Toast.makeText(AddQiyePageActivity.this, "新建成功！", Toast.LENGTH_SHORT).show();
                            // The plain string event tells any subscriber to that string that a
                            // company was added; the page then finishes.
                            EventBus.getDefault().post("refresh_companycontent");
                            AddQiyePageActivity.this.finish();
                        } else {
                            //新建失败，按错误码提示
                            switch (response.getHttpCode()) {
                                // The name check is a separate earlier request, so 140001 can
                                // still come back here. Each known code puts its text under the
                                // field it concerns, and unknown codes fall to NetShowUtil.
                                case "140001"://公司名称被占用
                                    tvQynameErrorAddqiye.setVisibility(View.VISIBLE);
                                    tvQynameErrorAddqiye.setText("公司名称也被占用");
                                    Toast.makeText(AddQiyePageActivity.this, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                                    break;
                                case "140002"://行业类型不存在
                                    tvHymcErrorAddqiye.setVisibility(View.VISIBLE);
                                    tvHymcErrorAddqiye.setText("行业类型不存在");
                                    Toast.makeText(AddQiyePageActivity.this, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                                    break;
                                case "140003"://地域编码不存在
                                    tvAddressErrorAddqiye.setVisibility(View.VISIBLE);
                                    tvAddressErrorAddqiye.setText("地域编码不存在");
                                    Toast.makeText(AddQiyePageActivity.this, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    NetShowUtil.ShowTos(response.getHttpCode(), AddQiyePageActivity.this, response.getMsg());
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * 根据输入框输入内容判断按钮是否可点击
     *
     * @param name
     */
    private void showIsButClick(String name) {
        // Disabling first means every path except the full pass leaves the button off.
        btAddqye.setBackgroundResource(R.drawable.btn_blue_shape_no);
        btAddqye.setEnabled(false);
        // Rules run in form order and only the first failure is shown. Each failure also hides the
        // label of the row above it, so the error moves down as the user fills the form. Example:
        // with the name filled, an industry chosen and the region empty, the region error shows,
        // the industry error hides and the button stays off.
        if (etQynameAddqiye.getText().toString().length() == 0) {
            tvQynameErrorAddqiye.setText("企业名称不能为空");
            tvQynameErrorAddqiye.setVisibility(View.VISIBLE);
        } else if (companyTypeId.toString().length() == 0) {
            tvHymcErrorAddqiye.setText("行业名称不能为空");
            tvHymcErrorAddqiye.setVisibility(View.VISIBLE);
            tvQynameErrorAddqiye.setVisibility(View.INVISIBLE);
        } else if (companyRegion.toString().length() == 0) {
            tvAddressErrorAddqiye.setText("所在地区不能为空");
            tvAddressErrorAddqiye.setVisibility(View.VISIBLE);
            tvHymcErrorAddqiye.setVisibility(View.INVISIBLE);
        } else if (etQyxxdzAddqiye.getText().toString().length() == 0) {
            tvQyxxdzErrorAddqiye.setText("企业详细地址不能为空");
            tvQyxxdzErrorAddqiye.setVisibility(View.VISIBLE);
            tvAddressErrorAddqiye.setVisibility(View.INVISIBLE);
        } else if (etLxrAddqiye.getText().toString().length() == 0) {
            tvLxrErrorAddqiye.setText("联系人不能为空");
            tvLxrErrorAddqiye.setVisibility(View.VISIBLE);
            tvQyxxdzErrorAddqiye.setVisibility(View.INVISIBLE);
        } else if (etLxdhAddqiye.getText().toString().length() == 0) {
            tvLxdhErrorAddqiye.setText("联系人电话不能为空");
            tvLxdhErrorAddqiye.setVisibility(View.VISIBLE);
            tvLxrErrorAddqiye.setVisibility(View.INVISIBLE);
        } else if (name.length() > 0) {
            btAddqye.setBackgroundResource(R.drawable.btn_blue_shape_yes);
            btAddqye.setEnabled(true);
            // A full pass hides all six error labels, including any that the click handler or a
            // network error left shown.
            tvQyxxdzErrorAddqiye.setVisibility(View.INVISIBLE);
            tvQynameErrorAddqiye.setVisibility(View.INVISIBLE);
            tvHymcErrorAddqiye.setVisibility(View.INVISIBLE);
            tvAddressErrorAddqiye.setVisibility(View.INVISIBLE);
            tvLxrErrorAddqiye.setVisibility(View.INVISIBLE);
            tvLxdhErrorAddqiye.setVisibility(View.INVISIBLE);
        } else {
            btAddqye.setBackgroundResource(R.drawable.btn_blue_shape_no);
            btAddqye.setEnabled(false);
        }
    }
}
