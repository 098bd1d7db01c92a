/*
 * Shows a pull-to-refresh, paged list of work orders. The list is requested from the server with
 * status "3" and filtered to workStatus "3" again on arrival. getRefresh resets to page 1 and
 * clears the list, getMore advances the page up to the count the server last reported, and getData
 * posts the request and merges the results. Failures roll the page back. The placeholder image
 * replaces the list whenever it is empty. The inflated view is cached across view recreations. The
 * fragment stays registered with EventBus until onDestroy, and a sticky "refresh_order" string
 * starts a refresh. Tapping a row opens historynewspaperDetailActivity for that order.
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

public class AcceptedHistoryFragment extends Fragment {
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView;
    private ImageView stationbitmap_img;
    /**
     * Backing list shared with historyNewsAdapter; it is only changed in place, so the adapter
     * sees each change after notifyDataSetChanged.
     */
    private List<AppletsWordOrdersFeedbackListBean.DataBean> list = new ArrayList<>();
    private HistoryNewsAdapter historyNewsAdapter;
    /**
     * Page size and order status are sent as strings in the request body; page is converted with
     * String.valueOf.
     */
    private String pageSize = "10";
    private String orderStatus = "3";
    private int page;
    /**
     * Total pages reported by the server; it starts at 0, so until a non-empty response arrives
     * getMore goes from page 1 to page 2, finds 2 > 0 and stops with no more data.
     */
    private int pageCount = 0;
    /**
     * Time of the last accepted refresh, used to drop refreshes that come within 1000 ms of it.
     */
    private long lastClick = 0;

    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and set up only once. Later calls return the same view after
        // detaching it from its old parent, because a View cannot be added to a second parent.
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
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        stationbitmap_img = view.findViewById(R.id.stationbitmap_img);
        // Registering happens here, before initAdapter, and the subscription is sticky. If a
        // sticky event is delivered at once, getRefresh can run while historyNewsAdapter is still
        // null, which is why getRefresh checks it.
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

                // The order id and its work status are passed to the detail screen, along with the
                // fixed Type "baoshi".
                intent.putExtra("orderId", list.get(position).getId());
                intent.putExtra("orderStatus", list.get(position).getWorkStatus());
                intent.putExtra("Type", "baoshi");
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
     * page is incremented before the check. With pageCount 3 and page already 3, page becomes 4,
     * loading is marked finished with no more data, and page stays at 4 until the next refresh
     * resets it.
     */
    private void getMore() {
        page++;
        if (page > pageCount) {
            //加载完成
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {

            getData();
        }
    }

    private void getRefresh() {
        // Refreshes within 1000 ms of the last accepted one only close the refresh indicator. For
        // example, a sticky event refresh at registration followed at once by the refresh in
        // initData results in one request.
        if (System.currentTimeMillis() - lastClick > 1000) {

            page = 1;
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
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        // Posts the page number, page size and order status as JSON to the work order feedback
        // list endpoint with the session cookie, and shows a loading dialog until a callback
        // closes it.
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/patrol/workorder/appletsWordOrdersFeedbackList")
                .headers(headersMap).content(new Gson().toJson(new AppletsTodayWordOrdersFeedbackListRequsetBean(String.valueOf(page), pageSize, orderStatus)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new AppletsWordOrdersFeedbackListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                }
                // A failed load-more returns page to its previous value so the next attempt asks
                // for the same page again; page 1 is never decremented.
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
                Log.e("历史报事已", "onResponse: " + new Gson().toJson(response));
                // httpCode "0" means success. Any other code goes to the else branch, where
                // "10003" gets a login timeout message and everything else the network message.
                if (response.getHttpCode().equals("0")) {
                    List<AppletsWordOrdersFeedbackListBean.DataBean> listall = response.getData();
                    if (listall != null) {
                        for (int i = 0; i < listall.size(); i++) {
                            // Only entries whose workStatus is "3" are kept, even though the
                            // request already asked for that status.
                            if ("3".equals(listall.get(i).getWorkStatus())) {
                                list.add(listall.get(i));
                            }

                        }
                    }

                    if (list.size() != 0) {
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        stationbitmap_img.setVisibility(View.GONE);
                        historyNewsAdapter.notifyDataSetChanged();
                        // pageCount is only updated when the list is non-empty. Integer.valueOf
                        // throws if getPages is not a numeric string.
                        pageCount = Integer.valueOf(response.getPages());
                    } else {
                        smartRefreshLayout.setVisibility(View.GONE);
                        stationbitmap_img.setVisibility(View.VISIBLE);
                    }
                    // Finishes whichever indicator is active, so one callback serves both the
                    // refresh and load-more paths.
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
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky delivery means a "refresh_order" string posted before this fragment registers is
     * still received at registration. The handler runs on the posting thread and closes any active
     * indicator before calling getRefresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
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
