/*
 * Lists work orders from the appletsFindTodayWorkOrdersList endpoint, filtered by the stored
 * station type and a fixed workStatus of "3", with pull-to-refresh and paged load-more.
 * onCreateView inflates once: initView binds widgets, registers on EventBus and starts the first
 * refresh through initData, and then initAdapter attaches the shared list. getRefresh and getMore
 * set page, and then getData posts the request and appends results to list. refreshGeneration lets
 * callbacks from superseded refreshes drop out. A "refresh_order" event forces a reload past the
 * 1000 ms throttle.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AcceptedFragment extends Fragment {

    private View view;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView;
    private List<AppletsWordOrdersFeedbackListBean.DataBean> list = new ArrayList<>();
    private WorkOrderAdapter workOrderAdapter;
    private ImageView stationbitmap_img;
    private String pageSize = "10";//每页条数
    /**
     * Sent as the status filter in every request; nothing here changes it.
     */
    private String workStatus = "3";

    private long lastClick;
    /**
     * Bumped on each accepted refresh; getData compares its captured copy against it to drop
     * callbacks of an earlier refresh.
     */
    private int refreshGeneration;
    private int page;
    /**
     * 0 until a successful non-empty response sets it, so a load-more before that stops at once:
     * page 1 becomes 2, which exceeds 0.
     */
    private int pageCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated and wired once per fragment instance; later calls detach and return the cached
        // view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order, null);
            initView();

            initAdapter();
        } else {
            //防止布局重绘
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            // Detaching is needed because a View can have only one parent and the new container
            // adds it again.
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
        return view;
    }


    private void initView() {
        //2 刷新控件
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        //        3 数据
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        stationbitmap_img = (ImageView) view.findViewById(R.id.stationbitmap_img);
        // Sticky subscription: a pending "refresh_order" String can be delivered during register,
        // so smartRefreshLayout must already be assigned; workOrderAdapter is still null then,
        // which getRefresh checks.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This first refresh also runs before initAdapter, so its notify is skipped and rows
        // appear through the callback's notifyDataSetChanged.
        initData();
    }

    private void initAdapter() {
        //设置适配器
        workOrderAdapter = new WorkOrderAdapter(R.layout.item_order, list);//布局参数和数据集合参数
        mRecyclerView.setAdapter(workOrderAdapter);
        workOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //Adapter的点击方法。
                Intent intent = new Intent(getContext(), myOrderDetailActivity.class);
                // position maps straight into list, the same list the adapter was built over.
                intent.putExtra("orderId", list.get(position).getId());
                intent.putExtra("orderStatus", list.get(position).getWorkStatus());
                getContext().startActivity(intent);
            }
        });

    }

    private void initData() {
//4下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefresh();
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

    //加载更多
    private void getMore() {
        // page is incremented before the check and rolled back only on a transport error. With pageCount 2 and page 2,
        // load-more gives page 3, stops, and leaves page at 3 until a refresh.
        page += 1;
        if (page > pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();//没有更多数据
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData();
        }
    }

    //刷新
    private void getRefresh() {
        //设置点击限制
        if (System.currentTimeMillis() - lastClick > 1000) {
            // An accepted refresh restarts at page 1, bumps the generation and empties the list,
            // because each response appends.
            page = 1;
            refreshGeneration++;
            list.clear();
            if (workOrderAdapter != null) {
                workOrderAdapter.notifyDataSetChanged();
            }
            getData();
            lastClick = System.currentTimeMillis();
        } else {
            // A refresh within 1000 ms of the last accepted one only ends the refresh animation
            // and sends nothing.
            smartRefreshLayout.finishRefresh();
        }
    }

    private void getData() {
        //请求接口 今日已经接单数据
        Map<String, String> headers = new HashMap<>();
        // The session id from SPUtil is sent as a JSESSIONID cookie.
        String sessionId = SPUtil.getUserSessionId(getContext());
        headers.put("Cookie", "JSESSIONID=" + sessionId);

        Dialog loading = PickUtil.createLoadingDialog(getActivity(), "请等待");
        // Example: a request captured with generation 4 is still pending when a refresh makes it
        // 5, so its callbacks see 4 != 5, close the dialog and return.
        final int generation = refreshGeneration;

        // The body carries page, pageSize, the station type read from SPUtil at request time, and
        // workStatus.
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/patrol/workorder/appletsFindTodayWorkOrdersList")
                .headers(headers)
                .content(new Gson().toJson(new WorkOrderRequestBean(String.valueOf(page), pageSize, SPUtil.getUserStationType(getContext()), workStatus)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AppletsWordOrdersFeedbackListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (generation != refreshGeneration) {
                            PickUtil.closeDialog(loading);
                            return;
                        }
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                        // Only a transport error steps page back, so the failed page is asked for
                        // again on the next load-more; page 1 stays 1.
                        if (page > 1) {
                            page -= 1;
                        }
                        //请求网络时 关闭加载
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // A transport error shows the placeholder only when nothing is loaded.
                        if (list.size() == 0) {
                            smartRefreshLayout.setVisibility(View.GONE);
                            stationbitmap_img.setVisibility(View.VISIBLE);
                        }
                        PickUtil.closeDialog(loading);
                    }

                    @Override
                    public void onResponse(AppletsWordOrdersFeedbackListBean response, int id) {
                        Log.e(" 今日工单-已经接单", "onResponse: " + new Gson().toJson(response));
                        // Closed before the generation check so superseded responses do not leave
                        // the dialog showing.
                        PickUtil.closeDialog(loading);
                        if (generation != refreshGeneration) {
                            return;
                        }
                        // Only httpCode "0" appends data; other codes leave both list and page as
                        // they are.
                        if (response.getHttpCode().equals("0")) {
                            List<AppletsWordOrdersFeedbackListBean.DataBean> dataList = response. getData();
                            list.addAll(dataList);

                            if (list.size() != 0) {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                stationbitmap_img.setVisibility(View.GONE);
                                workOrderAdapter.notifyDataSetChanged();
                                // pageCount changes only when the combined list is non-empty.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }

                            // These finishes act only if the layout is still refreshing or loading
                            // at this point.
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                                smartRefreshLayout.finishRefresh();
                            }
                            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                                smartRefreshLayout.finishLoadMore();
                            }
                        } else {
                            //请求网络时 关闭加载
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();


                            // The placeholder image replaces the list only when nothing is loaded;
                            // rows already shown stay visible after a failed page.
                            if (list.size() == 0) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            // "10003" gets the re-login toast; any other failing code gets the
                            // network toast.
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
        // Pairs with the register call in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /*
     * EventBus */

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Only "refresh_order" triggers a reload. Resetting lastClick to 0 makes the gap from now
        // exceed 1000 ms, so this refresh is never throttled, even right after another one.
        if (messageEvent.equals("refresh_order")) {
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }

            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
            }
            list.clear();
            lastClick = 0;
            getRefresh();
        }
    }


}
