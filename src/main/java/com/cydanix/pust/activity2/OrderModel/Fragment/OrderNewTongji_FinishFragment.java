/*
 * Shows work-order completion statistics for a company or an item-level department over a date
 * range. onCreateView binds the views, then ininDate seeds both dates and the department from
 * SPUtil and sends the first request. Later requests come from a BaseEvenBusDataBean tagged
 * ordertongjifinish, the tag also passed to the selection pages, or from picking an end date.
 * Every request goes through tickettotalcount, whose callback refills the list behind the
 * RecyclerView adapter and writes the four totals. depId, depType, startime and endtime hold the
 * current filter shared by these paths.
 */
package com.cydanix.pust.activity2.OrderModel.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.cydanix.pust.mode.adapter.oldAdapter.OrderStatisticsNewAdapter;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.OrderFinishLvDataBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderFinishLvBean;
import com.cydanix.pust.callback.NewsCallBack.OrderFinishLvCallback;
import com.lvfq.pickerview.TimePickerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderNewTongji_FinishFragment extends Fragment {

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
    @BindView(R.id.tv_order_statistics_finishnum_company)
    TextView tvOrderStatisticsFinishnumCompany;
    @BindView(R.id.tv_order_statistics_yearlv_company)
    TextView tvOrderStatisticsYearlvCompany;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.rv_list_order_statistics_company)
    RecyclerView rvListOrderStatisticsCompany;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding nulls every bound view field.
     */
    Unbinder unbinder;
    private String date = "";
    /**
     * Plain yyyy-MM-dd days; the time of day is added only when a request is built, start with
     * 00:00:00 and end with 23:59:59, so a single day D covers D 00:00:00 to D 23:59:59.
     */
    private String startime = "";
    private String endtime = "";
    /**
     * depId and depType are sent as dep_id and busy_type; "0"/"0" selects the whole company, while
     * the item case uses the stored community department id with type "1".
     */
    private String depId = "0";
    private String depType = "";

    private OrderStatisticsNewAdapter orderStatisticsNewAdapter;
    /**
     * Rows for the RecyclerView, created once in ininDate and handed to the adapter; each later
     * update clears or refills it and then calls notifyDataSetChanged.
     */
    List<OrderFinishLvDataBean.DataBean.InTicketCountVOListBean> inTicketCountVOListBeanList;
    private String CompanyId = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_tongji_finish_new, container, false);
        // Binding must come before ininDate, which writes to the bound TextViews and RecyclerView.
        unbinder = ButterKnife.bind(this, view);

        ininDate();
        // Registration happens here but unregistration only in onDestroy, so when the view is
        // recreated without the fragment being destroyed, the isRegistered check stops EventBus
        // from throwing on a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Seeds start, end and date from PickUtil.YYYYMMDD, sets up the list, then picks the
     * department from the stored change type and sends the first request. An empty type or
     * "company" gives the 0/0 filter; "item" gives the stored community depId with type 1. Any
     * other stored type, or a matching type whose stored name is empty, leaves the label blank and
     * sends no request.
     */
    private void ininDate() {
        CompanyId = SPUtil.getUserCompanyId(getContext());
        startime = PickUtil.YYYYMMDD();
        endtime = PickUtil.YYYYMMDD();
        date = PickUtil.YYYYMMDD();
        // Html.fromHtml renders the font tag, so only the date part is shown in the accent colour.
        String start_Title = "开始时间：<font color='#489aff'>" + startime + "</font>";
        String end_Title = "结束时间：<font color='#489aff'>" + endtime + "</font>";
        tvOrderStatisticsStartimeCompany.setText(android.text.Html.fromHtml(start_Title));
        tvOrderStatisticsEndtimeCompany.setText(android.text.Html.fromHtml(end_Title));

        inTicketCountVOListBeanList = new ArrayList<>();
        orderStatisticsNewAdapter = new OrderStatisticsNewAdapter(R.layout.item_order_statistics_layout, inTicketCountVOListBeanList);
        rvListOrderStatisticsCompany.setHasFixedSize(true);
        rvListOrderStatisticsCompany.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListOrderStatisticsCompany.setAdapter(orderStatisticsNewAdapter);

        if (SPUtil.getchangeType(getContext()).length() != 0) {
            String type = SPUtil.getchangeType(getContext());
            switch (type) {
                case "company":
                    if (SPUtil.getUserCompanyName(getContext()).length() != 0) {
                        tvDepOrdertj.setText(SPUtil.getUserCompanyName(getContext()) + "");
                        depId = "0";
                        depType = "0";
                        // End goes before start, matching tickettotalcount's parameter order.
                        tickettotalcount(CompanyId, depId, endtime + " 23:59:59", startime + " 00:00:00", "0");
                    }
                    break;
                case "item":
                    if (SPUtil.getUserCommunityName(getContext()).length() != 0) {
                        tvDepOrdertj.setText(SPUtil.getUserCommunityName(getContext()) + "");
                        depId = SPUtil.getUserCommunitydepId(getContext());
                        depType = "1";
                        tickettotalcount(CompanyId, depId, endtime + " 23:59:59", startime + " 00:00:00", "1");
                    }
                    break;
            }
        } else {
            tvDepOrdertj.setText(SPUtil.getUserCompanyName(getContext()) + "");
            depId = "0";
            depType = "0";
            tickettotalcount(CompanyId, depId, endtime + " 23:59:59", startime + " 00:00:00", "0");


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky, so an event posted before this fragment registers is still delivered once it
     * registers. Only the ordertongjifinish tag is handled: label, depId and depType take the
     * event's values, the figures are zeroed, and a request goes out with the current range. The
     * event is then removed from the sticky store so the next registration does not deliver it
     * again.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        if (messageEvent.getTag().equals("ordertongjifinish")) {
            try {
                tvDepOrdertj.setText(messageEvent.getName());
                depId = messageEvent.getId() + "";
                depType = messageEvent.getCompanyTypeId();
                // The list and the totals are reset so the old department's figures don't stay
                // visible if the request fails.
                inTicketCountVOListBeanList.clear();
                orderStatisticsNewAdapter.notifyDataSetChanged();
                tvOrderStatisticsToday.setText("0");
                tvOrderStatisticsWpdCompany.setText("0");
                tvOrderStatisticsFinishnumCompany.setText("0");
                tvOrderStatisticsYearlvCompany.setText("0%");

                tickettotalcount(CompanyId, depId, endtime + " 23:59:59", startime + " 00:00:00", depType);
                EventBus.getDefault().removeStickyEvent(messageEvent);

            } catch (Exception e) {

            }

        }
    }


    /**
     * The department row opens a selection page chosen by the stored change type, passing the tag
     * onMoonEvent filters on; any other type opens nothing. Both date labels open a yyyy-MM-dd day
     * picker.
     */
    @OnClick({R.id.ll_dep_ordertj, R.id.tv_order_statistics_startime_company, R.id.tv_order_statistics_endtime_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dep_ordertj:
                String type = SPUtil.getchangeType(getContext());
                switch (type) {
                    case "company":
                        Intent intent = new Intent(getActivity(), Department_SelectionPageActivity.class);
                        intent.putExtra("companyid", SPUtil.getUserCompanyId(getContext()));
                        intent.putExtra("companynames", SPUtil.getUserCompanyName(getContext()));
                        intent.putExtra("tag", "ordertongjifinish");
                        startActivity(intent);
                        break;
                    case "item":
                        Intent intent1 = new Intent(getContext(), DepartmentXM_SelectionPageActivity.class);
                        intent1.putExtra("companyid", CompanyId);
                        intent1.putExtra("companynames", SPUtil.getUserCompanyName(getContext()));
                        intent1.putExtra("depid", SPUtil.getUserCommunitydepId(getContext()));
                        intent1.putExtra("depname", SPUtil.getUserCommunityName(getContext()));
                        intent1.putExtra("tag", "ordertongjifinish");
                        startActivity(intent1);
                        break;
                }
                break;
            case R.id.tv_order_statistics_startime_company:
                PickUtil.alertTimerPicker(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String s) {
                        startime = s;
                        String start_Title = "开始时间：<font color='#489aff'>" + startime + "</font>";
                        tvOrderStatisticsStartimeCompany.setText(android.text.Html.fromHtml(start_Title));
                        // Only the end label is reset and no request is sent; endtime keeps its
                        // earlier value, and the list refreshes once an end date is picked.
                        tvOrderStatisticsEndtimeCompany.setText("结束时间:");

                    }
                });
                break;
            case R.id.tv_order_statistics_endtime_company:
                PickUtil.alertTimerPicker(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String s) {
                        endtime = s;
                        // The range is applied only when PickUtil.compare_RiQi accepts start and
                        // end; otherwise endtime holds the picked value but the label, rows and
                        // totals stay unchanged.
                        Boolean isa = PickUtil.compare_RiQi(startime, endtime);
                        if (isa) {
                            String end_Title = "结束时间：<font color='#489aff'>" + endtime + "</font>";
                            tvOrderStatisticsEndtimeCompany.setText(android.text.Html.fromHtml(end_Title));
                            // Cleared so the old range's rows don't stay while loading.
                            inTicketCountVOListBeanList.clear();
                            orderStatisticsNewAdapter.notifyDataSetChanged();

                            tickettotalcount(CompanyId, depId, endtime + " 23:59:59", startime + " 00:00:00", depType);
                        } else {
                            Toast.makeText(getActivity(), "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

    /**
     * 工单统计
     * @param busy_type  0：公司；1：项目
     */
    private void tickettotalcount(String CompanyId, String dep_id, String endtime, String startime, String busy_type) {
        // Sends one POST with the filter as a JSON OrderFinishLvBean and the stored session id as
        // the Cookie header. Both dates arrive with their time of day, for example D 23:59:59 and
        // D 00:00:00. Results reach the screen only through the callback below.
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", "" + SPUtil.getUserSessionId(getActivity()));
        PostStringBuilder builder = OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/ticket/total/count");
        OrderFinishLvBean orderFinishLvBean = new OrderFinishLvBean(CompanyId,dep_id,endtime,startime,busy_type);
        builder.headers(headers).
                content(new Gson().toJson(orderFinishLvBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new OrderFinishLvCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // getContext() is null once the fragment is detached, and a Toast needs a context.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(OrderFinishLvDataBean dataBean, int id) {
                // Both guards cover a late reply: a detached fragment has no context, and after
                // onDestroyView the bound views are null.
                if (getContext() == null || tvOrderStatisticsToday == null) {
                    return;
                }
                Log.e("工单统计", "onResponse: "+new Gson().toJson(dataBean));
                // httpCode "0" is success and "10003" shows a login-timeout message; any other
                // code shows the same network message as onError, and in both failure cases the
                // current figures stay on screen.
                if (dataBean.getHttpCode().equals("0")) {
                    try {
                        List<OrderFinishLvDataBean.DataBean.InTicketCountVOListBean> inTicketCountVOListBeans = dataBean.getData().getInTicketCountVOList();

                        // The reply replaces the list contents, so overlapping replies don't
                        // leave duplicated rows.
                        inTicketCountVOListBeanList.clear();
                        // An empty list in the reply leaves the rows cleared, so that range shows
                        // no rows.
                        if(inTicketCountVOListBeans.size()!=0){
                            inTicketCountVOListBeanList.addAll(inTicketCountVOListBeans);

                        }
                        orderStatisticsNewAdapter.notifyDataSetChanged();

                    } catch (Exception e) {

                    }


                    tvOrderStatisticsToday.setText(dataBean.getData().getNumTotal());
                    tvOrderStatisticsWpdCompany.setText(dataBean.getData().getNumNoFinish());
                    tvOrderStatisticsFinishnumCompany.setText(dataBean.getData().getNumFinish());
                    tvOrderStatisticsYearlvCompany.setText(dataBean.getData().getRateFinish());

                } else if (dataBean.getHttpCode().equals("10003")) {
                    Toast.makeText(getContext(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }
}
