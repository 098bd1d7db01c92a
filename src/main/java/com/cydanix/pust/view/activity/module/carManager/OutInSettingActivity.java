/*
 * Lists the entrances and exits for the current item id and lets the user add, edit, view or
 * delete them. Add, edit and view all open AddOutInActivity with request code 100, and a RESULT_OK
 * return reloads the list. Delete asks for confirmation, posts the id as JSON, and reloads the
 * list once the server returns httpCode "0". Both network calls finish the pull-to-refresh
 * indicator whether they succeed or fail.
 */
package com.cydanix.pust.view.activity.module.carManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.oldAdapter.OutInListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.VehicleGateListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.itemIdBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.view.dialog.MoreDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.MediaType;

import retrofit2.Call;

/**
 * 出入口设置
 */
public class OutInSettingActivity extends BaseActivity {
    private OutInListAdapter outInListAdapter;
    private RecyclerView recycler;
    private SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must provide the mSmartRefreshLayout and recycler ids that initView looks
        // up.
        setContentView(R.layout.layout_list);
    }

    @Override
    protected void initView() {
        setTitle("出入口设置");
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mSmartRefreshLayout);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        // A refresh reloads the whole list; this screen has no paging.
        mSmartRefreshLayout.setOnRefreshListener(layout -> vehicleGatelist());

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        outInListAdapter = new OutInListAdapter(R.layout.item_cartype, null);
        recycler.setAdapter(outInListAdapter);
        initClick();
        vehicleGatelist();

    }

    private void initClick() {

        // The title bar's right view opens the add page with an empty id, so no "id" extra is
        // sent.
        setTitleBarRightView().setOnClickListener(v-> toAdd("", "add"));

        /**条目点击*/
        outInListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VehicleGateListDataBean.DataBean dataBean = outInListAdapter.getData().get(position);
            XpopupToolKt.showCustomDialog(mContext, new MoreDialog(mContext, new MoreDialog.OutLetCallBack() {
                @Override
                public void delete() {
                    // Delete runs only after the user confirms in the message dialog.
                    XpopupToolKt.showMessageDialog(mContext, "是否删除该出入口", () -> deleteItem(dataBean.getId()));
                }

                @Override
                public void edit() {
                    toAdd(dataBean.getId(), "edit");
                }

                @Override
                public void detail() {
                    toAdd(dataBean.getId(), "see");
                }
            }));

        });
    }

    /**
     * pageTag is one of "add", "edit" or "see"; the id extra is added only when the id is
     * non-empty.
     */
    final void toAdd(String id, String pageTag) {
        Intent intent = new Intent(mContext, AddOutInActivity.class);
        if (!TextUtils.isEmpty(id))
            intent.putExtra("id", id);
        intent.putExtra("page_Tag", pageTag);
        // Request code 100 must match the check in onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the code and RESULT_OK must match, so a cancelled add or edit leaves the list as it
        // is.
        if (requestCode == 100 && resultCode == RESULT_OK)
            vehicleGatelist();
    }

    /**
     * 出入口列表
     */
    private void vehicleGatelist() {
        showLoading();
        // Queries gates for the current user's item id.
        RetrofitClient.client().vehicleGatelist(new itemIdBean(UserKt.getItemId())).enqueue(new BaseRetrofitCallback<VehicleGateListDataBean>() {
            @Override
            public void onSuccess(Call<VehicleGateListDataBean> call, VehicleGateListDataBean response) {
                hideLoading();
                mSmartRefreshLayout.finishRefresh();
                // Success replaces every row; any other code shows the server message through
                // NetShowUtil and keeps the old rows.
                if (response.getHttpCode().equals("0"))
                    outInListAdapter.setNewData(response.getData());
                else
                    NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
            }

            @Override
            public void onFailure(Call<VehicleGateListDataBean> call, Throwable t) {
                // The base callback's failure handling runs before the loading view and refresh
                // indicator are cleared.
                super.onFailure(call, t);
                hideLoading();
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 删除出入口
     */
    final void deleteItem(String id) {
        // Sends the id wrapped in CompanyTypeItemListBean as a JSON body through OkHttpUtils. The
        // request is tagged with this activity.
        OkHttpUtils.postString()
                .url("https://api.example/property-item-web/vehicleGate/delete")
                .tag(this)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // Finishes the refresh indicator on errors too, so a pull started before
                        // the delete does not keep spinning.
                        mSmartRefreshLayout.finishRefresh();
                        toast("删除失败");
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        mSmartRefreshLayout.finishRefresh();
                        if (response.getHttpCode().equals("0")) {
                            // Reloads from the server after deleting instead of removing the row
                            // locally, so the list matches the server.
                            vehicleGatelist();
                            toast("删除成功");
                        } else
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                    }
                });
    }
}
