/*
 * Runs the form screen that creates a project. The user fills in a name, detailed address, leader
 * and phone, and picks a type, a superior department and a region. The region comes from an in-app
 * picker built from a bundled city JSON. The superior department and the type come from other
 * screens, which send their results back as sticky EventBus events tagged "xm_sj" and "xm". Every
 * edit or pick re-runs showIsButClick, which shows the first missing field and enables the submit
 * button only when all fields are filled. Submitting validates again and POSTs a name check. Only
 * a "0" reply leads to a second POST that adds the project, then a "refresh_companycontent"
 * broadcast and finish().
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
import com.cydanix.pust.activity2.DepartmentModel.Department_Up_SelectionPageActivity;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.RequestBean.ItemCheckNameBean;
import com.cydanix.pust.mode.bean.RequestBean.ItemAddBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.view.addressview.AddressBean;
import com.cydanix.pust.view.addressview.AreaPickerView;
import com.cydanix.pust.view.activity.module.BookModel.ChangeXMTypeActivity;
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
 * 功能: 新建项目 activity
 */
public class AddXmPageActivity extends BaseActivity {

    @BindView(R.id.et_xmname_addxm)
    EditText etXmnameAddxm;
    @BindView(R.id.ll_glxmlx_addxm)
    LinearLayout llGlxmlxAddxm;
    @BindView(R.id.tv_xmlx_addxm)
    TextView tvXmlxAddxm;
    @BindView(R.id.ll_sssj_addxm)
    LinearLayout llSssjAddxm;
    @BindView(R.id.tv_sssj_addxm)
    TextView tvSssjAddxm;
    @BindView(R.id.tv_address_addxm)
    TextView tvAddressAddxm;
    @BindView(R.id.ll_address_addxm)
    LinearLayout llAddressAddxm;
    @BindView(R.id.et_qyxxdz_addxm)
    EditText etQyxxdzAddxm;
    @BindView(R.id.et_fzr_addxm)
    EditText etFzrAddxm;
    @BindView(R.id.et_lxdh_addxm)
    EditText etLxdhAddxm;
    @BindView(R.id.bt_addxm)
    Button btAddxm;
    @BindView(R.id.tv_xmname_error_addxm)
    TextView tvXmnameErrorAddxm;
    @BindView(R.id.tv_xmlx_error_addxm)
    TextView tvXmlxErrorAddxm;
    @BindView(R.id.tv_sssj_error_addxm)
    TextView tvSssjErrorAddxm;
    @BindView(R.id.tv_address_error_addxm)
    TextView tvAddressErrorAddxm;
    @BindView(R.id.tv_qyxxdz_error_addxm)
    TextView tvQyxxdzErrorAddxm;
    @BindView(R.id.tv_fzr_error_addxm)
    TextView tvFzrErrorAddxm;
    @BindView(R.id.tv_lxdh_error_addxm)
    TextView tvLxdhErrorAddxm;

    /**
     * Dialog that picks a province, city and county. It is created once in initView from
     * addressBeans and reused on every click of the region row.
     */
    private AreaPickerView areaPickerView;
    /**
     * Province list parsed from the city JSON. Each entry's children are cities, and a city's
     * children are counties; the picker indexes walk this tree.
     */
    private List<AddressBean> addressBeans;
    /**
     * Indexes from the last region pick, in the same order as the tree. It stays null until the
     * first pick and is handed back to the picker so it reopens on the previous choice.
     */
    private int[] selectedAreaIndexes;

