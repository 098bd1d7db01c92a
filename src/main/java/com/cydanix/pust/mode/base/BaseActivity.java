/*
 * Shared parent activity for the app's screens. onCreate installs activity_base, registers the
 * screen with ActivityUtil and registers a network receiver. When a subclass calls setContentView,
 * its layout is put into root_layout, its views are bound, and either the TitleBar with an
 * immersive status bar or an older toolbar_* row is set up before initView runs. It also keeps a
 * reference-counted loading dialog, collects Retrofit calls to cancel on destroy, offers intent
 * helpers that pass results under "select_data", and binds a floating-window service when a
 * SingletonLogin event arrives over EventBus.
 */
package com.cydanix.pust.mode.base;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.InputTextHelper;
import com.cydanix.pust.mode.InterfaceManager;
import com.cydanix.pust.mode.Util.ActivityUtil;
import com.cydanix.pust.mode.Util.KeyBoardUtils;
import com.cydanix.pust.mode.Util.NetUtil;
import com.cydanix.pust.mode.Util.RegexUtils;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.BaseListTagEvenBusDataBean;
import com.cydanix.pust.mode.receiver.FloatWinfowServices;
import com.cydanix.pust.mode.receiver.NetBroadcastReceiver;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.AnalyzeActivity;
import com.cydanix.pust.view.activity.PlusImagePageActivity;
import com.cydanix.pust.view.activity.homePage.contacts.ItemXufeiActivity;
import com.cydanix.pust.view.dialog.BaseDialog;
import com.cydanix.pust.view.dialog.WaitDialog;
import com.cydanix.pust.view.widget.SettingBar;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;


/**
 * {@link BaseActivity} 默认实现了以下功能：
 * <p>
 * 沉浸式状态
 * 自动缩放
 * 默认返回
 * 弹出软键盘
 */

public class BaseActivity extends SuperActivity implements InterfaceManager, NetBroadcastReceiver.NetEvent {

