/*
 * Shows one confirm button; tapping it sends the withdrawal request for the id read from the
 * intent, hides the loading state on every answer, and closes the screen only when the server
 * reports success.
 */
package com.cydanix.pust.view.activity.module.shenpi;

import android.os.Bundle;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;

import retrofit2.Call;

/**
 * Withdraws the applicant's own application "workflow_id" after confirmation; on success it
 * closes with RESULT_OK.
 */
public class ApplyQuashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_quash);
    }

    @Override
    protected void initView() {
        setTitle("撤销申请");
        // The id is read once when the view is set up; if the extra is absent, getStringExtra
        // gives null and that null goes into the request bean.
        final String id = getIntent().getStringExtra("workflow_id");
        findViewById(R.id.quashSubmitBt).setOnClickListener(v -> {
            showLoading();
            RetrofitClient.client().workflowRecordCancel(new CompanyOutsiderDetailBean(id)).enqueue(new BaseRetrofitCallback<BaseInfo>() {
                @Override
                public void onSuccess(Call<BaseInfo> call, BaseInfo response) {
                    hideLoading();
                    // Only httpCode "0" counts as success. Any other code shows the server's
                    // message and keeps the screen open for a retry, and a null response just ends
                    // the loading state.
                    if (response != null && "0".equals(response.getHttpCode())) {
                        toast("撤销成功");
                        finishOk();
                    } else if (response != null) {
                        toast(response.getMsg());
                    }
                }

                @Override
                public void onFailure(Call<BaseInfo> call, Throwable e) {
                    // The base callback's own failure handling runs first, then the loading state
                    // is cleared so the button can be tapped again.
                    super.onFailure(call, e);
                    hideLoading();
                }
            });
        });
    }
}
