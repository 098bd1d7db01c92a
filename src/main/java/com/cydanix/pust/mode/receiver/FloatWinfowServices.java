/*
 * A bound service that, when a client binds, lays a full-screen overlay over other apps, inflated
 * from total_popup_window. Its button wipes the stored login values, stops the service and opens
 * LoginActivity in a fresh task. onBind must add the window before the button is wired, because
 * initFloating looks the button up inside the view that initWindow inflates. The view added in
 * onBind is removed again in onDestroy.
 */
package com.cydanix.pust.mode.receiver;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.view.activity.login.LoginActivity;

public class FloatWinfowServices extends Service {
    private View mFloatingLayout;//自定义悬浮view
    private LayoutInflater inflater;
    private WindowManager.LayoutParams wmParams;
    private WindowManager winManager;

    @Override
    public IBinder onBind(Intent intent) {
        // Order matters: initWindow inflates mFloatingLayout, and initFloating reads the button
        // from it, so swapping these two calls would dereference a null view.
        initWindow();
        initFloating();
        return new MyBinder();
    }

    /**
     * Hands binding clients the running service itself, so they can call stop() on it.
     */
    public class MyBinder extends Binder {
        public FloatWinfowServices getService() {
            return FloatWinfowServices.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 停止自己
     */
    public void stop() {
        stopSelf();
    }

    /**
     * 自定义悬浮框中的数据
     */
    private void initFloating() {
        Button positiveBtn = mFloatingLayout.findViewById(R.id.positiveBtn);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets isFirst and blanks the phone and cookie values kept in SpTool before
                // sending the user back to login.
                SpTool.put("isFirst", false);
                SpTool.put("userPhone", "");
                SpTool.put("userPhoneNum", "");
                SpTool.put("user_cookie", "");
                // Only asks the system to end the service; the overlay view is taken down in
                // onDestroy, not here.
                stopSelf();
                Intent intent = new Intent(FloatWinfowServices.this, LoginActivity.class);
                // A Service context has no task of its own, so NEW_TASK is needed to start an
                // activity; CLEAR_TASK empties that task so LoginActivity is left alone in it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }



    /**
     * 初始化windowManager
     */
    private void initWindow() {
        winManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        wmParams = getParams_2();
        // Set after getParams_2 returns, so it sits on top of the settings built there.
        wmParams.gravity = Gravity.CENTER_VERTICAL;
        inflater = LayoutInflater.from(getApplicationContext());
        //获取浮动窗口视图所在布局
        mFloatingLayout = inflater.inflate(R.layout.total_popup_window, null);
        //添加mFloatingLayout
        winManager.addView(mFloatingLayout, wmParams);
    }

    private WindowManager.LayoutParams getParams_2() {
        // Assigns the field directly as well as returning it; initWindow stores the same object
        // again.
        wmParams = new WindowManager.LayoutParams();
        // Android O and later require TYPE_APPLICATION_OVERLAY for overlay windows; older releases
        // take TYPE_PHONE.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        int flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

        flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // NOT_FOCUSABLE keeps key input with the window underneath, and NOT_TOUCH_MODAL lets
        // touches outside this window reach other windows.
        flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.flags = flags;

        wmParams.format = PixelFormat.TRANSPARENT;
        wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        return wmParams;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onBind having run, because winManager and mFloatingLayout are only set there.
        winManager.removeView(mFloatingLayout);
    }
}