    /**
     * Set only from getId1() of an "xm_sj" event. It is required by both validation chains and
     * sent as the company in both requests.
     */
    private String companyId = "";                            //公司ID
    /**
     * Filled from an "xm" event's id. An empty value blocks submission.
     */
    private String itemTypeId = "";                           //项目类型id
    /**
     * Set from getId() of an "xm_sj" event and sent only in the add request. Neither validation
     * chain checks it.
     */
    private String parentDepId = "";                          //所属上级id
    /**
     * Non-empty only after a three-level region pick. A later two-level pick resets it to "".
     */
    private String itemRegionCode = "";                       //地区id
    /**
     * Taken from an "xm_sj" event only when that event carries a non-empty value, so an empty one
     * keeps the previous value. The type row refuses to open until this is set.
     */
    private String companyTypeId = "";                        //公司类型ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_xm_page);
        // Binding must come before registering. A pending sticky event is delivered during
        // register() and its handler writes to the bound views.
        ButterKnife.bind(this);
        // EventBus rejects a second registration of the same subscriber, so it is guarded.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate. Once unregistered, this screen stops receiving
        // selection events after it is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        EditTextHintUtil.setEditTextHintSize(etXmnameAddxm,"请输入项目名称",16);
        EditTextHintUtil.setEditTextHintSize(etQyxxdzAddxm,"请填写详细地址",16);
        EditTextHintUtil.setEditTextHintSize(etFzrAddxm,"请输入企业负责人",16);
        EditTextHintUtil.setEditTextHintSize(etLxdhAddxm,"请输入项目负责人联系电话",16);

