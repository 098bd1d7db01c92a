/*
 * Shows a paged, filterable list of monthly inspection tasks for the user's company, and opens
 * follow-up pages from each row. Filters come from three places: a department chosen on another
 * page and sent back as a sticky EventBus event, a status picked from a bottom wheel, and a
 * year-month picked from a time picker. Each filter change resets to page one through getRefresh.
 * getData posts the filters as JSON and appends the returned rows to dataBeanList, which the
 * adapter displays directly. Pull-to-refresh and load-more share the page and pageCount fields,
 * and ininDate must create the list and adapter before any refresh runs.
 */
package com.cydanix.pust.activity2.InspectionMode.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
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
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.cydanix.pust.activity2.InspectionMode.ChoiceYuanGongPageActivity;
import com.cydanix.pust.view.activity.module.xunjian.TaskDetailListPageActivity;
import com.cydanix.pust.view.activity.module.xunjian.YuQiNewPageActivity;
import com.cydanix.pust.mode.adapter.oldAdapter.AllTaskInspectionDayListAdapter;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.mode.bean.NewDateBean.AllTaskDesListDataBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.RequestBean.AllTaskDesListBean;
import com.cydanix.pust.callback.NewsCallBack.AllTaskDesListDataCallback;
import com.lvfq.pickerview.TimePickerView;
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

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllTaskMonthListFragment extends Fragment {

    @BindView(R.id.tv_dep_allday)
    TextView tvDepAllday;
    @BindView(R.id.ll_dep_allday)
    LinearLayout llDepAllday;
    @BindView(R.id.tv_type_allday)
    TextView tvTypeAllday;
    @BindView(R.id.ll_type_allday)
    LinearLayout llTypeAllday;
    @BindView(R.id.tv_date_allday)
    TextView tvDateAllday;
    @BindView(R.id.ll_date_allday)
    LinearLayout llDateAllday;
    @BindView(R.id.recycler_all_day)
    RecyclerView recyclerAllDay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Current 1-based page. getRefresh resets it to 1, getMore raises it, and failed requests roll
     * it back.
     */
    private int page = 1;
    /**
     * Total pages from the last successful reply that left the list non-empty. It stays 0 until
     * then, so load-more reports no more data.
     */
    private int pageCount;
    Unbinder unbinder;
    AllTaskInspectionDayListAdapter allTaskInspectionDayListAdapter;
    /**
     * The adapter holds this same list, so rows added or cleared here appear after
     * notifyDataSetChanged.
     */
    private List<AllTaskDesListDataBean.DataBean> dataBeanList;
    private String pageSize = "10";
    private String companyId = "";
    private String depId = "";
    /**
     * Sent unchanged as desType on every request; nothing in this class assigns it again.
     */
    private String desType = "1";
    private String timeTipEnd = "";
    private String timeTipStart = "";
    /**
     * Month part of the picked date, kept as text. It is read only when timeTipStart is non-empty.
     */
    private String yue = "";

    /**
     * Holds at most one department id, which each department event replaces. getData sends null
     * when it is empty.
     */
    private List<String> companyDepIdList = new ArrayList();
    /**
     * Holds at most one status id from the wheel picker. getData sends null when it is empty.
     */
    private List<String> desStatusList = new ArrayList();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_task_day, container, false);
        // The bindings must exist before ininDate runs, because it uses refreshLayout and
        // recyclerAllDay.
        unbinder = ButterKnife.bind(this, view);
        // Unregistering happens only in onDestroy, so the isRegistered check stops a recreated
        // view from registering twice. Registering also delivers any sticky department event that
        // was posted earlier.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // initClick attaches to the adapter that ininDate creates, so this order is required.
        ininDate();

        initClick();
        return view;
    }

    private void ininDate() {
        companyId = SPUtil.getUserCompanyId(getContext());
        dataBeanList = new ArrayList<>();

        // Both gestures go through methods that share page, so a refresh throws away any pages
        // loaded so far.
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
        allTaskInspectionDayListAdapter = new AllTaskInspectionDayListAdapter(R.layout.item_alltask, dataBeanList, "1");
        recyclerAllDay.setHasFixedSize(true);
        recyclerAllDay.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerAllDay.setAdapter(allTaskInspectionDayListAdapter);
        // This is the initial load. lastClick is still 0 here, so the one-second guard in
        // getRefresh lets it through.
        getRefresh();
    }

    @OnClick({R.id.ll_dep_allday, R.id.ll_type_allday, R.id.ll_date_allday})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // The selection page replies with a sticky BaseEvenBusDataBean tagged alltaskmonth,
            // which onMoonEvent below handles.
            case R.id.ll_dep_allday:
                Intent intent = new Intent(getContext(), Department_SelectionPageActivity.class);
                intent.putExtra("companyid", companyId);
                intent.putExtra("companynames", SPUtil.getUserCompanyName(getContext()));
                intent.putExtra("tag", "alltaskmonth");
                startActivity(intent);
                break;
            case R.id.ll_type_allday:
                // The chosen position indexes the list returned by desStatusList(), both for the
                // id that is sent and for the label that is shown.
                PickUtil.alertBottomWheelOption(getContext(), CurrencyListUtil.desStatusList(), new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {

                        desStatusList.clear();
                        desStatusList.add(CurrencyListUtil.desStatusList().get(postion).getCompanyId());
                        tvTypeAllday.setText(CurrencyListUtil.desStatusList().get(postion).getCompanyName());

                        getRefresh();
                    }
                });
                break;
            case R.id.ll_date_allday:

                PickUtil.alertTimerPicker(getContext(), TimePickerView.Type.YEAR_MONTH, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String date) {
                        tvDateAllday.setText(date);
                        // The picker formats dates as yyyy-MM-dd, so index 1 is the month. The
                        // full string is kept in timeTipStart, and getData reads its year part
                        // later.
                        String[] arr = date.split("-");
                        yue = arr[1];
                        timeTipStart = date;

                        getRefresh();
                    }
                });


                break;
        }
    }

    /**
     * Returns true for back-key events with a repeat count of 0. This consumes them, so the back
     * key does not close a dialog that uses this listener; other keys fall through.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Sends one page request and merges the result into dataBeanList. For a refresh the caller
     * clears the list first; for a load-more the list is kept, so new rows are appended. When a
     * month is set, the timeTipEnd argument is replaced inside, so only timeTipStart decides the
     * date range.
     */
    private void getData(String companyId, String desType, String pageNum, String pageSize, String timeTipEnd, String timeTipStart,
                         List<String> companyDepIdList, List<String> desStatusList) {
        // Empty filter lists become null, and Gson leaves null fields out of the JSON by default.
        // These reassignments change only the parameters, not the fields.
        if (companyDepIdList.size() == 0) {
            companyDepIdList = null;
        }
        if (desStatusList.size() == 0) {
            desStatusList = null;
        }
        // When a month was picked, both bounds are rebuilt from the picked date's year and yue.
        // Otherwise both go out as empty strings.
        if (timeTipStart.length()!=0){
            // The end bound is computed first, while timeTipStart still holds the picked date.
            // Integer.valueOf turns a zero-padded month such as "07" into 7.
            timeTipEnd=PickUtil.getLastDayOfYm(Integer.valueOf(timeTipStart.split("-")[0]), Integer.valueOf(yue));//月末
            timeTipStart=PickUtil.getFirstDayOfMonth1(Integer.valueOf(timeTipStart.split("-")[0]), Integer.valueOf(yue));//月初
        }else {
            timeTipEnd="";
            timeTipStart="";
        }

        Map<String, String> map = new HashMap<>();
        // The session id is sent as the Cookie header.
        map.put("Cookie", SPUtil.getUserSessionId(getContext()));
        // A loading dialog is created for each request and is closed in both callbacks.
        Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/task/des/list")
                .headers(map)
                .content(new Gson().toJson(new AllTaskDesListBean(companyId, desType, pageNum, pageSize, timeTipEnd, timeTipStart,
                        companyDepIdList, desStatusList)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AllTaskDesListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("月任务", "onResponse: " + e);
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        }
                        PickUtil.closeDialog(dialog);
                        if (refreshLayout != null) {
                            // A failed load-more rolls page back, so the next pull retries the
                            // same page.
                            if (refreshLayout.getState() == RefreshState.Loading) {
                                page--;
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(AllTaskDesListDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        // The view may be destroyed before the reply arrives. Unbinding nulls
                        // refreshLayout, and this return keeps the callback away from dead views.
                        if (refreshLayout == null || getContext() == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Log.e("月任务", "onResponse: " + new Gson().toJson(response));
                        // Code "0" means success. Any other code leaves the list as it is.
                        if (response.getHttpCode().equals("0")) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            List<AllTaskDesListDataBean.DataBean> dataList = response.getData();
                            // Rows are appended here. For a refresh, this depends on getRefresh
                            // having cleared the list first.
                            dataBeanList.addAll(dataList);
                            if (dataBeanList.size() != 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                allTaskInspectionDayListAdapter.notifyDataSetChanged();
                                // pageCount is updated only when the combined list is non-empty.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                // When there are no rows at all, the whole refresh layout is
                                // hidden.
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
                            // Rolls back the page increment made by getMore. Page 1 is never
                            // lowered.
                            if (page > 1) {
                                page--;
                            }
                            if (dataBeanList.size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                            }
                            // Code 10003 is treated as an expired login. Any other code gets a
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

    /**
     * Time of the last accepted refresh, in milliseconds. It starts at 0.
     */
    private long lastClick;

    /**
     * 下拉刷新请求数据
     */
    private void getRefresh() {
        //防止多次点击
        if (System.currentTimeMillis() - lastClick > 1000) {
            // The list is cleared before the request, so only rows from the new reply are shown.
            page = 1;
            dataBeanList.clear();
            allTaskInspectionDayListAdapter.notifyDataSetChanged();
            // timeTipStart is passed for both bounds, and getData rebuilds the range from it.
            getData(companyId, desType, String.valueOf(page), pageSize, timeTipStart, timeTipStart, companyDepIdList, desStatusList);
            lastClick = System.currentTimeMillis();
        } else {
            // This is a dropped call, and only the spinner is stopped. A filter pick 600 ms after
            // the last accepted refresh sends no request, so the new filter is applied only at the
            // next accepted refresh.
            refreshLayout.finishRefresh();
        }


    }

    /**
     * 上拉加载更多
     */
    private void getMore() {
        // Page is raised before the check, and the failure paths in getData roll it back.
        page++;
        // With pageCount 3 and page 3, page becomes 4, which is greater than 3, so loading ends
        // with no more data. Before any non-empty reply, pageCount is 0, so the first pull already
        // reports no more data.
        if (page > pageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {

            getData(companyId, desType, String.valueOf(page), pageSize, timeTipStart, timeTipStart, companyDepIdList, desStatusList);
        }


    }


    private void initClick() {
        // Clicks on child views of each row arrive here, and position indexes dataBeanList, the
        // list the adapter shows.
        allTaskInspectionDayListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.btn_ins_type_weilingqu://任务未领取
                        // Asks for confirmation before opening employee selection. btn_p only
                        // closes the dialog.
                        MyDialog2 myDialog2 = new MyDialog2(getContext(), R.layout.dialog_clear,
                                new int[]{R.id.btn_p, R.id.btn_n},
                                R.id.content_dialog,
                                "是否换人");
                        // Uses keylistener, so the back key does not dismiss the dialog.
                        myDialog2.setOnKeyListener(keylistener);
                        myDialog2.show();
                        myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(MyDialog2 dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.btn_p:
                                        myDialog2.dismiss();
                                        break;
                                    case R.id.btn_n:
                                        // depId stays empty until a department event has arrived.
                                        Intent intent = new Intent(getContext(), ChoiceYuanGongPageActivity.class);
                                        intent.putExtra("companyid", companyId);
                                        intent.putExtra("depid", depId);
                                        intent.putExtra("desid", dataBeanList.get(position).getId());
                                        intent.putExtra("depname", tvDepAllday.getText().toString());
                                        intent.putExtra("tag", "huanrenmonth");
                                        startActivity(intent);
                                        myDialog2.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        break;

                    case R.id.tv_ins_yuqi_yuanying://巡检延期原因

                        // Opens the reason page, prefilled with the stored reason.
                        Intent intent = new Intent(getContext(), YuQiNewPageActivity.class);
                        intent.putExtra("taskId", dataBeanList.get(position).getId());
                        intent.putExtra("neirong", dataBeanList.get(position).getOutTimeReason());
                        startActivity(intent);

                        break;
                    case R.id.item_ins_task://跳转到巡检详情
                        // Status "5" with an empty or missing overdue reason opens the reason page
                        // instead of the detail page.
                        if ("5".equals(dataBeanList.get(position).getDesStatus()) && (dataBeanList.get(position).getOutTimeReason() == null || dataBeanList.get(position).getOutTimeReason().length() == 0)) {
                            // Unlike the row-button branch above, no existing reason is passed
                            // here.
                            Intent intent2 = new Intent(getContext(), YuQiNewPageActivity.class);
                            intent2.putExtra("taskId", dataBeanList.get(position).getId());
                            startActivity(intent2);
                        } else {
                            Intent intent1 = new Intent(getContext(), TaskDetailListPageActivity.class);
                            intent1.putExtra("id", dataBeanList.get(position).getId());
                            intent1.putExtra("tag", "admin");
                            intent1.putExtra("taskname", dataBeanList.get(position).getDesName());
                            intent1.putExtra("desStatus", dataBeanList.get(position).getDesStatus());
                            // Appending "" turns a null reason into the text "null" rather than a
                            // null extra.
                            intent1.putExtra("neirong", dataBeanList.get(position).getOutTimeReason() + "");
                            startActivity(intent1);
                        }

                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. Callbacks that arrive later check refreshLayout for null for
        // this reason.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens here and not in onDestroyView, so events can still arrive while
        // the view is gone. The handler's try block absorbs failures from unbound views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//取消订阅者
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Only removes the sticky refresh_order event so it is not delivered again; no reload
        // happens here.
        if (messageEvent.equals("refresh_order")) {
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        // This tag matches the one passed to the department selection page in onViewClicked.
        if (messageEvent.getTag().equals("alltaskmonth")) {

            // Exceptions are swallowed, for example a NullPointerException once the view has been
            // unbound. The event is still removed afterwards.
            try {
                tvDepAllday.setText(messageEvent.getName());
                // Appending "" turns the id into text, whatever its type.
                depId = messageEvent.getId() + "";

                // Only one department is kept at a time; the previous id is replaced.
                companyDepIdList.clear();
                companyDepIdList.add(depId);
                getRefresh();
            } catch (Exception e) {

            }
            // Removing the sticky event stops it from being delivered again when a subscriber
            // registers later.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }
}
