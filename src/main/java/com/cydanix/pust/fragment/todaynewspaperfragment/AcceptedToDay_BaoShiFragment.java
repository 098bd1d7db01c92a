/*
 * Lists today's reported work orders with status "3" in a paged, pull-to-refresh list, loaded by
 * JSON POSTs to the today feedback list endpoint. onCreateView inflates and wires the view once,
 * and initData attaches the refresh and load-more listeners and makes the first load through
 * getRefresh. getRefresh resets to page 1 and clears the shared list, while getMore advances the
 * page; both go through getData, whose callback keeps only status "3" rows, records the page count
 * and switches between the list and the empty image. A sticky "refresh_order" String posted on
 * EventBus also triggers getRefresh. Tapping a row opens the history detail screen with the row's
 * id, its status and a "baoshi" type.
 */
package com.cydanix.pust.fragment.todaynewspaperfragment;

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
import com.cydanix.pust.activity.historynewspaper.historynewspaperDetailActivity;
import com.cydanix.pust.adapter.HistoryNewsAdapter;
import com.cydanix.pust.bean.AppletsTodayWordOrdersFeedbackListRequsetBean;
import com.cydanix.pust.bean.AppletsWordOrdersFeedbackListBean;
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

public class AcceptedToDay_BaoShiFragment extends Fragment {
    private View view;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView; // 声明 RecyclerView 对象
    private HistoryNewsAdapter historyNewsAdapter;
    /**
     * Backing list shared with the adapter; refresh empties it and each successful response
     * appends its filtered rows.
     */
    private List<AppletsWordOrdersFeedbackListBean.DataBean> list = new ArrayList<>();
    /**
     * Next page to request; set to 1 by refresh, advanced by getMore and stepped back after a
     * failed later page.
     */
    private int page;
    private String pageSize = "10";
    /**
     * Status sent to the server; getData filters the response rows again on the same value.
     */
    private String orderStatus = "3";
    /**
     * Total pages from the last response that left the list non-empty; bounds getMore.
     */
    private int pageCount;
    private ImageView stationbitmap_img; // 无数据显示图片
    /**
     * Time in milliseconds of the last refresh that sent a request; it starts at 0, so the first
     * refresh always passes the one-second throttle.
     */
    private long lastClick;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and wires the view only on first creation; later calls hand back the cached
        // view with its list and paging state intact.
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
        // Registering delivers a sticky String event already posted straight to onMoonEvent; a
        // "refresh_order" there refreshes before the listeners and adapter are set, and the
        // initData refresh that follows within a second is then throttled away.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        initData();
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        historyNewsAdapter = new HistoryNewsAdapter(R.layout.item_order, list);
        mRecyclerView.setAdapter(historyNewsAdapter);
        historyNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), historynewspaperDetailActivity.class);
                intent.putExtra("orderId", list.get(position).getId());//列表id
                intent.putExtra("orderStatus", list.get(position).getWorkStatus());//列表状态
                intent.putExtra("Type","baoshi");
                getContext().startActivity(intent);
            }
        });
    }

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
        // First load of page 1 for this view.
        getRefresh();
    }


    /**
     * 加载更多
     */
    private void getMore() {
        // Example: with pageCount 2 and page 2, a load-more makes page 3, which is past the last
        // page, so the footer is set to no more data without a request.
        page++;
        if (page > pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData();
        }
    }

    private void getRefresh() {
        //一秒内只刷新一次，防止快速重复刷新
        if (System.currentTimeMillis() - lastClick > 1000) {
            page = 1;
            list.clear();
            if (historyNewsAdapter != null) {
                historyNewsAdapter.notifyDataSetChanged();
            }
            getData();
            // Stamped after the request is sent, so the one-second window counts from this
            // refresh.
            lastClick = System.currentTimeMillis();
        } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void getData() {
        //设置头部参数
        Map<String, String> map = new HashMap<>();
        // The saved session id goes out as a JSESSIONID cookie header so the server ties the
        // request to the logged-in user.
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getContext()));
        //开启等待
        final Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/patrol/workorder/appletsTodayWordOrdersFeedbackList")
                .headers(map)
                .content(new Gson().toJson(new AppletsTodayWordOrdersFeedbackListRequsetBean(String.valueOf(page), pageSize, orderStatus)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AppletsWordOrdersFeedbackListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Context can be null if the fragment is detached by the time the callback
                        // runs, so the toast is skipped then.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                        // Rolling back after a failed load-more lets the next pull ask for the
                        // same page again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (list.size() == 0) {
                            smartRefreshLayout.setVisibility(View.GONE);
                            stationbitmap_img.setVisibility(View.VISIBLE);
                        }
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(AppletsWordOrdersFeedbackListBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("jinri报事已", "onResponse: " + new Gson().toJson(response));

                        // Code "0" marks success; rows are appended because getRefresh already
                        // emptied the list before page 1 was requested.
                        if (response.getHttpCode().equals("0")) {
                            List<AppletsWordOrdersFeedbackListBean.DataBean> dataList = response.getData();
                            //后台数据筛选部分
                            if (dataList != null) {
                                for (int i = 0; i < dataList.size(); i++) {
                                    // Only status "3" rows are kept, so a page may add fewer rows
                                    // than the page size, or none; comparing from the literal also
                                    // skips rows with a null status.
                                    if ("3".equals(dataList.get(i).getWorkStatus())) {
                                        list.add(dataList.get(i));
                                    }
                                }
                            }
                            // pageCount is taken only while the list holds rows; if nothing has
                            // been kept so far, the count stays as before and the empty image
                            // shows.
                            if (list.size() != 0) {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                stationbitmap_img.setVisibility(View.GONE);
                                historyNewsAdapter.notifyDataSetChanged();
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            // The same callback serves both refresh and load-more, so only the
                            // spinner that is actually running is finished.
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                                smartRefreshLayout.finishRefresh();
                            }
                            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                                smartRefreshLayout.finishLoadMore();
                            }
                        } else {
                            // Any code other than "0" is treated as a failure, like onError; only
                            // "10003" gets the login-timeout toast.
                            if (page > 1) {
                                page--;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            if (list.size() == 0) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            // Skips the toasts when the fragment no longer has a context.
                            if (getContext() == null) {
                                return;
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
    public void onMoonEvent(String messageEvent) {
        // Any other String event is ignored; running spinners are stopped before refreshing, since
        // getRefresh may be throttled and send no request.
        if (messageEvent.equals("refresh_order")) {
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
            }
            getRefresh();
        }
    }
}
