package com.cydanix.pust.view.activity.module.BookModel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.mode.adapter.oldAdapter.NewMemberAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.AddUserBean;
import com.cydanix.pust.mode.bean.RequestBean.UserApplyJionRecordListBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import retrofit2.Call;

/**
 * Paged review list of join-application records, 20 per request; each row can be approved, refused
 * or deleted.
 */
public class NewMemberActivity extends BaseActivity {

    NewMemberAdapter newMemberAdapter;

    SmartRefreshLayout refreshLayout;
    RecyclerView idRecyclerview;
    private int page;
    private int pageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list);
    }

    @Override
    protected void initView() {
        setTitle("新成员审核");
        refreshLayout = findViewById(R.id.refreshLayout);
        idRecyclerview = findViewById(R.id.id_recyclerview);
        // Starts with no rows; loadData fills it, and the empty view shows until then.
        newMemberAdapter = new NewMemberAdapter(null);
        idRecyclerview.setHasFixedSize(true);
        idRecyclerview.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        newMemberAdapter.setEmptyView(inflate(R.layout.outlet_empty));
        idRecyclerview.setAdapter(newMemberAdapter);
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh restarts from page 1; load-more asks for the next page.
        refreshLayout.setOnRefreshListener(refreshLayout -> getRefresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getMore());

        newMemberAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes the list as last loaded; every refresh below replaces that list.
            UserApplyJionRecordListBean.DataBean dataBean = newMemberAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.bt_argee_newmember:
                    // Approval makes no server call here: it opens AddMemberActivity, passing the
                    // application record id as checkId and marking the person as new.
                    AddUserBean addUserBean = new AddUserBean();
                    addUserBean.setPhone(dataBean.getUserPhone());

                    addUserBean.setId(dataBean.getUserId());
                    addUserBean.setName(dataBean.getUserName());
                    addUserBean.setDeptId(dataBean.getDeptId());
                    addUserBean.setCheckId(dataBean.getId());
                    addUserBean.setItemId(dataBean.getItemId());
                    addUserBean.setNewPeople(true);
                    addUserBean.setUserID(dataBean.getUserId());
                    AddMemberActivity.start(mActivity, addUserBean);
                    break;
                case R.id.bt_noargee_newmember:
                    refuse(dataBean.getId());
                    break;
                case R.id.bt_del_newmember:
                    delete(dataBean.getId());
                    break;
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so coming back from AddMemberActivity shows the current
        // applications.
        getRefresh();
    }

    /**
     * Stops once page reaches pageCount; pageCount comes from the last successful response and is
     * 0 before any.
     */
    private void getMore() {
        if (page >= pageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            page++;
            loadData();
        }
    }

    private void getRefresh() {
        page = 1;
        loadData();
    }

    /**
     * pageNum goes as a string; page 1 replaces the list and any later page is appended.
     */
    private void loadData() {
        NotEmptyHashMap baseParams = CommonTool.getBaseParams();
        baseParams.put("pageNum", page + "");
        baseParams.put("pageSize", "20");

        RetrofitClient.client().userApplyJionRecord(RetrofitClient.createBody(baseParams)).enqueue(new BaseRetrofitCallback<UserApplyJionRecordListBean>() {
            @Override
            public void onFailure(Call<UserApplyJionRecordListBean> call, Throwable throwable) {
                super.onFailure(call, throwable);
                hideLoading();
            }

            @Override
            public void onSuccess(Call<UserApplyJionRecordListBean> call, UserApplyJionRecordListBean userApplyJionRecordListBean) {
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Any other httpCode leaves the rows unchanged, though the refresh and load-more
                // indicators were already closed above.
                if (userApplyJionRecordListBean.getHttpCode().equals("0")) {
                    // A pages value that isn't numeric throws NumberFormatException here.
                    pageCount = Integer.parseInt(userApplyJionRecordListBean.getPages());
                    if (page == 1) {
                        newMemberAdapter.setNewData(userApplyJionRecordListBean.getData());
                    } else {
                        newMemberAdapter.addData(userApplyJionRecordListBean.getData());
                    }
                }
            }
        });

    }

    /**
     * Refusal sets checkStatus "-1" through userApply "update"; on success the list reloads from
     * page 1.
     */
    private void refuse(String id) { //拒绝
        showLoading();
        NotEmptyHashMap<String, Object> idParam = CommonTool.getIdParam(id);
        idParam.put("checkStatus", "-1");
        InterfaceHelperKt.baseRequest(RetrofitClient.client().userApply("update", RetrofitClient.createBody(idParam)), new InterfaceCall<BaseInfo>() {
            @Override
            public void failure() {
                hideLoading();
            }

            @Override
            public void result(BaseInfo baseInfo) {
                hideLoading();
                if (baseInfo.getHttpCode().equals("0")) {
                    toast("提交成功");
                    getRefresh();
                } else {
                    toast(baseInfo.getMsg());
                }
            }
        });
    }

    /**
     * On failure this shows a fixed message, not the server's msg.
     */
    private void delete(String id) { //删除
        showLoading();
        InterfaceHelperKt.baseRequest(RetrofitClient.client().userApply("delete", RetrofitClient.createBody(CommonTool.getIdParam(id))), new InterfaceCall<BaseInfo>() {
            @Override
            public void failure() {
                hideLoading();
            }

            @Override
            public void result(BaseInfo baseInfo) {
                hideLoading();
                if (baseInfo.getHttpCode().equals("0")) {
                    toast("删除成功");
                    getRefresh();
                } else {
                    toast("删除失败");
                }
            }
        });
    }

}
