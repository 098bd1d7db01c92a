/*
 * Shows one day's work tickets, fetched page by page from the server, with a calendar to pick the
 * day, pull-to-refresh and load-more. onCreateView binds the views and runs ininDate, which sets
 * up the calendar, the adapter, today's date string and the status filter, then loads page 1 and
 * attaches the listeners. getRefresh resets to page 1 and clears the shared list; getMore advances
 * the page. getData posts the query, appends results to the list the adapter shows and records the
 * page count. A sticky "order_add" string event also triggers a refresh.
 */
package com.cydanix.pust.activity2.OrderModel.Fragment;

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

public class OrderNewReceivedFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView; after unbind the bound view fields are
     * null, which is why the callbacks check refreshLayout for null.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_order)
    RecyclerView recyclerOrder;
    @BindView(R.id.open)
    ImageView open;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page last requested; getMore raises it and a failed request for that same page
     * lowers it again.
     */
    private int page = 1;
    private String pageSize = "" + 10;
    private String workStatus = "";
    private final OneDayDecorator oneDayDecorator = new OneDayDecorator();
    /**
     * The adapter is built over this same list, so it is cleared and appended in place rather than
     * replaced.
     */
    List<OrderTotallistuserDataBean.DataBean> dataBeanArrayList = new ArrayList<>();
    /**
     * 1 while the calendar shows weeks, 0 while it shows months; the open button flips it.
     */
    int isWeekView = 0;
    @BindView(R.id.tv_calenderview)
    TextView tvCalenderview;
    Calendar calendar;
    /**
     * Holds the time of the last getRefresh that actually sent a request. Refreshes of the same day
     * within 1000 ms of it are dropped.
     */
    private long lastClick;
    /**
     * Day string of the last sent refresh; a refresh for a different day is sent even inside the
     * 1000 ms window.
     */
    private String lastDate;
    /**
     * Selected day as formatted by PickUtil.getStringDate; request bounds are built by appending "
     * 00:00:00" and " 23:59:59" to it.
     */
    private String xzdate = "";//选择的时间
    /**
     * Page total from the last non-empty successful response. It starts at 0, so a load-more
     * before any such response gives page 2 > 0 and shows the no-more toast.
     */
    private int pageCount;
    private String companyid = "";
    private String itemid = "";
    private OrderAllTaskAdapter orderAllTaskAdapter;
    /**
     * Status filter sent with every request; ininDate fills it with the single value 2.
     */
    List<Integer> workStatusList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_all_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // If setup throws ParseException, the trace is printed and the view is still returned and
        // registered on EventBus.
        try {
            ininDate();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // EventBus throws if an object registers twice, hence the check. Registering after setup
        // means a pending sticky event is delivered only once the adapter and date exist.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void ininDate() throws ParseException {
        // The "" + prefix turns a null id into the string "null" rather than failing.
        companyid = "" + SPUtil.getUserCompanyId(getContext());
        itemid = "" + SPUtil.getUserCommunityId(getContext());


        //默认展开的类型
        calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
        // Today becomes both the selected calendar date and the first query day.
        calendar = Calendar.getInstance();
        calendarView.setSelectedDate(calendar.getTime());
        // Calendar.MONTH is zero-based, so March gives 2 and the label reads "3".
        String date = "" + (calendar.get(Calendar.MONTH) + 1);
        tvCalenderview.setText(date);
        calendarView.setSelectionColor(getResources().getColor(R.color.white));//颜色
        calendarView.addDecorators(new MySelectorDecorator(getActivity()), new HighlightWeekendsDecorator(),
                oneDayDecorator);
        // Matches the week mode committed above, so the first tap of the open button switches to
        // months.
        isWeekView = 1;
        calendarView.setTopbarVisible(!calendarView.getTopbarVisible());
        new ArrayList<>();


        orderAllTaskAdapter = new OrderAllTaskAdapter(R.layout.item_orderalltask, dataBeanArrayList);
        recyclerOrder.setHasFixedSize(true);
        recyclerOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerOrder.setAdapter(orderAllTaskAdapter);
        Log.e("当前日期", "ininDate: " + calendar.getTime());
        xzdate = "" + PickUtil.getStringDate(calendar.getTime());

        workStatusList = new ArrayList<>();
        workStatusList.add(2);
        // lastClick is still 0 here, so the throttle check passes and today's first page is
        // requested; initClick runs after, once the adapter exists.
        getRefresh();
        initClick();


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; in-flight callbacks then see refreshLayout as null and skip UI
        // work.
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
     * Sticky delivery means an "order_add" posted before registration still arrives on register.
     * Removing it after the refresh keeps it from firing again on the next registration; other
     * strings are ignored and left in place.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("order_add")) {
            getRefresh();
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    @OnClick(R.id.open)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open:
                // Week mode hides the month label and month mode shows it; the icon shows which
                // way the next tap goes.
                if (isWeekView == 0) {
                    isWeekView = 1;
                    calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
                    tvCalenderview.setVisibility(View.GONE);
                    open.setBackground(getActivity().getResources().getDrawable(R.mipmap.rili_heng_down));
                } else {
                    isWeekView = 0;
                    calendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit();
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
                xzdate = "" + PickUtil.getStringDate(date.getDate());
                // The new day differs from lastDate, so this refresh is sent even right after
                // another one.
                getRefresh();
            }
        });


        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // The month label is updated only while visible, that is in month mode, adding 1
                // to the month as ininDate does.
                if (tvCalenderview.getVisibility() == View.VISIBLE) {
                    String date1 = "" + (date.getMonth() + 1);
                    tvCalenderview.setText(date1);
                }
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // If getRefresh drops this call, it finishes the refresh indicator itself so the
                // spinner does not hang.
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
                // position indexes the shared list, so the detail screen gets the id of the ticket
                // shown in that row.
                Intent intent = new Intent(getContext(), OrderDetailNewActivity.class);
                intent.putExtra("id", dataBeanArrayList.get(position).getId());
                startActivity(intent);

            }
        });

    }


    private void getMore() {
        // With page 1 and pageCount 3, page 2 is requested; with page 3 and pageCount 3, page
        // becomes 4 and only the toast is shown.
        page++;
        if (page > pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            // End-of-day is passed before start-of-day to match getData's parameter order.
            getData(companyid, itemid, String.valueOf(page), pageSize, xzdate + " 23:59:59", xzdate + " 00:00:00", workStatusList);
        }
    }


    private void getRefresh() {
        // Same-day calls within 1000 ms of lastClick skip the request; for example, a refresh at
        // 5000 ms drops one at 5600 ms but sends one at 6100 ms.
        if (System.currentTimeMillis() - lastClick > 1000 || !xzdate.equals(lastDate)) {
            page = 1;
            // Cleared before the request so the page-1 response replaces rather than extends the
            // list; the adapter is not notified until the response arrives.
            dataBeanArrayList.clear();
            getData(companyid, itemid, String.valueOf(page), pageSize, xzdate + " 23:59:59", xzdate + " 00:00:00", workStatusList);
            lastClick = System.currentTimeMillis();
            lastDate = xzdate;
        } else if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 接口调用模块
     */
    private void getData(String companyId, String itemId, String pageNum, String pageSize, String timeTipEnd, String timeTipStart, List<Integer> workStatusList) {
        // The stored session id is sent as the Cookie header of each request.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getActivity()));
        // The loading dialog is closed in both callbacks, including when the view is gone.
        Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/ticket/total/list/user")
                .headers(map)
                .content(new Gson().toJson(new OrderListBean(companyId, itemId, pageNum, pageSize, timeTipEnd, timeTipStart, workStatusList)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OrderTotalistuserCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Rolls back only when the failed request was for the current page. If
                        // load-more moved page from 2 to 3 and that failed, page returns to 2 so
                        // the next load-more asks for 3 again; a refresh started meanwhile resets
                        // page to 1, which no longer matches, so it is left alone.
                        if (page > 1 && String.valueOf(page).equals(pageNum)) {
                            page--;
                        }
                        if (refreshLayout == null) {
                            PickUtil.closeDialog(dialog);
                            return;
                        }
                        Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A failed request hides the whole list, including pages loaded earlier.
                        refreshLayout.setVisibility(View.GONE);
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(OrderTotallistuserDataBean response, int id) {
                        // Closed before the null check so the dialog goes away even when the view
                        // was destroyed.
                        PickUtil.closeDialog(dialog);
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Log.e("工单", "onResponse: " + new Gson().toJson(response));
                        // Only the code "0" is handled as success; any other code takes the else
                        // branch.
                        if (response.getHttpCode().equals("0")) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            List<OrderTotallistuserDataBean.DataBean> dataList = response.getData();

                            // For page 1 the list was emptied by getRefresh, so it now holds only
                            // this response; later pages add to it.
                            dataBeanArrayList.addAll(dataList);
                            if (dataBeanArrayList.size() != 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                orderAllTaskAdapter.notifyDataSetChanged();

                                // Integer.valueOf throws NumberFormatException if the pages value
                                // is not numeric.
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
                            // Earlier pages stay visible when a later page fails; the list is
                            // hidden only if nothing was loaded.
                            if (dataBeanArrayList.size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                            }
                            if (page > 1 && String.valueOf(page).equals(pageNum)) {
                                page--;
                            }
                            // "10003" is shown as a login timeout and every other failing code as
                            // a network problem.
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
