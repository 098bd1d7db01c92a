/*
 * Lets a user edit or remove one member of a company. Setup reads the member's fields from the
 * launching Intent, fills the form, and asks the detailUser endpoint for the member's current
 * roles. Department and role choices come back from the selection screens it opens as sticky
 * EventBus events, which update depIdNew, rolename and roleIds. The submit handler and the role
 * picker then read those fields. Submitting checks the form and posts updateUser, and confirming
 * the dialog posts deleteUser; on success either one broadcasts "refresh_user" and closes the
 * screen.
 */
package com.cydanix.pust.activity2.BookModel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.MyDialog1;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.DepartmentModel.Department_SelectionPageActivity;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.BaseMapEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.CompanyDeatailUserDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyDeleteUserBean;
import com.cydanix.pust.bean.RequestBean.CompanyDetailUserBean;
import com.cydanix.pust.bean.RequestBean.companyUpdateUserBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.CompanyDetailUserDataCallback;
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

public class EditChengYuanPageActivity extends BaseActivity {


    @BindView(R.id.tv_czqy1_searchcy)
    TextView tvCzqy1Searchcy;
    @BindView(R.id.tv_czqy_searchcy)
    TextView tvCzqySearchcy;
    @BindView(R.id.rl_czqy_searchcy)
    RelativeLayout rlCzqySearchcy;
    @BindView(R.id.et_gonghao_searchcy)
    EditText etGonghaoSearchcy;
    @BindView(R.id.et_name_searchcy)
    EditText etNameSearchcy;
    @BindView(R.id.et_qyemail_searchcy)
    EditText etQyemailSearchcy;
    @BindView(R.id.tv_del1_searchcy)
    TextView tvDel1Searchcy;
    @BindView(R.id.tv_del_searchcy)
    TextView tvDelSearchcy;
    @BindView(R.id.rl_del_searchcy)
    RelativeLayout rlDelSearchcy;
    @BindView(R.id.et_zhiwei_searchcy)
    TextView etZhiweiSearchcy;
    @BindView(R.id.iv_you)
    ImageView ivYou;
    @BindView(R.id.et_phone_searchcy)
    EditText etPhoneSearchcy;
    @BindView(R.id.tv_error_allmessage)
    TextView tvErrorAllmessage;
    @BindView(R.id.ll_del_chengyuan)
    RelativeLayout llDelChengyuan;

    /**
     * These start empty and are overwritten from the launching Intent in initView; code, mail,
     * name and phone are overwritten again from the form on submit.
     */
    String code = "";
    String id = "";
    String mail = "";
    String name = "";
    String userid = "";
    String phone = "";
    String companyname = "";
    String companyid = "";
    String depName = "";

    /**
     * Stays empty until a department is picked, or until the role picker or submit copies depIdOld
     * into it, so an empty value means the member keeps the original department.
     */
    String depIdNew = "";
    /**
     * The department the member was in when the screen opened; it goes to both the update and the
     * delete request.
     */
    String depIdOld = "";
    private List<String> depids;
    /**
     * Filled by the details response and replaced by a role-selection event; submit refuses to
     * send while it is empty.
     */
    private List<String> roleIds = new ArrayList<String>();//角色id
    String rolename = "";

