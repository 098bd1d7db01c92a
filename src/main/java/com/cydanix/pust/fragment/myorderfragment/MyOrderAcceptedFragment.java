/*
 * Shows a paged, pull-to-refresh list of work orders requested with the status filter "3", and
 * opens a detail screen for a tapped order. Three triggers call getRefresh, which restarts at page
 * 1 with an empty list: creating the view for the first time, a pull-down, and a "refresh_order"
 * EventBus string. A pull-up calls getMore, which advances the page. Both end in getData, which
 * posts one JSON request and appends the returned page to the list. The fields page, pageCount,
 * list and requestSeq carry state between these calls, and requestSeq lets replies from a
 * superseded refresh be dropped.
 */
package com.cydanix.pust.fragment.myorderfragment;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderAcceptedFragment extends Fragment {

    /*接收数据*/
    private List<AppletsWordOrdersFeedbackListBean.DataBean> list = new ArrayList<>();
    /*发送*/
    private String pageSize = "10";
    /**
     * Status filter sent in every request body together with page and pageSize; the fragment only
     * passes it through to the server.
     */
    private String workStatus = "3";

    /**
     * The root view is kept across onCreateView calls so the list, page state and listeners
     * survive when the fragment's view is recreated.
     */
    private View view;
    private WorkOrderAdapter workOrderAdapter;
    //页数
    private int page, pageCount;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView;
    private ImageView stationbitmap_img;
    //记录上次刷新的时间(放置用户在1秒内多次点击刷新)
    private long lastClick;
    /**
     * Incremented by each accepted refresh; getData captures it, and a reply whose captured value
     * no longer matches belongs to an older refresh and is ignored apart from closing its dialog.
     */
    private int requestSeq;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The first call inflates and wires everything; later calls reuse the kept view and detach
        // it from its old parent first, since a view that still has a parent cannot be returned
        // for a new container.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order, null);
            initView();
            initAdapter();
        }else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null){
                parent.removeView(view);
            }
        }

        // Guarded by isRegistered, so the registration here and the one in initView never register
        // the fragment twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        return view;
    }

    /*初始化控件*/
    private void initView() {

        //下拉刷新控件
        smartRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.rv_list);
        //限定范围大小
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        stationbitmap_img = view.findViewById(R.id.stationbitmap_img);

        // Registering before initData means a pending sticky "refresh_order" string is delivered
        // at once and starts a load; the getRefresh in initData then falls inside the 1000 ms
        // throttle and only finishes the spinner, so page 1 is not requested twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);


        initData();
    }

    private void initAdapter() {
        workOrderAdapter = new WorkOrderAdapter(R.layout.item_order, list);
        mRecyclerView.setAdapter(workOrderAdapter);
        //点击了item
        workOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the tapped order's id and status under the keys "orderId" and
                // "orderStatus"; position indexes the same list the adapter displays.
                Intent intent = new Intent(getContext(), myOrderDetailActivity.class);
                intent.putExtra("orderId", list.get(position).getId());
                intent.putExtra("orderStatus", list.get(position).getWorkStatus());
                getContext().startActivity(intent);
            }
        });
    }

    /*下拉刷新*/
    private void initData() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefresh();//刷新更新界面
            }
        });
        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMore();
            }
        });

        getRefresh();
    }

    //上拉加载
    private void getMore() {
        page += 1;
        // pageCount is 0 until a successful reply with data sets it, so before then any pull-up
        // ends with no more data; with pages "3", pull-ups fetch pages 2 and 3, and the next one
        // makes page 4, which exceeds 3 and stops.
        if (page > pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            // Leaves requestSeq unchanged, so a load-more reply is kept unless a refresh starts
            // while it is pending.
            getData();
        }
    }

    //下拉刷新
    private void getRefresh() {
        // Allows at most one refresh per 1000 ms; lastClick starts at 0, so the first call always
        // passes, while a second pull 400 ms later only finishes the spinner.
        if (System.currentTimeMillis() - lastClick > 1000) {
            //下拉刷新默认只显示一页
            page = 1;
            // Bumped before the list is cleared, so any reply still in flight is discarded instead
            // of being appended to the emptied list.
            requestSeq++;
            list.clear();
            // The adapter is null on the first call, which comes from initView before initAdapter
            // creates it.
            if (workOrderAdapter != null)
                workOrderAdapter.notifyDataSetChanged();
            getData();

            lastClick = System.currentTimeMillis();
        } else {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The session id stored by SPUtil is sent as a JSESSIONID cookie.
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getContext()));
        // Each request gets its own loading dialog, and every callback path closes it, including
        // stale replies.
        final Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        final int seq = requestSeq;
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/patrol/workorder/appletsMyWordOrderList")
                .headers(map)
                .content(new Gson().toJson(new WorkOrderRequestBean(String.valueOf(page), pageSize, workStatus)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AppletsWordOrdersFeedbackListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (seq != requestSeq) {
                            PickUtil.closeDialog(dialog);
                            return;
                        }
                        if (getContext() != null)
                            Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        // Undoes the page advance from getMore so the next pull-up asks for the
                        // same page again; for example, a failed page 3 leaves page at 2, and page
                        // never drops below 1.
                        if (page > 1)
                            page -= 1;
                        // Both animations are finished because the failed request may have come
                        // from either a pull-down or a pull-up.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // The empty-state image replaces the list only when nothing is loaded;
                        // pages already shown stay visible after a failed load-more.
                        if (list.size() == 0) {
                            smartRefreshLayout.setVisibility(View.GONE);
                            stationbitmap_img.setVisibility(View.VISIBLE);
                        }
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(AppletsWordOrdersFeedbackListBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        if (seq != requestSeq) return;
                        Log.e("我的WWorkFragment 已经接单", "onResponse: " + new Gson().toJson(response));

                        // An httpCode of "0" marks success; any other code takes the failure
                        // branch below.
                        if (response.getHttpCode().equals("0")) {
                            List<AppletsWordOrdersFeedbackListBean.DataBean> dataList = response.getData();
                            list.addAll(dataList);
                            if (list.size() != 0) {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                stationbitmap_img.setVisibility(View.GONE);
                                workOrderAdapter.notifyDataSetChanged();
                                // The total page count, parsed from the reply's string, is updated
                                // only when the list is non-empty; getMore compares page against
                                // it.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }

                            // Each animation is finished only if the layout is in that state,
                            // since a load started by the first view or by an event may reply with
                            // no gesture running.
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing)
                                smartRefreshLayout.finishRefresh();
                            if (smartRefreshLayout.getState() == RefreshState.Loading)
                                smartRefreshLayout.finishLoadMore();
                        } else {
                            // Applies the same rollback and cleanup as onError; code "10003" shows
                            // a login-timeout message and every other code shows the network
                            // message.
                            if (page > 1)
                                page -= 1;
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            if (list.size() == 0) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            if (response.getHttpCode().equals("10003")){
                                if (getContext() != null)
                                    Toast.makeText(getContext(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            }else {
                                if (getContext() != null)
                                    Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registration lasts for the whole fragment lifetime, matching the kept view, so
        // events still arrive while the view is detached.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky with POSTING mode: it runs on the posting thread, and the latest sticky String is
     * delivered as soon as the fragment registers. Other strings are ignored. Any running refresh
     * or load animation is ended, then getRefresh reloads page 1, subject to its 1000 ms throttle.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("refresh_order")) {
            if (smartRefreshLayout.getState() == RefreshState.Refreshing)
                smartRefreshLayout.finishRefresh();
            if (smartRefreshLayout.getState() == RefreshState.Loading)
                smartRefreshLayout.finishLoadMore();
            getRefresh();
        }
    }
}
