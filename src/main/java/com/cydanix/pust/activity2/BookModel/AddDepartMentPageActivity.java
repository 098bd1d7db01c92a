/*
 * Browses a company's department tree one level at a time and keeps a horizontal breadcrumb trail
 * of the levels entered, starting with the company itself. getcompanyDeptree posts the company and
 * department ids to the tree endpoint. On success it refills the level list, rebuilds its adapter,
 * re-runs initClick and appends a crumb unless one with the same name exists. Row taps, crumb
 * taps, the back key and an "add_bm" EventBus event all reload a level through that method. The
 * shared trail list decides what back and crumb taps load. The search box filters the current
 * level by name without changing the loaded data.
 */
package com.cydanix.pust.activity2.BookModel;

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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.AddDeparMentListAdapter;
import com.cydanix.pust.adapter.NewAdapter.LookDeparMentHengListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepTreeBookListDateBean;
import com.cydanix.pust.mode.bean.NewDateBean.LookDeparmentDateBean;
import com.cydanix.pust.bean.RequestBean.CompanyDeptreeAllBean;
import com.cydanix.pust.callback.NewsCallBack.CompanyDepTreeBookListCallback;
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

public class AddDepartMentPageActivity extends BaseActivity {
    @BindView(R.id.tv_qiye_add_dep)
    TextView tvQiyeAddDep;
    @BindView(R.id.recycler_add_dep)
    RecyclerView recyclerAddDep;
    @BindView(R.id.et_depart_search)
    EditText etDepartSearch;
    @BindView(R.id.recycler_dep_list)
    RecyclerView recyclerDepList;
    /**
     * Replaced on every successful load and on each search match, so listeners must be attached
     * again through initClick each time.
     */
    AddDeparMentListAdapter addDeparMentListAdapter;

