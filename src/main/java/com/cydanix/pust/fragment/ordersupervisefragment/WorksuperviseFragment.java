/*
 * Shows a paged, pull-to-refresh list of supervised work orders for a date that arrives over
 * EventBus, fetched by JSON POSTs to the supervision list endpoint. onCreateView builds the view
 * once and reuses it. initView registers for a sticky EventDateBean; when one arrives, its date is
 * stored in time and a refresh starts. getRefresh resets to page 1, clears the shared list and
 * bumps requestSeq, while getMore advances page; both end in getData, whose callback appends rows,
 * records the total page count, drives the refresh layout's spinners and switches between the list
 * and the empty image. Tapping a row opens the order detail screen with the row id and the current
 * date.
 */
package com.cydanix.pust.fragment.ordersupervisefragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity.task.myOrderDetailActivity;
import com.cydanix.pust.adapter.WorkOrderAdapter;
import com.cydanix.pust.bean.AppletsWordOrdersFeedbackListBean;
import com.cydanix.pust.bean.EventDateBean;
import com.cydanix.pust.bean.WorkOrderRequestBean;
import com.cydanix.pust.callback.AppletsWordOrdersFeedbackListCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorksuperviseFragment extends Fragment {
    private View view;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView; // 声明 RecyclerView 对象
    private WorkOrderAdapter workOrderAdapter;
    /**
     * Backing list shared with the adapter; it is cleared on refresh and appended to by each
     * successful response, so it holds every page loaded since the last refresh.
     */
    private List<AppletsWordOrdersFeedbackListBean.DataBean> list = new ArrayList<>();
    /**
     * Page number sent in the next request; 0 until the first refresh sets it to 1, then moved
     * forward by getMore and stepped back when a later page fails.
     */
    private int page;
    private String pageSize = "10";
    private String workStatus = "";
    /**
     * Total page count from the last non-empty response; getMore stops once page would pass it.
     */
    private int pageCount;
    private ImageView stationbitmap_img; // 无数据显示图片
    private String time = "";
    /**
     * Generation counter for refreshes: each getRefresh increments it and each request captures
     * it, so callbacks from requests started before the latest refresh are ignored rather than
     * appended to the new list.
     */
    private int requestSeq;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated and wired only once; later calls return the cached view, so
        // list contents and paging state survive the fragment's view being recreated.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order, null);
            initView();
            initAdapter();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent(); // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    /**
     * 初始化View
     */
    private void initView() {
        smartRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.rv_list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        stationbitmap_img = view.findViewById(R.id.stationbitmap_img);
        // Registering delivers any sticky EventDateBean already posted straight to onMoonEvent,
        // which can start a request before initAdapter has run; getRefresh tolerates a null
        // adapter in that case.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        initData();
        initClick();
    }

    private void initClick() {

    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        workOrderAdapter = new WorkOrderAdapter(R.layout.item_order, list);
        mRecyclerView.setAdapter(workOrderAdapter);
        workOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), myOrderDetailActivity.class);
                intent.putExtra("orderId", list.get(position).getId());//列表id
                intent.putExtra("time",time);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Only attaches the listeners and sends no request, so the first load comes from the date
     * event or a user pull.
     */
    private void initData() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMore();
            }
        });
    }


    /**
     * 加载更多
     */
    private void getMore() {
        // Example: with pageCount 3 and page 3, a load-more moves page to 4, which is past the
        // last page, so the footer is switched to no more data and no request is sent.
        page++;
        if (page > pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData(time);
        }
    }

    private void getRefresh() {
        page = 1;
        // Any request still in flight now carries an older sequence number, so its result will be
        // dropped.
        requestSeq++;
        list.clear();
        if (workOrderAdapter != null) {
            workOrderAdapter.notifyDataSetChanged();
        }
        getData(time);
    }

    private void getData(String time) {
        //设置头部参数
        Map<String, String> map = new HashMap<>();
        // The session id saved in preferences is sent as a JSESSIONID cookie so the server ties
        // the request to the logged-in user.
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getContext()));
        //开启等待
        final Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        // Captured at send time so the callbacks can tell whether a newer refresh has started
        // since.
        final int seq = requestSeq;
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/patrol/workorder/appletsWordOrdersSupervisionList")
                .headers(map)
                .content(new Gson().toJson(new WorkOrderRequestBean(time, "", String.valueOf(page), pageSize, workStatus)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AppletsWordOrdersFeedbackListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A stale failure only closes its own loading dialog; it must not roll
                        // back page or touch the layout, which the newer request now owns.
                        if (seq != requestSeq) {
                            PickUtil.closeDialog(dialog);
                            return;
                        }
                        // Rolling back a failed load-more lets the next pull retry the same page;
                        // page 1 is never lowered, e.g. a failed page 2 leaves page at 1.
                        if (page > 1) page--;
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // The empty image shows only when nothing is loaded.
                        if (list.size() == 0) {
                            smartRefreshLayout.setVisibility(View.GONE);
                            stationbitmap_img.setVisibility(View.VISIBLE);
                        }
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(AppletsWordOrdersFeedbackListBean response, int id) {
                        // The dialog is closed before the staleness check, so even dropped
                        // responses release it.
                        PickUtil.closeDialog(dialog);
                        if (seq != requestSeq) return;
                        Log.e("Work 全部", "onResponse: " + new Gson().toJson(response));
                        // Code "0" marks success; rows are appended, not replaced, because
                        // getRefresh already emptied the list for page 1.
                        if (response.getHttpCode().equals("0")) {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            stationbitmap_img.setVisibility(View.GONE);
                            List<AppletsWordOrdersFeedbackListBean.DataBean> dataList = response.getData();
                            list.addAll(dataList);
                            if (list.size() != 0) {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                stationbitmap_img.setVisibility(View.GONE);
                                workOrderAdapter.notifyDataSetChanged();
                                // Only updated when the list holds rows, so a result that leaves
                                // it empty keeps the previous page count.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            // The same callback serves both refresh and load-more, so each spinner
                            // is finished only if it is the one running.
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                                smartRefreshLayout.finishRefresh();
                            }
                            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                                smartRefreshLayout.finishLoadMore();
                            }
                        } else {
                            // Any code other than "0" is handled like a network failure, except
                            // that "10003" gets a login-timeout toast instead.
                            if (page > 1) page--;
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            if (list.size() == 0) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            if (response.getHttpCode().equals("10003")) {
                                Toast.makeText(getContext(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    //注册事件
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(EventDateBean messageEvent) {
        // The date becomes the filter for all later requests and is also passed to the detail
        // screen on tap.
        time = messageEvent.getDate().toString();
        // Running spinners are stopped first, since getRefresh starts a new generation and the old
        // request's callback will be ignored and never finish them.
        if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.getState() == RefreshState.Loading) {
            smartRefreshLayout.finishLoadMore();
        }
        getRefresh();


    }
}
