/*
 * Lets a user add, edit or delete an external contact tied to a company and a set of departments,
 * through forms that post JSON to the companyOutsider endpoints. Intent extras pick the mode:
 * page_tag "edit" loads an existing record by id and shows a delete row, while any other value
 * prefills the user's stored company. Company and department choices arrive as sticky EventBus
 * events. Those events write companyId and depIdlist, which the toolbar's right button reads when
 * it validates the form and submits either add or update. A successful add, update or delete posts
 * the string event "wblx_list" and closes the screen.
 */
package com.cydanix.pust.activity2.BookModel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.DepartmentModel.Department_More_SelectionPageActivity;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.BaseMapEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.ChangeCompanyDateBean;
import com.cydanix.pust.bean.NewDateBean.CompanyOutsiderDetailDateBean;
import com.cydanix.pust.bean.NewDateBean.CompanylistAndItemDateBean;
import com.cydanix.pust.bean.RequestBean.CompanyListBean;
import com.cydanix.pust.bean.RequestBean.CompanyOutsiderAddBean;
import com.cydanix.pust.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.bean.RequestBean.CompanyOutsiderUpdateBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.CompanyListAndItemCallback;
import com.cydanix.pust.callback.NewsCallBack.CompanyOutsiderDetailCallback;
import com.cydanix.pust.view.YongHuXieYiView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form screen whose state lives in the fields below: companyId, companyname, id and depIdlist.
 * Event handlers and network callbacks fill them, and initClick reads them to submit.
 */
public class AddWaiBuLianXiRenPageActivity extends BaseActivity {
    @BindView(R.id.et_qyname_wblxr)
    EditText etQynameWblxr;
    @BindView(R.id.et_qyemail_wblxr)
    EditText etQyemailWblxr;
    @BindView(R.id.et_zhiwei_wblxr)
    EditText etZhiweiWblxr;
    @BindView(R.id.et_remake_wblxr)
    EditText etRemakeWblxr;
    @BindView(R.id.et_name_wblxr)
    EditText etNameWblxr;
    @BindView(R.id.et_phone_wblxr)
    EditText etPhoneWblxr;
    /**
     * Mode flag read from the intent in initData; only the exact value "edit" switches to edit
     * mode, so null or any other value means add mode.
     */
    private String page_tag = "";
    @BindView(R.id.rl_shanchu_wblxr)
    RelativeLayout rlShanchuWblxr;
    @BindView(R.id.rl_chooseqy_wblxr)
    RelativeLayout rlChooseqyWblxr;
    @BindView(R.id.scrollView_addwaibulianxiren)
    ScrollView scrollViewAddwaibulianxiren;
    /**
     * Company picker built by getcompanylistAndItem; it stays null until that request succeeds.
     */
    private PopupWindow popupWindow;
    /**
     * The activity window and its attributes, captured in initData; the picker toggle changes
     * their alpha to dim and restore the screen behind the popup.
     */
    private Window mWindow;
    private WindowManager.LayoutParams params;
    @BindView(R.id.tv_czqy1_wblxr)
    TextView tvCzqy1Wblxr;
    @BindView(R.id.tv_fsfw1_wblxr)
    TextView tvFsfw1Wblxr;
    @BindView(R.id.tv_fsfw_wblxr)
    TextView tvFsfwWblxr;
    @BindView(R.id.iv_you)
    ImageView ivYou;
    @BindView(R.id.rl_fsfw_wblxr)
    RelativeLayout rlFsfwWblxr;
    /**
     * Picker entries, created empty in initData and appended to by getcompanylistAndItem; the
     * picker opens only when this list is non-empty.
     */
    private List<ChangeCompanyDateBean> changeCompanyDateBeanList;
    /**
     * Selected company id; an empty string means no company is chosen, which blocks both the
     * department picker and submission.
     */
    private String companyId ="";
    private String companyname = "";
    /**
     * Record id from the intent in edit mode, sent with the update and delete requests.
     */
    private String id;