    /**
     * Time of the last submit that got past validation; it starts at 0, so the first tap always
     * goes through.
     */
    private long lastClick;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_cheng_yuan_page);
        ButterKnife.bind(this);
        // EventBus throws if an object registers twice, so the check keeps a repeated onCreate
        // path from failing.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding this finished activity and calling it for
        // later events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Because the subscription is sticky, a department chosen before this screen registered is
     * still delivered on register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        // Only events tagged "xm_bm" are taken, the same tag this screen passes to the department
        // picker.
        if (messageEvent.getTag().equals("xm_bm")) {
            tvDel1Searchcy.setText(messageEvent.getName());
            // Appending "" turns the id into a string; a null id would become the text "null".
            depIdNew = messageEvent.getId() + "";
            // Removing the sticky event stops it being delivered again to the next subscriber that
            // registers.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseMapEvenBusDataBean messageEvent) {
        // A new selection replaces the roles rather than adding to them, so both lists are cleared
        // first.
        if (messageEvent.getTag().equals("sel_more_rolse")) {
            //清空之前数据
            roleIds.clear();
            rolename = "";
            etZhiweiSearchcy.setText("");
            //遍历名字
            Set<Integer> keys = messageEvent.getId().keySet();
            // Role names are read from the getId() map values and joined with a trailing comma, so
            // choosing A then B shows "A,B,". The view is rewritten on each pass and ends up with
            // the full text.
            for (Integer key : keys) {
                Log.e("角色-name", "key值：" + key + " value值：" + messageEvent.getId().get(key));
                rolename += messageEvent.getId().get(key) + ",";
                etZhiweiSearchcy.setText(rolename);
            }
            //遍历ID
            Set<Integer> keyname = messageEvent.getNames().keySet();
            // Role ids are read from the getNames() map values and stored as strings for the
            // update request.
            for (Integer key : keyname) {
                Log.e("角色-ID", "key值：" + key + " value值：" + messageEvent.getNames().get(key));
                roleIds.add(messageEvent.getNames().get(key) + "");
            }
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }


    @Override
    protected void initView() {
        depids = new ArrayList<>();
        code = getIntent().getStringExtra("code");
        // Appending "" means a missing "depId" extra becomes the text "null", not an empty string.
        depIdOld = getIntent().getStringExtra("depId") + "";
        id = getIntent().getStringExtra("id");
        mail = getIntent().getStringExtra("mail");
        name = getIntent().getStringExtra("name");
        userid = getIntent().getStringExtra("userid");
        phone = getIntent().getStringExtra("phone");
        companyname = getIntent().getStringExtra("companyname");
        companyid = getIntent().getStringExtra("companyid");
        depName = getIntent().getStringExtra("depName");
        //接口请求 成员详情
        getcompanydetailUser(companyid, userid);
        tvCzqy1Searchcy.setText("" + companyname);
        etNameSearchcy.setText(name);
        etPhoneSearchcy.setText(phone);
        tvDel1Searchcy.setText(depName);
        etGonghaoSearchcy.setText(code);
        etQyemailSearchcy.setText(mail);
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within one second of the last submit are ignored. For example, a submit at
                // 5000 ms blocks a tap at 5800 ms but allows one at 6100 ms. Taps stopped by
                // validation return before lastClick is set, so they are not throttled.
                if (System.currentTimeMillis() - lastClick <= 1000) {
                    return;
                }
                try {
                    code = etGonghaoSearchcy.getText().toString() + "";
                    mail = etQyemailSearchcy.getText().toString() + "";
                    phone = etPhoneSearchcy.getText().toString() + "";
                    name = etNameSearchcy.getText().toString() + "";
                    if (etNameSearchcy.getText().toString().length() == 0) {
                        Toast.makeText(EditChengYuanPageActivity.this, "请填写姓名", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Submit can go on as long as either the new or the original department id is
                    // set.
                    if (depIdNew.toString().length() == 0 && depIdOld.length() == 0) {
                        Toast.makeText(EditChengYuanPageActivity.this, "请选择部门", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (tvDel1Searchcy.getText().toString().length() == 0) {
                        Toast.makeText(EditChengYuanPageActivity.this, "请选择部门", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Role names and role IDs are checked separately; the details request and the
                    // role-selection event each fill both.
                    if (etZhiweiSearchcy.getText().toString().length() == 0) {
                        Toast.makeText(EditChengYuanPageActivity.this, "请填写角色", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // roleIds is filled by the details request with the member's current roles and
                    // replaced by a new role selection.
                    if (roleIds.size() == 0) {
                        Toast.makeText(EditChengYuanPageActivity.this, "请选择角色", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // With no new department chosen, the original id goes out as both new and old,
                    // so the member stays where they were.
                    if (depIdNew.length() == 0) {
                        depIdNew = depIdOld;
                    }
                    // The post field is always sent as an empty string.
                    getcompanyupdateUser(code, depIdNew, depIdOld, id, mail, name, "", roleIds);//接口请求 修改成员
                } catch (Exception e) {
                    Log.e("编辑成员", "onClick: " + e);
                }
                // Also reached after a caught exception, so a failed attempt still starts the
                // one-second window.
                lastClick = System.currentTimeMillis();
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("编辑成员");
        mBarLeftTxt.setVisibility(View.GONE);

        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.et_zhiwei_searchcy, R.id.rl_del_searchcy, R.id.ll_del_chengyuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_zhiwei_searchcy:
                try {
                    PickUtil.KeyBoardCancle(this);
                    // Without a new department, the picker is scoped to the original one; copying
                    // it here also makes later submits send the original id as the new one.
                    if (depIdNew.length() == 0) {
                        depIdNew = depIdOld;
                    }
                    // A null companyid throws here; the catch below shows the same prompt as the
                    // empty case.
                    if (companyid.length() != 0 && depIdNew.length() != 0) {
                        Intent intent = new Intent(EditChengYuanPageActivity.this, SelectRolesPageActivity.class);
                        intent.putExtra("companyId", companyid);
                        intent.putExtra("depId", depIdNew);
                        startActivity(intent);
                    } else {
                        Toast.makeText(EditChengYuanPageActivity.this, "请选择公司和部门", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(EditChengYuanPageActivity.this, "请选择公司和部门", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_del_searchcy:
                // The "xm_bm" tag is what the department event handler above filters on.
                Intent intent2 = new Intent(this, Department_SelectionPageActivity.class);
                intent2.putExtra("companyid", companyid);
                intent2.putExtra("companynames", companyname);
                intent2.putExtra("tag", "xm_bm");
                startActivity(intent2);
                break;
            case R.id.ll_del_chengyuan:
                MyDialog2 myDialog2 = new MyDialog2(this, R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog,
                        "是否要确认删除该员工");
                // The key listener swallows the Back key, so the dialog closes only through its
                // buttons.
                myDialog2.setOnKeyListener(keylistener);
                myDialog2.show();
                myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(MyDialog2 dialog, View view) {
                        switch (view.getId()) {
                            // In this dialog btn_n carries out the deletion and btn_p only
                            // cancels.
                            case R.id.btn_n:
                                // Deletion sends the member's id with the original department id,
                                // whatever department is now chosen on screen.
                                getcompanyDepdelete(id, depIdOld);//删除员工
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


    //成员详情
    private void getcompanydetailUser(String companyId, String userId) {
        // The stored session id is sent as the Cookie header on each of the three requests.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        // The loading dialog is closed on both the error and the response path.
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/company/detailUser")
                .headers(map)
                .content(new Gson().toJson(new CompanyDetailUserBean(companyId, userId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyDetailUserDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("成员详情", "onResponse: " + e);
                        Toast.makeText(EditChengYuanPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(CompanyDeatailUserDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("成员详情", "onResponse: " + new Gson().toJson(response));
                        // An HTTP code of "0" means success; any other code is passed to
                        // NetShowUtil with the server message.
                        if (response.getHttpCode().equals("0")) {
                            if (response.getData().getRoles().size() != 0) {
                                // Names and ids are appended to whatever rolename and roleIds
                                // already hold; they are not cleared first.
                                for (int i = 0; i < response.getData().getRoles().size(); i++) {
                                    rolename += response.getData().getRoles().get(i).getName() + ",";
                                    roleIds.add(response.getData().getRoles().get(i).getId());
                                }
                                etZhiweiSearchcy.setText(rolename);
                            }

                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), EditChengYuanPageActivity.this, response.getMsg());
                        }
                    }
                });
    }


    //修改成员
    private void getcompanyupdateUser(String code, String depIdNew, String depIdOld, String id, String mail, String name, String post, List<String> roleIds) {
        // The arguments shadow the fields of the same names, so the request uses exactly the
        // values the submit handler passed in.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/company/updateUser")
                .headers(map)
                .content(new Gson().toJson(new companyUpdateUserBean(code, depIdNew, depIdOld, id, mail, name, post, roleIds)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("添加成员", "onResponse: " + e);
                        Toast.makeText(EditChengYuanPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("添加成员", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(EditChengYuanPageActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            // "refresh_user" is posted as a plain String event, which any String
                            // subscriber receives before this screen finishes.
                            EventBus.getDefault().post("refresh_user");
                            finish();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), EditChengYuanPageActivity.this, response.getMsg());
                        }
                    }
                });
    }

    //删除成员
    private void getcompanyDepdelete(String companyUserId, String depId) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/company/deleteUser")
                .headers(map)
                .content(new Gson().toJson(new CompanyDeleteUserBean(companyUserId, depId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("删除部门", "onResponse: " + e);
                        Toast.makeText(EditChengYuanPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("删除部门", "onResponse: " + new Gson().toJson(response));
                        // Unlike the update path, a non-zero code here shows a fixed failure
                        // message instead of the server's text.
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(EditChengYuanPageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post("refresh_user");
                            finish();
                        } else {
                            Toast.makeText(EditChengYuanPageActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Shared by the dialogs on this screen.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Both down and up Back events with no repeat count are consumed; held-key repeats and
            // all other keys go to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; //默认返回 false
            }
        }
    };


    /**
     * Both buttons only dismiss the dialog; neither sends a request.
     */
    private void showDelDialog() {
        MyDialog1 myDialog1 = new MyDialog1(this, R.layout.dialog_del_user, new int[]{R.id.btn_p, R.id.btn_n});
        myDialog1.setOnKeyListener(keylistener);
        myDialog1.show();
        myDialog1.setOnCenterItemClickListener(new MyDialog1.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(MyDialog1 dialog, View view) {
                switch (view.getId()) {
                    case R.id.btn_p:
                        myDialog1.dismiss();
                        break;
                    case R.id.btn_n:
                        myDialog1.dismiss();
                        break;
                }
            }
        });
    }


}
