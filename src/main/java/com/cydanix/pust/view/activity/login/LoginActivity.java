/*
 * Drives the login screen in two modes: SMS code, the default, and password, switched by actionTv.
 * onCreate binds views with ButterKnife and, unless "phonePermission" is "1", requests
 * READ_PHONE_STATE and then sends the user to overlay settings if that permission is missing.
 * initView styles the status bar and wires the agreement dialog that sets mIsAccept. onViewClicked
 * checks the phone number, the agreement and, in password mode, the password before either
 * requesting an SMS code or running the password chain. That chain calls checkPhone, pwd,
 * checkSessionToken and userLogin in turn, each only after the previous one returns httpCode "0".
 */
package com.cydanix.pust.view.activity.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.PhoneFormatCheckUtils;
import com.cydanix.pust.mode.Util.XXPermissionsUtil;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.dialog.UserProtocolDialog;
import com.mob.MobSDK;

/**
 * <pre>
 *     desc  : 登录页
 * </pre>
 */
public class LoginActivity extends BaseActivity {

    /**
     * Whether the user accepted the agreement dialog; both login modes are blocked while false.
     * Only the dialog callbacks change it.
     */
    boolean mIsAccept = false;
    @BindView(R.id.et_phone_loginpage) EditText etPhoneLoginpage;
    @BindView(R.id.et_password_loginpage) EditText etPasswordLoginpage;
    @BindView(R.id.tv_zczz_loginpage) TextView tvZczzLoginpage;
    @BindView(R.id.tv_wjmm_loginpage) TextView tvWjmmLoginpage;
    @BindView(R.id.bt_loginpage) Button btLoginpage;
    @BindView(R.id.tv_xy_loginpage) @SuppressLint("NonConstantResourceId") TextView tvXyLoginpage;
    @BindView(R.id.tv_phoneError) @SuppressLint("NonConstantResourceId") TextView tvPhoneError;
    @BindView(R.id.tv_passwordError) @SuppressLint("NonConstantResourceId") TextView tvPasswordError;
    @BindView(R.id.tv_loge) TextView tvLogeTv;

    @BindView(R.id.check) @SuppressLint("NonConstantResourceId") ImageView mCheckIv;

    /**
     * Both fields and both error labels are cleared on every resume, so returning from
     * SendCodeActivity or ResetPwdActivity shows an empty form.
     */
    @Override protected void onResume() {
        super.onResume();
        etPasswordLoginpage.setText("");
        etPhoneLoginpage.setText("");
        tvPasswordError.setVisibility(View.INVISIBLE);
        tvPhoneError.setVisibility(View.INVISIBLE);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_page);
        ButterKnife.bind(this);

