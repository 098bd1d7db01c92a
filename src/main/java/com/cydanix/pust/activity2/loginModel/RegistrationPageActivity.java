/*
 * Registration screen that checks a typed phone number and, once it passes, asks the server
 * whether that number is free before moving on to the verification-code page. On a "next" click
 * the code checks for an empty number, then a malformed one, then a missing agreement flag stored
 * in preferences; only then does getcheckPhone post the number. The agreement text toggles a
 * popup, dimming the activity's shared window attributes to 0.7 while it shows; dismissing it or
 * pausing the page restores them to 1.0. A sticky "reg_end" EventBus string closes the page.
 */
package com.cydanix.pust.activity2.loginModel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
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
import com.cydanix.pust.mode.bean.RequestBean.SendCheckCodeBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.VerificationPageCallback;
import com.cydanix.pust.view.YongHuXieYiView;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistrationPageActivity extends BaseActivity {

    @BindView(R.id.et_phone_reg)
    EditText etPhoneReg;
    @BindView(R.id.tv_error_reg)
    TextView tvErrorReg;
    @BindView(R.id.tv_xy_reg)
    TextView tvXyReg;
    @BindView(R.id.bt_next_reg)
    Button btNextReg;
    public long lastClickTime = 0;

    /**
     * Activity window and its attributes, both captured in initpopupWindow; params is the object
     * the click handler dims, so initpopupWindow must run before any agreement click.
     */
    private Window mWindow;
    private WindowManager.LayoutParams params;
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_page);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case onCreate's path repeats.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events, including sticky ones, from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        EditTextHintUtil.setEditTextHintSize(etPhoneReg, "请输入手机号", 12);
        tvXyReg.setText(Html.fromHtml("已阅读并同意" + "<font color='#489AFF'>" + "《用户协议》" + "</font>" + "及" +
                "<font color='#489AFF'>" + "《隐私政策》" + "</font>"));

        // The popup and window fields are set up before click handling can need them.
        initpopupWindow();
        initClick();
    }

    private void initClick() {
        //手机号输入监听
        etPhoneReg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the button's look follows the text length; the click handler still checks
                // the number itself.
                if (s.length() > 0) {
                    btNextReg.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                } else {
                    btNextReg.setBackgroundResource(R.drawable.btn_blue_shape_no);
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


    @OnClick({R.id.tv_xy_reg, R.id.bt_next_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xy_reg:
                // The keyboard is hidden so it does not cover the centred popup.
                PickUtil.KeyBoardCancle(this);
                // Toggle: a showing popup is dismissed with full opacity restored, otherwise the
                // window is dimmed to 0.7 and the popup is centred over the button's window.
                if (popupWindow.isShowing()) {
                    if (mWindow != null) {
                        WindowManager.LayoutParams params = mWindow.getAttributes();
                        params.alpha = 1.0f;
                        mWindow.setAttributes(params);
                        popupWindow.dismiss();
                    }
                } else {
                    params.alpha = 0.7f;
                    mWindow.setAttributes(params);
                    popupWindow.showAtLocation(btNextReg, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.bt_next_reg:
                // Checks run in order (empty, bad format, agreement not accepted); only the last
                // branch hides the error line and calls the server.
                if (etPhoneReg.getText().toString().length() == 0) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    tvErrorReg.setVisibility(View.VISIBLE);
                    tvErrorReg.setText("请输入手机号");
                    btNextReg.setBackgroundResource(R.drawable.btn_blue_shape_no);
                } else if (!PhoneFormatCheckUtils.isPhoneLegal(etPhoneReg.getText().toString())) {
                    tvErrorReg.setVisibility(View.VISIBLE);
                    tvErrorReg.setText("您输入的手机号格式错误");
                } else {
                    // A non-empty stored agreement string counts as accepted; initpopupWindow uses
                    // the same test to draw the checked icon.
                    if (SPUtil.getXy(this).length() == 0) {
                        tvErrorReg.setVisibility(View.VISIBLE);
                        tvErrorReg.setText("请同意用户协议和隐私政策");
                    } else {
                        tvErrorReg.setVisibility(View.INVISIBLE);
                        getcheckPhone(etPhoneReg.getText().toString());
                    }
                }
                break;
        }
    }

    /**
     * Closes this page when the "reg_end" event arrives.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Because the subscription is sticky, a string posted sticky before this page registered
        // is also delivered during onCreate; any value other than reg_end is ignored.
        if (messageEvent.equals("reg_end")) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Pausing restores window opacity and closes the popup, so the page is not left dimmed
            // on return.
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1.0f;
                mWindow.setAttributes(params);
                popupWindow.dismiss();
            }
        } catch (Exception e) {

        }
    }

    private void initpopupWindow() {

        mWindow = getWindow();
        params = mWindow.getAttributes();
        popupWindow = YongHuXieYiView.YongHuXieYiView(popupWindow, mWindow, this, tvXyReg, "reg");
        //用户协议和隐私协议点击选择
        if (SPUtil.getXy(this).length() != 0) {
            // setCompoundDrawables draws the drawable at its own bounds, so bounds are set to its
            // intrinsic minimum size first, otherwise it would have no size.
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_xz);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tvXyReg.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void getcheckPhone(String phones) {
        //创建 对话框
        Dialog dialog = PickUtil.createLoadingDialog(RegistrationPageActivity.this, "请稍等");

        // The number is sent as a JSON body built from SendCheckCodeBean to the checkPhone path
        // under the base URL.
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/checkPhone")
                .content(new Gson().toJson(new SendCheckCodeBean(phones)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VerificationPageCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        tvErrorReg.setText("网络异常！");
                        tvErrorReg.setVisibility(View.VISIBLE);

                        PickUtil.closeDialog(dialog);
                        Log.e("注册", "onResponse: " + new Gson().toJson(e));
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("注册", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        // The error line is shown for every response; a code other than 0 or 10010
                        // leaves whatever text it already held.
                        tvErrorReg.setVisibility(View.VISIBLE);

                        // Code 0 means the number is already registered; 10010 means it is free
                        // and leads to the verification-code page.
                        if (response.getHttpCode().equals("0")){
                            tvErrorReg.setText("该账号已经存在！");
                        }else if (response.getHttpCode().equals("10010")){
                            tvErrorReg.setText("该账号可以注册！");
                            Intent intent4 = new Intent(RegistrationPageActivity.this, VerificationCodePageActivity.class);
                            // The phone extra is read again from the input field, not taken from
                            // the phones argument, so an edit made during the request is what gets
                            // passed on.
                            intent4.putExtra("phone","" + etPhoneReg.getText().toString());
                            intent4.putExtra("page_tag","reg");
                            startActivity(intent4);
                        }
                    }
                });
    }
}
