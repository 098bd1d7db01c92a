/*
 * Collects a phone number for sign-up, checks it locally and then against the server, and moves on
 * to code entry only for numbers the server does not already know. onCreate binds the views
 * through ButterKnife, and onViewClicked, reached from the binding's listeners, validates input
 * and calls checkPhone asynchronously. Agreement to the user terms is held in mIsAccept, which
 * only the protocol dialog's accept and cancel callbacks change, and which must be true before the
 * server check runs.
 */
package com.cydanix.pust.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.PhoneFormatCheckUtils;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.view.dialog.UserProtocolDialog;

public class RegisterActivity extends BaseActivity {

    EditText etPhoneReg;
    TextView tvErrorReg;
    TextView tvXyReg;
    Button btNextReg;

    /**
     * Starts false, so a user who never opens the dialog cannot pass the agreement check in
     * onViewClicked.
     */
    private boolean mIsAccept = false;
    ImageView mCheckIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Assigns the view fields and the click listeners through the binding class.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        setLeftText("返回");
        tvXyReg.setText(Html.fromHtml("已阅读并同意<font color='#489AFF'>《用户协议》</font>及" +
                "<font color='#489AFF'>《隐私政策》</font>"));
        setEditText(etPhoneReg, this);
        addInputHelper(btNextReg, etPhoneReg);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next_reg:
                String phone = etPhoneReg.getText().toString();
                // Checks run in the order empty, format, agreement; the first failure fills the
                // single error view and stops, so a blank number with no agreement shows only the
                // empty-number message.
                if (TextUtils.isEmpty(phone)) {
                    tvErrorReg.setVisibility(View.VISIBLE);
                    tvErrorReg.setText("请输入手机号");
                } else if (!PhoneFormatCheckUtils.isPhoneLegal(etPhoneReg.getText().toString())) {
                    tvErrorReg.setVisibility(View.VISIBLE);
                    tvErrorReg.setText("您输入的手机号格式错误");
                } else if (!mIsAccept) {
                    tvErrorReg.setVisibility(View.VISIBLE);
                    tvErrorReg.setText("请同意用户协议和隐私政策");
                } else {
                    tvErrorReg.setVisibility(View.INVISIBLE);
                    // The button stays disabled while checkPhone is in flight, which blocks a
                    // second request; both callbacks turn it back on.
                    btNextReg.setEnabled(false);
                    //是否注册

                    InterfaceHelperKt.checkPhone(phone, new InterfaceCall<BaseInfo>() {
                        @Override
                        public void result(BaseInfo info) {
                            hideLoading();
                            btNextReg.setEnabled(true);
                            // An httpCode of "0" from checkPhone means the number is already
                            // registered, so the flow stops with an error; any other code
                            // continues to SendCodeActivity.
                            if (info.getHttpCode().equals("0")) {
                                tvErrorReg.setVisibility(View.VISIBLE);
                                tvErrorReg.setText("该手机号已完成过注册！");
                            } else {
                                //获取验证码
                                Intent intent = new Intent(mContext, SendCodeActivity.class);
                                // The number is saved under "userPhoneNum" and passed with
                                // isRegister true, which SendCodeActivity forwards to
                                // SettingPwdActivity.
                                SpTool.put("userPhoneNum", phone);
                                intent.putExtra("phone", phone);
                                intent.putExtra("isRegister", true);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void failure() {
                            hideLoading();
                            btNextReg.setEnabled(true);
                        }
                    });
                }
                break;
            case R.id.tv_xy_reg:
                // Opening the protocol dialog is the only way to change the agreement flag; each
                // callback keeps the check image in step with it.
                XpopupToolKt.showCustomDialog(mContext, new UserProtocolDialog(this, new UserProtocolDialog.OKCallback() {
                    @Override
                    public void accept() {
                        mIsAccept = true;
                        mCheckIv.setImageResource(R.mipmap.icon_xz);
                    }

                    @Override
                    public void cancel() {
                        mIsAccept = false;
                        mCheckIv.setImageResource(R.mipmap.icon_wxz);
                    }
                }));

                break;
        }
    }
}
