/*
 * Shows the result of a door-open request passed in through Intent extras, then closes itself
 * after a short countdown. initView reads the extras and calls initData, which chooses a success
 * or failure layout from the httpCode string and then starts the countdown. The Handler steps
 * through message codes 1, 2 and 3, one second apart, updating the hint text and finally calling
 * finish. The message field is shared between the thread that starts the countdown and the
 * Handler.
 */
package com.cydanix.pust.activity.opendoor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;

public class DoorResultActivity extends BaseActivity {

    @BindView(R.id.iv_door_result)
    ImageView ivDoorResult;
    @BindView(R.id.tv_door_result)
    TextView tvDoorResult;
    @BindView(R.id.ll_door_content_success)
    LinearLayout llDoorContentSuccess;
    @BindView(R.id.tv_door_content_fail)
    TextView tvDoorContentFail;
    @BindView(R.id.tv_door_weizhi)
    TextView tvDoorWeizhi;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.tv_door_name)
    TextView tvDoorName;
    /**
     * Filled from the launching Intent in initView; httpCode picks the branch in initData, while
     * address and doorName are shown only on success.
     */
    private String openTime;
    private String address;
    private String doorName;
    private String httpCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_result);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        ivDoorResult = (ImageView) findViewById(R.id.iv_door_result);
        tvDoorResult = (TextView) findViewById(R.id.tv_door_result);
        tvDoorWeizhi = (TextView) findViewById(R.id.tv_door_weizhi);
        tv_tishi = (TextView) findViewById(R.id.tv_tishi);
        tvDoorName = (TextView) findViewById(R.id.tv_door_name);
        llDoorContentSuccess = (LinearLayout) findViewById(R.id.ll_door_content_success);
        tvDoorContentFail = (TextView) findViewById(R.id.tv_door_content_fail) ;

        // The extras are read before initData runs, so the branches below see them; an extra that
        // is absent comes back as null.
        openTime = getIntent().getStringExtra("openTime");
        address = getIntent().getStringExtra("address");
        doorName = getIntent().getStringExtra("doorName");
        httpCode = getIntent().getStringExtra("httpCode");
        initData();
    }

    /**
     * Only "0" counts as success. "10040", "30000" and every other code show the failure title and
     * drawable.
     */
    private void initData() {

        try {
            if (httpCode.equals("0")) {
                llDoorContentSuccess.setVisibility(View.VISIBLE);
                tvDoorContentFail.setVisibility(View.GONE);
                tvDoorResult.setText("开门成功");
                tvDoorWeizhi.setText("门禁位置:" + address);
                tvDoorName.setText("门禁名称:" + doorName);
                // RESOURCE caches the decoded drawable on disk rather than its source data; each
                // branch builds the same options before loading its image.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(this).load(R.drawable.open_success).apply(options).into(ivDoorResult);
            } else if (httpCode.equals("10040")) {
                llDoorContentSuccess.setVisibility(View.GONE);
                tvDoorContentFail.setVisibility(View.VISIBLE);
                tvDoorResult.setText("开门失败");
                // Failure branches recolour the title, while the success branch keeps the layout's
                // default colour.
                tvDoorResult.setTextColor(getResources().getColor(R.color.chengse));
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(this).load(R.drawable.open_fail).apply(options).into(ivDoorResult);
            } else if (httpCode.equals("30000")) {
                llDoorContentSuccess.setVisibility(View.GONE);
                tvDoorContentFail.setVisibility(View.VISIBLE);
                // This is the only branch that rewrites the failure message; the other failure
                // cases keep the text from the layout.
                tvDoorContentFail.setText("操作失败！\n如需继续请联系相关人员！");
                tvDoorResult.setText("开门失败");
                tvDoorResult.setTextColor(getResources().getColor(R.color.chengse));
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(this).load(R.drawable.open_fail).apply(options).into(ivDoorResult);
            } else {
                llDoorContentSuccess.setVisibility(View.GONE);
                tvDoorContentFail.setVisibility(View.VISIBLE);
                tvDoorResult.setText("开门失败");
                tvDoorResult.setTextColor(getResources().getColor(R.color.chengse));
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(this).load(R.drawable.open_fail).apply(options).into(ivDoorResult);
            }
        } catch (Exception e) {
            // Reached for example when the httpCode extra was absent, since equals on a null
            // httpCode throws NullPointerException; the screen then falls back to the generic
            // failure view.
            llDoorContentSuccess.setVisibility(View.GONE);
            tvDoorContentFail.setVisibility(View.VISIBLE);
            tvDoorResult.setText("开门失败");
            tvDoorResult.setTextColor(getResources().getColor(R.color.chengse));
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(this).load(R.drawable.open_fail).apply(options).into(ivDoorResult);
        }

        // The thread only posts message 1 with a one-second delay; the Handler was created on the
        // main thread with the activity, so handleMessage runs there and may touch views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                message = new Message();
                message.what = 1;
                handler.sendMessageDelayed(message, 1000);
            }
        }).start();
    }
    /**
     * Holds the most recently posted countdown message; each step replaces it before posting the
     * next.
     */
    private Message message;
    /**
     * Countdown trace: what=1 arrives at about 1 s, sets the two-second hint and schedules 2;
     * what=2 at about 2 s sets the one-second hint and schedules 3; what=3 at about 3 s closes the
     * screen. Any other code is ignored.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    tv_tishi.setText("2s秒后关闭");
                    message = new Message();
                    message.what = 2;
                    handler.sendMessageDelayed(message, 1000);
                    break;
                case 2:
                    tv_tishi.setText("1s秒后关闭");
                    message = new Message();
                    message.what = 3;
                    handler.sendMessageDelayed(message, 1000);
                    break;
                case 3:
                    finish();
                    break;

            }
        }
    };

    /**
     * mBarCenterTxt is inherited from BaseActivity; only the centre title is set here.
     */
    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("开门结果");
    }
}
