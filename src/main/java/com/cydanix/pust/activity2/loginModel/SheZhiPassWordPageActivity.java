/*
 * Collects a new password twice and submits it either as a registration or as a password reset,
 * chosen by the "page_tag" extra read from the launching intent. initView wires two text watchers:
 * the first field shows a format error as the user types, and the second field enables the next
 * button once both fields hold text. Clicking next runs ordered checks on the first password, then
 * compares it with the second, and only then posts JSON to one of two endpoints. On response code
 * "0" it posts a string event named after page_tag and finishes; other codes show a message under
 * the second field.
 */
package com.cydanix.pust.activity2.loginModel;

import android.app.Dialog;
import android.os.Bundle;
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
import com.cydanix.pust.mode.Util.EditTextHintUtil;
import com.cydanix.pust.mode.Util.PhoneFormatCheckUtils;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.RequestBean.RegisterBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class SheZhiPassWordPageActivity extends BaseActivity {

    @BindView(R.id.et_password1_sz)
    EditText etPassword1Sz;//密码
    @BindView(R.id.tv_password_error_sz)
    TextView tvPasswordErrorSz;//密码错误
    @BindView(R.id.et_password2_sz)
    EditText etPassword2Sz;//密码第二次
    @BindView(R.id.tv_password2_error_sz)
    TextView tvPassword2ErrorSz;//密码第二次错误
    @BindView(R.id.bt_next_sz)
    Button btNextSz;
    /**
     * Selects the flow: "forget" sends the password to updatePwd, any other value sends it to
     * register, and it also picks the success event. initView overwrites it with getStringExtra,
     * which returns null when the extra is absent.
     */
    private String page_tag = "";
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the bound views are looked up by id in
        // the content view.
        setContentView(R.layout.activity_she_zhi_pass_word);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        page_tag = getIntent().getStringExtra("page_tag");
        phone = getIntent().getStringExtra("phone");
        //二次设置编辑框
        EditTextHintUtil.setEditTextHintSize(etPassword1Sz, "请输入6-12位密码，包含英文字母大小写和数字", 12);
        EditTextHintUtil.setEditTextHintSize(etPassword2Sz, "请再次输入密码", 12);
        // The button starts disabled, and only the second field's watcher turns it on.
        btNextSz.setEnabled(false);
        etPassword1Sz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the whole first field after every edit. Both branches set the same
                // message and change only its visibility, so INVISIBLE keeps the error line's
                // space in the layout.
                boolean isPassword = PhoneFormatCheckUtils.isLetterDigit(etPassword1Sz.getText().toString());
                if (isPassword == false) {
                    tvPasswordErrorSz.setText("您输入的密码格式错误，请重新输入");
                    tvPasswordErrorSz.setVisibility(View.VISIBLE);
                } else {
                    tvPasswordErrorSz.setText("您输入的密码格式错误，请重新输入");
                    tvPasswordErrorSz.setVisibility(View.INVISIBLE);
                }

            }
        });
        etPassword2Sz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //第一次密码不为空的时候触发
                if (etPassword1Sz.getText().toString().length() != 0) {
                    tvPassword2ErrorSz.setVisibility(View.INVISIBLE);
                    // s is the second field's full text after the change. Emptying that field
                    // disables the button and restores its inactive background.
                    if (s.length() > 0) {
                        btNextSz.setEnabled(true);
                        btNextSz.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                    } else {
                        btNextSz.setEnabled(false);
                        btNextSz.setBackgroundResource(R.drawable.btn_blue_shape_no);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setVisibility(View.GONE);
    }

    @OnClick(R.id.bt_next_sz)
    public void onViewClicked() {
        // The checks run in order and stop at the first failure: empty, shorter than 6 characters,
        // isLetterDigit format, then mismatch. For example, "abc" stops at the length check.
        // "abcdef1" against "abcdef2" passes the first three checks and fails on mismatch, which
        // is shown under the second field while the first error is hidden.
        if (etPassword1Sz.getText().toString().length() == 0) {
            tvPasswordErrorSz.setText("请输入密码");
            tvPasswordErrorSz.setVisibility(View.VISIBLE);
        }else if (etPassword1Sz.getText().toString().length() < 6){
            tvPasswordErrorSz.setText("密码长度大于6位");
            tvPasswordErrorSz.setVisibility(View.VISIBLE);
        } else if (PhoneFormatCheckUtils.isLetterDigit(etPassword1Sz.getText().toString()) == false) {
            tvPasswordErrorSz.setText("您输入的密码格式错误，请重新输入");
            tvPasswordErrorSz.setVisibility(View.VISIBLE);
        } else if (etPassword1Sz.getText().toString().equals(etPassword2Sz.getText().toString()) == false) {
            tvPassword2ErrorSz.setText("您俩次输入的密码不同，请重新输入");
            tvPassword2ErrorSz.setVisibility(View.VISIBLE);
            tvPasswordErrorSz.setVisibility(View.INVISIBLE);
        } else {
            tvPassword2ErrorSz.setVisibility(View.INVISIBLE);
            tvPasswordErrorSz.setVisibility(View.INVISIBLE);
            // At this point the two fields are equal, so sending the second field's text is the
            // same as sending the first.
            if (page_tag.equals("forget")) {
                getupdatePwd(etPassword2Sz.getText().toString());
            } else {
                getregister(etPassword2Sz.getText().toString());
            }
        }
    }

    /**
     * Sends the stored session id as the Cookie header and shows a loading dialog. It then posts
     * RegisterBean(pwd) as UTF-8 JSON. The dialog is closed on both the error path and the
     * response path.
     */
    private void getregister(String pwd) {
        Map<String, String> heads = new HashMap<>();
        heads.put("Cookie", SPUtil.getUserSessionId(SheZhiPassWordPageActivity.this));
        final Dialog dialog = PickUtil.createLoadingDialog(SheZhiPassWordPageActivity.this, "请等待");
        PostStringBuilder builder = OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/register");
        builder.headers(heads).content(new Gson().toJson(new RegisterBean(pwd))).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure shows a toast and also shows an error under the second
                // field, so the message stays visible after the toast is gone.
                Toast.makeText(SheZhiPassWordPageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                tvPassword2ErrorSz.setText("验证失败，请查看网络连接是否正常！");
                tvPassword2ErrorSz.setVisibility(View.VISIBLE);
                tvPassword2ErrorSz.setVisibility(View.VISIBLE);
                tvPasswordErrorSz.setVisibility(View.INVISIBLE);
                PickUtil.closeDialog(dialog);
            }

            @Override
            public void onResponse(BaseInfo response, int id) {
                Log.e("设置密码", "onResponse: " + new Gson().toJson(response));
                PickUtil.closeDialog(dialog);

                // httpCode is compared as a string. "0" means success and "10003" shows a timeout
                // message. Any other code falls through to a generic error under the second field.
                if (response.getHttpCode().equals("0")) {
                    Toast.makeText(SheZhiPassWordPageActivity.this, "注册用户成功！", Toast.LENGTH_SHORT).show();
                    tvPassword2ErrorSz.setVisibility(View.INVISIBLE);
                    tvPasswordErrorSz.setVisibility(View.INVISIBLE);
                    // Posts a plain String on the default EventBus before finish(), so string
                    // subscribers can react to the end of the flow.
                    if ("reg".equals(page_tag)) {
                        EventBus.getDefault().post("reg_end");
                    }
                    if ("forget".equals(page_tag)) {
                        EventBus.getDefault().post("forget_end");
                    }
                    finish();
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
        });
    }

    /**
     * Builds the same request as getregister, with the same cookie, dialog and JSON body. It
     * differs only in the endpoint path and the success toast.
     */
    private void getupdatePwd(String pwd) {
        Map<String, String> heads = new HashMap<>();
        heads.put("Cookie", SPUtil.getUserSessionId(SheZhiPassWordPageActivity.this));
        final Dialog dialog = PickUtil.createLoadingDialog(SheZhiPassWordPageActivity.this, "请等待");
        PostStringBuilder builder = OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/updatePwd");
        builder.headers(heads).content(new Gson().toJson(new RegisterBean(pwd))).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(SheZhiPassWordPageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                tvPassword2ErrorSz.setText("验证失败，请查看网络连接是否正常！");
                tvPassword2ErrorSz.setVisibility(View.VISIBLE);
                tvPassword2ErrorSz.setVisibility(View.VISIBLE);
                tvPasswordErrorSz.setVisibility(View.INVISIBLE);
                PickUtil.closeDialog(dialog);
            }

            @Override
            public void onResponse(BaseInfo response, int id) {
                Log.e("设置密码", "onResponse: " + new Gson().toJson(response));
                PickUtil.closeDialog(dialog);
                // The response codes are handled exactly as in getregister: "0" posts the page_tag
                // event and finishes, and "10003" and all other codes keep the activity open with
                // a message.
                if (response.getHttpCode().equals("0")) {
                    Toast.makeText(SheZhiPassWordPageActivity.this, "修改密码成功！", Toast.LENGTH_SHORT).show();
                    tvPassword2ErrorSz.setVisibility(View.INVISIBLE);
                    tvPasswordErrorSz.setVisibility(View.INVISIBLE);
                    if ("reg".equals(page_tag)) {
                        EventBus.getDefault().post("reg_end");
                    }
                    if ("forget".equals(page_tag)) {
                        EventBus.getDefault().post("forget_end");
                    }
                    finish();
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
        });
    }
}
