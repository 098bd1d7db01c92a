/*
 * Builds a home screen fragment whose layout depends on the stored user type ("1" property user,
 * "2" company user) and station type. For each case it shows or hides shortcut grids and a banner,
 * loads today's counters over HTTP and sends grid taps to other activities. initView does the
 * layout once, then registers for EventBus and wires clicks and pull-to-refresh. onMoonEvent
 * repeats the layout when a "denglu" String is posted. All shared state lives in SPUtil
 * preferences, which the login callbacks rewrite and every handler reads again. Any server code
 * other than "0" goes through gotoDenglu.
 */
package com.cydanix.pust.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity.company.insepection_cp.feedback_CompanyActivity;
import com.cydanix.pust.activity.company.supervision.financeSupervisionHome_CompanyActivity;
import com.cydanix.pust.activity.company.supervision.inspectionSupervisionHome_CompanyActivity;
import com.cydanix.pust.activity.dutyshift.dutyShiftHomeActivity;
import com.cydanix.pust.activity.dutytask.dutyHomeActivity;
import com.cydanix.pust.activity.inspetion_xiangmu.supervision_xm.inspectionSupervisionHome_XMActivity;
import com.cydanix.pust.activity.loginActivity;
import com.cydanix.pust.activity.meterreading.meterReadingHomeActivity;
import com.cydanix.pust.activity.notification.notificationActivity;
import com.cydanix.pust.activity.supervisionhome_new.meterSupervisionActivity;
import com.cydanix.pust.activity.supervisionhome_new.orderSupervisionHome_NewActivity;
import com.cydanix.pust.activity.supervisionhome_new.visitorSupervisionHome_NewActivity;
import com.cydanix.pust.activity.task.myOrderActivity;
import com.cydanix.pust.activity.todayorder.insepection.feedbackActivity;
import com.cydanix.pust.activity.todayorder.newspaper.todayNewspaperActivity;
import com.cydanix.pust.activity.todayorder.todayOrderActivity;
import com.cydanix.pust.activity.visitor.visitorRegistrationHomeActivity;
import com.cydanix.pust.adapter.MyAdapter;
import com.cydanix.pust.bean.AppletsTodayWordOrdersFeedbackListRequsetBean;
import com.cydanix.pust.bean.AppletsWordOrdersFeedbackListBean;
import com.cydanix.pust.bean.CompanyBean;
import com.cydanix.pust.bean.CompanyRequestBean;
import com.cydanix.pust.bean.FindPatrolTaskRecordStatisticsBean;
import com.cydanix.pust.bean.GetOrderCountBean;
import com.cydanix.pust.bean.LoginBean;
import com.cydanix.pust.bean.LoginRequestBean;
import com.cydanix.pust.bean.MainIcon;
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
 * Holds view references and a little screen state; the layout choice is coded twice, in initView
 * and onMoonEvent, so both blocks must change together when a user type, a station type or a grid
 * changes.
 */
public class HomeFragment extends Fragment {

    /**
     * gv_list holds the daily task shortcuts, gv_list1 the oversight shortcuts and gv_list2 the
     * statistics shortcuts; each starts hidden, and only the grids that match the user and station
     * type are made visible.
     */
    private GridViewForScrollView gv_list, gv_list1, gv_list2;
    /**
     * Points at whichever grid adapter was built last; each grid keeps the adapter passed to its
     * setAdapter, so a later init method overwriting this field does not change a grid that is
     * already filled.
     */
    private BaseAdapter mAdapter = null;
    /**
     * Backing list of gv_list; initTask and initTask_XM each replace it with a new list, and its
     * order must match the case numbers in that grid's click switch.
     */
    private ArrayList<MainIcon> mData = null;
    /**
     * Backing list of gv_list1, rebuilt with six entries by initOversightFunction or with one
     * entry by initOversightFunction_XM.
     */
    private ArrayList<MainIcon> mData1 = null;
    /**
     * Backing list of gv_list2, rebuilt with eight entries by initStatisticsFunction when a
     * property user has station type "2".
     */
    private ArrayList<MainIcon> mData2 = null;
    private String stationType = "";
    /**
     * Pull-to-refresh container; initData installs its listener, which stops the spinner as soon
     * as the requests are queued.
     */
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Header labels, the four today counters and the three section titles; each counter request
     * writes "0" into its counter on failure instead of leaving an older number.
     */
    private TextView tv_company_name, tv_community_name, tv_todayOrderCount, tv_todayRoutCount,
            tv_todayNotifyCount, tv_todaySubmitCount, tv_task, tv_jiandu, tv_tongji;
    /**
     * ll_top1 and ll_top2 are shown only for property users; ll_homework_top is the tap area that
     * opens the company picker for users who are not property users.
     */
    private LinearLayout ll_top1, ll_top2, ll_homework_top;
    /**
     * Tap targets for the four counters; each opens its list screen only when a phone number is
     * stored.
     */
    private RelativeLayout rl_todayorder, rl_todayins, rl_not, rl_baoshi;

    /**
     * Shared loading dialog: setDenglu creates it, and it is closed by whichever of the counter
     * callbacks or getuserInfoData runs, so several callbacks may close the same dialog.
     */
    private Dialog dialog;//加载等待框
    /**
     * Community id chosen in showDialog_xiaoqu; it is written to the userCommunityId preference
     * right away, and later requests read that preference, not this field.
     */
    private String communityid = "0";

    /**
     * User type as read from preferences. Only "1" and "2" have layout branches; with any other
     * value both branches are skipped and every grid stays hidden.
     */
    private String UserType = "1";//默认物业用户
    /**
     * Communities from the latest showDialog_xiaoqu response; the picker callback indexes into it
     * by the selected position.
     */
    ArrayList<CompanyBean> companyList;//物业公司的小区

    /**
     * Banner of five local images, shown only for company users.
     */
    private BGABanner mBgaBanner;

