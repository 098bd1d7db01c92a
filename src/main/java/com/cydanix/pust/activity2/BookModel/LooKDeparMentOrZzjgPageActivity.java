/*
 * Shows a company's organisation tree one level at a time: the child departments and studios of
 * the current node, its members, and a horizontal breadcrumb trail of the levels opened so far.
 * Tapping a child, tapping a crumb, pressing back, searching or receiving a sticky EventBus string
 * all change the current depid, depname and typeClick. They also change the crumb list, then call
 * getcompanyDeptree. That request refills both lists, resizes them and then asks
 * getcompanyDepdetail which members are supervisors. The user type stored in SPUtil decides
 * whether the add buttons and the toolbar management text are shown.
 */
package com.cydanix.pust.activity2.BookModel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.Util.SoftKeyBoardListener;
import com.cydanix.pust.mode.adapter.oldAdapter.LookCompanyDeparMentListAdapter;
import com.cydanix.pust.adapter.NewAdapter.LookDeparMentHengListAdapter;
import com.cydanix.pust.mode.adapter.oldAdapter.LookDeparMentPeopleLisNewtAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean;
import com.cydanix.pust.bean.NewDateBean.DepDetailDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.LookDeparmentDateBean;
import com.cydanix.pust.bean.RequestBean.CompanyDeptreeAllBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.callback.NewsCallBack.CompanyDepTreeCallback;
import com.cydanix.pust.callback.NewsCallBack.DepDetailDataCallback;
import com.cydanix.pust.view.activity.module.BookModel.EditChengYuanPageActivity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;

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
 * 描述:   查看多人模块的代码，                        （ 查看部门，组织架构，点击展开，显示部门和下面的人，点击部门进入部门）
 *
 */


