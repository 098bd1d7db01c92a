/*
 * Runs a phone-and-password sign-in screen. Two text watchers enable the login button once both
 * fields hold text, and when the phone field reaches 11 characters that pass a format check, they
 * ask the server whether the number is registered. On the first window focus an agreement popup is
 * built and shown over a dimmed screen, unless preferences already record agreement; the agreement
 * label toggles the same popup. The login button validates the fields and the agreement before
 * posting credentials. On success it stores them, posts a refresh event, and either opens the home
 * page or just finishes, depending on the "tag" intent extra.
 */
package com.cydanix.pust.activity2.loginModel;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.DisplayUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PhoneFormatCheckUtils;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.Util.StatusBarUtil;
import com.cydanix.pust.activity2.HomePageActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.RequestBean.LoginBean;
import com.cydanix.pust.mode.bean.RequestBean.SendCheckCodeBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.VerificationPageCallback;
import com.cydanix.pust.view.YongHuXieYiView;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class LoginPageActivity extends AppCompatActivity {

    @BindView(R.id.et_phone_loginpage)
    EditText etPhoneLoginpage;
    @BindView(R.id.tv_phone_error)
    TextView tvPhoneError;
    @BindView(R.id.et_password_loginpage)
    EditText etPasswordLoginpage;
    @BindView(R.id.tv_password_error)
    TextView tvPasswordError;
    @BindView(R.id.tv_xy_loginpage)
    TextView tvXyLoginpage;
    @BindView(R.id.bt_loginpage)
    Button btLoginpage;
    @BindView(R.id.tv_wjmm_loginpage)
    TextView tvWjmmLoginpage;
    @BindView(R.id.tv_zczz_loginpage)
    TextView tvZczzLoginpage;
    @BindView(R.id.tv_loge_tv)
    TextView tvLogeTv;
    /**
     * Time of the last accepted tap on either navigation link. Both links share it, so a second
     * tap on either link within 1000 ms of the last accepted one is ignored.
     */
    public long lastClickTime = 0;
    YongHuXieYiView yongHuXieYiView;
    /**
     * Stays null until initpopupWindow runs on the first window focus; the agreement label's
     * listener dereferences it without a check.
     */
    private PopupWindow popupWindow;
    //获取当前Activity的窗口对象Window
    private Window mWindow;
    /**
     * Window attributes captured in initpopupWindow. The label listener sets their alpha to 0.7 to
     * dim the screen while the popup shows.
     */
    private WindowManager.LayoutParams params;
    /**
     * Read from the intent in onCreate and null when the extra is absent. "first" makes
     * initpopupWindow force the popup open once and then becomes "home". After a successful login,
     * either value opens the home page instead of only finishing.
     */
    private String tag = "";

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume starts with an empty form, including on return from the forgot-password or
        // registration page. The password is cleared first, so its watcher still sees phone text
        // and disables the login button.
        etPasswordLoginpage.setText("");
        etPhoneLoginpage.setText("");
        tvPasswordError.setVisibility(View.INVISIBLE);
        tvPhoneError.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("LoginPageActivity", "onPause: 走着了");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("LoginPageActivity", "onRestart: 走着了");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("LoginPageActivity", "onDestroy: 走着了");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_page);
        ButterKnife.bind(this);
        DisplayUtil.setDefaultDisplay(this);
        // From API 23 the layout extends under the status bar and requests dark status icons
        // through flags; older versions fall back to the helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //全屏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.StatusBarLightMode(this);
        }
        // Later uses of tag sit inside try blocks, so a missing extra does not crash the flows
        // that read it.
        tag = getIntent().getStringExtra("tag");
        initClick();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // showAtLocation needs the window to be attached, so the popup is built on the first focus
        // gain rather than in onCreate. The null check stops later focus changes from rebuilding
        // it.
        if (hasFocus && popupWindow == null) {
            initpopupWindow();
        }
    }

    private void initpopupWindow() {
        //获取当前Activity的窗口对象Window
        mWindow = getWindow();
        params = mWindow.getAttributes();
        popupWindow = YongHuXieYiView.YongHuXieYiView(popupWindow, mWindow, this, tvXyLoginpage, tag);
        // A non-empty agreement value in preferences means the user already agreed, so the label
        // gets the checked icon and the popup is not shown.
        if (SPUtil.getXy(this).length() != 0) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_xz);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvXyLoginpage.setCompoundDrawables(drawable, null, null, null);
        } else {
            try {
                // Without agreement, the popup shows automatically only once. After the first
                // display "xytag" is stored as "1", so later calls take the dismiss branch and
                // restore full alpha.
                if (popupWindow.isShowing() || "1".equals(SPUtil.getXytag(this).toString())) {
                    if (mWindow != null) {
                        WindowManager.LayoutParams params = mWindow.getAttributes();
                        params.alpha = 1.0f;
                        mWindow.setAttributes(params);
                        popupWindow.dismiss();
                    }
                } else {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 0.7f;
                    mWindow.setAttributes(params);
                    popupWindow.showAtLocation(btLoginpage, Gravity.CENTER, 0, 0);
                    SPUtil.putString(this, "xytag", "1");
                }
            } catch (Exception e) {
                Log.e("登录界面协议弹框", "initData: " + e);
            }
        }
        // Html.fromHtml colours the two document titles #489AFF inside the label text.
        tvXyLoginpage.setText(Html.fromHtml("已阅读并同意" + "<font " + "color='#489AFF" + "'>" + "《用户协议》" + "</font>" + "及" + "<font " + "color='#489AFF" + "'>" + "《隐私政策》" + "</font>"));
        try {
            // With tag "first" the popup is shown again regardless of the checks above, the
            // keyboard is hidden, and tag becomes "home" so this branch does not repeat. A null
            // tag throws here and the empty catch swallows it.
            if (tag.equals("first")) {
                params.alpha = 1.0f;
                mWindow.setAttributes(params);
                popupWindow.dismiss();
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 0.7f;
                mWindow.setAttributes(params);
                popupWindow.showAtLocation(btLoginpage, Gravity.CENTER, 0, 0);
                PickUtil.KeyBoardCancle(this);
                tag = "home";
            }
        } catch (Exception e) {

        }
    }

    private void initClick() {
        // The button starts disabled; only the two watchers below enable it again.
        btLoginpage.setEnabled(false);
        etPhoneLoginpage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button state changes here only when the password already has text; with an
                // empty password it is left as it was.
                if (etPasswordLoginpage.getText().toString().length() != 0) {
                    if (s.length() > 0) {
                        btLoginpage.setEnabled(true);
                        btLoginpage.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                    } else {
                        btLoginpage.setEnabled(false);
                        btLoginpage.setBackgroundResource(R.drawable.btn_blue_shape_no);
                    }
                }
                // The registration check fires only at exactly 11 characters. Typing the 11th
                // digit runs the format check and, if it passes, sends a checkPhone request; at 10
                // or 12 characters nothing is sent, and each edit that leaves 11 characters sends
                // again.
                if (etPhoneLoginpage.getText().toString().length() != 0) {
                    if (etPhoneLoginpage.getText().toString().length() == 11) {
                        if (!PhoneFormatCheckUtils.isPhoneLegal(etPhoneLoginpage.getText().toString())) {
                            tvPhoneError.setVisibility(View.VISIBLE);
                            tvPhoneError.setText("输入的手机号格式错误");
                        } else {
                            getcheckPhone(etPhoneLoginpage.getText().toString());
                        }

                    }
                }
            }
        });
        etPasswordLoginpage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the phone watcher's enable rule, but runs in onTextChanged and requires
                // a non-empty phone.
                if (etPhoneLoginpage.getText().toString().length() != 0) {
                    if (s.length() > 0) {
                        btLoginpage.setEnabled(true);
                        btLoginpage.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                    } else {
                        btLoginpage.setEnabled(false);
                        btLoginpage.setBackgroundResource(R.drawable.btn_blue_shape_no);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvXyLoginpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first focus would find popupWindow null; this toggle depends on
                // initpopupWindow having already run.
                if (popupWindow.isShowing()) {
                    if (mWindow != null) {
                        WindowManager.LayoutParams params = mWindow.getAttributes();
                        params.alpha = 1.0f;
                        mWindow.setAttributes(params);
                        popupWindow.dismiss();
                    }
                } else {
                    // Uses the params field captured in initpopupWindow, not a fresh copy, and
                    // writes the dimmed alpha back to the window.
                    params.alpha = 0.7f;
                    mWindow.setAttributes(params);
                    popupWindow.showAtLocation(btLoginpage, Gravity.CENTER, 0, 0);
                    PickUtil.KeyBoardCancle(LoginPageActivity.this);
                }
            }
        });
    }

    @OnClick({R.id.bt_loginpage, R.id.tv_wjmm_loginpage, R.id.tv_zczz_loginpage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_loginpage:
                // Checks run in order: empty phone, empty password, phone format, recorded
                // agreement. The first failure shows its message and breaks, so a request is sent
                // only when all four pass.
                if (etPhoneLoginpage.getText().toString().length() == 0) {
                    tvPhoneError.setVisibility(View.VISIBLE);
                    tvPhoneError.setText("请输入手机号");
                    break;
                }
                if (etPasswordLoginpage.getText().toString().length() == 0) {
                    tvPhoneError.setVisibility(View.INVISIBLE);
                    tvPasswordError.setVisibility(View.VISIBLE);
                    tvPasswordError.setText("请输入密码");

                    break;
                }

                if (!PhoneFormatCheckUtils.isPhoneLegal(etPhoneLoginpage.getText().toString())) {
                    tvPhoneError.setVisibility(View.VISIBLE);
                    tvPhoneError.setText("您输入的手机号格式错误");
                    tvPasswordError.setVisibility(View.INVISIBLE);
                    break;
                }
                if (SPUtil.getXy(this).length() == 0) {
                    tvPhoneError.setVisibility(View.INVISIBLE);
                    tvPasswordError.setVisibility(View.VISIBLE);
                    tvPasswordError.setText("请同意用户协议");
                    break;
                }
                setDenglu(etPasswordLoginpage.getText().toString(), etPhoneLoginpage.getText().toString(), 1);

                break;
            case R.id.tv_wjmm_loginpage:
                // With the previous accepted tap at t=5000 ms, a tap at 5600 is ignored (600 <
                // 1000) and a tap at 6000 opens the page.
                if (System.currentTimeMillis() - lastClickTime >= 1000) {
                    startActivity(new Intent(LoginPageActivity.this, ForgetPassWordPageActivity.class));
                    lastClickTime = System.currentTimeMillis();
                }
                break;
            case R.id.tv_zczz_loginpage:
                if (System.currentTimeMillis() - lastClickTime >= 1000) {
                    startActivity(new Intent(LoginPageActivity.this, RegistrationPageActivity.class));
                    lastClickTime = System.currentTimeMillis();
                }
                break;
        }
    }

    /**
     * Each call resets the configuration to defaults and applies it to the shared Resources.
     * Values such as font scale then come from the default configuration rather than system
     * settings, including the getDrawable call in initpopupWindow.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Shows a loading dialog and posts the JSON login body with 200000 ms (200 s) connect, read
     * and write timeouts. Both callbacks close the dialog before doing anything else.
     */
    private void setDenglu(String passwords, String phone, int index) {
        Dialog dialog = PickUtil.createLoadingDialog(this, "正在登录");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/login")
                .content(new Gson().toJson(new LoginBean(passwords, phone, 1)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000)
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(LoginPageActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        Log.e("login", "onError: " + e);
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("login", "登录返回信息: " + new Gson().toJson(response));
                        // httpCode is compared as a string. "0" is success, "10010" marks the
                        // account as wrong, and "10021" or "10016" mark the password as wrong. Any
                        // other code shows the server message. Every failure branch clears the
                        // stored "userPhone".
                        switch (response.getHttpCode()) {
                            case "0":
                                // Stores the current field text rather than the request arguments;
                                // this runs before finish, so the fields still hold what was sent.
                                SPUtil.putString(LoginPageActivity.this, "userPhone", "" + etPhoneLoginpage.getText().toString());
                                SPUtil.putString(LoginPageActivity.this, "password", "" + etPasswordLoginpage.getText().toString());
                                Toast.makeText(LoginPageActivity.this, "登录成功！", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post("refresh_companycontent");
                                try {
                                    // Tag "first" or "home" opens the home page and then finishes.
                                    // Any other tag just finishes and returns to the caller; a
                                    // null tag throws, and the catch finishes the screen the same
                                    // way.
                                    if (tag.equals("first") || tag.equals("home")) {
                                        startActivity(new Intent(LoginPageActivity.this, HomePageActivity.class));
                                        finish();
                                    } else {
                                        finish();
                                    }
                                } catch (Exception e) {
                                    finish();
                                }


                                break;
                            case "10010":
                                tvPhoneError.setVisibility(View.VISIBLE);
                                tvPasswordError.setVisibility(View.INVISIBLE);
                                tvPhoneError.setText("账号错误");
                                SPUtil.putString(LoginPageActivity.this, "userPhone", "");
                                Toast.makeText(LoginPageActivity.this, "输入账号有误！", Toast.LENGTH_SHORT).show();
                                break;
                            case "10021":
                            case "10016":
                                tvPasswordError.setVisibility(View.VISIBLE);
                                tvPhoneError.setVisibility(View.INVISIBLE);
                                tvPasswordError.setText("密码错误");
                                Toast.makeText(LoginPageActivity.this, "输入密码有误！", Toast.LENGTH_SHORT).show();
                                SPUtil.putString(LoginPageActivity.this, "userPhone", "");
                                break;
                            default:
                                SPUtil.putString(LoginPageActivity.this, "userPhone", "");
                                tvPasswordError.setVisibility(View.VISIBLE);
                                tvPasswordError.setText("" + response.getMsg());
                                tvPhoneError.setVisibility(View.INVISIBLE);
                                NetShowUtil.ShowTos(response.getHttpCode(), LoginPageActivity.this, response.getMsg());
                                break;
                        }
                    }
                });
    }

    /**
     * The reply only affects the phone error label. A failure or unregistered number disables the
     * login button, but success does not re-enable it; that is left to the watchers.
     */
    private void getcheckPhone(String phone) {
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/checkPhone")
                .content(new Gson().toJson(new SendCheckCodeBean(phone)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VerificationPageCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        tvPhoneError.setVisibility(View.VISIBLE);
                        tvPhoneError.setText("验证网络异常");
                        btLoginpage.setEnabled(false);
                        Log.e("验证用户是否存在", "onResponse: " + new Gson().toJson(e));

                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("验证用户是否存在", "onResponse: " + new Gson().toJson(response));
                        // Any code other than "0" is reported as an unregistered account, whatever
                        // the server's reason.
                        if (!response.getHttpCode().equals("0")) {
                            tvPhoneError.setVisibility(View.VISIBLE);
                            tvPhoneError.setText("该账号暂未注册");
                            btLoginpage.setEnabled(false);
                        } else {
                            tvPhoneError.setVisibility(View.INVISIBLE);
                            tvPhoneError.setText("");
                        }

                    }
                });

    }
}