        if (!SpTool.getString("phonePermission").equals("1")) {
            // 申请读取手机状态权限
            XXPermissionsUtil.requestPermissions(this, () -> {

                // 判断SDK版本是否不低于23
                if (Build.VERSION.SDK_INT >= 23) {
                    // 判断是否具有悬浮窗权限
                    boolean canDrawOverlays = Settings.canDrawOverlays(LoginActivity.this);
                    // Nothing waits for the settings screen to return, so login proceeds whether
                    // or not overlay permission is granted.
                    if (!canDrawOverlays) {
                        Toast.makeText(mContext, "应用需要悬浮窗权限，请手动开启", Toast.LENGTH_LONG).show();
                        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                                 Uri.parse("package:" + getPackageName())));
                    }
                }

            }, false, Manifest.permission.READ_PHONE_STATE);
        }

    }

    @Override protected void initView() {

        isShowToolbar = false;
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // Html.fromHtml colours the two document titles inside the agreement sentence.
        tvXyLoginpage.setText(
                Html.fromHtml(
                        "已阅读并同意<font color='#489AFF'>《用户协议》</font>及<font color='#489AFF'>《隐私政策》</font>"));
        findViewById(R.id.checkLl).performClick();
        // A true "expires" extra opens the password-expired prompt as soon as the screen is set
        // up.
        if (getIntent().getBooleanExtra("expires", false)) {
            showPwdDialog();
        }

        // Starts with only the phone field, matching code mode, the initial value of isCodeLogin.
        addInputHelper(btLoginpage, etPhoneLoginpage);

        findViewById(R.id.checkLl).setOnClickListener(
                v -> XpopupToolKt.showCustomDialog(mContext, new UserProtocolDialog(this, new UserProtocolDialog.OKCallback() {
                    @Override public void accept() {
                        // Accepting also clears a leftover agreement error under the phone field.
                        mIsAccept = true;
                        mCheckIv.setImageResource(R.mipmap.icon_xz);
                        hidePhoneError();
                    }

                    @Override public void cancel() {
                        mIsAccept = false;
                        mCheckIv.setImageResource(R.mipmap.icon_wxz);
                    }
                })));

        TextView actionTv = findViewById(R.id.actionTv);
        View pwdLl = findViewById(R.id.pwdLl);
        actionTv.setOnClickListener(v -> {
            // The branch switches away from the current mode, then the flag is flipped below.
            // Example: from the initial true, the first tap shows the password row, relabels the
            // toggle "验证码登录" as the way back, and leaves isCodeLogin false.
            if (isCodeLogin) {
                pwdLl.setVisibility(View.VISIBLE);
                actionTv.setText("验证码登录");
                btLoginpage.setText("登录");
                tvZczzLoginpage.setVisibility(View.VISIBLE);
                // Password mode passes both fields to the helper, while code mode passes only the
                // phone field.
                addInputHelper(btLoginpage, etPhoneLoginpage, etPasswordLoginpage);
            } else {
                pwdLl.setVisibility(View.GONE);
                actionTv.setText("密码登录");
                btLoginpage.setText("获取短信验证码");
                tvZczzLoginpage.setVisibility(View.GONE);
                addInputHelper(btLoginpage, etPhoneLoginpage);
            }
            isCodeLogin = !isCodeLogin;
        });

    }

    /**
     * Hides the phone error only when it is showing the agreement message and the agreement is now
     * accepted; other phone errors stay visible.
     */
    final void hidePhoneError() {
        if (tvPhoneError.getVisibility() == View.VISIBLE
                && tvPhoneError.getText().toString().equals("请同意用户协议")
                && mIsAccept) {
            tvPhoneError.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * True means SMS-code mode; only the actionTv toggle flips it.
     */
    boolean isCodeLogin = true;

    private void showPwdDialog() {
        XpopupToolKt.showMessageDialog(
                this, "您的密码已过期，请在忘记密码\n内重置密码。", "忘记密码", () -> startActivity(ResetPwdActivity.class));
    }

    @OnClick({ R.id.loginBtn, R.id.tv_wjmm_loginpage, R.id.tv_zczz_loginpage }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginBtn:
                final String phone = etPhoneLoginpage.getText().toString();
                final String password = etPasswordLoginpage.getText().toString();

                // Checks run in order: empty phone, phone format, agreement, then an empty
                // password in password mode; the first failure shows its message and stops.
                if (TextUtils.isEmpty(phone)) {
                    tvPhoneError.setVisibility(View.VISIBLE);
                    tvPhoneError.setText("请输入手机号");
                } else if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                    tvPhoneError.setVisibility(View.VISIBLE);
                    tvPhoneError.setText("您输入的手机号格式错误");
                    tvPasswordError.setVisibility(View.INVISIBLE);
                } else if (!mIsAccept) {
                    // The agreement error goes under the phone field in code mode, where the
                    // password row is hidden, and under the password field otherwise.
                    if (isCodeLogin) {
                        tvPasswordError.setVisibility(View.INVISIBLE);
                        tvPhoneError.setVisibility(View.VISIBLE);
                        tvPhoneError.setText("请同意用户协议");
                    } else {
                        tvPhoneError.setVisibility(View.INVISIBLE);
                        tvPasswordError.setVisibility(View.VISIBLE);
                        tvPasswordError.setText("请同意用户协议");
                    }
                } else {

                    // Every request on this screen is preceded by granting the MobSDK privacy
                    // policy.
                    MobSDK.submitPolicyGrantResult(true, null);
                    if (isCodeLogin) {
                        showLoading();
                        InterfaceHelperKt.sendLoginCode(phone, new InterfaceCall<BaseInfo>() {
                            @Override public void failure() {
                                hideLoading();
                            }

                            @Override public void result(BaseInfo info) {
                                hideLoading();
                                // On "0" the code-entry screen opens with the phone and
                                // isLogin=true. This activity stays underneath, and onResume
                                // clears its form on return.
                                if (info.getHttpCode().equals("0")) {
                                    Intent intent = new Intent(mContext, SendCodeActivity.class);
                                    intent.putExtra("phone", phone);
                                    intent.putExtra("isLogin", true);
                                    startActivity(intent);
                                } else {
                                    tvPhoneError.setVisibility(View.VISIBLE);
                                    tvPhoneError.setText(info.getMsg());
                                }
                            }
                        });
                    } else if (TextUtils.isEmpty(password)) {
                        tvPhoneError.setVisibility(View.INVISIBLE);
                        tvPasswordError.setVisibility(View.VISIBLE);
                        tvPasswordError.setText("请输入密码");
                    } else {
                        login(password, phone);
                    }
                }
                break;
            case R.id.tv_wjmm_loginpage:
                startActivity(ResetPwdActivity.class);
                break;
            case R.id.tv_zczz_loginpage:
                startActivity(RegisterActivity.class);
                break;
        }
    }

    /**
     * Steps are nested callbacks, so each request starts only inside the previous one's success
     * branch. A non-"0" answer or a failure at any step shows a message and ends the chain.
     */
    private void login(final String passWords, final String phone) {
        // 先联网验证手机号是否存在 如果存在再验证用户密码是否错误
        showLoading();
        InterfaceHelperKt.checkPhone(phone, new InterfaceCall<BaseInfo>() {
            @Override public void result(BaseInfo baseInfo) {
                if (baseInfo.getHttpCode().equals("0")) {

                    // 再验证用户密码
                    InterfaceHelperKt.pwd(passWords, phone, new InterfaceCall<BaseInfo>() {
                        @Override public void result(BaseInfo baseInfo) {
                            // The loading indicator is hidden once pwd answers, so
                            // checkSessionToken and userLogin run without it.
                            hideLoading();
                            if (baseInfo.getHttpCode().equals("0")) {
                                // 校验会话token 通过后再登录
                                InterfaceHelperKt.checkSessionToken(phone, new InterfaceCall() {
                                    @Override public void failure() {
                                        Log.w("token", "failure: failure to delete token");
                                        tvPhoneError.setVisibility(View.VISIBLE);
                                        tvPhoneError.setText("验证网络异常");
                                    }

                                    @Override public void result(Object result) {
                                        BaseInfo baseInfo = (BaseInfo) result;
                                        if (baseInfo.getHttpCode().equals("0")) {
                                            userLogin(passWords, phone);
                                        } else {
                                            tvPhoneError.setVisibility(View.VISIBLE);
                                            tvPhoneError.setText(baseInfo.getMsg());
                                        }
                                    }
                                });
                            } else {
                                toast(baseInfo.getMsg());
                            }
                        }

                        @Override public void failure() {
                            hideLoading();
                        }
                    });

                } else {
                    // A non-"0" checkPhone answer shows the server message under the phone field,
                    // and no password check is made.
                    hideLoading();
                    tvPhoneError.setVisibility(View.VISIBLE);
                    tvPhoneError.setText(baseInfo.getMsg());
                }
            }

            @Override public void failure() {
                hideLoading();
                tvPhoneError.setVisibility(View.VISIBLE);
                tvPhoneError.setText("验证网络异常");
            }
        });

    }

    private void userLogin(final String passWords, final String phone) {
        // 在用户密码验证通过的流程中 还有一个token认证的环节
        // 只有在token认证也通过之后才能调用登录接口 进行登录操作
        InterfaceHelperKt.userLogin(passWords, phone, 1, new InterfaceCall<BaseInfo>() {
            @Override public void failure() {
                hideLoading();
            }

            @Override public void result(BaseInfo baseInfo) {
                hideLoading();
                // Only "0" stores login state; every other code clears "user_cookie". Example:
                // "10302" opens the same password-expired prompt as the "expires" extra.
                switch (baseInfo.getHttpCode()) {
                    case "0": // 成功
                        // Stores the password through putPwd and the phone under "userPhone", the
                        // key UnRegister1Activity reads.
                        SpTool.put("isLogout", false);
                        SpTool.putPwd(passWords);
                        SpTool.put("userPhone", phone);
                        toast("登录成功！");
                        // The activity finishes as it opens home, so going back from home does not
                        // return to login.
                        startActivityFinish(HomeActivity.class);
                        break;
                    case "10010": // 账号错误
                        tvPhoneError.setVisibility(View.VISIBLE);
                        tvPasswordError.setVisibility(View.INVISIBLE);
                        tvPhoneError.setText("账号错误");
                        toast("输入账号有误");
                        SpTool.put("user_cookie", "");
                        break;
                    case "10302":
                        SpTool.put("user_cookie", "");
                        showPwdDialog();
                        break;
                    case "10016":
                    // These three codes share the password-error message with "10021".
                    case "10017":
                    case "10021": // 密码错误
                        SpTool.put("user_cookie", "");
                        tvPasswordError.setVisibility(View.VISIBLE);
                        tvPhoneError.setVisibility(View.INVISIBLE);
                        tvPasswordError.setText("密码错误,可通过忘记密码进行修改");
                        toast("输入密码有误");
                        break;
                    case "10014":
                        SpTool.put("user_cookie", "");
                        toast(baseInfo.getMsg());
                        break;
                    default:
                        // 其他错误
                        tvPhoneError.setVisibility(View.VISIBLE);
                        tvPhoneError.setText(baseInfo.getMsg());
                        SpTool.put("user_cookie", "");
                        break;
                }
            }

        });

    }
}
