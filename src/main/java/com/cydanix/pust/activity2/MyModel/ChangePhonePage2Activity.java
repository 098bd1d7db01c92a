/*
 * Runs the screen where a user binds a new phone number: they enter the number, request a code,
 * then submit the number and the code. Tapping bt_yzm_changephone starts a 60-second countdown on
 * that button and posts the number to sendCheckCode. Tapping bt_bangding_changephone checks both
 * fields, then posts code and number with the stored session cookie to user/updatePhone; on
 * success it opens ChangephoneOrRealNamePageActivity with tag_page "change". Server result codes
 * are turned into messages in the two error TextViews and toasts. The activity is registered with
 * EventBus from onCreate to onDestroy, and a sticky "change" string event closes it.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.EditTextHintUtil;
import com.cydanix.pust.Util.PhoneFormatCheckUtils;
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

public class ChangePhonePage2Activity extends BaseActivity {

    @BindView(R.id.et_phone_changephone)
    EditText etPhoneChangephone; //bind手机号
    @BindView(R.id.tv_error1_changephone)
    TextView tvError1Changephone;
    @BindView(R.id.et_yzm_changephone)
    EditText etYzmChangephone; //输入验证码
    @BindView(R.id.bt_yzm_changephone)
    Button btYzmChangephone;  //获取验证码
    @BindView(R.id.ll_yzm_changphone)
    LinearLayout llYzmChangphone;

    @BindView(R.id.tv_error2_changephone)
    TextView tvError2Changephone;
    @BindView(R.id.bt_bangding_changephone)
    Button btBangdingChangephone;


    /**
     * A new timer is created on each code request; the field keeps the latest one so onDestroy can
     * cancel it.
     */
    private MyCountDownTimer myCountDownTimer;

    /**
     * 获取验证码倒计时的显示
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * millisInFuture is the total run time and countDownInterval the gap between ticks, both
         * in milliseconds.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * l is the time left in milliseconds; integer division drops the remainder, so 59,400 ms
         * shows as 59. The first tick comes right after start(), so the button stops taking clicks
         * at once.
         */
        @Override
        public void onTick(long l) {
            //设置不可点击
            btYzmChangephone.setClickable(false);
            btYzmChangephone.setText(l / 1000 + "秒");
        }

        /**
         * Restores the button's text and clickability so the user can ask for a new code.
         */
        @Override
        public void onFinish() {
            //重新设置为可点击
            btYzmChangephone.setText("重新获取");
            btYzmChangephone.setClickable(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the annotated views can be found in
        // it.
        setContentView(R.layout.activity_change_phone_page2);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so its ticks no longer touch this activity's views after it
        // is destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        EditTextHintUtil.setEditTextHintSize(etYzmChangephone, "请输入验证码", 14);
        EditTextHintUtil.setEditTextHintSize(etPhoneChangephone, "请输入要绑定的新手机号", 14);
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                btBangdingChangephone.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                btBangdingChangephone.setVisibility(View.VISIBLE);
            }
        });
        // Stays disabled until the code watcher below sees text in both fields.
        btBangdingChangephone.setEnabled(false);
        etYzmChangephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the code field has a watcher, so the button state is recomputed only when
                // the code changes. It is enabled only when the phone field and the new code text
                // are both non-empty. For example, a filled phone plus code "1" enables it, and
                // clearing the code disables it again.
                if (etPhoneChangephone.getText().length() == 0) {
                    btBangdingChangephone.setEnabled(false);
                    btBangdingChangephone.setBackgroundResource(R.drawable.btn_blue_shape_no);
                } else if (s.length() == 0) {
                    btBangdingChangephone.setEnabled(false);
                    btBangdingChangephone.setBackgroundResource(R.drawable.btn_blue_shape_no);
                } else {
                    btBangdingChangephone.setEnabled(true);
                    btBangdingChangephone.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void iniToolBar() {
        // Hides the left toolbar text and sets the screen title.
        mBarLeftTxt.setVisibility(View.GONE);
        mBarCenterTxt.setText("更换手机号");
    }

   //获取验证码  bangding
    @OnClick({R.id.bt_yzm_changephone, R.id.bt_bangding_changephone})
    public void onViewClicked(View view) {
        // Handles both bound buttons. Each branch returns early after showing a message when a
        // check fails.
        switch (view.getId()) {
            case R.id.bt_yzm_changephone:
                //输入手机
                if (etPhoneChangephone.getText().toString().length()==0){
                    tvError1Changephone.setText("请输入手机号");
                    tvError1Changephone.setVisibility(View.VISIBLE);
                    return;
                }
                // 60,000 ms total with 1,000 ms ticks counts down from 60. The timer starts before
                // the request, so it runs whether or not the code is sent.
                myCountDownTimer = new MyCountDownTimer(60000, 1000);
                myCountDownTimer.start();
                getsmsData(etPhoneChangephone.getText().toString());
                break;
            case R.id.bt_bangding_changephone:
                //判断手机号和验证码
                if (etPhoneChangephone.getText().toString().length()==0){
                    tvError1Changephone.setText("请输入手机号");
                    tvError1Changephone.setVisibility(View.VISIBLE);
                    return;
                }
                // The number must pass PhoneFormatCheckUtils.isPhoneLegal before anything is
                // submitted.
                if (!PhoneFormatCheckUtils.isPhoneLegal(etPhoneChangephone.getText().toString())) {
                    tvError1Changephone.setText("请输入正确的手机号格式");
                    tvError1Changephone.setVisibility(View.VISIBLE);
                    return;
                }
                //判断验证码
                if (etYzmChangephone.getText().toString().length()==0){
                    // The phone has passed its checks, so its error is hidden and the missing-code
                    // message goes to the second error view.
                    tvError1Changephone.setVisibility(View.INVISIBLE);
                    tvError2Changephone.setText("请输入验证码");
                    tvError2Changephone.setVisibility(View.VISIBLE);
                    return;
                }
                getuserupdatePhone(etYzmChangephone.getText().toString(), etPhoneChangephone.getText().toString());
                break;
        }
    }

    /**
     * Sticky delivery means a "change" string posted before this activity registered is still
     * received when it registers. Runs on the posting thread. Any other string is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("change")) {
            finish();
            // Removes the sticky event so later subscribers do not receive it again and close
            // themselves.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }


    /**
     * @param phones  获取验证码
     */
    private void getsmsData(String phones) {
        // Sends the number as a JSON SendCheckCodeBean with no session header. Both callbacks
        // report their outcome in tvError2Changephone.
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/sendCheckCode")
                .content(new Gson().toJson(new SendCheckCodeBean(phones)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VerificationPageNoSIDCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        tvError2Changephone.setText("验证码发送失败，请检查网络是否正常！");
                        tvError2Changephone.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("发送验证码", "onResponse: 返回信息" + new Gson().toJson(response));
                        tvError2Changephone.setVisibility(View.VISIBLE);
                        // HTTP code "0" means the code was sent. "10003" also shows a re-login
                        // toast, and any other code shows a network toast.
                        if (response.getHttpCode().equals("0")) {
                            tvError2Changephone.setText("验证码发送成功，请等待！");
                        } else {
                            tvError2Changephone.setText("验证码发送失败，请检查网络是否正常！");
                            if (response.getHttpCode().equals("10003")) {
                                Toast.makeText(ChangePhonePage2Activity.this, "登录超时，请重新登录", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(ChangePhonePage2Activity.this, "请查看网络连接是否正常", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

    /**
     * @param yzm
     * @param phones  验证验证码---添加绑定
     */
    private void getuserupdatePhone(String yzm, String phones) {
        // The stored session id is sent as the Cookie header. A loading dialog is shown until
        // either callback closes it.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(this));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/user/updatePhone")
                .headers(map)
                .content(new Gson().toJson(new CheckCodeBean(yzm, phones)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ChangePhonePage2Activity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        // The dialog is closed on failure too, or it would stay on screen.
                        PickUtil.closeDialog(dialog);

                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("发送验证码-验证", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        // On "0", the next page is opened but this activity is not finished here.
                        // It closes only when onMoonEvent receives a "change" event.
                        if (response.getHttpCode().equals("0")) {
                            Intent intent = new Intent(ChangePhonePage2Activity.this, ChangephoneOrRealNamePageActivity.class);
                            intent.putExtra("tag_page","change");
                            startActivity(intent);
                        } else {
                            // Code-related results (10032, 10031) and unknown codes go to the
                            // second error view and hide the first. 10015 concerns the phone
                            // number, so it goes to the first error view and hides the second.
                            switch (response.getHttpCode()) {
                                case "10032":
                                    tvError2Changephone.setText("验证码过时");
                                    tvError2Changephone.setVisibility(View.VISIBLE);
                                    tvError1Changephone.setVisibility(View.INVISIBLE);
                                    Toast.makeText(ChangePhonePage2Activity.this, "验证码过时", Toast.LENGTH_SHORT).show();
                                    break;
                                case "10031":
                                    tvError2Changephone.setText("验证码不正确");
                                    tvError2Changephone.setVisibility(View.VISIBLE);
                                    tvError1Changephone.setVisibility(View.INVISIBLE);
                                    Toast.makeText(ChangePhonePage2Activity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
                                    break;
                                case "10015":   //手机号已经存在
                                    tvError1Changephone.setText("手机号已经存在");
                                    tvError1Changephone.setVisibility(View.VISIBLE);
                                    tvError2Changephone.setVisibility(View.INVISIBLE);
                                    Toast.makeText(ChangePhonePage2Activity.this, "手机号已经存在", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    tvError2Changephone.setText("请求失败");
                                    tvError2Changephone.setVisibility(View.VISIBLE);
                                    tvError1Changephone.setVisibility(View.INVISIBLE);
                                    Toast.makeText(ChangePhonePage2Activity.this, "请求失败", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }
                });
    }


}
