/*
 * Drives the app's home tab: on every resume it reads the saved user type and station type from
 * SPUtil preferences, fills up to three icon grids whose positions map to activities to launch,
 * and, when a phone number is saved, requests today's figures from the server. User type "1" shows
 * the four counter tiles and the community switcher, while "2" shows a banner and company-scoped
 * grids and only queries the patrol statistics endpoint to check the session. Work-order and
 * patrol-statistics replies with a non-"0" code go to gotoDenglu, which logs in again through
 * setDenglu or setDenglu_Company on "10003" and otherwise clears the saved phone and password. A
 * successful re-login stores the new profile and posts sticky EventBus strings, and the "denglu"
 * string makes onMoonEvent rebuild the same grids. Each time the view is built, when the stored
 * agreement value is empty, it also shows an agreement popup over a dimmed window whose buttons
 * store the choice or end the process.
 */
package com.cydanix.pust.fragment.fragment_home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity.Statistics.statisticsNew.dutyStatistic_newActivity;
import com.cydanix.pust.activity.Statistics.statisticsNew.financialStaticsNewSecondActivity;
import com.cydanix.pust.activity.Statistics.statisticsNew.insepectionStatisics_newActivity;
import com.cydanix.pust.activity.Statistics.statisticsNew.orderStatistic_newActivity;
import com.cydanix.pust.activity.Statistics.visitorStatisticsHomeNewActivity;
import com.cydanix.pust.activity.company.insepection_cp.feedback_CompanyActivity;
import com.cydanix.pust.activity.company.statistics.dutyStatistic_CompanyActivity;
import com.cydanix.pust.activity.company.statistics.financialStaticsNew_CompanyActivity;
import com.cydanix.pust.activity.company.statistics.insepectionStatisics_CompanyActivity;
import com.cydanix.pust.activity.company.statistics.orderStatistic_CompanyActivity;
import com.cydanix.pust.activity.company.statistics.visitorStatistcs_CompanyActivity;
import com.cydanix.pust.activity.company.supervision.inspectionSupervisionHome_CompanyActivity;
import com.cydanix.pust.activity.dutytask.dutyHomeActivity;
import com.cydanix.pust.activity.inspetion_xiangmu.supervision_xm.inspectionSupervisionHome_XMActivity;
import com.cydanix.pust.activity2.loginModel.LoginPageActivity;
import com.cydanix.pust.view.activity.menuhome.ChaoBiaoHomePageActivity;
import com.cydanix.pust.view.activity.menuhome.NoticeHomePageActivity;
import com.cydanix.pust.activity.opendoor.openDoorHomeActivity;
import com.cydanix.pust.activity.supervisionhome_new.dutySupervisonActivity;
import com.cydanix.pust.activity.supervisionhome_new.meterSupervisionActivity;
import com.cydanix.pust.activity.supervisionhome_new.orderSupervisionHome_NewActivity;
import com.cydanix.pust.activity.supervisionhome_new.visitorSupervisionHome_NewActivity;
import com.cydanix.pust.activity.task.myOrderActivity;
import com.cydanix.pust.activity.todayorder.insepection.feedbackActivity;
import com.cydanix.pust.activity.todayorder.newspaper.todayNewspaperActivity;
import com.cydanix.pust.activity.todayorder.todayOrderActivity;
import com.cydanix.pust.activity2.GoInModel.GoInHomePageActivity;
import com.cydanix.pust.activity.yiqing.yiQingMessageActivity;
import com.cydanix.pust.adapter.MyAdapter;
import com.cydanix.pust.bean.AppletsTodayWordOrdersFeedbackListRequsetBean;
import com.cydanix.pust.bean.AppletsWordOrdersFeedbackListBean;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.bean.CompanyRequestBean;
import com.cydanix.pust.bean.FindPatrolTaskRecordStatisticsBean;
import com.cydanix.pust.bean.GetOrderCountBean;
import com.cydanix.pust.mode.bean.RequestBean.LoginBean;
import com.cydanix.pust.bean.LoginRequestBean;
import com.cydanix.pust.mode.bean.MainIcon;
import com.cydanix.pust.bean.MineBean;
import com.cydanix.pust.bean.QueryCompanyBean;
import com.cydanix.pust.bean.WorkOrderRequestBean;
import com.cydanix.pust.callback.AppletsWordOrdersFeedbackListCallback;
import com.cydanix.pust.callback.FindPatrolTaskRecordStatisticsBeanCallback;
import com.cydanix.pust.callback.LoginCallback;
import com.cydanix.pust.callback.Login_CompanyCallback;
import com.cydanix.pust.callback.MineInfoCallback;
import com.cydanix.pust.callback.OrderCountCallback;
import com.cydanix.pust.callback.QueryCompany1Callback;
import com.cydanix.pust.view.GridViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment's views, grid data and login state live in fields because click listeners, network
 * callbacks and the EventBus subscriber all read and update them after the creating method has
 * returned.
 */
