/*
 * Splash screen that counts down on screen and then opens GuideActivity on the first launch or
 * HomePageActivity on later ones. onCreate makes the window full-screen, reads the first-launch
 * flag from the separate "isFirst" preferences file and posts message 1 to the Handler one second
 * later. Each such message lowers recLen and reposts itself until recLen drops below zero, and
 * then the activity navigates and finishes.
 */
package com.cydanix.pust.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cydanix.pust.R;

import java.util.Timer;
import java.util.TimerTask;
import com.cydanix.pust.activity2.HomePageActivity;

/**
 * 应用启动页
 */

public class SplashActivity extends AppCompatActivity {
    private TextView tv_djs;
    /**
     * Seconds left on the counter, traced from 3. The messages at about 1 s, 2 s and 3 s show 2, 1
     * and 0, and the one at about 4 s takes the counter to -1 and navigates, so the splash stays
     * for roughly four seconds.
     */
    private int recLen = 3;
    /**
     * Read once in isFirst(). It is true when the "isfer" key has never been written.
     */
    private boolean isFirst;//是否是第一次启动
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;


    Timer timer = new Timer();
    final Handler handlers = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    recLen--;
                    // Message 1 is reposted only while the value is 0 or more. The first negative
                    // value ends the chain, so navigation runs once.
                    if (recLen >= 0) {
                        tv_djs.setText("倒计时 " + recLen + "s");
                        handlers.sendMessageDelayed(
                                handlers.obtainMessage(1), 1000);
                    } else {
                        tv_djs.setText("跳转中...");
                        if (isFirst) {
                            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                            // The flag is written only after the guide has been started, so every
                            // later launch goes straight to HomePageActivity. It lives in the
                            // "isFirst" file, so SPUtil.clearSp does not reset it.
                            editor.putBoolean("isfer", false);
                            editor.commit();
                            finish();
                        } else {
                            startActivity(new Intent(SplashActivity.this, HomePageActivity.class));
                            finish();
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    recLen--;
                    tv_djs.setText("倒计时 " + recLen + "s");
                    if (recLen < 0) {
                        timer.cancel();
                        tv_djs.setText("跳转中...");
                        if (isFirst) {
                            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                            editor.putBoolean("isfer", false);
                            editor.commit();
                            finish();
                        } else {
                            startActivity(new Intent(SplashActivity.this, HomePageActivity.class));
                            finish();
                        }
                        tv_djs.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, which is why these window
        // calls come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= 19) {
            // 透明状态栏
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // ORs the translucent-status flag into the existing flags instead of replacing them,
            // so FLAG_FULLSCREEN set above stays on.
            localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        }
        setContentView(R.layout.activity_splash);

        // Fills isFirst and editor, which handleMessage needs when the first message arrives.
        isFirst();
        tv_djs = (TextView) findViewById(R.id.tv_djs);


        handlers.sendMessageDelayed(handlers.obtainMessage(1), 1000);

    }

    /**
     * 是否是第一次启动
     */
    private void isFirst() {
        sp = getSharedPreferences("isFirst", Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install or cleared app data counts as a first launch.
        isFirst = sp.getBoolean("isfer", true);
        editor = sp.edit();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed messages are dropped here, so none reaches handleMessage after the
        // screen is gone.
        handlers.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
