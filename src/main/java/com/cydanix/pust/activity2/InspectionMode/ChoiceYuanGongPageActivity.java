/*
 * Lets the user pick one or more employees of a company department and hands the choice back over
 * EventBus. initView reads the department, company, tag and task ids from the intent, attaches an
 * adapter over companyTypeListBeanList and fetches the department's users. The response fills both
 * that shown list and companyTypeListBeanListsearch, which holds the same bean objects as a full
 * backup. Searching rebuilds the shown list from the backup, tapping a row flips its tag between
 * "0" and "1", and the toolbar's done button collects tagged users from the backup. For the
 * "huanrenmonth" and "huanrenday" tags the selection first goes through a task change-user
 * request; for other tags it is posted at once.
 */
package com.cydanix.pust.activity2.InspectionMode;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.cydanix.pust.mode.adapter.oldAdapter.ChoiceYuanGongAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean;
import com.cydanix.pust.bean.RequestBean.CompanyDeptreeAllBean;
import com.cydanix.pust.mode.bean.RequestBean.TaskDesChangUserBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.CompanyDepTreeCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class ChoiceYuanGongPageActivity extends BaseActivity {

    @BindView(R.id.et_people_wxr)
    EditText etPeopleWxr;
    @BindView(R.id.tv_dep_wxr)
    TextView tvDepWxr;
    @BindView(R.id.recycler_peoplo_list_wxr)
    RecyclerView recyclerPeoploListWxr;
    private String depname = "";
    private String companyid = "";
    private String depid = "";
    private String desid = "";
    /**
     * userid and username are rebuilt on each done click as comma-joined lists in matching order,
     * such as "12,34," and "Li,Wang,"; taskdeschangUser reads username from this field.
     */
    private String userid = "";
    private String username = "";
    /**
     * Chooses the done-button path and is passed back in every posted event.
     */
    private String tag = "";
    ChoiceYuanGongAdapter choiceYuanGongAdapter;
    View empty;
    /**
     * Rows currently shown; the adapter is built over this very list, so it is only changed in
     * place with clear and addAll.
     */
    private ArrayList<CompanyDepZiJiDateBean> companyTypeListBeanList;
    /**
     * Full result set; search filters from it, and the done button reads the selection from it.
     */
    private ArrayList<CompanyDepZiJiDateBean> companyTypeListBeanListsearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_wei_xiu_ren_page);
        ButterKnife.bind(this);

    }

    /**
     * Uses the ButterKnife-bound views, so the binding done in onCreate must already have run.
     */
    @Override
    protected void initView() {
        //获取传入的部门、公司、任务参数
        depname = getIntent().getStringExtra("depname");
        companyid = getIntent().getStringExtra("companyid");
        depid = getIntent().getStringExtra("depid");
        tag = getIntent().getStringExtra("tag");
        desid = getIntent().getStringExtra("desid");
        companyTypeListBeanList = new ArrayList<>();
        companyTypeListBeanListsearch = new ArrayList<>();
        // The + "" shows the text "null" when the depname extra is missing.
        tvDepWxr.setText(depname + "");
        choiceYuanGongAdapter = new ChoiceYuanGongAdapter(R.layout.item_listview_treeview, companyTypeListBeanList);
        recyclerPeoploListWxr.setHasFixedSize(true);
        recyclerPeoploListWxr.setLayoutManager(new LinearLayoutManager(this));
        recyclerPeoploListWxr.setAdapter(choiceYuanGongAdapter);
        choiceYuanGongAdapter.notifyDataSetChanged();
        //初始化公司员工
        getcompanyDeptree(companyid, depid, "0", "0");
        // Must follow the adapter creation above, since it registers a listener on that adapter.
        initClick();
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("选择员工");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);

    }

    private void initClick() {
        etPeopleWxr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean b = false;
                // 3 is EditorInfo.IME_ACTION_SEARCH; any other action returns false and is left to
                // the system.
                if (i == 3) {
                    //搜索模糊查询
                    if (etPeopleWxr.getText().toString().length() == 0) {
                        // An empty query restores the full list from the backup.
                        initSearchDate();
                    } else if (etPeopleWxr.getText().toString().length() > 0) {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // Hides the keyboard before filtering.
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        initSearchDate();
                    }
                    b = true;
                }
                return b;
            }
        });

        choiceYuanGongAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_treeview:
                        //切换员工的选中状态
                        if ("0".equals(companyTypeListBeanList.get(position).getTag())) {
                            companyTypeListBeanList.get(position).setTag("1");
                        } else {
                            companyTypeListBeanList.get(position).setTag("0");
                        }
                        choiceYuanGongAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    userid = "";
                    username = "";
                    // Reads the backup rather than the shown list, so users tagged before a search
                    // narrowed the list are still included.
                    for (int i = 0; i < companyTypeListBeanListsearch.size(); i++) {
                        // A null tag makes equals throw, which lands in the catch below and shows
                        // the re-select toast.
                        if (companyTypeListBeanListsearch.get(i).getTag().equals("1")) {
                            // Example: users 12 and 34 tagged give "12,34,"; the substring calls
                            // below drop the trailing comma to send "12,34".
                            userid = userid + companyTypeListBeanListsearch.get(i).getUserId() + ",";
                            username = username + companyTypeListBeanListsearch.get(i).getName() + ",";
                        }
                    }
                    if ("huanrenmonth".equals(tag) || "huanrenday".equals(tag)) {
                        if (userid.length() != 0) {
                            //换人请求
                            taskdeschangUser(desid, userid.substring(0, userid.length() - 1));
                            // The event is posted and the screen closed once the change request
                            // answers, so listeners get the selection only if the server accepts it.
                            return;
                        } else {
                            Toast.makeText(ChoiceYuanGongPageActivity.this, "请选择员工", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (userid.length() != 0) {
                            // Posts ids, names and tag together, then closes the screen.
                            EventBus.getDefault().post(new BaseEvenBusDataBean(userid.substring(0, userid.length() - 1), username.substring(0, username.length() - 1), tag));
                            finish();
                        } else {
                            Toast.makeText(ChoiceYuanGongPageActivity.this, "请选择员工", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // With nothing selected the screen stays open after the "请选择员工" toast. The
                    // change request closes the screen from its callbacks instead.
                } catch (Exception e) {
                    Log.e("选择员工", "onClick: " + e);
                    Toast.makeText(ChoiceYuanGongPageActivity.this, "选择员工,请退出界面重新选择", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //获取公司员工请求
    private void getcompanyDeptree(String companyid, String depid, String type, String tag) {
        Map<String, String> headers = new HashMap<>();
        // The session id is sent as the Cookie header; a null id becomes the text "null".
        headers.put("Cookie", SPUtil.getUserSessionId(ChoiceYuanGongPageActivity.this) + "");
        final Dialog dialog = PickUtil.createLoadingDialog(ChoiceYuanGongPageActivity.this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyDep/treeAndUserAll")
                .headers(headers)
                .content(new Gson().toJson(new CompanyDeptreeAllBean(companyid, depid, type)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyDepTreeCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The loading dialog is closed on both the error and response paths before
                        // any toast.
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(ChoiceYuanGongPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AllDepUserBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("公司人员", "onResponse: " + new Gson().toJson(response));
                        // Only httpCode "0" counts as success; any other code just shows the
                        // failure toast and leaves the list empty.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                //保存员工列表及搜索用的备份
                                companyTypeListBeanList.addAll(response.getData().getDepUsers());
                                // Copies references, not beans, so tag flips on shown rows are
                                // seen in the backup too.
                                companyTypeListBeanListsearch.addAll(companyTypeListBeanList);
                                choiceYuanGongAdapter.notifyDataSetChanged();
                            } catch (Exception e) {

                            }

                        } else {
                            Toast.makeText(ChoiceYuanGongPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //换人请求
    private void taskdeschangUser(String desid, String userid) {
        final String changedUserId = userid;
        // Captured when the request is made so the callback posts this click's values. username is
        // non-empty here because the caller only comes in when a user was tagged, so the substring
        // drops its trailing comma.
        final String changedUserName = username.substring(0, username.length() - 1);
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", SPUtil.getUserSessionId(ChoiceYuanGongPageActivity.this) + "");
        final Dialog dialog = PickUtil.createLoadingDialog(ChoiceYuanGongPageActivity.this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/des/changUser")
                .headers(headers)
                .content(new Gson().toJson(new TaskDesChangUserBean(desid, userid)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(ChoiceYuanGongPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        // A failed request closes the screen without posting any event.
                        finish();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        // Only a "0" answer posts the selection; known error codes get their own
                        // toast and the rest fall to the default message.
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(ChoiceYuanGongPageActivity.this, "换人成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new BaseEvenBusDataBean(changedUserId, changedUserName, tag));
                        } else {
                            switch (response.getHttpCode()) {
                                case "20808":
                                    Toast.makeText(ChoiceYuanGongPageActivity.this, "该任务状态不支持此操作", Toast.LENGTH_SHORT).show();
                                    break;
                                case "140010":
                                    Toast.makeText(ChoiceYuanGongPageActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();
                                    break;
                                case "20803":
                                    Toast.makeText(ChoiceYuanGongPageActivity.this, "任务不存在", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    Toast.makeText(ChoiceYuanGongPageActivity.this, "领取失败", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                        // Runs for every server answer, so the screen closes whether or not the
                        // change succeeded.
                        finish();
                    }
                });
    }

    /**
     * Rebuilds the shown list from the backup according to the search box text.
     */
    private void initSearchDate() {
        //清空一级数据
        companyTypeListBeanList.clear();
        if (etPeopleWxr.getText().toString().length() != 0) {
            for (int i = 0; i < companyTypeListBeanListsearch.size(); i++) {
                // Matches add the backup beans themselves, so toggling a row while filtered is
                // kept when the search is cleared.
                CompanyDepZiJiDateBean companyDepZiJiDateBeans = new CompanyDepZiJiDateBean();
                // Case-sensitive substring match on the name; for example the query "Li" keeps "Li
                // Wei" but not "li wei".
                if (companyTypeListBeanListsearch.get(i).getName().contains(etPeopleWxr.getText().toString())) {
                    companyDepZiJiDateBeans.setCompanyId(companyTypeListBeanListsearch.get(i).getCompanyId());
                    companyDepZiJiDateBeans.setUserId(companyTypeListBeanListsearch.get(i).getUserId());
                    companyDepZiJiDateBeans.setId(companyTypeListBeanListsearch.get(i).getId() + "");
                    // The + "" turns a null tag into the text "null" in this copy.
                    companyDepZiJiDateBeans.setTag(companyTypeListBeanListsearch.get(i).getTag() + "");
                    companyDepZiJiDateBeans.setType(companyTypeListBeanListsearch.get(i).getType() + "");
                    companyDepZiJiDateBeans.setName(companyTypeListBeanListsearch.get(i).getName() + "");
                    companyTypeListBeanList.add(companyTypeListBeanListsearch.get(i));
                }
            }
            // Refreshes the adapter once after the whole filter pass.
            choiceYuanGongAdapter.notifyDataSetChanged();
        } else {
            //搜索内容为空
            companyTypeListBeanList.addAll(companyTypeListBeanListsearch);
            choiceYuanGongAdapter.notifyDataSetChanged();
        }
    }
}
