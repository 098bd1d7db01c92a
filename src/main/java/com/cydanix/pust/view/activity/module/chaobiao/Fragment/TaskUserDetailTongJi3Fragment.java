/*
 * Shows one user's meter-reading task records as a paged list, filtered by company, item,
 * department, time range, task type, task state and user, all taken from the fragment arguments.
 * The initial load, pull-to-refresh and a sticky "refresh_chaobiao" EventBus string all reset to
 * page 1 through getRefresh. Load-more advances the page through getMore. Both paths end in one
 * POST that appends the returned records to the list the adapter displays. The page number, the
 * total page count and that shared list are the state these paths coordinate on, and a failed
 * load-more rolls the page back.
 */
package com.cydanix.pust.view.activity.module.chaobiao.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.oldAdapter.ChaoBiaoGeRenListAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskRecordListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.MeterReadingTaskStatisticsPageListByUserBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.MeterReadingTaskRecordListCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.chaobiao.FaBuJiLvPageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskUserDetailTongJi3Fragment extends BaseFragment{
    TextView tvTaskChaobiao;
    LinearLayout llTaskChaobiao;
    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    /**
     * Filter values read back from the arguments in onCreateView and sent unchanged with every
     * page request; an empty taskType also blocks refresh and load-more.
     */
    private String companyId;
    private String itemId;
    private String depId;
    private String endTime;
    private String startTime;
    private String taskType;
    private String taskState;
    private String userId;
    private int page = 1; //页码
    /**
     * Stays 0 until a successful response with records, so before then getMore only stops the
     * indicators, since page 1 >= 0.
     */
    private int pageCount;//总页数
    /**
     * The adapter is given this same list instance, so rows appear by appending here and
     * notifying; item clicks index into it by position.
     */
    private List<MeterReadingTaskRecordListDataBean.DataBean> dataBeanList;
    /**
     * Time of the last issued page-1 request, used to drop refreshes that arrive within 1000 ms of
     * it.
     */
    private long lastClick;
    ChaoBiaoGeRenListAdapter chaoBiaoGeRenListAdapter;
    Unbinder unbinder;
    /**
     * Packs every filter into the argument Bundle under its own key so the values survive fragment
     * re-creation; onCreateView reads them back with the same keys.
     */
    public static TaskUserDetailTongJi3Fragment newInstance (String companyId, String itemId,String depId,String endTime,
                                                             String startTime,String taskType,String taskState,String userId){

        TaskUserDetailTongJi3Fragment fragment = new TaskUserDetailTongJi3Fragment ();
        Bundle bundle = new Bundle();
        bundle.putString("companyId",companyId);
        bundle.putString("itemId",itemId);
        bundle.putString("depId",depId);
        bundle.putString("endTime",endTime);
        bundle.putString("startTime",startTime);
        bundle.putString("taskType",taskType);
        bundle.putString("taskState",taskState);
        bundle.putString("userId",userId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_chaobiao, container, false);
        Bundle arguments = getArguments();
        companyId = arguments.getString("companyId");
        itemId = arguments.getString("itemId");
        depId = arguments.getString("depId");
        endTime = arguments.getString("endTime");
        startTime = arguments.getString("startTime");
        taskType = arguments.getString("taskType");
        taskState = arguments.getString("taskState");
        userId = arguments.getString("userId");
        // Views must be bound before initView, which hides llTaskChaobiao, configures the recycler
        // and starts the first load.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        // Registration comes after initView so that a pending sticky refresh finds the adapter and
        // list in place; the check avoids registering twice when the view is rebuilt, because
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initClick();
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, a "refresh_chaobiao" string posted before this fragment
     * registered is delivered on registration; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onMoonEvent(final String data) {
        //刷新查询条件
        if (data.equals("refresh_chaobiao")) {
            try {
                getRefresh();
                // Removed so the same sticky string is not delivered again on a later
                // registration; this runs even when the 1000 ms throttle made getRefresh skip the
                // request.
                EventBus.getDefault().removeStickyEvent(data);
            }catch (Exception e){}
        }
    }

    private void initClick() {
        chaoBiaoGeRenListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), FaBuJiLvPageActivity.class);
            intent.putExtra("taskRecordId",dataBeanList.get(position).getTaskRecordId());
            intent.putExtra("taskName",dataBeanList.get(position).getTaskTemplateName());
            intent.putExtra("equipmentType",taskType);
            intent.putExtra("tag","geren");
            intent.putExtra("isTongji",true);
            startActivity(intent);
        });

    }
    private void initView() {
        llTaskChaobiao.setVisibility(View.GONE);
        dataBeanList = new ArrayList<>();
        chaoBiaoGeRenListAdapter = new ChaoBiaoGeRenListAdapter(R.layout.item_alltask,dataBeanList);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(chaoBiaoGeRenListAdapter);
        chaoBiaoGeRenListAdapter.setEmptyView(inflate(R.layout.outlet_empty));
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // An empty taskType sends no request and only shows a toast.
            if (taskType.length()!=0) {
                getRefresh();
            } else {
                toast("请选择设备");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (taskType.length()!=0) {
                    getMore();
                } else {
                    toast("请选择设备");
                }
            }
        });
        // The first load happens here and also sets lastClick, so a pull or sticky refresh within
        // the next second is dropped.
        getRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    private void getMore(){
        // On or past the last known page: just stop the indicators, no request.
        if (page >=pageCount ){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }else{
            // The page is advanced before the request; if the request fails, onError steps it back
            // so the same page is requested again. Example: with pageCount 3, page 2 becomes 3,
            // the request fails, and page returns to 2.
            page++;
            meterReadingTaskStatisticsPageListByUser(companyId, CommonTool.end(endTime),CommonTool.start(startTime),
                    itemId,depId,taskType,taskState,userId,String.valueOf(page));
        }

    }

    private void getRefresh() {
        // Throttle: with lastClick at 10,000 ms, a call at 10,800 ms only stops the indicators and
        // returns, while a call at 11,100 ms reloads.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        page=1;
        // Cleared before the request so the page-1 response is appended to an empty list rather
        // than after stale rows.
        dataBeanList.clear();
        meterReadingTaskStatisticsPageListByUser(companyId, CommonTool.end(endTime),CommonTool.start(startTime),
                itemId,depId,taskType,taskState,userId,String.valueOf(page));
        lastClick = System.currentTimeMillis();
    }
    /**
     * 个人设备任务统计分页查询
     */
    private void meterReadingTaskStatisticsPageListByUser(String companyId, String endTime, String startTime,
                                                          String itemId, String depId, String taskType, String taskState,
                                                          String userId,  String page ) {
        showLoading();
        // The JSON body carries the filters, the page number as a string and a fixed page size of
        // 20; tag(this) labels the call with this fragment.
        OkHttpUtils.postString()
                .url("https://item.example/property-item-web/meterReadingTaskRecord/meterReadingTaskStatisticsPageListByUser")
                .tag(this)
                .content(new Gson().toJson(new MeterReadingTaskStatisticsPageListByUserBean
                        (companyId, endTime, startTime, itemId, depId, taskType, taskState, userId, page, "20" )))
                .addHeader("Accept-Language","zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskRecordListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        // Only a failed load-more is rolled back, and only if the page has not
                        // moved since the call was made; a failed page-1 request leaves page at 1.
                        if (TaskUserDetailTongJi3Fragment.this.page == Integer.parseInt(page) && TaskUserDetailTongJi3Fragment.this.page > 1) {
                            TaskUserDetailTongJi3Fragment.this.page--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    @Override
                    public void onResponse(MeterReadingTaskRecordListDataBean response, int id) {
                        hideLoading();
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // An httpCode of "0" takes the success branch; records are appended to
                            // what the list already holds, so refresh depends on the earlier clear
                            // and load-more on keeping the previous pages.
                            if (response.getHttpCode().equals("0")) {
                                dataBeanList.addAll(response.getData());
                                // An empty result does not update pageCount.
                                chaoBiaoGeRenListAdapter.notifyDataSetChanged();
                                if (dataBeanList.size()!=0){
                                    // pages arrives as a string and is parsed here; a value that
                                    // is not a number throws, and the surrounding catch swallows
                                    // the exception.
                                    pageCount=Integer.valueOf(response.getPages());
                                }
                                if (refreshLayout.getState()== RefreshState.Refreshing){
                                    refreshLayout.finishRefresh();
                                }
                                if (refreshLayout.getState()== RefreshState.Loading){
                                    refreshLayout.finishLoadMore();
                                }
                            }else {
                                if (refreshLayout.getState()== RefreshState.Refreshing){
                                    refreshLayout.finishRefresh();
                                }
                                if (refreshLayout.getState()== RefreshState.Loading){
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        }catch (Exception e){

                        }
                    }
                });
    }
}
