/*
 * Lets the user type a reason and reject a work order. The order id comes from the launching
 * intent, and the text is checked on submit. A JSON POST then carries the id and the reason to the
 * server while a loading dialog shows. On success it posts a sticky "order_judan" event and closes
 * the screen; any other result code is mapped to a toast. Typing turns the submit button blue, and
 * taps reach onViewClicked through the generated binding.
 */
package com.cydanix.pust.activity2.OrderModel;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.RequestBean.OrderJuDanBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class OrderJuDanPageActivity extends BaseActivity {

    @BindView(R.id.et_order_content)
    EditText etOrderContent;
    @BindView(R.id.ll_order_et_chuli_result)
    LinearLayout llOrderEtChuliResult;
    @BindView(R.id.bt_sumbit_order)
    Button btSumbitOrder;


    /**
     * Holds the intent's "id" extra, or null if the launching intent carries none; it is passed to
     * the request as is.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ju_dan_page);
        // Binding must follow setContentView so the views exist. After this call the @BindView
        // fields are filled and the submit click handler is attached.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        initClick();
    }

    private void initClick() {
        etOrderContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only ever sets the blue shape. Clearing the text does not restore the earlier
                // background, so once any text has been typed the button stays blue.
                if (!(etOrderContent.getText().toString().length() == 0)) {
                    btSumbitOrder.setBackgroundResource(R.drawable.btn_blue_shape_yes);

                }
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("拒单原因");
    }


    //拒单
    private void tickettotalrefuse(String id, String refuseReason) {
        // Created before the request so that both callbacks can close it; each callback path
        // closes it once.
        Dialog dialog = PickUtil.createLoadingDialog(OrderJuDanPageActivity.this, "请稍等");
        Map<String, String> map = new HashMap<>();
        // The session id goes out as a raw Cookie header. The "" + concatenation turns a null
        // session into the text "null" rather than throwing.
        map.put("Cookie", "" + SPUtil.getUserSessionId(OrderJuDanPageActivity.this));

        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/ticket/total/refuse")
                .headers(map)
                .content(new Gson().toJson(new OrderJuDanBean(id, refuseReason)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(OrderJuDanPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("接单", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);

                        // Only code "0" counts as success. Posting sticky keeps the "order_judan"
                        // event for subscribers that register after this screen has finished.
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(OrderJuDanPageActivity.this, "拒单成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().postSticky("order_judan");
                            finish();
                        } else {
                            // Known server codes get their own messages. Any other code, for
                            // example "99999", falls through to the generic network message.
                            switch (response.getHttpCode()) {
                                case "140010":
                                    Toast.makeText(OrderJuDanPageActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();
                                    break;
                                case "20810":
                                    Toast.makeText(OrderJuDanPageActivity.this, "工单不存在", Toast.LENGTH_SHORT).show();
                                    break;
                                case "20811":
                                    Toast.makeText(OrderJuDanPageActivity.this, "工单类型不存在", Toast.LENGTH_SHORT).show();
                                    break;
                                case "20812":
                                    Toast.makeText(OrderJuDanPageActivity.this, "该工单状态不支持此操作", Toast.LENGTH_SHORT).show();
                                    break;
                                case "20813":
                                    Toast.makeText(OrderJuDanPageActivity.this, "非接单人不能执行此操作", Toast.LENGTH_SHORT).show();
                                    break;
                                case "10003":
                                    Toast.makeText(OrderJuDanPageActivity.this, "登录超时", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    Toast.makeText(OrderJuDanPageActivity.this, "网络异常，请查看网络", Toast.LENGTH_SHORT).show();
                                    break;
                            }

                        }
                    }
                });
    }

    @OnClick(R.id.bt_sumbit_order)
    public void onViewClicked() {
        // Empty text stops here with a prompt. Whitespace-only text has a non-zero length, so it
        // is still submitted.
        if (etOrderContent.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入拒单原因", Toast.LENGTH_SHORT).show();
        } else {
            tickettotalrefuse(id, etOrderContent.getText().toString());
        }

    }
}