    /**
     * Factory that stores param1 in the fragment arguments under the key "agrs1".
     */
    public static HomeFragment newInstance(String param1) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching (false) because the fragment manager adds the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.fragment_home_work, container, false);
        getArguments();
        // All setup, network calls and EventBus registration start from here, so they run again
        // each time the view is recreated; the isRegistered check in initView keeps the
        // registration single.
        initView(view);
        return view;
    }

    /**
     * Finds views, picks a layout branch from UserType and station type, and starts that branch's
     * requests. Then it registers for EventBus, wires clicks and refresh, and posts a sticky
     * "textBadgeItem". Registering before that post matters: at registration EventBus hands this
     * subscriber the stored sticky String. So a "denglu" left by an earlier login rebuilds the
     * layout through onMoonEvent at that point.
     */
    private void initView(View view) {

        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        ll_top1 = view.findViewById(R.id.ll_top1);//物业首页
        ll_top2 = view.findViewById(R.id.ll_top2);
        ll_homework_top = view.findViewById(R.id.ll_homework_top);


        tv_company_name = view.findViewById(R.id.tv_xiaoqu_name);//运营公司名称
        tv_community_name = view.findViewById(R.id.tv_community_name);//物业/小区 名称
        tv_todayOrderCount = view.findViewById(R.id.tv_todayOrderCount);//今日工单
        tv_todayRoutCount = view.findViewById(R.id.tv_todayRoutCount);//今日巡检
        tv_todayNotifyCount = view.findViewById(R.id.tv_todayNotifyCount);//今日通告
        tv_todaySubmitCount = view.findViewById(R.id.tv_todaySubmitCount);//今日报事

        mBgaBanner = view.findViewById(R.id.banner_guide);//巡检项目轮播图

        gv_list = (GridViewForScrollView) view.findViewById(R.id.gv_list);//任务功能
        gv_list1 = (GridViewForScrollView) view.findViewById(R.id.gv_list1);//监督功能
        gv_list2 = (GridViewForScrollView) view.findViewById(R.id.gv_list2);//统计功能


        rl_todayorder = view.findViewById(R.id.rl_todayorder);
        rl_todayins = view.findViewById(R.id.rl_todayins);
        rl_not = view.findViewById(R.id.rl_not);
        rl_baoshi = view.findViewById(R.id.rl_baoshi);
        tv_tongji = view.findViewById(R.id.tv_tongji);
        tv_jiandu = view.findViewById(R.id.tv_jiandu);
        tv_task = view.findViewById(R.id.tv_task);


        // The company name is written here for both user types; the company branch below writes it
        // again.
        if ((SPUtil.getUserCompanyName(getActivity())).length() != 0) {
            tv_company_name.setText(SPUtil.getUserCompanyName(getActivity()));
        }//用户所在的运营公司

        // Hides every title and grid first, so each branch only has to turn on what applies. If
        // reading the type throws, it falls back to "1" and writes that value back to preferences.
        try {
            tv_task.setVisibility(View.GONE);
            tv_jiandu.setVisibility(View.GONE);
            tv_tongji.setVisibility(View.GONE);
            gv_list.setVisibility(View.GONE);
            gv_list1.setVisibility(View.GONE);
            gv_list2.setVisibility(View.GONE);
            // An empty stored type counts as "1", the same fallback as the catch block.
            if ((SPUtil.getuserType(getActivity())).length() != 0) {
                UserType = SPUtil.getuserType(getActivity());
            } else {
                UserType = "1";
            }
        } catch (Exception e) {
            UserType = "1";
            SPUtil.putString(getActivity(), "userType", UserType);
        }

        // Property user: the station type picks the grids. Example: "0" shows the task grid (9
        // items) and the oversight grid (6 items); "2" adds the statistics grid (8 items); "1" or
        // any other value shows only the task grid.
        if ("1".equals(UserType)) {//1：原来的物业

            ll_top1.setVisibility(View.VISIBLE);//物业列表上的布局
            ll_top2.setVisibility(View.VISIBLE);

            mBgaBanner.setVisibility(View.GONE);

            tv_task.setText("任务功能");
            tv_jiandu.setText("监督功能");

            // The station type is read from preferences again for each comparison; setDenglu
            // writes it from the login response.
            if ("1".equals(SPUtil.getUserStationType(getActivity()))) {
                tv_task.setVisibility(View.VISIBLE);
                gv_list.setVisibility(View.VISIBLE);
                initTask();//任务功能
            } else if ("0".equals(SPUtil.getUserStationType(getActivity()))) {
                initTask();//任务功能
                initOversightFunction();//监督功能
                tv_task.setVisibility(View.VISIBLE);
                tv_jiandu.setVisibility(View.VISIBLE);
                gv_list.setVisibility(View.VISIBLE);
                gv_list1.setVisibility(View.VISIBLE);

            } else if ("2".equals(SPUtil.getUserStationType(getActivity()))) {
                initTask();//任务功能
                initOversightFunction();//监督功能
                initStatisticsFunction();//统计功能

                tv_task.setVisibility(View.VISIBLE);
                tv_jiandu.setVisibility(View.VISIBLE);
                tv_tongji.setVisibility(View.VISIBLE);
                gv_list.setVisibility(View.VISIBLE);
                gv_list1.setVisibility(View.VISIBLE);
                gv_list2.setVisibility(View.VISIBLE);

            } else {
                tv_task.setVisibility(View.VISIBLE);
                gv_list.setVisibility(View.VISIBLE);
                initTask();//任务功能
            }

            // Counters are requested only when a phone is stored. Without one, gotoDenglu("")
            // takes its non-10003 path: it shows the re-login toast, clears phone and password and
            // zeroes the counters.
            if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                stationType = SPUtil.getUserStationType(getActivity());

                TodayWorkOrders();//今日物业工单
                TodayInspectionRecordPointCount();//今日巡检数量
                TodayNoticeCount();//今日通告数量
                TodayFeedback();//今日报修记录
            } else {
                gotoDenglu("");
            }

            // The community label keeps its layout text when no community name is stored.
            if (SPUtil.getUserCommunityName(getActivity()).length() != 0) {
                tv_community_name.setText(SPUtil.getUserCommunityName(getActivity()));
            }

            // Made visible here because the company branch, here or in onMoonEvent, hides it.
            tv_community_name.setVisibility(View.VISIBLE);

        }
        // A separate if rather than else-if, but UserType holds one value, so at most one branch
        // runs. Company user: hides the property header rows, shows the banner and builds the
        // three-item task grid and the one-item oversight grid.
        if ("2".equals(UserType)) {//2: 公司

            tv_task.setText("日常功能");
            tv_jiandu.setText("日常监督");
            ll_top1.setVisibility(View.GONE);//物业列表上的布局
            ll_top2.setVisibility(View.GONE);//运营公司布局掩藏

            mBgaBanner.setVisibility(View.VISIBLE);

            initTask_XM();//任务功能

            initOversightFunction_XM();//监督功能

            tv_task.setVisibility(View.VISIBLE);
            tv_jiandu.setVisibility(View.VISIBLE);
            gv_list.setVisibility(View.VISIBLE);
            gv_list1.setVisibility(View.VISIBLE);


            //如果是公司的类型

            if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                // For company users the only request is today's patrol statistics call, and its
                // response is used only to spot a non-"0" code; the four counter requests are not
                // sent.
                stationType = SPUtil.getUserStationType(getActivity());
                getfindPatrolTaskRecordStatistics(PickUtil.YYYYMMDD() + "");
            } else {
                gotoDenglu("");
            }

            if ((SPUtil.getUserCompanyName(getActivity())).length() != 0) {
                tv_company_name.setText(SPUtil.getUserCompanyName(getActivity()));//用户所在的运营公司
            }

            // The community label is hidden for company users, so ll_homework_top is their only
            // way to change the selection.
            tv_community_name.setVisibility(View.GONE);
        }

        // EventBus throws when the same subscriber registers twice, so this check matters when the
        // view is created again while the fragment instance lives on; onDestroy holds the matching
        // unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initClick();
        initData();
        //传输数据
        EventBus.getDefault().postSticky("textBadgeItem");
    }

    /**
     * Wires the community label, the company area and the four counter tiles. Each handler reads
     * the stored phone at click time rather than caching it, so a cleared phone takes effect on
     * the next tap and sends the user to login.
     */
    private void initClick() {
        tv_community_name.setOnClickListener(new View.OnClickListener() {//物业/小区 名称
            @Override
            public void onClick(View view) {
                if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                    showDialog_xiaoqu();
                } else {
                    toLoginAct();
                }
            }
        });
        // Opens the company picker only for users who are not property users; when UserType is
        // "1", a tap with a stored phone does nothing.
        ll_homework_top.setOnClickListener(new View.OnClickListener() {//点击切换公司
            @Override
            public void onClick(View view) {
                if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                    if (!"1".equals(UserType)) {
                        setChoice_Community_Company(SPUtil.getUserPhone(getActivity()));
                    }
                } else {
                    toLoginAct();
                }
            }
        });
        // The today-orders tile opens todayOrderActivity with no extras.
        rl_todayorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //今日工单
                if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                    Intent intent = new Intent(getActivity(), todayOrderActivity.class);
                    startActivity(intent);
                } else {
                    toLoginAct();
                }


            }
        });

        // Opens the same screen with the same "tag" extra "task" as the inspection item (position
        // 1) in initTask's grid.
        rl_todayins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//今日巡检
                if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                    Intent intent = new Intent(getActivity(), inspectionSupervisionHome_XMActivity.class);
                    intent.putExtra("tag", "task");//任务
                    startActivity(intent);
                } else {
                    toLoginAct();
                }
            }
        });
        // The "tag" extra "today" sets this entry apart from the notice item in the task grid,
        // which starts notificationActivity with no extra.
        rl_not.setOnClickListener(new View.OnClickListener() {//今日通告
            @Override
            public void onClick(View view) {
                if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                    Intent intent = new Intent(getActivity(), notificationActivity.class);
                    intent.putExtra("tag", "today");
                    startActivity(intent);
                } else {
                    toLoginAct();
                }
            }
        });
        rl_baoshi.setOnClickListener(new View.OnClickListener() {//今日报事
            @Override
            public void onClick(View view) {
                if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                    Intent intent = new Intent(getActivity(), todayNewspaperActivity.class);
                    startActivity(intent);
                } else {
                    toLoginAct();
                }


            }
        });
    }

    /**
     * Installs the pull-to-refresh handler and loads the banner images; it runs after the layout
     * branch, so the banner gets its images whether or not it is visible.
     */
    private void initData() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Reads userType from preferences again rather than the UserType field, so a type
                // just written by a login callback is honoured.
                if ((SPUtil.getUserPhone(getActivity())).length() != 0) {

                    if ("1".equals(SPUtil.getuserType(getActivity()))) {
                        TodayWorkOrders();//今日物业工单
                        TodayInspectionRecordPointCount();//今日巡检数量
                        TodayNoticeCount();//今日通告数量
                        TodayFeedback();//今日报修记录
                    }
                    if ("2".equals(SPUtil.getuserType(getActivity()))) {//公司日常
                        getfindPatrolTaskRecordStatistics(PickUtil.YYYYMMDD() + "");
                    }

                } else {
                    // With no stored phone, refresh shows the re-login toast and zeroes the four
                    // counters but leaves the preferences alone, unlike gotoDenglu.
                    Toast.makeText(getActivity(), "请重新登录！", Toast.LENGTH_SHORT).show();
                    tv_todayOrderCount.setText("0");
                    tv_todayRoutCount.setText("0");
                    tv_todayNotifyCount.setText("0");
                    tv_todaySubmitCount.setText("0");
                }
                // finishRefresh runs right after the requests are queued, not when they answer, so
                // the spinner stops before the counters change.
                smartRefreshLayout.finishRefresh();
            }
        });


        // Size limits handed to BGABanner for the five local mipmap images that follow.
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 200, 320, 150);
        mBgaBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3, R.mipmap.banner4, R.mipmap.banner5);


    }

    /**
     * Builds the nine-item property task grid. The click switch works by position, so the order of
     * the add calls is the contract: position 0 is the first add and position 8 the last.
     * Inserting an item means renumbering every case after it.
     */
    private void initTask() {

        mData = new ArrayList<MainIcon>();

        mData.add(new MainIcon(R.mipmap.my_order, "我的工单"));
        mData.add(new MainIcon(R.mipmap.inspection_mission, "巡检任务"));
        mData.add(new MainIcon(R.mipmap.notice, "通知公告"));

        mData.add(new MainIcon(R.mipmap.notice_reporting, "公共报事"));
        mData.add(new MainIcon(R.mipmap.visitor_registration, "访客登记"));
        mData.add(new MainIcon(R.mipmap.chao_biao_transaction, "抄表任务"));

        mData.add(new MainIcon(R.mipmap.duty_transaction, "值班任务"));
        mData.add(new MainIcon(R.mipmap.duty_handover, "值班交接"));
        mData.add(new MainIcon(R.mipmap.tour_transaction, "车巡任务"));

        // Anonymous MyAdapter subclass: bindView copies each MainIcon's image id and name into its
        // item_grid_icon cell.
        mAdapter = new MyAdapter<MainIcon>(mData, R.layout.item_grid_icon) {
            @Override
            public void bindView(ViewHolder holder, MainIcon obj) {
                holder.setImageResource(R.id.img_icon, obj.getiId());
                holder.setText(R.id.txt_icon, obj.getiName());
            }
        };
        gv_list.setAdapter(mAdapter);

        gv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {//物业的任务功能

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://我得工单

                        if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                            Intent intent = new Intent(getActivity(), myOrderActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }

                        break;
                    // Same destination and "tag" extra as the today-inspection tile, so both
                    // entries open the same view.
                    case 1://巡检任务

                        if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                            Intent intent = new Intent(getActivity(), inspectionSupervisionHome_XMActivity.class);
                            intent.putExtra("tag", "task");
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }

                        break;
                    case 2://通知公告

                        if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                            startActivity(new Intent(getActivity(), notificationActivity.class));
                        } else {
                            toLoginAct();
                        }

                        break;
                    // Property users reach feedbackActivity here; the company grid uses
                    // feedback_CompanyActivity for the same label.
                    case 3://公共报事

                        if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                            Intent intent = new Intent(getActivity(), feedbackActivity.class);//公共报事
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }
                        break;
                    case 4://访客登记

                        if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                            startActivity(new Intent(getActivity(), visitorRegistrationHomeActivity.class));
                        } else {
                            toLoginAct();
                        }

                        break;
                    case 5://抄表任务

                        if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                            startActivity(new Intent(getActivity(), meterReadingHomeActivity.class));
                        } else {
                            toLoginAct();
                        }

                        break;
                    case 6://值班任务

                        if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                            startActivity(new Intent(getActivity(), dutyHomeActivity.class));
                        } else {
                            toLoginAct();
                        }

                        break;
                    case 7://值班交接

                        if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                            startActivity(new Intent(getActivity(), dutyShiftHomeActivity.class));
                        } else {
                            toLoginAct();
                        }
                        break;
                    // Position 8 only shows a not-yet-open toast, but a logged-out user is still
                    // sent to login first.
                    case 8://车巡任务

                        if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                            Toast.makeText(getActivity(), "暂未开放", Toast.LENGTH_SHORT).show();
                        } else {
                            toLoginAct();
                        }

                        break;
                }
            }
        });
    }

    /**
     * Company version of the task grid, with three items. Position 0 opens the company inspection
     * screen with tag "task", position 1 the company feedback screen, and position 2 only shows a
     * coming-soon toast. It replaces mData and gv_list's adapter, so running it after initTask
     * swaps the grid rather than adding to it.
     */
    private void initTask_XM() {


        mData = new ArrayList<MainIcon>();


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

        gv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {//运营公司的日常功能

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://巡检任务

                        if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                            Intent intent = new Intent(getActivity(), inspectionSupervisionHome_CompanyActivity.class);
                            intent.putExtra("tag", "task");
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }

                        break;
                    case 1://公共报事

                        if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                            startActivity(new Intent(getActivity(), feedback_CompanyActivity.class));//公共报事
                        } else {
                            toLoginAct();
                        }

                        break;

                    case 2:
                        if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                            Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();//通知公告
                        } else {
                            toLoginAct();
                        }

                        break;
                }

            }
        });
    }


    /**
     * Six-item oversight grid for property station types "0" and "2". Positions 0 to 3 check for a
     * stored password, not a phone, before opening their screen; positions 4 and 5 check the phone
     * and only show a not-open toast.
     */
    private void initOversightFunction() {
        mData1 = new ArrayList<MainIcon>();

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

                        if ((SPUtil.getPasswordstring(getActivity())).length() != 0) {
                            Intent intent = new Intent(getActivity(), orderSupervisionHome_NewActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }

                        break;
                    case 1://巡检监督

                        if ((SPUtil.getPasswordstring(getActivity())).length() != 0) {
                            // Shares inspectionSupervisionHome_XMActivity with the task grid, but
                            // passes tag "inspection" instead of "task".
                            Intent intent = new Intent(getActivity(), inspectionSupervisionHome_XMActivity.class);
                            intent.putExtra("tag", "inspection");
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }

                        break;
                    case 2://访客监督

                        if ((SPUtil.getPasswordstring(getActivity())).length() != 0) {
                            startActivity(new Intent(getActivity(), visitorSupervisionHome_NewActivity.class));
                        } else {
                            toLoginAct();
                        }

                        break;
                    case 3://抄表监督

                        if ((SPUtil.getPasswordstring(getActivity())).length() != 0) {
                            Intent intent = new Intent(getActivity(), meterSupervisionActivity.class);
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }

                        break;
                    case 4://值班监督

                        if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                            Toast.makeText(getActivity(), "暂未开放", Toast.LENGTH_SHORT).show();
                        } else {
                            toLoginAct();
                        }

                        break;
                    case 5://车巡监督

                        if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                            Toast.makeText(getActivity(), "暂未开放", Toast.LENGTH_SHORT).show();
                        } else {
                            toLoginAct();
                        }

                        break;
                }
            }
        });

    }

    /**
     * One-item oversight grid for company users: position 0 opens the company inspection screen
     * with tag "inspection" once a stored password is found.
     */
    private void initOversightFunction_XM() {//公司 日常监督
        mData1 = new ArrayList<MainIcon>();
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
                    case 0:
                        //巡检监督

                        if ((SPUtil.getPasswordstring(getActivity())).length() != 0) {
                            Intent intent = new Intent(getActivity(), inspectionSupervisionHome_CompanyActivity.class);//巡检监督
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

    /**
     * Eight-item statistics grid, built only for property station type "2".
     */
    private void initStatisticsFunction() {//物业 统计功能
        mData2 = new ArrayList<MainIcon>();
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
                // The handler ignores position: with a stored password, every statistics item
                // shows the same not-open toast.
                if ((SPUtil.getPasswordstring(getActivity())).length() != 0) {
                    Toast.makeText(getActivity(), "暂未开放", Toast.LENGTH_SHORT).show();
                } else {
                    toLoginAct();
                }

            }
        });
    }

    private void initStatisticsFunction_Company() {
        mData2 = new ArrayList<MainIcon>();
        mData2.add(new MainIcon(R.mipmap.charge_statistics, "财务统计"));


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
                    case 0:
                        //财务统计

                        if ((SPUtil.getPasswordstring(getActivity())).length() != 0) {
                            Intent intent = new Intent(getActivity(), financeSupervisionHome_CompanyActivity.class);//财务统计
                            startActivity(intent);
                        } else {
                            toLoginAct();
                        }

                        break;
                }

            }
        });

    }


    /*
     * 获取物业 今日工单数量
     * */
    private void TodayWorkOrders() {

        // Posts the JSON of a WorkOrderRequestBean built from "1", "10", the stored station type
        // and an empty string, with the stored session sent as a JSESSIONID cookie. Only the
        // response total is shown, and a null total reads as "0".
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils.postString().
                url(Constant.BaseUrl + "property-item-web/patrol/workorder/appletsFindTodayWorkOrdersList").
                headers(map).
                content(new Gson().toJson(new WorkOrderRequestBean(String.valueOf("1"), "10", SPUtil.getUserStationType(getActivity()), ""))).
                mediaType(MediaType.parse("application/json; charset=utf-8")).
                build().execute(new AppletsWordOrdersFeedbackListCallback() {
            // A network failure shows "0" and closes the shared dialog but does not go through
            // gotoDenglu.
            @Override
            public void onError(Call call, Exception e, int id) {
                tv_todayOrderCount.setText("0");
                PickUtil.closeDialog(dialog);
            }

            @Override
            public void onResponse(AppletsWordOrdersFeedbackListBean response, int id) {
                PickUtil.closeDialog(dialog);
                Log.e("今日工单-全部", "onResponse: " + new Gson().toJson(response));

                // Any code other than "0" goes to gotoDenglu. Code 10003 with a stored phone and
                // password logs a property user in again, and getuserInfoData then fetches this
                // count once more; any other code clears the stored phone and password.
                if (response.getHttpCode().equals("0")) {
                    tv_todayOrderCount.setText(response.getTotal() == null ? "0" : response.getTotal());
                } else {
                    tv_todayOrderCount.setText("0");
                    gotoDenglu(response.getHttpCode());
                }
            }
        });
    }

    /*
     * 获取今日巡检数量
     * */
    private void TodayInspectionRecordPointCount() {


        // Sends the value of PickUtil.YYYYMMDD() as a raw body wrapped in single quotes, so a
        // value D goes out as 'D'; this body is not built with Gson.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getActivity()));
        try {
            OkHttpUtils.postString().
                    url(Constant.BaseUrl + "property-item-web/item/apppatroltaskrecord/findPatrolTaskRecordStatistics").
                    headers(map).
                    content("\'" + PickUtil.YYYYMMDD() + "\'").
                    mediaType(MediaType.parse("application/json; charset=utf-8")).
                    build().
                    execute(new FindPatrolTaskRecordStatisticsBeanCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            tv_todayRoutCount.setText("0");
                        }

                        @Override
                        public void onResponse(FindPatrolTaskRecordStatisticsBean response, int id) {
                            PickUtil.closeDialog(dialog);
                            Log.e("今日巡检 数量", "onResponse: " + new Gson().toJson(response));
                            // If getData() returns null, the getTaskTotal call throws, this catch
                            // shows "0" instead. Code 10003 also shows "0" without calling
                            // gotoDenglu, unlike TodayWorkOrders.
                            try {
                                if ("0".equals(response.getHttpCode())) {
                                    tv_todayRoutCount.setText((response.getData().getTaskTotal() == null) ? "0" : response.getData().getTaskTotal());
                                } else if ("10003".equals(response.getHttpCode())) {
                                    tv_todayRoutCount.setText("0");
                                } else {
                                    tv_todayRoutCount.setText("0");
                                }
                            } catch (Exception E) {
                                tv_todayRoutCount.setText("0");
                            }
                        }
                    });
        } catch (Exception E) {
            // Catches exceptions raised while building or queuing the request; the callbacks run
            // later and rely on their own try.
            tv_todayRoutCount.setText("0");
        }
    }

    /**
     * 获取原有物业列表
     */
    private void showDialog_xiaoqu() {

        // Fetches the stored company's communities for the stored phone, sent as JSON with no
        // session cookie, and shows them in a bottom wheel picker. Picking one stores its id and
        // name, updates the label and calls setDenglu, so the session is opened again for that
        // community and the counters are reloaded through getuserInfoData.
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/queryItemByCompanyId").
                content(new Gson().toJson(new CompanyRequestBean(SPUtil.getUserCompanyId(getActivity()), SPUtil.getUserPhone(getActivity())))).
                mediaType(MediaType.parse("application/json; charset=utf-8")).
                build().
                execute(new QueryCompany1Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks return early once the fragment is detached, since the
                        // toast and the picker need an Activity.
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), "请确保网络连接正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(QueryCompanyBean response, int id) {
                        if (getActivity() == null) return;
                        if (response.getHttpCode().equals("0")) {
                            // Rebuilt from each response as CompanyBean entries of id, name and
                            // address, in the server's order, which is the picker's order.
                            companyList = new ArrayList<>();
                            for (int i = 0; i < response.getData().size(); i++) {
                                companyList.add(new CompanyBean(response.getData().get(i).getId(), response.getData().get(i).getName(), response.getData().get(i).getAddress()));
                            }
                            PickUtil.alertBottomWheelOption(getActivity(), companyList, new PickUtil.OnWheelViewClick() {
                                @Override
                                public void onClick(View view, int postion) {
                                    communityid = companyList.get(postion).getCompanyId();
                                    tv_community_name.setText("" + companyList.get(postion).getCompanyName());
                                    // Order matters: the preference must hold the new community id
                                    // before setDenglu reads it into its LoginRequestBean.
                                    SPUtil.putString(getActivity(), "userCommunityId", communityid);//id,对应的属性id
                                    SPUtil.putString(getActivity(), "userCommunityName", "" + companyList.get(postion).getCompanyName());
                                    setDenglu();//选择小区后，再次请求今日工单数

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
     * 查询物业公司列表
     */
    private void showDialog_Company() {

        Dialog dialog_Company = PickUtil.createLoadingDialog(getActivity(), "请等待");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-company-web/company/user/queryCompanyUser").
                content(SPUtil.getUserPhone(getActivity())).
                mediaType(MediaType.parse("application/json; charset=utf-8")).
                build().
                execute(new QueryCompany1Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("", "onError: " + e);
                        PickUtil.closeDialog(dialog_Company);
                    }

                    @Override
                    public void onResponse(QueryCompanyBean response, int id) {
                        Log.e("loginActivity", (new Gson()).toJson(response));
                        PickUtil.closeDialog(dialog_Company);
                        if (response.getHttpCode().equals("0")) {
                            ArrayList<CompanyBean> companyLists = new ArrayList<>();
                            for (int i = 0; i < response.getData().size(); i++) {
                                companyLists.add(new CompanyBean(response.getData().get(i).getId(), response.getData().get(i).getName(), response.getData().get(i).getAddress()));
                            }
                            PickUtil.alertBottomWheelOption(getActivity(), companyLists, new PickUtil.OnWheelViewClick() {
                                @Override
                                public void onClick(View view, int postion) {

                                    if ("2".equals(UserType)) {//公司
                                        SPUtil.putString(getActivity(), "userCompanyId", response.getData().get(postion).getId());
                                        SPUtil.putString(getActivity(), "userCompanyName", "" + companyLists.get(postion).getCompanyName());
                                        tv_company_name.setText(companyLists.get(postion).getCompanyName());
                                        setDenglu_Company();//登录
                                    }

                                }
                            });
                        }
                    }
                });


    }

    /**
     * 获取物业公司列表
     */
    private void setChoice_Community_Company(String phones) {
        // Posts the phone number as a raw body to the company service at BaseUrl1 and lists the
        // returned companies in a wheel picker. For a company user it stores the chosen company's
        // id and name, then logs in again through setDenglu_Company, which reads those
        // preferences.
        Dialog dialog_Company = PickUtil.createLoadingDialog(getActivity(), "请等待");
        OkHttpUtils.postString().url(Constant.BaseUrl1 + "property-company-web/company/user/queryCompanyUser").
                content(phones).
                mediaType(MediaType.parse("application/json; charset=utf-8")).
                build().
                execute(new QueryCompany1Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("", "onError: " + e);

                        Toast.makeText(getActivity(), "该手机号查询异常，请核对手机号是否正确", Toast.LENGTH_SHORT).show();

                        PickUtil.closeDialog(dialog_Company);
                    }

                    @Override
                    public void onResponse(QueryCompanyBean response, int id) {
                        Log.e("loginActivity", (new Gson()).toJson(response));
                        PickUtil.closeDialog(dialog_Company);
                        // The try turns a missing data list, which makes the size call in the loop
                        // throw, into the same after-sales toast that a non-"0" code gets.
                        try {

                            if (response.getHttpCode().equals("0")) {
                                ArrayList<CompanyBean> companyLists = new ArrayList<>();
                                for (int i = 0; i < response.getData().size(); i++) {
                                    companyLists.add(new CompanyBean(response.getData().get(i).getId(), response.getData().get(i).getName(), response.getData().get(i).getAddress()));
                                }
                                PickUtil.alertBottomWheelOption(getActivity(), companyLists, new PickUtil.OnWheelViewClick() {
                                    @Override
                                    public void onClick(View view, int postion) {

                                        // The choice is applied only when UserType is "2"; for any
                                        // other type a pick changes nothing.
                                        if ("2".equals(UserType)) {//公司
                                            SPUtil.putString(getActivity(), "userCompanyId", response.getData().get(postion).getId());
                                            SPUtil.putString(getActivity(), "userCompanyName", "" + companyLists.get(postion).getCompanyName());
                                            tv_company_name.setText(companyLists.get(postion).getCompanyName());
                                            setDenglu_Company();//登录
                                        }

                                    }
                                });
                            } else {
                                Toast.makeText(getActivity(), "数据异常,请联系售后人员", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                            Toast.makeText(getActivity(), "数据异常，请联系售后人员", Toast.LENGTH_SHORT).show();

                        }
                    }
                });


    }

    /*
     * 获取今日通告数量
     * */
    private void TodayNoticeCount() {

        // Posts an empty body with the session cookie; the count arrives as the data string and is
        // shown as is, with null read as "0".
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils.postString().
                url(Constant.BaseUrl + "property-item-web/notice/count").
                headers(map).
                content("").
                mediaType(MediaType.parse("application/json; charset=utf-8")).
                build().
                execute(new OrderCountCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        tv_todayNotifyCount.setText("0");
                    }

                    @Override
                    public void onResponse(GetOrderCountBean response, int id) {
                        Log.e("HomeFragment今日通告数量", "onResponse: " + new Gson().toJson(response));

                        // Codes other than "0", 10003 included, only show "0" and never start a
                        // re-login.
                        if ("0".equals(response.getHttpCode())) {
                            tv_todayNotifyCount.setText((response.getData() == null) ? "0" : response.getData());
                        } else if ("10003".equals(response.getHttpCode())) {
                            tv_todayNotifyCount.setText("0");
                        } else {
                            tv_todayNotifyCount.setText("0");
                        }

                    }
                });
    }

    /*
     *  获取今日报修数量
     * */
    private void TodayFeedback() {
        // Posts an AppletsTodayWordOrdersFeedbackListRequsetBean built from "1", "10" and an empty
        // string, and shows only the response total, reading null as "0".
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getActivity()));
        // Opens its own loading dialog, which both callbacks close together with the shared dialog
        // from setDenglu.
        Dialog dialog_TodayFeedback = PickUtil.createLoadingDialog(getActivity(), "请等待");
        OkHttpUtils.postString().
                url(Constant.BaseUrl + "property-item-web/patrol/workorder/appletsTodayWordOrdersFeedbackList").
                headers(map).
                content(new Gson().toJson(new AppletsTodayWordOrdersFeedbackListRequsetBean(String.valueOf(1), "10", ""))).
                mediaType(MediaType.parse("application/json; charset=utf-8")).
                build().
                execute(new AppletsWordOrdersFeedbackListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("工单fragment-今日报事", "onError: " + e);

                        PickUtil.closeDialog(dialog_TodayFeedback);
                        PickUtil.closeDialog(dialog);
                        tv_todaySubmitCount.setText("0");

                    }

                    @Override
                    public void onResponse(AppletsWordOrdersFeedbackListBean response, int id) {
                        PickUtil.closeDialog(dialog_TodayFeedback);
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

    /**
     * 登录
     */
    private void setDenglu() {
        // Property login. Its loading dialog goes into the shared field and stays open until
        // getuserInfoData closes it. The request carries the stored company id, community id,
        // password and phone, so a caller must store any new choice before calling it.
        dialog = PickUtil.createLoadingDialog(getActivity(), "请稍等");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/applogin").
                content(new Gson().toJson(new LoginRequestBean(SPUtil.getUserCompanyId(getActivity()), SPUtil.getUserCommunityId(getActivity()), SPUtil.getPasswordstring(getActivity()), SPUtil.getUserPhone(getActivity())))).
                mediaType(MediaType.parse("application/json; charset=utf-8")).
                build().
                execute(new LoginCallback() {
                    // On failure only a toast appears and the dialog closes; the stored session
                    // and the preferences stay as they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "重新登录异常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(LoginBean response, int id) {

                        // On success the new session id is stored before getuserInfoData runs,
                        // because that call and the counter requests it starts build their cookie
                        // from the preference.
                        if (response.getHttpCode().equals("0")) {
                            SPUtil.putString(getActivity(), "userPhone", response.getLoginInfo().getPhone());
                            SPUtil.putString(getActivity(), "userStationType", response.getStationType());
                            SPUtil.putString(getActivity(), "userSessionId", response.getSessionId());
                            SPUtil.putBoolean(getActivity(), "isBool", true);

                            getuserInfoData();

                        } else {
                            Toast.makeText(getActivity(), "信息有误，请核对正确再次登录！", Toast.LENGTH_SHORT).show();
                            PickUtil.closeDialog(dialog);


                        }
                    }
                });
    }

    /**
     * 登录
     */
    private void setDenglu_Company() {
        // Company login on BaseUrl1 with the stored company id, password and phone. Its own dialog
        // goes to getuserInfoData_Company on success and is closed there, or is closed here on
        // failure.
        Dialog dialog_Company = PickUtil.createLoadingDialog(getActivity(), "正在登录");
        OkHttpUtils.postString().url(Constant.BaseUrl1 + "property-company-web/login ").
                content(new Gson().toJson(new LoginRequestBean(SPUtil.getUserCompanyId(getActivity()), SPUtil.getPasswordstring(getActivity()), SPUtil.getUserPhone(getActivity())))).
                mediaType(MediaType.parse("application/json; charset=utf-8")).
                build().execute(new Login_CompanyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                Toast.makeText(getActivity(), "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                PickUtil.closeDialog(dialog_Company);
            }

            @Override
            public void onResponse(LoginBean response, int id) {
                Log.e("登录", "onResponse: " + response.getHttpCode());
                // Only code "0" proceeds to the profile fetch; any other code shows a toast and
                // ends the flow with the preferences unchanged.
                if (response.getHttpCode().equals("0")) {

                    getuserInfoData_Company(dialog_Company);

                } else {
                    Toast.makeText(getActivity(), "输入信息有误，请核对正确再次登录！", Toast.LENGTH_SHORT).show();
                    PickUtil.closeDialog(dialog_Company);
                }
            }
        });

    }

    /*
     *   获取用户信息数据(公司)
     * */
    private void getuserInfoData_Company(Dialog dialogs) {
        Map<String, String> map = new HashMap<>();
        // Company endpoints get the stored session id as the whole Cookie value, while property
        // endpoints put "JSESSIONID=" in front of it.
        map.put("Cookie", SPUtil.getUserSessionId(getActivity()) + "");
        OkHttpUtils.postString().
                url(Constant.BaseUrl1 + "property-company-web/company/user/appGetUserInfo").
                headers(map).
                content("").
                mediaType(MediaType.parse("application/json; charset=utf-8")).
                build().
                execute(new MineInfoCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialogs);
                    }

                    @RequiresApi(api = 23)
                    @Override
                    public void onResponse(MineBean response, int id) {
                        Log.e("", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialogs);
                        // On success it stores the profile fields and userType "2", then posts
                        // "denglu" and then "textBadgeItem" as sticky Strings. EventBus keeps one
                        // sticky event per class, so "textBadgeItem" is the String a later
                        // subscriber receives at registration. This fragment gets "denglu" at once
                        // and rebuilds itself as a company user.
                        if (response.getHttpCode().equals("0")) {
                            SPUtil.putString(getActivity(), "Image", response.getData().getAvatar());//头像
                            SPUtil.putString(getActivity(), "Name", response.getData().getUserName());//姓名
                            SPUtil.putString(getActivity(), "DepName", response.getData().getDepName());//部门
                            SPUtil.putString(getActivity(), "StationName", response.getData().getStationName());//岗位
                            SPUtil.putString(getActivity(), "depId", response.getData().getDepId());//部门ID
                            SPUtil.putString(getActivity(), "userId", response.getData().getUserId());//用户ID

                            SPUtil.putString(getActivity(), "userType", "2");

                            EventBus.getDefault().postSticky("denglu");
                            EventBus.getDefault().postSticky("textBadgeItem");

                            // Push tags come from the community id, company id, department id and
                            // user id, read back from the preferences just written. As a HashSet,
                            // equal values merge, so two equal ids give three tags. JPush's
                            // setTags replaces the device's tags with this set, and 999 is its
                            // sequence argument.
                            Set<String> stringSet = new HashSet<>();
                            stringSet.add(SPUtil.getUserCommunityId(getActivity()));
                            stringSet.add(SPUtil.getUserCompanyId(getActivity()));
                            stringSet.add(SPUtil.getdepId(getActivity()));
                            stringSet.add(SPUtil.getuserId(getActivity()));

                            int seq = 999;
                            JPushInterface.setTags(getActivity(), seq, stringSet);


                        } else {
                            //得到的返回不正确
                            Toast.makeText(getActivity(), "获取个人信息有误，请联系后台人员！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /*
     *   获取用户信息数据(物业)
     * */
    private void getuserInfoData() {

        // Property profile fetch with the JSESSIONID cookie. On "0" it stores the profile and
        // userType "1", takes the name from getName where the company call uses getUserName, posts
        // the sticky events and reloads all four counters.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils.postString().
                url(Constant.BaseUrl + "property-item-web/getUserById").
                headers(map).
                content("").
                mediaType(MediaType.parse("application/json; charset=utf-8")).
                build().
                execute(new MineInfoCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(MineBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        if (response.getHttpCode().equals("0")) {

                            SPUtil.putString(getActivity(), "Image", response.getData().getAvatar());//头像
                            SPUtil.putString(getActivity(), "Name", response.getData().getName());//姓名
                            SPUtil.putString(getActivity(), "DepName", response.getData().getDepName());//部门
                            SPUtil.putString(getActivity(), "StationName", response.getData().getStationName());//岗位
                            SPUtil.putString(getActivity(), "depId", response.getData().getDepId());//部门ID
                            SPUtil.putString(getActivity(), "userId", response.getData().getUserId());//用户ID
                            SPUtil.putString(getActivity(), "userType", "1");
                            // Posting "denglu" last leaves it as the stored sticky String. It also
                            // runs onMoonEvent at once on this thread, which rebuilds the property
                            // grids from the preferences just stored.
                            EventBus.getDefault().postSticky("textBadgeItem");
                            EventBus.getDefault().postSticky("denglu");

                            TodayWorkOrders();//今日物业工单
                            TodayInspectionRecordPointCount();//今日巡检数量
                            TodayNoticeCount();//今日通告数量
                            TodayFeedback();//今日报修记录

                            Set<String> stringSet = new HashSet<>();
                            stringSet.add(SPUtil.getUserCommunityId(getActivity()));
                            stringSet.add(SPUtil.getUserCompanyId(getActivity()));
                            stringSet.add(SPUtil.getdepId(getActivity()));
                            stringSet.add(SPUtil.getuserId(getActivity()));

                            int seq = 999;
                            JPushInterface.setTags(getActivity(), seq, stringSet);

                        }
                    }
                });
    }


    /**
     * Starts loginActivity through the host Activity; every handler uses it when no phone, or for
     * some grids no password, is stored.
     */
    private void toLoginAct() {//跳转到登录页面
        Intent intent = new Intent(getActivity(), loginActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Unregisters in onDestroy rather than onDestroyView, pairing with the single registration
     * that the isRegistered check in initView keeps.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Receives every String posted on the default EventBus, sticky or not, on the posting thread;
     * only "denglu" does anything. With a stored phone it repeats initView's layout choice from
     * fresh preferences and, for property users, reloads the four counters. Unlike initView, it
     * neither calls gotoDenglu nor starts the company statistics request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {

        if (messageEvent.equals("denglu")) {
            if ((SPUtil.getUserPhone(getActivity())).length() != 0) {
                try {
                    if ((SPUtil.getuserType(getActivity())).length() != 0) {
                        UserType = SPUtil.getuserType(getActivity());
                    } else {
                        UserType = "1";
                    }
                } catch (Exception e) {
                    // Unlike initView, this fallback type is not written back to preferences.
                    UserType = "1";
                }
                tv_task.setVisibility(View.GONE);
                tv_jiandu.setVisibility(View.GONE);
                tv_tongji.setVisibility(View.GONE);
                gv_list.setVisibility(View.GONE);
                gv_list1.setVisibility(View.GONE);
                gv_list2.setVisibility(View.GONE);
                if ((SPUtil.getUserCompanyName(getActivity())).length() != 0) {
                    tv_company_name.setText(SPUtil.getUserCompanyName(getActivity()));
                }

                // Same station-type mapping as initView: "1" gives the task grid, "0" task and
                // oversight, "2" all three, and any other value only the task grid.
                if ("1".equals(UserType)) {

                    tv_task.setText("任务功能");
                    tv_jiandu.setText("监督功能");
                    ll_top1.setVisibility(View.VISIBLE);
                    ll_top2.setVisibility(View.VISIBLE);

                    mBgaBanner.setVisibility(View.GONE);


                    if ("1".equals(SPUtil.getUserStationType(getActivity()))) {
                        tv_task.setVisibility(View.VISIBLE);
                        gv_list.setVisibility(View.VISIBLE);
                        initTask();//任务功能
                    } else if ("0".equals(SPUtil.getUserStationType(getActivity()))) {
                        initTask();//任务功能
                        initOversightFunction();//监督功能
                        tv_task.setVisibility(View.VISIBLE);
                        tv_jiandu.setVisibility(View.VISIBLE);
                        gv_list1.setVisibility(View.VISIBLE);
                        gv_list.setVisibility(View.VISIBLE);

                    } else if ("2".equals(SPUtil.getUserStationType(getActivity()))) {
                        initTask();//任务功能
                        initOversightFunction();//监督功能
                        initStatisticsFunction();//统计功能
                        tv_task.setVisibility(View.VISIBLE);
                        tv_jiandu.setVisibility(View.VISIBLE);
                        tv_tongji.setVisibility(View.VISIBLE);
                        gv_list.setVisibility(View.VISIBLE);
                        gv_list1.setVisibility(View.VISIBLE);
                        gv_list2.setVisibility(View.VISIBLE);

                    } else {
                        tv_task.setVisibility(View.VISIBLE);
                        gv_list.setVisibility(View.VISIBLE);
                        initTask();//任务功能
                    }
                    stationType = SPUtil.getUserStationType(getActivity());

                    TodayWorkOrders();//今日物业工单
                    TodayInspectionRecordPointCount();//今日巡检数量
                    TodayNoticeCount();//今日通告数量
                    TodayFeedback();//今日报修记录

                    if (SPUtil.getUserCommunityName(getActivity()).length() != 0) {
                        tv_community_name.setText(SPUtil.getUserCommunityName(getActivity()));
                    }
                    tv_community_name.setVisibility(View.VISIBLE);
                } else if ("2".equals(UserType)) {//公司

                    // Company branch: same titles, banner and two grids as initView's company
                    // branch, with the community label hidden.
                    tv_task.setText("日常功能");
                    tv_jiandu.setText("日常监督");
                    ll_top1.setVisibility(View.GONE);
                    ll_top2.setVisibility(View.GONE);
                    mBgaBanner.setVisibility(View.VISIBLE);

                    initTask_XM();//任务功能

                    initOversightFunction_XM();//监督功能

                    tv_task.setVisibility(View.VISIBLE);
                    tv_jiandu.setVisibility(View.VISIBLE);
                    gv_list1.setVisibility(View.VISIBLE);
                    gv_list.setVisibility(View.VISIBLE);

                    tv_community_name.setVisibility(View.GONE);

                }
            }
        }

    }

    /**
     * Posts the given date as a single-quoted raw body to the company statistics endpoint. The
     * response content is only logged; a code other than "0" goes to gotoDenglu, which for 10003
     * and a company user with stored credentials calls setDenglu_Company.
     */
    private void getfindPatrolTaskRecordStatistics(String time) {//公司 首页的今日上报
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getActivity()) + "");

        OkHttpUtils.postString().
                url(Constant.BaseUrl1 + "property-company-web/company/apppatroltaskrecord/findPatrolTaskRecordStatistics").
                headers(map).
                content("\'" + time + "\'").
                mediaType(MediaType.parse("application/json; charset=utf-8")).
                build().
                execute(new FindPatrolTaskRecordStatisticsBeanCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //网络异常
                    }

                    @Override
                    public void onResponse(FindPatrolTaskRecordStatisticsBean response, int id) {
                        Log.e("WordOrderDepStatistics", "onResponse: " + new Gson().toJson(response));
                        // Code "0" does nothing more here; the statistics in the response are not
                        // shown on screen.
                        if (!response.getHttpCode().equals("0")) {
                            gotoDenglu(response.getHttpCode());
                        }

                    }
                });
    }

    /*
     * 重新登录
     * */
    private void gotoDenglu(String _Code) {

        // Example: code "10003" with a stored phone and password and UserType "1" calls setDenglu,
        // and with UserType "2" calls setDenglu_Company; with any other UserType nothing happens.
        // Any other code, an empty code, or a missing phone or password clears the stored phone
        // and password and zeroes the four counters, so later taps lead to login.
        try {
            String phone = SPUtil.getUserPhone(getActivity());
            String passwords = SPUtil.getPasswordstring(getActivity());
            if ("10003".equals(_Code) && phone.length() != 0 && passwords.length() != 0) {
                if ("1".equals(UserType)) {
                    setDenglu();
                } else if ("2".equals(UserType)) {
                    setDenglu_Company();
                }
            } else {
                Toast.makeText(getActivity(), "请重新登录！", Toast.LENGTH_SHORT).show();
                SPUtil.clearuserPhone(getActivity());
                SPUtil.clearPasswordstring(getActivity());

                tv_todayOrderCount.setText("0");//今日工单
                tv_todayRoutCount.setText("0");//今日巡检
                tv_todayNotifyCount.setText("0");//今日通告
                tv_todaySubmitCount.setText("0");//今日报事
            }
        } catch (Exception e) {
            // If anything above throws, including an SPUtil call, only this toast is shown; the
            // stored credentials are left as they are.
            Toast.makeText(getActivity(), "请重新登录！", Toast.LENGTH_SHORT).show();
        }

    }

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
