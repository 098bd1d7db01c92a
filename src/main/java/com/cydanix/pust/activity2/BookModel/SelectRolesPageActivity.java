/*
 * Lists the role groups of one company department and opens a detail screen for the tapped entry.
 * initView reads companyId and depId from the launching intent and posts them to the rolesList
 * endpoint. The response then replaces the contents of the list shared with the adapter. Tapping a
 * row starts SelectRolse2PageActivity with that role's id under the key "Id". Between onCreate and
 * onDestroy the screen is subscribed to EventBus. A BaseMapEvenBusDataBean tagged "sel_more_rolse"
 * closes the screen and removes that sticky event.
 */
package com.cydanix.pust.activity2.BookModel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.SelectRolesAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseMapEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.RoleDepRolesListDataBean;
import com.cydanix.pust.bean.RequestBean.RoleDepRolesListBean;
import com.cydanix.pust.callback.NewsCallBack.RoleDepRolesListDataCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectRolesPageActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;


    /**
     * Placeholders only; initView overwrites both with the intent extras, which are null when the
     * caller did not supply them.
     */
    private String companyId = "";
    private String depId = "";

    /**
     * Shared with selectRolesAdapter, so it is refilled in place rather than replaced.
     */
    private List<RoleDepRolesListDataBean.DataBean> dataBeanList;
    SelectRolesAdapter selectRolesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_roles_page);
        ButterKnife.bind(this);
        // Checked first so the activity is never registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(SelectRolesPageActivity.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here so the bus does not go on delivering events to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
    }

    /**
     * Because the subscription is sticky, a matching event posted before this screen registered is
     * delivered as soon as it registers. POSTING runs the handler on the poster's thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseMapEvenBusDataBean messageEvent) {
        // Events with any other tag are ignored and left in place.
        if (messageEvent.getTag().equals("sel_more_rolse")){
            try {
                finish();
                // Removing the sticky event keeps it from being delivered again and closing the
                // next instance of this screen as soon as it registers.
                EventBus.getDefault().removeStickyEvent(messageEvent);
            }catch (Exception e){

            }

        }
    }

    @Override
    protected void initView() {
        dataBeanList = new ArrayList<>();
        companyId = getIntent().getStringExtra("companyId");
        depId = getIntent().getStringExtra("depId");


        selectRolesAdapter = new SelectRolesAdapter(R.layout.item_select_roles_page, dataBeanList);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recycler.setAdapter(selectRolesAdapter);

        // Loads once per initView; there is no reload when returning from the detail screen.
        getroledeprolesList(companyId, depId);
        initClick();
    }

    private void initClick() {
        selectRolesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SelectRolesPageActivity.this, SelectRolse2PageActivity.class);
                // The position indexes dataBeanList, the list the adapter renders.
                intent.putExtra("Id", dataBeanList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("角色组");
    }


    //				查询部门下的角色列表
    private void getroledeprolesList(String companyId, String depId) {
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/company/role/dep/rolesList")
                .headers(new HashMap<String, String>() {
                    {
                        // The empty-string concatenation turns a null session id into the text
                        // "null".
                        put("Cookie", "" + SPUtil.getUserSessionId(SelectRolesPageActivity.this));
                    }
                }).content(new Gson().toJson(new RoleDepRolesListBean(companyId, depId))).addHeader("Accept-Language", "zh-CN,zh").mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new RoleDepRolesListDataCallback() {

                    // Built together with the request and closed in both callbacks.
                    Dialog dialog = PickUtil.createLoadingDialog(SelectRolesPageActivity.this, "请等待");

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("查询部门下角色组列表", "onResponse: " + new Gson().toJson(e));
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(SelectRolesPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(RoleDepRolesListDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("查询部门下角色组列表", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // Clear then addAll replaces the previous rows, unlike the search
                                // screen, which appends.
                                dataBeanList.clear();
                                dataBeanList.addAll(response.getData());
                                selectRolesAdapter.notifyDataSetChanged();
                            } catch (Exception e) {

                            }
                        } else {
                            // Any code other than "0" shows a fixed message instead of the
                            // server's text.
                            NetShowUtil.ShowTos(response.getHttpCode(), SelectRolesPageActivity.this, "请求角色组数据异常");
                        }
                    }
                });
    }
}
