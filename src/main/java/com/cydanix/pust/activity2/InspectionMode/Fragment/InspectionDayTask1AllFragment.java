/*
 * Shows a pageable list of one user's daily inspection tasks for a single day picked on a week or
 * month calendar, and routes each task tap by its status. Setup in onCreateView builds the
 * calendar, list adapter and refresh listeners, then asks for page 1 of today. Every list request
 * goes through getData, which posts the company, task type, page and a whole-day time range, then
 * appends the results to dataBeanList. The selected day (xzdate), page and pageCount are shared by
 * the refresh, load-more and date-change paths, and each of these resets or advances them before
 * calling getData. A sticky EventBus string and a successful task claim both trigger a fresh
 * reload.
 */
package com.cydanix.pust.activity2.InspectionMode.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.xunjian.TaskDetailListPageActivity;
import com.cydanix.pust.view.activity.module.xunjian.YuQiNewPageActivity;
import com.cydanix.pust.mode.adapter.oldAdapter.AllInspectionDayListAdapter;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.AllTaskDesListDataBean;
import com.cydanix.pust.bean.RequestBean.AllTaskDesListBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.AllTaskDesListDataCallback;
import com.cydanix.pust.view.widget.EventDecorator;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部日常任务列表
 */
public class InspectionDayTask1AllFragment extends Fragment {


    @BindView(R.id.recycler_insday)
    RecyclerView recyclerInsday;
    /**
     * Holds the ButterKnife binding from onCreateView; onDestroyView unbinds it, after which the
     * bound views read as null.
     */
    Unbinder unbinder;

    @BindView(R.id.open)
    ImageView open;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;

    @BindView(R.id.tv_calenderview)
    TextView tvCalenderview;

    /**
     * Time in milliseconds of the last refresh that actually sent a request; getRefresh compares
     * against it to drop repeats inside one second.
     */
    private long lastClick;
    /**
     * Total page count from the last successful response that returned at least one item; getMore
     * stops once page goes past it.
     */
    private int pageCount;
    /**
     * The single list the adapter renders; results are appended here, so every reset must clear it
     * and notify the adapter before the next request.
     */
    private List<AllTaskDesListDataBean.DataBean> dataBeanList;
    private String year = "";
    private String companyId = "";
    private String desType = "0";//任务类型
    /**
     * Page number of the most recent request, starting at 1; getMore raises it before asking, and
     * onError lowers it again when a later page fails.
     */
    private int page = 1;
    private String pageSize = "10";
    Calendar calendar;
    /**
     * The selected day as formatted by PickUtil.getStringDate; each request expands it to a range
     * from 00:00:00 to 23:59:59 of that day.
     */
    private String xzdate = "";

    private final OneDayDecorator oneDayDecorator = new OneDayDecorator();

    /**
     * 1 while the calendar shows weeks, 0 while it shows a full month; the open button reads it to
     * decide which way to switch.
     */
    int calendarWeekMode = 0;
    /**
     * Built in ininDate, so initClick, which attaches listeners to it, has to run after ininDate.
     */
    AllInspectionDayListAdapter allInspectionDayListAdapter;

