/*
 * Shows a paged list of work orders for one calendar day, which the user picks from a calendar
 * that switches between week and month view. onCreateView binds the views and runs ininDate, which
 * reads the company and community ids, selects today, builds the adapter over dataBeanArrayList,
 * loads page 1 through getRefresh and then wires the listeners in initClick. Picking a date,
 * pull-to-refresh, load-more and a sticky "order_add" EventBus event all end in getData, which
 * posts a JSON query and appends the results to the shared list. page, pageCount and
 * dataBeanArrayList are shared by these paths, so a fresh load must reset page to 1 and clear the
 * list before getData runs.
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

/**
 * Keeps the list and paging state for the selected day, and releases its view bindings and
 * EventBus registration at the matching lifecycle steps.
 */
public class OrderNewAllFragment extends Fragment {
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
    private OrderAllTaskAdapter orderAllTaskAdapter;
    /**
     * One-based page number sent to the server; getMore raises it, and a failed request lowers it
     * again.
     */
    private int page = 1;
    /**
     * Kept as a string because OrderListBean takes every paging argument as a string.
     */
    private String pageSize = "10";
    /**
     * Set from the response's page count, but only when the combined list is not empty, so it
     * stays 0 until then and load-more stops at once.
     */
    private int pageCount;
    private String workStatus = "";
    /**
     * Time of the last reload that went through; getRefresh uses it to allow at most one reload
     * per 1000 ms.
     */
    private long lastClick;
    private final OneDayDecorator oneDayDecorator = new OneDayDecorator();
    /**
     * The list the adapter renders and the item click indexes into: refreshes and date changes
     * clear it, and each successful response appends to it.
     */
    List<OrderTotallistuserDataBean.DataBean> dataBeanArrayList = new ArrayList<>();
    Calendar calendar;
    /**
     * 1 means the calendar is in week mode and 0 means month mode; onViewClicked uses it to pick
     * which mode to switch to.
     */
    int calendarWeekMode = 0;
    /**
     * The selected day as text from PickUtil.getStringDate; each query adds " 00:00:00" and "
     * 23:59:59" to it so results cover that one day.
     */
    private String xzdate = "";
    private String companyid="";
    private String itemid="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_all_new, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings made here.
        unbinder = ButterKnife.bind(this, view);
        // ininDate declares ParseException; catching it here means the view is still returned if
        // it is thrown.
        try {
            ininDate();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // onCreateView can run again on the same instance while registration lasts until
        // onDestroy, so the check avoids a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }
    private void ininDate() throws ParseException {
        // Appending "" turns the stored ids into the strings the request bean expects.
        companyid=SPUtil.getUserCompanyId(getContext())+"";
        itemid=SPUtil.getUserCommunityId(getContext())+"";
        // Starts in week mode, which matches calendarWeekMode being set to 1 below.
        calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
        calendar = Calendar.getInstance();
        calendarView.setSelectedDate(calendar.getTime());
        String sss=(calendar.get(Calendar.MONTH) + 1)+"";
        tvCalenderview.setText(sss);
        calendarView.setSelectionColor(getResources().getColor(R.color.white));
        calendarView.addDecorators(
                new MySelectorDecorator(getActivity()),
                new HighlightWeekendsDecorator(),
                oneDayDecorator
        );
        calendarWeekMode=1;
        // Flips the top bar relative to its current state instead of setting a fixed value.
        calendarView.setTopbarVisible(!calendarView.getTopbarVisible());
        List<String> taskDatas = new ArrayList<>();
        orderAllTaskAdapter = new OrderAllTaskAdapter(R.layout.item_orderalltask, dataBeanArrayList);
        recyclerOrder.setHasFixedSize(true);
        recyclerOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerOrder.setAdapter(orderAllTaskAdapter);
        Log.e("当前日期", "ininDate: "+calendar.getTime() );
        // xzdate has to be set before getRefresh so that the first request asks for today.
        xzdate=PickUtil.getStringDate(calendar.getTime())+"";
        // lastClick starts at 0, so the 1000 ms throttle always lets this first load through.
        getRefresh();
        initClick();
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
     * Because the subscription is sticky, an "order_add" posted before this fragment registered is
     * still delivered when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Any other string is ignored; removing the sticky event after the reload stops it from
        // being delivered again on a later registration.
        if (messageEvent.equals("order_add")) {
            getRefresh();
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }
    @OnClick({R.id.open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open:
                // Swaps between week and month mode, shows the month label only in month mode, and
                // changes the arrow image to match.
                if (calendarWeekMode==0){
                    calendarWeekMode = 1;
                    calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
                    tvCalenderview.setVisibility(View.GONE);
                    open.setBackground(getActivity().getResources().getDrawable(R.mipmap.rili_heng_down));
                }else {
                    calendarWeekMode = 0;
                    calendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit();
                    tvCalenderview.setVisibility(View.VISIBLE);
                    open.setBackground(getActivity().getResources().getDrawable(R.mipmap.rili_heng_up));
                }

                break;
            default:
                break;
        }
    }
    /**
     * Runs after the first getRefresh, so the first load never triggers these listeners.
     */
    private void initClick() {
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Log.e("calendarView", "onDateSelected: "+date.getDate());
                // A new date starts over from page 1 with an empty list, without the throttle that
                // getRefresh applies.
                xzdate=PickUtil.getStringDate(date.getDate())+"";
                page = 1;
                dataBeanArrayList.clear();
                // The end time comes before the start time, matching the argument order of getData
                // and OrderListBean.
                getData(companyid,itemid, String.valueOf(page), pageSize,xzdate+" 23:59:59",xzdate+" 00:00:00");
            }
        });
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // The month number is written only while the label is visible, that is, in month
                // mode.
                if (tvCalenderview.getVisibility()==View.VISIBLE){
                    String sss=(date.getMonth()+1)+"";
                    tvCalenderview.setText(sss);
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
                Intent intent=new Intent(getContext(),OrderDetailNewActivity.class);
                // position indexes dataBeanArrayList, the same list the adapter was built over, so
                // the row and the id line up.
                intent.putExtra("id",dataBeanArrayList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void getMore() {
        // page goes up before the check: with pageCount 3 and page 3 it becomes 4, nothing is
        // sent, and it stays past pageCount until a refresh or a date change sets it back to 1.
        page++;
        if (page > pageCount) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData(companyid,itemid, String.valueOf(page), pageSize,xzdate+" 23:59:59",xzdate+" 00:00:00");
        }
    }

    private void getRefresh() {
        // A second pull within one second only stops the refresh spinner and leaves the list and
        // page as they were.
        if (System.currentTimeMillis() - lastClick > 1000) {
            page = 1;
            dataBeanArrayList.clear();
            getData(companyid,itemid, String.valueOf(page), pageSize,xzdate+" 23:59:59",xzdate+" 00:00:00");
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    private void getData(String companyId, String itemId, String pageNum, String pageSize, String timeTipEnd, String timeTipStart) {
        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as the Cookie header.
        map.put("Cookie", SPUtil.getUserSessionId(getActivity()) + "");
        // A loading dialog is made for each request and closed in both callbacks.
        final Dialog dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/ticket/total/list/user")
                .headers(map)
                .content(new Gson().toJson(new OrderListBean(companyId, itemId, pageNum, pageSize,timeTipEnd,timeTipStart)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new OrderTotalistuserCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Lowering page lets a later load-more ask for the same page again.
                if (page > 1) {
                    page--;
                }
                // When the view has been unbound or the fragment detached, only the dialog is
                // closed and no UI is touched.
                if (refreshLayout == null || getContext() == null) {
                    PickUtil.closeDialog(dialog);
                    return;
                }
                Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On a network error the whole list area is hidden.
                refreshLayout.setVisibility(View.GONE);
                PickUtil.closeDialog(dialog);
            }

            @Override
            public void onResponse(OrderTotallistuserDataBean response, int id) {
                PickUtil.closeDialog(dialog);
                if (refreshLayout == null || getContext() == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Log.e("工单全部", "onResponse: "+new Gson().toJson(response));
                // An httpCode of "0" is the only code treated as success.
                if (response.getHttpCode().equals("0")) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    List<OrderTotallistuserDataBean.DataBean> dataList = response.getData();
                    // The earlier reset makes page 1 replace the list and later pages extend it;
                    // e.g. two loads of 10 give 20 rows.
                    dataBeanArrayList.addAll(dataList);
                    if (dataBeanArrayList.size() != 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        orderAllTaskAdapter.notifyDataSetChanged();
                        // Integer.valueOf throws if pages is not numeric.
                        pageCount = Integer.valueOf(response.getPages());//总页数
                    }else {
                        refreshLayout.setVisibility(View.GONE);
                    }
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        refreshLayout.finishRefresh();
                    }
                    if (refreshLayout.getState() == RefreshState.Loading) {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        refreshLayout.finishRefresh();
                    }
                    if (refreshLayout.getState() == RefreshState.Loading) {
                        refreshLayout.finishLoadMore();
                    }
                    // The list stays visible when a failed request comes after earlier rows
                    // loaded, and is hidden only when nothing has loaded.
                    if (dataBeanArrayList.size() == 0) {
                        refreshLayout.setVisibility(View.GONE);
                    }
                    if (page > 1) {
                        page--;
                    }
                    // Code "10003" shows a login-timeout message; every other non-zero code shows
                    // the network message.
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
