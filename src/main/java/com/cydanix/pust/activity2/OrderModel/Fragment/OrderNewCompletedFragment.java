/*
 * Shows a paged list of work orders for one day picked on a week/month calendar, asking the server
 * only for work status 4. onCreateView binds the views, then ininDate sets up the calendar,
 * adapter and status filter, makes the first load and wires the listeners. Every load goes through
 * getData, which posts a JSON body with the session cookie and appends results to
 * dataBeanArrayList, the same list the adapter displays. getRefresh and date selection reset page
 * to 1 and clear that list first, while getMore advances page up to pageCount from the last
 * response. A sticky EventBus string "order_add" triggers a reload.
 */
package com.cydanix.pust.activity2.OrderModel.Fragment;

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
import android.widget.ImageView;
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
import com.cydanix.pust.activity2.OrderModel.OrderDetailNewActivity;
import com.cydanix.pust.adapter.NewAdapter.OrderAllTaskAdapter;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTotallistuserDataBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderListBean;
import com.cydanix.pust.callback.NewsCallBack.OrderTotalistuserCallback;
import com.cydanix.pust.view.widget.HighlightWeekendsDecorator;
import com.cydanix.pust.view.widget.MySelectorDecorator;
import com.cydanix.pust.view.widget.OneDayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderNewCompletedFragment extends Fragment {
    @BindView(R.id.open)
    ImageView open;
    @BindView(R.id.tv_calenderview)
    TextView tvCalenderview;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.recycler_order)
    RecyclerView recyclerOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * One-based index of the page last requested; failed loads step it back so load-more retries
     * the same page.
     */
    private int page = 1;
    private String pageSize = "10";
    private String workStatus = "";
    /**
     * Time in milliseconds of the last accepted refresh, used by getRefresh's one-second throttle;
     * starting at 0 lets the first refresh through.
     */
    private long lastClick;
    /**
     * Total pages reported by the last successful non-empty response; getMore stops once page
     * passes it, and while it is still 0 any load-more stops at once.
     */
    private int pageCount;
    private OrderAllTaskAdapter orderAllTaskAdapter;
    private final OneDayDecorator oneDayDecorator = new OneDayDecorator();
    /**
     * The adapter holds this same instance, so it must be cleared and filled in place rather than
     * replaced, or the list on screen would stop updating.
     */
    List<OrderTotallistuserDataBean.DataBean> dataBeanArrayList = new ArrayList<>();
    /**
     * 1 while the calendar shows weeks, 0 while it shows months; read and flipped by the open
     * button.
     */
    int calendarWeekMode = 0;
    Calendar calendar;
    /**
     * Selected day as formatted by PickUtil; every request turns it into the range "day 00:00:00"
     * to "day 23:59:59".
     */
    private String xzdate = "";
    private String companyid = "";
    private String itemid = "";
    /**
     * Status filter sent with every request, filled with the single value 4 in ininDate.
     */
    List<Integer>workStatusList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_all_new, container, false);
        // Binding must happen before ininDate, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        // If ininDate throws, the steps after the throwing call are skipped, so the first load and
        // listeners may be missing, yet the view is still returned.
        try {
            ininDate();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The view can be rebuilt while the fragment lives on and unregistration only happens in
        // onDestroy, so the check avoids EventBus's error on registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void ininDate() throws ParseException {
        companyid = SPUtil.getUserCompanyId(getContext()) + "";
        itemid = SPUtil.getUserCommunityId(getContext()) + "";
        // Starts in week mode, matching calendarWeekMode = 1 set below.
        calendarView.state().edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();
        calendar = Calendar.getInstance();

        calendarView.setSelectedDate(calendar.getTime());
        // Calendar.MONTH counts from zero, so March gives 2 and the label shows "3".
        String date = (calendar.get(Calendar.MONTH) + 1) + "";
        tvCalenderview.setText(date);
        calendarView.setSelectionColor(getResources().getColor(R.color.white));
        calendarView.addDecorators(
                new MySelectorDecorator(getActivity()),
                new HighlightWeekendsDecorator(),
                oneDayDecorator
        );
        calendarWeekMode = 1;
        // Flips the top bar relative to its current visibility instead of setting a fixed value.
        calendarView.setTopbarVisible(!calendarView.getTopbarVisible());
        new ArrayList<>();
        orderAllTaskAdapter = new OrderAllTaskAdapter(R.layout.item_orderalltask, dataBeanArrayList);
        recyclerOrder.setHasFixedSize(true);
        recyclerOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerOrder.setAdapter(orderAllTaskAdapter);

        Log.e("当前日期", "ininDate: " + calendar.getTime());
        // Must be set before getRefresh below, since getData builds the day range from it.
        xzdate = PickUtil.getStringDate(calendar.getTime()) + "";
        workStatusList=new ArrayList<>();
        workStatusList.add(4);
        getRefresh();
        initClick();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why the network callbacks check
        // refreshLayout for null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery means an "order_add" posted before registration still arrives on register;
     * it is removed after handling so the next registration does not replay it, while other
     * strings are ignored and left in place.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("order_add")) {
            // When the view is already unbound no reload happens, but the event is still consumed.
            if (refreshLayout != null) {
                getRefresh();
            }
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }


    /**
     * Toggles between week and month display; the month label is only visible in month mode.
     */
    @OnClick(R.id.open)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open:

                if (calendarWeekMode == 0) {
                    calendarWeekMode = 1;
                    calendarView.state().edit()
                            .setCalendarDisplayMode(CalendarMode.WEEKS)
                            .commit();
                    tvCalenderview.setVisibility(View.GONE);
                    open.setBackground(getActivity().getResources().getDrawable(R.mipmap.rili_heng_down));

                } else {
                    calendarWeekMode = 0;
                    calendarView.state().edit()
                            .setCalendarDisplayMode(CalendarMode.MONTHS)
                            .commit();
                    tvCalenderview.setVisibility(View.VISIBLE);
                    open.setBackground(getActivity().getResources().getDrawable(R.mipmap.rili_heng_up));
                }
                break;

        }
    }

    private void initClick() {
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

                Log.e("calendarView", "onDateSelected: " + date.getDate());
                xzdate = PickUtil.getStringDate(date.getDate()) + "";
                // Date selection reloads from page 1 directly, bypassing the refresh throttle.
                page = 1;
                dataBeanArrayList.clear();
                getData(companyid, itemid, String.valueOf(page), pageSize,  xzdate + " 23:59:59", xzdate + " 00:00:00",workStatusList);


            }
        });
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

                // Label updates only in month mode, because in week mode it is hidden.
                if (tvCalenderview.getVisibility() == View.VISIBLE) {
                    String month = (date.getMonth() + 1) + "";
                    tvCalenderview.setText(month);
                }
            }
        });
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
        orderAllTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailNewActivity.class);
                // The position indexes dataBeanArrayList directly because the adapter shows that
                // same list.
                intent.putExtra("id", dataBeanArrayList.get(position).getId());
                startActivity(intent);
            }
        });

    }

    private void getMore() {
        // page is raised before the bound check, so it is already past pageCount when the
        // no-more-data branch runs.
        page++;
        if (page > pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData(companyid, itemid, String.valueOf(page), pageSize,  xzdate + " 23:59:59", xzdate + " 00:00:00",workStatusList);
        }
    }

    private void getRefresh() {
        // Refreshes within one second of the last accepted one only stop the spinner: with
        // lastClick at 5000 ms, a call at 5600 ms gives 600, not above 1000, so only finishRefresh
        // runs.
        if (System.currentTimeMillis() - lastClick > 1000) {
            page = 1;
            dataBeanArrayList.clear();
            getData(companyid, itemid, String.valueOf(page), pageSize,  xzdate + " 23:59:59", xzdate + " 00:00:00",workStatusList);
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * timeTipEnd comes before timeTipStart, matching the argument order passed to the
     * OrderListBean constructor; the body is that bean serialised with Gson.
     */
    private void getData(String companyId, String itemId, String pageNum, String pageSize,  String timeTipEnd, String timeTipStart,List<Integer> workStatusList) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getActivity()) + "");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/ticket/total/list/user")
                .headers(map)
                .content(new Gson().toJson(new OrderListBean(companyId, itemId, pageNum, pageSize, timeTipEnd, timeTipStart,workStatusList)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new OrderTotalistuserCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The reply can arrive after the view is unbound or the fragment detached, when
                // touching views or showing a toast would fail.
                if (refreshLayout == null || getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
                // A network error hides the whole list, including items already loaded.
                refreshLayout.setVisibility(View.GONE);

            }

            @Override
            public void onResponse(OrderTotallistuserDataBean response, int id) {
                if (refreshLayout == null || getContext() == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Log.e("工单", "onResponse: " + new Gson().toJson(response));
                // "0" marks success; results are appended, so a fresh load relies on the list
                // having been cleared before the request.
                if (response.getHttpCode().equals("0")) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    List<OrderTotallistuserDataBean.DataBean> dataList = response.getData();
                    dataBeanArrayList.addAll(dataList);
                    if (dataBeanArrayList.size() != 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        orderAllTaskAdapter.notifyDataSetChanged();
                        // pageCount is only updated when the list is non-empty, so an empty first
                        // page keeps the previous value.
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
                    // On a server error the existing items stay visible unless nothing has been
                    // loaded.
                    if (dataBeanArrayList.size() == 0) {
                        refreshLayout.setVisibility(View.GONE);
                    }
                    if (page > 1) {
                        page--;
                    }
                    // "10003" gets the login-timeout message; every other non-zero code gets the
                    // generic network message.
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