    public InspectionDayTask1AllFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_insday_new, container, false);

        unbinder = ButterKnife.bind(this, view);

        // ininDate creates the adapter and the list and sends the first request, so the click
        // wiring that follows depends on it having run.
        try {
            ininDate();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        initClick();

        // The view can be built more than once while the fragment lives, but unregistering only
        // happens in onDestroy, so the check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    /**
     * Sets up the calendar in week mode on today, fills the month label, adds the decorators,
     * wires pull-to-refresh and load-more, attaches the adapter to the list, and finally loads
     * page 1 for today.
     */
    private void ininDate() throws ParseException {

        // Read once here and reused by every later request, so a different company needs the view
        // built again.
        companyId = SPUtil.getUserCompanyId(getContext());

        //设置以星期为单位显示，默认是以月为单位的
        calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();

        //选中日期
        calendar = Calendar.getInstance();
        // Marks today as selected so the calendar matches the day that the first request loads.
        calendarView.setSelectedDate(calendar.getTime());

        // Calendar.MONTH counts from zero, so one is added to show 1 to 12; for example, the
        // zero-based index 4 is shown as 5.
        String month = calendar.get(Calendar.MONTH) + 1 + "";
        tvCalenderview.setText(month);
        calendarView.setSelectionColor(getResources().getColor(R.color.white));

        //添加日期装饰
        calendarView.addDecorators(
                new MySelectorDecorator(getActivity()),
                new HighlightWeekendsDecorator(),
                oneDayDecorator
        );

        // Matches the WEEKS mode set above, so the first press on the open button switches to
        // month view.
        calendarWeekMode = 1;
        // Inverts whatever top bar visibility the calendar currently has rather than setting a
        // fixed value.
        calendarView.setTopbarVisible(!calendarView.getTopbarVisible());


        // Puts one fixed, parsed date into an EventDecorator with a blue marker; any parse error
        // is swallowed, and the calendar then gets no event marker.
        ArrayList<CalendarDay> dates = new ArrayList<>();

        try {
            SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd");
            //将字符串转换成日期
            Date ildays = sdff.parse("2020-5-12");
            CalendarDay day = CalendarDay.from(ildays);
            dates.add(day);
            calendarView.addDecorator(new EventDecorator(Color.rgb(71, 153, 253), dates));
        } catch (Exception e) {

        }

        // Created before the adapter, which is given this same list instance, and before
        // getRefresh, which clears it.
        dataBeanList = new ArrayList<>();


        // Pull-to-refresh goes through getRefresh, so it shares the one-second throttle; load-more
        // goes through getMore, which asks for the next page.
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


        allInspectionDayListAdapter = new AllInspectionDayListAdapter(R.layout.item_ins_task, dataBeanList);
        recyclerInsday.setHasFixedSize(true);
        recyclerInsday.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerInsday.setAdapter(allInspectionDayListAdapter);


        // A new Calendar for the current moment, separate from the field set above; xzdate must be
        // filled before getRefresh because each request range is built from it.
        Calendar calendar = Calendar.getInstance();
        year = String.valueOf(calendar.get(Calendar.YEAR));//获取年
        xzdate = ""+PickUtil.getStringDate(calendar.getTime());

        getRefresh();

    }


    /**
     * Wires the calendar expand toggle, date and month listeners, and the row child-click routing;
     * it needs the adapter created by ininDate.
     */
    private void initClick() {



        //展开或收起日历
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In week mode, the press switches to month view, shows the month label and
                // changes the arrow icon; in month mode, it does the reverse.
                if (calendarWeekMode == 0) {
                    calendarWeekMode = 1;
                    calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
                    tvCalenderview.setVisibility(View.GONE);
                    open.setBackground(getActivity().getResources().getDrawable(R.mipmap.rili_heng_down));

                } else {
                    calendarWeekMode = 0;
                    calendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit();
                    tvCalenderview.setVisibility(View.VISIBLE);
                    open.setBackground(getActivity().getResources().getDrawable(R.mipmap.rili_heng_up));
                }
            }
        });


        //日历切换时间
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget,
                                       @NonNull CalendarDay date,
                                       boolean selected) {

                Log.e("calendarView", "onDateSelected: " + date.getDate());

                // Picking a day replaces the list with page 1 of that day; it calls getData
                // directly, so unlike getRefresh it is not throttled and does not update
                // lastClick.
                xzdate = ""+PickUtil.getStringDate(date.getDate());

                page = 1;
                dataBeanList.clear();
                allInspectionDayListAdapter.notifyDataSetChanged();

                getData(companyId, desType, String.valueOf(page), pageSize,
                        xzdate+" 23:59:59",
                        xzdate+" 00:00:00");

            }
        });


        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget,
                                       CalendarDay date) {
                // The month label is visible only in month view, so paging through weeks leaves it
                // as it is.
                if (tvCalenderview.getVisibility() == View.VISIBLE) {
                    String month = (date.getMonth() + 1) + "";
                    tvCalenderview.setText(month);
                }
            }
        });


        // Routes taps by the id of the child view that was tapped, and reads the task from
        // dataBeanList at the adapter position.
        allInspectionDayListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter,
                                         final View view,
                                         final int position) {

                switch (view.getId()) {

                    // Both the overdue-reason button and its text open the reason page with the
                    // task id and the current reason, turned into a string by concatenation.
                    case R.id.btn_ins_yuqi_yuanying://填写逾期原因
                    case R.id.tv_ins_yuqi_yuanying://填写逾期原因
                        Intent intent = new Intent(getContext(), YuQiNewPageActivity.class);
                        intent.putExtra("taskId", dataBeanList.get(position).getId());
                        intent.putExtra("neirong",dataBeanList.get(position).getOutTimeReason()+"");
                        startActivity(intent);
                        break;

                    // Asks for confirmation before claiming an unclaimed task; btn_n sends the
                    // claim and btn_p only closes the dialog.
                    case R.id.btn_ins_type_weilingqu://未领取
                        MyDialog2 myDialog2 = new MyDialog2(getContext(), R.layout.dialog_clear,
                                new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "是否领取该任务");
                        // Attaches the listener that consumes the back key, so the dialog closes
                        // only through one of its two buttons.
                        myDialog2.setOnKeyListener(keylistener);
                        myDialog2.show();
                        myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(MyDialog2 dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.btn_n:

                                        taskdesusergetDes(dataBeanList.get(position).getId());

                                        myDialog2.dismiss();
                                        break;
                                    case R.id.btn_p:
                                        myDialog2.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        break;


                    // A tap on the whole row first works out whether the current time lies inside
                    // the task's start–end time of day, then opens a page based on the status.
                    case R.id.item_ins_task://选择item


                        Boolean bool1,bool2;
                        try {
                            // Each timestamp is split on whitespace and its second part is kept as
                            // the time of day, for example "D 08:30:00" gives "08:30:00"; it is
                            // then compared with the current time from PickUtil.HHMMSS.
                            String time=PickUtil.HHMMSS();
                            String[] s1=dataBeanList.get(position).getTimeStart().split("\\s+");
                            String[] s2=dataBeanList.get(position).getTimeEnd().split("\\s+");
                            String starttime=s1[1];
                            String endtime=s2[1];

                            // A current time equal to either bound counts as inside the window
                            // without calling PickUtil.compare.
                            if (time.equals(starttime)||time.equals(endtime)) {
                                bool1=true;
                                bool2=true;
                            } else {
                                bool1 = PickUtil.compare(starttime, time);
                                bool2 = PickUtil.compare(time, endtime);
                                Log.e("时间比较", "onItemClick:bool1 " + bool1 + "////bool2" + bool2);
                            }

                        }catch (Exception e){
                            // Any failure while reading or comparing times, such as a null time or
                            // one with no space, counts as being inside the window, so the task
                            // can still be opened.
                            bool1=true;
                            bool2=true;
                            Log.e("comparetime", "compare: 比较时间出现错误");
                        }

                        // An overdue task (status "5") with no reason on file must get one first,
                        // so the reason page opens and the status routing below is skipped.
                        if ("5".equals(dataBeanList.get(position).getDesStatus())
                                && (dataBeanList.get(position).getOutTimeReason() == null
                                || dataBeanList.get(position).getOutTimeReason().length()==0)){
                            Intent intentyq = new Intent(getContext(), YuQiNewPageActivity.class);
                            intentyq.putExtra("taskId", dataBeanList.get(position).getId());
                            startActivity(intentyq);
                            return;

                        }


                        // Status "0" only shows a hint to claim the task, "1" opens details only
                        // inside the time window, "2" to "5" always open details, and any other
                        // value does nothing.
                        switch (dataBeanList.get(position).getDesStatus()) {
                            case "0": //0 未领取
                                Toast.makeText(getContext(), "任务尚未领取，可以先领取任务！", Toast.LENGTH_LONG).show();
                                break;
                            case "1":
                                // The window flags are computed for every row, but only status "1"
                                // uses them.
                                if (true == bool1 && true == bool2) {
                                    Intent intent1 = new Intent(getContext(), TaskDetailListPageActivity.class);
                                    intent1.putExtra("id", dataBeanList.get(position).getId());
                                    intent1.putExtra("tag", "noadmin");
                                    intent1.putExtra("taskname", dataBeanList.get(position).getDesName());
                                    intent1.putExtra("desStatus", dataBeanList.get(position).getDesStatus());
                                    intent1.putExtra("neirong", dataBeanList.get(position).getOutTimeReason()+"");
                                    startActivity(intent1);

                                } else {
                                    //不在任务时间段内
                                    Toast.makeText(getContext(), "任务尚未开始，请在任务时间段内执行！", Toast.LENGTH_LONG).show();
                                }
                                break;
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                Intent intent1 = new Intent(getContext(), TaskDetailListPageActivity.class);
                                intent1.putExtra("id", dataBeanList.get(position).getId());
                                intent1.putExtra("tag", "noadmin");
                                intent1.putExtra("taskname", dataBeanList.get(position).getDesName());
                                intent1.putExtra("desStatus", dataBeanList.get(position).getDesStatus());
                                intent1.putExtra("neirong", dataBeanList.get(position).getOutTimeReason()+"");
                                startActivity(intent1);

                                break;
                            default:
                                break;

                        }


                        break;


                    default:
                        break;
                }


            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding; callbacks that arrive after this find refreshLayout
        // null and return early.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps the fragment receiving the refresh
        // event while its view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
    }


    /**
     * Sticky delivery means a "task_ins_ref" posted while this fragment was not registered is
     * still delivered when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {

        //接收粘性事件，刷新任务列表
        if (messageEvent.equals("task_ins_ref")) {
            getRefresh();
            // Removing the sticky event after handling it stops it from being delivered again, and
            // reloading again, on a later registration.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }


    /**
     * Requests the next page for the selected day, unless the last known page count has already
     * been reached.
     */
    private void getMore() {

        // The page is raised before the check, so with pageCount 3, a call at page 3 moves to 4,
        // finds 4 > 3 and sends nothing.
        page = page + 1;

        if (page > pageCount) {
            // Disables further load-more events for the layout, so the user sees the no-more-data
            // state instead of repeated empty loads.
            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData(companyId, desType, String.valueOf(page), pageSize,
                    xzdate+" 23:59:59",
                    xzdate+" 00:00:00");

        }

    }


    /**
     * Calls within 1000 ms of the last accepted refresh send nothing and only finish the refresh
     * spinner, for example a pull-to-refresh right after a sticky refresh event.
     */
    private void getRefresh() {

        if (System.currentTimeMillis() - lastClick > 1000) {
            // The reset, clear and notify come before the request, so the appended results begin
            // an empty list and the adapter never points at removed rows.
            page = 1;
            dataBeanList.clear();
            allInspectionDayListAdapter.notifyDataSetChanged();
            getData(companyId, desType, String.valueOf(page), pageSize,
                    xzdate+" 23:59:59",
                    xzdate+" 00:00:00");
            lastClick = System.currentTimeMillis();
        } else if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

    }


    /**
     * Posts one page of the user's task list as JSON; the range arguments are end first, then
     * start, matching the order of the AllTaskDesListBean constructor.
     */
    private void getData(String companyId,
                         final String desType,
                         final String pageNum,
                         String pageSize,
                         String timeTipEnd,
                         String timeTipStart) {

        // The stored session id travels as the Cookie header, and the server's "10003" code is
        // shown as a login timeout.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");


        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/des/user/list")
                .headers(map)
                .content(new Gson().toJson(new AllTaskDesListBean(
                        companyId,
                        desType,
                        pageNum,
                        pageSize,
                        timeTipEnd,
                        timeTipStart
                )))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AllTaskDesListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("日常任务", "onResponse: " + e);
                        // When a later page fails, page drops back by one so the next load-more
                        // asks for the same page again; for example, a failed page 3 sets page
                        // back to 2. Page 1 is left as it is.
                        if (page == Integer.parseInt(pageNum) && page > 1) {
                            page = page - 1;
                        }
                        // A null layout means the view has been destroyed, so only the loading
                        // dialog is closed and no toast or layout call is made.
                        if (refreshLayout == null) {
                            PickUtil.closeDialog(dialog);
                            return;
                        }
                        Toast.makeText(getContext(), "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);

                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onResponse(AllTaskDesListDataBean response, int id) {
                        // The dialog is closed before the null check, so it is dismissed even when
                        // the view is already gone.
                        PickUtil.closeDialog(dialog);
                        if (refreshLayout == null) {
                            return;
                        }
                        //结束刷新
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        Log.e("日常任务", "onResponse: " + new Gson().toJson(response));
                        // Code "0" is success; any other code keeps the existing rows and only
                        // toasts, with "10003" singled out as an expired login.
                        if (response.getHttpCode().equals("0")) {

                            refreshLayout.setVisibility(View.VISIBLE);

                            List<AllTaskDesListDataBean.DataBean> dataList = response.getData();

                            // Results are appended, so page 1 relies on the callers having cleared
                            // the list first, and later pages extend it.
                            dataBeanList.addAll(dataList);

                            if (dataBeanList.size() != 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                allInspectionDayListAdapter.notifyDataSetChanged();
                                // pageCount is updated only when the list is non-empty; an empty
                                // first page leaves the previous count in place.
                                pageCount = Integer.valueOf(response.getPages());
                            } else {
                                // With no rows at all, the whole refresh layout is hidden rather
                                // than showing an empty list.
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
                            // On a server error, the layout is hidden only when nothing has been
                            // loaded, so rows from earlier pages stay visible.
                            if (dataBeanList.size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                            }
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
     * Claims the task with the given id by posting it as JSON with the session Cookie; on success,
     * it reloads the list so the row shows its new status.
     */
    private void taskdesusergetDes(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getContext()));

        Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");


        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/des/user/getDes")
                .content(new Gson().toJson(new CompanyTypeItemListBean(
                        id
                )))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(map)
                .build()
                .execute(new BaseCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        if (response.getHttpCode().equals("0")) {
                            // The reload goes through getRefresh, so a claim made within one
                            // second of the last accepted refresh does not reload the list.
                            getRefresh();
                            Toast.makeText(getContext(), "领取成功", Toast.LENGTH_SHORT).show();
                        } else {
                            // "20803" means the task no longer exists and "20808" means its
                            // current status does not allow claiming; any other code shows a
                            // generic failure.
                            switch (response.getHttpCode()) {
                                case "20803":
                                    //任务不存在
                                    Toast.makeText(getContext(), "任务不存在", Toast.LENGTH_SHORT).show();
                                    break;
                                case "20808":
                                    Toast.makeText(getContext(), "该任务状态不支持此操作", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    Toast.makeText(getContext(), "领取失败", Toast.LENGTH_SHORT).show();
                                    break;
                            }

                        }

                    }
                });
    }

    //屏蔽返回键
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog,
                             int keyCode,
                             KeyEvent event) {
            // Returning true consumes the first back-key event, so the dialog does not handle it;
            // other keys, and back events with a repeat count above zero, pass through.
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };

}