    /**
     * Loading dialog, created lazily by showLoading and then reused; onDestroy dismisses it and
     * sets it to null.
     */
    protected BaseDialog mDialog;
    private TitleBar mTitleBar;
    /**
     * Number of showLoading calls not yet matched by hideLoading; the dialog is dismissed only
     * when the last one is released.
     */
    private int mDialogTotal;
    /**
     * Read after initView in setContentView(View), so a subclass can set it false in initView to
     * hide the TitleBar; layouts that have toolbar_center_tv force it false.
     */
    protected boolean isShowToolbar = true;
    public BaseActivity mActivity;
    public Context mContext;
    public static NetBroadcastReceiver.NetEvent event;
    /**
     * Last network state, set by inspectNet from NetUtil or by onNetChange, and read by
     * isNetConnect.
     */
    private int netMobile;
    public NetBroadcastReceiver netBroadcastReceiver;
    // Title row of the older screens' own layouts (toolbar_* ids); null for layouts without one.
    protected android.support.v7.widget.Toolbar mToolbar;
    protected TextView mBarLeftTxt, mBarCenterTxt, mBarRightTxt;
    protected android.widget.ImageView mBarLeftImg, mBarRightImg, mBarRightImg2;

    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls super directly because this class's setContentView overrides place views into
        // root_layout of this base layout, so that layout must be installed first.
        super.setContentView(R.layout.activity_base);
        // Paired with removeActivity in onDestroy.
        ActivityUtil.getInstance().addActivity(this);
        mContext = this;
        mActivity = this;
        initNet();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated with no parent, so the layout params of its root are dropped and
        // the view is later added as MATCH_PARENT in both directions.
        setContentView(inflate(layoutResID));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data_all) {
        super.onActivityResult(requestCode, resultCode, data_all);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Leaving the foreground unbinds the floating-window service and stops it; clearing
        // hasBind keeps onDestroy from unbinding again.
        if (hasBind) {
            unbindService(mFloatWindowServiceConnection);
            if (mFloatService != null) {
                mFloatService.stopSelf();
            }
            hasBind = false;
        }
    }

    public void initNet() {
        // Static field: each onCreate and onResume overwrites it, so it holds the most recently
        // resumed BaseActivity.
        event = this;

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        //注册广播
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netBroadcastReceiver = new NetBroadcastReceiver();
        registerReceiver(netBroadcastReceiver, filter);
    }

    @Override
    public void setContentView(View view) {
        LinearLayout rootLayout = findViewById(R.id.root_layout);
        // If the current content has no root_layout, the view is not attached and none of the
        // later steps run, including initView.
        if (rootLayout == null) return;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.addView(view, layoutParams);
        // Binding happens after the subclass layout is attached, so its annotated views can be
        // found.
        ButterKnife.bind(this);

        hideSoftKeyboard();

        //获取到头部
        mTitleBar = findViewById(R.id.titleBar);

        // Older screens carry their own title row: bind it, drop the base bar, let them fill it.
        mBarCenterTxt = findViewById(R.id.toolbar_center_tv);
        if (mBarCenterTxt != null) {
            mToolbar = findViewById(R.id.toolbar);
            mBarLeftTxt = findViewById(R.id.toolbar_left_tv);
            mBarRightTxt = findViewById(R.id.toolbar_right_tv);
            mBarLeftImg = findViewById(R.id.toolbar_left_img);
            mBarRightImg = findViewById(R.id.toolbar_right_img);
            mBarRightImg2 = findViewById(R.id.toolbar_right_img2);
            mBarLeftImg.setOnClickListener(v -> finish());
            isShowToolbar = false;
            // iniToolBar runs before initView, so subclasses can fill the older title row there.
            iniToolBar();
        }

        // initView runs before the TitleBar branch below, so a change to isShowToolbar made in
        // initView still takes effect.
        initView();//初始化方法


        if (mTitleBar != null) {
            if (isShowToolbar) { //设置标题栏是否显示
                //支持沉浸式状态栏
                ImmersionBar.with(this).
                        statusBarDarkFont(true).
                        init();

                ImmersionBar.setTitleBar(this, mTitleBar); //解决状态栏和布局重叠问题
                mTitleBar.setVisibility(View.VISIBLE);
                // Default back action: hide the keyboard, run the backClick hook, then finish. A
                // subclass can replace it through backClickListener.
                backClickListener(view1 -> {
                    hideSoftKeyboard();
                    backClick();
                    finish();
                });

            } else {
                mTitleBar.setVisibility(View.GONE);
            }
        }

    }


    /**
     * 设置默认返回键点击
     */
    protected void backClickListener(View.OnClickListener listener) {
        // Needs mTitleBar, which setContentView(View) sets from the layout.
        mTitleBar.getLeftView().setOnClickListener(listener);
    }

    /**
     * Hook for subclasses that is empty here; the default back listener calls it just before
     * finish.
     */
    protected void backClick() {
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // mTitleBar is null until a layout with titleBar has been set, which is why this call
        // checks for it.
        if (mTitleBar != null) mTitleBar.setTitle(title);
    }

    protected void setLeftText(String title) {
        mTitleBar.setLeftTitle(title);
    }

    protected void setRightText(String title) {
        mTitleBar.setRightTitle(title);
    }

    public TextView getBarRightTxt() {
        return getTitleBar().getRightView();
    }

    /**
     * Shows a right-side "分析" text button that opens AnalyzeActivity, and clears any icon so only
     * the text remains.
     */
    public void toAnalyzePage() {
        getTitleBar().getRightView().setVisibility(View.VISIBLE);
        getTitleBar().setRightTitle("分析");
        getTitleBar().setRightIcon(null);
        getTitleBar().getRightView().setOnClickListener(v -> startActivity(AnalyzeActivity.class));
    }


    public void setBarRightViewInVis() {
        getTitleBar().getRightView().setVisibility(View.INVISIBLE);
    }

    /**
     * The text variant clears the icon, and the int variant below sets an icon and clears the
     * text, so each leaves only one kind of content on the right view.
     */
    public void titleRightListener(String text, View.OnClickListener listener) {
        getTitleBar().getRightView().setVisibility(View.VISIBLE);
        getTitleBar().setRightTitle(text);
        getTitleBar().setRightIcon(null);
        getTitleBar().getRightView().setOnClickListener(listener);
    }

    public void titleRightListener(int iconRes, View.OnClickListener listener) {
        getTitleBar().getRightView().setVisibility(View.VISIBLE);
        getTitleBar().setRightIcon(iconRes);
        getTitleBar().setRightTitle("");
        getTitleBar().getRightView().setOnClickListener(listener);
    }

    /**
     * 用来显示titlebar的右侧文字
     *
     * @return
     */
    protected TextView setTitleBarRightView() {
        // Makes the right view visible with the fixed text "添加" and returns it, so the caller can
        // attach its own click listener.
        getTitleBar().getRightView().setVisibility(View.VISIBLE);
        getTitleBar().setRightTitle("添加");
        return getTitleBar().getRightView();
    }

    protected void initView() {

    }

    protected void iniToolBar() {
    }

    /**
     * 禁止全局修改文字大小
     *
     * @return
     */
    @Override
    public Resources getResources() {
        // Each call overwrites the resources' configuration with a default Configuration, so a
        // changed system font scale is not applied to this activity's text.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 统一显示toast
     *
     * @param string
     */
    public void toast(String string) {
        ToastUtils.show(string);
    }

    public Drawable drawable(int res) {
        // drawable and color both call the overridden getResources, so each lookup also resets the
        // configuration.
        return getResources().getDrawable(res);
    }


    public int color(int res) {
        return getResources().getColor(res);
    }

    public void startActivityFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityFinish(Class<? extends Activity> clazz) {
        startActivityFinish(new Intent(this, clazz));
    }

    public void startActivityForResult(Class<? extends Activity> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    public void startActivity(Class<? extends Activity> clazz, String key, String value) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void startActivity(Class<? extends Activity> clazz, String key, Serializable serializable) {
        // A null value makes the method return without starting anything, and the caller gets no
        // sign of it.
        if (serializable == null) return;
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key, serializable);
        startActivity(intent);
    }

    public void startActivityForResult(Class<? extends Activity> clazz, String key, Serializable serializable, int requestCode) {
        // The same null rule applies here: no activity is started and no result will arrive for
        // requestCode.
        if (serializable == null) return;
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key, serializable);
        startActivityForResult(intent, requestCode);
    }

    public void startActivityFinish(Class<? extends Activity> clazz, String key, String value) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key, value);
        startActivityFinish(intent);
    }

    public void startActivityForResult(Class<? extends Activity> clazz, int requestCode, String key, String value) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key, value);
        startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Class<? extends Activity> clazz, int requestCode, String key, boolean value) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key, value);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 隐藏软盘
     */
    public void hideSoftKeyboard() {
        // Nothing is hidden when no view has focus, because the window token comes from the
        // focused view.
        View localView = getCurrentFocus();
        if (localView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
            }
        }
    }

    /**
     * 电话或用户名
     *
     * @param value
     * @param settingBar
     */
    public void setText(String value, SettingBar settingBar) {
        Logger.e(value + "______xxx______");
        if (settingBar != null) {
            // An empty value or the literal text "null" hides the bar. A value that matches
            // RegexUtils.checkMobile is shown through CommonTool.blurPhone, and any other value is
            // shown as it is.
            if (TextUtils.isEmpty(value) || value.equals("null")) {
                settingBar.setVisibility(View.GONE);
            } else {
                settingBar.setVisibility(View.VISIBLE);
                settingBar.setRightText((RegexUtils.checkMobile(value)) ? CommonTool.blurPhone(value) : value);
            }
        }

    }


    public boolean inspectNet() {
        // Refreshes netMobile from NetUtil, then applies the same test as isNetConnect.
        netMobile = NetUtil.getNetWorkState(BaseActivity.this);
        return isNetConnect();
    }

    /**
     * 网络连接判断
     */
    public boolean isNetConnect() {
        // Only states 1 and 0 count as connected; any other value returns false.
        if (netMobile == 1) {
            return true;
        } else if (netMobile == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: dialog, network receiver, OkHttpUtils requests tagged with this
        // activity, the ActivityUtil entry, then every collected Retrofit call.
        if (isShowDialog()) {
            mDialog.dismiss();
        }
        unregisterReceiver(netBroadcastReceiver);
        mDialog = null;
        OkHttpUtils.getInstance().cancelTag(this);
        ActivityUtil.getInstance().removeActivity(this);
        if (mCallList != null && mCallList.size() > 0) {
            for (Call call : mCallList) {
                if (call != null) {
                    Logger.e("_______cancel_____" + "activity");
                    call.cancel();
                }
            }
        }
        super.onDestroy();
        // onStop normally clears hasBind already; this unbinds a binding that is still marked
        // active at this point.
        if (hasBind) {
            unbindService(mFloatWindowServiceConnection);
            hasBind = false;
        }
        // Pairs with the registration in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //=================================================================================Loading===========

    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    public void showLoading() {
        // After destroy the call does nothing and the counter does not change.
        if (!isDestroyed()) {
            // Example: two requests call showLoading, so the count becomes 2 and one dialog is
            // shown. The first hideLoading leaves the dialog open and drops the count to 1; the
            // second dismisses it and drops the count to 0.
            if (mDialog == null) {
                mDialog = new WaitDialog.Builder(this)
                        .create();
            }
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
            mDialogTotal++;
        }
    }

    public void hideLoading() {
        if (!isDestroyed()) {
            if (mDialogTotal == 1 && mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // Clamped at zero, so extra hideLoading calls cannot push the count negative and
            // unbalance later showLoading calls.
            if (mDialogTotal > 0) {
                mDialogTotal--;
            }
        }
    }

    public void preViewImg(String img) {
        ArrayList<String> ims = new ArrayList<>();
        Collections.addAll(ims, img);
        Intent intent = new Intent(this, PlusImagePageActivity.class);
        // The viewer gets the list returned by CommonTool.strToList(img) and opens at position 0
        // with the delete icon hidden.
        intent.putStringArrayListExtra("img_list", (ArrayList<String>) CommonTool.strToList(img));
        intent.putExtra("show_delete_icon", false);
        intent.putExtra("position", 0);
        startActivity(intent);
    }

    public void preViewImg(List<String> imgs, int position) {
        Intent intent = new Intent(this, PlusImagePageActivity.class);
        // The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws
        // ClassCastException.
        intent.putStringArrayListExtra("img_list", (ArrayList<String>) imgs);
        intent.putExtra("position", position);
        intent.putExtra("show_delete_icon", false);
        startActivity(intent);
    }

    /**
     * 加载页面
     *
     * @param layoutResID
     * @return
     */
    public View inflate(int layoutResID) {
        return LayoutInflater.from(this).inflate(layoutResID, null, false);
    }

    /**
     * Returns a single selection to the calling screen under "select_data", which the caller reads
     * with getBackData. The list variant below uses the same key and is read with backData, so
     * both sides must agree on which form was sent.
     */
    protected void finishOk(BaseListTagEvenBusDataBean baseEvenBusDataBean) {
        Intent intent = new Intent();
        intent.putExtra("select_data", baseEvenBusDataBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    protected BaseListTagEvenBusDataBean getBackData(Intent intent) {
        // Returns null if the intent has no "select_data" extra, and throws ClassCastException if
        // the extra holds the list form.
        return (BaseListTagEvenBusDataBean) intent.getSerializableExtra("select_data");
    }

    protected void finishOk(List<BaseEvenBusDataBean> list) {
        Intent intent = new Intent();
        // Cast to Serializable, so the list must be a Serializable implementation such as
        // ArrayList.
        intent.putExtra("select_data", (Serializable) list);
        setResult(RESULT_OK, intent);
        finish();
    }

    protected List<BaseEvenBusDataBean> backData(Intent intent) {
        return (List<BaseEvenBusDataBean>) intent.getSerializableExtra("select_data");
    }

    public void finishOk() {
        setResult(RESULT_OK);
        finish();
    }


    public void addInputHelper(View v, TextView... tss) {
        InputTextHelper.with(BaseActivity.this)
                .setAlpha(true)
                .setMain(v)
                .build()
                .addViews(tss);
    }

    public void setEditText(EditText et, Context mContext) {
        // Opens the keyboard, focuses the field and puts the cursor after its last character.
        KeyBoardUtils.openKeybord(et, BaseActivity.this);
        et.requestFocus();
        et.setSelection(et.getText().length());
    }


//==========================================================================
//==========================================================================
//==========================================================================

    private List<Call> mCallList = new ArrayList<Call>();

    @Override
    public Call add(Call call) {
        mCallList.add(call);
        return call;
    }

    /**
     * 如果没有就在文字前增加红色*标记
     *
     * @param mStarList
     */
    public void addRedMi(List<TextView> mStarList) {
        // Texts that already contain "*" are left alone, so repeated calls add only one red
        // marker.
        for (TextView starTx : mStarList) {
            if (!starTx.getText().toString().contains("*")) {
                starTx.setText(Html.fromHtml("<font color='#FF0000'>*</font> " + starTx.getText()));
            }
        }
    }

    /**
     * 添加文字改变监听，判断是否需要显示hint标志
     *
     * @param editText
     * @param hints
     */
    public void addTextListener(List<TextView> editText, List<TextView> hints) {
        // The two lists are paired by index: hints.get(i) is shown while editText.get(i) is empty.
        // hints must be at least as long as editText.
        for (int i = 0; i < editText.size(); i++) {
            int finalI = i;
            editText.get(i).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    hints.get(finalI).setVisibility(TextUtils.isEmpty(s.toString()) ? View.VISIBLE : View.INVISIBLE);
                }
            });
            // Sets the starting visibility, because the watcher fires only on later edits.
            hints.get(i).setVisibility(TextUtils.isEmpty(editText.get(i).getText()) ? View.VISIBLE : View.INVISIBLE);
        }
    }


    /**
     * 必填文字选择提示框是否展示
     *
     * @param list
     */
    public boolean checkShow(List<TextView> list) {
        // Stops at the first visible view; an empty list returns false.
        boolean res = false;

        for (TextView textView : list
        ) {
            if (textView.getVisibility() == View.VISIBLE) {
                res = true;
                break;
            }
        }
        return res;
    }


    /**
     * Request code for the overlay-permission settings screen opened in singletonLoginEvent.
     */
    private static final int REQUSET_ALERT_WINDOW_CODE = 12;

    ServiceConnection mFloatWindowServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // The cast expects a FloatWinfowServices binder, which is the only service bound with
            // this connection here.
            FloatWinfowServices.MyBinder binder = (FloatWinfowServices.MyBinder) service;
            mFloatService = binder.getService();
            hasBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // When the service is lost, the binding is treated as gone and the service is asked to
            // stop.
            hasBind = false;
            if (mFloatService != null) {
                mFloatService.stopSelf();
            }
        }
    };
    /**
     * True while the floating-window service is bound. It is set from bindService's result and
     * again on connect, and cleared in onStop, onDestroy and on disconnect.
     */
    private boolean hasBind = false;
    private Service mFloatService;

    @Override
    protected void onResume() {
        super.onResume();
        // Makes this activity the static network-event target again when it returns to the
        // foreground.
        event = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is checked first because onStart runs on each return to the foreground, and
        // EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void singletonLoginEvent(SingletonLogin loginEvent) {
        // Below Android 6.0 (API 23) the event is ignored. Without overlay permission, the user is
        // sent to the system settings screen with code 12, whose result only reaches
        // onActivityResult's call to super. With permission, the floating-window service is bound
        // and created if needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //先判断是否被授予权限，申请权限
            if (!Settings.canDrawOverlays(this)) {
                //没有权限的时候
                Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), REQUSET_ALERT_WINDOW_CODE);
            } else {
                hasBind = bindService(new Intent(this, FloatWinfowServices.class), mFloatWindowServiceConnection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    /**
     * 单例登录
     */
    public static class SingletonLogin {
        /**
         * Empty marker event; posting one to EventBus makes each registered BaseActivity run
         * singletonLoginEvent.
         */
        public SingletonLogin() {
        }
    }

    public void showExpireDialog() {
        // Admins get a button that opens ItemXufeiActivity; other users only see a message telling
        // them to contact the administrator.
        if (UserKt.isAdmin()) {
            XpopupToolKt.showMessageDialog(this, "项目已到期，请尽快续费", "去续费", () -> {
                startActivity(ItemXufeiActivity.class);
            });
        } else
            XpopupToolKt.showMessageDialog(this, "项目已到期，联系管理员");
    }


    @Override
    public void onNetChange(int netMobile) {
        // NetEvent callback that stores the state isNetConnect reads until the next change or
        // inspectNet call.
        this.netMobile = netMobile;
    }
}
