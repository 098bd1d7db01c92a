/*
 * Lets the user pick departments, projects and people by walking a company department tree one
 * level at a time. getcompanyDeptree fetches each level into two lists, child departments or
 * projects and users, and keeps search copies of the full rows for name filtering. Ticking a row
 * flips a flag, and setChocie turns the flags into the current-level pick lists. Drilling into a
 * child or pressing back first moves those picks into the "all" lists, so the counter and the
 * lists handed to FaSongFanWeiPageActivity cover every visited level. EventBus events either close
 * the page or drop one pick by id.
 */
package com.cydanix.pust.activity2.NoticeModel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.cydanix.pust.adapter.NewAdapter.NeiBuDeparMentListAdapter;
import com.cydanix.pust.adapter.NewAdapter.NeiBuDeparMentPeopleLisAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.BaseListTagEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.CompanyDepTreeDateBean;
import com.cydanix.pust.bean.NewDateBean.CompanyDepZiJiDateBean;
import com.cydanix.pust.bean.NewDateBean.LookDeparmentDateBean;
import com.cydanix.pust.bean.RequestBean.CompanyDeptreeAllBean;
import com.cydanix.pust.callback.NewsCallBack.CompanyDepTreeCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NeiBuFanWeiPageActivity extends BaseActivity {


    @BindView(R.id.tv_nbxz)
    TextView tvNbxz;
    @BindView(R.id.btn_nbxz)
    Button btnNbxz;

    /**
     * Department picks made on the currently loaded level; setChocie clears and rebuilds it from
     * the row flags on every toggle.
     */
    private List<BaseEvenBusDataBean> basedepList;
    /**
     * Department picks carried over from levels already left; setChocie never touches it, it only
     * grows when a level is left and shrinks on the fsfw_nb event.
     */
    private List<BaseEvenBusDataBean> basedepListall;

    /**
     * Project picks (rows of type "1") on the current level, rebuilt by setChocie like
     * basedepList.
     */
    private List<BaseEvenBusDataBean> baseitemList;
    /**
     * Project picks carried over from earlier levels, kept the same way as basedepListall.
     */
    private List<BaseEvenBusDataBean> baseitemListall;

    /**
     * User picks on the current level, built from user rows whose Tag is "1".
     */
    private List<BaseEvenBusDataBean> baseuserList;
    /**
     * User picks carried over from earlier levels.
     */
    private List<BaseEvenBusDataBean> baseuserListall;

    /**
     * Name of the last tapped department, project or user; setChocie resets all three to empty
     * after each rebuild.
     */
    private String depname = "";
    private String itemname = "";
    private String username = "";

    /**
     * Rows the department list shows; the department adapter is built on this list, so click
     * positions index into it and search replaces its contents.
     */
    private List<CompanyDepTreeDateBean.DataBean.ChildrenBean> datadepBeanList;
    /**
     * Users of the loaded department as shown by the people list; search narrows it in the same
     * way.
     */
    private List<CompanyDepZiJiDateBean> dataBeansuserlist;
    @BindView(R.id.recycler_look_dep)
    RecyclerView recyclerLookDep;
    @BindView(R.id.recycler_peoplo_list)
    RecyclerView recyclerPeoploList;
    @BindView(R.id.et_depart_look_dep)
    EditText etDepartLookDep;
    @BindView(R.id.ll_dep1)
    LinearLayout llDep1;
    private NeiBuDeparMentListAdapter neiBuDeparMentListAdapter;
    private NeiBuDeparMentPeopleLisAdapter neiBuDeparMentPeopleLisAdapter;
    /**
     * Breadcrumb stack of visited departments: the company entry sits at index 0, each drill-in
     * pushes one and back pops one, so a size of 1 means the root level.
     */
    List<LookDeparmentDateBean> lookDeparmentDateBeanArrayList;
    /**
     * Time of the last accepted drill-in tap, used for a one-second debounce.
     */
    private long lastClick;
    /**
     * 搜索替用下
     */
    private List<CompanyDepTreeDateBean.DataBean.ChildrenBean> datadepBeanListsearch;
    /**
     * All user rows of the current level; search filters from it and setChocie reads the Tag flags
     * from it.
     */
    private List<CompanyDepZiJiDateBean> dataBeansuserlistsearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nei_bu_fan_wei_page);

        ButterKnife.bind(this);
        // Registering twice would make EventBus throw, and sticky events already posted are
        // delivered right here during registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops events from reaching a finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 收到 "nbgg" 时关闭本页
     *
     * @param messageEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseListTagEvenBusDataBean messageEvent) {
        // Sticky delivery means a "nbgg" posted before this page opened still closes it as soon as
        // it registers.
        if (messageEvent.getTag().equals("nbgg")) {
            finish();
            // The sticky event is cleared so the next instance of this page is not closed as soon
            // as it registers.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }

    }

    /**
     * 收到 "fsfw_nb" 时移出对应的已选数据
     *
     * @param messageEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        // Removes a pick by id from all six selection lists and clears the Num/Tag flag of any
        // loaded row with that id, shown or filtered out. This unchecks its box and keeps it out
        // of the next setChocie rebuild. The id may belong to a department, a project or a
        // person, so every list is searched.
        if (messageEvent.getTag().equals("fsfw_nb")) {
            String id = messageEvent.getId();
            if (basedepList.size() != 0) {
                for (int a = 0; a < basedepList.size(); a++) {
                    if (basedepList.get(a).getId().equals(id)) {
                        basedepList.remove(a);
                    }
                }
            }
            if (basedepListall.size() != 0) {
                for (int a = 0; a < basedepListall.size(); a++) {
                    if (basedepListall.get(a).getId().equals(id)) {
                        basedepListall.remove(a);
                    }
                }
            }
            if (baseitemList.size() != 0) {
                for (int a = 0; a < baseitemList.size(); a++) {
                    if (baseitemList.get(a).getId().equals(id)) {
                        baseitemList.remove(a);
                    }
                }
            }
            if (baseitemListall.size() != 0) {
                for (int a = 0; a < baseitemListall.size(); a++) {
                    if (baseitemListall.get(a).getId().equals(id)) {
                        baseitemListall.remove(a);
                    }
                }
            }
            if (baseuserList.size() != 0) {
                for (int a = 0; a < baseuserList.size(); a++) {
                    if (baseuserList.get(a).getId().equals(id)) {
                        baseuserList.remove(a);
                    }
                }
            }
            if (baseuserListall.size() != 0) {
                for (int a = 0; a < baseuserListall.size(); a++) {
                    if (baseuserListall.get(a).getId().equals(id)) {
                        baseuserListall.remove(a);
                    }
                }
            }
            if (datadepBeanListsearch.size() != 0) {
                for (int a = 0; a < datadepBeanListsearch.size(); a++) {
                    if (datadepBeanListsearch.get(a).getId().equals(id)) {
                        datadepBeanListsearch.get(a).setNum("0");
                    }
                }
            }
            if (dataBeansuserlistsearch.size() != 0) {
                for (int a = 0; a < dataBeansuserlistsearch.size(); a++) {
                    if (dataBeansuserlistsearch.get(a).getUserId().equals(id)) {
                        dataBeansuserlistsearch.get(a).setTag("0");
                    }
                }
            }
            neiBuDeparMentListAdapter.notifyDataSetChanged();
            neiBuDeparMentPeopleLisAdapter.notifyDataSetChanged();

            // The counter is recomputed here because setChocie is not called. For example, with 1
            // carried-over and 2 current departments, removing one current department shows 1 + 1
            // = 2.
            tvNbxz.setText("已选中" + (basedepListall.size() + basedepList.size()) + "个部门(含子部门) " + (baseitemListall.size() + baseitemList.size()) + "个项目" + (baseuserListall.size() + baseuserList.size()) + "个员工");
        }
    }


    @Override
    protected void initView() {
        // Every list is created here before the adapters and listeners below read them.
        basedepList = new ArrayList<>();
        baseitemList = new ArrayList<>();
        baseuserList = new ArrayList<>();

        basedepListall = new ArrayList<>();
        baseitemListall = new ArrayList<>();
        baseuserListall = new ArrayList<>();


        datadepBeanList = new ArrayList<>();
        dataBeansuserlist = new ArrayList<>();


        datadepBeanListsearch = new ArrayList<>();
        dataBeansuserlistsearch = new ArrayList<>();

        lookDeparmentDateBeanArrayList = new ArrayList<>();

        // Row content changes never resize the list itself, so the RecyclerView can skip
        // re-measuring it.
        recyclerLookDep.setHasFixedSize(true);
        recyclerLookDep.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Passing datadepBeanList makes it the adapter's backing data, so clearing or refilling
        // that list and calling notifyDataSetChanged updates the screen.
        neiBuDeparMentListAdapter = new NeiBuDeparMentListAdapter(R.layout.treeview_item_danxuan, datadepBeanList);
        recyclerLookDep.setAdapter(neiBuDeparMentListAdapter);
        neiBuDeparMentListAdapter.notifyDataSetChanged();


        recyclerPeoploList.setHasFixedSize(true);
        recyclerPeoploList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        neiBuDeparMentPeopleLisAdapter = new NeiBuDeparMentPeopleLisAdapter(R.layout.treeview_item_danxuan, dataBeansuserlist);
        recyclerPeoploList.setAdapter(neiBuDeparMentPeopleLisAdapter);
        neiBuDeparMentPeopleLisAdapter.notifyDataSetChanged();

        // The listeners need both adapters, so this call must come after they are created.
        initClick();

        // Seeds the breadcrumb with the company itself, so onKeyDown can tell the root level apart
        // by a stack size of 1.
        LookDeparmentDateBean lookDeparmentDateBean = new LookDeparmentDateBean();
        lookDeparmentDateBean.setDepname(SPUtil.getUserCompanyName(this));
        lookDeparmentDateBean.setDepid(SPUtil.getUserCompanyId(this));
        lookDeparmentDateBeanArrayList.add(lookDeparmentDateBean);

        // Loads the root level; both lists stay empty until the response arrives.
        setData();


    }

    private void setData() {
        // "item" starts the tree at the user's community department and "company" at depId "0".
        // Any other stored value sends no request and leaves the page empty.
        switch (SPUtil.getchangeType(this)) {
            case "item":
                //根部门
                getcompanyDeptree(SPUtil.getUserCompanyId(this), SPUtil.getUserCommunitydepId(this), "0", "0");
                break;
            case "company":
                //根部门
                getcompanyDeptree(SPUtil.getUserCompanyId(this), "0", "0", "0");
                break;

        }
    }

    private void initClick() {
        neiBuDeparMentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.contentText:
                        // Accepts a drill-in only if more than 1000 ms have passed since the last
                        // accepted one. For example, taps at 0 ms and 400 ms load once, and a
                        // third tap at 1200 ms loads again.
                        if (System.currentTimeMillis() - lastClick > 1000) {
                            try {
                                // Moves this level's picks into the "all" lists before the rows
                                // are replaced. setChocie rebuilds the current lists only from the
                                // rows of the loaded level, so picks left in them would be lost on the next
                                // level. The counter always shows all + current.
                                baseitemListall.addAll(baseitemList);
                                basedepListall.addAll(basedepList);
                                baseuserListall.addAll(baseuserList);
                                baseitemList.clear();
                                basedepList.clear();
                                baseuserList.clear();
                                // During a search datadepBeanList holds only the matches, so the
                                // position still resolves to the row the user tapped.
                                String depids = datadepBeanList.get(position).getId();
                                String depnames = datadepBeanList.get(position).getName();
                                LookDeparmentDateBean lookDeparmentDateBean = new LookDeparmentDateBean();
                                lookDeparmentDateBean.setDepname(depnames);
                                lookDeparmentDateBean.setDepid(depids);
                                lookDeparmentDateBeanArrayList.add(lookDeparmentDateBean);
                                // Requests the tapped row's children; the response replaces both
                                // lists and both search copies.
                                getcompanyDeptree(SPUtil.getUserCompanyId(NeiBuFanWeiPageActivity.this), datadepBeanList.get(position).getId(), "0", "0");
                            } catch (Exception e) {
                            }
                            lastClick = System.currentTimeMillis();
                        }

                        break;
                    case R.id.rl_select_tree:
                        // Departments and projects share one row type, so the id is checked
                        // against both groups. An already picked row cannot be unticked by
                        // tapping; the toast shows and the method returns before the flag changes.
                        String id = datadepBeanList.get(position).getId();
                        if (basedepList.size() != 0) {
                            for (int a = 0; a < basedepList.size(); a++) {
                                if (basedepList.get(a).getId().equals(id)) {
                                    Toast.makeText(NeiBuFanWeiPageActivity.this, "该部门已经添加，若取消请移出该部门", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                        if (basedepListall.size() != 0) {
                            for (int a = 0; a < basedepListall.size(); a++) {
                                if (basedepListall.get(a).getId().equals(id)) {
                                    Toast.makeText(NeiBuFanWeiPageActivity.this, "该部门已经添加，若取消请移出该部门", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                        if (baseitemList.size() != 0) {
                            for (int a = 0; a < baseitemList.size(); a++) {
                                if (baseitemList.get(a).getId().equals(id)) {
                                    Toast.makeText(NeiBuFanWeiPageActivity.this, "该项目已经添加，若取消请移出该部门", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                        if (baseitemListall.size() != 0) {
                            for (int a = 0; a < baseitemListall.size(); a++) {
                                if (baseitemListall.get(a).getId().equals(id)) {
                                    Toast.makeText(NeiBuFanWeiPageActivity.this, "该项目已经添加，若取消请移出该部门", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }


                        // Type "1" marks a project; any other type is treated as a department name
                        // here.
                        if (datadepBeanList.get(position).getType().equals("1")) {
                            itemname = datadepBeanList.get(position).getName();

                        } else {
                            depname = datadepBeanList.get(position).getName();
                        }
                        // Num "1" means ticked. The flag lives on the shared row object, so
                        // setChocie sees it even after a search narrows the list.
                        if (datadepBeanList.get(position).getNum().equals("0")) {
                            datadepBeanList.get(position).setNum("1");
                        } else {
                            datadepBeanList.get(position).setNum("0");
                        }
                        neiBuDeparMentListAdapter.notifyDataSetChanged();
                        // Rebuilds the current-level pick lists and the counter from the new flag
                        // state.
                        setChocie();
                        break;
                }

            }
        });
        neiBuDeparMentPeopleLisAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_select_tree:

                        // The name is recorded before the duplicate check, so it is set even when
                        // the tap is rejected.
                        username = dataBeansuserlist.get(position).getName();
                        String id = dataBeansuserlist.get(position).getUserId();
                        if (baseuserList.size() != 0) {
                            for (int a = 0; a < baseuserList.size(); a++) {
                                if (baseuserList.get(a).getId().equals(id)) {
                                    Toast.makeText(NeiBuFanWeiPageActivity.this, "该人员已经添加，若取消请移出该部门", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                        if (baseuserListall.size() != 0) {
                            for (int a = 0; a < baseuserListall.size(); a++) {
                                if (baseuserListall.get(a).getId().equals(id)) {
                                    Toast.makeText(NeiBuFanWeiPageActivity.this, "该人员已经添加，若取消请移出该部门", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }


                        // Tag "1" means the user is ticked; setChocie collects users by this flag.
                        if (dataBeansuserlist.get(position).getTag().equals("0")) {
                            dataBeansuserlist.get(position).setTag("1");
                        } else {
                            dataBeansuserlist.get(position).setTag("0");
                        }
                        neiBuDeparMentPeopleLisAdapter.notifyDataSetChanged();
                        setChocie();
                        break;
                }

            }

        });

        etDepartLookDep.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) NeiBuFanWeiPageActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Toggling with HIDE_NOT_ALWAYS closes the keyboard that was opened to type
                    // the query.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // A non-empty query keeps rows whose name contains the text, case-sensitively
                    // by String.contains. An empty query restores every row of the level.
                    if (etDepartLookDep.getText().toString().length() > 0) {
                        // Clears the adapter's data; the full rows stay in the search copies.
                        neiBuDeparMentListAdapter.getData().clear();
                        neiBuDeparMentListAdapter.notifyDataSetChanged();
                        //部门

                        for (int a = 0; a < datadepBeanListsearch.size(); a++) {
                            if (datadepBeanListsearch.get(a).getName().contains(etDepartLookDep.getText().toString())) {
                                neiBuDeparMentListAdapter.addData(datadepBeanListsearch.get(a));
                                neiBuDeparMentListAdapter.notifyDataSetChanged();
                            }
                        }
                        //人员
                        neiBuDeparMentPeopleLisAdapter.getData().clear();
                        neiBuDeparMentPeopleLisAdapter.notifyDataSetChanged();

                        for (int a = 0; a < dataBeansuserlistsearch.size(); a++) {
                            if (dataBeansuserlistsearch.get(a).getName().contains(etDepartLookDep.getText().toString())) {
                                neiBuDeparMentPeopleLisAdapter.addData(dataBeansuserlistsearch.get(a));
                                neiBuDeparMentPeopleLisAdapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        // With an empty query both shown lists are refilled from the search
                        // copies, keeping any flags set while filtered.
                        datadepBeanList.clear();
                        datadepBeanList.addAll(datadepBeanListsearch);
                        neiBuDeparMentListAdapter.notifyDataSetChanged();

                        dataBeansuserlist.clear();
                        dataBeansuserlist.addAll(dataBeansuserlistsearch);
                        neiBuDeparMentPeopleLisAdapter.notifyDataSetChanged();
                    }
                    // Returning true marks the search action as consumed.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void iniToolBar() {
        // Sets the toolbar title of the page.
        mBarCenterTxt.setText("内部范围");
    }


    /**
     * 获取部门的树状图
     *
     * @param companyId
     */
    private void getcompanyDeptree(String companyId, String depId, String types, String depStatus) {
        Map<String, String> headers = new HashMap<>();
        // The stored session id is sent as the Cookie header to authenticate the request.
        headers.put("Cookie", SPUtil.getUserSessionId(NeiBuFanWeiPageActivity.this) + "");
        // The loading dialog is closed in both onError and onResponse.
        final Dialog dialog=PickUtil.createLoadingDialog(NeiBuFanWeiPageActivity.this, "请等待");

        // Posts companyId, depId and types as a JSON body and gets back the children and users of
        // that department.
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/companyDep/treeAndUserAll")
                .headers(headers)
                .content(new Gson().toJson(new CompanyDeptreeAllBean(companyId, depId, types)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new CompanyDepTreeCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure both lists keep their previous rows and only a toast is
                // shown.
                Log.e("公司的部门树", "onResponse: " + new Gson().toJson(e));
                PickUtil.closeDialog(dialog);
                Toast.makeText(NeiBuFanWeiPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(final CompanyDepTreeDateBean response, int id) {
                PickUtil.closeDialog(dialog);
                Log.e("公司的部门树", "onResponse: " + new Gson().toJson(response));
                // An httpCode of "0" means success; any other code shows a toast and keeps the old
                // rows.
                if (response.getHttpCode().equals("0")) {
                    try {
                        // All four lists are cleared first, so rows from the previous level never
                        // mix with the new ones.
                        datadepBeanList.clear();
                        dataBeansuserlist.clear();
                        datadepBeanListsearch.clear();
                        dataBeansuserlistsearch.clear();

                        datadepBeanList.addAll(response.getData().getChildren());
                        neiBuDeparMentListAdapter.notifyDataSetChanged();

                        dataBeansuserlist.addAll(response.getData().getDepUsers());
                        neiBuDeparMentPeopleLisAdapter.notifyDataSetChanged();

                        // The search copies hold the same row objects as the shown lists, so flags
                        // set in either view stay in step.
                        datadepBeanListsearch.addAll(datadepBeanList);
                        dataBeansuserlistsearch.addAll(dataBeansuserlist);

                        // An empty list hides its RecyclerView instead of showing a blank area.
                        if (datadepBeanList.size() != 0) {
                            recyclerLookDep.setVisibility(View.VISIBLE);
                        } else {
                            recyclerLookDep.setVisibility(View.GONE);
                        }
                        if (dataBeansuserlist.size() != 0) {
                            recyclerPeoploList.setVisibility(View.VISIBLE);
                        } else {
                            recyclerPeoploList.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(NeiBuFanWeiPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Rebuilds the current-level selections from the flags of all rows loaded for this level, shown
     * or filtered out. Department rows of type
     * "0" go to basedepList and type "1" (project) to baseitemList, tagged "dep" and "item". Users
     * with Tag "1" go to baseuserList, tagged "user". Rows of any other type are not collected.
     */
    private void setChocie() {
        try {
            basedepList.clear();
            baseitemList.clear();
            baseuserList.clear();

            // Reads the search copies rather than the shown lists, so rows hidden by the current
            // filter keep their picks.
            if (datadepBeanListsearch.size() != 0) {
                for (int a = 0; a < datadepBeanListsearch.size(); a++) {
                    if (datadepBeanListsearch.get(a).getNum().equals("1")) {
                        BaseEvenBusDataBean baseEvenBusDataBean = new BaseEvenBusDataBean();
                        baseEvenBusDataBean.setId(datadepBeanListsearch.get(a).getId());
                        baseEvenBusDataBean.setName(datadepBeanListsearch.get(a).getName());
                        if (datadepBeanListsearch.get(a).getType().equals("0")) {
                            baseEvenBusDataBean.setTag("dep");
                            basedepList.add(baseEvenBusDataBean);
                        }
                        if (datadepBeanListsearch.get(a).getType().equals("1")) {
                            baseEvenBusDataBean.setTag("item");
                            baseitemList.add(baseEvenBusDataBean);
                        }
                    }
                }
            }
            if (dataBeansuserlistsearch.size() != 0) {
                for (int a = 0; a < dataBeansuserlistsearch.size(); a++) {
                    if (dataBeansuserlistsearch.get(a).getTag().equals("1")) {
                        BaseEvenBusDataBean baseEvenBusDataBean = new BaseEvenBusDataBean();
                        baseEvenBusDataBean.setId(dataBeansuserlistsearch.get(a).getUserId());
                        baseEvenBusDataBean.setName(dataBeansuserlistsearch.get(a).getName());
                        baseEvenBusDataBean.setTag("user");
                        baseuserList.add(baseEvenBusDataBean);
                    }
                }
            }
            // Each figure is carried-over plus current. For example, 2 departments kept from
            // earlier levels plus 1 ticked here reads "已选中3个部门(含子部门)".
            tvNbxz.setText("已选中" + (basedepListall.size() + basedepList.size()) + "个部门(含子部门) " + (baseitemListall.size() + baseitemList.size()) + "个项目" + (baseuserListall.size() + baseuserList.size()) + "个员工");
            // The tapped names are cleared once they have been folded into the lists.
            depname = "";
            itemname = "";
            username = "";
        } catch (Exception e) {
            Log.e("内部错误", "setChocie: "+e );
        }
    }
    /**
     * 去除重复数据（List<Object>）
     *
     * @param userList
     */
    public static List heavyListMethod04(List<BaseEvenBusDataBean> userList) {
        // Removes later entries whose id matches an earlier one, keeping the first and changing
        // the list in place. For ids [a, b, a, a], i = 0 removes index 2, j-- rechecks index 2,
        // removes the second a, and leaves [a, b].
        for (int i = 0; i < userList.size() - 1; i++) {
            BaseEvenBusDataBean prvBean = userList.get(i);
            for (int j = i + 1; j < userList.size(); j++) {
                if (prvBean.getId().equals(
                        userList.get(j).getId())) { // 根据id去除List重复对象
                    userList.remove(j);
                    j--; // 关键点！！！
                }
            }
        }
        return userList; // 返回过滤并处理好的List
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 表示按返回键
        boolean ll = true;
        // Back walks up the breadcrumb instead of leaving, and only finishes the page at the root;
        // every back press returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // A stack size of 1 means the root level, where back closes the page.
                int deppage = lookDeparmentDateBeanArrayList.size();
                if (deppage == 1) {
                    finish();
                } else {
                    // Pops the current level. Its picks move into the "all" lists before the
                    // parent reloads, because the reload would otherwise drop them.
                    lookDeparmentDateBeanArrayList.remove(deppage - 1);
                    baseitemListall.addAll(baseitemList);
                    basedepListall.addAll(basedepList);
                    baseuserListall.addAll(baseuserList);
                    baseitemList.clear();
                    basedepList.clear();
                    baseuserList.clear();
                    // Back at the root, setData picks the root department from the change type
                    // again; deeper levels reload the department now on top of the stack.
                    if (lookDeparmentDateBeanArrayList.size() == 1) {
                        setData();
                    } else {
                        getcompanyDeptree(SPUtil.getUserCompanyId(NeiBuFanWeiPageActivity.this), lookDeparmentDateBeanArrayList.get(lookDeparmentDateBeanArrayList.size() - 1).getDepid(), "0", "0");
                    }
                }
            } catch (Exception e) {
            }
        } else {
            // Keys other than back keep the default behaviour.
            ll = super.onKeyDown(keyCode, event);
        }
        return ll;

    }


    @OnClick({R.id.btn_nbxz, R.id.tv_nbxz})
    public void onViewClicked(View view) {
        // The button and the counter text both open FaSongFanWeiPageActivity with the current
        // picks.
        switch (view.getId()) {
            case R.id.btn_nbxz:
            case R.id.tv_nbxz:
                Intent intent = new Intent();
                intent.setClass(NeiBuFanWeiPageActivity.this, FaSongFanWeiPageActivity.class);
                Bundle bundle = new Bundle();
                // Plain keys carry the picks kept from earlier levels and "1"-suffixed keys the
                // current level's, so the receiver gets the same totals the counter shows.
                bundle.putSerializable("listdep", (Serializable) basedepListall);
                bundle.putSerializable("listdep1", (Serializable) basedepList);
                bundle.putSerializable("listitem", (Serializable) baseitemListall);
                bundle.putSerializable("listitem1", (Serializable) baseitemList);
                bundle.putSerializable("listuser", (Serializable) baseuserListall);
                bundle.putSerializable("listuser1", (Serializable) baseuserList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
