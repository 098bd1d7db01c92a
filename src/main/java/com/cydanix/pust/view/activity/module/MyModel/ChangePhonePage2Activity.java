/*
 * Second step of changing the account phone number: the user types a new number and an SMS code,
 * requests the code through InterfaceHelperKt.sendCheckCode and submits both through
 * InterfaceHelperKt.updatePhone. The bind button starts disabled, and a watcher on the code field
 * turns it on or off. Pressing the code button starts a 60-second MyCountDownTimer, which blocks
 * the button while it counts; onDestroy cancels the timer. A successful update opens
 * ChangephoneOrRealNamePageActivity with request code 102, and onActivityResult closes this page
 * when that screen returns RESULT_OK.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.EditTextHintUtil;
import com.cydanix.pust.mode.Util.PhoneFormatCheckUtils;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;

public class ChangePhonePage2Activity extends BaseActivity
{

    /**
     * View fields are package-private so ChangePhonePage2Activity_ViewBinding can assign them
     * during ButterKnife.bind; they stay null until then.
     */
    EditText etPhoneChangephone;
    TextView tvError1Changephone;
    EditText etYzmChangephone;
    Button btYzmChangephone;
    LinearLayout llYzmChangphone;
    TextView tvError2Changephone;
    Button btBangdingChangephone;

    /**
     * Null until the first code request; each valid press of the code button replaces it with a
     * new timer.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_page2);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The timer exists only if a code was requested; cancelling stops ticks that would
        // otherwise still write to the button after the page is gone.
        if (myCountDownTimer != null)
        {
            myCountDownTimer.cancel();
        }
    }

    @Override
    protected void initView()
    {
        setTitle("更换手机号");
        //提示语大小
        EditTextHintUtil.setEditTextHintSize(etYzmChangephone, "请输入验证码", 14);
        EditTextHintUtil.setEditTextHintSize(etPhoneChangephone, "请输入要绑定的新手机号", 14);
        // Kept disabled until the watcher below sees a non-empty code.
        btBangdingChangephone.setEnabled(false);

        etYzmChangephone.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // An empty number keeps the button disabled whatever the code holds. The watcher
                // is attached only to the code field, so this state is recomputed when the code
                // text changes, not when the number changes.
                if (etPhoneChangephone.getText().length() == 0)
                {
                    btBangdingChangephone.setEnabled(false);
                    btBangdingChangephone.setBackgroundResource(R.drawable.btn_blue_shape_no);
                    return;
                }
                if (s.length() == 0)
                {
                    //禁用
                    btBangdingChangephone.setEnabled(false);
                    btBangdingChangephone.setBackgroundResource(R.drawable.btn_blue_shape_no);
                } else
                {
                    //可用
                    btBangdingChangephone.setEnabled(true);
                    btBangdingChangephone.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }

    /**
     * Both buttons reach this through the binding's click listeners; the view id picks the branch.
     */
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.bt_yzm_changephone:
                // An empty number shows the error and returns before the timer starts, so no
                // countdown and no request happen. Only emptiness is checked here, not the format.
                if (etPhoneChangephone.getText().toString().length() == 0)
                {
                    tvError1Changephone.setText("请输入手机号");
                    tvError1Changephone.setVisibility(View.VISIBLE);
                    return;
                }
                // 60000 ms total with 1000 ms ticks; each tick shows millisUntilFinished / 1000
                // using integer division, so 59990 ms shows "59秒".
                myCountDownTimer = new MyCountDownTimer(60000, 1000);
                myCountDownTimer.start();
                //获取验证码
                getsmsData(etPhoneChangephone.getText().toString());
                break;
            case R.id.bt_bangding_changephone:
                // Checks run in order (empty number, format through
                // PhoneFormatCheckUtils.isPhoneLegal, empty code), and the first failure shows its
                // message and returns without any request.
                if (etPhoneChangephone.getText().toString().length() == 0)
                {
                    tvError1Changephone.setText("请输入手机号");
                    tvError1Changephone.setVisibility(View.VISIBLE);
                    return;
                }
                if (!PhoneFormatCheckUtils.isPhoneLegal(etPhoneChangephone.getText().toString()))
                {
                    tvError1Changephone.setText("请输入正确的手机号格式");
                    tvError1Changephone.setVisibility(View.VISIBLE);
                    return;
                }
                if (etYzmChangephone.getText().toString().length() == 0)
                {
                    // The number has passed its checks, so its error line is hidden before the
                    // code error is shown.
                    tvError1Changephone.setVisibility(View.INVISIBLE);
                    tvError2Changephone.setText("请输入验证码");
                    tvError2Changephone.setVisibility(View.VISIBLE);
                    return;
                }
                //手机号绑定
                getuserupdatePhone(etYzmChangephone.getText().toString(), etPhoneChangephone.getText().toString());
                break;
        }
    }

    /**
     * Sends a code to the given number. Both outcomes report on tvError2Changephone, the line
     * under the code field; HTTP code "0" counts as sent.
     */
    private void getsmsData(String phone)
    {
        InterfaceHelperKt.sendCheckCode(phone, new InterfaceCall<BaseInfo>()
        {
            @Override
            public void result(BaseInfo info)
            {
                tvError2Changephone.setVisibility(View.VISIBLE);
                if (info.getHttpCode().equals("0"))
                {
                    tvError2Changephone.setText("验证码发送成功，请等待！");
                } else
                {
                    tvError2Changephone.setText("验证码发送失败，请检查网络是否正常！");
                }
            }

            @Override
            public void failure()
            {
                tvError2Changephone.setText("验证码发送失败，请检查网络是否正常！");
                tvError2Changephone.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * showLoading here is matched by hideLoading in both callbacks, so the spinner clears on
     * success, on error codes and on failure.
     */
    private void getuserupdatePhone(String userPhoneCode, String userPhone)
    {
        showLoading();
        InterfaceHelperKt.updatePhone(userPhoneCode, userPhone, new InterfaceCall<BaseInfo>()
        {
            @Override
            public void result(BaseInfo info)
            {
                hideLoading();
                if (info.getHttpCode().equals("0"))
                {
                    // Request code 102 is the value onActivityResult checks before finishing this
                    // page.
                    startActivityForResult(ChangephoneOrRealNamePageActivity.class, 102, "tag_page", "change");
                } else
                {
                    // Each known code fills one error line and hides the other: 10015 goes to the
                    // number line, while 10031 and 10032 go to the code line, each with a toast.
                    // Any other code shows "请求失败" with no toast.
                    switch (info.getHttpCode())
                    {
                        case "10015":
                            //手机号已经存在
                            tvError1Changephone.setText("手机号已经存在");
                            tvError1Changephone.setVisibility(View.VISIBLE);
                            tvError2Changephone.setVisibility(View.INVISIBLE);
                            toast("手机号已经存在");
                            break;
                        case "10031":
                            tvError2Changephone.setText("验证码不正确");
                            tvError2Changephone.setVisibility(View.VISIBLE);
                            tvError1Changephone.setVisibility(View.INVISIBLE);
                            toast("验证码不正确");
                            break;
                        case "10032":
                            tvError2Changephone.setText("验证码过时");
                            tvError2Changephone.setVisibility(View.VISIBLE);
                            tvError1Changephone.setVisibility(View.INVISIBLE);
                            toast("验证码过时");
                            break;
                        default:
                            tvError2Changephone.setText("请求失败");
                            tvError2Changephone.setVisibility(View.VISIBLE);
                            tvError1Changephone.setVisibility(View.INVISIBLE);
                            break;
                    }
                }
            }

            @Override
            public void failure()
            {
                // Failure only hides the spinner and shows no message.
                hideLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold; a cancelled or differently coded result leaves this page
        // open.
        if (requestCode == 102 && resultCode == RESULT_OK)
        {
            finish();
        }
    }

    //定义一个内部类去继承CountDownTimer
    private class MyCountDownTimer extends CountDownTimer
    {
        // 参数 millisInFuture表示以『 毫秒 』为单位倒计时的总数
        // 例如 millisInFuture = 1000表示1秒
        // 参数countDownInterval表示间隔 毫秒 调用一次onTick()
        // 例如：countDownInterval = 1000;表示每 1000毫秒 调用一次onTick()

        public MyCountDownTimer(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // Set on every tick, so the button stays unclickable from the first tick until
            // onFinish.
            btYzmChangephone.setClickable(false);
            // 将剩余时间显示在btYzmChangephone上
            btYzmChangephone.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish()
        {
            // 设置btYzmChangephone显示为"重新获取"
            btYzmChangephone.setText("重新获取");
            // Restores clicks so a new code can be requested, which creates a fresh timer.
            btYzmChangephone.setClickable(true);
        }
    }

}
