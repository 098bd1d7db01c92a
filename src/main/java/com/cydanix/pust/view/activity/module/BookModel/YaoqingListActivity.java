/*
 * Shows a paged list of applications fetched through referList for the phone stored under
 * "userPhone", 20 per page. index is the page being requested and mPages is the total page count
 * from the last successful response. Pull-to-refresh resets index to 1, and the adapter's
 * load-more callback raises it while pages remain. Page 1 replaces the adapter data and later
 * pages are appended. A failed load-more steps index back, so the same page is requested again
 * next time.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.XmApplyListBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * 邀请列表
 */
public class YaoqingListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Its refresh indicator is closed after every response, whether it succeeds or fails.
     */
    private SmartRefreshLayout mListSmartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list);
        setTitle("邀请列表");

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);


        RecyclerView recycler = mRecyclerView;
        recycler.setLayoutManager(new LinearLayoutManager(this));

        mYaoqingAdapter = new YaoqingAdapter(null);
        recycler.setAdapter(mYaoqingAdapter);

        // The adapter asks for the next page once the list is within 15 items of its end.
        mYaoqingAdapter.setPreLoadNumber(15);
        mYaoqingAdapter.setOnLoadMoreListener(this, recycler);
        mYaoqingAdapter.setEmptyView(inflate(R.layout.outlet_empty));


        mListSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.listSmartRefreshLayout);
        mListSmartRefreshLayout.setEnableRefresh(true);
        // Refresh restarts at page 1 so that the response replaces the list instead of being
        // appended.
        mListSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            index = 1;
            loadData();
        });


        showLoading();
        loadData();
    }


    private YaoqingAdapter mYaoqingAdapter;
    /**
     * index is a 1-based page number; mPages stays 1 until the first successful response sets it.
     */
    int index = 1;
    int mPages = 1;

    private void loadData() {
        HashMap map = new HashMap<>();
        map.put("phone", SpTool.getString("userPhone"));
        map.put("pageNum", index + "");
        map.put("pageSize", "20");


        RetrofitClient.client().referList(RetrofitClient.createBody(map))
                .enqueue(new BaseRetrofitCallback<XmApplyListBean>() {

                    @Override
                    public void onSuccess(Call<XmApplyListBean> call, XmApplyListBean response) {
                        hideLoading();

                        // The refresh and load-more indicators are closed before the data is
                        // applied.
                        //加载完成
                        mListSmartRefreshLayout.finishRefresh();
                        //加载更多完成
                        mYaoqingAdapter.loadMoreComplete();
                        if (response.getHttpCode().equals("0")) {


                            if (response.getHttpCode().equals("0")) {


                                // The total page count is updated on every successful response and
                                // is the bound that onLoadMoreRequested checks.
                                mPages = Integer.parseInt(response.getPages());

                                List<XmApplyListBean.DataBean> data = response.getData();
                                // For example, after page 1 a load-more sets index to 2, and page
                                // 2's items are appended after page 1's.
                                if (index == 1) {
                                    mYaoqingAdapter.setNewData(data);
                                } else {
                                    mYaoqingAdapter.addData(data);
                                }
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<XmApplyListBean> call, Throwable t) {
                        super.onFailure(call, t);
                        hideLoading();
                        // Rolls the counter back so that a failed request for page 3 leaves index
                        // at 2 and the next load-more asks for page 3 again; index never drops
                        // below 1.
                        if (index > 1) {
                            index--;
                        }

                        mListSmartRefreshLayout.finishRefresh();
                        mYaoqingAdapter.loadMoreComplete();

                    }
                });


    }


    @Override
    public void onLoadMoreRequested() {
        // With mPages 3, index goes 1 to 2 to 3 with a load each time; at 3 the check fails and
        // loadMoreEnd marks the end of the list.
        if (mPages > index) {
            index++;
            loadData();
        } else {
            mYaoqingAdapter.loadMoreEnd();
        }
    }


    /**
     * Binds each row's project name, apply time, company and status stamp.
     */
    static class YaoqingAdapter extends BaseQuickAdapter<XmApplyListBean.DataBean, BaseViewHolder> {

        YaoqingAdapter(List<XmApplyListBean.DataBean> data) {
            super(R.layout.yaoqing_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, XmApplyListBean.DataBean item) {

            //项目名称
            helper.setText(R.id.nuitNameTv, item.getItemName());

            //申请时间
            helper.setText(R.id.applyTimeTv, Html.fromHtml("申请时间: <font color='#333333'>" + item.getCreateTime() + "</font>"));
            // Html.fromHtml colours only the value #333333; the label keeps the layout's text
            // colour.
            helper.setText(R.id.belongsCompanyTv, Html.fromHtml("所属企业: <font color='#333333'>" + item.getBelongsCompany() + "</font>"));


            //0：审核中，1：审核通过，2审核未通过
            int i = -1;
            // Any status other than "0", "1" or "2" leaves i at -1, so no image is set for that
            // row.
            switch (item.getCheckStatus()) {
                case "0":
                    i = 0;
                    break;

                case "1":
                    i = 1;
                    break;
                case "2":
                    i = 2;
                    break;
            }


            switch (i) {
                //审核中
                case 0:
                    helper.setImageResource(R.id.statusIv, R.drawable.shenhezhong);
                    break;

                //审核通过
                case 1:
                    helper.setImageResource(R.id.statusIv, R.drawable.shenghe_tonghuo);
                    break;

                //审核未通过
                case 2:
                    helper.setImageResource(R.id.statusIv, R.drawable.shenhe_weitongguo);
                    break;
            }
        }




    }


}
