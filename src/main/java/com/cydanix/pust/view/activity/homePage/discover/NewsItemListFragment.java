/*
 * Shows a paged list of news items for one type id in a pull-to-refresh RecyclerView, loading
 * pages of 20 from a JSON POST endpoint. A refresh sets page to 1 and replaces the adapter data;
 * load-more increments page and appends, stopping once page passes the pageCount from the last
 * successful response, and a failed request rolls page back. Tapping a row opens
 * NewsDetailActivity with that row's fields, remembers the row's id and reports the click to a
 * second endpoint. Sticky EventBus events with this list's type id adjust that row's read, like
 * and share counts in place, and the string "denglu" triggers a refresh.
 */
package com.cydanix.pust.view.activity.homePage.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.NewsMultiListAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewsEventBusBean;
import com.cydanix.pust.mode.bean.PublicListBean;
import com.cydanix.pust.mode.bean.PublicListRequsetBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.net.callback.PublicListCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsItemListFragment extends BaseFragment {


    /**
     * Type id taken from the "id" argument; sent with every list request, passed on to the detail
     * screen, and compared with each event's type id so only this list reacts.
     */
    private String typeId = "";
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView;
    private NewsMultiListAdapter newsMultiListAdapter;
    /**
     * Page number last requested, starting at 1; pageCount stays 0 until the first successful
     * response, so a load-more before then reports no more data.
     */
    private int page;
    private int pageCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_view, container, false);
        // Needs an arguments bundle; if the fragment was created without one, this line throws.
        typeId = getArguments().getString("id");
        initView(view);
        return view;
    }

    private void initView(View view) {
        smartRefreshLayout = view.findViewById(R.id.refreshLayout_news);
        mRecyclerView = view.findViewById(R.id.rv_list_news);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // Both gestures end in getData and differ only in how they set page first.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> getRefresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getMore());
        initAdapter();
        // onCreateView can run again on the same instance. EventBus throws if an object is
        // registered twice, so registration is guarded. It follows initAdapter, because sticky
        // events are delivered at once and read the adapter.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Loads the first page as soon as the view is built.
        getRefresh();
    }

    /**
     * Index of the row last opened from this list. onMoonEvent looks the row up again by
     * clickedId before applying detail-screen events to it.
     */
    private int positions = 0;
    private String clickedId;

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        // Starts with no data, so the empty view shows until the first response arrives.
        newsMultiListAdapter = new NewsMultiListAdapter(null);
        newsMultiListAdapter.setEmptyView(CommonTool.emptyView(getContext()));
        mRecyclerView.setAdapter(newsMultiListAdapter);

        newsMultiListAdapter.setOnItemClickListener((adapter, view, i) -> {
            // i is the position in the adapter's current data, which is the same list the detail
            // events later search.
            PublicListBean.DataBean data = newsMultiListAdapter.getData().get(i);
            positions = i;
            // Stored so that onMoonEvent can find this row again after the list has been refreshed
            // or extended.
            clickedId = data.getId();
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("id",data.getId());
            intent.putExtra("content",data.getContent());
            intent.putExtra("enable",data.getEnable());
            intent.putExtra("numReds",data.getNumReds());
            intent.putExtra("numShare",data.getNumShare());
            intent.putExtra("numZan",data.getNumZan());
            intent.putExtra("resource",data.getResource());
            intent.putExtra("resourceName",data.getResourceName());
            intent.putExtra("title",data.getTitle());
            intent.putExtra("createTime",data.getPublicTime());
            intent.putExtra("resourceUrl",data.getResourceUrl());
            intent.putExtra("typeId", typeId);
            // With cover position "3", picCover holds several URLs joined by ';' and only the
            // first is passed on; for example "a.jpg;b.jpg" gives "a.jpg". A string with no ';'
            // comes back whole.
            if ("3".equals(data.getPicCoverPos())){
                //获取后台第一张图片
                String imgs = data.getPicCover().split("\\;")[0];
                intent.putExtra("imageurl", imgs);
            }else {
                intent.putExtra("imageurl",
                        data.getPicCover());
            }

            startActivity(intent);
            // The click report runs after the detail screen starts, and its result does not change
            // the list.
            getpublicclick(data.getId());
        });
    }

    /**
     * page is raised before the check; with pageCount 3 and page 3 it becomes 4, no request is
     * sent and the footer shows no more data. page stays past pageCount until a refresh sets it
     * back to 1.
     */
    private void getMore() {
        page++;
        if (page > pageCount) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            getData();
        }
    }

    private void getRefresh() {
        // Page 1 is what makes onResponse replace the data instead of appending it.
        page = 1;
        getData();
    }

    /**
     * The request body carries the current page, a fixed page size of "20" and typeId, serialized
     * by Gson.
     */
    private void getData() {
        OkHttpUtils.postString()
                .url("https://item.app.example/property-item-web/newsContent/public/list")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new PublicListRequsetBean(String.valueOf(page), "20", typeId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new PublicListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Rolls page back so the next load-more asks for the same page again; page
                        // never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        // Both indicators are finished whichever gesture started the request, so
                        // neither keeps spinning.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(PublicListBean publicListBean, int i) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Only httpCode "0" counts as success; pages must be a decimal string,
                        // otherwise parseInt throws.
                        if (publicListBean.getHttpCode().equals("0")) {
                            pageCount = Integer.parseInt(publicListBean.getPages());
                            // Page 1 replaces the list, so a refresh drops rows from earlier
                            // pages; later pages are appended.
                            if (page == 1) {
                                newsMultiListAdapter.setNewData(publicListBean.getData());
                            } else {
                                newsMultiListAdapter.addData(publicListBean.getData());
                            }
                        } else if (page > 1) {
                            page--;
                        }
                    }
                });

    }

    /**
     * 公文点击接口
     */
    private void getpublicclick(String id) {
        // Reports that a news item was opened; both callbacks are empty, so a failure is not
        // noticed and nothing on screen changes.
        OkHttpUtils.postString()
                .url("https://system.app.example/property-system-web/system/newsContent/public/click")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new PublicListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {


                    }

                    @Override
                    public void onResponse(PublicListBean publicListBean, int i) {

                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in initView, so unregistering happens only if registration
        // did.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky delivery means an event posted before this fragment registered still arrives when
     * register runs. POSTING runs the method on the posting thread, so the adapter update happens
     * there too.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onMoonEvent(NewsEventBusBean newsEventBusBean) {
        if (newsEventBusBean.getTypeid().equals(typeId)) {
            // Finds the row by the id of the clicked item. If it is no longer in the list, the
            // event is ignored.
            int found = -1;
            // The clickedId check ends the loop at once when no row has been opened, so found
            // stays -1 and the event is dropped.
            for (int k = 0; clickedId != null && k < newsMultiListAdapter.getData().size(); k++) {
                if (clickedId.equals(newsMultiListAdapter.getData().get(k).getId())) {
                    found = k;
                    break;
                }
            }
            if (found < 0) {
                return;
            }
            positions = found;
            PublicListBean.DataBean data = newsMultiListAdapter.getData().get(positions);
            // Counts are stored as strings and parsed on each update; for example numReds "12"
            // becomes "13". The tags are checked one after another, so an unknown tag changes
            // nothing but still redraws the row.
            if (newsEventBusBean.getTag().equals("news_read")) {
                data.setNumReds(String.valueOf(Integer.parseInt(data.getNumReds()) + 1));
            }
            if (newsEventBusBean.getTag().equals("news_zan")) {
                int i = Integer.parseInt(data.getNumZan()) + 1;
                // A like sets enable to "0" and adds one; "news_zan_no" reverses it by setting "1"
                // and taking one away.
                data.setEnable("0");
                data.setNumZan(String.valueOf(i));
            }
            if (newsEventBusBean.getTag().equals("news_zan_no")) {
                data.setEnable("1");
                data.setNumZan(String.valueOf(Integer.parseInt(data.getNumZan()) - 1));
            }

            if (newsEventBusBean.getTag().equals("news_share")) {
                data.setNumShare(String.valueOf(Integer.parseInt(data.getNumShare()) + 1));
            }
            // Redraws only the changed row instead of the whole list.
            newsMultiListAdapter.notifyItemChanged(positions);
        }
    }


    /**
     * A sticky "denglu" string reloads page 1 with the same request as a pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onMoonEvent(String str) {
        if (str.equals("denglu")) {
            getRefresh();
        }
    }
}
