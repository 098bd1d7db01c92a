/*
 * Shows a paged list of monthly scheduling records for the user's company, filterable by
 * department and by month, and opens a detail screen for a tapped row. getRefresh restarts at page
 * 1 and getMore advances one page. Both call getData, which posts the filters as JSON and appends
 * the returned rows to dataBeanList, the list the adapter displays. The page counter, pageCount
 * and dataBeanList are state shared between these calls and the network callbacks. A month comes
 * straight from the picker, and a department arrives from the selection screen as a sticky
 * EventBus event; each change ends in a refresh.
 */
package com.cydanix.pust.activity2.InspectionMode.Fragment;

import android.app.Dialog;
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
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.cydanix.pust.activity2.InspectionMode.PaiBanMonthTaskDateDetailActivity;
import com.cydanix.pust.mode.adapter.oldAdapter.PaiBanMonthListAdapter;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.PaiBanMonthListDAtaBean;
import com.cydanix.pust.mode.bean.RequestBean.PaiBanMonthListBean;
import com.cydanix.pust.callback.NewsCallBack.PaiBanMonthListCallback;
import com.lvfq.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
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
 * 排版
 */

public class PaiBanHistoryMonthListFragment extends Fragment {


    /**
     * Holds the ButterKnife binding so onDestroyView can release the view fields; after unbind
     * they are null, which the network callbacks check for.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_dep_pblist)
    TextView tvDepPblist;
    @BindView(R.id.ll_dep_pblist)
    LinearLayout llDepPblist;
    @BindView(R.id.tv_type_pblist)
    TextView tvTypePblist;
    @BindView(R.id.ll_type_pblis)
    LinearLayout llTypePblis;
    @BindView(R.id.recycler)
    RecyclerView recyclerPblist;
    @BindView(R.id.class_header)
    ClassicsHeader classHeader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_date_pblist)
    TextView tvDatePblist;
    @BindView(R.id.ll_date_pblis)
    LinearLayout llDatePblis;

    /**
     * Rows behind the adapter; getRefresh empties it and each successful response appends its page
     * of rows.
     */
    private List<PaiBanMonthListDAtaBean.DataBean> dataBeanList;
    PaiBanMonthListAdapter paiBanMonthListAdapter;
    /**
     * One-based number of the last requested page; when a request fails, it is stepped back by one
     * so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Kept as text because the request bean takes every paging value as a string.
     */
    private String pageSize = "10";
    /**
     * Stays empty until onMoonEvent receives a department, so earlier requests send an empty
     * department id.
     */
    private String depId = "";
    private String companyId = "";
    /**
     * Stays empty until a month is picked, then holds that month followed by "-01".
     */
    private String timeTip = "";
    /**
     * Page total from the last successful response that had rows; getMore stops once page goes
     * past it.
     */
    private int pageCount;
    List<String> stringList;
    /**
     * Time of the last accepted refresh, used to ignore refreshes that come within one second of
     * it.
     */
    private long lastClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paiban_list, container, false);
        // Binding has to come first because ininDate touches the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The guard matters because EventBus throws when a subscriber that is already registered
        // registers again; any pending sticky events are delivered during this call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // ininDate creates the adapter, so it must run before initClick attaches the item
        // listener.
        ininDate();
        initClick();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; the check skips unregistering when the
        // fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Takes a department pick tagged "panbanmonth", the same tag onViewClicked passes to the
     * selection screen. The name fills the department label, the id becomes the filter, and the
     * list reloads.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        if (messageEvent.getTag().equals("panbanmonth")) {
            try {
                tvDepPblist.setText(messageEvent.getName());
                // Concatenating with "" turns the id into the string the request expects.
                depId = messageEvent.getId() + "";
                getRefresh();
            } catch (Exception e) {

            }

            // Removing the sticky event keeps it from being delivered again the next time the
            // fragment registers.
            EventBus.getDefault().removeStickyEvent(messageEvent);

        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Only the exact string "panbanmonth_re" triggers a reload with the current filters; any
        // other string is ignored and left sticky.
        if (messageEvent.equals("panbanmonth_re")) {
            try {
                getRefresh();
            } catch (Exception e) {

            }

            EventBus.getDefault().removeStickyEvent(messageEvent);

        }
    }

    private void ininDate() {
        dataBeanList = new ArrayList<>();
        // The type filter row is hidden and the month row is shown, so this list filters only by
        // department and month.
        llTypePblis.setVisibility(View.GONE);
        llDatePblis.setVisibility(View.VISIBLE);
        // Read once from stored user data and reused by every request this fragment sends.
        companyId = SPUtil.getUserCompanyId(getContext());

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


        // The adapter is handed dataBeanList; the fragment changes that list in place and then
        // calls notifyDataSetChanged.
        paiBanMonthListAdapter = new PaiBanMonthListAdapter(R.layout.item_ins_paiban_list, dataBeanList);
        recyclerPblist.setHasFixedSize(true);
        recyclerPblist.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerPblist.setAdapter(paiBanMonthListAdapter);
        // Initial load of page 1 with no department or month chosen yet.
        getRefresh();
    }

    private void initClick() {
        paiBanMonthListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getContext(), PaiBanMonthTaskDateDetailActivity.class);
                // The clicked position indexes dataBeanList, and the row's id goes to the detail
                // screen as the "id" extra.
                intent.putExtra("id", dataBeanList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void getMore() {
        // The page is incremented before the check. With pageCount 3 and page 3 already loaded,
        // the next load-more makes page 4, which is past 3, so the footer shows no more data and
        // no request is sent.
        page++;
        if (page > pageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {


            getData(companyId, depId, String.valueOf(page), pageSize, timeTip);
        }
    }

    private void getRefresh() {

        // A refresh that comes under 1000 ms after the last accepted one only ends the pull
        // animation and sends nothing.
        if (System.currentTimeMillis() - lastClick > 1000) {
            page = 1;
            // Cleared before the request so the page-1 response replaces the rows instead of
            // appending to them, and the adapter is told at once.
            dataBeanList.clear();
            paiBanMonthListAdapter.notifyDataSetChanged();
            getData(companyId, depId, String.valueOf(page), pageSize, timeTip);
            // Stamped after the request is sent, so the one-second window counts from this
            // accepted refresh.
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    //销毁
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this the bound fields are null, which is what the refreshLayout checks in
        // getData's callbacks detect.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_dep_pblist, R.id.ll_date_pblis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date_pblis:
                PickUtil.alertTimerPicker(getActivity(), TimePickerView.Type.YEAR_MONTH, "yyyy-MM",
                        new PickUtil.TimerPickerCallBack() {
                            @Override
                            public void onTimeSelect(String date) {
                                // The picker returns "yyyy-MM", and appending "-01" makes timeTip
                                // name the first day of the chosen month.
                                timeTip = date + "-01";
                                tvDatePblist.setText(date);
                                getRefresh();
                            }
                        });
                break;
            case R.id.ll_dep_pblist:
                Intent intent = new Intent(getContext(), Department_SelectionPageActivity.class);
                // Company id, company name and the "panbanmonth" tag are passed along, and the tag
                // is the one onMoonEvent matches when the department comes back.
                intent.putExtra("companyid", SPUtil.getUserCompanyId(getActivity()));
                intent.putExtra("companynames", SPUtil.getUserCompanyName(getActivity()));
                intent.putExtra("tag", "panbanmonth");
                startActivity(intent);

                break;
        }
    }


    //请求月排班列表
    private void getData(String companyId, String depId, String pageNum, String pageSize, String timeTip) {
        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as the Cookie header.
        map.put("Cookie", SPUtil.getUserSessionId(getContext()));
        // A new loading dialog is made for each request and closed in both callbacks.
        final Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/array/month/list")
                .headers(map)
                .content(new Gson().toJson(new PaiBanMonthListBean(companyId, depId, pageNum, pageSize, timeTip)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new PaiBanMonthListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Log.e("月排列表", "onResponse: " + e);

                        // The toast is skipped once the fragment is detached, because there is no
                        // context left to show it in.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        }
                        PickUtil.closeDialog(dialog);
                        // Stepping back means the next load-more retries the page that failed;
                        // page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        // refreshLayout is null after the view has been unbound, so the spinners
                        // are only stopped while the view exists.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onResponse(PaiBanMonthListDAtaBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        // A response that arrives after the view is gone is dropped once its
                        // dialog is closed.
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        Log.e("月排列表", "onResponse: " + new Gson().toJson(response));

                        // An httpCode of "0" is the only success case; any other code takes the
                        // else branch.
                        if (response.getHttpCode().equals("0")) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            List<PaiBanMonthListDAtaBean.DataBean> dataBeanList1 = response.getData();
                            // Rows are appended. On a refresh, getRefresh has already emptied the
                            // list, so it ends up holding just page 1.
                            dataBeanList.addAll(dataBeanList1);
                            // pageCount is only updated when the list has rows. An empty result
                            // hides the whole refresh layout, which takes pull-to-refresh with it.
                            if (dataBeanList.size() != 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                paiBanMonthListAdapter.notifyDataSetChanged();

                                // The page total comes back as a string and is parsed here, for
                                // example "3" becomes 3.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                refreshLayout.setVisibility(View.GONE);
                            }

                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout.getState() == RefreshState.Loading) {
                                refreshLayout.finishLoadMore();
                            }

                        } else {

                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout.getState() == RefreshState.Loading) {
                                refreshLayout.finishLoadMore();
                            }
                            // A failed later page is rolled back here in the same way as in
                            // onError.
                            if (page > 1) {
                                page--;
                            }
                            if (dataBeanList.size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                            }

                            // "10003" shows the login-timeout message; any other failing code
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


}
