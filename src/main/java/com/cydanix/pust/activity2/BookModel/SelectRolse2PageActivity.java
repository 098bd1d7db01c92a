/*
 * Loads the roles of one role group from the server and lets the user tick several of them, then
 * hands the chosen ids and names to EventBus subscribers. initView reads the group id from the
 * "Id" intent extra, attaches the adapter to dataBeanList and starts the request. The response
 * refills that same list in place, so the adapter sees the new rows. Each row's tag string, "0" or
 * "1", holds its selection state: the item listener toggles it and the toolbar's finish button
 * reads it.
 */
package com.cydanix.pust.activity2.BookModel;

import android.app.Dialog;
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
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.SelectRoles2Adapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.BaseMapEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.RoleDepRolesListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.callback.NewsCallBack.RoleDepRolesListDataCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择角色（多选）
 */
public class SelectRolse2PageActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    SelectRoles2Adapter selectRolesAdapter;

    /**
     * Backing list shared with the adapter. It is cleared and refilled rather than replaced,
     * because the adapter keeps this reference.
     */
    private List<RoleDepRolesListDataBean.DataBean> dataBeanList;
    /**
     * Keyed by row position in dataBeanList, so a row's id and name share a key; ticking rows 0
     * and 2, for example, puts keys 0 and 2 in both maps.
     */
    private Map<Integer, String> depnames = new HashMap<>();
    private Map<Integer, String> depids = new HashMap<>();

    /**
     * Sent to the server as the group whose roles are listed.
     */
    private String Id = "";// 角色组id
    private String xzid = "";// 选中id
    private String xzname = "";// 选中name


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_rolse2);
        ButterKnife.bind(this);
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("角色");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {

        dataBeanList = new ArrayList<>();

        Id = getIntent().getStringExtra("Id");

        // The adapter starts out with the empty list, so rows appear only after the response fills
        // it.
        selectRolesAdapter = new SelectRoles2Adapter(R.layout.item_listview_treeview, dataBeanList);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recycler.setAdapter(selectRolesAdapter);
        getroledeprolesList(Id);

        initClick();


    }

    private void initClick() {
        selectRolesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // Any tag other than "0" counts as selected here and is switched back to "0".
                if (dataBeanList.get(position).getTag().equals("0")) {
                    dataBeanList.get(position).setTag("1");
                } else {
                    dataBeanList.get(position).setTag("0");
                }

                // Full refresh so the tapped row redraws its checked state.
                selectRolesAdapter.notifyDataSetChanged();


            }
        });

        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 收集所有选中项的id和名称
                for (int ii = 0; ii < dataBeanList.size(); ii++) {
                    // Only rows tagged exactly "1" are collected.
                    if (dataBeanList.get(ii).getTag().equals("1")) {
                        depids.put(ii, "" + dataBeanList.get(ii).getId());
                        depnames.put(ii, "" + dataBeanList.get(ii).getName());
                    }

                }

                // The event is posted only if at least one row is selected; otherwise a toast asks
                // the user to choose and the screen stays open.
                if (!depids.isEmpty()) {


                    // The string "sel_more_rolse" travels in the event with both maps and marks it
                    // as this screen's multi-role result.
                    EventBus.getDefault().post(new BaseMapEvenBusDataBean(depids, depnames, "sel_more_rolse"));

                    finish();

                } else {
                    Toast.makeText(SelectRolse2PageActivity.this, "请选择！", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    /**
     * Posts the group id as JSON wrapped in CompanyTypeItemListBean, with the stored session id in
     * the Cookie header. A loading dialog shows until either callback closes it.
     */
    private void getroledeprolesList(String Ids) {
        // 查询角色组下角色列表
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        // 加载动画
        final Dialog dialog = PickUtil.createLoadingDialog(SelectRolse2PageActivity.this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/company/role/dep/roleList")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(Ids)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new RoleDepRolesListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("查询角色组下角色列表", "onResponse: " + new Gson().toJson(e));
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(SelectRolse2PageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(RoleDepRolesListDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("查询角色组下角色列表", "onResponse: " + new Gson().toJson(response));
                        // An httpCode of "0" means success. Any other code goes to
                        // NetShowUtil.ShowTos together with a message about failed role-group
                        // data.
                        if (response.getHttpCode().equals("0")) {

                            try {
                                // Clearing before adding makes a repeated load replace the rows
                                // instead of appending them, and it drops earlier selections.
                                dataBeanList.clear();
                                dataBeanList.addAll(response.getData());
                                selectRolesAdapter.notifyDataSetChanged();

                            } catch (Exception e) {

                            }

                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), SelectRolse2PageActivity.this, "请求角色组数据异常");
                        }
                    }
                });
    }


}
