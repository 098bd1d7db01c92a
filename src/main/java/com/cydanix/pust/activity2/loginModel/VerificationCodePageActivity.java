/*
 * Sends an SMS verification code to the phone number passed in the launching intent, shows a
 * 60-second resend countdown on the button, and posts the entered code with that number to the
 * server for checking once four digits are typed. The send request runs from initView and again on
 * each button click; the check request starts from the code view's completion callback. A
 * successful check opens SheZhiPassWordPageActivity with the same phone and page_tag extras. The
 * screen stays registered on EventBus from onCreate to onDestroy and finishes itself when a
 * "forget_end" or "reg_end" string event arrives.
 */
package com.cydanix.pust.activity2.loginModel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.RequestBean.CheckCodeBean;
import com.cydanix.pust.mode.bean.RequestBean.SendCheckCodeBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.VerificationPageCallback;
import com.cydanix.pust.view.widget.VerifyCodeView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerificationCodePageActivity extends BaseActivity {

    @BindView(R.id.tv_phone_verification_code)
    TextView tvPhoneVerificationCode;
    @BindView(R.id.bt_next_forgetpassword)
    Button btNextForgetpassword;
    @BindView(R.id.vs)
    VerifyCodeView vs;
    @BindView(R.id.tv_error_vc)
    TextView tvErrorVc;
    /**
     * Created once in initView; onViewClicked restarts this same instance, so a click relies on
     * initView having already run.
     */
    private MyCountDownTimer myCountDownTimer;
    private String phone = "";
    private String page_tag ="";

    /**
     * Turns the resend button into a countdown: while ticking the button shows whole seconds left
     * and cannot be clicked, and onFinish changes it back to a clickable resend label.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btNextForgetpassword.setClickable(false);
            // Integer division truncates, so 59,400 ms left shows as "59秒".
            btNextForgetpassword.setText(millisUntilFinished / 1000 + "秒");

        }

        @Override
        public void onFinish() {
            btNextForgetpassword.setText("重新获取");
            btNextForgetpassword.setClickable(true);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling the timer keep event and tick callbacks from touching the
        // views of a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    @Override
    protected void initView() {
        // Kept in fields because the check callback forwards both values to the next screen.
        phone = getIntent().getStringExtra("phone");
        page_tag = getIntent().getStringExtra("page_tag");
        tvPhoneVerificationCode.setText("" + phone);
        getsmsData(phone);//打开页面立即发送验证码
        // 60,000 ms in 1,000 ms steps gives roughly one button update per second for a minute.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        myCountDownTimer.start();

        vs.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                try {
                    // Only a full four-character entry is sent; anything shorter is ignored until
                    // completion fires again.
                    if (vs.getEditContent().length() == 4) {
                        getVerification(vs.getEditContent().toString() + "", phone);
                    }
                } catch (Exception e) {
                    //没有获取到当前的edit内容
                }
            }

            @Override
            public void invalidContent() {
                //错误内容删除后的回调，要执行的事
            }
        });

    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setVisibility(View.GONE);
    }

    @OnClick({R.id.bt_next_forgetpassword})
    public void onViewClicked() {
        //再次点击重新获取-》重新发送验证码
        myCountDownTimer.start();
        // Restarting the timer disables the button again at its first tick, so another resend
        // becomes possible only after each countdown finishes.
        getsmsData(phone);
    }

    //************************************************ 发送验证码
    private void getsmsData(String phone) {
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/sendCheckCode")
                .content(new Gson().toJson(new SendCheckCodeBean(phone)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VerificationPageCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        tvErrorVc.setText("验证码发送失败，请检查网络是否正常！");
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("发送验证码", "onResponse: 返回信息" + new Gson().toJson(response));
                        tvErrorVc.setVisibility(View.VISIBLE);
                        // "0" is the only success code; any other code shows the failure text, and
                        // "10003" alone gets the login-timeout toast.
                        if (response.getHttpCode().equals("0")) {
                            tvErrorVc.setText("验证码发送成功，请等待！");
                        } else {
                            tvErrorVc.setText("验证码发送失败，请检查网络是否正常！");
                            if (response.getHttpCode().equals("10003")) {
                                Toast.makeText(VerificationCodePageActivity.this, "登录超时，请重新登录", Toast.LENGTH_LONG).show();
                            }else{
                                //网络错误
                                Toast.makeText(VerificationCodePageActivity.this, "网络异常", Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                });
    }

//*****************************************验证码是否正确--》检查验证码是否正确
    private void getVerification(String code, String mobile) {
        Map<String, String> map = new HashMap<>();
        // The stored session id goes in a Cookie header; the send-code request carries no such
        // header.
        map.put("Cookie", SPUtil.getUserSessionId(VerificationCodePageActivity.this));
        // The loading dialog is captured by the callback and closed in both onError and
        // onResponse, so it cannot outlive the request.
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/checkCode")
                .headers(map)
                .content(new Gson().toJson(new CheckCodeBean(code, mobile)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(VerificationCodePageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        tvErrorVc.setText("验证失败，请查看网络连接是否正常！");
                        tvErrorVc.setVisibility(View.VISIBLE);
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("发送验证码-验证", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        if (response.getHttpCode().equals("0")) {
                            //验证码核对成功--
                            tvErrorVc.setText("验证码核对成功，请稍等");
                            tvErrorVc.setVisibility(View.VISIBLE);
                            // Uses the phone field rather than the mobile argument; both hold the
                            // same value because the input listener passes phone.
                            final Intent intent = new Intent(VerificationCodePageActivity.this, SheZhiPassWordPageActivity.class);
                            intent.putExtra("phone", phone + "");
                            intent.putExtra("page_tag", page_tag);
                            startActivity(intent);
                        } else {
                            if (response.getHttpCode().equals("10003")) {
                                Toast.makeText(VerificationCodePageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                                tvErrorVc.setText("登录超时，请重新登录");
                                tvErrorVc.setVisibility(View.VISIBLE);
                            } else {
                                tvErrorVc.setText("您输入的验证码有误");
                                tvErrorVc.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                });


    }

    /**
     * 接收eventbus，关掉这个界面
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // The subscription is sticky, so a matching event posted before this activity registered
        // is still delivered at registration and closes the screen at once.
        if (messageEvent.equals("forget_end")) {
            finish();
        } else if (messageEvent.equals("reg_end")) {
            finish();
        }
    }


}