    LookDeparMentHengListAdapter lookDeparMentHengListAdapter;
    /**
     * Both start empty and are filled from the launching intent in initView; they label and
     * identify the root crumb.
     */
    String companyname = "";
    String companyid = "";
    String checkStatus = "";
    /**
     * Rows of the level now shown. It is created in initView and refilled in place by each load;
     * search reads from it but never changes it.
     */
    private List<CompanyDepTreeBookListDateBean.DataBean> dataBeanList;
    /**
     * Breadcrumb trail: index 0 is the company root and each later entry is one level deeper.
     */
    List<LookDeparmentDateBean> lookDeparmentDateBeanArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_depart_ment);
        ButterKnife.bind(this);

        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    //使用注解订阅事件，此处用onMoonEvent接收EventBus发出的事件
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {

        //更新界面数据
        if (messageEvent.equals("add_bm")) {
            // Clearing the trail before reloading the root lets the response add the company crumb
            // again as the only entry. Removing the sticky event keeps it from being delivered
            // again on a later registration.
            dataBeanList.clear();
            lookDeparmentDateBeanArrayList.clear();
            getcompanyDeptree(companyid, "0", "0", "0", companyname, companyid, "0");
            //把订阅者订阅的对象移除
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }

    }

    @Override
    protected void initView() {
        LinearLayoutManager ms = new LinearLayoutManager(AddDepartMentPageActivity.this);
        // Horizontal so the trail reads left to right as a path.
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerDepList.setLayoutManager(ms);
        lookDeparMentHengListAdapter = new LookDeparMentHengListAdapter(R.layout.item_lookdep_heng, lookDeparmentDateBeanArrayList);
        recyclerDepList.setAdapter(lookDeparMentHengListAdapter);

        dataBeanList = new ArrayList<CompanyDepTreeBookListDateBean.DataBean>();
        addDeparMentListAdapter = new AddDeparMentListAdapter(R.layout.item_add_dep_list, dataBeanList);
        checkStatus = getIntent().getStringExtra("checkStatus");
        companyid = getIntent().getStringExtra("companyid");
        companyname = getIntent().getStringExtra("companyname");

        recyclerAddDep.setHasFixedSize(true);
        recyclerAddDep.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerAddDep.setAdapter(addDeparMentListAdapter);
        addDeparMentListAdapter.notifyDataSetChanged();

        initClick();
        tvQiyeAddDep.setText(companyname);
        // The root is requested with depId "0"; the company name and id become the first crumb.
        getcompanyDeptree(companyid, "0", "0", "0", companyname, companyid, "0");
    }

    private void initClick() {
        // The toolbar text and the second image both open the detail screen in add mode for this
        // company.
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddDepartMentPageActivity.this, AddDeparMentDeatilPageActivity.class);
                intent.putExtra("page_tag", "add");
                intent.putExtra("companyname", tvQiyeAddDep.getText().toString());
                intent.putExtra("companyId", companyid);
                startActivity(intent);
            }
        });
        mBarRightImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddDepartMentPageActivity.this, AddDeparMentDeatilPageActivity.class);
                intent.putExtra("page_tag", "add");
                intent.putExtra("companyname", tvQiyeAddDep.getText().toString());
                intent.putExtra("companyId", companyid);
                startActivity(intent);
            }
        });
        addDeparMentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter passed in, which may be a filtered search
                // adapter rather than the full list.
                CompanyDepTreeBookListDateBean.DataBean bean = (CompanyDepTreeBookListDateBean.DataBean) adapter.getData().get(position);
                if (view.getId() == R.id.iv_dep_edit_item) {
                    Intent intent = new Intent(AddDepartMentPageActivity.this, AddDeparMentDeatilPageActivity.class);
                    // Edit mode passes the department id and name so the detail screen can show
                    // the existing entry.
                    intent.putExtra("page_tag", "edit");
                    intent.putExtra("companyId", companyid);
                    intent.putExtra("depid", bean.getId());
                    intent.putExtra("depcontent", bean.getName());
                    startActivity(intent);

                }
                // Entering a row loads its children and passes its name and id so the response
                // appends it as a new crumb.
                if (view.getId() == R.id.rl_add_dep) {
                    if (bean.getType().equals("0")) {
                        getcompanyDeptree(companyid, bean.getId(), "0", "0", bean.getName(), bean.getId(), "0");
                    }
                    else {
                        getcompanyDeptree(companyid, bean.getId(), "0", "0", bean.getName(), bean.getId(), "0");

                    }
                }
            }
        });

        etDepartSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    flag = true;
                }
                return flag;
            }
        });
        lookDeparMentHengListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the company crumb empties the trail; the root response then adds the
                // company back as the only crumb.
                if (position == 0) {
                    lookDeparmentDateBeanArrayList.clear();
                    getcompanyDeptree(companyid, "0", "0", "0", companyname, companyid, "0");
                }
                else {
                    // The tapped level's request is sent first; the trail is then cut back so it
                    // ends at the tapped crumb. For [Company, A, B, C], tapping position 1 leaves
                    // [Company, A]; A is already in the trail, so the response does not add it
                    // again.
                    if (lookDeparmentDateBeanArrayList.get(position).getTypeid().equals("0")) {
                        getcompanyDeptree(companyid, lookDeparmentDateBeanArrayList.get(position).getDepid(), "0", "0", lookDeparmentDateBeanArrayList.get(position).getDepname(), lookDeparmentDateBeanArrayList.get(position).getDepid(), "0");
                    }
                    else {
                        getcompanyDeptree(companyid, lookDeparmentDateBeanArrayList.get(position).getDepid(), "0", "0", lookDeparmentDateBeanArrayList.get(position).getDepname(), lookDeparmentDateBeanArrayList.get(position).getDepid(), "0");

                    }
                    // A copy is needed because the trail is cleared before being rebuilt from its
                    // own earlier entries.
                    List<LookDeparmentDateBean> lookDeparmentDateBeanArrayList1 = new ArrayList<>();
                    lookDeparmentDateBeanArrayList1.addAll(lookDeparmentDateBeanArrayList);
                    lookDeparmentDateBeanArrayList.clear();
                    for (int a = 0; a < lookDeparmentDateBeanArrayList1.size(); a++) {
                        if (a <= position) {
                            LookDeparmentDateBean lookDeparmentDateBean = new LookDeparmentDateBean();
                            lookDeparmentDateBean.setDepname(lookDeparmentDateBeanArrayList1.get(a).getDepname());
                            lookDeparmentDateBean.setDepid(lookDeparmentDateBeanArrayList1.get(a).getDepid());
                            lookDeparmentDateBean.setTypeid(lookDeparmentDateBeanArrayList1.get(a).getTypeid());
                            lookDeparmentDateBeanArrayList.add(lookDeparmentDateBean);

                        }
                    }
                    lookDeparMentHengListAdapter.notifyDataSetChanged();
                }
            }
        });

        etDepartSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty query shows a toast and leaves the list unchanged.
                    if (etDepartSearch.getText().toString().length() != 0) {
                        try {
                            if (dataBeanList.size() != 0) {
                                List<CompanyDepTreeBookListDateBean.DataBean> dataBeanList1 = new ArrayList<CompanyDepTreeBookListDateBean.DataBean>();
                                for (int a = 0; a < dataBeanList.size(); a++) {
                                    // String.contains makes this a case-sensitive substring match
                                    // on the department name. Matches are collected into a new
                                    // list shown by a fresh adapter, and initClick reattaches the
                                    // row handlers to it. With no match the previous list stays on
                                    // screen. dataBeanList is untouched, so the next load restores
                                    // full rows.
                                    if (dataBeanList.get(a).getName().contains(etDepartSearch.getText().toString())) {
                                        CompanyDepTreeBookListDateBean.DataBean dataBean1 = new CompanyDepTreeBookListDateBean.DataBean();
                                        dataBean1 = dataBeanList.get(a);
                                        dataBeanList1.add(dataBean1);
                                        addDeparMentListAdapter = new AddDeparMentListAdapter(R.layout.item_add_dep_list, dataBeanList1);
                                        recyclerAddDep.setAdapter(addDeparMentListAdapter);
                                        addDeparMentListAdapter.notifyDataSetChanged();
                                        initClick();
                                    }
                                }

                            }

                        } catch (Exception e) {

                        }
                    }
                    else {
                        Toast.makeText(AddDepartMentPageActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                    flag = true;
                }
                return flag;
            }
        });


    }

    @Override
    protected void iniToolBar() {
        // Shows the right-hand text and second image used by the add handlers in initClick and
        // hides the left text.
        mBarCenterTxt.setText("添加部门");
        mBarLeftTxt.setVisibility(View.GONE);
        mBarRightTxt.setText("添加");
        mBarRightTxt.setVisibility(View.VISIBLE);
        mBarRightImg2.setVisibility(View.VISIBLE);

    }

    /**
     * Only companyId, depId, type and depStatus are sent in the request. name, ids and types
     * describe the crumb appended on success.
     */
    private void getcompanyDeptree(String companyId, String depId, String type, String depStatus, String name, String ids, String types) {
        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as the Cookie header.
        map.put("Cookie", SPUtil.getUserSessionId(AddDepartMentPageActivity.this) + "");
        // The loading dialog is closed in both the error and the response callback.
        Dialog dialog = PickUtil.createLoadingDialog(AddDepartMentPageActivity.this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyDep/treeAll")
                .headers(map)
                .content(new Gson().toJson(new CompanyDeptreeAllBean(companyId, depId, type, depStatus)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyDepTreeBookListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(AddDepartMentPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(CompanyDepTreeBookListDateBean response, int id) {
                        Log.e("部门树（一级）", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        // An httpCode of "0" counts as success; any other code shows the same
                        // failure toast as a network error.
                        if (response.getHttpCode().equals("0")) {
                            // The list is refilled in place; the click handlers read the row
                            // from the adapter they are set on.
                            dataBeanList.clear();
                            dataBeanList.addAll(response.getData());
                            // A new adapter has no listeners, so initClick runs again. That also
                            // resets the toolbar and search listeners.
                            addDeparMentListAdapter = new AddDeparMentListAdapter(R.layout.item_add_dep_list, dataBeanList);
                            addDeparMentListAdapter.notifyDataSetChanged();
                            recyclerAddDep.setAdapter(addDeparMentListAdapter);
                            initClick();
                            boolean exTag = false;
                            try {
                                // Presence is checked by name only, so a level whose name matches
                                // any existing crumb is not appended.
                                for (int a = 0; a < lookDeparmentDateBeanArrayList.size(); a++) {
                                    if (lookDeparmentDateBeanArrayList.get(a).getDepname().equals(name)) {
                                        exTag = true;
                                    }
                                }
                                if (!exTag) {
                                    LookDeparmentDateBean lookDeparmentDateBean1 = new LookDeparmentDateBean();
                                    // Prefixing with "" stores a null argument as the text "null"
                                    // rather than a null field.
                                    lookDeparmentDateBean1.setDepname("" + name);
                                    lookDeparmentDateBean1.setDepid("" + ids);
                                    lookDeparmentDateBean1.setTypeid("" + types);
                                    lookDeparmentDateBeanArrayList.add(lookDeparmentDateBean1);
                                    lookDeparMentHengListAdapter.notifyDataSetChanged();

                                }
                            } catch (Exception e) {


                            }
                        }
                        else {
                            Toast.makeText(AddDepartMentPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();

                        }

                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back walks up the trail. With one crumb (the company root) or none the screen finishes.
        // Otherwise the last crumb is removed and the new last level is reloaded. For example,
        // [Company, A, B] becomes [Company, A] and A is loaded again; A is already present, so it
        // is not re-added.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            try {
                int num = lookDeparmentDateBeanArrayList.size();
                if (num <= 1) {
                    finish();
                }
                else {
                    lookDeparmentDateBeanArrayList.remove(num - 1);
                    // If only the company crumb is left, the root is reloaded with the company's
                    // name and id, as in initView.
                    if (lookDeparmentDateBeanArrayList.size() == 1) {
                        lookDeparMentHengListAdapter.notifyDataSetChanged();
                        getcompanyDeptree(companyid, "0", "0", "0", companyname, companyid, "0");

                    }
                    else {
                        // The new last crumb's id serves as both the requested department and the
                        // crumb id; its name is already in the trail, so no duplicate is added.
                        String depid = lookDeparmentDateBeanArrayList.get(lookDeparmentDateBeanArrayList.size() - 1).getDepid();
                        String depname = lookDeparmentDateBeanArrayList.get(lookDeparmentDateBeanArrayList.size() - 1).getDepname();
                        lookDeparMentHengListAdapter.notifyDataSetChanged();
                        getcompanyDeptree(companyid, depid, "0", "0", depname, depid, "0");

                    }
                }

            } catch (Exception e) {

            }

            // The back key is always consumed here; the screen closes only through the finish call
            // above.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
