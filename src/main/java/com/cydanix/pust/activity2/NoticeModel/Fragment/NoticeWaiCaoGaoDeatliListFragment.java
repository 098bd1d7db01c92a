/*
 * Shows a paged, searchable list of notices from the server in a RecyclerView, with
 * pull-to-refresh, load-more and a placeholder image for the empty case. A refresh resets page to
 * 1, increments requestSerial and clears the shared list, then getData posts a JSON request;
 * load-more increments page and requests that page. Responses append to list, which backs the
 * adapter, so mutating list and calling notifyDataSetChanged is how the screen updates. Each
 * callback compares its captured serial with requestSerial to drop pages that belong to an older
 * refresh, and after each successful append the list size is posted on EventBus.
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
import com.zhy.http.okhttp.builder.PostStringBuilder;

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

/**
 * <p>
 * 功能:新闻详细列表的
 */
public class NoticeWaiCaoGaoDeatliListFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.rv_list_news)
    RecyclerView rvListNews;
    @BindView(R.id.refreshLayout_news)
    SmartRefreshLayout refreshLayoutNews;
    @BindView(R.id.stationbitmap_img_news)
    ImageView stationbitmapImgNews;
    /**
     * 1-based number of the page last requested: getRefresh resets it to 1, getMore increments it,
     * and onError decrements it after a failed later page.
     */
    private int page;
    /**
     * Total pages from the last successful non-empty response; it stays 0 until one arrives, so a
     * load-more before that gives page 2 > 0 and reports no more data.
     */
    private int pageCount;
    /**
     * Time in ms of the last refresh that sent a request; used for the 1000 ms throttle in
     * getRefresh.
     */
    private long lastClick;
    /**
     * Incremented once per refresh; each request captures it so its callbacks can tell whether a
     * newer refresh has started since.
     */
    private int requestSerial;
    /**
     * Held as a string because the request bean takes every paging value as a string.
     */
    private String pageSize = "10";
    private NoticeCaoGaoAdapter noticeCaoGaoAdapter;
    /**
     * Shared with the adapter and indexed by the item click listener; cleared on refresh and
     * appended to on each successful response.
     */
    private List<NoticeListDataBean.DataBean> list = new ArrayList<>();
    private int positions = 0;

    /**
     * Filters sent with every request: the company id is read in initlist, while state and type
     * stay "0".
     */
    private String companyIds= "";
    private String noticeStates = "0";
    private String noticeTypes = "0";
    /**
     * Bundle key under which newInstance stores its argument.
     */
    private static final String ARG_PARAM1 = "agrs1";

    public NoticeWaiCaoGaoDeatliListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment NoticeWaiCaoGaoDeatliListFragment.
     */
    public static NoticeWaiCaoGaoDeatliListFragment newInstance(String param1) {
        NoticeWaiCaoGaoDeatliListFragment fragment = new NoticeWaiCaoGaoDeatliListFragment();
        Bundle args = new Bundle();
        // Arguments set through setArguments are kept by the framework when it recreates the
        // fragment.
        args.putString(ARG_PARAM1, param1);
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
        // Binding must come before initView, because initlist uses the bound views; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        initView(view);
        return view;
    }


    private void initView(View view) {
        AutoSizeConfig.getInstance().setCustomFragment(true);
        // onCreateView can run again for the same fragment instance, and EventBus throws when an
        // object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initlist(view);
    }

    private void initlist(View view) {


        // Read once per view creation and reused by every refresh and load-more.
        companyIds = SPUtil.getUserCompanyId(getContext());



        rvListNews.setHasFixedSize(true);
        rvListNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This image is shown in place of the refresh layout whenever the list ends up empty.
        stationbitmapImgNews.setBackgroundResource(R.mipmap.icon_nowaibu);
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
        // Built over list itself, so later clear and addAll calls followed by notifyDataSetChanged
        // update what is shown.
        noticeCaoGaoAdapter = new NoticeCaoGaoAdapter(R.layout.item_notices_caogao, list);
        rvListNews.setAdapter(noticeCaoGaoAdapter);
        // The first load passes the throttle, since lastClick starts at 0.
        getRefresh();

        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only action id 3 triggers a search; returning true consumes that action, and any
                // other is left to the default handling.
                if (actionId == 3) {
                    InputMethodManager imm = (InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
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

                // position indexes list directly, so list must stay in step with what the adapter
                // shows.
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
        // Example: after a refresh page is 1; with pageCount 3, two load-mores request pages 2 and
        // 3, and the third makes page 4 > 3 and ends load-more with no-more-data.
        page++;
        if (page > pageCount) {
            refreshLayoutNews.finishLoadMoreWithNoMoreData();
            Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            // The search text is read again on every page, so load-more uses whatever the box
            // holds now.
            getData(companyIds,noticeStates,etNewsSearch.getText().toString(),noticeTypes
                    ,String.valueOf(page),pageSize);
        }

    }

    private void getRefresh() {
        // Calls within 1000 ms of the last accepted one send no request and only end the refresh
        // animation. lastClick is updated only when a request is actually sent.
        if (System.currentTimeMillis() - lastClick > 1000) {
            try {
                page = 1;
                // Incrementing the serial makes callbacks of earlier requests skip their data.
                requestSerial++;
                // Clearing before the request leaves the list empty until the first page arrives.
                list.clear();
                noticeCaoGaoAdapter.notifyDataSetChanged();

                getData(companyIds,noticeStates,etNewsSearch.getText().toString(),noticeTypes
                        ,String.valueOf(page),pageSize);
            } catch (Exception e) {
                e.printStackTrace();
            }


            lastClick = System.currentTimeMillis();
        } else {
            refreshLayoutNews.finishRefresh();
        }


    }





    private void getData(String companyId, String noticeState, String noticeTitle
            , String noticeType, String  pageNum, String pageSize) {

        // Captured at send time; the callbacks compare it with the field's value when they run.
        final int serial = requestSerial;
        Map<String, String> map = new HashMap<>();
        // The session id is sent as the Cookie header; concatenating with "" turns a null id into
        // the text "null".
        map.put("Cookie", "" + SPUtil.getUserSessionId(getActivity()));
        PostStringBuilder postStringBuilder = OkHttpUtils.postString().
                url(Constant.BaseUrl + "property-item-web/notice/getMsgNoticeByTypeAndState").headers(map);

        // The body is the request bean serialized by Gson and sent as UTF-8 JSON.
        postStringBuilder.
                content(new Gson().toJson(new MsgNoticeByTypeAndStateBean(companyId
                        , noticeState,noticeTitle,noticeType,pageNum,pageSize)
                )).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new CaoGapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Steps a failed later page back so the next load-more asks for the same page,
                // e.g. page 2 fails and becomes 1, so the retry requests 2 again.
                if (serial == requestSerial && page > 1) {
                    page--;
                }
                // The bound views are set to null by unbind in onDestroyView, so a callback
                // arriving after the view is gone returns here.
                if (refreshLayoutNews == null) {
                    return;
                }
                // A failure shows the placeholder image only when nothing is loaded.
                refreshLayoutNews.finishRefresh();
                refreshLayoutNews.finishLoadMore();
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
                // Both animations end before the serial check, so a stale response still stops the
                // spinners before it is dropped.
                refreshLayoutNews.finishRefresh();
                refreshLayoutNews.finishLoadMore();
                if (serial != requestSerial) {
                    return;
                }
                Log.e("新闻列表", "onResponse: " + new Gson().toJson(response));
                // "0" is the only success code; anything else goes to the error branch.
                if (response.getHttpCode().equals("0")) {
                    refreshLayoutNews.setVisibility(View.VISIBLE);
                    stationbitmapImgNews.setVisibility(View.GONE);
                    try {
                        List<NoticeListDataBean.DataBean> dataList = response.getData();
                        // After a refresh the list was cleared, so this yields page 1; a null data
                        // list makes addAll throw, which the catch logs, leaving list unchanged.
                        list.addAll(dataList);
                        // Subscribers receive the current total count as a string, tagged
                        // "caogaowb".
                        EventBus.getDefault().post(new BaseEvenBusDataBean(list.size()+"","caogaowb"));
                    } catch (Exception e) {
                        Log.e("新闻列表", "onResponse: " + e);
                    }
                    if (list.size() != 0) {
                        refreshLayoutNews.setVisibility(View.VISIBLE);
                        stationbitmapImgNews.setVisibility(View.GONE);
                        noticeCaoGaoAdapter.notifyDataSetChanged();
                        // pageCount changes only when the list is non-empty, so an empty result
                        // keeps the previous bound.
                        pageCount = Integer.valueOf(response.getPages());
                    } else {
                        refreshLayoutNews.setVisibility(View.GONE);
                        stationbitmapImgNews.setVisibility(View.VISIBLE);
                    }


                    noticeCaoGaoAdapter.notifyDataSetChanged();
                    // Ends whichever animation is still running after the list update.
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

                    if(list.size()==0){
                        refreshLayoutNews.setVisibility(View.GONE);
                        stationbitmapImgNews.setVisibility(View.VISIBLE);
                    }
                    noticeCaoGaoAdapter.notifyDataSetChanged();
                    // Code "10003" gets its own toast; every other non-zero code gets the general
                    // one.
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

        // Pairs with the registration in initView, so the fragment stops receiving events once
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }



    /**
     * As a sticky subscriber it receives the latest sticky String when it registers; removing that
     * event stops it from being delivered again on later registrations.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {

        EventBus.getDefault().removeStickyEvent(messageEvent);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is what the callbacks' null checks on
        // refreshLayoutNews rely on.
        unbinder.unbind();
    }
}
