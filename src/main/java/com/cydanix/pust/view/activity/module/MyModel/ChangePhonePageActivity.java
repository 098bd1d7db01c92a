/*
 * First step of changing the phone number: it reads the stored number from SpTool under
 * "userPhone", shows it masked, sends an SMS code to it and verifies the typed code through
 * InterfaceHelperKt.checkCode. On success it opens ChangePhonePage2Activity but stays open itself;
 * it closes when a sticky "change" String event arrives on EventBus. Registration happens in
 * onCreate and unregistration in onDestroy, which also cancels the 60-second countdown on the code
 * button.
 */
package com.cydanix.pust.view.activity.module.MyModel;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.EditTextHintUtil;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePhonePageActivity extends BaseActivity
{

    TextView tvContentChangephone;
    EditText etYzmChangephone;
    TextView tvErrorChangephone;
    Button btYzmChangpage;
    Button btNextChangephone;

    /**
     * The stored number; set in initView and used for both the code request and the verification.
     */
    private String phone;

    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_page);
        ButterKnife.bind(this);
        // Guarded so that a page already registered is not registered again, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        //提示语大小
        EditTextHintUtil.setEditTextHintSize(etYzmChangephone, "请输入验证码", 14);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (myCountDownTimer != null)
        {
            myCountDownTimer.cancel();
        }
        // Pairs with the registration in onCreate, so a destroyed page receives no more events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView()
    {
        setTitle("更换手机号");
        phone = SpTool.getString("userPhone");
        // Keeps the first three and last three characters with "****" between, so "12345678901"
        // shows as "123****901". The number needs at least three characters or substring throws.
        int length = phone.length();
        String fierText = phone.substring(length - 3, length);
        String beforeText = phone.substring(0, 3);
        tvContentChangephone.setText("      您当前的手机号为" + beforeText + "****" + fierText + "，更换后，您当前账号的其他信息都不会发生改变。");
        initClick();
    }

    private void initClick()
    {
        // Disabled until the watcher sees a code; no number check is needed here because the
        // number is fixed.
        btNextChangephone.setEnabled(false);
        etYzmChangephone.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (s.length() == 0)
                {
                    //禁用
                    btNextChangephone.setEnabled(false);
                    btNextChangephone.setBackgroundResource(R.drawable.btn_blue_shape_no);
                } else
                {
                    //可用
                    btNextChangephone.setEnabled(true);
                    btNextChangephone.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }

    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.bt_yzm_changpage:
                // No input check precedes the request, because the number comes from storage
                // rather than from a field.
                myCountDownTimer = new MyCountDownTimer(60000, 1000);
                myCountDownTimer.start();
                //获取验证码
                getsmsData(phone);
                break;
            case R.id.bt_next_changephone:
                //提交验证码
                getVerification(etYzmChangephone.getText().toString(), phone);
                break;
        }
    }

    //收到"change"粘性事件时关闭本页
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String postType)
    {
        if (postType.equals("change"))
        {
            finish();
            // Clearing the sticky event keeps later subscribers from receiving it and closing
            // themselves as well.
            EventBus.getDefault().removeStickyEvent(postType);
        }
    }

    private void getsmsData(String phone)
    {
        InterfaceHelperKt.sendCheckCode(phone, new InterfaceCall<BaseInfo>()
        {
            @Override
            public void result(BaseInfo info)
            {
                tvErrorChangephone.setVisibility(View.VISIBLE);
                // HTTP code "0" counts as sent; any other code shows the send-failure message.
                if (info.getHttpCode().equals("0"))
                {
                    tvErrorChangephone.setText("验证码发送成功，请等待！");
                } else
                {
                    tvErrorChangephone.setText("验证码发送失败，请检查网络是否正常！");
                }
            }

            @Override
            public void failure()
            {
                tvErrorChangephone.setText("验证码发送失败，请检查网络是否正常！");
            }
        });
    }

    private void getVerification(String phoneYzm, String phone)
    {
        showLoading();
        InterfaceHelperKt.checkCode(phoneYzm, phone, new InterfaceCall<BaseInfo>()
        {
            @Override
            public void result(BaseInfo info)
            {
                hideLoading();
                // "0" opens the next step, "10003" shows the login-timeout message, and any other
                // code is reported as a wrong code.
                if (info.getHttpCode().equals("0"))
                {
                    tvErrorChangephone.setText("验证码核对成功，请稍等");
                    tvErrorChangephone.setVisibility(View.VISIBLE);
                    //手机号验证通过,跳转新界面
                    startActivity(new Intent(mContext, ChangePhonePage2Activity.class));
                } else if (info.getHttpCode().equals("10003"))
                {
                    tvErrorChangephone.setText("登录超时，请重新登录");
                    tvErrorChangephone.setVisibility(View.VISIBLE);
                } else
                {
                    tvErrorChangephone.setText("您输入的验证码有误");
                    tvErrorChangephone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure()
            {
                tvErrorChangephone.setText("验证失败，请查看网络连接是否正常！");
                tvErrorChangephone.setVisibility(View.VISIBLE);
                // Failure shows a network message and clears the spinner started by
                // getVerification.
                hideLoading();
            }
        });
    }

    //定义一个内部类去继承CountDownTimer
    private class MyCountDownTimer extends CountDownTimer
    {
        // 参数 millisInFuture表示以『 毫秒 』为单位倒计时的总数
        // 例如 millisInFuture = 1000表示1秒
        // 参数countDownInterval表示间隔 毫秒 调用一次onTick()
        // 例如：countDownInterval = 1000;表示每 1000毫秒 调用一次onTick()

        MyCountDownTimer(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // Set on each tick, so repeated presses cannot start overlapping requests while the
            // count runs.
            btYzmChangpage.setClickable(false);
            // 将剩余时间显示在btYzmChangpage上
            btYzmChangpage.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish()
        {
            // 设置btYzmChangpage显示为"重新获取"
            btYzmChangpage.setText("重新获取");
            // The button becomes clickable again only after the full 60 seconds.
            btYzmChangpage.setClickable(true);
        }
    }
}
