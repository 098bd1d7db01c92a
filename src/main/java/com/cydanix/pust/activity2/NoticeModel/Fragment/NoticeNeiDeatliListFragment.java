/*
 * Shows a paged, pull-to-refresh list of notices fetched by POST from the
 * getMsgNoticeByTypeAndState endpoint, filtered by the user's company id, a state code taken from
 * the creation argument, notice type "1" and the search box text. onCreateView picks the state
 * code. initView then registers with EventBus, and initlist wires the views, builds the adapter
 * (which fires the first refresh) and the click handlers. getRefresh and getMore both go through
 * getData, whose callback appends results to the list the adapter shares and switches between the
 * list and a placeholder image. A generation counter lets a refresh discard responses to requests
 * sent before it.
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
import com.cydanix.pust.bean.NewDateBean.BaseEdittextDataBean;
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

public class NoticeNeiDeatliListFragment extends Fragment {


    /**
     * Page size, sent as a string in every request body.
     */
    private String pageSize = "10";
    /**
     * The adapter is built on this list object, and the code only clears or appends to it in
     * place, each time followed by notifyDataSetChanged.
     */
    private List<NoticeListDataBean.DataBean> list = new ArrayList<>();
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * 1-based number of the last requested page; getRefresh resets it to 1 and getMore increments
     * it before requesting.
     */
    private int page;
    /**
     * Time in ms of the last accepted refresh; it starts at 0, so the first refresh always passes
     * the one-second check.
     */
    private long lastClick;
    /**
     * Incremented by every accepted refresh; getData captures it, and a response whose captured
     * value no longer matches is dropped.
     */
    private int refreshGen;
    private ImageView stationbitmap_img;
    /**
     * Total page count from the last successful response that left the list non-empty; getMore
     * stops once page exceeds it.
     */
    private int pageCount;
    private NoticeMultiListAdapter noticeMultiListAdapter;

    @BindView(R.id.et_news_search)
    EditText etNewsSearch;


    /**
     * Stores the argument under key "agrs1", which onCreateView reads back and expects to be
     * present.
     */
    public static NoticeNeiDeatliListFragment newInstance(String str) {
        NoticeNeiDeatliListFragment noticeNeiDeatliListFragment = new NoticeNeiDeatliListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("agrs1", str);
        noticeNeiDeatliListFragment.setArguments(bundle);
        return noticeNeiDeatliListFragment;
    }

    Unbinder unbinder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private int positions = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notice_list_home_layout, container, false);
        // Only "0", "1" and "2" are mapped; any other value gives position -1, which matches no
        // case below and leaves noticeStates at its "" default.
        String str = getArguments().getString("agrs1");   //获取信息
        int position;
        switch (str) {
            case "0":
                position = 0;
                break;
            case "1":
                position = 1;
                break;
            case "2":
                position = 2;
                break;
            default:
                position = -1;
                break;
        }
        switch (position) {
            case 0:             //全部公告
                // Code "0" is sent as an empty string rather than as "0", while "1" and "2" are
                // sent unchanged.
                noticeStates = "";
                break;
            case 1:             //未发布公告
                noticeStates = str;
                break;
            case 2:             //已发布公告
                noticeStates = str;
                break;
        }
        // Binding must come before initView, because initClick and every request read
        // etNewsSearch, which ButterKnife fills here.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private String companyIds = "";
    private String noticeStates = "";
    private String noticeTypes = "1";

    private void initView(View view) {
        AutoSizeConfig.getInstance().setCustomFragment(true);
        // The guard avoids a second registration when the view is recreated while the fragment
        // instance lives on; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initlist(view);
    }

    private void initlist(View view) {
        // Company id is read once per view creation and reused for every later page and refresh.
        companyIds = SPUtil.getUserCompanyId(getContext());
        smartRefreshLayout = view.findViewById(R.id.refreshLayout_news);
        mRecyclerView = view.findViewById(R.id.rv_list_news);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        stationbitmap_img = view.findViewById(R.id.stationbitmap_img_news);
        stationbitmap_img.setBackgroundResource(R.mipmap.iocn_noneibu);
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
        // created there; initAdapter also sends the first request.
        initAdapter();
        initClick();
    }

    private void initClick() {
        //设置监听事件
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a refresh, using the current box text as the
                // title filter; returning true consumes it, and other actions fall through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    getRefresh();
                    return true;
                }
                return false;
            }
        });
        noticeMultiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), NoticeDetailActivity.class);
                // position indexes straight into list, the adapter's own data.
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

    private void getMore() {
        // The increment comes before the check. With pageCount 3 and page 3, page becomes 4, 4 > 3
        // holds, and the no-more-data footer and toast appear without a request. Only getRefresh
        // resets page; onError rolls it back one step.
        page++;
        if (page > pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData(companyIds, noticeStates, etNewsSearch.getText().toString(), noticeTypes, String.valueOf(page), pageSize);//获取数据接口。
        }
    }

    private void getRefresh() {
        // 一秒内重复刷新会被忽略
        if (System.currentTimeMillis() - lastClick > 1000) {
            try {
                page = 1;
                // Invalidates responses still in flight from earlier refreshes or load-more pages.
                refreshGen++;
                // Cleared before the request goes out, so list stays empty if the request fails.
                // The adapter is told at once, and again when a response arrives.
                list.clear();
                noticeMultiListAdapter.notifyDataSetChanged();
                getData(companyIds, noticeStates, etNewsSearch.getText().toString(), noticeTypes, String.valueOf(page), pageSize);  //获取数据接口。
            } catch (Exception e) {
                e.printStackTrace();
            }
            // lastClick is stamped after the request is sent, even if getData threw.
            lastClick = System.currentTimeMillis();
        } else {
            // The pulled header is closed even though no request goes out.
            smartRefreshLayout.finishRefresh();
        }
    }

    private void getData(String companyId, String noticeState, String noticeTitle, String noticeType, String pageNum, String pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getActivity()));
        // Captured per request and compared with refreshGen in onResponse.
        final int gen = refreshGen;
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/notice/getMsgNoticeByTypeAndState")
                .headers(map)
                .content(new Gson().toJson(new MsgNoticeByTypeAndStateBean(companyId, noticeState, noticeTitle, noticeType, pageNum, pageSize)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CaoGapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //获取失败
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Undoes the increment made by getMore so the next load-more asks for the
                        // same page again; a failed first page stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        // A transport error shows the placeholder only when nothing is loaded.
                        if (list.size() == 0) {
                            smartRefreshLayout.setVisibility(View.GONE);
                            stationbitmap_img.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onResponse(NoticeListDataBean response, int id) {
                        // A response from before the latest refresh only closes the load-more
                        // footer, so old pages never get appended to the refreshed list.
                        if (gen != refreshGen) {
                            smartRefreshLayout.finishLoadMore();
                            return;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        Log.e("公告内部列表", "onResponse: " + new Gson().toJson(response));
                        // "0" is the success code; any other httpCode goes to the failure branch.
                        if (response.getHttpCode().equals("0")) {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            stationbitmap_img.setVisibility(View.GONE);
                            //成功
                            try {
                                List<NoticeListDataBean.DataBean> dataList = response.getData();
                                // Appends rather than replaces: a refresh has already emptied the
                                // list, so page 1 starts fresh and later pages extend it. A null
                                // data list throws here and is caught, leaving the list unchanged.
                                list.addAll(dataList);
                                // Posts the total loaded count as a string, tagged "nb", after
                                // each successful page, e.g. "20" after two full pages of 10.
                                EventBus.getDefault().post(new BaseEvenBusDataBean(list.size() + "", "nb"));
                            } catch (Exception e) {
                                Log.e("公告内部列表", "onResponse: " + e);
                            }
                            if (list.size() != 0) {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                stationbitmap_img.setVisibility(View.GONE);
                                noticeMultiListAdapter.notifyDataSetChanged();
                                // The page total is updated only when the list is non-empty after
                                // this response.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                //空布局显示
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
                            //失败
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                                smartRefreshLayout.finishRefresh();
                            }
                            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                                smartRefreshLayout.finishLoadMore();
                            }
                            // On an error code the items already loaded stay visible; the
                            // placeholder appears only if nothing is loaded.
                            if (list.size() == 0) {
                                //空布局显示
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            noticeMultiListAdapter.notifyDataSetChanged();
                            // The toasts below need an attached activity; a response that arrives
                            // after the fragment has detached stops here.
                            if (getActivity() == null) {
                                return;
                            }
                            // httpCode "10003" gets its own toast; every other failure code gets
                            // the network toast.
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
        // Paired with the register in initView; because it runs in onDestroy, the subscription
        // outlives the view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Being sticky, a BaseEdittextDataBean posted before registration is delivered at register
     * time; the handler only removes it from the sticky cache and uses none of its content.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEdittextDataBean messageEvent) {
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears etNewsSearch through the generated binding; calling unbind a second time throws.
        unbinder.unbind();
    }
}
