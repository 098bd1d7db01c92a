/*
 * Shows a paged list of work orders requested with workStatus "5", inside a pull-to-refresh layout
 * that also supports load-more. A pull, a load-more and a "refresh_order" String on the default
 * EventBus all end in getData. getData POSTs a JSON page request carrying the stored session
 * cookie and appends the returned orders to the list that the adapter shares. The fields page,
 * pageCount, lastClick and refreshGeneration link these paths: getRefresh goes back to page 1 and
 * bumps the generation so older replies are dropped, while getMore walks forward until pageCount.
 * When the list is still empty after a failure or an empty reply, the layout is hidden and a
 * placeholder image is shown.
 */
package com.cydanix.pust.fragment.orderfragment;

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
import com.cydanix.pust.bean.WorkOrderRequestBean;
import com.cydanix.pust.callback.AppletsWordOrdersFeedbackListCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EndFragment extends Fragment {

    private View view;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView;
    private WorkOrderAdapter workOrderAdapter;
    /**
     * Shared by reference with the adapter, so it is only cleared or appended in place and never
     * replaced; item clicks index it by adapter position.
     */
    private List<AppletsWordOrdersFeedbackListBean.DataBean> list = new ArrayList<>();
    /**
     * Starts at 0, becomes 1 on each accepted refresh, is raised by getMore and is stepped back
     * after a failed page.
     */
    private int page;          // 当前页码
    /**
     * Stays 0 until a reply with a non-empty list arrives, so a load-more before that reports no
     * more data at once.
     */
    private int pageCount;     // 总页数
    private String pageSize = "10";
    private String workStatus = "5";
    private ImageView stationbitmap_img;
    private long lastClick;//用于存储上一次刷新的时间
    /**
     * Each request captures this counter, and every accepted refresh bumps it, so callbacks from
     * requests started earlier see a mismatch and do nothing.
     */
    private int refreshGeneration;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached for the fragment's life, so listeners, EventBus registration
        // and the first fetch are set up only on the first call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order, null);
            initView();
            initAdapter();
        } else {
            // On later calls the cached view may still sit in the old container, and a view that
            // has a parent cannot be added to another one, so it is detached first.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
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
        // Because the subscriber is sticky, a pending sticky String is delivered right here,
        // before the listeners exist; "refresh_order" then makes the first fetch, so the
        // getRefresh in initData falls inside the 1 s window and only finishes the refresh.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    private void initAdapter() {
        workOrderAdapter = new WorkOrderAdapter(R.layout.item_order, list);
        mRecyclerView.setAdapter(workOrderAdapter);

        workOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), myOrderDetailActivity.class);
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
        // The initial load goes through the same 1 s throttle as a manual pull.
        getRefresh();
    }

    private void getMore() {
        // page moves before the check and is not restored past the end: with pageCount 3 and page
        // 3, the call leaves page at 4 and reports no more data, and later load-mores do the same
        // until a refresh resets page to 1.
        page++;
        if (page > pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData();
        }
    }

    /**
     * Calls less than 1000 ms after the last accepted one neither clear the list nor fetch; they
     * only end a running pull. Example: accepted at t=5000, a pull at t=5800 just finishes, and
     * one at t=6100 restarts from page 1.
     */
    private void getRefresh() {
        if (System.currentTimeMillis() - lastClick > 1000) {
            page = 1;
            // Any request still in flight now holds an older generation, so its reply is not
            // appended to the freshly cleared list.
            refreshGeneration++;
            list.clear();
            // The first getRefresh runs from initView, before initAdapter has created the adapter,
            // so it can still be null here.
            if (workOrderAdapter != null) {
                workOrderAdapter.notifyDataSetChanged();
            }
            getData();
            // Stamped after the request is queued; the next 1 s window is measured from this
            // moment.
            lastClick = System.currentTimeMillis();
        } else {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void getData() {
        Map<String, String> headers = new HashMap<>();
        // The stored session id is sent as the JSESSIONID cookie on every page request.
        headers.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getContext()));
        // One loading dialog per request; both callbacks close it, stale ones included.
        final Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        final int generation = refreshGeneration;
        PostStringBuilder postStringBuilder = OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/patrol/workorder/appletsFindTodayWorkOrdersList");
        // The body is JSON for the current page, page size 10, the stored station type and
        // workStatus; page is read now, so later changes do not alter this request.
        postStringBuilder.headers(headers).content(new Gson().toJson(new WorkOrderRequestBean(String.valueOf(page), pageSize, SPUtil.getUserStationType(getContext()), workStatus)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AppletsWordOrdersFeedbackListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A newer refresh owns page and the list, so a stale error only dismisses
                        // its dialog.
                        if (generation != refreshGeneration) {
                            PickUtil.closeDialog(dialog);
                            return;
                        }
                        // Undoes the failed load-more's increment so the same page is asked for
                        // again: page 3 fails, page returns to 2, and the next load-more requests
                        // 3. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        // getContext is null once the fragment is detached, so the toast is
                        // skipped in that case.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // As in the non-"0" branch below, the placeholder shows only when the
                        // list is empty.
                        if (list.size() == 0) {
                            smartRefreshLayout.setVisibility(View.GONE);
                            stationbitmap_img.setVisibility(View.VISIBLE);
                        }
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(AppletsWordOrdersFeedbackListBean response, int id) {
                        // Closed before the staleness check, so a stale reply still dismisses its
                        // own dialog.
                        PickUtil.closeDialog(dialog);
                        if (generation != refreshGeneration) {
                            return;
                        }
                        Log.e("今日工单-已完成", "onResponse: " + new Gson().toJson(response));
                        // "0" is the success code; any other code takes the failure branch below.
                        if (response.getHttpCode().equals("0")) {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            stationbitmap_img.setVisibility(View.GONE);
                            List<AppletsWordOrdersFeedbackListBean.DataBean> s = response.getData();
                            // On page 1 this fills the list that getRefresh cleared; on later
                            // pages the new orders follow the earlier ones.
                            list.addAll(s);
                            if (list.size() != 0) {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                stationbitmap_img.setVisibility(View.GONE);
                                workOrderAdapter.notifyDataSetChanged();
                                // Updated only when the list is non-empty, so an empty first page
                                // keeps the previous count.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            // Each finish is called only for the gesture that is running, so
                            // replies to the initial fetch or to an event-driven refresh leave the
                            // layout alone.
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                                smartRefreshLayout.finishRefresh();
                            }
                            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                                smartRefreshLayout.finishLoadMore();
                            }
                        } else {
                            // Same rollback as in onError, so a failed load-more page is retried
                            // next time.
                            if (page > 1) {
                                page--;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            if (list.size() == 0) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            // Code "10003" gets its own toast text; every other non-zero code
                            // shows the same text as onError.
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
        // Unregistered in onDestroy instead of onDestroyView, matching the cached view, which
        // survives view recreation.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * POSTING runs this on the poster's thread and the body touches views, so events must come
     * from the main thread; the last sticky String is also redelivered to each new registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Other Strings are ignored. On "refresh_order", any running gesture is ended, then the
        // list is cleared and refetched from page 1 unless a refresh was accepted within 1 s.
        if (messageEvent.equals("refresh_order")) {
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
            }
            if (System.currentTimeMillis() - lastClick > 1000) {
                list.clear();
            }
            // Inside the 1 s window this only calls finishRefresh, after both gestures were
            // already ended above.
            getRefresh();
        }
    }
}
