/*
 * Lets the user pick a single employee from one department and hands the choice back. initView
 * reads the intent extras, attaches the adapter to companyTypeListBeanList and then loads the
 * department's staff into that same list. Tapping a row's ll_choice_p view marks it with tag "1"
 * and unmarks every other row. The title-bar "完成" button runs click(). For the "huanrenmonth" and
 * "huanrenday" tags it first sends a change-user request and closes once the server answers with
 * code "0". For any other tag it posts a BaseEvenBusDataBean on EventBus at once and closes.
 */
package com.cydanix.pust.view.activity.module.bumen;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.ChoiceYuanDanXuanGongAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean;
import com.cydanix.pust.mode.bean.RequestBean.TreeBody;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ChoiceYuanGongDanXuanPageActivity extends BaseActivity {
    View empty;
    @BindView(R.id.tv_dep_wxr)
    TextView tvDepWxr;
    @BindView(R.id.recycler_peopo_list_wxr)
    RecyclerView recyclerPeoploListWxr;
    private String depname = "";
    private String companyid = "";
    private String depid = "";
    private String desid = "";
    private String userid = "";
    private String username = "";
    /**
     * Caller-supplied tag: it picks which branch click() takes and is echoed back in the posted
     * event.
     */
    private String tag = "";
    ChoiceYuanDanXuanGongAdapter choiceYuanDanXuanGongAdapter;
    /**
     * Rows shown by the adapter, given to it at construction; the code appends to this list and
     * calls notifyDataSetChanged rather than handing the adapter a new list, so it must stay the
     * same instance.
     */
    private ArrayList<CompanyDepZiJiDateBean> companyTypeListBeanList;
    private ArrayList<CompanyDepZiJiDateBean> companyTypeListBeanListsearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_wei_xiu_ren_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("选择员工");
        titleRightListener("完成",v -> {
            click();
        });
        depname = getIntent().getStringExtra("depname");
        companyid = getIntent().getStringExtra("companyid");
        depid = getIntent().getStringExtra("depid");
        tag = getIntent().getStringExtra("tag");
        desid = getIntent().getStringExtra("desid");
        companyTypeListBeanList = new ArrayList<>();
        companyTypeListBeanListsearch = new ArrayList<>();
        tvDepWxr. setText(depname + "");


        // The adapter is built before the fetch below so that rows arriving later only need a
        // notifyDataSetChanged.
        choiceYuanDanXuanGongAdapter = new ChoiceYuanDanXuanGongAdapter(R.layout.item_listview_treeview, companyTypeListBeanList);

        recyclerPeoploListWxr.setHasFixedSize(true);
        recyclerPeoploListWxr.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerPeoploListWxr.setAdapter(choiceYuanDanXuanGongAdapter);
        choiceYuanDanXuanGongAdapter.notifyDataSetChanged();
        // The loaded rows are appended to companyTypeListBeanList, which is never cleared, so this
        // fetch must run only once per screen.
        getcompanyDeptree(companyid,depid,"0","0");
        initClick();
    }


    private void initClick() {
        choiceYuanDanXuanGongAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_choice_p) {
                // Gives single selection: with rows A, B and C where B is marked, tapping C marks
                // C and clears B, and tapping C again clears it, leaving nothing marked.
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
            }
        });

    }

    private void click() {
        try {
            // Reset so that pressing "完成" more than once does not add the same ids twice.
            userid = "";
            username = "";
            for (int i = 0; i < companyTypeListBeanList.size(); i++) {
                if (companyTypeListBeanList.get(i).getTag().equals("1")) {
                    // Builds comma-joined strings with a trailing comma that is cut off later; one
                    // marked user "u7" gives "u7," and then "u7".
                    userid = userid +companyTypeListBeanList.get(i).getUserId()+ ",";
                    username=username+companyTypeListBeanList.get(i).getName()+ ",";
                }
            }

            // These two tags mean a change of assignee that must be saved on the server before the
            // screen reports back.
            if ("huanrenmonth".equals(tag) || "huanrenday".equals(tag) ){
                if (userid.length() != 0) {
                    // The event is posted and the screen closes only after the server accepts
                    // the change.
                    taskdeschangUser(desid,userid.substring(0, userid.length() - 1));
                }else {
                    toast("请选择员工");
                }
            }else {
                if (userid.length() != 0) {
                    // Sends ids, names and the caller's tag to whoever listens on EventBus; the
                    // screen closes without waiting for anyone to receive it.
                    EventBus.getDefault().post(new BaseEvenBusDataBean(userid.substring(0, userid.length() - 1),   username.substring(0, username.length() - 1),tag));
                    finish();
                }else {
                    toast("请选择员工");
                }
            }
        } catch (Exception e) {
            // Any exception while collecting or posting is only logged, and the user is asked to
            // leave and choose again.
            Log.e("选择员工", "onClick: "+e );
            toast("选择员工,请退出界面重新选择");
        }


    }


    //获取部门人员（不含状态为2的人员）
    private void getcompanyDeptree(String companyId,String depId,String parentId,String depstatus) {
        showLoading();
        InterfaceHelperKt.allDepUser(new TreeBody(companyId, depId, parentId), new InterfaceCall<AllDepUserBean>() {
            @Override
            public void result(AllDepUserBean bean) {
                hideLoading();
                // Only http code "0" fills the list; any other code or a failure just hides the
                // spinner and leaves the list empty.
                if (bean.getHttpCode().equals("0")) {
                    for (CompanyDepZiJiDateBean info : bean.getData().getDepUsers()) {
                        if (!info.getPersonnelStatus().equals("2")){
                            companyTypeListBeanList.add(info);
                        }
                    }
                    // Keeps a second copy of the filtered rows, taken after the main list is
                    // filled.
                    companyTypeListBeanListsearch.addAll(companyTypeListBeanList);
                    choiceYuanDanXuanGongAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure() {
                hideLoading();
            }
        });
    }


    /**
     * Sends desId with the comma-joined userIds to the changUser endpoint, using the username
     * string click() has just built.
     */
    private void taskdeschangUser(String desId,String userIds) {
        showLoading();
        HashMap param = CommonTool.getParam("desId", desId);
        param.put("userId",userIds);


        InterfaceHelperKt.baseRequest(RetrofitClient.client().changUser(RetrofitClient.createBody(param)), new InterfaceCall<BaseInfo>() {
            @Override
            public void result(BaseInfo bean) {
                hideLoading();
                // On any code other than "0" the screen stays open and no message is shown.
                if (bean.getHttpCode().equals("0")) {
                    toast("换人成功");
                    // username still carries click()'s trailing comma, so it is trimmed here;
                    // userIds arrives already trimmed.
                    EventBus.getDefault().post(new BaseEvenBusDataBean(userIds, username.substring(0, username.length() - 1), tag));
                    finish();

                }
            }

            @Override
            public void failure() {
                hideLoading();
            }
        });
    }



}
