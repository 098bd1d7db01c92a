/*
 * Shows a paged list of work-order feedback records that it fetches with a JSON POST sending "5"
 * as orderStatus, and it keeps only returned rows whose workStatus is also "5". onCreateView
 * builds the view once; initView registers with EventBus, and initData wires pull-to-refresh to
 * getRefresh and load-more to getMore, both of which end in getData. The list field is shared with
 * the adapter: getRefresh empties it, each successful response appends the rows that pass the
 * filter, and item clicks read it by position to open the detail screen. The page, pageCount and
 * lastClick fields carry paging and throttle state between these calls.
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

public class EndHistoryFragment extends Fragment {
    private View view;
    private RecyclerView mRecyclerView;
    private HistoryNewsAdapter historyNewsAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * The 1-based page last requested: set to 1 by getRefresh, raised by getMore, and lowered
     * again when a request fails.
     */
    private int page;
    /**
     * The adapter holds this same instance, so it is only cleared or appended to, never
     * reassigned.
     */
    private List<AppletsWordOrdersFeedbackListBean.DataBean> list = new ArrayList<>();
    /**
     * Time of the last accepted refresh; 0 lets the first refresh through the 1000 ms throttle.
     */
    private long lastClick;
    private String pageSize="10";
    /**
     * Set from the last successful response that left the list non-empty; while it is 0, load-more
     * ends immediately.
     */
    private int pageCount;
    /**
     * Sent as the request's status filter and matched again on the client in onResponse.
     */
    private String orderStatus = "5";
    private ImageView stationbitmap_img;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Init runs only when no view is cached. A cached view still attached to an earlier parent
        // is removed from it, because a View cannot be added to a second parent.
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


        // The isRegistered guard keeps the subscription to one; a sticky String may be delivered
        // within this call, before initAdapter has created the adapter.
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
                // Unlike the all-records list, clicks here add a "baoshi" Type extra for the
                // detail screen.
                intent.putExtra("Type","baoshi");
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
        // The first load passes through the same 1000 ms throttle as a manual pull.
        getRefresh();
    }

    private void getMore() {
        // With pageCount 2 and page 2, page becomes 3, which exceeds 2, so the footer shows
        // no-more-data and no request is made.
        page++;
        if (page > pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData();
        }
    }


    private void getRefresh() {
        // A refresh less than 1000 ms after the last accepted one only closes the spinner; for
        // example, two pulls 300 ms apart send one request.
        if ((System.currentTimeMillis() - lastClick) > 1000) {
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

        Map<String, String> map = new HashMap<>();
        // The session id is sent as a JSESSIONID cookie header.
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getContext()));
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
                        // The page is rolled back after a failure, so a failed page 3 leaves page
                        // at 2 and the next load-more asks for 3 again.
                        if (page > 1) {
                            page--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // The list is hidden only when nothing is loaded, as in the non-zero
                        // httpCode branch.
                        if (list.size() == 0) {
                            smartRefreshLayout.setVisibility(View.GONE);
                            stationbitmap_img.setVisibility(View.VISIBLE);
                        }
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(AppletsWordOrdersFeedbackListBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("历史报事end", "onResponse: " + new Gson().toJson(response));
                        // "0" means success; any other code goes to the else branch, which rolls
                        // the page back.
                        if (response.getHttpCode().equals("0")) {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            stationbitmap_img.setVisibility(View.GONE);
                            List<AppletsWordOrdersFeedbackListBean.DataBean> dataList = response.getData();
                            //判断，显示状态是5的数据
                            if(dataList!=null){
                                // A page can add fewer rows than pageSize: with 10 rows returned
                                // and 3 of them at workStatus "5", only those 3 are appended.
                                for (int i = 0;i<dataList.size();i++){
                                    if("5".equals(dataList.get(i).getWorkStatus())){
                                        list.add(dataList.get(i));
                                    }
                                }
                            }
                            // If every row on the page fails the filter and the list is still
                            // empty, the placeholder image shows and pageCount keeps its earlier
                            // value.
                            if(list.size()==0){
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }else {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                stationbitmap_img.setVisibility(View.GONE);
                                historyNewsAdapter.notifyDataSetChanged();
                                // getPages() must parse as a decimal integer; getMore uses it as
                                // the last page number.
                                pageCount = Integer.valueOf(response.getPages());
                            }

                            // This path can follow a refresh or a load-more, so only the spinner
                            // that is running is closed.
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
                            // The messages need a context; once the fragment is detached it
                            // returns without one.
                            if (getContext() == null) {
                                return;
                            }
                            // "10003" shows the login-timeout message, and any other non-zero code
                            // shows the network message.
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
        // The one registration made when the cached view was first built is removed here, with the
        // fragment rather than its view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The subscription is sticky, so the last posted String also arrives on registration. Here
     * spinners are closed only for "refresh_order", which also reloads from page 1.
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
