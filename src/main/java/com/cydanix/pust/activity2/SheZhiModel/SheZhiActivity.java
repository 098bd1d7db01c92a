/*
 * Settings screen: a list of rows, each opening another screen, plus rows that clear the cache
 * after confirmation and log the user in or out. Clicks reach onViewClicked through ButterKnife,
 * and most branches share one timestamp so a second tap within a second is ignored. Logging out
 * goes through a bottom popup built once in initPop. Its confirm button calls the logout request,
 * wipes stored preferences and push tags, and posts a refresh event. While the popup is shown the
 * activity window is dimmed to 0.7 alpha, and disspopupWindow restores it to 1 whenever the popup
 * closes.
 */
package com.cydanix.pust.activity2.SheZhiModel;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.mode.Util.DataCleanManager;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.loginModel.LoginPageActivity;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.view.activity.module.setting.NoInformationPageActivity;
import com.mob.pushsdk.MobPush;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import com.cydanix.pust.view.activity.module.setting.AboutVersionActivity;

public class SheZhiActivity extends BaseActivity {

    @BindView(R.id.ll_sz_uppassword)
    LinearLayout llSzUppassword;
    @BindView(R.id.ll_sz_yhxy)
    LinearLayout llSzYhxy;
    @BindView(R.id.ll_sz_banben)
    LinearLayout llSzBanben;
    @BindView(R.id.ll_sz_help)
    LinearLayout llSzHelp;
    @BindView(R.id.ll_sz_clear)
    LinearLayout llSzClear;
    @BindView(R.id.ll_sz_exit)
    RelativeLayout llSzExit;
    @BindView(R.id.tv_sz_exit)
    TextView tvSzExit;
    @BindView(R.id.ll_sz_yyxy)
    LinearLayout llSzYyxy;
    @BindView(R.id.ll_xx)
    LinearLayout llXx;
    /**
     * Time in ms of the last accepted click. A click counts only if more than 1000 ms have passed,
     * so with an accepted click at t=5000, a tap at t=5600 is ignored (600 ≤ 1000) and one at
     * t=6100 is accepted.
     */
    private long lastClick;

