/*
 * Runs the splash screen: a short countdown, an optional advertising image fetched from the
 * server, and then a jump to the guide, login or home screen. A main-thread Handler drives the
 * countdown by posting message 1 to itself once per second and decrementing recLen. When recLen
 * goes below zero, the handler picks the next screen from a first-launch flag in shared
 * preferences and from whether a user phone is stored. Tapping the countdown text cancels the
 * pending message and jumps at once. onDestroy clears queued messages so that a finished activity
 * cannot still navigate.
 */
package com.cydanix.pust.activity2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.loginModel.LoginPageActivity;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyPicPublicListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyPicPublicListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.CompanyPicPublicListtCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Timer;

import okhttp3.Call;
import okhttp3.MediaType;

public class StarActivity extends AppCompatActivity {

    /**
     * Seconds left. Starting at 3, the ticks show 2s, 1s and 0s, and the fourth tick, about four
     * seconds after start, navigates.
     */
    private int recLen = 3;
    Timer timer = new Timer();
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.tv_djs_star)
    TextView tvDjsStar;

    /**
     * True until the guide has been shown once. It is read from the isfer key, with true as the
     * default when the key is absent.
     */
    private boolean isFirst;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//将该Activity全屏
        setContentView(R.layout.activity_star);
        ButterKnife.bind(this);

        // The translucent status bar flag exists only from API 19, hence the version check. The
        // flag is ORed into the existing window attributes.
        if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }

        isFirst();

        // The request runs in the background while the countdown ticks, so the advert appears
        // whenever the response arrives, or not at all if navigation happens first.
        companypicpubliclist(0); //公共图片查询

        // The first tick comes one second from now. Each tick schedules the next while recLen is
        // still zero or more.
        handlers.sendMessageDelayed(handlers.obtainMessage(1), 1000);

        tvDjsStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the pending tick stops the countdown from also navigating. This path
                // checks only the stored phone, so it skips the guide and leaves the first-launch
                // flag unchanged.
                handlers.removeMessages(1);
                // An empty stored phone sends the user to login with tag home. Any other value
                // goes straight to the home screen.
                if (SPUtil.getUserPhone(StarActivity.this).toString().length() == 0) {
                    Intent userintent = new Intent(StarActivity.this, LoginPageActivity.class);
                    userintent.putExtra("tag", "home");
                    startActivity(userintent);
                    finish();
                } else {
                    StarActivity.this.startActivity(new Intent(StarActivity.this, HomePageActivity.class));//首页
                    finish();
                }
            }
        });

    }

    private void isFirst() {
        sp = getSharedPreferences("isFirst", Context.MODE_PRIVATE);
        isFirst = sp.getBoolean("isfer", true);
        editor = sp.edit();
    }


    final Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    recLen--;
                    if (recLen >= 0) {
                        tvDjsStar.setText("倒计时 " + recLen + "s");
                        tvDjsStar.setTextColor(getResources().getColor(R.color.base_color));
                        handlers.sendMessageDelayed(handlers.obtainMessage(1), 1000);
                    } else {
                        tvDjsStar.setText("跳转中...");
                        if (isFirst) {
                            // 首次启动进入引导页
                            StarActivity.this.startActivity(new Intent(StarActivity.this, Guide_NewActivity.class));
                            // The flag is written only after the guide is started, so later
                            // launches skip the guide. commit writes synchronously.
                            editor.putBoolean("isfer", false);
                            editor.commit();
                            finish();
                        } else {
                            // Same choice as the skip button: an empty stored phone opens login
                            // with tag home, and otherwise the home screen opens.
                            if (SPUtil.getUserPhone(StarActivity.this).toString().length() == 0) {
                                Intent userintent = new Intent(StarActivity.this, LoginPageActivity.class);
                                userintent.putExtra("tag", "home");
                                startActivity(userintent);
                                finish();
                            } else {
                                StarActivity.this.startActivity(new Intent(StarActivity.this, HomePageActivity.class));//首页
                                finish();
                            }
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            // Drops any queued tick so that the countdown cannot start another screen after this
            // activity is destroyed.
            handlers.removeCallbacksAndMessages(null);
        } catch (Exception e) {

        }

    }

    /**
     * 公共图片查询
     */
    private void companypicpubliclist(int type) {
        // Posts the request bean, serialized by Gson, as a JSON body to the public picture list
        // endpoint under Constant.BaseUrl.
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-system-web/company/pic/public/list")
                .content(new Gson().toJson(new CompanyPicPublicListBean(type)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyPicPublicListtCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, and the countdown carries on regardless.
                        Log.e("公共图片查询", "onResponse: " + new Gson().toJson(e));
                    }

                    @Override
                    public void onResponse(final CompanyPicPublicListDataBean response, int id) {
                        Log.e("公共图片查询", "onResponse: " + new Gson().toJson(response));
                        // Only an httpCode of "0" counts as success. Any other response leaves the
                        // advert view untouched.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // Only the first entry is used. Its picUrl is loaded into the
                                // view, and its picUrlTip, when non-empty, becomes a link opened
                                // with ACTION_VIEW on tap. Any exception in this block is caught
                                // and ignored, so a bad entry can leave the view visible without
                                // an image or a link.
                                ivAdvertising.setVisibility(View.VISIBLE);
                                GlideUtil.setImageUrl_gg(StarActivity.this,
                                        response.getData().get(0).getPicUrl(), ivAdvertising);
                                final String urls = response.getData().get(0).getPicUrlTip();
                                if (urls.length() == 0 || urls == null) {
                                } else {
                                    ivAdvertising.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Uri uri = Uri.parse(urls);
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                            }

                        }
                    }
                });

    }
}
