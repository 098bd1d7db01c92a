/*
 * Collects a phone number for password recovery, checks it on the device, then asks the server
 * whether an account exists before opening the verification-code screen. ButterKnife binds the
 * three views in onCreate. initView switches the next button's background as text changes, and the
 * click handler checks for empty input and bad format before calling getcheckPhone. getcheckPhone
 * posts the number as JSON behind a loading dialog and, when httpCode is "0", starts
 * VerificationCodePageActivity with the phone and a "forget" page tag. A sticky EventBus string
 * "forget_end" finishes this screen, so the register in onCreate must stay paired with the
 * unregister in onDestroy.
 */
package com.cydanix.pust.activity2.loginModel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.cydanix.pust.mode.Util.EditTextHintUtil;
import com.cydanix.pust.mode.Util.PhoneFormatCheckUtils;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.RequestBean.SendCheckCodeBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.VerificationPageCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPassWordPageActivity extends BaseActivity {

    @BindView(R.id.et_phone_forgetpassword)
    EditText etPhoneForgetpassword;
    @BindView(R.id.tv_phone_forgetpassword)
    TextView tvPhoneForgetpassword;
    @BindView(R.id.bt_next_forgetpassword)
    Button btNextForgetpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass_word);
        ButterKnife.bind(this);
        // The guard matters because EventBus throws if the same subscriber registers twice.
        // Registering also delivers the latest sticky String straight away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding the finished activity and sending it later
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {

        EditTextHintUtil.setEditTextHintSize(etPhoneForgetpassword,"请输入手机号",12);

        etPhoneForgetpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only reacts to whether the field has text: length 0 picks the "no" shape
                // and any other length picks "yes". It does no format check, so a single digit
                // already shows the "yes" style.
                if(s.length()>0){
                    btNextForgetpassword.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                }else{
                    btNextForgetpassword.setBackgroundResource(R.drawable.btn_blue_shape_no);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void iniToolBar() {
        mBarLeftTxt.setText("返回");
        mBarLeftTxt.setVisibility(View.VISIBLE);
        mBarCenterTxt.setVisibility(View.GONE);

    }


    @OnClick(R.id.bt_next_forgetpassword)
    public void onViewClicked() {
        // Empty input is checked first, so the format check never runs on an empty string. Both
        // failure branches show the same inline label and a toast.
        if (etPhoneForgetpassword.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            tvPhoneForgetpassword.setVisibility(View.VISIBLE);
            tvPhoneForgetpassword.setText("请输入手机号");
            btNextForgetpassword.setBackgroundResource(R.drawable.btn_blue_shape_yes);
        } else {
            if (!PhoneFormatCheckUtils.isPhoneLegal(etPhoneForgetpassword.getText().toString())) {
                Toast.makeText(ForgetPassWordPageActivity.this, "您输入的手机号格式错误！", Toast.LENGTH_SHORT).show();
                tvPhoneForgetpassword.setVisibility(View.VISIBLE);
                tvPhoneForgetpassword.setText("您输入的手机号格式错误");
                btNextForgetpassword.setBackgroundResource(R.drawable.btn_blue_shape_yes);
            } else {
            // Only a non-empty number that passes the format check reaches the network request.
            getcheckPhone(etPhoneForgetpassword.getText().toString());
            }
            }
    }

    /**
     * Because the subscription is sticky, a "forget_end" posted before this activity registered is
     * still delivered when it registers. POSTING runs the handler on the poster's thread, and any
     * other string is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("forget_end")) {
            finish();
        }
    }

    /**
     * 获取验证状态
     *
     * @param phones 手机号
     */
    private void getcheckPhone(String phones) {

        // The dialog is final so both anonymous callbacks can close it whichever way the request
        // ends.
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请稍等");

        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/checkPhone")

                .content(new Gson().toJson(new SendCheckCodeBean(phones)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VerificationPageCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a transport failure the label shows a network-error message and the
                        // dialog is dismissed.
                        tvPhoneForgetpassword.setText("网络异常！");
                        tvPhoneForgetpassword.setVisibility(View.VISIBLE);
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        // The label is shown first and hidden only on success, so the not-found
                        // text set below stays visible.
                        tvPhoneForgetpassword.setVisibility(View.VISIBLE);
                        if (response.getHttpCode().equals("0")) {
                            tvPhoneForgetpassword.setVisibility(View.INVISIBLE);
                            Intent intent = new Intent(ForgetPassWordPageActivity.this, VerificationCodePageActivity.class);
                            // The phone is read again from the field when the response arrives,
                            // not taken from the phones argument. The empty-string concatenation
                            // turns it into a String extra.
                            intent.putExtra("phone", "" + etPhoneForgetpassword.getText().toString());
                            intent.putExtra("page_tag", "forget");
                            startActivity(intent);
                        } else {
                            tvPhoneForgetpassword.setText("暂无该账号信息！");

                        }
                    }


                });


    }
}
