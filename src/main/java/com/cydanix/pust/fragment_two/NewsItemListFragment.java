/*
 * Shows one category of news items as a paged, pull-to-refresh list, with the category id passed
 * in through the fragment arguments. Refresh and load-more gestures reset or advance the page
 * counter, and both go through getData. getData posts the page request with the stored session
 * cookie and appends the results to the list shared with the adapter. Tapping an item opens the
 * detail screen with that item's fields and reports the click to the server. The tapped index is
 * remembered so that sticky EventBus events can adjust that item's read, like and share counts,
 * and a login event triggers a fresh refresh.
 */
package com.cydanix.pust.fragment_two;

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
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity.notification.newsDetailActivity;
import com.cydanix.pust.adapter.NewsMultiListAdapter;
import com.cydanix.pust.bean.NewsEventBusBean;
import com.cydanix.pust.bean.PublicListBean;
import com.cydanix.pust.bean.PublicListRequsetBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.callback.PublicListCallback;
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

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsItemListFragment extends Fragment {
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView;
    private ImageView stationbitmap_img;
    /**
     * Current 1-based page number sent to the server; refresh resets it to 1, load-more increases
     * it, and it is stepped back when a later page fails.
     */
    private int page;
    private String pageSize = "10";
    /**
     * Total page count from the last non-empty successful response; it stays 0 until then.
     */
    private int pageCount ;
    /**
     * Time of the last accepted refresh, used to ignore refreshes that come less than 1000 ms
     * apart.
     */
    private long lastClick;
    /**
     * Category id taken from the arguments; it filters the request and is matched against incoming
     * events.
     */
    private String typeId="";
    /**
     * Backing list handed to the adapter. It is changed in place, so the adapter is notified
     * instead of being given a new list.
     */
    private List<PublicListBean.DataBean> list = new ArrayList<>();
    private NewsMultiListAdapter newsMultiListAdapter;
    /**
     * Index of the last tapped item, which is the row that onMoonEvent updates; it is 0 until the
     * first tap.
     */
    private int positions =0 ;
    /**
     * Stores the category id under the key "id", the key that onCreateView reads back.
     */
    public static NewsItemListFragment newInstance(String param1) {
        NewsItemListFragment fragment = new NewsItemListFragment();
        Bundle args = new Bundle();
        args.putString("id", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_view, container, false);
        typeId = getArguments().getString("id");
        initView(view);
        return view;
    }

    private void initView(View view) {
        AutoSizeConfig.getInstance().setCustomFragment(true);
        // Checked first because EventBus throws when an already-registered subscriber registers
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initlist(view);
    }

    private void initlist(View view) {
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout_news);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_list_news);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        stationbitmap_img = (ImageView)view.findViewById(R.id.stationbitmap_img_news);
        // Both gestures end in getData; they differ only in how page and the list are prepared
        // first.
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
        // initAdapter has already called getRefresh, so this second call, arriving within 1000 ms,
        // normally takes the debounce branch and only finishes the refresh indicator.
        initAdapter();
        getRefresh();
    }

    private void initAdapter() {
        newsMultiListAdapter = new NewsMultiListAdapter(list);
        mRecyclerView.setAdapter(newsMultiListAdapter);
        newsMultiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so that events sent back from the detail screen update this row.
                positions = position;
                Intent intent = new Intent(getActivity(), newsDetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("content", list.get(position).getContent());
                intent.putExtra("enable", list.get(position).getEnable());
                intent.putExtra("numReds", list.get(position).getNumReds());
                intent.putExtra("numShare", list.get(position).getNumShare());
                intent.putExtra("numZan", list.get(position).getNumZan());
                intent.putExtra("resource", list.get(position).getResource());
                intent.putExtra("title", list.get(position).getTitle());
                intent.putExtra("createTime", list.get(position).getPublicTime());
                intent.putExtra("resourceUrl", list.get(position).getResourceUrl());
                intent.putExtra("typeId", typeId);
                try {
                    // When the cover position is "3", the cover string is split on semicolons and
                    // only the first part is passed, e.g. "a.jpg;b.jpg" gives "a.jpg". Any failure
                    // here is logged, and the detail screen still opens without an image extra.
                    if ("3".equals(list.get(position).getPicCoverPos())) {
                        intent.putExtra("imageurl", list.get(position).getPicCover().split("\\;")[0]);
                    } else {
                        intent.putExtra("imageurl", list.get(position).getPicCover());
                    }
                } catch (Exception e) {
                    Log.e("", "convert: 切割字符串错误");
                }
                startActivity(intent);
                // Reports the click after the detail activity is started; the response is only
                // logged.
                getpublicclick(list.get(position).getId());
            }
        });
        getRefresh();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 加载更多
     */
    private void getMore() {
        // Example: with pageCount 3 and page 3, page becomes 4, which exceeds 3, so loading stops
        // in a no-more-data state and no request is sent. page stays 4 until the next refresh
        // resets it.
        page++;
        if (page > pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        }else {
            getData();
        }
    }

    /**
     * 下拉刷新
     */
    private void getRefresh() {
        // A call within 1000 ms of the last accepted one only closes the refresh indicator;
        // otherwise the list is emptied and page 1 is fetched. lastClick is updated even if
        // getData throws.
        if (System.currentTimeMillis() - lastClick > 1000) {
            try {
                page = 1;
                list.clear();
                getData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            lastClick = System.currentTimeMillis();
        } else {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * 消息公用列表
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as the Cookie header, as it is for the click report below.
        map.put("Cookie", "" + SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/newsContent/public/list")
                .headers(map)
                .content(new Gson().toJson(new PublicListRequsetBean(String.valueOf(page), pageSize, typeId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new PublicListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed load-more returns page to its previous value so that the next
                        // attempt asks for the same page; page 1 is never lowered. The placeholder
                        // image replaces the list even when items are already loaded.
                        if (page > 1) {
                            page--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.setVisibility(View.GONE);
                        stationbitmap_img.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onResponse(PublicListBean response, int id) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        Log.e("新闻列表", "onResponse: "+ new Gson().toJson(response));
                        // "0" marks success; any other code goes to the failure branch below.
                        if (response.getHttpCode().equals("0")){
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            stationbitmap_img.setVisibility(View.GONE);
                            try {
                                List<PublicListBean.DataBean> dataList = response.getData();
                                for (int i = 0; i < dataList.size(); i++) {
                                    // The cover position doubles as the adapter's item type. If
                                    // one value is not an integer, the exception ends the loop
                                    // there, keeping the earlier items of this page and dropping
                                    // the rest.
                                    int type = Integer.valueOf(dataList.get(i).getPicCoverPos());
                                    PublicListBean.DataBean dataBean = dataList.get(i);
                                    dataBean.setItemType(type);
                                    list.add(dataBean);
                                }
                            } catch (Exception e) {
                                Log.e("新闻列表", "onResponse: "+ e);
                            }
                            // pageCount is updated only when the list has items; an empty result
                            // shows the placeholder image instead.
                            if (list.size()!=0){
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                stationbitmap_img.setVisibility(View.GONE);
                                newsMultiListAdapter.notifyDataSetChanged();
                                pageCount = Integer.valueOf(response.getPages());
                            }else {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            newsMultiListAdapter.notifyDataSetChanged();
                            // Each finish call runs only if its gesture is still in progress.
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                                smartRefreshLayout.finishRefresh();
                            }
                            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                                smartRefreshLayout.finishLoadMore();
                            }
                        }else{
                            // Same rollback as in onError, so a rejected page can be requested
                            // again.
                            if (page > 1) {
                                page--;
                            }
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                                smartRefreshLayout.finishRefresh();
                            }
                            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                                smartRefreshLayout.finishLoadMore();
                            }
                            if (list.size() == 0){
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            newsMultiListAdapter.notifyDataSetChanged();
                           // A toast needs a live activity. Once the fragment is detached, the
                           // method stops here, after the list state has already been updated.
                           if (getActivity() == null){
                                return;
                            }
                           // "10003" is handled as an expired login; every other non-zero code
                           // gets a network hint.
                           if (response.getHttpCode().equals("10003")){
                                Toast.makeText(getActivity(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(getActivity(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    private void getpublicclick(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", ""+ SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-system-web/system/newsContent/public/click")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new PublicListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(PublicListBean response, int id) {
                        Log.e("点击阅读亮", "onResponse: " + new Gson().toJson(response));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the fragment stops receiving events once it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * As a sticky subscriber, it receives the most recent event of this type posted before
     * registration as soon as it registers. POSTING runs the method on the poster's thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(NewsEventBusBean newsEventBusBean) {
        try {
            // Only events for this fragment's category apply, and they change the row at
            // positions. Read and share add one to their counts, like adds one and sets enable to
            // "0", and unlike subtracts one and sets enable to "1". Example: numZan "5" with
            // news_zan becomes "6". Any exception, such as a non-numeric count, is swallowed.
            if (newsEventBusBean.getTypeid().equals(typeId)) {
                PublicListBean.DataBean dataBean = new PublicListBean.DataBean();
                dataBean = list.get(positions);
                if (newsEventBusBean.getTag().equals("news_read")){
                    int mun = Integer.valueOf(list.get(positions).getNumReds())+1;
                    dataBean.setNumReds(String.valueOf(mun));
                }
                if (newsEventBusBean.getTag().equals("news_zan")){
                    int zan = Integer.valueOf(list.get(positions).getNumZan())+1;
                    dataBean.setEnable("0");
                    dataBean.setNumZan(String.valueOf(zan));
                }
                if (newsEventBusBean.getTag().equals("news_zan_no")){
                    dataBean.setEnable("1");
                    int zan = Integer.valueOf(list.get(positions).getNumZan())-1;
                    dataBean.setNumZan(String.valueOf(zan));
                }
                if (newsEventBusBean.getTag().equals("news_share")){
                    int share = Integer.valueOf(list.get(positions).getNumShare())+1;
                    dataBean.setNumShare(String.valueOf(share));
                }
                // dataBean is the same object already in the list, so set only rewrites the slot
                // before the adapter redraws.
                list.set(positions, dataBean);
                newsMultiListAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){

        }

    }

    /**
     * A sticky "denglu" string triggers a full refresh, subject to the 1000 ms debounce in
     * getRefresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // 在此方法中进行更新UI的逻辑
        if (messageEvent.equals("denglu")){
            getRefresh();
        }

    }
}