    /**
     * Created once in initPop and reused. Each show or hide also changes the window alpha through
     * mWindow and params below.
     */
    private PopupWindow popupWindow;
    private Window mWindow;
    private WindowManager.LayoutParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_she_zhi);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light status bar flag only exists from API 23 (M), so older devices keep the
            // default system UI.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void initView() {
        // mWindow and params must be set before the exit popup can be shown, because the show
        // branch writes params.alpha directly.
        mWindow = this.getWindow();
        params = mWindow.getAttributes();
        initClicl();
        initPop();
        // An empty stored phone labels the exit row as login. The click branch below decides by
        // the stored user id instead.
        if (SPUtil.getUserPhone(this).length() == 0) {
            tvSzExit.setText("登录");
        } else {
            tvSzExit.setText("退出登录");
        }
    }

    /**
     * Both toolbar back controls just finish the activity. The text one is hidden in iniToolBar,
     * so in practice only the image responds.
     */
    private void initClicl() {
        mBarLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBarLeftTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("设置");
        mBarLeftTxt.setVisibility(View.GONE);
    }

    @OnClick({R.id.ll_sz_exit, R.id.ll_sz_uppassword, R.id.ll_sz_yhxy, R.id.ll_sz_yyxy, R.id.ll_sz_banben, R.id.ll_sz_help, R.id.ll_sz_clear, R.id.ll_xx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sz_uppassword:
                // Same one-second debounce used by every branch except ll_xx. lastClick is updated
                // only when the action actually runs.
                if (System.currentTimeMillis() - lastClick > 1000) {
                    Intent intent5 = new Intent(SheZhiActivity.this, UpDatePassWordActivity.class);
                    startActivity(intent5);
                    lastClick = System.currentTimeMillis();
                }
                break;
            case R.id.ll_sz_yhxy:
                if (System.currentTimeMillis() - lastClick > 1000) {
                    Intent euseract5 = new Intent(SheZhiActivity.this, UserXieYiActivity.class);
                    // Both agreement rows open the same activity, and the tag_page extra ("user"
                    // or "yyxy") tells it which text to show.
                    euseract5.putExtra("tag_page", "user");
                    startActivity(euseract5);
                    lastClick = System.currentTimeMillis();
                }
                break;
            case R.id.ll_sz_yyxy:
                if (System.currentTimeMillis() - lastClick > 1000) {
                    Intent euseract6 = new Intent(SheZhiActivity.this, UserXieYiActivity.class);
                    euseract6.putExtra("tag_page", "yyxy");
                    startActivity(euseract6);
                    lastClick = System.currentTimeMillis();
                }
                break;
            case R.id.ll_sz_banben:
                if (System.currentTimeMillis() - lastClick > 1000) {
                    Intent intent6 = new Intent(SheZhiActivity.this, AboutVersionActivity.class);
                    startActivity(intent6);
                    lastClick = System.currentTimeMillis();
                }
                break;
            case R.id.ll_sz_clear:
                if (System.currentTimeMillis() - lastClick > 1000) {
                    // The cache size is computed at click time, so the prompt shows the current
                    // total.
                    String content = "确认清理" + DataCleanManager.getTotalCacheSize(SheZhiActivity.this) + "缓存";
                    final MyDialog2 myDialog2 = new MyDialog2(this, R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, content);
                    // keylistener swallows the back key, so this dialog closes only through its
                    // buttons.
                    myDialog2.setOnKeyListener(keylistener);
                    myDialog2.show();
                    myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(MyDialog2 dialog, View view) {
                            switch (view.getId()) {
                                // btn_p only dismisses. btn_n is the button that actually clears
                                // the cache.
                                case R.id.btn_p:
                                    myDialog2.dismiss();
                                    break;
                                case R.id.btn_n:
                                    DataCleanManager.clearAllCache(SheZhiActivity.this);
                                    myDialog2.dismiss();
                                    break;
                            }
                        }
                    });
                    lastClick = System.currentTimeMillis();
                }
                break;
            case R.id.ll_sz_exit:
                if (System.currentTimeMillis() - lastClick > 1000) {
                    // With no stored user id there is nothing to log out, so the row sends the
                    // user to the login screen and closes settings.
                    if (SPUtil.getuserId(this).length() == 0) {
                        Intent intent = new Intent(SheZhiActivity.this, LoginPageActivity.class);
                        startActivity(intent);
                        this.finish();
                    } else {

                        // Tapping the row toggles the popup. If it is already showing, alpha goes
                        // back to 1 and it is dismissed; otherwise the window is dimmed and the
                        // popup is shown anchored at the bottom of the screen.
                        if (popupWindow.isShowing()) {
                            if (mWindow != null) {
                                WindowManager.LayoutParams params = mWindow.getAttributes();
                                params.alpha = 1f;
                                mWindow.setAttributes(params);
                                popupWindow.dismiss();
                            }
                        } else {
                            params.alpha = 0.7f;
                            mWindow.setAttributes(params);
                            popupWindow.showAtLocation(llSzExit, Gravity.BOTTOM, 0, 0);
                        }

                    }
                    lastClick = System.currentTimeMillis();
                }
                break;

            // No debounce here, so rapid taps can open this screen more than once.
            case R.id.ll_xx:
                startActivity(new Intent(SheZhiActivity.this, NoInformationPageActivity.class));
                break;
        }
    }

    /**
     * Posts an empty JSON body with the stored session cookie, showing a loading dialog meanwhile.
     * Both callbacks close that dialog and the exit popup. Only an httpCode of "0" moves on to the
     * login screen; any other code just shows a toast and the user stays here.
     */
    private void getlogout() {
        Map<String, String> header = new HashMap<>();
        header.put("Cookie", SPUtil.getUserSessionId(SheZhiActivity.this));
        final Dialog dialog = PickUtil.createLoadingDialog(SheZhiActivity.this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/logout")
                .headers(header)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(SheZhiActivity.this, "网络异常！", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                        disspopupWindow();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {

                        Log.e("退出登陆", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        disspopupWindow();
                        if (response.getHttpCode().equals("0")) {
                            Intent intent = new Intent(SheZhiActivity.this, LoginPageActivity.class);
                            startActivity(intent);
                            SheZhiActivity.this.finish();
                        } else {
                            Toast.makeText(SheZhiActivity.this, "退出登陆，请求接口返回错误！", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /***
     * 初始化退出登录弹窗
     */
    private void initPop() {
        // Inflated with the application context and with no parent, so the layout is sized by the
        // MATCH_PARENT × WRAP_CONTENT popup.
        View views = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_exit_login, null);
        popupWindow = new PopupWindow(views, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Overrides the focusable true passed to the constructor. The touch interceptor below
        // relies on isFocusable() being false to dismiss the popup.
        popupWindow.setFocusable(false);
        popupWindow.setContentView(views);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean consumed = false;
                // An outside-touch event that reaches the interceptor while the popup is not
                // focusable closes the popup and is consumed. Every other event returns false, so
                // the popup's normal handling runs.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!popupWindow.isFocusable()) {
                        disspopupWindow();
                        consumed = true;
                    }
                }
                return consumed;
            }
        });

/*实例化控件*/
        RelativeLayout rl_quxiao_share = views.findViewById(R.id.rl_quxiao_exit);
        // Cancel button; it only closes the popup and restores the window alpha.
        RelativeLayout rl_queding_exit = views.findViewById(R.id.rl_queding_exit);
/*取消退出，弹出窗消失*/
        rl_quxiao_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
            }
        });
