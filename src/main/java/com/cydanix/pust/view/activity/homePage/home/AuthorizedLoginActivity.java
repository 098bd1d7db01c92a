/*
 * Confirms or cancels a QR-code login identified by the "tag" extra. On setup it posts the tag to
 * scanCode; isClick becomes "2" only when that response has httpCode "0" and data "1" or "2", and
 * other codes leave it at "1", some also showing a dialog whose confirm closes the screen. The
 * confirm button sends verifyCode with "2", while cancel, the title-bar back button and the back
 * key send "-2". While isClick is "1", both buttons just close the screen, and every verifyCode
 * response closes it as well.
 */
package com.cydanix.pust.view.activity.homePage.home;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.ScanCodeBean;
import com.cydanix.pust.mode.bean.ScanCodeRequestBean;
import com.cydanix.pust.mode.bean.VerifyCodeRequestBean;
import com.cydanix.pust.mode.net.callback.ScanCodeCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class AuthorizedLoginActivity extends BaseActivity {

    /**
     * QR code identifier from the intent; it goes into both the scanCode and verifyCode requests.
     */
    private String tag;
    private Button bt_auth_denglu;
    /**
     * "1" means the buttons only close the screen. It starts as "1", so before the scanCode
     * response arrives, or if that request fails, pressing a button sends nothing.
     */
    private String isClick = "1";
    private Button bt_quxiao_denglu;
    private String state;
    private String IsClick = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorized_login);
    }

    @Override
    protected void initView() {
        bt_auth_denglu = findViewById(R.id.bt_auth_denglu);
        bt_quxiao_denglu = findViewById(R.id.bt_quxiao_denglu);
        // Read before getScanCode runs at the end of this method, which sends it.
        tag = getIntent().getStringExtra("tag");
        IsClick = "0";
        setTitle("二维码登录");

        // Sends the confirm decision "2" only after the scan was accepted.
        bt_auth_denglu.setOnClickListener(v -> {
            if ("1".equals(isClick)) {
                finish();
            } else {
                IsClick = "1";
                getVerifyCode("2");
            }
        });
        // Sends the cancel decision "-2" only after the scan was accepted.
        bt_quxiao_denglu.setOnClickListener(v -> {
            if ("1".equals(isClick)) {
                finish();
            } else {
                getVerifyCode("-2");
            }
        });
        // Sends "-2" whatever isClick holds and closes the screen without waiting for the reply.
        getTitleBar().getLeftView().setOnClickListener(v -> {
            getVerifyCode("-2");
            finish();
        });
        getScanCode();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long currentTime = System.currentTimeMillis();
        // Behaves like the title-bar back button; returning true consumes the key so the default
        // back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            getVerifyCode("-2");
            finish();

            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    private void getScanCode() {
        OkHttpUtils.postString()
                .url("https://item.app.example/property-item-web/scanCode")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new ScanCodeRequestBean(tag)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ScanCodeCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(ScanCodeBean response, int id) {
                        // Nested switch on httpCode, then on data. For example httpCode "0" with
                        // data "1" stores state "1" and sets isClick "2"; httpCode "0" with data
                        // "-3" leaves isClick "1" and shows a dialog.
                        switch (response.getHttpCode()) {
                            case "0":
                                isClick = "1";
                                // Data values not listed leave isClick at "1" and show nothing.
                                switch (response.getData()) {
                                    case "2":
                                    case "1":
                                        state = response.getData();
                                        isClick = "2";
                                        break;
                                    case "10000":
                                        showDialog("安全验证失败 -- 未知二维码");
                                        break;
                                    case "-3":
                                        showDialog("无效二维码");
                                        break;
                                }
                                break;
                            case "-1":
                            case "10003":
                                isClick = "1";
                                break;
                            // At the outer level, code 10000 shows a dialog and disables the
                            // buttons; httpCodes not listed leave isClick unchanged.
                            case "10000":
                                showDialog("安全验证失败");
                                isClick = "1";
                                break;
                        }
                    }
                });
    }

    /**
     * The dialog does not dismiss itself; its confirm closes the whole activity, and the other
     * callbacks only log.
     */
    private void showDialog(String title) {
        new XPopup.Builder(mContext)
                .autoDismiss(false)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void onShow() {
                        Log.e("tag", "onShow");
                    }

                    @Override
                    public void onDismiss() {
                        Log.e("tag", "onDismiss");
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asConfirm("提示", title, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();

                    }
                })
                .show();

    }

    /**
     * s is the decision sent with tag: "2" from the confirm button and "-2" from every cancel
     * path.
     */
    private void getVerifyCode(String s) {
        OkHttpUtils.postString()
                .url("https://item.app.example/property-item-web/verifyCode")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new VerifyCodeRequestBean(tag, s)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ScanCodeCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(ScanCodeBean response, int id) {
                        // Codes "-1" and "10003" disable the buttons, although the screen closes
                        // right after in any case.
                        switch (response.getHttpCode()) {
                            case "0":
                                break;
                            case "-1":
                            case "10003":
                                isClick = "1";
                                break;
                        }
                        // Runs for every response code, so any reply ends the screen. A network
                        // error reaches the empty onError instead and leaves the screen open.
                        finish();
                    }
                });

    }

}
