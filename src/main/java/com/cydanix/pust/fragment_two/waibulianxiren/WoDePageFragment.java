/*
 * Shows a paged, searchable list of the current company's outside contacts, fetched as JSON by
 * POST. After the views are bound, initData sets up the adapter over the shared dataBeanList and
 * starts the first load. The search key, pull-to-refresh and a sticky "wblx_list" EventBus string
 * all go through getRefresh, which resets to page 1 and clears the list; pull-up goes through
 * getMore, which advances the page. Both call getcompanyOutsiderlist, whose callback appends rows,
 * stores the page count, updates the count label and switches between the list and the empty
 * image. A single lastClick timestamp throttles refresh and load-more together.
 */
package com.cydanix.pust.fragment_two.waibulianxiren;

import android.app.Dialog;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.BookModel.AddWaiBuLianXiRenPageActivity;
import com.cydanix.pust.mode.adapter.WaiBuLianXiRendapter;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyOutsiderListDateBean;
import com.cydanix.pust.bean.RequestBean.CompanyOutsiderListBean;
import com.cydanix.pust.callback.NewsCallBack.CompanyOutsiderListCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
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
 */
public class WoDePageFragment extends Fragment {


    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.tv_lxr_num)
    TextView tvLxrNum;
    @BindView(R.id.recycler_wblxr)
    RecyclerView recyclerWblxr;
    @BindView(R.id.bt_add_wblxr)
    Button btAddWblxr;
    @BindView(R.id.ll_wode_waibulxr_top)
    LinearLayout llWodeWaibulxrTop;
    @BindView(R.id.iv_nodate_wblxr)
    ImageView ivNodateWblxr;
    @BindView(R.id.class_header)
    ClassicsHeader classHeader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The same list object is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged; it is cleared on refresh and appended to on each successful response.
     */
    List<CompanyOutsiderListDateBean.DataBean> dataBeanList;
    WaiBuLianXiRendapter waiBuLianXiRendapter;
    /**
     * page is the last requested 1-based page number and pageCount comes from the response's pages
     * value; getMore compares the two.
     */
    private int page, pageCount;
    private String pageSize = "10";
    /**
     * Shared by getRefresh and getMore, so a refresh less than 1000 ms after a load-more is
     * dropped too, and the other way round.
     */
    private long lastClick;

    /**
     * Sent unchanged with every list request.
     */
    private int queryType = 1;


    /**
     * Returns a plain fragment with no arguments set.
     */
    public static WoDePageFragment newInstance(int columnCount) {
        WoDePageFragment fragment = new WoDePageFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wode_waibulianxiren, container, false);
        // Must run before initData, which touches the bound views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initClick();
        // Registered after initData so that a sticky event delivered during register finds the
        // list and adapter ready; the check keeps EventBus from throwing on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        return view;
    }

    private void initClick() {
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action hides the keyboard and reloads with the typed
                // text; returning true consumes it, and any other action returns false and keeps
                // its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    PickUtil.KeyBoardCancle(getActivity());
                    getRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreateView; onDestroyView normally unregisters first, so
        // this only covers a registration still left at this point.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Every String event reaches this method on the poster's thread; only "wblx_list" reloads, and
     * removing it afterwards stops the same sticky event from being delivered again on a later
     * register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)//sticky  安卓启动后event是否还会重新启动一次
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("wblx_list")) {
            getRefresh();
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }

    }

    private void initData() {

        dataBeanList = new ArrayList<>();
        waiBuLianXiRendapter = new WaiBuLianXiRendapter(dataBeanList);
        // Declares that the RecyclerView's size does not depend on its contents.
        recyclerWblxr.setHasFixedSize(true);
        recyclerWblxr.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerWblxr.setAdapter(waiBuLianXiRendapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMore();
            }
        });
        btAddWblxr.setVisibility(View.VISIBLE);

        // position indexes dataBeanList directly, which matches the adapter because both share one
        // list; the edit path passes the row's id with page_tag "edit".
        waiBuLianXiRendapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_edit) {//编辑
                    Intent intent = new Intent(getContext(), AddWaiBuLianXiRenPageActivity.class);
                    intent.putExtra("id", dataBeanList.get(position).getId());
                    intent.putExtra("page_tag", "edit");
                    startActivity(intent);
                } else if (view.getId() == R.id.iv_call) {//打电话
                }

            }
        });
        // First load when the view is created, which sets lastClick and so starts the throttle
        // window.
        getRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Unbinding sets the bound views to null, which is why the network callbacks check
        // refreshLayout before using it.
        unbinder.unbind();
    }

    /**
     * Opens the same activity as the edit action but without extras.
     */
    @OnClick(R.id.bt_add_wblxr)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), AddWaiBuLianXiRenPageActivity.class));
    }

    /**
     * Example: with pageCount 3, page 2 requests page 3, and page 3 shows the no-more-data state;
     * within 1000 ms of the last action only the load-more spinner is stopped.
     */
    private void getMore() {
        if (System.currentTimeMillis() - lastClick > 1000) {
            // Stops once page reaches pageCount, so no request goes out past the last page.
            if (page >= pageCount) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
            } else {
                page++;
                getcompanyOutsiderlist(SPUtil.getUserCompanyId(getContext()), "", "", String.valueOf(page), "15", queryType, etNewsSearch.getText().toString());
            }

            // Updated even when no request was sent, so the throttle window restarts on every
            // accepted pull.
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void getRefresh() {
        if (System.currentTimeMillis() - lastClick > 1000) {
            // The list is emptied before the request, so old rows disappear at once and the
            // response rows are appended to an empty list.
            page = 1;
            dataBeanList.clear();
            waiBuLianXiRendapter.notifyDataSetChanged();
            getcompanyOutsiderlist(SPUtil.getUserCompanyId(getContext()), "", "", String.valueOf(page), "15", queryType, etNewsSearch.getText().toString());
            lastClick = System.currentTimeMillis();
        } else {
            // Stops the pull-to-refresh spinner when the throttle rejects the refresh.
            refreshLayout.finishRefresh();
        }

    }


    /**
     * Wraps the arguments in a CompanyOutsiderListBean, serializes it with Gson as the JSON body,
     * and sends the stored session id as the Cookie header; callers pass empty depId and orderBy.
     * Both callbacks close the loading dialog.
     */
    private void getcompanyOutsiderlist(String companyId, String depId, String orderBy, String pageNum, String pageSize, int queryType, String userNameOrPhoneOrRemark) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", SPUtil.getUserSessionId(getContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");

        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyOutsider/list")
                .headers(headers)
                .content(new Gson().toJson(new CompanyOutsiderListBean(companyId, depId, orderBy, pageNum, pageSize, queryType, userNameOrPhoneOrRemark)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyOutsiderListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("联系人列表接口", "onResponse: " + e);
                        Toast.makeText(getContext(), "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                        // Undoes getMore's increment so the next pull retries the same page, for
                        // example a failed request for page 3 sets page back to 2; page 1 stays at
                        // 1.
                        if (page > 1) {
                            page--;
                        }
                        // Either spinner may be running, so both are finished; the null check
                        // covers a view already unbound.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(CompanyOutsiderListDateBean response, int id) {
                        Log.e("联系人列表接口", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        // The view is gone after onDestroyView, so nothing else is updated.
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Only httpCode "0" changes the list; other codes just stop the spinners
                        // and keep the current rows.
                        if (response.getHttpCode().equals("0")) {
                            dataBeanList.addAll(response.getData());
                            // pages arrives as a string and is parsed here; a non-numeric value
                            // would throw inside the callback.
                            pageCount = Integer.valueOf(response.getPages());
                            waiBuLianXiRendapter.notifyDataSetChanged();
                            // Counts rows loaded so far, not a server total: after two pages of 15
                            // rows it reads "共30人".
                            tvLxrNum.setText("共" + dataBeanList.size() + "人");
                            // With no rows the whole refresh layout is hidden and the no-data
                            // image is shown instead; any rows bring the list back and hide the
                            // image.
                            if (dataBeanList.size() == 0) {
                                llWodeWaibulxrTop.setVisibility(View.GONE);
                                tvLxrNum.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.GONE);
                                ivNodateWblxr.setVisibility(View.VISIBLE);
                            } else {
                                ivNodateWblxr.setVisibility(View.GONE);
                                llWodeWaibulxrTop.setVisibility(View.VISIBLE);
                                tvLxrNum.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }


                });
    }
}
