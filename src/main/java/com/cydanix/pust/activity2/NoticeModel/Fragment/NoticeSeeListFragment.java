/*
 * Shows a paged list of notices filtered by a read state passed as the fragment argument, and
 * optionally narrowed by a title typed in the search box. getRefresh restarts from page 1 and
 * getMore asks for the next page. Both go through noticegetMsgNoticeById, whose callback appends
 * results, switches between the list and an empty-state image, and posts the loaded count on
 * EventBus. A counter raised on every refresh lets callbacks from older requests be ignored. The
 * fragment also reloads when it receives the sticky string event "refresh_notice_sz".
 */
package com.cydanix.pust.activity2.NoticeModel.Fragment;

import android.app.Dialog;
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
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.notice.NoticeDetailActivity;
import com.cydanix.pust.adapter.NewAdapter.NoticeSeeMultiListAdapter;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.NoticeSeeDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.NoticeSeeListBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.NotcieSeeCallback;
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

public class NoticeSeeListFragment extends Fragment {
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
     * Time of the last accepted refresh in milliseconds; it starts at 0, so the first refresh
     * always passes the one-second check in getRefresh.
     */
    private long lastClick;
    /**
     * Raised on each accepted refresh. Every request records the value it started with, and a
     * response carrying an older value is discarded, so a slow page from a previous search is
     * never appended to the new list.
     */
    private int refreshGeneration;
    /**
     * One-based number of the most recently requested page. pageCount is the total page count from
     * the last non-empty successful response and stays 0 until then.
     */
    private int page = 1;
    private String pageSize = "10";
    private int pageCount;

