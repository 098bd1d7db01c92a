/*
 * Shows the staff of one department in a list where only one person can be picked, and reports the
 * pick. The list is loaded from the server once at start-up, and a second list keeps the full
 * result so the search box can filter it. Tapping "完成" joins the picked user's id and name. For
 * the two reassign tags, those values first go to a change request, and the activity posts them on
 * EventBus and closes only when the server answers with code "0". For any other tag it posts them
 * on EventBus and closes at once.
 */
package com.cydanix.pust.activity2.DepartmentModel;

import android.app.Dialog;
import android.content.Context;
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
import com.cydanix.pust.activity2.DepartmentModel.adapter.ChoiceYuanDanXuanGongAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.CompanyDepTreeDateBean;
import com.cydanix.pust.bean.NewDateBean.CompanyDepZiJiDateBean;
import com.cydanix.pust.bean.RequestBean.CompanyDeptreeAllBean;
import com.cydanix.pust.bean.RequestBean.TaskDesChangUserBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.CompanyDepTreeCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class ChoiceYuanGongDanXuanPageActivity extends BaseActivity {

    /**
     * Filled by ButterKnife in onCreate; null until bind has run.
     */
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
    private String userid = "";
    private String username = "";
    /**
     * Chosen by the caller through the intent; decides whether "完成" sends a reassign request, and
     * goes out with every posted event.
     */
    private String tag = "";
    View empty;
    /**
     * Holds the rows the adapter shows; it is cleared and refilled in place, never replaced,
     * because the adapter keeps this same reference.
     */
    private ArrayList<CompanyDepZiJiDateBean> companyTypeListBeanList;
    /**
     * Holds the full server result so a search can be undone; it is only added to, never filtered.
     */
    private ArrayList<CompanyDepZiJiDateBean> companyTypeListBeanListsearch;
    ChoiceYuanDanXuanGongAdapter choiceYuanDanXuanGongAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_wei_xiu_ren_page);
        // Must run after setContentView, so the annotated views exist when they are looked up.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Every extra is read as a String, so a missing extra leaves the field null rather than
        // empty.
        depname = getIntent().getStringExtra("depname");
        companyid = getIntent().getStringExtra("companyid");
        depid = getIntent().getStringExtra("depid");
        tag = getIntent().getStringExtra("tag");
        desid = getIntent().getStringExtra("desid");
        companyTypeListBeanList = new ArrayList<>();
        companyTypeListBeanListsearch = new ArrayList<>();
        // Concatenating with an empty string shows "null" instead of failing when the depname
        // extra is absent.
        tvDepWxr.setText("" + depname);

        choiceYuanDanXuanGongAdapter = new ChoiceYuanDanXuanGongAdapter(R.layout.item_listview_treeview, companyTypeListBeanList);
        recyclerPeoploListWxr.setHasFixedSize(true);
        recyclerPeoploListWxr.setLayoutManager(new LinearLayoutManager(this));
        recyclerPeoploListWxr.setAdapter(choiceYuanDanXuanGongAdapter);
        choiceYuanDanXuanGongAdapter.notifyDataSetChanged();
        // Runs after setAdapter so that the rows added by the async response are drawn through
        // notifyDataSetChanged.
        getcompanyDeptree(companyid, depid, "0", "0");
        // Must come after the adapter is created, since the item click listener is set on it.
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
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // An empty query also runs the search, which puts the full list back.
                        if (etPeopleWxr.getText().toString().length() == 0) {
                            initSearchDate();
                        } else if (etPeopleWxr.getText().toString().length() > 0) {
                            ((InputMethodManager)
                                    getSystemService(Context.INPUT_METHOD_SERVICE))
                                    .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            initSearchDate();
                        }
                        // Consuming only the search action leaves other IME actions to their
                        // default handling.
                        flag = true;
                        break;
                    default:
                        break;
                }
                return flag;
            }

        });
        // Single choice: selecting one item clears all others
        choiceYuanDanXuanGongAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_treeview:
                        // Tapping a picked row unpicks it, and tapping another row picks it and
                        // unpicks the rest. For example, tags 1,0,0 become 0,0,1 after a tap on
                        // position 2, and 0,0,0 after a second tap there.
                        for (int i = 0; i < companyTypeListBeanList.size(); i++) {
                            if (i == position) {
                                if ("0".equals(companyTypeListBeanList.get(position).getTag())) {
                                    companyTypeListBeanList.get(position).setTag("1");
                                } else {
                                    companyTypeListBeanList.get(position).setTag("0");
                                }
                            } else {
                                companyTypeListBeanList.get(i).setTag("0");
                            }

                        }
                        choiceYuanDanXuanGongAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Reset on each tap, so a second press does not append to the previous result.
                    userid = "";
                    username = "";
                    for (int i = 0; i < companyTypeListBeanList.size(); i++) {
                        if (companyTypeListBeanList.get(i).getTag().equals("1")) {
                            // Each picked row adds "id," to the string, and the trailing comma is
                            // cut off below. With one pick, "u7," becomes "u7".
                            userid = userid + companyTypeListBeanList.get(i).getUserId() + ",";
                            username = username + companyTypeListBeanList.get(i).getName() + ",";
                        }
                    }
                    // For the reassign tags, the event is posted and the activity finishes only
                    // after the server accepts the change.
                    if ("huanrenmonth".equals(tag) || "huanrenday".equals(tag)) {
                        if (userid.length() != 0) {
                            // Only the joined ids go to the server; username stays in the field
                            // and is trimmed when the success reply arrives.
                            taskdeschangUser(desid, userid.substring(0, userid.length() - 1));
                        } else {
                            Toast.makeText(ChoiceYuanGongDanXuanPageActivity.this, "请选择员工", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (userid.length() != 0) {
                            EventBus.getDefault().post(new BaseEvenBusDataBean(userid.substring(0, userid.length() - 1), username.substring(0, username.length() - 1), tag));
                            // Reached only with a selection, unless an exception jumped to the
                            // catch.
                            finish();
                        } else {
                            Toast.makeText(ChoiceYuanGongDanXuanPageActivity.this, "请选择员工", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Log.e("选择员工", "onClick: " + e);
                    Toast.makeText(ChoiceYuanGongDanXuanPageActivity.this, "选择员工,请退出界面重新选择", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * The desc argument is not used in the request body; type goes into it together with the
     * company and department ids.
     */
    private void getcompanyDeptree(String companyid, String depid, String type, String desc) {
        Map<String, String> headers = new HashMap<>();
        // Sends the stored session id as the Cookie header; without a stored session it becomes
        // "null".
        headers.put("Cookie", "" + SPUtil.getUserSessionId(ChoiceYuanGongDanXuanPageActivity.this));

        // The loading dialog is closed in both callbacks, so it does not stay on screen after a
        // failed request.
        final Dialog dialog = PickUtil.createLoadingDialog(ChoiceYuanGongDanXuanPageActivity.this, "请等待");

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
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(ChoiceYuanGongDanXuanPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(CompanyDepTreeDateBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("公司人员", "onResponse: " + new Gson().toJson(response));
                        // Any code other than "0" is treated as a failed request.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // Rows are appended and never cleared first, so calling this
                                // method twice would show each person twice.
                                companyTypeListBeanList.addAll(response.getData().getDepUsers());

                                // Stores the same objects, so a pick made on the unfiltered list
                                // is also seen in this copy.
                                companyTypeListBeanListsearch.addAll(companyTypeListBeanList);
                                choiceYuanDanXuanGongAdapter.notifyDataSetChanged();
                            } catch (Exception E) {

                            }
                        } else {
                            Toast.makeText(ChoiceYuanGongDanXuanPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    /**
     * Parameter userid hides the field of that name, so the response handler below uses the
     * trimmed value passed in.
     */
    private void taskdeschangUser(String desid, String userid) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", "" + SPUtil.getUserSessionId(ChoiceYuanGongDanXuanPageActivity.this));

        final Dialog dialog = PickUtil.createLoadingDialog(ChoiceYuanGongDanXuanPageActivity.this, "请等待");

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
                        Toast.makeText(ChoiceYuanGongDanXuanPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(ChoiceYuanGongDanXuanPageActivity.this, "换人成功", Toast.LENGTH_SHORT).show();
                            // The event carries the same trimmed id and name as the non-reassign
                            // path, so receivers get one format from both paths.
                            EventBus.getDefault().post(new BaseEvenBusDataBean(userid, username.substring(0, username.length() - 1), tag));
                            finish();
                        } else {
                            // Each known error code gets its own message, and any other code falls
                            // back to a generic one.
                            switch (response.getHttpCode()) {
                                case "20808":
                                    Toast.makeText(ChoiceYuanGongDanXuanPageActivity.this, "该任务状态不支持此操作", Toast.LENGTH_SHORT).show();
                                    break;
                                case "20803":
                                    Toast.makeText(ChoiceYuanGongDanXuanPageActivity.this, "任务不存在", Toast.LENGTH_SHORT).show();
                                    break;
                                case "140010":
                                    Toast.makeText(ChoiceYuanGongDanXuanPageActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    Toast.makeText(ChoiceYuanGongDanXuanPageActivity.this, "领取失败", Toast.LENGTH_SHORT).show();
                                    break;
                            }

                        }

                    }
                });
    }

    private void initSearchDate() {
        // Clearing in place keeps the adapter's reference valid.
        companyTypeListBeanList.clear();

        if (etPeopleWxr.getText().toString().length() != 0) {
            for (int i = 0; i < companyTypeListBeanListsearch.size(); i++) {
                // Matching rows are copied into new objects, so picks made while a filter is shown
                // stay on these copies and are lost when the list is rebuilt.
                CompanyDepZiJiDateBean companyTypeListBean = new CompanyDepZiJiDateBean();
                // The match is a case-sensitive substring test on the name; a null name in any row
                // would throw here.
                if (companyTypeListBeanListsearch.get(i).getName().contains(etPeopleWxr.getText().toString())) {
                    companyTypeListBean.setCompanyId(companyTypeListBeanListsearch.get(i).getCompanyId());
                    companyTypeListBean.setUserId(companyTypeListBeanListsearch.get(i).getUserId());
                    companyTypeListBean.setId("" + companyTypeListBeanListsearch.get(i).getId());
                    companyTypeListBean.setTag("" + companyTypeListBeanListsearch.get(i).getTag());
                    companyTypeListBean.setType("" + companyTypeListBeanListsearch.get(i).getType());
                    companyTypeListBean.setName("" + companyTypeListBeanListsearch.get(i).getName());

                    companyTypeListBeanList.add(companyTypeListBean);
                }
            }
            choiceYuanDanXuanGongAdapter.notifyDataSetChanged();
        } else {
            // An empty query puts back the original objects, restoring the picks made before any
            // search.
            companyTypeListBeanList.addAll(companyTypeListBeanListsearch);
            choiceYuanDanXuanGongAdapter.notifyDataSetChanged();
        }
    }

}
