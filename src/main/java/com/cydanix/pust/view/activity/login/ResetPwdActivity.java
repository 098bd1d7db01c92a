/*
 * Starts the forgotten-password flow: it validates a phone number, asks the server whether an
 * account exists, and opens SendCodeActivity for code entry under request code 131. When that
 * screen returns RESULT_OK under the same code, this one finishes too, so a completed reset closes
 * the chain.
 */
package com.cydanix.pust.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.PhoneFormatCheckUtils;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;

public class ResetPwdActivity extends BaseActivity {
    EditText mEditText;

    TextView mTextView;
    Button mSubmitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass_word);
        ButterKnife.bind(this);
        setTitle("忘记密码");
    }

    @Override
    protected void initView() {
        setEditText(mEditText,this);
        addInputHelper(mSubmitBtn, mEditText);
        // All input handling lives in this listener; the binding class attaches no click listeners
        // for this screen.
        mSubmitBtn.setOnClickListener(view->{
                String s = mEditText.getText().toString();
                // Saved before validation, so the stored value is whatever was typed at the moment
                // of the tap.
                SpTool.put("userPhoneNum",s);
                if (TextUtils.isEmpty(s)) {
                    mTextView.setVisibility(View.VISIBLE);
                    mTextView.setText("请输入手机号");
                } else if (!PhoneFormatCheckUtils.isPhoneLegal(s)) {
                    mTextView.setVisibility(View.VISIBLE);
                    mTextView.setText("您输入的手机号格式错误");
                } else {
                    showLoading();

                    InterfaceHelperKt.checkPhone(s, new InterfaceCall<BaseInfo>() {
                        @Override
                        public void result(BaseInfo info) {
                            hideLoading();
                            mTextView.setVisibility(View.VISIBLE);
                            // Here httpCode "0" means the number is known, which is the case
                            // allowed to proceed, the reverse of the registration screen.
                            if(info.getHttpCode().equals("0")){
                                mTextView.setVisibility(View.INVISIBLE);
                                // 131 must match the check in onActivityResult, or this screen
                                // stays open after the reset completes.
                                startActivityForResult(SendCodeActivity.class,131,"phone",s);
                            }else {
                                mTextView.setText("暂无该账号信息！");
                            }
                        }

                        @Override
                        public void failure() {
                            // A network failure shows an error and clears the loading indicator,
                            // leaving the user free to tap again.
                            mTextView.setText("网络异常！");
                            mTextView.setVisibility(View.VISIBLE);
                            hideLoading();
                        }
                    });
                }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 131 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