    /**
     * Backing list shared with the adapter. It is cleared and appended to in place and never
     * replaced, so the adapter always sees the current data.
     */
    private List<NoticeSeeDataBean.DataBean> dataBeanList = new ArrayList<>();
    private NoticeSeeMultiListAdapter noticeSeeMultiListAdapter;
    /**
     * 0 or 1 selects the empty-state icon and the EventBus tag; any other value still loads data
     * but sets no icon and posts nothing.
     */
    private int readState = -1;
    /**
     * The argument must be a decimal integer string, because onCreateView parses it with
     * Integer.valueOf, which throws NumberFormatException otherwise.
     */
    public static NoticeSeeListFragment newInstance(String param1) {
        NoticeSeeListFragment fragment = new NoticeSeeListFragment();
        // 绑定参数
        Bundle bundle = new Bundle();
        bundle.putString("agrs1", param1);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notice_list_home_layout, container, false);
        // 获取参数，作为阅读状态
        String agrs1 =  getArguments().getString("agrs1");
        unbinder = ButterKnife.bind(this, view);
        readState = Integer.valueOf(agrs1);
        // Registering before ininDate builds the adapter means a pending sticky
        // "refresh_notice_sz" event is delivered right away and calls getRefresh early; the
        // adapter null check in getRefresh covers that case.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        switch (readState){
            case 0:
                stationbitmapImgNews.setBackgroundResource(R.mipmap.icon_noweidu);
                break;
            case 1:
                stationbitmapImgNews.setBackgroundResource(R.mipmap.icon_noyidu);
                break;
        }
        // In that sticky case, the refresh started inside ininDate normally comes within a second
        // of the first one. getRefresh then only finishes the refresh animation, and the single
        // request already sent stands.
        ininDate();
        return view;
    }

    private void ininDate() {
        rvListNews.setHasFixedSize(true);
        rvListNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        noticeSeeMultiListAdapter = new NoticeSeeMultiListAdapter(dataBeanList);
        rvListNews.setAdapter(noticeSeeMultiListAdapter);
        // initClick must follow the adapter's creation because it attaches the item listener to
        // that adapter, and getRefresh comes last so the first response finds the adapter in
        // place.
        initClick();
        getRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, but the fragment stays registered on EventBus until
        // onDestroy; the null checks in onMoonEvent and in the request callbacks depend on this
        // order.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("refresh_notice_sz")){//刷新数据
            // When the view is already unbound the sticky event is not removed, so a later
            // registration still receives it.
            if (etNewsSearch == null) {
                return;
            }
            getRefresh();
            // 处理后完了之后删除掉这个粘性事件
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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads page 1 with the current text; other
                // actions return false so the EditText handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    getRefresh();
                    return true;
                }
                return false;
            }
        });

        noticeSeeMultiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), NoticeDetailActivity.class);
                // position indexes dataBeanList directly, which matches the rows because the
                // adapter was built on this same list.
                intent.putExtra("id",dataBeanList.get(position).getNoticeId());
                intent.putExtra("noticeState","2");
                startActivity(intent);
            }
        });
    }

    /**
     * Example with pageCount 3: after pages 1 to 3 are loaded, page becomes 4, which exceeds 3, so
     * both animations stop and a "no more data" toast appears without a request.
     */
    private void getMore() {
        page++;
        if (page > pageCount){
            refreshLayoutNews.finishRefresh();
            refreshLayoutNews.finishLoadMore();
            Toast.makeText(getActivity(),"没有更多数据了！",Toast.LENGTH_SHORT).show();
        }else {
            noticegetMsgNoticeById(String.valueOf(page),pageSize,readState,etNewsSearch.getText().toString());
        }
    }

    private void getRefresh() {
        // A refresh less than one second after the last accepted one is dropped, but the
        // pull-to-refresh animation is still finished so the layout does not keep spinning.
        if (System.currentTimeMillis() - lastClick > 1000) {
            page = 1;
            // Raising the generation before the request makes any response still in flight from an
            // earlier refresh or load-more be ignored.
            refreshGeneration++;
            dataBeanList.clear();
            // A sticky refresh delivered on register comes before ininDate creates the adapter.
            if (noticeSeeMultiListAdapter != null) {
                noticeSeeMultiListAdapter.notifyDataSetChanged();
            }
            // The current search text is sent as the title filter, so a pull-to-refresh keeps any
            // search in effect.
            noticegetMsgNoticeById(String.valueOf(page),pageSize,readState,etNewsSearch.getText().toString());
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayoutNews.finishRefresh();
        }
    }

    private void noticegetMsgNoticeById(String pageNum, String pageSize, int readState, String title) {
        Map<String, String> map = new HashMap();
        map.put("Cookie", SPUtil.getUserSessionId(getActivity()) + "");
        // Each request shows its own loading dialog, and every callback path closes it, including
        // the paths taken after the view is gone.
        final Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        // Captured at request time so the callbacks can compare it with refreshGeneration when
        // they run.
        final int generation = refreshGeneration;
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/notice/getMsgNoticeById")
                .headers(map)
                .content(new Gson().toJson(new NoticeSeeListBean(pageNum,pageSize,readState,title)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new NotcieSeeCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undoes the page++ from getMore so the next load-more asks for the same
                        // page again. For example, a failed page 2 puts page back to 1. A stale
                        // request leaves page alone because page now belongs to a newer refresh.
                        if (generation == refreshGeneration && page > 1) {
                            page--;
                        }
                        // A null refreshLayoutNews means unbind has run, so no view is touched;
                        // the dialog is closed only while the fragment is still attached to an
                        // activity.
                        if (refreshLayoutNews == null) {
                            if (getActivity() != null) {
                                PickUtil.closeDialog(dialog);
                            }
                            return;
                        }
                        Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        refreshLayoutNews.finishRefresh();
                        refreshLayoutNews.finishLoadMore();
                        // On a transport failure the empty-state image is shown only when
                        // nothing is loaded.
                        if (dataBeanList.size() == 0) {
                            refreshLayoutNews.setVisibility(View.GONE);
                            stationbitmapImgNews.setVisibility(View.VISIBLE);
                        }
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(NoticeSeeDataBean response, int id) {
                        if (refreshLayoutNews == null) {
                            if (getActivity() != null) {
                                PickUtil.closeDialog(dialog);
                            }
                            return;
                        }
                        PickUtil.closeDialog(dialog);
                        // An older generation's result is dropped without touching the list. Only
                        // the load-more animation is stopped here, because the newer refresh
                        // controls the refresh animation.
                        if (generation != refreshGeneration) {
                            refreshLayoutNews.finishLoadMore();
                            return;
                        }
                        refreshLayoutNews.finishRefresh();
                        refreshLayoutNews.finishLoadMore();
                        Log.e("公告已读", "onResponse: "+new Gson().toJson(response) );
                        // "0" marks success. Any other code keeps what is already shown and
                        // switches to the empty image only if nothing is loaded.
                        if (response.getHttpCode().equals("0")) {
                            refreshLayoutNews.setVisibility(View.VISIBLE);
                            List<NoticeSeeDataBean.DataBean> dataList = response.getData();
                            // Results are appended: after a refresh the list holds page 1, and
                            // each load-more extends it, so two pages of 10 give 20 items.
                            dataBeanList.addAll(dataList);
                            if (dataBeanList.size() != 0) {
                                stationbitmapImgNews.setVisibility(View.GONE);
                                refreshLayoutNews.setVisibility(View.VISIBLE);
                                noticeSeeMultiListAdapter.notifyDataSetChanged();
                                // pageCount is updated only when the combined list is non-empty,
                                // so getMore compares against the value from the last non-empty
                                // response.
                                pageCount = Integer.valueOf(response.getPages());
                                // The posted count is the total number of items loaded so far, not
                                // one page: after two full pages of 10, "20" is sent tagged "wd"
                                // for state 0 or "yd" for state 1.
                                switch (readState){
                                    case 0:
                                        EventBus.getDefault().post(new BaseEvenBusDataBean(String.valueOf(dataBeanList.size()),"wd"));
                                        break;
                                    case 1:
                                        EventBus.getDefault().post(new BaseEvenBusDataBean(String.valueOf(dataBeanList.size()),"yd"));
                                        break;
                                }

                            } else {
                                refreshLayoutNews.setVisibility(View.GONE);
                                stationbitmapImgNews.setVisibility(View.VISIBLE);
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
                            // "10003" is treated as an expired login; every other failure code
                            // shows the network message.
                            if (response.getHttpCode().equals("10003")) {
                                Toast.makeText(getContext(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Posts a notice id to the read endpoint. On success code "0" it posts a plain, non-sticky
     * "refresh_notice_sz" string, which every currently registered subscriber receives, including
     * this fragment if it is registered.
     */
    private void noticeread(String id) {
        Map<String, String> map = new HashMap();
        map.put("Cookie", SPUtil.getUserSessionId(getActivity()) + "");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/notice/read")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("读取功能", "onResponse: "+ new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            // An exception thrown by the post call is only logged, so it does not
                            // escape the network callback.
                            try{
                                EventBus.getDefault().post("refresh_notice_sz");
                            } catch (Exception e) {
                                Log.e("noticedetail","onResponse错误 "+e);
                            }

                        } else if (response.getHttpCode().equals("10003")) {
                            Toast.makeText(getActivity(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
}
