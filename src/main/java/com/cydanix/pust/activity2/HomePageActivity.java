/*
 * Runs the app's main screen: a five-tab bottom bar drives a pager of fragments that cannot be
 * swiped, and the screen opens on the third (workbench) tab. Each time the screen resumes with a
 * phone number stored in SPUtil, it logs in again with the saved phone and password. On success it
 * fetches the user profile, which writes company, project and role fields into SPUtil and posts
 * "refresh_localdata" over EventBus, and the unread message total, which drives a badge on the
 * first tab. MobPush notification taps and ZXing scan results are routed to other screens by a
 * type string or a three-character prefix. The fields zhuqiyetype, openstates and num carry state
 * between the network callbacks and the two company dialogs.
 */
package com.cydanix.pust.activity2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.BadgeUtil;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.MyDialog1;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.Util.SoftKeyBoardListener;
import com.cydanix.pust.Util.StatusBarUtil;
import com.cydanix.pust.activity2.HomePageActivity;
import com.cydanix.pust.view.activity.homePage.home.AuthorizedLoginActivity;
import com.cydanix.pust.view.activity.homePage.home.BillQueryActivity;
import com.cydanix.pust.view.activity.homePage.home.VisitorActivity;
import com.cydanix.pust.activity2.BookModel.NewMemberPageActivity;
import com.cydanix.pust.activity2.BookModel.QiYeRenZhengPageActivity;
import com.cydanix.pust.activity2.BookModel.QiYeRenZhengTypeActivity;
import com.cydanix.pust.view.activity.menuhome.ChaoBiaoHomePageActivity;
import com.cydanix.pust.activity2.InspectionMode.InspectionrHomePageActivity;
import com.cydanix.pust.view.activity.module.xunjian.TaskDetailListPageActivity;
import com.cydanix.pust.view.activity.module.MyModel.RealNameAuthenticationPageActivity;
import com.cydanix.pust.view.activity.module.notice.NoticeDetailActivity;
import com.cydanix.pust.activity2.OrderModel.OrderDetailNewActivity;
import com.cydanix.pust.activity2.WorkBeanchModel.ChangeCompanyPageActivity;
import com.cydanix.pust.activity2.loginModel.LoginPageActivity;
import com.cydanix.pust.App;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDetailDataBean;
import com.cydanix.pust.bean.NewDateBean.MessageAppServerMsgListDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesDetailDataBean;
import com.cydanix.pust.bean.NewDateBean.UserInfo1DateBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.mode.bean.RequestBean.LoginBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.CompanyDetailCallback;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.MessageAppServerMsgListCallback;
import com.cydanix.pust.callback.NewsCallBack.TaskDesDetailCallback;
import com.cydanix.pust.callback.UserInfoCallback;
import com.cydanix.pust.fragment_two.BookPage1Fragment;
import com.cydanix.pust.fragment_two.MessageItemPageFragment;
import com.cydanix.pust.fragment_two.MyFragment;
import com.cydanix.pust.fragment_two.NewsPageFragment;
import com.cydanix.pust.fragment_two.WorkBenchPageFragment;
import com.cydanix.pust.view.widget.NoScrollViewPager;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.xuexiang.xupdate.XUpdate;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab taps arrive through the OnTabSelectedListener methods below. The activity stays subscribed
 * to EventBus string events from onCreate until onDestroy.
 */
