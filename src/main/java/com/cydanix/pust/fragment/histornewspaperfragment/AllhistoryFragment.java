/*
 * Shows a paged list of work-order feedback records that it fetches with a JSON POST whose
 * orderStatus is empty. onCreateView builds the view once, and initView and initData then wire
 * pull-to-refresh to getRefresh and load-more to getMore; both end in getData. The list field is
 * shared with the adapter: getRefresh empties it, each successful response appends to it, and item
 * clicks read it by position. The page, pageCount and lastClick fields hold paging and throttle
 * state between calls, and a sticky String EventBus event can start a refresh.
 */
package com.cydanix.pust.fragment.histornewspaperfragment;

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

public class AllhistoryFragment extends Fragment {

    private View view;
    private RecyclerView mRecyclerView;
    private HistoryNewsAdapter historyNewsAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * The 1-based page last requested: getRefresh sets it to 1, getMore increments it, and a
     * failed request steps it back.
     */
    private int page;
    /**
     * The adapter gets this same instance, so it must be changed in place (clear, addAll) and
     * never reassigned, with notifyDataSetChanged after each change.
     */
    private List<AppletsWordOrdersFeedbackListBean.DataBean> list = new ArrayList<>();
    /**
     * Time in ms of the last accepted refresh. It starts at 0, so the first refresh always passes
     * the 1000 ms throttle.
     */
    private long lastClick;
    private String pageSize="10";
    /**
     * Total pages from the last successful response that left the list non-empty. It stays 0 until
     * then, so load-more stops at once.
     */
    private int pageCount;
    /**
     * Sent in the request body as the status filter; empty in this fragment.
     */
    private String orderStatus = "";
    private ImageView stationbitmap_img;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across calls, so the init methods run once per fragment
        // instance. A reused view is first removed from its old parent, because a View can have
        // only one parent and adding it again would throw.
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


        // Registration happens before initAdapter. A sticky String delivered inside register() can
        // therefore reach getRefresh while historyNewsAdapter is still null, which getRefresh
        // checks for. That refresh also sets lastClick, so the getRefresh in initData that follows
        // within 1000 ms only closes the spinner.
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
                // The position indexes the shared list, which matches the adapter's rows as long
                // as every change to the list is followed by notifyDataSetChanged.
                intent.putExtra("orderId", list.get(position).getId());
                intent.putExtra("orderStatus", list.get(position).getWorkStatus());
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
        // The first load goes through the same throttle as a manual pull.
        getRefresh();
    }

    private void getMore() {
        // The increment comes before the check. With pageCount 3 and page 3, page becomes 4, which
        // exceeds 3, so the footer switches to no-more-data and no request is sent.
        page++;
        if (page > pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData();
        }
    }

    private void getRefresh() {
        // A refresh less than 1000 ms after the last accepted one is dropped, and only the spinner
        // is closed. For example, a pull 500 ms after the last one sends no request.
        if ((System.currentTimeMillis() - lastClick) > 1000) {
            page = 1;
            // The list is cleared before the request, so it stays empty if the request fails.
            list.clear();
            if (historyNewsAdapter != null) {
                historyNewsAdapter.notifyDataSetChanged();
            }
            getData();
            lastClick = System.currentTimeMillis();
        } else {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void getData() {

        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as a JSESSIONID cookie header.
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getContext()));
        // This loading dialog is closed in both onError and onResponse.
        final Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/patrol/workorder/appletsWordOrdersFeedbackList")
                .headers(map)
                .content(new Gson().toJson(new AppletsTodayWordOrdersFeedbackListRequsetBean( String.valueOf(page),pageSize,orderStatus)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AppletsWordOrdersFeedbackListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        if (getContext() != null) {
                            Toast.makeText(getContext(),"请查看网络连接是否正常",Toast.LENGTH_SHORT).show();
                        }
                        // A failed load-more is rolled back to the last loaded page. If page 3
                        // fails, page returns to 2, so the next load-more asks for page 3 again.
                        // After a failed refresh, page stays at 1.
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
                        Log.e("查看厉害Worksu全部", "onResponse: " + response );
                        // "0" is the success code; every other code takes the else branch.
                        if (response.getHttpCode().equals("0")) {

                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            stationbitmap_img.setVisibility(View.GONE);
                            List<AppletsWordOrdersFeedbackListBean.DataBean> dataList = response.getData();
                            if (dataList != null) {
                                // Rows are appended, so after page 2 loads the list holds pages 1
                                // and 2.
                                list.addAll(dataList);
                            }
                            if(list.size()==0) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }else {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                stationbitmap_img.setVisibility(View.GONE);
                                historyNewsAdapter.notifyDataSetChanged();
                                // Integer.valueOf needs getPages() to be a decimal integer string;
                                // the result is the upper bound that getMore compares against.
                                pageCount = Integer.valueOf(response.getPages());
                            }
                            // This path can follow either a refresh or a load-more, so only the
                            // spinner that is running is closed.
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
                            if(list.size()==0) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            // A detached fragment has no context for a Toast, so the message is
                            // skipped.
                            if (getContext() == null) {
                                return;
                            }
                            // "10003" gets the login-timeout message, and any other non-zero code
                            // gets the network message.
                            if (response.getHttpCode().equals("10003")){
                                Toast.makeText(getContext(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(getContext(),"请查看网络连接是否正常",Toast.LENGTH_SHORT).show();

                            }
                        }

                    }
                });
    }
    /**
     * 注销
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Because the subscription is sticky, the last posted String is also delivered at
     * registration, and POSTING runs the handler on the poster's thread. Any string closes a
     * running spinner, but only "refresh_order" reloads the list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.getState() == RefreshState.Loading) {
            smartRefreshLayout.finishLoadMore();
        }
        if (messageEvent.equals("refresh_order")) {
            getRefresh();
        }
    }
}
