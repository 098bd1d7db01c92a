/*
 * Shows a paged list of daily inspection tasks for the user's company and narrows it by
 * department, status and a single day. ininDate builds the list and starts the first refresh. The
 * filter rows, the wheel picker, the date picker and a sticky EventBus event from the department
 * page each store a filter value, set lastClick to 0 and call getRefresh. getRefresh or getMore
 * then calls getData, which POSTs the stored filters as JSON and appends the returned items to
 * dataBeanList. Taps on list items open the overdue-reason, task-detail or reassign pages for the
 * item at that position.
 */
package com.cydanix.pust.activity2.InspectionMode.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllTaskDayListFragment extends Fragment {

    /**
     * Total page count reported by the last successful non-empty response; it stays 0 until one
     * arrives, and getMore stops once page exceeds it.
     */
    private int pageCount;
    /**
     * 1-based page number of the last page requested; reset to 1 by each refresh.
     */
    private int page = 1;
    private String pageSize = "10";
    private String companyId = "";
    private String depId="";
    /**
     * Sent unchanged in every request; nothing in this class changes it.
     */
    private String desType="0";
    /**
     * Picked day as "yyyy-MM-dd", or empty for no date filter; callers pass it as both the start
     * and end of the range.
     */
    private String timeTipStart = "";

    /**
     * Holds at most one department id, replaced whenever a department event arrives; empty means
     * no department filter.
     */
    private List<String> companyDepIdList = new ArrayList<>();
    /**
     * Holds at most one status id from the wheel picker; empty means no status filter.
     */
    private List<String> desStatusList = new ArrayList<>();
    AllTaskInspectionDayListAdapter allTaskInspectionDayListAdapter;
    /**
     * Rows shown by the list and indexed by the click handlers; cleared and appended in place and
     * never reassigned after ininDate.
     */
    private List<AllTaskDesListDataBean.DataBean> dataBeanList;

    /**
     * Time in ms of the last refresh sent; setting it to 0 makes the next getRefresh bypass the
     * 1000 ms guard.
     */
    private long lastClick;
    Unbinder unbinder;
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
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_all_task_day, container, false);
        // Binding must come first because ininDate and initClick use refreshLayout and
        // recyclerAllDay.
        unbinder = ButterKnife.bind(this, view);
        // The check keeps the fragment from registering twice; registration lasts until onDestroy,
        // not onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ininDate();
        // Must run after ininDate, which creates the adapter this attaches its listener to.
        initClick();
        return view;
    }

    /**
     * Wires the pull-to-refresh and load-more gestures to getRefresh and getMore, attaches the
     * adapter and fires the first load with no filters set.
     */
    private void ininDate() {
        companyId = SPUtil.getUserCompanyId(getContext());
        dataBeanList = new ArrayList<>();
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getRefresh();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getMore();
            }
        });

        // Created before the first getRefresh so that the response callback can notify it.
        allTaskInspectionDayListAdapter = new AllTaskInspectionDayListAdapter(R.layout.item_alltask, dataBeanList, "0");
        recyclerAllDay.setHasFixedSize(true);
        recyclerAllDay.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerAllDay.setAdapter(allTaskInspectionDayListAdapter);
        getRefresh();
    }

    private void initClick() {
        allTaskInspectionDayListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataBeanList, the same list the adapter shows, so each case
                // reads the tapped task.
                switch (view.getId()){
                    case R.id.tv_ins_yuqi_yuanying:
                        //逾期原因
                        Intent intent = new Intent(getContext(), YuQiNewPageActivity.class);
                        intent.putExtra("taskId", dataBeanList.get(position).getId());
                        intent.putExtra("neirong", dataBeanList.get(position).getOutTimeReason());
                        startActivity(intent);
                        break;
                    case R.id.item_ins_task:
                        //查看任务单周期详情
                        Intent intent1 = new Intent(getContext(), TaskDetailListPageActivity.class);
                        intent1.putExtra("id", dataBeanList.get(position).getId());
                        intent1.putExtra("tag", "admin");
                        intent1.putExtra("taskname", dataBeanList.get(position).getDesName());
                        intent1.putExtra("desStatus", dataBeanList.get(position).getDesStatus());
                        // Concatenating with "" makes the extra a String; a null reason becomes
                        // the text "null".
                        intent1.putExtra("neirong", dataBeanList.get(position).getOutTimeReason()+"");
                        startActivity(intent1);
                        break;
                    // Asks for confirmation before reassigning the task to another employee.
                    case R.id.btn_ins_type_weilingqu:
                        MyDialog2 myDialog2 = new MyDialog2(getContext(), R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "是否换人");
                        // Keeps a first back press from closing the dialog, so it closes only
                        // through its buttons.
                        myDialog2.setOnKeyListener(keylistener);
                        myDialog2.show();
                        myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(MyDialog2 dialog, View view) {
                                switch (view.getId()){
                                    // Opens employee selection with the current company and
                                    // department filter; depId is "" until a department has been
                                    // picked.
                                    case R.id.btn_n:
                                        //用户选择公司人员
                                        Intent intent11 = new Intent(getContext(), ChoiceYuanGongPageActivity.class);
                                        intent11.putExtra("companyid",companyId);
                                        intent11.putExtra("depid",depId);
                                        intent11.putExtra("desid",dataBeanList.get(position).getId());
                                        intent11.putExtra("depname",tvDepAllday.getText().toString());
                                        intent11.putExtra("tag","huanrenmonth");
                                        startActivity(intent11);
                                        myDialog2.dismiss();
                                        break;
                                    // Cancel only closes the dialog.
                                    case R.id.btn_p:
                                        myDialog2.dismiss();
                                        break;
                                }

                            }
                        });
                        break;

                }
            }
        });
    }
    //返回键不关闭对话框
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes the initial back press; repeated key events and other keys
            // return false and are handled normally.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else
                return false;
        }
    };
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why the network callbacks check
        // refreshLayout before touching it.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, not in onDestroyView, keeps the subscriptions alive while the
        // fragment survives its view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Only discards this sticky string so it is not delivered again on a later registration;
        // it triggers no reload.
        if (messageEvent.equals("refresh_order")){
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        // The tag matches the one onViewClicked sends to the department page, so only that page's
        // choice is applied here.
        if (messageEvent.getTag().equals("alltaskday")) {
            try{
                tvDepAllday.setText(messageEvent.getName());
                // Concatenating with "" turns the id into a String, which becomes the only entry
                // of companyDepIdList.
                depId=messageEvent.getId()+"";
                companyDepIdList.clear();
                companyDepIdList.add(depId);
                lastClick = 0;
                getRefresh();
            }catch (Exception e){

            }
            // Removed even when the block above throws, so a stale selection is not replayed on
            // the next registration.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }

    }

    /**
     * Increments page before the bound check: with pageCount 3 and page 3, page becomes 4, 4 > 3,
     * and the gesture ends with no more data while page stays 4 until the next refresh.
     */
    private void getMore() {
        page++;
        if (page > pageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData(companyId,desType, String.valueOf(page), pageSize, timeTipStart, timeTipStart, companyDepIdList, desStatusList);
        }
    }

    private void getRefresh() {
        // A refresh within 1000 ms of the last one sent is skipped, and only its spinner is
        // finished. Filter values already stored still apply to the next request.
        if (System.currentTimeMillis() - lastClick > 1000) {
            page =1;
            // Cleared before the request, so the response callback appends page 1 to an empty
            // list.
            dataBeanList.clear();
            getData(companyId,desType, String.valueOf(page), pageSize, timeTipStart, timeTipStart, companyDepIdList, desStatusList);
            lastClick = System.currentTimeMillis();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Each filter change stores its value, zeroes lastClick and refreshes from page 1.
     */
    @OnClick({R.id.ll_dep_allday, R.id.ll_type_allday, R.id.ll_date_allday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dep_allday:
                // The department choice returns as a sticky event carrying the "alltaskday" tag,
                // handled by onMoonEvent.
                Intent intent = new Intent(getContext(), Department_SelectionPageActivity.class);
                intent.putExtra("companyid",companyId);
                intent.putExtra("companynames",SPUtil.getUserCompanyName(getContext()));
                intent.putExtra("tag","alltaskday");
                startActivity(intent);
                break;
            case R.id.ll_type_allday:
                PickUtil.alertBottomWheelOption(getContext(), CurrencyListUtil.desStatusList(), new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        desStatusList.clear();
                        // The option's getCompanyId is used as the status id and its
                        // getCompanyName as the label; the list is fetched again by position, so
                        // it must keep the same order between calls.
                        desStatusList.add(CurrencyListUtil.desStatusList().get(postion).getCompanyId());
                        tvTypeAllday.setText(CurrencyListUtil.desStatusList().get(postion).getCompanyName());
                        lastClick = 0;
                        getRefresh();
                    }
                });
                break;
            case R.id.ll_date_allday:
                PickUtil.alertTimerPicker(getContext(), TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String date) {
                        tvDateAllday.setText(date);
                        // Only one day is kept; getData widens it to cover that whole day.
                        timeTipStart = date;
                        lastClick = 0;
                        getRefresh();
                    }
                });
                break;
        }
    }


    /**
     * Builds and sends one page request from the given filters and appends the result; the list
     * and date parameters are local copies of references, so reassigning them leaves the fields
     * unchanged.
     */
    private void getData(String companyId, String desType, String pageNum, String pageSize, String timeTipEnd, String timeTipStart, List<String> companyDepIdList, List<String> desStatusList) {
        // An empty list becomes null so Gson, which omits null fields by default, leaves the
        // filter out of the JSON.
        if (companyDepIdList.size() == 0) {
            companyDepIdList = null;
        }
        if (desStatusList.size() == 0) {
            desStatusList = null;
        }
        // With a picked day D, the range becomes "D 00:00:00" to "D 23:59:59"; with none, both
        // ends are sent as "".
        if (timeTipStart.length() == 0) {
            timeTipEnd = "";
            timeTipStart = "";
        }else {
            timeTipEnd = timeTipEnd + " 23:59:59";
            timeTipStart = timeTipStart + " 00:00:00";
        }
        //联网请求
        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as the Cookie header.
        map.put("Cookie", SPUtil.getUserSessionId(getContext()));
        // One loading dialog per request, closed in both onError and onResponse.
        final Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/task/des/list")
                .headers(map)
                .content(new Gson().toJson(new AllTaskDesListBean(companyId, desType, pageNum, pageSize, timeTipEnd, timeTipStart, companyDepIdList, desStatusList)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new AllTaskDesListDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("日常任务", "onResponse: " + e);
                Toast.makeText(getContext(), "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                PickUtil.closeDialog(dialog);
                if (refreshLayout != null) {
                    // A failed load-more undoes the increment from getMore, so the next attempt
                    // asks for the same page again.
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
                // The view may have been unbound or the fragment detached while the request ran;
                // touching views then would fail.
                if (refreshLayout == null || getContext() == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Log.e("日常任务", "onResponse: " + new Gson().toJson(response));
                // "0" means success; only then is the page appended.
                if (response.getHttpCode().equals("0")) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    List<AllTaskDesListDataBean.DataBean> dataList = response.getData();
                    dataBeanList.addAll(dataList);
                    if (dataBeanList.size() != 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        allTaskInspectionDayListAdapter.notifyDataSetChanged();
                        // pageCount is refreshed only when the list holds items, so an empty
                        // result keeps the previous value.
                        pageCount = Integer.valueOf(response.getPages());
                    } else {
                        // With no rows at all, the whole refresh area is hidden.
                        refreshLayout.setVisibility(View.GONE);
                    }
                    //如果刷新完成了，最后加载状态变为正常状态，告诉系统已经刷新完
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        refreshLayout.finishRefresh();
                    }
                    //如果加载完成了，最后加载状态变为正常状态，告诉系统已经加载完
                    if (refreshLayout.getState() == RefreshState.Loading) {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    //如果刷新失败了，最后加载状态变为正常状态
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        refreshLayout.finishRefresh();
                    }
                    //如果加载失败了，最后加载状态变为正常状态
                    if (refreshLayout.getState() == RefreshState.Loading) {
                        refreshLayout.finishLoadMore();
                    }
                    // A failed request hides the area only when nothing is shown yet; rows already
                    // loaded stay visible.
                    if (dataBeanList.size() == 0) {
                        refreshLayout.setVisibility(View.GONE);
                    }
                    // "10003" gets a login-timeout message; any other non-zero code gets a generic
                    // network message.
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
