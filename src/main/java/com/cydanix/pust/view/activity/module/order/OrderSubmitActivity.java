/*
 * One form screen serves four order actions: refuse, change, cancel and reassign. The action is
 * chosen by the first two characters of the "title" extra, which also sets the page title, the
 * input hint and the label. On submit the typed content must be non-empty; then a Retrofit call
 * for that action is built into mBaseInfoCall. request() enqueues that call, and an httpCode of
 * "0" closes the page through finishOk().
 */
package com.cydanix.pust.view.activity.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.RequestBean.OrderFinishBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderJuDanBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;

import java.util.HashMap;

import retrofit2.Call;

/**
 * @description 拒绝、变更、撤销、换人界面
 */
public class OrderSubmitActivity extends BaseActivity {
    /**
     * Holds the call built in the click handler until request() enqueues it; each tap replaces it.
     */
    private Call<BaseInfo> mBaseInfoCall;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_submit_text);
    }

    @Override protected void initView() {
        Intent intent = getIntent();
        // Declared final so the anonymous click listener can capture it.
        final String id = intent.getStringExtra("id");
        final String ticketTypeId = intent.getStringExtra("ticketTypeId");
        final String takeUserId = intent.getStringExtra("takeUserId");
        final String title = intent.getStringExtra("title");
        setTitle(title);
        final EditText etOrderContent = (EditText) findViewById(R.id.et_order_content);
        // For example, the title "拒单" gives the hint "请输入拒单(1-50字)".
        etOrderContent.setHint("请输入" + title + "(1-50字)");
        TextView t5 = (TextView) findViewById(R.id.text);
        t5.setText(title);

        TextView btSubmit = (TextView) findViewById(R.id.bt_sumbit_order);
        addInputHelper(btSubmit, etOrderContent);

        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String content = etOrderContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    toast("请输入" + title);
                } else {
                    // "id" is always put. The change and reassign branches add "reason" plus
                    // "ticketTypeId" or "takeUsersId". Refuse and cancel ignore the map and send
                    // their own beans, and the cancel request carries only the id.
                    HashMap map = new HashMap<>();
                    map.put("id", id);
                    // The action is the first two characters of the title. For example, "变更类型"
                    // gives "变更", so the change branch builds the call.
                    switch (title.substring(0, 2)) {
                        case "拒单":
                            mBaseInfoCall = RetrofitClient.client()
                                    .refuseOrder(new OrderJuDanBean(id,content));
                            break;
                        case "变更":
                            map.put("reason", content);
                            map.put("ticketTypeId", ticketTypeId);
                            mBaseInfoCall = RetrofitClient.client()
                                    .changeOrder(RetrofitClient.createBody(map));
                            break;
                        case "撤销":
                            mBaseInfoCall = RetrofitClient.client()
                                    .cancelOrder(new OrderFinishBean(id));
                            break;
                        case "换人":
                            map.put("reason", content);
                            map.put("takeUsersId", takeUserId);
                            mBaseInfoCall = RetrofitClient.client()
                                    .swapOrder(RetrofitClient.createBody(map));
                            break;
                    }

                    // Called inside the else branch only, so an empty input never reaches the
                    // network.
                    request();
                }
            }

            private void request() {
                OrderSubmitActivity.this.showLoading();
                mBaseInfoCall.enqueue(new BaseRetrofitCallback<BaseInfo>() {
                    @Override public void onSuccess(Call<BaseInfo> call, BaseInfo response) {
                        OrderSubmitActivity.this.hideLoading();
                        if (response.getHttpCode().equals("0")) {
                            // The success toast reuses the same two-character prefix, for example
                            // "拒单成功".
                            OrderSubmitActivity.this.toast(title.substring(0, 2) + "成功");
                            finishOk();
                        } else {
                            OrderSubmitActivity.this.toast(response.getMsg());
                        }
                    }

                    @Override public void onFailure(Call<BaseInfo> call, Throwable t) {
                        // The base callback's failure handling runs first; the loading indicator
                        // is hidden afterwards.
                        super.onFailure(call, t);
                        OrderSubmitActivity.this.hideLoading();
                    }
                });
            }
        });
    }
}
