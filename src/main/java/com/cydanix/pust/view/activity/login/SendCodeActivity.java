/*
 * Drives entry of an SMS code for three flows chosen by intent extras: registration, password
 * reset and code login. initView reads the extras, requests a code unless isLogin is set, and
 * starts a 60-second resend countdown; a completed code in VerifyCodeView triggers server
 * verification. In the login flow a verified code leads to a session-token check and then a login
 * that opens HomeActivity; otherwise it opens SettingPwdActivity for a result under request code
 * 131, and RESULT_OK there finishes this screen through finishOk. The countdown timer is shared by
 * initView, the resend button and onDestroy.
 */
package com.cydanix.pust.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.ActivityUtil;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.widget.VerifyCodeView;

public class SendCodeActivity extends BaseActivity {
    VerifyCodeView mVcEt;
    TextView mPhoneTextTv;
    TextView mCodeErrorTv;
    Button mNextBtn;
    private String phone;
    /**
     * isRegister is only passed on to SettingPwdActivity; isLogin selects which send call and
     * which post-verification path run.
     */
    private boolean isRegister;
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        setLeftText("返回");
        phone = getIntent().getStringExtra("phone");
        isRegister = getIntent().getBooleanExtra("isRegister", false);
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        mPhoneTextTv.setText(phone);
        // In the login flow the first code is not sent from here; the resend button uses
        // sendLoginCode instead.
        if (!isLogin){
            getsmsData(phone);
        }
        // A 60000 ms countdown ticking every 1000 ms keeps the resend button unclickable for about
        // a minute.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);

        myCountDownTimer.start();

        mVcEt.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void invalidContent() {
            }

            @Override
            public void inputComplete() {
                getVerification(mVcEt.getEditContent(), phone);

            }
        });

        // Restarting the timer disables the button again; then a fresh code is sent by the flow's
        // own call and the entered digits are cleared.
        mNextBtn.setOnClickListener(view -> {
            myCountDownTimer.start();
            if (isLogin){
                InterfaceHelperKt.sendLoginCode(phone, null);
            }else {
                getsmsData(phone);
            }
            mVcEt.clear();
        });
    }

    private void getsmsData(String phone) {
        InterfaceHelperKt.sendCheckCode(phone, new InterfaceCall<BaseInfo>() {
            @Override
            public void result(BaseInfo info) {
                // Only a code other than "0" surfaces the server message; a failure shows nothing.
                if (info.getHttpCode().equals("0")){
                    toast("发送成功");
                }else {
                    toast(info.getMsg());
                }
            }

            @Override
            public void failure() {

            }
        });
    }

    private void getVerification(String code, String phone) {
        showLoading();
        // Verification only runs from inputComplete, so the code passed is the view's full content
        // at that moment.
        InterfaceHelperKt.verificationCode(code, phone, new InterfaceCall<BaseInfo>() {
            @Override
            public void result(BaseInfo info) {
                hideLoading();
                if (info.getHttpCode().equals("0")) {
                    // A success is acted on only while the view still holds exactly four
                    // characters; otherwise nothing further happens, with the loading indicator
                    // already hidden.
                    if (mVcEt.getEditContent().length() == 4) {
                        if (isLogin){
                            String vcCode = mVcEt.getEditContent();
                            showLoading();
                            SpTool.put("userPhone",phone);

                            // The session-token check must report "0" before userLogin is called;
                            // its failure only logs and hides the loading indicator.
                            InterfaceHelperKt.checkSessionToken(phone, new InterfaceCall() {
                                @Override
                                public void failure() {
                                    Log.w("token", "failure: failure to delete token");
                                    hideLoading();
                                }

                                @Override
                                public void result(Object o) {
                                    BaseInfo baseInfo= (BaseInfo) o;
                                    if (baseInfo.getHttpCode().equals("0")){
                                        // userLogin gets an empty first argument and the verified
                                        // code as its last argument.
                                        InterfaceHelperKt.userLogin("",phone, 2, new InterfaceCall<BaseInfo>() {
                                            @Override
                                            public void result(BaseInfo info) {
                                                if (info.getHttpCode().equals("0")) {
                                                    // On success the code is saved through both password
                                                    // setters and the logout flag cleared before
                                                    // HomeActivity opens and
                                                    // ActivityUtil.finishAllActivity runs.
                                                    SpTool.put("isLogout", false);
                                                    SpTool.putPwdNew(vcCode);
                                                    SpTool.putPwd(vcCode);
                                                    startActivity(HomeActivity.class);
                                                    ActivityUtil.finishAllActivity();
                                                } else {
                                                    hideLoading();
                                                    toast(info.getMsg());
                                                }
                                            }

                                            @Override
                                            public void failure() {
                                                hideLoading();
                                            }
                                        }, vcCode);
                                    } else {
                                        hideLoading();
                                        toast(baseInfo.getMsg());
                                    }
                                }
                            });
                        }else {
                            mCodeErrorTv.setVisibility(View.INVISIBLE);
                            if (info.getHttpCode().equals("0")) {
                                Intent intent = new Intent(mContext, SettingPwdActivity.class);
                                intent.putExtra("phone", phone);
                                intent.putExtra("isRegister", isRegister);
                                // Request code 131 ties this launch to onActivityResult, which
                                // finishes this screen when password setting returns RESULT_OK.
                                startActivityForResult(intent, 131);
                            } else {
                                mCodeErrorTv.setText(info.getMsg());
                                mCodeErrorTv.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    toast(info.getMsg());
                }
            }

            @Override
            public void failure() {
                hideLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 131) {
            finishOk();
        }
    }

    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so its callbacks stop touching the button after the activity is
        // destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    private class MyCountDownTimer extends CountDownTimer {


        MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            mNextBtn.setClickable(false);
            // l is the milliseconds left, divided as integers: 59999 becomes 59, so the label
            // counts down in whole seconds.
            mNextBtn.setText(l / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Only onFinish makes the button clickable again, so a restart from the click handler
            // locks it again on the next tick.
            mNextBtn.setText("重新获取");
            mNextBtn.setClickable(true);
        }
    }


}
