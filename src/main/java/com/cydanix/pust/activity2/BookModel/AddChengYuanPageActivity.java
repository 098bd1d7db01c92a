/*
 * Screen for adding a member, known by phone number, to a company department with chosen roles.
 * initView and initData fill the form from intent extras and may start a phone lookup that sets
 * the isCompany and isDep flags. Department and role choices come back from other screens as
 * sticky EventBus events, and each department choice repeats the lookup. The toolbar "完成" button
 * checks the form, then uses those flags to choose between adding a new company user and adding an
 * existing member to a department. After a successful add, a delayed task posts a refresh event
 * and closes the screen.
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
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.BaseMapEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.ChangeCompanyDateBean;
import com.cydanix.pust.mode.bean.NewDateBean.CompanylistAndItemDateBean;
import com.cydanix.pust.mode.bean.NewDateBean.UserPhoneDateBean;
import com.cydanix.pust.bean.RequestBean.CompanyAddUserBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyAddUserDepBean;
import com.cydanix.pust.bean.RequestBean.CompanyListBean;
import com.cydanix.pust.bean.RequestBean.UserApplyJionRecordUpdateBean;
import com.cydanix.pust.bean.RequestBean.UserPhone1Bean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.CompanyListAndItemCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.UserPhoneCallback;
import com.cydanix.pust.view.YongHuXieYiView;
import com.cydanix.pust.view.activity.module.BookModel.SelectRolesPageActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加成员
 */
public class AddChengYuanPageActivity extends BaseActivity {

    /**
     * Work number field; its text is sent as the join code when a new company user is added.
     */
    @BindView(R.id.et_gonghao_searchcy)
    EditText etGonghaoSearchcy;
    /**
     * Department label, set from the "depname" extra or from an "xm_bm" department event; cleared
     * when another company is chosen.
     */
    @BindView(R.id.tv_del1_searchcy)
    TextView tvDel1Searchcy;

    @BindView(R.id.et_name_searchcy)
    EditText etNameSearchcy;
    @BindView(R.id.et_phone_searchcy)
    EditText etPhoneSearchcy;

    @BindView(R.id.tv_czqy1_searchcy)
    TextView tvCzqy1Searchcy;
    @BindView(R.id.rl_czqy_searchcy)
    RelativeLayout rlCzqySearchcy;
    /**
     * Optional company email; the submit handler checks its format only when it is non-empty.
     */
    @BindView(R.id.et_qyemail_searchcy)
    EditText etQyemailSearchcy;
    /**
     * Role label holding the comma-joined role names; its text is sent as the post of a new user.
     */
    @BindView(R.id.tv_zhiwei_searchcy)
    TextView tvZhiweiSearchcy;

    @BindView(R.id.rl_del_searchcy)
    RelativeLayout rlDelSearchcy;
    @BindView(R.id.scrollView_addchengyuan)
    ScrollView scrollViewAddchengyuan;

    /**
     * Companies from the list request, in server order, used to build the company popup; it stays
     * empty until that request succeeds.
     */
    private List<ChangeCompanyDateBean> changeCompanyDateBeanList;
    /**
     * The activity window and its attributes; the company popup dims the screen by changing their
     * alpha.
     */
    private Window mWindow;
    private WindowManager.LayoutParams params;
    private PopupWindow popupWindow;

    /**
     * Intent "page_tag" value that selects how the form is prefilled and which success path
     * addUser takes.
     */
    private String page_Tag = "";
    private String phone = "";
    private String companyId = "";

    //保存 选中公司的名称
    private String companyname = "";
    /**
     * Role names joined with a trailing comma, rebuilt on every role event.
     */
    String rolename = "";

    private String depId = "";
    /**
     * Intent "id" value, sent as the user id in both add requests.
     */
    private String Id = "";
    private String name = "";
    /**
     * Intent "id_check" value for the guanli variants, sent as the join record id when a
     * guanli_new add succeeds.
     */
    private String id_check = "";
    private String depname = "";


    String checkStatus = "";

