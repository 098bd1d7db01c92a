/*
 * Shows one department level of a company for login management: a list of child departments above
 * a list of users with their equipment. Both lists are fetched from the server for the company and
 * department ids passed in the launching Intent. Department rows come from
 * InterfaceHelperKt.allDepUser with type "0", and user rows from a JSON POST with type "2". Each
 * successful response appends rows to its adapter, then sizes its RecyclerView at 55 dp per row.
 * Tapping a department opens another instance of this screen one level down, tapping a user opens
 * SheBeiDetailPageActivity, and a sticky "shebeiguanli_list" string event clears and reloads both
 * lists with the same ids.
 */
package com.cydanix.pust.view.activity.module.BookModel.SheBeiAct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.adapter.oldAdapter.LookCompanyDeparMentListAdapter;
import com.cydanix.pust.mode.adapter.oldAdapter.SheBeiGuanliZhengChang2ListNewtAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean;
import com.cydanix.pust.mode.bean.NewDateBean.EquipmentLoginControllerListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.EquipmentLoginControllerListBean;
import com.cydanix.pust.mode.bean.RequestBean.TreeBody;
import com.cydanix.pust.mode.net.callback.NewsCallBack.EquipmentLoginControllerListCallback;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SheBeiZhengChang2PageActivity extends BaseActivity {
    @BindView(R.id.recycler_look_dep)
    RecyclerView recyclerLookDep;
    @BindView(R.id.recycler_peoplo_list)
    RecyclerView recyclerPeoploList;
    /**
     * Ids sent with both requests; initView replaces these defaults with the Intent extras, which
     * are null when an extra is absent, and onMoonEvent reuses them for reloads.
     */
    private String companyid = "";
    private String depid = "";
    LookCompanyDeparMentListAdapter lookDeparMentListAdapter;
    SheBeiGuanliZhengChang2ListNewtAdapter sheBeiGuanliZhengChang2ListNewtAdapter;
    /**
     * Backing list handed to the department adapter in initView and cleared in the tree callback
     * before the new children are added.
     */
    private List<AllDepUserBean.DataBean.ChildrenBean> datadepBeanList;
    /**
     * Backing list handed to the user adapter; the list response only appends, so callers clear
     * the adapter's rows before reloading, as onMoonEvent does.
     */
    private List<EquipmentLoginControllerListDataBean.DataBean> dataBeansuserlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_she_bei_zheng_chang2_page);
        ButterKnife.bind(this);
        // The guard avoids registering twice; because the subscriber is sticky, a
        // "shebeiguanli_list" event posted before this point is delivered as soon as registration
        // happens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops posted strings from reaching a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on whichever thread posted the string, and ignores every message except
     * "shebeiguanli_list".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String msg) {
        if (msg.equals("shebeiguanli_list")) {

            try {
                // Each adapter is emptied before its reload because both success callbacks add
                // rows rather than replace them.
                lookDeparMentListAdapter.getData().clear();
                equipmentLoginControllertreeAndUser(companyid, depid, "0");
                sheBeiGuanliZhengChang2ListNewtAdapter.getData().clear();
                equipmentLoginControllerlist(companyid, depid, "2");
                // Removing the sticky event keeps it from being delivered again to screens that
                // register later, such as new instances of this activity opened by a department
                // tap; any exception during the reload is swallowed.
                EventBus.getDefault().removeStickyEvent(msg);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void initView() {
        setTitle("登录管理");
        companyid = getIntent().getStringExtra("companyid");
        depid = getIntent().getStringExtra("depid");
        datadepBeanList = new ArrayList<>();
        dataBeansuserlist = new ArrayList<>();
        recyclerLookDep.setHasFixedSize(true);
        recyclerLookDep.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        lookDeparMentListAdapter = new LookCompanyDeparMentListAdapter(datadepBeanList);
        recyclerLookDep.setAdapter(lookDeparMentListAdapter);
        lookDeparMentListAdapter.notifyDataSetChanged();

        recyclerPeoploList.setHasFixedSize(true);
        recyclerPeoploList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        sheBeiGuanliZhengChang2ListNewtAdapter = new SheBeiGuanliZhengChang2ListNewtAdapter(R.layout.item_shebeizhengchang_layout, dataBeansuserlist);
        recyclerPeoploList.setAdapter(sheBeiGuanliZhengChang2ListNewtAdapter);
        // The two requests run independently, and each list is shown and resized only by its own
        // success callback.
        equipmentLoginControllertreeAndUser(companyid, depid, "0");
        equipmentLoginControllerlist(companyid, depid, "2");
        initClick();
    }

    private void initClick() {
        //点击登录的部门
        lookDeparMentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Drills into the tapped department by opening this same activity again; the
                    // company id comes from UserKt.getCompanyId() rather than this screen's
                    // companyid field.
                    Intent intent = new Intent(mContext, SheBeiZhengChang2PageActivity.class);
                    intent.putExtra("companyid", UserKt.getCompanyId());
                    intent.putExtra("depid", lookDeparMentListAdapter.getData().get(position).getId());//部门id
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });


        //点击登录的用户
        sheBeiGuanliZhengChang2ListNewtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    Intent intent = new Intent(mContext, SheBeiDetailPageActivity.class);
                    intent.putExtra("username", sheBeiGuanliZhengChang2ListNewtAdapter.getData().get(position).getUserName());
                    intent.putExtra("userid", sheBeiGuanliZhengChang2ListNewtAdapter.getData().get(position).getUserId());
                    // The equipment list travels as a Serializable extra; any exception while
                    // building the Intent, including this cast or a stale position, is caught and
                    // the tap does nothing.
                    intent.putExtra("shebeilist", (Serializable) sheBeiGuanliZhengChang2ListNewtAdapter.getData().get(position).getEquipment());
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The loading indicator is shown for this call and hidden on both failure and result; only an
     * httpCode of "0" changes the list, and any other code leaves it as it was without a message.
     */
    private void equipmentLoginControllertreeAndUser(String code, String depid, String type) {
        showLoading();
        InterfaceHelperKt.allDepUser(new TreeBody(code, depid, type), new InterfaceCall<AllDepUserBean>() {
            @Override
            public void failure() {
                hideLoading();
            }

            @Override
            public void result(AllDepUserBean bean) {
                hideLoading();
                if (bean.getHttpCode().equals("0")) {
                    datadepBeanList.clear();
                    lookDeparMentListAdapter.addData(bean.getData().getChildren());
                    lookDeparMentListAdapter.notifyDataSetChanged();
                    recyclerLookDep.setVisibility(View.VISIBLE);
                    // The height is set after the rows are added, so it matches the new row count.
                    setCompanyRecyclerViewHeight();
                }
            }
        });
    }

    /**
     * Gives the department list a fixed height of 55 dp per row converted to pixels, e.g. 4
     * departments give dip2px(220); with no rows the height becomes 0.
     */
    private void setCompanyRecyclerViewHeight() {
        lookDeparMentListAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams Params = recyclerLookDep.getLayoutParams();
        Params.height = new DensityUtil().dip2px(lookDeparMentListAdapter.getData().size() * 55);
        recyclerLookDep.setNestedScrollingEnabled(true);
        recyclerLookDep.setLayoutParams(Params);
    }

    /**
     * Sends the ids as a JSON body; tag(this) ties the request to this activity so it can be
     * cancelled by that tag, and no loading indicator is used here.
     */
    private void equipmentLoginControllerlist(String companyid, String depid, String type) {
        OkHttpUtils
                .postString()
                .url("https://item.property-service.example/property-item-web/equipmentLoginController/list")
                .tag(this)
                .content(new Gson().toJson(new EquipmentLoginControllerListBean(companyid, depid, type)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new EquipmentLoginControllerListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(EquipmentLoginControllerListDataBean response, int id) {
                        try {
                            // Code "0" appends the users; any other code shows the server's
                            // message through NetShowUtil.ShowTos, and exceptions from parsing or
                            // layout are swallowed.
                            if (response.getHttpCode().equals("0")) {
                                sheBeiGuanliZhengChang2ListNewtAdapter.addData(response.getData());
                                sheBeiGuanliZhengChang2ListNewtAdapter.notifyDataSetChanged();
                                recyclerPeoploList.setVisibility(View.VISIBLE);
                                setPelRecyclerViewHeight();
                            } else {
                                NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Same sizing rule for the user list, e.g. 3 users give dip2px(165).
     */
    private void setPelRecyclerViewHeight() {
        sheBeiGuanliZhengChang2ListNewtAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams Params = recyclerPeoploList.getLayoutParams();
        Params.height = new DensityUtil().dip2px(sheBeiGuanliZhengChang2ListNewtAdapter.getData().size() * 55);
        recyclerPeoploList.setNestedScrollingEnabled(true);
        recyclerPeoploList.setLayoutParams(Params);
    }
}