        //地址Bean类的解析
        Gson gson = new Gson();
        // Parses the whole region tree up front. The picker and the callback below both index into
        // this same list, so it must not be replaced while the picker is in use.
        addressBeans = gson.fromJson(ReadCityJsonUtil.getCityJson(this), new TypeToken<List<AddressBean>>() {}.getType());
        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... indexes) {
                // Stored before the labels are resolved, so the next setSelect restores this pick
                // even if the lookup below fails.
                selectedAreaIndexes = indexes;

                // Only a three-level pick gives a county, and only then is itemRegionCode set. A
                // two-level pick updates the text and clears the region code.
                if (indexes.length == 3){
                    try {
                        // Example: indexes {2, 0, 5} reads entry 2 as province, its child 0 as
                        // city and that city's child 5 as county, shown as "province-city-county".
                        String province = addressBeans.get(indexes[0]).getLabel();          //得到省
                        String city = addressBeans.get(indexes[0]).getChildren().
                                get(indexes[1]).getLabel();                                 //得到市
                        String county = addressBeans.get(indexes[0]).getChildren().
                                get(indexes[1]).getChildren().get(indexes[2]).getLabel();   //得到区县

                        tvAddressAddxm.setText(province + "-" + city + "-" + county);

                        // The county's value, not its label, is the region code sent to the
                        // server.
                        itemRegionCode = addressBeans.get(indexes[0]).getChildren().        //得到地区Id
                                get(indexes[1]).getChildren().get(indexes[2]).getValue();
                    }catch (Exception e){

                    }

                }else {
                    // Assumes at least two indexes. A pick that gave only one index would fail on
                    // indexes[1].
                    String province =addressBeans.get(indexes[0]).getLabel();          //得到省
                    String city =addressBeans.get(indexes[0]).getChildren().            //得到市
                            get(indexes[1]).getLabel();

                    tvAddressAddxm.setText(  province+"-"+city);
                    itemRegionCode = "";
                }

                // Passes the province label as the non-empty argument, so a complete form can be
                // enabled from this pick alone.
                showIsButClick(addressBeans.get(indexes[0]).getLabel());
            }
        });

        initClick();
    }

    private void initClick() {
        // Starts disabled. Only the last branch of showIsButClick turns it on.
        btAddxm.setEnabled(false);
        etXmnameAddxm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field's current text is passed on. If every earlier check passes, the name
                // cannot be empty, so the final branch can enable the button.
                showIsButClick(s.toString());
            }
        });
        etQyxxdzAddxm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-runs the full check after each change to the detailed address.
                showIsButClick(s.toString());
            }
        });
        etLxdhAddxm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-runs the full check after each change to the phone number. The phone format
                // is checked only on submit, not here.
                showIsButClick(s.toString());
            }
        });
        etFzrAddxm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-runs the full check after each change to the leader name.
                showIsButClick(s.toString());
            }
        });


    }

    @Override
    protected void iniToolBar() {
        // mBarCenterTxt and mBarLeftTxt are toolbar views supplied by BaseActivity. This sets the
        // title and hides the left text.
        mBarCenterTxt.setText("新建项目");
        mBarLeftTxt.setVisibility(View.GONE);
    }

    @OnClick({R.id.ll_glxmlx_addxm, R.id.ll_sssj_addxm, R.id.ll_address_addxm, R.id.bt_addxm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /**
             * 所属上级
             */
            case R.id.ll_sssj_addxm:
                // The chosen department comes back as an "xm_sj" sticky event, handled in
                // onMoonEvent.
                startActivity(new Intent(AddXmPageActivity.this, Department_Up_SelectionPageActivity.class));
                break;
            /**
             * 所在地区
             */
            case R.id.ll_address_addxm:
                // Hides the soft keyboard first so it does not sit over the picker dialog.
                PickUtil.KeyBoardCancle(this);
                // On the first open this is null. After that it reopens the picker at the last
                // pick.
                areaPickerView.setSelect(selectedAreaIndexes);
                areaPickerView.show();
                break;
            /**
             * 项目类型
             */
            case R.id.ll_glxmlx_addxm:
                // The type list depends on the superior's company type, so a superior must be
                // picked first. Until then, the superior error label is shown instead of opening
                // the type screen.
                if (companyTypeId.length() == 0){
                    tvSssjErrorAddxm.setText("所属上级不能为空");
                    tvSssjErrorAddxm.setVisibility(View.VISIBLE);
                }else {
                    tvSssjErrorAddxm.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent(AddXmPageActivity.this, ChangeXMTypeActivity.class);
                    // The type screen receives the company type under the key "companyTypeId". The
                    // chosen type comes back as an "xm" event.
                    intent.putExtra("companyTypeId",companyTypeId);
                    startActivity(intent);
                }
                break;

            /**
             * 新建项目
             */
            case R.id.bt_addxm:
                try {
                    /**
                     * 校验项目名称
                     */
                    if (etXmnameAddxm.getText().toString().length() == 0){
                        tvXmnameErrorAddxm.setText("项目名称不能为空");
                        tvXmnameErrorAddxm.setVisibility(View.VISIBLE);
                    }
                    /**
                     * 校验管理项目类型
                     */
                    else if (itemTypeId.toString().length() == 0){
                        tvXmlxErrorAddxm.setText("管理项目类型不能为空");
                        tvXmlxErrorAddxm.setVisibility(View.VISIBLE);
                        tvXmnameErrorAddxm.setVisibility(View.INVISIBLE);
                    }
                    /**
                     * 校验所属上级
                     */
                    else if (companyId.length() == 0){
                        tvSssjErrorAddxm.setText("所属上级不能为空");
                        tvSssjErrorAddxm.setVisibility(View.VISIBLE);
                        tvXmlxErrorAddxm.setVisibility(View.INVISIBLE);
                    }
                    /**
                     * 校验所在地区
                     */
                    else if (itemRegionCode.toString().length() == 0){
                        tvAddressErrorAddxm.setText("所在地区不能为空");
                        tvAddressErrorAddxm.setVisibility(View.VISIBLE);
                        tvSssjErrorAddxm.setVisibility(View.INVISIBLE);

                    }
                    /**
                     * 校验详细地址
                     */
                    else if (etQyxxdzAddxm.getText().toString().length() == 0){
                        tvQyxxdzErrorAddxm.setText("详细地址不能为空");
                        tvQyxxdzErrorAddxm.setVisibility(View.VISIBLE);
                        tvAddressErrorAddxm.setVisibility(View.INVISIBLE);
                    }
                    /**
                     * 校验负责人
                     */
                    else if (etFzrAddxm.getText().toString().length() == 0){
                        tvFzrErrorAddxm.setText("负责人不能为空");
                        tvFzrErrorAddxm.setVisibility(View.VISIBLE);
                        tvQyxxdzErrorAddxm.setVisibility(View.INVISIBLE);
                    }
                    /**
                     * 校验联系电话
                     */
                    else if (etLxdhAddxm.getText().toString().length() == 0){
                        tvLxdhErrorAddxm.setText("联系电话不能为空");
                        tvLxdhErrorAddxm.setVisibility(View.VISIBLE);
                        tvFzrErrorAddxm.setVisibility(View.INVISIBLE);
                    }
                    /**
                     * 校验电话格式是否正确
                     */
                    else if (!PhoneFormatCheckUtils.isPhoneLegal(etLxdhAddxm.getText().toString())){
                        tvLxdhErrorAddxm.setText("联系电话格式错误");
                        tvLxdhErrorAddxm.setVisibility(View.VISIBLE);
                    }
                    else {
                        /**
                         * 校验 项目名称是否存在
                         */
                        getitemcheckName(companyId,etXmnameAddxm.getText().toString());
                    }
                }catch (Exception e){}
                break;
        }
    }

    /**
     * 校验 项目名称是否存在
     * @param companyIds
     * @param itemName
     */
    private void getitemcheckName(String companyIds,String itemName) {
        /**
         * 请求头
         */
        Map<String, String> headers = new HashMap<>();
        // The stored session id is sent as the Cookie header. Both requests in this screen
        // authenticate the same way.
        headers.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        // Opened before the request and owned by this chain. It is closed here on error or any
        // non-zero code; otherwise getitemadd closes it.
        final Dialog dialog = PickUtil.createLoadingDialog(AddXmPageActivity.this, "请等待");


        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/item/checkName")
                .headers(headers)
                .content(new Gson().toJson(new ItemCheckNameBean(companyIds,itemName)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("添加企业", "onResponse: " + e);
                        Toast.makeText(AddXmPageActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                        // Sets the text of the phone error label, the last label in the form,
                        // without changing its visibility.
                        tvLxdhErrorAddxm.setText("请求错误，请确保网络连接正常");
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        tvLxdhErrorAddxm.setVisibility(View.INVISIBLE);
                        // "0" is the only code treated as success. Any other code stops the flow
                        // here.
                        if (response.getHttpCode().equals("0")){
                            // The add request reads the fields again when this response arrives.
                            // Edits made while the check was in flight are what get sent.
                            getitemadd(dialog,companyId,etQyxxdzAddxm.getText().toString(),
                                    etFzrAddxm.getText().toString(),etLxdhAddxm.getText().toString(),
                                    etXmnameAddxm.getText().toString(),itemRegionCode,itemTypeId,
                                    parentDepId);
                        }else {
                            PickUtil.closeDialog(dialog);
                            switch (response.getHttpCode()){
                                // This code marks the name as already taken and is shown on the
                                // name label. All other codes go to NetShowUtil with the server
                                // message.
                                case "140006":
                                    tvXmnameErrorAddxm.setVisibility(View.VISIBLE);
                                    tvXmnameErrorAddxm.setText("项目名称已经存在");
                                    break;
                                default: NetShowUtil.ShowTos(response.getHttpCode(),AddXmPageActivity.this,response.getMsg());
                            }

                        }


                    }
                });

    }

    /**
     * 新建项目
     * @param dialogs           加载框
     * @param companyId         企业ID
     * @param itemAddress       企业详细地址
     * @param itemLeaderName    企业负责人
     * @param itemLeaderPhone   项目负责人电话
     * @param itemName          项目名字
     * @param itemRegionCode    项目地区Code
     * @param itemTypeId        项目类型ID
     * @param parentDepId          项目上级ID
     */
    private void getitemadd(final Dialog dialogs, String companyId, String itemAddress,
                            String itemLeaderName, String itemLeaderPhone, String itemName,
                            String itemRegionCode, String itemTypeId, String parentDepId) {

        /**
         * 请求头
         */
        Map<String, String> headers = new HashMap<>();
        // Same Cookie header as the name check.
        headers.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));


        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/item/add")
                .headers(headers)
                .content(new Gson().toJson(new ItemAddBean(companyId,itemAddress,itemLeaderName,itemLeaderPhone,itemName,itemRegionCode,itemTypeId,parentDepId)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("添加企业", "onResponse: " + e);
                        Toast.makeText(AddXmPageActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialogs);
                        tvLxdhErrorAddxm.setText("请求错误，请确保网络连接正常");
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        // Closed on every response, success or not, so the loading dialog opened
                        // in getitemcheckName is always released here.
                        PickUtil.closeDialog(dialogs);
                        tvLxdhErrorAddxm.setVisibility(View.INVISIBLE);

                        Log.e("添加企业", "onResponse: "+new Gson().toJson(response));

                        if (response.getHttpCode().equals("0")){

                            Toast.makeText(AddXmPageActivity.this, "新建项目成功！", Toast.LENGTH_SHORT).show();
                            // A plain string event that other screens subscribed to it can use to
                            // refresh. finish() then returns to the previous screen.
                            EventBus.getDefault().post("refresh_companycontent");
                            finish();
                        }else {
                            // Known codes each show an inline message on the matching field's
                            // label. Unlisted codes fall through to NetShowUtil with the server's
                            // code and message.
                            switch (response.getHttpCode()){
                                case "140004": {
                                    tvXmlxErrorAddxm.setVisibility(View.VISIBLE);
                                    tvXmlxErrorAddxm.setText("项目类型不存在");
                                }
                                    break;
                                case "140003": {
                                    tvAddressErrorAddxm.setVisibility(View.VISIBLE);
                                    tvAddressErrorAddxm.setText("所在地区地域编码不存在");
                                }
                                    break;
                                case "140005": {
                                    tvSssjErrorAddxm.setVisibility(View.VISIBLE);
                                    tvSssjErrorAddxm.setText("部门不存在");
                                }
                                    break;
                                case "140006": {
                                    tvXmnameErrorAddxm.setVisibility(View.VISIBLE);
                                    tvXmnameErrorAddxm.setText("项目名称已经存在");
                                }
                                    break;
                                // Both codes share one branch and show the same message on the
                                // name label.
                                case "140007":
                                case "20020":{
                                    tvXmnameErrorAddxm.setVisibility(View.VISIBLE);
                                tvXmnameErrorAddxm.setText("企业不存在");
                            }
                                    break;
                                default: NetShowUtil.ShowTos(response.getHttpCode(),AddXmPageActivity.this,response.getMsg());
                        }

                        }

                    }
                });

    }

    /**
     * Sticky, so a selection posted while this screen was not yet registered is still delivered on
     * register. POSTING runs it on the poster's thread.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean event){
        // "xm" comes from the type screen. The id is turned into a string by concatenation before
        // being stored.
        if (event.getTag().equals("xm")){
            tvXmlxAddxm.setText(event.getName());
            itemTypeId = "" +event.getId();
            showIsButClick(""+itemTypeId);
            // Removing the sticky event stops the same pick from being delivered again to a later
            // instance of this screen.
            EventBus.getDefault().removeStickyEvent(event);
        }

        // "xm_sj" comes from the superior screen and carries two ids. getId1() becomes the company
        // id and getId() the parent department id. Both if blocks are tested for each event.
        if (event.getTag().equals("xm_sj")){
            companyId = event.getId1();
            tvSssjAddxm.setText(event.getName());
            parentDepId = "" +event.getId();
            if (event.getCompanyTypeId().length() != 0){
                companyTypeId = event.getCompanyTypeId();
            }
            // parentDepId is passed as the non-empty argument. Any other missing field still
            // leaves the button disabled.
            showIsButClick(parentDepId);
            Log.e("选择上级部门", "公司id "+companyId);
            Log.e("选择上级部门", "公司name "+event.getName());
            Log.e("选择上级部门", "parentDepId "+parentDepId);
            Log.e("选择上级部门", "companyTypeId "+companyTypeId);

            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * 设置 新建项目按钮是否可以点击以及是否显示错误
     * @param s
     */
    private void showIsButClick(String s) {
        // Resets to the disabled look and state first, so every branch except the final one leaves
        // the button off.
        btAddxm.setBackgroundResource(R.drawable.btn_blue_shape_no);
        btAddxm.setEnabled(false);
        /**
         * 校验项目名称
         */
        if (etXmnameAddxm.getText().toString().length() == 0){
            tvXmnameErrorAddxm.setText("项目名称不能为空");
            tvXmnameErrorAddxm.setVisibility(View.VISIBLE);
        }
        /**
         * 校验管理项目类型
         */
        else if (itemTypeId.toString().length() == 0){
            tvXmlxErrorAddxm.setText("管理项目类型不能为空");
            tvXmlxErrorAddxm.setVisibility(View.VISIBLE);
            tvXmnameErrorAddxm.setVisibility(View.INVISIBLE);
        }
        /**
         * 校验所属上级
         */
        else if (companyId.length() == 0){
            tvSssjErrorAddxm.setText("所属上级不能为空");
            tvSssjErrorAddxm.setVisibility(View.VISIBLE);
            tvXmlxErrorAddxm.setVisibility(View.INVISIBLE);
        }
        /**
         * 校验所在地区
         */
        else if (itemRegionCode.toString().length() == 0){
            tvAddressErrorAddxm.setText("所在地区不能为空");
            tvAddressErrorAddxm.setVisibility(View.VISIBLE);
            tvSssjErrorAddxm.setVisibility(View.INVISIBLE);
            tvXmlxErrorAddxm.setVisibility(View.INVISIBLE);

        }
        /**
         * 校验详细地址
         */
        else if (etQyxxdzAddxm.getText().toString().length() == 0){
            tvQyxxdzErrorAddxm.setText("详细地址不能为空");
            tvQyxxdzErrorAddxm.setVisibility(View.VISIBLE);
            tvAddressErrorAddxm.setVisibility(View.INVISIBLE);
            tvSssjErrorAddxm.setVisibility(View.INVISIBLE);
            tvXmlxErrorAddxm.setVisibility(View.INVISIBLE);
        }
        /**
         * 校验负责人
         */
        else if (etFzrAddxm.getText().toString().length() == 0){
            tvFzrErrorAddxm.setText("负责人不能为空");
            tvFzrErrorAddxm.setVisibility(View.VISIBLE);
            tvQyxxdzErrorAddxm.setVisibility(View.INVISIBLE);
            tvAddressErrorAddxm.setVisibility(View.INVISIBLE);
            tvSssjErrorAddxm.setVisibility(View.INVISIBLE);
            tvXmlxErrorAddxm.setVisibility(View.INVISIBLE);
        }
        /**
         * 校验联系电话
         */
        else if (etLxdhAddxm.getText().toString().length() == 0){
            tvLxdhErrorAddxm.setText("联系电话不能为空");
            tvLxdhErrorAddxm.setVisibility(View.VISIBLE);
            tvQyxxdzErrorAddxm.setVisibility(View.INVISIBLE);
            tvAddressErrorAddxm.setVisibility(View.INVISIBLE);
            tvSssjErrorAddxm.setVisibility(View.INVISIBLE);
            tvXmlxErrorAddxm.setVisibility(View.INVISIBLE);
        }
        else if (s.length() > 0) {
            btAddxm.setBackgroundResource(R.drawable.btn_blue_shape_yes);
            btAddxm.setEnabled(true);

            tvLxdhErrorAddxm.setVisibility(View.INVISIBLE);
            tvXmnameErrorAddxm.setVisibility(View.INVISIBLE);
            tvXmlxErrorAddxm.setVisibility(View.INVISIBLE);
            tvSssjErrorAddxm.setVisibility(View.INVISIBLE);
            tvAddressErrorAddxm.setVisibility(View.INVISIBLE);
            tvQyxxdzErrorAddxm.setVisibility(View.INVISIBLE);
            tvFzrErrorAddxm.setVisibility(View.INVISIBLE);

        }else {
            // An empty s keeps the button disabled even when all fields are filled.
            btAddxm.setBackgroundResource(R.drawable.btn_blue_shape_no);
            btAddxm.setEnabled(false);

        }
    }
}