public class HomeFragment_new extends Fragment {
    private LinearLayout ll_top1, ll_top2;
    private TextView tv_community_name, tv_task, tv_jiandu, tv_tongji, tv_company_name;
    private TextView tv_todayOrderCount, tv_todayRoutCount, tv_todayNotifyCount, tv_todaySubmitCount;
    private SmartRefreshLayout smartRefreshLayout;
    private BGABanner mBgaBanner;
    private RelativeLayout rl_todayorder, rl_todayins, rl_not, rl_baoshi;
    private LinearLayout ll_homework_top;
    private GridViewForScrollView gv_list, gv_list1, gv_list2;
    /**
     * Holds whichever grid adapter was built last; every init method overwrites it, so it cannot
     * be used to reach a particular grid, while each GridView keeps its own adapter reference.
     */
    private BaseAdapter mAdapter = null;
    /**
     * Backing lists for the three grids: mData for the task grid gv_list, mData1 for the
     * supervision grid gv_list1, mData2 for the statistics grid gv_list2. A list's order must
     * match the switch positions in its click listener.
     */
    private ArrayList<MainIcon> mData = null, mData1 = null, mData2 = null;
    /**
     * UserType defaults to "1" and is refreshed from preferences in initShowView and onMoonEvent;
     * gotoDenglu reads it to choose which login call to repeat. communityid is written only by the
     * community picker.
     */
    private String stationType = "", communityid = "0", UserType = "1";
    private TextView tv_xy_content, tv_xy_title, tv_yszc, tv_yhxy;
    private LinearLayout ll_xy_title;
    /**
     * Agreement popup, rebuilt by each initPop call; disspopupWindow dismisses it and restores the
     * window alpha.
     */
    private PopupWindow popupWindow;
    private RelativeLayout rl_butongyi, rl_tongyi;
    /**
     * The host activity's window and its layout params, captured in initData so the window can be
     * dimmed to 0.7 alpha while the popup shows and set back to 1 when it closes.
     */
    private Window mWindow;
    private WindowManager.LayoutParams params;
    /**
     * Set to 1 when the agree button is tapped and 0 on disagree.
     */
    private int tag_xy = 0;
    /**
     * Loading dialog shared by several requests: setDenglu creates it, and the callbacks of
     * TodayWorkOrders, TodayInspectionRecordPointCount, TodayFeedback, setDenglu and
     * getuserInfoData close it, so whichever of them finishes first dismisses it.
     * PickUtil.closeDialog receives it even when it was never created.
     */
    private Dialog dialog;
    //拦截返回键的首次按下
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes the key, so a back key event with a repeat count of zero is
            // swallowed by the dialog, while auto-repeated events (repeat count above zero) and
            // other keys return false and get the default handling.
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };

    /**
     * Returns a new fragment with no arguments bundle; param1 is not read.
     */
    public static HomeFragment_new newInstance(String param1) {
        HomeFragment_new fragment = new HomeFragment_new();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home_work, container, false);
        // Views must be looked up before onResume runs initShowView, which touches every grid and
        // label without null checks.
        initView(view);
        return view;
    }

    /**
     * Binds every view used later, then wires the tiles and the refresh/banner/popup setup;
     * initClick and initData must run after the lookups because they attach listeners to the found
     * views.
     */
    private void initView(View view) {
        smartRefreshLayout = view.findViewById(R.id.refreshLayout);
        ll_top1 = view.findViewById(R.id.ll_top1);
        ll_top2 = view.findViewById(R.id.ll_top2);
        ll_homework_top = view.findViewById(R.id.ll_homework_top);
        // The company name is shown in the view with id tv_xiaoqu_name; initShowView, onMoonEvent
        // and the company pickers write to it.
        tv_company_name = view.findViewById(R.id.tv_xiaoqu_name);
        tv_community_name = view.findViewById(R.id.tv_community_name);
        tv_todayOrderCount = view.findViewById(R.id.tv_todayOrderCount);
        tv_todayRoutCount = view.findViewById(R.id.tv_todayRoutCount);
        tv_todayNotifyCount = view.findViewById(R.id.tv_todayNotifyCount);
        tv_todaySubmitCount = view.findViewById(R.id.tv_todaySubmitCount);
        mBgaBanner = view.findViewById(R.id.banner_guide);
        gv_list = view.findViewById(R.id.gv_list);
        gv_list1 = view.findViewById(R.id.gv_list1);
        gv_list2 = view.findViewById(R.id.gv_list2);
        rl_todayorder = view.findViewById(R.id.rl_todayorder);
        rl_todayins = view.findViewById(R.id.rl_todayins);
        rl_not = view.findViewById(R.id.rl_not);//通知
        rl_baoshi = view.findViewById(R.id.rl_baoshi);//公共报事
        tv_tongji = view.findViewById(R.id.tv_tongji);
        tv_jiandu = view.findViewById(R.id.tv_jiandu);
        tv_task = view.findViewById(R.id.tv_task);
        initClick();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        initShowView();
    }

    /**
     * Resets the header labels and grids to hidden, then shows and fills the set that matches the
     * saved user type; the same layout steps are repeated in onMoonEvent, so a change here usually
     * needs the same change there.
     */
    private void initShowView() {
        // The saved company name is applied only when non-empty, so an empty preference leaves
        // whatever text the view already shows.
        if (SPUtil.getUserCompanyName(getActivity()).length() != 0){
            tv_company_name.setText( SPUtil.getUserCompanyName(getActivity()));
        }
        // Everything is hidden first so each branch below only has to turn on what it needs; if
        // reading the user type throws, the type falls back to "1" and that value is written back
        // to preferences under "userType".
        try {
            tv_task.setVisibility(View.GONE);
            tv_jiandu.setVisibility(View.GONE);
            tv_tongji.setVisibility(View.GONE);
            gv_list.setVisibility(View.GONE);
            gv_list1.setVisibility(View.GONE);
            gv_list2.setVisibility(View.GONE);
            if (SPUtil.getuserType(getActivity()).length() != 0) {
                UserType = SPUtil.getuserType(getActivity());
            } else {
                UserType = "1";
            }
        } catch (Exception e) {
            UserType = "1";
            SPUtil.putString(getActivity(), "userType", UserType);
        }
        // Station type decides the grids for user type "1": "1" shows tasks only, "0" tasks plus
        // supervision, "2" tasks, supervision and statistics, and any other value (including
        // empty) tasks only.
        if ("1".equals(UserType)) {
            ll_top1.setVisibility(View.VISIBLE);
            ll_top2.setVisibility(View.VISIBLE);
            mBgaBanner.setVisibility(View.GONE);
            //控制界面文本 和内容显示
            tv_task.setText("任务功能");
            tv_jiandu.setText("监督功能");
            if ("1".equals(SPUtil.getUserStationType(getActivity()))) {
                tv_task.setVisibility(View.VISIBLE);
                gv_list.setVisibility(View.VISIBLE);
                initTask();//人员任务功能
            } else if ("0".equals(SPUtil.getUserStationType(getActivity()))) {
                initTask();
                initOversightFunction();//监督功能
                tv_task.setVisibility(View.VISIBLE);
                tv_jiandu.setVisibility(View.VISIBLE);
                gv_list.setVisibility(View.VISIBLE);
                gv_list1.setVisibility(View.VISIBLE);
            } else if ("2".equals(SPUtil.getUserStationType(getActivity()))) {
                initTask();
                initOversightFunction();
                initStatisticsFunction();
                tv_task.setVisibility(View.VISIBLE);
                tv_jiandu.setVisibility(View.VISIBLE);
                tv_tongji.setVisibility(View.VISIBLE);
                gv_list.setVisibility(View.VISIBLE);
                gv_list1.setVisibility(View.VISIBLE);
                gv_list2.setVisibility(View.VISIBLE);
            } else {
                tv_task.setVisibility(View.VISIBLE);
                gv_list.setVisibility(View.VISIBLE);
                initTask();
            }
            // The saved phone number acts as the logged-in marker. With it, the four counter
            // requests start in parallel; without it, gotoDenglu("") takes its non-"10003" branch,
            // clears phone and password and sets all counters to "0".
            if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                stationType = SPUtil.getUserStationType(getActivity());
                TodayWorkOrders();
                TodayInspectionRecordPointCount();
                TodayNoticeCount();
                TodayFeedback();
            } else {
                gotoDenglu("");
            }
            // Community name text is only replaced when one is saved; the label is shown either
            // way so the user can tap it to pick a community.
            if (SPUtil.getUserCommunityName(getActivity()).length() != 0) {
                tv_community_name.setText(SPUtil.getUserCommunityName(getActivity()));
            }
            tv_community_name.setVisibility(View.VISIBLE);
        }
        // Type "2" hides the counter rows and shows the banner, fills all three grids with the
        // company variants, and hides the community label because the header row picks a company
        // instead.
        if ("2".equals(UserType)) {
            tv_task.setText("日常功能");
            tv_jiandu.setText("日常监督");
            ll_top1.setVisibility(View.GONE);
            ll_top2.setVisibility(View.GONE);
            mBgaBanner.setVisibility(View.VISIBLE);
            //控制界面文本 和内容显示
            initTask_XM();
            initOversightFunction_XM();
            tv_task.setVisibility(View.VISIBLE);
            tv_jiandu.setVisibility(View.VISIBLE);
            gv_list.setVisibility(View.VISIBLE);
            gv_list1.setVisibility(View.VISIBLE);
            tv_tongji.setVisibility(View.VISIBLE);
            initStatisticsFunction_Company();
            gv_list2.setVisibility(View.VISIBLE);
            if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                stationType = SPUtil.getUserStationType(getActivity());
                // The patrol statistics reply is used only to check the session code; its counts
                // are not displayed.
                getfindPatrolTaskRecordStatistics(PickUtil.YYYYMMDD() + "");
            } else {
                gotoDenglu("");
            }
            if (SPUtil.getUserCompanyName(getActivity()).length() != 0){
                tv_company_name.setText( SPUtil.getUserCompanyName(getActivity()));
            }
            tv_community_name.setVisibility(View.GONE);
        }
        // EventBus throws if the same subscriber registers twice, and this method runs on every
        // resume, so registration is guarded; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // EventBus retains one sticky event per event class, so this String replaces any retained
        // "denglu"; delivery to this fragment's own subscriber happens on the posting thread and
        // is ignored because only "denglu" is handled.
        EventBus.getDefault().postSticky("textBadgeItem");
    }

    /**
     * Every tile listener uses a non-empty saved phone as the login check and otherwise opens the
     * login page.
     */
    private void initClick() {
        /*切换小区*/
        tv_community_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    showDialog_xiaoqu();//显示小区 切换
                } else {
                    toLoginAct();
                }
            }
        });
        ll_homework_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    // Only company users (any type other than "1") get the company picker from the
                    // header row; type "1" taps do nothing.
                    if (!"1".equals(UserType)) {
                        setChoice_Community_Company(SPUtil.getUserPhone(getActivity()));
                    }
                } else {
                    toLoginAct();
                }
            }
        });
        /*全部工单*/
        rl_todayorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    Intent intent = new Intent(getActivity(), todayOrderActivity.class);
                    startActivity(intent);
                } else {
                    toLoginAct();
                }
            }
        });
        /*巡检任务*/
        rl_todayins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    // The inspection tile opens the same activity as grid position 1 of initTask,
                    // with the same "task" extra.
                    Intent intent = new Intent(getActivity(), inspectionSupervisionHome_XMActivity.class);
                    intent.putExtra("tag", "task");
                    startActivity(intent);
                } else {
                    toLoginAct();
                }
            }
        });
        /*通知*/
        rl_not.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    Intent intent = new Intent(getActivity(), NoticeHomePageActivity.class);
                    // The "today" extra differs from grid position 2 of initTask, which starts the
                    // same notice activity without any extra.
                    intent.putExtra("tag", "today");
                    startActivity(intent);
                } else {
                    toLoginAct();
                }
            }
        });
        /*公共报事*/
        rl_baoshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    Intent intent = new Intent(getActivity(), todayNewspaperActivity.class);
                    startActivity(intent);
                } else {
                    toLoginAct();
                }
            }
        });

    }

    /**
     * Sets up pull-to-refresh, the banner images and, on the first view build without a stored
     * agreement answer, the agreement popup.
     */
    private void initData() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh re-reads the user type from preferences rather than the UserType field,
                // then repeats the same requests initShowView would start for that type.
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    if ("1".equals(SPUtil.getuserType(getActivity()))) {
                        TodayWorkOrders();
                        TodayInspectionRecordPointCount();
                        TodayNoticeCount();
                        TodayFeedback();
                    }
                    if ("2".equals(SPUtil.getuserType(getActivity()))) {
                        getfindPatrolTaskRecordStatistics(PickUtil.YYYYMMDD() + "");
                    }
                } else {
                    // Without a saved phone the refresh only resets the four counters to "0" and
                    // asks for a new login; it does not open the login page.
                    Toast.makeText(getActivity(), "请重新登录！", Toast.LENGTH_SHORT).show();
                    tv_todayOrderCount.setText("0");
                    tv_todayRoutCount.setText("0");
                    tv_todayNotifyCount.setText("0");
                    tv_todaySubmitCount.setText("0");
                }
                // The refresh spinner is stopped right away, before the asynchronous requests
                // above return, so the counters may still update afterwards.
                smartRefreshLayout.finishRefresh();
            }
        });
        //轮播图片
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 200, 320, 150);
        // Five local images with centre-crop scaling; the banner is only visible for user type
        // "2".
        mBgaBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3, R.mipmap.banner4, R.mipmap.banner5);
        try {
            // getActivity() may be null if the fragment is detached, and any exception here is
            // caught below so a failed popup setup does not crash the view build.
            mWindow = getActivity().getWindow();
            params = mWindow.getAttributes();
            initPop();
            // The popup is only involved when the stored agreement value is empty. A popup built
            // by initPop just above is not yet showing, so the else branch runs and the window is
            // dimmed before the popup appears.
            if (SPUtil.getXy(getActivity()).length() == 0) {//用户协议
                if (popupWindow.isShowing()) {
                    if (mWindow != null) {
                        WindowManager.LayoutParams params = mWindow.getAttributes();
                        params.alpha = 1f;
                        mWindow.setAttributes(params);
                        popupWindow.dismiss();
                    }
                } else {
                    //显示协议弹窗
                    params.alpha = 0.7f;
                    mWindow.setAttributes(params);
                    // Anchored on the activity's decor view and centred with zero offsets.
                    popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }
        } catch (Exception e) {
            // Logs the failure and closes the popup so a half-built popup does not stay over the
            // screen with the window dimmed.
            Log.e("~~~", "onCreate: " + e);
            disspopupWindow();
        }
    }

    /*任务功能*/
    private void initTask() {
        mData = null;
        mData = new ArrayList<>();
        mData.add(new MainIcon(R.mipmap.my_order, "我的工单"));
        mData.add(new MainIcon(R.mipmap.inspection_mission, "巡检任务"));
        mData.add(new MainIcon(R.mipmap.notice, "通知公告"));
        mData.add(new MainIcon(R.mipmap.notice_reporting, "公共报事"));
        mData.add(new MainIcon(R.mipmap.visitor_registration, "访客登记"));
        mData.add(new MainIcon(R.mipmap.chao_biao_transaction, "抄表任务"));
        mData.add(new MainIcon(R.mipmap.duty_transaction, "值班任务"));
        mData.add(new MainIcon(R.mipmap.tour_transaction, "车巡任务"));
        mData.add(new MainIcon(R.mipmap.car_regist, "车辆登记"));
        mData.add(new MainIcon(R.mipmap.phone_opendoor, "手机开门"));
        mData.add(new MainIcon(R.mipmap.kouzhap, "疫情登记"));
        // The grid item layout supplies img_icon and txt_icon, which bindView fills from each
        // MainIcon's resource id and label.
        mAdapter = new MyAdapter<MainIcon>(mData, R.layout.item_grid_icon) {
            @Override
            public void bindView(ViewHolder holder, MainIcon obj) {
                holder.setImageResource(R.id.img_icon, obj.getiId());
                holder.setText(R.id.txt_icon, obj.getiName());
            }
        };
        gv_list.setAdapter(mAdapter);
        gv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 10 map one-to-one onto the icons above; each checks the saved
                // phone before acting.
                switch (position) {
                    case 0://我的工单
                        // For example, a tap on position 0 with a saved phone opens the order
                        // list; with an empty phone it opens the login page instead.
                        if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                            startActivity(new Intent(getActivity(), myOrderActivity.class));
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 1://巡检任务
                        if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), inspectionSupervisionHome_XMActivity.class);
                            intent.putExtra("tag", "task");
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 2://通知公告
                        if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                            startActivity(new Intent(getActivity(), NoticeHomePageActivity.class));
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 3://公共报事
                        if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                            // The "公共报事" icon opens feedbackActivity here, while the header tile
                            // rl_baoshi opens todayNewspaperActivity.
                            Intent intent = new Intent(getActivity(), feedbackActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 4://访客登记
                        if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), GoInHomePageActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 5://抄表
                        if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), ChaoBiaoHomePageActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 6://值班任务
                        if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), dutyHomeActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 7://车巡任务
                        if (SPUtil.getUserPhone(getActivity()).length() != 0) {

                            // Positions 7 and 8 only show a "not yet available" toast once logged
                            // in.
                            Toast.makeText(getActivity(), "暂未开放", Toast.LENGTH_SHORT).show();
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 8://车辆登记
                        if (SPUtil.getUserPhone(getActivity()).length() != 0) {

                            Toast.makeText(getActivity(), "暂未开放", Toast.LENGTH_SHORT).show();
                        } else {
                            toLoginAct();
                        }
                        break;
                    // Position 9 is the "手机开门" icon.
                    case 9:
                        if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), openDoorHomeActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    // Position 10 is the "疫情登记" icon, the last one added.
                    case 10:
                        if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), yiQingMessageActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                }
            }
        });
    }

    /*日常功能 项目*/
    private void initTask_XM() {
        mData = null;
        mData = new ArrayList<>();
        mData.add(new MainIcon(R.mipmap.inspection_mission, "巡检任务"));
        mData.add(new MainIcon(R.mipmap.notice_reporting, "公共报事"));
        mData.add(new MainIcon(R.mipmap.notice, "通知公告"));
        mAdapter = new MyAdapter<MainIcon>(mData, R.layout.item_grid_icon) {
            @Override
            public void bindView(ViewHolder holder, MainIcon obj) {
                holder.setImageResource(R.id.img_icon, obj.getiId());
                holder.setText(R.id.txt_icon, obj.getiName());
            }
        };
        gv_list.setAdapter(mAdapter);
        gv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://巡检任务
                        if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), inspectionSupervisionHome_CompanyActivity.class);
                            // The "task" extra is the same as in the non-company inspection entry,
                            // but the target is the company activity.
                            intent.putExtra("tag", "task");
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 1://公共报事
                        if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), feedback_CompanyActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 2://通知公告
                        if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                            Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
                        } else {
                            toLoginAct();
                        }
                        break;
                }
            }
        });
    }

    /*监督功能*/
    private void initOversightFunction() {
        mData1 = null;
        mData1 = new ArrayList<>();
        mData1.add(new MainIcon(R.mipmap.order_supervision, "工单监督"));
        mData1.add(new MainIcon(R.mipmap.inspection_supervision, "巡检监督"));
        mData1.add(new MainIcon(R.mipmap.visitor_supervision, "访客监督"));
        mData1.add(new MainIcon(R.mipmap.chao_biao_supervision, "抄表监督"));
        mData1.add(new MainIcon(R.mipmap.duty_supervision, "值班监督"));
        mData1.add(new MainIcon(R.mipmap.tour_supervision, "车巡监督"));
        mAdapter = new MyAdapter<MainIcon>(mData1, R.layout.item_grid_icon) {
            @Override
            public void bindView(ViewHolder holder, MainIcon obj) {
                holder.setImageResource(R.id.img_icon, obj.getiId());
                holder.setText(R.id.txt_icon, obj.getiName());
            }
        };
        gv_list1.setAdapter(mAdapter);
        gv_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://工单监督
                        if (SPUtil.getPasswordstring(getActivity()).length() != 0) {
                            startActivity(new Intent(getActivity(), orderSupervisionHome_NewActivity.class));
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 1://巡检监督
                        if (SPUtil.getPasswordstring(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), inspectionSupervisionHome_XMActivity.class);
                            // The "inspection" extra distinguishes the supervision entry from the
                            // task entry, which opens the same activity with "task".
                            intent.putExtra("tag", "inspection");
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 2://访客监督
                        if (SPUtil.getPasswordstring(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), visitorSupervisionHome_NewActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 3://抄表监督
                        if (SPUtil.getPasswordstring(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), meterSupervisionActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 4://值班监督
                        if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), dutySupervisonActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 5://车巡监督

                        if (SPUtil.getUserPhone(getActivity()).length() != 0) {

                            Toast.makeText(getActivity(), "暂未开放", Toast.LENGTH_SHORT).show();
                        } else {
                            toLoginAct();
                        }
                        break;

                }
            }
        });
    }

    /*日常监督 项目*/
    private void initOversightFunction_XM() {
        mData1 = null;
        mData1 = new ArrayList<>();
        mData1.add(new MainIcon(R.mipmap.inspection_supervision, "巡检监督"));
        mAdapter = new MyAdapter<MainIcon>(mData1, R.layout.item_grid_icon) {
            @Override
            public void bindView(ViewHolder holder, MainIcon obj) {
                holder.setImageResource(R.id.img_icon, obj.getiId());
                holder.setText(R.id.txt_icon, obj.getiName());
            }
        };
        gv_list1.setAdapter(mAdapter);
        gv_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://巡检监督
                        if (SPUtil.getPasswordstring(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), inspectionSupervisionHome_CompanyActivity.class);
                            intent.putExtra("tag", "inspection");
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                }
            }
        });
    }

    /*统计功能*/
    private void initStatisticsFunction() {
        mData2 = null;
        mData2 = new ArrayList<>();
        mData2.add(new MainIcon(R.mipmap.order_statistics, "工单统计"));
        mData2.add(new MainIcon(R.mipmap.inspection_statistics, "巡检统计"));
        mData2.add(new MainIcon(R.mipmap.visitor_statistics, "访客统计"));
        mData2.add(new MainIcon(R.mipmap.chao_biao_statistics, "抄表统计"));
        mData2.add(new MainIcon(R.mipmap.duty_statistics, "值班统计"));
        mData2.add(new MainIcon(R.mipmap.tour_statistics, "车巡统计"));
        mData2.add(new MainIcon(R.mipmap.human_statistics, "人事统计"));
        mData2.add(new MainIcon(R.mipmap.charge_statistics, "收费统计"));
        mAdapter = new MyAdapter<MainIcon>(mData2, R.layout.item_grid_icon) {
            @Override
            public void bindView(ViewHolder holder, MainIcon obj) {
                holder.setImageResource(R.id.img_icon, obj.getiId());
                holder.setText(R.id.txt_icon, obj.getiName());
            }
        };
        gv_list2.setAdapter(mAdapter);
        gv_list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://工单统计
                        if (SPUtil.getPasswordstring(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), orderStatistic_newActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 1://巡检统计
                        if (SPUtil.getPasswordstring(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), insepectionStatisics_newActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 2://访客统计
                        if (SPUtil.getPasswordstring(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), visitorStatisticsHomeNewActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    // Positions 3 and 5 fall through to the same toast, as the combined comment
                    // shows.
                    case 3://抄表统计 //车巡统计
                    case 5:
                        if (SPUtil.getPasswordstring(getActivity()).length() != 0) {
                            Toast.makeText(getActivity(), "暂未开放", Toast.LENGTH_SHORT).show();
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 4://值班统计
                        if (SPUtil.getPasswordstring(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), dutyStatistic_newActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 6://人事统计
                        if (SPUtil.getPasswordstring(getActivity()).length() != 0) {
                            Toast.makeText(getActivity(), "暂未开放", Toast.LENGTH_SHORT).show();
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 7://收费统计
                        if (SPUtil.getPasswordstring(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), financialStaticsNewSecondActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                }
            }
        });
    }

    /*统计功能 项目*/
    private void initStatisticsFunction_Company() {
        mData2 = null;
        mData2 = new ArrayList<>();
        mData2.add(new MainIcon(R.mipmap.order_statistics, "工单统计"));
        mData2.add(new MainIcon(R.mipmap.inspection_statistics, "巡检统计"));
        mData2.add(new MainIcon(R.mipmap.visitor_statistics, "访客统计"));
        mData2.add(new MainIcon(R.mipmap.charge_statistics, "财务统计"));
        mData2.add(new MainIcon(R.mipmap.duty_statistics, "值班统计"));
        mAdapter = new MyAdapter<MainIcon>(mData2, R.layout.item_grid_icon) {
            @Override
            public void bindView(ViewHolder holder, MainIcon obj) {
                holder.setImageResource(R.id.img_icon, obj.getiId());
                holder.setText(R.id.txt_icon, obj.getiName());
            }
        };
        gv_list2.setAdapter(mAdapter);
        gv_list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://工单统计
                        if (SPUtil.getPasswordstring(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), orderStatistic_CompanyActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 1://巡检统计
                        if (SPUtil.getPasswordstring(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), insepectionStatisics_CompanyActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 2://访客统计
                        if (SPUtil.getPasswordstring(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), visitorStatistcs_CompanyActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 3://财务统计
                        if (SPUtil.getPasswordstring(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), financialStaticsNew_CompanyActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 4://值班统计
                        if (SPUtil.getPasswordstring(getActivity()).length() != 0) {
                            Intent intent = new Intent(getActivity(), dutyStatistic_CompanyActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Fetches today's work orders and shows the reply's total count in tv_todayOrderCount; page
     * "1" and size "10" only limit the list, not the total. The session id from preferences is
     * sent as a JSESSIONID cookie.
     */
    private void TodayWorkOrders() {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/patrol/workorder/appletsFindTodayWorkOrdersList")
                .headers(map)
                .content(new Gson().toJson(new WorkOrderRequestBean(String.valueOf("1"), "10", SPUtil.getUserStationType(getActivity()), "")))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new AppletsWordOrdersFeedbackListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tv_todayOrderCount.setText("0");
                // Closes the shared login dialog if one is open, whether or not this request
                // started it.
                PickUtil.closeDialog(dialog);
            }

            @Override
            public void onResponse(AppletsWordOrdersFeedbackListBean response, int id) {
                PickUtil.closeDialog(dialog);
                Log.e("今日工单-全部", "onResponse: " + new Gson().toJson(response));
                // Code "0" means success; a null total becomes "0". Any other code resets the
                // counter and goes to gotoDenglu, which only re-logs in for "10003".
                if (response.getHttpCode().equals("0")) {
                    tv_todayOrderCount.setText(response.getTotal() == null ? "0" : response.getTotal());
                } else {
                    tv_todayOrderCount.setText("0");
                    gotoDenglu(response.getHttpCode());
                }
            }
        });
    }

    /**
     * Fetches today's patrol statistics and shows the task total in tv_todayRoutCount. Failures at
     * any stage show "0": network errors in onError, bad or partial replies in the inner catch,
     * and request-building errors in the outer catch.
     */
    private void TodayInspectionRecordPointCount() {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getActivity()));
        try {
            OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/item/apppatroltaskrecord/findPatrolTaskRecordStatistics")
                    .headers(map)
                    .content("'" + PickUtil.YYYYMMDD() + "'")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build().execute(new FindPatrolTaskRecordStatisticsBeanCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    tv_todayRoutCount.setText("0");
                }

                @Override
                public void onResponse(FindPatrolTaskRecordStatisticsBean response, int id) {
                    PickUtil.closeDialog(dialog);
                    Log.e("今日巡检 数量", "onResponse: " + new Gson().toJson(response));
                    try {
                        if ("0".equals(response.getHttpCode())) {
                            // getData() may be null on a reply with code "0"; the resulting
                            // exception is caught below and the counter shows "0".
                            tv_todayRoutCount.setText(response.getData().getTaskTotal() == null ? "0" : response.getData().getTaskTotal());
                        } else {
                            tv_todayRoutCount.setText("0");
                        }
                    } catch (Exception e1) {
                        tv_todayRoutCount.setText("0");
                    }
                }
            });
        } catch (Exception e1) {
            tv_todayRoutCount.setText("0");
        }
    }

    /**
     * Filled on each picker load and read by the picker's click callback, which indexes it with
     * the chosen position.
     */
    ArrayList<CompanyBean> companyList;

    /**
     * Loads the communities of the saved company for the saved phone and opens a bottom wheel
     * picker. Choosing one saves its id and name to preferences and calls setDenglu, which logs in
     * again against the new community.
     */
    private void showDialog_xiaoqu() {
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/queryItemByCompanyId")
                .content(new Gson().toJson(new CompanyRequestBean(SPUtil.getUserCompanyId(getActivity()), SPUtil.getUserPhone(getActivity()))))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new QueryCompany1Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The reply can arrive after the fragment is detached, when getActivity() is null
                // and a toast could not be shown, so callbacks return early.
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "请确保网络连接正常", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(QueryCompanyBean response, int id) {
                if (getActivity() == null) return;
                if (response.getHttpCode().equals("0")) {
                    companyList = new ArrayList<>();
                    for (int i = 0; i < response.getData().size(); i++) {
                        // Each reply entry becomes a CompanyBean of id, name and address, in reply
                        // order, so picker position i matches entry i.
                        companyList.add(new CompanyBean(response.getData().get(i).getId(), response.getData().get(i).getName(), response.getData().get(i).getAddress()));
                    }
                    PickUtil.alertBottomWheelOption(getActivity(), companyList, new PickUtil.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int postion) {
                            communityid = companyList.get(postion).getCompanyId();
                            tv_community_name.setText("" + companyList.get(postion).getCompanyName());
                            // The community id and name must be saved before setDenglu, which
                            // reads the community id from preferences to build the login request.
                            SPUtil.putString(getActivity(), "userCommunityId", communityid);
                            SPUtil.putString(getActivity(), "userCommunityName", "" + companyList.get(postion).getCompanyName());
                            setDenglu();
                        }
                    });
                } else if ("10003".equals(response.getHttpCode())) {
                    Toast.makeText(getActivity(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "请确保网络连接正常", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads the companies linked to the saved phone from the base URL and lets the user pick one;
     * the pick is applied only for user type "2", saving company id and name and logging in to
     * that company.
     */
    private void showDialog_Company() {
        // This method's own loading dialog, closed in both callbacks; it does not touch the shared
        // dialog field.
        Dialog dialog1 = PickUtil.createLoadingDialog(getActivity(), "请等待");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-company-web/company/user/queryCompanyUser")
                .content(SPUtil.getUserPhone(getActivity()))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new QueryCompany1Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("", "onError: " + e);
                PickUtil.closeDialog(dialog1);
            }

            @Override
            public void onResponse(QueryCompanyBean response, int id) {
                Log.e("LoginPageActivity", "" + new Gson().toJson(response));
                PickUtil.closeDialog(dialog1);
                if (response.getHttpCode().equals("0")) {
                    ArrayList<CompanyBean> companyLists = new ArrayList<>();
                    for (int i = 0; i < response.getData().size(); i++) {
                        companyLists.add(new CompanyBean(response.getData().get(i).getId(), response.getData().get(i).getName(), response.getData().get(i).getAddress()));
                    }
                    PickUtil.alertBottomWheelOption(getActivity(), companyLists, new PickUtil.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int postion) {
                            if ("2".equals(UserType)) {
                                SPUtil.putString(getActivity(), "userCompanyId", response.getData().get(postion).getId());
                                SPUtil.putString(getActivity(), "userCompanyName", "" + companyLists.get(postion).getCompanyName());
                                tv_company_name.setText(companyLists.get(postion).getCompanyName());
                                setDenglu_Company();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same company lookup and pick flow as showDialog_Company, but against the BaseUrl1 host, with
     * a picker from the com.cydanix.pust.Util PickUtil class and error toasts for a failed request
     * or an unexpected reply.
     */
    private void setChoice_Community_Company(final String phones) {
        Dialog dialog2 = PickUtil.createLoadingDialog(getActivity(), "请等待");
        OkHttpUtils.postString().url(Constant.BaseUrl1 + "property-company-web/company/user/queryCompanyUser")
                .content(phones)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new QueryCompany1Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("", "onError: " + e);
                // Shown on transport failure, not on a server error code, which takes the else
                // branch below.
                Toast.makeText(getActivity(), "该手机号查询异常，请核对手机号是否正确", Toast.LENGTH_SHORT).show();
                PickUtil.closeDialog(dialog2);
            }

            @Override
            public void onResponse(QueryCompanyBean response, int id) {
                Log.e("LoginPageActivity", "" + new Gson().toJson(response));
                PickUtil.closeDialog(dialog2);
                // Any exception while reading the reply, such as missing data, shows the support
                // toast instead of crashing.
                try {
                    if (response.getHttpCode().equals("0")) {
                        ArrayList<CompanyBean> companyLists = new ArrayList<>();
                        for (int i = 0; i < response.getData().size(); i++) {
                            companyLists.add(new CompanyBean(response.getData().get(i).getId(), response.getData().get(i).getName(), response.getData().get(i).getAddress()));
                        }
                        com.cydanix.pust.Util.PickUtil.alertBottomWheelOption(getActivity(), companyLists, new com.cydanix.pust.Util.PickUtil.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                if ("2".equals(UserType)) {
                                    // The id is read from the reply and the name from
                                    // companyLists, which were built from the same entries at the
                                    // same index.
                                    SPUtil.putString(getActivity(), "userCompanyId", response.getData().get(postion).getId());
                                    SPUtil.putString(getActivity(), "userCompanyName", "" + companyLists.get(postion).getCompanyName());
                                    tv_company_name.setText(companyLists.get(postion).getCompanyName());
                                    setDenglu_Company();
                                }
                            }
                        });
                    } else {
                        Toast.makeText(getActivity(), "数据异常,请联系售后人员", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e1) {
                    Toast.makeText(getActivity(), "数据异常，请联系售后人员", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Requests today's notice count with an empty body and shows the data value in
     * tv_todayNotifyCount. Unlike TodayWorkOrders, a "10003" code only zeroes the counter and does
     * not trigger a re-login.
     */
    private void TodayNoticeCount() {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/notice/count")
                .headers(map)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new OrderCountCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tv_todayNotifyCount.setText("0");
            }

            @Override
            public void onResponse(GetOrderCountBean response, int id) {
                Log.e("HomeFragment今日通告数量", "onResponse: " + new Gson().toJson(response));
                if ("0".equals(response.getHttpCode())) {
                    tv_todayNotifyCount.setText(response.getData() == null ? "0" : response.getData());
                } else if ("10003".equals(response.getHttpCode())) {
                    tv_todayNotifyCount.setText("0");
                } else {
                    tv_todayNotifyCount.setText("0");
                }
            }
        });
    }

    /**
     * Requests today's feedback list and shows its total in tv_todaySubmitCount, with page 1 and
     * size 10 as in TodayWorkOrders.
     */
    private void TodayFeedback() {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getActivity()));
        // A new loading dialog is created on every call, including each pull-to-refresh, and both
        // it and the shared login dialog are closed in either callback.
        Dialog dialog1 = PickUtil.createLoadingDialog(getActivity(), "请等待");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/patrol/workorder/appletsTodayWordOrdersFeedbackList")
                .headers(map)
                .content(new Gson().toJson(new AppletsTodayWordOrdersFeedbackListRequsetBean(String.valueOf(1), "10", "")))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new AppletsWordOrdersFeedbackListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("工单fragment-今日报事", "onError: " + e);
                PickUtil.closeDialog(dialog1);
                PickUtil.closeDialog(dialog);
                tv_todaySubmitCount.setText("0");
            }

            @Override
            public void onResponse(AppletsWordOrdersFeedbackListBean response, int id) {
                PickUtil.closeDialog(dialog1);
                PickUtil.closeDialog(dialog);
                Log.e("jinr全部", "onResponse: " + new Gson().toJson(response));
                if ("0".equals(response.getHttpCode())) {
                    tv_todaySubmitCount.setText(response.getTotal() == null ? "0" : response.getTotal());
                } else if ("10003".equals(response.getHttpCode())) {
                    tv_todaySubmitCount.setText("0");
                } else {
                    tv_todaySubmitCount.setText("0");
                }
            }
        });
    }

    /*登录*/
    private void setDenglu() {
        dialog = PickUtil.createLoadingDialog(getActivity(), "请稍等");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/applogin")
                .content(new Gson().toJson(new LoginRequestBean(
                        SPUtil.getUserCompanyId(getActivity()),
                        SPUtil.getUserCommunityId(getActivity()),
                        SPUtil.getPasswordstring(getActivity()),
                        SPUtil.getUserPhone(getActivity()))))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new LoginCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "重新登录异常", Toast.LENGTH_SHORT).show();
                PickUtil.closeDialog(dialog);
            }

            @Override
            public void onResponse(LoginBean response, int id) {
                if (response.getHttpCode().equals("0")) {
                    // The new session id must be stored before getuserInfoData runs, because that
                    // call reads it to build its cookie header.
                    SPUtil.putString(getActivity(), "userPhone", response.getLoginInfo().getPhone());
                    SPUtil.putString(getActivity(), "userStationType", response.getStationType());
                    SPUtil.putString(getActivity(), "userSessionId", response.getSessionId());
                    // Stores true under "isBool" alongside the phone, station type and session id.
                    SPUtil.putBoolean(getActivity(), "isBool", true);
                    getuserInfoData();
                } else {
                    Toast.makeText(getActivity(), "信息有误，请核对正确再次登录！", Toast.LENGTH_SHORT).show();
                    PickUtil.closeDialog(dialog);
                }
            }
        });
    }

    /*切换项目登录*/
    private void setDenglu_Company() {
        Dialog dialog_Company = PickUtil.createLoadingDialog(getActivity(), "正在登录");
        OkHttpUtils.postString().url(Constant.BaseUrl1 + "property-company-web/login ")
                .content(new Gson().toJson(new LoginRequestBean(
                        SPUtil.getUserCompanyId(getActivity()),
                        SPUtil.getPasswordstring(getActivity()),
                        SPUtil.getUserPhone(getActivity()))))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new Login_CompanyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                PickUtil.closeDialog(dialog_Company);
            }

            @Override
            public void onResponse(LoginBean response, int id) {
                // Only the reply code is logged.
                Log.e("登录", "onResponse: " + response.getHttpCode());
                if (response.getHttpCode().equals("0")) {
                    getuserInfoData_Company(dialog_Company);
                } else {
                    Toast.makeText(getActivity(), "输入信息有误，请核对正确再次登录！", Toast.LENGTH_SHORT).show();
                    PickUtil.closeDialog(dialog_Company);
                }
            }
        });
    }

    /**
     * Loads the user's profile with the current session cookie and stores avatar, name,
     * department, station, department id and user id, marking the user as type "1". It then posts
     * the sticky strings, reloads the four counters and replaces the push tags.
     */
    private void getuserInfoData() {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/getUserById")
                .headers(map)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new MineInfoCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("getuserInfoData", "onError: " + e);
                // Both branches close the shared dialog that setDenglu opened.
                PickUtil.closeDialog(dialog);
            }

            @Override
            public void onResponse(MineBean response, int id) {
                PickUtil.closeDialog(dialog);
                if (response.getHttpCode().equals("0")) {
                    SPUtil.putString(getActivity(), "Image", response.getData().getAvatar());
                    SPUtil.putString(getActivity(), "Name", response.getData().getName());
                    SPUtil.putString(getActivity(), "DepName", response.getData().getDepName());
                    SPUtil.putString(getActivity(), "StationName", response.getData().getStationName());
                    SPUtil.putString(getActivity(), "depId", response.getData().getDepId());
                    SPUtil.putString(getActivity(), "userId", response.getData().getUserId());
                    SPUtil.putString(getActivity(), "userType", "1");
                    // Posted in this order, the retained sticky String ends up being "denglu", so
                    // onMoonEvent also receives it when the fragment registers again later.
                    EventBus.getDefault().postSticky("textBadgeItem");
                    EventBus.getDefault().postSticky("denglu");
                    TodayWorkOrders();
                    TodayInspectionRecordPointCount();
                    TodayNoticeCount();
                    TodayFeedback();
                    // 使用HashSet
                    //传入设置对应的属性  小区  项目  部门  用户
                    Set<String> set = new HashSet<>();
                    set.add(SPUtil.getUserCommunityId(getActivity()));
                    set.add(SPUtil.getUserCompanyId(getActivity()));
                    set.add(SPUtil.getdepId(getActivity()));
                    set.add(SPUtil.getuserId(getActivity()));
                    // The sequence number is the caller-chosen id that JPush returns with the
                    // result of this tag operation.
                    int sequence = 999;
                    JPushInterface.setTags(getActivity(), sequence, set);//设置新标签
                }
            }
        });
    }

    /**
     * Company-user profile load: same stored fields as getuserInfoData, with the name from
     * getUserName and user type "2". It does not refresh counters; the sticky "denglu" it posts
     * makes onMoonEvent rebuild the company grids.
     */
    private void getuserInfoData_Company(Dialog dialogs) {
        Map<String, String> map = new HashMap<>();
        // The cookie header value here is the raw stored session value with no JSESSIONID= prefix,
        // unlike the property-service requests.
        map.put("Cookie", "" + SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils.postString().url(Constant.BaseUrl1 + "property-company-web/company/user/appGetUserInfo")
                .headers(map)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new MineInfoCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                PickUtil.closeDialog(dialogs);
            }

            // The annotation affects lint only; it does not stop the callback from running on
            // older API levels.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(MineBean response, int id) {
                Log.e("", "onResponse: " + new Gson().toJson(response));
                PickUtil.closeDialog(dialogs);
                if (response.getHttpCode().equals("0")) {
                    SPUtil.putString(getActivity(), "Image", response.getData().getAvatar());
                    SPUtil.putString(getActivity(), "Name", response.getData().getUserName());
                    SPUtil.putString(getActivity(), "DepName", response.getData().getDepName());
                    SPUtil.putString(getActivity(), "StationName", response.getData().getStationName());
                    SPUtil.putString(getActivity(), "depId", response.getData().getDepId());
                    SPUtil.putString(getActivity(), "userId", response.getData().getUserId());
                    SPUtil.putString(getActivity(), "userType", "2");
                    // Posted in this order, the retained sticky String is "textBadgeItem" rather
                    // than "denglu".
                    EventBus.getDefault().postSticky("denglu");
                    EventBus.getDefault().postSticky("textBadgeItem");
                    // 使用HashSet
                    //传入设置对应的属性  小区  项目  部门  用户
                    Set<String> set = new HashSet<>();
                    set.add(SPUtil.getUserCommunityId(getActivity()));
                    set.add(SPUtil.getUserCompanyId(getActivity()));
                    set.add(SPUtil.getdepId(getActivity()));
                    set.add(SPUtil.getuserId(getActivity()));
                    int sequence = 999;
                    JPushInterface.setTags(getActivity(), sequence, set);//设置新标签
                } else {
                    Toast.makeText(getActivity(), "获取个人信息有误，请联系后台人员！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void toLoginAct() {
        // Opens the login page from the host activity; callers use it whenever the saved phone or
        // password is empty.
        Intent intent = new Intent(getActivity(), LoginPageActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky subscriber: when the fragment registers in initShowView, the String most recently
     * posted as sticky is delivered at once, so a "denglu" left by a re-login elsewhere rebuilds
     * the layout immediately. POSTING runs it on the poster's thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Only "denglu" is handled, and only with a saved phone; "textBadgeItem" and any other
        // string are ignored.
        if (messageEvent.equals("denglu")) {
            if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                try {
                    if (SPUtil.getuserType(getActivity()).length() != 0) {
                        UserType = SPUtil.getuserType(getActivity());
                    } else {
                        UserType = "1";
                    }
                } catch (Exception e) {
                    UserType = "1";
                }

                // Same reset-then-show rules as initShowView, but the company branch here does not
                // query patrol statistics, and no login fallback runs because the phone was
                // checked above.
                tv_task.setVisibility(View.GONE);
                tv_jiandu.setVisibility(View.GONE);
                tv_tongji.setVisibility(View.GONE);
                gv_list.setVisibility(View.GONE);
                gv_list1.setVisibility(View.GONE);
                gv_list2.setVisibility(View.GONE);
                if (SPUtil.getUserCompanyName(getActivity()).length() != 0){
                    tv_company_name.setText( SPUtil.getUserCompanyName(getActivity()));
                }

                if ("1".equals(UserType)) {
                    tv_task.setText("任务功能");
                    tv_jiandu.setText("监督功能");
                    ll_top1.setVisibility(View.VISIBLE);
                    ll_top2.setVisibility(View.VISIBLE);
                    mBgaBanner.setVisibility(View.GONE);
                    if ("1".equals(SPUtil.getUserStationType(getActivity()))) {
                        tv_task.setVisibility(View.VISIBLE);
                        gv_list.setVisibility(View.VISIBLE);
                        //人员任务功能
                        initTask();
                    } else if ("0".equals(SPUtil.getUserStationType(getActivity()))) {
                        initTask();
                        //监督功能
                        initOversightFunction();
                        tv_task.setVisibility(View.VISIBLE);
                        tv_jiandu.setVisibility(View.VISIBLE);
                        gv_list1.setVisibility(View.VISIBLE);
                        gv_list.setVisibility(View.VISIBLE);
                    } else if ("2".equals(SPUtil.getUserStationType(getActivity()))) {
                        initTask();
                        initOversightFunction();
                        initStatisticsFunction();
                        tv_task.setVisibility(View.VISIBLE);
                        tv_jiandu.setVisibility(View.VISIBLE);
                        tv_tongji.setVisibility(View.VISIBLE);
                        gv_list.setVisibility(View.VISIBLE);
                        gv_list1.setVisibility(View.VISIBLE);
                        gv_list2.setVisibility(View.VISIBLE);
                    } else {
                        tv_task.setVisibility(View.VISIBLE);
                        gv_list.setVisibility(View.VISIBLE);
                        initTask();
                    }
                    // For user type "1" the counters are reloaded here as well, so a re-login
                    // through getuserInfoData can trigger the four requests twice.
                    stationType = SPUtil.getUserStationType(getActivity());
                    TodayWorkOrders();
                    TodayInspectionRecordPointCount();
                    TodayNoticeCount();
                    TodayFeedback();
                    if (SPUtil.getUserCommunityName(getActivity()).length() != 0) {
                        tv_community_name.setText(SPUtil.getUserCommunityName(getActivity()));
                    }
                    tv_community_name.setVisibility(View.VISIBLE);
                } else if ("2".equals(UserType)) {
                    tv_task.setText("日常功能");
                    tv_jiandu.setText("日常监督");
                    ll_top1.setVisibility(View.GONE);
                    ll_top2.setVisibility(View.GONE);
                    mBgaBanner.setVisibility(View.VISIBLE);
                    initTask_XM();
                    initOversightFunction_XM();
                    tv_task.setVisibility(View.VISIBLE);
                    tv_jiandu.setVisibility(View.VISIBLE);
                    gv_list1.setVisibility(View.VISIBLE);
                    gv_list.setVisibility(View.VISIBLE);
                    /*统计功能 项目*/
                    initStatisticsFunction_Company();
                    tv_tongji.setVisibility(View.VISIBLE);
                    gv_list2.setVisibility(View.VISIBLE);
                    tv_community_name.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Queries company patrol statistics for the given quoted date only to check the session: a
     * non-"0" code goes to gotoDenglu and network errors are ignored.
     */
    private void getfindPatrolTaskRecordStatistics(final String time) {
        Map<String, String> map = new HashMap<>();
        // As in getuserInfoData_Company, the cookie is the raw stored session value.
        map.put("Cookie", "" + SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils.postString().url(Constant.BaseUrl1 + "property-company-web/company/apppatroltaskrecord/findPatrolTaskRecordStatistics")
                .headers(map)
                .content("'" + time + "'")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new FindPatrolTaskRecordStatisticsBeanCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(FindPatrolTaskRecordStatisticsBean response, int id) {
                Log.e("WordOrderDepStatistics", "onResponse: " + new Gson().toJson(response));
                if (!response.getHttpCode().equals("0")) {
                    gotoDenglu(response.getHttpCode());
                }

            }
        });
    }

    /**
     * Recovers from a rejected request. Example: code "10003" with a saved phone and password and
     * UserType "2" calls setDenglu_Company; with UserType "1" it calls setDenglu; with any other
     * type nothing happens. Any other code, including the "" that initShowView passes when no
     * phone is saved, shows a toast, clears the saved phone and password and zeroes the four
     * counters.
     */
    private void gotoDenglu(String Errcode) {
        try {
            String userPhone = SPUtil.getUserPhone(getActivity());
            String password = SPUtil.getPasswordstring(getActivity());
            if (("10003".equals(Errcode) && userPhone.length() != 0 && password.length() != 0)) {
                if ("1".equals(UserType)) {
                    //项目
                    setDenglu();
                } else if ("2".equals(UserType)) {
                    //企业
                    setDenglu_Company();
                }
            } else {
                Toast.makeText(getActivity(), "请重新登录！", Toast.LENGTH_SHORT).show();
                SPUtil.clearuserPhone(getActivity());
                SPUtil.clearPasswordstring(getActivity());
                tv_todayOrderCount.setText("0");
                tv_todayRoutCount.setText("0");
                tv_todayNotifyCount.setText("0");
                tv_todaySubmitCount.setText("0");
            }
        } catch (Exception e) {
            // Any exception, such as a null activity for the preference reads, only shows the
            // toast; credentials and counters are left unchanged.
            Toast.makeText(getActivity(), "请重新登录！", Toast.LENGTH_SHORT).show();
        }
    }

    /*用户协议*/
    private void initPop() {
        View views = LayoutInflater.from(getActivity()).inflate(R.layout.pop_ysxy, null);
        // The constructor asks for a focusable popup, but setFocusable(false) below turns that
        // off; the touch interceptor checks that state.
        popupWindow = new PopupWindow(views, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        // Giving the popup a background drawable makes it react to outside-touch settings on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setContentView(views);
        tv_xy_content = views.findViewById(R.id.tv_xy_content);
        tv_xy_title = views.findViewById(R.id.tv_xy_title);
        tv_yhxy = views.findViewById(R.id.tv_yhxy);
        tv_yszc = views.findViewById(R.id.tv_yszc);
        rl_butongyi = views.findViewById(R.id.rl_butongyi);
        ll_xy_title = views.findViewById(R.id.ll_xy_title);
        rl_tongyi = views.findViewById(R.id.rl_tongyi);
        // The user agreement tab is the default when the popup opens.
        tv_xy_title.setText("青禾用户协议");
        //设置文本
        tv_xy_content.setText(Html.fromHtml("尊敬的客户，欢迎您注册成为本软件用户。在注册前请您仔细阅读如下服务条款：<br>\t\t\t\t本服务协议双方为本软件与本软件客户，本服务协议具有合同效力。您确认本服务协议后，本服务协议即在您和本软件之间产生法律效力。请您务必在注册之前认真阅读全部服务协议内容，如有任何疑问，可向本软件咨询。 无论您事实上是否在注册之前认真阅读了本服务协议，只要您点击协议正本下方的\"我同意\"按钮并按照本软件注册程序成功注册为用户，您的行为仍然表示您同意并签署了本服务协议。<br>协议细则<br>1.本软件服务条款的确认和接纳<br>\t\t\t\t本软件各项服务的所有权和运作权归本软件拥有。<br>2.用户必须：<br>(1)自行配备上网的所需设备， 包括个人电脑、调制解调器或其他必备上网装置。<br>(2)自行负担个人上网所支付的与此服务有关的电话费用、 网络费用。<br>3.用户在本软件平台上不得发布下列违法信息：<br>(1)反对宪法所确定的基本原则的；<br>(2)危害国家安全，泄露国家秘密，颠覆国家政权，破坏国家统一的；<br>(3)损害国家荣誉和利益的；<br>(4)煽动民族仇恨、民族歧视，破坏民族团结的；<br>(5)破坏国家宗教政策，宣扬邪教和封建迷信的；<br>(6)散布谣言，扰乱社会秩序，破坏社会稳定的；<br>(7)散布淫秽、色情、赌博、暴力、凶杀、恐怖或者教唆犯罪的；<br>(8)侮辱或者诽谤他人，侵害他人合法权益的；<br>(9)含有法律、行政法规禁止的其他内容的。<br>4.有关个人资料<br>用户同意：<br>(1) 提供及时、详尽及准确的个人资料。<br>(2).同意接收来自本软件的信息。<br>(3)\u00a0不断更新注册资料，符合及时、详尽准确的要求。所有原始键入的资料将引用为注册资料。<br>5.电子邮件<br>\t\t\t\t用户在注册时应当选择稳定性及安全性相对较好的电子邮箱，并且同意接受并阅读本软件发往用户的各类电子邮件。如用户未及时从自己的电子邮箱接受电子邮件或因用户电子邮箱或用户电子邮件接收及阅读程序本身的问题使电子邮件无法正常接收或阅读的，只要本软件成功发送了电子邮件，应当视为用户已经接收到相关的电子邮件。电子邮件在发信服务器上所记录的发出时间视为送达时间。<br>6.服务条款的修改<br>\t\t\t\t本软件有权在必要时修改服务条款，本软件服务条款一旦发生变动，将会在重要页面上提示修改内容。如果不同意所改动的内容，用户可以主动取消获得的本软件信息服务。如果用户继续享用本软件信息服务，则视为接受服务条款的变动。本软件保留随时修改或中断服务而不需通知用户的权利。本软件行使修改或中断服务的权利，不需对用户或第三方负责。<br>7.用户的帐号、密码和安全性<br>\t\t\t\t你一旦注册成功成为用户，你将得到一个密码和帐号。如果你不保管好自己的帐号和密码安全，将负全部责任。另外，每个用户都要对其帐户中的所有活动和事件负全责。你可随时根据指示改变你的密码，也可以结束旧的帐户重开一个新帐户。用户同意若发现任何非法使用用户帐号或安全漏洞的情况，请立即通知本软件。<br>8.拒绝提供担保<br>\t\t\t\t用户明确同意信息服务的使用由用户个人承担风险。本软件不担保服务不会受中断，对服务的及时性，安全性，出错发生都不作担保，但会在能力范围内，避免出错。<br>9.有限责任<br>\t\t\t\t本软件对任何直接、间接、偶然、特殊及继起的损害不负责任，这些损害来自：不正当使用本软件服务，或用户传送的信息不符合规定等。这些行为都有可能导致本软件形象受损，所以本软件事先提出这种损害的可能性，同时会尽量避免这种损害的发生。<br>10.信息的储存及限制</br>\t\t\t\t本软件有判定用户的行为是否符合本软件服务条款的要求和精神的权利，如果用户违背本软件服务条款的规定，本软件有权中断其服务的帐号。<br>11.用户管理<br>\t\t\t\t用户必须遵循：<br>(1)使用信息服务不作非法用途。<br>(2)不干扰或混乱网络服务<br>(3)遵守所有使用服务的网络协议、规定、程序和惯例。用户的行为准则是以因特网法规，政策、程序和惯例为根据的。<br>12.保障<br>\t\t\t\t用户同意保障和维护本软件全体成员的利益，负责支付由用户使用超出服务范围引起的律师费用，违反服务条款的损害补偿费用，其它人使用用户的电脑、帐号和其它知识产权的追索费。<br>13.结束服务<br>\t\t\t\t用户或本软件可随时根据实际情况中断一项或多项服务。本软件不需对任何个人或第三方负责而随时中断服务。用户若反对任何服务条款的建议或对后来的条款修改有异议，或对本软件服务不满，用户可以行使如下权利：<br>(1) 不再使用本软件信息服务。<br>(2)\u00a0通知本软件停止对该用户的服务。<br>结束用户服务后，用户使用本软件服务的权利马上中止。从那时起，用户没有权利，本软件也没有义务传送任何未处理的信息或未完成的服务给用户或第三方。<br>14.通告<br>\t\t\t\t所有发给用户的通告都可通过重要页面的公告或电子邮件或常规的信件传送。服务条款的修改、服务变更、或其它重要事件的通告都会以此形式进行。<br>15.信息内容的所有权<br>\t\t\t\t本软件定义的信息内容包括：文字、软件、声音、相片、录象、图表；在广告中全部内容；本软件为用户提供的其它信息。所有这些内容受版权、商标、标签和其它财产所有权法律的保护。所以，用户只能在本软件和广告商授权下才能使用这些内容，而不能擅自复制、再造这些内容、或创造与内容有关的派生产品。<br>16.法律<br>\t\t\t\t本软件信息服务条款要与中华人民共和国的法律解释一致。用户和本软件一致同意服从本软件所在地有管辖权的法院管辖。"));
        // Re-selecting the agreement tab highlights it with base_color and white text, greys the
        // other tab and restores the agreement body.
        tv_yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_xy_title.setText("青禾用户协议");
                // Resources.getColor(int) reads the colour from the activity's resources, so the
                // fragment must be attached when the tab is tapped.
                tv_yhxy.setBackgroundColor(getActivity().getResources().getColor(R.color.base_color));
                tv_yhxy.setTextColor(getActivity().getResources().getColor(R.color.white));
                tv_yszc.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                tv_yszc.setTextColor(getActivity().getResources().getColor(R.color.gray_two));
                tv_xy_content.setText(Html.fromHtml("尊敬的客户，欢迎您注册成为本软件用户。在注册前请您仔细阅读如下服务条款：<br>\t\t\t\t本服务协议双方为本软件与本软件客户，本服务协议具有合同效力。您确认本服务协议后，本服务协议即在您和本软件之间产生法律效力。请您务必在注册之前认真阅读全部服务协议内容，如有任何疑问，可向本软件咨询。 无论您事实上是否在注册之前认真阅读了本服务协议，只要您点击协议正本下方的\"我同意\"按钮并按照本软件注册程序成功注册为用户，您的行为仍然表示您同意并签署了本服务协议。<br>协议细则<br>1.本软件服务条款的确认和接纳<br>\t\t\t\t本软件各项服务的所有权和运作权归本软件拥有。<br>2.用户必须：<br>(1)自行配备上网的所需设备， 包括个人电脑、调制解调器或其他必备上网装置。<br>(2)自行负担个人上网所支付的与此服务有关的电话费用、 网络费用。<br>3.用户在本软件平台上不得发布下列违法信息：<br>(1)反对宪法所确定的基本原则的；<br>(2)危害国家安全，泄露国家秘密，颠覆国家政权，破坏国家统一的；<br>(3)损害国家荣誉和利益的；<br>(4)煽动民族仇恨、民族歧视，破坏民族团结的；<br>(5)破坏国家宗教政策，宣扬邪教和封建迷信的；<br>(6)散布谣言，扰乱社会秩序，破坏社会稳定的；<br>(7)散布淫秽、色情、赌博、暴力、凶杀、恐怖或者教唆犯罪的；<br>(8)侮辱或者诽谤他人，侵害他人合法权益的；<br>(9)含有法律、行政法规禁止的其他内容的。<br>4.有关个人资料<br>用户同意：<br>(1) 提供及时、详尽及准确的个人资料。<br>(2).同意接收来自本软件的信息。<br>(3)\u00a0不断更新注册资料，符合及时、详尽准确的要求。所有原始键入的资料将引用为注册资料。<br>5.电子邮件<br>\t\t\t\t用户在注册时应当选择稳定性及安全性相对较好的电子邮箱，并且同意接受并阅读本软件发往用户的各类电子邮件。如用户未及时从自己的电子邮箱接受电子邮件或因用户电子邮箱或用户电子邮件接收及阅读程序本身的问题使电子邮件无法正常接收或阅读的，只要本软件成功发送了电子邮件，应当视为用户已经接收到相关的电子邮件。电子邮件在发信服务器上所记录的发出时间视为送达时间。<br>6.服务条款的修改<br>\t\t\t\t本软件有权在必要时修改服务条款，本软件服务条款一旦发生变动，将会在重要页面上提示修改内容。如果不同意所改动的内容，用户可以主动取消获得的本软件信息服务。如果用户继续享用本软件信息服务，则视为接受服务条款的变动。本软件保留随时修改或中断服务而不需通知用户的权利。本软件行使修改或中断服务的权利，不需对用户或第三方负责。<br>7.用户的帐号、密码和安全性<br>\t\t\t\t你一旦注册成功成为用户，你将得到一个密码和帐号。如果你不保管好自己的帐号和密码安全，将负全部责任。另外，每个用户都要对其帐户中的所有活动和事件负全责。你可随时根据指示改变你的密码，也可以结束旧的帐户重开一个新帐户。用户同意若发现任何非法使用用户帐号或安全漏洞的情况，请立即通知本软件。<br>8.拒绝提供担保<br>\t\t\t\t用户明确同意信息服务的使用由用户个人承担风险。本软件不担保服务不会受中断，对服务的及时性，安全性，出错发生都不作担保，但会在能力范围内，避免出错。<br>9.有限责任<br>\t\t\t\t本软件对任何直接、间接、偶然、特殊及继起的损害不负责任，这些损害来自：不正当使用本软件服务，或用户传送的信息不符合规定等。这些行为都有可能导致本软件形象受损，所以本软件事先提出这种损害的可能性，同时会尽量避免这种损害的发生。<br>10.信息的储存及限制</br>\t\t\t\t本软件有判定用户的行为是否符合本软件服务条款的要求和精神的权利，如果用户违背本软件服务条款的规定，本软件有权中断其服务的帐号。<br>11.用户管理<br>\t\t\t\t用户必须遵循：<br>(1)使用信息服务不作非法用途。<br>(2)不干扰或混乱网络服务<br>(3)遵守所有使用服务的网络协议、规定、程序和惯例。用户的行为准则是以因特网法规，政策、程序和惯例为根据的。<br>12.保障<br>\t\t\t\t用户同意保障和维护本软件全体成员的利益，负责支付由用户使用超出服务范围引起的律师费用，违反服务条款的损害补偿费用，其它人使用用户的电脑、帐号和其它知识产权的追索费。<br>13.结束服务<br>\t\t\t\t用户或本软件可随时根据实际情况中断一项或多项服务。本软件不需对任何个人或第三方负责而随时中断服务。用户若反对任何服务条款的建议或对后来的条款修改有异议，或对本软件服务不满，用户可以行使如下权利：<br>(1) 不再使用本软件信息服务。<br>(2)\u00a0通知本软件停止对该用户的服务。<br>结束用户服务后，用户使用本软件服务的权利马上中止。从那时起，用户没有权利，本软件也没有义务传送任何未处理的信息或未完成的服务给用户或第三方。<br>14.通告<br>\t\t\t\t所有发给用户的通告都可通过重要页面的公告或电子邮件或常规的信件传送。服务条款的修改、服务变更、或其它重要事件的通告都会以此形式进行。<br>15.信息内容的所有权<br>\t\t\t\t本软件定义的信息内容包括：文字、软件、声音、相片、录象、图表；在广告中全部内容；本软件为用户提供的其它信息。所有这些内容受版权、商标、标签和其它财产所有权法律的保护。所以，用户只能在本软件和广告商授权下才能使用这些内容，而不能擅自复制、再造这些内容、或创造与内容有关的派生产品。<br>16.法律<br>\t\t\t\t本软件信息服务条款要与中华人民共和国的法律解释一致。用户和本软件一致同意服从本软件所在地有管辖权的法院管辖。"));

            }
        });
        // Mirror of the agreement tab: highlights the privacy tab and swaps in the privacy policy
        // text.
        tv_yszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_xy_title.setText("青禾物管隐私政策");
                tv_yhxy.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                tv_yhxy.setTextColor(getActivity().getResources().getColor(R.color.gray_two));
                tv_yszc.setBackgroundColor(getActivity().getResources().getColor(R.color.base_color));
                tv_yszc.setTextColor(getActivity().getResources().getColor(R.color.white));
                //隐私政策文本
                tv_xy_content.setText(Html.fromHtml("\t\t\t\t青禾物管尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，青禾物管会按照本隐私权政策的规定使用和披露您的个人信息。但青禾物管将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，青禾物管不会将这些信息对外披露或向第三方提供。青禾物管会不时更新本隐私权政策。 您在同意青禾物管服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于青禾物管服务使用协议不可分割的一部分。<br>1. 适用范围<br>\t\t\t\t(a) 在您注册青禾物管帐号时，您根据青禾物管要求提供的个人注册信息；<br>\t\t\t\t(b) 在您使用青禾物管网络服务，或访问青禾物管平台网页时，青禾物管自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；<br>\t\t\t\t(c) 青禾物管通过合法途径从商业伙伴处取得的用户个人数据。<br>您了解并同意，以下信息不适用本隐私权政策：<br>\t\t\t\t(a) 您在使用青禾物管平台提供的搜索服务时输入的关键字信息；<br>\t\t\t\t(b) 青禾物管收集到的您在青禾物管发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情；<br>\t\t\t\t(c) 违反法律规定或违反青禾物管规则行为及青禾物管已对您采取的措施。<br>2. 信息使用<br>\t\t\t\t(a)青禾物管不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和青禾物管（含青禾物管关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。<br>\t\t\t\t(b) 青禾物管亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何青禾物管平台用户如从事上述活动，一经发现，青禾物管有权立即终止与该用户的服务协议。<br>\t\t\t\t(c) 为服务用户的目的，青禾物管可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与青禾物管合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。<br>3. 信息披露<br>在如下情况下，青禾物管将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：<br>\t\t\t\t(a) 经您事先同意，向第三方披露；<br>\t\t\t\t(b)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；<br>\t\t\t\t(c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；<br>\t\t\t\t(d) 如您出现违反中国有关法律、法规或者青禾物管服务协议或相关规则的情况，需要向第三方披露；<br>\t\t\t\t(e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；<br>\t\t\t\t(f) 在青禾物管平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，青禾物管有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。<br>\t\t\t\t(g) 其它青禾物管根据法律、法规或者网站政策认为合适的披露。<br>4. 信息存储和交换<br>\t\t\t\t青禾物管收集的有关您的信息和资料将保存在青禾物管及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或青禾物管收集信息和资料所在地的境外并在境外被访问、存储和展示。<br>5. Cookie的使用<br>\t\t\t\t(a) 在您未拒绝接受cookies的情况下，青禾物管会在您的计算机上设定或取用cookies ，以便您能登录或使用依赖于cookies的青禾物管平台服务或功能。青禾物管使用cookies可为您提供更加周到的个性化服务，包括推广服务。<br>\t\t\t\t(b) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的青禾物管网络服务或功能。<br>\t\t\t\t(c) 通过青禾物管所设cookies所取得的有关信息，将适用本政策。<br>6. 信息安全<br>\t\t\t\t(a) 青禾物管帐号均有安全保护功能，请妥善保管您的用户名及密码信息。青禾物管将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。<br>7.本隐私政策的更改<br>\t\t\t\t(a)如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。<br>\t\t\t\t(b)本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。<br>为防止向第三方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是青禾物管用户名及密码发生泄露，请您立即联络青禾物管客服，以便青禾物管采取相应措施。"));
            }
        });
        //弹窗不可获取焦点时拦截外部触摸
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_OUTSIDE is reported for touches outside the popup; returning true
                // consumes them while the popup is not focusable, so tapping the dimmed area does
                // not close it.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!popupWindow.isFocusable()) {
                        return true;//拦截弹窗外部的触摸事件
                    }
                }
                // Touches inside the popup return false and reach its buttons and text as usual.
                return false;
            }
        });

        // Disagree closes the popup, stores an empty answer under "yonghuxieyi" and calls
        // System.exit(0), ending the whole process rather than only the activity.
        rl_butongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不同意
                disspopupWindow();//关闭协议
                tag_xy = 0;
                SPUtil.putString(getActivity(), "yonghuxieyi", "");
                // Runs after the preference write above, so the empty answer is already saved when
                // the process ends.
                System.exit(0);//退出程序
            }
        });
        // Agree closes the popup and stores "tongyi" under "yonghuxieyi"; the order of these two
        // steps does not matter.
        rl_tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tag_xy = 1;
                disspopupWindow();//关闭协议
                SPUtil.putString(getActivity(), "yonghuxieyi", "tongyi");
            }
        });
    }

    /*关闭协议*/
    private void disspopupWindow() {
        try {
            // The inner null check repeats the outer one, so this block runs exactly when the
            // popup is showing and mWindow is set.
            if (popupWindow.isShowing() && mWindow != null) {
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1f;
                    mWindow.setAttributes(params);
                    popupWindow.dismiss();
                }
            }
        } catch (Exception e) {
            // The catch path dismisses even a popup that was not showing; an exception thrown here
            // is not caught.
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1f;
                mWindow.setAttributes(params);
                popupWindow.dismiss();
            }
        }
    }

}
