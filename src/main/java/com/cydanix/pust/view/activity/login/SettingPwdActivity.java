/*
 * Collects a new password twice and sends it either as a registration or as a password change,
 * chosen by the boolean "isRegister" intent extra. initView wires the button, whose click runs
 * local checks in a fixed order and calls register or updatePwd only when all pass. Both of those
 * encrypt the password with CommonTool.encryptPwd, enqueue a Retrofit call, and show loading until
 * the callback arrives. Outcomes appear in the two error TextViews or as toasts. toLogin is a
 * separate login path that stores the password and opens HomeActivity on success.
 */
package com.cydanix.pust.view.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.ActivityUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.RegexUtils;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.RequestBean.RegisterBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;

import retrofit2.Call;

public class SettingPwdActivity extends BaseActivity {
    /**
     * These fields are package-visible so that SettingPwdActivity_ViewBinding, in the same
     * package, can assign them.
     */
    EditText etPassword1Sz;
    TextView tvPasswordErrorSz;
    EditText etPassword2Sz;
    TextView tvPassword2ErrorSz;
    Button btNextSz;
    /**
     * Taken from the "phone" extra in initView; read only by toLogin.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pwd);
        // Must come after setContentView, because the binding looks views up in the decor view and
        // throws if a required id is not yet there.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setLeftText("返回");
        // A missing extra defaults to false, so the screen then acts as a password change.
        boolean isRegister = getIntent().getBooleanExtra("isRegister", false);
        phone = getIntent().getStringExtra("phone");
        setEditText(etPassword1Sz, this);
        addInputHelper(btNextSz, etPassword1Sz, etPassword2Sz);
        if (isRegister) btNextSz.setText("注册并登录");
        // Only the first failing check is reported. For example, an empty first field shows only
        // the "enter a password" error, even when the second field differs. On a mismatch, the
        // first error line is hidden so that only one message is visible.
        btNextSz.setOnClickListener(v -> {
            String pwd1 = etPassword1Sz.getText().toString();
            if (TextUtils.isEmpty(pwd1)) {
                tvPasswordErrorSz.setText("请输入密码");
                tvPasswordErrorSz.setVisibility(View.VISIBLE);
            } else if (!RegexUtils.checkPwd(pwd1)) {
                tvPasswordErrorSz.setText("您输入的密码格式错误，请重新输入");
                tvPasswordErrorSz.setVisibility(View.VISIBLE);
            } else if (!pwd1.equals(etPassword2Sz.getText().toString())) {
                tvPassword2ErrorSz.setText("您两次输入的密码不一致，请重新输入");
                tvPassword2ErrorSz.setVisibility(View.VISIBLE);
                tvPasswordErrorSz.setVisibility(View.INVISIBLE);
            } else {
                // Both error lines are cleared before the request, so messages from an earlier
                // attempt do not linger.
                tvPassword2ErrorSz.setVisibility(View.INVISIBLE);
                tvPasswordErrorSz.setVisibility(View.INVISIBLE);
                hideSoftKeyboard();
                if (isRegister) register(pwd1);
                else updatePwd(pwd1);
            }
        });
    }


    /**
     * Sends only the encrypted password; phone is not part of this request body.
     */
    private void register(String pwd1) {
        showLoading();
        RegisterBean registerBean = new RegisterBean(CommonTool.encryptPwd(pwd1));
        RetrofitClient.client().registerSecured(registerBean).enqueue(new BaseRetrofitCallback<BaseInfo>() {
            @Override
            public void onSuccess(Call<BaseInfo> call, BaseInfo response) {
                hideLoading();
                // The server result arrives as a string code and is compared with equals. "0"
                // means success and swaps this screen for LoginActivity; "10003" shows its own
                // message; any other code shows a message on the second error line.
                if (response.getHttpCode().equals("0")) {
                    toast("注册用户成功");
                    tvPassword2ErrorSz.setVisibility(View.INVISIBLE);
                    tvPasswordErrorSz.setVisibility(View.INVISIBLE);
                    startActivityFinish(LoginActivity.class);
                } else if (response.getHttpCode().equals("10003")) {
                    tvPassword2ErrorSz.setText("登录超时，请重新登录");
                    tvPassword2ErrorSz.setVisibility(View.VISIBLE);
                    tvPasswordErrorSz.setVisibility(View.INVISIBLE);
                } else {
                    tvPassword2ErrorSz.setText("您输入的验证码有误");
                    tvPassword2ErrorSz.setVisibility(View.VISIBLE);
                    tvPasswordErrorSz.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(Call<BaseInfo> call, Throwable e) {
                // The base callback's failure handling runs first, and then the message and
                // loading state are updated here.
                super.onFailure(call, e);
                tvPassword2ErrorSz.setText("验证失败，请查看网络连接是否正常！");
                tvPassword2ErrorSz.setVisibility(View.VISIBLE);
                tvPassword2ErrorSz.setVisibility(View.VISIBLE);
                tvPasswordErrorSz.setVisibility(View.INVISIBLE);
                hideLoading();
            }
        });
    }

    /**
     * Calls InterfaceHelperKt.userLogin with the password and the phone from the intent. Its
     * failure callback only hides loading.
     */
    private void toLogin(String pwd1) {
        showLoading();
        InterfaceHelperKt.userLogin(pwd1, phone, 1, new InterfaceCall<BaseInfo>() {
                    @Override
                    public void failure() {
                        hideLoading();
                    }

                    @Override
                    public void result(BaseInfo baseBean) {
                        hideLoading();
                        switch (baseBean.getHttpCode()) {
                            // Both codes fall through to the same wrong-password toast.
                            case "10021":
                            case "10016":
                                toast("输入密码有误");
                                break;
                            case "10010":
                                toast("输入账号有误");
                                break;
                            case "0":
                                // The plain password is stored through SpTool before HomeActivity
                                // starts and every activity tracked by ActivityUtil is finished.
                                SpTool.putPwd(pwd1);
                                startActivity(HomeActivity.class);
                                ActivityUtil.finishAllActivity();
                                break;
                            default:
                                // Codes not matched above are passed, with the server message, to
                                // NetShowUtil for display.
                                NetShowUtil.ShowTos(baseBean.getHttpCode(), mContext, baseBean.getMsg());
                                break;

                        }
                    }
                }
        );
    }

    /**
     * Builds the same encrypted RegisterBean as register but posts it to updatePwdSecured.
     */
    private void updatePwd(String pwd1) {
        showLoading();
        RegisterBean registerBean = new RegisterBean(CommonTool.encryptPwd(pwd1));
        RetrofitClient.client().updatePwdSecured(registerBean).enqueue(new BaseRetrofitCallback<BaseInfo>() {
            @Override
            public void onSuccess(Call<BaseInfo> call, BaseInfo response) {
                hideLoading();
                if (response.getHttpCode().equals("0")) {
                    toast("修改密码成功");
                    tvPassword2ErrorSz.setVisibility(View.INVISIBLE);
                    tvPasswordErrorSz.setVisibility(View.INVISIBLE);
                    finishOk();
                } else {
                    // On a nonzero code, the server's own message is shown as-is, unlike register,
                    // which maps codes to fixed texts.
                    toast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseInfo> call, Throwable e) {
                super.onFailure(call, e);
                hideLoading();
                tvPassword2ErrorSz.setText("验证失败，请查看网络连接是否正常！");
                tvPassword2ErrorSz.setVisibility(View.VISIBLE);
                tvPassword2ErrorSz.setVisibility(View.VISIBLE);
                tvPasswordErrorSz.setVisibility(View.INVISIBLE);
            }
        });
    }

}
