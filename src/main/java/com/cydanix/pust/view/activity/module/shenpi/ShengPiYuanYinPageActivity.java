/*
 * Reads the step id and the accept flag from the launching intent and sets the page title, field
 * label and hint to match. On submit it shows a loading indicator and sends the typed opinion
 * through applyAction. An httpCode of "0" toasts success and finishes through finishOk. Any other
 * code toasts the server message and leaves the page open, so the user can edit the text and
 * submit again.
 */
package com.cydanix.pust.view.activity.module.shenpi;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;

/**
 * Approves ("accept" true) or rejects (false) the approval step "item_id", with an optional
 * opinion. A successful answer returns RESULT_OK, so the application detail that opened it
 * closes.
 */
public class ShengPiYuanYinPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheng_pi_yuan_yin_page);
    }

    @Override
    protected void initView() {
        // May be null when the extra is missing; it is passed to applyAction unchanged.
        final String id = getIntent().getStringExtra("item_id");
        // Defaults to false, so a launch without the extra behaves as a rejection.
        final boolean accept = getIntent().getBooleanExtra("accept", false);
        setTitle(accept ? "同意" : "拒绝");
        TextView titleTv = findViewById(R.id.yuanYinTitleTv);
        titleTv.setText(accept ? "审批意见" : "拒绝原因");
        final EditText yuanYinEt = findViewById(R.id.yuanYinEt);
        yuanYinEt.setHint(accept ? "请输入审批意见(选填)" : "请输入拒绝原因(选填)");
        findViewById(R.id.yuanYinSubmitBt).setOnClickListener(v -> {
            showLoading();
            // The opinion is sent exactly as typed, possibly empty and without trimming.
            InterfaceHelperKt.applyAction(id, yuanYinEt.getText().toString(), accept, new InterfaceCall<BaseInfo>() {
                @Override
                public void result(BaseInfo response) {
                    hideLoading();
                    // Comparing from the literal side gives false instead of an exception when
                    // httpCode is null.
                    if ("0".equals(response.getHttpCode())) {
                        toast("操作成功");
                        finishOk();
                    } else {
                        toast(response.getMsg());
                    }
                }

                @Override
                public void failure() {
                    // Only the loading indicator goes away here; no message is shown and the typed
                    // text stays for another try.
                    hideLoading();
                }
            });
        });
    }
}
