/*
 * Builds a work-bench screen with three parts: a one-item notice ticker, a picture banner fetched
 * from the server, and up to four grids of module icons. onCreateView binds the views, registers
 * with EventBus and calls initView. initView starts the banner request, fills the notice and
 * header from values read through SPUtil, and lays out the grids. The grids come from
 * App.defaultCompanyMenuBeanLists, or from fixed defaults when that list is empty or reading it
 * throws. Each permitted grid item keeps a request code and a child menu list. showQuanxian turns
 * the code into an icon, and showQuanxianClcik turns it into the screen to open. A sticky
 * "refresh_localdata" string event reruns the notice and grid setup.
 */
package com.cydanix.pust.fragment_two;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.mode.Util.GlideRoundTransform;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.BookModel.ChangeQiyeOrXmPageActivity;
import com.cydanix.pust.activity2.BookModel.SearchQiyeAddPageActivity;
import com.cydanix.pust.activity2.CarManagementModel.CarHomePageActivity;
import com.cydanix.pust.view.activity.menuhome.ChaoBiaoHomePageActivity;
import com.cydanix.pust.activity2.GoInModel.GoInHomePageActivity;
import com.cydanix.pust.view.activity.menuhome.HouseManagementPageActivity;
import com.cydanix.pust.view.activity.menuhome.HouseHomePageActivity;
import com.cydanix.pust.activity2.InspectionMode.InspectionrHomePageActivity;
import com.cydanix.pust.view.activity.module.notice.NoticeDetailActivity;
import com.cydanix.pust.view.activity.menuhome.NoticeHomePageActivity;
import com.cydanix.pust.activity2.OrderModel.OrderHomePageActivity;
import com.cydanix.pust.view.activity.menuhome.WuYeHomePageActivity;
import com.cydanix.pust.activity2.WorkBeanchModel.ChangeCompanyBookPageActivity;
import com.cydanix.pust.activity2.loginModel.LoginPageActivity;
import com.cydanix.pust.adapter.MyAdapter;
import com.cydanix.pust.App;
import com.cydanix.pust.bean.MainIcon;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyPicPublicListDataBean;
import com.cydanix.pust.bean.NewDateBean.UserInfo1DateBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyPicPublicListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.CompanyPicPublicListtCallback;
import com.cydanix.pust.view.GridViewForScrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作台
 */
public class WorkBenchPageFragment extends Fragment {

    /**
     * Holds the single notice item view that initViewCompany builds. What a tap opens depends on
     * whether a notice title is stored.
     */
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    /**
     * Shows top-level menu group 0. Group 1 goes to gvList2, group 2 to gvList3 and group 3 to
     * gvList4. initTaskQuanXian hides all four first, and initMuen0 to initMuen3 or the initTask
     * methods show them again.
     */
    @BindView(R.id.gv_list)
    GridViewForScrollView gvList;
    @BindView(R.id.gv_list2)
    GridViewForScrollView gvList2;
    @BindView(R.id.gv_list3)
    GridViewForScrollView gvList3;
    @BindView(R.id.gv_list4)
    GridViewForScrollView gvList4;
    @BindView(R.id.tv_weijiarutitle)
    TextView tvWeijiarutitle;
    /**
     * Shows the company name or the community name, chosen by the stored change type in
     * initViewCompany.
     */
    @BindView(R.id.tv_company_work)
    TextView tvCompanyWork;
    @BindView(R.id.rl_company_work)
    RelativeLayout rlCompanyWork;
    /**
     * This scroll view is shown only when both a company id and a phone are stored.
     * scrollViewWork1 is shown in every other case.
     */
    @BindView(R.id.scrollView_work)
    ScrollView scrollViewWork;
    @BindView(R.id.scrollView_work1)
    ScrollView scrollViewWork1;
    @BindView(R.id.tv_more_work)
    TextView tvMoreWork;
    /**
     * bt1 and bt2 open their screens only when a phone is stored. Otherwise they show a login
     * prompt.
     */
    @BindView(R.id.bt1)
    Button bt1;
    @BindView(R.id.bt2)
    Button bt2;
    @BindView(R.id.iv_gonggao)
    ImageView ivGonggao;
    @BindView(R.id.rl_gonggao)
    RelativeLayout rlGonggao;
    /**
     * Titles and header rows are paired by position: menu entry i writes its name into
     * tv(i+1)Workbench and shows rl(i+1)Workbench.
     */
    @BindView(R.id.tv1_workbench)
    TextView tv1Workbench;
    @BindView(R.id.rl1_workbench)
    RelativeLayout rl1Workbench;
    @BindView(R.id.tv2_workbench)
    TextView tv2Workbench;
    @BindView(R.id.rl2_workbench)
    RelativeLayout rl2Workbench;
    @BindView(R.id.tv3_workbench)
    TextView tv3Workbench;
    @BindView(R.id.rl3_workbench)
    RelativeLayout rl3Workbench;
    @BindView(R.id.tv4_workbench)
    TextView tv4Workbench;
    @BindView(R.id.rl4_workbench)
    RelativeLayout rl4Workbench;
    /**
     * Stays hidden until a successful picture response arrives. Until then imageGuideWork stands
     * in as a static image.
     */
    @BindView(R.id.banner_guide_work)
    BGABanner bannerGuideWork;
    @BindView(R.id.image_guide_work)
    ImageView imageGuideWork;
    @BindView(R.id.ll_work_beanch_1)
    LinearLayout llWorkBeanch1;
    /**
     * Each adapter is rebuilt together with its list. The click listeners look up the item by
     * position in the matching mData field, so the adapter and its list must always describe the
     * same rows.
     */
    private BaseAdapter mAdapter = null;
    /**
     * Replaced with a new list each time its grid is rebuilt. Click listeners read the field when
     * the tap happens, so they always see the most recent list.
     */
    private ArrayList<MainIcon> mData = null;
    private ArrayList<MainIcon> mData2 = null;
    private ArrayList<MainIcon> mData3 = null;
    private ArrayList<MainIcon> mData4 = null;
    private BaseAdapter mAdapter2 = null;
    private BaseAdapter mAdapter3 = null;
    private BaseAdapter mAdapter4 = null;