/*确认退出*/
        rl_queding_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server is called first, while the session cookie is still stored; then local
                // preferences are cleared, push tags removed and subscribers told to refresh. If the
                // logout request then fails, the local state stays cleared.
                SheZhiActivity.this.getlogout();
                // Wipes all stored preferences, then writes an empty phone explicitly so
                // getUserPhone afterwards returns "" and the row shows login next time.
                SPUtil.clearSp(SheZhiActivity.this);
                SPUtil.putString(SheZhiActivity.this, "userPhone", "");//清空手机号

                MobPush.deleteTags(new String[]{SPUtil.getUserPhone(SheZhiActivity.this)});
                MobPush.deleteTags(new String[]{SPUtil.getuserId(SheZhiActivity.this)});
                MobPush.deleteTags(new String[]{SPUtil.getUserCompanyId(SheZhiActivity.this)});
                MobPush.deleteTags(new String[]{SPUtil.getUserCommunityId(SheZhiActivity.this)});
                MobPush.deleteTags(new String[]{" lanzhongyun_android"});
                // After the individual tag deletions, cleanTags removes every remaining push tag
                // for this device.
                MobPush.cleanTags();
                // The plain string event lets EventBus subscribers elsewhere reset their cached
                // user data.
                EventBus.getDefault().post("refresh_localdata");//手动操作退出登陆，清空信息。

            }
        });

    }

    /**
     * 关闭弹出窗口，恢复窗口背景透明度
     */
    private void disspopupWindow() {
        // Acts only when the popup is showing and the window is known, restoring alpha to 1 before
        // dismissing. If anything throws, the catch repeats the restore and dismiss without the
        // isShowing check.
        try {
            if (popupWindow.isShowing()) {
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1f;
                    mWindow.setAttributes(params);
                    popupWindow.dismiss();
                }
            }
        } catch (Exception e) {
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1f;
                mWindow.setAttributes(params);
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Returns true for the first back-key event (repeat count 0), consuming it so the dialog stays
     * open. Repeated events from a held key return false and get the dialog's default handling.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

}