public class LooKDeparMentOrZzjgPageActivity extends BaseActivity {
    @BindView(R.id.recycler_look_dep)
    RecyclerView recyclerLookDep; //部门
    @BindView(R.id.et_depart_look_dep)
    EditText etDepartLookDep; //搜索条件
    @BindView(R.id.recycler_peoplo_list)
    RecyclerView recyclerPeoploList; //查看部门下的人
    @BindView(R.id.tv_zhuguan_is)
    TextView tvZhuguanIs; //主管    （公司，部门，工作室都会用到）
    @BindView(R.id.recycler_dep_list)
    RecyclerView recyclerDepList_heng; //横着放着的列表
    @BindView(R.id.bt_addchengyuan)
    Button btAddchengyuan; //增加成员
    @BindView(R.id.bt_bumeng)
    Button btBumeng;  //增加部门
    @BindView(R.id.ll_btn_add)
    LinearLayout ll_btn_add;
    private String companyname = "";
    /**
     * depid and depname name the node whose children and members are on screen; every reload, add
     * and edit action reads them.
     */
    private String depname, depid, companyid;
    String checkStatus = "";
    private List<AllDepUserBean.DataBean.ChildrenBean> datadepBeanList;
    List<CompanyDepZiJiDateBean> dataBeansuserlist;
    LookCompanyDeparMentListAdapter lookDeparMentListAdapter;
    LookDeparMentPeopleLisNewtAdapter lookDeparMentPeopleLisNewtAdapter;
    LookDeparMentHengListAdapter lookDeparMentHengListAdapter;
    /**
     * Breadcrumb trail shared with the horizontal adapter; it starts with the company entry, and
     * each opened department or studio is appended after it.
     */
    List<LookDeparmentDateBean> lookDeparmentDateBeanArrayList;
    /**
     * Scratch copy of the trail, used only while the trail is cut back to a tapped crumb.
     */
    List<LookDeparmentDateBean> lookDeparmentDateBeanArrayList1;
    /**
     * type starts as the entry level from the intent ("company", "dep" or "item"); back-key
     * handling depends on it, and a crumb tap overwrites it.
     */
    private String type = "", type_seach = "";
    /**
     * One timestamp shared by the member, child and crumb listeners, so a tap within 1000 ms of
     * any handled tap is ignored.
     */
    private long lastClick;
    /**
     * Level of the node now shown, as "company", "dep" or "item"; it controls the title, the
     * management text and what the add and edit screens receive.
     */
    private String typeClick = "company";  //默认是公司，每次点击改变

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loo_k_depar_ment_or_zzjg_page);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber is registered twice, so the check guards against
        // a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy stops sticky strings from being delivered to a finished
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Receives sticky String events on the posting thread; only "refresh_user" and "add_bm" are
     * handled, and any other string is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // A member was changed elsewhere; the current node is reloaded and the toolbar state is
        // reapplied.
        if (messageEvent.equals("refresh_user")) {
            getcompanyDeptree(companyid, depid, "0", "0");
            showIsGuanLiDep();
            // The sticky event is removed after handling so that a later registration does not
            // replay it.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
        if (messageEvent.equals("add_bm")) {
            try {
                showIsGuanLiDep();
                // With crumbs below the root present the current level is reloaded, otherwise the
                // company root with depId "0".
                if (lookDeparmentDateBeanArrayList.size() > 1) {
                    getcompanyDeptree(companyid, depid, "0", "0");
                } else {
                    getcompanyDeptree(companyid, "0", "0", "0");
                }
            } catch (Exception e) {

            }

            // Removed here for the same reason as above, even when the reload threw and the
            // exception was swallowed.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    @Override
    protected void initView() {
        // All six extras are read before initDate, which builds the first crumbs and the first
        // request from them.
        type = getIntent().getStringExtra("type");
        depid = getIntent().getStringExtra("depid");
        depname = getIntent().getStringExtra("depname");
        companyname = getIntent().getStringExtra("companyname");
        companyid = getIntent().getStringExtra("companyid");
        checkStatus = getIntent().getStringExtra("checkStatus");
        // The list objects created here are the ones handed to the adapters below, and later code
        // clears and refills them.
        lookDeparmentDateBeanArrayList = new ArrayList<LookDeparmentDateBean>();
        lookDeparmentDateBeanArrayList1 = new ArrayList<LookDeparmentDateBean>();
        datadepBeanList = new ArrayList<>();
        dataBeansuserlist = new ArrayList<>();

        //横向的层级列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerDepList_heng.setLayoutManager(linearLayoutManager);
        // The crumb adapter draws the trail list directly, so every change to that list is
        // followed by notifyDataSetChanged.
        lookDeparMentHengListAdapter = new LookDeparMentHengListAdapter(R.layout.item_lookdep_heng, lookDeparmentDateBeanArrayList);
        recyclerDepList_heng.setAdapter(lookDeparMentHengListAdapter);

//                部门列表
        recyclerLookDep.setHasFixedSize(true);
        recyclerLookDep.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        lookDeparMentListAdapter = new LookCompanyDeparMentListAdapter(datadepBeanList);
        recyclerLookDep.setAdapter(lookDeparMentListAdapter);
        lookDeparMentListAdapter.notifyDataSetChanged();

        //成员列表
        recyclerPeoploList.setHasFixedSize(true);
        recyclerPeoploList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        lookDeparMentPeopleLisNewtAdapter = new LookDeparMentPeopleLisNewtAdapter(R.layout.item_lookdep_people_list, dataBeansuserlist);
        recyclerPeoploList.setAdapter(lookDeparMentPeopleLisNewtAdapter);
        // This local type is the stored user type, not the entry-level field; "0" and "2" show the
        // add buttons, "1" hides them, and any other value keeps the layout default.
        String type = SPUtil.getuserType(LooKDeparMentOrZzjgPageActivity.this);
        switch (type) {
            case "0":
            case "2":
                ll_btn_add.setVisibility(View.VISIBLE);
                break;
            case "1":
                ll_btn_add.setVisibility(View.GONE);
                break;
        }
        // initDate seeds the trail and starts the first load; the listeners are installed
        // afterwards, before any response can be tapped.
        initDate();
        initClick();
        initClickList_dep();
        initClickList_user();
    }

    /**
     * Reapplies the visibility rules after every level change: user types "0" and "2" get the add
     * buttons, and they get the "管理" text only at a dep or item level; user type "1" gets neither.
     */
    private void showIsGuanLiDep() {
        String type = SPUtil.getuserType(LooKDeparMentOrZzjgPageActivity.this);
        switch (type) {
            case "0":
            case "2":
                ll_btn_add.setVisibility(View.VISIBLE);
//                只有部门和工作室显示管理按钮
                switch (typeClick) {
                    case "dep":
                    case "item":
                        mBarRightTxt.setText("管理");
                        mBarRightTxt.setVisibility(View.VISIBLE);
                        break;
                    default:
                        mBarRightTxt.setVisibility(View.GONE);
                        break;
                }

                break;
            case "1":
                ll_btn_add.setVisibility(View.GONE);
                mBarRightTxt.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Handles the call and edit icons in a member row; the row is read from dataBeansuserlist by
     * adapter position.
     */
    private void initClickList_user() {
        lookDeparMentPeopleLisNewtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with lastClick at t=5000, a tap at t=5600 does nothing and a tap at
                // t=6100 is handled.
                if (System.currentTimeMillis() - lastClick > 1000L) {
                    if (view.getId() == R.id.iv_call_lookpeople) {
                        //拨打电话
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + dataBeansuserlist.get(position).getPhone()));
                        startActivity(intent);
                    } else if (view.getId() == R.id.iv_edit_lookpeople) {
//                        编辑成员
                        Intent intent = new Intent(LooKDeparMentOrZzjgPageActivity.this, EditChengYuanPageActivity.class);
                        intent.putExtra("code", dataBeansuserlist.get(position).getCode());
                        intent.putExtra("depId", depid);
                        intent.putExtra("depName", depname);
                        intent.putExtra("userid", dataBeansuserlist.get(position).getUserId());
                        intent.putExtra("id", dataBeansuserlist.get(position).getId());
                        intent.putExtra("mail", dataBeansuserlist.get(position).getMail());
                        intent.putExtra("post", dataBeansuserlist.get(position).getPost());
                        intent.putExtra("name", dataBeansuserlist.get(position).getName());
                        intent.putExtra("phone", dataBeansuserlist.get(position).getPhone());
                        intent.putExtra("companyname", companyname);
                        intent.putExtra("companyid", companyid);
                        startActivity(intent);
                    }
                    // lastClick is updated even when the tapped child view is neither icon, which
                    // still starts a new one-second pause.
                    lastClick = System.currentTimeMillis();
                }
            }
        });
    }

    /**
     * Opening a child makes it the current node, appends it to the trail and loads its own
     * children and members.
     */
    private void initClickList_dep() {
        lookDeparMentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (System.currentTimeMillis() - lastClick > 1000L) {
//                    进入点击的部门或工作室，并加入横向层级列表
                    try {
                        depid = datadepBeanList.get(position).getId();
                        depname = datadepBeanList.get(position).getName();
                        LookDeparmentDateBean lookDeparmentDateBean = new LookDeparmentDateBean();
                        lookDeparmentDateBean.setDepname(datadepBeanList.get(position).getName());
                        lookDeparmentDateBean.setDepid(datadepBeanList.get(position).getId());
                        // Child type "0" becomes a dep crumb; any other value becomes an item
                        // crumb.
                        if ("0".equals(datadepBeanList.get(position).getType())) {
                            lookDeparmentDateBean.setTypeid("dep");
                            lookDeparmentDateBean.setTypename("dep");
                        } else {
                            lookDeparmentDateBean.setTypeid("item");
                            lookDeparmentDateBean.setTypename("item");
                        }
                        // The crumb is appended before the request, so the trail already ends at
                        // the new node when the response arrives.
                        lookDeparmentDateBeanArrayList.add(lookDeparmentDateBean);
                        lookDeparMentHengListAdapter.notifyDataSetChanged();
                        getcompanyDeptree(companyid, datadepBeanList.get(position).getId(), "0", "0");
                        // typeClick changes only for types "0" and "1"; for any other value the
                        // previous level is kept.
                        if ("0".equals(datadepBeanList.get(position).getType() + "")) {
                            typeClick = "dep";
                            showIsGuanLiDep();
                        }
                        if ("1".equals(datadepBeanList.get(position).getType() + "")) {
                            typeClick = "item";
                            showIsGuanLiDep();
                        }
                        // The title becomes the child's name only when typeClick is item or
                        // company; opening a dep keeps the current title.
                        switch (typeClick) {
                            case "item":
                            case "company":
                                mBarCenterTxt.setText(depname + "");
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                    }
                    lastClick = System.currentTimeMillis();
                }
            }
        });
    }

    //横向层级列表、搜索框、软键盘和管理按钮的点击事件
    private void initClick() {
        // Tapping a crumb returns to that level and drops every crumb after it.
        lookDeparMentHengListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//item  点击事件
                try {
                    if (System.currentTimeMillis() - lastClick > 1000L) {
                        mBarRightTxt.setVisibility(View.GONE);
                        depid = lookDeparmentDateBeanArrayList.get(position).getDepid();
                        depname = lookDeparmentDateBeanArrayList.get(position).getDepname();
                        typeClick = lookDeparmentDateBeanArrayList.get(position).getTypeid();

                        // Crumb 0 rebuilds the trail from the company extras instead of trimming
                        // it, and reloads the root with depId "0".
                        if (position == 0) {
                            btAddchengyuan.setVisibility(View.VISIBLE);
                            btBumeng.setVisibility(View.VISIBLE);
                            lookDeparmentDateBeanArrayList.clear();
                            LookDeparmentDateBean lookDeparmentDateBean2222 = new LookDeparmentDateBean();
                            lookDeparmentDateBean2222.setDepname(companyname);
                            lookDeparmentDateBean2222.setDepid(companyid);
                            lookDeparmentDateBean2222.setTypeid("company");
                            lookDeparmentDateBean2222.setTypename("company");
                            lookDeparmentDateBeanArrayList.add(lookDeparmentDateBean2222);
                            lookDeparMentHengListAdapter.notifyDataSetChanged();
                            type = "company";
                            type_seach = "company";
                            typeClick = type;
                            getcompanyDeptree(companyid, "0", "0", "0");
                            mBarCenterTxt.setText(companyname + "");
                            btAddchengyuan.setVisibility(View.VISIBLE);
                            btBumeng.setVisibility(View.VISIBLE);
                        } else {
                            // Trimming works on a copy: crumbs 0 to position are rebuilt into a
                            // new list, which then replaces the trail's contents.
                            List<LookDeparmentDateBean> lookDeparmentDateBeanArrayList2 = new ArrayList<LookDeparmentDateBean>();
                            lookDeparmentDateBeanArrayList1.clear();
                            lookDeparmentDateBeanArrayList1.addAll(lookDeparmentDateBeanArrayList);
                            // Example: for trail [company, A, B, C] and a tap on position 1, the
                            // loop copies indexes 0 and 1, giving [company, A], and A is reloaded.
                            for (int i = 0; i <= position; i++) {
                                LookDeparmentDateBean lookDeparmentDateBean2 = new LookDeparmentDateBean();
                                lookDeparmentDateBean2.setDepname(lookDeparmentDateBeanArrayList1.get(i).getDepname());
                                lookDeparmentDateBean2.setDepid(lookDeparmentDateBeanArrayList1.get(i).getDepid());
                                lookDeparmentDateBean2.setTypeid(lookDeparmentDateBeanArrayList1.get(i).getTypeid());
                                lookDeparmentDateBean2.setTypename(lookDeparmentDateBeanArrayList1.get(i).getTypename());
                                lookDeparmentDateBeanArrayList2.add(lookDeparmentDateBean2);
                            }
                            // The tapped crumb's type becomes both type and typeClick, so back-key
                            // handling then follows the crumb's level, not the entry level.
                            type = lookDeparmentDateBeanArrayList.get(position).getTypename(); //进入下一层级判断层级
                            typeClick = type;
                            switch (type) {
                                case "item":
                                    mBarCenterTxt.setText(lookDeparmentDateBeanArrayList.get(position).getDepname() + "");
                                    break;
                                default:
                                    mBarCenterTxt.setText(companyname + "");
                                    break;
                            }

                            // The depid is read from the untrimmed trail, which still holds the
                            // tapped crumb at the same index.
                            getcompanyDeptree(companyid, lookDeparmentDateBeanArrayList.get(position).getDepid(), "0", "0");
                            lookDeparmentDateBeanArrayList.clear();
                            lookDeparmentDateBeanArrayList.addAll(lookDeparmentDateBeanArrayList2);

                            lookDeparMentHengListAdapter.notifyDataSetChanged();
                        }
                        // The management text is hidden at the start of the handler and then set
                        // again here for the new level.
                        showIsGuanLiDep();
                        lastClick = System.currentTimeMillis();
                    }
                } catch (Exception e) {
                }
            }
        });
        // The search key hides the keyboard and filters the members now shown; other editor
        // actions return false and are handled elsewhere.
        etDepartLookDep.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);   //隐藏软键盘
                    searchPeople(etDepartLookDep.getText().toString());
                    return true;
                }
                return false;
            }
        });
        SoftKeyBoardListener.setListener(LooKDeparMentOrZzjgPageActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Add buttons are hidden while the keyboard is open and shown again on hide,
                // except for user type "1".
                ll_btn_add.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                if (!"1".equals(SPUtil.getuserType(LooKDeparMentOrZzjgPageActivity.this))) {
                    ll_btn_add.setVisibility(View.VISIBLE);
                }
            }
        });
        // Opens the department screen in edit mode for the current node; the text is visible only
        // at dep or item levels.
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LooKDeparMentOrZzjgPageActivity.this, AddDeparMentDeatilPageActivity.class);
                intent.putExtra("page_tag", "edit");
                intent.putExtra("companyId", companyid);
                intent.putExtra("depid", depid);
                intent.putExtra("depcontent", depname);
                intent.putExtra("typeClick", typeClick);
                intent.putExtra("page_tag1", "guanli");
                startActivity(intent);
            }
        });
    }

    /**
     * Each resume reloads the current level, so changes made on the add or edit screens appear on
     * return; the company level is requested with depId "0".
     */
    @Override
    protected void onResume() {
        super.onResume();
        switch (typeClick) {
            case "dep":
            case "item":
                getcompanyDeptree(companyid, depid, "0", "0");
                // After the reload, typeClick follows the last crumb.
                typeClick = lookDeparmentDateBeanArrayList.get(lookDeparmentDateBeanArrayList.size() - 1).getTypeid();
                showIsGuanLiDep();
                break;
            default:
                // Any typeClick other than dep or item, including the initial "company", reloads
                // the root.
                getcompanyDeptree(companyid, "0", "0", "0");
                break;
        }
    }

    /**
     * Builds the starting trail: the company always comes first, and for a dep or item entry the
     * entered node comes second.
     */
    private void initDate() {
        LookDeparmentDateBean lookDeparmentDateBean1 = new LookDeparmentDateBean();
        lookDeparmentDateBean1.setDepname(companyname);
        lookDeparmentDateBean1.setDepid(companyid);
        lookDeparmentDateBean1.setTypeid("company");
        lookDeparmentDateBean1.setTypename("company");
        lookDeparmentDateBeanArrayList.add(lookDeparmentDateBean1);
        lookDeparMentHengListAdapter.notifyDataSetChanged();

        // typeClick takes the entry level, so an entry into a department starts with the
        // management text shown.
        typeClick = type;
        switch (type) {
            case "dep":
            case "item":
                LookDeparmentDateBean lookDeparmentDateBean2 = new LookDeparmentDateBean();
                lookDeparmentDateBean2.setDepname(depname);
                lookDeparmentDateBean2.setDepid(depid);
                lookDeparmentDateBean2.setTypeid(type);
                lookDeparmentDateBean2.setTypename(type);
                lookDeparmentDateBeanArrayList.add(lookDeparmentDateBean2);
                lookDeparMentHengListAdapter.notifyDataSetChanged();

                getcompanyDeptree(companyid, depid, "0", "0");
                typeClick = type;
                showIsGuanLiDep();
                break;
            default:
                // A company entry, or any other type value, loads the root with depId "0".
                getcompanyDeptree(companyid, "0", "0", "0");
                break;
        }
    }

    /**
     * The title is the entered node's name only for an item entry; every other entry shows the
     * company name.
     */
    @Override
    protected void iniToolBar() {
        switch (type) {
            case "item":
                mBarCenterTxt.setText(depname + "");
                break;
            default:
                mBarCenterTxt.setText(companyname + "");
                break;
        }
        mBarLeftTxt.setVisibility(View.GONE);
    }

    /**
     * 根据公司id和部门id查询组织架构树：下一层级的部门、工作室以及成员列表
     */
    private void getcompanyDeptree(String companyId, String depId, String types, String depStatus) {
        // types is sent in the request body together with the two ids; depStatus is not sent.
        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as the Cookie header, with "" appended so a null id
        // becomes the text "null" and not a null header value.
        map.put("Cookie", SPUtil.getUserSessionId(LooKDeparMentOrZzjgPageActivity.this) + "");
        // The loading dialog is opened before the request and closed first in both onError and
        // onResponse.
        final Dialog dialog = PickUtil.createLoadingDialog(LooKDeparMentOrZzjgPageActivity.this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/companyDep/treeAndUserAll")
                .headers(map)
                .content(new Gson().toJson(new CompanyDeptreeAllBean(companyId, depId, types)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyDepTreeCallback() {
                    // On failure the lists keep their previous contents and only a toast is shown.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("公司的部门树", "onResponse: " + new Gson().toJson(e));
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(LooKDeparMentOrZzjgPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AllDepUserBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("公司的部门树", "onResponse: " + new Gson().toJson(response));
                        // httpCode "0" marks success; any other code shows the same failure toast
                        // and leaves the lists unchanged.
                        if (response.getHttpCode().equals("0")) {

                            try {
                                // Both backing lists are emptied before the new children and
                                // members are added, so a level's rows never follow another
                                // level's rows.
                                datadepBeanList.clear();
                                dataBeansuserlist.clear();
                            } catch (Exception e) {

                            }
                            lookDeparMentListAdapter.addData(response.getData().getChildren());  //部门列表数据
                            lookDeparMentListAdapter.notifyDataSetChanged();
                            lookDeparMentPeopleLisNewtAdapter.addData(response.getData().getDepUsers());  //成员列表数据
                            lookDeparMentPeopleLisNewtAdapter.notifyDataSetChanged();
                            recyclerLookDep.setVisibility(View.VISIBLE);
                            recyclerPeoploList.setVisibility(View.VISIBLE);
                            // Heights are recalculated after the data change, because each list's
                            // height depends on its row count.
                            setPelRecyclerViewHeight();
                            setCompanyRecyclerViewHeight();
                            type_seach = "company";
                            try {
                                // The supervisor lookup runs only after the members are loaded,
                                // because it marks rows of dataBeansuserlist; the root's "0" also
                                // passes this length check.
                                if (depId.length() != 0) {
                                    getcompanyDepdetail(depId + "");
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            Toast.makeText(LooKDeparMentOrZzjgPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    //重置 公司列表的高度
    private void setCompanyRecyclerViewHeight() {
        // Sets the child list to 55 dp per row, so it is exactly as tall as its rows.
        lookDeparMentListAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams lp = recyclerLookDep.getLayoutParams();
        // Example: 4 children give 4 * 55 = 220 dp, converted to pixels by dip2px; an empty list
        // gets height 0.
        lp.height = new DensityUtil().dip2px(lookDeparMentListAdapter.getData().size() * 55);
        recyclerLookDep.setNestedScrollingEnabled(true);
        recyclerLookDep.setLayoutParams(lp);
    }

    //重置 公司人员列表的高度
    private void setPelRecyclerViewHeight() {
        // The member list follows the same 55 dp per row rule.
        lookDeparMentPeopleLisNewtAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams lp = recyclerPeoploList.getLayoutParams();
        lp.height = new DensityUtil().dip2px(lookDeparMentPeopleLisNewtAdapter.getData().size() * 55);
        recyclerPeoploList.setNestedScrollingEnabled(true);
        recyclerPeoploList.setLayoutParams(lp);
    }

    /**
     * Asks for the node's detail to learn its supervisors, then tags the matching member rows and
     * toggles the no-supervisor hint.
     */
    private void getcompanyDepdetail(String id) {//查看部门，显示主管的显示
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/companyDep/detail")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new DepDetailDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed request the hint stays hidden.
                        Log.e("是否有主管", "onResponse: " + e);
                        tvZhuguanIs.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(DepDetailDataBean response, int id) {
                        Log.e("是否有主管", "onResponse: " + new Gson().toJson(response));
                        // A non-"0" code changes nothing, so the hint keeps its last visibility.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // At least one supervisor hides the hint; an empty supervisor list
                                // shows it.
                                if (response.getData().getMasterUsers().size() != 0) {
                                    tvZhuguanIs.setVisibility(View.GONE);
                                    // Each supervisor is matched to members by userId. Example:
                                    // supervisors [u7] and members [u3, u7] tag only u7 with "1".
                                    for (int i = 0; i < response.getData().getMasterUsers().size(); i++) {
                                        if (dataBeansuserlist.size() != 0) {
                                            for (int j = 0; j < dataBeansuserlist.size(); j++) {
                                                if (response.getData().getMasterUsers().get(i).getUserId().equals(dataBeansuserlist.get(j).getUserId())) {
                                                    dataBeansuserlist.get(j).setIszhuguantag("1");
                                                }
                                            }
                                            lookDeparMentPeopleLisNewtAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    tvZhuguanIs.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                // A missing data or supervisor list throws into this catch, which
                                // hides the hint.
                                tvZhuguanIs.setVisibility(View.GONE);//可能获取不到主管
                            }
                        }
                    }
                });
    }

    /**
     * A non-empty query filters the members now shown; an empty query resets everything to the
     * company level.
     */
    private void searchPeople(String toString) {
        List<CompanyDepZiJiDateBean> dataBeansusersearchlist1 = new ArrayList<>();
        // The rows are copied first because the adapter's own data is cleared below.
        dataBeansusersearchlist1.addAll(lookDeparMentPeopleLisNewtAdapter.getData());
        //按姓名或电话在当前成员中筛选，搜索为空时回到公司层级
        if (toString.length() != 0) {
            recyclerLookDep.setVisibility(View.GONE);
            recyclerPeoploList.setVisibility(View.VISIBLE);
            // Only the child list is hidden; the trail stays as it was while results are shown.
            lookDeparMentPeopleLisNewtAdapter.getData().clear();
            lookDeparMentPeopleLisNewtAdapter.notifyDataSetChanged();
            for (int i = 0; i < dataBeansusersearchlist1.size(); i++) {
                // The match is a case-sensitive substring test on name or phone. Example: query
                // "138" keeps every member whose phone contains 138, whatever the name.
                if (dataBeansusersearchlist1.get(i).getName().contains(etDepartLookDep.getText().toString()) || dataBeansusersearchlist1.get(i).getPhone().contains(etDepartLookDep.getText().toString())) {
                    lookDeparMentPeopleLisNewtAdapter.addData(dataBeansusersearchlist1.get(i));
                    lookDeparMentPeopleLisNewtAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // The reset matches a tap on crumb 0: the trail is rebuilt from the company, and the
            // root is reloaded with depId "0".
            lookDeparmentDateBeanArrayList.clear();
            LookDeparmentDateBean lookDeparmentDateBean = new LookDeparmentDateBean();
            lookDeparmentDateBean.setDepname(companyname);
            lookDeparmentDateBean.setDepid(companyid);
            lookDeparmentDateBean.setTypeid("company");
            lookDeparmentDateBean.setTypename("company");
            lookDeparmentDateBeanArrayList.add(lookDeparmentDateBean);
            lookDeparMentHengListAdapter.notifyDataSetChanged();

            getcompanyDeptree(companyid, "0", "0", "0");
            // After the reset, depid holds the company id, so the add buttons then receive the
            // company as the current node.
            depid = companyid;
            depname = companyname;
            typeClick = "company";
            mBarCenterTxt.setText(companyname + "");
            showIsGuanLiDep();
        }
    }

    /**
     * 底部点击事件
     *
     * @param view
     */
    @OnClick({R.id.bt_addchengyuan, R.id.bt_bumeng})
    public void onViewClicked(View view) {
        // Both buttons pass the current depid and depname, so whatever is added goes under the
        // node now shown.
        switch (view.getId()) {
            case R.id.bt_addchengyuan:
                // The member search screen also receives typeClick and checkStatus from the
                // intent.
                Intent intent2 = new Intent(LooKDeparMentOrZzjgPageActivity.this, SearchChengYuanPageActivity.class);
                intent2.putExtra("page_tag", "guanli_dep");
                intent2.putExtra("checkStatus", checkStatus);
                intent2.putExtra("companyid", companyid);
                intent2.putExtra("companyname", companyname);
                intent2.putExtra("depid", depid);
                intent2.putExtra("depname", depname);
                intent2.putExtra("type", typeClick);
                startActivity(intent2);
                break;
            case R.id.bt_bumeng:
                // The department form opens in "add_new" mode, with the current node given as
                // depid and depname.
                Intent intent = new Intent(LooKDeparMentOrZzjgPageActivity.this, AddDeparMentDeatilPageActivity.class);
                intent.putExtra("page_tag", "add_new");
                intent.putExtra("companyname", companyname);
                intent.putExtra("companyId", companyid);
                intent.putExtra("depid", depid);
                intent.putExtra("depname", depname);
                startActivity(intent);
                break;
        }
    }

    /**
     * 返回键逐级返回上一层级，到顶层时关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps up one crumb and reloads that level; it closes the page only at the entry
        // floor, and it always consumes the back key.
        boolean b;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // The floor depends on the entry type: company and dep entries can return to the
                // company crumb, while item entries stop at their own crumb.
                switch (type) { //根据进入时的层级判断
                    case "company":
                    case "dep":
                        typeClick = type;
                        int num = lookDeparmentDateBeanArrayList.size();
                        // Only the company crumb is left, so the page closes.
                        if (num == 1) {
                            finish();
                        } else {
                            // Example: trail [company, A, B] becomes [company, A], and A is
                            // reloaded; from [company, A], the trail drops to the company and the
                            // root is reloaded with depId "0".
                            lookDeparmentDateBeanArrayList.remove(num - 1);
                            if (lookDeparmentDateBeanArrayList.size() == 1) {
                                lookDeparMentHengListAdapter.notifyDataSetChanged();
                                getcompanyDeptree(companyid, "0", "0", "0");
                                depid = companyid;
                                depname = companyname;
                                typeClick = "company";
                                mBarCenterTxt.setText(companyname + "");
                                showIsGuanLiDep();
                            } else {
                                depid = lookDeparmentDateBeanArrayList.get(lookDeparmentDateBeanArrayList.size() - 1).getDepid();
                                depname = lookDeparmentDateBeanArrayList.get(lookDeparmentDateBeanArrayList.size() - 1).getDepname();
                                typeClick = lookDeparmentDateBeanArrayList.get(lookDeparmentDateBeanArrayList.size() - 1).getTypeid();
                                lookDeparMentHengListAdapter.notifyDataSetChanged();
                                getcompanyDeptree(companyid, depid, "0", "0");
                            }
                        }
                        break;
                    case "item":
                        typeClick = type;
                        int nums = lookDeparmentDateBeanArrayList.size();
                        // An item entry starts with two crumbs, so reaching two closes the page
                        // instead of showing the company.
                        if (nums == 2) {
                            finish();
                        } else {
                            lookDeparmentDateBeanArrayList.remove(nums - 1);
                            depid = lookDeparmentDateBeanArrayList.get(lookDeparmentDateBeanArrayList.size() - 1).getDepid();
                            depname = lookDeparmentDateBeanArrayList.get(lookDeparmentDateBeanArrayList.size() - 1).getDepname();
                            lookDeparMentHengListAdapter.notifyDataSetChanged();
                            getcompanyDeptree(companyid, depid, "0", "0");
                        }
                        break;
                }
            } catch (Exception e) {
            }
            // The back key is consumed even when a lookup threw, so the system never handles it
            // here; every other key goes to the superclass.
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }
}