    /**
     * One handler for three rows: the company picker toggle, the department picker launch and the
     * delete confirmation.
     */
    @OnClick({R.id.rl_chooseqy_wblxr, R.id.rl_fsfw_wblxr, R.id.rl_shanchu_wblxr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_chooseqy_wblxr:
                try {
                    //强制隐藏键盘
                    PickUtil.KeyBoardCancle(this);
                    // Any exception in this branch is caught and only printed, so the tap does
                    // nothing when the popup has not been created.
                    if (changeCompanyDateBeanList.size() != 0) {
                        // Second tap while the popup is open: restore full opacity, then dismiss;
                        // the dismiss sits inside the mWindow null check, so it is skipped when
                        // there is no window.
                        if (popupWindow.isShowing()) {
                            if (mWindow != null) {
                                WindowManager.LayoutParams params = mWindow.getAttributes();
                                params.alpha = 1f;
                                mWindow.setAttributes(params);
                                popupWindow.dismiss();
                            }
                        } else {
                            // Dims the screen to 70% opacity behind the popup, which opens at the
                            // bottom of the scroll view.
                            params.alpha = 0.7f;
                            mWindow.setAttributes(params);
                            popupWindow.showAtLocation(scrollViewAddwaibulianxiren, Gravity.BOTTOM, 0, 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_fsfw_wblxr:
                // Departments belong to a company, so the picker opens only after a company is
                // set; the company id and name go to it as extras.
                if (companyId.length() != 0) {
                    Intent intent = new Intent(this, Department_More_SelectionPageActivity.class);
                    intent.putExtra("companyid", companyId);
                    intent.putExtra("companynames", companyname);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请选择企业", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_shanchu_wblxr:
                String clear = "是否要确认删除该员工";
                // The dialog's button ids are passed in; the handler below treats R.id.btn_n as
                // confirm and R.id.btn_p as cancel.
                MyDialog2 myDialog2 = new MyDialog2(this, R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, clear);
                // Installs keylistener so the back key cannot close the confirmation, leaving the
                // two buttons as the only way out.
                myDialog2.setOnKeyListener(keylistener);
                myDialog2.show();
                myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(MyDialog2 dialog, View view) {
                        switch (view.getId()) {
                            case R.id.btn_n:
                                // Confirm sends the delete for the current id; the dialog closes
                                // at once, and the request's own loading dialog shows progress.
                                getcompanyOutsiderdelete(id);
                                myDialog2.dismiss();
                                break;
                            case R.id.btn_p:
                                myDialog2.dismiss();
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Consumes the first press of the back key and passes every other key, including repeats of
     * back, to default handling.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wai_bu_lian_xi_ren);
        // Views must be bound before registering, because sticky events already posted are
        // delivered during register() and their handlers write to these views.
        ButterKnife.bind(this);
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Company choice: fires only for the tag "chooes_company" and puts the company name into both
     * the company and the scope text views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        if ("chooes_company".equals(messageEvent.getTag())) {
            companyname = messageEvent.getName();
            tvCzqy1Wblxr.setText(companyname);
            tvFsfw1Wblxr.setText(companyname);
            companyId = messageEvent.getId();
            // Earlier department ids belong to the previous company, so they are cleared when the
            // company changes.
            depIdlist.clear();
            // Removing the sticky event stops it from being redelivered to a later registration of
            // this or another subscriber.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    /**
     * Department ids sent with add and update; filled by the map event handler in add mode and by
     * the detail response in edit mode.
     */
    private ArrayList<String> depIdlist = new ArrayList<>();
    String depstring="";
    /**
     * Department choice: rebuilds the scope text and depIdlist from scratch on every event, so a
     * new selection replaces the old one rather than adding to it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseMapEvenBusDataBean messageEvent) {
           depIdlist.clear();
            depstring ="";
        tvFsfw1Wblxr.setText("");
            //遍历key，value集合
            Set<Integer> keys = messageEvent.getId().keySet();
            // Each value of getId() is appended with a trailing comma, and the text view is
            // rewritten on every pass; values "3" and "7" end as "3,7,". Order follows the map's
            // key set.
            for (Integer key : keys) {
                Log.e("发送范围-id", "key值：" + key + " value值：" + messageEvent.getId().get(key));
                depstring = depstring+messageEvent.getId().get(key)+",";
                  tvFsfw1Wblxr.setText(depstring);
            }
            //遍历key，value集合
            Set<Integer> keyname = messageEvent.getNames().keySet();
            // depIdlist takes the values of getNames(), each turned into a string with ""+, so a
            // null value becomes "null".
            for (Integer key : keyname) {
                Log.e("发送范围-name", "key值：" + key + " value值：" + messageEvent.getNames().get(key));
                depIdlist.add(""+messageEvent.getNames().get(key));
            }
            // Cleared after use so the same selection is not applied again when the activity is
            // created anew.
            EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    @Override
    protected void initView() {
        initData();
        //初始化点击事件
        initClick();

    }

    /**
     * The toolbar's right button submits the form after checks in a fixed order: company, name,
     * phone, remark, then email.
     */
    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyId.length() == 0) {
                    Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "请选择企业", Toast.LENGTH_SHORT).show();
                } else if (etNameWblxr.getText().toString().length() == 0) {
                    Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "请填写姓名", Toast.LENGTH_SHORT).show();
                } else if (etPhoneWblxr.getText().toString().length() == 0) {
                    Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "请填写手机号", Toast.LENGTH_SHORT).show();
                } else if (etRemakeWblxr.getText().toString().length() == 0) {
                    Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "请填写备注", Toast.LENGTH_SHORT).show();
                } else if (etQyemailWblxr.getText().toString().length() == 0 || CurrencyListUtil.isEmail(etQyemailWblxr.getText().toString())) {
                    if ("edit".equals(page_tag)) {
                        // Update fills the creator, time, enable and flag arguments with 0 or ""
                        // and sends only the form values, id and depIdlist.
                        getcompanyOutsiderupdate(companyId, 0, "", etQyemailWblxr.getText().toString(), 0, etQynameWblxr.getText().toString(), id, 0, etZhiweiWblxr.getText().toString(),
                                etRemakeWblxr.getText().toString(), 0, "", etNameWblxr.getText().toString(), etPhoneWblxr.getText().toString(), depIdlist);
                    } else {
                        // Add mode sends the same form values without an id.
                        getcompanyOutsideradd(companyId, etQyemailWblxr.getText().toString(), etQynameWblxr.getText().toString(), etZhiweiWblxr.getText().toString(),
                                etRemakeWblxr.getText().toString(), etNameWblxr.getText().toString(), etPhoneWblxr.getText().toString(), depIdlist);
                    }
                } else {
                    Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "请输入正确的邮箱地址", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sets up the screen for the mode named in the intent extra, then prepares the picker list and
     * the window attributes used for dimming.
     */
    private void initData() {
        // Replaces the list built by the field initializer, dropping any ids it held at this
        // point.
        depIdlist = new ArrayList<>();
        page_tag = getIntent().getStringExtra("page_tag");
        rlChooseqyWblxr.setEnabled(false);
        // Edit mode shows the delete row, locks the name field, hides the arrow icon and loads the
        // record; the form stays empty until getcompanyOutsiderdetail answers.
        if ("edit".equals(page_tag)) {
            rlShanchuWblxr.setVisibility(View.VISIBLE);
            rlFsfwWblxr.setVisibility(View.VISIBLE);
            rlChooseqyWblxr.setEnabled(false);
            etNameWblxr.setEnabled(false);
            ivYou.setVisibility(View.INVISIBLE);
            id = getIntent().getStringExtra("id");
            getcompanyOutsiderdetail(id);
        } else {
            rlShanchuWblxr.setVisibility(View.GONE);
            rlFsfwWblxr.setVisibility(View.VISIBLE);
            ivYou.setVisibility(View.VISIBLE);
            // Add mode starts with the user's stored company, so companyId is usually non-empty
            // and submission can proceed without the picker.
            companyId = SPUtil.getUserCompanyId(this);
            companyname = SPUtil.getUserCompanyName(this);
            tvCzqy1Wblxr.setText(companyname);
        }

        changeCompanyDateBeanList = new ArrayList<>();
        mWindow = getWindow();
        // These are the attributes the picker toggle changes to dim the screen when it opens.
        params = mWindow.getAttributes();
    }

    @Override
    protected void iniToolBar() {
        // page_tag starts as "" and is set in initData, so the edit title appears only if initData
        // has already run when this is called.
        mBarCenterTxt.setText("添加外部联系人");
        mBarLeftTxt.setVisibility(View.INVISIBLE);
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
        mBarRightTxt.setTextColor(getResources().getColor(R.color.base_color));
        if ("edit".equals(page_tag)) {
            mBarCenterTxt.setText("编辑外部联系人");
        } else {
            mBarCenterTxt.setText("添加外部联系人");
        }
    }

    /**
     * 获取该账号下的企业列表
     */
    private void getcompanylistAndItem(String type) {
        // Loads the companies for this account and builds the picker. Like every request here, it
        // sends the stored session id as a Cookie header and shows a loading dialog that both
        // callbacks close.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/company/listAndItem")
                .headers(map)
                .content(new Gson().toJson(new CompanyListBean(type)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyListAndItemCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("选择行业名称", "onResponse: " + e);
                        Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(CompanylistAndItemDateBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("该账号下企业", "onResponse: " + new Gson().toJson(response));
                        // Only httpCode "0" counts as success; any other code gets a generic
                        // network-check toast.
                        if (response.getHttpCode().equals("0")) {
                            for (int i = 0; i < response.getData().size(); i++) {
                                ChangeCompanyDateBean changeCompanyDateBean = new ChangeCompanyDateBean();
                                changeCompanyDateBean.setCompanyid("" + response.getData().get(i).getId());
                                changeCompanyDateBean.setCompanyname(response.getData().get(i).getCompanyName());
                                changeCompanyDateBean.setCheckStatus(response.getData().get(i).getCheckStatus());
                                // Each entry's id is its position in the response, not the company
                                // id; for the third company it is "2". The company id goes in
                                // companyid.
                                changeCompanyDateBean.setId("" + i);
                                changeCompanyDateBean.setTag("0");
                                changeCompanyDateBean.setType("0");
                                changeCompanyDateBean.setNum("0");
                                // Entries are appended without clearing, so each successful call
                                // adds the whole response to the list again.
                                changeCompanyDateBeanList.add(changeCompanyDateBean);
                            }
                            // The popup is built from the full list and replaces the previous
                            // instance.
                            popupWindow = YongHuXieYiView.QiyeChooseView(popupWindow, mWindow, AddWaiBuLianXiRenPageActivity.this, changeCompanyDateBeanList);
                        } else {
                            Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 外部联系人 添加
     */
    private void getcompanyOutsideradd(String companyId, String email,
                                       String enterpriseName, String positionName,
                                       String remark, String userName, String userPhone, List<String> depIds) {
        // Creates the contact from the form values and selected department ids, sent as a
        // CompanyOutsiderAddBean with a Chinese Accept-Language header.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyOutsider/add")
                .headers(map)
                .content(new Gson().toJson(new CompanyOutsiderAddBean(companyId, email, enterpriseName, positionName, remark, userName, userPhone, depIds)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("添加外部联系人", "onResponse: " + e);
                        Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("添加外部联系人", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                            // The string event lets any subscriber to String events react to the
                            // new contact before this screen closes.
                            EventBus.getDefault().post("wblx_list");
                            finish();
                        } else {
                            Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 根据传递的id获取详细信息
     */
    private void getcompanyOutsiderdetail(String id) {
        // Fetches one contact by id and copies its fields into the form for editing.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyOutsider/detail")
                .headers(map)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyOutsiderDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("外部联系人详情", "onResponse: " + e);
                        Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(CompanyOutsiderDetailDateBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("外部联系人详情", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            // companyId comes from the record, but the displayed company name
                            // comes from the stored user profile, not from the response.
                            companyId = response.getData().getCompanyId();
                            // The edit form reads these fields back when it submits the update.
                            companyname = SPUtil.getUserCompanyName(AddWaiBuLianXiRenPageActivity.this);
                            tvCzqy1Wblxr.setText(SPUtil.getUserCompanyName(AddWaiBuLianXiRenPageActivity.this));
                            etNameWblxr.setText(response.getData().getUserName());
                            etPhoneWblxr.setText(response.getData().getUserPhone());
                            etZhiweiWblxr.setText(response.getData().getPositionName());
                            etQynameWblxr.setText(response.getData().getEnterpriseName());
                            etQyemailWblxr.setText(response.getData().getEmail());
                            etRemakeWblxr.setText(response.getData().getRemark());
                            try {
                                // Joins department names with commas and trims the final comma;
                                // names "Sales" and "HR" give "Sales,HR". An empty or null list
                                // makes the trim or the loop throw. The empty catch swallows that
                                // and leaves the scope text unchanged.
                                StringBuffer buf = new StringBuffer();
                                for(int i=0;i<response.getData().getDetaildepIds().size();i++){

                                    buf.append(response.getData().getDetaildepIds().get(i).getName()).append(",");
                                    // Department ids go into depIdlist so that saving without a
                                    // new selection keeps the current departments.
                                    depIdlist.add(response.getData().getDetaildepIds().get(i).getId());
                                }
                                // 去掉末尾的逗号
                                tvFsfw1Wblxr.setText(buf.substring(0, buf.length() - 1));

                            }catch (Exception e){

                            }

                        } else {
                            Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "查询外部联系人失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 删除
     */
    private void getcompanyOutsiderdelete(String id) {
        // Deletes the contact by id, reusing the detail request bean as the body. Success posts
        // the same list event and closes the screen.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyOutsider/delete")
                .headers(map)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("外部联系人详情", "onResponse: " + e);
                        Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("外部联系人详情", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post("wblx_list");
                            finish();
                        } else {
                            Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 修改
     */
    private void getcompanyOutsiderupdate(String companyId, int createBy,
                                          String createTime, String email,
                                          int enable, String enterpriseName, String id,
                                          int isUpdateDep, String positionName, String remark,
                                          int updateBy, String updateTime, String userName, String userPhone, List<String> depIds) {
        // Saves edits through a CompanyOutsiderUpdateBean built from every argument in order.
        // Success posts the list event and finishes, as add does.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyOutsider/update")
                .headers(map)

                .content(new Gson().toJson(new CompanyOutsiderUpdateBean(companyId, createBy, createTime, email,
                        enable, enterpriseName, id,
                        isUpdateDep, positionName, remark,
                        updateBy, updateTime, userName, userPhone, depIds)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("添加外部联系人", "onResponse: " + e);
                        Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("添加外部联系人", "onResponse: " + new Gson().toJson(response));
                        // Any other httpCode shows an update-failed toast and keeps the screen
                        // open, so the user can retry.
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post("wblx_list");
                            finish();
                        } else {
                            Toast.makeText(AddWaiBuLianXiRenPageActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
