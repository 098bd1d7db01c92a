/*
 * Lets the user pick one or more people from a department and returns the picks through EventBus.
 * initView reads the department name, company id, department id and already-chosen user ids from
 * the launching Intent, binds an adapter to companyTypeListBeanList, and calls getcompanyDeptree.
 * That request fills the same list with the department's users and marks the passed-in ids as
 * chosen. Tapping a row flips its tag between "0" and "1". The toolbar's right button gathers
 * every row tagged "1" into two position-keyed maps and posts them before closing. The tag string
 * on each row is the only selection state that the rows and the button share.
 */
package com.cydanix.pust.activity2.DepartmentModel;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.cydanix.pust.activity2.DepartmentModel.adapter.SelectionPeoploListAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseMapEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.CompanyDepTreeDateBean;
import com.cydanix.pust.bean.NewDateBean.CompanyDepZiJiDateBean;
import com.cydanix.pust.bean.RequestBean.CompanyDeptreeAllBean;
import com.cydanix.pust.callback.NewsCallBack.CompanyDepTreeCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class Dep_More_SelectionPeoploActivity extends BaseActivity {

    @BindView(R.id.et_people_wxr)
    EditText etPeopleWxr;
    @BindView(R.id.tv_dep_wxr)
    TextView tvDepWxr;
    @BindView(R.id.recycler_peoplo_list_wxr)
    RecyclerView recyclerPeoploListWxr;
    SelectionPeoploListAdapter selectionPeoploListAdapter;
    View empty;
    /**
     * Filled from the Intent in initView; companyid and depid go into the user request, and
     * depname is only displayed.
     */
    private String depname = "", companyid = "", depid = "";
    private String userid = "";
    private String username = "";
    /**
     * Replaced in initView by the Intent's "useridlist" extra; these ids decide which rows start
     * out tagged "1".
     */
    private List<String> useridlist = new ArrayList<>();
    /**
     * Both maps are keyed by row position, so the same key in depids and depnames refers to the
     * same person; they hold user ids and user names.
     */
    private Map<Integer, String> depnames = new HashMap<Integer, String>();
    private Map<Integer, String> depids = new HashMap<Integer, String>();
    /**
     * Backing list shared with the adapter; rows are appended to this same object, so the adapter
     * sees them after notifyDataSetChanged.
     */
    private ArrayList<CompanyDepZiJiDateBean> companyTypeListBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_wei_xiu_ren_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        depname = getIntent().getStringExtra("depname");
        companyid = getIntent().getStringExtra("companyid");
        depid = getIntent().getStringExtra("depid");
        companyTypeListBeanList = new ArrayList<>();
        // Concatenating "" turns a missing extra into the text "null" instead of passing null to
        // setText.
        tvDepWxr.setText(depname + "");
        useridlist = getIntent().getStringArrayListExtra("useridlist");
        // The adapter holds this exact list object, so the later addAll plus notifyDataSetChanged
        // is all it takes to show the fetched rows.
        selectionPeoploListAdapter = new SelectionPeoploListAdapter(R.layout.item_listview_treeview, companyTypeListBeanList);
        recyclerPeoploListWxr.setHasFixedSize(true);
        recyclerPeoploListWxr.setLayoutManager(new LinearLayoutManager(this));
        // Inflated without a parent; the adapter shows it while the list has no rows, which
        // includes the time before the response arrives.
        empty = LayoutInflater.from(Dep_More_SelectionPeoploActivity.this).inflate(R.layout.item_no_data_search, null, false);
        selectionPeoploListAdapter.setEmptyView(empty);
        recyclerPeoploListWxr.setAdapter(selectionPeoploListAdapter);
        selectionPeoploListAdapter.notifyDataSetChanged();
        // Requests the users with type "0"; the list stays empty until onResponse appends to it.
        getcompanyDeptree(companyid, depid, "0", "0");
        initClick();
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("选择部门主管");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }

    private void initClick() {
        selectionPeoploListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.rl_treeview:
                        // A tag of "0" becomes "1" and any other tag becomes "0". For example,
                        // tags "0","1" become "1","1" after a tap on row 0.
                        if (companyTypeListBeanList.get(position).getTag().equals("0")) {
                            companyTypeListBeanList.get(position).setTag("1");
                        } else {
                            companyTypeListBeanList.get(position).setTag("0");
                        }
                        selectionPeoploListAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });


        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tags "1","0","1" give depids {0: id of row 0, 2: id of row 2}, and
                // depnames gets the same two keys with the names.
                for (int i = 0; i < companyTypeListBeanList.size(); i++) {
                    if (companyTypeListBeanList.get(i).getTag().equals("1")) {
                        // Concatenating "" stores the userId as text whatever its type, and stores
                        // null as "null".
                        depids.put(i, companyTypeListBeanList.get(i).getUserId() + "");
                        depnames.put(i, companyTypeListBeanList.get(i).getName() + "");
                    }
                }
                // With no entries, the screen stays open and a toast asks for a choice.
                if (!depids.isEmpty()) {
                    EventBus.getDefault().post(new BaseMapEvenBusDataBean(depids, depnames));
                    finish();
                } else {
                    Toast.makeText(Dep_More_SelectionPeoploActivity.this, "请选择人员！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * POSTs companyid, depid and type as JSON, with the stored session id as the Cookie header,
     * and shows a loading dialog that both callbacks close. When httpCode is "0", it appends the
     * returned depUsers to the shared list and tags the rows whose ids appear in useridlist. Any
     * other code, or a failed call, only shows a toast.
     */
    private void getcompanyDeptree(String companyid, String depid, String type, String isAddSelf) {
        Map<String, String> headersParams = new HashMap<>();
        headersParams.put("Cookie", SPUtil.getUserSessionId(Dep_More_SelectionPeoploActivity.this) + "");
        final Dialog dialog = PickUtil.createLoadingDialog(Dep_More_SelectionPeoploActivity.this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyDep/treeAndUserAll")
                .headers(headersParams)
                .content(new Gson().toJson(new CompanyDeptreeAllBean(companyid, depid, type)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyDepTreeCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(Dep_More_SelectionPeoploActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(CompanyDepTreeDateBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("公司的部门树", "onResponse: " + new Gson().toJson(response));

                        if (response.getHttpCode().equals("0")) {
                            // Any exception in this block is caught and dropped, which also skips
                            // the refresh at its end.
                            try {
                                // Appends rather than replaces, so rows already in the list stay
                                // in front of the new ones.
                                companyTypeListBeanList.addAll(response.getData().getDepUsers());

                                // Pre-select the users that were passed in
                                if (useridlist.size() != 0) {
                                    // Each passed id is compared with every row, so every row
                                    // matching any id is tagged "1", and ids with no matching row
                                    // are ignored. Example: ids ["7"] with rows whose userIds are
                                    // "3" and "7" tags only the second row.
                                    for (int i = 0; i < useridlist.size(); i++) {
                                        for (int j = 0; j < companyTypeListBeanList.size(); j++) {
                                            if (useridlist.get(i).toString().equals(companyTypeListBeanList.get(j).getUserId())) {
                                                companyTypeListBeanList.get(j).setTag("1");
                                            }
                                        }
                                    }
                                }
                                selectionPeoploListAdapter.notifyDataSetChanged();
                            } catch (Exception e) {

                            }
                        } else {
                            Toast.makeText(Dep_More_SelectionPeoploActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
