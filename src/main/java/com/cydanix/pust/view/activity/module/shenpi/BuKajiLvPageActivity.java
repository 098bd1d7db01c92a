/*
 * Lists the current user's submitted approval applications, filtered by a picked month and a
 * status, and loads them 20 per page. Opening, returning to the screen, picking a month or picking
 * a status all call getRefresh, which resets to page 1. Pull-up calls getMore, which moves to the
 * next page while page is below pageCount. getData posts the JSON query; its callback drops any
 * answer whose page no longer matches, replaces the list on page 1, appends on later pages, and
 * stores the server's page count.
 */
package com.cydanix.pust.view.activity.module.shenpi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.adapter.BuKaListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.UserApplicationListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.UserApplicationListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.UserApplicationListDataCallback;
import com.cydanix.pust.mode.tool.TimePickerKt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

import okhttp3.Call;
import okhttp3.MediaType;

public class BuKajiLvPageActivity extends BaseActivity {

    /**
     * One-based page of the last request, moved back in onError when a load-more fails.
     */
    private int page = 1;
    private String queryType = "0";
    /**
     * Empty until a status is picked; it is sent as the status filter.
     */
    private String status = "";
    private String type = "1";
    /**
     * Zero until a successful response arrives, so getMore before that reports no more data,
     * because page 1 is at least 0.
     */
    private int pageCount;
    BuKaListAdapter buKaListAdapter;

    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_tj_type)
    TextView tvTjType;
    @BindView(R.id.ll_tj_type)
    LinearLayout llTjType;
    @BindView(R.id.tv_tj_zhuangtai)
    TextView tvTjZhuangtai;
    @BindView(R.id.ll_tj_zhuangtai)
    LinearLayout llTjZhuangtai;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_ti_jiao_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("我提交的");
        // With the type row hidden, type stays "1" for every query.
        llTjType.setVisibility(View.GONE);
        buKaListAdapter = new BuKaListAdapter(R.layout.item_shengpi_list, null);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(buKaListAdapter);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getRefresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            getMore();
        });
        // Seeds the month so the first getData, from onResume, has text to split.
        tvData.setText(PickUtil.YYYYMM());
        tvTjType.setText("全部");
        tvTjZhuangtai.setText("全部");
        initClick();
    }

    private void initClick() {
        buKaListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, which getData replaced or extended.
            UserApplicationListDataBean.DataBean o = buKaListAdapter.getData().get(position);
            ApplyDetailActivity.Companion.start(this, o.getId());

        });
    }


    @OnClick({R.id.tv_data, R.id.ll_tj_zhuangtai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_data:
                // The text is set before getRefresh because getData reads the month back from
                // tvData.
                TimePickerKt.timerPicker(this, 2, (date) -> {
                    tvData.setText(date);
                    getRefresh();
                });
                break;

            case R.id.ll_tj_zhuangtai:
                PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.WoTiJiaoDeState(), position -> {
                    // The chosen entry's company id is used as the status code and its name as the
                    // label.
                    status = CurrencyListUtil.WoTiJiaoDeState().get(position).getCompanyId();
                    tvTjZhuangtai.setText(CurrencyListUtil.WoTiJiaoDeState().get(position).getCompanyName());
                    getRefresh();
                });
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list reloads from page 1, for example after
        // closing the detail page.
        getRefresh();

    }

    private void getMore() {
        // For example, with pageCount 3 and page 3 the layout stops and shows no more data; with
        // page 2 it asks for page 3.
        if (page >= pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            page++;
            getData();
        }
    }

    private void getRefresh() {
        page = 1;
        getData();
    }


    private void getData() {
        // The picked date is "yyyy-MM"; query from the first to the last day of that month
        String s = tvData.getText().toString();
        // tvData must hold text containing '-', or split[1] throws. The last day is that of the
        // picked year and month.
        String[] split = s.split("-");
        String month = split[1];
        String starTime = s + "-01 00:00:00";
        // The calendar month is zero-based, hence month - 1; a leap-year February ends the query
        // on day 29.
        String endTime = s + "-" + new GregorianCalendar(Integer.parseInt(split[0]), Integer.parseInt(month) - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH) + " 23:59:59";
        showLoading();
        // Captured so the callbacks can tell whether page has moved since this request, for
        // example by a refresh during a load-more.
        final int requestPage = page;
        // Tagging with this activity lets OkHttpUtils cancel the request by tag; the bean takes
        // its arguments by position, with page and size "20" as strings.
        OkHttpUtils.postString()
                .url("https://api.example/property-item-web/workflowRecord/list")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new UserApplicationListBean(UserKt.getCompanyId(), UserKt.getItemId(), "" + page, "20", queryType, status, endTime, starTime, type)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new UserApplicationListDataCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Only a failed load-more that is still current rolls back, so the next pull-up
                // asks for the same page again.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideLoading();
            }

            @Override
            public void onResponse(UserApplicationListDataBean response, int i) {
                // The loading view is hidden even for a stale answer, before the check drops it.
                hideLoading();
                if (requestPage != page) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only httpCode "0" updates the list; other codes go to NetShowUtil.ShowTos with
                // the server message.
                if (response.getHttpCode().equals("0")) {
                    if (page == 1) {
                        buKaListAdapter.setNewData(response.getData());

                    } else {
                        buKaListAdapter.addData(response.getData());
                    }
                    // A pages value that is not a number makes parseInt throw.
                    pageCount = Integer.parseInt(response.getPages());
                } else {
                    NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                }
            }


        });
    }
}
