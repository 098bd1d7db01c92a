/*
 * Lets the user confirm they still hold the current phone number before changing it. The number
 * comes in as the "phone" intent extra and is shown masked. One button texts a code to that number
 * and locks itself behind a 60-second countdown. Next sends the typed code with the session cookie
 * to the checkCode endpoint and, on success, opens ChangePhonePage2Activity. The phone field is
 * shared by the masking, send and verify steps, and the screen stays subscribed to EventBus from
 * onCreate to onDestroy so that a "change" String event can close it.
 */
package com.cydanix.pust.activity2.MyModel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.EditTextHintUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.Util.SoftKeyBoardListener;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.RequestBean.CheckCodeBean;
import com.cydanix.pust.bean.RequestBean.SendCheckCodeBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.VerificationPageNoSIDCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePhonePageActivity extends BaseActivity {
    @BindView(R.id.tv_content_changephone)
    TextView tvContentChangephone;
    @BindView(R.id.et_yzm_changephone)
    EditText etYzmChangephone;
    @BindView(R.id.tv_error_changephone)
    TextView tvErrorChangephone;
    @BindView(R.id.bt_yzm_changpage)
    Button btYzmChangpage;
    @BindView(R.id.bt_next_changephone)
    Button btNextChangephone;
    /**
     * Read once in initView and reused by both the send-code and verify requests; stays null if
     * the intent carries no "phone" extra.
     */
    private String phone;
    /**
     * Holds the most recently started countdown so onDestroy can cancel it.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Time in epoch milliseconds of the last accepted Next click, used to drop repeat clicks
     * within one second.
     */
    private long lastClick = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_page);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        EditTextHintUtil.setEditTextHintSize(etYzmChangephone, "请输入验证码", 14);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching the button after the
        // screen is gone; the timer is null if the send button was never pressed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        phone = getIntent().getStringExtra("phone");
        try {
            // Shows the first three and last three characters around four asterisks, so an
            // 11-digit 12345678901 becomes 123****901. A null or too-short value throws here and
            // the caught exception leaves the text unchanged.
            int length = phone.length();
            String three1 = phone.substring(length - 3, length);
            String three2 = phone.substring(0, 3);
            tvContentChangephone.setText("      您当前的手机号为" + three2 + "****" + three1
                    + "，更换后，您当前账号的其他信息都不会发生改变。");
        } catch (Exception e) {

        }
        initClick();
    }

    private void initClick() {
        // Hides the Next button while the soft keyboard is up and brings it back when the keyboard
        // closes.
        SoftKeyBoardListener.setListener(ChangePhonePageActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                btNextChangephone.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                btNextChangephone.setVisibility(View.VISIBLE);
            }
        });
        //如果验证码框为空禁用按钮
        btNextChangephone.setEnabled(false);
        etYzmChangephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabled state and background follow only whether the field holds any text; a
                // single character is enough to enable Next.
                if (s.length() == 0) {
                    btNextChangephone.setEnabled(false);
                    btNextChangephone.setBackgroundResource(R.drawable.btn_blue_shape_no);
                } else {
                    btNextChangephone.setEnabled(true);
                    btNextChangephone.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarLeftTxt.setVisibility(View.GONE);
        mBarCenterTxt.setText("更换手机号");
    }

    @OnClick({R.id.bt_yzm_changpage, R.id.bt_next_changephone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_yzm_changpage:
                // Every press builds and starts a new 60000 ms timer ticking each 1000 ms; the
                // button only becomes unclickable once the first tick arrives. The SMS request is
                // sent alongside the countdown.
                myCountDownTimer = new MyCountDownTimer(60000, 1000);
                myCountDownTimer.start();
                getsmsData(phone);
                break;
            case R.id.bt_next_changephone:
                // Drops a click that comes within one second of the last accepted one: with
                // lastClick at 5000, a click at 5800 gives 800 and is ignored, while one at 6100
                // gives 1100 and goes through.
                if (System.currentTimeMillis() - lastClick <= 1000) {
                    return;
                } else {
                    getVerification(etYzmChangephone.getText().toString(), phone);
                    // getVerification only queues the request and returns at once, so the
                    // timestamp is recorded right after the request starts.
                    lastClick = System.currentTimeMillis();
                }

                break;
        }
    }



    /**
     * Being sticky, this also receives the last String posted with postSticky when the activity
     * registers, as well as plain posts such as the "change" sent by
     * ChangephoneOrRealNamePageActivity; any other string is ignored.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("change")) {
            finish();
            // Removing the sticky copy stops a later registration from receiving the same "change"
            // and closing straight away.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }


    /**
     * Inner class so its callbacks can reach the send-code button of the enclosing activity.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btYzmChangpage.setClickable(false);
            // Remaining time is shown in whole seconds by integer division, so 59800 ms shows as
            // "59秒".
            btYzmChangpage.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            btYzmChangpage.setText("重新获取");
            btYzmChangpage.setClickable(true);
        }
    }


    //    发送验证码到手机接口
    private void getsmsData(String phone) {
        // Sent without a Cookie header; the body is the JSON form of SendCheckCodeBean holding the
        // phone number.
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/sendCheckCode")
                .content(new Gson().toJson(new SendCheckCodeBean(phone))).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VerificationPageNoSIDCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        tvErrorChangephone.setText("验证码发送失败，请检查网络是否正常！");
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("发送验证码", "onResponse: 返回信息" + new Gson().toJson(response));
                        // The error TextView serves as a status line for both success and failure.
                        tvErrorChangephone.setVisibility(View.VISIBLE);
                        // httpCode is compared as a string: "0" means sent, "10003" is treated as
                        // an expired login, and any other value gets the generic network hint.
                        if (response.getHttpCode().equals("0")) {
                            tvErrorChangephone.setText("验证码发送成功，请等待！");
                        } else {
                            tvErrorChangephone.setText("验证码发送失败，请检查网络是否正常！");
                            if (response.getHttpCode().equals("10003")){
                                Toast.makeText(ChangePhonePageActivity.this, "登录超时，请重新登录", Toast.LENGTH_LONG).show();
                            }else {
                                Toast.makeText(ChangePhonePageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

    //    验证验证码
    private void getVerification(final String etcodeContent, String phone) {

        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as the Cookie header so that the server ties the code
        // check to the logged-in account.
        map.put("Cookie", SPUtil.getUserSessionId(ChangePhonePageActivity.this));
//        加载框
        final Dialog dialog = PickUtil.createLoadingDialog(ChangePhonePageActivity.this, "请等待");
        // The loading dialog created above is closed in both onError and onResponse, so neither
        // path leaves it on screen.
        OkHttpUtils
                .postString()
                .headers(map)
                .url(Constant.BaseUrl + "property-item-web/checkCode")
                .content(new Gson().toJson(new CheckCodeBean(etcodeContent, phone)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ChangePhonePageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        tvErrorChangephone.setText("验证失败，请查看网络连接是否正常！");
                        tvErrorChangephone.setVisibility(View.VISIBLE);
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("发送验证码-验证", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        if (response.getHttpCode().equals("0")) {
                            tvErrorChangephone.setText("验证码核对成功，请稍等");
                            tvErrorChangephone.setVisibility(View.VISIBLE);

                            // This screen is not finished here; it stays on the back stack until a
                            // "change" event reaches onMoonEvent.
                            startActivity(new Intent(ChangePhonePageActivity.this,ChangePhonePage2Activity.class));

                        } else {
                            // "10003" is shown as a login timeout; every other non-zero code is
                            // reported as a wrong verification code.
                            if (response.getHttpCode().equals("10003")){
                                Toast.makeText(ChangePhonePageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                                tvErrorChangephone.setText("登录超时，请重新登录");
                                tvErrorChangephone.setVisibility(View.VISIBLE);
                            }else {
                                tvErrorChangephone.setText("您输入的验证码有误");
                                tvErrorChangephone.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }
}