    /**
     * String flags "0"/"1" set by getuserphone, empty while its lookup is pending or after it fails. Together they choose which add request the Finish
     * button sends.
     */
    private String isCompany = "0";//0是非成员  1-当前用户已是该公司成员
    private String isDep = "0";//0是非成员  1-当前用户已是该部门成员

    /**
     * Selected department ids; this screen keeps at most one, since each department event clears
     * the list first. Both lists are created in initView, and the event handlers and the submit
     * checks rely on that.
     */
    private List<String> depIds;//部门集合 DEPID
    /**
     * Role ids taken from the role event. They are emptied whenever the department changes,
     * because the role picker is opened for one company and department.
     */
    private List<String> roleIds;//角色集合

    //拦截返回键
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        // Returns true only for the first Back press (repeat count 0), which consumes it so a
        // dialog using this listener stays open. Other keys and repeated Back events are passed
        // on.
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cheng_yuan_page);
        ButterKnife.bind(this);

        // The check avoids registering twice, which EventBus rejects. Because both subscribers are
        // sticky, any pending sticky events are delivered as soon as registration happens.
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
     * Handles two tags. "chooes_company" switches the company and clears the department id and
     * label. "xm_bm" is the result of Department_SelectionPageActivity: it replaces the
     * department, resets roles and looks up the user again for the new company and department.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        /*获取当前登陆用户可选的企业---点击选择公司*/
        if ("chooes_company".equals(messageEvent.getTag())) {
            companyname = messageEvent.getName();
            tvCzqy1Searchcy.setText(companyname);
            // Appending "" turns the event's id into the string form that the requests send.
            companyId = messageEvent.getId() + "";

            //部门清空
            depId = "";
            tvDel1Searchcy.setText("");
            // Removing the sticky event stops the same choice from being delivered again when a
            // subscriber registers later.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
        if (messageEvent.getTag().equals("xm_bm")) {
            try {
                // Roles are cleared along with the department, so the user must choose roles
                // again; otherwise the submit check on roleIds stops the request.
                depIds.clear();
                roleIds.clear();
                rolename = "";
                tvZhiweiSearchcy.setText("");
                tvDel1Searchcy.setText(messageEvent.getName());
                depId = messageEvent.getId() + "";
                depIds.add(depId);
                // The lookup runs asynchronously and empties isCompany and isDep until it answers
                // with httpCode "0", so a submit pressed before then sends no request.
                getuserphone(companyId, depId, phone);
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {

            }
        }

    }

    /*选择的角色*/
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseMapEvenBusDataBean messageEvent) {
        // Result of SelectRolesPageActivity. The event holds two maps: the values of getId() are
        // role names, used for the label, and the values of getNames() are role ids, used for the
        // request. Each map is walked in its own key order. For roles A and B, the label becomes
        // "A,B," with a trailing comma.
        if (messageEvent.getTag().equals("sel_more_rolse")) {
            roleIds.clear();
            //id是name
            rolename = "";
            tvZhiweiSearchcy.setText("");

            Set<Integer> keys = messageEvent.getId().keySet();
            //遍历set，取出对应的value显示
            for (Integer key : keys) {
                Log.e("角色-name", "key值：" + key + " value值：" + messageEvent.getId().get(key));
                rolename = rolename + messageEvent.getId().get(key) + ",";
                // The label is rewritten on each pass, so it ends as the full joined string.
                tvZhiweiSearchcy.setText(rolename);
            }
            Set<Integer> keyname = messageEvent.getNames().keySet();
            //遍历set，取出对应的value加入角色集合
            for (Integer key : keyname) {
                Log.e("角色-ID", "key值：" + key + " value值：" + messageEvent.getNames().get(key));
                roleIds.add(messageEvent.getNames().get(key) + "");
            }
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    /**
     * Reads every intent extra, then prefills the form by page tag. The guanli, guanli_new and
     * guanli_dep tags fix the company and prefill the name, and "guanli" also greys out the phone
     * and company. "copy" prefills and greys out company, name and department and does not load
     * companies. Every other tag loads the company list.
     */
    @Override
    protected void initView() {
        depIds = new ArrayList<>();
        roleIds = new ArrayList<>();

        page_Tag = getIntent().getStringExtra("page_tag");
        phone = getIntent().getStringExtra("phone");
        Id = getIntent().getStringExtra("id");
        depId = getIntent().getStringExtra("depid");
        depname = getIntent().getStringExtra("depname");
        companyId = getIntent().getStringExtra("companyid");
        changeCompanyDateBeanList = new ArrayList<>();

        mWindow = AddChengYuanPageActivity.this.getWindow();
        params = mWindow.getAttributes();

        if ("guanli".equals(page_Tag) || "guanli_new".equals(page_Tag) || "guanli_dep".equals(page_Tag)) {
            companyname = getIntent().getStringExtra("companyname");
            id_check = getIntent().getStringExtra("id_check");
            rlCzqySearchcy.setEnabled(false);
            tvCzqy1Searchcy.setText(companyname);

            try {
                name = getIntent().getStringExtra("name");
                // A missing "name" extra throws NullPointerException here, which the catch below
                // absorbs, leaving the name field empty.
                if (name.length() != 0) {
                    etNameSearchcy.setText(name);
                }
                if ("guanli".equals(page_Tag)) {
                    etPhoneSearchcy.setTextColor(getResources().getColor(R.color.gray_three));
                    tvCzqy1Searchcy.setTextColor(getResources().getColor(R.color.gray_three));
                }
            } catch (Exception e) {

            }
        }

        if ("copy".equals(page_Tag)) {
            companyname = getIntent().getStringExtra("companyname");
            name = getIntent().getStringExtra("name");
            tvCzqy1Searchcy.setText(companyname);
            etNameSearchcy.setText(name);
            tvDel1Searchcy.setText(depname);
            tvCzqy1Searchcy.setText(companyname);
            etNameSearchcy.setText(name);

            tvDel1Searchcy.setTextColor(getResources().getColor(R.color.gray_three));
            tvCzqy1Searchcy.setTextColor(getResources().getColor(R.color.gray_three));
            etNameSearchcy.setTextColor(getResources().getColor(R.color.gray_three));
            etPhoneSearchcy.setTextColor(getResources().getColor(R.color.gray_three));
            tvCzqy1Searchcy.setTextColor(getResources().getColor(R.color.gray_three));

        } else {
            // An empty tag is sent as the list filter.
            getcompanylistAndItem("");
        }

        // The company row is disabled for every tag, so the company always stays as passed in the
        // intent, and clicks on that row are not delivered.
        rlCzqySearchcy.setEnabled(false);
        initClick();
        // initData runs after the lists exist and the submit button is wired, because it adds to
        // depIds and may start the lookup.
        initData();
    }

    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            // Checks run in order: company, name, department, roles, email format, then lookup
            // state. The first failure shows a toast and stops. Catching exceptions turns a null
            // companyId into the same "choose company" message.
            @Override
            public void onClick(View view) {
                PickUtil.KeyBoardCancle(AddChengYuanPageActivity.this);

                try{
                    if(companyId.length()==0){
                        Toast.makeText(AddChengYuanPageActivity.this, "请选择公司", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }catch (Exception e){
                    Toast.makeText(AddChengYuanPageActivity.this, "请选择公司", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(etNameSearchcy.getText().toString().length()==0){
                    Toast.makeText(AddChengYuanPageActivity.this, "请填写姓名", Toast.LENGTH_SHORT).show();
                }else{
                    try{
                        if(depIds.size()==0){
                            Toast.makeText(AddChengYuanPageActivity.this, "请选择部门", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }catch (Exception e){
                        Toast.makeText(AddChengYuanPageActivity.this, "请选择部门", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try{
                        if(roleIds.size()==0){
                            Toast.makeText(AddChengYuanPageActivity.this, "请选择角色", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }catch (Exception e){
                        Toast.makeText(AddChengYuanPageActivity.this, "请选择角色", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(((etQyemailSearchcy.getText().toString()).length()!=0)&&(!CurrencyListUtil.isEmail(etQyemailSearchcy.getText().toString()))){
                        Toast.makeText(AddChengYuanPageActivity.this, "请输入正确的邮箱地址", Toast.LENGTH_SHORT).show();
                    }else if("".equals(isCompany)||"".equals(isDep)){
                        Toast.makeText(AddChengYuanPageActivity.this, "正在查询成员信息，请稍后", Toast.LENGTH_SHORT).show();
                    }else if("1".equals(isCompany)&&"1".equals(isDep)){
                        Toast.makeText(AddChengYuanPageActivity.this, "该公司部门已存该成员请勿重复添加", Toast.LENGTH_SHORT).show();
                    }else{
                        // With isCompany "1" and isDep "0", the user only joins the department.
                        // With both "0", a new company user is created. Any other pair, such as
                        // isCompany "0" with isDep "1", sends nothing and shows no message. If no
                        // lookup has run, both flags keep their initial "0", so the full add
                        // request is used.
                        if("0".equals(isDep)&&"1".equals(isCompany)){
                            getcompanyaddUserDepr(companyId,Id,depIds,roleIds);
                        }
                        if("0".equals(isDep)&&"0".equals(isCompany)){
                            getcompanyaddUser(etGonghaoSearchcy.getText().toString(), companyId, depIds,
                                    etQyemailSearchcy.getText().toString(), etNameSearchcy.getText().toString(),
                                    tvZhiweiSearchcy.getText().toString(),Id,roleIds);
                        }
                    }
                }

            }
        });
    }
    /**
     * Shows the intent phone in a disabled field, because the phone identifies the user in the
     * lookup. A department id from the intent is added to depIds and locks the department row;
     * without one, the row stays open for the picker. The lookup starts only when both company and
     * department ids are present; a null id throws, is caught, and skips that step.
     */
    private void initData(){
        etPhoneSearchcy.setText(phone+"");
        etPhoneSearchcy.setEnabled(false);

        try {
            if(depId.length()!=0){
                depIds.add(depId);
                rlDelSearchcy.setEnabled(false);
            }else{
                rlDelSearchcy.setEnabled(true);
            }
        } catch (Exception e) {

        }

        try {
            if(depname.length()!=0){
                tvDel1Searchcy.setText(depname);
                //不允许点击
                tvDel1Searchcy.setEnabled(false);
            }
        } catch (Exception e) {

        }

        try{
            if(depId.length()!=0&&companyId.length()!=0){

                getuserphone(companyId, depId, phone);
            }

        }catch (Exception e){

        }
    }

    /**
     * The right toolbar text "完成" is the submit button that initClick wires.
     */
    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("添加成员");
        mBarLeftTxt.setVisibility(View.GONE);
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }

    /**
     * The role and department buttons open picker screens whose choices return as sticky events
     * handled above. Roles need both a company and a department, because the picker receives both
     * ids.
     */
    @OnClick({R.id.lr_jiaose, R.id.rl_czqy_searchcy, R.id.rl_del_searchcy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lr_jiaose:
                try{
                    PickUtil.KeyBoardCancle(AddChengYuanPageActivity.this);
                    if(companyId.length()==0||depId.length()==0){
                        Toast.makeText(AddChengYuanPageActivity.this, "请选择公司和部门", Toast.LENGTH_SHORT).show();
                    }else{
                        Intent intent = new Intent(AddChengYuanPageActivity.this, SelectRolesPageActivity.class);
                        intent.putExtra("companyId", companyId);
                        intent.putExtra("depId", depId);
                        startActivity(intent);
                    }
                }catch (Exception e){
                    Toast.makeText(AddChengYuanPageActivity.this, "请选择公司和部门", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.rl_czqy_searchcy:
                try {
                    PickUtil.KeyBoardCancle(AddChengYuanPageActivity.this);
                    // A non-empty company list means the list callback ran, and that callback also
                    // built popupWindow, so the popup is not null here. Showing it dims the window
                    // to alpha 0.7, and hiding it restores 1.0.
                    if (changeCompanyDateBeanList.size() != 0) {
                        if (popupWindow.isShowing()) {
                            if (mWindow != null) {
                                WindowManager.LayoutParams params = mWindow.getAttributes();
                                params.alpha = 1.0f;
                                mWindow.setAttributes(params);
                                popupWindow.dismiss();
                            }
                        } else {
                            params.alpha = 0.7f;
                            mWindow.setAttributes(params);
                            popupWindow.showAtLocation(scrollViewAddchengyuan, Gravity.BOTTOM, 0, 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.rl_del_searchcy:
                try{
                    PickUtil.KeyBoardCancle(AddChengYuanPageActivity.this);
                    if (companyId.length() != 0) {
                        Log.e("del部门1请选择公司", "initView: companyname" + companyname);
                        Intent intent = new Intent(AddChengYuanPageActivity.this, Department_SelectionPageActivity.class);
                        intent.putExtra("companyid", companyId);
                        intent.putExtra("companynames", companyname);
                        // The "xm_bm" tag is echoed back in the department event, which the first
                        // onMoonEvent matches.
                        intent.putExtra("tag", "xm_bm");
                        startActivity(intent);
                    } else {
                        Toast.makeText(AddChengYuanPageActivity.this, "请选择公司", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Toast.makeText(AddChengYuanPageActivity.this, "请选择公司", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }
    /*-------------------------------------------获取当前账号下企业--------------------------------------------------*/
    private void getcompanylistAndItem(String tag) {
        // Sends the session id as a Cookie header and keeps a loading dialog up until either
        // callback closes it. Each company is stored with its list position as the local id and
        // fixed "0" tag, type and count values. The list is appended to, not cleared, so it relies
        // on being loaded once. The popup is then built from the list.
        Map<String, String> params = new HashMap<>();
        params.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog2 = PickUtil.createLoadingDialog(AddChengYuanPageActivity.this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/company/listAndItem")
                .headers(params)
                .content(new Gson().toJson(new CompanyListBean(tag)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyListAndItemCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("选择行业名称", "onResponse: " + e);
                        Toast.makeText(AddChengYuanPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog2);
                    }

                    @Override
                    public void onResponse(CompanylistAndItemDateBean response, int i) {
                        PickUtil.closeDialog(dialog2);
                        Log.e("该账号下企业", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            for (int k = 0; k < response.getData().size(); k++) {
                                ChangeCompanyDateBean changeCompanyDateBean = new ChangeCompanyDateBean();
                                changeCompanyDateBean.setCompanyid(response.getData().get(k).getId() + "");
                                changeCompanyDateBean.setCompanyname(response.getData().get(k).getCompanyName());
                                changeCompanyDateBean.setCheckStatus(response.getData().get(k).getCheckStatus());
                                changeCompanyDateBean.setId(k + "");
                                changeCompanyDateBean.setTag("0");
                                changeCompanyDateBean.setType("0");
                                changeCompanyDateBean.setNum("0");
                                changeCompanyDateBeanList.add(changeCompanyDateBean);
                            }
                            popupWindow = YongHuXieYiView.QiyeChooseView(popupWindow, mWindow, AddChengYuanPageActivity.this, changeCompanyDateBeanList);
                        } else {
                            Toast.makeText(AddChengYuanPageActivity.this, "企业数据异常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    //新添加成员
    private void getcompanyaddUser(String joinCode, String companyId, List<String> depId, String email,
                                   String name, String post,String userIds,List<String> roleNames) {
        // Posts the full member data to company/addUser. On success with page tag "guanli_new", it
        // also confirms the join application. Otherwise it shows a toast and, after 3000 ms, posts
        // the "refresh_user" string event and finishes. A failure code goes to NetShowUtil.ShowTos
        // with the server message.
        Map<String, String> params = new HashMap<>();
        params.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog2 = PickUtil.createLoadingDialog(AddChengYuanPageActivity.this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/company/addUser")
                .headers(params)
                .content(new Gson().toJson(new CompanyAddUserBean(joinCode, companyId, depId, email, name, post,userIds,roleNames)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("添加成员", "onResponse: " + e);
                        Toast.makeText(AddChengYuanPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog2);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int i) {
                        PickUtil.closeDialog(dialog2);
                        Log.e("添加成员", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            if (page_Tag.equals("guanli_new")) {
                                getuserApplyJionRecordupdate(1, id_check);
                            } else {
                                Toast.makeText(AddChengYuanPageActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                // The TimerTask runs on the Timer's own thread, so the event is
                                // posted from that thread. Cancelling the timer ends that thread
                                // after its one run.
                                final Timer timer = new Timer();
                                TimerTask task = new TimerTask() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post("refresh_user");
                                        finish();
                                        timer.cancel();
                                    }
                                };
                                timer.schedule(task, 3000);
                            }
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), AddChengYuanPageActivity.this, response.getMsg());
                        }
                    }
                });
    }
    //已是公司成员，添加到部门
    private void getcompanyaddUserDepr(String companyId, String userId, List<String> depIds,List<String> rolnames) {
        // Adds an existing company member to the selected departments with the chosen roles. A
        // success uses the same refresh-and-finish step as addUser, but with a 1000 ms delay.
        Map<String, String> params = new HashMap<>();
        params.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog2 = PickUtil.createLoadingDialog(AddChengYuanPageActivity.this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/company/addUserDep")
                .headers(params)
                .content(new Gson().toJson(new CompanyAddUserDepBean(companyId, userId, depIds,rolnames)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("添加成员", "onResponse: " + e);
                        Toast.makeText(AddChengYuanPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog2);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int i) {
                        PickUtil.closeDialog(dialog2);
                        Log.e("添加成员", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                                Toast.makeText(AddChengYuanPageActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                final Timer timer = new Timer();
                                TimerTask task = new TimerTask() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post("refresh_user");
                                        finish();
                                        timer.cancel();
                                    }
                                };
                                timer.schedule(task, 1000);
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), AddChengYuanPageActivity.this, response.getMsg());
                        }
                    }
                });
    }

    //确认新员工入职

    private void getuserApplyJionRecordupdate(int checkStatus, String id) {
        // Marks the join record id_check with status 1, called only after addUser succeeds on the
        // guanli_new path. The int parameter hides the String field of the same name, and only the
        // parameter is sent. A success posts "new_chengyuan" instead of "refresh_user"; a failure
        // code only shows "添加失败". No loading dialog is shown for this request.
        Map<String, String> params = new HashMap<>();
        params.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/userApplyJionRecord/update")
                .headers(params)
                .content(new Gson().toJson(new UserApplyJionRecordUpdateBean(checkStatus, id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("申请加入企业审核", "onResponse: " + e);
                        Toast.makeText(AddChengYuanPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int i) {
                        Log.e("申请加入企业审核", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(AddChengYuanPageActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                            final Timer timer = new Timer();
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post("new_chengyuan");
                                    finish();
                                    timer.cancel();
                                }
                            };
                            timer.schedule(task, 1000);
                        } else {
                            Toast.makeText(AddChengYuanPageActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //根据手机号
    private void getuserphone(String companyId, String departId, String phone) {
        // Clearing both flags first blocks submission while the request runs. The flags are set
        // only from a response with httpCode "0". If several lookups overlap, the last response to
        // arrive sets them.
        isCompany = "";
        isDep = "";
        Map<String, String> params = new HashMap<>();
        params.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/user/phone")
                .headers(params)
                .content(new Gson().toJson(new UserPhone1Bean(companyId, departId, phone)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new UserPhoneCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("根据手机号搜索用户", "onResponse: " + e);
                    }

                    @Override
                    public void onResponse(UserPhoneDateBean response, int i) {
                        Log.e("根据手机号搜索用户", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            isCompany = response.getData().getIsCompany();
                            isDep = response.getData().getIsDep();
                        }
                    }
                });
    }

}