public class HomePageActivity extends AppCompatActivity implements BottomNavigationBar.OnTabSelectedListener {
    @BindView(R.id.bottom_navigation_bar_homepage)
    BottomNavigationBar bottomNavigationBarHomepage;
    @BindView(R.id.viewpager_homepage)
    NoScrollViewPager viewpagerHomepage;
    /**
     * Passed to setFirstSelectedPosition and never changed here, so the bar is first built on tab
     * 0. The selectTab(2) call that follows moves it to the workbench tab.
     */
    int lastSelectedPosition = 0;
    private ArrayList<Fragment> listfragment;
    /**
     * Badge on the message tab. It starts with empty text and fully transparent colors, so it
     * stays invisible until messageappServerMsgList finds unread messages.
     */
    private TextBadgeItem textBadgeItem;
    private String TAG = HomePageActivity.class.getSimpleName();
    /* 记录用户首次点击返回键的时间 */
    private long firstTime = 0;
    private String UserType = "1";
    /**
     * The default company's open status as text, set by getuserinfo, or "" when it could not be
     * read. showQiyeType treats only "1" as open and ignores "".
     */
    private String openstates = "";
    /**
     * While "0", shezhizhuqiye may show its no-default-company dialog. showQiyeType sets it to "1"
     * when it shows the disabled-company dialog, which suppresses that dialog; only the disabled
     * dialog's negative button sets it back to "0".
     */
    private String zhuqiyetype = "0";
    /**
     * Unread message total as a decimal string, written by messageappServerMsgList and parsed back
     * with Integer.valueOf for the badge thresholds.
     */
    private String num = "";
    /**
     * Attached to both dialogs. It consumes back key events whose repeat count is 0, so a normal
     * back press does not close the dialog; every other key returns false and gets default
     * handling.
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
    private static final String MOB_PUSH_DEMO_INTENT = "intent";
    /**
     * The push receiver this activity has registered with MobPush. initData replaces it on every
     * resume and onDestroy removes it.
     */
    MobPushReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy mirrors this check before unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //android6.0以后可以对状态栏文字颜色和图标进行修改
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // On API 23 and later the content is laid out under the status bar and the status bar
            // is asked for dark icons. Older versions use StatusBarUtil instead.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.StatusBarLightMode(this);
        }
        // Builds the bar and the pager first, then hooks up the keyboard listener that hides the
        // bar.
        ininDate();
        initCkick();
    }

    /**
     * Hides the bottom bar while the soft keyboard is open and shows it again when the keyboard
     * closes.
     */
    private void initCkick() {
        // 软键盘的控制
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                bottomNavigationBarHomepage.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                bottomNavigationBarHomepage.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The tab listener is set in the same chain before any items are added, so the selectTab(2)
     * call in initBottomNavigationBar already reaches onTabSelected.
     */
    private void ininDate() {
        // 底部导航栏
        bottomNavigationBarHomepage.setTabSelectedListener(this)
                .setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                // 点击颜色
                .setActiveColor("#5D9EFC")
                // 未点击颜色
                .setInActiveColor("#666666")
                // 整体背景色
                .setBarBackgroundColor("#FFFFFF");

        initBottomNavigationBar();
        initViewpage();
    }

    /**
     * 底部导航栏
     */
    private void initBottomNavigationBar() {
        textBadgeItem = new TextBadgeItem();
        // Keeps the badge showing even while the message tab itself is selected.
        textBadgeItem.setHideOnSelect(false);
        textBadgeItem.setText("");
        textBadgeItem.setBackgroundColor("#00000000");
        textBadgeItem.setTextColor("#00000000");
        // Item order must match the fragment order in initViewpage, because onTabSelected uses the
        // tab position directly as the pager index: 0 messages, 1 contacts, 2 workbench, 3
        // discover, 4 mine.
        bottomNavigationBarHomepage.addItem(new BottomNavigationItem(R.mipmap.message_lan, "消息").setInactiveIconResource(R.mipmap.message_hui)
                .setBadgeItem(textBadgeItem))
                .addItem(new BottomNavigationItem(R.mipmap.book_lan, "通讯录").setInactiveIconResource(R.mipmap.book_hui))
                .addItem(new BottomNavigationItem(R.mipmap.work_lan, "工作台").setInactiveIconResource(R.mipmap.work_hui))
                .addItem(new BottomNavigationItem(R.mipmap.news_lan, "发现").setInactiveIconResource(R.mipmap.news_hui))
                .addItem(new BottomNavigationItem(R.mipmap.my_lan, "我的").setInactiveIconResource(R.mipmap.my_hui))
                .setFirstSelectedPosition(lastSelectedPosition)
                .initialise();
        // This fires onTabSelected, which sets the status bar style. The pager has no adapter yet
        // at this point and ViewPager ignores setCurrentItem without one, so initViewpage sets
        // page 2 again itself.
        bottomNavigationBarHomepage.selectTab(2);
        //更新管理
        setUpDate();
    }

    /**
     * Creates the five fragments once per activity creation, in the same order as the tab items,
     * and fixes the pager on the workbench page with swiping turned off.
     */
    private void initViewpage() {
        listfragment = new ArrayList<>();
        listfragment.add(new MessageItemPageFragment());//消息
        listfragment.add(new BookPage1Fragment());//通讯录
        listfragment.add(new WorkBenchPageFragment());//工作台
        listfragment.add(new NewsPageFragment());//发现
        listfragment.add(new MyFragment());//我的

        FragmentManager fm = getSupportFragmentManager();
        // The adapter serves fragments from this list by position; the FragmentManager keeps them
        // attached once they are created.
        myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm, listfragment);
        viewpagerHomepage.setAdapter(mfpa);
        //设置当前显示的是工作台页面
        viewpagerHomepage.setCurrentItem(2);
        //viewpager使用requestDisallowInterceptTouchEvent方法，要设置禁止控制权拦截事件，否则图片头部的banner不能响应滑动事件
        viewpagerHomepage.requestDisallowInterceptTouchEvent(true);
        //设置滚动禁止
        viewpagerHomepage.setNoScroll(true);

        // With only five pages, a limit of 5 keeps every page within range of the current one. No
        // fragment is torn down when switching tabs.
        viewpagerHomepage.setOffscreenPageLimit(5);
    }

    /**
     * Each case moves the pager to the same index as the tab. Tab 1 (contacts) gets a solid status
     * bar in base_color; the other tabs switch to the immersive status bar with light mode.
     * Positions outside 0–4 do nothing.
     */
    @Override
    public void onTabSelected(int position) {
        switch (position) {
            case 0:
                viewpagerHomepage.setCurrentItem(0);
                StatusBarUtil.setImmersiveStatusBar(this, true);
                break;
            case 1:
                viewpagerHomepage.setCurrentItem(1);
                StatusBarUtil.setStatusBarColor(this, R.color.base_color);
                break;
            case 2:
                viewpagerHomepage.setCurrentItem(2);
                StatusBarUtil.setImmersiveStatusBar(this, true);
                break;
            case 3:
                viewpagerHomepage.setCurrentItem(3);
                StatusBarUtil.setImmersiveStatusBar(this, true);
                break;
            case 4:
                viewpagerHomepage.setCurrentItem(4);
                StatusBarUtil.setImmersiveStatusBar(this, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * Pages come straight from the list passed in, so the page count always equals the number of
     * fragments built in initViewpage.
     */
    class myFragmentPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fragmetnmanager;
        private List<Fragment> listfragment;

        public myFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragmetnmanager = fm;
            this.listfragment = list;
        }

        @Override
        public Fragment getItem(int arg0) {
            // ViewPager passes indices from 0 to getCount()-1. FragmentPagerAdapter calls this
            // only when the manager holds no fragment for that position yet.
            return listfragment.get(arg0);
        }

        @Override
        public int getCount() {
            return listfragment.size();
        }

    }

    /**
     * Handles ZXing scan results and sends the scanned text to a screen chosen by its first three
     * characters.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A non-null IntentResult means this result belongs to a scan. Null contents, as on a
        // cancelled scan, show the invalid-code toast.
        if (intentResult != null) {
            if (intentResult.getContents() == null) {
                Toast.makeText(this, "无效二维码", Toast.LENGTH_LONG).show();
            } else {
                //判断扫描的二维码跳转到哪个页面
                String results = intentResult.getContents();
                String qrCode = "";
                String record = "";
                // Texts shorter than three characters map to "" and match no case, as does any
                // unknown prefix, so nothing happens. For example, "001XYZ" opens VisitorActivity
                // with qrCode "XYZ", and "002XYZ" opens BillQueryActivity with record "XYZ". Both
                // "003…" and "004…" pass the whole text, prefix included, as tag.
                switch (results.length() >= 3 ? results.substring(0, 3) : "") {
                    case "001":
                        //跳转到访客界面
                        qrCode = results.substring(3, results.length());
                        Intent intent = new Intent(HomePageActivity.this, VisitorActivity.class);
                        intent.putExtra("qrCode", qrCode);
                        startActivity(intent);
                        Log.e("ssss", "qrCode=" + qrCode);
                        break;
                    case "002":
                        //跳转到物业缴费界面
                        record = results.substring(3, results.length());
                        Intent intent1 = new Intent(HomePageActivity.this, BillQueryActivity.class);
                        intent1.putExtra("record", record);
                        startActivity(intent1);
                        break;
                    case "003":
                    case "004":
                        //跳转到授权登录
                        Intent intent2 = new Intent(HomePageActivity.this, AuthorizedLoginActivity.class);
                        intent2.putExtra("tag", results);
                        startActivity(intent2);
                        break;
                }
            }
        } else if (requestCode == IntentIntegrator.REQUEST_CODE) {
            Toast.makeText(this, "无效二维码", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume logs in again, which refreshes the profile and the badge, and re-registers
        // the push receiver.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MobPush.removePushReceiver(receiver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky delivery means a "refresh_companycontent" posted before this activity registered
     * still arrives on register. It triggers both fetches and then removes the sticky event so it
     * is not delivered again. Any other string, including the "refresh_localdata" this class
     * posts, is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("refresh_companycontent")) {
            getuserinfo();
            messageappServerMsgList();
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    /**
     * With a stored phone it logs in again using the saved password. With an empty phone it only
     * shows a please-log-in toast. The push setup below runs in both cases.
     */
    private void initData() {
        if (SPUtil.getUserPhone(this).length() != 0) {
            String passwords = SPUtil.getPasswordstring(this);
            String phone = SPUtil.getUserPhone(this);
            setDenglu(passwords, phone, 1);
        } else {
            Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
        }

        // The previous receiver is removed before a new one is added, so repeated resumes leave at
        // most one receiver from this activity registered.
        if (receiver != null) {
            MobPush.removePushReceiver(receiver);
        }
        receiver = new MobPushReceiver() {
            @Override
            public void onCustomMessageReceive(Context context, MobPushCustomMessage message) {
            }

            @Override
            public void onNotifyMessageReceive(Context context, MobPushNotifyMessage message) {
            }

            // Runs when the user taps a push notification. It opens a screen chosen by the
            // jumpSign extra.
            @Override
            public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message) {
                Log.e(TAG, "MobPushonCallback: getContent" + message.getContent());
                Log.e(TAG, "MobPushonCallback: getTitle" + message.getTitle());
                Log.e(TAG, "MobPushonCallback: MobPushNotifyMessage" + new Gson().toJson(message));
                // Concatenating with "" turns a missing jumpSign into the text "null", which
                // matches no case and ends in the default log.
                String type = "" + message.getExtrasMap().get("jumpSign");
                // Grouped case labels fall through to their group's last statements. All six
                // order-related signs open OrderDetailNewActivity.
                switch (type) {
                    case "NEW_JOB":
                        //新的派工任务通知
                    case "SHIPPING":
                        //工单派工通知
                    case "DISPATCH_JOB":
                        //新的订单
                    case "JOB_COMPLETE":
                        //完成派工任务通知
                        //工单（新）
                    case "NEW_JOB_TIMEOUT":
                        //新订单超时提醒
                    case "WORK_ORDER_REJECTED":
                        //报修工单驳回
                        Intent intent = new Intent(HomePageActivity.this, OrderDetailNewActivity.class);
                        // The push's "id" extra is passed unchanged; if the push carries no id,
                        // the extra is null.
                        intent.putExtra("id", message.getExtrasMap().get("id"));
                        startActivity(intent);
                        break;
                    case "REAL_NAME_SUCCESS":
                        //实名认证通过
                        startActivity(new Intent(HomePageActivity.this, RealNameAuthenticationPageActivity.class));
                        break;
                    case "NEW_MEMBER_APPLICATION":
                        //新成员申请
                        Intent intent1 = new Intent(HomePageActivity.this, NewMemberPageActivity.class);
                        intent1.putExtra("page_tag", "1");
                        startActivity(intent1);
                        break;
                    case "COMPANY_CERTIFIED":
                        //企业认证通过
                        companydetail(message.getExtrasMap().get("id"));
                        break;
                    case "COMPANY_CERTIFICATION_FAILED":
                        //企业认证失败
                        Intent intentFAILED = new Intent(HomePageActivity.this, QiYeRenZhengPageActivity.class);
                        // "3" matches the meaning given in getuserinfo's comment for checkStatus:
                        // certification failed.
                        intentFAILED.putExtra("checkStatus", "3");
                        startActivity(intentFAILED);
                        break;
                    case "RECEIVE_PATROL_TASK":
                        //接收巡查任务
                    case "THE_TASK_IS_OVERDUE":
                        // 任务超期
                    case "MISSION_ACCOMPLISHED":
                        //完成任务
                    case "TASK_IS_ABOUT_TOEXPIRE":
                        //任务即将过期
                        try {
                            Intent intent2 = new Intent(HomePageActivity.this, InspectionrHomePageActivity.class);
                            startActivity(intent2);
                        } catch (Exception e) {

                        }
                        break;
                    case "NEW_METER_READING_TASK":
                        //有了新的抄表任务
                    case "METER_READING_TASK_SUCCESS":
                        //抄表任务完成
                    case "METER_READING_TASK_ABOUT_TO_EXPIRE":
                        //抄表任务即将过期
                    case "METER_READING_TASK_OVERDUE":
                        //抄表任务超期
                        try {
                            Intent intent2 = new Intent(HomePageActivity.this, ChaoBiaoHomePageActivity.class);
                            startActivity(intent2);
                        } catch (Exception e) {

                        }
                        break;
                    case "NEW_NOTICE":
                        //新公告
                        Intent intent3 = new Intent(HomePageActivity.this, NoticeDetailActivity.class);
                        intent3.putExtra("id", message.getExtrasMap().get("id"));
                        intent3.putExtra("noticeState", "2");
                        startActivity(intent3);
                        break;
                    default:
                        Log.e("消息选择type", "onItemClick: " + message.getExtrasMap().get("jumpSign"));
                        break;
                }
            }

            @Override
            public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
                // MobPush calls this with the outcome of tag operations, such as the addTags calls
                // in getuserinfo; the results are only logged.
                Log.e(TAG, "MobPushonCallback: errorCode" + errorCode);
                Log.e(TAG, "MobPushonCallback: operation" + operation);
                Log.e(TAG, "MobPushonCallback: tags" + tags[0]);
            }

            @Override
            public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
            }
        };
        MobPush.addPushReceiver(receiver);
        // The registration id is only logged here.
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String s) {
                Log.e(TAG, "MobPushonCallback: " + s);
            }
        });

    }

    /**
     * Back press: a second press within 2000 ms of the stamped time ends the process; otherwise a
     * toast appears and the time is stamped. For example, a press at 10000 with firstTime 0 gives
     * a gap of 10000, so it toasts and sets firstTime to 10000. A press at 11500 gives 1500 and
     * exits. Back always returns true, so default back handling never finishes the activity. Other
     * keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (secondTime - firstTime < 2000) {
                //Quit the app.
                System.exit(0);
            } else {
                Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            }
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }

        return b;
    }

    /**
     * Asks XUpdate to check a fixed update file, using base_color for the theme and a top image.
     * It runs once per creation, from initBottomNavigationBar.
     */
    private void setUpDate() {
        XUpdate.newBuild(this)
                .updateUrl("https://img.app-updates.example/android/updata.json")
                .themeColor(getResources().getColor(R.color.base_color))
                .topResId(R.mipmap.icon_app_lan_up)
                .update();
    }

    /**
     * Posts the credentials as JSON with 200000 ms (200 s) connect, read and write timeouts. The
     * result decides whether the profile and message fetches run or the stored session is dropped.
     */
    private void setDenglu(String passwords, String phone, int type) {
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/login")
                .content(new Gson().toJson(new LoginBean(passwords, phone, 1)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .connTimeOut(200000)
                .readTimeOut(200000)
                .writeTimeOut(200000)
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("login", "onError: " + e);
                        // An IOException, such as no network or a timeout, only shows a toast and
                        // keeps the stored data. Any other error clears SPUtil, blanks userPhone,
                        // opens the login screen and finishes this one.
                        if (e instanceof IOException) {
                            Toast.makeText(HomePageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        SPUtil.clearSp(HomePageActivity.this);
                        SPUtil.putString(HomePageActivity.this, "userPhone", "");
                        startActivity(new Intent(HomePageActivity.this, LoginPageActivity.class));
                        finish();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("login", "onError: " + new Gson().toJson(response));
                        // On httpCode "0" both fetches run. Otherwise userPhone is blanked, so the
                        // next initData only shows the please-log-in toast instead of logging in
                        // again; "refresh_localdata" tells subscribers to reload.
                        if (response.getHttpCode().equals("0")) {
                            getuserinfo();
                            messageappServerMsgList();
                        } else {
                            SPUtil.putString(HomePageActivity.this, "userPhone", "");
                            Toast.makeText(HomePageActivity.this, "请登录", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post("refresh_localdata");
                        }
                    }
                });
    }

    /**
     * Fetches the user profile with the stored session id as Cookie. On success it copies the
     * profile, default company and default project into SPUtil keys that other screens read, adds
     * push tags and may show a company dialog. Any request error signs the user out.
     */
    private void getuserinfo() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Cookie", SPUtil.getUserSessionId(this));
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/user/info")
                .headers(headerMap)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new UserInfoCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike setDenglu, a network error here also signs out: subscribers are
                        // told to reload, SPUtil is cleared, and the login screen replaces this
                        // one.
                        Log.e("获取个人信息", "Exception: " + e);
                        EventBus.getDefault().post("refresh_localdata");
                        SPUtil.clearSp(HomePageActivity.this);
                        SPUtil.putString(HomePageActivity.this, "userPhone", "");
                        startActivity(new Intent(HomePageActivity.this, LoginPageActivity.class));
                        finish();
                    }

                    @Override
                    public void onResponse(UserInfo1DateBean response, int id) {
                        // Building the log text can throw, for example on null data; any exception
                        // here is ignored so processing continues.
                        try {
                            Log.e("获取个人信息", "onResponse: " + new Gson().toJson(response));
                            Log.e("获取个人权限", "onResponse: " + new Gson().toJson(response.getData().getDefaultCompanyMenu()));
                            Log.e("获取消息", "onResponse: " + new Gson().toJson(response.getData().getMsgMessageRecord()));
                            Log.e("获取主管", "onResponse: " + new Gson().toJson(response.getData().getMasterDepIds()));
                        } catch (Exception e) {

                        }
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // companyNum holds the company count as text, e.g. "3", or "0"
                                // when the list is empty or missing. Because the menu is saved in
                                // the same try, a null company list also skips saving the menu to
                                // App.
                                if (response.getData().getCompanys().size() > 0) {
                                    SPUtil.putString(HomePageActivity.this, "companyNum", "" + response.getData().getCompanys().size());
                                } else {
                                    SPUtil.putString(HomePageActivity.this, "companyNum", "0");
                                }
                                //保存权限
                                App.instance.setDefaultCompanyMenuBeanLists(response.getData().getDefaultCompanyMenu());
                            } catch (Exception e) {
                                SPUtil.putString(HomePageActivity.this, "companyNum", "0");
                            }
                            // Concatenating with "" turns a null value into the text "null"; a
                            // null name, for example, is stored as "null".
                            SPUtil.putString(HomePageActivity.this, "userType", "" + response.getData().getUserType());
                            SPUtil.putString(HomePageActivity.this, "userPhone", "" + response.getData().getUserPhone());
                            SPUtil.putString(HomePageActivity.this, "Name", "" + response.getData().getName());
                            SPUtil.putString(HomePageActivity.this, "userId", "" + response.getData().getId());
                            SPUtil.putString(HomePageActivity.this, "Image", "" + response.getData().getUserAvatar());
                            SPUtil.putString(HomePageActivity.this, "address", "" + response.getData().getRegionName());
                            SPUtil.putString(HomePageActivity.this, "idcard", "" + response.getData().getUserCertNo());
                            // Subscribes the device to a fixed app tag, then to the phone and user
                            // id tags. The company and project branches below add their ids as
                            // tags as well.
                            MobPush.addTags(new String[]{"lanzhongyun_android"});
                            MobPush.addTags(new String[]{response.getData().getUserPhone(), response.getData().getId()});
                            try {
                                if (response.getData().getCompanys().size() > 0) {
                                    SPUtil.putString(HomePageActivity.this, "ishaveQiye", "have");
                                } else {
                                    SPUtil.putString(HomePageActivity.this, "ishaveQiye", "nohave");
                                }
                            } catch (Exception e) {
                                SPUtil.putString(HomePageActivity.this, "ishaveQiye", "nohave");
                            }
                            try {
                                // A missing default company throws and leaves "", which
                                // showQiyeType ignores. A present company with a null status
                                // becomes "null", which is non-empty and not "1", so the disabled
                                // dialog appears.
                                openstates = "" + response.getData().getDefaultCompany().getOpenStatus();
                            } catch (Exception e) {
                                openstates = "";
                            }
                            try {
                                // Only an open default company ("1") sets changeType to "company"
                                // and stores its fields. Otherwise the disabled dialog is offered
                                // and the company id and changeType are blanked, so shezhizhuqiye
                                // later sees no default set.
                                if (response.getData().getDefaultCompany() != null && "1".equals(response.getData().getDefaultCompany().getOpenStatus())) {
                                    SPUtil.putString(HomePageActivity.this, "changeType", "company");
                                    //主企业的认证状态，1审核中；2认证通过，进入企业空间；3认证失败，重新认证
                                    SPUtil.putString(HomePageActivity.this, "checkStatus", "" + response.getData().getDefaultCompany().getCheckStatus());
                                    SPUtil.putString(HomePageActivity.this, "userCompanyName", "" + response.getData().getDefaultCompany().getCompanyName());
                                    SPUtil.putString(HomePageActivity.this, "userCompanyId", "" + response.getData().getDefaultCompany().getId());
                                    SPUtil.putString(HomePageActivity.this, "companyTypeId", "" + response.getData().getDefaultCompany().getCompanyTypeId());
                                    SPUtil.putString(HomePageActivity.this, "companyLogo", "" + response.getData().getDefaultCompany().getCompanyLogo());
                                    MobPush.addTags(new String[]{response.getData().getDefaultCompany().getId()});
                                } else {
                                    showQiyeType(openstates);
                                    SPUtil.putString(HomePageActivity.this, "userCompanyId", "");
                                    SPUtil.putString(HomePageActivity.this, "changeType", "");
                                }
                            } catch (Exception e) {
                                Log.e("获取个人信息主企业", "onResponse: " + e);
                                SPUtil.putString(HomePageActivity.this, "userCompanyId", "");
                                SPUtil.putString(HomePageActivity.this, "changeType", "");
                            }
                            try {
                                // Needs both a default project and an open default company; a null
                                // default company throws and the catch blanks the project fields
                                // and changeType. When it passes, changeType becomes "item",
                                // replacing "company".
                                if (response.getData().getDefaultItem() != null && "1".equals(response.getData().getDefaultCompany().getOpenStatus())) {
                                    SPUtil.putString(HomePageActivity.this, "changeType", "item");
                                    SPUtil.putString(HomePageActivity.this, "userCommunityName", "" + response.getData().getDefaultItem().getItemName());
                                    SPUtil.putString(HomePageActivity.this, "userCommunityId", "" + response.getData().getDefaultItem().getId());
                                    SPUtil.putString(HomePageActivity.this, "userCommunitydepId", "" + response.getData().getDefaultItem().getDepid());
                                    SPUtil.putString(HomePageActivity.this, "checkStatus_item", "" + response.getData().getDefaultItem().getCheckStatus());
                                    MobPush.addTags(new String[]{response.getData().getDefaultItem().getId()});
                                } else {
                                    SPUtil.putString(HomePageActivity.this, "userCommunityId", "");
                                    // The write here only happens when changeType is already
                                    // empty, so a "company" value set just above is kept.
                                    if (SPUtil.getchangeType(HomePageActivity.this).length() == 0) {
                                        SPUtil.putString(HomePageActivity.this, "changeType", "");
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("获取个人信息主项目", "onResponse: " + e);
                                SPUtil.putString(HomePageActivity.this, "userCommunityId", "");
                                SPUtil.putString(HomePageActivity.this, "changeType", "");
                            }
                            try {
                                // Department ids are joined into one string by
                                // PickUtil.listToString; an empty or missing list stores "".
                                if (response.getData().getMasterDepIds().size() != 0) {
                                    SPUtil.putString(HomePageActivity.this, "masterDepIds", "" + PickUtil.listToString(response.getData().getMasterDepIds()));
                                } else {
                                    SPUtil.putString(HomePageActivity.this, "masterDepIds", "");
                                }
                            } catch (Exception e) {
                                SPUtil.putString(HomePageActivity.this, "masterDepIds", "");
                            }

                            // Must run after the writes above, because shezhizhuqiye reads
                            // ishaveQiye and changeType from SPUtil. The broadcast then lets other
                            // screens reload the new values.
                            shezhizhuqiye();
                            EventBus.getDefault().post("refresh_localdata");
                            try {
                                // Stores the latest message record for other screens; when it is
                                // absent, the previous values stay as they were.
                                if (response.getData().getMsgMessageRecord() != null) {
                                    SPUtil.putString(HomePageActivity.this, "noticeid", "" + response.getData().getMsgMessageRecord().getMsgId());
                                    SPUtil.putString(HomePageActivity.this, "noticetitle", "" + response.getData().getMsgMessageRecord().getTitle());
                                    SPUtil.putString(HomePageActivity.this, "noticereadState", "" + response.getData().getMsgMessageRecord().getReadState());
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            // A non-zero code changes nothing in SPUtil and only asks subscribers
                            // to reload.
                            EventBus.getDefault().post("refresh_localdata");
                        }
                    }
                });
    }

    /**
     * Acts only on a known status other than "1". It raises zhuqiyetype so the no-default dialog
     * stays hidden. The negative button clears changeType, lowers the flag and calls
     * shezhizhuqiye, which can then show the no-default dialog. The positive button only dismisses
     * the dialog, leaving the flag at "1" for this activity's life.
     */
    private void showQiyeType(String openStatus) {
        if (!"1".equals(openStatus) && openStatus.length() != 0) {
            zhuqiyetype = "1";
            MyDialog2 myDialog2 = new MyDialog2(HomePageActivity.this, R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "该企业已经被停用");
            myDialog2.setOnKeyListener(keylistener);
            myDialog2.show();
            myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(MyDialog2 dialog, View view) {
                    switch (view.getId()) {
                        case R.id.btn_n:
                            SPUtil.putString(HomePageActivity.this, "changeType", "");
                            zhuqiyetype = "0";
                            shezhizhuqiye();
                            myDialog2.dismiss();
                            break;
                        case R.id.btn_p:
                            myDialog2.dismiss();
                            break;
                    }
                }
            });
        }
    }

    /**
     * 业主消息列表
     */
    private void messageappServerMsgList() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Cookie", SPUtil.getUserSessionId(getApplicationContext()));
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/message/appServerMsgList")
                .headers(headerMap)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MessageAppServerMsgListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("消息红点", "onResponse: " + e);
                    }

                    @Override
                    public void onResponse(MessageAppServerMsgListDataBean response, int id) {
                        Log.e("消息红点", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            int all = 0;
                            try {
                                if (response.getData().size() != 0) {
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        // Entries with an empty count are skipped. Null data or a
                                        // count that is not a number throws, and the catch sets
                                        // num to "0".
                                        if (response.getData().get(i).getUnreadNumber().length() != 0) {
                                            all += Integer.valueOf(response.getData().get(i).getUnreadNumber());
                                        }
                                    }
                                }
                                num = String.valueOf(all);
                            } catch (Exception e) {
                                Log.e("消息红点", "onResponse: " + e);
                                num = "0";
                            }
                            Log.e("消息红点", "onResponse:num////// " + num);
                            // The three checks run in order. For counts "3", "" and "5", num is
                            // "8": a red badge shows "8" and the launcher badge is set to 8. For
                            // 120, the first block writes "120" and the launcher badge, then the
                            // >99 block replaces the text with "99+". For 0, the badge goes
                            // transparent; the launcher badge is only set for positive counts.
                            if (Integer.valueOf(num) > 0) {
                                textBadgeItem.setBackgroundColor("#ff0000");
                                textBadgeItem.setTextColor("#ffffff");
                                textBadgeItem.setText(num);
                                try {
                                    BadgeUtil.setBadgeCount(HomePageActivity.this, Integer.valueOf(num), R.mipmap.ic_launcher);
                                } catch (Exception e) {
                                }
                            }
                            if (Integer.valueOf(num) == 0) {
                                textBadgeItem.setText("");
                                textBadgeItem.setBackgroundColor("#00000000");
                                textBadgeItem.setTextColor("#00000000");
                            }
                            if (Integer.valueOf(num) > 99) {
                                textBadgeItem.setText("99+");
                                textBadgeItem.setBackgroundColor("#ff0000");
                                textBadgeItem.setTextColor("#ffffff");
                            }
                        }
                    }
                });
    }

    /**
     * Fetches a task's detail by id. On httpCode "0" it opens the task detail list with the
     * "noadmin" tag, the returned desStatus and the given name. The callback names its own id
     * parameter ids, so id in onResponse is the method argument.
     */
    private void taskdesdetail(String id, String taskname) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/des/detail")
                .headers(headerMap)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new TaskDesDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("巡检点列表", "onResponse: " + e);
                    }

                    @Override
                    public void onResponse(TaskDesDetailDataBean response, int ids) {
                        Log.e("巡检点列表", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            Intent intent1 = new Intent(HomePageActivity.this, TaskDetailListPageActivity.class);
                            intent1.putExtra("id", id);
                            intent1.putExtra("tag", "noadmin");
                            intent1.putExtra("desStatus", response.getData().getDesStatus());
                            intent1.putExtra("taskname", taskname);
                            startActivity(intent1);
                        }
                    }
                });
    }

    /**
     * 企业申请记录详情
     */
    private void companydetail(String messageId) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/company/detail")
                .headers(headerMap)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(messageId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取企业详情", "onResponse: " + e);
                        Toast.makeText(HomePageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(CompanyDetailDataBean response, int ids) {
                        PickUtil.closeDialog(dialog);
                        Log.e("获取企业详情", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            Intent intent1 = new Intent(HomePageActivity.this, QiYeRenZhengTypeActivity.class);
                            intent1.putExtra("companyname", response.getData().getCompanyName());
                            intent1.putExtra("logeSting", response.getData().getCompanyLogo());
                            intent1.putExtra("companyname", response.getData().getCompanyName());
                            intent1.putExtra("checkStatus", response.getData().getCheckStatus());
                            intent1.putExtra("companyLicenseCode", response.getData().getCompanyLicenseCode());
                            intent1.putExtra("companyLegalPerson", response.getData().getCompanyLegalPerson());
                            intent1.putExtra("companyLegalPersonCode", response.getData().getCompanyLegalPersonCode());
                            intent1.putExtra("tag", "mesaage");
                            startActivity(intent1);
                        } else if (response.getHttpCode().equals("10003")) {
                            Toast.makeText(HomePageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(HomePageActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Shows the no-default-company dialog only when all of these hold: zhuqiyetype is "0", a phone
     * is stored, ishaveQiye is "have" and changeType is empty. btn_n opens the company switch
     * screen with page_tag "chehuan" and closes the dialog; the switch has no case for btn_p.
     */
    private void shezhizhuqiye() {
        if (zhuqiyetype.equals("0")) {
            //当前页面管理
            if (SPUtil.getUserPhone(this).toString().length() != 0) {
                //当前已登录
                if ("have".equals(SPUtil.getishaveQiye(this))) {
                    //存在企业
                    if (SPUtil.getchangeType(this).length() == 0) {
                        //未设置主企业/项目
                        MyDialog1 myDialog1 = new MyDialog1(this, R.layout.dialog_no_zhuqiye, new int[]{R.id.btn_p, R.id.btn_n});
                        myDialog1.setOnKeyListener(keylistener);
                        myDialog1.setOnCenterItemClickListener(new MyDialog1.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(MyDialog1 dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.btn_n:
                                        Intent intent = new Intent(HomePageActivity.this, ChangeCompanyPageActivity.class);
                                        intent.putExtra("page_tag", "chehuan");
                                        startActivity(intent);
                                        myDialog1.dismiss();
                                        break;
                                }

                            }
                        });
                        myDialog1.show();
                    }
                }
            }
        }
    }

}
