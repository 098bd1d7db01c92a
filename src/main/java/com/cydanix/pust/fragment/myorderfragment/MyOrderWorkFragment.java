/*
 * Shows the user's work orders as a paged list with pull-to-refresh and load-more, filled from the
 * appletsMyWordOrderList endpoint with an empty workStatus filter. onCreateView builds the view
 * once: initView binds widgets, registers on EventBus and starts the first refresh through
 * initData, and then initAdapter attaches the shared list. getRefresh resets to page 1 and empties
 * the list, while getMore advances the page. Both then call getData, which posts the JSON request
 * and appends each successful page to the list. requestSeq tags each accepted refresh so callbacks
 * from an older one are dropped, and a "refresh_order" String event reloads the list.
 */
package com.cydanix.pust.fragment.myorderfragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity.task.AddOrderActivity;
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

/*
* 我的工单-全部
* */
public class MyOrderWorkFragment extends Fragment {

    /**
     * The inflated root is cached across onCreateView calls, so widgets, adapter and loaded rows
     * are built only once per fragment instance.
     */
    private View view;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Rows shown by the adapter; the item click handler indexes into it by position, and
     * notifyDataSetChanged follows each change, so it is changed in place and never reassigned.
     */
    private List<AppletsWordOrdersFeedbackListBean.DataBean> list = new ArrayList<>();
    private WorkOrderAdapter workOrderAdapter;
    private Button bt_add_order;
    private ImageView stationbitmap_img;
    /**
     * Sent as a string in the request body together with page.
     */
    private String pageSize = "10";//每页条数
    /**
     * Empty status filter passed to WorkOrderRequestBean; nothing in this fragment changes it.
     */
    private String workStatus = "";
    /**
     * Time of the last accepted refresh; starting at 0 lets the first refresh through the 1000 ms
     * limit in getRefresh.
     */
    private long lastClick;
    /**
     * Bumped on each accepted refresh; getData captures it so callbacks of an earlier refresh can
     * tell they are stale.
     */
    private int requestSeq;
    /**
     * 1-based page being requested: set to 1 by getRefresh, raised by getMore, stepped back when a
     * request fails.
     */
    private int page;
    /**
     * Total pages from the last successful non-empty response; it is 0 until then, so a load-more
     * before that turns page 1 into 2, which exceeds 0, and reports no more data.
     */
    private int pageCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup collection, Bundle savedInstanceState) {
        // The first call inflates and wires everything; later calls return the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order, null);
            initView();
            initAdapter();
        } else {
            //防止布局重绘
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            // The cached view must leave its old container first, since a View can have only one
            // parent and adding it again would throw.
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
        return view;
    }

    private void initView() {
        //2 刷新控件
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        stationbitmap_img = (ImageView) view.findViewById(R.id.stationbitmap_img);
        bt_add_order = (Button) view.findViewById(R.id.bt_add_order);
        // The subscriber is sticky, so registering can deliver a pending "refresh_order" event at
        // once; smartRefreshLayout is already assigned by then, and getRefresh null-checks the
        // adapter, which initAdapter has not created yet.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The first getRefresh runs here while workOrderAdapter is still null, so its notify is
        // skipped; the response callback later notifies the adapter set up by initAdapter.
        initData();
        String userStationType = SPUtil.getUserStationType(getActivity());
        // The add-order button is made visible only when the stored station type is "0"; otherwise
        // its visibility is left as the layout defines it.
        if ("0".equals(userStationType)) bt_add_order.setVisibility(View.VISIBLE);
        initClick();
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
                // position indexes straight into list, which matches the adapter's rows as long as
                // every change to list is followed by a notify.
                intent.putExtra("orderId", list.get(position).getId());
                intent.putExtra("orderStatus", list.get(position).getWorkStatus());
                getContext().startActivity(intent);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Toast.makeText(getActivity(), "返回这了！", Toast.LENGTH_SHORT).show();
    }

    private void initClick() {
        bt_add_order.setOnClickListener(new View. OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AddOrderActivity.class);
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
        // page advances before the check and is not rolled back there. With pageCount 3 and page 3, one
        // load-more makes page 4 and reports no more data. Only a refresh resets it to 1.
        page += 1;
        if (page > pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();//没有更多数据
            Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData();
        }
    }

    //刷新
    private void getRefresh() {
        //设置点击限制
        if (System.currentTimeMillis() - lastClick > 1000) {
            // Reached only when more than 1000 ms have passed since the last accepted refresh;
            // bumping requestSeq makes any page request still in flight ignore its answer.
            page = 1;
            requestSeq++;
            // The list is cleared before the request because the response appends to it. The
            // adapter is notified of the clear and again when data arrives.
            list.clear();
            if (workOrderAdapter != null) workOrderAdapter.notifyDataSetChanged();
            getData();
            lastClick = System.currentTimeMillis();
        } else {
            // A throttled refresh still ends the pull-to-refresh so the header does not stay in
            // the refreshing state.
            smartRefreshLayout.finishRefresh();
        }
    }
    private void getData() {
        //请求接口
        Map<String, String> headers = new HashMap<>();
        String sessionId = SPUtil.getUserSessionId(getActivity());
        // The stored session id goes out as a JSESSIONID cookie on every page request.
        headers.put("Cookie", "JSESSIONID=" + sessionId);

        // A loading dialog is opened per request, and every callback path closes it, stale ones
        // included.
        Dialog loading = PickUtil.createLoadingDialog(getActivity(), "请等待");
        // Example: refresh A sends with seq 1, a second refresh raises requestSeq to 2 before A
        // answers, so A's callbacks see 1 != 2 and only close their dialog.
        final int seq = requestSeq;

        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/patrol/workorder/appletsMyWordOrderList")
                .headers(headers)
                .content(new Gson().toJson(new WorkOrderRequestBean(String.valueOf(page), pageSize, workStatus)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AppletsWordOrdersFeedbackListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (seq != requestSeq) {
                            PickUtil.closeDialog(loading);
                            return;
                        }
                        if (getContext() != null) Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        // The failed page is stepped back so the next load-more asks for it again;
                        // page 1 is never lowered to 0.
                        if (page > 1) page -= 1;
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

                        // Closed before the stale check so a dropped response still removes its
                        // dialog.
                        PickUtil.closeDialog(loading);
                        if (seq != requestSeq) return;
                        //请求网络时 关闭加载
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();

                        Log.e("我的WorkFragment 全部", "onResponse: " + new Gson().toJson(response));
                        // httpCode "0" is the success case; any other code takes the failure
                        // branch below.
                        if (response.getHttpCode().equals("0")) {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            stationbitmap_img.setVisibility(View.GONE);
                            List<AppletsWordOrdersFeedbackListBean.DataBean> dataList = response.getData();
                            // Pages are appended: getRefresh already emptied the list for page 1,
                            // and load-more pages extend it.
                            list.addAll(dataList);

                            if (list.size() != 0) {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                stationbitmap_img.setVisibility(View.GONE);
                                workOrderAdapter.notifyDataSetChanged();
                                // pageCount is taken only when the combined list is non-empty; an
                                // empty result keeps the previous value.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }

                            // These follow the unconditional finish calls above and act only if
                            // the layout is still in that state.
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                                smartRefreshLayout.finishRefresh();
                            }

                            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                                smartRefreshLayout.finishLoadMore();
                            }
                        } else {
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                                smartRefreshLayout.finishRefresh();
                            }

                            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                                smartRefreshLayout.finishLoadMore();
                            }

                            // As on a transport error, the page is stepped back so the same page
                            // is requested again next time.
                            if (page > 1) page -= 1;
                            if (list.size() == 0) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }

                            // "10003" gets the re-login message; every other failing code shows
                            // the network message.
                            if (response.getHttpCode().equals("10003")) {
                                if (getContext() != null) Toast.makeText(getContext(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            } else {
                                if (getContext() != null) Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the bus stops delivering events to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*
    * EventBus */

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Any other String on the bus is ignored. A running refresh or load-more is ended first,
        // and getRefresh still applies its 1000 ms limit, so an event arriving right after a
        // refresh only ends the animation.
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
