/*
 * Shows a paged, searchable list of notices of one type, fetched by JSON POST into dataBeanList,
 * which the adapter displays. The type string comes from the newInstance arguments and selects
 * both the placeholder image and which count event is posted. Refresh paths (view creation,
 * pull-down, the search key and the sticky event) reset to page 1 and increment requestSeq, while
 * load-more advances page. All of them send their request through
 * noticegetMsgNoticeByTypeAndState, whose callbacks ignore results whose captured sequence no
 * longer matches or that arrive after the views are unbound. Tapping a row opens a detail screen
 * with that row's id.
 */
package com.cydanix.pust.activity2.NoticeModel.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.notice.NoticeDetailActivity;
import com.cydanix.pust.adapter.NewAdapter.NoticeTongjiMultiListAdapter;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.NoticeListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.NoticegetMsgNoticeByTypeAndStateBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.CaoGapCallback;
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

public class NoticeTonhjiListFragment extends Fragment {
    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.rv_list_news)
    RecyclerView rvListNews;
    @BindView(R.id.refreshLayout_news)
    SmartRefreshLayout refreshLayoutNews;
    @BindView(R.id.stationbitmap_img_news)
    ImageView stationbitmapImgNews;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding nulls the four bound views,
     * which the callbacks and the event handler test before touching the UI.
     */
    Unbinder unbinder;
    private NoticeTongjiMultiListAdapter noticeTongjiMultiListAdapter;
    /**
     * 1-based page number sent to the server; getRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Total page count from the last non-empty successful response.
     */
    private int pageCount;
    private String pageSize = "10";
    private long lastClick;
    /**
     * Counts refreshes only; each request captures the current value, and a result whose captured
     * value differs is stale. Load-more does not increment it, so starting a refresh also discards
     * an in-flight load-more.
     */
    private int requestSeq;
    /**
     * Accumulates rows across pages: cleared on refresh and appended on success. Item clicks index
     * into it by adapter position.
     */
    private List<NoticeListDataBean.DataBean> dataBeanList = new ArrayList<>();
    private String noticeType = "";

    /**
     * The key "agrs1" must match the one read in onCreateView. The type is expected to be "0" or
     * "1"; any other value sets no placeholder image and posts no count event.
     */
    public static NoticeTonhjiListFragment newInstance(String param1) {
        NoticeTonhjiListFragment fragment = new NoticeTonhjiListFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notice_list_home_layout, container, false);
        // getArguments() is null unless the fragment was built through newInstance, and a null
        // type string makes the switch below throw a NullPointerException.
        String agrs1 = getArguments().getString("agrs1");
        unbinder = ButterKnife.bind(this, view);
        noticeType = agrs1;
        switch (noticeType) {
            case "0"://外部公告
                stationbitmapImgNews.setBackgroundResource(R.mipmap.icon_nowaibu);
                break;
            case "1"://内部公告
                stationbitmapImgNews.setBackgroundResource(R.mipmap.iocn_noneibu);
                break;
        }
        // Must run after binding, because it configures the bound views and starts the first
        // refresh.
        ininDate();
        // Unregistration happens only in onDestroy, so a recreated view finds the fragment still
        // registered; the check avoids registering twice. A sticky event pending now is delivered
        // right after the first getRefresh, so the 1000 ms throttle reduces it to ending the
        // refresh animation.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void ininDate() {
        rvListNews.setHasFixedSize(true);
        rvListNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        noticeTongjiMultiListAdapter = new NoticeTongjiMultiListAdapter(dataBeanList);
        rvListNews.setAdapter(noticeTongjiMultiListAdapter);
        // Runs after the adapter is created, since initClick attaches the item listener to it.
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
        // Because this happens in onDestroy rather than onDestroyView, events can arrive while the
        // views are unbound; onMoonEvent guards against that.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // The sticky event is removed even when the views are gone, so it is not delivered again
        // on the next registration.
        if (messageEvent.equals("refresh_notice_sz")) {
            if (etNewsSearch != null) {
                getRefresh();
            }
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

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
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Editor action id 3 hides the keyboard and refreshes with the current search
                // text. Other actions return false, so default handling continues.
                if (actionId == 3) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    getRefresh();
                    return true;
                } else {
                    return false;

                }

            }
        });
        noticeTongjiMultiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives the clicked row's id and a fixed noticeState of "3".
                Intent intent = new Intent(getContext(), NoticeDetailActivity.class);
                intent.putExtra("id", dataBeanList.get(position).getId());
                intent.putExtra("noticeState", "3");
                startActivity(intent);
            }
        });
    }


    private void getMore() {
        // Page is advanced before the check; a network failure rolls it back. pageCount stays 0
        // until a non-empty success arrives, so load-more before then always reports no more data.
        ++page;
        if (page > pageCount) {
            refreshLayoutNews.finishRefresh();
            refreshLayoutNews.finishLoadMore();
            Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            // The filter is the search box's text at this moment, so text edited without pressing
            // search already applies to the next page.
            noticegetMsgNoticeByTypeAndState(SPUtil.getUserCompanyId(getContext()), "", etNewsSearch.getText().toString(), noticeType, String.valueOf(page), pageSize);
        }

    }

    private void getRefresh() {
        // Calls within 1000 ms of the last accepted one send no request and only end the refresh
        // animation, including pull-to-refresh and the sticky event. lastClick starts at 0, so the
        // first call always runs.
        if (System.currentTimeMillis() - lastClick > 1000) {
            page = 1;
            dataBeanList.clear();
            noticeTongjiMultiListAdapter.notifyDataSetChanged();
            ++requestSeq;
            noticegetMsgNoticeByTypeAndState(SPUtil.getUserCompanyId(getContext()), "", etNewsSearch.getText().toString(), noticeType, String.valueOf(page), pageSize);
            // Stamped only for accepted calls, so the throttle window is measured from the last
            // request actually sent.
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayoutNews.finishRefresh();
        }
    }

    private void noticegetMsgNoticeByTypeAndState(String noticeSource1, String noticeState, String noticeTitle, String noticeType, String pageNum, String pageSize) {

        Map<String, String> map = new HashMap<>();
        // The session is sent as a Cookie header built from the stored session id.
        map.put("Cookie", "" + SPUtil.getUserSessionId(getActivity()));
        // A new dialog is created for each request, and every callback path closes it.
        Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        // Captured by value, so the callbacks can compare against requestSeq as it stands when
        // they run.
        final int seq = requestSeq;
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/notice/getMsgNoticeByTypeAndState").headers(map).content(new Gson().toJson(new NoticegetMsgNoticeByTypeAndStateBean(noticeSource1, noticeState, noticeTitle, noticeType, pageNum, pageSize))).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new CaoGapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the current request rolls back its page. Example: getMore moves page to 3,
                // the call fails, page returns to 2, and the next load-more asks for page 3 again.
                // A failed refresh leaves page at 1.
                if (seq == requestSeq && page > 1) {
                    page--;
                }
                // For a stale request, or one whose views are gone, the only step is closing the
                // dialog.
                if (seq != requestSeq || refreshLayoutNews == null) {
                    PickUtil.closeDialog(dialog);
                    return;
                }
                // On failure with nothing loaded, the list is swapped for the placeholder image.
                Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                refreshLayoutNews.finishRefresh();
                refreshLayoutNews.finishLoadMore();
                if (dataBeanList.size() == 0) {
                    refreshLayoutNews.setVisibility(View.GONE);
                    stationbitmapImgNews.setVisibility(View.VISIBLE);
                }
                PickUtil.closeDialog(dialog);
            }

            @Override
            public void onResponse(NoticeListDataBean response, int id) {
                // The dialog is closed before the staleness check, so stale responses still
                // dismiss it.
                PickUtil.closeDialog(dialog);
                if (seq != requestSeq || refreshLayoutNews == null) {
                    return;
                }
                refreshLayoutNews.finishRefresh();
                refreshLayoutNews.finishLoadMore();
                Log.e("公告已读", "onResponse: " + new Gson().toJson(response));
                // "0" is success. Any other code keeps the rows already loaded and shows the
                // placeholder only when nothing is loaded. "10003" shows a login-timeout message;
                // every other code shows the network message.
                if (response.getHttpCode().equals("0")) {
                    refreshLayoutNews.setVisibility(View.VISIBLE);
                    List<NoticeListDataBean.DataBean> dataList = response.getData();
                    // Rows append to what earlier pages loaded; for example, two pages of 10 give
                    // 20 rows.
                    dataBeanList.addAll(dataList);
                    if (dataBeanList.size() != 0) {
                        stationbitmapImgNews.setVisibility(View.GONE);
                        refreshLayoutNews.setVisibility(View.VISIBLE);
                        noticeTongjiMultiListAdapter.notifyDataSetChanged();
                        // Parsed from the response's page count. With "3", getMore can request
                        // pages 2 and 3, and the next attempt reports that there is no more data.
                        pageCount = Integer.valueOf(response.getPages());
                        // The posted value is the number of rows loaded so far, not a server
                        // total, tagged "wb_tj" for type "0" and "nb_tj" for type "1". After two
                        // pages of 10, "20" is posted.
                        switch (noticeType) {
                            case "0"://外部公告
                                EventBus.getDefault().post(new BaseEvenBusDataBean(String.valueOf(dataBeanList.size()), "wb_tj"));

                                break;
                            case "1"://内部公告
                                EventBus.getDefault().post(new BaseEvenBusDataBean(String.valueOf(dataBeanList.size()), "nb_tj"));

                                break;
                        }
                    } else {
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
                    refreshLayoutNews.finishRefresh();
                    refreshLayoutNews.finishLoadMore();
                    if (refreshLayoutNews.getState() == RefreshState.Refreshing) {
                        refreshLayoutNews.finishRefresh();
                    }
                    if (refreshLayoutNews.getState() == RefreshState.Loading) {
                        refreshLayoutNews.finishLoadMore();
                    }
                    if (dataBeanList.size() == 0) {
                        refreshLayoutNews.setVisibility(View.GONE);
                        stationbitmapImgNews.setVisibility(View.VISIBLE);
                    }
                    // Both toast branches run only when the code is not "0".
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
