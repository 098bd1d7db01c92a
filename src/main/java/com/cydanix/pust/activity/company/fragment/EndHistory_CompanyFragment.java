/*
 * Shows the company's finished work orders page by page in a pull-to-refresh list. It posts to the
 * same total list endpoint with order status 5, and it also keeps only the rows of each returned
 * page whose work status is the string "5". onCreateView builds the view once. initView registers
 * with EventBus and calls initData, which wires the refresh and load-more gestures and loads page
 * 1. getRefresh and getMore both end in getData, whose callback appends matching rows, stores the
 * page count and settles the refresh layout. A "refresh_order" String event reloads from page 1.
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

/**
 * 已经完成
 */
public class EndHistory_CompanyFragment extends Fragment {
    private View view;
    private RecyclerView mRecyclerView;
    private ImageView stationbitmap_img;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Page number for the next request, 1-based. It is reset by getRefresh, raised by getMore and
     * rolled back when a later page fails.
     */
    private int page;
    /**
     * Page total from the last successful response that left the list non-empty. It is 0 before
     * that, which makes any load-more end at once.
     */
    private int pageCount;
    /**
     * Kept rows, passed to the adapter and indexed by position on click. It is changed only by
     * clear and add, never replaced.
     */
    private List<AppletsWordOrdersFeedbackListBean.DataBean> list = new ArrayList<>();
    private HistoryNewsAdapter historyNewsAdapter;
    /**
     * Millisecond time of the last refresh that passed the guard. Its initial 0 lets the first
     * refresh through.
     */
    private long lastClick;
    private String pageSize = "10";
    /**
     * Status filter sent to the server. The same value is checked again on every returned row in
     * onResponse.
     */
    private String orderStatus = "5";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // First call inflates and wires the view. Later calls reuse it after removing it from any
        // previous parent, since a view with a parent cannot be attached elsewhere.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order, null);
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

        //注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            // Sticky String events already posted are handed over during register. A refresh_order
            // there starts a refresh before initData runs, and the getRefresh in initData is then
            // skipped by the 1000 ms guard.
            EventBus.getDefault().register(this);
        }
        // Called before initAdapter, so the refresh started here runs while the adapter is still
        // null.
        initData();
    }

    private void initAdapter() {
        historyNewsAdapter = new HistoryNewsAdapter(R.layout.item_order, list);
        mRecyclerView.setAdapter(historyNewsAdapter);
        historyNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), historynewspaperDetailActivity.class);
                // The id and work status come from the row at the clicked position, and the type
                // extra is the fixed string company.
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
        // Starts loading page 1 as soon as the listeners are set.
        getRefresh();
    }

    private void getMore() {
        // Incremented before comparing. With pageCount 2 and page 2, page becomes 3, which is
        // greater than 2, so the layout shows no more data and nothing is requested.
        page++;
        if (page > pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData();
        }
    }

    private void getRefresh() {
        // Refreshes closer than 1000 ms to the previous accepted one do nothing. The stamp is
        // taken after getData starts the request.
        if (System.currentTimeMillis() - lastClick > 1000) { //防止重复点击的bug
            page = 1;
            list.clear();
            // Skipped on the first refresh, when initView runs ahead of initAdapter.
            if (historyNewsAdapter != null) {
                historyNewsAdapter.notifyDataSetChanged();
            }
            getData();
            lastClick = System.currentTimeMillis();
        }
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // Cookie header from the stored session id. The empty-string concatenation makes a null id
        // the text null.
        map.put("Cookie", SPUtil.getUserSessionId(getContext()) + "");
        //创建Dialog
        Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        // One loading dialog per request, closed on both error and response. page, page size and
        // status are sent as strings in the JSON body.
        OkHttpUtils.postString()
                .url(Constant.BaseUrl1 + "property-company-web/workOrder/total/list")
                .headers(map)
                .content(new Gson().toJson(new AppletsTodayWordOrdersFeedbackListRequsetBean(String.valueOf(page), pageSize, orderStatus)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AppletsWordOrdersFeedbackListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed load-more returns page to its previous value so retrying asks
                        // for the same page. For example, a failure on page 4 leaves page at 3,
                        // while page 1 stays 1.
                        if (page > 1) {
                            page--;
                        }
                        // Skips the toast when the fragment is no longer attached and getContext
                        // returns null.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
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
                        Log.e("历史报事-已经完成-公司", "onResponse: "+new Gson().toJson(response));
                        // Only code 0 is treated as success. Other codes keep the rows already
                        // shown and reach the else branch.
                        if (response.getHttpCode().equals("0")) {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            stationbitmap_img.setVisibility(View.GONE);

                            List<AppletsWordOrdersFeedbackListBean.DataBean> data = response.getData();

                            // Null data adds nothing. Otherwise only rows whose work status equals
                            // the string 5 are appended; for example, a page of 10 rows with 3
                            // such rows adds 3.
                            if (data!=null){
                                for (int i = 0; i < data.size(); i++) {
                                    if ("5".equals(data.get(i).getWorkStatus())){
                                        list.add(data.get(i));
                                    }
                                }
                            }

                            // If no matching row has been kept so far, the placeholder is shown
                            // and pageCount keeps its old value. On the first page pageCount stays
                            // 0, so the next load-more raises page to 2, finds 2 > 0, and ends in
                            // the no-more-data state.
                            if (list.size() != 0) {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                stationbitmap_img.setVisibility(View.GONE);
                                historyNewsAdapter.notifyDataSetChanged();
                                // Parsed with Integer.valueOf from this response's pages string.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }

                            // Finishes whichever gesture is active, so one callback covers both
                            // pull-to-refresh and load-more.
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                                smartRefreshLayout.finishRefresh();
                            }

                            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                                smartRefreshLayout.finishLoadMore();
                            }

                        } else {
                            // Same page rollback as onError, here for a reply with a non-zero
                            // code.
                            if (page > 1) {
                                page--;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            // A non-zero code keeps already loaded rows visible. The placeholder
                            // shows only when nothing is loaded.
                            if (list.size() == 0) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            if (getContext() != null) {
                                // 10003 gets a login-timeout message. Every other non-zero code
                                // gets the network message.
                                if (response.getHttpCode().equals("10003")) {
                                    Toast.makeText(getContext(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解注册订阅者
        if (EventBus.getDefault().isRegistered(this)) {
            // Removes the subscription made in initView when the fragment itself is destroyed.
            EventBus.getDefault().unregister(this);
        }
    }

    //有粘性
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Only refresh_order finishes a running refresh or load-more before reloading. Any other
        // String event is ignored completely. With ThreadMode.POSTING this runs on the posting
        // thread.
        if (messageEvent.equals("refresh_order")) {
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
            }
            // Goes through the 1000 ms guard, so a second refresh_order arriving right after the
            // first does not reload again.
            getRefresh();
        }
    }
}
