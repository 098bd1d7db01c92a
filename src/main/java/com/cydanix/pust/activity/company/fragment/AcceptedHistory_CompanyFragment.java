/*
 * Shows a paged list of work orders from the "workOrder/total/list" endpoint, with pull-to-refresh
 * and load-more. Each request posts the page, page size "10" and status "3". The response is
 * filtered to rows whose work status is "3" before they are appended to a list that the adapter
 * shares. The fields page, pageCount and list carry state between getRefresh, getMore and the
 * async callback. A sticky "refresh_order" EventBus string forces a refresh.
 */
package com.cydanix.pust.activity.company.fragment;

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

public class AcceptedHistory_CompanyFragment extends Fragment {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * The adapter is built around this same instance, so rows are changed by mutating it and
     * calling notifyDataSetChanged. Replacing the reference would detach it from what is
     * displayed.
     */
    private List<AppletsWordOrdersFeedbackListBean.DataBean> list = new ArrayList<>();
    private HistoryNewsAdapter historyNewsAdapter;

    /**
     * Holds the 1-based page last requested. getRefresh resets it to 1, getMore increments it, and
     * a failed request rolls it back by one.
     */
    private int page;
    private String pageSize = "10";
    private String orderStatus = "3";
    /**
     * Starts at 0 and is set from the response's page count only when the list ends up non-empty,
     * so an empty result keeps the previous value.
     */
    private int pageCount;
    private View view;
    private ImageView stationbitmap_img;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached across onCreateView calls and detached from its old parent
        // first, because a View cannot be added to a second parent while it still has one.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order, null);
            // initView already starts the first request before initAdapter runs. getRefresh
            // therefore null-checks the adapter, and the response arrives asynchronously, by which
            // time the adapter is set.
            initView();
            initAdapter();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private void initView() {
        smartRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.rv_list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        stationbitmap_img = view.findViewById(R.id.stationbitmap_img);

        // Registration sits here because the field is assigned just above. A sticky
        // "refresh_order" is delivered during register and calls getRefresh, so the getRefresh in
        // initData, run within 1000 ms, is skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    private void initAdapter() {
        historyNewsAdapter = new HistoryNewsAdapter(R.layout.item_order, list);
        mRecyclerView.setAdapter(historyNewsAdapter);

        historyNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), historynewspaperDetailActivity.class);
                intent.putExtra("orderId", list.get(position).getId());
                intent.putExtra("orderStatus", list.get(position).getWorkStatus());
                intent.putExtra("type", "company");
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
        getRefresh();
    }

    /**
     * Example: with pageCount 3 and page 3, page becomes 4 and, since 4 > 3, no request is sent
     * and no-more-data is shown. page stays 4 until a refresh resets it.
     */
    private void getMore() {
        page++;
        if (page > pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData();
        }
    }

    /**
     * Wall-clock time of the last accepted refresh. A refresh at 5000 ms blocks one at 5800 ms
     * because 800 is not more than 1000.
     */
    private long lastClick;

    private void getRefresh() {
        long uptimeMillis = System.currentTimeMillis();
        if (uptimeMillis - lastClick > 1000) {
            page = 1;
            // The list is cleared before the request so page 1 replaces the rows rather than being
            // appended after them.
            list.clear();
            if (historyNewsAdapter != null) {
                historyNewsAdapter.notifyDataSetChanged();
            }
            getData();
            lastClick = System.currentTimeMillis();
        }
    }
    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The session id is concatenated with "" so a null becomes the text "null" instead of a
        // null header value.
        map.put("Cookie", SPUtil.getUserSessionId(getContext())+ "");
        Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl1+"property-company-web/workOrder/total/list")
                .headers(map)
                .content(new Gson().toJson(new AppletsTodayWordOrdersFeedbackListRequsetBean(String.valueOf(page), pageSize, orderStatus )))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AppletsWordOrdersFeedbackListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                        // Rolling page back lets the next load-more ask for the same page again.
                        // Page 1 is never lowered, so a failed refresh stays on 1.
                        if (page > 1) {
                            page--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // A failed request hides the list only when no rows are shown.
                        if (list.size() == 0) {
                            smartRefreshLayout.setVisibility(View.GONE);
                            stationbitmap_img.setVisibility(View.VISIBLE);
                        }
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(AppletsWordOrdersFeedbackListBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("历史报事-已接单-公司", "onResponse: " + new Gson().toJson(response));
                        // "0" marks success. Because rows are filtered by work status "3", a page
                        // can add fewer than ten rows or none.
                        if (response.getHttpCode().equals("0")) {
                            List<AppletsWordOrdersFeedbackListBean.DataBean> dataList = response.getData();
                            if (dataList != null) {
                                for (int i = 0; i < dataList.size(); i++) {
                                    if ("3".equals(dataList.get(i).getWorkStatus())) {
                                        list.add(dataList.get(i));
                                    }
                                }
                            }
                            if (list.size() != 0) {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                stationbitmap_img.setVisibility(View.GONE);
                                historyNewsAdapter.notifyDataSetChanged();
                                pageCount = Integer.valueOf(response.getPages());   //总页数
                            } else {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            // Only the pending gesture is finished, whether a pull-to-refresh or a
                            // load-more.
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                                smartRefreshLayout.finishRefresh();
                            }
                            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                                smartRefreshLayout.finishLoadMore();
                            }
                        } else {
                            if (page > 1) {
                                page--;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            if (list.size() == 0) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }

                            // When the fragment is detached there is no context for a Toast. The
                            // layout changes above have already run, so only the message is
                            // dropped.
                            if (getContext() == null) {
                                return;
                            }
                            // "10003" gets a login-timeout message. Every other failure code gets
                            // the same network message as onError.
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
        // Pairs with the registration in initView. Because it runs in onDestroy rather than
        // onDestroyView, events keep arriving while only the view is torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Being sticky, the last posted string is also delivered at registration time, so a fresh
     * instance that registers after a "refresh_order" was posted still refreshes once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Any other string is ignored. Pending refresh and load-more states are finished before
        // getRefresh, which still obeys the 1000 ms guard.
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
