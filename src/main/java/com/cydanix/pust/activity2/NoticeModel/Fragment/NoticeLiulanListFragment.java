/*
 * Shows a paged list of browsing records for one notice, filtered by read state, fetched by
 * posting JSON to the notice browsing-history endpoint. onCreateView reads the two arguments,
 * binds views, wires the adapter and the pull-to-refresh and load-more listeners, requests page
 * one and subscribes to EventBus. A refresh resets the page and empties the shared list; load-more
 * advances the page until pageCount; each successful response appends to that list and posts the
 * running total over EventBus, tagged by read state. A generation counter lets a response for a
 * request that started before a newer refresh be dropped, and a placeholder image replaces the
 * list when nothing is loaded.
 */
package com.cydanix.pust.activity2.NoticeModel.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.LiuLangJilvListAdapter;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.LiuLangJilvDataBean;
import com.cydanix.pust.mode.bean.RequestBean.NoticeLiuLanBean;
import com.cydanix.pust.callback.NewsCallBack.LiuLangJilvDataCallback;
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
 * A simple {@link Fragment} subclass.
 * Use the {@link NoticeLiulanListFragment#newInstance(String, String)} factory method to
 * create an instance of this fragment.
 */
public class NoticeLiulanListFragment extends Fragment {


    /**
     * Bound views become null after unbind in onDestroyView, and the network callbacks test
     * refreshLayoutNews for null to detect that.
     */
    @BindView(R.id.rv_list_news)
    RecyclerView rvListNews;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout_news)
    SmartRefreshLayout refreshLayoutNews;

    /**
     * Time of the last accepted refresh; refreshes within 1000 ms of it are ignored.
     */
    private long lastClick;
    /**
     * Bumped on every accepted refresh; each request captures it so a response from an older
     * generation is not appended to the new list.
     */
    private int refreshGeneration;
    /**
     * 1-based number of the page last requested; a failed request for a page above 1 rolls it back
     * by one.
     */
    private int page = 1;
    private String pageSize = "10";
    /**
     * The adapter holds this same list, so it must be changed in place (clear/addAll), never
     * reassigned.
     */
    private List<LiuLangJilvDataBean.DataBean> dataBeanList = new ArrayList<>();
    private LiuLangJilvListAdapter liuLangJilvListAdapter;
    @BindView(R.id.stationbitmap_img_news)
    ImageView stationbitmapImgNews;
    /**
     * Total pages from the last non-empty successful response; it stays 0 before that, so an early
     * load-more goes to page 2, finds 2 > 0 and stops.
     */
    private int pageCount;
    /**
     * Per the switch below, "0" means not yet viewed and "1" viewed; it also picks the EventBus
     * tag.
     */
    private String readState = "";
    private String msgid = "";

    public NoticeLiulanListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment NoticeLiulanListFragment.
     */
    public static NoticeLiulanListFragment newInstance(String messageid, String readState) {
        // The keys "agrs1" and "agrs2" must match those read back in onCreateView.
        NoticeLiulanListFragment fragment = new NoticeLiulanListFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", messageid);
        args.putString("agrs2", readState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_liulanjilvlayout, container, false);

        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        Bundle bundle = getArguments();
        String agrs1 = bundle.getString("agrs1");
        String agrs2 = bundle.getString("agrs2");


        // Binding must happen before ininDate, which uses rvListNews and refreshLayoutNews.
        unbinder = ButterKnife.bind(this, view);

        // Set before ininDate because its first request sends both values.
        this.msgid = agrs1;
        this.readState = agrs2;

        ininDate();

        // onCreateView can run again for a fragment that is still registered, since unregistering
        // happens only in onDestroy; EventBus rejects a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅事件
        }

        return view;
    }

    /**
     * The adapter must exist before getRefresh, which calls notifyDataSetChanged on it.
     */
    private void ininDate() {
        rvListNews.setHasFixedSize(true);
        rvListNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        liuLangJilvListAdapter = new LiuLangJilvListAdapter(R.layout.item_liulanjilv_layout, dataBeanList);
        rvListNews.setAdapter(liuLangJilvListAdapter);
        initClick();
        getRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//取消订阅事件
        }
    }


    /**
     * Sticky, so an "order_add" posted before registration is still delivered; removing it
     * afterwards stops it from firing again on the next registration. Other strings are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("order_add")) {
            getRefresh();
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }


    /**
     * 上拉加载/下拉刷新事件
     */
    private void initClick() {
        refreshLayoutNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefresh();
            }
        });

        refreshLayoutNews.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMore();
            }
        });
    }

    /**
     * 上拉加载更多数据
     */
    private void getMore() {
        // The page is advanced before the check and not rolled back when past the end: with
        // pageCount 3, page 3 becomes 4, the toast shows and no request is sent.
        page = page + 1;
        if (page > pageCount) {
            //完成上拉加载
            refreshLayoutNews.finishRefresh();
            refreshLayoutNews.finishLoadMore();
            Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            noticegetBrowsingHistoryById(msgid, String.valueOf(page), pageSize, readState);
        }
    }

    /**
     * 下拉刷新数据
     */
    private void getRefresh() {
        // Throttles refreshes: the first call passes because lastClick starts at 0; a second
        // within one second only stops the spinner.
        if (System.currentTimeMillis() - lastClick > 1000) {
            page = 1;
            // The generation is bumped before the list is cleared, so a reply still in flight is
            // ignored rather than appended to the emptied list.
            refreshGeneration++;
            dataBeanList.clear();
            liuLangJilvListAdapter.notifyDataSetChanged();
            noticegetBrowsingHistoryById(msgid, String.valueOf(page), pageSize, readState);
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayoutNews.finishRefresh();
        }
    }

    /**
     * 请求接口 获取浏览记录列表
     */
    private void noticegetBrowsingHistoryById(String msgId, String pageNum, String pageSize, String readState) {
        // The session id from stored preferences goes in as the Cookie header.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getActivity()));
        // A loading dialog is created per request and closed on every callback path.
        final Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        // Snapshot compared in onResponse to spot replies that predate a newer refresh.
        final int generation = refreshGeneration;
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/notice/getBrowsingHistoryById")
                .headers(map)
                .content(new Gson().toJson(new NoticeLiuLanBean(msgId, pageNum, pageSize, readState)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new LiuLangJilvDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Rolling back lets the next load-more retry the same page: a failed page
                        // 3 sets page to 2, and the next load-more asks for 3 again.
                        if (page > 1) {
                            page = page - 1;
                        }
                        // The view is gone, so only the dialog is closed.
                        if (refreshLayoutNews == null) {
                            PickUtil.closeDialog(dialog);
                            return;
                        }
                        Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        refreshLayoutNews.finishRefresh();
                        refreshLayoutNews.finishLoadMore();
                        // On a network error with nothing loaded, the list is swapped for the
                        // placeholder image.
                        if (dataBeanList.size() == 0) {
                            refreshLayoutNews.setVisibility(View.GONE);
                            stationbitmapImgNews.setVisibility(View.VISIBLE);
                        }
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(LiuLangJilvDataBean response, int id) {
                        // Closed first so that every branch below, including the early returns,
                        // closes it.
                        PickUtil.closeDialog(dialog);
                        // The view is gone; a failing code still rolls the page back so counting
                        // stays consistent if the fragment is shown again.
                        if (refreshLayoutNews == null) {
                            if (!response.getHttpCode().equals("0") && page > 1) {
                                page = page - 1;
                            }
                            return;
                        }
                        // A refresh started after this request: only the load-more spinner is
                        // stopped and the data is discarded.
                        if (generation != refreshGeneration) {
                            refreshLayoutNews.finishLoadMore();
                            return;
                        }
                        refreshLayoutNews.finishRefresh();
                        refreshLayoutNews.finishLoadMore();
                        Log.e("浏览", "onResponse: " + new Gson().toJson(response));
                        // "0" is the success code; any other code takes the failure branch.
                        if (response.getHttpCode().equals("0")) {
                            refreshLayoutNews.setVisibility(View.VISIBLE);
                            List<LiuLangJilvDataBean.DataBean> dataList = response.getData();
                            // After a refresh the list was just cleared, so page one effectively
                            // replaces it; later pages are appended.
                            dataBeanList.addAll(dataList);
                            if (dataBeanList.size() != 0) {
                                stationbitmapImgNews.setVisibility(View.GONE);
                                refreshLayoutNews.setVisibility(View.VISIBLE);
                                liuLangJilvListAdapter.notifyDataSetChanged();
                                // pageCount is parsed from the string pages field and updated only
                                // when the list is non-empty.
                                pageCount = Integer.valueOf(response.getPages());
                                // The cumulative loaded count is posted, not the page size: after
                                // two full pages of 10 it posts "20". Any readState other than "0"
                                // or "1" posts nothing.
                                switch (readState) {
                                    case "0":       //未查看
                                        EventBus.getDefault().post(new BaseEvenBusDataBean(String.valueOf(dataBeanList.size()), "wd_ll"));
                                        break;
                                    case "1":       //已查看
                                        EventBus.getDefault().post(new BaseEvenBusDataBean(String.valueOf(dataBeanList.size()), "yd_ll"));
                                        break;
                                }
                            } else {
                                // A success with no rows at all shows the placeholder instead of
                                // the list.
                                stationbitmapImgNews.setVisibility(View.VISIBLE);
                                refreshLayoutNews.setVisibility(View.GONE);
                            }
                            if (refreshLayoutNews.getState() == RefreshState.Refreshing) {
                                refreshLayoutNews.finishRefresh();
                            }

                            if (refreshLayoutNews.getState() == RefreshState.Loading) {
                                refreshLayoutNews.finishLoadMore();
                            }
                        } else {
                            // Same rollback as onError, so the failed page is requested again on
                            // the next load-more.
                            if (page > 1) {
                                page = page - 1;
                            }
                            refreshLayoutNews.finishRefresh();
                            refreshLayoutNews.finishLoadMore();
                            if (refreshLayoutNews.getState() == RefreshState.Refreshing) {
                                refreshLayoutNews.finishRefresh();
                            }

                            if (refreshLayoutNews.getState() == RefreshState.Loading) {
                                refreshLayoutNews.finishLoadMore();
                            }
                            //提示异常
                            if (dataBeanList.size() == 0) {
                                refreshLayoutNews.setVisibility(View.GONE);
                                stationbitmapImgNews.setVisibility(View.VISIBLE);
                            }
                            // "10003" gets the login-timeout message; every other non-zero code
                            // gets the network message.
                            if (response.getHttpCode().equals("10003")) {
                                Toast.makeText(getContext(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

}