    /**
     * The inflated notice row and its title text. Both are inflated again on every initViewCompany
     * call.
     */
    private TextView textViews;
    private View views;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. After unbind the
     * bound view fields no longer point at views.
     */
    Unbinder unbinder;
    /**
     * Picture URLs passed to the banner. Entry i of img pairs with entry i of urlimg, the link
     * stored for the same picture. Both lists are created in initView, and every successful
     * response appends to them.
     */
    private List<String> img;
    private List<String> urlimg;

    /**
     * A public no-argument constructor lets the system recreate the fragment from saved state.
     */
    public WorkBenchPageFragment() {
        // Required empty public constructor
    }

    /**
     * Stores param1 in the arguments under the key "agrs1". None of the methods here read it back.
     */
    public static WorkBenchPageFragment newInstance(String param1) {
        WorkBenchPageFragment fragment = new WorkBenchPageFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Binding happens before EventBus registration for a reason. Registering can hand over a
     * pending sticky event straight away, and its handler needs the bound viewFlipper.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_work_bench_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView runs again whenever the view is recreated, but unregistering only happens
        // in onDestroy. The guard stops a second register call on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return view;


    }
    /**
     * Adds nothing on resume. The screen is refreshed by the sticky event, not here.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Order of work: focus handling first, then the banner lists, then the banner request, notice
     * setup and grid setup.
     */
    private void initView() {

        // The scroll view takes focus so that no child grid grabs it. A focused grid would scroll
        // the page away from its top.
        scrollViewWork.setFocusable(true);
        scrollViewWork.setFocusableInTouchMode(true);
        scrollViewWork.requestFocus();
        /**
         * gridview 不抢占焦点
         */
        gvList.setFocusable(false);
        // Without these calls a grid could request focus once its adapter is set and pull the page
        // down.
        gvList2.setFocusable(false);
        gvList3.setFocusable(false);
        gvList4.setFocusable(false);

        //scrollview 顶部
        scrollViewWork.fullScroll(ScrollView.FOCUS_UP);
        // Sets the offset to the top directly, together with the fullScroll call before it.
        scrollViewWork.scrollTo(0, 0);

        // Fresh lists for each new view. A response from an earlier view cannot add entries to
        // these lists.
        img = new ArrayList<>();
        urlimg = new ArrayList<>();


        // The placeholder image shows until companypicpubliclist swaps in the banner on success.
        // On failure the placeholder stays.
        imageGuideWork.setVisibility(View.VISIBLE);
        bannerGuideWork.setVisibility(View.GONE);
        // Asynchronous: the request is only sent here, and the banner is filled later in the
        // callback. The value 1 is the type sent in the request body.
        companypicpubliclist(1);//公共图片
        initViewCompany();//公告消息
        initTaskQuanXian();//功能模块权限
        initClick();
    }

