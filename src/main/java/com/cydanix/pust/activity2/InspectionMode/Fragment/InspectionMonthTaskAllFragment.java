/*
 * Shows the user's company tasks for one picked month as a paged, pull-to-refresh list, with a
 * twelve-month picker split over two rows. onCreateView runs ininDate (list, adapter, default
 * month, first load), then initClick (row toggle and item actions), and only then registers with
 * EventBus, so a sticky refresh event never reaches an unbuilt list. Every load goes through
 * getRefresh (page 1, cleared list) or getMore (next page), and both call getData; its callback
 * appends rows to dataBeanList, the list the adapter shows, and stores the page count. The fields
 * yue, page, pageCount, lastClick and lastYue are shared by these paths, and a task claimed
 * through taskdesusergetDes ends in another getRefresh.
 */
package com.cydanix.pust.activity2.InspectionMode.Fragment;

import android.annotation.SuppressLint;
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
import com.cydanix.pust.view.widget.OneDayDecorator;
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
 * @description: 月任务列表
 */
public class InspectionMonthTaskAllFragment extends Fragment {
    private final OneDayDecorator oneDayDecorator = new OneDayDecorator();
    @BindView(R.id.tv_month_1)
    TextView tvMonth1;
    @BindView(R.id.tv_month_2)
    TextView tvMonth2;
    @BindView(R.id.tv_month_3)
    TextView tvMonth3;
    @BindView(R.id.tv_month_4)
    TextView tvMonth4;
    @BindView(R.id.tv_month_5)
    TextView tvMonth5;
    @BindView(R.id.ll_month2)
    LinearLayout llMonth2;
    @BindView(R.id.ll_month1)
    LinearLayout llMonth1;
    @BindView(R.id.tv_month_6)
    TextView tvMonth6;
    @BindView(R.id.tv_month_7)
    TextView tvMonth7;
    @BindView(R.id.tv_month_8)
    TextView tvMonth8;
    @BindView(R.id.tv_month_9)
    TextView tvMonth9;
    @BindView(R.id.tv_month_10)
    TextView tvMonth10;
    @BindView(R.id.tv_month_11)
    TextView tvMonth11;
    @BindView(R.id.tv_month_12)
    TextView tvMonth12;
    @BindView(R.id.recycler_insday)
    RecyclerView recyclerInsday;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.open)
    ImageView open;
    /**
     * 0 while the picker shows one row, 1 while it shows both; only the open button flips it.
     */
    int expanded = 0;
    /**
     * Which single row the collapsed picker shows: 1 for llMonth1, 2 for llMonth2. It is set from
     * the current month at start (1 for months 1 to 7, 2 from 8) and by each month tap, but the
     * rows' visibility only follows it on the next collapse.
     */
    int num = 0;
    /**
     * ButterKnife binding made in onCreateView and released in onDestroyView; after unbind the
     * bound views are null, which is why the network callbacks check refreshLayout for null.
     */
    Unbinder unbinder;
    /**
     * Time in ms of the last request getRefresh let through; together with lastYue it forms the
     * debounce key.
     */
    private long lastClick;
    /**
     * Month string of that request. It is compared as text, so the "3" set at start and the "03"
     * set by a tap count as different months.
     */
    private String lastYue = "";
    /**
     * Total pages from the last successful response that had rows; it stays 0 until then, so
     * getMore stops at once before any data has arrived (page 2 > 0).
     */
    private int pageCount;
    /**
     * companyId is read from SPUtil once in ininDate. yue is the picked month: unpadded ("3") from
     * Calendar at start, two-digit ("03") after a tap, and Integer.valueOf turns both into the
     * same number for the date range.
     */
    private String companyId = "", xzdate = "", yue = "";
    /**
     * Sent unchanged as desType in every list request.
     */
    private String desType = "1";
    /**
     * One-based number of the last requested page; getMore raises it before asking, and the error
     * paths lower it again so a failed page is asked for anew.
     */
    private int page = 1;
    private String pageSize = "10";
    /**
     * Rows of all loaded pages, in order. The adapter is built on it, the code only mutates it in
     * place and then calls notifyDataSetChanged, and item clicks index it by adapter position.
     */
    private List<AllTaskDesListDataBean.DataBean> dataBeanList;
    AllInspectionDayListAdapter allInspectionDayListAdapter;
    public InspectionMonthTaskAllFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate and bind first, because ininDate and initClick both use the bound views.
        View view = inflater.inflate(R.layout.fragment_insmonth_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // ininDate declares ParseException; here it is only printed, and onCreateView carries on.
        try {
            ininDate();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Must follow ininDate, which creates allInspectionDayListAdapter, the adapter initClick
        // attaches its item listener to.
        initClick();
        // Registering last means a pending sticky "task_ins_ref" is delivered only once the list
        // and adapter exist. The isRegistered check keeps a recreated view from registering twice,
        // since registration lasts until onDestroy rather than onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, a "task_ins_ref" posted while this fragment was not
     * registered is handled at registration; any other string is ignored. If it lands right after
     * ininDate's own first load for the same month, getRefresh's debounce reduces it to
     * finishRefresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("task_ins_ref")) {
            getRefresh();
            // Removing the sticky event after use stops it from triggering another refresh at the
            // next registration.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    /**
     * Builds the list, wires refresh and load-more, picks the current month and runs the first
     * load. The order matters: dataBeanList and the adapter must exist before getRefresh clears
     * and notifies them.
     */
    private void ininDate() throws ParseException {
        companyId = SPUtil.getUserCompanyId(getContext());
        dataBeanList = new ArrayList<>();
        // Pull-down restarts from page 1; pull-up asks for the next page.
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
        //得到当前月
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH runs from 0 to 11, so +1 gives 1 to 12 as text without a leading zero.
        // For example, March gives 2+1 = "3", the form setMorenBg's cases expect.
        String date = "" + (calendar.get(Calendar.MONTH) + 1); //0-11
        xzdate = PickUtil.YYYY();
        yue = date;
        // Months 1 to 7 start with llMonth1 shown, 8 to 12 with llMonth2; for example, "10" gives
        // num 2.
        if (Integer.valueOf(date) <= 7) {
            num = 1;//1是上排，2是下排
            llMonth2.setVisibility(View.GONE);
            llMonth1.setVisibility(View.VISIBLE);
        } else {
            num = 2;
            llMonth2.setVisibility(View.VISIBLE);
            llMonth1.setVisibility(View.GONE);
        }
        // Gives the current month's tab the same white-on-blue_shape look a tap gives.
        setMorenBg(date);
        // First load: page 1 of the current month. lastClick is still 0, so the debounce lets it
        // through.
        getRefresh();
    }

    /**
     * Sets the row toggle and the list's child-click actions; needs allInspectionDayListAdapter
     * from ininDate.
     */
    private void initClick() {
        //展开闭合
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When collapsed (0), both rows are shown and the icon turns to rili_heng_up. When
                // expanded, the picker goes back to the single row held in num, so tapping month 9
                // while expanded and then collapsing shows llMonth2.
                if (expanded == 0) {//如果是收起状态
                    llMonth1.setVisibility(View.VISIBLE);
                    llMonth2.setVisibility(View.VISIBLE);
                    open.setBackground(getActivity().getResources().getDrawable(R.mipmap.rili_heng_up));
                    expanded = 1;
                } else {//展开状态
                    if (num == 1) {
                        llMonth1.setVisibility(View.VISIBLE);
                        llMonth2.setVisibility(View.GONE);
                    } else {
                        llMonth1.setVisibility(View.GONE);
                        llMonth2.setVisibility(View.VISIBLE);
                    }
                    open.setBackground(getActivity().getResources().getDrawable(R.mipmap.rili_heng_down));
                    expanded = 0;
                }
            }
        });

        // position is the adapter position and indexes dataBeanList directly, which relies on both
        // holding the same rows in the same order.
        allInspectionDayListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.item_ins_task:
                        // A task whose desStatus is "5" and whose out-time reason is null or empty
                        // goes to YuQiNewPageActivity with only taskId; every other task opens the
                        // detail page.
                        if ("5".equals(dataBeanList.get(position).getDesStatus()) && (dataBeanList.get(position).getOutTimeReason() == null || dataBeanList.get(position).getOutTimeReason().length() == 0)) {
                            Intent intent1 = new Intent(getContext(), YuQiNewPageActivity.class);
                            intent1.putExtra("taskId", dataBeanList.get(position).getId());
                            startActivity(intent1);
                        } else {
                            intent = new Intent(getContext(), TaskDetailListPageActivity.class);
                            intent.putExtra("id", dataBeanList.get(position).getId());
                            intent.putExtra("tag", "noadmin");
                            intent.putExtra("taskname", dataBeanList.get(position).getDesName());
                            intent.putExtra("desStatus", dataBeanList.get(position).getDesStatus());
                            // The + "" makes a null reason arrive as the text "null" rather than
                            // as a missing extra.
                            intent.putExtra("neirong", dataBeanList.get(position).getOutTimeReason()+"");
                            startActivity(intent);
                        }
                        break;
                    case R.id.btn_ins_type_weilingqu:
                        // Claim confirmation: per the listener below, btn_n claims the task and
                        // btn_p only closes the dialog.
                        MyDialog2 myDialog2 = new MyDialog2(getContext(), R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "是否领取该任务");
                        // keylistener consumes back presses, so the dialog is answered through its
                        // buttons.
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
                                        //请求任务接口
                                        taskdesusergetDes(dataBeanList.get(position).getId());
                                        myDialog2.dismiss();
                                        break;
                                }
                            }
                        });
                        break;
                    // Opens the same page as the status-5 path but also passes the reason, which
                    // may be null here.
                    case R.id.tv_ins_yuqi_yuanying:
                        Intent intent1 = new Intent(getContext(), YuQiNewPageActivity.class);
                        intent1.putExtra("taskId", dataBeanList.get(position).getId());
                        intent1.putExtra("neirong", dataBeanList.get(position).getOutTimeReason());
                        startActivity(intent1);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the @BindView fields are null; later network callbacks rely on their
        // refreshLayout null checks.
        unbinder.unbind();
    }

    /**
     * 点击日历月份
     */
    @OnClick({R.id.tv_month_1, R.id.tv_month_2, R.id.tv_month_3, R.id.tv_month_4, R.id.tv_month_5, R.id.tv_month_6, R.id.tv_month_7, R.id.tv_month_8, R.id.tv_month_9, R.id.tv_month_10, R.id.tv_month_11, R.id.tv_month_12})
    public void onViewClicked(View view) {
        // Each tap resets all twelve tabs through setTvBg, highlights the tapped one, sets yue to
        // the two-digit month and num to its row (1 for months 1 to 7, 2 for 8 to 12), and calls
        // getRefresh. Changing num here does not move the rows; that waits for the next collapse.
        switch (view.getId()) {
            case R.id.tv_month_1:
                setTvBg();
                // It makes no difference whether yue is set before or after setTvBg; only
                // getRefresh, at the end, reads it.
                yue = "01";
                num = 1;
                tvMonth1.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth1.setBackgroundResource(R.drawable.blue_shape);
                getRefresh();
                break;
            case R.id.tv_month_2:
                yue = "02";
                setTvBg();
                num = 1;
                tvMonth2.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth2.setBackgroundResource(R.drawable.blue_shape);
                getRefresh();
                break;
            case R.id.tv_month_3:
                yue = "03";
                setTvBg();
                num = 1;
                tvMonth3.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth3.setBackgroundResource(R.drawable.blue_shape);
                getRefresh();
                break;
            case R.id.tv_month_4:
                setTvBg();
                yue = "04";
                num = 1;
                tvMonth4.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth4.setBackgroundResource(R.drawable.blue_shape);
                getRefresh();
                break;
            case R.id.tv_month_5:
                setTvBg();
                yue = "05";
                num = 1;
                tvMonth5.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth5.setBackgroundResource(R.drawable.blue_shape);
                getRefresh();
                break;
            case R.id.tv_month_6:
                setTvBg();
                num = 1;
                yue = "06";
                tvMonth6.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth6.setBackgroundResource(R.drawable.blue_shape);
                getRefresh();
                break;
            case R.id.tv_month_7:
                setTvBg();
                num = 1;
                yue = "07";
                tvMonth7.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth7.setBackgroundResource(R.drawable.blue_shape);
                getRefresh();
                break;
            case R.id.tv_month_8:
                setTvBg();
                num = 2;
                yue = "08";
                tvMonth8.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth8.setBackgroundResource(R.drawable.blue_shape);
                getRefresh();
                break;
            case R.id.tv_month_9:
                setTvBg();
                num = 2;
                yue = "09";
                tvMonth9.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth9.setBackgroundResource(R.drawable.blue_shape);
                getRefresh();
                break;
            case R.id.tv_month_10:
                setTvBg();
                num = 2;
                yue = "10";
                tvMonth10.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth10.setBackgroundResource(R.drawable.blue_shape);
                getRefresh();
                break;
            case R.id.tv_month_11:
                setTvBg();
                num = 2;
                yue = "11";
                tvMonth11.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth11.setBackgroundResource(R.drawable.blue_shape);
                getRefresh();
                break;
            case R.id.tv_month_12:
                setTvBg();
                num = 2;
                yue = "12";
                tvMonth12.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth12.setBackgroundResource(R.drawable.blue_shape);
                getRefresh();
                break;
        }
    }

    @SuppressLint("ResourceAsColor")
    private void setTvBg() {
        // Gives all twelve tabs the unpicked look (gray_three text on white_shape), so only the
        // tab highlighted afterwards stands out.
        tvMonth1.setTextColor(getContext().getResources().getColor(R.color.gray_three));
        tvMonth1.setBackgroundResource(R.drawable.white_shape);
        tvMonth2.setTextColor(getContext().getResources().getColor(R.color.gray_three));
        tvMonth2.setBackgroundResource(R.drawable.white_shape);
        tvMonth3.setTextColor(getContext().getResources().getColor(R.color.gray_three));
        tvMonth3.setBackgroundResource(R.drawable.white_shape);
        tvMonth4.setTextColor(getContext().getResources().getColor(R.color.gray_three));
        tvMonth4.setBackgroundResource(R.drawable.white_shape);
        tvMonth5.setTextColor(getContext().getResources().getColor(R.color.gray_three));
        tvMonth5.setBackgroundResource(R.drawable.white_shape);
        tvMonth6.setTextColor(getContext().getResources().getColor(R.color.gray_three));
        tvMonth6.setBackgroundResource(R.drawable.white_shape);
        tvMonth7.setTextColor(getContext().getResources().getColor(R.color.gray_three));
        tvMonth7.setBackgroundResource(R.drawable.white_shape);
        tvMonth8.setTextColor(getContext().getResources().getColor(R.color.gray_three));
        tvMonth8.setBackgroundResource(R.drawable.white_shape);
        tvMonth9.setTextColor(getContext().getResources().getColor(R.color.gray_three));
        tvMonth9.setBackgroundResource(R.drawable.white_shape);
        tvMonth10.setTextColor(getContext().getResources().getColor(R.color.gray_three));
        tvMonth10.setBackgroundResource(R.drawable.white_shape);
        tvMonth11.setTextColor(getContext().getResources().getColor(R.color.gray_three));
        tvMonth11.setBackgroundResource(R.drawable.white_shape);
        tvMonth12.setTextColor(getContext().getResources().getColor(R.color.gray_three));
        tvMonth12.setBackgroundResource(R.drawable.white_shape);
    }

    /**
     * Takes the unpadded month from ininDate; a two-digit value such as "03" matches no case and
     * highlights nothing.
     */
    private void setMorenBg(String date) {
        switch (date) {
            case "1":
                tvMonth1.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth1.setBackgroundResource(R.drawable.blue_shape);
                break;

            case "2":
                tvMonth2.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth2.setBackgroundResource(R.drawable.blue_shape);

                break;
            case "3":
                tvMonth3.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth3.setBackgroundResource(R.drawable.blue_shape);
                break;
            case "4":
                tvMonth4.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth4.setBackgroundResource(R.drawable.blue_shape);
                break;
            case "5":
                tvMonth5.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth5.setBackgroundResource(R.drawable.blue_shape);
                break;
            case "6":
                tvMonth6.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth6.setBackgroundResource(R.drawable.blue_shape);
                break;
            case "7":
                tvMonth7.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth7.setBackgroundResource(R.drawable.blue_shape);
                break;
            case "8":
                tvMonth8.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth8.setBackgroundResource(R.drawable.blue_shape);
                break;
            case "9":
                tvMonth9.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth9.setBackgroundResource(R.drawable.blue_shape);
                break;
            case "10":
                tvMonth10.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth10.setBackgroundResource(R.drawable.blue_shape);
                break;
            case "11":
                tvMonth11.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth11.setBackgroundResource(R.drawable.blue_shape);
                break;
            case "12":
                tvMonth12.setTextColor(getContext().getResources().getColor(R.color.white));
                tvMonth12.setBackgroundResource(R.drawable.blue_shape);
                break;
        }
    }

    /**
     * Raises page first, then compares it with pageCount. For example, with pageCount 3, pulls ask
     * for pages 2 and 3; the next pull makes page 4 > 3, which shows the no-more-data footer and a
     * toast and sends nothing. The date range is rebuilt from yue, so it follows the picked month.
     */
    private void getMore() {
        page++;
        if (page > pageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData(companyId, desType, String.valueOf(page), pageSize, PickUtil.getLastDayOfMonth(Integer.valueOf(yue)), PickUtil.getFirstDayOfMonth(Integer.valueOf(yue)));
        }
    }

    private void getRefresh() {
        long nowTime = System.currentTimeMillis();
        // Calls for the same month within 1000 ms of the last accepted one send nothing and only
        // finish the refresh spinner, including month taps, the sticky refresh event and the
        // refresh after claiming a task. A tap on another month always passes. lastClick starts
        // at 0, so the first call always passes.
        if ((nowTime - lastClick) > 1000 || !yue.equals(lastYue)) {
            page = 1;
            // The list is cleared before the request, and the adapter is told at once.
            dataBeanList.clear();
            allInspectionDayListAdapter.notifyDataSetChanged();
            // timeTipEnd gets the month's last day and timeTipStart its first, in getData's
            // parameter order.
            getData(companyId, desType, String.valueOf(page), pageSize, PickUtil.getLastDayOfMonth(Integer.valueOf(yue)), PickUtil.getFirstDayOfMonth(Integer.valueOf(yue)));
            // Stamped after the send, so the 1000 ms window starts when this request went out.
            lastClick = System.currentTimeMillis();
            lastYue = yue;
        } else if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Posts one page request as JSON, with the stored session id in the Cookie header, and handles
     * the reply on the refresh layout. Both outcomes end the spinners; success appends rows, and
     * failure rolls page back.
     */
    private void getData(String companyId, String desType, String page, String pagesize, String timeTipEnd, String timeTipStart) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getContext()));

        String json = new Gson().toJson(new AllTaskDesListBean(companyId, desType, page, pagesize, timeTipEnd, timeTipStart));
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/task/des/user/list").headers(map).content(json).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new AllTaskDesListDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("月任务", "onResponse: " + e);
                if (refreshLayout != null) {
                    if (refreshLayout.getState() == RefreshState.Loading) {
                        InspectionMonthTaskAllFragment.this.page--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (getContext() != null) {
                    Toast.makeText(getContext(), "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(AllTaskDesListDataBean response, int id) {
                // A response for a month that is no longer picked is dropped, so its rows do not
                // join the picked month's.
                if (refreshLayout == null || !timeTipStart.equals(PickUtil.getFirstDayOfMonth(Integer.valueOf(yue)))) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Log.e("月任务", "onResponse: " + new Gson().toJson(response));
                // httpCode "0" means success. Rows are appended, not replaced, because getRefresh
                // already cleared the list for page 1.
                if (response.getHttpCode().equals("0")) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    List<AllTaskDesListDataBean.DataBean> dataList = response.getData();
                    dataBeanList.addAll(dataList);
                    // pageCount is taken only when the list holds at least one row. If the first
                    // page is empty, the whole refresh layout is hidden and pageCount keeps its
                    // old value.
                    if (dataBeanList.size() != 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        allInspectionDayListAdapter.notifyDataSetChanged();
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
                    // A failed page above 1 is rolled back so the next pull asks for it again;
                    // page 1 is never lowered to 0.
                    if (InspectionMonthTaskAllFragment.this.page > 1) {
                        InspectionMonthTaskAllFragment.this.page--;
                    }
                    // The layout is hidden only when nothing was loaded before, so earlier pages
                    // stay visible after a failed load-more.
                    if (dataBeanList.size() == 0) {
                        refreshLayout.setVisibility(View.GONE);
                    }
                    // "10003" gets the login-timeout toast; every other non-zero code gets the
                    // network toast.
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
     * 拦截dialog返回键事件
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returns true, consuming the key, for back presses with repeat count 0, which covers
            // the down and up events of a single press. Other keys, and repeats from holding back,
            // return false and fall to the dialog's default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else
                return false;
        }
    };

    /**
     * 任务领取
     */
    private void taskdesusergetDes(String id1) {
        // Claims task id1 by posting it wrapped in CompanyTypeItemListBean. A loading dialog is
        // shown, and both callbacks close it; on success the list reloads through getRefresh.
        Map<String, String> map = new HashMap<>();
        // The "" + makes a null session id go out as the text "null".
        map.put("Cookie", "" + SPUtil.getUserSessionId(getContext()));
        Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");
        String s = new Gson().toJson(new CompanyTypeItemListBean(id1));
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/task/des/user/getDes")
                .headers(map)
                .content(s)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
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
                            getRefresh();
                            Toast.makeText(getContext(), "领取成功", Toast.LENGTH_SHORT).show();
                        } else {
                            // "20803" shows that the task does not exist, and "20808" that its
                            // state does not allow this action; any other code shows a general
                            // failure toast.
                            switch (response.getHttpCode()) {
                                case "20803":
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
}
