/*
 * Shows per-type ticket counts for a chosen company or department over a range of days. When the
 * view is created, it reads the stored company and change type, sets both ends of the range to
 * today, and fetches counts. After that, the department picker, the date pickers and a sticky
 * event bus message can each change the scope or range and fetch again. Every fetch goes through
 * tickettotaltype, which posts a JSON body and refills the shared row list and three total views.
 * The fields depId, depType, startime and endtime hold the current query, so each refetch reuses
 * whatever the other entry points last set.
 */
package com.cydanix.pust.activity2.OrderModel.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.bumen.DepartmentXM_SelectionPageActivity;
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.cydanix.pust.mode.adapter.oldAdapter.OrderStatisticsTypeNewAdapter;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeLvDataBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderFinishLvBean;
import com.cydanix.pust.callback.NewsCallBack.OrderTypeLvCallback;
import com.lvfq.pickerview.TimePickerView;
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
 * 类型统计
 */

public class OrderNewTongji_TypeFragment extends Fragment {
    @BindView(R.id.tv_dep_ordertj)
    TextView tvDepOrdertj;
    @BindView(R.id.ll_dep_ordertj)
    LinearLayout llDepOrdertj;
    @BindView(R.id.tv_order_statistics_startime_company)
    TextView tvOrderStatisticsStartimeCompany;
    @BindView(R.id.tv_order_statistics_endtime_company)
    TextView tvOrderStatisticsEndtimeCompany;
    @BindView(R.id.rl_finance_supervision_time)
    RelativeLayout rlFinanceSupervisionTime;
    @BindView(R.id.tv_order_statistics_today)
    TextView tvOrderStatisticsToday;
    @BindView(R.id.tv_order_statistics_wpd_company)
    TextView tvOrderStatisticsWpdCompany;
    @BindView(R.id.tv_order_statistics_yearlv_company)
    TextView tvOrderStatisticsYearlvCompany;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.rv_list_order_statistics_company)
    RecyclerView rvListOrderStatisticsCompany;
    Unbinder unbinder;
    /**
     * Range ends are held as yyyy-MM-dd day strings; the time of day is appended only when a
     * request is built.
     */
    private String date = "";
    private String startime = "";
    private String endtime = "";
    /**
     * Scope id, sent as the second request argument. The default and "company" paths use "0" for
     * the whole company, while the "item" path loads a stored community dep id.
     */
    private String depId = "0";
    private String CompanyId = "";
    /**
     * Sent as ticketSource. The startup paths set "0" for company and "1" for item; the event path
     * takes the event's company type id as it is.
     */
    private String depType = "";
    /**
     * Rows shown by the recycler. The list is replaced only together with a new adapter in
     * ininDate; everywhere else it is cleared and refilled in place, then followed by
     * notifyDataSetChanged.
     */
    private ArrayList<OrderTypeLvDataBean.DataBean.InTicketTypeCountVOListBean> inTicketCountVOListBeanList;

    OrderStatisticsTypeNewAdapter orderStatisticsTypeNewAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_tongji_type_new, container, false);
        // Binding must happen before ininDate, which writes into the bound text views and
        // recycler.
        unbinder = ButterKnife.bind(this, view);
        ininDate();
        // A sticky selection that was already posted is delivered as soon as the fragment
        // registers. Because registration comes after ininDate, that selection triggers a second
        // fetch that overrides the default scope. The guard matters because onCreateView can run
        // again while the fragment is still registered, since unregistering happens only in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void ininDate() {
        // Each run resets both range ends to today, so the first query covers a single day.
        CompanyId = SPUtil.getUserCompanyId(getContext());
        startime = PickUtil.YYYYMMDD();
        endtime = PickUtil.YYYYMMDD();
        date = PickUtil.YYYYMMDD();
        String sttartime = "开始时间：<font color='#489aff'>" + startime + "</font>";
        String endetime = "结束时间：<font color='#489aff'>" + endtime + "</font>";

        tvOrderStatisticsStartimeCompany.setText(Html.fromHtml(sttartime));
        tvOrderStatisticsEndtimeCompany.setText(Html.fromHtml(endetime));

        inTicketCountVOListBeanList = new ArrayList<>();
        orderStatisticsTypeNewAdapter = new OrderStatisticsTypeNewAdapter(R.layout.item_order_statistics_type_layout, inTicketCountVOListBeanList);
        //配置布局
        rvListOrderStatisticsCompany.setHasFixedSize(true);
        rvListOrderStatisticsCompany.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListOrderStatisticsCompany.setAdapter(orderStatisticsTypeNewAdapter);

        // A stored change type picks the scope: "company" queries the whole company with scope "0"
        // and source "0", and "item" queries the stored community dep with source "1". Any other
        // non-empty value, or an empty stored name, leaves the label unset and sends no request.
        if (SPUtil.getchangeType(getContext()).length() != 0) {
            switch (SPUtil.getchangeType(getContext())) {
                case "company":
                    if (SPUtil.getUserCompanyName(getContext()).length() != 0) {
                        tvDepOrdertj.setText("" + SPUtil.getUserCompanyName(getContext()));
                        depId = "0";
                        depType = "0";
                        // Arguments run company, scope, end, start, source. The end day gets
                        // 23:59:59 and the start day 00:00:00, so both days are fully included:
                        // picking day D for both ends queries D 00:00:00 to D 23:59:59.
                        tickettotaltype(CompanyId, "0", endtime + " 23:59:59", startime + " 00:00:00", "0");
                    }
                    break;
                case "item":
                    if (SPUtil.getUserCommunityName(getContext()).length() != 0) {
                        tvDepOrdertj.setText("" + SPUtil.getUserCommunityName(getContext()));
                        depId = SPUtil.getUserCommunitydepId(getContext());
                        depType = "1";
                        tickettotaltype(CompanyId, depId, endtime + " 23:59:59", startime + " 00:00:00", "1");
                    }
                    break;
            }
        } else {
            // With no change type stored, the company scope is used and fetched even when the
            // stored company name is empty.
            depId = "0";
            depType = "0";
            tvDepOrdertj.setText("" + SPUtil.getUserCompanyName(getContext()));
            tickettotaltype(CompanyId, "0", endtime + " 23:59:59", startime + " 00:00:00", "0");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null; late network replies check one of these fields
        // before touching views.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the isRegistered guard in onCreateView; the subscription outlives individual
        // views and ends only here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky, so a choice posted while the fragment has no subscription still arrives when it
     * registers. Only events tagged "ordertongjitype", the tag passed to both selection screens
     * below, are handled. Rows and totals are reset to zero before refetching with the event's id
     * and company type. The sticky copy is then removed so a later registration does not apply it
     * again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        if (messageEvent.getTag().equals("ordertongjitype")) {
            try {
                tvDepOrdertj.setText(messageEvent.getName());
                depId = "" + messageEvent.getId();
                depType = messageEvent.getCompanyTypeId();
                inTicketCountVOListBeanList.clear();
                orderStatisticsTypeNewAdapter.notifyDataSetChanged();
                tvOrderStatisticsToday.setText("0");
                tvOrderStatisticsWpdCompany.setText("0");
                tvOrderStatisticsYearlvCompany.setText("0%");
                tickettotaltype(CompanyId, depId, endtime + " 23:59:59", startime + " 00:00:00", depType);
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Handles the three views wired up in the binding class. Picking an end date checks it against
     * the current start with PickUtil.compare_RiQi and refetches only when that check passes.
     * Picking a start date only updates startime and resets the end label, so no request is sent
     * until an end date is picked.
     */
    @OnClick({R.id.tv_order_statistics_endtime_company, R.id.tv_order_statistics_startime_company, R.id.ll_dep_ordertj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_statistics_endtime_company:
                PickUtil.alertTimerPicker(getActivity(),
                        TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                            @Override
                            public void onTimeSelect(String date) {
                                endtime = date;
                                if (PickUtil.compare_RiQi(startime, endtime)) {
                                    String endetime = "结束时间：<font color='#489aff'>" + endtime + "</font>";

                                    tvOrderStatisticsEndtimeCompany.setText(Html.fromHtml(endetime));
                                    // Cleared so the old range's rows don't stay while loading.
                                    inTicketCountVOListBeanList.clear();
                                    orderStatisticsTypeNewAdapter.notifyDataSetChanged();
                                    tickettotaltype(CompanyId, depId, endtime + " 23:59:59", startime + " 00:00:00", depType);
                                } else {
                                    Toast.makeText(getActivity(), "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case R.id.tv_order_statistics_startime_company:
                PickUtil.alertTimerPicker(getActivity(),
                        TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                            @Override
                            public void onTimeSelect(String date) {
                                startime = date;
                                String sttartime = "开始时间：<font color='#489aff'>" + startime + "</font>";
                                tvOrderStatisticsStartimeCompany.setText(Html.fromHtml(sttartime));
                                tvOrderStatisticsEndtimeCompany.setText("结束时间:");
                            }
                        });
                break;
            case R.id.ll_dep_ordertj:
                // The picker screen depends on the stored change type, and "item" also passes the
                // stored community dep id and name. Any other value opens nothing.
                switch (SPUtil.getchangeType(getContext())) {
                    case "company":
                        Intent intent = new Intent(getActivity(), Department_SelectionPageActivity.class);
                        intent.putExtra("companyid", SPUtil.getUserCompanyId(getContext()));
                        intent.putExtra("companynames", SPUtil.getUserCompanyName(getContext()));
                        intent.putExtra("tag", "ordertongjitype");
                        startActivity(intent);
                        break;
                    case "item":
                        Intent intent1 = new Intent(getContext(), DepartmentXM_SelectionPageActivity.class);
                        intent1.putExtra("companyid", CompanyId);
                        intent1.putExtra("companynames", SPUtil.getUserCompanyName(getContext()));
                        intent1.putExtra("depid", SPUtil.getUserCommunitydepId(getContext()));
                        intent1.putExtra("depname", SPUtil.getUserCommunityName(getContext()));
                        intent1.putExtra("tag", "ordertongjitype");
                        startActivity(intent1);
                        break;
                }
                break;

        }
    }


    /**
     * Posts the range and scope and puts the returned type rows in the list. Each call shows
     * its own loading dialog, and both callbacks close it.
     */
    private void tickettotaltype(String companyId, String comuId, String endtime, String startime, String ticketSource) {

        // The session id is sent as the Cookie header; concatenating with "" turns a null id into
        // the text "null" rather than throwing.
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", SPUtil.getUserSessionId(getActivity()) + "");
        Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        // The body is an OrderFinishLvBean built from the five arguments in call order and
        // serialized to JSON by Gson.
        OkHttpUtils.postString().
                url(Constant.BaseUrl + "property-item-web/ticket/total/count/type")
                .headers(headers)
                .content(new Gson().toJson(new OrderFinishLvBean(companyId, comuId, endtime, startime, ticketSource)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OrderTypeLvCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The context is checked because the reply can arrive after the fragment
                        // has detached.
                        if (getContext() != null)
                            Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(OrderTypeLvDataBean response, int i) {
                        // Closed first so the early returns below never leave it showing. The null
                        // checks cover a detached fragment or views already set to null by unbind.
                        PickUtil.closeDialog(dialog);
                        if (getContext() == null || tvOrderStatisticsToday == null) {
                            return;
                        }
                        Log.e("工单类型", "onResponse: " + new Gson().toJson(response));
                        // httpCode "0" is the only path that updates the screen. "10003" gets its
                        // own toast, any other code gets the network toast, and both leave the
                        // current rows and totals unchanged.
                        if (response.getHttpCode().equals("0")) {
                            // A null payload returns before rows or totals change.
                            if (response.getData() == null) {
                                return;
                            }
                            try {
                                List<OrderTypeLvDataBean.DataBean.InTicketTypeCountVOListBean> datas = response.getData().getInTicketTypeCountVOList();
                                // The reply replaces the rows, so overlapping replies don't leave
                                // duplicated rows. An exception here is swallowed, so the totals
                                // below are still set.
                                inTicketCountVOListBeanList.clear();
                                // An empty reply leaves the list cleared, so no rows are shown.
                                if (datas.size() != 0) {
                                    inTicketCountVOListBeanList.addAll(datas);
                                }
                                orderStatisticsTypeNewAdapter.notifyDataSetChanged();
                            } catch (Exception e) {

                            }
                            // numTotal, type1 and type0 are shown exactly as sent, with no
                            // formatting applied here, unlike the "0%" that onMoonEvent writes as
                            // a placeholder.
                            tvOrderStatisticsToday.setText(response.getData().getNumTotal());
                            tvOrderStatisticsWpdCompany.setText(response.getData().getType1());
                            tvOrderStatisticsYearlvCompany.setText(response.getData().getType0());

                        } else if (response.getHttpCode().equals("10003")) {
                            Toast.makeText(getContext(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

}
