/*
 * Shows a paged, searchable list of notices fetched from the server, filtered by the user's
 * company id, a fixed state "0" and a fixed type "1". Refresh, search and load-more all lead into
 * getData, which POSTs a JSON request and appends the returned page to one list shared with the
 * adapter. A refresh resets the page to 1, clears the list and bumps a generation counter, so
 * replies to older requests are dropped. On success the loaded row count is posted on EventBus,
 * and tapping a row opens the detail screen.
 */
package com.cydanix.pust.activity2.NoticeModel.Fragment;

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
import com.cydanix.pust.adapter.NewAdapter.NoticeCaoGaoAdapter;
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

public class NoticeNeiCaoGaoDeatliListFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.rv_list_news)
    RecyclerView rvListNews;
    @BindView(R.id.refreshLayout_news)
    SmartRefreshLayout refreshLayoutNews;
    @BindView(R.id.stationbitmap_img_news)
    ImageView stationbitmapImgNews;
    /*刷新页*/
    private int page;
    /*总页数*/
    private int pageCount;
    /*获取数量*/
    private String pageSize = "10";
    /**
     * Backing list handed to the adapter at construction; it is cleared and appended in place
     * before the adapter is notified, and row clicks index into it directly.
     */
    private List<NoticeListDataBean.DataBean> list = new ArrayList<>();
    /**
     * Time in milliseconds of the last refresh that actually ran; getRefresh ignores calls that
     * come within 1000 ms of it.
     */
    private long lastClick;
    /**
     * Counts refreshes. Each request captures the value when it is sent, and a callback whose
     * captured value no longer matches is treated as stale.
     */
    private int refreshGeneration;
    private int positions = 0;
    private NoticeCaoGaoAdapter noticeCaoGaoAdapter;

    /**
     * Filled from SPUtil in initlist before the first request; the two fields below are fixed
     * filters sent with every request.
     */
    private String companyIds="";
    private String noticeStates="0";
    private String noticeTypes="1";


    /**
     * Stores param1 in the arguments bundle under "agrs1", which the system keeps when it
     * recreates the fragment.
     */
    public static NoticeNeiCaoGaoDeatliListFragment newInstance(String param1) {
        NoticeNeiCaoGaoDeatliListFragment fragment = new NoticeNeiCaoGaoDeatliListFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.notice_list_home_layout, container, false);
        // Binding must happen before initView, which reads the bound views; the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }


    private void initView(View view) {
        AutoSizeConfig.getInstance().setCustomFragment(true);
        // The guard avoids registering twice when the view is created again for the same fragment
        // instance, since unregistering only happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initlist(view);
    }


    private void initlist(View view) {

        companyIds= SPUtil.getUserCompanyId(getContext());

        rvListNews.setHasFixedSize(true);
        rvListNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        stationbitmapImgNews.setBackgroundResource(R.mipmap.iocn_noneibu);

        // Pull-down starts over from page 1; pull-up fetches the next page.
        refreshLayoutNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getRefresh();
            }
        });
        refreshLayoutNews.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getMore();

            }
        });
        // The adapter must exist before getRefresh runs, because getRefresh notifies it after
        // clearing the list.
        noticeCaoGaoAdapter = new NoticeCaoGaoAdapter(R.layout.item_notices_caogao, list);
        rvListNews.setAdapter(noticeCaoGaoAdapter);

        getRefresh();

        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏虚拟键盘
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    // A search is a refresh: getData sends the current search text as the title
                    // filter, so results start again from page 1. Returning true only for the
                    // search key leaves other editor actions to default handling.
                    getRefresh();
                    flag = true;
                }
                return flag;
            }
        });

        noticeCaoGaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), NoticeDetailActivity.class);
                // position maps straight into list because the adapter shows that same list.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("noticeState","0");
                startActivity(intent);
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void getMore() {
        // Advances the page before the check. For example, with pageCount 3 and page 3, page
        // becomes 4, exceeds 3, and the footer switches to no-more-data instead of sending a
        // request.
        page++;
        if (page > pageCount) {
            refreshLayoutNews.finishLoadMoreWithNoMoreData();
            Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            // Sends the current search text, so later pages stay within the same search.
            getData(companyIds,noticeStates,etNewsSearch.getText().toString(),noticeTypes,String.valueOf(page),pageSize);
        }
    }

    private void getRefresh() {
        // Throttle: a refresh within one second of the last one only closes the refresh indicator,
        // and that ignored call does not move lastClick.
        if (System.currentTimeMillis() - lastClick > 1000) {
            try {
                page = 1;
                // Bumping the generation before the request makes any reply still in flight stale.
                // For example, a page-2 load sent with generation 5 returns after a refresh set it
                // to 6, so it is dropped instead of being appended after the new page 1.
                refreshGeneration++;
                list.clear();
                noticeCaoGaoAdapter.notifyDataSetChanged();
                getData(companyIds,noticeStates,etNewsSearch.getText().toString(),noticeTypes,String.valueOf(page),pageSize);
            } catch (Exception e) {
                e.printStackTrace();
            }

            lastClick = System.currentTimeMillis();
        } else {
            refreshLayoutNews.finishRefresh();
        }
    }


    private void getData(String companyId,String noticeState,String noticeTitle,String noticeType,String pageNum,String pageSize) {
        Map<String, String> headersParams = new HashMap<>();
        // Captured now and compared in the callbacks with the field's value when the reply
        // arrives.
        final int generation = refreshGeneration;
        // The stored session id is sent as the Cookie header; the + "" makes it a String, and a
        // null result becomes the text "null".
        headersParams.put("Cookie", SPUtil.getUserSessionId(getActivity()) + "");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl+"property-item-web/notice/getMsgNoticeByTypeAndState")
                .headers(headersParams)
                .content(new Gson().toJson(new MsgNoticeByTypeAndStateBean(companyId,noticeState,noticeTitle,noticeType,pageNum,pageSize)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CaoGapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Rolls back the increment made by getMore, so the same page is requested
                        // again next time. The generation check keeps a stale failure from
                        // changing a newer refresh's page, and page > 1 keeps the page at least 1.
                        if (generation == refreshGeneration && page > 1) {
                            page--;
                        }
                        // The views are null after onDestroyView, because the binding's unbind
                        // clears them, so a late reply must stop here.
                        if (refreshLayoutNews == null) {
                            return;
                        }

                        refreshLayoutNews.finishRefresh();
                        refreshLayoutNews.finishLoadMore();
                        // A failure shows the placeholder only when nothing is loaded.
                        if (list.size() == 0) {
                            refreshLayoutNews.setVisibility(View.GONE);
                            stationbitmapImgNews.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onResponse(NoticeListDataBean response, int id) {
                        if (refreshLayoutNews == null) {
                            return;
                        }
                        // A reply from before the latest refresh only closes the load-more
                        // spinner, and its data is discarded.
                        if (generation != refreshGeneration) {
                            refreshLayoutNews.finishLoadMore();
                            return;
                        }
                        refreshLayoutNews.finishRefresh();
                        refreshLayoutNews.finishLoadMore();
                        Log.e("新闻列表", "onResponse: " + new Gson().toJson(response));
                        // "0" means success; any other code keeps the rows already loaded and
                        // shows a message.
                        if (response.getHttpCode().equals("0")) {
                            refreshLayoutNews.setVisibility(View.VISIBLE);
                            stationbitmapImgNews.setVisibility(View.GONE);
                            try {
                                List<NoticeListDataBean.DataBean> list1 = response.getData();
                                // Appends the page. If getData() returns null, addAll throws, the
                                // catch logs it, and no count event is posted.
                                list.addAll(list1);
                                // Posts the running total of loaded rows, tagged "caogaonb", to
                                // other subscribers.
                                EventBus.getDefault().post(new BaseEvenBusDataBean(list.size()+"","caogaonb"));
                            } catch (Exception e) {
                                Log.e("新闻列表", "onResponse: " + e);
                            }

                            if (list.size() != 0) {
                                refreshLayoutNews.setVisibility(View.VISIBLE);
                                stationbitmapImgNews.setVisibility(View.GONE);
                                noticeCaoGaoAdapter.notifyDataSetChanged();
                                // pageCount is only updated while rows exist, so an empty result
                                // keeps the previous value.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                refreshLayoutNews.setVisibility(View.GONE);
                                stationbitmapImgNews.setVisibility(View.VISIBLE);
                            }

                            noticeCaoGaoAdapter.notifyDataSetChanged();
                            if (refreshLayoutNews.getState() == RefreshState.Refreshing) {
                                refreshLayoutNews.finishRefresh();
                            }
                            if (refreshLayoutNews.getState() == RefreshState.Loading) {
                                refreshLayoutNews.finishLoadMore();
                            }
                        } else {
                            if (refreshLayoutNews.getState() == RefreshState.Refreshing) {
                                refreshLayoutNews.finishRefresh();
                            }
                            if (refreshLayoutNews.getState() == RefreshState.Loading) {
                                refreshLayoutNews.finishLoadMore();
                            }
                            if (list.size() == 0) {
                                refreshLayoutNews.setVisibility(View.GONE);
                                stationbitmapImgNews.setVisibility(View.VISIBLE);
                            }
                            noticeCaoGaoAdapter.notifyDataSetChanged();
                            // "10003" gets a login-timeout message; every other failure code gets
                            // a check-your-network message.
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
        // Pairs with the registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Receives sticky String events and removes each one from the sticky cache, so it is not
     * delivered again to later subscribers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {

        EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the response callbacks test before touching the UI.
        unbinder.unbind();
    }

}
