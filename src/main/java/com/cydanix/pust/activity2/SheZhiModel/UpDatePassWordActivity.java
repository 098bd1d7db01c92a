/*
 * Password-change screen. It checks the old, new and repeated password in a fixed order, shows the
 * first failure under its field, and sends valid input as JSON to the updatePsd endpoint with the
 * stored session cookie. On success it broadcasts a refresh event, finishes all activities and
 * opens login with tag "first". Server code 10026 is shown as a wrong old password. The submit
 * button starts disabled and is enabled only by the watcher on the confirm field.
 */
package com.cydanix.pust.activity2.SheZhiModel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.ActivityUtil;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.mode.Util.EditTextHintUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PhoneFormatCheckUtils;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.loginModel.LoginPageActivity;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.RequestBean.UserUpdatePsdBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class UpDatePassWordActivity extends BaseActivity {

    @BindView(R.id.et_oldpwd_updatepass)
    EditText etOldpwdUpdatepass;
    @BindView(R.id.et_newpwd_oldpwd1)
    EditText etNewpwdOldpwd1;
    @BindView(R.id.et_newpwd_oldpwd2)
    EditText etNewpwdOldpwd2;
    @BindView(R.id.btn_update_pwd)
    Button btnUpdatePwd;
    @BindView(R.id.tv_error1_oldpwd)
    TextView tvError1Oldpwd;
    @BindView(R.id.tv_error2_oldpwd)
    TextView tvError2Oldpwd;
    @BindView(R.id.tv_error3_oldpwd)
    TextView tvError3Oldpwd;
    @BindView(R.id.rl_uppwd)
    RelativeLayout rlUppwd;
    @BindView(R.id.ll_uppwd_top)
    LinearLayout llUppwdTop;

    /**
     * Re-read from the EditTexts each time the watcher runs and at every submit, so they never
     * hold stale input.
     */
    private String oldPwd, newPwd, newPwdAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_date_pass_word);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Sets each hint text at size 12.
        EditTextHintUtil.setEditTextHintSize(etOldpwdUpdatepass, "请输入6-12位密码，包含英文字母大小写和数字", 12);
        EditTextHintUtil.setEditTextHintSize(etNewpwdOldpwd1, "请输入新密码", 12);
        EditTextHintUtil.setEditTextHintSize(etNewpwdOldpwd2, "请再次输入新密码", 12);
        initClick();
    }

    private void initClick() {
        // Starts disabled, so submission is possible only after the watcher below has seen text in
        // all three fields.
        btnUpdatePwd.setEnabled(false);
        // Only the confirm field is watched. When old and new are both non-empty, a non-empty
        // confirm field enables the button and an empty one disables it; if either is empty, the
        // button is left unchanged. For example, with old "a" and new "b", typing "c" enables it
        // and deleting it disables it again. Editing the first two fields alone never changes the
        // button.
        etNewpwdOldpwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                oldPwd = etOldpwdUpdatepass.getText().toString();
                newPwd = etNewpwdOldpwd1.getText().toString();
                if (!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd)) {
                    if (s.length() > 0) {
                        btnUpdatePwd.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                        btnUpdatePwd.setEnabled(true);
                    } else {
                        btnUpdatePwd.setBackgroundResource(R.drawable.btn_blue_shape_no);
                        btnUpdatePwd.setEnabled(false);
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
        mBarCenterTxt.setText("修改密码");
        mBarLeftTxt.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_update_pwd)
    public void onViewClicked() {
        changePwd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sizes the form container to the display height in pixels minus 300, so a 1920 px tall
        // display gives 1620 px. It is recomputed on every resume.
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        int resheight = height - 300;
        ViewGroup.LayoutParams pp = rlUppwd.getLayoutParams();
        pp.height = resheight;
        rlUppwd.setLayoutParams(pp);
    }

    private void changePwd() {

        Map<String, String> header = new HashMap<>();
        // Appending "" guarantees a String; a null session id becomes the literal text null.
        header.put("Cookie", SPUtil.getUserSessionId(this) + "");
        oldPwd = etOldpwdUpdatepass.getText().toString();
        newPwd = etNewpwdOldpwd1.getText().toString();
        newPwdAgain = etNewpwdOldpwd2.getText().toString();

        //校验输入的密码
        if (TextUtils.isEmpty(oldPwd)) {
            Toast.makeText(this, "请输入原始密码", Toast.LENGTH_SHORT).show();
            tvError1Oldpwd.setVisibility(View.VISIBLE);
            tvError1Oldpwd.setText("请输入原始密码");
        } else if (TextUtils.isEmpty(newPwd)) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            tvError1Oldpwd.setVisibility(View.INVISIBLE);
            tvError2Oldpwd.setVisibility(View.VISIBLE);
            tvError2Oldpwd.setText("请输入新密码");
        } else if (newPwd.length() < 6) {
            tvError1Oldpwd.setVisibility(View.INVISIBLE);
            tvError2Oldpwd.setText("新密码长度大于6位");
            tvError2Oldpwd.setVisibility(View.VISIBLE);
        } else if (!PhoneFormatCheckUtils.isLetterDigit(newPwd.toString())) {
            tvError1Oldpwd.setVisibility(View.INVISIBLE);
            tvError2Oldpwd.setText("您输入的新密码格式错误");
            tvError2Oldpwd.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(newPwdAgain)) {
            tvError1Oldpwd.setVisibility(View.INVISIBLE);
            tvError2Oldpwd.setVisibility(View.INVISIBLE);
            tvError3Oldpwd.setVisibility(View.VISIBLE);
            tvError3Oldpwd.setText("请再次输入新密码");
        } else if (!newPwd.equals(newPwdAgain)) {
            tvError1Oldpwd.setVisibility(View.INVISIBLE);
            tvError2Oldpwd.setVisibility(View.INVISIBLE);
            tvError3Oldpwd.setVisibility(View.VISIBLE);
            tvError3Oldpwd.setText("两次输入的密码不一致");
        } else {

            final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
            OkHttpUtils.postString()
                    .url(Constant.BaseUrl + "property-item-web/user/updatePsd")
                    .headers(header)
                    .content(new Gson().toJson(new UserUpdatePsdBean(newPwd, oldPwd)))
                    .addHeader("Accept-Language", "zh-CN,zh")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new BaseCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(UpDatePassWordActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                            PickUtil.closeDialog(dialog);
                        }

                        @Override
                        public void onResponse(BaseInfo response, int id) {
                            PickUtil.closeDialog(dialog);
                            Log.e("修改密码", "onResponse: " + new Gson().toJson(response));
                            // Success is the string code "0". The refresh event is posted before
                            // every activity is finished, so subscribers still alive can react.
                            // The login screen is then started with tag "first".
                            if (response.getHttpCode().equals("0")) {
                                EventBus.getDefault().post("refresh_localdata");
                                Toast.makeText(UpDatePassWordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                ActivityUtil.finishAllActivity();
                                Intent intent5 = new Intent(UpDatePassWordActivity.this, LoginPageActivity.class);
                                intent5.putExtra("tag", "first");
                                startActivity(intent5);
                                UpDatePassWordActivity.this.finish();
                            } else {
                                switch (response.getHttpCode()) {
                                    // 10026 is treated as a wrong old password: its error label is
                                    // shown and the other two are hidden.
                                    case "10026":
                                        Toast.makeText(UpDatePassWordActivity.this, "请输入正确的旧密码", Toast.LENGTH_SHORT).show();
                                        tvError1Oldpwd.setVisibility(View.VISIBLE);
                                        tvError1Oldpwd.setText("请输入正确的旧密码");
                                        tvError2Oldpwd.setVisibility(View.INVISIBLE);
                                        tvError3Oldpwd.setVisibility(View.INVISIBLE);
                                        break;
                                    default:
                                        // Any other code is passed, together with the server
                                        // message, to NetShowUtil.ShowTos.
                                        NetShowUtil.ShowTos(response.getHttpCode(), UpDatePassWordActivity.this, response.getMsg());
                                        break;
                                }
                            }
                        }
                    });
        }
    }
}
