/*
 * Lists work orders from the paged endpoint as a pull-to-refresh list with load-more, sending
 * workStatus as an empty string. Pull, load-more, the initial load and a "refresh_order" String on
 * the default EventBus each lead to getData. getData POSTs the current page as JSON with the
 * stored session cookie and appends the replies to the list the adapter shares. A 1 s throttle on
 * refresh, a generation counter that drops replies from superseded requests, and page rollback on
 * failure keep page, pageCount and the list consistent. An empty list after a failure or an empty
 * reply swaps the layout for a placeholder image.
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

public class WorkFragment extends Fragment {

    private View view;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView;
    private WorkOrderAdapter workOrderAdapter;
    /**
     * Mutated in place only, since the adapter keeps the same object; clicks read orders from it
     * by position.
     */
    private List<AppletsWordOrdersFeedbackListBean.DataBean> list = new ArrayList<>();
    /**
     * Becomes 1 on each accepted refresh, rises with load-more and drops back by one when a later
     * page fails.
     */
    private int page;          // 当前页码
    /**
     * Remains 0 until a non-empty reply arrives; until then every load-more ends with no more
     * data.
     */
    private int pageCount;     // 总页数
    private String pageSize = "10";
    /**
     * Sent unchanged in every request body from this fragment.
     */
    private String workStatus = "";
    private long lastClick;//用于存储上一次刷新的时间
    /**
     * Compared in each callback with the value captured at request time; a mismatch means a newer
     * refresh has cleared the list.
     */
    private int refreshGeneration;
    private ImageView stationbitmap_img;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and reused, so setup and the first fetch do not repeat when the
        // fragment's view is recreated.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order, null);
            initView();
            initAdapter();
        } else {
            // A reused view may still be attached to its former container and must be removed
            // before it is returned.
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
        // A pending sticky String reaches onMoonEvent during this call; "refresh_order" then
        // fetches page 1 at once, and the following getRefresh from initData lands inside the 1 s
        // window.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    private void initAdapter() {
        // The adapter wraps the same list object that getData appends to, so notifyDataSetChanged
        // is enough to show new rows.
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
        // The first load is subject to the 1 s throttle like any pull.
        getRefresh();
    }

    private void getMore() {
        // A load-more past the last page leaves page above pageCount; e.g. pageCount 2 and page 2
        // gives page 3 and the no-more-data state until the next refresh.
        page++;
        if (page > pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData();
        }
    }

    private void getRefresh() {
        if (System.currentTimeMillis() - lastClick > 1000) {
            page = 1;
            // Marks every in-flight request as stale, so its reply cannot land in the list cleared
            // next.
            refreshGeneration++;
            list.clear();
            // Null on the first call, which comes from initView before initAdapter runs.
            if (workOrderAdapter != null) {
                workOrderAdapter.notifyDataSetChanged();
            }
            getData();
            // The 1 s window for the next refresh starts here.
            lastClick = System.currentTimeMillis();
        } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void getData() {
        Map<String, String> headers = new HashMap<>();
        // The session id kept in preferences travels as the JSESSIONID cookie.
        headers.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        // Lets the callbacks detect that a refresh was accepted after this request was sent.
        final int generation = refreshGeneration;
        PostStringBuilder postStringBuilder = OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/patrol/workorder/appletsFindTodayWorkOrdersList");
        // JSON body from page, pageSize "10", the stored station type and workStatus, taken at
        // call time.
        postStringBuilder.headers(headers).content(new Gson().toJson(new WorkOrderRequestBean(String.valueOf(page), pageSize, SPUtil.getUserStationType(getContext()), workStatus)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AppletsWordOrdersFeedbackListCallback() {
                    // As in the non-"0" path, the placeholder shows only for an empty list.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Stale error: only its dialog is closed, and page and the list stay as
                        // the newer refresh set them.
                        if (generation != refreshGeneration) {
                            PickUtil.closeDialog(dialog);
                            return;
                        }
                        // Returns page to the last loaded one so the next load-more retries it;
                        // e.g. a failed page 2 sets page back to 1.
                        if (page > 1) {
                            page--;
                        }
                        // Skips the toast when the fragment is no longer attached.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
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
                        // The dialog is dismissed before the stale check, so every request closes
                        // its own dialog.
                        PickUtil.closeDialog(dialog);
                        if (generation != refreshGeneration) {
                            return;
                        }
                        Log.e("今日工单-全部", "onResponse: " + new Gson().toJson(response));
                        // Only "0" counts as success; other codes go to the branch that rolls back
                        // and shows a toast.
                        if (response.getHttpCode().equals("0")) {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            stationbitmap_img.setVisibility(View.GONE);
                            List<AppletsWordOrdersFeedbackListBean.DataBean> s = response.getData();
                            // Appends after the orders already shown; page 1 starts from the list
                            // emptied by getRefresh.
                            list.addAll(s);
                            if (list.size() != 0) {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                stationbitmap_img.setVisibility(View.GONE);
                                workOrderAdapter.notifyDataSetChanged();
                                // Taken from the reply only when the list is non-empty, so
                                // getMore's bound is unchanged by an empty result.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            // Finishes only the gesture in progress, so a reply to a programmatic
                            // fetch does not act on the layout.
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                                smartRefreshLayout.finishRefresh();
                            }
                            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                                smartRefreshLayout.finishLoadMore();
                            }
                        } else {
                            // Rolls back a failed load-more page, as onError does.
                            if (page > 1) {
                                page--;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            if (list.size() == 0) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            // "10003" has its own toast text; all other codes reuse the
                            // network-error text.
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
        // Registration made in initView ends here, together with the cached view's lifetime.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the posting thread and updates views, so posts must come from the main thread; new
     * registrations also receive the last sticky String.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // These checks run for every String event, not only "refresh_order", so any post ends a
        // running pull or load-more.
        if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.getState() == RefreshState.Loading) {
            smartRefreshLayout.finishLoadMore();
        }
        // Other Strings stop after ending the gestures; this one refetches from page 1 unless a
        // refresh was accepted within the last second.
        if (messageEvent.equals("refresh_order")) {
            getRefresh();
        }
    }
}
