/*
 * Shows the entries returned by the missing-card list request in a paged, pull-to-refresh list and
 * returns the one picked to the caller as an activity result. getRefresh and getMore adjust the
 * page counter and both go through getUserMissingCardList, whose callback replaces the data for
 * page 1 and appends it otherwise. Item clicks mark one entry with tag "1", and click turns that
 * entry into the result. page, pageCount and the adapter's tags are the state these methods share.
 */
package com.cydanix.pust.view.activity.module.shenpi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.adapter.UserQueKaAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateDataBean.ClockGetUserMissingCardListBean;
import com.cydanix.pust.mode.bean.RequestBean.GetUserMissingCardListBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import retrofit2.Call;

public class UserQueKaPageActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private UserQueKaAdapter userQueKaAdapter;
    private String xzid = "";
    private String xzname = "";
    private String xztype = "";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page currently requested; pageCount holds the total page count from the last
     * successful response.
     */
    private int page = 1;
    private int pageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_que_ka_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        setTitle("补卡班次");
        titleRightListener("完成", view -> click());
        userQueKaAdapter = new UserQueKaAdapter(R.layout.item_listview_treeview, null);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(userQueKaAdapter);
        // Both swipe directions load through the same request method, and only the page number
        // differs.
        refreshLayout.setOnRefreshListener(refreshLayout -> getRefresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getMore());
        getRefresh();
        initClick();
    }

    private void initClick() {
        // single selection: tag "1" marks the chosen item, all others get "0"
        userQueKaAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (userQueKaAdapter.getData().size() == 0) {
                return;
            }
            userQueKaAdapter.getData().get(position).setTag("1");
            for (int i = 0; i < userQueKaAdapter.getData().size(); i++) {
                if (position != i) {
                    userQueKaAdapter.getData().get(i).setTag("0");
                }
            }
            userQueKaAdapter.notifyDataSetChanged();
        });
    }

    private void click() {
        if (userQueKaAdapter.getData().size() != 0) {
            List<ClockGetUserMissingCardListBean.DataBean> workingSheetListData = userQueKaAdapter.getData();
            for (int i = 0; i < workingSheetListData.size(); i++) {
                // The last entry tagged "1" wins; its clock-in time becomes the display name and
                // its clock-in tag becomes the type.
                if (workingSheetListData.get(i).getTag().equals("1")) {
                    xzid = workingSheetListData.get(i).getId();
                    xzname = workingSheetListData.get(i).getClockInTime();
                    xztype = workingSheetListData.get(i).getClockInTag();
                }
            }
        }

        // xzid stays empty when no entry is tagged, so the page stays open with a prompt.
        if (xzid.length() == 0) {
            toast("请选择补卡班次");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("result_bean", new BaseEvenBusDataBean(xzid, xzname, "", xztype));
        setResult(RESULT_OK, intent);
        finish();

    }

    private void getMore() {
        // Past the last known page no request is made, but both indicators still have to be
        // stopped or the load-more spinner keeps running. Otherwise the page advances, for example
        // from 1 to 2 when pageCount is 3.
        if (page > pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            page = page + 1;
            getUserMissingCardList();
        }
    }

    private void getRefresh() {
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        page = 1;
        getUserMissingCardList();
    }

    private void getUserMissingCardList() {
        // Request for the current company sorted by clock_in_time, with the page number and a page
        // size of 20 sent as strings.
        GetUserMissingCardListBean bean = new GetUserMissingCardListBean(UserKt.getCompanyId(), "clock_in_time", page + "", "20");
        RetrofitClient.client().userMissingCardList(bean).enqueue(new BaseRetrofitCallback<ClockGetUserMissingCardListBean>() {
            @Override
            public void onSuccess(Call<ClockGetUserMissingCardListBean> call, ClockGetUserMissingCardListBean response) {
                hideLoading();
                // Both indicators are stopped whichever action started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response.getHttpCode().equals("0")) {
                    pageCount = Integer.parseInt(response.getPages());
                    // Page 1 replaces the adapter data and later pages append, so a refresh drops
                    // previously loaded pages.
                    if (page == 1) {
                        userQueKaAdapter.setNewData(response.getData());
                    } else {
                        userQueKaAdapter.addData(response.getData());
                    }
                } else {
                    NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ClockGetUserMissingCardListBean> call, Throwable t) {
                super.onFailure(call, t);
                // Undoes the increment from getMore so the next load-more asks for the same page
                // again; for example, a failed page 3 sets page back to 2 and the retry requests
                // 3.
                if (page > 1) {
                    page = page - 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
