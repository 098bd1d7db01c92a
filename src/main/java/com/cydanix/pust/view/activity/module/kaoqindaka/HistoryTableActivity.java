/*
 * Lists exported attendance reports page by page, with pull-to-refresh and load-more. index is the
 * page loadData requests, starting at 1. Refresh resets it to 1, and load-more advances it while
 * it is below the page count kept in mPages from the last reply. Each reply replaces the list for
 * page 1 and appends for later pages, and a rejected reply for a later page steps index back.
 * Tapping a row fetches that report's file details by id and opens FileActivity with them.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.QueryFileBean;
import com.cydanix.pust.mode.bean.ReportBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import retrofit2.Call;

//打卡 : 历史报表

public class HistoryTableActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private BaseQuickAdapter mAdapter;
    /**
     * Total page count, as a string, from the latest successful reply. onLoadMoreRequested parses
     * it to decide whether more pages exist.
     */
    private String mPages;
    /**
     * 1-based page number sent as pageNum.
     */
    int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list);
        setTitle("历史记录");
        loadData();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.listRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        (mAdapter = new BaseQuickAdapter<ReportBean.DataBean, BaseViewHolder>(R.layout.history_table_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, ReportBean.DataBean item) {
                helper.setText(R.id.typeTv, item.getExportTypeText());
                helper.setText(R.id.submitTimeTv, item.getSubmitTimeText());
                helper.setText(R.id.dateRangeTv, item.getExportDateRange());
                helper.setText(R.id.groupTv, item.getSelectedEmployeeText());
            }
        }).setEmptyView(inflate(R.layout.outlet_empty));

        // File details are fetched again on each tap. A reply with a code other than "0" shows its
        // message, and a failure does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ReportBean.DataBean dataBean = (ReportBean.DataBean) mAdapter.getData().get(position);
            InterfaceHelperKt.detailFile(dataBean.getId(), new InterfaceCall<QueryFileBean>() {
                @Override
                public void result(QueryFileBean data) {
                    if (data.getHttpCode().equals("0")) {
                        QueryFileBean.DataBean bean = data.getData();
                        Intent intent = new Intent(mContext, FileActivity.class);
                        intent.putExtra("data_bean", bean);
                        startActivity(intent);
                    } else {
                        toast(data.getMsg());
                    }
                }

                @Override
                public void failure() {

                }
            });
        });

        // The adapter asks for more once the list is within 15 items of its end, so the next page
        // starts loading before the user reaches the bottom.
        mAdapter.setPreLoadNumber(15);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setEnableRefresh(true);
        // Refresh always restarts at page 1, which replaces the list rather than appending to it.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            index = 1;
            loadData();
        });
    }

    @Override
    public void onLoadMoreRequested() {

        // With mPages "3" and index 3, no pages remain and load-more is ended. With index 2, index
        // becomes 3 and page 3 is requested.
        if (Integer.parseInt(mPages) > index) {
            index = index + 1;
            loadData();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    private void loadData() {
        NotEmptyHashMap<String, Object> map = CommonTool.getBaseParams();
        map.put("pageNum", index);
        map.put("pageSize", "20");
        RetrofitClient.client().listAttendanceReport(RetrofitClient.createBody(map))
                .enqueue(new BaseRetrofitCallback<ReportBean>() {

                    @Override
                    public void onSuccess(Call<ReportBean> call, ReportBean response) {
                        // Both the load-more and refresh indicators are stopped on any reply,
                        // whichever one started the request.
                        mAdapter.loadMoreComplete();
                        ((SmartRefreshLayout) findViewById(R.id.smartRefreshLayout)).finishRefresh();
                        String httpCode = response.getHttpCode();
                        if (httpCode.equals("0")) {
                            List<ReportBean.DataBean> dataBeans = response.getData();
                            mPages = response.getPages();
                            // Page 1 replaces the data, so a refresh discards pages loaded
                            // earlier; later pages append to it.
                            if (index == 1) {
                                mAdapter.setNewData(dataBeans);
                            } else {
                                mAdapter.addData(dataBeans);
                            }
                        } else if (index > 1) {
                            index = index - 1;
                        }
                    }
                });
    }
}
