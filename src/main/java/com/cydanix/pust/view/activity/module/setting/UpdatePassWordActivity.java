/*
 * Lets the user set a new password in two fields. Checks run in order, and the first one that
 * fails shows its message under the matching field. When every check passes, the password is
 * encrypted with CommonTool.encryptPwd and posted as JSON. Response code "0" opens LoginActivity,
 * wipes stored preferences except for an isFirst flag written back as false, and finishes all
 * activities; any other code only shows a toast.
 */
package com.cydanix.pust.view.activity.module.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.ActivityUtil;
import com.cydanix.pust.mode.Util.RegexUtils;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.RequestBean.UserUpdatePsdBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.login.LoginActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class UpdatePassWordActivity extends BaseActivity {

    /**
     * Going by changePwd, this field holds the new password and etNewpwdOldpwd2 holds its
     * confirmation.
     */
    EditText etNewpwdOldpwd1;
    TextView tvError2Oldpwd;
    EditText etNewpwdOldpwd2;
    TextView tvError3Oldpwd;
    Button btnUpdatePwd;
    LinearLayout llUppwdTop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_date_pass_word);
        // Must follow setContentView, because binding looks the views up in the window's content.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("修改密码");
        addInputHelper(btnUpdatePwd,etNewpwdOldpwd1,etNewpwdOldpwd2);
        btnUpdatePwd.setOnClickListener(view -> {
            changePwd();
        });
    }

    private void changePwd() {
        String pwd = etNewpwdOldpwd1.getText().toString();
        String pwdConfirm = etNewpwdOldpwd2.getText().toString();
        // Both error texts are hidden first, so a message from an earlier attempt does not linger
        // once fixed. Because the checks form one else-if chain, at most one message shows
        // afterwards.
        tvError2Oldpwd.setVisibility(View.INVISIBLE);
        tvError3Oldpwd.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(pwd)) {
            tvError2Oldpwd.setVisibility(View.VISIBLE);
            tvError2Oldpwd.setText("请输入新密码");
        } else if (!RegexUtils.checkPwd(pwd)) {
            tvError2Oldpwd.setVisibility(View.VISIBLE);
            tvError2Oldpwd.setText("您输入的密码格式错误，请重新输入");
        } else if (TextUtils.isEmpty(pwdConfirm)) {
            tvError3Oldpwd.setText("请再次输入新密码");
            tvError3Oldpwd.setVisibility(View.VISIBLE);
        } else if (!pwd.equals(pwdConfirm)) {
            tvError3Oldpwd.setVisibility(View.VISIBLE);
            tvError3Oldpwd.setText("两次输入的密码不一致");
        } else {
            // Each callback below calls hideLoading, which pairs with this call.
            showLoading();
            // The body carries only the encrypted new password; the second UserUpdatePsdBean
            // argument is passed as an empty string.
            OkHttpUtils
                    .postString()
                    .url("https://item.propertyapp-service.example/property-item-web/user/updatePsdSecured")
                    .tag(this)
                    .addHeader("Accept-Language", "zh-CN,zh")
                    .content(new Gson().toJson(new UserUpdatePsdBean(CommonTool.encryptPwd(pwd),"")))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new BaseCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a network error the loading indicator is hidden and a message is
                            // shown; the entered fields stay as they are.
                            hideLoading();
                            toast("网络异常，请稍后重试");
                        }

                        @Override
                        public void onResponse(BaseInfo response, int id) {
                            hideLoading();
                            // Code "0" is treated as success.
                            if (response.getHttpCode().equals("0")) {
                                toast("修改成功");
                                startActivityFinish(LoginActivity.class);
                                // SpTool.clear wipes every stored value, so isFirst is written
                                // back right after to keep it false.
                                SpTool.clear();
                                SpTool.put("isFirst", false);
                                ActivityUtil.finishAllActivity();
                            } else if("10026".equals(response.getHttpCode())){
                                toast("请输入正确的旧密码");
                                tvError2Oldpwd.setVisibility(View.INVISIBLE);
                                tvError3Oldpwd.setVisibility(View.INVISIBLE);
                            }else {
                                // Any other code shows the server's message as it is.
                                toast(response.getMsg());
                            }
                        }
                    });
        }
    }
}
