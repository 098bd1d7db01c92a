/*
 * Shows a paged, pull-to-refresh list of notices fetched from the notice-by-type-and-state
 * endpoint, filtered by the user's company id, a state taken from the fragment argument and the
 * search box text. onCreateView picks the state, binds views and runs initlist, which wires the
 * refresh layout and adapter and issues the first refresh. getRefresh and getMore both feed
 * getData, which posts a JSON body and appends the results to the list the adapter shows. page,
 * pageCount and refreshGen are the shared state that keeps pages in order and drops stale replies.
 * Tapping an item opens NoticeDetailActivity.
 */
package com.cydanix.pust.activity2.NoticeModel.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.notice.NoticeDetailActivity;
import com.cydanix.pust.adapter.NewAdapter.NoticeMultiListAdapter;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.NoticeListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.MsgNoticeByTypeAndStateBean;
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

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeWaiDeatliListFragment extends Fragment {
    /**
     * Page size sent as a string in every request body; getData's own pageSize parameter shadows
     * this field.
     */
    private String pageSize = "10";
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * List given to the adapter: getRefresh clears it and each successful response appends to it,
     * each change followed by notifyDataSetChanged.
     */
    private List<NoticeListDataBean.DataBean> list = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private NoticeMultiListAdapter noticeMultiListAdapter;
    private ImageView stationbitmap_img;
    private int positions = 0;
    private String companyIds = "";
    /**
     * Notice state filter: empty for argument "0" or any unrecognised argument, otherwise the
     * argument itself ("1" or "2").
     */
    private String noticeStates = "";
    /**
     * Notice type sent with every request; nothing in this class changes it.
     */
    private String noticeTypes = "0";
    @BindView(R.id.et_news_search)
    EditText etNewsSearch;

    Unbinder unbinder;
    /**
     * Page number of the latest request: set to 1 by an accepted refresh, incremented by getMore
     * and stepped back by onError.
     */
    private int page;
    /**
     * Server-reported page count; it stays 0 until a successful response leaves the list
     * non-empty, so a getMore before that stops at once (page 2 > 0).
     */
    private int pageCount;
    /**
     * Time in ms of the last accepted refresh; starting at 0 lets the first refresh always pass
     * the one-second debounce.
     */
    private long lastClick;
    /**
     * Refresh generation: each accepted refresh increments it and getData captures it, so replies
     * to requests issued before the latest refresh are recognised as stale.
     */
    private int refreshGen;


    /**
     * Stores the state argument under the key "agrs1", which onCreateView reads back to set
     * noticeStates.
     */
    public static NoticeWaiDeatliListFragment newInstance(String agr1) {
        NoticeWaiDeatliListFragment fragment = new NoticeWaiDeatliListFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", agr1);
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.notice_list_home_layout, container, false);
        String type = getArguments().getString("agrs1");
        int index = 0;
        // Maps the argument in two steps: "0" gives an empty state, "1" and "2" pass through as
        // the state, and any other value becomes index -1, which the second switch ignores.
        switch (type) {
            case "0":
                index = 0;
                break;
            case "1":
                index = 1;
                break;
            case "2":
                index = 2;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                noticeStates = "";
                break;
            case 1:
            case 2:
                noticeStates = type;
                break;
        }
        // Binding must come before initView, because initClick and the first getRefresh read
        // etNewsSearch.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        AutoSizeConfig.getInstance().setCustomFragment(true);
        // onCreateView can run again for the same instance after onDestroyView, while
        // unregistering happens only in onDestroy, and EventBus rejects a second registration of
        // the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initlist(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initlist(final View view) {
        // Read once per view creation and reused for every page request.
        companyIds = SPUtil.getUserCompanyId(getContext());

        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout_news);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_list_news);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        stationbitmap_img = (ImageView) view.findViewById(R.id.stationbitmap_img_news);
        stationbitmap_img.setBackgroundResource(R.mipmap.icon_nowaibu);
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
        // initAdapter must run before initClick, which attaches the item listener to the adapter
        // it creates; initAdapter also issues the first refresh.
        initAdapter();
        initClick();
    }

    private void initClick() {
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean flag = false;
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    getRefresh();
                    flag = true;
                }
                return flag;
            }
        });
        noticeMultiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), NoticeDetailActivity.class);
                // The clicked position indexes list, the same list handed to the adapter.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("noticeState", list.get(position).getNoticeState());
                startActivity(intent);
            }
        });
    }

    private void initAdapter() {
        noticeMultiListAdapter = new NoticeMultiListAdapter(list);
        mRecyclerView.setAdapter(noticeMultiListAdapter);
        getRefresh();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the next page unless it would pass pageCount; e.g. with pageCount 3 and page 3, page
     * becomes 4, the layout is marked as having no more data and no request is sent.
     */
    private void getMore() {
        page++;
        if (page > pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData(companyIds, noticeStates, etNewsSearch.getText().toString(), noticeTypes, String.valueOf(page), pageSize);
        }
    }

    /**
     * Restarts from page 1 with the current search text, at most once per second: a call within
     * 1000 ms of the last accepted one only stops the refresh spinner. Clearing list and bumping
     * refreshGen before the request keeps late replies from older requests out of the new list.
     */
    private void getRefresh() {
        long clickTime = System.currentTimeMillis();
        long timeD = clickTime - lastClick;
        if (timeD > 1000) {
            try {
                page = 1;
                refreshGen++;
                list.clear();
                noticeMultiListAdapter.notifyDataSetChanged();
                getData(companyIds, noticeStates, etNewsSearch.getText().toString(), noticeTypes, String.valueOf(page), pageSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stamped after the request is queued, so the debounce window runs from the end of the
            // accepted call.
            lastClick = System.currentTimeMillis();
        } else {
            smartRefreshLayout.finishRefresh();
        }

    }

    private void getData(final String companyId, final String noticeState, final String noticeTitle, final String noticeType, final String pageNum, final String pageSize) {
        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as the Cookie header.
        map.put("Cookie", SPUtil.getUserSessionId(getActivity()) + "");
        // Captured generation that both callbacks compare against refreshGen.
        final int gen = refreshGen;
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/notice/getMsgNoticeByTypeAndState")
                .headers(map)
                .content(new Gson().toJson(new MsgNoticeByTypeAndStateBean(companyId, noticeState, noticeTitle, noticeType, pageNum, pageSize)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CaoGapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a failure from the current generation steps page back, so the next
                        // load-more retries that page; e.g. page 3 failing returns it to 2, while
                        // a failed page 1 stays at 1.
                        if (gen == refreshGen && page > 1) {
                            page--;
                        }
                        // A transport failure shows the placeholder only when nothing is loaded.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (list.size() == 0) {
                            smartRefreshLayout.setVisibility(View.GONE);
                            stationbitmap_img.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onResponse(NoticeListDataBean response, int id) {
                        // Stale reply: ignored entirely, leaving list, pageCount and the spinner
                        // to the newer request.
                        if (gen != refreshGen) {
                            return;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        Log.e("公告外部列表", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            stationbitmap_img.setVisibility(View.GONE);
                            try {
                                List<NoticeListDataBean.DataBean> dataList = response.getData();
                                // A null data list makes addAll throw; the catch logs it and the
                                // count event is then not posted.
                                list.addAll(dataList);
                                // Posts the cumulative item count tagged "wb"; this fragment's own
                                // subscriber receives it as well.
                                EventBus.getDefault().post(new BaseEvenBusDataBean(list.size() + "", "wb"));
                            } catch (Exception e) {
                                Log.e("公告外部列表", "onResponse: " + e);
                            }
                            if (list.size() != 0) {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                stationbitmap_img.setVisibility(View.GONE);
                                noticeMultiListAdapter.notifyDataSetChanged();
                                // Updated only when the list is non-empty, so an empty result
                                // keeps the previous page count.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            noticeMultiListAdapter.notifyDataSetChanged();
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
                            if (list.size() == 0) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            noticeMultiListAdapter.notifyDataSetChanged();
                            // The reply can arrive after the fragment is detached; the toasts need
                            // an activity.
                            if (getActivity() == null) {
                                return;
                            }
                            // Code "10003" is reported as a login timeout; every other non-zero
                            // code gets the network message.
                            if (response.getHttpCode().equals("10003")) {
                                Toast.makeText(getActivity(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the conditional registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Removes each delivered BaseEvenBusDataBean from the sticky store, so a sticky one is
     * consumed on registration and not redelivered; the fragment's own count posts also arrive
     * here.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }
}
