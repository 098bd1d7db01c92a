/*
 * Shows a paged list of a company's outside contacts, fetched by JSON POST, with pull-to-refresh,
 * load-more and keyboard search. getRefresh starts again at page 1 and empties the list, and
 * getMore asks for the next page. Both call getcompanyOutsiderlist and share one one-second
 * throttle through lastClick. Each successful response is appended to the list that the adapter
 * shares, and the code switches between the list and an empty-state image. A sticky "wblx_list"
 * String posted on EventBus triggers a refresh, and the edit icon on a row opens the add/edit
 * screen for that contact's id.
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

public class WoDeBuMengPageFragment extends Fragment {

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
     * Time in milliseconds when the last list request started. getRefresh and getMore share it, so
     * a load-more within 1000 ms of a refresh is dropped too.
     */
    private long lastClick;
    /**
     * One-based page number sent as pageNum. It is reset to 1 on refresh, incremented by load-more
     * and stepped back by onError when above 1.
     */
    private int page;
    private String pageSize = "10";
    private int queryType = 2;

    /**
     * The adapter holds this same list, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    List<CompanyOutsiderListDateBean.DataBean> dataBeanList;
    Unbinder unbinder;
    WaiBuLianXiRendapter waiBuLianXiRendapter;

    public static WoDeBuMengPageFragment newInstance(int columnCount) {
        WoDeBuMengPageFragment fragment = new WoDeBuMengPageFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wode_waibulianxiren, container, false);
        // Binding has to come before initData, because initData uses the bound views right away.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initClick();

        // This registers after initData has already requested page 1. A pending sticky event is
        // delivered during registration, so its getRefresh usually falls within the 1000 ms
        // throttle and only finishes the refresh spinner.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps this from unregistering twice, since onDestroyView may
        // already have done it.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * With POSTING the method runs on the poster's thread. Every String event arrives here, but
     * only "wblx_list" acts, and removing it stops a later registration from receiving it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("wblx_list")){
            getRefresh();
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }


    private void initData() {
        dataBeanList = new ArrayList<>();
        waiBuLianXiRendapter = new WaiBuLianXiRendapter(dataBeanList);
        // The top bar stays hidden until a successful response shows there are contacts.
        btAddWblxr.setVisibility(View.GONE);
        llWodeWaibulxrTop.setVisibility(View.GONE);
        recyclerWblxr.setHasFixedSize(true);
        recyclerWblxr.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerWblxr.setAdapter(waiBuLianXiRendapter);

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getRefresh();
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getMore();
            }
        });

        waiBuLianXiRendapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_edit){
                    //编辑
                    Intent intent = new Intent(getContext(), AddWaiBuLianXiRenPageActivity.class);
                    intent.putExtra("page_tag","edit");
                    // The position indexes dataBeanList directly, which works because the adapter
                    // was built on that same list.
                    intent.putExtra("id",dataBeanList.get(position).getId());
                    startActivity(intent);
                }else if (view.getId() == R.id.iv_call){
                    //打电话
                }

            }
        });
        //第一次进入请求数据
        getRefresh();
    }


    private void initClick(){
        //实现搜索功能
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is consumed (true). Other editor actions fall through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    PickUtil.KeyBoardCancle(getActivity());
                    // A search restarts from page 1, and the box's current text is sent as the
                    // filter.
                    getRefresh();
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    @OnClick(R.id.bt_add_wblxr)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), AddWaiBuLianXiRenPageActivity.class));
    }

    private void getMore() {
        // Example: a refresh at t=0 and a load-more at t=800 ms means the load-more is skipped and
        // only its spinner stops. At t=1200 ms page 2 would be requested.
        if (System.currentTimeMillis() - lastClick > 1000) {
            // The page is incremented before the request, and onError rolls it back if the call
            // fails.
            page++;
            getcompanyOutsiderlist(SPUtil.getUserCompanyId(getContext()),"","",String.valueOf(page),
                "15",queryType,etNewsSearch.getText().toString());
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishLoadMore();
        }
    }


    private void getRefresh() {
        if (System.currentTimeMillis() - lastClick > 1000) {
            page = 1;
            // The list is emptied and redrawn before the request, so old rows disappear at once
            // and the response is appended to an empty list.
            dataBeanList.clear();
            waiBuLianXiRendapter.notifyDataSetChanged();
            getcompanyOutsiderlist(SPUtil.getUserCompanyId(getContext()),"","",String.valueOf(page),
                "15",queryType,etNewsSearch.getText().toString());
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishRefresh();
        }
    }


    //联系人列表接口
    private void getcompanyOutsiderlist(String companyId, String depId, String orderBy, String pageNum, String pageSize, int queryType, String userNameOrPhoneOrRemark){
        Map<String, String> map = new HashMap<>();
        // The stored session id goes out as the raw Cookie header.
        map.put("Cookie",SPUtil.getUserSessionId(getContext()));

        // Each request opens its own loading dialog, which both callbacks close.
        final Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyOutsider/list")
                .headers(map)
                .content(new Gson().toJson(new CompanyOutsiderListBean(companyId,depId,orderBy,pageNum,pageSize,queryType,userNameOrPhoneOrRemark)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyOutsiderListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("联系人列表接口", "onResponse: "+e );
                        Toast.makeText(getContext(), "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                        // This undoes getMore's increment so the same page is asked for again.
                        // Page 1 never drops to 0.
                        if (page > 1) {
                            page--;
                        }
                        // onDestroyView's unbind sets view fields to null, so a response that
                        // arrives after that must not touch them.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(CompanyOutsiderListDateBean response, int id) {
                        Log.e("联系人列表接口", "onResponse: "+ new Gson().toJson(response) );
                        PickUtil.closeDialog(dialog);
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Only httpCode "0" adds data. Any other code just stops the spinners and
                        // leaves the list as it was.
                        if (response.getHttpCode().equals("0")){
                            // Results are appended, so after page 1 and page 2 of 15 each the list
                            // holds 30 rows, in order.
                            dataBeanList.addAll(response.getData());
                            waiBuLianXiRendapter.notifyDataSetChanged();
                            // This counts loaded rows, not a server total. Two full pages show 30
                            // even if more exist.
                            tvLxrNum.setText("共" + dataBeanList.size()+"人");
                            if (dataBeanList.size() == 0){
                                btAddWblxr.setVisibility(View.GONE);
                                llWodeWaibulxrTop.setVisibility(View.GONE);
                                tvLxrNum.setVisibility(View.GONE);
                                // When the list is empty the refresh layout itself is hidden, so
                                // pull-to-refresh is gone. The search box can still call
                                // getRefresh.
                                refreshLayout.setVisibility(View.GONE);
                                ivNodateWblxr.setVisibility(View.VISIBLE);
                                ivNodateWblxr.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_wblxr_nogongxi));
                            }else {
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
