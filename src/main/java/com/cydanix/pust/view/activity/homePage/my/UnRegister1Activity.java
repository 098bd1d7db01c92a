/*
 * Runs the account-cancellation flow. The screen shows the phone number stored in SpTool under
 * "userPhone" and sends an SMS code to it as soon as the view is set up. When four digits are
 * entered, the code is checked with the server, and only a passing check leads to the
 * account-cancel request. A successful cancel opens a dialog that cannot be dismissed; its
 * confirmation stores the "isCancel" flag and closes the activity.
 */
package com.cydanix.pust.view.activity.homePage.my;

import android.os.Bundle;
import android.widget.TextView;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.view.dialog.UnRegisterSuccessDialog;
import com.cydanix.pust.view.widget.CountdownView;
import com.cydanix.pust.view.widget.VerifyCodeView;
import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Response;

public class UnRegister1Activity extends BaseActivity {

    /**
     * Countdown on the resend button; it is started only after the server accepts a send request.
     */
    private CountdownView mSend_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unregister);
    }

    @Override protected void initView() {
        setTitle("注销账号");

        TextView phone_tv = findViewById(R.id.phone_tv);
        mSend_code = findViewById(R.id.send_code);
        final VerifyCodeView code_et = findViewById(R.id.vs);

        phone_tv.setText(SpTool.getString("userPhone"));

        code_et.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override public void inputComplete() {
                // Only exactly four characters trigger a check, so a partly typed code sends no
                // request.
                if (code_et.getEditContent().length() == 4) {
                    getVerification(code_et.getEditContent(), SpTool.getString("userPhone"));
                }
            }

            @Override public void invalidContent() { }
        });

        mSend_code.setOnClickListener(view -> sendCode());
        // The first code is sent automatically without a tap; later sends come from the button.
        sendCode();
    }

    // 验证码消息
    private void sendCode() {
        InterfaceHelperKt.sendCheckCode(SpTool.getString("userPhone"), new InterfaceCall<BaseInfo>() {
            @Override public void result(BaseInfo info) {
                // httpCode "0" marks success. Any other code shows the server message and leaves
                // the countdown unstarted.
                if (info.getHttpCode().equals("0")) {
                    toast("验证码发送成功，请等待！");
                    mSend_code.start();
                } else {
                    toast(info.getMsg());
                }
            }

            @Override public void failure() { }
        });

    }

    // 判断填写的验证码是否不正确
    private void getVerification(String code, final String phone) {
        showLoading();
        InterfaceHelperKt.checkCode(code, phone, new InterfaceCall<BaseInfo>() {
            @Override public void failure() {
                hideLoading();
            }

            @Override public void result(BaseInfo result) {
                hideLoading();
                // logCancel runs only on "0"; a wrong code just shows a toast, and the user can
                // type again.
                if (result.getHttpCode().equals("0")) {
                    toast("验证码核对成功");
                    logCancel();
                } else {
                    toast("您输入的验证码有误");
                }
            }
        });
    }

    private void logCancel() {
        showLoading();
        RetrofitClient.client().accountCancel().enqueue(new retrofit2.Callback<BaseInfo>() {
            @Override public void onResponse(Call<BaseInfo> call, Response<BaseInfo> response) {
                hideLoading();
                // An empty body ends the flow silently, after the loading indicator is already
                // hidden.
                if (response.body() == null) return;
                if (response.body().getHttpCode().equals("0")) {
                    // With outside touches and back press disabled, the dialog's confirm callback
                    // is the only way to leave it.
                    new XPopup.Builder(mContext).dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(new UnRegisterSuccessDialog(mContext, () -> {
                                // The flag is written before finishOk so it is already stored when
                                // the activity closes.
                                SpTool.put("isCancel", true);
                                finishOk();
                            }))
                            .show();
                } else {
                    toast(response.body().getMsg());
                }
            }

            @Override public void onFailure(Call<BaseInfo> call, Throwable t) {
                hideLoading();
            }
        });
    }

}
