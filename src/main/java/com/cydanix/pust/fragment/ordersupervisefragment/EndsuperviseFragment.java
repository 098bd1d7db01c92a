/*
 * Shows a paged, pull-to-refresh list of supervised work orders requested with workStatus "5",
 * filtered by the date carried in a sticky EventDateBean event. The date event and pull-down both
 * go through getRefresh, which restarts at page 1 and advances requestSeq. Scrolling to the end
 * goes through getMore, which advances page. getData sends the POST with the saved session cookie
 * and appends results to the list backing the adapter. Callbacks compare a captured sequence
 * number with requestSeq to drop answers that a newer refresh made obsolete.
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

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EndsuperviseFragment extends Fragment {

    private View view;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView;
    private WorkOrderAdapter workOrderAdapter;
    /**
     * Same list object the adapter displays; it is only cleared or appended, never reassigned, so
     * notifyDataSetChanged is enough to update the screen.
     */
    private List<AppletsWordOrdersFeedbackListBean.DataBean> list = new ArrayList<>();
    /**
     * Page to request next; starts at 0 and is set to 1 by getRefresh before any fetch.
     */
    private int page;
    private String pageSize = "10";
    /**
     * Page total from the latest successful, non-empty response; compared against page in getMore.
     */
    private int pageCount;
    private ImageView stationbitmap_img;
    private String workStatus = "5";
    /**
     * Date text from the last EventDateBean, empty until one arrives; it goes into the request
     * body and into the detail Intent.
     */
    private String time = "";
    /**
     * Bumped by every getRefresh; a callback whose captured copy no longer matches belongs to an
     * abandoned request and leaves the list alone.
     */
    private int requestSeq;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflation and setup run only the first time; later calls detach the cached view from its
        // previous parent before returning it again, since a View can have only one parent.
        if (view == null) {
            //解析布局
            view = inflater.inflate(R.layout.fragment_order, null);
            initView();
            initAdapter();
        } else {
            //获取父容器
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
        // Registering may deliver an already posted sticky date straight into onMoonEvent, so the
        // views above must exist first; that first fetch runs before initAdapter creates the
        // adapter.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        initData();
    }

    private void initAdapter() {
        // The adapter is built over list, so rows added by getData show up after
        // notifyDataSetChanged.
        workOrderAdapter = new WorkOrderAdapter(R.layout.item_order, list);
        mRecyclerView.setAdapter(workOrderAdapter);
        workOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), myOrderDetailActivity.class);
                // list.get(position) matches the tapped row because the adapter displays this same
                // list.
                intent.putExtra("orderId", list.get(position).getId());
                intent.putExtra("time", time);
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
    }
    
    /**
     * page is advanced before the check, so with pageCount 2 a third load-more sets page to 3,
     * marks no more data and skips the request.
     */
    private void getMore() {
        page++;
        if (page > pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData(time);
        }
    }

    /**
     * Advancing requestSeq first makes any pending answer stale; clearing and notifying empties
     * the list before page 1 is fetched. The adapter can still be null when this runs from the
     * sticky event delivered inside initView.
     */
    private void getRefresh() {
        page = 1;
        requestSeq++;
        list.clear();
        if (workOrderAdapter != null) {
            workOrderAdapter.notifyDataSetChanged();
        }
        getData(time);
    }

    private void getData(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getContext()));
        // One loading dialog per request; each callback branch closes it.
        Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        // Snapshot of the generation this request belongs to, checked again in both callbacks.
        final int seq = requestSeq;
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/patrol/workorder/appletsWordOrdersSupervisionList")
                .headers(map)
                .content(new Gson().toJson(new WorkOrderRequestBean(time, "", String.valueOf(page), pageSize, workStatus)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AppletsWordOrdersFeedbackListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A newer refresh took over: the dialog is dismissed and nothing else
                        // changes.
                        if (seq != requestSeq) {
                            PickUtil.closeDialog(dialog);
                            return;
                        }
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                        // Undoes the increment from getMore so the same page is retried next time;
                        // page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Nothing loaded at all, so the placeholder image replaces the list.
                        if (list.size() == 0) {
                            smartRefreshLayout.setVisibility(View.GONE);
                            stationbitmap_img.setVisibility(View.VISIBLE);
                        }
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(AppletsWordOrdersFeedbackListBean response, int id) {
                        // Closed ahead of the stale check so even an outdated request removes its
                        // dialog.
                        PickUtil.closeDialog(dialog);
                        if (seq != requestSeq) return;
                        Log.e("WorksuperviseFr", "onResponse: " + new Gson().toJson(response));
                        // "0" is the success code; the new rows are added after those already
                        // shown.
                        if (response.getHttpCode().equals("0")) {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            stationbitmap_img.setVisibility(View.GONE);
                            List<AppletsWordOrdersFeedbackListBean.DataBean> data = response.getData();
                            list.addAll(data);
                            if (list.size() != 0) {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                stationbitmap_img.setVisibility(View.GONE);
                                workOrderAdapter.notifyDataSetChanged();
                                // Updated only when rows exist; a non-numeric getPages makes
                                // Integer.valueOf throw NumberFormatException.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }

                            // The refresh layout may be idle when the fetch came from onMoonEvent,
                            // so each finish call checks the matching state.
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing)
                                smartRefreshLayout.finishRefresh();
                            if (smartRefreshLayout.getState() == RefreshState.Loading)
                                smartRefreshLayout.finishLoadMore();
                        } else {
                            if (page > 1) page--;
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            if (list.size() == 0) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            // "10003" shows a login-timeout message; other failure codes show the
                            // network message.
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
        //解除注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky delivery hands over the most recent date even when it was posted before registration,
     * on the thread that posted it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(EventDateBean messageEvent) {
        time = messageEvent.getDate().toString();
        // Stops any refresh or load-more in progress, then reloads from page 1 with the new date.
        if (smartRefreshLayout.getState() == RefreshState.Refreshing)
            smartRefreshLayout.finishRefresh();
        if (smartRefreshLayout.getState() == RefreshState.Loading)
            smartRefreshLayout.finishLoadMore();
        getRefresh();
    }
}