    /**
     * 公告消息
     */
    private void initViewCompany() {
        // Fills the notice ticker, sets its tap target, then picks the main or the fallback scroll
        // view and the header name. Safe to call again, because the ticker is emptied before its
        // new item is added.
        viewFlipper.clearFocus();
        // Inflated with no parent. The view is only attached later by addView, after the old
        // children are removed.
        views = LayoutInflater.from(getActivity()).inflate(R.layout.viewflipper_item, null);
        textViews = (TextView) views.findViewById(R.id.tv_vf_title);
        // The text choice tests the stored notice id. If an id is stored, the stored title is
        // shown; if not, the fixed "no message" text is shown.
        if (SPUtil.getnoticeid(getContext()).length() != 0) {
            textViews.setText(SPUtil.getnoticetitle(getContext()));
        } else {
            textViews.setText("暂无消息");
        }
        // The tap choice tests the stored title instead. A title opens NoticeDetailActivity with
        // the stored id and read state; an empty title opens the notice list.
        if (SPUtil.getnoticetitle(getContext()).length() != 0) {
            viewFlipper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), NoticeDetailActivity.class);
                    intent.putExtra("id", SPUtil.getnoticeid(getContext()));
                    intent.putExtra("noticeState", SPUtil.getnoticereadState(getContext()));
                    startActivity(intent);
                }
            });
        } else {
            viewFlipper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), NoticeHomePageActivity.class);
                    startActivity(intent);
                }
            });
        }
        // Removing the old children first keeps exactly one item in the flipper after a
        // refresh-event rerun.
        viewFlipper.removeAllViews();
        viewFlipper.addView(views);
        // The same animation resource is used for both the in and the out transition.
        viewFlipper.setInAnimation(getContext(), R.anim.action_sheet_in);
        viewFlipper.setOutAnimation(getContext(), R.anim.action_sheet_in);
        // Flips every 4000 ms once flipping starts, but stopFlipping and setAutoStart(false) mean
        // it never starts here.
        viewFlipper.setFlipInterval(4000);
        viewFlipper.stopFlipping();

        viewFlipper.setAutoStart(false);
        viewFlipper.isAutoStart();

        // A stored company id and a stored phone together count as joined. Missing either one
        // switches to the scrollViewWork1 layout.
        if (SPUtil.getUserCompanyId(getContext()).length() != 0 && SPUtil.getUserPhone(getContext()).length() != 0) {
            scrollViewWork.setVisibility(View.VISIBLE);
            scrollViewWork1.setVisibility(View.GONE);

            // A "company" change type shows the company name and "item" shows the community name.
            // Any other non-empty value leaves the header text as it was. An empty change type
            // falls back to the company name.
            if (SPUtil.getchangeType(getContext()).length() != 0) {
                switch (SPUtil.getchangeType(getContext())) {
                    case "company":
                        // Only non-empty names are written. An empty stored name keeps whatever
                        // text the header had before.
                        if (SPUtil.getUserCompanyName(getContext()).length() != 0) {
                            tvCompanyWork.setText("" + SPUtil.getUserCompanyName(getContext()));
                        }
                        break;
                    case "item":
                        if (SPUtil.getUserCommunityName(getContext()).length() != 0) {
                            tvCompanyWork.setText("" + SPUtil.getUserCommunityName(getContext()));
                        }
                        break;
                }
            } else {
                tvCompanyWork.setText("" + SPUtil.getUserCompanyName(getContext()));
            }
        } else {
            scrollViewWork.setVisibility(View.GONE);
            scrollViewWork1.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 点击事件
     */
    private void initClick() {

    }

    /**
     * 默认功能模块（无权限数据时）
     */
    private void initTask() {

        // The fallback grid with 13 fixed entries, used when no menu data is available. Each entry
        // has a drawable id and a label.
        mData = new ArrayList<MainIcon>();
        mData.add(new MainIcon(R.mipmap.my_order, "工单"));
        mData.add(new MainIcon(R.mipmap.inspection_mission, "巡检"));
        mData.add(new MainIcon(R.mipmap.duty_transaction, "值班"));
        mData.add(new MainIcon(R.mipmap.chao_biao_transaction, "抄表"));
        mData.add(new MainIcon(R.mipmap.notice_reporting, "报事报修"));
        mData.add(new MainIcon(R.mipmap.fangchang_icon, "房产管理"));
        mData.add(new MainIcon(R.mipmap.zhuhu, "住户管理"));
        mData.add(new MainIcon(R.mipmap.phone_opendoor, "智能开门"));
        mData.add(new MainIcon(R.mipmap.ruzhuguanli, "入住管理"));
        mData.add(new MainIcon(R.mipmap.icon_gongyuguanli, "公告"));
        mData.add(new MainIcon(R.mipmap.zhuangxiu, "装修管理"));
        mData.add(new MainIcon(R.mipmap.carstop, "车位管理"));
        mData.add(new MainIcon(R.mipmap.icon_kuaidi, "快递管理"));
        // bindView fills the cell from the item's drawable id and name, the fields set by the
        // two-argument MainIcon constructor.
        mAdapter = new MyAdapter<MainIcon>(mData, R.layout.item_grid_icon) {
            @Override
            public void bindView(ViewHolder holder, MainIcon obj) {

                holder.setImageResource(R.id.img_icon, obj.getiId());
                holder.setText(R.id.txt_icon, obj.getiName());
            }
        };
        gvList.setAdapter(mAdapter);
        // Tells the grid to draw the list it was just given.
        mAdapter.notifyDataSetChanged();
        // Every default item only shows the "no permission for this module" toast. No screen is
        // opened from this grid.
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                Toast.makeText(getContext(),"暂无该模块权限",Toast.LENGTH_SHORT).show();

            }

        });
    }

    /**
     * 考勤管理
     */
    private void initTask2() {
        // The fallback second grid with 4 fixed entries. Its taps behave like the first fallback
        // grid.
        mData2 = new ArrayList<MainIcon>();
        mData2.add(new MainIcon(R.mipmap.icon_kaoqing, "考勤管理"));
        mData2.add(new MainIcon(R.mipmap.icon_xingzhengshengpi, "行政审批"));
        mData2.add(new MainIcon(R.mipmap.icon_renshiguanli, "库存管理"));
        mData2.add(new MainIcon(R.mipmap.icon_renshiguanli1, "人事管理"));
        mAdapter2 = new MyAdapter<MainIcon>(mData2, R.layout.item_grid_icon) {
            @Override
            public void bindView(ViewHolder holder, MainIcon obj) {
                holder.setImageResource(R.id.img_icon, obj.getiId());
                holder.setText(R.id.txt_icon, obj.getiName());
            }
        };
        gvList2.setAdapter(mAdapter2);
        mAdapter2.notifyDataSetChanged();
        gvList2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Same permission-denied toast for every position.
                Toast.makeText(getContext(),"暂无该模块权限",Toast.LENGTH_SHORT).show();

            }

        });
    }

    /**
     * 物业收费
     */
    private void initTask3() {
        // The fallback third grid, holding a single entry.
        mData3 = new ArrayList<MainIcon>();
        mData3.add(new MainIcon(R.mipmap.wuyeshoufei, "物业收费"));
        mAdapter3 = new MyAdapter<MainIcon>(mData3, R.layout.item_grid_icon) {
            @Override
            public void bindView(ViewHolder holder, MainIcon obj) {
                holder.setImageResource(R.id.img_icon, obj.getiId());
                holder.setText(R.id.txt_icon, obj.getiName());
            }
        };
        gvList3.setAdapter(mAdapter3);
        mAdapter3.notifyDataSetChanged();
        gvList3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Every tap shows the same permission-denied toast.
                Toast.makeText(getContext(),"暂无该模块权限",Toast.LENGTH_SHORT).show();

            }

        });
    }

    /**
     * 电梯维保
     */
    private void initTask4() {
        // The fallback fourth grid with 6 fixed entries.
        mData4 = new ArrayList<MainIcon>();
        mData4.add(new MainIcon(R.mipmap.icon_dianti, "电梯维保"));
        mData4.add(new MainIcon(R.mipmap.icon_xiaofang, "消防维保"));
        mData4.add(new MainIcon(R.mipmap.icon_wenjuan, "问卷评价"));
        mData4.add(new MainIcon(R.mipmap.icon_toushu, "投诉表扬"));
        mData4.add(new MainIcon(R.mipmap.icon_chongwuguanli, "宠物管理"));
        mData4.add(new MainIcon(R.mipmap.icon_gongyuguanli, "公寓管理"));
        mAdapter4 = new MyAdapter<MainIcon>(mData4, R.layout.item_grid_icon) {
            @Override
            public void bindView(ViewHolder holder, MainIcon obj) {
                holder.setImageResource(R.id.img_icon, obj.getiId());
                holder.setText(R.id.txt_icon, obj.getiName());
            }
        };
        gvList4.setAdapter(mAdapter4);
        mAdapter4.notifyDataSetChanged();
        gvList4.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Taps only show the permission-denied toast.
                Toast.makeText(getContext(),"暂无该模块权限",Toast.LENGTH_SHORT).show();
            }

        });
    }

    private void initTaskQuanXian() {
        // A copy of the app-wide menu list. Groups are read by index 0 to 3 from this copy.
        List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean> dean = new ArrayList<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean>();


        // Everything is hidden first. Each branch below then shows only what applies, so a rerun
        // does not leave rows from an earlier layout visible.
        try {
            rl1Workbench.setVisibility(View.GONE);
            rl2Workbench.setVisibility(View.GONE);
            rl3Workbench.setVisibility(View.GONE);
            rl4Workbench.setVisibility(View.GONE);

            gvList.setVisibility(View.GONE);
            gvList2.setVisibility(View.GONE);
            gvList3.setVisibility(View.GONE);
            gvList4.setVisibility(View.GONE);
            // The size picks how many header rows are shown. For example, size 3 shows rows 1 to 3
            // with names from entries 0 to 2 and builds grids through initMuen0, initMuen1 and
            // initMuen2. A size above 4 matches none of the checks, so all rows and grids stay
            // hidden.
            if (App.defaultCompanyMenuBeanLists.size() != 0) {
                dean.addAll(App.defaultCompanyMenuBeanLists);
                // Each size check is a separate if, and only one can match a given size.
                if (dean.size() == 1) {

                    tv1Workbench.setText(dean.get(0).getMenuName());
                    rl1Workbench.setVisibility(View.VISIBLE);
                    rl2Workbench.setVisibility(View.GONE);
                    rl3Workbench.setVisibility(View.GONE);
                    rl4Workbench.setVisibility(View.GONE);

                    // The grid itself is shown only if initMuen0 finds children. Otherwise just
                    // the header row appears.
                    initMuen0(dean);
                }
                if (dean.size() == 2) {
                    tv1Workbench.setText(dean.get(0).getMenuName());
                    tv2Workbench.setText(dean.get(1).getMenuName());
                    rl1Workbench.setVisibility(View.VISIBLE);
                    rl2Workbench.setVisibility(View.VISIBLE);
                    rl3Workbench.setVisibility(View.GONE);
                    rl4Workbench.setVisibility(View.GONE);

                    initMuen0(dean);
                    initMuen1(dean);
                }
                if (dean.size() == 3) {
                    tv1Workbench.setText(dean.get(0).getMenuName());
                    tv2Workbench.setText(dean.get(1).getMenuName());
                    tv3Workbench.setText(dean.get(2).getMenuName());
                    rl1Workbench.setVisibility(View.VISIBLE);
                    rl2Workbench.setVisibility(View.VISIBLE);
                    rl3Workbench.setVisibility(View.VISIBLE);
                    rl4Workbench.setVisibility(View.GONE);

                    initMuen0(dean);
                    initMuen1(dean);
                    initMuen2(dean);
                }
                if (dean.size() == 4) {
                    tv1Workbench.setText(dean.get(0).getMenuName());
                    tv2Workbench.setText(dean.get(1).getMenuName());
                    tv3Workbench.setText(dean.get(2).getMenuName());
                    tv4Workbench.setText(dean.get(3).getMenuName());
                    rl1Workbench.setVisibility(View.VISIBLE);
                    rl2Workbench.setVisibility(View.VISIBLE);
                    rl3Workbench.setVisibility(View.VISIBLE);
                    rl4Workbench.setVisibility(View.VISIBLE);

                    initMuen0(dean);
                    initMuen1(dean);
                    initMuen2(dean);
                    initMuen3(dean);
                }
            } else {
                // An empty menu list shows all four headers and the four fallback grids.
                rl1Workbench.setVisibility(View.VISIBLE);
                rl2Workbench.setVisibility(View.VISIBLE);
                rl3Workbench.setVisibility(View.VISIBLE);
                rl4Workbench.setVisibility(View.VISIBLE);
                gvList.setVisibility(View.VISIBLE);
                gvList2.setVisibility(View.VISIBLE);
                gvList3.setVisibility(View.VISIBLE);
                gvList4.setVisibility(View.VISIBLE);
                initTask();
                initTask2();
                initTask3();
                initTask4();
            }

        } catch (Exception e) {
            // Any exception from the block above, such as calling size() on a null
            // App.defaultCompanyMenuBeanLists, ends up here. It falls back to the same four
            // default grids.
            Log.e("首页模块权限", "initTask: " + e);
            rl1Workbench.setVisibility(View.VISIBLE);
            rl2Workbench.setVisibility(View.VISIBLE);
            rl3Workbench.setVisibility(View.VISIBLE);
            rl4Workbench.setVisibility(View.VISIBLE);
            gvList.setVisibility(View.VISIBLE);
            gvList2.setVisibility(View.VISIBLE);
            gvList3.setVisibility(View.VISIBLE);
            gvList4.setVisibility(View.VISIBLE);
            initTask();
            initTask2();
            initTask3();
            initTask4();
        }


    }

    /**
     * Builds grid 0 from the children of menu entry 0. Each child becomes one MainIcon.
     */
    private void initMuen0(final List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean> defaultCompanyMenuBeans) {
        try {
            // An entry with no children leaves gvList hidden, as initTaskQuanXian set it.
            if (defaultCompanyMenuBeans.get(0).getChildrenList().size() != 0) {
                gvList.setVisibility(View.VISIBLE);
                // Each child maps to one MainIcon: iName1 takes the displayed menu name, iName2
                // the request code that picks the icon and the tap action, and the child's own
                // children list is forwarded on tap.
                mData = new ArrayList<MainIcon>();
                for (int i = 0; i < defaultCompanyMenuBeans.get(0).getChildrenList().size(); i++) {
                    MainIcon mainIcon = new MainIcon();
                    mainIcon.setiName1(defaultCompanyMenuBeans.get(0).getChildrenList().get(i).getMenuName());
                    mainIcon.setiName2(defaultCompanyMenuBeans.get(0).getChildrenList().get(i).getRequest());
                    mainIcon.setChildrenListBeanXList(defaultCompanyMenuBeans.get(0).getChildrenList().get(i).getChildrenList());

                    mData.add(mainIcon);
                }
                // showQuanxian sets both the icon and the label from the request code.
                mAdapter = new MyAdapter<MainIcon>(mData, R.layout.item_grid_icon) {
                    @Override
                    public void bindView(ViewHolder holder, MainIcon obj) {
                        showQuanxian(holder, obj);
                    }
                };
                gvList.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        // Reads mData at tap time, so the position maps to the list built just
                        // above.
                        showQuanxianClcik(mData.get(position).getiName2(), mData.get(position).getChildrenListBeanXList());
                    }

                });
            }
        } catch (Exception e) {
            // A missing entry or a null children list is only logged. The grid keeps its previous
            // state.
            Log.e("initTaskQuanXian", "initMuen0: " + e);
        }

    }

    /**
     * Same as initMuen0 for menu entry 1 and gvList2.
     */
    private void initMuen1(final List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean> defaultCompanyMenuBeans) {
        try {
            if (defaultCompanyMenuBeans.get(1).getChildrenList().size() != 0) {
                gvList2.setVisibility(View.VISIBLE);
                mData2 = new ArrayList<>();
                for (int i = 0; i < defaultCompanyMenuBeans.get(1).getChildrenList().size(); i++) {
                    MainIcon mainIcon = new MainIcon();
                    mainIcon.setiName1(defaultCompanyMenuBeans.get(1).getChildrenList().get(i).getMenuName());
                    mainIcon.setiName2(defaultCompanyMenuBeans.get(1).getChildrenList().get(i).getRequest());
                    mainIcon.setChildrenListBeanXList(defaultCompanyMenuBeans.get(1).getChildrenList().get(i).getChildrenList());

                    mData2.add(mainIcon);
                }
                mAdapter2 = new MyAdapter<MainIcon>(mData2, R.layout.item_grid_icon) {
                    @Override
                    public void bindView(ViewHolder holder, MainIcon obj) {
                        // showQuanxian then sets both the icon and the text in every branch, so
                        // its values are what the cell shows in the end.
                        holder.setImageResource(R.id.img_icon, obj.getiId());
                        holder.setText(R.id.txt_icon, obj.getiName1());
                        showQuanxian(holder, obj);
                    }
                };
                gvList2.setAdapter(mAdapter2);
                mAdapter2.notifyDataSetChanged();
                gvList2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        showQuanxianClcik(mData2.get(position).getiName2(), mData2.get(position).getChildrenListBeanXList());
                    }

                });
            }
        } catch (Exception e) {
            // Failures while building group 1 are only logged.
            Log.e("initTaskQuanXian", "initMuen1: " + e);
        }

    }

    /**
     * Same as initMuen0 for menu entry 2 and gvList3.
     */
    private void initMuen2(final List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean> defaultCompanyMenuBeans) {
        try {
            if (defaultCompanyMenuBeans.get(2).getChildrenList().size() != 0) {
                gvList3.setVisibility(View.VISIBLE);
                mData3 = new ArrayList<MainIcon>();
                for (int i = 0; i < defaultCompanyMenuBeans.get(2).getChildrenList().size(); i++) {
                    MainIcon mainIcon = new MainIcon();
                    mainIcon.setiName1(defaultCompanyMenuBeans.get(2).getChildrenList().get(i).getMenuName());
                    mainIcon.setiName2(defaultCompanyMenuBeans.get(2).getChildrenList().get(i).getRequest());
                    mainIcon.setChildrenListBeanXList(defaultCompanyMenuBeans.get(2).getChildrenList().get(i).getChildrenList());

                    mData3.add(mainIcon);
                }
                mAdapter3 = new MyAdapter<MainIcon>(mData3, R.layout.item_grid_icon) {
                    @Override
                    public void bindView(ViewHolder holder, MainIcon obj) {
                        showQuanxian(holder, obj);
                    }
                };
                gvList3.setAdapter(mAdapter3);
                mAdapter3.notifyDataSetChanged();
                gvList3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {

                        // Looks up the tapped item in mData3 when the tap happens.
                        showQuanxianClcik(mData3.get(position).getiName2(), mData3.get(position).getChildrenListBeanXList());
                    }

                });
            }
        } catch (Exception e) {
            // Failures while building group 2 are only logged.
            Log.e("initTaskQuanXian", "initMuen2: " + e);
        }

    }

    /**
     * Handles menu entry 3 and gvList4.
     */
    private void initMuen3(final List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean> defaultCompanyMenuBeans) {
        try {

            // Only the list building sits inside this check.
            if (defaultCompanyMenuBeans.get(3).getChildrenList().size() != 0) {
                gvList4.setVisibility(View.VISIBLE);
                mData4 = new ArrayList<MainIcon>();
                for (int i = 0; i < defaultCompanyMenuBeans.get(3).getChildrenList().size(); i++) {
                    MainIcon mainIcon = new MainIcon();
                    mainIcon.setiName1(defaultCompanyMenuBeans.get(3).getChildrenList().get(i).getMenuName());
                    mainIcon.setiName2(defaultCompanyMenuBeans.get(3).getChildrenList().get(i).getRequest());
                    mainIcon.setChildrenListBeanXList(defaultCompanyMenuBeans.get(3).getChildrenList().get(i).getChildrenList());

                    mData4.add(mainIcon);
                }
            }
            // Unlike the other three methods, the adapter and listener are set even when group 3
            // has no children. In that case gvList4 stays hidden and the adapter wraps whatever
            // mData4 already held.
            mAdapter4 = new MyAdapter<MainIcon>(mData4, R.layout.item_grid_icon) {
                @Override
                public void bindView(ViewHolder holder, MainIcon obj) {

                    showQuanxian(holder, obj);
                }
            };
            gvList4.setAdapter(mAdapter4);
            mAdapter4.notifyDataSetChanged();
            gvList4.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {

                    showQuanxianClcik(mData4.get(position).getiName2(), mData4.get(position).getChildrenListBeanXList());
                }

            });
        } catch (Exception e) {
            // Failures while building group 3 are only logged.
            Log.e("initTaskQuanXian", "initMuen3: " + e);
        }

    }


    /**
     * Unregistering is tied to the fragment's lifetime, not the view's. This matches the
     * isRegistered guard in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. That is why the event handler checks viewFlipper for null
        // before touching the views.
        unbinder.unbind();
    }

    /**
     * Called when the fragment is shown or hidden with show/hide instead of being recreated.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            // Each time the fragment becomes visible again, the page returns to its top.
            scrollViewWork.scrollTo(0, 0);
        }
    }

    /**
     * Being sticky, the event can be delivered when onCreateView registers, not only when it is
     * posted. POSTING runs the handler on the thread that posted the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {

        // Any other string event is ignored and stays in the sticky store.
        if (messageEvent.equals("refresh_localdata")) {
            // Each call replaces the item view in viewFlipper. Without a bound view, the next
            // onCreateView reads the stored data anyway.
            if (viewFlipper != null) {
                initViewCompany();
                initTaskQuanXian();
            }
            // Removing the sticky event stops it from being delivered again at the next
            // registration.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    /**
     * 跳转至登录页面
     */
    private void toLoginAct() {
        // Opens the login screen. Called from showQuanxianClcik when no phone is stored.
        Intent intent = new Intent(getActivity(), LoginPageActivity.class);
        getActivity().startActivity(intent);
    }

    //拦截返回键
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Consumes only the first BACK event, whose repeat count is 0. Repeats from a held key
            // and all other keys return false and pass on.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {

                return true;
            } else
                return false; // 默认返回 false

        }
    };

    /**
     * Dispatches taps on the header row, the "more" link and the two buttons.
     */
    @OnClick({R.id.rl_company_work, R.id.tv_more_work, R.id.bt1, R.id.bt2})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_company_work:
                // Opens the company-switching screen with page_tag set to "chehuan".
                intent = new Intent(getContext(), ChangeCompanyBookPageActivity.class);
                intent.putExtra("page_tag", "chehuan");
                startActivity(intent);
                break;
            case R.id.tv_more_work:
                intent = new Intent(getActivity(), NoticeHomePageActivity.class);
                startActivity(intent);
                break;

            case R.id.bt1:
                // A stored phone is the login test here. Without one, a toast asks the user to log
                // in.
                if (SPUtil.getUserPhone(getContext()).length() != 0) {
                    startActivity(new Intent(getContext(), SearchQiyeAddPageActivity.class));
                } else {
                    Toast.makeText(getContext(), "请登录", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.bt2:
                // Same login test before opening the company-or-community change screen.
                if (SPUtil.getUserPhone(getContext()).length() != 0) {
                    startActivity(new Intent(getContext(), ChangeQiyeOrXmPageActivity.class));
                } else {
                    Toast.makeText(getContext(), "请登录", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 公共图片查询
     */
    private void companypicpubliclist(int type) {
        // Posts the type as JSON to the public picture list endpoint under Constant.BaseUrl.
        // initView calls it with type 1.
        String url = Constant.BaseUrl + "property-system-web/company/pic/public/list";
        CompanyPicPublicListBean bean = new CompanyPicPublicListBean(type);
        Gson gson = new Gson();
        String jsonBean = gson.toJson(bean);
        // OkHttpUtils sends the request asynchronously, and the result comes back through one of
        // the two callback methods.
        OkHttpUtils.postString()
                .url(url)
                .content(jsonBean)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyPicPublicListtCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged. The placeholder image stays visible and the
                        // banner stays hidden.
                        Log.e("公共图片查询banner", "onResponse: " + new Gson().toJson(e));
                    }

                    @Override
                    public void onResponse(CompanyPicPublicListDataBean response, int id) {
                        Log.e("公共图片查询banner", "onResponse: " + new Gson().toJson(response));
                        // Only an httpCode of "0" fills the banner. Any other code is silently
                        // ignored.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // Index i of each list is taken from data item i. With 3 items,
                                // for example, img and urlimg each gain 3 entries in the same
                                // order.
                                for (int i = 0; i < response.getData().size(); i++) {
                                    img.add("" + response.getData().get(i).getPicUrl());
                                    urlimg.add("" + response.getData().get(i).getPicUrlTip());
                                }
                                // The banner gets the URL list as models and an empty list for
                                // tips.
                                bannerGuideWork.setData(img, new ArrayList<String>());
                                bannerGuideWork.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                                    @Override
                                    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                                        // Loads the URL at the banner position with rounded
                                        // corners (radius argument 20). banner1 is shown while
                                        // loading and if loading fails.
                                        Glide.with(getActivity())
                                                .load(img.get(position))
                                                .apply(new RequestOptions()
                                                        .transform(new GlideRoundTransform(getActivity(), 20))
                                                        .placeholder(R.mipmap.banner1)
                                                        .error(R.mipmap.banner1))
                                                .into(itemView);

                                    }
                                });
                                // The banner replaces the placeholder only after data and adapter
                                // are both set.
                                imageGuideWork.setVisibility(View.GONE);
                                bannerGuideWork.setVisibility(View.VISIBLE);
                                bannerGuideWork.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                                    @Override
                                    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

                                        try {
                                            // A tap opens the tapped picture's tip link with
                                            // ACTION_VIEW. A null link, or no app to handle it,
                                            // throws; the exception is only logged.
                                            Uri uri = Uri.parse(response.getData().get(position).getPicUrlTip());
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            Log.e("公共图片查询banner", "onBannerItemClick: " + e);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                // Any failure while reading the response or setting up the banner
                                // is logged. The placeholder stays in that case.
                                Log.e("公共图片查询banner", "onResponse: " + new Gson().toJson(e));
                            }
                        }
                    }
                });
    }


    /**
     * Maps the request code in iName2 to a fixed drawable. The label always comes from iName1. For
     * example, "work_lift" gets icon_dianti, and an unknown code gets icon_gongyuguanli.
     */
    private void showQuanxian(MyAdapter.ViewHolder holder, MainIcon obj) {
        switch (obj.getiName2()) {
            case "work_order":
                //工单
                holder.setImageResource(R.id.img_icon, R.mipmap.my_order);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_rout":
                //巡检
                holder.setImageResource(R.id.img_icon, R.mipmap.inspection_mission);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_task":
                //值班
                holder.setImageResource(R.id.img_icon, R.mipmap.duty_transaction);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_record":
                //抄表
                holder.setImageResource(R.id.img_icon, R.mipmap.chao_biao_transaction);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_notice":
                //公告
                holder.setImageResource(R.id.img_icon, R.mipmap.notice);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_house":
                //房产管理
                holder.setImageResource(R.id.img_icon, R.mipmap.fangchang_icon);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_household":
                //住户管理
                holder.setImageResource(R.id.img_icon, R.mipmap.zhuhu);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_visitor":
                //出入登记
                holder.setImageResource(R.id.img_icon, R.mipmap.icon_out_dengji);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_car":
                //车辆管理
                holder.setImageResource(R.id.img_icon, R.mipmap.icon_car_guanli);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_approval":
                //行政审批
                holder.setImageResource(R.id.img_icon, R.mipmap.icon_xingzhengshengpi);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_park":
                //车位管理
                holder.setImageResource(R.id.img_icon, R.mipmap.carstop);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_trim":
                //装修管理
                holder.setImageResource(R.id.img_icon, R.mipmap.zhuangxiu);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_charge":
                //物业收费
                holder.setImageResource(R.id.img_icon, R.mipmap.wuyeshoufei);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_pet":
                //宠物管理
                holder.setImageResource(R.id.img_icon, R.mipmap.icon_chongwuguanli);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_express":
                //快递管理
                holder.setImageResource(R.id.img_icon, R.mipmap.icon_kuaidi);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_oa":
                //人事管理
                holder.setImageResource(R.id.img_icon, R.mipmap.icon_renshiguanli1);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_complaint":
                //投诉表扬
                holder.setImageResource(R.id.img_icon, R.mipmap.icon_toushu);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_stock":
                //库存管理
                holder.setImageResource(R.id.img_icon, R.mipmap.icon_renshiguanli);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_asset":
                //资产管理
                holder.setImageResource(R.id.img_icon, R.mipmap.icon_zichan);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_cost":
                //费用管理
                holder.setImageResource(R.id.img_icon, R.mipmap.icon_feiyong);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_maintenance":
                //消防维保
                holder.setImageResource(R.id.img_icon, R.mipmap.icon_xiaofang);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_exam":
                //问卷评价
                holder.setImageResource(R.id.img_icon, R.mipmap.icon_wenjuan);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_lift":
                //电梯维保
                holder.setImageResource(R.id.img_icon, R.mipmap.icon_dianti);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            case "work_checkon":
                //考勤管理
                holder.setImageResource(R.id.img_icon, R.mipmap.icon_kaoqing);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
            default:
                //其他模块
                holder.setImageResource(R.id.img_icon, R.mipmap.icon_gongyuguanli);
                holder.setText(R.id.txt_icon, obj.getiName1());
                break;
        }
    }

    /**
     * Maps a request code to the screen it opens. A code with a screen needs a stored phone, or
     * the login screen opens instead. A non-empty child list is then passed as a Parcelable list
     * under an extra key equal to the code, and an empty list shows a "no permission" toast.
     */
    private void showQuanxianClcik(String item, List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean.ChildrenListBeanXX.ChildrenListBeanX> ChildrenListBeanXList) {
        switch (item) {
            case "work_order":
                // For example, "work_order" with a stored phone and two children opens
                // OrderHomePageActivity, with both children under the "work_order" extra.
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    try {
                        if (ChildrenListBeanXList.size() != 0) {
                            Intent intent = new Intent(getActivity(), OrderHomePageActivity.class);
                            // The cast needs the children list to be an ArrayList. If it is not,
                            // the ClassCastException lands in the catch below.
                            intent.putParcelableArrayListExtra("work_order", (ArrayList<? extends Parcelable>) ChildrenListBeanXList);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(),"暂无工单模块权限",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.e("工单", "onItemClick: " + e);
                        // A failed cast or a null list shows the "not authorised" toast instead of
                        // opening the screen.
                        Toast.makeText(getContext(),"工单模块权限暂无授权",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // No stored phone means the login screen, whatever the child list holds.
                    toLoginAct();
                }
                break;
            case "work_rout":
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    try {
                        if (ChildrenListBeanXList.size() != 0) {
                            // Inspection: same pattern, opening InspectionrHomePageActivity under
                            // the "work_rout" extra.
                            Intent intent = new Intent(getActivity(), InspectionrHomePageActivity.class);
                            intent.putParcelableArrayListExtra("work_rout", (ArrayList<? extends Parcelable>) ChildrenListBeanXList);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(),"暂无巡检模块权限",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Unlike the work-order branch, this catch shows the toast without logging
                        // the exception.
                        Toast.makeText(getContext(),"巡检模块权限暂无授权",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    toLoginAct();
                }
                break;
            case "work_record":
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    try {
                        if (ChildrenListBeanXList.size() != 0) {
                            // Meter reading: opens ChaoBiaoHomePageActivity under "work_record".
                            Intent intent = new Intent(getActivity(), ChaoBiaoHomePageActivity.class);
                            intent.putParcelableArrayListExtra("work_record", (ArrayList<? extends Parcelable>) ChildrenListBeanXList);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(),"暂无抄表模块权限",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(),"抄表模块权限暂无授权",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    toLoginAct();
                }
                break;
            case "work_house":
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    try {
                        if (ChildrenListBeanXList.size() != 0) {
                            // Property: opens HouseHomePageActivity under "work_house".
                            Intent intent = new Intent(getActivity(), HouseHomePageActivity.class);
                            intent.putParcelableArrayListExtra("work_house", (ArrayList<? extends Parcelable>) ChildrenListBeanXList);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(),"暂无房产管理模块权限",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(),"房产管理模块权限暂无授权",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    toLoginAct();
                }
                break;
            case "work_household":
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    try {
                        if (ChildrenListBeanXList.size() != 0) {
                            // Households: opens HouseManagementPageActivity under
                            // "work_household".
                            Intent intent = new Intent(getActivity(), HouseManagementPageActivity.class);
                            intent.putParcelableArrayListExtra("work_household", (ArrayList<? extends Parcelable>) ChildrenListBeanXList);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(),"暂无住户管理模块权限",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(),"住户管理模块权限暂无授权",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    toLoginAct();
                }
                break;
            case "work_notice":
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    try {
                        if (ChildrenListBeanXList.size() != 0) {
                            // Notices: opens NoticeHomePageActivity under "work_notice". The
                            // "more" link and the ticker fallback open the same screen without
                            // this extra.
                            Intent intent = new Intent(getActivity(), NoticeHomePageActivity.class);
                            intent.putParcelableArrayListExtra("work_notice", (ArrayList<? extends Parcelable>) ChildrenListBeanXList);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(),"暂无公告模块权限",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(),"公告模块权限暂无授权",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    toLoginAct();
                }
                break;
            case "work_visitor":
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    try {
                        if (ChildrenListBeanXList.size() != 0) {
                            // Visitor registration: opens GoInHomePageActivity under
                            // "work_visitor". Failures are logged and then shown as a toast.
                            Intent intent = new Intent(getActivity(), GoInHomePageActivity.class);
                            intent.putParcelableArrayListExtra("work_visitor", (ArrayList<? extends Parcelable>) ChildrenListBeanXList);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(),"暂无出入登记模块权限",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.e("出入登记", "onItemClick: " + e);
                        Toast.makeText(getContext(),"出入登记权限暂无授权",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    toLoginAct();
                }
                break;
            case "work_car":
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    try {
                        if (ChildrenListBeanXList.size() != 0) {
                            // Vehicles: opens CarHomePageActivity under "work_car".
                            Intent intent = new Intent(getActivity(), CarHomePageActivity.class);
                            intent.putParcelableArrayListExtra("work_car", (ArrayList<? extends Parcelable>) ChildrenListBeanXList);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(),"暂无车辆管理该模块权限",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.e("车辆管理", "onItemClick: " + e);
                        Toast.makeText(getContext(),"车辆管理权限暂无授权",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    toLoginAct();
                }
                break;
            case "work_charge":
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    try {
                        if (ChildrenListBeanXList.size() != 0) {
                            // Charges: opens WuYeHomePageActivity under "work_charge".
                            Intent intent = new Intent(getActivity(), WuYeHomePageActivity.class);
                            intent.putParcelableArrayListExtra("work_charge", (ArrayList<? extends Parcelable>) ChildrenListBeanXList);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(),"暂无物业收费模块权限",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(),"物业收费模块权限暂无授权",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    toLoginAct();
                }
                break;
            // From here to the default case, the codes never open a screen. With children they
            // show a "not open yet" toast, and with none they show a "no permission" toast. They
            // still require a stored phone first.
            case "work_park":
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    try {
                        if (ChildrenListBeanXList.size() != 0) {
                            Toast.makeText(getContext(), "暂未开放...敬请期待", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(),"暂无车位管理模块权限",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(),"车位管理模块权限暂无授权",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    toLoginAct();
                }
                break;
            // Renovation follows the same "not open yet" pattern as parking.
            case "work_trim":
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    try {
                        if (ChildrenListBeanXList.size() != 0) {
                            Toast.makeText(getContext(), "暂未开放...敬请期待", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(),"暂无装修管理模块权限",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(),"装修管理模块权限暂无授权",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    toLoginAct();
                }
                break;
            // Pets follow the same "not open yet" pattern.
            case "work_pet":
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    try {
                        if (ChildrenListBeanXList.size() != 0) {
                            Toast.makeText(getContext(), "暂未开放...敬请期待", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(),"暂无宠物管理模块权限",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(),"宠物管理模块权限暂无授权",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    toLoginAct();
                }
                break;
            // "work_oa" follows the same "not open yet" pattern.
            case "work_oa":
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    try {
                        if (ChildrenListBeanXList.size() != 0) {
                            Toast.makeText(getContext(), "暂未开放...敬请期待", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(),"暂无人事管理模块权限",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(),"人事管理模块权限暂无授权",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    toLoginAct();
                }
                break;
            // Complaints follow the same "not open yet" pattern.
            case "work_complaint":
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    try {
                        if (ChildrenListBeanXList.size() != 0) {
                            Toast.makeText(getContext(), "暂未开放...敬请期待", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(),"暂无投诉表扬模块权限",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(),"投诉表扬模块权限暂无授权",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    toLoginAct();
                }
                break;
            // Stock follows the same "not open yet" pattern.
            case "work_stock":
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    try {
                        if (ChildrenListBeanXList.size() != 0) {
                            Toast.makeText(getContext(), "暂未开放...敬请期待", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(),"暂无库存管理模块权限",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(),"库存管理模块权限暂无授权",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    toLoginAct();
                }
                break;
            // Covers every other code, including ones showQuanxian draws icons for, such as
            // "work_task", "work_lift" and "work_checkon". These get the "not open yet" toast
            // without any login check.
            default:
                Toast.makeText(getContext(), "暂未开放...敬请期待", Toast.LENGTH_SHORT).show();
                break;
        }

    }
}
